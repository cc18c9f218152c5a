package ad.webview;

public class ZipExtractTask implements Runnable {
    public final ZipHtmlLoader zipHtmlLoader;
    public final LoadCallback callback;

    public ZipExtractTask(ZipHtmlLoader zipHtmlLoader, LoadCallback callback) {
        this.zipHtmlLoader = zipHtmlLoader;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Any thrown exception, such as a missing entry page or a rejected entry, sets no entryUrl,
        // so the callback gets null.
        try {
            zipHtmlLoader.unzipToOutput();
        } catch (Exception e) {
        }
        // Posted to the loader's handler, so onLoaded runs on the thread that created the loader.
        zipHtmlLoader.handler.post(new ZipExtractCallback(this));
    }
}
