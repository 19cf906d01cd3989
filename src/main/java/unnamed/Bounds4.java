/*
 * Immutable value of four doubles whose toString joins first, second, third and fourth with
 * decoded separator text.
 */
package unnamed;

public final class Bounds4
{
    public final double second, first;
    public final double third, fourth;
    
    public final String toString()
    {
        return StringDecryptor.decrypt("") + this.first + 
                de.schlichtherle.license.prn.l("") + this.second + StringDecryptor.decrypt("") + 
                this.third + de.schlichtherle.license.prn.l("") + this.fourth +
                "";
    }

    /**
     * Argument l goes to first and m goes to second, so the constructor order is not the order the
     * fields are declared in (second before first).
     */
    public Bounds4(double l, double m, double tr, double br)
    {
        this.first = l;
        this.second = m;
        this.third = tr;
        this.fourth = br;
    }

}
