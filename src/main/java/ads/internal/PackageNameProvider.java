/*
 * Supplies the app's package name by reading a Context from the stored provider and calling
 * getPackageName, checked with Checks.notNull.
 */
package ads.internal;

import android.content.Context;

public final class PackageNameProvider implements Factory<String> {
    public final Provider<Context> contextProvider;

    @Override
    public final String get() {
        // The cast means the provider must be an AppContextProvider; any other Provider of Context
        // throws ClassCastException here.
        String packageName = ((AppContextProvider) this.contextProvider).getContext().getPackageName();
        Checks.notNull(packageName);
        return packageName;
    }

    public PackageNameProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
