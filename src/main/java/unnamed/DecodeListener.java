package unnamed;

public interface DecodeListener {
   boolean onArray(ArrayRecord record);

   boolean onTag(TagContext context);

   boolean isActive();

   boolean isComplete();

   boolean onFrame(ImageFrame frame);
}
