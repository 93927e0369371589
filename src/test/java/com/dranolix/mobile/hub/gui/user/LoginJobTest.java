package com.dranolix.mobile.hub.gui.user;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Test
    public void goodCredentialsReachHome() throws Exception {
        MainActivity activity = AppHost.signIn("demo@example.com", "password1");
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
    }
}
