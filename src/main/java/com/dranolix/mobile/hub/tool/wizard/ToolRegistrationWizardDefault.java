/*
 * Collects up to two tools, each from a scanned QR code, and then registers them for the user. The
 * init method must run first, because it creates the empty list that setQCode adds to. Each scan
 * is parsed, checked for duplicates, checked for model and association compatibility against the
 * last tool in the list, and then appended. sendRegistration links every tool through the profile
 * tool service and writes the returned ids back. It then updates the tool data, replaces the list
 * with the server's tools, and sends an activation PIN by SMS.
 */
package com.dranolix.mobile.hub.tool.wizard;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolCode;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.common.WizardType;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.qcode.KlQCodeParserException;
import com.dranolix.mobile.hub.qcode.KlQcodeParser;
import com.dranolix.mobile.hub.service.profiletool.ProfileToolService;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.UserResponseType;
import com.dranolix.mobile.hub.sms.SmsResponseType;
import com.dranolix.mobile.hub.sms.sender.impl.SmsSenderFactory;
import com.dranolix.mobile.hub.tool.ToolRegistrationUtil;
import com.dranolix.mobile.hub.util.TelephoneNumberUtil;

import java.util.ArrayList;
import java.util.List;

public class ToolRegistrationWizardDefault extends ToolBaseWizard implements ToolRegistrationWizard {
    /**
     * Upper bound on tools per registration: howManyQCode subtracts the list size from it,
     * hasCompatibleModelToAssociate stops at it, and linkTools cross-links the tools only when the
     * list holds exactly this many.
     */
    private static final int QRCODE_MAX_NUMBER = 2;
    private static final String TAG = "RegistrationWizard";
    /**
     * Null until init or setToolList runs; after a successful updateToolsData it holds the tool
     * objects returned by the service instead of the scanned ones.
     */
    private List<Tool> toolList;

    public ToolRegistrationWizardDefault(MainContext mainContext, UserProfileBean userProfile) {
        super(mainContext, userProfile);
    }

    private Tool createNewTool(String kctCode, String serialNumber) {
        return ToolRegistrationUtil.createNewTool(kctCode, serialNumber);
    }

    /**
     * Returns false for a null tool and true for a null or empty list, so the first scanned tool
     * always passes; otherwise it delegates to ToolCode using the last list entry.
     */
    private boolean isAssociatedToolCompatible(Tool tool, List<Tool> toolList) {
        if (tool == null) {
            logDebug(getTag(), "isAssociatedToolCompatible: Tool is null");
            return false;
        }
        if (toolList == null || toolList.size() == 0) {
            logDebug(getTag(), "isAssociatedToolCompatible: Tools is empty");
            return true;
        }

        // With the limit of two tools, the last entry is the single tool already scanned when a
        // second one arrives.
        Tool firstTool = toolList.get(toolList.size() - 1);
        boolean compatible = ToolCode.isAssociatedToolCompatible(firstTool, tool);

        String compatibleText = (compatible ? "OK" : "KO");
        logDebug(getTag(), "isAssociatedToolCompatible: "
                + compatibleText
                + " Tool 1 [id=" + firstTool.getId() + " toolId=" + firstTool.getToolId() + "] Tool 2 [id=" + tool.getId() + " toolId=" + tool.getToolId() + "]");
        return compatible;
    }

    /**
     * A null list counts as empty, so callers need no separate null check.
     */
    private boolean isEmpty() {
        if (getTools() == null) {
            return true;
        } else {
            return getTools().size() == 0;
        }
    }

    /**
     * Same null and empty rules as isAssociatedToolCompatible, but the check goes through
     * ToolCode.isToolModelCompatible.
     */
    private boolean isToolModelCompatible(Tool tool, List<Tool> toolList) {
        if (tool == null) {
            logDebug(getTag(), "isToolModelCompatible: Tool is null");
            return false;
        }
        if (toolList == null || toolList.size() == 0) {
            logDebug(getTag(), "isToolModelCompatible: Tools is empty");
            return true;
        }

        Tool firstTool = toolList.get(toolList.size() - 1);
        boolean compatible = ToolCode.isToolModelCompatible(firstTool, tool);

        String compatibleText = (compatible ? "OK" : "KO");
        logDebug(getTag(), "isToolModelCompatible: "
                + compatibleText
                + " Tool 1 [model=" + firstTool.getModel() + "] Tool 2 [model=" + tool.getModel() + "]");
        return compatible;
    }

