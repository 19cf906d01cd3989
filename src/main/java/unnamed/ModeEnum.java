package unnamed;

/**
 * How a discrete Fourier transform is scaled: DEFAULT leaves the forward transform unscaled and divides the
 * inverse by n; UNITARY divides both by the square root of n.
 */
public enum ModeEnum {
    DEFAULT,
    /**
     * With n = 4, DEFAULT divides only the inverse by 4, while UNITARY divides each direction by
     * 2.
     */
    UNITARY
}
