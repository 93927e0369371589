/*
 * Declares the log reporting operations for the user and tools registration flows. Each flow has a
 * start, finish and cancel step, alongside an enabled check, init with a clean option and reset.
 */
package com.dranolix.mobile.hub.service.logreport;

import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.asset.AssetEnum;
import com.dranolix.mobile.hub.service.Service;
import com.dranolix.mobile.hub.service.user.UserResponse;

import java.util.List;

public interface LogReportService extends Service {

    boolean isEnable();

    void startUserRegistration();

    void finishUserRegistration(UserProfileBean userProfileBean);

    void cancelUserRegistration(UserProfileBean userProfileBean, AssetEnum asset);

    void startToolsRegistration(UserProfileBean userProfileBean);

    void finishToolsRegistration(UserResponse userResponse, List<ToolModelView> toolList);

    /**
     * Both cancel calls carry an AssetEnum alongside the profile or tool list they report on.
     */
    void cancelToolsRegistration(List<ToolModelView> toolList, AssetEnum asset);

    @Override
    void init(boolean clean);

    void reset();


}
