// Stand-in for the Titanium SDK's Application: keeps the app info it is handed and shows it.
package org.appcelerator.titanium;

import android.app.Application;
import android.util.Log;

public abstract class TiApplication extends Application
{
	private static final String TAG = "TiApplication";

	protected ITiAppInfo appInfo;

	public ITiAppInfo getAppInfo()
	{
		return appInfo;
	}

	protected void postAppInfo()
	{
		Log.i(TAG, "App info: id " + appInfo.getId() + ", name " + appInfo.getName() + ", version "
			+ appInfo.getVersion());
	}

	protected void postOnCreate()
	{
		// the stand-in has nothing left to set up
	}

	/** Called by the root activity when it is created. */
	public void verifyCustomModules(TiRootActivity rootActivity)
	{
	}
}
