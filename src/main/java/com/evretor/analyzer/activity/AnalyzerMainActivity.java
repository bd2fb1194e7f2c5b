/*
 * Main analyzer screen: it shows whether Wi-Fi is on and, if so, the connected network's name,
 * level and channel, above a chart of nearby access points. The chart has two modes: signal
 * strength covers frequencies up to 3000 MHz (the 2.4 GHz band), and channel assessment covers
 * those above. onCreate looks up the views and reads the scanner state once. onStart registers a
 * scan listener that redraws the chart for the current mode and swaps the connected and
 * not-connected views when the state flips, and onStop stops scanning. Clicking the band selector
 * changes the mode, and the guide buttons open the detail screens.
 */
package com.evretor.analyzer.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evretor.analyzer.R;
import com.evretor.analyzer.activity.base.AnalyzerBaseActivity;
import com.evretor.analyzer.signalchannel.ChannelCatalog;
import com.evretor.analyzer.signalchannel.ChannelInfo;
import com.evretor.analyzer.signalchannel.WiFiSignalInfo;
import com.evretor.analyzer.signalchannel.WiFiSignalScanner;
import com.evretor.analyzer.utils.Navigator;
import com.evretor.analyzer.utils.Range;
import com.evretor.analyzer.utils.UniqueArrayList;
import com.evretor.analyzer.view.ChannelStyleView;
import com.evretor.analyzer.view.SignalGraphicsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyzerMainActivity extends AnalyzerBaseActivity implements Toolbar.OnMenuItemClickListener, View.OnClickListener {

    private ChannelStyleView channelStyleView;

    private Toolbar toolbar;
    private TextView toolbarTitle;

    // table
    private TextView noWifiTitle;
    private RelativeLayout hasWifiLayout;
    private TextView connectedWifiName;
    private TextView signalChannelTitle;

    private SignalGraphicsView signalGraphicsView;

    private LinearLayout signalStrengthGuide;
    private LinearLayout channelAssessmentGuide;
    private TextView currentChannel;
    private TextView currentSignal;

    private AppCompatButton goToSignalStrength;
    private AppCompatButton goToChannelAssessment;

    private WiFiSignalScanner signalScanner;
    /**
     * Starts from isWifiEnabled in refreshWifiState, and afterwards follows the isConnected flag
     * from scan results. The listener rewrites the header views only when this value differs from
     * the new flag.
     */
    private boolean wifiConnected;

    private int displayMask = 0x1111;

    /**
     * True while the chart shows frequencies up to 3000 MHz, and false for the band above. The
     * scan listener reads it to pick which chart to redraw, and onClick keeps it in step with
     * channelStyleView.selected5g.
     */
    private boolean signalStrengthMode;

    public AnalyzerMainActivity() {
        super();
        // Starts in signal strength mode, which matches the first chart that refreshWifiState
        // draws.
        signalStrengthMode = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_analyzer_main);

        // initViews must run first because refreshWifiState writes to the views it looks up.
        // refreshWifiState also sets signalScanner, which onStart, onClick and onStop use.
        initViews();
        refreshWifiState();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar_analyzer_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_wifi_list) {
            Navigator.openWifiList(this);
        }
        // Returns false for every item, including the Wi-Fi list item it handles.
        return false;
    }

    private void initViews() {
        toolbar = findViewById(R.id.main_toolbar);
        toolbarTitle = findViewById(R.id.main_toolbar_title);

        channelStyleView = findViewById(R.id.main_channel_style_view);

        noWifiTitle = findViewById(R.id.main_table_title_no_wifi);
        hasWifiLayout = findViewById(R.id.main_table_title_has_wifi);
        connectedWifiName = findViewById(R.id.connected_wifi_name);
        signalChannelTitle = findViewById(R.id.table_title_signal_channel);

        signalGraphicsView = findViewById(R.id.graphics);

        signalStrengthGuide = findViewById(R.id.signal_strength_guide);
        channelAssessmentGuide = findViewById(R.id.channel_assessment_guide);
        currentChannel = findViewById(R.id.tv_current_channel);
        currentSignal = findViewById(R.id.tv_current_signal);

        goToSignalStrength = findViewById(R.id.go_to_signal_strength);
        goToChannelAssessment = findViewById(R.id.go_to_channel_assessment);

        TextView tableY = findViewById(R.id.tv_table_y);
        // Rotates the axis label by -90 degrees around a pivot at x 0 and y 40, so its text reads
        // from bottom to top.
        tableY.setPivotX(0);
        tableY.setPivotY(40);
        tableY.setRotation(-90);

        // toolbar
        toolbar.setTitle("");
        toolbarTitle.setText(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Makes the navigation icon act as the back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.setOnMenuItemClickListener(this);

        // event bind
        bindListeners();
    }

    private void bindListeners() {
        channelStyleView.setOnClickListener(this);
        signalStrengthGuide.setOnClickListener(this);
        channelAssessmentGuide.setOnClickListener(this);
        goToChannelAssessment.setOnClickListener(this);
        goToSignalStrength.setOnClickListener(this);
        signalGraphicsView.setOnClickListener(this);
    }

    private void refreshWifiState() {
        signalScanner = WiFiSignalScanner.getInstance(this);
        WiFiSignalInfo connectedInfo = signalScanner.getConnectedInfo();

        // When Wi-Fi is off, the connected-network header and the current channel and signal
        // labels are hidden. When it is on, they are filled from connectedInfo; for example, a
        // level of -55 on channel 6 shows "6" and "-55 dBm".
        if (!signalScanner.isWifiEnabled()) {
            wifiConnected = false;
            noWifiTitle.setVisibility(View.VISIBLE);
            hasWifiLayout.setVisibility(View.GONE);

            currentChannel.setVisibility(View.GONE);
            currentSignal.setVisibility(View.GONE);
        } else {
            wifiConnected = true;
            noWifiTitle.setVisibility(View.GONE);
            hasWifiLayout.setVisibility(View.VISIBLE);
            connectedWifiName.setText(connectedInfo.SSID);
            // The level and channel are wrapped in green font tags between the two string
            // resources, and Html.fromHtml turns those tags into styled text.
            signalChannelTitle.setText(Html.fromHtml(getString(R.string.table_title_2)
                + "<font color=\"#40b44a\">" + connectedInfo.level + "</font>"
                + getString(R.string.table_title_3) + "<font color=\"#40b44a\">" + connectedInfo.channelInfo.channel + "</font>)"));
            Log.d("channel", connectedInfo.channelInfo.channel + "");
            currentChannel.setVisibility(View.VISIBLE);
            currentChannel.setText(connectedInfo.channelInfo.channel + "");
            currentSignal.setVisibility(View.VISIBLE);
            currentSignal.setText(connectedInfo.level + " " + "dBm");
        }
        // The first chart is always drawn in signal strength mode, whatever the Wi-Fi state.
        List<WiFiSignalInfo> infos = signalScanner.getSignalInfos();

        // signal strength
        drawSignalStrengthChart(infos);
    }

    /**
     * Builds the signal strength chart: first 14 fixed channel placeholders with no SSID or level,
     * then one entry per scan result at or below 3000 MHz.
     */
    private void drawSignalStrengthChart(List<WiFiSignalInfo> infos) {
        List<SignalGraphicsView.ApInfo> apInfos = new ArrayList<>();
        Map<Range<Integer>, Integer> channelMap = new HashMap<>();
        // Each range is 20 MHz wide and starts 5 MHz after the one before it. Channel 1, for
        // example, spans 2402 to 2422, with its midpoint at 2412. Channel 14 breaks the step and
        // starts at 2474.
        channelMap.put(new Range<>(2402, 2422), 1);
        channelMap.put(new Range<>(2407, 2427), 2);
        channelMap.put(new Range<>(2412, 2432), 3);
        channelMap.put(new Range<>(2417, 2437), 4);
        channelMap.put(new Range<>(2422, 2442), 5);
        channelMap.put(new Range<>(2427, 2447), 6);
        channelMap.put(new Range<>(2432, 2452), 7);
        channelMap.put(new Range<>(2437, 2457), 8);
        channelMap.put(new Range<>(2442, 2462), 9);
        channelMap.put(new Range<>(2447, 2467), 10);
        channelMap.put(new Range<>(2452, 2472), 11);
        channelMap.put(new Range<>(2457, 2477), 12);
        channelMap.put(new Range<>(2462, 2482), 13);
        channelMap.put(new Range<>(2474, 2494), 14);

        // HashMap iteration does not follow channel order, so the placeholders reach the view
        // unsorted.
        for (Range<Integer> range : channelMap.keySet()) {
            SignalGraphicsView.ApInfo apInfo = SignalGraphicsView.ApInfo.obtain(null);
            apInfo.setStartFrequency(range.lower);
            apInfo.setEndFrequency(range.upper);
            apInfo.setChannelNumber(channelMap.get(range));
            apInfos.add(apInfo);
        }

        for (WiFiSignalInfo info : infos) {
            // Skips results above 3000 MHz, which belong to the channel assessment chart.
            if (info.frequency > 3000) continue;
            SignalGraphicsView.ApInfo apInfo = SignalGraphicsView.ApInfo.obtain(null);
            apInfo.setSsid(info.SSID);
            apInfo.setLevel(info.level);
            apInfo.setChannelNumber(info.channelInfo.channel);
            apInfo.setStartFrequency(info.channelInfo.getStartFrequency());
            apInfo.setEndFrequency(info.channelInfo.getEndFrequency());
            // The device's own network is drawn in yellow.
            if (info.isMine) {
                apInfo.setColor(Color.YELLOW);
            }
            apInfos.add(apInfo);
        }
        signalGraphicsView.setWiFiAps(apInfos);
    }

    /**
     * Builds the chart for frequencies of 3000 MHz and up. It adds one entry per scan result, plus
     * up to two neighbour entries from ChannelCatalog when fewer than five channels were
     * collected.
     */
    private void drawChannelAssessmentChart(List<WiFiSignalInfo> infos) {
        List<SignalGraphicsView.ApInfo> apInfos = new ArrayList<>();
        UniqueArrayList<Integer> channels = new UniqueArrayList<>();
        for (WiFiSignalInfo info : infos) {
            if (info.frequency < 3000) continue;
            SignalGraphicsView.ApInfo apInfo = SignalGraphicsView.ApInfo.obtain(null);
            apInfo.setSsid(info.SSID);
            apInfo.setLevel(info.level);
            apInfo.setChannelNumber(info.channelInfo.channel);
            apInfo.setStartFrequency(info.channelInfo.getStartFrequency());
            apInfo.setEndFrequency(info.channelInfo.getEndFrequency());
            if (info.isMine) {
                apInfo.setColor(Color.YELLOW);
            }
            apInfos.add(apInfo);
            channels.add(info.channelInfo.channel);
        }
        // Sorting puts the lowest channel first and the highest last, and the padding below reads
        // those two ends.
        Collections.sort(channels);
        // With few channels, pad the chart with an empty neighbour on each side
        if (channels.size() < 5 && channels.size() > 0) {
            // Any exception during the catalog lookups drops the remaining padding, but the scan
            // entries are still drawn.
            try {
                List<Integer> channelNumbers = ChannelCatalog.getChannelNumbers();
                // indexOf gives -1 for a channel missing from the catalog, so that side gets no
                // padding.
                int firstChannelIndex = channelNumbers.indexOf(channels.get(0));
                int lastChannelIndex = channelNumbers.indexOf(channels.get(channels.size() - 1));
                // Example: if the catalog listed 36, 40, 44 and only channel 40 was seen, its
                // index 1 passes this test and 36 is added here, while 44 is added by the next
                // block. Padding entries use an empty SSID and a level of -100.
                if (firstChannelIndex > 0) {
                    SignalGraphicsView.ApInfo apInfo = SignalGraphicsView.ApInfo.obtain(null);
                    apInfo.setSsid("");
                    apInfo.setLevel(-100);
                    apInfo.setChannelNumber(channelNumbers.get(firstChannelIndex - 1));
                    int frequency = ChannelCatalog.getFrequency(channelNumbers.get(firstChannelIndex - 1));
                    ChannelInfo info = ChannelCatalog.getChannelInfo(frequency);
                    apInfo.setStartFrequency(info.getStartFrequency());
                    apInfo.setEndFrequency(info.getEndFrequency());
                    apInfos.add(apInfo);
                }
                // The highest channel gets a neighbour only if it was found in the catalog and is
                // not the catalog's last entry.
                if (lastChannelIndex >= 0 && lastChannelIndex + 1 < channelNumbers.size()) {
                    SignalGraphicsView.ApInfo apInfo = SignalGraphicsView.ApInfo.obtain(null);
                    apInfo.setSsid("");
                    apInfo.setLevel(-100);
                    apInfo.setChannelNumber(channelNumbers.get(lastChannelIndex + 1));
                    int frequency = ChannelCatalog.getFrequency(channelNumbers.get(lastChannelIndex + 1));
                    ChannelInfo info = ChannelCatalog.getChannelInfo(frequency);
                    apInfo.setStartFrequency(info.getStartFrequency());
                    apInfo.setEndFrequency(info.getEndFrequency());
                    apInfos.add(apInfo);
                }
            } catch (Exception e) {
            }
        }
        signalGraphicsView.setWiFiAps(apInfos);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // signalScanner is non-null here because onCreate runs before onStart and sets it in
        // refreshWifiState.
        signalScanner.addScanListener(new WiFiSignalScanner.ScanListener() {
            @Override
            public void onScanResult(List<WiFiSignalInfo> list, boolean isConnected) {
                // The chart is redrawn on every scan result, while the header below changes only
                // when the connected state flips.
                if (signalStrengthMode) {
                    drawSignalStrengthChart(list);
                } else {
                    drawChannelAssessmentChart(list);
                }
                if (wifiConnected != isConnected) {
                    if (isConnected) {
                        wifiConnected = true;
                        noWifiTitle.setVisibility(View.GONE);
                        hasWifiLayout.setVisibility(View.VISIBLE);

                        // The connected network's details come from the scanner, not from the list
                        // passed to the listener.
                        WiFiSignalInfo connectedInfo = signalScanner.getConnectedInfo();
                        connectedWifiName.setText(connectedInfo.SSID);
                        signalChannelTitle.setText(Html.fromHtml(getString(R.string.table_title_2)
                            + "<font color=\"#40b44a\">" + connectedInfo.level + "</font>"
                            + getString(R.string.table_title_3) + "<font color=\"#40b44a\">" + connectedInfo.channelInfo.channel + "</font>)"));
                        Log.d("channel", connectedInfo.channelInfo.channel + "");
                        currentChannel.setVisibility(View.VISIBLE);
                        currentChannel.setText(connectedInfo.channelInfo.channel + "");
                        currentSignal.setVisibility(View.VISIBLE);
                        currentSignal.setText(connectedInfo.level + " " + "dBm");
                    } else {
                        wifiConnected = false;
                        noWifiTitle.setVisibility(View.VISIBLE);
                        hasWifiLayout.setVisibility(View.GONE);

                        currentChannel.setVisibility(View.GONE);
                        currentSignal.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.main_channel_style_view) {
            // The activity sets selected5g itself around the select calls and sets
            // signalStrengthMode to match. It then redraws at once from getSignalInfos instead of
            // waiting for the next scan.
            if (channelStyleView.selected5g) {
                channelStyleView.selected5g = false;
                signalStrengthMode = true;
                channelStyleView.select2g();
                drawSignalStrengthChart(signalScanner.getSignalInfos());
            } else {
                channelStyleView.select5g();
                channelStyleView.selected5g = true;
                signalStrengthMode = false;
                drawChannelAssessmentChart(signalScanner.getSignalInfos());
            }
        } else if (view.getId() == R.id.go_to_signal_strength || view.getId() == R.id.signal_strength_guide) {
            SignalStrengthActivity.start(this);
        } else if (view.getId() == R.id.go_to_channel_assessment || view.getId() == R.id.channel_assessment_guide) {
            startActivity(new Intent(this, ChannelAssessmentActivity.class));
        } else if (view.getId() == R.id.graphics) {
            // The chart screen opens only while Wi-Fi is enabled; otherwise the click does
            // nothing.
            if (signalScanner.isWifiEnabled()) {
                startActivity(new Intent(AnalyzerMainActivity.this, SignalChartActivity.class));
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any exception from stopScanning is ignored, so onStop finishes normally.
        try {
            signalScanner.stopScanning();
        } catch (Exception e) {
        }
    }
}
