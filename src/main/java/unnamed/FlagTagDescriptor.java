/*
 * Descriptor with type id 0xF2 that maps single-bit flag values to description text in
 * describeFlag, while the int constructor hands the raw data to the base class.
 */
package unnamed;

public final class FlagTagDescriptor extends BaseDescriptor  {
  
    public static final int FLAG_2 = 2;
    public static final int FLAG_16 = 16;
    public static final int FLAG_32 = 32;  
    public static final int FLAG_64  = 64;
    public static final int FLAG_128 = 128;

    /**
     * @param data value passed to the base descriptor
     * @exception CodedException
     */
    public FlagTagDescriptor(int data) throws CodedException {
      super(data);
    }
    
    public FlagTagDescriptor() {}

    @Override
    public int getTypeId() {
      return 0xF2;
    }

    @Override
    public String describeFlag(int data) {
        // Only the exact values 2, 16, 32, 64 and 128 match a case, so a combined value such as 48
        // (16 | 32) falls through and yields null.
        switch(data) {
          case FLAG_16:
            return com.drew.imaging.png.aUx.l("");
            
          case FLAG_32:
            return DescriptionStrings.decode("");

          case FLAG_128:
            return DescriptionStrings.decode(""); 
          
          case FLAG_64:
            return com.drew.imaging.png.aUx.l("");
              
          case FLAG_2:
            return DescriptionStrings.decode("");        
        }
        
        return null;
    }

}
