/*
 * Receives binder calls for a media-scanner service and hands them to abstract scan methods that a
 * subclass implements. The constructor registers the object under its descriptor string, so
 * asInterface can return the object itself to same-process callers and a Proxy wrapping the binder
 * to everyone else. onTransact checks the descriptor, reads arguments in the order they were
 * written and replies with no exception.
 */
package io.vov.vitamio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import unnamed.Proxy;

public abstract class IMediaScannerService$Stub extends Binder implements IMediaScannerService {
    public IMediaScannerService$Stub() {
        this.attachInterface(this, "io.vov.vitamio.IMediaScannerService");
    }

    public static IMediaScannerService asInterface(IBinder obj) {
        IMediaScannerService service;
        // A null binder yields a null service.
        if(obj == null) {
            service = null;
        }
        else {
            IInterface localInterface = obj.queryLocalInterface("io.vov.vitamio.IMediaScannerService");
            // A local interface of some other type also falls back to the proxy instead of failing
            // the cast.
            if(localInterface == null || !(localInterface instanceof IMediaScannerService)) {
                service = new unnamed.Proxy(obj);
            }
            else {
                service = (IMediaScannerService)localInterface;
            }
        }

        return service;
    }

    @Override
    public IBinder asBinder() {
        return ((IBinder)this);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = true;
        switch(code) {
            case 1: {
                data.enforceInterface("io.vov.vitamio.IMediaScannerService");
                // Two strings, then the listener binder, which becomes a local object or a proxy
                // in turn.
                this.requestScanFile(data.readString(), data.readString(), IMediaScannerListener$Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            }
            case 2: {
                data.enforceInterface("io.vov.vitamio.IMediaScannerService");
                this.requestScanDirectory(data.readString(), IMediaScannerListener$Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            }
            case 1598968902: {
                // Interface descriptor query
                reply.writeString("io.vov.vitamio.IMediaScannerService");
                break;
            }
            default: {
                // Unknown codes go to Binder's default handling, and its result decides whether
                // the call counts as handled.
                handled = super.onTransact(code, data, reply, flags);
            }
        }

        return handled;
    }
}
