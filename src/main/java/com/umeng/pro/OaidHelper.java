/*
 * Looks up an identifier provider by reflection once, in the static initializer, and keeps its
 * class, an instance and its getOAID(Context) method in static fields. isAvailable is true only
 * when all three were found. getInfo invokes the method and returns the resulting string in a new
 * ProviderInfo's packageName field.
 */
package com.umeng.pro;

import android.content.Context;

import java.lang.reflect.Method;

public final class OaidHelper implements HeytapIdSource {

    public static Class<?> providerClass;

    public static Object provider;

    public static Method getOaidMethod;

    static {
        // Locals are assigned to the fields only at the end, so a failure keeps whatever was found
        // before it. For example, a class that loads but cannot be instantiated leaves
        // providerClass set while provider and getOaidMethod stay null, and isAvailable returns
        // false.
        Class<?> cls = null;
        Object obj = null;
        Method method=null;
        try {
            cls = Class.forName("com.android.id.impl.IdProviderImpl");
            obj = cls.newInstance();
            method = cls.getMethod("getOAID",
                    Context.class);
        } catch (Exception e) {
            String tag = ConfigStrings.tag;
            e.getMessage();
            Logger logger = LogConfig.logger;
            if (logger != null && LogConfig.level <= 6) {
                Logger.Default defaultLogger = (Logger.Default) logger;
            }
        }
        providerClass = cls;
        provider = obj;
        getOaidMethod = method;
    }

    @Override
    public boolean isAvailable(Context context) {
        return providerClass != null && provider != null && getOaidMethod != null;
    }

    @Override
    public ProviderInfo getInfo(Context context) {
        try {
            ProviderInfo oaidInfo = new ProviderInfo();
            // The static fields are copied into locals before the null checks and the invoke.
            Method getOaidMethod = OaidHelper.getOaidMethod;
            Object obj = OaidHelper.provider;

            String OAID = null;
            if (obj != null && getOaidMethod != null) {
                try {
                    Object res = getOaidMethod.invoke(obj, context);
                    // A null or failing result still returns a ProviderInfo, with packageName
                    // null; null itself comes back only if the outer block throws.
                    if (res != null) {
                        OAID = (String) res;
                    }
                } catch (Exception e) {
                    // The OAID stays null when the provider call fails
                }
            }
            oaidInfo.packageName = OAID;
            return oaidInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
