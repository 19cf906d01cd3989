/*
 * Static facade that forwards eight operations to SpanOperations. Each operation has two
 * overloads. The short overload converts its ArgumentArray to a Span through toSpan, widens the
 * short to int, and calls the int overload. The int overload passes all four arguments on
 * unchanged to the SpanOperations method of the same name. The class also carries a string decoder
 * and cannot be instantiated.
 */
package unnamed;

public final class DispatchRouter
{
  /**
   * Every short overload goes through this single conversion point, so a change to how arguments
   * become a Span affects all eight operations.
   */
  private static Span toSpan(ArgumentArray args)
  {
    return ArgumentArray.asSpan(args);
  }

  public static void handle(short value, ArgumentArray args, ClassContext context, FieldKey key)
  {
    // The short widens to int here, so this resolves to the Span overload rather than recursing.
    handle(value, toSpan(args), context, key);
  }
  public static void handle(int value, Span span, ClassContext context, FieldKey key) {
    SpanOperations.handle(value, span, context, key);
  }

  public static void apply(int value, Span span, ClassContext context, FieldKey key)
  {
    SpanOperations.apply(value, span, context, key);
  }
  public static void apply(short value, ArgumentArray args, ClassContext context, FieldKey key) {
    apply(value, toSpan(args), context, key);
  }

  public static void visit(short value, ArgumentArray args, ClassContext context, FieldKey key)
  {
    visit(value, toSpan(args), context, key);
  }
  public static void visit(int value, Span span, ClassContext context, FieldKey key) {
    SpanOperations.visit(value, span, context, key);
  }

  public static void emit(short value, ArgumentArray args, ClassContext context, FieldKey key)
  {
    emit(value, toSpan(args), context, key);
  }
  public static void emit(int value, Span span, ClassContext context, FieldKey key) {
    SpanOperations.emit(value, span, context, key);
  }

  public static void resolve(short value, ArgumentArray args, ClassContext context, FieldKey key)
  {
    resolve(value, toSpan(args), context, key);
  }
  public static void resolve(int value, Span span, ClassContext context, FieldKey key) {
    SpanOperations.resolve(value, span, context, key);
  }

  public static void register(short value, ArgumentArray args, ClassContext context, FieldKey key)
  {
    register(value, toSpan(args), context, key);
  }
  public static void register(int value, Span span, ClassContext context, FieldKey key) {
    SpanOperations.register(value, span, context, key);
  }

  public static void process(short value, ArgumentArray args, ClassContext context, FieldKey key)
  {
    process(value, toSpan(args), context, key);
  }
  public static void process(int value, Span span, ClassContext context, FieldKey key) {
    SpanOperations.process(value, span, context, key);
  }

  public static void update(int value, Span span, ClassContext context, FieldKey key) {
    SpanOperations.update(value, span, context, key);
  }
  public static void update(short value, ArgumentArray args, ClassContext context, FieldKey key) {
    update(value, toSpan(args), context, key);
  }

  // Decodes a string by XOR-ing its characters with two alternating keys, starting from the last character.
  public static String decodeString(Object obj)
  {
    // A non-String argument throws ClassCastException, and null throws NullPointerException at the
    // length call.
    String str = (String)obj;
    int n = str.length();
    char[] arr = new char[n];
    int xorA = 51;
    int xorB = 20;
    // Each pass handles two positions, one through the loop step and one through the --i inside
    // the body. For length 3, index 2 uses 51, index 1 uses 20 and index 0 uses 51.
    for (int i = n - 1; i >= 0; i--)
    {
      arr[i] = (char)(str.charAt(i) ^ xorA);
      // For odd lengths the last pass ends here, so the loop never reads index -1.
      if (--i < 0) break;
      arr[i] = (char)(str.charAt(i) ^ xorB);
    }
    return new String(arr);
  }

  /**
   * Only the static members are meant to be used.
   */
  private DispatchRouter() {
  }
}
