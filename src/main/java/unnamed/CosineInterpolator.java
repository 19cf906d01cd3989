/*
 * Eases from s at t=0 to e at t=1 along a cosine curve.
 */
package unnamed;

public class CosineInterpolator implements TriFunction {
   @Override
   public final float apply(float s, float e, float t) {
      return e + (s - e) * (float) (0.5 + 0.5 * Math.cos(t * 3.1415927f));
   }
}
