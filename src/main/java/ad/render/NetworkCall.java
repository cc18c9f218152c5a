/*
 * Pairs a request with a listener. RequestRunnable executes the request on whichever thread runs
 * it and reports the outcome to the listener. A response that carries an error, or any Exception
 * thrown along the way, leads to onError, which passes no details; otherwise onSuccess receives
 * the response.
 */
package ad.render;

public final class NetworkCall {
    public static final String TAG = "k1";
    public com.inmobi.media.j1_2 request;
    public ResponseListener listener;

    public interface ResponseListener {
        void onError();

        void onSuccess(NetworkResponse networkResponse);
    }

    public NetworkCall(com.inmobi.media.j1_2 request, ResponseListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public static com.inmobi.media.j1_2 getRequest(NetworkCall networkCall) {
        return networkCall.request;
    }

    public static String getTag() {
        return TAG;
    }

    public static ResponseListener getListener(NetworkCall networkCall) {
        return networkCall.listener;
    }

    /**
     * The request runs synchronously inside run, so the listener is called on that same thread.
     */
    public static final class RequestRunnable implements Runnable {
        public final NetworkCall networkCall;

        public RequestRunnable(NetworkCall networkCall) {
            this.networkCall = networkCall;
        }

        @Override
        public final void run() {
            try {
                NetworkResponse response = new com.inmobi.media.i1_2(NetworkCall.getRequest(this.networkCall)).b();
                if (!response.hasError()) {
                    NetworkCall.getListener(this.networkCall).onSuccess(response);
                    // Returning here keeps onError from also firing after a success.
                    return;
                }
                NetworkCall.getListener(this.networkCall).onError();
            } catch (Exception e) {
                ErrorInfo error = new ErrorInfo(-1, "Network request failed with unknown error");
                NetworkResponse failedResponse = new NetworkResponse();
                failedResponse.error = error;
                NetworkCall.getListener(this.networkCall).onError();
            }
        }
    }
}
