/*
 * Browses online resources as a tree and shows one level at a time in a searchable list.
 * LoadOnlineResourcesTask fetches a level in the background and replaces listToolResourcesBeen. It
 * chooses the source from the current profile tool and the folder opened, gives each entry a
 * display title, sorts the entries and records the folder in lastResourcesUsed. onPostExecute then
 * builds a new adapter and clears the search box, and that makes filter show the whole level.
 * Tapping a folder loads its children and tapping a file opens its link. The back key and the
 * toolbar arrow load the parent of lastResourcesUsed, or leave the screen when there is none.
 */
package com.dranolix.mobile.hub.gui.online.resources;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.online.resources.adapter.OnlineRessourcesAdapterRecycler;
import com.dranolix.mobile.hub.resource.online.OnlineResource;
import com.dranolix.mobile.hub.service.profiletool.ProfileToolService;
import com.dranolix.mobile.hub.util.TranslationUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The Online Resources Fragment
 */
public class OnlineResourcesFragment extends FragmentCommon implements OnlineRessourcesAdapterRecycler.ListItemClickListener,
        View.OnClickListener, TextWatcher, NavigationView.OnNavigationItemSelectedListener {

    private OnlineRessourcesAdapterRecycler onlineResAdapterRecycler;
    private RecyclerView resListView;
    private LoadOnlineResourcesTask loadOnlineResourcesTask;
    private List<OnlineResource> listToolResourcesBeen = new ArrayList<>();
    private View view;
    private Toolbar toolbar;
    private OnlineResource lastResourcesUsed;
    private EditText search;
    private ProfileToolService profileToolServices;
    private ToolModelView currentTool;
    private List<ToolModelView> currentTools;
    private ImageView productImg;
    private TextView titleHeader;
    private TextView labelHeader;
    private TextView title;
    private int imageId;


    public OnlineResourcesFragment() {
        super(FragmentAssetEnum.ONLINE_RESOURCES.getAssetId(), true, true);
    }

    public static OnlineResourcesFragment newInstance() {
        OnlineResourcesFragment fragment = new OnlineResourcesFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment takes part in the activity's options menu.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once and kept for the life of the fragment. On later calls it is only
        // removed from the container before being returned again, and none of the setup below runs
        // a second time.
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_online_resources_main, container, false);
            productImg = (ImageView) view.findViewById(R.id.detail_product_img);
            titleHeader = view.findViewById(R.id.detail_title);
            labelHeader = view.findViewById(R.id.detail_label);
            title = view.findViewById(R.id.title);
            search = (EditText) view.findViewById(R.id.search_resource);
            resListView = view.findViewById(R.id.res_group_recycler);

            toolbar = (Toolbar) requireActivity().findViewById(R.id.toolbar);

            // The current profile tool is read once, here. It decides whether the header shows,
            // and the load task uses it to choose where resources come from.
            profileToolServices = MainContext.getInstance().getMainServices().getProfileToolService();
            currentTool = profileToolServices.getCurrentProfileTool();
            if (currentTool != null && getArguments() != null){
                titleHeader.setText(getArguments().getString("title"));
                labelHeader.setText(getArguments().getString("label"));
                // Bundle.getInt returns 0 for a missing key, so 0 is treated as "no image" and the
                // image view keeps its layout content.
                imageId = getArguments().getInt("img");
                if (imageId != 0){
                    Picasso.get().load(imageId).into(productImg);
                }

            } else {
                productImg.setVisibility(View.GONE);
                titleHeader.setVisibility(View.GONE);
                labelHeader.setVisibility(View.GONE);
            }
            // On first creation lastResourcesUsed is still null, so this loads the top level of
            // the tree.
            loadOnlineResourcesTask = new LoadOnlineResourcesTask(MainContext.getInstance(), lastResourcesUsed);
            loadOnlineResourcesTask.execute();
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key press is handled, and it is consumed. The release returns false
                    // and falls through.
                    if (event.getAction() == KeyEvent.ACTION_DOWN
                            && keyCode == KeyEvent.KEYCODE_BACK) {
                        // handle back button's click listener
                        if (lastResourcesUsed != null && lastResourcesUsed.getParent()!=null){

                            loadOnlineResourcesTask = new LoadOnlineResourcesTask(MainContext.getInstance(), lastResourcesUsed.getParent());
                            loadOnlineResourcesTask.execute();
                        }
                        else{
                            MainContext.getInstance().getMainActivity().onBackPressed();
                        }
                        return true;
                    }
                    return false;
                }
            });
            if (toolbar != null) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // this is the listener for toolbar back arrow button

                        if (lastResourcesUsed != null && lastResourcesUsed.getParent()!=null){
                            loadOnlineResourcesTask = new LoadOnlineResourcesTask(MainContext.getInstance(), lastResourcesUsed.getParent());
                            loadOnlineResourcesTask.execute();
                        } else{
                            MainContext.getInstance().getMainActivity().onBackPressed();
                        }
                    }
                });
            }
            // Every edit to the search box runs filter through afterTextChanged.
            search.addTextChangedListener(this);
        }

        return view;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    private void filter(String text) {
        ArrayList<OnlineResource> filteredList = new ArrayList<>();
        // Matching is a case-insensitive substring test on the raw name, not on the display title.
        // For example, "man" matches "User-Manual.pdf", and empty text matches every entry because
        // every string contains "".
        for(OnlineResource res: listToolResourcesBeen){
            if(res.getName().concat("").toLowerCase().contains((text+"").toLowerCase()))
                filteredList.add(res);
        }
        // Before the first load has built an adapter, the full list is shown instead of a filtered
        // one.
        if(onlineResAdapterRecycler!=null)
            onlineResAdapterRecycler.filterList(filteredList);
        else
            refreshList();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
    // END onClick

    @Override
    public void onListItemClick(int clickedItemIndex) {
        // The index is a position in the adapter's list, which may be filtered, so the tapped
        // entry is always read from the adapter.
        if (listToolResourcesBeen != null && listToolResourcesBeen.size() > clickedItemIndex) {
            // A folder loads its children into the list. A file is opened by handing its link to
            // whatever app handles ACTION_VIEW for that URI.
            if (!onlineResAdapterRecycler.getItem(clickedItemIndex).isFile()) {
                loadOnlineResourcesTask = new LoadOnlineResourcesTask(MainContext.getInstance(), onlineResAdapterRecycler.getItem(clickedItemIndex));
                loadOnlineResourcesTask.execute();
            }
            else{
                String urlToRead=onlineResAdapterRecycler.getItem(clickedItemIndex).getLink();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToRead));
                startActivity(intent);
            }
        }
    }
    // END onListItemClick

    public void refreshList() {
        // A new adapter is created on each call, always over the full list. Any filtering is
        // applied afterwards through filterList.
        onlineResAdapterRecycler = new OnlineRessourcesAdapterRecycler(listToolResourcesBeen, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        resListView.setLayoutManager(layoutManager);
        resListView.setAdapter(onlineResAdapterRecycler);
        resListView.setFocusable(true);
        onlineResAdapterRecycler.notifyDataSetChanged();
    }

    @Override
    public void update() {
    }

    @Override
    public void afterTextChanged(Editable s) {
        filter(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Inner task that writes the fragment's fields listToolResourcesBeen, currentTools and
     * lastResourcesUsed. The back handlers and the click handler then read those fields.
     */
    public class LoadOnlineResourcesTask extends BackgroundAsyncTask<Void, Void, Void> {
        private static final String TAG = "LoadOnlineResourcesTask";
        /**
         * The folder whose children are loaded. Null means the top level.
         */
        private OnlineResource parent = null;

        /**
         * Always true here, and passed unchanged to every resources service call.
         */
        private boolean excludeZeroChild = true;

        public LoadOnlineResourcesTask(MainContext context, OnlineResource parent) {
            super(context);
            this.parent=parent;
        }

        @Override
        public String getTAG() {
            return TAG;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Replaced first so stale entries never survive a reload that fails to reassign the
            // list.
            listToolResourcesBeen = new ArrayList<>();

            List<Tool> tools = null;
            try {
                // the calls below may throw KctException without declaring it
                if (false) {
                    throw (KctException) null;
                }
                // If the call throws, tools stays null and null is what the service calls below
                // receive.
                tools = getMainServices().getProfileToolService().getTools();
            } catch (KctException e) {
                e.printStackTrace();
            }
            // At the top level with a current tool, resources come from the tool together with its
            // associated model when one exists, or from the tool alone otherwise.
            if (currentTool!=null && parent == null){
                ToolModelView currentToolModel = null;
                try {
                    // the calls below may throw KctException without declaring it
                    if (false) {
                        throw (KctException) null;
                    }
                    currentToolModel = getMainServices().getProfileToolService().getAssociatedToolModelView(currentTool);

                } catch (KctException e) {
                    e.printStackTrace();
                }
                if (currentToolModel != null) {
                    // currentTools is kept in the fragment so that reopening a tool category later
                    // lists resources for the same tool and model pair.
                    currentTools = new ArrayList<>();
                    currentTools.add(currentTool);
                    currentTools.add(currentToolModel);
                    listToolResourcesBeen=getMainServices().getOnlineResourcesService().getToolsResources(tools,currentTools,excludeZeroChild);
                    // A combined result of at most one entry is discarded in favour of the tool's
                    // own resources. For example, one entry from getToolsResources is replaced by
                    // the result of getToolResources for currentTool.
                    if (listToolResourcesBeen.size() <=1)
                        listToolResourcesBeen = getMainServices().getOnlineResourcesService().getToolResources(tools, currentTool, excludeZeroChild);
                }
                else
                    listToolResourcesBeen=getMainServices().getOnlineResourcesService().getToolResources(tools,currentTool,excludeZeroChild);
            } else{
                if (currentTool!=null && parent!=null && parent.isToolCategory()){
                    listToolResourcesBeen=getMainServices().getOnlineResourcesService().getToolsResources(tools, (currentTools),excludeZeroChild);
                }
                else{
                    // Any other case lists the children of parent, or the top level when parent is
                    // null, without regard to the current tool.
                    listToolResourcesBeen=getMainServices().getOnlineResourcesService().getOnlineResources(parent,tools,excludeZeroChild);
                }
            }

            for (OnlineResource res : listToolResourcesBeen) {
                if (res.isRootToolResources()) {
                    if (res.getToolModel() != null) {
                        String toolModelUuid = res.getToolModel();

                        try {
                                // A root tool entry stores only a tool model uuid, and the model's
                                // name is looked up here for use as its title.
                                ToolModel toolModel = getMainServices().getToolModelService().getToolModel(toolModelUuid);
                            if (toolModel != null) {
                                res.setToolModelName(toolModel.getName());
                            } else {
                                // When no model is found, the title below falls back to the model
                                // name the entry already holds, or to the raw name if that is
                                // null.
                                OnlineResourcesFragment.this.logDebug(TAG, "tool model null!!! [" + toolModelUuid + "]");
                            }
                        } catch (KctException e) {
                            e.printStackTrace();
                        }
                    }
                }

                String title = null;
                if (res.isRootToolResources()) {
                    title = res.getToolModelName();
                } else if (res.isFile()) {
                    // For files, everything before the first hyphen is dropped: "12-Guide.pdf"
                    // shows as "Guide.pdf" and "a-b-c" as "b-c", while a name without a hyphen
                    // stays whole.
                    if (res.getName().contains("-")) {
                        title = res.getName().substring(res.getName().indexOf("-") + 1);
                    } else {
                        title = res.getName();
                    }
                } else {
                    // Folders take the translation of their translation property as their title.
                    title = TranslationUtil.getStringByMessageId(res.getTranslationProperty());
                }
                // A missing title of any kind falls back to the raw name.
                if (title == null) {
                    title = res.getName();
                }
                res.setTitleView(title);
            }

            if (listToolResourcesBeen!= null && listToolResourcesBeen.size() > 0){
                // Sorting uses String's natural order, which is case-sensitive, so "Zeta" comes
                // before "alpha".
                listToolResourcesBeen.sort(Comparator.comparing(OnlineResource::getTitleView));
            }
            // Records the level just loaded, and the back handlers go one level up from it.
            lastResourcesUsed=parent;
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // The waiting dialog opens before the background work starts, and onPostExecute
                // closes it.
                showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // The list is rebuilt on every load, an empty one included, so the rows shown are
            // those of the level now listed. Clearing the search fires afterTextChanged, and
            // filter("") then shows every entry. The waiting dialog is closed in every case.
            if (listToolResourcesBeen != null) {
                refreshList();
                search.setText("");
            }
            closeWaiting();
        }
    }
    // END LoadOnlineResourcesTask

}
