/*
 * Drives the home screen. Each resume starts a new BackgroundLoadProductsTask with this fragment
 * as the callback target, and its updateProducts callback rebuilds the product carousel through
 * refreshList. onViewCreated binds the views and fills the news row and the first event from the
 * services. It also registers with the main activity for notification changes, which onDetach
 * undoes. Unread counts arrive through updateNotificationNotRead or onNotificationNotReadChange
 * (posted to the UI thread), and both end in updateNotifyBadge. Clicks on buttons and carousel
 * items become navigation actions on the main activity.
 */
package com.dranolix.mobile.hub.gui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.AppNotificationServiceListener;
import com.dranolix.mobile.hub.MainKeylineHubActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.events.EventBean;
import com.dranolix.mobile.hub.gui.advertising.BackgroundLoadAdvertisingTask;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.myproducts.GuiToolModel;
import com.dranolix.mobile.hub.gui.myproducts.adapter.NewsAdapterRecyclerHome;
import com.dranolix.mobile.hub.gui.myproducts.adapter.ProductAdapterRecyclerHome;
import com.dranolix.mobile.hub.news.NewsBean;
import com.dranolix.mobile.hub.notification.NotificationBean;
import com.dranolix.mobile.hub.service.MainServices;
import com.dranolix.mobile.hub.util.ImageUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class HomeFragment.
 */
public class HomeFragment extends FragmentCommon implements View.OnClickListener, ProductAdapterRecyclerHome.ListItemClickListener, NewsAdapterRecyclerHome.ListItemClickListener, LoadProductsListerner, LoadNotificationListener, AppNotificationServiceListener {
    private static final String TAG = "HomeFragment";
    private MainServices mainServices;

    /**
     * The view.
     */
    private View view;

    /**
     * The Text view.
     */
    private TextView text;
    /**
     * The support button.
     */
    private AppCompatButton supportButton;

    private ImageView profileIcon;

    private ImageView notifyIcon;

    private TextView notifyBadge;

    private ProductAdapterRecyclerHome productAdapter;
    private List<ToolModelView> productList;

    private RecyclerView productListView;

    private NewsAdapterRecyclerHome newsAdapter;
    private List<NewsBean> newsList;

    private RecyclerView newsRecycler;

    private AppCompatButton tutorialButton;
    private AppCompatButton downloadButton;
    private CardView eventsCard;
    /**
     * Items behind the product carousel, shared by reference with productAdapter; refreshList
     * clears and refills this same list rather than replacing it, so the adapter made in
     * onViewCreated also sees the new contents.
     */
    private List<GuiToolModel> guiToolModelsList = new ArrayList<>();
    /**
     * Recomputed by startRefresh only when arguments exist, then passed to the product load task;
     * with no arguments it keeps its last value.
     */
    public boolean fromLogin = false;
    /**
     * True when the last refreshList saw a tool model whose code equals "stak" ignoring case;
     * onClick forwards it to the support screen.
     */
    private boolean hasStak = false;
    private BackgroundLoadProductsTask taskLoadProduct;

    private TextView motivationalPhrase;

    private TextView newsTitle;
    private TextView newsAll;

    private TextView eventsTitle;

    private TextView eventsAll;
    private TextView productTitle;
    private TextView productAll;

    /**
     * Taken from getBundle() in onCreate; onClick writes hasStak into this same bundle before
     * navigating to support.
     */
    private Bundle bundle;
    /**
     * Snapshot of the recycler's layout params from the first refreshList, taken before any
     * single-item change, so the multi-item case can restore the layout.
     */
    private ConstraintLayout.LayoutParams defaultProductListLayout;
    private Button button;
    private AppCompatButton buttonTest;



    /**
     * Static, so the advertising task starts at most once while this class stays loaded, even
     * across new HomeFragment instances.
     */
    private static boolean advAlreadySeen = false;

    /**
     * Instantiates a new home fragment.
     */
    public HomeFragment() {
        super(FragmentAssetEnum.HOME.getAssetId(), true, true);

    }

    /**
     * New instance.
     *
     * @return the home fragment
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }



    @Override
    public void update() {

    }

    /**
     * Reads the one-shot "fromAssetId" argument and removes it, so only one resume acts on it. For
     * example, arriving from login sets fromLogin true on that resume; the next resume with the
     * same arguments reads null and sets it false. A new load task is then built and started on
     * every call.
     */
    private void startRefresh(Bundle bundle) {
        if (bundle != null) {
            String fromAssetId = bundle.getString("fromAssetId", null);
            fromLogin = fromAssetId != null && fromAssetId.equals(FragmentAssetEnum.LOGIN.getAssetId());
            bundle.remove("fromAssetId");
        }
        taskLoadProduct =
                new BackgroundLoadProductsTask(
                        getContext(),
                        MainContext.getInstance(),
                        fromLogin,
                        this,
                        this
                );
        taskLoadProduct.execute();
    }


