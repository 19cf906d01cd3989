/*
 * Operand token holding one int constant, read from input as an unsigned short and so lying in 0
 * to 65535. writeTo emits a tag byte and then the value as a short, and toString shows the class
 * name and the value.
 */
package unnamed;

public final class IntConstantEntry extends OperandToken {
	  public static final byte TAG_ID = 41;
	  private final int value;

	  public IntConstantEntry(int value) {
			this.value = value;
		}

		public IntConstantEntry(Input2 input) {
			this(input.readUnsignedShort());
		}

		public int getValue(){
			return this.value;
		}

		@Override
		public void writeTo(DataSink writer) {
			// The tag byte is TAG_ID plus the operand class returned by getOperandClass.
			writer.writeByteValue(TAG_ID + getOperandClass());
			writer.writeShortValue(this.value);
		}

		@Override
		public String getName10() {
			return "";
		}

		public int getIntValue() {
			return this.value;
		}

		@Override
		public final String toString(){
			StringBuffer buffer = new StringBuffer(64);
			buffer.append(getClass().getName()).append(PngFilter.decode(""));
			buffer.append(this.value);
			buffer.append(RecordingInputStream.decode(""));
			return buffer.toString();
		}

		@Override
		public byte getTypeCode(){
			return 0;
		}

		@Override
		public int getSizeCode() {
			return 3;
		}
}
