package ads.internal;

/** One listener registered for every ad event type. */
public interface CompositeAdListener extends AdClickListener, AdClosedListener, AdLifecycleListener, AdImpressionListener, AdLoadedListener, AppEventListener, AdOpenedListener, AdFailedListener, VideoEventListener {
}
