/*
 * Maps objects to JSON text or JSON trees and back. The mapper asks each factory, in list order,
 * for an adapter and caches the first one returned per type. A thread-local map of in-progress
 * FutureAdapters lets a type that refers to itself get a placeholder, which is filled once the
 * outer lookup finishes. The cache and the factory list are shared by all threads, while the
 * in-progress map belongs to each thread. Every read path funnels through read(), which handles
 * empty input and turns reader failures into JsonSyntaxException.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Turns objects into JSON text and back. Each type is handled by the adapter the first of the mapper's factories
 * makes for it; objects of the program's own classes go field by field through {@link ReflectiveAdapterFactory}.
 * Made by {@link JsonBuilder}.
 */
public final class JsonMapper implements AdapterContext {
    private static final String INDENT = "  ";

    /* adapters being made on this thread, so that a type that holds itself gets a forward reference */
    private final ThreadLocal<Map<TypeToken<?>, FutureAdapter<?>>> calls =
            new ThreadLocal<Map<TypeToken<?>, FutureAdapter<?>>>();
    /**
     * Concurrent map, so lookups from several threads need no locking. Two threads may both build
     * an adapter for the same type, and the later put replaces the earlier one.
     */
    private final Map<TypeToken<?>, TypeAdapter<?>> typeTokenCache = new ConcurrentHashMap<TypeToken<?>, TypeAdapter<?>>();

    private final List<TypeAdapterFactory> factories;
    private final boolean prettyPrinting;

    public JsonMapper(List<TypeAdapterFactory> factories, boolean prettyPrinting) {
        this.factories = factories;
        this.prettyPrinting = prettyPrinting;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> getAdapter(TypeToken<T> type) {
        TypeAdapter<?> cached = typeTokenCache.get(type);
        if (cached != null) {
            return (TypeAdapter<T>) cached;
        }

        // Only the outermost getAdapter call on a thread creates the map, and that same call
        // removes it in the finally block.
        Map<TypeToken<?>, FutureAdapter<?>> threadCalls = calls.get();
        boolean requiresThreadLocalCleanup = false;
        if (threadCalls == null) {
            threadCalls = new HashMap<TypeToken<?>, FutureAdapter<?>>();
            calls.set(threadCalls);
            requiresThreadLocalCleanup = true;
        }

        FutureAdapter<T> ongoingCall = (FutureAdapter<T>) threadCalls.get(type);
        // A factory asked for a type that is still being built gets the placeholder. For example,
        // a class Node with a field of type Node reaches here while Node's own adapter is being
        // made.
        if (ongoingCall != null) {
            return ongoingCall;
        }

        try {
            FutureAdapter<T> call = new FutureAdapter<T>();
            // Registered before the factories run, so that recursive lookups for this type find
            // the placeholder.
            threadCalls.put(type, call);

            for (TypeAdapterFactory factory : factories) {
                TypeAdapter<T> candidate = factory.create(this, type);
                if (candidate != null) {
                    // Fills the placeholder so that adapters already holding it delegate to the
                    // real one. Only the real adapter is cached.
                    call.delegate = candidate;
                    typeTokenCache.put(type, candidate);
                    return candidate;
                }
            }
            // No factory accepted the type. The placeholder stays empty and is discarded in the
            // finally block.
            throw new IllegalArgumentException(type.toString());
        } finally {
            threadCalls.remove(type);
            if (requiresThreadLocalCleanup) {
                calls.remove();
            }
        }
    }

    /** The adapter the factories after skipPast make for the type. */
    public <T> TypeAdapter<T> getDelegateAdapter(TypeAdapterFactory skipPast, TypeToken<T> type) {
        // If skipPast is not in the list, the search starts at the first factory. With factories
        // [A, B, C] and skipPast B, only C is tried. This path neither caches nor uses
        // placeholders.
        boolean skipPastFound = !factories.contains(skipPast);
        for (TypeAdapterFactory factory : factories) {
            if (!skipPastFound) {
                if (factory == skipPast) {
                    skipPastFound = true;
                }
                continue;
            }
            TypeAdapter<T> candidate = factory.create(this, type);
            if (candidate != null) {
                return candidate;
            }
        }
        throw new IllegalArgumentException(type.toString());
    }

    public String toJson(Object src) {
        if (src == null) {
            // A null value has no class to look up, so it is written as the text of JsonNull.
            return JsonNull.INSTANCE.toString();
        }
        // Uses the runtime class, not any declared type.
        return toJson(src, src.getClass());
    }

    @SuppressWarnings("unchecked")
    public String toJson(Object src, Type typeOfSrc) {
        StringWriter writer = new StringWriter();
        DataOutput jsonWriter = new DataOutput(writer);
        if (prettyPrinting) {
            jsonWriter.setIndent(INDENT);
        }
        jsonWriter.setHtmlSafe(true);
        // These writer options apply to every toJson call. Only indentation depends on the
        // builder.
        jsonWriter.setSerializeNulls(false);
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) getAdapter(TypeToken.of(typeOfSrc));
        try {
            adapter.writeValue(jsonWriter, src);
        } catch (IOException e) {
            // Writing goes to a StringWriter, so any IOException here comes from the adapter, and
            // it is rethrown unchecked.
            throw new JsonIOException(e);
        }
        return writer.toString();
    }

