/*
 * Adapts a Provider of AdSession into a Factory of SessionBase: each get pulls a session, passes
 * it through Checks.notNull and returns it; the module argument is not stored.
 */
package ads.internal;

public final class AdSessionProvider implements Factory<SessionBase> {
    public final Provider<AdSession> sessionProvider;

    @Override
    public final SessionBase get() {
        AdSession session = this.sessionProvider.get();
        Checks.notNull(session);
        return session;
    }

    public AdSessionProvider(SessionModule module, Provider<AdSession> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }
}
