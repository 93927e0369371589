package com.dranolix.mobile.hub.gui;

import android.os.AsyncTask;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.hub.service.MainServices;

/**
 * A base class for background tasks.
 */
public abstract class BackgroundAsyncTask<Params, Progress, Result>
		extends AsyncTask<Params, Progress, Result> {
	private MainContext mainContext;

	public BackgroundAsyncTask(MainContext context) {
		this.mainContext = context;
	}

	public abstract String getTAG();

	public void closeWaiting() {
		getMainContext().getMainActivity().closeWaiting();
	}

	public MainContext getMainContext() {
		return mainContext;
	}

	public MainServices getMainServices() {
		return getMainContext().getMainServices();
	}

	public void showWaiting(String title, String msg, boolean closableViaTouch,
							   final CustomWaitingDialogListener listener) {
		showWaiting(title, msg, closableViaTouch, listener, true);
	}

	public void showWaiting(String title, String msg, boolean closableViaTouch,
							   final CustomWaitingDialogListener listener, boolean closableViaBack) {
		getMainContext().getMainActivity().showWaiting(title, msg, closableViaTouch, listener, closableViaBack);
	}

}
