/*
 * Job entry point that acts on the id it was scheduled with: ids 1, 2 and 6 schedule follow-up
 * jobs 4, 3 and 5 through ScanJobHelper, while 3, 4 and 5 start ScanNoticeService. Any other id
 * does nothing.
 */
package com.melnovio.test.task;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ScanJobSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        switch (params.getJobId()) {
            case 1:
                ScanJobHelper.getInstance().scheduleJob(this, 4);
                break;
            case 2:
                ScanJobHelper.getInstance().scheduleJob(this, 3);
                break;
            case 3:
            case 4:
            case 5:
                startService(new Intent(this, ScanNoticeService.class));
                break;
            case 6:
                ScanJobHelper.getInstance().scheduleJob(this, 5);
                break;
        }
        // All work is handed off before returning, so false tells the scheduler the job has
        // already finished.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the scheduler not to reschedule a job that was stopped early.
        return false;
    }
}
