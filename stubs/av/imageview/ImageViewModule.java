// Stand-in for a class of the av.imageview module: its onAppCreate hook keeps the
// application it is given; no image loading runs here.
package av.imageview;

import org.appcelerator.titanium.TiApplication;

public final class ImageViewModule
{
	private static TiApplication app;

	public static void onAppCreate(TiApplication app)
	{
		ImageViewModule.app = app;
	}

	public static TiApplication getApp()
	{
		return app;
	}
}
