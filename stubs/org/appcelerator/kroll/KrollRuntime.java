// Stand-in for the Titanium SDK's runtime: keeps the runtime the app hands over and the entry
// script it is given. There is no JavaScript engine: the script is kept, not run.
package org.appcelerator.kroll;

import android.content.Context;
import android.util.Log;

public abstract class KrollRuntime
{
	private static final String TAG = "KrollRuntime";
	private static KrollRuntime instance;

	private String appSource;

	/**
	 * Context is ignored; the SDK's init also initializes the runtime it registers.
	 */
	public static void init(Context context, KrollRuntime runtime)
	{
		instance = runtime;
	}

	public static KrollRuntime getInstance()
	{
		return instance;
	}

	public void runModule(String source, String filename)
	{
		appSource = source;
		Log.i(TAG, "Received " + filename + " (" + source.length() + " characters); no JavaScript engine runs it");
	}

	public String getAppSource()
	{
		return appSource;
	}
}
