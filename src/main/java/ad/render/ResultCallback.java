package ad.render;

/**
 * Callback interface for when a request is successfully sent or finally failed.
 */
public interface ResultCallback {

    /**
     * Callback for a successful request.
     * @param request the request that was sent.
     */
    void onSuccess(UploadRequest request);

    /**
     * Callback for a failed request.
     * @param request the request that failed.
     * @param isFinal true when all retries were used up, false when the request
     *                could not be sent at all.
     */
    void onFailure(UploadRequest request, boolean isFinal);

}
