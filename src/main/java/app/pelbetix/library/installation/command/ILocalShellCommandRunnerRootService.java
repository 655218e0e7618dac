/*
 * Defines a Binder IPC contract with a single call that hands back an IBinder from another process
 * or component. The service side extends Stub and implements getFileSystemService, while clients
 * pass the received binder to asInterface. For a remote binder the Proxy marshals each call into a
 * Parcel and Stub.onTransact unmarshals it. The two sides depend on a shared descriptor and
 * transaction code.
 */
package app.pelbetix.library.installation.command;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILocalShellCommandRunnerRootService extends IInterface {
    String DESCRIPTOR = "app.pelbetix.library.installation.command.ILocalShellCommandRunnerRootService";

    abstract class Stub extends Binder implements ILocalShellCommandRunnerRootService {
        /**
         * Proxy and onTransact must agree on this code, or calls fall through to the default
         * handler.
         */
        static final int TRANSACTION_getFileSystemService = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ILocalShellCommandRunnerRootService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // When the binder lives in this process, the local object is returned directly and
            // calls skip parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ILocalShellCommandRunnerRootService) {
                return (ILocalShellCommandRunnerRootService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // User-range calls carry the Proxy's interface token, and enforceInterface throws if
            // it does not match DESCRIPTOR.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }

            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }

            if (code == TRANSACTION_getFileSystemService) {
                IBinder result = getFileSystemService();
                // The no-exception header must come before the binder because the Proxy reads them
                // in that order.
                reply.writeNoException();
                reply.writeStrongBinder(result);
                return true;
            }

            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ILocalShellCommandRunnerRootService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public IBinder getFileSystemService() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder result;

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getFileSystemService, data, reply, 0);
                    // Rethrows any exception the remote side wrote, before the binder is read.
                    reply.readException();
                    result = reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }

    IBinder getFileSystemService() throws RemoteException;

    class Default implements ILocalShellCommandRunnerRootService {
        /**
         * Returns null, so callers must handle a missing service.
         */
        @Override
        public IBinder getFileSystemService() throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
