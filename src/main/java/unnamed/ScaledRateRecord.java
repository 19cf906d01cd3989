/*
 * Reads one integer field from its data and treats it as a rate scaled by 100000, exposing the
 * matching period.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class ScaledRateRecord extends BitFlagsRecord {
   public final int rawValue;

   public double getPeriod() {
      // rawValue 50000 gives a rate of 0.5 and a period of 2.0; rawValue 0 gives positive
      // infinity.
      return 1.0D / ((double)this.rawValue / 100000.0D);
   }

   public ScaledRateRecord(int type, int offset, int length, byte[] data) throws ConfigException, IOException {
      super(type, offset, length, data);
      ByteArrayInputStream input = new ByteArrayInputStream(data);
      this.rawValue = this.readValue(SeparatorDecoder.decodeString(""), input, IllegalTokenPrefix.decodeString(""));
   }
}
