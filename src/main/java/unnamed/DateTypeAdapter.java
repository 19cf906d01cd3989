/*
 * Converts Date values to and from string tokens. Reading tries each configured DateFormat in list
 * order, then an ISO 8601 parse from position 0, and throws ParseFailure only when all of these
 * fail. Writing always uses the first format, the US-locale one, which is also the first one tried
 * on read. Null passes through as a null token both ways. The formats list is filled once in the
 * constructor and shared by both directions, so parsing and writing are synchronized, because
 * DateFormat instances are not thread-safe.
 */
package unnamed;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateTypeAdapter extends TypeAdapter<Date> {

    public static final TypeAdapterFactory FACTORY = new DateAdapterFactory();

    private final List<DateFormat> formats = new ArrayList<>();

    @Override
    public Date readValue(DataInput in) throws IOException {
        if (in.peek() == KindEnum.NULL) {
            in.nextNull();
            return null;
        }
        return parseDate(in.nextString());
    }

    private synchronized Date parseDate(String value) {
        for (DateFormat format : this.formats) {
            try {
                // A ParseException only moves on to the next format, so the first format that
                // accepts the text decides the result.
                return format.parse(value);
            } catch (ParseException e) {
            }
        }
        try {
            return Iso8601Util.parseIso8601(value, new ParsePosition(0));
        } catch (ParseException ex) {
            throw new ParseFailure(value, ex);
        }
    }

    @Override
    public synchronized void writeValue(DataOutput out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            String dateFormatAsString = this.formats.get(0).format(value);
            out.value(dateFormatAsString);
        }
    }

    public DateTypeAdapter() {
        // Style 2 is DateFormat.MEDIUM for both date and time, and the default-locale format is
        // added only when it would differ from this US one.
        this.formats.add(DateFormat.getDateTimeInstance(2, 2, Locale.US));
        if (!Locale.getDefault().equals(Locale.US)) {
            this.formats.add(DateFormat.getDateTimeInstance(2, 2));
        }
        if (DateFormatSupport.isExtendedFormatAvailable()) {
            this.formats.add(MessageCatalog.createDateTimeFormat(2, 2));
        }
    }
}
