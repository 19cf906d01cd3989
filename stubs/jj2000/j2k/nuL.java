/* Stand-in for jj2000.j2k.nuL, an obfuscated class of the JJ2000 copy the program bundled (the served
   jai-imageio-jpeg2000 jar has no such class). It holds one value per tile and component of a coding option:
   a default, per-component and per-tile defaults and tile-component values, with d[t][c] telling which one
   applies (0 default, 1 component, 2 tile, 3 tile-component). Written from its callers (ChoiceMap,
   QualityLayerSpec, PresetParser, TileSpecParser, FilterSpecification, ...). It also hosts a planted string
   decoder: the hidden strings stay hidden, the decoder returns its argument. */
package jj2000.j2k;

import java.util.HashMap;

public class nuL implements Cloneable {

    /** Number of tiles. */
    public int D;

    /** Number of components. */
    public int F;

    /** Which value applies to each tile [t] and component [c]. */
    public byte[][] d;

    /** The default value. */
    public Object c;

    /** The default of each component, or null. */
    public Object[] k;

    /** The default of each tile, or null. */
    public Object[] f;

    /** The tile-component values, by tile and component. */
    public HashMap h;

    /** The specification text the values were parsed from, or null. */
    public String L;

    /** The kind of option (as the users pass it). */
    protected byte type;

    public nuL(int nt, int nc, byte type) {
        D = nt;
        F = nc;
        this.type = type;
        d = new byte[nt][nc];
    }

    private static String key(int t, int c) {
        return "t" + t + "c" + c;
    }

    /** Returns a copy that can be changed without changing this one. */
    public Object l() {
        nuL copy;
        try {
            copy = (nuL) clone();
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
        copy.d = new byte[D][];
        for (int t = 0; t < D; t++) {
            copy.d[t] = d[t].clone();
        }
        if (k != null) {
            copy.k = k.clone();
        }
        if (f != null) {
            copy.f = f.clone();
        }
        if (h != null) {
            copy.h = (HashMap) h.clone();
        }
        return copy;
    }

    /** Sets the default value. */
    public void l_3(Object value) {
        c = value;
    }

    /** Returns the default value. */
    public Object l_4() {
        return c;
    }

    /** Sets the default of component n: it applies where no tile or tile-component value is set. */
    public void l(int n, Object value) {
        if (k == null) {
            k = new Object[F];
        }
        k[n] = value;
        for (int t = D - 1; t >= 0; t--) {
            if (d[t][n] < 1) {
                d[t][n] = 1;
            }
        }
    }

    /** Returns the default of component n, or the default value when it has none. */
    public Object F(int n) {
        if (k == null || k[n] == null) {
            return c;
        }
        return k[n];
    }

    /** Tells whether component n has its own default. */
    public boolean l_5(int n) {
        return k != null && k[n] != null;
    }

    /** Sets the default of tile t: it applies where no tile-component value is set. */
    public void F(int t, Object value) {
        if (f == null) {
            f = new Object[D];
        }
        f[t] = value;
        for (int n = F - 1; n >= 0; n--) {
            if (d[t][n] < 2) {
                d[t][n] = 2;
            }
        }
    }

    /** Returns the default of tile t, or the default value when it has none. */
    public Object l(int t) {
        if (f == null || f[t] == null) {
            return c;
        }
        return f[t];
    }

    /** Tells whether tile t has its own default. */
    public boolean F_3(int t) {
        return f != null && f[t] != null;
    }

    /** Sets the value of tile t, component n. */
    public void l(int t, int n, Object value) {
        if (h == null) {
            h = new HashMap();
        }
        h.put(key(t, n), value);
        d[t][n] = 3;
    }

    /** Tells whether tile t, component n has its own value. */
    public boolean l_7(int t, int n) {
        return h != null && h.get(key(t, n)) != null;
    }

    /** Returns the value that applies to tile t, component n. */
    public Object l_6(int t, int n) {
        switch (d[t][n]) {
        case 1:
            return F(n);
        case 2:
            return l(t);
        case 3:
            return h.get(key(t, n));
        default:
            return c;
        }
    }

    /** Returns the value that applies to tile t, component n. */
    public Object F(int t, int n) {
        return l_6(t, n);
    }

    /**
     * Reads the indexes of a tile or component selection such as "t0,2-4": a
     * letter, then indexes or ranges separated by commas.
     *
     * @return for each index below max, whether it is selected
     */
    public static boolean[] l(String word, int max) {
        boolean[] selected = new boolean[max];
        String list = word.substring(1);
        if (list.length() == 0) {
            throw new IllegalArgumentException(word);
        }
        for (String part : list.split(",", -1)) {
            int dash = part.indexOf('-');
            int first;
            int last;
            try {
                if (dash < 0) {
                    first = last = Integer.parseInt(part);
                } else {
                    first = Integer.parseInt(part.substring(0, dash));
                    last = Integer.parseInt(part.substring(dash + 1));
                }
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException(word);
            }
            if (first < 0 || last >= max || first > last) {
                throw new IllegalArgumentException(word);
            }
            for (int i = first; i <= last; i++) {
                selected[i] = true;
            }
        }
        return selected;
    }

    /** Planted string decoder: returns its argument. */
    public static String l(String text) {
        return text;
    }
}
