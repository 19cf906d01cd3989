package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class Date1904FormatTest {

    // "m" next to an hour or a second field means minutes, elsewhere months
    @Test
    void minutesAndMonthsAreToldApart() {
        Date1904Format format = new Date1904Format("yyyy-mm-dd hh:mm:ss");
        StringBuffer sb = new StringBuffer();
        format.formatValue(sb, 0.0);
        assertEquals("1904-01-01 00:00:00", sb.toString());

        sb.setLength(0);
        format.formatValue(sb, 61000.0);
        assertEquals("1904-01-01 00:01:01", sb.toString());
    }

    // A quoted literal is copied without its quotes and is not read as fields
    @Test
    void quotedTextIsKeptAsText() {
        Date1904Format format = new Date1904Format("\"d\"d");
        StringBuffer sb = new StringBuffer();
        format.formatValue(sb, 0.0);
        assertEquals("d1", sb.toString());
    }
}
