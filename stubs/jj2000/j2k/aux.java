/* Stand-in for jj2000.j2k.aux, an obfuscated class of the JJ2000 copy the program bundled (the served
   jai-imageio-jpeg2000 jar has no such class): an option holding one String per tile and component,
   with the lookups of jj2000.j2k.nuL. */
package jj2000.j2k;

public class aux extends nuL {

    public aux(int nt, int nc, byte type) {
        super(nt, nc, type);
    }
}