    /**
     * Links each tool in list order and stops at the first non-OK response, at an OK response
     * without a tool, or at a KctException, whose response is recorded.
     */
    private UserResponse linkTools() {
        logDebug(TAG, "linkTools");

        // Collects the tools the service returns; their ids are copied onto the wizard's own tools
        // only after every link has succeeded.
        List<Tool> tools = new ArrayList<>();

        ProfileToolService profileToolService = getMainContext().getMainServices().getProfileToolService();
        UserResponse userResponse = null;

        for (Tool tool : getTools()) {
            try {
                logDebug(TAG, "linkTools serial number: " + tool.getSerial());
                userResponse = profileToolService.linkTool(tool);
                if (userResponse.getKctResponse().getResponseType() == KctResponseType.OK) {
                    Tool toolResponse = userResponse.getKctResponse().getTool();
                    if (toolResponse != null) {
                        tools.add(toolResponse);
                    } else {
                        // An OK response without a tool is turned into a generic error, so the OK
                        // check after the loop fails and no ids are copied.
                        userResponse = new UserResponse(UserResponseType.GENERIC_ERROR);
                        break;
                    }
                } else {
                    break;
                }
            } catch (KctException e) {
                e.printStackTrace();
                userResponse = new UserResponse(e.getKctResponse());
                break;
            }
        }

        if (userResponse.getKctResponse().getResponseType() == KctResponseType.OK) {
            for (Tool tool : tools) {
                for (Tool wizardTool : getTools()) {
                    // Matches by serial, so a returned tool with serial "A1" and id 10 gives id 10
                    // to the wizard tool whose serial is "A1".
                    if (tool.getSerial().equals(wizardTool.getSerial())) {
                        wizardTool.setId(tool.getId());
                    }
                }
            }

            // Cross-link the two associated tools by id
            if (getTools().size() == QRCODE_MAX_NUMBER) {
                logDebug(TAG, "linkTools update associated tool id");
                // Runs after the ids were copied above. For tools with ids 10 and 11, the first
                // gets toolId 11 and the second gets toolId 10.
                getTools().get(0).setToolId(getTools().get(1).getId());
                getTools().get(1).setToolId(getTools().get(0).getId());
            }
        }

        return userResponse;
    }

    /**
     * Chooses the PIN: when exactly one tool has one, that PIN is used; otherwise the first
     * console or updatable tool is used, and with no match the PIN stays null. Only a
     * six-character PIN is sent, prefixed with a localized label, to the first tool's link mobile
     * number, and the outcome is only logged.
     */
    private void sendActivationPin() {
        String activationPin = null;
        String result = "";

        List<Tool> listPinTool = getToolsWithActivationPin();

        if (listPinTool.size() == 1) {
            Tool tool = listPinTool.get(0);
            activationPin = tool.getActivation_pin();
        } else {
            for (Tool tool : listPinTool) {
                if (tool.isConsole() || tool.isUpdatable()) {
                    activationPin = tool.getActivation_pin();
                    break;
                }
            }
        }

        if (activationPin != null && activationPin.length() == 6) {
            activationPin = MainContext.getInstance().getResources().getString(R.string.activation_pin_sms) + ": " + activationPin;

            String telephoneNumber = getTools().get(0).getLink_mobile_number();

            // The sender is built from a telephone number code derived from the user's state, and
            // only an OK SMS response counts as sent.
            if (SmsSenderFactory
                    .create(TelephoneNumberUtil.getTelephoneNumberCodeByUserState(getUserProfile().getState()), null, isDebugMode())
                    .sendSms(null, telephoneNumber, activationPin)
                    .getResponseType() == SmsResponseType.OK) {
                result = "sendActivationPin: send correctly";
            } else {
                result = "sendActivationPin: send error";
            }
        } else {
            result = "sendActivationPin: activation pin not valid";
        }

        logDebug(TAG, result);
    }

