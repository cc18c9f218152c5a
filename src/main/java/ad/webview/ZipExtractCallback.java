/*
 * Runs on the loader's handler and passes the loader's entryUrl, which can be null, to the load
 * callback.
 */
package ad.webview;

public class ZipExtractCallback implements Runnable {
    public final ZipExtractTask task;

    public ZipExtractCallback(ZipExtractTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.onLoaded(task.zipHtmlLoader.entryUrl);
    }
}
