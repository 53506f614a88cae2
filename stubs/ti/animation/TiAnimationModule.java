// Stand-in for a class of the ti.animation module: its onAppCreate hook keeps the
// application it is given; no animation runs here.
package ti.animation;

import org.appcelerator.titanium.TiApplication;

public final class TiAnimationModule
{
	private static TiApplication app;

	public static void onAppCreate(TiApplication app)
	{
		TiAnimationModule.app = app;
	}

	public static TiApplication getApp()
	{
		return app;
	}
}