    /**
     * Counts a tool as a duplicate only when both its model (compared with the KCT code) and its
     * serial match an entry already in the list.
     */
    private boolean toolAlreadyExist(String kctCode, String serialNumber) {
        boolean result = false;

        if (!isEmpty()) {
            for (Tool tool : getTools()) {
                if (tool.getModel().equals(kctCode) && tool.getSerial().equals(serialNumber)) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Applies the same model and serial match as toolAlreadyExist, but against the list passed in,
     * and returns false for a null or empty list.
     */
    private boolean toolExist(Tool newTool, List<Tool> toolList) {
        boolean result = false;


        if (toolList != null && toolList.size() != 0) {
            for (Tool tool : toolList) {
                if (tool.getModel().equals(newTool.getModel()) && tool.getSerial().equals(newTool.getSerial())) {
                    result = true;
                    break;
                }
            }
        }


        return result;
    }

    @Override
    public int count() {
        // A null list, before init, reports zero tools.
        if (getTools() == null) {
            return 0;
        }
        return getTools().size();
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public List<ToolModelView> getToolViews() {
        // Delegates the conversion of the current tools into model views to the tool service.
        return getToolService().getToolModelsView(getTools());
    }

    @Override
    public List<Tool> getTools() {
        return toolList;
    }

    /**
     * Iterates getTools() directly, so the list must be non-null here.
     */
    public List<Tool> getToolsWithActivationPin() {
        List<Tool> tools = new ArrayList<>();

        for (Tool tool : getTools()) {
            if (tool.hasActivationPin()) {
                tools.add(tool);
            }
        }

        return tools;
    }

    @Override
    public WizardType getWizardType() {
        return WizardType.REGISTRATION;
    }

    /**
     * Returns false when there are no tools, or when the list is already full. Otherwise it asks
     * the model service about the first tool.
     */
    @Override
    public boolean hasCompatibleModelToAssociate() {
        if (getTools() == null || getTools().size() == 0 || getTools().size() == QRCODE_MAX_NUMBER) {
            return false;
        } else {
            return getMainContext().getMainServices().getToolModelService()
                    .hasCompatibleModelToAssociate(getTools().get(0));
        }
    }

    @Override
    public boolean hasOtherQcode() {
        // Returns true while fewer than QRCODE_MAX_NUMBER tools are held.
        boolean result = howManyQCode() != 0;
        logDebug(TAG, "hasOtherQcode: " + result);
        return result;
    }

    @Override
    public int howManyQCode() {
        // Example: a null list gives 2, one tool gives 1, and two tools give 0.
        int qrCodeAvailable = QRCODE_MAX_NUMBER;
        if (getTools() != null) {
            qrCodeAvailable = QRCODE_MAX_NUMBER - getTools().size();
        }
        logDebug(TAG, "howManyQCode: " + qrCodeAvailable);
        return qrCodeAvailable;
    }

    @Override
    public void init() {
        logDebug(TAG, "init");
        // Starts from a fresh empty list; the two following calls load tool models and model
        // views, and their return values are not used here.
        setToolList(new ArrayList<Tool>());
        getMainContext().getMainServices().getToolModelService().getAllToolModels();
        getProfileToolService().getToolModelsView();
    }

    @Override
    public boolean isQCodeGeneric(String qrCode) {
        return KlQcodeParser.isGeneric(qrCode);
    }

    @Override
    public boolean isQCodeValid(String qrCode) {
        return KlQcodeParser.isValid(qrCode);
    }

    @Override
    public boolean isRegistered() {
        // An empty or null list is reported as not registered rather than vacuously true.
        if (isEmpty()) {
            return false;
        }
        boolean result = true;

        for (Tool tool : getTools()) {
            // Each tool is checked, with no early exit; the result stays true only if every tool
            // is registered.
            result &= getProfileToolService().isRegistered(tool);
        }

        return result;
    }

    @Override
    public void removeLastToolAdded() {
        // Does nothing when the list is null or empty.
        if (toolList != null && toolList.size() > 0) {
            toolList.remove(toolList.size() - 1);
        }
    }

    @Override
    public UserResponse sendRegistration(UserProfileBean userProfile) {
        logDebug(TAG, "sendRegistration");

        // The update and the PIN step run only when every link succeeded. The caller then receives
        // the updateToolsData response rather than the link response.
        UserResponse userResponse = linkTools();

        if (userResponse.getKctResponse().getResponseType() == KctResponseType.OK) {
            userResponse = updateToolsData();
            // Runs whatever updateToolsData returned. When the update succeeded, it reads the
            // tools returned by the service, because the list has been replaced by then.
            sendActivationPin();
        }

        return userResponse;
    }

    @Override
    public ToolRegistrationReturn setQCode(String qrCode) throws KlQCodeParserException {
        logDebug(TAG, "setQCode: [" + qrCode + "]");

        // The static validity check rejects a code before the parser runs, and the parser's own
        // validity is checked again after parsing.
        if (!KlQcodeParser.isValid(qrCode)) {
            return ToolRegistrationReturn.QRCODE_NOT_VALID;
        }

        KlQcodeParser qCodeParser = new KlQcodeParser();
        qCodeParser.parse(qrCode);

        if (!qCodeParser.isValid()) {
            return ToolRegistrationReturn.QRCODE_NOT_VALID;
        } else {
            logDebug(TAG, "qcode kctCode     : [" + qCodeParser.getKctCode() + "]");
            logDebug(TAG, "qcode sapCode     : [" + qCodeParser.getSapCode() + "]");
            logDebug(TAG, "qcode serialNumber: [" + qCodeParser.getSerialNumber() + "]");
        }

        ToolRegistrationReturn returnResult;

        // Duplicates return ALREADY_ADDED before any compatibility check or service lookup.
        if (!toolAlreadyExist(qCodeParser.getKctCode(), qCodeParser.getSerialNumber())) {
            Tool tool = createNewTool(qCodeParser.getKctCode(), qCodeParser.getSerialNumber());
            if (isToolModelCompatible(tool, getTools())) {
                logDebug(TAG, "new acme tool: " + tool.toString());


                ProfileToolService profileToolService = MainContext.getInstance().getMainServices().getProfileToolService();

                try {
                    // Copies the id and associated tool id of a tool the service already knows
                    // under this serial. A KctException is only printed, so the tool is still
                    // added without those ids.
                    Tool myTool = profileToolService.getTool(tool.getSerial());
                    if (myTool != null) {
                        tool.setId(myTool.getId());
                        tool.setToolId(myTool.getToolId());
                    }
                } catch (KctException e) {
                    e.printStackTrace();
                }


                if (isAssociatedToolCompatible(tool, getTools())) {
                    getTools().add(tool);
                    // The return value tells the caller whether the parsed code describes a
                    // console tool.
                    returnResult = qCodeParser.isConsole() ? ToolRegistrationReturn.CONSOLE_TOOL_ADDED : ToolRegistrationReturn.GENERIC_TOOL_ADDED;
                } else {
                    logDebug(TAG, "Associated tool not compatible");
                    returnResult = ToolRegistrationReturn.TOOL_NOT_COMPATIBLE;
                }
            } else {
                returnResult = ToolRegistrationReturn.TOOL_NOT_COMPATIBLE;
            }
        } else {
            logDebug(TAG, "tool already exist");
            returnResult = ToolRegistrationReturn.ALREADY_ADDED;
        }

        return returnResult;
    }

    @Override
    public void setToolList(List<Tool> toolList) {
        // Replaces the reference held by the wizard, so later changes made through getTools act on
        // the list passed in here.
        this.toolList = toolList;
    }

    /**
     * Updates each tool in order with the same stop rules as linkTools: a non-OK response, an OK
     * response without a tool, or a KctException. The wizard's list is swapped for the returned
     * tools only when the last response is OK.
     */
    public UserResponse updateToolsData() {
        logDebug(getTag(), "updateToolsData");

        List<Tool> tools = new ArrayList<>();

        ProfileToolService profileToolService = getMainContext().getMainServices().getProfileToolService();
        UserResponse userResponse = null;

        for (Tool tool : getTools()) {
            try {
                logDebug(getTag(), "updateToolsData serial number: " + tool.getSerial());
                userResponse = profileToolService.updateTool(tool);
                if (userResponse.getKctResponse().getResponseType() == KctResponseType.OK) {
                    Tool toolResponse = userResponse.getKctResponse().getTool();
                    if (toolResponse != null) {
                        tools.add(toolResponse);
                    } else {
                        userResponse = new UserResponse(UserResponseType.GENERIC_ERROR);
                        break;
                    }
                } else {
                    break;
                }
            } catch (KctException e) {
                e.printStackTrace();
                userResponse = new UserResponse(e.getKctResponse());
                break;
            }
        }

        if (userResponse.getKctResponse().getResponseType() == KctResponseType.OK) {
            setToolList(tools);
        }

        return userResponse;
    }
}