    @Override
    public void onClick(View view) {
        MainKeylineHubActivity main = MainContext.getInstance().getMainActivity();

        // Each clickable view maps to one navigation action; the notify icon and its badge share
        // one destination, and unknown ids do nothing.
        switch (view.getId()) {
            case R.id.supportButton:
                // Sends the hasStak value from the latest refreshList, so the support screen
                // reflects the products last loaded.
                bundle.putBoolean("hasStak", hasStak);
                main.goToFragment(R.id.action_nav_home_to_nav_support, bundle);
                break;
            case R.id.tutorialButton:
                main.goToFragment(R.id.action_nav_home_to_nav_youtube);
                break;
            case R.id.downloadButton:
                main.goToFragment(R.id.action_nav_home_to_nav_utility);
                break;
            case R.id.newsAll:
                main.goToFragment(R.id.action_nav_home_to_nav_news);
                break;
            case R.id.eventsAll:
                main.goToFragment(R.id.action_nav_home_to_nav_events);
                break;
            case R.id.productAll:
                main.goToFragment(R.id.action_nav_home_to_nav_my_products);
                break;
            case R.id.notify_icon:
            case R.id.notify_badge:
                main.goToFragment(R.id.action_nav_home_to_nav_notify_center);
                break;

            case R.id.profile_icon:
                // Navigates by destination id rather than by a home action.
                main.goToFragment(R.id.nav_profile);
                break;
            default:
                break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        bundle = getBundle();

    }


    /**
     * Inflates the layout once and reuses it afterwards.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view kept from an earlier pass is removed from the container and returned again; only
        // the first call inflates, without attaching, so the fragment keeps one view across
        // recreations.
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Products reload on every resume, not only when the view is first created.
        startRefresh(getArguments());

        // The root view must hold focus to get key events; back on key down opens the exit dialog
        // and consumes the event, while every other key or action passes through.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    checkExit();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // If the activity was started by a send intent with a type and a stream Uri, home forwards
        // to tool selection for sharing. Nothing here clears that intent, so a later resume with
        // the same intent forwards again.
        Intent intent = MainContext.getInstance().getMainActivity().getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        if (Intent.ACTION_SEND.equals(action) && type != null) {
            Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (imageUri != null) {
                MainContext.getInstance().getMainActivity().goToFragment(R.id.action_nav_home_to_select_tool_for_share);

            }
        }
    }

    /**
     * Asks before leaving: OK finishes the main activity and removes its task, Cancel only closes
     * the dialog.
     */
    public void checkExit() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainContext.getInstance().getMainActivity(), R.style.select_dialog);

