/*
 * Receives a result code and an optional Bundle over a binder and passes them to send. The Stub
 * registers itself under the descriptor and onTransact unpacks incoming transactions with code 1.
 * Proxy only wraps a remote binder so it can be passed along.
 */
package app.binder;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    abstract class Stub extends Binder
            implements IResultReceiver {
        public static final int j = 0;

        public Stub() {
            // Registers this object under the descriptor, so a lookup in the same process returns
            // it without parceling.
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                // For this code the descriptor is written to reply and the transaction counts as
                // handled, without calling send.
                case 1598968902:
                    reply.writeString("android.support.v4.os.IResultReceiver");
                    return true;
                // Code 1 leaves the switch and falls through to the result handling below.
                case 1:
            }
            // Reads follow the sender's write order: descriptor, result code, a presence flag,
            // then the bundle only when the flag is nonzero.
            data.enforceInterface("android.support.v4.os.IResultReceiver");
            int resultCode = data.readInt();
            Bundle resultData = null;
            // A flag of 0 leaves resultData null, so send can receive a null bundle.
            if (data.readInt() != 0)
                resultData = Bundle.CREATOR.createFromParcel(data);
            // Hand the result to the receiver that owns this binder. Nothing is written to reply.
            send(resultCode, resultData);
            return true;
        }

        /**
         * Subclasses receive each result here; it runs on whatever thread dispatched onTransact.
         */
        public abstract void send(int resultCode, Bundle resultData);

        @Override
        public IBinder asBinder() {
            // The stub is its own binder, so writing it into a parcel sends this object.
            return this;
        }

        public static class Proxy
                implements IResultReceiver {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }

    }
}
