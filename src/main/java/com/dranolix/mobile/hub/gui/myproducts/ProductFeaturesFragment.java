/*
 * Shows the current tool's purchasable, visible features as collapsible groups, with chips to pick
 * which active state to load and a text box that filters them by code or name. LoadFeaturesTask
 * fetches the groups on a background thread. Its onPostExecute copies them into featureGroupList
 * and calls addGroupList for each, which builds a title, a list and a "show more" button inside
 * featuresGroupLayout. Each group owns one FeatureAdapterRecycler, and filter and showFullCategory
 * reuse it, so a search also narrows the single-category view. Clicking a chip clears the groups,
 * cancels any running load and starts a new one.
 */
package com.dranolix.mobile.hub.gui.myproducts;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.feature.FeatureCode;
import com.dranolix.mobile.common.connector.kct.feature.FeatureFilter;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroupCode;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.DpConverter;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.gui.features.FeaturesRecyclerBean;
import com.dranolix.mobile.hub.gui.features.adapter.FeatureAdapterRecycler;
import com.dranolix.mobile.hub.gui.key.comparative.CloseWaitingHelper;
import com.dranolix.mobile.hub.gui.request.BackgroundSendRequestKL4_0Task;
import com.dranolix.mobile.hub.service.profiletool.ProfileToolService;
import com.dranolix.mobile.hub.util.ImageUtil;
import com.dranolix.mobile.hub.util.TranslationUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own listener for the chip clicks, the feature row clicks and the search box
 * edits.
 */
public class ProductFeaturesFragment extends FragmentCommon implements View.OnClickListener, FeatureAdapterRecycler.ListItemClickListener, TextWatcher {

    private TextView titleHeader;
    private View view;
    private ImageView productImg;
    private TextView labelHeader;
    private TextView title;
    private LinearLayout featuresGroupLayout;
    /**
     * Holds the latest load so that a later chip click can cancel it before starting the next one.
     */
    private LoadFeaturesTask loadFeaturesTask;
    /**
     * Set from the profile service in onCreateView, then replaced on the background thread by the
     * first model the load returns; onListItemClick reads whichever value is current.
     */
    private ToolModelView currentTool;
    private ProfileToolService profileToolServices;
    /**
     * Groups currently on screen, in the order the load added them; filter walks this list.
     */
    private List<FeaturesRecyclerBean> featureGroupList;
    private Boolean isActive = null;
    /**
     * Kept so that a second confirmed request cancels the one still pending.
     */
    private BackgroundSendRequestKL4_0Task sendRequestKL4_0Task;
    private int imageId;
    private TextView titleBox;
    private AppCompatButton showLessButton;
    /**
     * Single-category list that showFullCategory fills and that the "show more" and "show less"
     * actions swap with featuresGroupLayout.
     */
    private RecyclerView selectedRecyclerLayout;
    private EditText searchFeature;
    private Chip chipActive, chipAll, chipNotActive;


    public ProductFeaturesFragment() {
        super(FragmentAssetEnum.PRODUCTS_FEATURES.getAssetId(), true, true);
    }

    /**
     * Matching ignores case because both sides are lowercased. An empty string matches every
     * feature, since contains("") is true, so clearing the box restores full lists. For example
     * "ab" keeps code "XAB1" in either branch but keeps name "Abc" only when the feature has a
     * description.
     */
    private void filter(String s) {
        for (FeaturesRecyclerBean item : featureGroupList) {
            ArrayList<Feature> filteredList = new ArrayList<>();
            for (Feature feature : item.getFeatureList()) {

                // with a description, match on code or name
                if (feature.getDescription() != null && (feature.getCode().toLowerCase().contains(s.toLowerCase()) || feature.getName().toLowerCase().contains(s.toLowerCase()))) {
                    filteredList.add(feature);
                }

                // without a description, match on code only
                if (feature.getDescription() == null && feature.getCode().toLowerCase().contains(s.toLowerCase())) {
                    filteredList.add(feature);
                }

            }
            // Each group's adapter gets its own filtered copy, so the search narrows every group
            // independently.
            item.getFeatureAdapterRecycler().filterList(filteredList);
        }
    }

