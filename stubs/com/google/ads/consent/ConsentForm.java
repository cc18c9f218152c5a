// Stand-in for Google's consent library (com.google.android.ads.consent:consent-library, not served by
// the registry). The form is local: load() answers "loaded" on the main looper; show() opens a plain
// dialog with the choices the builder asked for, and the one picked closes the form with its status.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {
    private final Builder builder;

    private ConsentForm(Builder builder) { this.builder = builder; }

    /**
     * Always answers "loaded" and never calls onConsentFormError, while the library loads a web
     * form that can fail.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> builder.listener.onConsentFormLoaded());
    }

    public void show() {
        List<String> labels = new ArrayList<>();
        List<ConsentStatus> statuses = new ArrayList<>();
        if (builder.personalized) { labels.add("Personalized ads"); statuses.add(ConsentStatus.PERSONALIZED); }
        if (builder.nonPersonalized) { labels.add("Non-personalized ads"); statuses.add(ConsentStatus.NON_PERSONALIZED); }
        if (builder.adFree) { labels.add("Ad-free version"); statuses.add(ConsentStatus.UNKNOWN); }
        new AlertDialog.Builder(builder.context)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> builder.listener.onConsentFormClosed(
                        statuses.get(which), statuses.get(which) == ConsentStatus.UNKNOWN))
                .setCancelable(false)
                .show();
        builder.listener.onConsentFormOpened();
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;
        private boolean personalized, nonPersonalized, adFree;

        /**
         * privacyUrl is ignored here, while the library links it from the form.
         */
        public Builder(Context context, URL privacyUrl) { this.context = context; }

        public Builder withListener(ConsentFormListener l) { listener = l; return this; }
        public Builder withPersonalizedAdsOption() { personalized = true; return this; }
        public Builder withNonPersonalizedAdsOption() { nonPersonalized = true; return this; }
        public Builder withAdFreeOption() { adFree = true; return this; }
        public ConsentForm build() { return new ConsentForm(this); }
    }
}
