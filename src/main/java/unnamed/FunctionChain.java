package unnamed;

/**
 * A chain of functions f(g(h(x))): the outermost first, the innermost last.
 */
public class FunctionChain {

    /** One function of the chain: its value, and through {@link #get} the function with its derivative. */
    public static final class Link implements UnivariateFunction {

        private final RealFunction function;

        public Link(RealFunction function) {
            this.function = function;
        }

        public double evaluate(double x) {
            return function.evaluate(x);
        }

        /**
         * Returns the wrapped function itself, for callers that also need its derivative.
         */
        public RealFunction get() {
            return function;
        }
    }

    public final Link[] functions;

    public FunctionChain(RealFunction... functions) {
        this.functions = new Link[functions.length];
        // The order is kept, so functions[0] is the outermost function and the last one is the
        // innermost.
        for (int i = 0; i < functions.length; i++) {
            this.functions[i] = new Link(functions[i]);
        }
    }
}
