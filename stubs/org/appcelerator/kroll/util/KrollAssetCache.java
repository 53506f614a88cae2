// Stand-in for the Titanium SDK's asset cache: caches nothing, and gives the host's asset reading
// the application's assets.
package org.appcelerator.kroll.util;

import android.content.Context;

public final class KrollAssetCache
{
	public static void init(Context context)
	{
		KrollAssetHelper.assetManager = context.getAssets();
	}
}
