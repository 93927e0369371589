/*
 * Fetches the details of one key comparative by code without blocking the UI thread, passing the
 * acceptTransiction flag through to the service. Unlike the list loader, a caught service
 * exception becomes a KeyComparativeResponse built from the exception's KCT response. The listener
 * therefore gets a response object on errors, and null only when the task is cancelled. A waiting
 * dialog opens in onPreExecute, and CloseWaitingHelper closes it before the listener is told.
 */
package com.dranolix.mobile.hub.gui.key.comparative.task;

import com.dranolix.mobile.common.connector.kct.exceptions.KctKeyComparativeException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeDetailFilter;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeResponse;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.gui.key.comparative.CloseWaitingHelper;
import com.dranolix.mobile.hub.gui.key.comparative.LoadKeySelectedComparativeListener;
import com.dranolix.mobile.hub.util.TranslationUtil;

public class BackgroundLoadSelectedKeyComparativeTask extends BackgroundAsyncTask<Void, Void, KeyComparativeResponse> {


    private static final String TAG = "BackgroundLoadSelectedComparative";
    
    private String codeToSearch;
    /**
     * Passed unchanged as the second argument of getComparativeDetails; the task does not read it
     * anywhere else.
     */
    private boolean acceptTransiction;
    /**
     * Holds either the service result or an error response built in a catch block.
     */
    private KeyComparativeResponse response;
    private LoadKeySelectedComparativeListener loadSelectedComparativeListener;
    private MainContext mainContext;

    public BackgroundLoadSelectedKeyComparativeTask(MainContext mainContext,LoadKeySelectedComparativeListener loadSelectedListener, String codeToSearch, boolean acceptTransiction) {
        super(mainContext);
        this.mainContext = mainContext;
        this.loadSelectedComparativeListener = loadSelectedListener;
        this.codeToSearch = codeToSearch;
        this.acceptTransiction = acceptTransiction;
    }

    @Override
    public KeyComparativeResponse doInBackground(Void... voids) {

        KeyComparativeDetailFilter keyComparativeDetailFilter = new KeyComparativeDetailFilter();
        keyComparativeDetailFilter.setCode(codeToSearch);

        try {
            response = getMainServices().getKeyComparativeService().getComparativeDetails(keyComparativeDetailFilter, acceptTransiction);
        } catch (KctUserException e) {
            e.printStackTrace();
            // Wrapping the exception's KCT response lets the listener read the failure from the
            // same type it gets on success.
            response = new KeyComparativeResponse(e.getKctResponse());
        } catch (KctKeyComparativeException e) {
            e.printStackTrace();
            // Handled the same way as the user exception, so both failure kinds look alike to the
            // listener.
            response = new KeyComparativeResponse(e.getKctResponse());
        }

        return response;
    }

    @Override
    public String getTAG() {
        return null;
    }


    @Override
    public void onCancelled() {
        super.onCancelled();

        // Closes the dialog first, then reports null, the only path on which the listener gets no
        // response object.
        CloseWaitingHelper.closeWaiting();
        loadSelectedComparativeListener.updateSelectedComparative(null);
    }

    @Override
    public void onPostExecute(KeyComparativeResponse keyComparativeResponse) {
        super.onPostExecute(keyComparativeResponse);

        CloseWaitingHelper.closeWaiting();
        // The value is non-null unless the service call itself returned null, because both catch
        // paths construct a response.
        loadSelectedComparativeListener.updateSelectedComparative(keyComparativeResponse);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        mainContext.getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
    }

}
