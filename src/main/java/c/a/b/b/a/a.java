package c.a.b.b.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {
    abstract class a_2 extends Binder
            implements a {

        /**
         * Returns null for a null binder. If the binder is local to this process and implements a,
         * it is returned directly. Otherwise it is wrapped in a proxy over the remote binder.
         */
        public static a B(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("android.support.v4.media.session.IMediaSession");
            if ((localInterface != null) && ((localInterface instanceof a)))
                return (a) localInterface;
            return new a_3(binder);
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
