// Stand-in for the Titanium SDK's asset reading: every read goes to the registered AssetCrypt.
package org.appcelerator.kroll.util;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

public final class KrollAssetHelper
{
	public interface AssetCrypt
	{
		InputStream openAsset(String path);
		String readAsset(String path);
		Collection<String> getAssetPaths();
	}

	private static AssetCrypt assetCrypt;
	static AssetManager assetManager;

	public static void setAssetCrypt(AssetCrypt crypt)
	{
		assetCrypt = crypt;
	}

	public static AssetCrypt getAssetCrypt()
	{
		return assetCrypt;
	}

	public static AssetManager getAssetManager()
	{
		return assetManager;
	}

	public static String readAsset(String path)
	{
		// Null without a crypt; the SDK's helper then reads plain assets through the AssetManager
		// instead.
		return assetCrypt == null ? null : assetCrypt.readAsset(path);
	}

	public static ByteArrayOutputStream readInputStream(InputStream is) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (is) {
			is.transferTo(out);
		}
		return out;
	}
}
