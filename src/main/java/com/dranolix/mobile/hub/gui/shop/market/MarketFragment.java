/*
 * Hosts the market web page in a WebView and keeps the activity toolbar's cart button and badge in
 * step with it. onCreateView reads the optional tool and feature ids, builds the market URL
 * through the market service, sets up the WebView and loads the page via checkConnection, which
 * shows a no-connection message when offline. The toolbar button toggles between the market and
 * cart pages; after each load the web client closes the waiting dialog, recomputes the position
 * from the loaded URL and reads the cart quantity from the page's scripts to drive the badge.
 */
package com.dranolix.mobile.hub.gui.shop.market;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranolix.mobile.common.connector.kct.market.MarketPosition;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.util.TranslationUtil;
import com.dranolix.mobile.hub.util.network.InternetConnectionUtil;

public class MarketFragment extends FragmentCommon implements View.OnClickListener {

    private ImageButton editButton;
    private Toolbar toolbar;
    private TextView emptyResult;
    private TextView cart_badge;

    private WebView myWebView;
    private SwipeRefreshLayout pullToRefresh;
    /**
     * Cart item count read from the page after each load; the badge is shown on the market page
     * only while it is above zero.
     */
    private int cartQtInt = 0;
    /**
     * URL that checkConnection loads; updateHeader and the toolbar button switch it between the
     * market and cart pages.
     */
    private String marketUrl = "";
    private MarketPosition position;
    /**
     * Taken once from the fragment arguments; stays null when none were given and is passed as is
     * to the market service.
     */
    private Long toolId;
    private Long featureId;

    public MarketFragment() {
        super(FragmentAssetEnum.MARKET.getAssetId(), true, true);
    }

    /**
     * These static helpers expose the fragment's private state and actions, and the inner web
     * client uses them to reach its outer fragment.
     */
    public static void requestRefresh(MarketFragment fragment) {
        fragment.startRefresh();
    }

    public static void refreshHeader(MarketFragment fragment) {
        fragment.updateHeader();
    }

    public static int getCartQt(MarketFragment fragment) {
        return fragment.cartQtInt;
    }

    public static int setCartQt(MarketFragment fragment, int cartQtInt) {
        fragment.cartQtInt = cartQtInt;
        return cartQtInt;
    }

    public static TextView getCartBadge(MarketFragment fragment) {
        return fragment.cart_badge;
    }

    public static MarketPosition getCurrentPosition(MarketFragment fragment) {
        return fragment.position;
    }

    public static TextView getEmptyResult(MarketFragment fragment) {
        return fragment.emptyResult;
    }

    public static SwipeRefreshLayout getPullToRefresh(MarketFragment fragment) {
        return fragment.pullToRefresh;
    }

    public static ImageButton getEditButton(MarketFragment fragment) {
        return fragment.editButton;
    }

    private void checkConnection() {
        // The waiting dialog opened here is closed in onPageFinished; if the main activity is not
        // available the NullPointerException is swallowed and the page still loads.
        if (InternetConnectionUtil.isConnected(getActivity())) {
            try {
                MainContext.getInstance().getMainActivity().showWaiting("",
                        TranslationUtil.getStringByMessageId("wait.message"),
                        false, null);
            }
            catch (NullPointerException e) {}
            myWebView.setVisibility(View.VISIBLE);
            myWebView.loadUrl(marketUrl);
            emptyResult.setVisibility(View.GONE);
            editButton.setClickable(true);
        }
        else {
            // Offline: show the message, hide the page and make the cart button unclickable until
            // a refresh finds a connection.
            emptyResult.setVisibility(View.VISIBLE);
            myWebView.setVisibility(View.GONE);
            editButton.setClickable(false);
        }
    }

    public static MarketFragment newInstance() {
        MarketFragment fragment = new MarketFragment();
        return fragment;
    }

    private void startRefresh() {
        checkConnection();
        // checkConnection only starts the load, so the swipe spinner is stopped right away rather
        // than when the page finishes.
        pullToRefresh.setRefreshing(false);
    }

