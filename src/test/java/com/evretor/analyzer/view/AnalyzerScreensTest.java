package com.evretor.analyzer.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.evretor.analyzer.R;
import com.evretor.analyzer.activity.AnalyzerMainActivity;
import com.evretor.analyzer.activity.ChannelAssessmentActivity;
import com.evretor.analyzer.activity.SignalChartActivity;
import com.evretor.analyzer.activity.SignalInfoActivity;
import com.evretor.analyzer.activity.SignalStrengthActivity;
import com.evretor.analyzer.fragment.AnalyzerFragment;
import com.evretor.analyzer.signalchannel.WiFiSignalInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

/** The analyzer's screens, started as the app starts them, on scan results given to ShadowWifiManager. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalyzerScreensTest {
	/**
	 * Shared by connect(true) and the "Home" scan result, so the connected network always appears
	 * in the scan set up here.
	 */
	private static final String HOME = "aa:00:00:00:00:01";

	private Application app;
	private ShadowWifiManager wifi;

	@Before public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		wifi = shadowOf((WifiManager) app.getSystemService(Application.WIFI_SERVICE));
		connect(true);
		// 2437 MHz is channel 6 and 2412 MHz is channel 1 on 2.4 GHz ((f - 2407) / 5). 5500 MHz is
		// channel 100 on 5 GHz ((f - 5000) / 5).
		wifi.setScanResults(Arrays.asList(ap("Home", HOME, -50, 2437, "[WPA2-PSK-CCMP][ESS]"),
			ap("Cafe", "aa:00:00:00:00:02", -70, 2412, "[ESS]"), ap("Office", "aa:00:00:00:00:03", -60, 5500, "[WEP]")));
	}

	@Test public void mainScreenChartsBandsAndFollowsTheConnection() throws Exception {
		AnalyzerMainActivity main = Robolectric.buildActivity(AnalyzerMainActivity.class).setup().get();
		idle();
		assertEquals("Home", text(main, R.id.connected_wifi_name));
		assertEquals("Signal -50 dBm (channel 6)", text(main, R.id.table_title_signal_channel));
		assertEquals("-50 dBm", text(main, R.id.tv_current_signal));
		assertEquals("6", text(main, R.id.tv_current_channel));
		SignalGraphicsView chart = main.findViewById(R.id.graphics);
		// The chart always holds 16 entries, more than the three scanned networks, so the named
		// ones are looked up by SSID.
		assertEquals(16, chart.aps.size());
		assertEquals(Color.YELLOW, find(chart, "Home").color);
		assertEquals(1, find(chart, "Cafe").channelNumber);
		shot(main, "analyzer-main-24");

		ChannelStyleView toggle = main.findViewById(R.id.main_channel_style_view);
		toggle.performClick();
		assertTrue(toggle.selected5g);
		// After the toggle only 5 GHz entries remain: Office on channel 100, and two entries with
		// no SSID at -100 dBm on channels 64 and 104.
		assertEquals(Arrays.asList("Office/100/-60", "/64/-100", "/104/-100"), entries(chart));
		shot(main, "analyzer-main-5");

		connect(false);
		wifi.setScanResults(Arrays.asList(ap("Office", "aa:00:00:00:00:03", -65, 5500, "[WEP]")));
		// idleFor moves the looper clock forward six seconds, so delayed work such as a rescan
		// runs. idle() runs only what is already due.
		idleFor(6);
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_table_title_no_wifi).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.main_table_title_has_wifi).getVisibility());
		// The 5 GHz choice survives the rescan, and Office's level follows the new scan from -60
		// to -65.
		assertEquals(Arrays.asList("Office/100/-65", "/64/-100", "/104/-100"), entries(chart));
	}

	@Test public void mainScreenOpensItsScreensAndTheWifiList() {
		AnalyzerMainActivity main = Robolectric.buildActivity(AnalyzerMainActivity.class).setup().get();
		idle();
		int[] views = {R.id.go_to_signal_strength, R.id.signal_strength_guide, R.id.go_to_channel_assessment,
			R.id.channel_assessment_guide, R.id.graphics};
		Class<?>[] screens = {SignalStrengthActivity.class, SignalStrengthActivity.class, ChannelAssessmentActivity.class,
			ChannelAssessmentActivity.class, SignalChartActivity.class};
		for (int i = 0; i < views.length; i++) {
			main.findViewById(views[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// intent from its own click.
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}

		// The system Wi-Fi list: the picker, else the settings, else a toast.
		Toolbar toolbar = main.findViewById(R.id.main_toolbar);
		// Nothing resolves either action yet, so the toast is the result.
		toolbar.getMenu().performIdentifierAction(R.id.menu_wifi_list, 0);
		assertEquals("No Wi-Fi list found on this device", ShadowToast.getTextOfLatestToast());
		resolve(Settings.ACTION_WIFI_SETTINGS);
		toolbar.getMenu().performIdentifierAction(R.id.menu_wifi_list, 0);
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
		// With both actions resolvable, the picker is chosen over the settings screen.
		resolve(WifiManager.ACTION_PICK_WIFI_NETWORK);
		toolbar.getMenu().performIdentifierAction(R.id.menu_wifi_list, 0);
		assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, shadowOf(main).getNextStartedActivity().getAction());
	}

	@Test public void signalStrengthListsMergesAndOpensDetails() throws Exception {
		ActivityController<AnalyzerMainActivity> mainController = Robolectric.buildActivity(AnalyzerMainActivity.class).setup();
		AnalyzerMainActivity main = mainController.get();
		main.findViewById(R.id.go_to_signal_strength).performClick();
		SignalStrengthActivity screen = Robolectric.buildActivity(SignalStrengthActivity.class,
			shadowOf(main).getNextStartedActivity()).setup().get();
		// The opener stops only after the new screen is up, so the later scan has to reach the
		// signal screen on its own.
		mainController.pause().stop();
		idle();
		assertEquals("Home", text(screen, R.id.activity_signal_intensity_connected_ssid));
		assertEquals("127.0.0.5", text(screen, R.id.activity_signal_intensity_ip));
		assertEquals("6(2437 MHz)", text(screen, R.id.activity_signal_intensity_channel));
		assertEquals("72Mbps", text(screen, R.id.activity_signal_intensity_speed));
		assertEquals("WiFi 3 （ 2 )", text(screen, R.id.activity_signal_intensity_title_ssid_count));
		assertEquals("2.4GHz : 2", text(screen, R.id.activity_signal_intensity_title_2g));
		assertEquals("5GHz : 1", text(screen, R.id.activity_signal_intensity_title_5g));
		RecyclerView list = screen.findViewById(R.id.activity_signal_intensity_list);
		View row = layout(list).getChildAt(0);
		assertEquals("Home[" + HOME + "]", text(row, R.id.activity_signal_intensity_list_item_ssid));
		assertEquals("Security: WPA2", text(row, R.id.activity_signal_intensity_list_item_cap));
		assertEquals("-50dBm", text(row, R.id.activity_signal_intensity_list_item_signal));
		assertEquals("Channel: 6(2437)", text(row, R.id.activity_signal_intensity_list_item_channel));
		// -50 dBm gives 95 percent; signalPercentSteps checks the other steps.
		assertEquals(95, ((ProgressView) row.findViewById(R.id.activity_signal_intensity_list_item_channel_graphics)).percent);

		// A later scan, after the opener has stopped: levels change, new rows join, missing ones stay.
		wifi.setScanResults(Arrays.asList(ap("Cafe", "aa:00:00:00:00:02", -80, 2412, "[ESS]"),
			ap("Park", "aa:00:00:00:00:04", -90, 2462, "[WPA-PSK]")));
		idleFor(6);
		// Idle again so the list lays out its new rows before getChildAt reads them.
		layout(list);
		// Four rows: Home and Office keep theirs, Cafe's row is updated in place at index 1, and
		// Park is appended at index 3.
		assertEquals(4, list.getAdapter().getItemCount());
		assertEquals("-80dBm", text(list.getChildAt(1), R.id.activity_signal_intensity_list_item_signal));
		assertEquals("Park[aa:00:00:00:00:04]", text(list.getChildAt(3), R.id.activity_signal_intensity_list_item_ssid));
		shot(screen, "analyzer-signal-strength");

		list.getChildAt(0).performClick();
		Intent rowIntent = shadowOf(screen).getNextStartedActivity();
		// The row's intent carries its WiFiSignalInfo under "signal_info", the extra
		// SignalInfoActivity is built from below.
		assertEquals("Home", ((WiFiSignalInfo) rowIntent.getSerializableExtra("signal_info")).SSID);
		Activity info = Robolectric.buildActivity(SignalInfoActivity.class, rowIntent).setup().get();
		assertEquals("Home", text(info, R.id.tv_ssid));
		assertEquals(HOME, text(info, R.id.tv_mac));
		assertEquals("WPA2", text(info, R.id.tv_security));
		assertEquals("-50 dBm", text(info, R.id.tv_signal_strength));
		assertEquals("6", text(info, R.id.tv_channel));
		assertEquals("2437 MHz", text(info, R.id.tv_frequency));

		ArrayList<View> details = new ArrayList<>();
		// The button is found by its visible text. It opens the connected network, checked by
		// BSSID.
		screen.getWindow().getDecorView().findViewsWithText(details, "Details", View.FIND_VIEWS_WITH_TEXT);
		details.get(0).performClick();
		WiFiSignalInfo connected = (WiFiSignalInfo) shadowOf(screen).getNextStartedActivity().getSerializableExtra("signal_info");
		assertEquals(HOME, connected.BSSID);
	}

	@Test public void signalStrengthOpenedFirstStopsScanningWhenDestroyed() {
		// Opened directly, not through the main screen, and taken all the way to destroy before
		// counting.
		Robolectric.buildActivity(SignalStrengthActivity.class).setup().pause().stop().destroy();
		int scans = shadowOf(app).getBroadcastIntents().size();
		idleFor(6);
		// If any periodic scanning outlived destroy, six more seconds would add broadcasts to the
		// count.
		assertEquals(scans, shadowOf(app).getBroadcastIntents().size());
		assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)));
	}

	@Test public void signalPercentSteps() {
		int[] levels = {-30, -50, -60, -70, -85, -95};
		int[] percents = {99, 95, 85, 60, 10, 0};
		List<ScanResult> results = new ArrayList<>();
		// The BSSIDs stay distinct only while there are fewer than ten levels.
		for (int i = 0; i < levels.length; i++) results.add(ap("AP" + i, "bb:00:00:00:00:0" + i, levels[i], 2412, "[ESS]"));
		wifi.setScanResults(results);
		SignalStrengthActivity screen = Robolectric.buildActivity(SignalStrengthActivity.class).setup().get();
		RecyclerView list = screen.findViewById(R.id.activity_signal_intensity_list);
		for (int i = 0; i < levels.length; i++) {
			// Rows are created and bound by hand, so every position is checked whether or not it
			// would fit on screen.
			RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
			list.getAdapter().bindViewHolder(row, i);
			int percent = ((ProgressView) row.itemView.findViewById(R.id.activity_signal_intensity_list_item_channel_graphics)).percent;
			// -30 dBm may read 99 or 100; every other level must match exactly.
			assertTrue(levels[i] + " dBm: " + percent, percent == percents[i] || i == 0 && percent == 100);
		}
	}

	@Test public void channelAssessmentNamesTheLeastCrowdedChannel() throws Exception {
		// Home on 2472 MHz is channel 13, A is channel 1, B is channel 6 (2437) and C is channel
		// 11 (2462).
		wifi.setScanResults(Arrays.asList(ap("Home", HOME, -30, 2472, "[ESS]"), ap("A", "cc:01", -40, 2412, "[ESS]"),
			ap("B", "cc:06", -60, 2437, "[ESS]"), ap("C", "cc:11", -80, 2462, "[ESS]")));
		connect(true);
		Activity screen = Robolectric.buildActivity(ChannelAssessmentActivity.class).setup().get();
		// Channel 13 only shares half of C's span; the own access point there does not count.
		assertEquals("Best channel: 13", text(screen, R.id.tv_best_channel));
		// The load text begins at channel 1, with A alone at -40 dBm.
		assertTrue(text(screen, R.id.tv_channel_load).startsWith("Channel 1: 1 access points, -40 dBm\n"));
	}

	@Test public void signalChartRedrawsOnEachScan() throws Exception {
		Activity screen = Robolectric.buildActivity(SignalChartActivity.class).setup().get();
		SignalGraphicsView chart = screen.findViewById(R.id.graphics);
		assertEquals(16, chart.aps.size());
		wifi.setScanResults(Arrays.asList(ap("Home", HOME, -45, 2437, "[ESS]"), ap("Park", "aa:04", -90, 2462, "[ESS]"),
			ap("Office", "aa:03", -60, 5500, "[ESS]")));
		idleFor(6);
		// The named entries take the new levels and channels (2462 MHz is channel 11), while the
		// entry count stays 16.
		assertEquals(-45, find(chart, "Home").level);
		assertEquals(11, find(chart, "Park").channelNumber);
		assertEquals(16, chart.aps.size());
		shot(screen, "analyzer-chart");
	}

	@Test public void fragmentHeaderOpensTheConnectedNetworksDetails() {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// Hosted in a plain FragmentActivity, the fragment shows the same header and chart as the
		// main screen.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AnalyzerFragment()).commitNow();
		idle();
		assertEquals("Home", text(host, R.id.connected_wifi_name));
		assertEquals(16, ((SignalGraphicsView) host.findViewById(R.id.graphics)).aps.size());
		host.findViewById(R.id.fl_header).performClick();
		Intent intent = shadowOf(host).getNextStartedActivity();
		assertEquals(SignalInfoActivity.class.getName(), intent.getComponent().getClassName());
		// -50 is the RSSI set by connect(true).
		assertEquals(-50, ((WiFiSignalInfo) intent.getSerializableExtra("signal_info")).level);
	}

	/**
	 * With connected false, the WifiInfo is left as newInstance made it, with none of the fields
	 * below set.
	 */
	private void connect(boolean connected) throws Exception {
		WifiInfo info = ShadowWifiInfo.newInstance();
		if (connected) {
			ShadowWifiInfo shadow = shadowOf(info);
			shadow.setSSID("Home");
			shadow.setBSSID(HOME);
			shadow.setRssi(-50);
			shadow.setFrequency(2437);
			shadow.setLinkSpeed(72);
			shadow.setInetAddress(InetAddress.getByName("127.0.0.5"));
			shadow.setSupplicantState(SupplicantState.COMPLETED);
		}
		wifi.setConnectionInfo(info);
	}

	private static ScanResult ap(String ssid, String bssid, int level, int frequency, String capabilities) {
		ScanResult result = new ScanResult();
		result.SSID = ssid;
		result.BSSID = bssid;
		result.level = level;
		result.frequency = frequency;
		result.capabilities = capabilities;
		return result;
	}

	private void resolve(String action) {
		ResolveInfo info = new ResolveInfo();
		// The activity is registered under the settings package with the action as its class name,
		// so an intent with that action resolves. Each call adds to what earlier calls registered.
		info.activityInfo = shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.android.settings", action));
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
	}

	private static SignalGraphicsView.ApInfo find(SignalGraphicsView chart, String ssid) {
		for (SignalGraphicsView.ApInfo ap : chart.aps) if (ssid.equals(ap.ssid)) return ap;
		// Failing with the SSID gives a clearer message than a null pointer would.
		throw new AssertionError(ssid + " not charted");
	}

	private static List<String> entries(SignalGraphicsView chart) {
		List<String> entries = new ArrayList<>();
		// Each entry reads "ssid/channel/level" in chart order. Entries with an empty SSID read
		// "/64/-100".
		for (SignalGraphicsView.ApInfo ap : chart.aps) entries.add(ap.ssid + "/" + ap.channelNumber + "/" + ap.level);
		return entries;
	}

	private static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static RecyclerView layout(RecyclerView list) {
		idle();
		return list;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void idleFor(int seconds) {
		// Unlike idle(), this advances the clock, so messages posted with a delay of up to the
		// given time run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Draws the screen into target/<name>.png, to look at. */
	private static void shot(Activity activity, String name) throws Exception {
		// Idle first so pending layout finishes. A decor with zero width or height would make
		// createBitmap throw.
		idle();
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// NATIVE graphics mode is what lets draw produce real pixels. The "target" directory must
		// already exist, or the stream cannot be opened.
		try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
