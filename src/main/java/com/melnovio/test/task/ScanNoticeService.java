package com.melnovio.test.task;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.melnovio.test.R;

/**
 * Posts the daily reminder to test the speed, then stops.
 */
public class ScanNoticeService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new SpeedNotifier().showNotification(this, R.string.speed_reminder);
        // Stopping with this startId stops only if no later start arrived. NOT_STICKY keeps the
        // system from restarting the service after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
