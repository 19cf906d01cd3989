package unnamed;

public class Divider implements BivariateFunction {

    public double divide(double a, double b) {
        return a / b;
    }

}
