package unnamed;

import java.lang.reflect.Method;

/**
 * Wraps the function table an expression is compiled with and records each function it finds; unwrap gives a table
 * of the recorded functions alone (null when none was looked up), which the compiled expression keeps.
 */
public class MethodResolverWrapper extends BaseMethodTable {

    private final BaseMethodTable target;

    private MethodRegistry found;

    public MethodResolverWrapper(BaseMethodTable target) {
        // A null table is rejected here rather than at the first lookup.
        if (target == null) {
            throw new NullPointerException();
        }
        this.target = target;
    }

    @Override
    public Method getMethod(String prefix, String localName) {
        // The registry is made on the first lookup even when nothing is found, so unwrap is null
        // only if getMethod was never called.
        if (this.found == null) {
            this.found = new MethodRegistry();
        }
        Method method = this.target.getMethod(prefix, localName);
        if (method != null) {
            // Only methods that were found are recorded.
            this.found.addMethod(prefix, localName, method);
        }
        return method;
    }

    public BaseMethodTable unwrap() {
        return this.found;
    }
}
