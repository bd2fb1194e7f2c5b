/*
 * Schedules daily background jobs that run ScanJobSchedulerService, one per job id, on Lollipop
 * and later. getInstance lazily creates a single shared helper. scheduleJob skips any id that is
 * already pending, so repeated calls do not replace an existing schedule. Below Lollipop nothing
 * is scheduled.
 */
package com.melnovio.test.task;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;

import java.util.List;

public class ScanJobHelper {

    private static ScanJobHelper instance = null;

    private ScanJobHelper() {
    }

    public static ScanJobHelper getInstance() {
        if (instance == null) {
            instance = new ScanJobHelper();
        }
        return instance;
    }

    public void scheduleJob(Context context, int jobID) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            ComponentName componentName = new ComponentName(context.getPackageName(), ScanJobSchedulerService.class.getName());
            JobInfo.Builder builder = new JobInfo.Builder(jobID, componentName);
            // Returning early keeps the existing job, so its period and constraints are not reset
            // by calling again with the same id.
            List<JobInfo> allPendingJobs = scheduler.getAllPendingJobs();
            for (JobInfo info : allPendingJobs) {
                if (info.getId() == jobID) {
                    return;
                }
            }
            // once a day
            builder.setPeriodic(DateUtils.DAY_IN_MILLIS);
            // On top of the daily period, the job runs only while on an unmetered network.
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
            scheduler.schedule(builder.build());
        }
    }
}
