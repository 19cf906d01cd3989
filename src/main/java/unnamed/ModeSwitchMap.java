/*
 * Maps each Mode ordinal to a case number: PRIMARY to 1 and SECONDARY to 2. Other ordinals stay 0,
 * and a constant missing at run time is skipped.
 */
package unnamed;

public class ModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$Mode = new int[Mode.values().length];

    static {
        try {
            $SwitchMap$unnamed$Mode[Mode.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Mode[Mode.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