    private void updateHeader(){
        try {
            // A null position makes the switch throw NullPointerException, which the catch below
            // turns into a hidden badge.
            position = checkMarketViewPosition();
            switch (position) {
                case CART:
                    marketUrl = getMarketURL(MarketPosition.CART);
                    cart_badge.setVisibility(View.GONE);
                    // On the cart page the toolbar button shows a cancel icon, since pressing it
                    // goes back to the market.
                    editButton.setImageResource(R.drawable.ic_action_ic_cancel);
                    break;
                default:
                    marketUrl = getMarketURL(MarketPosition.MARKET);
                    if (cartQtInt > 0) {
                        cart_badge.setVisibility(View.VISIBLE);
                    }
                    Drawable drawable = ContextCompat.getDrawable(MainContext.getInstance().getContext(),
                            R.drawable.ic_action_cart_dark);
                    if (drawable != null) {
                        drawable.setTint(getResources().getColor(R.color.brand_secondary, null));
                    }
                    editButton.setImageDrawable(drawable);
                    break;
            }
        }
        catch (NullPointerException e){
            cart_badge.setVisibility(View.GONE);
        }
    }

    public void destroyWebView() {
        myWebView.clearHistory();
        // NOTE: clears RAM cache, if you pass true, it will also clear the disk cache.
        // Probably not a great idea to pass true if you have other WebViews still alive.
        myWebView.clearCache(true);
        // Loading a blank page is optional, but will ensure that the WebView isn't doing anything when you destroy it.
        myWebView.loadUrl("about:blank");
        myWebView.onPause();
        myWebView.removeAllViews();
        myWebView.destroyDrawingCache();
        // NOTE: This pauses JavaScript execution for ALL WebViews,
        // do not use if you have other WebViews still alive.
        // If you create another WebView after calling this,
        // make sure to call mWebView.resumeTimers().
        myWebView.pauseTimers();
        myWebView.destroy();
        // Null out the reference so that you don't end up re-using it.
        myWebView = null;
    }

    public MarketPosition getPosition() {
        return position;
    }

    public class MyWebViewClient extends WebViewClient {

        private boolean CertificateErrorNotSentYet = true;
        /**
         * The WebView this client was attached to; onReceivedError hides this one.
         */
        public WebView webView;

        public MyWebViewClient(WebView webView) {
            this.webView = webView;
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            try {
                MainContext.getInstance().getMainActivity().closeWaiting();
            }
            catch (NullPointerException e) {}

            // The URL has changed, so the position, the target URL and the toolbar icon and badge
            // are recomputed before the cart count is read.
            refreshHeader(MarketFragment.this);

            // The script returns the text of the last inline JavaScript block that contains
            // 'cart', or an empty string when none does.
            view.evaluateJavascript("var list = document.querySelectorAll(\"script[type='text/javascript']\"); var ret = \"\"; list.forEach(function (e) { if ( e.text.includes('cart')) ret = e.text; }); ret;", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    // The callback receives the result JSON-encoded, quotes included. For a script
                    // text starting with 'n = 3; ...', parts[0] is the quote plus 'n = 3', its
                    // part after '=' is ' 3', which trims to 3; with no match there is no '=',
                    // indexing throws and the badge is hidden.
                    String[] parts = s.split(";");
                    try {
                        String qty = parts[0].split("=")[1];
                        setCartQt(MarketFragment.this, Integer.parseInt(qty.trim()));
                        getCartBadge(MarketFragment.this).setText(qty);

                        if (getCurrentPosition(MarketFragment.this) == MarketPosition.MARKET && getCartQt(MarketFragment.this) > 0) {
                            getCartBadge(MarketFragment.this).setVisibility(View.VISIBLE);
                        }
                    }
                    catch (IndexOutOfBoundsException | NumberFormatException e){
                        // mostro nessun prodotto nel carello
                        getCartBadge(MarketFragment.this).setVisibility(View.GONE);
                    }
                }
            });
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of images, scripts and other subresources are ignored; only a failed main
            // page swaps in the error message.
            if (!request.isForMainFrame()) {
                return;
            }

            getEmptyResult(MarketFragment.this).setVisibility(View.VISIBLE);
            // Pull to refresh stays visible so the user can retry; startRefresh goes through
            // checkConnection, which shows the page again.
            getPullToRefresh(MarketFragment.this).setVisibility(View.VISIBLE);

