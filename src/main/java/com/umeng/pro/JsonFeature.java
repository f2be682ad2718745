/*
 * Client feature that converts request and response bodies with a JSON serializer.
 * FeatureInstaller.create runs a configuration block on a fresh Config. When the block sets no
 * serializer, it falls back to serializers discovered through ServiceLoader, then builds the
 * feature from the serializer and the accepted content types. install then hooks one transform
 * into the request pipeline's TRANSFORM phase and another into the response pipeline's RECEIVE
 * phase, both bound to the created feature.
 */
package com.umeng.pro;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

public final class JsonFeature {
   public final JsonSerializer serializer;
   public final List<ContentType> acceptContentTypes;
   /**
    * Shared installer that serves as the entry point for create and install.
    */
   public static final FeatureInstaller companion = new FeatureInstaller(null);
   /**
    * Key returned by getKey to identify this feature, named Json.
    */
   public static final AttributeKey<JsonFeature> key = new AttributeKey<>("Json");

   public JsonFeature(JsonSerializer serializer, List<ContentType> acceptContentTypes) {
      Intrinsics.d(serializer, "serializer");
      Intrinsics.d(acceptContentTypes, "acceptContentTypes");

      this.serializer = serializer;
      this.acceptContentTypes = acceptContentTypes;
   }

   public static final class FeatureInstaller implements ConfigurableFeature {
      @Override
      public AttributeKey<JsonFeature> getKey() {
         return JsonFeature.key;
      }

      @Override
      public Object create(Consumer2 block) {
         Intrinsics.d(block, "block");
         Config config = new Config();
         block.invoke(config);
         JsonSerializer serializer = config.serializer;
         // With no configured serializer, implementations are looked up on the classpath; if none
         // are found, creation fails with an IllegalStateException that lists candidate
         // dependencies.
         if (serializer == null) {
            ServiceLoader loader = ServiceLoader.load(JsonSerializer.class);
            Intrinsics.a(loader, "ServiceLoader.load(JsonSerializer::class.java)");
            List serializers = CollectionUtils.iterableToList(loader);
            if (serializers.isEmpty()) {
               throw new IllegalStateException("Fail to find serializer. Consider to add one of the following dependencies: \n - ktor-client-gson\n - ktor-client-json\n - ktor-client-serialization");
            }

            Iterator iterator = serializers.iterator();
            Object selected;
            if (!iterator.hasNext()) {
               selected = null;
            } else {
               selected = iterator.next();
               if (iterator.hasNext()) {
                  JsonSerializer first = (JsonSerializer)selected;

                  do {
                     Object next = iterator.next();
                     JsonSerializer candidate = (JsonSerializer)next;
                     if ("javaClass".compareTo("javaClass") < 0) {
                        selected = next;
                     }
                  } while(iterator.hasNext());
               }
            }

            if (selected == null) {
               Intrinsics.b();
               throw null;
            }

            serializer = (JsonSerializer)selected;
         }

         // The content types come from the config, which defaults to the single entry set in
         // Config's constructor.
         List contentTypes = CollectionUtils.iterableToList((Iterable)config.acceptContentTypes);
         return new JsonFeature(serializer, contentTypes);
      }

      @Override
      public void install(Object feature, InstallScope scope) {
         JsonFeature jsonFeature = (JsonFeature)feature;
         Intrinsics.d(jsonFeature, "feature");
         Intrinsics.d(scope, "scope");
         Pipeline requestPipeline = scope.requestPipeline;
         RenderPhases renderPhases = RenderPhases.NONE;
         // Requests are rewritten in the TRANSFORM phase, and responses are handled in the RECEIVE
         // phase.
         requestPipeline.intercept(RenderPhases.TRANSFORM, new RequestTransform(jsonFeature, null));
         Pipeline responsePipeline = scope.responsePipeline;
         ReceivePhases receivePhases = ReceivePhases.NONE;
         responsePipeline.intercept(ReceivePhases.RECEIVE, new ResponseTransform(jsonFeature, null));
      }

      public FeatureInstaller(DefaultConstructorMarker marker) {
      }
   }

   /**
    * Mutable settings passed to the configuration block. serializer stays null unless the block
    * sets it, and a null value makes create fall back to discovery.
    */
   public static final class Config {
      public JsonSerializer serializer;
      public final List<ContentType> acceptContentTypes;

      public Config() {
         // The default accepted types are a one-element list holding ContentType.a.a.
         ContentType[] types = new ContentType[1];
         ContentType.a application = ContentType.a.b;
         types[0] = ContentType.a.a;
         this.acceptContentTypes = CollectionUtils.arrayToList(types);
      }
   }
}
