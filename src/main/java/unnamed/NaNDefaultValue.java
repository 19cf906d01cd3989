package unnamed;

/**
 * 以 NaN 作为值的 {@link MessageValue}。
 */
public class NaNDefaultValue extends IllegalNumberException {

    /**
     * 版本标识。
     */
    private static final long VERSION_ID = 20120906L;

    /**
     * 创建一个新的实例。
     */
    public NaNDefaultValue() {
        super(ErrorMessages.NAN_VALUE, Double.NaN);
    }

}
