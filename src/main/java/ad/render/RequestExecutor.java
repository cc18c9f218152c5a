/*
 * Wraps the stored connection in a new i1_2 on each execute and returns that object's b() result.
 */
package ad.render;

public final class RequestExecutor {
    public com.inmobi.media.j1_2 connection;

    public RequestExecutor(com.inmobi.media.j1_2 connection) {
        this.connection = connection;
    }

    public final NetworkResponse execute() {
        return new com.inmobi.media.i1_2(this.connection).b();
    }
}
