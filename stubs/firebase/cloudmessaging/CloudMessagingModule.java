// Stand-in for a class of the firebase.cloudmessaging module: its onAppCreate hook keeps the
// application it is given; no messaging runs here.
package firebase.cloudmessaging;

import org.appcelerator.titanium.TiApplication;

public final class CloudMessagingModule
{
	private static TiApplication app;

	public static void onAppCreate(TiApplication app)
	{
		CloudMessagingModule.app = app;
	}

	public static TiApplication getApp()
	{
		return app;
	}
}
