package unnamed;

public final class BinaryPowerFunction extends ScalarOperation {
    @Override public double applyOperation(double a, double b) { return Maths.pow(a, b); }
}
