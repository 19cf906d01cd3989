/*
 * A callback that receives records, tag contexts and frames, or reports flags; each method returns
 * a boolean.
 */
package unnamed;

public interface DecodeListener {
   boolean setHandler(ArrayRecord record);

   boolean addEntry(TagContext context);

   boolean getReadThumbnails();

   boolean isComplete();

   boolean addSegment(ImageFrame frame);
}
