/*
 * Searches comparatives by a typed code and, when one is chosen, requests it, asking the user to
 * confirm a token payment when the response demands one. Typing toggles the find button and clears
 * old results. The button starts BackgroundLoadKeyComparativeTask, whose result returns through
 * updateComparative and is split by refreshList into an exact section and an other section. A row
 * click resolves the code through onListItemClick and startRequestSelectedComparative.
 * updateSelectedComparative then checks the balance, shows the buy dialog and, on OK or a
 * confirmed purchase, opens the detail screen with the code in the shared bundle.
 */
package com.dranolix.mobile.hub.gui.key.comparative;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparative;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentTabCommon;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.hub.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.hub.gui.key.comparative.adapter.KeyComparativeSectionAdapterRecycler;
import com.dranolix.mobile.hub.gui.key.comparative.adapter.KeyComparativeSelectionAdapterRecycler;
import com.dranolix.mobile.hub.gui.key.comparative.task.BackgroundLoadKeyComparativeTask;
import com.dranolix.mobile.hub.gui.key.comparative.task.BackgroundLoadSelectedKeyComparativeTask;
import com.dranolix.mobile.hub.service.MainServices;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment used by search key comparative.
 *
 */


public class KeyComparativeSearchFragment extends FragmentTabCommon implements KeyComparativeSelectionAdapterRecycler.ListItemClickListener, CustomWaitingDialogListener, LoadKeyComparativeListener, TextWatcher , LoadKeySelectedComparativeListener,View.OnClickListener {

    private View view;
    private RecyclerView comparativeRecyclerList;
    private EditText inputSearch;
    private KeyComparativeSectionAdapterRecycler comparativeSectionAdapter;
    /**
     * Flat list from the last search in the order received; onListItemClick indexes into it, not
     * into the sections.
     */
    private List<KeyComparative> keyComparativeList;
    /**
     * Backing list of the section adapter; refreshList appends an exact section and an other
     * section to it.
     */
    private List<Section> keyComparativeSectionList;
    private AppCompatButton findButton;
    private TextView emptyResult;
    private TextView purchaseInformative;
    private String codeToSearch;
    private MainServices mainServices;
    private Bundle bundle;
    /**
     * Code of the last clicked row, used as the title of the buy dialog.
     */
    private String codeSelected;

    /**
     * Passed to each selected-comparative request. It starts false and is set back to false when
     * the user declines a purchase.
     */
    private boolean acceptTransiction = false;

    public KeyComparativeSearchFragment() {
        super(FragmentAssetEnum.COMPARATIVE_SEARCH.getAssetId(), true, true);
    }

