/*
 * Binder interface for a service that accepts a callback registration. Its abstract Stub is the
 * receiving side: onTransact checks the descriptor on each registration call, converts the passed
 * binder with UnusedAppRestrictionsCallback.Stub.asInterface and hands it to the subclass's
 * registerCallback.
 */
package lannonex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UnusedAppRestrictionsService extends IInterface {
    void registerCallback(UnusedAppRestrictionsCallback callback)
            throws RemoteException;

    abstract class Stub extends Binder implements UnusedAppRestrictionsService {

        private static final String DESCRIPTOR = "androidx.core.app.unusedapprestrictions" +
                ".IUnusedAppRestrictionsBackportService";


        public Stub() {
            // Registers this object under the descriptor, so a queryLocalInterface call in the
            // same process returns it without a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws
                RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_registerCallback:
                    // Throws SecurityException if the caller wrote a different interface token.
                    data.enforceInterface(DESCRIPTOR);
                    this.registerCallback(UnusedAppRestrictionsCallback.Stub.asInterface(data
                            .readStrongBinder()));
                    // No reply is written for a registration.
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION);
    }
}
