// Stand-in for the Google Mobile Ads SDK's remote ad loader client (obfuscated name km_2). There is
// no ad service behind it: it keeps what it is handed.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import wrapper.ObjectHandle;

public class km_2 {
    public ki_2 listener;
    public ObjectHandle handle;
    public zzbdg request;
    public ji_2 callback;

    public void g2(zzbdg request, ji_2 callback) throws RemoteException {
        this.request = request;
        this.callback = callback;
    }

    public void d3(ki_2 listener) throws RemoteException {
        this.listener = listener;
    }

    public void l(ObjectHandle handle) throws RemoteException {
        this.handle = handle;
    }
}
