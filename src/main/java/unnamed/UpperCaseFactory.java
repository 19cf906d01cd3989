package unnamed;

public final class UpperCaseFactory extends ValueFactory {

    public UpperCaseFactory() {
    }

    @Override
    public Pixel evaluate(String s) {
        return new TextPixel(s.toUpperCase());
    }
}
