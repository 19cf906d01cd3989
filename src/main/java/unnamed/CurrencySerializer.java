/*
 * Stores a java.util.Currency as its ISO 4217 code string and rebuilds it from that code.
 */
package unnamed;

import java.io.IOException;
import java.util.Currency;

public class CurrencySerializer extends TypeAdapter<Currency> {
    @Override
    public Currency readValue(DataInput input) throws IOException {
        // Currency.getInstance throws IllegalArgumentException for a string that is not a known
        // currency code.
        return Currency.getInstance(input.readString());
    }

    @Override
    public void writeValue(DataOutput out, Currency c) throws IOException {
        out.writeString(c.getCurrencyCode());
    }
}
