/*
 * Bound service that gives every client the same static Binder and does nothing else.
 */
package com.dalrito.masinidevanzareromania;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public final class KeepAliveService extends Service {

    private static final Binder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
