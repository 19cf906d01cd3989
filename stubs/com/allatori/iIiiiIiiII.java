/* Stand-in for com.allatori.iIiiiIiiII, an internal class of the obfuscator's own jar (its shaded copy of ASM).
   The served jars have no such class. IIiIIIIIIi(Object) does the check its caller (unnamed.AbstractVisitor) needs:
   the experimental API version may only be used by a class compiled as a preview class file. */
package com.allatori;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class iIiiiIiiII {

    private iIiiiIiiII() {
    }

    /** Throws IllegalStateException unless the caller's class file has the preview minor version (0xFFFF). */
    public static void IIiIIIIIIi(Object caller) {
        Class<?> callerClass = caller.getClass();
        String resource = callerClass.getName().replace('.', '/') + ".class";
        ClassLoader loader = callerClass.getClassLoader();
        try (InputStream in = loader == null ? ClassLoader.getSystemResourceAsStream(resource) : loader.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException();
            }
            DataInputStream data = new DataInputStream(in);
            data.readInt();
            if (data.readUnsignedShort() != 0xFFFF) {
                throw new IllegalStateException();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
