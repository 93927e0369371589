/*
 * Tracks one registration flow at a time, either user registration or tools registration, and
 * reports how it ended. A start method records the flow type, START and the start time. A later
 * finish or cancel method for the same flow fills in the user, tools, end time and elapsed
 * seconds. It then logs a debug line, builds a text report for a support ticket when isEnable
 * allows it, and logs a Firebase Analytics event. All progress lives in instance fields, so calls
 * must come in start-then-end order, and each finish or cancel call resets those fields
 * afterwards.
 */
package com.dranolix.mobile.hub.service.logreport.impl;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.asset.AssetEnum;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.logreport.LogReportService;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.support.ticket.Ticket;
import com.dranolix.mobile.hub.util.DateTimeUtil;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LogReportDefaultService extends ServiceBase implements LogReportService {

    private static final String TAG = "LogReportService";
    /**
     * Background send of the latest text report; sendReport cancels any previous task before it
     * replaces this one.
     */
    private LogReportTicketTask logReportTicketTask;

    /**
     * Id set on the Ticket that each text report is posted to as a comment.
     */
    private static final String LOG_REPORT_TICKET_ID = "17475000013217153";
    private static final String LOG_REPORT_TICKET_NUMBER = "15285";

    // current data report
    private LogReportType currLogReportType = LogReportType.NONE;
    /**
     * Goes NONE, then START, then CANCEL or FINISH; together with currLogReportType this is the
     * state that the start, finish and cancel methods check.
     */
    private LogReportActionType currReportActionType = LogReportActionType.NONE;
    private UserBean userBean;
    private UserProfileBean userProfileBean;
    /**
     * Only set by finishToolsRegistration; logDebugAction reads it for the response type name.
     */
    private UserResponse userResponse;
    private List<ToolModelView> tools;
    private Date dateStart;
    private Date dateEnd;
    private Date dateCancel;
    /**
     * -1 means no flow and 0 is set at start. The finish or cancel methods store the seconds from
     * dateStart to their own timestamp.
     */
    private long elapsedTime = -1;
    /**
     * Step the user was on when a flow was cancelled; reports include it only for CANCEL.
     */
    private AssetEnum currentAsset;

    public LogReportDefaultService(Context context, boolean log) {
        super(context, log);
    }

    public LogReportDefaultService(MainContext mainContext, boolean log) {
        super(mainContext, log);
    }

    /**
     * Builds the text shared by both report types: time, user contact fields, app version, device
     * data, then one status line. When userBean or userProfileBean is null, the label is written
     * with nothing after it; a null field inside a present bean becomes a dash. A cancel after 42
     * seconds gives a status line like TOOLS_REGISTRATION CANCEL elapsed sec [42] START at [...]
     * and CANCEL at [...] currasset [...].
     */
    private StringBuilder buildCommonReport() {

        StringBuilder sb = new StringBuilder();

        sb.append("Current time: " + DateTimeUtil.getDateString(new Date()));
        sb.append("\n");

        sb.append("User email: ");
        if (userBean != null) {
            if (userBean.getEmail() != null) {
                sb.append(userBean.getEmail());
            } else {
                sb.append("-");
            }
        }
        sb.append("\n");

        sb.append("User name surname: ");
        if (userProfileBean != null) {
            // A profile whose name and surname both equal initial_registration is reported with a
            // dash instead of a name.
            if (userProfileBean.getName().equals("initial_registration")
                    && userProfileBean.getSurname().equals("initial_registration")) {
                sb.append("-");
            } else {
                sb.append(userProfileBean.getName() + " " + userProfileBean.getSurname());
            }
        }
        sb.append("\n");

        sb.append("Phone mobile: ");
        if (userProfileBean != null) {
            if (userProfileBean.getPhoneMobile() != null) {
                sb.append(userProfileBean.getPhoneMobile());
            } else {
                sb.append("-");
            }
        }
        sb.append("\n");

        sb.append("App version: " + MainContext.getInstance().getAppVersion());
        sb.append("\n");

        // Build fields are read inside a try, so a failure there drops only the remaining device
        // lines from the report.
        try {

            int sdkInt = android.os.Build.VERSION.SDK_INT;
            String androidOs = android.os.Build.VERSION.RELEASE + " (" + sdkInt + ")";
            String brand = android.os.Build.BRAND;
            String deviceManufacturer = android.os.Build.MANUFACTURER;
            String model = android.os.Build.MODEL;

            sb.append("Android release: " + androidOs);
            sb.append("\n");

            sb.append("Brand: " + brand);
            sb.append("\n");

            sb.append("Manufacturer: " + deviceManufacturer);
            sb.append("\n");

            sb.append("Model: " + model);
            sb.append("\n");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // At most one of the CANCEL or FINISH timestamps is appended, matching the action that
        // ended the flow.
        sb.append(currLogReportType.name() + " " + currReportActionType.name());
        sb.append(" elapsed sec [" + elapsedTime + "]");
        sb.append(" START at [" + DateTimeUtil.getDateString(dateStart) + "]");

        if (currReportActionType == LogReportActionType.CANCEL) {
            sb.append(" and CANCEL at [" + DateTimeUtil.getDateString(dateCancel) + "]");
            if (currentAsset != null)
                sb.append(" currasset [" + currentAsset.toString() + "]");
        }

        if (currReportActionType == LogReportActionType.FINISH) {
            sb.append(" and FINISH at [" + DateTimeUtil.getDateString(dateEnd) + "]");
        }

        return sb;
    }

    /**
     * Holds the same data as buildCommonReport as a JSON object, without device fields. Keys for a
     * missing bean are left out rather than set to a dash. A JSONException stops filling at that
     * point, and the partly filled object is still returned.
     */
    private JSONObject buildFireBaseEventData() {

        JSONObject jsonObject = new JSONObject();

        try {

            // report comune
            jsonObject.put("current_time", DateTimeUtil.getDateString(new Date()));

            if (userBean != null) {
                if (userBean.getEmail() != null) {
                    jsonObject.put("user_email", userBean.getEmail());
                } else {
                    jsonObject.put("user_email", "-");
                }
            }

            if (userProfileBean != null) {
                if (userProfileBean.getName().equals("initial_registration")
                        && userProfileBean.getSurname().equals("initial_registration")) {
                    jsonObject.put("user_name", "-");
                    jsonObject.put("user_surname", "-");
                } else {
                    jsonObject.put("user_name", userProfileBean.getName());
                    jsonObject.put("user_surname", userProfileBean.getSurname());
                }
            }

            if (userProfileBean != null) {
                if (userProfileBean.getPhoneMobile() != null) {
                    jsonObject.put("phone_mobile", userProfileBean.getPhoneMobile());
                } else {
                    jsonObject.put("phone_mobile", "-");
                }
            }

            jsonObject.put("app_version", MainContext.getInstance().getAppVersion());

            jsonObject.put("report_type", currLogReportType.name());
            jsonObject.put("report_action_type", currReportActionType.name());
            jsonObject.put("elapsed_sec", elapsedTime);
            jsonObject.put("date_start", DateTimeUtil.getDateString(dateStart));

            if (currReportActionType == LogReportActionType.CANCEL) {
                jsonObject.put("date_cancel", DateTimeUtil.getDateString(dateCancel));
                if (currentAsset != null)
                    jsonObject.put("current_asset", currentAsset.toString());
            }

            if (currReportActionType == LogReportActionType.FINISH) {
                jsonObject.put("date_finish", DateTimeUtil.getDateString(dateEnd));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    private Ticket buildLogReportTicket() {
        Ticket ticket = new Ticket();
        ticket.setId(LOG_REPORT_TICKET_ID);
        return ticket;
    }

    /**
     * Adds tool fields to the common event data. Each tool writes the same four keys, so with two
     * tools the object keeps only the second tool's values. A JSONException skips the remaining
     * fields of that tool only.
     */
    private JSONObject buildToolsFireBaseEventData() {

        JSONObject jsonObject = buildFireBaseEventData();


        if (tools != null && tools.size() > 0) {
            for (ToolModelView tool : tools) {
                try {
                    jsonObject.put("associated_tool_id", tool.getTool().getToolId());
                    jsonObject.put("tool_model", tool.getTool().getModel());
                    jsonObject.put("serialnumber", tool.getSerial());
                    jsonObject.put("tool_id", tool.getTool().getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        return jsonObject;
    }

    /**
     * Returns the common report followed by one line per tool, giving its model, serial, tool id
     * and associated tool id.
     */
    private String buildToolsRegistrationReport() {

        logDebug(TAG, "send tools registration report");

        StringBuilder sb = buildCommonReport();

        if (tools != null && tools.size() > 0) {
            for (ToolModelView tool : tools) {
                sb.append("\n");
                sb.append("Tool Model [" + tool.getTool().getModel() + "] sn [" + tool.getSerial() + "] tool id [" + tool.getTool().getId() + "] associated tool id [" + tool.getTool().getToolId() + "]");
            }
        }

        String report = sb.toString();

        logDebug(TAG, report);

        return report;
    }

    /**
     * User events carry only the common fields.
     */
    private JSONObject buildUserFireBaseEventData() {

        JSONObject jsonObject = buildFireBaseEventData();

        return jsonObject;
    }

    private String buildUserRegistrationReport() {

        logDebug(TAG, "send user registration report");

        StringBuilder sb = buildCommonReport();

        String report = sb.toString();

        logDebug(TAG, report);

        return report;
    }

    /**
     * Writes one debug line that sums up the flow state, and does nothing while isEnable returns
     * false. Device details are logged only for START. The user slot becomes a dash only when
     * userBean is null. The response slot is a dash unless a UserResponse with a type was stored.
     */
    private void logDebugAction() {

        if (!isEnable())
            return;

        if (currReportActionType == LogReportActionType.START) {

            try {

                logDebug(TAG, "App version: " + MainContext.getInstance().getAppVersion());

                int sdkInt = android.os.Build.VERSION.SDK_INT;
                String androidOs = android.os.Build.VERSION.RELEASE + " (" + sdkInt + ")";
                String brand = android.os.Build.BRAND;
                String deviceManufacturer = android.os.Build.MANUFACTURER;
                String model = android.os.Build.MODEL;

                logDebug(TAG, "Android relese: " + androidOs);
                logDebug(TAG, "Brand: " + brand);
                logDebug(TAG, "Manufacturer: " + deviceManufacturer);
                logDebug(TAG, "Model: " + model);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        StringBuilder sb = new StringBuilder();
        sb.append(currLogReportType.name() + " " + currReportActionType.name() + " ");
        sb.append(" user [");
        if (userBean != null) {
            sb.append(userBean.getEmail());
        } else {
            sb.append("-");
        }
        sb.append("] [");
        if (userResponse != null && userResponse.getResponseType() != null) {
            sb.append(userResponse.getResponseType().name());
        } else {
            sb.append("-");
        }
        sb.append("] elapsed sec [");
        sb.append(elapsedTime);
        sb.append("] time START [");
        sb.append(DateTimeUtil.getDateString(dateStart));
        sb.append("]");
        if (currReportActionType == LogReportActionType.CANCEL) {
            sb.append(" CANCEL [");
            sb.append(DateTimeUtil.getDateString(dateCancel));
            sb.append("]");
            if (currentAsset != null)
                sb.append(" currasset [" + currentAsset.toString() + "]");
        }
        if (currReportActionType == LogReportActionType.FINISH) {
            sb.append(" FINISH [");
            sb.append(DateTimeUtil.getDateString(dateEnd));
            sb.append("]");
        }

        logDebug(TAG, sb.toString());
    }

    /**
     * Posts the user or tools JSON as one report_data string, in an event named after the report
     * type; NONE returns without sending. It does not check isEnable.
     */
    private void sendFirebaseEvent() {

        JSONObject jsonObject;

        switch (currLogReportType) {
            case USER_REGISTRATION:
                jsonObject = buildUserFireBaseEventData();
                break;
            case TOOLS_REGISTRATION:
                jsonObject = buildToolsFireBaseEventData();
                break;
            default:
                return;
        }

        if (jsonObject != null) {

            Bundle bundle = new Bundle();
            bundle.putString("report_data", jsonObject.toString());
            mainContext.getFirebaseAnalyticsInstance().logEvent(currLogReportType.name(), bundle);
        }
    }

    /**
     * Cancels any running ticket task before the isEnable check, so even while disabled a pending
     * send is stopped. When enabled, the report text goes to a new LogReportTicketTask as a
     * comment on the fixed ticket; NONE only logs and returns.
     */
    private void sendReport() {

        if (logReportTicketTask != null) {
            logReportTicketTask.onCancelled();
            logReportTicketTask = null;
        }

        if (!isEnable())
            return;

        String report;

        switch (currLogReportType) {
            case USER_REGISTRATION:
                report = buildUserRegistrationReport();
                break;
            case TOOLS_REGISTRATION:
                report = buildToolsRegistrationReport();
                break;
            default:
                logDebug(TAG, "Report type not correct");
                return;
        }

        if (report != null) {
            logReportTicketTask = new LogReportTicketTask(MainContext.getInstance(), buildLogReportTicket());
            logReportTicketTask.execute(report);
        }
    }

    /**
     * Acts only if a tools flow is at START. reset runs in every case, so a cancel with no
     * matching start still wipes whatever flow was in progress, including a user registration.
     */
    @Override
    public void cancelToolsRegistration(List<ToolModelView> toolViews, AssetEnum currentAsset) {

        if (currLogReportType == LogReportType.TOOLS_REGISTRATION && currReportActionType == LogReportActionType.START) {
            currReportActionType = LogReportActionType.CANCEL;
            tools = toolViews;
            dateCancel = new Date();
            elapsedTime = com.dranolix.mobile.common.connector.kct.util.DateTimeUtil.getSecondsBeetweenDates(dateStart, dateCancel);
            this.currentAsset = currentAsset;
            logDebugAction();

            sendReport();
            sendFirebaseEvent();
        }

        reset();
    }

    /**
     * Same rules as cancelToolsRegistration, applied to the user flow. user must not be null when
     * the flow is at START, since its UserBean is read.
     */
    @Override
    public void cancelUserRegistration(UserProfileBean user, AssetEnum currentAsset) {

        if (currLogReportType == LogReportType.USER_REGISTRATION && currReportActionType == LogReportActionType.START) {
            currReportActionType = LogReportActionType.CANCEL;
            userBean = user.getUserBean();
            userProfileBean = user;
            dateCancel = new Date();
            elapsedTime = com.dranolix.mobile.common.connector.kct.util.DateTimeUtil.getSecondsBeetweenDates(dateStart, dateCancel);
            this.currentAsset = currentAsset;
            logDebugAction();

            sendReport();
            sendFirebaseEvent();
        }

        reset();
    }

    @Override
    public void deleteSavedData() {
        reset();
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    /**
     * Initialisation only clears the flow state; the log flag is not used here.
     */
    @Override
    public void init(boolean log) {
        reset();
    }

    @Override
    public void invalidateCache() {
        reset();
    }

    /**
     * Returns false, so logDebugAction and the ticket send in sendReport both stop early;
     * sendFirebaseEvent still runs.
     */
    @Override
    public boolean isEnable() {
        return false;
    }

    /**
     * Puts the flow back to NONE, clears users, tools and all dates, and sets elapsedTime to -1.
     */
    @Override
    public void reset() {
        userBean = null;
        userProfileBean = null;
        tools = null;
        currLogReportType = LogReportType.NONE;
        currReportActionType = LogReportActionType.NONE;
        dateStart = null;
        dateEnd = null;
        dateCancel = null;
        elapsedTime = -1;
    }

    /**
     * Starts the tools flow for a non-null user. A call while a tools flow is already active is
     * ignored and keeps the first start time. A user flow in progress is discarded by reset
     * without being reported.
     */
    @Override
    public void startToolsRegistration(UserProfileBean user) {

        if (user == null)
            return;

        if (currLogReportType == LogReportType.TOOLS_REGISTRATION && currReportActionType != LogReportActionType.NONE)
            return;

        reset();

        userBean = user.getUserBean();
        userProfileBean = user;
        currLogReportType = LogReportType.TOOLS_REGISTRATION;
        currReportActionType = LogReportActionType.START;
        dateStart = new Date();
        elapsedTime = 0;

        logDebugAction();
    }

    /**
     * Like startToolsRegistration but with no user yet; the user is stored only by
     * finishUserRegistration or cancelUserRegistration.
     */
    @Override
    public void startUserRegistration() {

        if (currLogReportType == LogReportType.USER_REGISTRATION && currReportActionType != LogReportActionType.NONE)
            return;

        reset();

        currLogReportType = LogReportType.USER_REGISTRATION;
        currReportActionType = LogReportActionType.START;
        dateStart = new Date();
        elapsedTime = 0;

        logDebugAction();
    }

    /**
     * Completes a user flow left at START by startUserRegistration. elapsedTime is the helper's
     * seconds between dateStart and now, for example 90 when the finish comes 90 seconds after the
     * start.
     */
    @Override
    public void finishUserRegistration(UserProfileBean user) {

        if (currLogReportType == LogReportType.USER_REGISTRATION && currReportActionType == LogReportActionType.START) {
            currReportActionType = LogReportActionType.FINISH;
            userBean = user.getUserBean();
            userProfileBean = user;
            dateEnd = new Date();
            elapsedTime = com.dranolix.mobile.common.connector.kct.util.DateTimeUtil.getSecondsBeetweenDates(dateStart, dateEnd);
            logDebugAction();

            sendReport();
            sendFirebaseEvent();
        }

        reset();
    }

    @Override
    public void finishToolsRegistration(UserResponse userResponse, List<ToolModelView> toolViews) {

        if (currLogReportType == LogReportType.TOOLS_REGISTRATION && currReportActionType == LogReportActionType.START) {
            // userProfileBean was set by startToolsRegistration, which refuses a null user, so a
            // profile is present whenever the flow is at START.
            logDebug(TAG, "Finish tools registration with user [" + userProfileBean.getUserBean().getEmail() + "]");
            currReportActionType = LogReportActionType.FINISH;
            tools = toolViews;
            this.userResponse = userResponse;
            dateEnd = new Date();
            elapsedTime = com.dranolix.mobile.common.connector.kct.util.DateTimeUtil.getSecondsBeetweenDates(dateStart, dateEnd);
            logDebugAction();

            sendReport();
            sendFirebaseEvent();
        }

        reset();
    }

}