    public static KeyComparativeSearchFragment newInstance() {
        return new KeyComparativeSearchFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on onCreateView having set these fields. It clears shown results and shows the
        // find button again, whatever text is in the box.
        comparativeSectionAdapter.clearData();
        findButton.setVisibility(View.VISIBLE);
        purchaseInformative.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getBundle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_comparative_search, container, false);
            mainServices = MainContext.getInstance().getMainServices();
            inputSearch = view.findViewById(R.id.search_comparative);
            findButton = view.findViewById(R.id.find_button);
            emptyResult = view.findViewById(R.id.empty_result);
            purchaseInformative = view.findViewById(R.id.purchase_informative);
            keyComparativeList = new ArrayList<>();
            keyComparativeSectionList = new ArrayList<>();
            comparativeSectionAdapter = new KeyComparativeSectionAdapterRecycler(keyComparativeSectionList, this );
            comparativeRecyclerList = view.findViewById(R.id.comparativeRecyclerList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            comparativeRecyclerList.setLayoutManager(layoutManager);
            comparativeRecyclerList.setAdapter(comparativeSectionAdapter);
            inputSearch.addTextChangedListener(this);
            findButton.setOnClickListener(this);

        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.find_button){
            // The query is the raw text of the search box, and the result arrives later through
            // updateComparative.
            BackgroundLoadKeyComparativeTask backgroundLoadKeyComparativeTask = new BackgroundLoadKeyComparativeTask(MainContext.getInstance(), this, this.inputSearch.getText().toString());
            backgroundLoadKeyComparativeTask.execute();
        }
    }


    public void refreshList(List<KeyComparative> keyComparativeList) {

        if (keyComparativeList!=null && keyComparativeList.size()>0){
            // Items with weight 0 go to the exact section and all others to the other section; for
            // example, weights 0, 2, 0 give two exact items and one other. Both sections are added
            // even when one is empty.
            List<KeyComparative> plainExactList = new ArrayList<>();
            List<KeyComparative> plainOtherList = new ArrayList<>();
            for (KeyComparative item:keyComparativeList) {
                if (item.getWeight()==0){
                    plainExactList.add(item);
                }else {
                    plainOtherList.add(item);
                }
            }
            keyComparativeSectionList.add(new Section(getResources().getString(R.string.comparative_exact_result),plainExactList));
            keyComparativeSectionList.add(new Section(getResources().getString(R.string.comparative_other_result),plainOtherList));
            // A new section adapter replaces the one from onCreateView, so later calls such as
            // clearData in onResume act on this one.
            comparativeSectionAdapter = new KeyComparativeSectionAdapterRecycler(keyComparativeSectionList, this );
            comparativeRecyclerList.setAdapter(comparativeSectionAdapter);
            comparativeRecyclerList.setFocusable(true);
            comparativeSectionAdapter.notifyDataSetChanged();
            comparativeRecyclerList.setVisibility(View.VISIBLE);
            findButton.setVisibility(View.GONE);
            emptyResult.setVisibility(View.GONE);
        }else {
            findButton.setVisibility(View.VISIBLE);
            emptyResult.setVisibility(View.VISIBLE);
            comparativeRecyclerList.setVisibility(View.GONE);
        }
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
        // When the exact section is empty, the clicked index is lowered by one before indexing
        // keyComparativeList; for example, clicking index 3 then picks element 2.
        if (keyComparativeSectionList.get(0).getSectionItems().size()==0)
            clickedItemIndex--;
        startRequestSelectedComparative(keyComparativeList.get(clickedItemIndex).getCode());
        // Set after the request has started; only the purchase branch of updateSelectedComparative
        // reads it.
        this.codeSelected = keyComparativeList.get(clickedItemIndex).getCode();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The find button is shown only while the box holds text, and any edit clears the
        // displayed results so an earlier query's rows are not left under the new text.
        if (inputSearch.getText().toString().length()>0) {
            findButton.setVisibility(View.VISIBLE);
        }else {
            findButton.setVisibility(View.GONE);
        }
        comparativeSectionAdapter.clearData();
    }



    @Override
    public void updateComparative(List<KeyComparative> keyComparativeList) {
        // Closes the soft keyboard and stores the list before refreshing, so onListItemClick
        // indexes into this result.
        MainContext.getInstance().getMainActivity().closeSoftKeyboard();
        this.keyComparativeList = keyComparativeList;
        refreshList(keyComparativeList);
    }

    @Override
    public void setViewPager(ViewPager2 viewPager2) {
    }


    public void startRequestSelectedComparative(String code) {

        // Remembered so the OK or confirmed-purchase branch of updateSelectedComparative can put
        // it into the bundle.
        codeToSearch = code;
        BackgroundLoadSelectedKeyComparativeTask backgroundLoadSelectedKeyComparativeTask = new BackgroundLoadSelectedKeyComparativeTask(MainContext.getInstance(), this, code, acceptTransiction);
        backgroundLoadSelectedKeyComparativeTask.execute();

    }

    @Override
    public void updateSelectedComparative(KeyComparativeResponse result) {

            if (result != null) {
                // TOKEN_CONFIRM means the request needs payment. The balance after paying is the
                // available balance minus the amount; for example, 10 minus 12 gives -2, which
                // shows an insufficient-balance warning and stops.
                if (result.getResponseType() == KctResponseType.TOKEN_CONFIRM) {
                    int tokenAmount = result.getTokenAmount();
                    int tokenAvailableBalance = result.getTokenAvailableBalance();

                    int availableTokenBalanceAfterAdd = tokenAvailableBalance - tokenAmount;
                    if (availableTokenBalanceAfterAdd < 0) {
                        CustomMessageDialog.showDialog(CustomMessageDialogType.WARNING, this.getActivity(), "", TranslationUtil.getStringByMessageId("TOKEN_INSUFFICIENT_BALANCE"));
                        return;
                    }
                    // The message joins the translated error-code text, the token amount, the
                    // keycoin label and the available balance; the return value is taken as the
                    // user's answer.
                    CustomMessageDialogReturn customMessageDialogReturn = CustomMessageDialog.showDialog(CustomMessageDialogType.BUY, this.getActivity(), this.codeSelected, TranslationUtil.getStringByMessageId(result.getErrorCode()) + " " + result.getTokenAmount() + " " + this.getResources().getString(R.string.application_app_resource_keycoin) + "\n\n" + TranslationUtil.getStringByMessageId("tokenAvailableBalance") + " " + result.getTokenAvailableBalance() + "\n", TranslationUtil.getStringByMessageId("feature_buy"), -1);
                    // Any answer other than YES_OR_OK shows a not-paid warning, resets
                    // acceptTransiction and stays on this screen. YES_OR_OK falls through to
                    // navigation.
                    if (customMessageDialogReturn != CustomMessageDialogReturn.YES_OR_OK) {
                        CustomMessageDialog.showDialog(CustomMessageDialogType.WARNING, this.getActivity(), "", TranslationUtil.getStringByMessageId("result_not_found_no_pay"));
                        acceptTransiction = false;
                        return;
                    }
                } else {
                    // Response types other than OK and TOKEN_CONFIRM end here without any message.
                    if (result.getResponseType() != KctResponseType.OK) {
                        return;
                    }
                }
                // KeyComparativeFragment reads the code under this same key from its arguments.
                bundle.putString("codeToSearch",codeToSearch);
                MainContext.getInstance().getMainActivity().goToFragment(R.id.action_nav_search_comparative_to_nav_comparative,bundle);
            }
    }


}