    /**
     * No arguments are set here, so onCreateView hides the image, title and label header unless
     * the caller sets arguments.
     */
    public static ProductFeaturesFragment newInstance() {
        ProductFeaturesFragment fragment = new ProductFeaturesFragment();
        return fragment;
    }

    /**
     * Appends three views to featuresGroupLayout for one group: a clickable title, a feature list
     * and a "show more" button. The new adapter is stored on the bean so that filter and
     * showFullCategory reach the same data.
     */
    public void addGroupList(FeaturesRecyclerBean item) {

        // set dataset on adapter
        FeatureAdapterRecycler featureAdapterRecycler = new FeatureAdapterRecycler(item.getFeatureList(), item.getName(), this);
        item.setFeatureAdapterRecycler(featureAdapterRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 10 dp bottom margin separates the title from the list below it.
        params.setMargins(0, 0, 0, ImageUtil.dpToPixel(10, MainContext.getInstance().getActivity()));

        TextView categoryTitle = new TextView(MainContext.getInstance().getContext(), null, 0, R.style.heading_3_txt);
        categoryTitle.setPadding(0, DpConverter.dpToPixels(16), DpConverter.dpToPixels(20), ImageUtil.dpToPixel(10, MainContext.getInstance().getActivity()));
        categoryTitle.setLayoutParams(params);
        categoryTitle.setBackgroundResource(R.drawable.bottom_line_border);
        categoryTitle.setText(TranslationUtil.getStringByMessageId(item.getName()));

        TextView showMoreButton = new TextView(MainContext.getInstance().getContext(), null, 0, R.style.secondary_def_text_button_small);
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.CENTER;
        buttonParams.topMargin = DpConverter.dpToPixels(16);

        showMoreButton.setLayoutParams(buttonParams);
        showMoreButton.setPadding(ImageUtil.dpToPixel(16, MainContext.getInstance().getActivity()), DpConverter.dpToPixels(4), DpConverter.dpToPixels(20), ImageUtil.dpToPixel(4, MainContext.getInstance().getActivity()));
        showMoreButton.setText(TranslationUtil.getStringByMessageId("feature_show_more"));

        // Drop-down arrow on the right of the title marks it as a collapse toggle.
        categoryTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);


        RecyclerView featureRecycler = new RecyclerView(MainContext.getInstance().getContext());

        // A one-element array, because the anonymous listener below can't assign a captured local;
        // every group starts expanded.
        boolean[] isOpen = {true};

        // Collapsing hides both the list and the button, and expanding shows both, so the two stay
        // in step.
        categoryTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpen[0]) {
                    isOpen[0] = false;
                    featureRecycler.setVisibility(View.GONE);
                    showMoreButton.setVisibility(View.GONE);
                } else {
                    isOpen[0] = true;
                    featureRecycler.setVisibility(View.VISIBLE);
                    showMoreButton.setVisibility(View.VISIBLE);
                }
            }
        });

        RecyclerView.LayoutParams recyclerParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        featureRecycler.setLayoutParams(recyclerParams);
        // Turning nested scrolling off lets the list grow with its content instead of scrolling on
        // its own.
        featureRecycler.setNestedScrollingEnabled(false);

        // Switches to the single-category view: the grouped layout is hidden and
        // selectedRecyclerLayout shows this group's adapter.
        showMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titleBox.setVisibility(View.VISIBLE);
                showLessButton.setVisibility(View.VISIBLE);
                featuresGroupLayout.setVisibility(View.GONE);
                selectedRecyclerLayout.setVisibility(View.VISIBLE);
                showFullCategory(item);
            }
        });

        // Each call replaces the show-less listener set in onCreateView, so once any group is
        // added the button runs only this visibility swap, not the fragment's onClick.
        showLessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titleBox.setVisibility(View.GONE);
                showLessButton.setVisibility(View.GONE);
                featuresGroupLayout.setVisibility(View.VISIBLE);
                selectedRecyclerLayout.setVisibility(View.GONE);
            }
        });

        // Aggiungi il TextView del titolo al LinearLayout
        featuresGroupLayout.addView(categoryTitle);

        // Aggiungi il RecyclerView al LinearLayout
        featuresGroupLayout.addView(featureRecycler);

        // Aggiungi il TextView del pulsante al LinearLayout
        featuresGroupLayout.addView(showMoreButton);

        // The layout manager is set before the adapter so the list can lay out its first items.
        featureRecycler.setLayoutManager(layoutManager);
        featureRecycler.setAdapter(featureAdapterRecycler);

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Filtering runs only after the edit is complete; the other two watcher callbacks do
        // nothing.
        filter(editable.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Any click, chips included, first returns to the grouped view so that a reload never leaves
     * the single-category list showing stale data.
     */
    @Override
    public void onClick(View view) {

        titleBox.setVisibility(View.GONE);
        showLessButton.setVisibility(View.GONE);
        featuresGroupLayout.setVisibility(View.VISIBLE);
        selectedRecyclerLayout.setVisibility(View.GONE);

        // Ids not listed here, such as the show-less button, only get the visibility reset above.
        switch (view.getId()) {
            case R.id.check_active:

                featuresGroupLayout.removeAllViews();
                featureGroupList.clear();

                // cancel(true) stops AsyncTask from calling the old task's onPostExecute, so its
                // groups can't be added after the new chip choice.
                if (loadFeaturesTask != null) {
                    loadFeaturesTask.cancel(true);
                }
                loadFeaturesTask = new LoadFeaturesTask(Boolean.TRUE);
                loadFeaturesTask.execute();

                break;
            case R.id.check_all:

                featuresGroupLayout.removeAllViews();
                featureGroupList.clear();

                if (loadFeaturesTask != null) {
                    loadFeaturesTask.cancel(true);
                }
                // A null active flag leaves the active state unfiltered, so both active and
                // inactive features load.
                loadFeaturesTask = new LoadFeaturesTask(null);
                loadFeaturesTask.execute();

                break;
            case R.id.check_not_active:
                featuresGroupLayout.removeAllViews();
                featureGroupList.clear();

                if (loadFeaturesTask != null) {
                    loadFeaturesTask.cancel(true);
                }
                loadFeaturesTask = new LoadFeaturesTask(Boolean.FALSE);
                loadFeaturesTask.execute();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // On later calls the cached view is detached from the container and returned as is, so the
        // lookups, header setup and listeners run only once per fragment instance.
        if (this.view != null) {
            container.removeView(view);
        } else {
            this.view = inflater.inflate(R.layout.fragment_product_features, container, false);

            productImg = (ImageView) view.findViewById(R.id.detail_product_img);
            titleHeader = (TextView) view.findViewById(R.id.detail_title);
            labelHeader = (TextView) view.findViewById(R.id.detail_label);
            title = (TextView) view.findViewById(R.id.title);
            featuresGroupLayout = (LinearLayout) view.findViewById(R.id.feature_linear_layout);
            selectedRecyclerLayout = (RecyclerView) view.findViewById(R.id.selected_recycler_layout);
            titleBox = (TextView) view.findViewById(R.id.title_box);
            showLessButton = (AppCompatButton) view.findViewById(R.id.show_less);
            searchFeature = (EditText) view.findViewById(R.id.search_feature);

            // The chip fields take their views by these ids, and onClick dispatches on the view
            // id, not on which field holds the chip.
            chipActive = (Chip) view.findViewById(R.id.check_all);
            chipAll = (Chip) view.findViewById(R.id.check_active);
            chipNotActive = (Chip) view.findViewById(R.id.check_not_active);

            featureGroupList = new ArrayList<>();

            profileToolServices = MainContext.getInstance().getMainServices().getProfileToolService();
            currentTool = profileToolServices.getCurrentProfileTool();

            // The header is shown only when both a current tool and arguments exist; otherwise all
            // three header views are hidden.
            if (currentTool == null || getArguments() == null) {
                productImg.setVisibility(View.GONE);
                titleHeader.setVisibility(View.GONE);
                labelHeader.setVisibility(View.GONE);
            } else {
                titleHeader.setText(getArguments().getString("title"));
                labelHeader.setText(getArguments().getString("label"));
                imageId = getArguments().getInt("img");

                // A zero id means no image was passed, and 0 is never a valid Android resource id.
                if (imageId != 0) {
                    Picasso.get()
                            .load(imageId)
                            .into(productImg);
                }
            }

            // Applies only until the first group is added, because addGroupList then replaces this
            // listener.
            showLessButton.setOnClickListener(this);
            searchFeature.addTextChangedListener(this);

            chipActive.setOnClickListener(this);
            chipAll.setOnClickListener(this);
            chipNotActive.setOnClickListener(this);

        }
        return view;
    }

    @Override
    public void onListItemClick(int position, String groupName, Feature feature) {

        // The KL4_0 feature never opens the market. An inactive one asks for confirmation and then
        // sends a request, and an active one does nothing.
        if (feature != null && feature.getCode().equalsIgnoreCase(FeatureCode.KL4_0.getFeatureCode())) {
            if (!feature.isActive() && (CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, MainContext.getInstance().getMainActivity(), "", MainContext.getInstance().getResources().getString(R.string.contact_4_0), TranslationUtil.getStringByMessageId("dialog_option_ok"), 0) == CustomMessageDialogReturn.YES_OR_OK)) {

                // Any earlier request still running is cancelled and dropped before the new one
                // starts.
                if (sendRequestKL4_0Task != null) {
                    sendRequestKL4_0Task.cancel(true);
                    sendRequestKL4_0Task = null;
                }

                sendRequestKL4_0Task = new BackgroundSendRequestKL4_0Task(MainContext.getInstance(), currentTool, feature);
                sendRequestKL4_0Task.execute();
            }
        } else {
            // Every other feature, and a null feature, opens the market screen for the current
            // tool.
            Bundle bundle = getBundle();

            bundle.putLong("toolId", currentTool.getTool().getId());

            // featureId is added only for a real feature, so a null feature passes just the tool
            // id.
            if (feature != null) {
                bundle.putLong("featureId", feature.getFeature_id());
            }
            MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_product_features_to_nav_market, bundle);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each time the view is created, the features load again with no active filter, matching
        // the "all" chip.
        loadFeaturesTask = new LoadFeaturesTask(null);
        loadFeaturesTask.execute();
    }

    @Override
    public void update() {

    }

    /**
     * The single-category list gets the same adapter object as the group's list, so a filter
     * already applied stays applied here.
     */
    public void showFullCategory(FeaturesRecyclerBean item) {

        titleBox.setText(TranslationUtil.getStringByMessageId(item.getName()));

        // Tapping the category title here does the same as "show less" and returns to the grouped
        // view.
        titleBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titleBox.setVisibility(View.GONE);
                showLessButton.setVisibility(View.GONE);
                featuresGroupLayout.setVisibility(View.VISIBLE);
                selectedRecyclerLayout.setVisibility(View.GONE);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        selectedRecyclerLayout.setLayoutManager(layoutManager);
        selectedRecyclerLayout.setAdapter(item.getFeatureAdapterRecycler());

    }

    /**
     * Runs in three steps: onPreExecute clears the layout and shows a wait dialog, doInBackground
     * queries the feature service, and onPostExecute installs the result. The background step
     * writes only loadedGroups and currentTool.
     */
    public class LoadFeaturesTask extends AsyncTask<Void, Void, Void> {

        /**
         * TRUE loads active features, FALSE loads inactive ones, and null loads both.
         */
        public Boolean active;

        /**
         * Filled off the UI thread and copied into featureGroupList only in onPostExecute, so the
         * on-screen list is never changed from the background thread.
         */
        private final List<FeaturesRecyclerBean> loadedGroups = new ArrayList<>();

        public LoadFeaturesTask(Boolean active) {
            this.active = active;
        }

        @Override
        public Void doInBackground(Void... voids) {

            try {
                // More than one model means an associated tool exists, whose features are added
                // after the current tool's for the NONE and RNSTANDARD groups.
                List<ToolModelView> itemList = profileToolServices.getToolModelsView(currentTool);
                List<Feature> featuredAdded = new ArrayList<>();

                // Clearing first keeps a task from carrying over groups from an earlier run.
                loadedGroups.clear();

                // The first model becomes the fragment's current tool, and every query below and
                // later item clicks use it.
                currentTool = itemList.get(0);

                // Every filter here uses the same active flag, visible only, and features that can
                // be bought.
                FeatureFilter featureFilter = new FeatureFilter();
                featureFilter.setFeatureGroupCode(FeatureGroupCode.NONE);
                featureFilter.setActive(active);
                featureFilter.setVisible(Boolean.TRUE);
                featureFilter.setWithCanBuy(true);

                List<Feature> features = MainContext.getInstance().getMainServices().getFeatureService().getFeatures(currentTool, featureFilter);
                if (features.size() > 0) {
                    loadedGroups.add(new FeaturesRecyclerBean(features, FeatureGroupCode.NONE.getGroupCode()));
                }

                // With an associated tool, NONE can appear twice: first the current tool's group,
                // then the associated tool's.
                if (itemList.size() > 1) {
                    ToolModelView associatedToolModelView = profileToolServices.getAssociatedToolModelView(currentTool);
                    List<Feature> features1 = MainContext.getInstance().getMainServices().getFeatureService().getFeatures(associatedToolModelView, featureFilter);
                    if (features1.size() > 0) {
                        loadedGroups.add(new FeaturesRecyclerBean(features1, "NONE"));
                    }
                }

                // Diagnostic features are queried for the current tool only.
                FeatureFilter diagnosticFilter = new FeatureFilter();
                diagnosticFilter.setFeatureGroupCode(FeatureGroupCode.DIAGNOSTIC);
                diagnosticFilter.setActive(active);
                diagnosticFilter.setVisible(Boolean.TRUE);
                diagnosticFilter.setWithCanBuy(true);

                List<Feature> features1 = MainContext.getInstance().getMainServices().getFeatureService().getFeatures(currentTool, diagnosticFilter);
                if (features1.size() > 0) {
                    loadedGroups.add(new FeaturesRecyclerBean(features1, FeatureGroupCode.DIAGNOSTIC.getGroupCode()));
                }

                FeatureFilter standardFilter = new FeatureFilter();
                standardFilter.setFeatureGroupCode(FeatureGroupCode.RNSTANDARD);
                standardFilter.setActive(active);
                standardFilter.setVisible(Boolean.TRUE);
                standardFilter.setWithCanBuy(true);

                List<Feature> features2 = MainContext.getInstance().getMainServices().getFeatureService().getFeatures(currentTool, standardFilter);
                if (features2.size() > 0) {
                    loadedGroups.add(new FeaturesRecyclerBean(features2, FeatureGroupCode.RNSTANDARD.getGroupCode()));
                }

                // With an associated tool, RNSTANDARD can appear twice, so the final order is
                // NONE, NONE, DIAGNOSTIC, RNSTANDARD, RNSTANDARD, and any empty group is skipped.
                if (itemList.size() > 1) {
                    ToolModelView associatedToolModelView = profileToolServices.getAssociatedToolModelView(currentTool);
                    List<Feature> features3 = MainContext.getInstance().getMainServices().getFeatureService().getFeatures(associatedToolModelView, standardFilter);
                    if (features3.size() > 0) {
                        loadedGroups.add(new FeaturesRecyclerBean(features3, FeatureGroupCode.RNSTANDARD.getGroupCode()));
                    }
                }

            } catch (KctException e) {
                // After a service failure, the groups added before it remain in loadedGroups and
                // are still shown.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Clears the old group views before the wait dialog appears, so no stale groups show
            // during the load.
            featuresGroupLayout.removeAllViews();

            try {
                // A null pointer while opening the wait dialog is only printed, so the load still
                // proceeds.
                MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPostExecute(Void aVoid) {

            // The wait dialog closes before the views are built, even when nothing loaded.
            CloseWaitingHelper.closeWaiting();

            // Replacing the contents rather than the list keeps the same list object for filter to
            // walk.
            featureGroupList.clear();
            featureGroupList.addAll(loadedGroups);

            // Groups are added in load order, so the on-screen order matches the order the
            // background step built.
            for (FeaturesRecyclerBean item : featureGroupList) {

                addGroupList(item);

            }
        }
    }

}
