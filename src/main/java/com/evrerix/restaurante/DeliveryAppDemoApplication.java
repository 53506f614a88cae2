/*
 * Boots the Titanium application. It installs app info, asset decryption and the asset cache, runs
 * the base startup, then builds a V8Runtime, registers eight native bootstrap classes and one
 * CommonJS source provider by reflection, and starts the Kroll runtime with it. After startup it
 * invokes the onAppCreate hooks of three modules and records KrollModuleInfo for eight modules.
 * Every reflective step logs its failure and rethrows it as a RuntimeException, so a missing or
 * failing module ends onCreate at that point. verifyCustomModules is overridden with an empty
 * body.
 */
package com.evrerix.restaurante;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetCache;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

/** Titanium Application. Must always extend TiApplication. */
public final class DeliveryAppDemoApplication extends TiApplication
{
	/**
	 * Log tag for each error logged just before a module failure is rethrown.
	 */
	private static final String TAG = "DeliveryAppDemoApplication";

	@Override
	public void onCreate() {
		// Assigned first, ahead of super.onCreate(), so the inherited appInfo field is already
		// populated while base-class startup runs.
		appInfo = new DeliveryAppDemoAppInfo(this);

		// create crypt impl
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

		// The crypt is registered first and the cache initialised next, both before
		// super.onCreate(); moving them after it would change what state the base startup sees.
		KrollAssetCache.init(this);
		super.onCreate();

		// The runtime is only configured here; every registration below comes before
		// KrollRuntime.init, which is the point where this instance is handed over.
		V8Runtime runtime = new V8Runtime();
		try {
			// Class.forName loads the bootstrap class by name at run time, and the raw Class cast
			// lets the result be passed on. Any Throwable, including ClassNotFoundException or an
			// Error, is logged and rethrown: a RuntimeException as it is, anything else wrapped
			// once, so the checked exception needs no throws clause.
			runtime.addExternalModule("facebook", (Class) Class.forName("facebook.TiModuleBootstrap"));
		} catch (Throwable e) {
			Log.e(TAG, "Failed to add external module: facebook.TiModuleBootstrap");
			throw (RuntimeException) (e instanceof RuntimeException ? e: new RuntimeException(e));
		}
			
		try {
			runtime.addExternalModule("ti.animation", (Class) Class.forName("ti.animation.TiAnimationBootstrap"));
		} catch (Throwable e) {
			Log.e(TAG, "Failed to add external module: ti.animation.TiAnimationBootstrap");
			throw (RuntimeException) (e instanceof RuntimeException ? e: new RuntimeException(e));
		}
			
		try {
			runtime.addExternalModule("av.imageview", (Class) Class.forName("av.imageview.TiModuleBootstrap"));
		} catch (Throwable e) {
			Log.e(TAG, "Failed to add external module: av.imageview.TiModuleBootstrap");
			throw (RuntimeException) (e instanceof RuntimeException ? e: new RuntimeException(e));
		}
			
		try {
			runtime.addExternalModule("ti.barcode", (Class) Class.forName("ti.barcode.TiModuleBootstrap"));
		} catch (Throwable e) {
			Log.e(TAG, "Failed to add external module: ti.barcode.TiModuleBootstrap");
			throw (RuntimeException) (e instanceof RuntimeException ? e: new RuntimeException(e));
		}
			
		try {
			runtime.addExternalModule("ti.playservices", (Class) Class.forName("ti.playservices.TiModuleBootstrap"));
		} catch (Throwable e) {
			Log.e(TAG, "Failed to add external module: ti.playservices.TiModuleBootstrap");
			throw (RuntimeException) (e instanceof RuntimeException ? e: new RuntimeException(e));
		}
			
		try {
			// Unlike the other registrations this call is static on V8Runtime rather than on the
			// runtime instance, and it registers a CommonJS source provider under the
			// ti.playservices id already used for its bootstrap class.
			V8Runtime.addExternalCommonJsModule("ti.playservices", (Class) Class.forName("ti.playservices.CommonJsSourceProvider"));
		} catch (Throwable e) {
			Log.e(TAG, "Failed to add external CommonJS module: ti.playservices.CommonJsSourceProvider");
			throw (RuntimeException) (e instanceof RuntimeException ? e: new RuntimeException(e));
		}
			
		try {
			runtime.addExternalModule("firebase.core", (Class) Class.forName("firebase.core.TiModuleBootstrap"));
		} catch (Throwable e) {
			Log.e(TAG, "Failed to add external module: firebase.core.TiModuleBootstrap");
			throw (RuntimeException) (e instanceof RuntimeException ? e: new RuntimeException(e));
		}
			
		try {
			runtime.addExternalModule("firebase.analytics", (Class) Class.forName("firebase.analytics.TiModuleBootstrap"));
		} catch (Throwable e) {
			Log.e(TAG, "Failed to add external module: firebase.analytics.TiModuleBootstrap");
			throw (RuntimeException) (e instanceof RuntimeException ? e: new RuntimeException(e));
		}
			
		try {
			runtime.addExternalModule("firebase.cloudmessaging", (Class) Class.forName("firebase.cloudmessaging.TiModuleBootstrap"));
		} catch (Throwable e) {
			Log.e(TAG, "Failed to add external module: firebase.cloudmessaging.TiModuleBootstrap");
			throw (RuntimeException) (e instanceof RuntimeException ? e: new RuntimeException(e));
		}
			

		// Starts Kroll with the fully registered runtime; postAppInfo and postOnCreate follow it,
		// and all module hooks and module info below run only after this point.
		KrollRuntime.init(this, runtime);
		postAppInfo();
		postOnCreate();
		// The facebook module has no onAppCreate hook here, so only its descriptive info is
		// recorded.
		KrollModuleInfo facebookModuleInfo = new KrollModuleInfo("Facebook", "facebook",
			"e4f7ac61-1ee7-44c5-bc27-fa6876e2dce9", "11.0.0", "facebook",
			"Alex Sample and Sam Example (Appcelerator)",
			"Apache License Version 2.0",
			"Copyright (c) 2014 by Alex Sample, Copyright (c) 2009-present by Axway Inc.");
		KrollModule.addCustomModuleInfo(facebookModuleInfo);
		try {
			// getMethod finds a public onAppCreate(TiApplication), and invoke with a null receiver
			// needs it to be static; the application itself is passed as the argument.
			Class.forName("ti.animation.TiAnimationModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable e1) {
			Throwable e = e1;
			Log.e(TAG, "Error invoking: ti.animation.TiAnimationModule.onAppCreate()");
			// unwrap the exception thrown by the invoked method
			if (e instanceof InvocationTargetException && e.getCause() != null) {
				e = e.getCause();
			}
			// Rethrows without wrapping twice: an IllegalStateException thrown inside onAppCreate
			// surfaces as that same IllegalStateException, while a checked IOException from it is
			// wrapped once in a RuntimeException.
			throw (RuntimeException) (e instanceof RuntimeException ? e: new RuntimeException(e));
		}
		KrollModuleInfo animationModuleInfo = new KrollModuleInfo("ti.animation", "ti.animation",
			"0af214dd-5fa0-4cc7-b8c3-268fb78a03d5", "3.0.0", "ti.animation",
			"Chris Placeholder",
			"Apache 2.0",
			"Copyright (c) 2016-present by Chris Placeholder");
		// Each hooked module has its hook invoked before its info is added, so a failing hook
		// stops onCreate before that module's info is registered.
		KrollModule.addCustomModuleInfo(animationModuleInfo);
		try {
			Class.forName("av.imageview.ImageViewModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable e1) {
			Throwable e = e1;
			Log.e(TAG, "Error invoking: av.imageview.ImageViewModule.onAppCreate()");
			if (e instanceof InvocationTargetException && e.getCause() != null) {
				e = e.getCause();
			}
			throw (RuntimeException) (e instanceof RuntimeException ? e: new RuntimeException(e));
		}
		KrollModuleInfo imageViewModuleInfo = new KrollModuleInfo("av.imageview", "av.imageview",
			"ec658f35-69c8-45fa-8f7c-6354b4f761b4", "5.0.2", "av.imageview",
			"Jordan Demo",
			"MIT",
			"Copyright (c) 2016-present by Jordan Demo");
		KrollModule.addCustomModuleInfo(imageViewModuleInfo);
		// The barcode, playservices, core and analytics modules get info only; no onAppCreate hook
		// is invoked for them.
		KrollModuleInfo barcodeModuleInfo = new KrollModuleInfo("barcode", "ti.barcode",
			"fe2e658e-0eaf-44a6-b6d1-c074d6b986a3", "5.0.2",
			"Lets you process 1D/2D barcodes.",
			"Pat Sample & Lee Example",
			"Apache License, Version 2.0",
			"Copyright (c) 2010-2020 by Axway, Inc.");
		KrollModule.addCustomModuleInfo(barcodeModuleInfo);
		KrollModuleInfo playServicesModuleInfo = new KrollModuleInfo("playservices", "ti.playservices",
			"32184149-411f-436b-92a8-c6ddb98a5fb6", "17.1.1",
			"Titanium Google Play Services module.",
			"",
			"Apache Public License v2",
			"Copyright (c) 2017-2020 by Axway Appcelerator");
		// Flags ti.playservices as a JavaScript module; it is the one module whose CommonJS source
		// provider is registered above.
		playServicesModuleInfo.setIsJSModule(true);
		KrollModule.addCustomModuleInfo(playServicesModuleInfo);
		KrollModuleInfo firebaseCoreModuleInfo = new KrollModuleInfo("titanium-firebase-core", "firebase.core",
			"ab3474fc-9923-4cda-a651-0dfc2ba3ad4c", "6.0.0",
			"titanium-firebase-core",
			"Robin Testperson",
			"Apache 2",
			"Copyright (c) 2017-present by Robin Testperson");
		KrollModule.addCustomModuleInfo(firebaseCoreModuleInfo);
		KrollModuleInfo firebaseAnalyticsModuleInfo = new KrollModuleInfo("titanium-firebase-analytics", "firebase.analytics",
			"a1f48874-bd3a-4378-b623-79012aad1d20", "4.0.0",
			"titanium-firebase-analytics",
			"Robin Testperson",
			"Apache 2",
			"Copyright (c) 2017-present by Robin Testperson");
		KrollModule.addCustomModuleInfo(firebaseAnalyticsModuleInfo);
		try {
			// The last hook; like the others it rethrows any failure, so the cloud-messaging info
			// below is added only when it returns normally.
			Class.forName("firebase.cloudmessaging.CloudMessagingModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		} catch (Throwable e1) {
			Throwable e = e1;
			Log.e(TAG, "Error invoking: firebase.cloudmessaging.CloudMessagingModule.onAppCreate()");
			if (e instanceof InvocationTargetException && e.getCause() != null) {
				e = e.getCause();
			}
			throw (RuntimeException) (e instanceof RuntimeException ? e: new RuntimeException(e));
		}
		KrollModuleInfo cloudMessagingModuleInfo = new KrollModuleInfo("titanium-firebase-cloud-messaging", "firebase.cloudmessaging",
			"61e63a26-50eb-4ec9-9199-aff987a96a67", "3.0.0",
			"titanium-firebase-cloud-messaging",
			"Chris Placeholder",
			"Apache 2",
			"Copyright (c) 2018-present by Chris Placeholder");
		KrollModule.addCustomModuleInfo(cloudMessagingModuleInfo);
	}

	/**
	 * The root activity passed in is not used, and the empty body replaces whatever the base
	 * implementation would do.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity)
	{
		// no custom module verification
	}
}
