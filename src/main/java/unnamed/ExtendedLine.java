/*
 * String value whose getTag returns 0x15. toString puts the text on its own line between two
 * resolved pieces, and clone builds a new instance from the text.
 */
package unnamed;

public final class ExtendedLine extends AbstractStringValue {
  public static final short TYPE = 0x15;

  @Override
  public short getTag() {
    return TYPE;
  }

  public ExtendedLine(String aString) {
    super(aString);
  }

  public ExtendedLine(DataReader reader) {
    super(reader);
  }

  @Override
  public String toString() {
    StringBuffer result = new StringBuffer();
    result.append(StringResolver.resolve(""));
    // Continue writing the entry.
    result.append(ParseException2.format("")).append(getText()).append("\n");
    // Conclude the entry.
    result.append(StringResolver.resolve(""));
    return result.toString();
  }

  @Override
  public Object clone() {
    // Builds a new instance from the text instead of calling super.clone.
    return new ExtendedLine(getText());
  }

}
