package unnamed;

/**
 * A span given by a start index and a signed, non-zero length.
 */
public final class Span2 {
  /**
   * yields the end index of the span
   *
   * @return start + length - 1
   */
  public short getEnd() {
    return (short) (start + length - 1);
  }

  public short getStart() {
    return (short) start;
  }

  @Override public String toString() {
    StringBuffer buffer = new StringBuffer(64);
    buffer.append(this.getClass().getName()).append(Metadata2.decode(""));
    buffer.append(start).append("").append(getEnd());
    buffer.append(ComplexFormat.decodeString((Object) ""));
    return buffer.toString();
  }

  /**
   * Creates a span
   *
   * @param start  the starting index
   * @param length the length of the span, must not be zero
   */
  public Span2(final int start, final int length) {
    if (length == 0) {
      throw new RuntimeException(ComplexFormat.decodeString((Object) ""));
    }
    this.start = start;
    this.length = length;
  }

  /**
   * Returns a new span offset by the index; a span with a negative length
   * is returned with a positive length
   *
   * @param spanOffset the span offset
   * @return the new span
   */
  public Span2 shift(final int spanOffset) {
    if (length > 0) {
      if (spanOffset == 0) {
        return this;
      } else {
        return new Span2(start + spanOffset, length);
      }
    }
    return new Span2(start + spanOffset + length + 1, -length);
  }

  /**
   * Tests whether the span reaches outside the interval [intervalStart, intervalEnd]
   *
   * @param intervalStart index of interval start
   * @param intervalEnd   index of interval end
   * @return true if the span starts before intervalStart or ends after intervalEnd
   */
  public boolean isDisjoint(final int intervalStart, final int intervalEnd) {
    return (start < intervalStart) || (getEnd() > intervalEnd);
  }

  private final int length;
  private final int start;
}
