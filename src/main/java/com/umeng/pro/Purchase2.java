/*
 * Value class holding a SKU id, a type and a merchandise, with equality, hashing and text form
 * built from all three fields.
 */
package com.umeng.pro;

import com.norsalix.art.activity.Merchandise;
import kotlin.jvm.internal.Intrinsics;

public final class Purchase2 {
   public final String skuId;
   public final String type;
   public final Merchandise merchandise;

   public Purchase2(String skuId, String type, Merchandise merchandise) {
      // Only merchandise is checked for null here; skuId and type may be null.
      Intrinsics.checkNotNullParameter(merchandise, "merchandise");

      this.skuId = skuId;
      this.type = type;
      this.merchandise = merchandise;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof Purchase2) {
            Purchase2 other = (Purchase2)o;
            // Fields are compared with null-aware equality, so two null skuIds count as equal.
            if (Intrinsics.areEqual((Object)this.skuId, (Object)other.skuId) && Intrinsics.areEqual((Object)this.type, (Object)other.type) && Intrinsics.areEqual(this.merchandise, other.merchandise)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      String skuId = this.skuId;
      // The hash combines the fields with multiplier 31, with null counting as 0. For example,
      // skuId hash 1, a null type and merchandise hash 2 give (1*31+0)*31+2 = 963.
      int result = (skuId != null ? skuId.hashCode() : 0) * 31;
      String type = this.type;
      result = (result + (type != null ? type.hashCode() : 0)) * 31;
      Merchandise merchandise = this.merchandise;
      return result + (merchandise != null ? merchandise.hashCode() : 0);
   }

   @Override
   public String toString() {
      // The text is labelled Purchase rather than with the class name.
      StringBuilder builder = new StringBuilder("Purchase(skuId=");
      builder.append(this.skuId);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", merchandise=");
      builder.append(this.merchandise);
      builder.append(")");
      return builder.toString();
   }
}
