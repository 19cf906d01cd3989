package unnamed;

/** The five kinds its switch map ({@link EnumSwitchMap}) tells apart. */
public enum ModeKind {
    FIRST, SECOND, THIRD, FOURTH, FIFTH
}
