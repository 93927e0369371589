/*
 * Declares the abstract contract a hub activity must fulfil so that fragments and helpers can
 * drive it without knowing the concrete subclass. Related operations are grouped: registering and
 * removing back-press and notification-service listeners, showing and closing a waiting dialog,
 * updating the toolbar and its menu, navigating to fragments by id, hiding the keyboard, and
 * starting, stopping, restarting or fetching the background notification service. The class holds
 * no state or behaviour of its own, so each subclass decides ordering, duplicate handling and
 * threading for these calls.
 */
package com.dranolix.mobile.hub;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dranolix.mobile.hub.gui.common.OnBackPressedListener;
import com.dranolix.mobile.hub.gui.dialog.CustomWaitingDialogListener;

public abstract class MainKeylineHubActivity extends AppCompatActivity {

	public static final String TAG = "KHubMainActivity";

    public abstract void startLogging();

    public abstract void addOnBackListener(OnBackPressedListener onBackPressedListener);

    public abstract void removeOnBackListener(OnBackPressedListener onBackPressedListener);

    public abstract void addNotificationServiceListener(final AppNotificationServiceListener listener);

    public abstract void removeNotificationServiceListener(AppNotificationServiceListener listener);

    public abstract void showWaiting(String title, String message, boolean cancelable, CustomWaitingDialogListener waitingDialogListener);

    public abstract void showWaiting(String title, String message, boolean cancelable, CustomWaitingDialogListener waitingDialogListener, boolean dismiss);

    public abstract void closeWaiting();

    public abstract void updateToolBarTitle(String title);

    /**
     * Fragments are addressed by an int id; the overload below also carries a Bundle for the
     * target.
     */
    public abstract void goToFragment(int id);

    public abstract void goToFragment(int id, Bundle bundle);

    public abstract void enableToolbarMenu(boolean enabled);

    public abstract void closeSoftKeyboard();

    public abstract void startBackgroundNotificationService();

    public abstract void stopBackgroundNotificationService();

    public abstract void restartBackgroundNotificationService();

    public abstract AppNotificationService getBackgroundNotificationService();

}