            webView.setVisibility(View.GONE);
            getEditButton(MarketFragment.this).setClickable(false);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                MainContext.getInstance().getMainActivity().showWaiting("",
                        TranslationUtil.getStringByMessageId("wait.message"),
                        false,
                        null);
            }
            catch (NullPointerException e) {}

            // Every link is loaded in this same WebView, with the waiting dialog shown until
            // onPageFinished; returning true tells the WebView the load is handled here.
            view.loadUrl(url);

            return true;
        }
    }

    private MarketPosition checkMarketViewPosition() {
        // Position follows whatever page the WebView currently shows, so navigation inside the
        // page also changes it.
        return MarketPosition.getMarketPositionByUrl(this.myWebView.getUrl());
    }

    private String getMarketURL(MarketPosition position){

        // The service builds the full URL from position, current language id and the optional tool
        // and feature ids.
        String baseURL = MainContext.getInstance().getMainServices().getMarketService().getMarketUrl(position,
                MainContext.getInstance().getLanguageContext().getCurrentLanguageId(),
                toolId,
                featureId);
        return baseURL;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        // se premo sul tasto Cart (carrello)
        if (v.getId() == R.id.toolbarButton3) {
            // The page the WebView shows now decides the toggle: from the cart go to the market,
            // from anywhere else go to the cart. checkConnection then loads marketUrl again with
            // the waiting dialog, or shows the offline message.
            try {
                position = checkMarketViewPosition();
                switch (position) {
                    case CART:
                        myWebView.loadUrl(getMarketURL(MarketPosition.MARKET));
                        marketUrl = getMarketURL(MarketPosition.MARKET);
                        break;
                    default:
                        myWebView.loadUrl(getMarketURL(MarketPosition.CART));
                        marketUrl = getMarketURL(MarketPosition.CART);
                        break;
                }
                checkConnection();
            }
            catch (NullPointerException e){}
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_market, container, false);

        // Disables the activity's toolbar menu while the market is on screen.
        MainContext.getInstance().getMainActivity().enableToolbarMenu(false);

        // Arguments are read only while toolId is still null and then removed, so a recreated view
        // keeps the ids first read; Bundle.getLong gives 0 for a missing key.
        if (getArguments () != null && toolId == null) {

            toolId = getArguments ().getLong("toolId");
            featureId = getArguments ().getLong("featureId");

            getArguments().remove("toolId");
            getArguments().remove("featureId");
        }

        this.position = MarketPosition.MARKET;
        marketUrl = getMarketURL(this.position);

        try {
            toolbar = (Toolbar) requireActivity().findViewById(R.id.toolbar);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // The button and badge live in the activity toolbar, not in this fragment's layout, which
        // is why onDetach hides them again.
        editButton = toolbar.findViewById(R.id.toolbarButton3);
        pullToRefresh = v.findViewById(R.id.pullToRefresh);
        emptyResult = v.findViewById(R.id.emptyResult);
        emptyResult.setText(TranslationUtil.getStringByMessageId("application.app.noInternetConnection"));

        editButton.setVisibility(View.VISIBLE);

        Drawable drawable = ContextCompat.getDrawable(MainContext.getInstance().getContext(),
                R.drawable.ic_action_cart_dark);
        drawable.setTint(getResources().getColor(R.color.brand_secondary,null));
        editButton.setImageDrawable(drawable);

        cart_badge = toolbar.findViewById(R.id.cart_badge);
        cart_badge.setVisibility(View.GONE);

        myWebView = v.findViewById(R.id.webViewMarket);
        // destroyWebView pauses JavaScript timers for all WebViews in the process, so a new view
        // resumes them before loading.
        myWebView.resumeTimers();
        myWebView.setWebViewClient(new MyWebViewClient(myWebView));

        myWebView.setBackgroundColor(Color.TRANSPARENT);

        WebSettings webSettings = myWebView.getSettings();

        // JavaScript must be on for the cart count script run in onPageFinished; DOM storage and
        // database let the page keep its own data.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        editButton.setOnClickListener(this);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });

        // Loads the page, or shows the offline message, and then update sets the toolbar icons for
        // the starting position.
        checkConnection();
        update();

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // The WebView is destroyed and the reference nulled here, so nothing may call into it
        // after detach until a new view is created.
        destroyWebView();

        try {
            // These toolbar views belong to the activity, so they are hidden to keep them off the
            // screens that follow.
            cart_badge.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
        }
        catch (NullPointerException e) {}
    }

    @Override
    public void update() {
        updateHeader();
    }
}
