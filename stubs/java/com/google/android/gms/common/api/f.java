// Stand-in for the Play services API client: connect reports connected later.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import unnamed.ConnectionStatus;

public final class f {
    private final Context context;
    private final List<b> callbacks;
    private boolean connected;

    private f(Context context, List<b> callbacks) { this.context = context; this.callbacks = callbacks; }

    // Public: the location stand-ins (another package) read it.
    public Context context() { return context; }
    public boolean j() { return connected; }

    public void e() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                connected = true;
                for (b callback : callbacks) callback.onConnected(null);
            }
        });
    }

    public interface b {
        void onConnected(Bundle bundle);
        void onConnectionSuspended(int cause);
    }

    public interface c {
        void onConnectionFailed(ConnectionStatus result);
    }

    public static class a {
        private final Context context;
        private final List<b> callbacks = new ArrayList<>();

        public a(Context context) { this.context = context; }
        public a a(Activity activity, int clientId, c failListener) { return this; }
        public a a(b callback) { callbacks.add(callback); return this; }
        public a a(c failListener) { return this; }
        public a a(com.google.android.gms.common.api.a api) { return this; }
        public f b() { return new f(context, callbacks); }
    }
}
