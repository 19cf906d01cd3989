/* Stand-in for jj2000.j2k.AUx, an obfuscated class of the JJ2000 copy the program bundled (the served
   jai-imageio-jpeg2000 jar has no such class): the unchecked error thrown by an operation a source
   does not implement (TiledImageBase.nextTile). */
package jj2000.j2k;

public class AUx extends Error {

    public AUx() {
        super();
    }
}
