package unnamed;

import java.sql.Date;

public class SqlDateAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson ctx, TypeToken<T> type) {
        return type.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
    }
}
