package ad.render;

/**
 * Supplies the next request for {@link RefreshScheduler} to send.
 */
public interface RequestSource {

	/**
	 * @return the request to send, or null when there is nothing to send
	 */
	UploadRequest nextRequest();

}
