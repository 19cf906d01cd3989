/*
 * Holds decoded frame header values as public fields and renders them as a multi-line,
 * human-readable dump. copy duplicates an instance through Object.clone. toString walks the fields
 * in a fixed order, turning bit flags, mode codes and shift values into labels and sizes. The
 * constructor stores a context and allocates counts with one element, which toString reads at
 * index 0.
 */
package unnamed;

public class FrameInfo
  implements Cloneable
{
  public int flags;
  public int enabled;
  public int version;
  public int widthShift;
  public int rate;
  public int[] pairs;
  public int heightShift;
  private final FrameContext context;
  public int[] counts;
  public int mode;
  public int index;
  public int extFlags;
  
  /**
   * Shallow copy: the pairs and counts arrays are shared with the original, so changing an element
   * through one instance shows in the other. Assign a fresh array before editing a copy's arrays.
   */
  public FrameInfo copy()
  {
    try
    {
      return (FrameInfo)clone();
    }
    catch (CloneNotSupportedException e)
    {
      // Not expected, because the class implements Cloneable; reaching it raises an Error rather
      // than a checked exception.
      throw new Error(com.twelvemonkeys.xml.XMLSerializer.l(""));
    }
  }
  
  public String toString()
  {
    String s = new StringBuffer().append(FrameText.decode(""))
      .append(this.version)
      .append(com.twelvemonkeys.xml.XMLSerializer.l(""))
      .toString();
    s = new StringBuffer().append(s).append(FrameText.decode("")).toString();
    // A zero value prints one label instead of per-bit labels; otherwise bits 0x1, 0x2 and 0x4
    // each add their own label when set.
    if (this.extFlags == 0) {
      s = new StringBuffer().append(s).append(com.twelvemonkeys.xml.XMLSerializer.l("")).toString();
    } else {
      if ((this.extFlags & 0x1) != 0) {
        s = new StringBuffer().append(s).append(FrameText.decode("")).toString();
      }
      if ((this.extFlags & 0x2) != 0) {
        s = new StringBuffer().append(s).append(com.twelvemonkeys.xml.XMLSerializer.l("")).toString();
      }
      if ((this.extFlags & 0x4) != 0) {
        s = new StringBuffer().append(s).append(FrameText.decode("")).toString();
      }
      // Bits 0x8 and 0x10 are shown as 0/1 digits, and this part is emitted only when at least one
      // of them is set. For example, extFlags 0x10 prints 0 then 1.
      int bit8 = (this.extFlags & 0x8) != 0 ? 1 : 0;
      int bit16 = (this.extFlags & 0x10) != 0 ? 1 : 0;
      if ((bit8 != 0) || (bit16 != 0)) {
        s = new StringBuffer().append(s)
          .append(com.twelvemonkeys.xml.XMLSerializer.l(""))
          .toString();
        s = new StringBuffer().append(s)
          .append(FrameText.decode(""))
          .append(bit8)
          .append("")
          .append(bit16)
          .toString();
      }
    }
    s = new StringBuffer().append(s).append("\n").toString();
    s = new StringBuffer().append(s).append(com.twelvemonkeys.xml.XMLSerializer.l("")).toString();
    // Same scheme as extFlags: zero gets one label, otherwise each set bit from 0x1 to 0x20 adds
    // its label. Higher bits are not shown.
    if (this.flags == 0) {
      s = new StringBuffer().append(s).append(FrameText.decode("")).toString();
    } else {
      if ((this.flags & 0x1) != 0) {
        s = new StringBuffer().append(s).append(com.twelvemonkeys.xml.XMLSerializer.l("")).toString();
      }
      if ((this.flags & 0x2) != 0) {
        s = new StringBuffer().append(s).append(FrameText.decode("")).toString();
      }
      if ((this.flags & 0x4) != 0) {
        s = new StringBuffer().append(s).append(com.twelvemonkeys.xml.XMLSerializer.l("")).toString();
      }
      if ((this.flags & 0x8) != 0) {
        s = new StringBuffer().append(s).append(FrameText.decode("")).toString();
      }
      if ((this.flags & 0x10) != 0) {
        s = new StringBuffer().append(s).append(com.twelvemonkeys.xml.XMLSerializer.l("")).toString();
      }
      if ((this.flags & 0x20) != 0) {
        s = new StringBuffer().append(s).append(FrameText.decode("")).toString();
      }
    }
    s = new StringBuffer().append(s).append("\n").toString();
    s = new StringBuffer().append(s)
      .append(com.twelvemonkeys.xml.XMLSerializer.l(""))
      .append(this.index)
      .append("\n")
      .toString();
    // Only modes 0 to 4 have a label; any other value adds nothing to this line.
    switch (this.mode)
    {
    case 0: 
      s = new StringBuffer().append(s).append(FrameText.decode("")).toString();
      break;
    case 1: 
      s = new StringBuffer().append(s).append(com.twelvemonkeys.xml.XMLSerializer.l("")).toString();
      break;
    case 2: 
      s = new StringBuffer().append(s).append(FrameText.decode("")).toString();
      break;
    case 3: 
      s = new StringBuffer().append(s).append(com.twelvemonkeys.xml.XMLSerializer.l("")).toString();
      break;
    case 4: 
      s = new StringBuffer().append(s).append(FrameText.decode("")).toString();
    }
    s = new StringBuffer().append(s)
      .append(com.twelvemonkeys.xml.XMLSerializer.l(""))
      .append(this.rate)
      .append("\n")
      .toString();
    // Addition binds tighter than the shift, so this is 1 << (shift + 2). A widthShift of 0 prints
    // 4 and a widthShift of 2 prints 16.
    s = new StringBuffer().append(s).append(FrameText.decode("")).append(1 << this.widthShift + 2).append(com.twelvemonkeys.xml.XMLSerializer.l("")).append(1 << this.heightShift + 2).append("\n").toString();
    // Values other than 0 and 1 add nothing. counts exists from the constructor unless it has been
    // reassigned.
    switch (this.counts[0])
    {
    case 0: 
      s = new StringBuffer().append(s).append(FrameText.decode("")).toString();
      break;
    case 1: 
      s = new StringBuffer().append(s).append(com.twelvemonkeys.xml.XMLSerializer.l("")).toString();
      break;
    }
    // Printed as a boolean that is true only when enabled equals 1.
    s = new StringBuffer().append(s).append(FrameText.decode("")).append(this.enabled == 1).append("\n").toString();
    // A null pairs array skips the whole part. Each pair packs two exponents in its low and high
    // nibbles, each shown as a power of two, so 0x32 prints 4 then 8.
    if (this.pairs != null)
    {
      s = new StringBuffer().append(s).append(com.twelvemonkeys.xml.XMLSerializer.l("")).toString();
      for (int i = 0; i < this.pairs.length; i++) {
        s = new StringBuffer().append(s)
          .append(1 << (this.pairs[i] & 0xF))
          .append(FrameText.decode(""))
          .append(1 << ((this.pairs[i] & 0xF0) >> 4))
          .append(com.twelvemonkeys.xml.XMLSerializer.l(""))
          .toString();
      }
    }
    s = new StringBuffer().append(s).append("\n").toString();
    
    return s;
  }
  
  public FrameInfo(FrameContext context)
  {
    this.context = context;
    // One element, so toString can read counts[0] directly.
    this.counts = new int[1];
  }
}
