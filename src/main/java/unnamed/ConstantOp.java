/*
 * Instruction subclass whose opcode method always reports code 45.
 */
package unnamed;

public final class ConstantOp extends Instruction {
    public static final short CODE = 45;

    @Override
    public byte opcode() { return (byte) CODE;
    }

    public ConstantOp(Input2 source) {
        super(source);
    }
}
