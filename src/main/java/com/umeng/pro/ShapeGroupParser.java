/*
 * Reads one Lottie shape group from JSON: its name ("nm"), hidden flag ("hd") and child shapes
 * ("it"), each child parsed by ShapeContentParser; other keys are skipped.
 */
package com.umeng.pro;

import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeGroup;

import java.io.IOException;
import java.util.ArrayList;

public class ShapeGroupParser {
  public static JsonReader2.Options groupKeys = JsonReader2.Options.of("nm", "hd", "it");
  
  /**
   * Reads the fields of an object the caller has already opened and stops at its end without
   * closing it; absent keys leave name null, hidden false and an empty list.
   */
  public static ShapeGroup parse(JsonReader2 paramJsonReader2, LottieComposition paramLottieComposition) throws IOException {
    ArrayList<ContentModel> arrayList = new ArrayList<>();
    String str = null;
    boolean bool = false;
    while (paramJsonReader2.hasNext()) {
      int i = paramJsonReader2.selectName(groupKeys);
      if (i != 0) {
        if (i != 1) {
          if (i != 2) {
            paramJsonReader2.skipValue();
            continue;
          } 
          paramJsonReader2.beginArray();
          while (paramJsonReader2.hasNext()) {
            ContentModel contentModel = ShapeContentParser.parseShape(paramJsonReader2, paramLottieComposition);
            // Null children are dropped, so the list can be shorter than the JSON array.
            if (contentModel != null)
              arrayList.add(contentModel); 
          } 
          paramJsonReader2.endArray();
          continue;
        } 
        bool = paramJsonReader2.nextBoolean();
        continue;
      } 
      str = paramJsonReader2.nextString();
    } 
    return new ShapeGroup(str, arrayList, bool);
  }
}
