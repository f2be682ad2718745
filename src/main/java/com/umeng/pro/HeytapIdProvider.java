/*
 * Gets an ID from the installed package com.heytap.openid. It binds to that package's
 * IdentifyService through ServiceBinder and calls the bound interface with this app's package
 * name, the SHA-1 of this app's signing certificate and the tag OUID. The installedChecker
 * LazyValue, given the Context as its argument, decides whether the package is present. If a
 * fallback AdProvider is set, both isAvailable and getInfo hand over to it when the package is
 * missing. With no fallback, getInfo tries the bind anyway.
 */
package com.umeng.pro;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import java.security.MessageDigest;

public final class HeytapIdProvider implements AdProvider {

    /**
     * Null means no delegation; otherwise used only while com.heytap.openid is not installed.
     */
    public final AdProvider fallback;
    /**
     * create reads its first argument as a Context; any lookup failure, such as the package not
     * being found, is printed and treated as not installed.
     */
    public LazyValue<Boolean> installedChecker = new LazyValue() {
        @Override
        public Object create(Object[] objArr) {
            Boolean bool;
            try {
                PackageInfo packageInfo = ((Context) objArr[0]).getPackageManager().getPackageInfo("com.heytap.openid", 0);
                if (packageInfo == null) {
                    bool = false;
                } else {
                    // Any version code of 1 or more counts as installed, so a version code of 0
                    // gives false; from API 28 the long version code is read.
                    bool = (Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode()
                            : packageInfo.versionCode) >= 1L;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                bool = false;
            }
            return bool;
        }
    };

    public HeytapIdProvider() {
        this.fallback = null;
    }

    @Override
    public boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        boolean booleanValue = this.installedChecker.get(context).booleanValue();
        // With no fallback the install flag is the answer; with one, an installed package still
        // answers true, and only a missing package passes the question to fallback.isAvailable.
        return (this.fallback == null || booleanValue) ? booleanValue : this.fallback.isAvailable(context);
    }

    @Override
    public AdProvider.ProviderInfo getInfo(final Context context) {
        // The install flag is checked only when a fallback exists, so with no fallback the bind
        // below runs even if the package is absent.
        if (this.fallback != null && !this.installedChecker.get(context).booleanValue()) {
            return this.fallback.getInfo(context);
        }
        Intent intent = new Intent();
        // The explicit component plus the action target the IdentifyService inside
        // com.heytap.openid.
        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
        // The converter supplies asInterface, which wraps an IBinder, and convert, which turns the
        // wrapped object into a String or null; fetch's result is cast to String.
        String openId = (String) new ServiceBinder<>(context, intent, new ServiceBinder.Converter() {
            @Override
            public final Object convert(Object obj) {
                com.bytedance.embedapplog.br brVar = (com.bytedance.embedapplog.br) obj;
                String str;
                String str2 = null;
                // A null interface object skips all work and yields null.
                if (brVar != null) {
                    Signature[] signatureArr;
                    try {
                        // Flag 64 is PackageManager.GET_SIGNATURES, which fills signatures; a
                        // lookup failure leaves no signature and hence no ID.
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
                        if (packageInfo != null) {
                            signatureArr = packageInfo.signatures;
                        } else {
                            signatureArr = null;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        signatureArr = null;
                    }
                    // SHA-1 of the first signing certificate as lowercase hex
                    if (signatureArr != null && signatureArr.length > 0) {
                        byte[] byteArray = signatureArr[0].toByteArray();
                        try {
                            MessageDigest instance = MessageDigest.getInstance("SHA1");
                            if (instance != null) {
                                byte[] digest = instance.digest(byteArray);
                                StringBuilder sb = new StringBuilder();
                                for (byte b : digest) {
                                    // OR-ing 256 forces a three-digit hex string whose last two
                                    // digits are the byte, keeping leading zeros: byte 0x0A gives
                                    // 266, "10a", then "0a"; byte -1 gives 511, "1ff", then "ff".
                                    sb.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
                                }
                                str = sb.toString();
                            } else {
                                str = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            str = null;
                        }
                    } else {
                        str = null;
                    }
                    // If no fingerprint was produced, the interface is never called and the ID
                    // stays null.
                    if (!TextUtils.isEmpty(str)) {
                        str2 = brVar.a(context.getPackageName(), str, "OUID");
                    }
                }
                return str2;
            }

            @Override
            public final Object asInterface(IBinder iBinder) {
                return com.bytedance.embedapplog.br.a.a(iBinder);
            }
        }).fetch();
        AdProvider.ProviderInfo providerInfo = new AdProvider.ProviderInfo();
        // id may be null when the bind or the conversion produced nothing; no other field is set.
        providerInfo.id = openId;
        return providerInfo;
    }

    public HeytapIdProvider(AdProvider fallback) {
        this.fallback = fallback;
    }
}
