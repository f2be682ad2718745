/*
 * Maps viewability verification resources to VerificationScript objects for one API framework. A
 * resource is kept only when its framework equals the configured one and it is flagged no-browser.
 * A resource whose script URL does not parse is dropped without error. The vendor and parameters
 * decide which VerificationScript arguments are filled.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.analytics.ViewabilityVerificationResource;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.fi.Function;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class VerificationResourceMapper2 implements Function<List<ViewabilityVerificationResource>, List<VerificationScript>> {
  @NonNull
  public final String apiFramework;

  public VerificationResourceMapper2(@NonNull String apiFramework) {
    this.apiFramework = Objects.requireNonNull(apiFramework);
  }

  @Override
  @NonNull
  public final List<VerificationScript> apply(@NonNull List<ViewabilityVerificationResource> list) {
    VerificationScript script;
    ArrayList arrayList = new ArrayList();
    for (ViewabilityVerificationResource viewabilityVerificationResource : list) {
      if (viewabilityVerificationResource.getApiFramework().equals(this.apiFramework) && viewabilityVerificationResource.isNoBrowser()) {
        String jsScriptUrl = viewabilityVerificationResource.getJsScriptUrl();
        URL url = null;
        try {
          // A malformed URL leaves url null, so that resource is skipped below.
          url = new URL(jsScriptUrl);
        } catch (MalformedURLException unused) {
        }
        if (url != null) {
          String vendor = viewabilityVerificationResource.getVendor();
          String parameters = viewabilityVerificationResource.getParameters();
          // There are three cases. With neither vendor nor parameters, the script has only a URL.
          // A vendor without parameters gives vendor and URL. Any non-empty parameters also send
          // the vendor through the non-empty check, even when the vendor is empty.
          if (TextUtils.isEmpty(parameters) && TextUtils.isEmpty(vendor)) {
            DeviceUtils.checkNotNull(url, "ResourceURL is null");
            script = new VerificationScript(null, url, null);
          } else if (TextUtils.isEmpty(parameters)) {
            DeviceUtils.checkNotEmpty(vendor, "VendorKey is null or empty");
            DeviceUtils.checkNotNull(url, "ResourceURL is null");
            script = new VerificationScript(vendor, url, null);
          } else {
            DeviceUtils.checkNotEmpty(vendor, "VendorKey is null or empty");
            DeviceUtils.checkNotNull(url, "ResourceURL is null");
            DeviceUtils.checkNotEmpty(parameters, "VerificationParameters is null or empty");
            script = new VerificationScript(vendor, url, parameters);
          }
          arrayList.add(script);
        }
      }
    }
    // Output follows the input order. An empty input, or one that is entirely filtered out, yields
    // an empty list.
    return arrayList;
  }
}
