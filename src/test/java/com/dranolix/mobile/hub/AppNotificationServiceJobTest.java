/*
 * Checks that a change made at the server while the app runs reaches home's notification badge.
 * After signing in, the badge is hidden. The test files a ticket through the app's own services
 * and has the StandInServer put it on hold. It then visits the notification center and returns
 * home, where the badge must read 1. The Dialogs shadow answers any blocking dialog along the way.
 */
package com.dranolix.mobile.hub;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.MainServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class AppNotificationServiceJobTest {

    @Test
    public void aTicketPutOnHoldReachesTheHomeBadgeWhenTheServiceStartsAgain() throws Exception {
        MainActivity activity = AppHost.signIn("alerts@example.com", "password1");
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
        // The first poll finds nothing unread.
        AppHost.waitFor(() -> activity.findViewById(R.id.notify_badge).getVisibility() == View.GONE);

        // The ticket is filed with the signed-in user's profile and first tool, through the same
        // services the screens use, so it belongs to this account.
        MainServices services = MainContext.getInstance().getMainServices();
        UserProfileBean profile = services.getUserProfileService().getUserProfile(services.getUserService().getCurrentUser());
        Tool tool = services.getProfileToolService().getTools().get(0);
        String ticketId = services.getTicketService().submitNewToolTicket(profile, tool, "The cutter stops").getTicket().getId();
        // The status changes on the server side only, so the badge can reach 1 only if the app
        // asks the server again.
        AppHost.server().setTicketStatus(ticketId, "on hold");

        activity.findViewById(R.id.notify_icon).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_notify_center);
        AppHost.waitFor(() -> activity.findViewById(R.id.myNotifyList) != null);
        // The count is waited for after coming back up from the notification center to home.
        AppHost.upButton(activity).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
        AppHost.waitFor(() -> activity.findViewById(R.id.notify_badge) != null
                && "1".equals(((TextView) activity.findViewById(R.id.notify_badge)).getText().toString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notify_badge).getVisibility());
    }
}
