package unnamed;

public class ResultCode extends BaseType {
    public static final ResultCode ZERO = new ResultCode(0, "");
    public static final ResultCode ONE = new ResultCode(1, Messages.text(""));
    public static final ResultCode TWO = new ResultCode(2, EmptyStringSupplier.unscramble(""));

    public static ResultCode fromCode(int code) {
        if (code == 0) {
            return ZERO;
        } else if (code == 1) {
            return ONE;
        } else if (code == 2) {
            return TWO;
        } else {
            return new ResultCode(code, EmptyStringSupplier.unscramble(""));
        }
    }

    private ResultCode(int code, String is) {
        super(code, is);
    }
}
