/*
 * Binder interface for a callback, with a Stub whose asInterface turns an IBinder into this type.
 * A binder in the same process that answers the descriptor query with this interface is returned
 * directly. Any other non-null binder is wrapped in a Proxy that only exposes that binder.
 */
package lannonex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface UnusedAppRestrictionsCallback extends IInterface {

    abstract class Stub extends Binder implements UnusedAppRestrictionsCallback {

        public static UnusedAppRestrictionsCallback asInterface(IBinder b) {
            // A null binder yields null rather than a proxy.
            if (b == null) {
                return null;
            }
            IInterface iin = b.queryLocalInterface("androidx.core.app.unusedapprestrictions" +
                    ".IUnusedAppRestrictionsBackportCallback");

            if (iin != null && iin instanceof UnusedAppRestrictionsCallback) {
                return (UnusedAppRestrictionsCallback) iin;
            }
            return new UnusedAppRestrictionsCallback.Stub.Proxy(b);
        }

        public static class Proxy implements UnusedAppRestrictionsCallback {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
