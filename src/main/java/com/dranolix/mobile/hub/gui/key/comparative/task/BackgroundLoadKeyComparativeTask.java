/*
 * Fetches the key comparatives that match one code without blocking the UI thread, then hands the
 * list to a listener. onPreExecute opens a translated waiting dialog, and doInBackground builds a
 * KeyComparativeFilter from the code and queries the key comparative service. onPostExecute passes
 * the result to the listener and closes the dialog, and onCancelled does the same with null.
 */
package com.dranolix.mobile.hub.gui.key.comparative.task;

import com.dranolix.mobile.common.connector.kct.exceptions.KctKeyComparativeException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparative;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeFilter;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.gui.key.comparative.LoadKeyComparativeListener;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.List;

public class BackgroundLoadKeyComparativeTask extends BackgroundAsyncTask<Void, Void, List<KeyComparative>> {

    private static final String TAG = "BackgroundLoadComparative";

    /**
     * Set only by a successful service call; it stays null when either exception below is caught,
     * and the listener then receives null.
     */
    private List<KeyComparative> comparativeList;
    private LoadKeyComparativeListener loadComparativeListerner;
    private String codeToSearch;
    private MainContext mainContext;

    public BackgroundLoadKeyComparativeTask(MainContext mainContext, LoadKeyComparativeListener comparativeListener, String codeToSearch) {
        super(mainContext);
        this.mainContext = mainContext;
        this.loadComparativeListerner = comparativeListener;
        this.codeToSearch = codeToSearch;
    }

    @Override
    public List<KeyComparative> doInBackground(Void... voids) {

        // Only the code is set on the filter; every other criterion keeps the filter's defaults.
        KeyComparativeFilter keyComparativeFilter = new KeyComparativeFilter();
        keyComparativeFilter.setCode(codeToSearch);

        try {
            comparativeList = getMainServices().getKeyComparativeService().getComparatives(keyComparativeFilter);
        } catch (KctUserException e) {
            // Both service exceptions are only printed, so a failed load reaches onPostExecute as
            // a null list rather than as an error.
            e.printStackTrace();
        } catch (KctKeyComparativeException e) {
            e.printStackTrace();
        }

        return comparativeList;
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void onCancelled() {

        super.onCancelled();

        // Null is also what a failed load delivers, so the listener sees the same value for a
        // cancel and a failure.
        loadComparativeListerner.updateComparative(null);
        // Closing here and in onPostExecute closes the dialog from onPreExecute on both the
        // cancelled and the completed path.
        MainContext.getInstance().getMainActivity().closeWaiting();
    }

    @Override
    public void onPostExecute(List<KeyComparative> keyComparativeList) {
        super.onPostExecute(keyComparativeList);

        loadComparativeListerner.updateComparative(keyComparativeList);
        MainContext.getInstance().getMainActivity().closeWaiting();

    }

    @Override
    public void onPreExecute() {

        super.onPreExecute();

        // The title is empty and the message is the translated "wait.message" text.
        mainContext.getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
    }
}
