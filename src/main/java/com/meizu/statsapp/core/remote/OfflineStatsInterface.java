/*
 * Declares a Binder contract for sending statistics records and key-value strings to another
 * process, plus a Stub whose asInterface returns either an implementation in the same process or a
 * Proxy. Each Proxy method obtains two pooled Parcels and writes the interface token, then the
 * arguments in a fixed order. It then calls transact with a per-method transaction code, rethrows
 * any exception the remote side wrote into the reply, and recycles both parcels in finally. The
 * receiving side must read the arguments in the same order and under the same codes, because
 * nothing in the parcel names the fields.
 */
package com.meizu.statsapp.core.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.meizu.statsapp.core.remote.log.EventParams;

import java.util.List;

/**
 * 离线统计服务的 Binder 接口
 */
public interface OfflineStatsInterface extends IInterface {

    abstract class OfflineStatsStub extends Binder implements OfflineStatsInterface {

        /**
         * Returns null for a null binder. Otherwise it prefers a local object registered under the
         * token, so calls within one process skip marshalling entirely, and falls back to wrapping
         * the binder in a new Proxy.
         */
        public static OfflineStatsInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface iInterface = binder.queryLocalInterface("com.meizu.statsapp.v3.lib.plugin.IVccOfflineStatsInterface");
            // The instanceof test sends a local object that was registered under the token but
            // does not implement this interface through Proxy, instead of letting the cast throw
            // ClassCastException.
            if (iInterface != null && iInterface instanceof OfflineStatsInterface) {
                return (OfflineStatsInterface) iInterface;
            }

            return new Proxy(binder);
        }

        private static class Proxy implements OfflineStatsInterface {

            /**
             * Binder of the remote service; every transaction goes through it, and asBinder hands
             * it back unchanged.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void report(String pkgName, long timestamp, EventParams params) throws RemoteException {
                // Pooled parcels must be recycled once; the finally block does this even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.meizu.statsapp.v3.lib.plugin.IVccOfflineStatsInterface");
                    data.writeString(pkgName);
                    data.writeLong(timestamp);
                    // A 1 or 0 flag comes before the nullable params so the receiver can tell
                    // whether an EventParams body follows; for example, a null params writes only
                    // the int 0 after the timestamp.
                    if (params != null) {
                        data.writeInt(1);
                        params.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 2 selects report on the remote side, and flags 0 make this a blocking
                    // two-way call that waits for the reply.
                    remote.transact(2, data, reply, 0);

                    // Rethrows locally any exception the remote implementation recorded in the
                    // reply.
                    reply.readException();
                } finally {

                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportEvent(String pkgName, Event event) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.meizu.statsapp.v3.lib.plugin.IVccOfflineStatsInterface");
                    data.writeString(pkgName);
                    // Sends the event's binder object instead of flattening the event into the
                    // parcel; a null event is sent as a null binder.
                    data.writeStrongBinder(event != null ? event.asBinder() : null);
                    remote.transact(10, data, reply, 0);

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportData(String pkgName, ReportData reportData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.meizu.statsapp.v3.lib.plugin.IVccOfflineStatsInterface");
                    data.writeString(pkgName);
                    if (reportData != null) {
                        data.writeInt(1);
                        reportData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(6, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportBatch(String pkgName, List keyList, List valueList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.meizu.statsapp.v3.lib.plugin.IVccOfflineStatsInterface");
                    data.writeString(pkgName);
                    // writeList writes each element according to its runtime type, so both lists
                    // may hold only types that Parcel can write, or the call throws before
                    // transact.
                    data.writeList(keyList);
                    data.writeList(valueList);

                    remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void saveString(String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.meizu.statsapp.v3.lib.plugin.IVccOfflineStatsInterface");
                    data.writeString(key);
                    data.writeString(value);
                    remote.transact(8, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String fetchString(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.meizu.statsapp.v3.lib.plugin.IVccOfflineStatsInterface");
                    data.writeString(key);
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                    // The string is read only after readException succeeds, so a remote failure
                    // reaches the caller as an exception and not as a value.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void report(String pkgName, long timestamp, EventParams params) throws RemoteException;

    void reportEvent(String pkgName, Event event) throws RemoteException;

    void reportBatch(String pkgName, List keyList, List valList) throws RemoteException;

    void reportData(String pkgName, ReportData reportData) throws RemoteException;

    /**
     * Unlike the report methods, the string storage calls carry no package name, only the key and
     * the value.
     */
    void saveString(String key, String val) throws RemoteException;

    String fetchString(String key) throws RemoteException;

}
