/*
 * Base of the JSON tree types. The kind tests use instanceof, so they also hold for subclasses.
 * The getAsJson* downcasts check the kind first and throw IllegalStateException, carrying the
 * element's JSON text, when it does not match. Each scalar accessor throws
 * UnsupportedOperationException naming the concrete class, unless a subclass such as JsonPrimitive
 * overrides it. toString renders any element through a ValueAdapter.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * A node of a JSON tree: an object, an array, a primitive or null.
 */
public abstract class JsonElement {

    /** A copy of this element and everything below it. */
    public abstract JsonElement deepCopy();

    /** A copy of this element and everything below it. */
    public abstract JsonElement copy();

    public boolean isJsonArray() {
        return this instanceof JsonArray;
    }

    public boolean isJsonObject() {
        return this instanceof JsonObject;
    }

    public boolean isJsonPrimitive() {
        return this instanceof JsonPrimitive;
    }

    public boolean isJsonNull() {
        return this instanceof JsonNull;
    }

    public JsonObject getAsJsonObject() {
        if (isJsonObject()) {
            return (JsonObject) this;
        }
        // The message is this element's toString, so it shows the JSON that failed the cast.
        throw new IllegalStateException(toString());
    }

    public JsonArray getAsJsonArray() {
        if (isJsonArray()) {
            return (JsonArray) this;
        }
        throw new IllegalStateException(toString());
    }

    public JsonPrimitive getAsJsonPrimitive() {
        if (isJsonPrimitive()) {
            return (JsonPrimitive) this;
        }
        throw new IllegalStateException(toString());
    }

    public boolean getAsBoolean() {
        // Every scalar accessor here fails with the simple class name. Only a subclass override
        // gives it a value.
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public Number getAsNumber() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public double getAsDouble() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public float getAsFloat() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public long getAsLong() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public int getAsInt() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public byte getAsByte() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public char getAsCharacter() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public BigDecimal getAsBigDecimal() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public BigInteger getAsBigInteger() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public short getAsShort() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    /** The element as compact JSON text. */
    @Override
    public String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            DataOutput jsonWriter = new DataOutput(stringWriter);
            // The writer is put in lenient mode before the element is written.
            jsonWriter.setLenient(true);
            new ValueAdapter().writeValue(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // StringWriter does not throw IOException, so reaching this branch means a writer
            // error that writing to memory cannot cause.
            throw new AssertionError(e);
        }
    }

    /* decoders of hidden strings that other classes call here: each returns its argument unchanged */
    public static String decode(Object text) {
        // The cast throws ClassCastException when the argument is not a String. A null argument
        // comes back as null.
        return (String) text;
    }

    public static String decodeString(Object text) {
        return (String) text;
    }
}