        alertDialog.setMessage(R.string.exit_message);
        alertDialog.setPositiveButton(R.string.dialog_option_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainContext.getInstance().getMainActivity().finishAndRemoveTask();

            }
        });
        alertDialog.setNeutralButton(R.string.dialog_option_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.create();
        alertDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Undoes the registration made at the end of onViewCreated, so the activity no longer
        // calls back into this detached fragment.
        MainContext.getInstance().getMainActivity().removeNotificationServiceListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stores the view returned by onCreateView, which onResume then uses for focus and the key
        // listener.
        this.view = view;
        mainServices = MainContext.getInstance().getMainServices();
        profileIcon = view.findViewById(R.id.profile_icon);
        notifyIcon = view.findViewById(R.id.notify_icon);
        notifyBadge = view.findViewById(R.id.notify_badge);
        motivationalPhrase = view.findViewById(R.id.motivational_phrase);

        productTitle = view.findViewById(R.id.productTitle);
        productListView = view.findViewById(R.id.my_products_recycler);

        productAll = view.findViewById(R.id.productAll);
        productAll.setText(R.string.go_to_all);
        productTitle.setText(R.string.my_products);
        supportButton = view.findViewById(R.id.supportButton);
        tutorialButton = view.findViewById(R.id.tutorialButton);
        downloadButton = view.findViewById(R.id.downloadButton);

        supportButton.setText(R.string.support_home);
        tutorialButton.setText(R.string.attach_video);

        newsRecycler = view.findViewById(R.id.news_recycler);

        newsTitle = view.findViewById(R.id.newsTitle);
        newsAll = view.findViewById(R.id.newsAll);
        newsTitle.setText(R.string.home_news);
        newsAll.setText(R.string.go_to_all);

        eventsTitle = view.findViewById(R.id.eventsTitle);
        eventsAll = view.findViewById(R.id.eventsAll);
        eventsTitle.setText(R.string.home_events);
        eventsAll.setText(R.string.go_to_all);
        eventsCard = view.findViewById(R.id.event_home);
        // The event card's title, text, image and read-all link are looked up inside the card view
        // and filled below from the first event.
        TextView title = eventsCard.findViewById(R.id.title_item);
        TextView content = eventsCard.findViewById(R.id.content_item);
        ImageView image = eventsCard.findViewById(R.id.image_item);
        TextView readAll = eventsCard.findViewById(R.id.read_all_item);
        readAll.setText(R.string.read_all);




        // The carousel starts with whatever guiToolModelsList holds; it is filled once the product
        // task calls updateProducts.
        productList = new ArrayList<>();
        productAdapter = new ProductAdapterRecyclerHome(guiToolModelsList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        productListView.setLayoutManager(layoutManager);
        productListView.setAdapter(productAdapter);

        // News are read from the news service while the view is built; an empty list hides the
        // news row, its title and its go-to-all link.
        newsList = mainServices.getNewsService().getNewsFromWebsite();
        newsAdapter = new NewsAdapterRecyclerHome(newsList, this);
        LinearLayoutManager layoutManagerNews = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        newsRecycler.setLayoutManager(layoutManagerNews);
        newsRecycler.setAdapter(newsAdapter);
        if (newsList.size() < 1) {
            newsRecycler.setVisibility(View.GONE);
            newsAll.setVisibility(View.GONE);
            newsTitle.setVisibility(View.GONE);
        }

        // Only the first event is shown. With no events the card, its title and its go-to-all link
        // are hidden.
        List<EventBean> events = mainServices.getEventsService().getEventsFromWebsite();

        EventBean event = new EventBean();
        if (events.size() > 0) {
            event = events.get(0);
            title.setText(event.getTitle());
            content.setText(event.getContent());
            String imageSrc = event.getImageSrc();
            Picasso.get().load(imageSrc).into(image);
            // Copied to a final local because the anonymous listener can capture only effectively
            // final variables, and event is reassigned above.
            EventBean finalEvent = event;
            readAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String link = finalEvent.getLink();
                    // Opens the event link through ACTION_VIEW, letting the system pick an app for
                    // the Uri.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    startActivity(intent);
                }
            });
        } else {

            eventsCard.setVisibility(View.GONE);
            eventsAll.setVisibility(View.GONE);
            eventsTitle.setVisibility(View.GONE);
        }


        productAll.setOnClickListener(this);
        supportButton.setOnClickListener(this);
        tutorialButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        newsAll.setOnClickListener(this);
        eventsAll.setOnClickListener(this);

        profileIcon.setOnClickListener(this);
        notifyIcon.setOnClickListener(this);
        notifyBadge.setOnClickListener(this);
        eventsAll.setOnClickListener(this);
        // Registers for notification callbacks so unread counts update the badge; onDetach removes
        // this listener.
        MainContext.getInstance().getMainActivity().addNotificationServiceListener(this);
    }


    /**
     * Update products.
     *
     * @param productList the products
     */
    @Override
    public void updateProducts(final List<ToolModelView> productList) {
        // Callback from the product load task; all carousel rebuilding happens in refreshList.
        refreshList(productList);
    }


    /**
     * Static path into the private badge update, used by the Runnable posted in
     * onNotificationNotReadChange.
     */
    public static void applyNotifyBadge(HomeFragment fragment, Integer notReadCount) {
        fragment.updateNotifyBadge(notReadCount);
    }

    /**
     * The full notification list is not shown on this screen, only the unread count.
     */
    @Override
    public void updateNotificationList(List<NotificationBean> notifications) {

    }

    @Override
    public void updateNotificationNotRead(Integer notReadCount) {
        updateNotifyBadge(notReadCount);
    }

    /**
     * Null, zero or negative counts hide the badge. A count of 3 shows "3" and uses "3" as the
     * content description, so screen readers announce the count.
     */
    private void updateNotifyBadge(Integer notReadCount) {
        if (notReadCount != null && notReadCount > 0) {

            notifyBadge.setVisibility(View.VISIBLE);
            notifyBadge.setText(String.valueOf(notReadCount));
            notifyBadge.setContentDescription(String.valueOf(notReadCount));
        } else {
            notifyBadge.setVisibility(View.GONE);

        }
    }

    /**
     * Rebuilds the carousel from a new product list, then picks one of two layouts from the
     * resulting item count.
     */
    public void refreshList(List<ToolModelView> productList) {
        guiToolModelsList.clear();
        // Reset before the loop so the flag reflects only this list, not an earlier one.
        hasStak = false;
        for (ToolModelView toolModelView : productList) {
            if(toolModelView.getToolModel().getCode().equalsIgnoreCase("stak")){
                hasStak= true;
            }
            GuiToolModel item = new GuiToolModel(toolModelView);
            guiToolModelsList.add(item);
        }
        // Trailing placeholder item used to add a new product
        if (guiToolModelsList.size() == 0 || guiToolModelsList.get(guiToolModelsList.size() - 1).getToolModelView().getTool() != null) {
            // With no products the list holds only this placeholder; with two products that both
            // have tools it holds three items. If the last product has no tool, nothing is
            // appended.
            guiToolModelsList.add(new GuiToolModel(null));
        }

        this.productList = productList;
        // A new adapter is set on every refresh; onListItemClick reads items from productAdapter,
        // so this field must be the adapter now shown.
        productAdapter = new ProductAdapterRecyclerHome(this.guiToolModelsList, this);
        productListView.setAdapter(productAdapter);
        productListView.setFocusable(true);

        // Starts the advertising load on the first refresh only; the static flag is set first, so
        // refreshes after it skip this.
        if (!advAlreadySeen) {
            advAlreadySeen = true;
            new BackgroundLoadAdvertisingTask(MainContext.getInstance()).execute();
        }


        if (defaultProductListLayout == null) {
            // A copy is stored, because the single-item branch below edits the live params in
            // place.
            defaultProductListLayout = new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) productListView.getLayoutParams());
        }
        // A single item, for example the placeholder alone when there are no products, gets a
        // wrap-content width, 70dp left and right margins and a 30dp top margin, hides the product
        // header and shows the first-time phrase.
        if (guiToolModelsList.size() == 1) {
            ConstraintLayout.LayoutParams productListViewLayout = (ConstraintLayout.LayoutParams) productListView.getLayoutParams();
            productListViewLayout.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            productListViewLayout.setMargins(DpConverter.dpToPixels(70),
                    DpConverter.dpToPixels(30),
                    ImageUtil.dpToPixel(70, MainContext.getInstance().getActivity()), 0);
            productListView.setLayoutParams(productListViewLayout);
            productAll.setVisibility(View.GONE);
            productTitle.setVisibility(View.GONE);
            motivationalPhrase.setText(R.string.home_motivational_first);
        } else {
            // Sets a fresh copy of the snapshot, so later single-item edits of the live params
            // never change the stored default.
            productListView.setLayoutParams(new ConstraintLayout.LayoutParams(defaultProductListLayout));
            motivationalPhrase.setText(R.string.home_motivational);
            productAll.setVisibility(View.VISIBLE);
            productTitle.setVisibility(View.VISIBLE);
        }


        productAdapter.notifyDataSetChanged();
    }


    @Override
    public void onListItemClick(int clickItemIndex) {
        // Negative indexes are ignored. An item with a tool becomes the current profile tool
        // before its details open; the placeholder, or any item without a tool, opens add-product.
        if (clickItemIndex >= 0) {
            ToolModelView toolModelView = productAdapter.getItem(clickItemIndex).getToolModelView();
            MainKeylineHubActivity main = MainContext.getInstance().getMainActivity();
            if (toolModelView != null && toolModelView.getTool() != null) {
                mainServices.getProfileToolService().setCurrentProfileTool(toolModelView);
                main.goToFragment(R.id.nav_product_details);
            } else {
                main.goToFragment(R.id.action_nav_home_to_nav_add_product);
            }
        }

    }

    @Override
    public void onListNewsItemClick(int clickItemIndex) {
        // Negative indexes are ignored; otherwise the news link opens through ACTION_VIEW.
        if (clickItemIndex >= 0) {
            NewsBean newsBean = newsAdapter.getItem(clickItemIndex);
            String link = newsBean.getLink();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(intent);

        }

    }

    /**
     * The notification list changes below are not used by this screen; only the unread count in
     * onNotificationNotReadChange is.
     */
    @Override
    public void onNotificationChange(final List<NotificationBean> listNotification) {
    }

    @Override
    public void onNotificationCurrentToolChange(final List<NotificationBean> listNotification) {
    }

    @Override
    public void onNotificationToolsChange(final List<NotificationBean> listNotification) {
    }

    @Override
    public void onNotificationUserChange(final List<NotificationBean> listNotification) {
    }

    @Override
    public void onNotificationTicketChange(final List<NotificationBean> listNotification) {
    }

    @Override
    public void onNotificationNotReadChange(final Integer notification_not_read_count) {

        // The badge is updated through runOnUiThread, so this callback may come from any thread
        // without touching views off the UI thread.
        MainContext.getInstance().getMainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyNotifyBadge(HomeFragment.this, notification_not_read_count);
            }
        });

    }
}
