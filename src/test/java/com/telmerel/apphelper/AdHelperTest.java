/*
 * Checks the featured-app and ad helpers end to end under Robolectric. setUp clears
 * FeaturedAppManager and the BitmapCache singleton and starts a local HTTP server. giveSettings
 * writes an online-settings JSON file and points the online.config property at it. start seeds the
 * cache and builds AD_TestActivity, so the settings fetch and the icon loading run during idle.
 * The tests then click through the list, the entry dialog, the banner and the screen buttons,
 * reading each launched market page with marketPage. This state is static and shared between
 * tests, which is why setUp and tearDown reset the manager, the cache and the property.
 */
package com.telmerel.apphelper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.telmerel.crack.wifi.simulator.SimulatorTest.dialogTitled;
import static com.telmerel.crack.wifi.simulator.SimulatorTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
	/** Its Base64 key holds a '/'. */
	static final String CACHED_URI = "http://h/ab?c";

	HttpServer server;
	String base;
	/**
	 * Counts requests for /icon.png, so a test can tell a fetched icon from one found in the cache
	 * or never requested.
	 */
	final AtomicInteger iconDownloads = new AtomicInteger();
	byte[] png;

	/** The cache is a singleton that keeps the first context it was given. */
	static void newCache() throws Exception {
		// Setting the private static field to null makes the next getInstance build a new cache.
		// That cache uses the context and storage state current at that moment.
		Field cache = BitmapCache.class.getDeclaredField("instance");
		cache.setAccessible(true);
		cache.set(null, null);
	}

	@Before
	public void setUp() throws Exception {
		FeaturedAppManager.reset();
		newCache();
		// A real PNG, so the icons that are served and cached decode to bitmaps.
		png = Files.readAllBytes(Paths.get("src/main/res/drawable/wifi_signal_2.png"));
		// Port 0 lets the system pick a free port, and base is then built from the port actually
		// bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			boolean icon = exchange.getRequestURI().getPath().equals("/icon.png");
			if (icon) {
				iconDownloads.incrementAndGet();
			}
			// Only /icon.png gets 200 with the PNG. Every other path gets 404, and -1 tells
			// HttpServer to send no body.
			exchange.sendResponseHeaders(icon ? 200 : 404, icon ? png.length : -1);
			if (icon) {
				exchange.getResponseBody().write(png);
			}
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void tearDown() {
		server.stop(0);
		// Clearing the property leaves the next test with no settings file unless it writes one.
		System.clearProperty("online.config");
	}

	/**
	 * Builds one featured-app entry with fixed button labels. comment and pkgname are set
	 * separately, so a test can tell which one a click uses.
	 */
	static JSONObject app(String name, String comment, String pkg, String uri) throws Exception {
		return new JSONObject().put("appname", name).put("comment", comment).put("pkgname", pkg)
				.put("imguri", uri).put("okbtn", "Install").put("cancbtn", "Later");
	}

	/** Gives the online settings and, through them, the featured apps. */
	void giveSettings(String key, String value) throws Exception {
		// Five apps whose outcomes the tests check. The icons of Remote and NoImage return 404.
		// Downloaded and Installed share /icon.png. Cached uses CACHED_URI, which start puts in
		// the cache. Installed's package is this app's own.
		JSONArray apps = new JSONArray()
				.put(app("Remote", "com.telmerel.remote.control.tv", "com.telmerel.remote.control.tv", base + "/missing.png"))
				.put(app("Downloaded", "com.example.promoted", "com.example.downloaded", base + "/icon.png"))
				.put(app("Cached", "com.example.cached", "com.example.cached", CACHED_URI))
				.put(app("Installed", "com.telmerel.crack.wifi.simulator", "com.telmerel.crack.wifi.simulator", base + "/icon.png"))
				.put(app("NoImage", "com.example.noimage", "com.example.noimage", base + "/missing.png"));
		// Each call rewrites the whole file, so the fixed settings stay and only the given key
		// changes between calls.
		JSONObject settings = new JSONObject().put("ad_enter_v2", "myad_wall").put("ad_exit_1", "-")
				.put(key, value)
				.put("fea_apps_v2", new JSONObject().put("adafterdialog", 1).put("showbeginadifnone", 1).put("data", apps));
		// A fresh temp file for each call, removed when the JVM exits. The property is what the
		// online settings fetch reads.
		File file = File.createTempFile("settings", ".json");
		file.deleteOnExit();
		Files.write(file.toPath(), settings.toString().getBytes("UTF-8"));
		System.setProperty("online.config", file.getPath());
	}

	AD_TestActivity start() throws Exception {
		giveSettings("moreapp", "com.example.more");
		// Stored before the activity starts, so the Cached app's icon is found in the cache rather
		// than fetched from CACHED_URI.
		BitmapCache.getInstance(RuntimeEnvironment.getApplication()).store(CACHED_URI, png);
		AD_TestActivity activity = Robolectric.buildActivity(AD_TestActivity.class).setup().get();
		// Runs the posted settings fetch, and the loading it starts, before the test looks at the
		// activity.
		idle();
		return activity;
	}

	/** Closes the showing offer wall; fails if none shows. */
	static void closeOfferWall() {
		dialogTitled("Offer wall").dismiss();
	}

	static String marketPage(AD_TestActivity activity) {
		// getNextStartedActivity removes the intent it returns, so each call sees the next launch.
		// A call with none pending gets null and throws on getDataString.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void featuredAppsLoadAndShowInTheListAndTheDialog() throws Exception {
		AD_TestActivity activity = start();
		// Three of the five apps load, in order. Installed and NoImage are left out, while Remote
		// stays even though its icon returns 404.
		assertEquals(3, FeaturedAppManager.appList.size());
		String[] names = new String[3];
		for (int i = 0; i < 3; i++) {
			names[i] = ((AdInfo) FeaturedAppManager.appList.get(i)).appName;
		}
		assertArrayEquals(new String[] { "Remote", "Downloaded", "Cached" }, names);
		// One download: Downloaded fetches /icon.png, Installed does not fetch from the same
		// address, and Cached is already stored.
		assertEquals(1, iconDownloads.get());
		assertTrue(BitmapCache.getInstance(activity).exists(base + "/icon.png"));

		// ad_enter_v2 "myad_wall": the list; a row opens the market page of its comment.
		AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.featured_list_title), shadowOf(list).getTitle().toString());
		ListView rows = list.findViewById(R.id.featured_list);
		// Row 1 is Downloaded. Its package label shows pkgname, but its click opens the market
		// page of its comment, com.example.promoted.
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals("com.example.downloaded", ((TextView) row.findViewById(R.id.app_package)).getText().toString());
		row.performClick();
		assertEquals("market://details?id=com.example.promoted", marketPage(activity));
		// The positive button closes the list. An offer wall follows, which closeOfferWall
		// requires.
		list.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		closeOfferWall();

		// The dialog shows the first app not shown before; both buttons record it.
		activity.findViewById(R.id.button_enter).performClick();
		idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Remote comes first and has not been shown, so the entry dialog offers it. Its market
		// page comes from its comment.
		assertEquals("Remote", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("market://details?id=com.telmerel.remote.control.tv", marketPage(activity));
		closeOfferWall();
		activity.findViewById(R.id.button_enter).performClick();
		idle();
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Downloaded", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Each button appends the comment after a ';', so the preference starts with one.
		// Downloaded is recorded as com.example.promoted, and its negative button started no
		// activity.
		assertEquals(";com.telmerel.remote.control.tv;com.example.promoted", AdUtils.getStringPref(activity, "AlreadyShowedApp_Begin", ""));
		closeOfferWall();

		// With none left, showbeginadifnone brings the offer wall instead.
		AdUtils.putStringPref(activity, "AlreadyShowedApp_Begin", "com.telmerel.remote.control.tv;com.example.downloaded;com.example.cached");
		activity.findViewById(R.id.button_enter).performClick();
		idle();
		assertFalse(dialog.isShowing());
		closeOfferWall();
	}

	@Test
	public void featureViewShowsTheAppsInTurn() throws Exception {
		AD_TestActivity activity = start();
		// The activity's root layout is the first child of the content view, and the FeatureView
		// is its last child.
		ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		FeatureView banner = (FeatureView) root.getChildAt(root.getChildCount() - 1);
		// Robolectric leaves the window hidden; the host shows it, as the system does.
		activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(View.VISIBLE, banner.getVisibility());
		TextView name = banner.findViewById(R.id.banner_appname);
		String first = name.getText().toString();
		assertNotEquals("", first);

		// Advances the clock eleven seconds. By then the test expects the banner to show another
		// app.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		assertNotEquals(first, name.getText().toString());
		banner.findViewById(R.id.banner).performClick();
		// The banner's click opens the market page of packageName, whereas a list row uses the
		// comment.
		assertEquals("market://details?id=" + banner.adInfo.packageName, marketPage(activity));

		// Without its layout the view stays hidden instead of failing to inflate.
		FeatureView bare = new FeatureView(activity, Robolectric.buildAttributeSet().build());
		bare.refresh();
		assertEquals(View.GONE, bare.getVisibility());
	}

	@Test
	public void testScreenButtonsDoWhatTheySay() throws Exception {
		AD_TestActivity activity = start();
		((Dialog) ShadowDialog.getLatestDialog()).dismiss();

		activity.findViewById(R.id.button_more_settings).performClick();
		// The more-settings button starts AD_TestActivity2 for a result.
		assertEquals(AD_TestActivity2.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
		activity.findViewById(R.id.button_interstitial).performClick();
		idle();
		closeOfferWall();
		activity.findViewById(R.id.button_exit).performClick();
		idle();
		closeOfferWall();

		// moreapp: a package not installed, one installed, a search term.
		activity.findViewById(R.id.button_banner).performClick();
		idle();
		assertEquals("market://details?id=com.example.more", marketPage(activity));
		// Each pair is a moreapp value and the page it should open. This app's own package gives
		// the CHANGE_ME publisher search, and a value that is not a package gives a search by that
		// publisher.
		String[][] cases = { { activity.getPackageName(), "market://search?q=pub:CHANGE_ME" }, { "SomePublisher", "market://search?q=pub:SomePublisher" } };
		for (String[] moreApp : cases) {
			giveSettings("moreapp", moreApp[0]);
			// giveSettings only rewrites the file. updateOnlineConfig fetches it again so the new
			// moreapp applies.
			MobclickAgent.updateOnlineConfig(activity);
			idle();
			activity.findViewById(R.id.button_banner).performClick();
			idle();
			assertEquals(moreApp[1], marketPage(activity));
		}

		// ad_exit_1 "-": back finishes at once.
		activity.onBackPressed();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aJsonErrorKeepsTheAppsBeforeIt() throws Exception {
		AD_TestActivity activity = Robolectric.buildActivity(AD_TestActivity.class).setup().get();
		JSONArray apps = new JSONArray().put(app("Remote", "a", "com.telmerel.remote.control.tv", base + "/missing.png"))
				.put(new JSONObject().put("appname", "Broken"))
				.put(app("Later", "b", "com.telmerel.remote.control.tv", base + "/missing.png"));
		JSONObject json = new JSONObject().put("adafterdialog", 0).put("showbeginadifnone", 0).put("data", apps);
		FeaturedAppManager.getInstance().loadFromJson(activity, json.toString(), new android.os.Handler(Looper.getMainLooper()));
		// The entry with no comment, package or image stops the load. Remote before it is kept and
		// Later after it is dropped, yet the list still counts as loaded.
		assertEquals(1, FeaturedAppManager.appList.size());
		assertTrue(FeaturedAppManager.featuredListLoaded);
	}

	@Test
	public void cacheKeepsImagesOnBothStorages() throws Exception {
		for (String state : new String[] { Environment.MEDIA_REMOVED, Environment.MEDIA_MOUNTED }) {
			// A new cache for each state, since the singleton would otherwise keep the storage
			// chosen in the first pass. The state is appended to the key, so the second pass
			// cannot find the first pass's file.
			newCache();
			ShadowEnvironment.setExternalStorageState(state);
			BitmapCache cache = BitmapCache.getInstance(RuntimeEnvironment.getApplication());
			assertFalse(cache.exists(CACHED_URI + state));
			cache.store(CACHED_URI + state, png);
			assertTrue(cache.exists(CACHED_URI + state));
			assertNotNull(cache.loadBitmap(CACHED_URI + state));
		}
	}

	@Test
	public void base64EncodesWithPadding() {
		// The inputs cover every remainder mod 3. For example, "a" must give "YQ==" and "ab" must
		// give "YWI=", as the JDK's padded encoder does.
		for (String text : new String[] { "", "a", "ab", "abc", "abcd\u00ff" }) {
			assertEquals(java.util.Base64.getEncoder().encodeToString(text.getBytes()), new String(Base64.encode(text.getBytes())));
		}
	}
}
