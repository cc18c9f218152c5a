/*
 * A layout node of kind CONTAINER holding an ordered array of child nodes, with childCount marking
 * how many slots are in use. getChild and ChildIterator read only the first childCount entries, so
 * any slots past it are ignored; the array starts with one slot. The node's name, compared without
 * case, marks it as the root or as a scrollable card.
 */
package ad.render;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public final class ContainerNode extends LayoutNode implements Iterable<LayoutNode> {
    public long timestamp;
    /**
     * Capacity can exceed childCount; only indices below childCount are read.
     */
    public LayoutNode[] children;
    public int childCount;
    public byte flags;

    public ContainerNode(String type, String key, Style st, byte alignment, JSONObject json, byte flags) {
        // This shorter constructor starts the node with an empty event list.
        this(type, key, st, new LinkedList(), alignment, json, flags);
    }

    public ContainerNode(String type, String key, Style st, List<TrackingEvent> events, byte alignment, JSONObject json, byte flags) {
        super(type, key, "CONTAINER", st, events);
        timestamp = 0;
        this.children = new LayoutNode[1];
        this.alignment = alignment;
        this.childCount = 0;
        this.flags = flags;
    }

    public static int getChildCount(ContainerNode node) {
        return node.childCount;
    }

    public static LayoutNode[] getChildren(ContainerNode node) {
        return node.children;
    }

    @Override
    public final Iterator<LayoutNode> iterator() {
        return new ChildIterator();
    }

    public final LayoutNode getChild(int index) {
        // Out-of-range indices return null instead of throwing: with childCount 2, index 2 or -1
        // gives null.
        if (index < 0 || index >= this.childCount) {
            return null;
        }
        return this.children[index];
    }

    public final boolean isRoot() {
        // The comparison ignores case, so a node named "ROOT" also counts.
        return "root".equalsIgnoreCase(this.name);
    }

    public final boolean isScrollable() {
        return "card_scrollable".equalsIgnoreCase(this.name);
    }

    public final class ChildIterator implements Iterator {
        public int index = 0;

        @Override
        public final boolean hasNext() {
            return this.index < ContainerNode.this.childCount;
        }

        @Override
        public final Object next() {
            LayoutNode[] nodes = ContainerNode.this.children;
            int current = this.index;
            this.index = current + 1;
            return nodes[current];
        }

        @Override
        public final void remove() {
            // Iteration is read-only; removal always throws.
            throw new UnsupportedOperationException();
        }
    }
}
