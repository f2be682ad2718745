/*
 * Service client that binds to a fixed system service package by explicit component and reads one
 * string from it.
 */
package com.umeng.pro;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.embedapplog.k;

public final class SamsungDeviceIdService extends ServiceClient<k> {
    public SamsungDeviceIdService() {
        super("com.samsung.android.deviceidservice");
    }

    @Override
    public ServiceConnector.Converter<k, String> createServiceConnection() {
        // The converter wraps the raw binder with k.a.a, then produces the result by calling a()
        // on it; a RemoteException from that call propagates to the caller.
        return new ServiceConnector.Converter<k, String>() {
            @Override
            public k asInterface(IBinder iBinder) {
                return k.a.a(iBinder);
            }

            @Override
            public String convert(k service) throws RemoteException {
                return service.a();
            }
        };
    }

    @Override
    public Intent createServiceIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
        return intent;
    }
}