    /** The value as a JSON tree. */
    public JsonElement toTree(Object src) {
        if (src == null) {
            return JsonNull.INSTANCE;
        }
        return toTypedTree(src, src.getClass());
    }

    /** The value as a JSON tree, written as the given type. */
    @SuppressWarnings("unchecked")
    public JsonElement toTypedTree(Object src, Type typeOfSrc) {
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) getAdapter(TypeToken.of(typeOfSrc));
        return adapter.toTree(src);
    }

    public <T> T fromJson(Reader json, Class<T> classOfT) {
        DataInput jsonReader = new DataInput(json);
        // read() also forces lenient mode, but the reader stays lenient afterwards for the
        // trailing-content check.
        jsonReader.setLenient(true);
        Object object = read(jsonReader, classOfT);
        // For example, reading "1 2" as Integer yields 1, then finds another value and throws
        // JsonIOException with the reader's path.
        assertFullConsumption(object, jsonReader);
        // The class is mapped through Primitives.toWrapper before the cast, so a primitive class
        // token can be passed as classOfT.
        return Primitives.toWrapper(classOfT).cast(object);
    }

    public <T> T readJson(Reader json, Class<T> classOfT) {
        return fromJson(json, classOfT);
    }

    public <T> T parseJson(String json, Class<T> classOfT) {
        if (json == null) {
            // A null string reads as null without creating a reader.
            return null;
        }
        return fromJson(new StringReader(json), classOfT);
    }

    /** The value a JSON tree holds, read as the given type. */
    @SuppressWarnings("unchecked")
    public <T> T fromTree(JsonElement json, Type typeOfT) {
        if (json == null) {
            return null;
        }
        // The tree is read through a TagMarker, which read() accepts as a DataInput. No
        // trailing-content check is made here.
        return (T) read(new TagMarker(json), typeOfT);
    }

    @SuppressWarnings("unchecked")
    private <T> T read(DataInput reader, Type typeOfT) {
        boolean isEmpty = true;
        boolean oldLenient = reader.isLenient();
        reader.setLenient(true);
        try {
            // The first peek is the only place where an EOFException still counts as an empty
            // document.
            reader.peek();
            isEmpty = false;
            TypeAdapter<T> typeAdapter = (TypeAdapter<T>) getAdapter(TypeToken.of(typeOfT));
            return typeAdapter.readValue(reader);
        } catch (EOFException e) {
            /* an empty document reads as null */
            if (isEmpty) {
                // Empty input reads as null. An EOFException after the first token means the input
                // was cut short, and it becomes a syntax error.
                return null;
            }
            throw new JsonSyntaxException(e);
        } catch (IllegalStateException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        } finally {
            // Restores the caller's leniency whether the read succeeded or failed.
            reader.setLenient(oldLenient);
        }
    }

    private static void assertFullConsumption(Object obj, DataInput reader) {
        try {
            // A null result skips the check, so empty input is accepted.
            if (obj != null && reader.peek() != KindEnum.END_DOCUMENT) {
                throw new JsonIOException(reader.getPath());
            }
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + factories;
    }

    private static final class FutureAdapter<T> extends TypeAdapter<T> {
        private TypeAdapter<T> delegate;

        @Override
        public T readValue(DataInput in) throws IOException {
            // Used before its delegate is set, meaning while the real adapter is still being
            // created or after no factory accepted the type.
            if (delegate == null) {
                throw new IllegalStateException();
            }
            return delegate.readValue(in);
        }

        @Override
        public void writeValue(DataOutput out, T value) throws IOException {
            if (delegate == null) {
                throw new IllegalStateException();
            }
            delegate.writeValue(out, value);
        }
    }
}
