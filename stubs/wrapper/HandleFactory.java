// Stand-in for Google Play services' object wrapper: create wraps an object (or null) in a handle.
package wrapper;

public final class HandleFactory implements ObjectHandle {
    public final Object object;

    private HandleFactory(Object object) {
        this.object = object;
    }

    public static ObjectHandle create(Object object) {
        return new HandleFactory(object);
    }
}
