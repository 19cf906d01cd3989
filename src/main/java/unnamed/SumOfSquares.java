package unnamed;

public final class SumOfSquares implements BinaryFunction {

    public double sumOfSquares(double x, double y) {
        return x * x + y * y; // x^2 + y^2
    }

}
