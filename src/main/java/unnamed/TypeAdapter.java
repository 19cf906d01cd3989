/*
 * Base for converters between T and a JSON-style token stream: subclasses implement readValue and
 * writeValue, and the conversion methods route through them. writeTo and readFrom wrap a Writer or
 * Reader, fromString and toText use in-memory strings, and toTree and fromTree use tree-backed
 * writers and readers.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

public abstract class TypeAdapter<T> {

    public final void writeTo(Writer out, T value) throws IOException {
        DataOutput jsonWriter = new DataOutput(out);
        writeValue(jsonWriter, value);
    }

    public final T readFrom(Reader in) throws IOException {
        DataInput reader = new DataInput(in);

        return readValue(reader);
    }

    public final JsonElement toTree(T value) {
        try {
            JsonTreeWriter jsonWriter = new JsonTreeWriter();
            writeValue(jsonWriter, value);
            return jsonWriter.get();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public final T fromTree(JsonElement tree) {
        try {
            DataInput reader = new TagMarker(tree);
            return readValue(reader);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public abstract void writeValue(DataOutput out, T value) throws IOException;

    public abstract T readValue(DataInput in) throws IOException;

    public final T fromString(String string) throws IOException {
        return readFrom(new StringReader(string));
    }

    public final String toText(T value) {
        StringWriter stringWriter = new StringWriter();
        try {
            writeTo(stringWriter, value);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return stringWriter.toString();
    }

    public final TypeAdapter<T> nullSafe() {
        return new NullSafeTypeAdapter(this);
    }
}
