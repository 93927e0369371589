/*
 * Contract for the tool registration wizard: setQCode takes each scanned code and reports a
 * ToolRegistrationReturn, further methods report how many codes were read and whether compatible
 * models remain, and sendRegistration submits the collected tools for a user profile and returns a
 * UserResponse.
 */
package com.dranolix.mobile.hub.tool.wizard;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.common.RegistrationWizard;
import com.dranolix.mobile.hub.qcode.KlQCodeParserException;
import com.dranolix.mobile.hub.service.user.UserResponse;

import java.util.List;

public interface ToolRegistrationWizard extends RegistrationWizard, ToolWizard 
{

	public int count();
	public void finish();
	/**
	 * Unlike the edit wizard's version, this may throw KctException.
	 */
	public List<ToolModelView> getToolViews() throws KctException;
	public List<Tool> getTools();
	public UserProfileBean getUserProfile();	
	public boolean hasCompatibleModelToAssociate();
	public boolean hasOtherQcode();
	public int howManyQCode();
	public void init();	
	boolean isQCodeGeneric(String serialNumber);
	boolean isQCodeValid(String qCode);
	boolean isRegistered();
	public void removeLastToolAdded();
	public void reset();	
	UserResponse sendRegistration(UserProfileBean userProfileBean);
	/**
	 * Besides its return value, a parse failure may surface here as KlQCodeParserException.
	 */
	public ToolRegistrationReturn setQCode(String qCode) throws KlQCodeParserException;
	public void setUserProfile(UserProfileBean userProfile);	
}
