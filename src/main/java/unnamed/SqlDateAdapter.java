/*
 * Converts java.sql.Date to and from text through one shared US medium-style DateFormat. A null
 * token reads as null, and a null date is written as a null value. Both methods are synchronized
 * because DateFormat instances keep parse state and are not thread-safe.
 */
package unnamed;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * Writes and reads {@link java.sql.Date} as a US medium date.
 */
public final class SqlDateAdapter extends TypeAdapter<java.sql.Date> {
    private final DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US);

    @Override
    public synchronized java.sql.Date readValue(DataInput in) throws IOException {
        if (in.peek() == KindEnum.NULL) {
            in.nextNull();
            return null;
        }
        try {
            // Text the format cannot parse raises ParseException, which is rethrown below as
            // JsonSyntaxException.
            long utilDate = format.parse(in.nextString()).getTime();
            return new java.sql.Date(utilDate);
        } catch (ParseException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public synchronized void writeValue(DataOutput out, java.sql.Date value) throws IOException {
        out.value(value == null ? null : format.format(value));
    }
}
