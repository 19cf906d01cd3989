package unnamed;

/** The two modes its switch map ({@link ModeSwitchMap}) tells apart. */
public enum Mode {
    PRIMARY, SECONDARY
}
