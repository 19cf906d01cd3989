package unnamed;

import java.io.IOException;

/**
 * Pairs an index with a name.
 */
public class CodeEntry {

    public final int index;
    public final String name;

    public CodeEntry(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public CodeEntry(int index, int code, String name)
    throws ConfigException, IOException {

        this(index, name);

        // The given code has to match the index.
        if (index != code) {
            throw new ConfigException(HelperText.decode("") + index +
                CommentText.decode("") + code);
        }
    }
}
