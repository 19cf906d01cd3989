/*
 * Supplies a DateTypeAdapter only when the raw type is exactly Date; subclasses and every other
 * type get null.
 */
package unnamed;

import java.util.Date;

public class DateAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() == Date.class) {
            return (TypeAdapter<T>) new DateTypeAdapter();
        }
        return null;
    }
}
