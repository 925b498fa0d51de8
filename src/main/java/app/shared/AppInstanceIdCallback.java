/*
 * Task bound to a q1 service: a() asks the service's f1_2 binder for the cached app-instance id
 * and passes the d1 callback to receive it, while b() delivers null to that callback directly.
 */
package app.shared;

import android.os.RemoteException;

import app.shared.d1;
import app.shared.f1_2;
import app.shared.q1;

import java.util.Objects;

public final class AppInstanceIdCallback extends q1.a_2 {
    public final d1 callback;
    public final q1 service;

    public AppInstanceIdCallback(q1 service, d1 callback) {
        service.super(true);
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void b() {
        this.callback.M(null);
    }

    @Override
    public final void a() throws RemoteException {
        f1_2 measurementService = this.service.i;
        // Fails with NullPointerException when service.i is still null.
        Objects.requireNonNull(measurementService, "null reference");
        measurementService.getCachedAppInstanceId(this.callback);
    }
}
