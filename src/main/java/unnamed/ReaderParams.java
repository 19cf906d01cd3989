/*
 * Holds eight string constants; each one equals its own field name except EMPTY.
 */
package unnamed;

public interface ReaderParams {
   String VERBOSE = "VERBOSE";
   String FILENAME = "FILENAME";
   String STRICT = "STRICT";
   String BUFFERED_IMAGE_FACTORY = "BUFFERED_IMAGE_FACTORY";
   String FORMAT = "FORMAT";
   String READ_THUMBNAILS = "READ_THUMBNAILS";
   String EMPTY = "";
   String COMPRESSION = "COMPRESSION";
}
