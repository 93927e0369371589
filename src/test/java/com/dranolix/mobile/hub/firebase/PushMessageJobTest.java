/*
 * Checks that the push service schedules work only for messages that carry data. A new token and
 * an empty message come first, then one data message. Exactly one job tagged with FirebaseWorker's
 * class name must then end in SUCCEEDED.
 */
package com.dranolix.mobile.hub.firebase;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushMessageJobTest {

    @Test
    public void aDataMessageRunsTheWorkerOnce() throws Exception {
        MainActivity activity = AppHost.launch(null).get();
        FirebaseMessagingDefaultService service = Robolectric.setupService(FirebaseMessagingDefaultService.class);
        service.onNewToken("token-1");
        // Only a message with data schedules the work.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").build());
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("tool", "GYM0000001").build());

        WorkManager workManager = WorkManager.getInstance(activity);
        AppHost.waitFor(() -> {
            try {
                // get() blocks on the future, and any exception fails the test at once instead of
                // being waited out.
                List<WorkInfo> infos = workManager.getWorkInfosByTag(FirebaseWorker.class.getName()).get();
                return infos.size() == 1 && infos.get(0).getState() == WorkInfo.State.SUCCEEDED;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
