/*
 * A WEBVIEW layout node that stores its source in the inherited data field, with an inline flag
 * and a rendered flag that starts false.
 */
package ad.render;

public final class WebViewRequest extends LayoutNode {

    public String content;
    public boolean inline;
    public boolean rendered = false;

    public WebViewRequest(String id, String asset, Style style, String src, boolean inline) {
        super(id, asset, "WEBVIEW", style);
        this.data = src;
        this.inline = inline;
    }

    /**
     * Maps a source type to a creative type after trimming, e.g. " url " gives URL; any unlisted
     * value gives UNKNOWN, and a null type throws.
     */
    public static String toCreativeType(String type) {
        switch (type.trim()) {
            case "reference_html":
                return "REF_HTML";
            case "url":
                return "URL";
            case "html":
                return "HTML";
            case "reference_iframe":
                return "REF_IFRAME";
            default:
                return "UNKNOWN";
        }
    }
}
