package com.evretor.analyzer.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evretor.analyzer.R;
import com.evretor.analyzer.activity.base.AnalyzerBaseActivity;
import com.evretor.analyzer.databinding.SignalInfoBinding;
import com.evretor.analyzer.databinding.ToolbarBinding;
import com.evretor.analyzer.signalchannel.WiFiSignalInfo;

/**
 * Details of one access point, sent as the extra "signal_info": name, MAC, security, signal
 * strength, channel and frequency.
 */
public class SignalInfoActivity extends AnalyzerBaseActivity {
	public static final String EXTRA_SIGNAL_INFO = "signal_info";

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SignalInfoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_singal_info);
		ViewGroup root = (ViewGroup) binding.getRoot();
		// Inflated unattached and added at index 0, so the toolbar sits above the layout's own
		// views.
		ToolbarBinding title = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_analyzer_title, root, false);
		root.addView(title.getRoot(), 0);
		title.toolbar.setTitle(R.string.signal_info);
		setSupportActionBar(title.toolbar);
		// Not null right after setSupportActionBar().
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		title.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				finish();
			}
		});

		// The extra is required; without it info is null before any field is read.
		WiFiSignalInfo info = (WiFiSignalInfo) getIntent().getSerializableExtra(EXTRA_SIGNAL_INFO);
		binding.tvSsid.setText(info.SSID);
		binding.tvMac.setText(info.BSSID);
		binding.tvSecurity.setText(info.security);
		// Level in dBm, e.g. "-55 dBm"; the frequency below is in MHz.
		binding.tvSignalStrength.setText(info.level + " dBm");
		binding.tvChannel.setText(String.valueOf(info.channelInfo.channel));
		binding.tvFrequency.setText(info.frequency + " MHz");
	}
}
