/*
 * Describes a shape by four corners and four edges: each corner pairs a corner treatment with a
 * corner size, and each edge has an edge treatment. A model comes from the public no-argument
 * constructor, from a Builder, or from style attributes. createFromAttributes reads the shape
 * appearance and overlay resource ids and hands them to createFromStyle, which fills a Builder.
 * Builder and model copy field references to each other, so treatment and size objects are shared
 * between them rather than duplicated. withCornerSize derives a new model, and isRoundRect tests
 * whether the shape is a plain rounded rectangle.
 */
package com.umeng.pro;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.annotation.AttrRes;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;

import com.google.android.material.R;

public class ShapeAppearanceModel {
   public static final CornerSize DEFAULT_CORNER_SIZE = new RelativeCornerSize(0.5F);
   public EdgeTreatment bottomEdge;
   public CornerTreatment bottomLeftCorner;
   public CornerSize bottomLeftCornerSize;
   public CornerTreatment bottomRightCorner;
   public CornerSize bottomRightCornerSize;
   public EdgeTreatment leftEdge;
   public EdgeTreatment rightEdge;
   public EdgeTreatment topEdge;
   public CornerTreatment topLeftCorner;
   public CornerSize topLeftCornerSize;
   public CornerTreatment topRightCorner;
   public CornerSize topRightCornerSize;

