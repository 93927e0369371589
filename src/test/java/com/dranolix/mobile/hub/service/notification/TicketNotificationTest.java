/*
 * Signs in, submits a tool ticket through the app's services, then changes the ticket's status on
 * the test server and reads the notification list back after each change. It checks four things in
 * order. A newly submitted ticket has no notification. Putting it on hold gives an unread one.
 * Marking it read and saving it survives a reload. Setting the status again later makes it unread
 * once more. The ticket helper reloads from the server on every call, so each assertion sees the
 * server's current state rather than a copy held by the test.
 */
package com.dranolix.mobile.hub.service.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.notification.NotificationBean;
import com.dranolix.mobile.hub.notification.NotificationUserState;
import com.dranolix.mobile.hub.service.MainServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * AppHost.Dialogs is installed as a Robolectric shadow. instrumentedPackages makes Robolectric
 * also instrument the classes under the context package, so shadows can reach them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class TicketNotificationTest {

    @Test
    public void onlyAnOnHoldTicketNotifiesAndAChangeOnTheServerMakesItUnreadAgain() throws Exception {
        MainActivity activity = AppHost.signIn("alerts@example.com", "password1");
        // The services are read only after navigation has landed on R.id.nav_home, once sign-in
        // has finished.
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
        MainServices services = MainContext.getInstance().getMainServices();
        // The account must own at least one tool, or get(0) throws IndexOutOfBoundsException
        // before any ticket is made.
        Tool tool = services.getProfileToolService().getTools().get(0);
        // The ticket is filed for the current user's profile, and only its id is kept, since the
        // notification is later matched by ticket id.
        String id = services.getTicketService().submitNewToolTicket(services.getUserProfileService()
                .getUserProfile(services.getUserService().getCurrentUser()), tool, "The display flickers").getTicket().getId();
        NotificationService notifications = services.getNotificationService();
        assertNull(ticket(notifications, id));

        // The status change happens on the server only; the next ticket() call is what pulls it
        // into the notification list.
        AppHost.server().setTicketStatus(id, "on hold");
        NotificationBean onHold = ticket(notifications, id);
        assertEquals(NotificationUserState.NOT_READED, onHold.getState());
        // The state is changed on the bean and then saved through the service; the assertion after
        // that reads a freshly reloaded bean, so it shows that the read state outlived the reload.
        onHold.setState(NotificationUserState.READED);
        notifications.saveNotification(onHold);
        assertEquals(NotificationUserState.READED, ticket(notifications, id).getState());

        // The server's times are in seconds.
        Thread.sleep(1100);
        // The status is set to the same value as before. The test expects that alone, in a later
        // second, to count as a change that turns the notification unread again.
        AppHost.server().setTicketStatus(id, "on hold");
        NotificationBean changed = ticket(notifications, id);
        assertEquals(NotificationUserState.NOT_READED, changed.getState());

        // Read and closed, so it leaves nothing unread for the account's other tests.
        changed.setState(NotificationUserState.READED);
        notifications.saveNotification(changed);
        AppHost.server().setTicketStatus(id, "closed");
    }

    /** The ticket's notification after reloading the tickets from the server, or null. */
    private static NotificationBean ticket(NotificationService notifications, String id) {
        // The first bean whose ticket id matches is returned. Calling equals on id, not on the
        // bean's value, means beans with no ticket id simply fail the match.
        for (NotificationBean bean : notifications.getNotification(false, false, true)) {
            if (id.equals(bean.getTicketId())) {
                return bean;
            }
        }
        return null;
    }
}
