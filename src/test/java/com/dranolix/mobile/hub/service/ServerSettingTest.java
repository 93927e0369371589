/*
 * Calls the app's services directly, with no screens. After AppHost.launch, MainContext's
 * MainServices sign up a profile, the server confirms the account, and sign-in is refused with a
 * wrong password and accepted with the right one. The profile name is then read back, and a tool
 * is linked and found among the user's tools. Each step depends on the one before it, so they run
 * in one test and in this order.
 */
package com.dranolix.mobile.hub.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.profile.WhoAmI;
import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.user.UserResponseType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** With the setting on, the app's own services reach the stand-in and read its answers. */
@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {

    @Test
    public void signUpSignInProfileAndToolLinkReachTheStandIn() throws Exception {
        AppHost.launch(null);
        StandInServer server = AppHost.server();
        MainServices services = MainContext.getInstance().getMainServices();

        UserProfileBean profile = new UserProfileBean(new UserBean("setting@example.com", "password9", false));
        profile.setName("Ada");
        profile.setLanguage("en");
        profile.setWhoAmI(WhoAmI.KEY_SPECIALIST);
        assertEquals(UserResponseType.OK, services.getUserService().signup(profile).getResponseType());
        // The account is confirmed on the server before any sign-in. A true result shows the
        // signup reached it.
        assertTrue(server.confirmAccount("setting@example.com"));

        assertEquals(UserResponseType.AUTH_PASSWORD_WRONG, services.getUserService()
                .signin(new UserBean("setting@example.com", "wrong-one", false), false).getResponseType());
        assertEquals(UserResponseType.OK, services.getUserService()
                .signin(new UserBean("setting@example.com", "password9", false), false).getResponseType());
        // Read after the successful sign-in, so this is the user whose profile is fetched next.
        UserBean user = services.getUserService().getCurrentUser();
        assertEquals("Ada", services.getUserProfileService().getUserProfile(user).getName());

        Tool tool = new Tool("994_gymkana");
        tool.setSerial("GYM0000002");
        // The tool is linked under the signed-in user, and getTools then finds it by its serial.
        assertEquals(UserResponseType.OK, services.getProfileToolService().linkTool(tool).getResponseType());
        assertTrue(services.getProfileToolService().getTools().stream()
                .anyMatch(linked -> "GYM0000002".equals(linked.getSerial())));
    }
}
