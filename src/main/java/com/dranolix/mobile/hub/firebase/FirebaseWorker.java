/*
 * WorkManager worker whose only work is logging one debug line, and it reports success every time.
 */
package com.dranolix.mobile.hub.firebase;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dranolix.mobile.hub.log.KLog;

public class FirebaseWorker extends Worker {
    private static final String TAG = "FirebaseWorker";

    public FirebaseWorker(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    @NonNull
    public Result doWork() {
        KLog.d(TAG, "Performing long running task in scheduled job");
        // Returning success marks the work as finished, so WorkManager does not retry it.
        return Result.success();
    }
}
