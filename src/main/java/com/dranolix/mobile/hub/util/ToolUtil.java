/*
 * Builds the label/value rows for a tool's detail screen, and picks a display name and image from
 * a list of tool views. The public getToolDetails chooses a layout: with no device view it hands
 * off to the private console-only overload, otherwise it builds model, console, device, version,
 * location, distributor, last-update and PIN rows itself. Both paths pass their result through
 * reorder, which uses find to move UPDATES and HW_WARRANTY rows. Each call first rewrites the
 * static location field and then reads it, so that field always holds the text for the most recent
 * tool. Version rows embed an HTML fragment with text translated through TranslationUtil.
 */
package com.dranolix.mobile.hub.util;

import android.content.res.Resources;

import com.dranolix.mobile.common.connector.kct.accessory.Accessory;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.myproducts.ToolDataDetail;
import com.dranolix.mobile.hub.gui.myproducts.ToolDetailEnum;
import com.dranolix.mobile.hub.user.UserState;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class ToolUtil {
	
	/**
	 * Short date with medium time in the default locale; only the device branch uses it, for its
	 * last-update row.
	 */
	public static  DateFormat dateTimeFormat  = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);
	/**
	 * Written by both getToolDetails paths before being read, so between calls it keeps the
	 * location of the last tool shown.
	 */
	public static String location = "";

	/**
	 * A null or empty label falls back to the serial, so a tool with no label is shown by its
	 * serial.
	 */
	public static String getLabelName(ToolModelView toolModelView){	
		return (toolModelView.getTool().getLabel() != null 
                    && !toolModelView.getTool().getLabel().isEmpty()
                    ? toolModelView.getTool().getLabel() : toolModelView.getSerial());
	}
	
	/**
	 * With two or more views the second one gives the name, otherwise the first; an empty list
	 * makes get(0) throw IndexOutOfBoundsException.
	 */
	public static String getDetailName(List<ToolModelView> listToolModelView){
		ToolModelView toolModelView = listToolModelView.size() > 1 ? listToolModelView.get(1) : listToolModelView.get(0);
		return toolModelView.getName();
	}

	/**
	 * For two or more views the second view's image name is tried with "_complete" appended (name
	 * "x" looks up "x_complete"); a result of 0 counts as not found and falls back to that same
	 * view's plain name. A single view uses its plain name.
	 */
	public static int getImageToShow(List<ToolModelView> listToolModelView){
		ToolModelView toolModelView;
    	if(listToolModelView.size() > 1){
    		int imgToReturn = ImageUtil.getDrawableFromString(listToolModelView.get(1).getImageFileName() + "_complete");
    		if(imgToReturn == 0){
    			toolModelView = listToolModelView.get(1);
    		}else{
    			return imgToReturn;
    		}
		}else{
			toolModelView = listToolModelView.get(0);
		}
		return ImageUtil.getDrawableFromString(toolModelView.getImageFileName());
	}
	

	/**
	 * Only consoles qualify; either a newer firmware or a newer database version is enough.
	 */
	public static boolean isUpdatableTools(ToolModelView toolMV){
		return toolMV.getTool().isConsole() 
				&& (toolMV.isHasNewFwVersion() || toolMV.isHasNewDbVersion());
	}
	
	/**
	 * Same console gate, with either an age or a usage inspection pending.
	 */
	public static boolean isInspectionableTools(ToolModelView toolMV){
		return toolMV.getTool().isConsole() 
				&& (toolMV.isHasAgeInspection() || toolMV.isHasUsageInspection());
	}
	
	/**
	 * "-" is the display value for any null or empty field.
	 */
	public static String getRefactorizedString(String toolParam){
		return toolParam == null || toolParam.isEmpty() ? "-" : toolParam;
	}
	
	/**
	 * A null toolMVDevice selects the console-only layout. The caller's option rows land between
	 * last update and PIN in the device layout, but after PIN and before accessories in the
	 * console layout.
	 */
	public static List<ToolDataDetail> getToolDetails(ToolModelView toolMV,
                                                      ToolModelView toolMVDevice,
                                                      List<ToolDataDetail> listToolDetailOption) {
		
		List<ToolDataDetail> listToolDetail = new ArrayList<ToolDataDetail>();	
		
		if(toolMVDevice == null){
			return reorder(getToolDetails(toolMV, listToolDetailOption));
		}else{
			Resources contextResurces = MainContext.getInstance().getResources();
			
			// Location is the state description, then ", city", ", zip" and ", address", each
			// appended only when non-null; a null state is passed as "". With description D, city
			// C, zip null and address A the result is "D, C, A". An empty city still adds ", ".
			location = UserState.getDescriptionByCode(toolMV.getTool().getState() == null ? "" : toolMV.getTool().getState());			
			location = toolMV.getTool().getCity() == null ? location : location +", "+ toolMV.getTool().getCity();
			location = toolMV.getTool().getZipcode() == null ? location : location +", "+ toolMV.getTool().getZipcode();
			location = toolMV.getTool().getAddress() == null ? location : location +", "+ toolMV.getTool().getAddress();
			
			String label = contextResurces.getString(R.string.detail_model);
			// The model row names the device, while the serial rows show both the console and the
			// device.
			String value = getRefactorizedString(toolMVDevice.getName());
			listToolDetail.add(new ToolDataDetail(label, value));
			
			label = contextResurces.getString(R.string.detail_console);
			value = getRefactorizedString(toolMV.getSerial());
			listToolDetail.add(new ToolDataDetail(label, value));
			
			label = contextResurces.getString(R.string.detail_device);
			value = getRefactorizedString(toolMVDevice.getSerial());
			listToolDetail.add(new ToolDataDetail(label, value));
			
			label = contextResurces.getString(R.string.detail_sw_version);
			// The value is the version (or "-"), a space, and only when newer firmware exists an
			// icon plus red translated text; with no update, "1.2" becomes "1.2 ". The SW_VERSION
			// tag lets the screen pick this row out.
			value = getRefactorizedString(toolMV.getTool().getFwVersion()) +" "+ (toolMV.isHasNewFwVersion() ? " <img src='ic_update_available'><font color=#E41D1B> "+TranslationUtil.getStringByMessageId("tool_updatable")+"</font>" : "");
			listToolDetail.add(new ToolDataDetail(label, value, ToolDetailEnum.SW_VERSION));
			
			label = contextResurces.getString(R.string.detail_db_version);
			value = getRefactorizedString(toolMV.getTool().getDbVersion()) +" "+ (toolMV.isHasNewDbVersion() ? " <img src='ic_update_available'><font color=#E41D1B> "+TranslationUtil.getStringByMessageId("tool_updatable")+"</font>" : "");
			listToolDetail.add(new ToolDataDetail(label, value, ToolDetailEnum.DB_VERSION));
			
			label = contextResurces.getString(R.string.detail_location);
			value = getRefactorizedString(location);
			listToolDetail.add(new ToolDataDetail(label, value));
			

			String wholesalerName = null;
			String wholesalerPhone = null;
			String wholesalerMail = null;
			
			// A user-visible wholesaler supplies name, mail and phone; a hidden one supplies only
			// its name, so no phone row appears and the mail falls back to the tool's own
			// wholesaler_email.
			if(toolMV.getTool().hasWholesaler() && toolMV.getTool().getWholesaler().isUserVisible()){
				wholesalerName = toolMV.getTool().getWholesaler().getName();
				wholesalerMail = toolMV.getTool().getWholesaler().getEmail();
				wholesalerMail = wholesalerMail != null && !wholesalerMail.isEmpty() ? getRefactorizedString(wholesalerMail) : wholesalerMail;
				wholesalerPhone = toolMV.getTool().getWholesaler().getPhone();
			}else if(toolMV.getTool().hasWholesaler() && !toolMV.getTool().getWholesaler().isUserVisible()){
				wholesalerName = toolMV.getTool().getWholesaler().getName();
			}
			
			label = contextResurces.getString(R.string.tool_distributor);
			value = getRefactorizedString(wholesalerName);
			listToolDetail.add(new ToolDataDetail(label, value));
			
		
			// The phone row appears only for a non-empty phone of a visible wholesaler.
			if(null != wholesalerPhone && !wholesalerPhone.isEmpty()){
				label = contextResurces.getString(R.string.tool_distributor_phone);
				value = getRefactorizedString(toolMV.getTool().getWholesaler().getPhone());
				listToolDetail.add(new ToolDataDetail(label, value, ToolDetailEnum.DISTRIBUTOR_PHONE));
			}
			
			// Mail falls back from wholesaler mail to the tool's wholesaler_email to "", which
			// shows as "-". An empty but non-null wholesaler mail wins the first test, so it shows
			// "-" without trying the tool's email. This row is always added.
			value = wholesalerMail != null ? wholesalerMail : toolMV.getTool().getWholesaler_email() != null ? toolMV.getTool().getWholesaler_email() : "";
			label = contextResurces.getString(R.string.tool_distributor_mail);
			value = getRefactorizedString(value);
			listToolDetail.add(new ToolDataDetail(label, value, ToolDetailEnum.DISTRIBUTOR_MAIL));
	
			label = contextResurces.getString(R.string.detail_last_update);
			// The server timestamp is parsed here; requireNonNull makes a missing or unparsable
			// value throw NullPointerException instead of adding a row.
			Date updatedAt = com.dranolix.mobile.common.connector.kct.util.DateTimeUtil.getDateFromServerResponse(toolMV.getTool().getUpdatedAt());
			Objects.requireNonNull(updatedAt);
			value = getRefactorizedString(dateTimeFormat.format(updatedAt));
			// This row has no LAST_UPTADE tag, so in this layout reorder drops any UPDATES or
			// HW_WARRANTY option rows unless an option row itself carries LAST_UPTADE.
			listToolDetail.add(new ToolDataDetail(label, value));
	
			if(listToolDetailOption != null && listToolDetailOption.size() > 0){
				listToolDetail.addAll(listToolDetailOption);
			}
			
			label = contextResurces.getString(R.string.tool_activation_pin);
			// The PIN row is always added here, showing "-" when no PIN exists.
			value = getRefactorizedString(toolMV.getTool().getActivation_pin());
			listToolDetail.add(new ToolDataDetail(label, value));
			
			return reorder(listToolDetail);
		}
	}
	
	/**
	 * Console-only layout; it returns an empty list when the view has no tool, and the public
	 * caller does the reordering.
	 */
	private static List<ToolDataDetail> getToolDetails(ToolModelView toolMV,
                                                       List<ToolDataDetail> listToolDetailOption) {
		
		Resources contextResurces = MainContext.getInstance().getResources();
		
		List<ToolDataDetail> listToolDetail = new ArrayList<ToolDataDetail>();	
		if(toolMV.getTool() != null){
			location = UserState.getDescriptionByCode(toolMV.getTool().getState() == null ? "" : toolMV.getTool().getState());			
			location = toolMV.getTool().getCity() == null ? location : location +", "+ toolMV.getTool().getCity();
			location = toolMV.getTool().getZipcode() == null ? location : location +", "+ toolMV.getTool().getZipcode();
			location = toolMV.getTool().getAddress() == null ? location : location +", "+ toolMV.getTool().getAddress();
			
			String label = contextResurces.getString(R.string.detail_model);
			// Model and serial both come from the same view, since there is no separate device
			// here.
			String value = getRefactorizedString(toolMV.getName());
			listToolDetail.add(new ToolDataDetail(label, value));
			
			label = contextResurces.getString(R.string.detail_serial);
			value = getRefactorizedString(toolMV.getSerial());
			listToolDetail.add(new ToolDataDetail(label, value));
			
			
			label = contextResurces.getString(R.string.detail_location);
			value = getRefactorizedString(location);
			listToolDetail.add(new ToolDataDetail(label, value));
			

			String wholesalerName = null;
			String wholesalerPhone = null;
			String wholesalerMail = null;
			
			if(toolMV.getTool().hasWholesaler() && toolMV.getTool().getWholesaler().isUserVisible()){
				wholesalerName = toolMV.getTool().getWholesaler().getName();
				wholesalerMail = toolMV.getTool().getWholesaler().getEmail();
				wholesalerMail = wholesalerMail != null && !wholesalerMail.isEmpty() ? getRefactorizedString(wholesalerMail) : wholesalerMail;

				wholesalerPhone = toolMV.getTool().getWholesaler().getPhone();
			}else if(toolMV.getTool().hasWholesaler() && !toolMV.getTool().getWholesaler().isUserVisible()){
				wholesalerName = toolMV.getTool().getWholesaler().getName();
			}
			
			label = contextResurces.getString(R.string.tool_distributor);
			value = getRefactorizedString(wholesalerName);
			listToolDetail.add(new ToolDataDetail(label, value));
			
		
			if(null != wholesalerPhone && !wholesalerPhone.isEmpty()){
				label = contextResurces.getString(R.string.tool_distributor_phone);
				value = getRefactorizedString(toolMV.getTool().getWholesaler().getPhone());
				listToolDetail.add(new ToolDataDetail(label, value, ToolDetailEnum.DISTRIBUTOR_PHONE));
			}
			
			value = wholesalerMail != null ? wholesalerMail : toolMV.getTool().getWholesaler_email() != null ? toolMV.getTool().getWholesaler_email() : "";
			label = contextResurces.getString(R.string.tool_distributor_mail);
			value = getRefactorizedString(value);
			listToolDetail.add(new ToolDataDetail(label, value, ToolDetailEnum.DISTRIBUTOR_MAIL));
	
			// Version and last-update rows exist only for updatable tool models.
			boolean consoleUpdatable = toolMV.getToolModel().isUpdatable();
			if(consoleUpdatable){
				label = contextResurces.getString(R.string.detail_sw_version);
				value = getRefactorizedString(toolMV.getTool().getFwVersion()) +" "+ (toolMV.isHasNewFwVersion() ? " <img src='ic_update_available'><font color=#E41D1B> "+TranslationUtil.getStringByMessageId("tool_updatable")+"</font>" : "");
				listToolDetail.add(new ToolDataDetail(label, value, ToolDetailEnum.SW_VERSION));
				
				label = contextResurces.getString(R.string.detail_db_version);
				value = getRefactorizedString(toolMV.getTool().getDbVersion()) +" "+ (toolMV.isHasNewDbVersion() ? " <img src='ic_update_available'><font color=#E41D1B> "+TranslationUtil.getStringByMessageId("tool_updatable")+"</font>" : "");
				listToolDetail.add(new ToolDataDetail(label, value, ToolDetailEnum.DB_VERSION));
				
				label = contextResurces.getString(R.string.detail_last_update);
				// Unqualified DateTimeUtil resolves to this package's class, not the common one
				// used above; it returns an already formatted string, and a null result throws.
				String updatedAt = DateTimeUtil.getDateFromServerResponseMonthExt(toolMV.getTool().getUpdatedAt());
				Objects.requireNonNull(updatedAt);
				value = getRefactorizedString(updatedAt);
				// This LAST_UPTADE tag is the anchor reorder uses to place UPDATES and HW_WARRANTY
				// rows.
				listToolDetail.add(new ToolDataDetail(label, value, ToolDetailEnum.LAST_UPTADE));			
			}
			
			// Unlike the device layout, the PIN row is left out entirely when the tool has none.
			if(toolMV.getTool().hasActivationPin()){
				label = contextResurces.getString(R.string.tool_activation_pin);
				value = getRefactorizedString(toolMV.getTool().getActivation_pin());
				listToolDetail.add(new ToolDataDetail(label, value));			
			}
				
				
			if(listToolDetailOption != null && listToolDetailOption.size() > 0){
				listToolDetail.addAll(listToolDetailOption);
			}
			
			// One row per accessory, with name and serial on two lines; the joined text is never
			// empty, so "-" never shows, and a null name prints as "null".
			for (Accessory accessory : toolMV.getTool().getAccessories()) {
				label = contextResurces.getString(R.string.detail_accessory);
				value = getRefactorizedString(accessory.getName() + "\n" + accessory.getSerial());
				listToolDetail.add(new ToolDataDetail(label, value));	
			}
			
		}
		return listToolDetail;
	}
	
	// Moves the UPDATES and HW_WARRANTY entries right after the LAST_UPTADE entry
	private static List<ToolDataDetail> reorder(List<ToolDataDetail> listToolToolDetailTmp) {
		
		List<ToolDataDetail> listToolDetail= new ArrayList<ToolDataDetail>();	
		
		// Rows keep their order, except that UPDATES and HW_WARRANTY are skipped where they stand
		// and inserted after each LAST_UPTADE row, UPDATES first. For [A, HW, LAST, B, UPD] the
		// result is [A, LAST, UPD, HW, B]. A list with no LAST_UPTADE loses both rows.
		for(ToolDataDetail toolDataDetail : listToolToolDetailTmp){			
			if (toolDataDetail.getToolDetailEnum() == ToolDetailEnum.LAST_UPTADE) {
				listToolDetail.add(toolDataDetail);				
				ToolDataDetail updateInProgress = find(listToolToolDetailTmp, ToolDetailEnum.UPDATES);				
				if(updateInProgress != null){					
					listToolDetail.add(updateInProgress);
				}
				
				// Reusing the loop variable lets the shared add below append HW_WARRANTY; continue
				// when it is absent keeps LAST_UPTADE from being added twice.
				toolDataDetail = find(listToolToolDetailTmp, ToolDetailEnum.HW_WARRANTY);				
				if(toolDataDetail == null){					
					continue;
				}
			} else if (toolDataDetail.getToolDetailEnum() == ToolDetailEnum.UPDATES
					|| toolDataDetail.getToolDetailEnum() == ToolDetailEnum.HW_WARRANTY) {
				continue;
			}
			listToolDetail.add(toolDataDetail);
		}		
		return listToolDetail;
	}
	
	/**
	 * Returns the first row with that tag, or null.
	 */
	private static ToolDataDetail find(List<ToolDataDetail> listToolDataDetail, ToolDetailEnum toolDetailEnum) {
		
		for (ToolDataDetail toolDataDetail : listToolDataDetail) {
			if(toolDataDetail.getToolDetailEnum() == toolDetailEnum){
				return toolDataDetail;
			}			
		}
		return null;
	}
	


}
