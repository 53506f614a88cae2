// Stand-in for the Titanium SDK's root activity: has the app verify its custom modules, reads the
// entry script through the registered asset crypt and hands it to the runtime. No JavaScript runs.
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class TiRootActivity extends Activity
{
	private static final String TAG = "TiRootActivity";
	private static final String APP_JS = "Resources/app.js";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Log.i(TAG, "Started " + getClass().getName());
		((TiApplication) getApplication()).verifyCustomModules(this);
		String source = KrollAssetHelper.readAsset(APP_JS);
		if (source != null) {
			KrollRuntime.getInstance().runModule(source, APP_JS);
		}
	}
}
