/*
 * For each file named on the command line, prints the tree of tag groups and entries read by
 * TagFileReader, indenting two spaces per level. Arguments are handled in order, and a recognized
 * flag turns on id output for the files named after it. With no arguments the tool prints usage to
 * standard error and exits with status 1.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;

public class TagDumper {
    public static void main(String[] argArray) throws IOException {
        if (argArray.length == 0) {
            System.err.println(MessageCodec.decode((Object) ""));
            System.exit(1);
        }
        boolean showIds = false;
        // The flag is never reset, and files named before it have already been printed without
        // ids.
        for (String arg : argArray) {
            if (arg.equalsIgnoreCase(StringCodec.decode("")) || arg.equalsIgnoreCase(MessageCodec.decode((Object) ""))) {
                showIds = true;
            }
            else {
                dumpFile(arg, showIds);
            }
        }
    }

    public static void dumpFile(String filename, boolean showIds) throws IOException {
        TagFileReader reader = new TagFileReader(new FileInputStream(filename));
        dumpTree(reader.readRoot(), "", showIds);
    }

    public static void dumpTree(TagGroup group, String indent, boolean showIds) {
        System.out.println(indent + group.getName() + StringCodec.decode(""));
        String childIndent = indent + "  ";
        boolean hasChildren = false;
        Iterator it = group.children();
        while (it.hasNext()) {
            hasChildren = true;
            Object next = it.next();
            if (next instanceof TagGroup) {
                dumpTree((TagGroup) next, childIndent, showIds);
            }
            else {
                TagEntry tag = (TagEntry) next;
                String name = tag.getName();
                String suffix = "";
                // A name whose first character code is below 10 is rewritten around that code,
                // printed as a number, and the rest of the name.
                if (name.charAt(0) < 10) {
                    String prefix = MessageCodec.decode((Object) "") + (int) name.charAt(0) + StringCodec.decode("") + name.substring(1);
                    name = name.substring(1) + MessageCodec.decode((Object) "") + prefix + "";
                }
                if (showIds) {
                    // The id is printed in decimal and in hexadecimal, for example 255 and ff.
                    StringBuilder builder = new StringBuilder().append(StringCodec.decode("")).append(tag.getId()).append(MessageCodec.decode((Object) "")).append(Integer.toHexString(tag.getId()));
                    suffix = builder.append(StringCodec.decode("")).toString();
                }
                System.out.println(childIndent + name + suffix);
            }
        }
        // hasChildren is set only when the iterator yields something, so an empty group still gets
        // one line under its name.
        if (!hasChildren) {
            System.out.println(childIndent + MessageCodec.decode((Object) ""));
        }
    }

}
