/*
 * Turns an IBinder into an IMediaSession. It reuses a local implementation when one is registered
 * in this process and otherwise wraps the binder in a proxy.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IMediaSession extends IInterface {
    abstract class Stub extends Binder
            implements IMediaSession {

        /**
         * Returns null for a null binder. If the binder is local to this process and implements IMediaSession,
         * it is returned directly. Otherwise it is wrapped in a proxy over the remote binder.
         */
        public static IMediaSession asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("android.support.v4.media.session.IMediaSession");
            // Because of the instanceof check, a local object registered under the descriptor that
            // is not an IMediaSession is wrapped in a proxy rather than cast.
            if ((localInterface != null) && ((localInterface instanceof IMediaSession)))
                return (IMediaSession) localInterface;
            return new Proxy(binder);
        }

        public static class Proxy
                implements IMediaSession {
            /**
             * The proxy's only state.
             */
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
