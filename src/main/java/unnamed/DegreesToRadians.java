package unnamed;

public final class DegreesToRadians extends Function3 {

    @Override
    public double apply(final double degrees) {
        return Math.toRadians(degrees);
    }
}
