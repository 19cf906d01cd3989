/*
 * Wraps a boolean as a numeric value: doubleValue gives 1.0 or 0.0 and booleanValue gives the flag
 * itself. asString and toString choose between strings returned by helper calls.
 */
package unnamed;

import com.twelvemonkeys.io.LittleEndianDataOutputStream;

public final class BooleanValue3 implements NumericPixel, Valued {
   private boolean value;
   public static final BooleanValue3 TRUE = new BooleanValue3(true);
   public static final BooleanValue3 FALSE = new BooleanValue3(false);

   /**
    * Private, so TRUE and FALSE are the only instances created here.
    */
   private BooleanValue3(boolean value) {
      this.value = value;
   }

   public double doubleValue() {
      return this.value?1.0D:0.0D;
   }

   public String asString() {
      return this.value?BaseMethodTable.decodeString(""):LittleEndianDataOutputStream.l("");
   }

   public boolean booleanValue() {
      return this.value;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(64);
      builder.append(this.getClass().getName()).append(BaseMethodTable.decodeString(""));
      builder.append(this.asString());
      builder.append(LittleEndianDataOutputStream.l(""));
      return builder.toString();
   }

   /**
    * Returns a shared constant and never a new object, so equal flags always give the same
    * reference.
    */
   public static final BooleanValue3 valueOf(boolean value) {
      return value?TRUE:FALSE;
   }
}
