/*
 * Shows the user's products in a searchable list and opens a product's details when one is tapped.
 * Each onResume starts a BackgroundLoadProducts task and shows a waiting dialog; the task fetches
 * the tool views off the main thread and hands them to refreshList, which swaps in a new adapter
 * and closes the dialog. Text typed in the search field filters the last loaded list into the
 * current adapter. The toolModelViews and mainServices fields are shared between the fragment and
 * the inner task, which reassigns both.
 */
package com.dranolix.mobile.hub.gui.myproducts;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.hub.gui.key.comparative.CloseWaitingHelper;
import com.dranolix.mobile.hub.gui.myproducts.adapter.ProductAdapterRecycler;
import com.dranolix.mobile.hub.service.MainServices;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own item-click, text-change, waiting-dialog, key and click listener; only item
 * clicks and afterTextChanged carry behaviour.
 */
public class MainMyProductsFragment extends FragmentCommon implements ProductAdapterRecycler.ListItemClickListener, TextWatcher, CustomWaitingDialogListener, View.OnKeyListener, View.OnClickListener {

    private View view;
    private RecyclerView productListView;
    private ProductAdapterRecycler productAdapter;
    private EditText inputSearch;
    private List<ToolModelView> toolModelViews;
    private MainServices mainServices;

    /**
     * Holds the latest load task; each resume replaces it with a new one.
     */
    private BackgroundLoadProducts task;

    public MainMyProductsFragment() {
        super(FragmentAssetEnum.MYPRODUCTS.getAssetId(), true, true);
    }


    public static MainMyProductsFragment newInstance() {
        return new MainMyProductsFragment();
    }

    /**
     * mainServices is assigned here, before any list item can be tapped, so onListItemClick can
     * use it. The waiting dialog stays up until refreshList runs.
     */
    private void startRefresh() {
        task = new BackgroundLoadProducts();
        task.execute();
        mainServices = MainContext.getInstance().getMainServices();
        MainContext.getInstance().getMainActivity()
                .showWaiting("", TranslationUtil.getStringByMessageId("wait_message"), false, this);
    }

    @Override
    public void update() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in a field, so on later calls it is reused and the adapter
        // and text listener are set up only once.
        if (view != null) {
            container.removeView(view);
        } else {

            view = inflater.inflate(R.layout.fragment_my_products_main, container, false);
            inputSearch = view.findViewById(R.id.search_tool);

            toolModelViews = new ArrayList<>();
            productAdapter = new ProductAdapterRecycler(toolModelViews, this);

            productListView = view.findViewById(R.id.myProductsRecyclerList);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            productListView.setLayoutManager(layoutManager);
            productListView.setAdapter(productAdapter);
            inputSearch.addTextChangedListener(this);
        }
        return view;
    }


    @Override
    public void afterTextChanged(Editable s) {
        filter(s.toString());
    }


    /**
     * Keeps items whose serial or tool label contains the text, ignoring case; for example "ab"
     * keeps serial "XAB12". An empty text keeps every item, and a null label is matched as the
     * text "null".
     */
    private void filter(String text) {
        ArrayList<ToolModelView> filteredList = new ArrayList<>();
        for (ToolModelView item : toolModelViews) {
            if (item.getSerial().concat("").toLowerCase().contains((text + "").toLowerCase())
                    || ("" + item.getTool().getLabel()).toLowerCase().contains((text + "").toLowerCase())) {
                filteredList.add(item);
            }
        }
        productAdapter.filterList(filteredList);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list every time the fragment comes back to the foreground.
        startRefresh();
    }

    @Override
    public void onListItemClick(int clickedItemIndex) {
        // A negative index, such as one for no valid position, is ignored.
        if (clickedItemIndex >= 0) {
            ToolModelView modelViewClick = productAdapter.getItem(clickedItemIndex);
            // Stores the tapped item as the current profile tool for the details screen that the
            // navigation action opens next.
            mainServices.getProfileToolService().setCurrentProfileTool(modelViewClick);
            MainContext.getInstance().getMainActivity().goToFragment(R.id.action_nav_my_products_to_nav_product_details);
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    public void refreshList(List<ToolModelView> toolModelView) {
        // A null or empty result leaves the current adapter and its items in place.
        if (toolModelView != null && toolModelView.size() > 0) {
            productAdapter = new ProductAdapterRecycler(toolModelView, this);
            productListView.setAdapter(productAdapter);
            productListView.setFocusable(true);
            productAdapter.notifyDataSetChanged();
        }
        // Runs in every case so the dialog opened by startRefresh is closed, including after
        // cancellation.
        CloseWaitingHelper.closeWaiting();
    }

    /**
     * An inner class, so it reads and writes the fragment's fields directly, including from its
     * background thread.
     */
    public class BackgroundLoadProducts extends AsyncTask<Void, Void, List<ToolModelView>> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public List<ToolModelView> doInBackground(Void... voids) {
            // Resetting first means a failed load returns an empty list instead of the previous
            // one.
            toolModelViews = new ArrayList<>();
            try {
                // the calls below may throw KctException without declaring it
                if (false) {
                    throw (KctException) null;
                }
                mainServices = MainContext.getInstance().getMainServices();
                toolModelViews = MainContext.getInstance().getMainServices().getProfileToolService().getToolModelsGroupView();

            } catch (KctException e) {
                e.printStackTrace();
            }
            return toolModelViews;
        }

        @Override
        public void onPostExecute(List<ToolModelView> toolProfiles) {
            super.onPostExecute(toolProfiles);
            // Runs on the main thread, where the RecyclerView may be changed.
            refreshList(toolProfiles);
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            // With null nothing is redrawn; this only closes the waiting dialog.
            refreshList(null);
        }
    }

}
