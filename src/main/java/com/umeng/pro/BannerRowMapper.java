/*
 * Turns the seven column values of one BannerDb row into a Banner.BannerRecord, acting as a Kotlin
 * function reference to that record's constructor. The shared INSTANCE is what BannerQueries wraps
 * in its cursor mapper. The owner, name and signature methods describe the referenced constructor
 * to Kotlin reflection.
 */
package com.umeng.pro;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;

public final class BannerRowMapper extends FunctionReference implements Function7 {
      public static final BannerRowMapper INSTANCE = new BannerRowMapper();

      @Override
      public Object invoke(Object idArg, Object titleArg, Object typeArg, Object imageArg, Object keyArg, Object urlArg, Object priorityArg) {
         String p1 = (String)idArg;
         String p2 = (String)titleArg;
         // Type and priority arrive as any Number and are converted with longValue. This matches
         // the two J (long) slots in the constructor signature below.
         long p3 = ((Number)typeArg).longValue();
         String p4 = (String)imageArg;
         String p5 = (String)keyArg;
         String p6 = (String)urlArg;
         long p7 = ((Number)priorityArg).longValue();
         // Only id, title, image and reference key are null-checked here; url is passed through as
         // given.
         Intrinsics.checkParameterIsNotNull(p1, "p1");
         Intrinsics.checkParameterIsNotNull(p2, "p2");
         Intrinsics.checkParameterIsNotNull(p4, "p4");
         Intrinsics.checkParameterIsNotNull(p5, "p5");
         return new Banner.BannerRecord(p1, p2, p3, p4, p5, p6, p7);
      }

      public BannerRowMapper() {
         // Arity 7 matches the seven arguments invoke accepts.
         super(7);
      }
      @Override
      public final KDeclarationContainer getOwner() {
         return Reflection.getOrCreateKotlinClass(Banner.BannerRecord.class);
      }
      @Override
      public final String getName() {
         return "<init>";
      }
      @Override
      public final String getSignature() {
         return "<init>(Ljava/lang/String;Ljava/lang/String;JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;J)V";
      }
   }
