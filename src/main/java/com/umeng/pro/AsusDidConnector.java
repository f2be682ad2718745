/*
 * Supplies what a ServiceClient needs to reach one remote service. createBindIntent builds an
 * explicit intent with a fixed action and service component, and the converter turns the bound
 * IBinder into an m proxy and reads a string from it through c().
 */
package com.umeng.pro;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.embedapplog.m;

public final class AsusDidConnector extends ServiceClient<m> {
    public AsusDidConnector() {
        super("com.asus.msa.SupplementaryDID");
    }

    @Override
    public ServiceBinder.Converter<m, String> createConverter() {
        return new ServiceBinder.Converter<m, String>() {
            @Override
            public String readValue(m service) throws RemoteException {
                // A missing service yields null instead of a remote call.
                return service == null ? null : service.c();
            }

            @Override
            public m asInterface(IBinder binder) {
                return m.a.a(binder);
            }
        };
    }

    @Override
    public Intent createBindIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.asus.msa.action.ACCESS_DID");
        intent.setComponent(new ComponentName("com.asus.msa.SupplementaryDID", "com.asus.msa.SupplementaryDID.SupplementaryDIDService"));
        return intent;
    }
}
