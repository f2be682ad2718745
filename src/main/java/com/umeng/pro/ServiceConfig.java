/*
 * Holds a Service class; the marker argument is accepted but not stored.
 */
package com.umeng.pro;

import android.app.Service;

public class ServiceConfig
{
    public final Class<? extends Service> serviceClass;

    public ServiceConfig(Class serviceClass, final ServiceConfigMarker marker) {
        this.serviceClass = serviceClass;
    }

}
