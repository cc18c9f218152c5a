package ads.internal;

/**
 * The graph a per-ad AdComponent hangs from. It holds no bindings of its own, so each source it
 * hands on is the root itself.
 */
public final class RootComponent {
    public static RootComponent stateSource(RootComponent root) {
        // Each source is the root itself, so factories given different sources still share one
        // graph.
        return root;
    }

    public static RootComponent pipelineSource(RootComponent root) {
        return root;
    }

    public static RootComponent engineSource(RootComponent root) {
        return root;
    }

    public static RootComponent executionSource(RootComponent root) {
        return root;
    }

    public static RootComponent loaderSource(RootComponent root) {
        return root;
    }
}
