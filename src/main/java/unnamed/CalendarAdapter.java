/*
 * Converts a Calendar to and from an object with six integer fields: year, month, day, hour,
 * minute and second. A null calendar is written as a null marker and read back as null.
 * Milliseconds and time zone are not written, so a value read back is rebuilt in the default zone
 * with zero milliseconds.
 */
package unnamed;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarAdapter extends TypeAdapter<Calendar> {
   private static final String KEY_HOUR_OF_DAY = "hourOfDay";
   private static final String KEY_MINUTE = "minute";
   private static final String KEY_SECOND = "second";
   private static final String KEY_YEAR = "year";
   private static final String KEY_MONTH = "month";
   private static final String KEY_DAY_OF_MONTH = "dayOfMonth";

   @Override
   public void writeValue(DataOutput out, Calendar calendar) throws IOException {
      if (calendar == null) {
         out.writeNull();
      } else {
         out.beginObject();
         out.name("year");
         // The numeric arguments are Calendar field constants: YEAR, MONTH, DAY_OF_MONTH,
         // HOUR_OF_DAY, MINUTE and SECOND. Month stays zero-based, so March is written as 2 and
         // passed back unchanged to GregorianCalendar.
         out.value(calendar.get(1));
         out.name("month");
         out.value(calendar.get(2));
         out.name("dayOfMonth");
         out.value(calendar.get(5));
         out.name("hourOfDay");
         out.value(calendar.get(11));
         out.name("minute");
         out.value(calendar.get(12));
         out.name("second");
         out.value(calendar.get(13));
         out.endObject();
      }

   }

   @Override
   public Calendar readValue(DataInput in) throws IOException {
      if (in.peek() == KindEnum.NULL) {
         in.nextNull();
         return null;
      } else {
         in.beginObject();
         int year = 0;
         int month = 0;
         int dayOfMonth = 0;
         int hourOfDay = 0;
         int minute = 0;
         int second = 0;

         // Fields may arrive in any order and missing ones stay 0. An unknown name still has its
         // value consumed with nextInt, which keeps the reader lined up with the next name.
         while(in.peek() != KindEnum.END_OBJECT) {
            String name = in.nextName();
            int value = in.nextInt();
            if ("year".equals(name)) {
               year = value;
            } else if ("month".equals(name)) {
               month = value;
            } else if ("dayOfMonth".equals(name)) {
               dayOfMonth = value;
            } else if ("hourOfDay".equals(name)) {
               hourOfDay = value;
            } else if ("minute".equals(name)) {
               minute = value;
            } else if ("second".equals(name)) {
               second = value;
            }
         }

         in.endObject();
         return new GregorianCalendar(year, month, dayOfMonth, hourOfDay, minute, second);
      }
   }
}
