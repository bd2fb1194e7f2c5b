/*
 * Main content of the speed test screen. After XML inflation it looks up its child views, routes
 * their clicks to itself and tilts the meter arrow to its start angle. A SpeedTestPresenter must
 * be attached through setPresenter before the test button is used. Starting a test first shows an
 * ad through AdHelper, then updates the Wi-Fi name, hides the ad frame and asks the presenter to
 * start. The two tool tiles open another app if it is installed, else its store page.
 */
package com.melnovio.test.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elradex.ads.AdHelper;
import com.elradex.ads.ResultListener;
import com.melnovio.test.R;
import com.melnovio.test.navigation.MarketLauncher;
import com.melnovio.test.base.presenter.BasePresenter;
import com.melnovio.test.base.view.MvpView;
import com.melnovio.test.mvp.activity.SpeedHistoryActivity;
import com.melnovio.test.mvp.presenter.SpeedTestPresenter;
import com.melnovio.test.utils.AppUtil;
import com.melnovio.test.utils.LogUtil;
import com.melnovio.test.utils.NetworkUtil;

public class MainContentlayout extends RelativeLayout implements View.OnClickListener, MvpView {


    /**
     * Public fields so other classes can update the meter, speed, unit and ping views directly.
     */
    public FrameLayout speedMeterLayout;
    public ImageView speedMeterArrow;
    public TextView wifiSsidView;
    public TextView suggestView;
    public LinearLayout beforeTestLayout;
    public LinearLayout afterTestLayout;
    public TextView upSpeedBeforeView;
    public TextView downSpeedBeforeView;
    public TextView upSpeedAfterView;
    public TextView downSpeedAfterView;
    public TextView pingView;
    public AppCompatButton speedTestButton;
    public AppCompatButton historyButton;
    public LinearLayout wifiAnalyzerLayout;
    public LinearLayout wifiSignalLayout;
    public TextView upSpeedBeforeUnitView;
    public TextView downSpeedBeforeUnitView;
    public TextView upSpeedAfterUnitView;
    public TextView downSpeedAfterUnitView;


    private SpeedTestPresenter presenter;

