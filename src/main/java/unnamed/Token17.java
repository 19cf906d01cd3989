/*
 * Reads a string constant and writes it back in the same layout: the code byte plus mode, a length
 * byte, an options byte, then each character in one or two bytes.
 */
package unnamed;

/**
 * Formula token of a string constant (code 0x17): a length byte, an options byte whose lowest bit marks
 * two-byte characters, then the characters.
 */
public final class Token17 extends Item2 {

  public static final byte CODE = 0x17;
  private static final int WIDE = 0x01;
  private static final char QUOTE = '"';
  private final boolean wide;
  private final String value;

  public Token17(Input2 in) {
    // The length is read unsigned, so the string holds 0 to 255 characters, and writeTo's single
    // length byte stays exact.
    int length = in.readUnsignedByte();
    wide = (in.readByte() & WIDE) != 0;
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      chars[i] = (char) (wide ? in.readUnsignedShort() : in.readUnsignedByte());
    }
    value = new String(chars);
  }

  @Override
  public byte getOpcodeSize() {
    return OP_SCALE;
  }

  @Override
  public int getSize() {
    // Code, length and options bytes, then the characters: "abc" takes 3 + 3 = 6 bytes narrow and
    // 3 + 6 = 9 wide.
    return 3 + value.length() * (wide ? 2 : 1);
  }

  @Override
  public void writeTo(DataSink out) {
    out.writeByteValue(CODE + getModeValue());
    out.writeByteValue(value.length());
    out.writeByteValue(wide ? WIDE : 0);
    for (int i = 0; i < value.length(); i++) {
      if (wide) {
        out.writeShortValue(value.charAt(i));
      } else {
        out.writeByteValue(value.charAt(i));
      }
    }
  }

  @Override
  public String getName3() {
    StringBuffer sb = new StringBuffer(value.length() + 2);
    sb.append(QUOTE);
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // A quote inside the value is doubled, so a"b is shown as "a""b".
      if (c == QUOTE) {
        sb.append(QUOTE);
      }
      sb.append(c);
    }
    sb.append(QUOTE);
    return sb.toString();
  }

  @Override
  public boolean isTerminal() {
    return true;
  }
}
