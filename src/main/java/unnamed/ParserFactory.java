/*
 * Builds parsed models from raw bytes. The two createBlank methods load fixed byte constants into
 * a fresh ArchiveBuilder's directory, parse them, and wrap any ParseException3 in
 * WrappedException. readStream inspects a stream and returns an ImageDirectory or ClassModel when
 * it recognises one, and otherwise the plain StreamReader. unmaskText reverses a character
 * masking.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.rmi.UnexpectedException;

public class ParserFactory {

    public static ClassModel createBlankClassModel() {
        ArchiveBuilder w = new ArchiveBuilder();
        DirectoryWriter f = (DirectoryWriter) w.getDirectory();
        f.setBytes(Constants2.CLASS_MODEL_ENTRIES[0]);
        ClassModel model;
        try {
            model = new ClassModel(w);
        } catch (ParseException3 pe) {
            throw new WrappedException(pe);
        }
        return model;
    }

    public static ImageDirectory createBlankImageDirectory() {
        ArchiveBuilder w = new ArchiveBuilder();
        DirectoryWriter f = (DirectoryWriter) w.getDirectory();
        f.setBytes(Constants2.IMAGE_DIRECTORY_ENTRY);
        ImageDirectory image;
        try {
            image = new ImageDirectory(w);
        } catch (ParseException3 pe) {
            throw new WrappedException(pe);
        }
        return image;
    }

    /**
     * XORs the characters from the end backwards with two alternating masks: the last character
     * with highFlip, the one before it with lowFlip, and so on. In the mask expressions, shifts
     * bind tighter than ^.
     */
    public static String unmaskText(Object encoded) {

        String masked = (String) encoded;
        int length = masked.length();
        char[] raw = new char[length];
        int lowFlip = (2 ^ 5) << 4 ^ 3 << 1;
        int highFlip = 4 << 4 ^ (2 ^ 5);
        int i = length - 1;
        while (i >= 0) {
            raw[i] = (char) (masked.charAt(i--) ^ highFlip);
            if (i < 0) {
                break;
            }

            raw[i] = (char) (masked.charAt(i--) ^ lowFlip);
        }

        return new String(raw);
    }

     public static StreamReader readStream(InputStream encoded) throws FormatException2, ProcessingException3, UnsupportedEncodingException, IOException {
        StreamReader stream = new StreamReader(encoded);
         try {
             if (stream.isImage()) {
                 return new ImageDirectory(stream);
             }

             if (stream.isClassModel()) {
                 return new ClassModel(stream);
             }

         } catch (ParseException3 e) {
             // A parse failure after the type check is rethrown as UnexpectedException carrying
             // only the exception's toString text.
             throw new UnexpectedException(e.toString());
         }
        return stream;
    }
}
