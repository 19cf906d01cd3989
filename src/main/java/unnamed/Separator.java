/*
 * Abstract Item2 with three mode constants, subclass-supplied arity and formatting, and a fixed
 * opcode size of 32.
 */
package unnamed;

public abstract class Separator extends Item2 {

    public static final int MODE_NONE = 0;
    public static final int MODE_READ = 1;
    public static final int MODE_BOTH = 2;

    public abstract int getArity();
    public abstract String format(String argv[]);

    @Override
    public byte getOpcodeSize() {
        return 32;
    }

}
