package unnamed;

/**
 * Formula token of a call to a built-in function with a variable number of arguments (code 0x22): the argument
 * count, then the function's index. A function the table does not know returns and takes values.
 */
public final class RoItem extends TaggedEntry {

  private static final byte[] VALUE_PARAMS = { OP_SCALE };

  private RoItem(int index, byte returnClass, byte[] paramClasses, int argCount) {
    super(index, returnClass, paramClasses, argCount);
  }

  public static RoItem read(Input2 in) {
    // The argument count byte precedes the function index, so the two reads must stay in this
    // order.
    int argCount = in.readUnsignedByte();
    int index = in.readUnsignedShort();
    return create(argCount, index);
  }

  public static RoItem create(int argCount, int index) {
    EntryInfo info = TagTable.tagAt(index);
    // An index the table does not know still yields a token: it returns a value and takes values.
    if (info == null) {
      return new RoItem(index, OP_SCALE, VALUE_PARAMS, argCount);
    }
    return new RoItem(index, info.getFlags(), info.getPayload(), argCount);
  }
}
