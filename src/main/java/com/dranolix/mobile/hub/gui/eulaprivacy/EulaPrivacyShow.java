/*
 * Each public entry point starts one LoadPageTask for its page type. The task shows the waiting
 * box, fetches in doInBackground, then closes the box and opens an AlertDialog whose text view
 * holds the HTML with tappable links and an OK button that dismisses it.
 */
package com.dranolix.mobile.hub.gui.eulaprivacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.core.text.HtmlCompat;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.databinding.LayoutDialogEulaBinding;
import com.dranolix.mobile.hub.eulaprivacy.EulaPrivacy;
import com.dranolix.mobile.hub.eulaprivacy.EulaPrivacyLink;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.util.TranslationUtil;

/**
 * Shows the EULA, the privacy statement or the terms in a dialog. The page is fetched by
 * EulaPrivacy off the main thread while the waiting dialog is shown; its text, or the fallback
 * link EulaPrivacy returns on failure, is shown as HTML.
 */
public class EulaPrivacyShow {

    public static void LoadFromHtmlEula(MainContext mainContext) {
        new LoadPageTask(mainContext, EulaPrivacyLink.EULA_LINK).execute();
    }

    public static void LoadFromHtmlPrivacy(MainContext mainContext) {
        new LoadPageTask(mainContext, EulaPrivacyLink.PRIVACY_LINK).execute();
    }

    public static void LoadFromHtmlTerms(MainContext mainContext) {
        new LoadPageTask(mainContext, EulaPrivacyLink.TERMS_CONDITION_LINK).execute();
    }

    private static void showPage(Activity activity, String page) {
        LayoutDialogEulaBinding binding = LayoutDialogEulaBinding.inflate(activity.getLayoutInflater());
        // A fallback is a bare link, which is made tappable.
        String html = page.startsWith("http") ? "<a href=\"" + page + "\">" + page + "</a>" : page;
        // Legacy mode separates block elements such as paragraphs with blank lines.
        binding.codeFromHtml.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Without LinkMovementMethod the anchors would show but not respond to taps.
        binding.codeFromHtml.setMovementMethod(LinkMovementMethod.getInstance());
        // Built on the activity passed in, which is the one MainContext holds when the page
        // arrives.
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog has no title or buttons of its own; the layout's OK button dismisses it, and
        // since it stays cancelable, back does too.
        dialog.show();
    }

    private static class LoadPageTask extends BackgroundAsyncTask<Void, Void, String> {

        private static final String TAG = "EulaPrivacyShow";
        private final EulaPrivacyLink typeOfPage;

        LoadPageTask(MainContext mainContext, EulaPrivacyLink typeOfPage) {
            super(mainContext);
            this.typeOfPage = typeOfPage;
        }

        @Override
        public String getTAG() {
            return TAG;
        }

        @Override
        public void onPreExecute() {
            // Empty title, not cancelable and with no listener, so the user waits until
            // onPostExecute closes the box.
            showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        }

        @Override
        public String doInBackground(Void... voids) {
            // Runs off the main thread; whatever getPageToShow returns, the page or its fallback,
            // goes to onPostExecute.
            return EulaPrivacy.getPageToShow(getMainContext(), typeOfPage);
        }

        @Override
        public void onPostExecute(String page) {
            // The box is closed before the dialog opens, so the two are not shown together.
            closeWaiting();
            // The activity is read now rather than when the task was made, so the dialog goes to
            // the activity MainContext holds at this moment.
            showPage(getMainContext().getMainActivity(), page);
        }
    }
}
