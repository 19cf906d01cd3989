package unnamed;

/**
 * How {@link ImageScaler} scales: PREFERRED picks bilinear steps for shrinking and bicubic for enlarging.
 */
public enum ScaleMethod {
    /**
     * The only constant, so every scale uses the choice described above.
     */
    PREFERRED
}
