/*
 * Shows the support chat page in a WebView, or a translated no-connection text in its place.
 * onCreateView sets up the WebView and then calls checkConnection, which picks which of the two
 * views is visible. When the device is online it also opens the waiting dialog and starts the
 * load. ChatWebViewClient closes that dialog when the page finishes. If the main frame fails to
 * load, it shows the no-connection text instead of the page.
 */
package com.dranolix.mobile.hub.gui.support;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.databinding.FragmentChatMainBinding;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.util.TranslationUtil;
import com.dranolix.mobile.hub.util.network.InternetConnectionUtil;

/**
 * Live chat with support: the chat page, opened with the user's token and language, in a WebView,
 * or the no-connection text when offline.
 */
public class MainChatFragment extends FragmentCommon {

    private FragmentChatMainBinding binding;

    public MainChatFragment() {
        super(FragmentAssetEnum.SUPPORT.getAssetId(), true, true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        binding = FragmentChatMainBinding.inflate(inflater, container, false);
        binding.emptyResult.setText(TranslationUtil.getStringByMessageId("noInternetConnection"));

        WebView chatWebView = binding.webViewEvents;
        // WebView timers are paused and resumed for every WebView in the process at once, so this
        // makes sure the chat page's scripts are running even if they were paused before.
        chatWebView.resumeTimers();
        chatWebView.setWebViewClient(new ChatWebViewClient());
        // A transparent background lets the fragment's own background show until the page paints.
        chatWebView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings webSettings = chatWebView.getSettings();
        // JavaScript and DOM storage are switched on for the page. Access from file URLs to other
        // files or origins is switched off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);

        // Must run after the binding and the WebView settings exist, because it reads binding and
        // may start loadUrl straight away.
        checkConnection();
        return binding.getRoot();
    }

    /**
     * Opens the waiting dialog before loadUrl; onPageFinished closes it.
     */
    private void checkConnection() {
        if (InternetConnectionUtil.isConnected(getActivity())) {
            try {
                // The call chain to the main activity can throw NullPointerException. The catch
                // lets the page load go ahead without the dialog.
                MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
            } catch (NullPointerException e) {
            }
            binding.webViewEvents.setVisibility(View.VISIBLE);
            // The chat URL is built from the current language id, with null as the second
            // argument.
            binding.webViewEvents.loadUrl(MainContext.getInstance().getMainServices().getChatService()
                    .getChatUrl(MainContext.getInstance().getLanguageContext().getCurrentLanguageId(), null));
            // Exactly one of the two views is visible in each branch.
            binding.emptyResult.setVisibility(View.GONE);
        } else {
            binding.emptyResult.setVisibility(View.VISIBLE);
            binding.webViewEvents.setVisibility(View.GONE);
        }
    }

    @Override
    public void update() {
    }

    /**
     * Inner, not static, so it can reach the fragment's binding to show the no-connection text.
     */
    public class ChatWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                MainContext.getInstance().getMainActivity().closeWaiting();
            } catch (NullPointerException e) {
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of images, scripts or other subresources are ignored. Only a failed main
            // document replaces the page with the no-connection text.
            if (!request.isForMainFrame()) {
                return;
            }
            binding.emptyResult.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }
    }
}
