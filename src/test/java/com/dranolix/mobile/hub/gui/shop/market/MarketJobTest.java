/*
 * Exercises the market web view without a browser engine. The test opens the shop from the drawer
 * menu and presses the market button. From then on browse() fetches each page itself and feeds the
 * web view client the events and script result a browser would. Following an add link through
 * shouldOverrideUrlLoading leads to the cart, and toolbarButton3 switches between market and cart.
 * The cart badge changes only after a browsed market page reports the cart.
 */
package com.dranolix.mobile.hub.gui.shop.market;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.HubSteps;
import com.dranolix.mobile.hub.gui.dialog.DialogAnswers;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.net.URI;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DialogAnswers.class, instrumentedPackages = DialogAnswers.CONTEXT)
public class MarketJobTest {

    @Test
    public void drawersShopOpensTheMarketWhoseCartButtonSwitchesAndShowsTheQuantity() throws Exception {
        MainActivity activity = HubSteps.signIn("console@example.com");
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_shop, 0);
        AppHost.waitFor(() -> activity.findViewById(R.id.market_button) != null);
        activity.findViewById(R.id.market_button).performClick();
        AppHost.waitFor(() -> activity.findViewById(R.id.webViewMarket) != null);
        WebView web = activity.findViewById(R.id.webViewMarket);
        TextView badge = activity.findViewById(R.id.cart_badge);
        // Opened from the drawer, the market URL carries a non-empty token, lang EN and zero tool
        // and feature ids.
        assertTrue(web.getUrl(), web.getUrl().matches(".*/webapp/android-kdt/v3/market/show\\?authorization_token=[^&]+&lang=EN&tool_id=0&feature_id=0"));

        String market = browse(web);
        assertEquals(View.GONE, badge.getVisibility());
        // Takes the first link whose href ends in add=3. The href comes from HTML source, so &amp;
        // is turned back into & and the link is resolved against the current URL in case it is
        // relative.
        Matcher add = Pattern.compile("href=\"([^\"]*add=3)\"").matcher(market);
        assertTrue(market, add.find());
        // Handing the URL to shouldOverrideUrlLoading plays the user's tap on the link; the cart
        // page that follows is checked after the next browse.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, URI.create(web.getUrl()).resolve(add.group(1).replace("&amp;", "&")).toString());
        browse(web);
        assertTrue(web.getUrl(), web.getUrl().contains("/v3/cart/show"));

        activity.findViewById(R.id.toolbarButton3).performClick();
        assertTrue(web.getUrl(), web.getUrl().contains("/v3/market/show"));
        browse(web);
        // Only after the market page is browsed again does its cart script report one item, and
        // the badge shows 1.
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        activity.findViewById(R.id.toolbarButton3).performClick();
        assertTrue(web.getUrl(), web.getUrl().contains("/v3/cart/show"));
    }

    /**
     * Does the browser's part for the page the web view was sent to: loads it, tells the app it is
     * finished and answers the app's script, which returns (JSON-quoted) the text of the page's last
     * text/javascript script that mentions 'cart'. Returns the page.
     */
    private static String browse(WebView web) throws Exception {
        // Fetches the page over HTTP from the web view's current URL, so the test sees the same
        // page the app asked for.
        String page = new String(new URL(web.getUrl()).openStream().readAllBytes(), UTF_8);
        ShadowWebView shadow = shadowOf(web);
        // Called before the script result is given, so the callback answered is the one evaluated
        // for this page.
        shadow.getWebViewClient().onPageFinished(web, web.getUrl());
        Matcher script = Pattern.compile("<script type=\"text/javascript\">([^<]*)</script>").matcher(page);
        String text = "";
        // Keeps the last matching script that mentions cart, or the empty string when none does;
        // script bodies containing a '<' do not match the pattern.
        while (script.find()) {
            text = script.group(1).contains("cart") ? script.group(1) : text;
        }
        // JSONObject.quote wraps the text as a JSON string, the form in which evaluateJavascript
        // results arrive.
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(text));
        return page;
    }
}
