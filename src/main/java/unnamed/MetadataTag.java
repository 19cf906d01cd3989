/*
 * A data block that never reports children and can record the SegmentedStream that owns it;
 * refresh does nothing.
 */
package unnamed;

public class MetadataTag extends DataBlock {
   private SegmentedStream owner = null;

   public void setOwner(SegmentedStream owner) {
      this.owner = owner;
   }

   @Override
   public boolean hasParent() {
      return super.hasParent();
   }

   /**
    * Builds a named tag with the given id as its alternate value and fixed flag and code bytes 1
    * and 2.
    */
   public MetadataTag(String name, int id) {
      this.setName(name);
      this.setAltValue(id);
      this.setFlagByte((byte)1);
      this.setCodeByte((byte)2);
   }

   @Override
   public void refresh() {
   }

   public MetadataTag(int type, byte[] data, int offset) {
      super(type, data, offset);
   }

   public SegmentedStream getOwner2() {
      return this.owner;
   }

   @Override
   public boolean hasChildren() {
      return false;
   }
}
