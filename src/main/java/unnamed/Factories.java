package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Factory methods for functions and operators.
 */
public final class Factories {

  /**
   * Registered operator implementations, keyed by operator delimiter.
   */
  private static final Map<Separator, CoordinateSelector> registry = buildRegistry();


  /**
   * private constructor prohibits instantiation.
   */
  private Factories() {
  }

  /**
   * Static factory method.
   *
   * @param fop  an operator delimiter.
   * @param args array of the operator's operands.
   * @param ec   an evaluation context.
   * @throws IllegalArgumentException if the operator is null
   * @throws RuntimeException if the operator is not recognized
   */
  public static Pixel create(final Separator fop, final Pixel[] args, final EvalContext2 ec) {

    if (fop == null) {
      throw new IllegalArgumentException(UmList.decodeString(""));
    }

    CoordinateSelector cd = registry.get(fop);
    if (cd != null) {
      return cd.select(args, ec.getRow(), (short) ec.getColumn());
    }

    if (fop instanceof BaseEntry) {
      BaseEntry vp = (BaseEntry) fop;
      int funcId = vp.getEntryIndex();
      switch (funcId) {
        case 148:
          return ContextFunction.INSTANCE.evaluate(args, ec);

        case 255:
          return FunctionCallOperator.INSTANCE.evaluate(args, ec);

        default:
          return FunctionTable.lookup(funcId).select(args, ec.getRow(), (short) ec.getColumn());
      }
    }

    throw new RuntimeException(ColorTriple.reverseString("")
        + fop.getClass().getName() + UmList.decodeString(""));

  }

  /**
   * Builds the map of delimiters to their implementations.
   *
   * @return map of registered operator implementations
   */
  private static Map<Separator, CoordinateSelector> buildRegistry() {
    Map<Separator, CoordinateSelector> reg = new HashMap<Separator, CoordinateSelector>(32);
    register(reg, Token0B.INSTANCE, RelationalOps.EQUAL);
    register(reg, JoinFormatter.INSTANCE, RelationalOps.GREATER_OR_EQUAL);
    register(reg, Token0D.INSTANCE, RelationalOps.GREATER);
    register(reg, Token0A.INSTANCE, RelationalOps.LESS_OR_EQUAL);
    register(reg, LessThanOperator.INSTANCE, RelationalOps.LESS);
    register(reg, Token0E.INSTANCE, RelationalOps.NOT_EQUAL);
    register(reg, Token08.INSTANCE, ConcatOperator.INSTANCE);
    register(reg, Token03.INSTANCE, ArithmeticOps.ADD);
    register(reg, Token06.INSTANCE, ArithmeticOps.DIVIDE);
    register(reg, Token05.INSTANCE, ArithmeticOps.MULTIPLY);
    register(reg, Token14.INSTANCE, PercentOperator.INSTANCE);
    register(reg, Token07.INSTANCE, ArithmeticOps.POWER);
    register(reg, Token04.INSTANCE, ArithmeticOps.SUBTRACT);
    register(reg, MinusPrefixOperator.INSTANCE, NegateOp2.INSTANCE);
    register(reg, Token12.INSTANCE, ToNumberOperator.INSTANCE);
    register(reg, SeparatorJoiner.INSTANCE, Intersector.INSTANCE);
    register(reg, PairFormat.INSTANCE, RectIntersector.INSTANCE);
    return reg;
  }

  /**
   * Adds an entry after checking that the delimiter class has a single private constructor.
   */
  private static void register(Map<Separator, CoordinateSelector> reg, Separator fop, CoordinateSelector cd) {
    Constructor[] constraint = fop.getClass().getDeclaredConstructors();
    if (constraint.length > 1 || !Modifier.isPrivate(constraint[0].getModifiers())) {
      throw new RuntimeException(UmList.decodeString("") + fop.getClass().getName()
          + ColorTriple.reverseString(""));
    }
    reg.put(fop, cd);
  }

}
