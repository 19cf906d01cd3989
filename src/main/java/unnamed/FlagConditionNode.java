/*
 * A frame that decodes only headers with the flag set and reads only those without it, so exactly
 * one check holds for each header. getTypedNode casts the node to TypedNode.
 */
package unnamed;

public class FlagConditionNode extends RawFrame {
   private static final long serialVersionUID = 1795868418676854749L;

   @Override
   public boolean canDecode(HeaderReader2 header) {
      return header.isFlagSet();
   }

   @Override
   public boolean canRead(HeaderReader2 header) {
      return !header.isFlagSet();
   }

   public TypedNode getTypedNode() {
      return (TypedNode)this.getNode();
   }

   public FlagConditionNode(ImagePlane plane, ImageInput input, MetadataHolder holder) {
      super(plane, input, holder);
   }
}
