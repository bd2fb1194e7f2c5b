/*
 * Shows the outcome of a finished speed test from two intent extras: a string map under "result"
 * and a HistoryRecordItem under "detail". onCreate reads both extras, binds the layout and
 * toolbar, and then calls bindViews, setListeners and loadAd in that order. bindViews fills the
 * speed, unit and ping views, picks a suggestion text from "suggest", and schedules an animation
 * chain: the suggestion slides in after 500 ms, and the detail panel slides in when that animation
 * ends. Tapping the suggestion sends an implicit intent, and tapping the detail panel opens the
 * detail screen for the record.
 */
package com.melnovio.test.mvp.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elradex.ads.AdManager;
import com.melnovio.test.R;
import com.melnovio.test.navigation.ActivityNavigator;
import com.melnovio.test.base.activity.BaseActivity;
import com.melnovio.test.binding.SpeedTestPanelBinding;
import com.melnovio.test.mvp.model.HistoryRecordItem;
import com.melnovio.test.mvp.model.SerializableHashMap;
import com.melnovio.test.utils.LogUtil;
import com.melnovio.test.utils.WifiNavigator;
import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.adsdk.listener.AdListener;

public class SpeedResultActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener,
        View.OnClickListener {
    protected SpeedTestPanelBinding binding;
    public TextView suggestionView;
    public LinearLayout detailLayout;
    public TextView downloadSpeedView;
    public TextView uploadSpeedView;
    public TextView uploadUnitView;
    public TextView downloadUnitView;
    public TextView pingView;
    /**
     * Holds string values under the keys "suggest", "down", "up", "upUnit", "downUnit" and "ping",
     * which bindViews reads.
     */
    private SerializableHashMap<String, String> resultData;
    private HistoryRecordItem record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Raw, unchecked cast of the "result" extra to SerializableHashMap.
        resultData = (SerializableHashMap) getIntent().getSerializableExtra("result");
        record = (HistoryRecordItem) getIntent().getSerializableExtra("detail");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_speed_result);
        binding.speedViewTitle.toolbar.setTitle(getString(R.string.speed_detail));

        setSupportActionBar(binding.speedViewTitle.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.speedViewTitle.toolbar.setOnMenuItemClickListener(this);

        // bindViews must run first, because setListeners uses the view fields it assigns.
        bindViews();
        setListeners();
        loadAd();
    }

    private void bindViews() {
        suggestionView = findViewById(R.id.content_tv_suggest);
        downloadSpeedView = findViewById(R.id.tv_down_speed_after_test);
        uploadSpeedView = findViewById(R.id.tv_up_speed_after_test);
        uploadUnitView = findViewById(R.id.tv_up_speed_after_test_unit);
        downloadUnitView = findViewById(R.id.tv_down_speed_after_test_unit);
        pingView = findViewById(R.id.tv_ping);
        detailLayout = findViewById(R.id.ll_after_speed_test);

        // "suggest" must be present and hold a whole number: Long.parseLong throws
        // NumberFormatException on null or non-numeric text.
        long averageSpeed = Long.parseLong(resultData.get("suggest"));

        // The bands are below 314572.8 (1024*1024*0.3), below 2097152 (2 MiB), below 10485760 (10
        // MiB), and everything above. For example, 1500000 is at least 314572.8 but below 2097152,
        // so it gets the "soso" text.
        if (averageSpeed < (1024 * 1024 * 0.3)) {

            //很慢
            suggestionView.setText(Html.fromHtml(getString(R.string.textview_suggestion_after_test_slow)));
        } else if (averageSpeed < (1024 * 1024 * 2)) {
            //正常
            suggestionView.setText(Html.fromHtml(getString(R.string.textview_suggestion_after_test_soso)));
        } else if (averageSpeed < (1024 * 1024 * 10)) {
            //正常
            suggestionView.setText(Html.fromHtml(getString(R.string.textview_suggestion_after_test_well)));
        } else {
            //很快
            suggestionView.setText(Html.fromHtml(getString(R.string.textview_suggestion_after_test_fast)));
        }

        downloadSpeedView.setText(resultData.get("down"));
        uploadSpeedView.setText(resultData.get("up"));
        uploadUnitView.setText(resultData.get("upUnit"));
        downloadUnitView.setText(resultData.get("downUnit"));

        // A missing or empty "ping" value is shown as "0".
        if (TextUtils.isEmpty(resultData.get("ping"))) {
            pingView.setText("0");
        } else {
            pingView.setText(resultData.get("ping"));
        }

        // This Handler is created in onCreate on the main thread, so the runnable runs on the main
        // thread 500 ms later and starts the suggestion-then-detail animation chain.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animateSuggestion();
            }
        }, 500);
    }

    protected void setListeners() {
        suggestionView.setOnClickListener(this);
        detailLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are compared by reference; any other view registered in setListeners, which is
        // only detailLayout, takes the else branch.
        if (view == suggestionView) {

            // Any exception from startActivity, including the one thrown when no app handles this
            // action, is caught and its stack trace logged.
            try {
                Intent intent = new Intent();
                intent.setAction("com.wifibestusas.speedusas.wifibester.wifibestusa.device_list");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                startActivity(intent);
            } catch (Exception e) {
                LogUtil.logError(Log.getStackTraceString(e));
            }
        } else {
            ActivityNavigator.openDetail(this, record);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadAd() {
        // The ad is requested for the "speed_result" placement into adFrame; adContainer is made
        // visible only from onAdLoaded, and failure or close leave it unchanged.
        AdManager.getInstance().loadAd(this, binding.adFrame, "speed_result",
                WiFiADModel.AD_MODEL_LIGHT_BIG, false, new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        binding.adContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdFailed() {
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    /**
     * Click handler named by the layout's android:onClick, so its public signature has to stay as
     * it is.
     */
    public void onWiFiSignalClick(View view) {
        WifiNavigator.openSignalTest(this);
    }

    /**
     * Opens the Wi-Fi analyzer through WifiNavigator.
     */
    public void onAnalyzerClick(View view) {
        WifiNavigator.openWifiAnalyzer(this);
    }

    private void animateSuggestion() {
        // The view is made VISIBLE before the animation starts so it is drawn as it slides in.
        suggestionView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(SpeedResultActivity.this, R.anim.push_left_alpha_in);
        suggestionView.startAnimation(animation);
        // The listener's onAnimationEnd starts animateDetail, so the detail panel appears only
        // after the suggestion's animation has finished.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animateDetail();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Last step of the chain started in bindViews; its animation listener does nothing.
     */
    private void animateDetail() {
        detailLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(SpeedResultActivity.this, R.anim.push_right_alpha_in);
        detailLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
