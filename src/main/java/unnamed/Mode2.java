package unnamed;

/**
 * Which of the points around a root a bracketing method may return.
 */
public enum Mode2 {
    ANY_SIDE,
    LEFT_SIDE,
    RIGHT_SIDE,
    BELOW_SIDE,
    ABOVE_SIDE
}
