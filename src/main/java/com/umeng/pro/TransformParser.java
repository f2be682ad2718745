/*
 * Reads a Lottie layer transform from JSON into an AnimatableTransform. Keys are matched against
 * transformNames for anchor, position, scale, rotation, opacity, start and end opacity, skew and
 * skew angle, each sent to its value parser, and unknown keys are skipped. Afterwards each
 * property that is absent or holds an identity value is set to null, while the three opacity
 * values are kept as read.
 */
package com.umeng.pro;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import java.io.IOException;

public class TransformParser {
  public static JsonReader2.Options transformNames = JsonReader2.Options.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
  
  public static JsonReader2.Options keyframeName = JsonReader2.Options.of("k");
  
  public static AnimatableTransform parse(JsonReader2 paramJsonReader2, LottieComposition paramLottieComposition) throws IOException {
    boolean bool1;
    // The transform may be its own object or keys of an object the caller already opened; only in
    // the first case is an object opened here and closed after the loop.
    if (paramJsonReader2.peek() == JsonReader2.JsonToken.BEGIN_OBJECT) {
      bool1 = true;
    } else {
      bool1 = false;
    } 
    if (bool1)
      paramJsonReader2.beginObject(); 
    AnimatableFloatValue rotation = null;
    AnimatablePathValue anchorPoint = null;
    AnimatableValue position = null;
    AnimatableScaleValue scale = null;
    AnimatableFloatValue skew = null;
    AnimatableFloatValue skewAngle = null;
    AnimatableIntegerValue opacity = null;
    AnimatableFloatValue startOpacity = null;
    AnimatableFloatValue endOpacity = null;
    while (paramJsonReader2.hasNext()) {
      switch (paramJsonReader2.selectName(transformNames)) {
        case 0:
          // The anchor sits in its own object; only its "k" entry is parsed and the rest are
          // skipped.
          paramJsonReader2.beginObject();
          while (paramJsonReader2.hasNext()) {
            if (paramJsonReader2.selectName(keyframeName) != 0) {
              paramJsonReader2.skipName();
              paramJsonReader2.skipValue();
              continue;
            } 
            anchorPoint = PathValueParser.parsePath(paramJsonReader2, paramLottieComposition);
          } 
          paramJsonReader2.endObject();
          continue;
        case 1:
          // A split-dimension result is always kept by the stripping step below, even at (0, 0).
          position = PathValueParser.parseSplitPath(paramJsonReader2, paramLottieComposition);
          continue;
        case 2:
          scale = new AnimatableScaleValue(FloatValueParser.parseScale(paramJsonReader2, paramLottieComposition, ScaleParser.INSTANCE));
          continue;
        case 3:
          paramLottieComposition.addWarning("Lottie doesn't support 3D layers.");
          break;
        case 4:
          break;
        case 5:
          opacity = FloatValueParser.parseInteger(paramJsonReader2, paramLottieComposition);
          continue;
        case 6:
          startOpacity = FloatValueParser.parseFloat(paramJsonReader2, paramLottieComposition, false);
          continue;
        case 7:
          endOpacity = FloatValueParser.parseFloat(paramJsonReader2, paramLottieComposition, false);
          continue;
        case 8:
          skew = FloatValueParser.parseFloat(paramJsonReader2, paramLottieComposition, false);
          continue;
        case 9:
          skewAngle = FloatValueParser.parseFloat(paramJsonReader2, paramLottieComposition, false);
          continue;
        default:
          paramJsonReader2.skipName();
          paramJsonReader2.skipValue();
          continue;
      } 
      // "rz" (after a warning) and "r" are both read as the rotation
      rotation = FloatValueParser.parseFloat(paramJsonReader2, paramLottieComposition, false);
      // If both "rz" and "r" appear, the later wins. An empty rotation gets one keyframe of 0 from
      // frame 0 to the composition's end frame, and a first keyframe with no start value is
      // replaced by that keyframe.
      if (rotation.getKeyframes().isEmpty()) {
        rotation.getKeyframes().add(new Keyframe<Float>(paramLottieComposition, Float.valueOf(0.0F), Float.valueOf(0.0F), null, 0.0F, Float.valueOf(paramLottieComposition.endFrame)));
      } else if (((Keyframe)rotation.getKeyframes().get(0)).startValue == null) {
        rotation.getKeyframes().set(0, new Keyframe<Float>(paramLottieComposition, Float.valueOf(0.0F), Float.valueOf(0.0F), null, 0.0F, Float.valueOf(paramLottieComposition.endFrame)));
      } 
    } 
    if (bool1)
      paramJsonReader2.endObject(); 
    // A static value is judged by its first keyframe: e.g. a static anchor of (0, 0) becomes null,
    // while (0, 5) or any animated anchor is kept.
    if (anchorPoint == null || (anchorPoint.isStatic() && ((PointF)((Keyframe)anchorPoint.getKeyframes().get(0)).startValue).equals(0.0F, 0.0F)))
      anchorPoint = null; 
    if (position == null || (!(position instanceof AnimatableSplitDimensionPathValue) && position.isStatic() && ((PointF)((Keyframe)position.getKeyframes().get(0)).startValue).equals(0.0F, 0.0F)))
      position = null; 
    if (rotation == null || (rotation.isStatic() && ((Float)((Keyframe)rotation.getKeyframes().get(0)).startValue).floatValue() == 0.0F))
      rotation = null; 
    // A missing scale counts as identity; a static (1.0, 1.0) is dropped, (1.0, 0.5) is kept, and
    // an animated scale is kept even if every value is 1.
    boolean isIdentityScale;
    if (scale != null) {
      if (scale.isStatic()) {
        FloatPair scaleValue = (FloatPair)((Keyframe)scale.getKeyframes().get(0)).startValue;
        isIdentityScale = scaleValue.first == 1.0F && scaleValue.second == 1.0F;
      } else {
        isIdentityScale = false;
      } 
    } else {
      isIdentityScale = true;
    } 
    if (isIdentityScale)
      scale = null; 
    // Skew and skew angle follow the rotation rule: dropped when absent or static at exactly 0.
    if (skew == null || (skew.isStatic() && ((Float)((Keyframe)skew.getKeyframes().get(0)).startValue).floatValue() == 0.0F))
      skew = null; 
    if (skewAngle == null || (skewAngle.isStatic() && ((Float)((Keyframe)skewAngle.getKeyframes().get(0)).startValue).floatValue() == 0.0F))
      skewAngle = null; 
    return new AnimatableTransform(anchorPoint, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle);
  }
}
