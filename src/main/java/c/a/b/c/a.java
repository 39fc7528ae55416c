package c.a.b.c;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface a extends IInterface {
    abstract class a_2 extends Binder
            implements a {
        public static final int j = 0;

        public a_2() {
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
            if (data.readInt() != 0)
                resultData = Bundle.CREATOR.createFromParcel(data);
            // Hand the result to the receiver that owns this binder. Nothing is written to reply.
            send(resultCode, resultData);
            return true;
        }

        public abstract void send(int resultCode, Bundle resultData);

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class a_3
                implements a {
            public IBinder j;

            public a_3(IBinder remote) {
                this.j = remote;
            }

            @Override
            public IBinder asBinder() {
                return j;
            }
        }

    }
}
