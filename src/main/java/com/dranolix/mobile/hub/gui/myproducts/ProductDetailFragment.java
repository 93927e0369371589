/*
 * Shows the detail page of one product. The view is inflated once and cached, and onCreateView
 * starts a single BackgroundLoadToolDetailTask. Its result arrives through updateToolDetail, which
 * stores the current tool, the associated tool, the tool list and the detail rows, lays out the
 * button row and fills the RecyclerView through showDetail. Until that callback runs, currentTool
 * is null and onClick ignores every tap. Taps on the page and on the activity's toolbar buttons
 * either navigate with the fragment's bundle, gate some pages behind EULA acceptance, or launch or
 * install a companion app. Notification callbacks from the main activity keep an unread badge in
 * the toolbar current through updateNotify.
 */
package com.dranolix.mobile.hub.gui.myproducts;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.common.connector.kct.feature.FeatureCode;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.hub.AppNotificationServiceListener;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.app.AppEnum;
import com.dranolix.mobile.hub.app.AppLauncher;
import com.dranolix.mobile.hub.app.exception.AppLauncherException;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.feature.FeatureStatus;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.LoadNotificationListener;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.common.OnBackPressedListener;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.gui.myproducts.adapter.ToolDataDetailAdapter;
import com.dranolix.mobile.hub.gui.request.BackgroundSendRequestKL4_0Task;
import com.dranolix.mobile.hub.notification.NotificationBean;
import com.dranolix.mobile.hub.service.tool.ToolService;
import com.dranolix.mobile.hub.service.user.UserService;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.util.ToolUtil;
import com.dranolix.mobile.hub.util.TranslationUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductDetailFragment extends FragmentCommon implements View.OnClickListener, ToolDataDetailAdapter.ListItemClickListener, LoadToolDetailListener, LoadNotificationListener, AppNotificationServiceListener, OnBackPressedListener {

    /**
     * Taken from getBundle in onCreate and reused for every navigation, so keys put by
     * updateToolDetail (title, label, img) and by earlier clicks (toolId, code, urlDestination)
     * stay in it and travel to later destinations.
     */
    private Bundle bundle;
    private ScrollView mainScrollView;
    private RecyclerView detailRecyclerView;
    private ToolDataDetailAdapter toolDataDetailAdapter;
    private List<ToolDataDetail> toolDataDetailList;
    private List<ToolModelView> toolList;
    /**
     * Cached root view; once set, onCreateView returns it instead of inflating again, so the
     * listeners and the load task are set up only on the first call.
     */
    private View view;
    private ToolModelView currentTool;
    private ToolModelView associatedTool;
    private AppCompatButton connectButton;
    private ToolService toolService;
    private TextView toolTitle;
    private TextView toolLabel;
    private ImageView toolImage;
    private AppCompatButton statisticsButton;
    private AppCompatButton featuresButton;
    private AppCompatButton supportButton;
    private AppCompatButton academyButton;
    private AppCompatButton shopButton;
    private AppCompatButton manualButton;
    private ImageButton infoButton;
    private ImageButton editButton;
    private ImageButton notifyButton;
    private TextView notifyNumber;
    private int imageId;
    private ConstraintLayout buttonLayout;
    /**
     * First DISTRIBUTOR_ECOMMERCE row found by updateToolDetail; it decides whether the shop
     * button is shown and which URL the shop page receives.
     */
    private ToolDataDetail tddEcom = null;
    private BackgroundLoadToolDetailTask loadToolTask;
    private BackgroundSendRequestKL4_0Task sendRequestKL4_0Task;
    /**
     * Unread count for the badge; it stays null until a notification callback sets it, and
     * updateNotify treats null like zero.
     */
    private Integer numberOfnotify;
    private Toolbar toolbar;
    /**
     * Cleared when a click is handled and set again in onResume, so count updates that arrive
     * while another page is shown do not make the badge on the shared toolbar visible.
     */
    private boolean isForeground = true;

    public ProductDetailFragment() {
        super(FragmentAssetEnum.PRODUCTS_DETAIL.getAssetId(), true, true);
    }

    /**
     * Shows the badge only for a positive count: 3 sets the text and description to "3" and, in
     * foreground, shows both button and badge, while null or 0 hides both. The text is refreshed
     * even in background, so onResume only has to reveal it.
     */
    private void updateNotify() {
        if (numberOfnotify != null && numberOfnotify > 0) {
            if (isForeground){
                notifyButton.setVisibility(View.VISIBLE);
                notifyNumber.setVisibility(View.VISIBLE);
            }
            notifyNumber.setText(String.valueOf(numberOfnotify));
            notifyNumber.setContentDescription(String.valueOf(numberOfnotify));
        } else {
            notifyNumber.setVisibility(View.GONE);
            notifyButton.setVisibility(View.GONE);
        }
    }

    public static ProductDetailFragment newInstance() {
        return new ProductDetailFragment();
    }


    /**
     * Cancels a load that is still running and drops the reference, removes this fragment from the
     * back listeners, then passes the press to the activity's own back handling; returning true
     * reports the press as handled.
     */
    @Override
    public boolean onBackPressed() {
        // cancello il task update dati pagina interrotta
        if (loadToolTask != null) {
            loadToolTask.cancel(true);
            loadToolTask = null;
        }
        MainContext.getInstance().getMainActivity().removeOnBackListener(this);
        MainContext.getInstance().getMainActivity().onBackPressed();
        return true;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        bundle = getBundle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused view can still be attached to its previous container, and Android refuses to
        // add a view that already has a parent, so it is detached before being returned.
        if (view != null) {
            if (container != null) {
                container.removeView(view);
            }
            return view;
        }

        view = inflater.inflate(R.layout.fragment_product_detail, container, false);
        detailRecyclerView = view.findViewById(R.id.detail_recycler);
        statisticsButton = view.findViewById(R.id.tool_bt_statistics);
        featuresButton = view.findViewById(R.id.tool_bt_support);
        supportButton = view.findViewById(R.id.tool_bt_features);
        academyButton = view.findViewById(R.id.tool_bt_academy);
        shopButton = view.findViewById(R.id.tool_bt_shop);
        manualButton = view.findViewById(R.id.tool_bt_manual);
        mainScrollView = view.findViewById(R.id.detail_scroll_view);
        toolTitle = view.findViewById(R.id.detail_title);
        toolLabel = view.findViewById(R.id.detail_label);
        toolImage = view.findViewById(R.id.detail_product_img);
        connectButton = view.findViewById(R.id.detail_connection_button);
        buttonLayout = view.findViewById(R.id.button_layout);
        // The toolbar and its buttons belong to the activity, not to this layout, so they are
        // shared with other pages; onResume sets the notify listener again for this page.
        toolbar = (Toolbar) requireActivity().findViewById(R.id.toolbar);
        editButton = toolbar.findViewById(R.id.toolbarButton2);
        infoButton = toolbar.findViewById(R.id.toolbarButton1);
        notifyButton = toolbar.findViewById(R.id.toolbarButton3);
        notifyNumber = toolbar.findViewById(R.id.cart_badge);

        statisticsButton.setOnClickListener(this);
        notifyButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        featuresButton.setOnClickListener(this);
        supportButton.setOnClickListener(this);
        academyButton.setOnClickListener(this);
        shopButton.setOnClickListener(this);
        manualButton.setOnClickListener(this);
        connectButton.setOnClickListener(this);

        connectButton.setActivated(true);

        toolService = MainContext.getInstance().getMainServices().getToolService();

        // Aggiungo la notifica dei mes push da parte dell'engine
        MainContext.getInstance().getMainActivity().addNotificationServiceListener(this);
        // Both registrations are undone in onDestroy, and the back listener is also removed in
        // onBackPressed.
        MainContext.getInstance().getMainActivity().addOnBackListener(this);

        // unico task di update dati della pagina
        loadToolTask = new BackgroundLoadToolDetailTask(MainContext.getInstance(), this, this);
        // This fragment is passed to the task and implements the listener methods it reports to,
        // such as updateToolDetail.
        loadToolTask.execute();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        notifyButton.setOnClickListener(this);
        // Every return to the page starts at the top and, with isForeground set again, reveals the
        // badge if the count is positive.
        mainScrollView.fullScroll(ScrollView.FOCUS_UP);
        isForeground = true;
        updateNotify();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A page left without a back press still lets go of the activity.
        MainContext.getInstance().getMainActivity().removeNotificationServiceListener(this);
        MainContext.getInstance().getMainActivity().removeOnBackListener(this);
        // quando esco dal dettaglio vuol dire che non sono su nessun profilo macchina. Non va fatto lo switch on/off
        MainContext.getInstance().getMainServices().getProfileToolService().setCurrentProfileTool(null);
    }

    /**
     * Taps before the tool data has loaded are ignored. Dispatch goes by view id, and isForeground
     * is cleared before any navigation so badge updates that arrive meanwhile stay hidden.
     */
    @Override
    public void onClick(View v) {
        if (currentTool == null) {
            return;
        }
        // Keeps only the text before the first "_console"; e.g. "994_gymkana_console" gives
        // "994_gymkana", and a code without that suffix is kept whole.
        String code = currentTool.getToolModel().getCode().split("_console")[0];
        isForeground = false;
        switch (v.getId()) {
            // The features page gets the tool id under "toolId". Support and the notification
            // center get the bundle as it stands, and the edit page gets no bundle.
            case R.id.tool_bt_features: // FEATURES
                bundle.putLong("toolId", currentTool.getTool().getId());
                MainContext.getInstance().getMainActivity().goToFragment(R.id.action_nav_product_details_to_nav_features, bundle);
                break;
            case R.id.tool_bt_support: // SUPPORT
                MainContext.getInstance().getMainActivity().goToFragment(R.id.action_nav_product_details_to_nav_support, bundle);
                break;
            case R.id.toolbarButton1: // to bottom scroll
                mainScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                break;
            case R.id.toolbarButton2: // EDIT
                MainContext.getInstance().getMainActivity().goToFragment(R.id.action_nav_product_details_to_nav_edit_product);
                break;

            case R.id.tool_bt_academy: // ACADEMY (youtube)
                // Academy, manuals and statistics open only once the tool's EULA is accepted.
                // Otherwise the dialog is shown and, when it returns true, AcceptEulaToolTask is
                // started, and this tap does not navigate.
                if (!currentTool.getTool().isEula()) {
                    if (CustomMessageDialog.showEulaCheckDialog(MainContext.getInstance().getMainActivity(), false)) {
                        new AcceptEulaToolTask(MainContext.getInstance().getMainActivity(), currentTool).execute();
                    }
                } else {
                    bundle.putString("code", code);
                    MainContext.getInstance().getMainActivity().goToFragment(R.id.action_nav_product_details_to_nav_youtube, bundle);
                }
                break;
            case R.id.tool_bt_manual: // MANUALS
                if (!currentTool.getTool().isEula()) {
                    if (CustomMessageDialog.showEulaCheckDialog(MainContext.getInstance().getMainActivity(), false)) {
                        new AcceptEulaToolTask(MainContext.getInstance().getMainActivity(), currentTool).execute();
                    }
                } else {
                    MainContext.getInstance().getMainActivity().goToFragment(R.id.action_nav_product_details_to_nav_online_res, bundle);
                }
                break;
            case R.id.tool_bt_shop: // eCommerce (distributor web)

                bundle.putString("code", code);
                // The URL is added only when the e-commerce row has one; "code" is always set
                // before the shop page opens.
                if (tddEcom != null && tddEcom.getUrl() != null) {
                    bundle.putString("urlDestination", tddEcom.getUrl());
                }
                MainContext.getInstance().getMainActivity().goToFragment(R.id.action_nav_product_details_to_nav_shop_detail, bundle);
                break;
            case R.id.tool_bt_statistics: // STATISTICS
                if (!currentTool.getTool().isEula()) {
                    if (CustomMessageDialog.showEulaCheckDialog(MainContext.getInstance().getMainActivity(), false)) {
                        new AcceptEulaToolTask(MainContext.getInstance().getMainActivity(), currentTool).execute();
                    }
                } else {
                    MainContext.getInstance().getMainActivity().goToFragment(R.id.action_nav_product_details_to_nav_statistics, bundle);
                }
                break;
            case R.id.toolbarButton3:
                MainContext.getInstance().getMainActivity().goToFragment(R.id.action_nav_product_details_to_nav_notify_center, bundle);
                break;
            case R.id.detail_connection_button: { // CONNECTION (launch app)
                // If the current tool has no app and the detail holds more than one tool, the
                // associated tool's app is used. An installed app is launched with the current
                // user's access token, or with null when there is no user or token or UserService
                // fails. A missing app is sent to installApp, and launcher errors are only
                // printed.
                ToolModelView tool = currentTool;
                AppEnum hasToolApp = toolService.hasToolApp(tool);

                if (hasToolApp == AppEnum.NONE && toolList.size() > 1) {
                    tool = associatedTool;
                    hasToolApp = toolService.hasToolApp(tool);
                }
                if (toolService.hasToolApp(tool) != AppEnum.NONE) {
                    try {
                        if (AppLauncher.isInstalled(MainContext.getInstance().getActivity(), hasToolApp)) {
                            UserService us = MainContext.getInstance().getMainServices().getUserService();
                            UserBean user = null;
                            try {
                                user = us.getCurrentUser();
                            } catch (UserServiceException e) {
                                e.printStackTrace();
                            }
                            if (user != null && user.getAccessToken() != null) {
                                AppLauncher.launch(MainContext.getInstance().getActivity(), hasToolApp, user.getAccessToken());
                            } else {
                                AppLauncher.launch(MainContext.getInstance().getActivity(), hasToolApp, null);
                            }
                        } else {
                            AppLauncher.installApp(MainContext.getInstance().getActivity(), hasToolApp);
                        }
                    } catch (AppLauncherException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default:
                break;
        }


    }

    public void showStatistic() {
    }

    /**
     * Builds a fresh adapter over the current toolDataDetailList on each call and attaches it with
     * a vertical LinearLayoutManager, after refreshing the badge.
     */
    public void showDetail() {
        updateNotify();
        toolDataDetailAdapter = new ToolDataDetailAdapter(toolDataDetailList, this);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        detailRecyclerView.setLayoutManager(linearLayoutManager2);
        detailRecyclerView.setAdapter(toolDataDetailAdapter);
    }

    /**
     * Acts on the tapped row by its ToolDetailEnum, and rows without one are ignored. Only the
     * mail and phone cases set intent, together with the activity that starts it at the end; the
     * other cases leave intent null.
     */
    @Override
    public void onListItemClick(int clickedItemIndex) {
        Intent intent = null;
        Activity activity = null;
        if (toolDataDetailList.get(clickedItemIndex).getToolDetailEnum() != null) {
            switch (toolDataDetailList.get(clickedItemIndex).getToolDetailEnum()) {
                case DISTRIBUTOR_MAIL:

                    logDebug("DetailFrag", toolDataDetailList.get(clickedItemIndex).toString());
                    // The mailto selector limits the chooser to email apps, while the ACTION_SEND
                    // intent carries the row's value as the single recipient and an empty subject.
                    Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
                    selectorIntent.setData(Uri.parse("mailto:"));

                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{toolDataDetailList.get(clickedItemIndex).getValue()});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");

                    emailIntent.setSelector(selectorIntent);

                    activity = MainContext.getInstance().getActivity();
                    intent = Intent.createChooser(emailIntent, "Send email...");
                    break;
                case DISTRIBUTOR_PHONE:
                    // ACTION_DIAL opens the dialer with the row's number filled in; it does not
                    // place the call.
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + toolDataDetailList.get(clickedItemIndex).getValue()));
                    activity = MainContext.getInstance().getMainActivity();
                    break;
                case UPDATES:
                    // se si deve rielenare lo stato di alert
                    if (toolDataDetailList.get(clickedItemIndex).hasAllert()) {
                        // Without an alert on the row, the tap does nothing.
                        bundle.putLong("toolId", currentTool.getTool().getId());
                        MainContext.getInstance().getMainActivity().goToFragment(R.id.action_nav_product_details_to_nav_features, bundle);
                    }
                    break;
                case INDUSTRIA_4_0:
                    // Rows of this kind are cast to ToolDataFeatureDetail, and the contact dialog
                    // is offered only for a feature that is ready but not active.
                    if (((ToolDataFeatureDetail) toolDataDetailList.get(clickedItemIndex)).getFeatureStatus() == FeatureStatus.READY_BUT_NOT_ACTIVE) {
                        CustomMessageDialogReturn cmdr = CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL,
                                MainContext.getInstance().getMainActivity(),
                                "",
                                MainContext.getInstance().getResources().getString(R.string.contact_4_0),
                                TranslationUtil.getStringByMessageId("contact_button"), 0);

                        if (cmdr == CustomMessageDialogReturn.YES_OR_OK) {

                            // cancello il task richiesta 4.0 precedente
                            if (sendRequestKL4_0Task != null) {
                                sendRequestKL4_0Task.cancel(true);
                                sendRequestKL4_0Task = null;
                            }
                            // la ricerca del tool cambia a seconda se prendendo il console o no
                            ToolModelView tmv = toolList.get(0);
                            // Index 0 is sent when it is a console or the only tool; otherwise
                            // index 1 is sent, e.g. a two-tool list whose first entry is not a
                            // console sends the second.
                            if (tmv.getTool().isConsole() || toolList.size() <= 1) {
                                tmv = toolList.get(0);
                            } else {
                                tmv = toolList.get(1);
                            }
                            sendRequestKL4_0Task = new BackgroundSendRequestKL4_0Task(MainContext.getInstance(), tmv, FeatureCode.KL4_0);
                            sendRequestKL4_0Task.execute();
                        }


                    }
                    break;
                default:
                    break;
            }
        }
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Receives the load task's results and stores them. It then sets the button widths, title,
     * image and label, fills the bundle keys that later pages read, and finishes with showDetail.
     */
    @Override
    public void updateToolDetail(final ToolModelView currentTool, final ToolModelView associatedTool, List<ToolModelView> listToolsOfDetail, final List<ToolDataDetail> detailList) {
        // memorizzo nell'adapter la lista e la mando a schermo
        this.currentTool = currentTool;
        this.associatedTool = associatedTool;
        this.toolList = listToolsOfDetail;
        this.toolDataDetailList = detailList;

        // se esiste un DistributorEcommerce lo catturo
        if (toolDataDetailList != null) {
            for (ToolDataDetail tdd : toolDataDetailList) {
                // Only the first such row is kept, because the loop stops there.
                if (tdd.getToolDetailEnum() == ToolDetailEnum.DISTRIBUTOR_ECOMMERCE) {
                    tddEcom = tdd;
                    break;
                }
            }
        }

        // se il tddEcom è null si deve rendere i tratto invisibile
        ConstraintSet set = new ConstraintSet();
        // Without a usable shop URL, academy and manual share the row at 0.49 and 0.5 and the shop
        // button is removed. With one, each takes 0.33, which leaves room for the visible shop
        // button.
        if (tddEcom == null || tddEcom.getUrl() == null || tddEcom.getUrl().isEmpty()) {

            set.clone(buttonLayout);
            set.constrainPercentWidth(R.id.tool_bt_academy, 0.49F);
            set.constrainPercentWidth(R.id.tool_bt_manual, 0.5F);
            set.applyTo(buttonLayout);
            shopButton.setVisibility(View.GONE);

        } else {
            set.clone(buttonLayout);
            set.constrainPercentWidth(R.id.tool_bt_academy, 0.33F);
            set.constrainPercentWidth(R.id.tool_bt_manual, 0.33F);
            set.applyTo(buttonLayout);
            shopButton.setVisibility(View.VISIBLE);
        }

        if (!ToolUtil.isInspectionableTools(currentTool) && associatedTool != null) {
            ToolUtil.isInspectionableTools(associatedTool);
        }
        if (listToolsOfDetail != null) {
            toolTitle.setText(ToolUtil.getDetailName(listToolsOfDetail));
            // imageId keeps its previous value when the list is null; it starts at 0, which skips
            // the Picasso load below.
            imageId = ToolUtil.getImageToShow(listToolsOfDetail);
            bundle.putString("title", ToolUtil.getDetailName(listToolsOfDetail));
        } else {
            toolTitle.setText("-");
            bundle.putString("title", "-");
        }

        toolLabel.setText(ToolUtil.getLabelName(currentTool));
        if (imageId != 0) {
            Picasso.get().load(imageId).into(toolImage);
        }

        // The connect button is only ever hidden here, so it keeps the layout's visibility when
        // the tool list has an app.
        if (toolService.hasToolApp(listToolsOfDetail) == AppEnum.NONE) {
            connectButton.setVisibility(View.GONE);
        }
        // Title, label and img in the shared bundle are what the pages opened from onClick
        // receive.
        bundle.putString("label", ToolUtil.getLabelName(currentTool));
        bundle.putInt("img", imageId);

        showDetail();

    }

    @Override
    public void update() {
    }

    @Override
    public void updateNotificationNotRead(Integer numberOfUnreadNotify) {
        // Updates the badge directly on the calling thread, unlike
        // onNotificationCurrentToolChange, which posts to the UI thread.
        numberOfnotify = numberOfUnreadNotify;
        updateNotify();
    }

    @Override
    public void updateNotificationList(List<NotificationBean> notificationList) {
    }

    @Override
    public void onNotificationUserChange(List<NotificationBean> notificationUserBeanList) {
    }

    @Override
    public void onNotificationTicketChange(List<NotificationBean> notificationTicketBeanList) {
    }

    @Override
    public void onNotificationToolsChange(List<NotificationBean> notificationList) {
    }

    @Override
    public void onNotificationCurrentToolChange(List<NotificationBean> notificationList) {
        // The badge shows the size of the current tool's notification list. The count is stored on
        // the calling thread, and the view change is posted to the UI thread, where Android
        // requires view updates to run.
        numberOfnotify = notificationList.size();
        MainContext.getInstance().getMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateNotify();
            }
        });
    }

    @Override
    public void onNotificationNotReadChange(Integer numberOfUnreadNotify) {
    }


    @Override
    public void onNotificationChange(List<NotificationBean> notification) {

    }
}
