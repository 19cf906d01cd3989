/*
 * Blend that rounds t down to a multiple of 1/levels before passing it to another TriFunction,
 * which is DefaultBlend by default. For example, levels 4 and t 0.7 give 0.5.
 */
package unnamed;

public class QuantizedBlend implements TriFunction {
   public int levels;
   public TriFunction delegate;

   public QuantizedBlend(int levels, TriFunction delegate) {
      this.levels = levels;
      this.delegate = delegate;
   }

   public float apply(float start, float end, float t) {
      // snap t down to one of the quantization levels
      t = (float)((int)(t * (float)this.levels)) / (float)this.levels;
      // The int cast truncates toward zero, so a negative t is moved up toward zero.
      return this.delegate.apply(start, end, t);
   }

   public QuantizedBlend(int levels) {
      this(levels, new DefaultBlend());
   }
}
