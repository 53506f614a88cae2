/*
 * Supplies fixed application metadata to the Titanium runtime through ITiAppInfo, with every
 * getter returning a constant literal and none reading the TiApplication given to the constructor.
 * DeliveryAppDemoApplication creates one instance at the very start of onCreate and stores it in
 * the inherited appInfo field.
 */
package com.evrerix.restaurante;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

/** Provides Titanium application info. */
public final class DeliveryAppDemoAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	public DeliveryAppDemoAppInfo(TiApplication app)
	{
	}

	@Override
	public String getId()
	{
		return "com.evrerix.restaurante";
	}

	@Override
	public String getName()
	{
		return "Delivery App - Demo";
	}

	@Override
	public String getVersion()
	{
		// Holds the same text as BuildConfig.VERSION_NAME but as a separate literal, so changing
		// one does not change the other.
		return "10.8.3";
	}

	@Override
	public String getPublisher()
	{
		return "examplepublisher";
	}

	@Override
	public String getUrl()
	{
		return "http://www.vendor.example";
	}

	@Override
	public String getCopyright()
	{
		return "2016 by examplepublisher";
	}

	@Override
	public String getDescription()
	{
		// Returns the literal text "undefined", not null.
		return "undefined";
	}

	@Override
	public String getIcon() {
        return "appicon.png";
	}

	@Override
	public boolean isAnalyticsEnabled()
	{
		return false;
	}

	@Override
	public String getGUID()
	{
		return "00000000-0000-0000-0000-000000000000";
	}

	@Override
	public boolean isFullscreen()
	{
		return false;
	}
	
	@Override
	public String getBuildType() {
		return "";
	}
	
	@Override
	public String getDeployType() {
		return "production";
	}
}
