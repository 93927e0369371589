package com.dranolix.mobile.hub;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.databinding.ActivityMainBinding;
import com.dranolix.mobile.hub.databinding.AppBarMainBinding;
import com.dranolix.mobile.hub.gui.common.FragmentWizard;
import com.dranolix.mobile.hub.gui.common.OnBackPressedListener;
import com.dranolix.mobile.hub.gui.dialog.CustomWaitingDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.hub.installreferrer.InstallReferrerReceiver;
import com.dranolix.mobile.hub.log.LogListener;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/**
 * The launcher: hosts the navigation graph under the toolbar and the drawer, and owns the
 * back-press listeners, the waiting box and the background notification service.
 */
public class MainActivity extends MainKeylineHubActivity {

    private final List<OnBackPressedListener> onBackPressedListeners = new ArrayList<>();
    private ActivityMainBinding binding;
    private AppBarMainBinding appBar;
    private NavController navController;
    private AppBarConfiguration appBarConfiguration;
    private AppNotificationService notificationService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A wizard page keeps its wizard only in memory: pages that the framework rebuilt from saved
        // state are dropped before they make their views, and their screen builds its wizard anew.
        FragmentTransaction restoredPages = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentWizard) {
                restoredPages.remove(fragment);
            }
        }
        restoredPages.commitNow();
        MainContext mainContext = MainContext.getInstance(this);
        mainContext.setFirebaseAnalyticsInstace(FirebaseAnalytics.getInstance(this));
        readLaunchIntent(getIntent());
        // The system tells only the installer of the first launch, so the app notes it and tells the
        // receiver, made after the analytics instance, which it reads when it is made.
        SharedPreferences launches = getSharedPreferences("install_referrer", MODE_PRIVATE);
        if (!launches.getBoolean("launched", false)) {
            launches.edit().putBoolean("launched", true).apply();
            new InstallReferrerReceiver().onReceive(this, new Intent(Intent.ACTION_PACKAGE_FIRST_LAUNCH));
        }

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        appBar = AppBarMainBinding.bind(findViewById(R.id.app_bar_main));
        setSupportActionBar(appBar.toolbar);

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main);
        navController = navHostFragment.getNavController();
        appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.splash, R.id.login, R.id.nav_home).setOpenableLayout(binding.drawerLayout).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController((NavigationView) findViewById(R.id.nav_view), navController);
        // A screen may set its own navigation click on the toolbar; each destination gets the
        // shell's back.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            showToolbarButtons(destination.getId());
            appBar.toolbar.setNavigationOnClickListener(v -> onSupportNavigateUp());
        });

        notificationService = new AppNotificationService(mainContext);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readLaunchIntent(intent);
    }

    /**
     * A QR code opened as a link starts the tool registration; a shared file stays in getIntent().
     */
    private void readLaunchIntent(Intent intent) {
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            MainContext.getInstance().setScannedUrlOnLaunch(intent.getDataString());
        }
    }

    /**
     * Product details uses all three toolbar buttons and the badge, the profile its edit button, the
     * market its cart button and badge; other screens show none of them.
     */
    private void showToolbarButtons(int destinationId) {
        boolean details = destinationId == R.id.nav_product_details;
        boolean market = destinationId == R.id.nav_market;
        appBar.toolbarButton1.setVisibility(details ? View.VISIBLE : View.GONE);
        appBar.toolbarButton2.setVisibility(details ? View.VISIBLE : View.GONE);
        appBar.toolbarButton3.setVisibility(details || market || destinationId == R.id.nav_profile
                ? View.VISIBLE : View.GONE);
        appBar.cartBadge.setVisibility(details || market ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    /**
     * The newest listener gets the press first; a screen that leaves removes itself and calls this
     * again to pop.
     */
    @Override
    public void onBackPressed() {
        for (int i = onBackPressedListeners.size() - 1; i >= 0; i--) {
            if (onBackPressedListeners.get(i).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void startLogging() {
        LogListener.logMessage(Level.INFO, "Advanced log started");
    }

    @Override
    public void addOnBackListener(OnBackPressedListener onBackPressedListener) {
        if (!onBackPressedListeners.contains(onBackPressedListener)) {
            onBackPressedListeners.add(onBackPressedListener);
        }
    }

    @Override
    public void removeOnBackListener(OnBackPressedListener onBackPressedListener) {
        onBackPressedListeners.remove(onBackPressedListener);
    }

    @Override
    public void addNotificationServiceListener(AppNotificationServiceListener listener) {
        notificationService.addListener(listener);
    }

    @Override
    public void removeNotificationServiceListener(AppNotificationServiceListener listener) {
        notificationService.removeListener(listener);
    }

    @Override
    public void showWaiting(String title, String message, boolean cancelable, CustomWaitingDialogListener waitingDialogListener) {
        CustomWaitingDialog.show(this, title, message, cancelable, waitingDialogListener);
    }

    @Override
    public void showWaiting(String title, String message, boolean cancelable, CustomWaitingDialogListener waitingDialogListener, boolean dismiss) {
        CustomWaitingDialog.show(this, title, message, cancelable, waitingDialogListener, dismiss);
    }

    @Override
    public void closeWaiting() {
        CustomWaitingDialog.close();
    }

    @Override
    public void updateToolBarTitle(String title) {
        appBar.toolbar.setTitle(title);
    }

    @Override
    public void goToFragment(int id) {
        goToFragment(id, null);
    }

    @Override
    public void goToFragment(int id, Bundle bundle) {
        runOnUiThread(() -> navController.navigate(id, bundle));
    }

    /**
     * Screens that keep the user on their own task lock the drawer; the others open it again.
     */
    @Override
    public void enableToolbarMenu(boolean enabled) {
        binding.drawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void closeSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void startBackgroundNotificationService() {
        // Not once this activity is going: onDestroy stops the service for good, and the fragments
        // destroyed after it would otherwise start it again.
        if (isFinishing() || isChangingConfigurations()) {
            return;
        }
        notificationService.start();
    }

    @Override
    public void stopBackgroundNotificationService() {
        notificationService.stop();
    }

    @Override
    public void restartBackgroundNotificationService() {
        notificationService.stop();
        notificationService.start();
    }

    @Override
    public AppNotificationService getBackgroundNotificationService() {
        return notificationService;
    }

    @Override
    protected void onDestroy() {
        notificationService.stop();
        super.onDestroy();
    }
}
