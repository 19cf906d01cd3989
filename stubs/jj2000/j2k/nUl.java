/* Stand-in for jj2000.j2k.nUl, an obfuscated class of the JJ2000 copy the program bundled (the served
   jai-imageio-jpeg2000 jar has no such class): handles an exception caught where the caller's method
   cannot throw it (PnmImageReader), by throwing it on unchecked. */
package jj2000.j2k;

public class nUl {

    public static void l(Throwable e) {
        if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
        }
        if (e instanceof Error) {
            throw (Error) e;
        }
        throw new RuntimeException(e);
    }
}
