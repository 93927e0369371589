package com.dranolix.mobile.hub.service.profiletool;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.OtherTool;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolFilter;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.service.Service;
import com.dranolix.mobile.hub.service.user.UserResponse;

import java.util.List;

/**
 * Service over the user's tools and their views. A console view and the relay view it is linked to
 * through its tool id are meant to be shown together.
 */
public interface ProfileToolService extends Service {

    /**
     * get current Profile Tool
     *
     * @return
     */
    public ToolModelView getCurrentProfileTool();

    /**
     * set current Profile Tool
     */
    public void setCurrentProfileTool(ToolModelView toolModelView);


	/**
	 * @return the ToolModelsView
	 */
	public List<ToolModelView> getToolModelsView();

	/**
	 * @return the ToolModelsView
	 */
	public List<ToolModelView> getToolModelsView(ToolFilter filter);

	/**
	 * @return the ToolModelsView
	 */
	public ToolModelView getToolModelsView(Long id) throws KctException;

    /**
     * @param toolModelViewId
     * @return
     */
    ToolModelView getToolModelView(String toolModelViewId);

    /**
	 * 
	 * @param tool
	 * @return
	 * @throws KctException
	 */
	public UserResponse linkTool(Tool tool) throws KctException;

    /**
     *
     * @param toolModelView
     * @return
     * @throws KctException
     */
    public UserResponse linkTool(ToolModelView toolModelView) throws KctException;


	/**
	 * 
	 * @param tool
	 * @return
	 * @throws KctException
	 */
	public UserResponse updateTool(Tool tool) throws KctException;

    /**
     *
     * @param toolModelView
     * @return
     * @throws KctException
     */
    public UserResponse updateTool(ToolModelView toolModelView) throws KctException;

	/**
	 * 
	 * @param tool
	 * @return
	 * @throws KctException
	 */
	public UserResponse unlinkTool(Tool tool) throws KctException;

    /**
     *
     * @param toolModelView
     * @return
     * @throws KctException
     */
    public UserResponse unlinkTool(ToolModelView toolModelView) throws KctException;


	/**
	 * @return the Tools
	 */
	public List<Tool> getTools();

	/**
	 * @return the Tools
	 */
	public List<Tool> getTools(ToolFilter filter);
	
	
	/**
	 * Looks a tool up by its id string. Callers must handle null, which the mock implementation
	 * always returns.
	 */
	public Tool getTool(String id) throws KctException;
	
	/**
	 * verifica se un tool è registrato 
     *
	 * @param tool
	 * @return
	 */
	public boolean isRegistered(Tool tool);

    /**
     * verifica se un tool e' registrato
     *
     * @param toolModelView
     * @return
     */
    public boolean isRegistered(ToolModelView toolModelView) throws KctException;
	
	/**
	 * 
	 * @param userProfileBean
	 * @return
	 * @throws KctException
	 */
	public List<OtherTool> getOtherProducts(UserProfileBean userProfileBean) throws KctException;

	/**
	 * 
	 * @param userBean
	 * @return
	 * @throws KctException
	 */
	public List<OtherTool> getOtherProducts(UserBean userBean) throws KctException;

	/**
	 * 
	 * @param tools
	 * @return
	 */
	public String getActivationPin(List<Tool> tools) throws KctException;

	/**
	 * 
	 * @return
	 */
	public List<String> getToolsSerialNumber();

	/**
	 * Drops cached tool data. The base implementation also discards its grouped view, so the next
	 * grouped read rebuilds it from current data.
	 */
	public void invalidateCache();

    /**
     * a partire da un toolModelView di tipo console
     * nelle info associate restituisce la loro vista
     *
     * @param associatedToolView
     * @return
     */
    public ToolModelView getAssociatedToolModelView(ToolModelView associatedToolView);

    /**
     * Restituisce una lista di toolModelView formattata in modo tale che ogni toolModelView di tipo console e' seguito
     * dalla loro vista di tipo rele' a cui sono associati.
     *
     * @param associatedToolView
     * @return
     */
    public List<ToolModelView> getToolModelsView(ToolModelView associatedToolView);


    /**
     * Restituisce una lista di toolModelView formattata in modo tale che ogni toolModelView di tipo console e' seguito
     * dalla loro vista in caso di errori
     * NOTIFICATION_NOT_FIND_ASSOCIATED_TOOL
     *
     * @return
     */
    public List<ToolModelView> getToolModelsGroupView();

}
