/*
 * Fragment that shows one web page in a WebView, or a no-connection text when the device is
 * offline or the main page fails to load. The target comes from the "urlDestination" argument or
 * setUrlToConnect: "News" and "Events" resolve to service URLs, and any other value is loaded as
 * given. The view tree is built once and cached in the view field; later onCreateView calls return
 * the same tree. Its WebViewClient shows the main activity's waiting dialog on navigation and
 * closes it when the page finishes. It also injects a stylesheet from the app assets on page start
 * and finish. Pulling to refresh repeats the connection check and reloads the page.
 */
package com.dranolix.mobile.hub.gui.webview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.util.TranslationUtil;
import com.dranolix.mobile.hub.util.network.InternetConnectionUtil;

import java.io.InputStream;

public class WebViewCommonFragment extends FragmentCommon implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {
    private View view;
    private String urlToConnect;
    private TextView emptyResult;
    private WebView eventsWebView;
    private SwipeRefreshLayout pullToRefresh;
    private String toolName;


    public WebViewCommonFragment() {
        // Required empty public constructor
        super(FragmentAssetEnum.WEB_VIEW.getAssetId(), true, true);
    }


    public static WebViewCommonFragment newInstance() {
        WebViewCommonFragment fragment = new WebViewCommonFragment();
        return fragment;
    }

    /**
     * The spinner is stopped straight away rather than after the load; the waiting dialog opened
     * by checkConnection shows progress instead.
     */
    private void startRefresh() {
        checkConnection();
        pullToRefresh.setRefreshing(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A view can have only one parent. If the cached view is a child of container, removing it
        // lets the fragment framework attach it again.
        if (view != null) {
            container.removeView(view);
        } else{
            // Arguments are read only when the view is first built. When a bundle exists, its
            // "urlDestination" value replaces anything passed to setUrlToConnect, even if that key
            // is absent and the value is null.
            if(getArguments() != null) {
                urlToConnect = getArguments().getString("urlDestination");
                toolName = getArguments().getString("code");
            }

            view = inflater.inflate(R.layout.fragment_events_main, container, false);
            pullToRefresh = view.findViewById(R.id.pullToRefresh);
            emptyResult = (TextView) view.findViewById(R.id.emptyResult);
            emptyResult.setText(TranslationUtil.getStringByMessageId("noInternetConnection"));
            eventsWebView = (WebView) view.findViewById(R.id.webViewEvents);
            // WebView timers are global to the process. This resumes JavaScript and layout timers
            // for all WebViews, in case another screen paused them.
            eventsWebView.resumeTimers();

            // The client keeps this WebView so that CSS injection and error handling act on it
            // rather than on the callback's view argument.
            eventsWebView.setWebViewClient(new WebviewClientCustom(eventsWebView));
            eventsWebView.setBackgroundColor(Color.TRANSPARENT);
            WebSettings webSettings = eventsWebView.getSettings();
            // Required for the javascript: URL that injectCSS loads to run.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);


            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setGeolocationEnabled(true);

            // Lets a secure page load some insecure subresources, as a typical browser would.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    startRefresh();
                }
            });
            // Starts the first load. update() is empty, so nothing else is fetched here.
            checkConnection();
            update();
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

    public class WebviewClientCustom extends WebViewClient {
        public WebView webView;
        /**
         * Not read by any method shown here.
         */
        private boolean CertificateErrorNotSentYet = true;

        public WebviewClientCustom(WebView webView) {
            this.webView = webView;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default WebViewClient behaviour cancels the load on any certificate error. Such
            // pages therefore do not display.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // Any NullPointerException from this call chain is swallowed, so navigation still
                // goes ahead without a waiting dialog.
                MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
            } catch (NullPointerException e) {
            }
            // Loading in the same WebView and returning true keeps every link inside this fragment
            // instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // CSS is injected here and again in onPageFinished, so each load appends the style
            // more than once. The later copy runs against the finished document.
            injectCSS();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("MarketFragment", "Finished");
            injectCSS();
            try {
                // Closes the dialog opened by shouldOverrideUrlLoading or checkConnection.
                MainContext.getInstance().getMainActivity().closeWaiting();
            } catch (NullPointerException e) {
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // A load error for the main page hides the whole WebView and shows the no-connection
            // text; errors for single subresources are ignored.
            if (!request.isForMainFrame()) {
                return;
            }
            emptyResult.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
        }

        private void injectCSS() {
            try {
                String css = getStyleBySite();
                // The name returned by getStyleBySite is a path relative to the app's assets
                // folder.
                InputStream inputStream = MainContext.getInstance().getActivity().getResources().getAssets().open(css);
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close();
                // NO_WRAP keeps the base64 text on a single line with no quotes. It can therefore
                // sit inside the single-quoted JavaScript literal, and window.atob decodes it in
                // the page.
                String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
                webView.loadUrl("javascript:(function() {" +
                        "var parent = document.getElementsByTagName('head').item(0);" +
                        "var style = document.createElement('style');" +
                        "style.type = 'text/css';" +
                        "style.innerHTML = window.atob('" + encoded + "');" +
                        "parent.appendChild(style)" +
                        "})()");
            } catch (Exception e) {
                // Failures are only logged, and the page stays unstyled.
                e.printStackTrace();
            }
        }
    }


    private void checkConnection() {
        // Online: show the WebView, start loading and hide the text. Offline: the reverse, with no
        // load attempted.
        if (InternetConnectionUtil.isConnected(MainContext.getInstance().getActivity())) {
            try {
                MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
            } catch (NullPointerException e) {
            }
            eventsWebView.setVisibility(View.VISIBLE);
            eventsWebView.loadUrl(generateUrlByName());
            emptyResult.setVisibility(View.GONE);
        } else {
            emptyResult.setVisibility(View.VISIBLE);
            eventsWebView.setVisibility(View.GONE);
        }
    }

    private String generateUrlByName(){
          // For example, "Events" becomes the events service URL, while a full address passes
          // through untouched.
          if(urlToConnect.equals("News"))
              return MainContext.getInstance().getMainServices().getNewsService().getUrl();
          if(urlToConnect.equals("Events"))
              return MainContext.getInstance().getMainServices().getEventsService().getUrl();
          return urlToConnect;
    }

    private String getStyleBySite() {
        String style = "";
        // Every branch returns "black.css", so all sites currently share one stylesheet.
        switch (urlToConnect) {
            case "Events":
                style = "black.css";
                break;
            case "News":
                style = "black.css";
                break;
            default:
                style = "black.css";
        }
        return style;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning false leaves the menu item unmarked as selected.
        return false;
    }

    /**
     * Takes effect only if called before the view is first built, and only when no arguments
     * bundle overrides it.
     */
    public void setUrlToConnect(String url) {
        this.urlToConnect = url;
    }
}
