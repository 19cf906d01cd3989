package unnamed;

/**
 * Base of the formula tokens that call a built-in function: the function's index in the {@link TagTable}, the
 * operand class of its result, the operand classes of its parameters and the number of arguments it takes.
 * A call of an external function (index 255) takes the function's name as its first operand.
 * Written in the variable-argument form (code 0x22: the argument count, then the index) unless a subclass writes
 * another.
 */
public class BaseEntry extends Separator implements ModeNode {

  private static final int VARIABLE_CODE = 0x22;
  private static final int VARIABLE_SIZE = 4;
  private static final int EXTERNAL_INDEX = 255;
  private final int entryIndex;
  private final byte returnClass;
  private final byte[] paramClasses;
  private final int argCount;

  /** A token of the function at {@code index}, which the table describes with {@code info} (an {@link EntryInfo}). */
  public BaseEntry(long index, Object info) {
    // info must be an EntryInfo, or this throws ClassCastException. Its flags, payload and index
    // become the return class, parameter classes and argument count, and index is narrowed to int.
    this((int) index, ((EntryInfo) info).getFlags(), ((EntryInfo) info).getPayload(), ((EntryInfo) info).getIndex());
  }

  public BaseEntry(int entryIndex, byte returnClass, byte[] paramClasses, int argCount) {
    this.entryIndex = entryIndex;
    this.returnClass = returnClass;
    this.paramClasses = paramClasses;
    this.argCount = argCount;
  }

  /** The function's index in the table. */
  public final int getEntryIndex() {
    return entryIndex;
  }

  /** The number of arguments the token takes from the stack. */
  @Override
  public final int getArity() {
    return argCount;
  }

  /** The operand class of the parameter at {@code index}; past the known ones, that of the last. */
  @Override
  public final byte getModeAt(int index) {
    if (index >= paramClasses.length) {
      // With classes {A, B}, index 5 gives B. An empty array throws here.
      return paramClasses[paramClasses.length - 1];
    }
    return paramClasses[index];
  }

  /** The operand class added to the code when the token is written. */
  public final int getKindOffset() {
    return getModeValue();
  }

  /** The function's name, as the table holds it. */
  public final String getEntryName() {
    EntryInfo info = TagTable.tagAt(entryIndex);
    if (info == null) {
      // An index the table does not know is an error rather than a missing name.
      throw new RuntimeException(String.valueOf(entryIndex));
    }
    return info.getName();
  }

  /** The number of bytes the token takes. */
  public int getLabelCode() {
    // A subclass that writes another form overrides this, so getSize stays in step with writeTo.
    return VARIABLE_SIZE;
  }

  @Override
  public final int getSize() {
    return getLabelCode();
  }

  @Override
  public void writeTo(DataSink sink) {
    // The operand class is added to 0x22. Then one byte of count and two bytes of index follow,
    // four bytes in all, matching VARIABLE_SIZE.
    sink.writeByteValue(VARIABLE_CODE + getKindOffset());
    sink.writeByteValue(argCount);
    sink.writeShortValue(entryIndex);
  }

  @Override
  public byte getOpcodeSize() {
    return returnClass;
  }

  @Override
  public String getName3() {
    return getEntryName();
  }

  /** The call as text: the function's name, then the operands in parentheses, separated by commas. */
  @Override
  public String format(String[] operands) {
    StringBuffer sb = new StringBuffer();
    int first = 0;
    // For an external call, operand 0 is the name and is not listed as an argument: {"F", "1",
    // "2"} gives F(1,2).
    if (entryIndex == EXTERNAL_INDEX) {
      sb.append(operands[0]);
      first = 1;
    } else {
      sb.append(getEntryName());
    }
    sb.append('(');
    for (int i = first; i < operands.length; i++) {
      if (i > first) {
        sb.append(',');
      }
      sb.append(operands[i]);
    }
    sb.append(')');
    return sb.toString();
  }

  @Override
  public final boolean isTerminal() {
    return false;
  }
}
