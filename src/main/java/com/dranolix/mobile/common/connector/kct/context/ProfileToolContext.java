/*
 * Manages the tools tied to a user profile. It finds tools and model views by id, code, object or
 * filter, checks registration, and links, unlinks or updates tools, with each change returning a
 * KctResponse. It is wired to a ToolContext and a UserProfileContext through its setters. Lookups
 * by id or Tool declare KctException, while lookups by code or filter declare none.
 */
package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.tool.OtherTool;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolFilter;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.util.List;

public interface ProfileToolContext extends KctContext {

    /**
     * Other products can be requested with either a user bean or a full profile bean.
     */
    List<OtherTool> getOtherProducts(UserBean user) throws KctException;

    List<OtherTool> getOtherProducts(UserProfileBean userProfileBean) throws KctException;

    Tool getTool(Long toolId) throws KctException;

    Tool getTool(Tool tool) throws KctException;

    Tool getTool(String toolCode);

    List<Tool> getTools(ToolFilter toolFilter);

    ToolModelView getToolModelView(Long toolId) throws KctException;

    ToolModelView getToolModelView(String toolCode);

    List<ToolModelView> getToolModelsView(final ToolFilter toolFilter);

    boolean isRegistered(Tool tool);

    boolean isRegistered(ToolModelView toolModelView);

    boolean isRegistered(String code);

    KctResponse linkTool(Tool tool) throws KctException;

    /**
     * The linkToMe flag is an extra option beside the plain Tool overload; updateTool offers it as
     * well.
     */
    KctResponse linkTool(Tool tool, boolean linkToMe) throws KctException;

    KctResponse linkTool(ToolModelView toolModelView) throws KctException;

    void setToolContext(ToolContext toolContext);

    void setUserProfileContext(UserProfileContext userProfileContext);

    KctResponse unlinkTool(Tool tool) throws KctException;

    KctResponse unlinkTool(ToolModelView toolModelView) throws KctException;

    KctResponse updateTool(Tool tool) throws KctException;

    KctResponse updateTool(Tool tool, boolean linkToMe) throws KctException;

    KctResponse updateTool(ToolModelView toolModelView) throws KctException;

    KctResponse updateTool(ToolModelView toolModelView, boolean linkToMe) throws KctException;
}
