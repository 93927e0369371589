package com.dranolix.mobile.hub.gui;

import android.content.Context;
import android.os.Bundle;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.service.profiletool.ProfileToolService;
import com.dranolix.mobile.hub.tool.ToolRegistrationUtil;
import com.dranolix.mobile.hub.util.TranslationUtil;

public class BackgroundToolRegistrationStartTask extends BackgroundAsyncTask<Void, Void, ToolModelView> {
    private static final String TAG = "ToolRegistrationStartTask";

    private ToolModelView currentToolModelView;
    private Context context;
    private boolean isRegistered = false;

    public BackgroundToolRegistrationStartTask(Context context, MainContext mainContext) {
        super(mainContext);
        this.context = context;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public ToolModelView doInBackground(Void... unused) {
        // returns the scanned tool only when it still has to be registered
        ToolModelView toolModelView;

        if (getMainContext().isStartFromQRCode()) {
            toolModelView = ToolRegistrationUtil.createNewToolModelViewFromQRCode(getMainContext().getScannedUrlOnLaunch());
            ProfileToolService profileToolService = getMainServices().getProfileToolService();
            try {
                isRegistered = profileToolService.isRegistered(toolModelView);
                if (isRegistered) {
                    // Reset url for scanned tool
                    getMainContext().resetScannedUrlOnLaunch();
                    // get current tool model view
                    currentToolModelView = profileToolService.getToolModelView(toolModelView.getSerial());
                    profileToolService.setCurrentProfileTool(currentToolModelView);
                } else {
                    return toolModelView;
                }
            } catch (KctException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(ToolModelView result) {
        super.onPostExecute(result);

        if (result != null) {
            CustomMessageDialogReturn flag = CustomMessageDialog.showDialog(
                    CustomMessageDialogType.YES_NO,
                    MainContext.getInstance().getActivity(),
                    "",
                    TranslationUtil.getStringByMessageId("do_you_want_to_register_at_start") + "\n" + result.getName() + " - " + result.getSerial());

            // if the user confirms the registration
            if (flag == CustomMessageDialogReturn.YES_OR_OK) {
                Bundle addProductsBundle = new Bundle();
                addProductsBundle.putString("qrcode_url_tool", MainContext.getInstance().getScannedUrlOnLaunch());

                MainContext.getInstance().getMainActivity().goToFragment(
                        R.id.action_nav_home_to_nav_add_product,
                        addProductsBundle);

            } else {
                //reset the url scanned value if the user cancels the registration
                getMainContext().resetScannedUrlOnLaunch();
            }
        }else {
            if(isRegistered && currentToolModelView != null){
                MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_product_details);
            }
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
    }

}
