/*
 * Fetches an ad waterfall for a placement in three asynchronous hops. requestWaterfall hands a
 * task to the shared executor. The task first gathers per-adapter request parameters, then sends
 * them with the placement, the resolved format and the session id to the waterfall API. The JSON
 * reply is parsed and turned into a WaterfallItem for the listener. API failures and empty replies
 * both end in the listener's onError, so each request reports to exactly one of its two callbacks.
 * The nested classes keep references back to the task and loader instead of relying on implicit
 * outer access.
 */
package ads.mediation;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import api.ApiCallback;
import api.WaterfallApi;
import core.AdError2;
import core.AdFormatResolver;
import core.AdNetworkAdapter;
import executor.TaskExecutor;
import model.WaterfallDeserializer;
import model.WaterfallRequest;
import model.WaterfallResponse;
import model.WaterfallTypeAdapter;
import request.AdRequestCallback;
import request.WaterfallRequester;
import waterfall.WaterfallFactory;
import waterfall.WaterfallItem;

public class WaterfallLoader {
    /**
     * Shared by every loader and read only when the adapter parameters are complete, so a value
     * set after requestWaterfall but before that point is still sent; if it was never set, null is
     * sent.
     */
    public static String sessionId;
    public final WaterfallApi requester;

    public WaterfallLoader() {

        this.requester = new WaterfallApi();
    }

    public static void setSessionId(String sessionId) {
        WaterfallLoader.sessionId = sessionId;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static WaterfallApi getRequester(WaterfallLoader loader) {
        return loader.requester;
    }

    /**
     * Returns at once; the result arrives later through the listener.
     */
    public void requestWaterfall(Activity activity, final String placement, int adFormat, final List<AdNetworkAdapter> adapters, WaterfallListener listener) {
        TaskExecutor.getInstance().execute(activity, new WaterfallTask(this, adapters, adFormat, placement, activity, listener));
    }

    public interface WaterfallListener {
        void onSuccess(WaterfallItem waterfall);

        void onError(AdError2 error);
    }

    private class WaterfallTask implements Runnable {
        private final List adapters;
        private final int adFormat;
        private final String placementId;
        private final Activity activity;
        private final WaterfallLoader loader;
        private final WaterfallListener listener;

        WaterfallTask(WaterfallLoader loader, List adapterList, int format, String placement, Activity context, WaterfallListener listener) {
            this.loader = loader;
            this.adapters = adapterList;
            this.adFormat = format;
            this.placementId = placement;
            this.activity = context;
            this.listener = listener;
        }

        @Override
        public void run() {
            // The adapter parameters are collected first because the waterfall request cannot be
            // built without them.
            new WaterfallRequester().request(adapters, adFormat, new WaterfallCallback(this));
        }

        private class WaterfallCallback extends AdRequestCallback {
            private final WaterfallTask task;

            public WaterfallCallback(WaterfallTask task) {
                this.task = task;
            }

            @Override
            public void onComplete(Map<AdNetworkAdapter, List<Object>> paramMap) {
                // The numeric format is resolved into the form the API expects, and the parameters
                // come back keyed by adapter.
                WaterfallRequest waterfallRequest = new WaterfallRequest(task.placementId, AdFormatResolver.resolve(task.adFormat), WaterfallLoader.getSessionId(), task.adapters, paramMap);

                WaterfallLoader.getRequester(task.loader).fetchWaterfall(task.activity, waterfallRequest, new WaterfallResponseListener(this));
            }

            private class WaterfallResponseListener implements ApiCallback.ResponseListener {
                private final WaterfallCallback callback;

                WaterfallResponseListener(WaterfallCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void onFailure(AdError2 error) {
                    callback.task.listener.onError(error);
                }

                @Override
                public void onResponse(JSONObject object) {
                    // The custom deserializer is registered for the WaterfallTypeAdapter type and
                    // its subtypes, so polymorphic waterfall entries parse correctly.
                    Gson gson = new GsonBuilder().registerTypeHierarchyAdapter(WaterfallTypeAdapter.class, new WaterfallDeserializer()).create();

                    WaterfallResponse waterfallResponse = gson.fromJson(object.toString(), WaterfallResponse.class);

                    // A null parse or a response with no items is reported as error 140, "Empty
                    // Waterfall", instead of building an empty waterfall.
                    if (waterfallResponse == null || waterfallResponse.getItems().isEmpty()) {
                        callback.task.listener.onError(new AdError2(140, "Empty Waterfall"));
                        return;
                    }
                    callback.task.listener.onSuccess(WaterfallFactory.create(waterfallResponse, callback.task.adFormat, callback.task.placementId));
                }
            }
        }
    }
}
