/*
 * Runs speed tests against a MainContentlayout view. A ping task and a throughput task start
 * together; progress updates the before-test labels and turns the gauge arrow, and both
 * completions write into one shared result map. attachView must come first, because it stores the
 * view reference and the original meter and arrow sizes that restoreLayout puts back before each
 * later run. Per-run state lives in locals captured by the listeners (record, resultMap,
 * pingValues) plus the runEnded and speedTestDone flags. The completion that sees the other
 * already done ends the run, opens the result screen and saves the record to HistoryStore.
 */
package com.melnovio.test.mvp.presenter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;

import com.melnovio.test.R;
import com.melnovio.test.base.activity.BaseSlidingActivity;
import com.melnovio.test.base.presenter.BasePresenter;
import com.melnovio.test.base.view.MvpView;
import com.melnovio.test.history.HistoryStore;
import com.melnovio.test.mvp.model.HistoryRecordItem;
import com.melnovio.test.mvp.model.SerializableHashMap;
import com.melnovio.test.mvp.view.MainContentlayout;
import com.melnovio.test.navigation.ActivityNavigator;
import com.melnovio.test.utils.ToastUtil;
import com.zennora.speedtest.SpeedTestEngine;
import com.zennora.speedtest.SpeedTestTask;
import com.zennora.speedtest.ping.PingListener;
import com.zennora.speedtest.ping.PingResult;
import com.zennora.speedtest.ping.PingTask;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeedTestPresenter extends BasePresenter {

    /**
     * True once endRun has acted for the current run; startSpeedTest clears it.
     */
    private boolean runEnded = false;
    /**
     * hasRun turns true on the first start and stays true, so every later start restores the
     * layout first; isRunning is true from start until endRun.
     */
    public boolean hasRun;
    public boolean isRunning;
    /**
     * True once the throughput task has delivered a non-null final result for this run; the ping
     * completion reads it to decide whether it finishes last.
     */
    private boolean speedTestDone;

    /**
     * Meter and arrow sizes as first laid out, read in attachView and written back by
     * restoreLayout.
     */
    private int meterWidth, meterHeight;
    private int arrowWidth, arrowHeight;

    /**
     * currentAngle holds the last target angle, not the live rotation, and is where the next
     * animation starts.
     */
    private float currentAngle, targetAngle;
    private Context context;

    @Override
    public void attachView(MvpView view) {
        super.attachView(view);
        if (view != null) {
            MainContentlayout mv = (MainContentlayout) view;
            context = mv.getContext();
            // 保存第一次的测速界面Layout
            meterWidth = mv.speedMeterLayout.getLayoutParams().width;
            meterHeight = mv.speedMeterLayout.getLayoutParams().height;
            arrowWidth = mv.speedMeterArrow.getLayoutParams().width;
            arrowHeight = mv.speedMeterArrow.getLayoutParams().height;
        }
    }

    /**
     * Uses the view from viewRef and the sizes saved by attachView. Each run gets a fresh record
     * stamped with the current time, and HistoryStore uses that stamp to skip duplicates.
     */
    public void startSpeedTest() {
        // 取得之前设置好的View
        final MainContentlayout mv = (MainContentlayout) viewRef.get();
        final HistoryRecordItem record = new HistoryRecordItem();
        record.setTestTimeStamp(System.currentTimeMillis());
        // 去除第一次显示结果的View
        if (hasRun) {
            restoreLayout(mv);
        }
        hasRun = true;
        isRunning = true;

        // 将开始测试的按钮隐藏,
        mv.speedTestButton.setVisibility(View.GONE);

        // 将测试结果放到此处
        final SerializableHashMap<String, String> resultMap = new SerializableHashMap<>();
        // Holds only nonzero delays, because onPingResult skips zeros before they reach the
        // average.
        final List<Float> pingValues = new ArrayList<>();

        // Reset so this run can be ended once, after this run's speed test.
        runEnded = false;
        speedTestDone = false;
        final PingTask pingTask = new PingTask();
        pingTask.setPingListener(new PingListener() {
            @Override
            public void onPingStart() {
                // do nothing
            }

            @Override
            public void onPingResult(PingResult result) {
                if (result.getDelay() == 0) {
                    return;
                }
                pingValues.add(result.getDelay());
            }

            @Override
            public void onPingFinished() {
                // Averages the kept delays: 20, 30 and 40 give 30. With none kept, 0/0 is NaN,
                // which fails sum > 0, so ping stays "0" and the record's delay is left unset.
                float sum = 0;
                for (int i = 0; i < pingValues.size(); i++) {
                    sum += pingValues.get(i);
                }
                sum /= pingValues.size();

                String ping = "0";
                if (sum > 0) {
                    // The cast truncates, so an average of 33.7 is stored and shown as 33.
                    record.setDelayTime((long)sum);
                    ping = "" + (long) sum;
                }
                final String pingText = ping;
                // Handed to the main thread, where the speed test's progress and end arrive, so
                // that the map and the flags are only touched there.
                ToastUtil.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        resultMap.put("ping", pingText);
                        // Whichever of ping and speed ends last shows the result, opens it and
                        // saves it; here the ping ends after the speed test.
                        if (speedTestDone) {
                            endRun(resultMap);
                            // The view's context must be an Activity for this cast and for opening
                            // the result.
                            ActivityNavigator.openResult((Activity) context, resultMap, record);
                            HistoryStore.getInstance().addRecord(record);
                            if (context instanceof BaseSlidingActivity) {
                                ((BaseSlidingActivity) context).refreshHistory();
                            }
                        }
                    }
                });
            }
        });

        SpeedTestTask speedTask = new SpeedTestTask();
        speedTask.setSpeedTestListener(new SpeedTestEngine.SpeedTestListener() {
            @Override
            public void onStart() {
                speedTestDone = false;
            }

            @Override
            public void onProgress(final SpeedTestEngine.SpeedResult speedResult) {
                // 实时结果更新
                Observable.just(speedResult)
                        .map(new Function<SpeedTestEngine.SpeedResult, Map<String,String>>() {
                            @Override
                            public Map<String,String> apply(@NonNull SpeedTestEngine.SpeedResult speedResult) throws Exception {
                                Map<String,String> resultMap = new HashMap<>();
                                long downSpeed = speedResult.downloadSpeed;
                                long upSpeed = speedResult.uploadSpeed;
                                // Units step by 1024: 500 bytes gives "500 " with B/s, 2048 gives
                                // "2 " with K/s, and from 1,048,576 up it shows M/s with two
                                // decimals. Each number ends in a space before the unit.
                                long kSize = downSpeed / 1024;
                                String down;
                                String downUnit;
                                if (kSize < 1) {
                                    down = downSpeed + " ";
                                    downUnit = "B/s";
                                } else {
                                    long mSize = kSize / 1024;
                                    if (mSize < 1) {
                                        down = kSize + " ";
                                        downUnit = "K/s";
                                    } else {
                                        // Two decimals from the K part: 1,572,864 bytes is "1.50".
                                        down = mSize
                                                + "."
                                                + String.format("%02d", kSize % 1024 * 100 / 1024)
                                                + " ";
                                        downUnit = "M/s";
                                    }
                                }
                                // The same scale is applied to the upload speed.
                                kSize = upSpeed / 1024;
                                String up;
                                String upUnit;
                                if (kSize < 1) {
                                    up = upSpeed + " ";
                                    upUnit = "B/s";
                                } else {
                                    long mSize = kSize / 1024;
                                    if (mSize < 1) {
                                        up = kSize + " ";
                                        upUnit = "K/s";
                                    } else {
                                        up = mSize
                                                + "."
                                                + String.format("%02d", kSize % 1024 * 100 / 1024)
                                                + " ";
                                        upUnit = "M/s";
                                    }
                                }
                                resultMap.put("down", down);
                                resultMap.put("downUnit", downUnit);
                                resultMap.put("up", up);
                                resultMap.put("upUnit", upUnit);
                                return resultMap;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Map<String,String>>() {
                            @Override
                            public void accept(@NonNull Map<String,String> speedMap) throws Exception {
                                mv.downSpeedBeforeView.setText(speedMap.get("down"));
                                mv.downSpeedBeforeUnitView.setText(speedMap.get("downUnit"));
                                mv.upSpeedBeforeView.setText(speedMap.get("up"));
                                mv.upSpeedBeforeUnitView.setText(speedMap.get("upUnit"));
                                // Copies the latest labels into the run's result map, so the
                                // result screen gets the most recent formatted speeds; onFinish
                                // adds only the raw download speed under "suggest".
                                resultMap.put("down", speedMap.get("down"));
                                resultMap.put("up", speedMap.get("up"));
                                resultMap.put("downUnit", speedMap.get("downUnit"));
                                resultMap.put("upUnit", speedMap.get("upUnit"));
                                // 在这里将速度传入以改变表盘
                                updateGauge(mv.speedMeterArrow, speedResult.downloadSpeed);
                            }
                        });
            }

            @Override
            public void onFinish(SpeedTestEngine.SpeedResult speedResult) {
                // A null final result ends the run without saving or opening a result.
                // speedTestDone stays false, so a later ping completion only stores the ping.
                if (speedResult == null) {
                    endRun(resultMap);
                    return;
                }
                // "suggest" holds the raw download byte count as a string, with no unit
                // formatting.
                resultMap.put("suggest", String.valueOf(speedResult.downloadSpeed));

                record.setDownloadValue(speedResult.downloadSpeed);
                record.setUploadValue(speedResult.uploadSpeed);

                // Set before the ping check, so that if the ping finishes afterwards its
                // main-thread runnable sees the speed test as done.
                speedTestDone = true;
                // With the ping already in, the speed test ends last and shows the result.
                if (resultMap.get("ping") != null) {
                    endRun(resultMap);
                    ActivityNavigator.openResult((Activity) context, resultMap, record);
                    HistoryStore.getInstance().addRecord(record);
                }
                // Runs whether or not the record was saved above.
                if (context instanceof BaseSlidingActivity) {
                    ((BaseSlidingActivity) context).refreshHistory();
                }

            }
        });
        // Both tasks start back to back and either may finish first, which is why both completion
        // paths check for the other.
        pingTask.start();
        speedTask.startTest();
    }

    /**
     * Hides the result views, shows the before-test views and writes back the meter and arrow
     * sizes saved in attachView. setLayoutParams is called again so the changed sizes take effect
     * in a new layout pass.
     */
    private void restoreLayout(MainContentlayout mv) {
        mv.afterTestLayout.setVisibility(View.GONE);
        mv.beforeTestLayout.setVisibility(View.VISIBLE);
        mv.suggestView.setVisibility(View.GONE);

        ViewGroup.LayoutParams meterParams = mv.speedMeterLayout.getLayoutParams();
        ViewGroup.LayoutParams arrowParams = mv.speedMeterArrow.getLayoutParams();
        meterParams.width = meterWidth;
        meterParams.height = meterHeight;
        arrowParams.width = arrowWidth;
        arrowParams.height = arrowHeight;

        mv.speedMeterLayout.setLayoutParams(meterParams);
        mv.speedMeterArrow.setLayoutParams(arrowParams);

        // 淡入动画
        fadeIn(mv.speedMeterLayout);
        fadeIn(mv.beforeTestLayout);
    }

    /**
     * Only re-shows the start button; opening the result and saving are left to the callers. The
     * button change is posted to the main thread and skipped if the view is gone, since viewRef is
     * weak.
     */
    private void endRun(SerializableHashMap<String,String> resultMap) {
        // Guards against ending it twice, since both the ping and the speed callback can call
        // this.
        if (runEnded) {
            return;
        }
        runEnded = true;
        isRunning = false;

        ToastUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                MainContentlayout mv = (MainContentlayout) viewRef.get();
                if (mv == null) {
                    return;
                }
                // 将开始测试按钮显示出来，因为测速结束了，可以重新测速了
                mv.speedTestButton.setVisibility(View.VISIBLE);
            }
        });

    }

    private void fadeIn(View view) {
        // Visibility is set before the animation starts, and each call loads a fresh animation
        // from btn_alpha_in.
        view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.btn_alpha_in);
        view.startAnimation(animation);
    }


    /**
     * Maps bytes per second onto -30 to 210 degrees in eight 30-degree segments, each covering a
     * wider speed range: below 64K, 64K-128K, 128K-256K, 256K-512K, 512K-1M, 1M-5M, 5M-10M and
     * 10M-100M, with 100M and up fixed at 210. For example, 98,304 bytes gives (98304 - 65536) *
     * 30 / 65536 = 15 degrees, and 0 bytes gives -30.
     */
    private void updateGauge(View dialView, long speedBytes) {
        // 分段映射：每个速度区间对应表盘 30 度
        if (speedBytes < 65536) {
            targetAngle = -(65536 - speedBytes) * 30.0F / 64.0F / 1024.0F;
        } else if (speedBytes < 65536 * 2) {
            targetAngle = (speedBytes - 65536) * 30.0F / 65536.0F;
        } else if (speedBytes < 65536 * 4) {
            targetAngle = (speedBytes - 65536 * 2) * 30 / ((float) 65536 * 2) + 30;
        } else if (speedBytes < 65536 * 8) {
            targetAngle = (speedBytes - 65536 * 4) * 30 / ((float) 65536 * 4) + 60;
        } else if (speedBytes < 65536 * 16) {
            targetAngle = (speedBytes - 65536 * 8) * 30 / ((float) 65536 * 8) + 90;
        } else if (speedBytes < 5242880) {
            targetAngle = (speedBytes - 1048576) * 30.0F / 4194304.0F + 120;
        } else if (speedBytes < 10485760) {
            targetAngle = (speedBytes - 5242880) * 30.0F / 5242880.0F + 150;
        } else if (speedBytes < 104857600) {
            targetAngle = (speedBytes - 10485760) * 30.0F / 94371840.0F + 180;
        }
        else {
            targetAngle = 210;
        }
        // Rotates over 300 ms with a bounce from the previous target to the new one; storing the
        // target afterwards makes it the start of the next update.
        animateRotation(dialView, currentAngle, targetAngle);
        currentAngle = targetAngle;
    }

    private void animateRotation(View v, float fromAngle, float toAngle) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(v, "rotation", fromAngle, toAngle);
        rotation.setDuration(300);
        rotation.setInterpolator(new BounceInterpolator());
        rotation.start();
    }
}
