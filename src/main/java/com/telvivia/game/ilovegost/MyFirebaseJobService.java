/*
 * Job target scheduled by the messaging service for data pushes; starting only logs, and both
 * callbacks return false, so the job ends at once and isn't retried.
 */
package com.telvivia.game.ilovegost;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class MyFirebaseJobService extends JobService {
    private static final String TAG = MyFirebaseJobService.class.getSimpleName();

    /**
     * Returning false tells the dispatcher the work is already finished, so no jobFinished call is
     * expected.
     */
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.d(TAG, "Performing long running task in scheduled job");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
