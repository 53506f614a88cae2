package com.evrerix.restaurante;

import org.appcelerator.titanium.TiRootActivity;

/**
 * Main Activity. Must always extend TiRootActivity.
 */
public final class DeliveryAppDemoActivity extends TiRootActivity
{
}
