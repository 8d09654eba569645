package unnamed;

public final class ShadowSpec implements EffectFactory {
   public final float radius;
   public final float threshold;
   public final Object brushKey;

   public ShadowSpec(float radius, float threshold, Object brushKey) {
      this.radius = radius;
      this.threshold = threshold;
      this.brushKey = brushKey;
   }

   @Override
   public final EffectInstance create(MapTransformContext context) {
      Object key = this.brushKey;
      KeyFunction brush;
      if (key == null) {
         brush = null;
      } else {
         brush = (KeyFunction)context.mapper.invoke(key);
      }

      float radius = this.radius;
      float threshold = this.threshold;
      return (EffectInstance)(new ShadowEffect(radius, threshold, brush));
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof ShadowSpec) {
         ShadowSpec spec = (ShadowSpec)other;
         boolean matches = false;
         if (spec.radius == this.radius) {
            matches = true;
         } else {
            matches = false;
         }

         boolean sameThreshold = matches;
         if (matches) {
            if (spec.threshold == this.threshold) {
               sameThreshold = true;
            } else {
               sameThreshold = false;
            }
         }

         matches = sameThreshold;
         if (sameThreshold) {
            matches = Extensions.areEqual(spec.brushKey, this.brushKey);
         }

         if (matches) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      Object key = this.brushKey;
      int keyHash;
      if (key != null) {
         keyHash = key.hashCode();
      } else {
         keyHash = 0;
      }

      return Float.hashCode(this.threshold) + IndentUtils.mixFloat(this.radius, keyHash * 31, 31);
   }

   public ShadowSpec(Object brushKey) {
      this(1.0F, 1500.0F, brushKey);
   }
}
