/*
 * Turns an array of RPN items back into one formatted string by walking it left to right over a
 * stack of strings. Items that format without operands push text, operators pop their arguments
 * and push the formatted result, grouping wraps the top entry, and some kinds are skipped.
 * popArguments fills its array from the end so that arguments keep their written order. When the
 * walk ends, exactly one string must remain, and an empty or overfull stack raises
 * IllegalStateException.
 */
package unnamed;

import java.util.Stack;

import com.drew.metadata.iptc.IptcTextDecoder;

import jj2000.j2k.util.ImgReaderPGM;

/** Evaluates an expression in RPN format */
public class ExpressionEvaluator3 {

    /**
     * The first pop goes into the last slot, so stack [a, b] with arity 2 yields {a, b}. If the
     * stack runs out, the message carries the arity and the count already popped.
     */
    private static String[] popArguments(final Stack<String> stack, final int arity) {
        final String args[] = new String[arity];
        for (int i = arity - 1; i >= 0; i--) {
            if (stack.isEmpty()) {
                throw new IllegalStateException(ImgReaderPGM.decodeString("")
                        + arity
                        + IptcTextDecoder.decodeString("")
                        + (arity - i - 1)
                        + ImgReaderPGM.decodeString("")
                        );
            }
            args[i] = stack.pop();
        }
        return args;
    }

    /** Evaluates an expression in RPN
     * 
     * @param context The context in which this expression is evaluated
     * @param rpn The expression in RPN. The expression is not modified.
     * @return The formatted result */
    public static String evaluate(final FormatContext context, final Item2[] rpn) {
        // A null or empty expression is rejected before any stack work.
        if (rpn == null || rpn.length == 0) {
            throw new IllegalArgumentException(ImgReaderPGM.decodeString(""));
        }

        final Stack<String> stack = new Stack<String>();
        for (int i = 0; i < rpn.length; i++) {
            final Item2 item = rpn[i];
            // These kinds add no text and leave the stack as it is.
            if (item instanceof FixedSizeRecord
                    || item instanceof IntConstantEntry
                    || item instanceof Marker) {
                // Do nothing
            } else if (item instanceof GroupItem) {
                // The top entry is replaced by its wrapped form. An empty stack here throws
                // EmptyStackException rather than the IllegalStateException used elsewhere.
                final String subexpr = stack.pop();
                stack.push(IptcTextDecoder.decodeString("") + subexpr + ImgReaderPGM.decodeString(""));
            } else if (item instanceof Attributes) {
                final Attributes op = (Attributes) item;
                // Only the isBit16 kind consumes arguments. Any kind not listed raises a
                // RuntimeException that names the operator.
                if (op.isBit2() || op.isBit4() || op.isBit8()
                        || op.isBit64() || op.isBit1()) {
                    // These operators push nothing
                } else if (op.isBit16()) {
                    final String[] args = popArguments(stack, op.getCount());
                    final String result = op.format(args);
                    stack.push(result);
                } else {
                    throw new RuntimeException(
                            IptcTextDecoder.decodeString("")
                                    + op.toString());
                }
            } else if (item instanceof ReferenceToken) {
                // References are the only items that read the context.
                final ReferenceToken op = (ReferenceToken) item;
                final String result = op.format(context);
                stack.push(result);
            } else if (item instanceof Separator) {
                final Separator op = (Separator) item;
                final String[] args = popArguments(stack, op.getArity());
                final String result = op.format(args);
                stack.push(result);
            } else {
                // Everything else is a pass-through
                final String name = item.getName3();
                stack.push(name);
            }
        }

        // Finally, return the result
        if (stack.isEmpty()) {
            throw new IllegalStateException(ImgReaderPGM.decodeString(""));
        }
        final String result = stack.pop();
        // Leftover entries mean the items did not reduce to a single expression.
        if (!stack.isEmpty()) {
            throw new IllegalStateException(IptcTextDecoder.decodeString(""));
        }

        return result;
    }
}
