package unnamed;

/**
 * The call of a function outside the built-in table (function number 255): the first argument names
 * the function, the others are its arguments. An {@link EvalContext2} registers no such functions,
 * so the call reports the function as unknown.
 */
public final class FunctionCallOperator {

    public static final FunctionCallOperator INSTANCE = new FunctionCallOperator();

    private FunctionCallOperator() {
    }

    public Pixel evaluate(Pixel[] args, EvalContext2 ec) {
        if (args.length < 1) {
            throw new IllegalArgumentException();
        }
        throw new UnknownFunctionException(String.valueOf(args[0]));
    }
}
