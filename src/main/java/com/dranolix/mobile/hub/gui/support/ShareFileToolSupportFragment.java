/*
 * Lists the user's tools so that a file shared into the app with an ACTION_SEND intent can be
 * attached to a support request for one of them. Each onResume starts BackgroundLoadProducts,
 * which loads the profile tool group view on a worker thread and makes sure the list ends with an
 * entry whose tool is null. onPostExecute then installs a new adapter and closes the waiting
 * dialog that startRefresh opened. Typing in the search box filters the loaded list by serial or
 * label. Tapping an entry reads the shared stream from the main activity's intent, stores its path
 * in the bundle and navigates to one of two destinations, chosen by whether the entry has a tool.
 */
package com.dranolix.mobile.hub.gui.support;

import android.content.Intent;
import android.net.Uri;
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
import com.dranolix.mobile.hub.util.ticket.TicketUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Several of the listener callbacks implemented here are left empty; only text changes, list
 * clicks and the load task drive the screen.
 */
public class ShareFileToolSupportFragment extends FragmentCommon implements ProductAdapterRecycler.ListItemClickListener, TextWatcher, CustomWaitingDialogListener, View.OnKeyListener, View.OnClickListener {

    private View view;
    private RecyclerView productListView;
    private ProductAdapterRecycler productAdapter;
    /**
     * A new task replaces this one on every refresh; the field only holds the latest one.
     */
    private BackgroundLoadProducts task;
    /**
     * Set synchronously in startRefresh and again on the worker thread, so it is non-null before
     * any list click can use it.
     */
    private MainServices mainServices;
    /**
     * Replaced on the worker thread by doInBackground and read by filter, so searches always run
     * over the most recently loaded list, including its trailing null-tool entry.
     */
    private List<ToolModelView> toolModelViews;
    private EditText inputSearch;
    /**
     * Taken once in onCreate; onListItemClick adds "fileShare" to it and passes it to the next
     * screen.
     */
    private Bundle bundle;

    public ShareFileToolSupportFragment() {
        super(FragmentAssetEnum.SUPPORT_TOOL_SHARE_FILE.getAssetId(), true, true);
    }

    /**
     * Keeps an item only if it has a tool and its serial or label contains the text, ignoring
     * case; for example "ab" matches serial "XAB12". An empty query matches every real tool but
     * still drops the null-tool entry, because that entry fails the tool check.
     */
    private void filter(String text) {
        ArrayList<ToolModelView> filteredList = new ArrayList<>();
        for (ToolModelView item : toolModelViews) {
            if (item != null && item.getTool() != null && item.getSerial().concat("").toLowerCase().contains(("" + text).toLowerCase())
                    || item != null && item.getTool() != null && ("" + item.getTool().getLabel()).toLowerCase().contains(("" + text).toLowerCase())) {
                filteredList.add(item);
            }
        }
        productAdapter.filterList(filteredList);
    }

    public static ShareFileToolSupportFragment newInstance() {
        return new ShareFileToolSupportFragment();
    }

    public class BackgroundLoadProducts extends AsyncTask<Void, Void, List<ToolModelView>> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public List<ToolModelView> doInBackground(Void... voids) {

            // Reset first so that a failed load yields an empty list instead of leaving the
            // previous contents.
            toolModelViews = new ArrayList<>();
            try {
                // the calls below may throw KctException without declaring it
                if (false) {
                    throw (KctException) null;
                }
                mainServices = MainContext.getInstance().getMainServices();
                // Copied into a new ArrayList so that the placeholder added below does not change
                // the list the service returned.
                toolModelViews = new ArrayList<>(mainServices.getProfileToolService().getToolModelsGroupView());
            } catch (KctException e) {

                e.printStackTrace();
            }
            // Appends a null-tool entry unless the list already ends with one; this guarantees a
            // non-empty result, and onListItemClick routes that entry to the "new" destination.
            if (toolModelViews.size() == 0 || toolModelViews.get(toolModelViews.size() - 1).getTool() != null) {
                toolModelViews.add(new ToolModelView(null, null));
            }
            return toolModelViews;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            // Passing null makes refreshList keep the current adapter and only close the waiting
            // dialog.
            refreshList(null);
        }