    public MainContentlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only after the XML children exist, since every lookup below needs them.
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        speedMeterLayout = findViewById(R.id.fl_speed_test_meter);
        speedMeterArrow = findViewById(R.id.speed_test_meter_arrow);
        wifiSsidView = findViewById(R.id.tv_wifi_ssid);
        suggestView = findViewById(R.id.content_tv_suggest);
        beforeTestLayout = findViewById(R.id.ll_before_speed_test);
        afterTestLayout = findViewById(R.id.ll_after_speed_test);
        upSpeedBeforeView = findViewById(R.id.tv_up_speed_before_test);
        downSpeedBeforeView = findViewById(R.id.tv_down_speed_before_test);
        upSpeedAfterView = findViewById(R.id.tv_up_speed_after_test);
        downSpeedAfterView = findViewById(R.id.tv_down_speed_after_test);
        pingView = findViewById(R.id.tv_ping);
        speedTestButton = findViewById(R.id.speed_test_button);
        historyButton = findViewById(R.id.btn_speed_history);
        wifiAnalyzerLayout = findViewById(R.id.lv_wifi_analyzer);
        wifiSignalLayout = findViewById(R.id.lv_wifi_signal);
        upSpeedBeforeUnitView = findViewById(R.id.tv_up_speed_before_test_unit);
        downSpeedBeforeUnitView = findViewById(R.id.tv_down_speed_before_test_unit);
        upSpeedAfterUnitView = findViewById(R.id.tv_up_speed_after_test_unit);
        downSpeedAfterUnitView = findViewById(R.id.tv_down_speed_after_test_unit);
        bindClickListeners();
        // The meter arrow starts rotated 30 degrees counter-clockwise.
        speedMeterArrow.setRotation(-30);
    }

    private void bindClickListeners() {
        speedTestButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
        wifiAnalyzerLayout.setOnClickListener(this);
        wifiSignalLayout.setOnClickListener(this);
        suggestView.setOnClickListener(this);

    }

    @Override
    public void setPresenter(BasePresenter basePresenter) {
        // The cast throws for any presenter that is not a SpeedTestPresenter; onClick reads
        // isRunning from this field, so it must be set first.
        presenter = (SpeedTestPresenter) basePresenter;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.speed_test_button) {
            // A test already in progress makes the button do nothing; otherwise the test starts
            // only once the ad flow reports back, whatever its continueAction flag.
            if (!presenter.isRunning) {
                AdHelper.getInstance().show(new ResultListener() {
                    @Override
                    public void onResult(boolean continueAction) {
                        refreshNetworkStatus();

                    }
                });


            }
        } else if (v.getId() == R.id.btn_speed_history) {
            // History opens after the ad callback in the same way, again without checking the
            // flag.
            AdHelper.getInstance().show(new ResultListener() {
                @Override
                public void onResult(boolean continueAction) {
                    getContext().startActivity(new Intent(getContext(), SpeedHistoryActivity.class));

                }
            });

        } else if (v.getId() == R.id.content_tv_suggest) {
            openDeviceList();
        } else if (v.getId() == R.id.lv_wifi_signal) {
            // The installed check decides between launching the app and sending the user to its
            // store listing; launchApp also falls back to the store if the launch fails.
            if (AppUtil.isAppInstalled(getContext(), "com.wifibooster.wifisignalbooster")) {
                launchApp("com.wifibooster.wifisignalbooster");
            } else {
                MarketLauncher.openMarket(getContext(), "com.wifibooster.wifisignalbooster");
            }
        } else if (v.getId() == R.id.lv_wifi_analyzer) {
            if (AppUtil.isAppInstalled(getContext(), "com.evretor.analyzer")) {
                launchApp("com.evretor.analyzer");
            } else {
                MarketLauncher.openMarket(getContext(), "com.evretor.analyzer");
            }
        }
    }

    private void refreshNetworkStatus() {
        // The network name is shown only on Wi-Fi; on any other connection the label is removed
        // from layout.
        if (NetworkUtil.isWifiConnected(getContext())) {
            wifiSsidView.setVisibility(VISIBLE);
            wifiSsidView.setText(NetworkUtil.getWifiName(getContext()));
        } else
            wifiSsidView.setVisibility(GONE);
        // getAdContainerLayout first makes both ad containers visible, then only the inner frame
        // is hidden here, so the card itself stays visible while the test runs.
        getAdContainerLayout().setVisibility(GONE);
        presenter.startSpeedTest();
    }

    /**
     * If the package has no launch intent, startActivity fails and its store page is opened instead.
     */
    public void launchApp(String packageName) {
        try {
            // Catching Exception also covers the case where the launch intent exists but no
            // activity can start it.
            Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(packageName);
            getContext().startActivity(intent);
        } catch (Exception e) {
            MarketLauncher.openMarket(getContext(), packageName);
        }
    }

    private void openDeviceList() {
        try {
            // Implicit intent by custom action with the default category; if no activity answers,
            // the error is only logged and the click has no other effect.
            Intent intent = new Intent();
            intent.setAction("com.wifibestusas.speedusas.wifibester.wifibestusa.device_list");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            getContext().startActivity(intent);
        } catch (Exception e) {
            LogUtil.logError(Log.getStackTraceString(e));
        }
    }

    public FrameLayout getAdContainerLayout() {
        try {
            // Every call makes both the card and the frame inside it visible as a side effect of
            // fetching the frame; if a lookup or visibility change throws, it logs and returns
            // null.
            CardView adContainer = findViewById(R.id.cv_ad_container);
            final FrameLayout adContainerLayout = findViewById(R.id.lv_ad_container);
            adContainer.setVisibility(VISIBLE);
            adContainerLayout.setVisibility(VISIBLE);

            return adContainerLayout;
        } catch (Exception e) {
            LogUtil.logError("MainContentlayout addAdEntity exception", e);
        }
        return null;
    }

    public View getView() {
        return this;
    }
}
