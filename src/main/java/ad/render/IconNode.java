/*
 * A layout node of kind ICON whose data is the given string.
 */
package ad.render;

public final class IconNode extends LayoutNode {
    public IconNode(String type, String key, Style st, String data) {
        super(type, key, "ICON", st);
        this.data = data;
    }
}