        @Override
        public void onPostExecute(List<ToolModelView> toolModelViews) {
            super.onPostExecute(toolModelViews);
            refreshList(toolModelViews);
        }
    }


    @Override
    public void afterTextChanged(Editable editable) {
        // Runs on every edit, after the change has been applied to the text.
        filter(editable.toString());
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        /*
        non utilizzato
        */
    }


    @Override
    public void cancel() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = this.getBundle();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached across recreations; on re-entry it is detached from the container
        // before being returned again, and the setup in the else branch runs only once.
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_my_products_main, container, false);
            CloseWaitingHelper.closeWaiting();
            inputSearch = view.findViewById(R.id.search_tool);
            // Starts with an empty list so the adapter exists before the first background load
            // finishes.
            toolModelViews = new ArrayList<>();
            productAdapter = new ProductAdapterRecycler(toolModelViews, this);
            productListView = (RecyclerView) view.findViewById(R.id.myProductsRecyclerList);
            RecyclerView.LayoutManager layoutManager =
                    new LinearLayoutManager(getContext());
            productListView.setLayoutManager(layoutManager);
            productListView.setAdapter(productAdapter);
            inputSearch.addTextChangedListener(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void update() {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onListItemClick(int clickedItemIndex) {
        // Negative indexes, such as a RecyclerView position of -1, are ignored.
        if (clickedItemIndex >= 0) {

            ToolModelView itemPosition = productAdapter.getItem(clickedItemIndex);
            // The shared file arrives on the main activity's launching intent, not on this
            // fragment's arguments.
            Intent intent = MainContext.getInstance().getMainActivity().getIntent();
            String action = intent.getAction();
            String type = intent.getType();

            Uri sharedFileUri = null;
            // A URI is read only for ACTION_SEND with a MIME type set. Clearing the action means a
            // later click no longer sees the share.
            if (Intent.ACTION_SEND.equals(action) && type != null) {
                sharedFileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                intent.setAction(null);
            }

            // Defaults to an empty string, so "fileShare" is always put, even when no file was
            // shared.
            String filePath = "";
            if (sharedFileUri != null) {
                filePath = TicketUtil.getPathFile(sharedFileUri);
            }
            bundle.putString("fileShare", filePath);

            intent.setAction(null);
            // An entry with a real tool becomes the current profile tool before navigating; the
            // trailing null-tool entry goes to the other action.
            if (itemPosition.getTool() != null) {
                mainServices.getProfileToolService().setCurrentProfileTool(itemPosition);
                MainContext.getInstance().getMainActivity().goToFragment(R.id.action_select_tool_to_share_file_support, bundle);
            } else {
                MainContext.getInstance().getMainActivity().goToFragment(R.id.action_select_tool_to_share_file_new, bundle);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, not just the first one.
        startRefresh();
    }

    private void startRefresh() {
        // A fresh task is created because an AsyncTask instance can be executed only once.
        task = new BackgroundLoadProducts();
        task.execute();
        mainServices = MainContext.getInstance().getMainServices();
        // The dialog passes this fragment as its listener, whose cancel() does nothing. It is
        // closed by refreshList, whether the task finishes or is cancelled.
        MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait_message"), false, this);
    }


    /**
     * A non-empty list replaces the adapter created in onCreateView, so later filter calls act on
     * this new adapter. Because doInBackground always appends an entry, a completed load always
     * replaces it. The waiting dialog is closed in every case.
     */
    public void refreshList(List<ToolModelView> toolModelViews) {
        if (toolModelViews != null && toolModelViews.size() > 0) {
            productAdapter = new ProductAdapterRecycler(toolModelViews, this);
            productListView.setAdapter(productAdapter);
            productListView.setFocusable(true);
            productAdapter.notifyDataSetChanged();
        }
        CloseWaitingHelper.closeWaiting();
    }

    @Override
    public void onClick(View v) {

    }
}
