package com.melnovio.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import com.melnovio.test.billing.PurchaseHelper;
import com.melnovio.test.mvp.activity.SpeedMainActivity;
import com.melnovio.test.task.ScanJobHelper;
import com.melnovio.test.task.ScanJobSchedulerService;
import com.melnovio.test.task.ScanNoticeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The daily reminder's job chain and the upgrade purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderAndPurchaseTest {

    private static JobParameters job(int id) {
        // Only the job id is set. Every other argument is null, zero or false.
        return new JobParameters(null, null, id, null, null, null, 0, false, false, false, null, null, null);
    }

    @Test
    public void jobChainPostsTheReminderThatOpensTheSpeedTest() {
        Application app = SpeedRig.app();
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        ScanJobHelper.getInstance().scheduleJob(app, 1);
        assertNotNull(scheduler.getPendingJob(1));

        ScanJobSchedulerService jobs = Robolectric.buildService(ScanJobSchedulerService.class).create().get();
        jobs.onStartJob(job(1));
        // Running job 1 schedules job 4.
        assertNotNull(scheduler.getPendingJob(4));
        jobs.onStartJob(job(4));
        // Running job 4 starts ScanNoticeService instead of posting the reminder itself.
        Intent notice = shadowOf(app).getNextStartedService();
        assertEquals(ScanNoticeService.class.getName(), notice.getComponent().getClassName());

        Robolectric.buildService(ScanNoticeService.class, notice).create().startCommand(0, 1);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The reminder is posted with id 0. Its channel must already be registered, and its
        // content intent opens SpeedMainActivity.
        Notification reminder = shadowOf(manager).getNotification(0);
        assertNotNull(manager.getNotificationChannel(reminder.getChannelId()));
        assertEquals(SpeedMainActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void upgradePurchaseAnswersUnpaid() {
        Application app = SpeedRig.app();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PurchaseHelper.purchase(activity, "no_ads");
        // The failure is delivered through the main looper, so idle before reading the toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
    }
}
