/*
 * Shared stateless function that returns its argument unchanged, after passing it to
 * FunctionUtils.a.
 */
package com.umeng.pro;

import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.core.util.fi.FunctionUtils;

public final class IdentityFunction implements Function<Object, Object> {
   public static final IdentityFunction INSTANCE = new IdentityFunction();

   private IdentityFunction() {
   }

   @Override
   public final Object apply(Object o) {
      FunctionUtils.a(o);
      return o;
   }
}
