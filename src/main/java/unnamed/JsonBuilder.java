/*
 * Collects settings into a factory list and an instance-factory map, then hands a copy of the list
 * to a new JsonMapper. The mapper takes the first factory in list order that returns an adapter
 * for a type. Deserializers registered before configure() therefore come ahead of every bundled
 * adapter, and the reflective factory, added last by configure(), sees only the types that every
 * earlier factory declined. configure() shares the instance-factory map with the collection and
 * reflective factories through one ConstructorFactory. ScalarAdapter and ArrayFactory/ArrayAdapter
 * supply the number, character and array handling that configure() adds.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sets up and makes a {@link JsonMapper}: {@link #registerFactory} for the types that need their own way of being
 * made or read, {@link #withFormatting} for indented output, {@link #configure} to put the bundled type adapters
 * and factories in place, then {@link #build}.
 */
public class JsonBuilder {
    /**
     * Keyed by the exact Type given to registerFactory; the ConstructorFactory built in
     * configure() receives this map.
     */
    private final Map<Type, InstanceFactory<?>> instanceCreators = new HashMap<Type, InstanceFactory<?>>();
    /**
     * The order of this list is the order in which the mapper tries the factories, so an earlier
     * entry wins.
     */
    private final List<TypeAdapterFactory> factories = new ArrayList<TypeAdapterFactory>();
    private boolean prettyPrinting = false;

    /**
     * Registers how values of a type are made ({@link InstanceFactory}) or read ({@link Deserializer}).
     */
    public JsonBuilder registerFactory(Type type, Object typeAdapter) {
        // Rejects, through Checks, any adapter that is neither kind. An object that is both kinds
        // passes both tests below and is registered both ways.
        Checks.checkArgument(typeAdapter instanceof InstanceFactory || typeAdapter instanceof Deserializer);
        if (typeAdapter instanceof InstanceFactory) {
            instanceCreators.put(type, (InstanceFactory<?>) typeAdapter);
        }
        if (typeAdapter instanceof Deserializer) {
            // Appended at the current end of the list, so calling this after configure() puts the
            // deserializer behind the bundled factories.
            factories.add(TreeBridgeAdapter.newFactory(type, (Deserializer<?>) typeAdapter));
        }
        return this;
    }

    /** Indented output, one member a line. */
    public JsonBuilder withFormatting() {
        prettyPrinting = true;
        return this;
    }

    /**
     * Puts the bundled type adapters and factories after those registered: JSON trees, strings, the primitives
     * and their wrappers, big integers, atomics, UUID, currency, calendar, class, dates, arrays, collections, and
     * last the field by field adapter for all other objects.
     */
    public JsonBuilder configure() {
        // Built here rather than in the constructor so that it gets the instance factories
        // registered before this call.
        ConstructorFactory constructorFactory = new ConstructorFactory(instanceCreators);
        factories.add(new TypeMatchFactory(JsonElement.class, new ValueAdapter()));
        factories.add(new TypeMatchFactory(String.class, new StringAdapter()));
        addScalar(boolean.class, Boolean.class, new BooleanAdapter());
        addScalar(float.class, Float.class, new NumberAdapter());
        addScalar(int.class, Integer.class, new ScalarAdapter(Integer.class));
        addScalar(long.class, Long.class, new ScalarAdapter(Long.class));
        addScalar(double.class, Double.class, new ScalarAdapter(Double.class));
        addScalar(short.class, Short.class, new ScalarAdapter(Short.class));
        addScalar(byte.class, Byte.class, new ScalarAdapter(Byte.class));
        addScalar(char.class, Character.class, new ScalarAdapter(Character.class));
        factories.add(new TypeMatchFactory(BigInteger.class, new BigIntegerAdapter()));
        // nullSafe() wraps these codecs. The other adapters handle null themselves or are passed
        // without a wrapper.
        factories.add(new TypeMatchFactory(AtomicBoolean.class, new AtomicBooleanCodec().nullSafe()));
        factories.add(new TypeMatchFactory(AtomicInteger.class, new AtomicIntegerCodec().nullSafe()));
        factories.add(new TypeMatchFactory(UUID.class, new UuidAdapter()));
        factories.add(new TypeMatchFactory(Currency.class, new CurrencySerializer().nullSafe()));
        factories.add(new TypeMatchFactory(Calendar.class, new CalendarAdapter()));
        factories.add(new TypeMatchFactory(Class.class, new ValueSerializer().nullSafe()));
        factories.add(DateTypeAdapter.FACTORY);
        factories.add(new SqlDateAdapterFactory());
        factories.add(new ArrayFactory());
        factories.add(new CollectionAdapterFactory(constructorFactory));
        // Added last because it is the fallback for any type that no earlier factory accepted.
        // Field names come straight from Field::getName.
        factories.add(new ReflectiveAdapterFactory(constructorFactory, Field::getName, new FieldFilter(),
                new AdapterAnnotationFactory()));
        return this;
    }

