package com.zennora.analyzer.booster.common.util;

import android.content.Context;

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
 * of the app.
 */
public final class DeviceCache {

    private static final String FILE = "hosts";

    private DeviceCache() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized List<HostInfo> load(Context context) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(context.getFilesDir(), FILE)))) {
            return (List<HostInfo>) in.readObject();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /** Saves hosts with the saved hosts of other MACs kept after them. */
    public static synchronized void save(Context context, List<HostInfo> hosts) {
        ArrayList<HostInfo> all = new ArrayList<>();
        if (hosts != null) {
            all.addAll(hosts);
        }
        all.addAll(checkNewDevices(context, load(context), hosts));
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), FILE)))) {
            out.writeObject(all);
        } catch (Exception e) {
            ErrorLogger.log("hosts not saved: " + e);
        }
    }

    /** The hosts of found whose MAC no host of old has. */
    public static List<HostInfo> checkNewDevices(Context context, List<HostInfo> found, List<HostInfo> old) {
        List<String> known = new ArrayList<>();
        if (old != null) {
            for (HostInfo host : old) {
                known.add(host.hardwareAddress);
            }
        }
        List<HostInfo> fresh = new ArrayList<>();
        if (found != null) {
            for (HostInfo host : found) {
                if (!known.contains(host.hardwareAddress)) {
                    fresh.add(host);
                }
            }
        }
        return fresh;
    }
}
