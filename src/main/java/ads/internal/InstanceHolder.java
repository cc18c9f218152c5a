/*
 * Holds one SharedInstance created when the class loads and hands back that same object on every
 * getInstance call.
 */
package ads.internal;

public final class InstanceHolder {
    public static final SharedInstance INSTANCE = new SharedInstance();

    public static SharedInstance getInstance() {
        return INSTANCE;
    }
}
