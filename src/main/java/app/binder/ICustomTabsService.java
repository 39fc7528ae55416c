/*
 * Marshals Custom Tabs service calls into parcels and sends them over a binder to the remote
 * service. Stub.Proxy wraps that service's IBinder. Each method obtains a data parcel and a reply
 * parcel, writes the interface token and the arguments, and transacts with a fixed code. It then
 * rethrows any remote exception, reads an int as the boolean result and finally recycles both
 * parcels.
 */
package app.binder;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

import java.util.List;

/**
 * Client side of a binder interface. Each call blocks until the remote side replies, because
 * transact is called with flags 0.
 */
public interface ICustomTabsService extends IInterface {
    /**
     * uri, extras and otherLikelyBundles may each be null; the proxy encodes their absence rather
     * than failing.
     */
    boolean mayLaunchUrl(ICustomTabsCallback callback, Uri uri, Bundle extras, List<Bundle> otherLikelyBundles)
            throws RemoteException;

    boolean newSession(ICustomTabsCallback callback)
            throws RemoteException;

    boolean warmup(long flags)
            throws RemoteException;

    /**
     * Holds Proxy; callers reach the remote service by wrapping its IBinder in Stub.Proxy
     * directly.
     */
    abstract class Stub extends Binder
            implements ICustomTabsService {
        public static final int j = 0;

        // Forwards every call to the remote service binder.
        public static class Proxy
                implements ICustomTabsService {
            /**
             * The proxy's only state, so concurrent calls share nothing but this binder and each
             * uses its own parcels.
             */
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle extras,
                              List<Bundle> otherLikelyBundles)
                    throws RemoteException {

                // Both parcels are obtained before the try block, so the finally block can always
                // recycle them.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Field order must match the reading side exactly: interface token, callback
                    // binder, a 1/0 presence flag before each of the URI and the extras, then the
                    // list.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A non-null callback must be a ICustomTabsCallback.Stub instance, or the cast throws
                    // ClassCastException.
                    data.writeStrongBinder(callback != null
                            ? (ICustomTabsCallback.Stub) callback : null);
                    if (url != null) {
                        data.writeInt(1);
                        url.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // writeTypedList writes -1 for a null list and otherwise the count followed by
                    // each Bundle.
                    data.writeTypedList(otherLikelyBundles);
                    // Codes 4, 3 and 2 must match the numbering the receiving side uses for this
                    // descriptor.
                    mRemote.transact(4, data, reply, 0);
                    // Any exception the remote side wrote is rethrown here, before the result is
                    // read. Any nonzero int counts as true.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean newSession(ICustomTabsCallback callback)
                    throws RemoteException {
                // As in mayLaunchUrl, a non-null callback must be an ICustomTabsCallback.Stub, or
                // the cast below throws ClassCastException.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Casting null yields null, so a null callback writes a null binder.
                    data.writeStrongBinder((ICustomTabsCallback.Stub) callback);
                    mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returning the remote binder lets the proxy be written into another parcel as
                // that binder.
                return mRemote;
            }

            @Override
            public boolean warmup(long flags)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The flags travel as a 64-bit long, matching the parameter type.
                    data.writeLong(flags);
                    mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

        }
    }
}