   /**
    * Defaults: every corner is a RoundedCornerTreatment with absolute size 0, and every edge is a
    * base EdgeTreatment; Builder() starts from the same values.
    */
   public ShapeAppearanceModel() {
      this.topLeftCorner = new RoundedCornerTreatment();
      this.topRightCorner = new RoundedCornerTreatment();
      this.bottomRightCorner = new RoundedCornerTreatment();
      this.bottomLeftCorner = new RoundedCornerTreatment();
      this.topLeftCornerSize = new AbsoluteCornerSize(0.0F);
      this.topRightCornerSize = new AbsoluteCornerSize(0.0F);
      this.bottomRightCornerSize = new AbsoluteCornerSize(0.0F);
      this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);
      this.topEdge = new EdgeTreatment();
      this.rightEdge = new EdgeTreatment();
      this.bottomEdge = new EdgeTreatment();
      this.leftEdge = new EdgeTreatment();
   }

   /**
    * Reached only through Builder.build. Later reassignments of the builder's fields do not affect
    * this model, though both hold the same objects.
    */
   private ShapeAppearanceModel(@NonNull ShapeAppearanceModel.Builder builder) {
      this.topLeftCorner = builder.topLeftCorner;
      this.topRightCorner = builder.topRightCorner;
      this.bottomRightCorner = builder.bottomRightCorner;
      this.bottomLeftCorner = builder.bottomLeftCorner;
      this.topLeftCornerSize = builder.topLeftCornerSize;
      this.topRightCornerSize = builder.topRightCornerSize;
      this.bottomRightCornerSize = builder.bottomRightCornerSize;
      this.bottomLeftCornerSize = builder.bottomLeftCornerSize;
      this.topEdge = builder.topEdge;
      this.rightEdge = builder.rightEdge;
      this.bottomEdge = builder.bottomEdge;
      this.leftEdge = builder.leftEdge;
   }

   @NonNull
   public static ShapeAppearanceModel.Builder builder() {
      return new ShapeAppearanceModel.Builder();
   }

   @NonNull
   public static ShapeAppearanceModel.Builder createFromAttributes(@NonNull Context context, AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
      // Uses an absolute size of zero as the fallback for corners that have no size attribute.
      return createFromAttributes(context, attrs, defStyleAttr, defStyleRes, new AbsoluteCornerSize(0));
   }

   @NonNull
   public static ShapeAppearanceModel.Builder createFromAttributes(@NonNull Context context, AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes, @NonNull CornerSize defaultCornerSize) {
      // Reads the two resource ids from the attributes, the default style attribute and the
      // default style resource; an id of 0 means not set.
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaterialShape, defStyleAttr, defStyleRes);
      int shapeAppearanceResId = array.getResourceId(R.styleable.MaterialShape_shapeAppearance, 0);
      int shapeAppearanceOverlayResId = array.getResourceId(R.styleable.MaterialShape_shapeAppearanceOverlay, 0);
      // Recycled before styles are resolved, since only the two ids are needed from it.
      array.recycle();
      return createFromStyle(context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
   }

   @NonNull
   public static ShapeAppearanceModel.Builder createFromStyle(Context context, @StyleRes int shapeAppearanceResId, @StyleRes int shapeAppearanceOverlayResId) {
      return createFromStyle(context, shapeAppearanceResId, shapeAppearanceOverlayResId, new AbsoluteCornerSize(0));
   }

   @NonNull
   public static ShapeAppearanceModel.Builder createFromStyle(Context context, @StyleRes int shapeAppearanceResId, @StyleRes int shapeAppearanceOverlayResId, @NonNull CornerSize defaultCornerSize) {
      // An overlay is applied on top of the base appearance style
      if (shapeAppearanceOverlayResId != 0) {
         // The base style becomes the theme of a wrapper context and the overlay style is read
         // through that wrapper. Attributes the overlay leaves unset therefore fall back to the
         // base style applied as the wrapper's theme.
         Context themedContext = new ContextThemeWrapper(context, shapeAppearanceResId);
         shapeAppearanceResId = shapeAppearanceOverlayResId;
         context = themedContext;
      }

      TypedArray array = context.obtainStyledAttributes(shapeAppearanceResId, R.styleable.ShapeAppearance);
      ShapeAppearanceModel.Builder builder;
      try {
         // Fallback chain: cornerFamily defaults to 0 and each corner's family defaults to
         // cornerFamily. Example: cornerFamily 1 with only cornerFamilyTopLeft set to 0 gives
         // family 0 at the top left and 1 at the other three corners.
         int cornerFamily = array.getInt(R.styleable.ShapeAppearance_cornerFamily, 0);
         int cornerFamilyTopLeft = array.getInt(R.styleable.ShapeAppearance_cornerFamilyTopLeft, cornerFamily);
         int cornerFamilyTopRight = array.getInt(R.styleable.ShapeAppearance_cornerFamilyTopRight, cornerFamily);
         int cornerFamilyBottomRight = array.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomRight, cornerFamily);
         int cornerFamilyBottomLeft = array.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomLeft, cornerFamily);
         // Sizes chain the same way and end at defaultCornerSize. Example: cornerSize 8dp with
         // cornerSizeBottomLeft 50% gives the bottom left a relative 0.5 and the other corners an
         // absolute size of 8dp converted to pixels.
         CornerSize cornerSize = getCornerSize(array, R.styleable.ShapeAppearance_cornerSize, defaultCornerSize);
         CornerSize cornerSizeTopLeft = getCornerSize(array, R.styleable.ShapeAppearance_cornerSizeTopLeft, cornerSize);
         CornerSize cornerSizeTopRight = getCornerSize(array, R.styleable.ShapeAppearance_cornerSizeTopRight, cornerSize);
         CornerSize cornerSizeBottomRight = getCornerSize(array, R.styleable.ShapeAppearance_cornerSizeBottomRight, cornerSize);
         CornerSize cornerSizeBottomLeft = getCornerSize(array, R.styleable.ShapeAppearance_cornerSizeBottomLeft, cornerSize);

         builder = new ShapeAppearanceModel.Builder();
         // Each corner's treatment is created by ShapeUtils from that corner's resolved family.
         builder.topLeftCorner = ShapeUtils.createCornerTreatment(cornerFamilyTopLeft);
         float topLeftValue = ShapeAppearanceModel.Builder.getCornerSizeValue(builder.topLeftCorner);
         if (topLeftValue != -1.0F) {
            builder.setTopLeftCornerSize(topLeftValue);
         }
         builder.topLeftCornerSize = cornerSizeTopLeft;
         builder.topRightCorner = ShapeUtils.createCornerTreatment(cornerFamilyTopRight);
         float topRightValue = ShapeAppearanceModel.Builder.getCornerSizeValue(builder.topRightCorner);
         if (topRightValue != -1.0F) {
            builder.setTopRightCornerSize(topRightValue);
         }
         builder.topRightCornerSize = cornerSizeTopRight;
         builder.bottomRightCorner = ShapeUtils.createCornerTreatment(cornerFamilyBottomRight);
         float bottomRightValue = ShapeAppearanceModel.Builder.getCornerSizeValue(builder.bottomRightCorner);
         if (bottomRightValue != -1.0F) {
            builder.setBottomRightCornerSize(bottomRightValue);
         }
         builder.bottomRightCornerSize = cornerSizeBottomRight;
         builder.bottomLeftCorner = ShapeUtils.createCornerTreatment(cornerFamilyBottomLeft);
         float bottomLeftValue = ShapeAppearanceModel.Builder.getCornerSizeValue(builder.bottomLeftCorner);
         if (bottomLeftValue != -1.0F) {
            builder.setBottomLeftCornerSize(bottomLeftValue);
         }
         builder.bottomLeftCornerSize = cornerSizeBottomLeft;
      } finally {
         // The array is recycled even if reading an attribute throws.
         array.recycle();
      }
      return builder;
   }

   @NonNull
   public static CornerSize getCornerSize(TypedArray array, int index, @NonNull CornerSize defaultValue) {
      // peekValue returns null when the attribute is absent, which selects the fallback.
      TypedValue value = array.peekValue(index);
      if (value == null) {
         return defaultValue;
      } else {
         int type = value.type;
         if (type == TypedValue.TYPE_DIMENSION) {
            // Dimensions become whole pixels for the array's display metrics; at density 2.0, 8dp
            // gives 16.
            return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(value.data, array.getResources().getDisplayMetrics()));
         } else {
            // Fractions are read with base and parent base both 1, so 50% becomes 0.5. Any other
            // value type, such as a plain integer, falls back to defaultValue.
            return type == TypedValue.TYPE_FRACTION ? new RelativeCornerSize(value.getFraction(1.0F, 1.0F)) : defaultValue;
         }
      }
   }

   @NonNull
   public ShapeAppearanceModel withCornerSize(float cornerSize) {
      // Copies this model into a builder, so treatments and edges stay as they are and only the
      // four sizes change; this model is left untouched.
      ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(this);
      // Every corner becomes absolute, replacing any relative size. For example,
      // withCornerSize(12f) gives four absolute sizes of 12.
      builder.setTopLeftCornerSize(cornerSize);
      builder.setTopRightCornerSize(cornerSize);
      builder.setBottomRightCornerSize(cornerSize);
      builder.setBottomLeftCornerSize(cornerSize);
      return builder.build();
   }

   @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
   public boolean isRoundRect(@NonNull RectF bounds) {
      boolean defaultEdges;
      // This is an exact class match: an edge that is a subclass of EdgeTreatment means the shape
      // is not a plain round rect.
      if (this.leftEdge.getClass().equals(EdgeTreatment.class) && this.rightEdge.getClass().equals(EdgeTreatment.class) && this.topEdge.getClass().equals(EdgeTreatment.class) && this.bottomEdge.getClass().equals(EdgeTreatment.class)) {
         defaultEdges = true;
      } else {
         defaultEdges = false;
      }

      // Sizes are resolved against the bounds and compared to the top-left value with float
      // equality. Example: absolute sizes 8, 8, 8, 8 pass; 8, 8, 8, 4 fail.
      float topLeftSize = this.topLeftCornerSize.getCornerSize(bounds);
      boolean equalSizes;
      if (this.topRightCornerSize.getCornerSize(bounds) == topLeftSize && this.bottomLeftCornerSize.getCornerSize(bounds) == topLeftSize && this.bottomRightCornerSize.getCornerSize(bounds) == topLeftSize) {
         equalSizes = true;
      } else {
         equalSizes = false;
      }

      boolean roundedCorners;
      // Unlike the edge test, instanceof here accepts subclasses of RoundedCornerTreatment.
      if (this.topRightCorner instanceof RoundedCornerTreatment && this.topLeftCorner instanceof RoundedCornerTreatment && this.bottomRightCorner instanceof RoundedCornerTreatment && this.bottomLeftCorner instanceof RoundedCornerTreatment) {
         roundedCorners = true;
      } else {
         roundedCorners = false;
      }

      return defaultEdges && equalSizes && roundedCorners;
   }

   /**
    * Mutable counterpart of the model: its fields are public and assigned directly by
    * createFromStyle, and each size setter returns the builder for chaining.
    */
   public static final class Builder {
      @NonNull
      public EdgeTreatment bottomEdge;
      @NonNull
      public CornerTreatment bottomLeftCorner;
      @NonNull
      public CornerSize bottomLeftCornerSize;
      @NonNull
      public CornerTreatment bottomRightCorner;
      @NonNull
      public CornerSize bottomRightCornerSize;
      @NonNull
      public EdgeTreatment leftEdge;
      @NonNull
      public EdgeTreatment rightEdge;
      @NonNull
      public EdgeTreatment topEdge;
      @NonNull
      public CornerTreatment topLeftCorner;
      @NonNull
      public CornerSize topLeftCornerSize;
      @NonNull
      public CornerTreatment topRightCorner;
      @NonNull
      public CornerSize topRightCornerSize;

      public Builder() {
         this.topLeftCorner = new RoundedCornerTreatment();
         this.topRightCorner = new RoundedCornerTreatment();
         this.bottomRightCorner = new RoundedCornerTreatment();
         this.bottomLeftCorner = new RoundedCornerTreatment();
         this.topLeftCornerSize = new AbsoluteCornerSize(0.0F);
         this.topRightCornerSize = new AbsoluteCornerSize(0.0F);
         this.bottomRightCornerSize = new AbsoluteCornerSize(0.0F);
         this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);
         this.topEdge = new EdgeTreatment();
         this.rightEdge = new EdgeTreatment();
         this.bottomEdge = new EdgeTreatment();
         this.leftEdge = new EdgeTreatment();
      }

      /**
       * Starts from an existing model's objects and shares them, so a model built from it differs
       * only in fields changed afterwards.
       */
      public Builder(@NonNull ShapeAppearanceModel model) {
         this.topLeftCorner = model.topLeftCorner;
         this.topRightCorner = model.topRightCorner;
         this.bottomRightCorner = model.bottomRightCorner;
         this.bottomLeftCorner = model.bottomLeftCorner;
         this.topLeftCornerSize = model.topLeftCornerSize;
         this.topRightCornerSize = model.topRightCornerSize;
         this.bottomRightCornerSize = model.bottomRightCornerSize;
         this.bottomLeftCornerSize = model.bottomLeftCornerSize;
         this.topEdge = model.topEdge;
         this.rightEdge = model.rightEdge;
         this.bottomEdge = model.bottomEdge;
         this.leftEdge = model.leftEdge;
      }

      // Size carried by a corner treatment, or -1 if it carries none
      public static float getCornerSizeValue(CornerTreatment treatment) {
         // Rounded treatments are checked first; a cut treatment yields its size, and any other
         // type yields -1.
         if (treatment instanceof RoundedCornerTreatment) {
            return ((RoundedCornerTreatment) treatment).radius;
         } else {
            return treatment instanceof CutCornerTreatment ? ((CutCornerTreatment) treatment).size : -1.0F;
         }
      }

      @NonNull
      public ShapeAppearanceModel.Builder setBottomLeftCornerSize(@Dimension float cornerSize) {
         // Wraps the float as an absolute size, replacing any relative size set before.
         this.bottomLeftCornerSize = new AbsoluteCornerSize(cornerSize);
         return this;
      }

      @NonNull
      public ShapeAppearanceModel.Builder setBottomRightCornerSize(@Dimension float cornerSize) {
         this.bottomRightCornerSize = new AbsoluteCornerSize(cornerSize);
         return this;
      }

      @NonNull
      public ShapeAppearanceModel build() {
         // The builder stays usable; building again gives a separate model with the builder's
         // current values.
         return new ShapeAppearanceModel(this);
      }

      @NonNull
      public ShapeAppearanceModel.Builder setTopLeftCornerSize(@Dimension float cornerSize) {
         this.topLeftCornerSize = new AbsoluteCornerSize(cornerSize);
         return this;
      }

      @NonNull
      public ShapeAppearanceModel.Builder setTopRightCornerSize(@Dimension float cornerSize) {
         this.topRightCornerSize = new AbsoluteCornerSize(cornerSize);
         return this;
      }
   }
}
