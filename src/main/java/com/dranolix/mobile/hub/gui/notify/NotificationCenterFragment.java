/*
 * Shows the notification list. Each onResume starts a load task and a waiting dialog; the task
 * calls updateNotificationList, which swaps in a new adapter when the result is non-empty and
 * closes the dialog. Tapping a row runs a task that marks that notification read and navigates.
 * The background notification service is stopped when the view is first built. It is restarted on
 * back key, toolbar navigation, row tap and onDestroy.
 */
package com.dranolix.mobile.hub.gui.notify;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.LoadNotificationListener;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.hub.gui.key.comparative.CloseWaitingHelper;
import com.dranolix.mobile.hub.gui.notify.adapter.NotificationAdapterRecycler;
import com.dranolix.mobile.hub.notification.NotificationBean;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for view all notification
 */
public class NotificationCenterFragment extends FragmentCommon implements NotificationAdapterRecycler.ListItemClickListener, CustomWaitingDialogListener, View.OnKeyListener, View.OnClickListener, LoadNotificationListener {

    private View view;
    private RecyclerView notificationListView;
    private List<NotificationBean> notificationList;
    private NotificationAdapterRecycler notificationAdapter;
    /**
     * Replaced on each resume; earlier load tasks are not cancelled.
     */
    private BackgroundLoadNotificationListTask backgroundLoadNotificationListTask;
    /**
     * At most one selection task is kept; a new tap cancels the previous one.
     */
    private BackgroundAfterSelectionNotifyTask backgroundAfterSelectionNotify;
    /**
     * Holds the fragment arguments set in onCreateView. A null value makes the load task clear the
     * current profile tool.
     */
    private Bundle savedInstanceState;
    /**
     * Passed to the load task as its reload flag and reset to false whenever a list arrives.
     */
    private boolean isNotificationSelected = false;

    /**
     * Create a new instance of NotificationCenterFragment
     *
     * @return NotificationCenterFragment
     */
    public static NotificationCenterFragment newInstance() {
        NotificationCenterFragment f = new NotificationCenterFragment();
        return f;
    }

    public NotificationCenterFragment() {
        super(FragmentAssetEnum.NOTIFY_CENTER.getAssetId(), true, true);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The built view is reused. It is removed from the container first so that attaching it
        // again does not find it already a child there.
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_notify_center, container, false);
            notificationListView = (RecyclerView) view.findViewById(R.id.myNotifyList);


            this.savedInstanceState = getArguments();
            notificationList = new ArrayList<>();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            notificationListView.setLayoutManager(linearLayoutManager);
            // The back key restarts the service before leaving, since it was stopped while this
            // screen is shown.
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                        MainContext.getInstance().getMainActivity().startBackgroundNotificationService();
                        MainContext.getInstance().getMainActivity().onBackPressed();
                        return true;
                    } else
                        return false;
                }
            });
            // Replaces the activity toolbar's navigation handler with one doing the same restart
            // and back steps.
            Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainContext.getInstance().getMainActivity().startBackgroundNotificationService();
                    MainContext.getInstance().getMainActivity().onBackPressed();
                }
            });
            // Stopped only on first inflation; the restart paths above and onDestroy turn it back
            // on.
            MainContext.getInstance().getMainActivity().stopBackgroundNotificationService();

        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroy() {
        // Restarts the service also when the screen is left another way than its handlers.
        MainContext.getInstance().getMainActivity().startBackgroundNotificationService();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        startRefresh();
    }

    private void startRefresh() {
        MainContext mc = MainContext.getInstance();
        backgroundLoadNotificationListTask = new BackgroundLoadNotificationListTask(mc, savedInstanceState, this, isNotificationSelected);
        backgroundLoadNotificationListTask.execute();
        // The dialog is shown after the task starts and is closed in refreshList through
        // CloseWaitingHelper.
        mc.getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait_message"), false, this);
    }

    @Override
    public void updateNotificationList(List<NotificationBean> notifications) {
        refreshList(notifications);
    }

    @Override
    public void updateNotificationNotRead(Integer integer) {

    }

    public void refreshList(List<NotificationBean> myNotifications) {
        // A null or empty result leaves the previous adapter and its rows on screen, and the field
        // keeps the list those rows were built from.
        if (myNotifications != null && myNotifications.size() > 0) {
            this.notificationList = myNotifications;
            notificationAdapter = new NotificationAdapterRecycler(myNotifications, this);
            notificationListView.setAdapter(notificationAdapter);
            notificationListView.setFocusable(true);
            notificationAdapter.notifyDataSetChanged();
        }
        // Runs even for an empty or null result, so the dialog always closes once the listener is
        // called.
        isNotificationSelected = false;
        CloseWaitingHelper.closeWaiting();

    }

    @Override
    public void cancel() {

    }

    @Override
    public void update() {

    }


    @Override
    public void onListItemClick(int clickedItemIndex) {
        // The service is restarted before the selected notification is processed.
        MainContext.getInstance().getMainActivity().startBackgroundNotificationService();
        if (backgroundAfterSelectionNotify != null) {
            backgroundAfterSelectionNotify.cancel(true);
            backgroundAfterSelectionNotify = null;
        }
        // The fragment arguments let the task read and remove "fromAssetId".
        backgroundAfterSelectionNotify = new BackgroundAfterSelectionNotifyTask(MainContext.getInstance(), getArguments());
        // The index refers to the current adapter's rows. It matches notificationList because
        // refreshList replaces the list and the adapter together.
        backgroundAfterSelectionNotify.execute(notificationList.get(clickedItemIndex));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onClick(View v) {

    }
}
