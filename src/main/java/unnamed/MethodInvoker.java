/*
 * Expression node that calls a static method, which it finds by className and methodName in the
 * context's method table. getPropertyType only reports the method's return type. getProperty
 * evaluates each child node as one argument, converts it to the matching parameter type and
 * invokes the method. A missing method table or method, and any failure while evaluating,
 * converting or invoking, becomes an EvalException that names the method through getFullName.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvoker extends TreeNode4 {
    public String methodName = "";
    public String className = "";

    public String getMethodName() {
        return this.methodName;
    }

    @Override
    public Class getPropertyType(EvalContext context) throws EvalException {
        BaseMethodTable methodTable = context.getDefaultsProvider();

        if (methodTable == null) {
            throw new EvalException(ErrorFormatter.format(TextDecoderB.decode("")));
        } else {
            Method method = methodTable.getMethod(this.className, this.methodName);

            if (method == null) {
                throw new EvalException(ErrorFormatter.format(FieldLuDecomposition.xorReverseString(""), this.getFullName()));
            } else {
                return method.getReturnType();
            }
        }
    }

    @Override
    public Object getProperty(EvalContext context) throws EvalException {
        BaseMethodTable methodTable = context.getDefaultsProvider();

        if (methodTable == null) {
            throw new EvalException(ErrorFormatter.format(TextDecoderB.decode("")));
        } else {
            Method method = methodTable.getMethod(this.className, this.methodName);

            if (method == null) {
                throw new EvalException(ErrorFormatter.format(FieldLuDecomposition.xorReverseString(""), this.getFullName()));
            } else {
                Class[] paramTypes = method.getParameterTypes();
                // Stays null when there are no children; Method.invoke treats a null argument
                // array as an empty one.
                Object[] args = null;
                Object result = null;
                int argCount = this.getChildCount();

                if (argCount > 0) {
                    args = new Object[argCount];

                    try {
                        for (int i = 0; i < argCount; i++) {
                            args[i] = this.children[i].getProperty(context);
                            // A child that yields the sentinel stops evaluation at once, and the
                            // sentinel is passed up unchanged instead of the method being invoked.
                            if (args[i] == EvalSentinel.SENTINEL) {
                                return EvalSentinel.SENTINEL;
                            }
                            args[i] = convert(args[i], paramTypes[i]);
                        }
                    } catch (EvalException e) {
                        throw new EvalException(ErrorFormatter.format(TextDecoderB.decode(""), this.getFullName()), e);
                    }
                }

                try {
                    // The receiver is null, so only static methods can be called this way.
                    result = method.invoke(null, args);
                    return result;
                } catch (IllegalAccessException e) {
                    throw new EvalException(ErrorFormatter.format(FieldLuDecomposition.xorReverseString(""), this.getFullName()), e);
                } catch (InvocationTargetException e) {
                    // The cause is the exception thrown by the invoked method itself, not the
                    // reflective wrapper around it.
                    throw new EvalException(ErrorFormatter.format(TextDecoderB.decode(""), this.getFullName()),
                            e.getCause());
                }
            }
        }
    }

    public String getClassName() {
        return this.className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public MethodInvoker(int kind) {
        super(kind);
    }

    public String getFullName() {
        // Without a class name only the method name is shown; otherwise the class name comes
        // first.
        return this.className == null ? this.methodName : this.className + "" + this.methodName;
    }

    @Override
    public String toString() {
        return OpcodeTable.labels[this.kind] + FieldLuDecomposition.xorReverseString("") + this.getFullName() + TextDecoderB.decode("");
    }
}