    /**
     * Registers one adapter instance under both the primitive class and its wrapper, so int and
     * Integer values are read and written alike.
     */
    private void addScalar(Class<?> primitiveType, Class<?> wrapperType, TypeAdapter<?> adapter) {
        factories.add(new TypeMatchFactory(primitiveType, adapter));
        factories.add(new TypeMatchFactory(wrapperType, adapter));
    }

    public JsonMapper build() {
        // Copies the list, so registrations made on this builder after build() do not reach the
        // returned mapper.
        return new JsonMapper(new ArrayList<TypeAdapterFactory>(factories), prettyPrinting);
    }

    /**
     * Integers, longs, doubles, shorts, bytes and characters: JSON numbers, and a one-letter string for a
     * character.
     */
    private static final class ScalarAdapter extends TypeAdapter<Object> {
        /**
         * Selects the branch in readValue. configure() passes only Integer, Long, Double, Short,
         * Byte and Character.
         */
        private final Class<?> wrapperType;

        ScalarAdapter(Class<?> wrapperType) {
            this.wrapperType = wrapperType;
        }

        @Override
        public Object readValue(DataInput in) throws IOException {
            // A JSON null is consumed and read as a null reference.
            if (in.peek() == KindEnum.NULL) {
                in.nextNull();
                return null;
            }
            if (wrapperType == Character.class) {
                String str = in.nextString();
                // Anything but exactly one character fails; for example, "ab" or "" throws
                // JsonSyntaxException.
                if (str.length() != 1) {
                    throw new JsonSyntaxException(str);
                }
                return str.charAt(0);
            }
            try {
                if (wrapperType == Integer.class) {
                    return in.nextInt();
                } else if (wrapperType == Long.class) {
                    return in.nextLong();
                } else if (wrapperType == Short.class) {
                    // Shorts and bytes are read as an int and narrowed by the cast.
                    return (short) in.nextInt();
                } else if (wrapperType == Byte.class) {
                    return (byte) in.nextInt();
                }
                // Reached only for Double among the wrapper types that configure() passes.
                return in.nextDouble();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public void writeValue(DataOutput out, Object value) throws IOException {
            if (value instanceof Character) {
                // Characters are written as a one-letter JSON string, which is the form readValue
                // expects back.
                out.value(String.valueOf(value));
            } else {
                out.value((Number) value);
            }
        }
    }

    /** Arrays, as JSON arrays of their elements. */
    private static final class ArrayFactory implements TypeAdapterFactory {
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            Type type = typeToken.getType();
            // Returning null for a non-array type makes the mapper go on to the next factory. Both
            // Class arrays such as int[] and generic arrays such as List<String>[] are accepted.
            if (!(type instanceof GenericArrayType || type instanceof Class && ((Class<?>) type).isArray())) {
                return null;
            }
            Type componentType = TypeUtils.arrayComponentType(type);
            // The element adapter is looked up through the mapper, so elements use whichever
            // factory comes first for their type.
            TypeAdapter<?> componentTypeAdapter = gson.getAdapter(TypeToken.of(componentType));
            return (TypeAdapter<T>) (TypeAdapter<?>) new ArrayAdapter(gson, componentTypeAdapter, componentType);
        }
    }

    private static final class ArrayAdapter extends TypeAdapter<Object> {
        private final Class<?> componentType;
        private final TypeAdapter<Object> componentTypeAdapter;

        @SuppressWarnings("unchecked")
        ArrayAdapter(Gson context, TypeAdapter<?> componentTypeAdapter, Type componentType) {
            this.componentTypeAdapter = new RuntimeTypeAdapter<Object>(context,
                    (TypeAdapter<Object>) componentTypeAdapter, componentType);
            // The raw type is what Array.newInstance needs. For List<String>[] this is List.
            this.componentType = TypeUtils.getRawType(componentType);
        }

        @Override
        public Object readValue(DataInput in) throws IOException {
            if (in.peek() == KindEnum.NULL) {
                in.nextNull();
                return null;
            }
            // The element count is unknown until endArray, so the values are buffered in a list
            // first.
            List<Object> list = new ArrayList<Object>();
            in.beginArray();
            while (in.hasNext()) {
                list.add(componentTypeAdapter.readValue(in));
            }
            in.endArray();
            // Array.set unboxes into a primitive array, so an int[] gets its Integer values
            // unwrapped. A null element set into a primitive array throws
            // IllegalArgumentException.
            Object array = Array.newInstance(componentType, list.size());
            for (int i = 0; i < list.size(); i++) {
                Array.set(array, i, list.get(i));
            }
            return array;
        }

        @Override
        public void writeValue(DataOutput out, Object array) throws IOException {
            if (array == null) {
                out.nullValue();
                return;
            }
            out.beginArray();
            for (int i = 0, length = Array.getLength(array); i < length; i++) {
                // Array.get boxes the elements of a primitive array before they reach the element
                // adapter.
                componentTypeAdapter.writeValue(out, Array.get(array, i));
            }
            out.endArray();
        }
    }
}
