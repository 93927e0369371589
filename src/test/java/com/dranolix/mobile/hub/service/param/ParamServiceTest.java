/*
 * Launches the app, edits two parameters in place on the service's own objects, saves them and
 * reloads from storage to see which changes were kept. The theme change survives the reload.
 * Enabling the advanced log is neither stored nor started, which the test reads from the lines
 * MainActivity logs.
 */
package com.dranolix.mobile.hub.service.param;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.params.KHubParamKey;
import com.dranolix.mobile.hub.params.Param;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParamServiceTest {

    @Test
    public void withoutStoragePermissionTheAdvancedLogIsNeitherSavedNorStartedButOtherChangesAre() throws Exception {
        // The log list is taken before launch, so it can collect what is logged from start-up on.
        List<String> logged = AppHost.logOf(MainActivity.class);
        AppHost.launch(null);
        ParamService params = MainContext.getInstance().getMainServices().getParamService();
        // The settings screen edits the service's own parameter objects.
        List<Param> edited = params.getParameters();
        params.getParameterBoolean(KHubParamKey.settingsEnableAdvancedlog).setValue(true);
        params.getParameterString(KHubParamKey.temaType).setValue("dark");

        assertEquals(ParamReturnType.SAVE_OK, params.saveParametersChanged(edited));
        // The reload replaces the edited in-memory values, so the next assertions see only what
        // was actually stored.
        params.loadParameters();
        assertEquals("dark", params.getParameterString(KHubParamKey.temaType).getValue());
        // The value was set to true above, so false here means that change was dropped on save.
        assertFalse(params.getParameterBoolean(KHubParamKey.settingsEnableAdvancedlog).getValue());
        assertFalse(logged.contains("Advanced log started"));
    }
}
