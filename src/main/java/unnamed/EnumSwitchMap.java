/*
 * Maps each ModeKind ordinal to a fixed case number from 1 to 5, so switches keyed by these
 * numbers keep working if the enum's declaration order changes. Each NoSuchFieldError is caught,
 * so a missing constant only leaves its slot at 0.
 */
package unnamed;

public class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$ModeKind = new int[ModeKind.values().length];

    static {
        try {
            $SwitchMap$unnamed$ModeKind[ModeKind.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) { }
        try {
            $SwitchMap$unnamed$ModeKind[ModeKind.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) { }
        try {
            $SwitchMap$unnamed$ModeKind[ModeKind.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) { }
        try {
            $SwitchMap$unnamed$ModeKind[ModeKind.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) { }
        try {
            $SwitchMap$unnamed$ModeKind[ModeKind.FIFTH.ordinal()] = 5;
        } catch (NoSuchFieldError e) { }
    }
}
