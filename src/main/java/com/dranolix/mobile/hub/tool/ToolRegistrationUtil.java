/*
 * Builds Tool objects from scanned QR codes: the parser extracts the codes and serial,
 * createNewTool wraps them, and createNewToolModelViewFromQRCode asks the ToolService from
 * MainContext for the matching model view. Failures are printed and turn into null returns rather
 * than exceptions.
 */
package com.dranolix.mobile.hub.tool;

import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.qcode.KlQCodeParserException;
import com.dranolix.mobile.hub.qcode.KlQcodeParser;
import com.dranolix.mobile.hub.service.tool.ToolService;

public class ToolRegistrationUtil {

	private static final String TAG = "ToolRegistrationUtil";
	/**
	 * The first argument goes to the Tool constructor and the serial is set afterwards.
	 */
	public static Tool createNewTool(String qrCodeValue, String serialNumber)
	{
		Tool tool = new Tool(qrCodeValue);
		tool.setSerial(serialNumber);
		return tool;
	}
	
	public static Tool createNewToolFromQRCode(String qrCodeValue)
	{
		Tool retValue = null;
		try 
		{
			KlQcodeParser qCodeParser = new KlQcodeParser();
			qCodeParser.parse(qrCodeValue);
			// An invalid code, or a parser exception, leaves retValue null; of the logged values,
			// the KCT code and serial number build the tool, while the SAP code is only logged.
			if(qCodeParser.isValid())
			{
				KctLog.d(TAG, "qcode kctCode     : ["+qCodeParser.getKctCode()+"]");
				KctLog.d(TAG, "qcode sapCode     : ["+qCodeParser.getSapCode()+"]");
				KctLog.d(TAG, "qcode serialNumber: ["+qCodeParser.getSerialNumber()+"]");
				retValue = ToolRegistrationUtil.createNewTool(qCodeParser.getKctCode(), qCodeParser.getSerialNumber());
			}
		}
		catch (KlQCodeParserException e) 
		{
			e.printStackTrace();
		}
		return retValue;
	}
	
	public static ToolModelView createNewToolModelViewFromQRCode(String qrCode)
	{
		ToolModelView retValue = null;
		// A null tool from an invalid code is passed on as is; any exception from the service
		// lookup is printed and null is returned.
		Tool tool = createNewToolFromQRCode(qrCode);		
		ToolService toolService = MainContext.getInstance().getMainServices().getToolService();
		try 
		{
			retValue = toolService.getToolModelsView(tool);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return retValue;
	}
}
