package com.zennora.analyzer.booster.common.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;
import com.zennora.analyzer.booster.mvp.activity.MainActivity;
import com.zennora.analyzer.booster.mvp.activity.SettingActivity;
import com.zennora.netdiscovery.data.HostInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The saved host list: every host the scans have found, the latest entry for each MAC, in a file
 * of the app; and the notice of new devices, which opens the device list.
 */
public final class DeviceCache {

    /**
     * A file name inside the app's files directory; load and save both read and write this one
     * file.
     */
    private static final String FILE = "hosts";
    private static final String CHANNEL = "new_devices";
    private static final int NOTICE_ID = 1;

    private DeviceCache() {
    }

    /**
     * The file only ever holds the ArrayList<HostInfo> that save writes, so the cast matches it.
     */
    @SuppressWarnings("unchecked")
    public static synchronized List<HostInfo> load(Context context) {
        // A missing file (nothing saved yet), an unreadable one or a failed read all give an empty
        // list rather than an error.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(context.getFilesDir(), FILE)))) {
            return (List<HostInfo>) in.readObject();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /** Saves hosts with the saved hosts of other MACs kept after them. */
    public static synchronized void save(Context context, List<HostInfo> hosts) {
        // New hosts come first, then the saved hosts whose MAC none of them has. Example: saved
        // [A, B], hosts [B', C] gives [B', C, A], so B keeps only its latest entry.
        ArrayList<HostInfo> all = new ArrayList<>(hosts);
        all.addAll(notIn(load(context), hosts));
        // The whole file is rewritten each time.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), FILE)))) {
            out.writeObject(all);
        } catch (Exception e) {
            // A failed write is only logged; the caller is not told.
            ErrorLogger.log("hosts not saved: " + e);
        }
    }

    /**
     * The hosts of found whose MAC no host of old has; when there are some and the settings'
     * notification switch is on, one notice of how many, whose tap opens the device list.
     */
    public static List<HostInfo> checkNewDevices(Context context, List<HostInfo> found, List<HostInfo> old) {
        List<HostInfo> fresh = notIn(found, old);
        // The notification switch defaults to on until the user turns it off in the settings.
        if (!fresh.isEmpty() && PreferenceManager.getInstance().getBoolean("default", SettingActivity.KEY_NOTIFICATION, true)) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // From Android O a notice needs a channel; creating the channel again with the same
            // values does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                        context.getString(R.string.lock_new_devices_channel), NotificationManager.IMPORTANCE_DEFAULT));
            }
            Intent open = new Intent(context, MainActivity.class).putExtra("device_list", true);
            // A fixed id means a later notice replaces the earlier one instead of adding a second.
            manager.notify(NOTICE_ID, new NotificationCompat.Builder(context, CHANNEL)
                    .setSmallIcon(R.drawable.icon)
                    .setContentTitle(context.getResources().getQuantityString(R.plurals.lock_new_devices, fresh.size(), fresh.size()))
                    .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT))
                    .setAutoCancel(true)
                    .build());
        }
        return fresh;
    }

    /** The hosts of found whose MAC no host of old has. */
    private static List<HostInfo> notIn(List<HostInfo> found, List<HostInfo> old) {
        // Matching is by String.equals on the MAC, so case counts. A host without a MAC counts as
        // known when any old host also lacks one.
        List<String> known = new ArrayList<>();
        for (HostInfo host : old) {
            known.add(host.hardwareAddress);
        }
        List<HostInfo> fresh = new ArrayList<>();
        for (HostInfo host : found) {
            if (!known.contains(host.hardwareAddress)) {
                fresh.add(host);
            }
        }
        return fresh;
    }
}
