/*
 * Supplies SharedState through Provider. The constructor argument is not kept, and each get
 * returns a new instance.
 */
package ads.internal;

public final class SharedStateFactory implements Provider<SharedState> {
    public SharedStateFactory(RootComponent stateSource) {
    }

    @Override
    public SharedState get() {
        return new SharedState();
    }
}
