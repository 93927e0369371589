package com.dranolix.mobile.hub.gui;

import android.content.Context;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.log.KLog;
import com.dranolix.mobile.hub.service.profiletool.ProfileToolService;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadProductsTask extends BackgroundAsyncTask<Boolean, Void, List<ToolModelView>> {
    private static final String TAG = "BackgroundLoadProducts";

    private LoadProductsListerner loadProductsListerner;
    private LoadNotificationListener loadNotificationListener;
    private BackgroundLoadNotificationTask backgroundLoadNotificationTask;
    private Context context;
    private boolean fromLogin;

    public BackgroundLoadProductsTask(Context context, MainContext appContext, boolean fromLogin, LoadProductsListerner listener,
                                      LoadNotificationListener loadNotificationListener) {
        super(appContext);
        this.context = context;
        this.fromLogin = fromLogin;
        this.loadProductsListerner = listener;
        this.loadNotificationListener = loadNotificationListener;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public List<ToolModelView> doInBackground(Boolean... unused) {
        List<ToolModelView> list = new ArrayList<>();
        try {
            // the calls below may throw KctException without declaring it
            if (false) {
                throw (KctException) null;
            }
            if (getMainContext().isUserDataChanged()) {
                getMainServices().getUserProfileService().invalidateCache();
                getMainContext().setUserDataChanged(false);
            }
            ProfileToolService profileToolService = getMainServices().getProfileToolService();
            if (getMainContext().isToolsDataChanged()) {
                profileToolService.invalidateCache();
                getMainContext().setToolsDataChanged(false);
            }
            list = profileToolService.getToolModelsGroupView();
        } catch (KctException e1) {
            e1.printStackTrace();
        }
        return list;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        showWaiting("", TranslationUtil.getStringByMessageId("wait_message"), false, null);
    }

    @Override
    public void onPostExecute(List<ToolModelView> result) {
        super.onPostExecute(result);
        // Update products
        loadProductsListerner.updateProducts(result);

        closeWaiting();
        new BackgroundToolRegistrationStartTask(context, MainContext.getInstance()).execute();

        // Load and update number of unread notifications
        backgroundLoadNotificationTask = new BackgroundLoadNotificationTask(
                MainContext.getInstance(),
                fromLogin,
                loadNotificationListener);
        backgroundLoadNotificationTask.execute();
        KLog.d(getTAG(), "Product loaded!");
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        closeWaiting();
        // Update products
        loadProductsListerner.updateProducts(null);
    }

}
