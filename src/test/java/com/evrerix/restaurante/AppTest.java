package com.evrerix.restaurante;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.stream.Collectors;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.ITiAppInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app as Robolectric runs it from its manifest, with the sample assets in src/test/assets. */
@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	private static final String SAMPLE = "Ti.API.info(\"sample app.js\");";
	/**
	 * The exact id set expected both among the runtime's external modules and among the custom
	 * module infos, so a module added to or dropped from the app must be changed here too.
	 */
	private static final String[] MODULE_IDS = { "facebook", "ti.animation", "av.imageview", "ti.barcode",
		"ti.playservices", "firebase.core", "firebase.analytics", "firebase.cloudmessaging" };

	@Test
	public void startHandsTheHostItsRuntimeModulesCryptAndAppInfo()
	{
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof DeliveryAppDemoApplication);

		V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
		// Compared as sets, so registration order does not matter.
		assertEquals(new HashSet<>(Arrays.asList(MODULE_IDS)), runtime.getExternalModules().keySet());
		assertEquals("ti.playservices.TiModuleBootstrap", runtime.getExternalModules().get("ti.playservices").getName());
		// Of all the modules, only ti.playservices is expected to register a CommonJS source
		// provider.
		assertEquals(ti.playservices.CommonJsSourceProvider.class,
			V8Runtime.getExternalCommonJsModules().get("ti.playservices"));

		Map<String, KrollModuleInfo> infos = KrollModule.getCustomModuleInfos();
		assertEquals(new HashSet<>(Arrays.asList(MODULE_IDS)), infos.keySet());
		// Exactly one info may be flagged as a JS module; a second flagged module would make this
		// list longer and fail.
		assertEquals(Arrays.asList("ti.playservices"), infos.values().stream()
			.filter(KrollModuleInfo::isJSModule).map(KrollModuleInfo::getId).collect(Collectors.toList()));

		// These three hooks must have received this very application instance, not merely some
		// application.
		assertSame(app, ti.animation.TiAnimationModule.getApp());
		assertSame(app, av.imageview.ImageViewModule.getApp());
		assertSame(app, firebase.cloudmessaging.CloudMessagingModule.getApp());
		assertTrue(KrollAssetHelper.getAssetCrypt() instanceof AssetCryptImpl);

		ITiAppInfo appInfo = ((DeliveryAppDemoApplication) app).getAppInfo();
		assertEquals(BuildConfig.APPLICATION_ID, appInfo.getId());
		assertEquals(BuildConfig.VERSION_NAME, appInfo.getVersion());
		// The name is a fixed string here, while id and version above follow BuildConfig.
		assertEquals("Delivery App - Demo", appInfo.getName());
	}

	@Test
	public void launcherActivityHandsTheDecryptedAppJsToTheRuntime() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(DeliveryAppDemoActivity.class.getName(), launch.getComponent().getClassName());

		// setup() drives onCreate, which reads the entry script through the registered crypt and
		// calls runModule with it.
		Robolectric.buildActivity(DeliveryAppDemoActivity.class, launch).setup();

		// If the crypt gave null, runModule would never be called and this would be null, so
		// equality proves the decrypted text reached the runtime.
		assertEquals(SAMPLE, KrollRuntime.getInstance().getAppSource());
	}

	@Test
	public void registeredCryptOpensListedAssetsOnlyAndGivesNullOnEveryFailure() throws Exception
	{
		KrollAssetHelper.AssetCrypt crypt = KrollAssetHelper.getAssetCrypt();
		assertEquals(SAMPLE, KrollAssetHelper.readAsset("Resources/app.js"));
		try (InputStream in = crypt.openAsset("Resources/app.js")) {
			// The stream and the string read must hold the same text once decoded as UTF-8.
			assertEquals(SAMPLE, new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}

		assertNull("unlisted", crypt.readAsset("Resources/unlisted.js"));
		assertNull("unlisted", crypt.openAsset("Resources/unlisted.js"));
		// As the messages say, a path that is listed but has no .bin asset behind it gives null
		// instead of an exception.
		assertNull("listed, no .bin", crypt.readAsset("Resources/push.js"));
		assertNull("listed, no .bin", crypt.openAsset("Resources/push.js"));
		// Data that fails to decrypt also gives null, not an exception.
		assertNull("does not decrypt", crypt.readAsset("Resources/alloy.js"));

		// getAssetPaths is the live list: what it holds decides what opens
		crypt.getAssetPaths().remove("Resources/app.js");
		// The path list is shared, so it is restored in finally; otherwise a failure here would
		// leave app.js unreadable for later checks.
		try {
			assertNull(crypt.readAsset("Resources/app.js"));
		} finally {
			crypt.getAssetPaths().add("Resources/app.js");
		}
		// Only listed names open: the .bin name reads as null until it is listed itself, and then
		// it yields the same sample text.
		assertNull(crypt.readAsset("Resources/app.js.bin"));
		crypt.getAssetPaths().add("Resources/app.js.bin");
		try {
			assertEquals(SAMPLE, crypt.readAsset("Resources/app.js.bin"));
		} finally {
			crypt.getAssetPaths().remove("Resources/app.js.bin");
		}
	}
}
