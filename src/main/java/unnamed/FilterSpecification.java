/*
 * Builds and checks a two-row ConvolutionFilter array, with a primary row 0 and a secondary row 1,
 * for each tile index t and component index c. With no spec string, the constructor hands filters
 * to the inherited setters according to the choice code in choices.d. With a spec string, it
 * tokenizes it: 't' and 'c' tokens select targets, and a 'w' token creates filters for the pending
 * selection. It may then set a default filter set, and it finally checks that whether the filters
 * are reversible agrees with choices.l_6 for every pair. The getters and hasReversibleFilters read
 * the rows back.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.StringTokenizer;

/**
 * Filter specifications per tile and component. Each entry holds a
 * primary (index 0) and a secondary (index 1) set of filters.
 *
 */
public class FilterSpecification
    extends jj2000.j2k.nuL {

    private static final String PREFIX = "";

    private static final String SUFFIX = "";

    /**
     * Returns row 1 of the array stored for (t, c); the cast throws ClassCastException if that
     * value is not a ConvolutionFilter[][].
     */
    public ConvolutionFilter[] getSecondaryFilters(int t, int c) {
        return ((ConvolutionFilter[][]) this.F(t, c))[1];
    }

    /**
     * Reads only the first primary filter, so row 0 must be non-empty; createFilters always puts
     * one filter in each row.
     */
    public int getFilterLength(int t, int c) {
        return ((ConvolutionFilter[][]) this.F(t, c))[0][0]
            .getDepth();
    }

    /**
     * Walks the primary row from its end and returns false at the first index where either filter
     * is not enabled; an empty primary row gives true. The secondary row must be at least as long
     * as the primary row, or sec[k] overruns.
     */
    public boolean hasReversibleFilters(int t, int c) {
        ConvolutionFilter[] prim = getPrimaryFilters(t, c);
        ConvolutionFilter[] sec = getSecondaryFilters(t, c);
        for (int k = prim.length - 1; k >= 0; k--) {
            if ((prim[k].isEnabled()) &&
                (sec[k].isEnabled()) ) {
                continue;
            }
            else {
                return false;
            }
        }
        return true;
    }

    /**
     * Appends a header with D and F, then, for each (t, c), the primary filters followed by the
     * secondary filters, ending each pair with a newline.
     */
    public String toString() {
        String str = "";

        str += com.drew.lang.aUX.l("") + D +
            Literals.decode("") + F + com.drew.lang.aUX.l("");
        for (int t = 0; t < D; t++) {
            for (int c = 0; c < F; c++) {
                ConvolutionFilter[][] filt = (ConvolutionFilter[][]) this.F(
                    t, c);
                str += Literals.decode("") + t +
                    com.drew.lang.aUX.l("") + c +
                    Literals.decode("");

                str += com.drew.lang.aUX.l("");
                for (int k = 0; k < filt[0].length; k++) {
                    str += Literals.decode("") +
                        (filt[0][k]);
                }

                str += com.drew.lang.aUX.l("");
                for (int k = 0; k < filt[1].length; k++) {
                    str += Literals.decode("") +
                        (filt[1][k]);
                }

                str += "\n";
            }
        }
        return str;
    }

    public ConvolutionFilter[] getPrimaryFilters(int t, int c) {
        return ((ConvolutionFilter[][]) this.F(t, c))[0];
    }

    public FilterSpecification(
        int length,
        int width,
        byte mode,
        ChoiceMap choices,
        J2KImageWriteParamJava params,
        String filter) {
        // Below, length bounds the t loops and width bounds the c loops.
        super(length, width, mode);

        this.L = filter;
        String spec = L;
        // Never changed, so each mismatch found in the final pass throws.
        int enableChecks = 1;

        // With no spec string, filters come from the choice codes instead of from tokens.
        if (spec == null) {

            int lastMode = 0; 
            // Lossless mode hands one filter set to l_3 and returns at once, skipping the
            // per-entry codes and the final check.
            if (params.getLossless()) {
                l_3(createFilters(""));
                return;
            }
            for (int t = length - 1; t >= 0; t--) {
                for (int c = width - 1; c >= 0; c--) {
                    // Codes 0 to 3 pick the setter: l_3, l with a component, F with a tile, or l
                    // with both. The code is copied into d[t][c], and any other code throws.
                    switch (choices.d[t][c]) {
                    case 0:
                        // Acts only while l_4() returns null.
                        if (l_4() == null) {
                            if (params.getLossless()) {
                                l_3(createFilters(""));
                            }
                            if (((String) choices.l_4()).
                                equals(Literals.decode(""))) {
                                l_3(createFilters(""));
                            }
                            else {
                                l_3(createFilters(""));
                            }
                        }
                        d[t][c] = 0;
                        break;
                    case 1:
                        // Nothing is built when l_5(c) is true; d is still updated.
                        if (l_5(c)) {
                        } else {
                            if (((String) choices.F(c)).equals(
                                com.drew.lang.aUX.l("")
                                )) {
                                l(
                                    c,
                                    createFilters(""));
                            }
                            else {
                                l(
                                    c,
                                    createFilters(""));
                            }
                        }
                        d[t][c] = 1;
                        break;
                    case 2:
                        if (F_3(t)) {
                        } else {
                            if (((String) choices.l(t)).equals(
                                Literals.decode(""))
                                ) {
                                F(
                                    t,
                                    createFilters(""));
                            }
                            else {
                                F(
                                    t,
                                    createFilters(""));
                            }
                        }
                        d[t][c] = 2;
                        break;
                    case 3:
                        
                        if (l_7(t, c)) {
                        } else {
                            
                            if (((String) choices.l_6(t, c)).
                                equals(
                                com.drew.lang.aUX.l("")
                                )) {
                                l(t, c,
                                    createFilters(""));
                            }
                            else {
                                l(t, c,
                                    createFilters(""));
                            }
                        }
                        
                        d[t][c] = 3;
                        break;
                    default:
                        throw new IllegalArgumentException(
                            Literals.decode(""));
                    }
                }
            }
            return;
        }

        // Tokens are separated by whitespace, so none is empty, and each is classified only by its
        // first character in either case.
        java.util.StringTokenizer stk = new java.util.StringTokenizer(spec);
        // 0: nothing pending, 1: components, 2: tiles, 3: tiles and components
        int lastMode = 0;

        // Selections from the latest 't' and 'c' tokens; both are null until such a token arrives
        // and are reset after each 'w' token.
        boolean[] lastTile = null;
        boolean[] lastComp = null;

        while (stk.hasMoreTokens()) {
            String tok = stk.nextToken();
            switch (tok.charAt(0)) {

            case 'w':
            case 'W':

                if (params.getLossless()) {
                    if (tok.equalsIgnoreCase("")) {
                        throw new IllegalArgumentException(
                            com.drew.lang.aUX.l(""));
                    }
                }

                // The set is built once, and the same array goes to every selected target.
                ConvolutionFilter[][] spf = this.createFilters(tok);

                // Mode 0 means nothing is selected, so the filters go to l_3.
                if (lastMode == 0) {

                    l_3(spf);
                }
                
                else if (lastMode == 2) {
                    for (int t = lastTile.length - 1; t >= 0; t--) {
                        if (lastTile[t]) {

                            F(t, spf);
                        }
                    }
                }
                
                else if (lastMode == 1) {
                    for (int c = lastComp.length - 1; c >= 0; c--) {
                        if (lastComp[c]) {

                            l(c, spf);
                        }
                    }
                }
                
                else {
                    // Mode 3 sets only pairs where both the tile and the component are selected;
                    // e.g. tiles 0 and 1 with component 2 set (0,2) and (1,2).
                    for (int t = lastTile.length - 1; t >= 0; t--) {
                        for (int c = lastComp.length - 1;
                             c >= 0; c--) {
                            if (lastTile[t] && lastComp[c]) {

                                l(t, c, spf);
                            }
                        }
                    }
                }

                // Clearing the selection makes the next 't' or 'c' token start a new one.
                lastMode = 0;
                lastTile = null;
                lastComp = null;
                break;

            case 't':
            case 'T':
                lastTile = l(tok, this.D);

                // A tile token after a component token gives mode 3; otherwise the mode becomes 2.
                // So "c0 t1" and "t1 c0" both end in mode 3.
                if (lastMode == 1) {
                    lastMode = 3;
                } else {
                    lastMode = 2;
                }
                break;

            case 'c':
            case 'C':
                lastComp = l(tok, this.F);

                if (lastMode == 2) {
                    lastMode = 3;
                } else {
                    lastMode = 1;
                }
                break;
            // Any other leading character throws, with the token in the message.
            default:
                throw new IllegalArgumentException(
                    new StringBuffer()
                        .append(Literals.decode(""))
                        .append(tok)
                        .toString());
            }
        }


        if (l_4() == null) {

            // Counts entries of d that still hold code 0.
            int unspecified = 0;
            for (int c = length - 1; c >= 0; c--) {
                for (int t = width - 1; t >= 0; t--) {
                    if (d[c][t] == 0) {
                        unspecified++;
                    }
                }
            }



            // If any remain, a fresh set from createFilters goes to l_3.
            if (unspecified != 0) {

                if (((String) choices.l_4()).equals(
                    com.drew.lang.aUX.l("")
                    )) {
                    l_3(createFilters(""));
                }

                else {
                    l_3(createFilters(""));
                }
            }





            else {

                // Otherwise the set from l_6(0, 0) goes to l_3. Entries sharing d[0][0]'s code
                // along the first row or first column are reset to 0, and the matching slot is
                // cleared.
                l_3(l_6(0, 0));

                switch (d[0][0]) {
                case 1:


                    for (int c = length - 1; c >= 0; c--) {
                        if (d[c][0] == 1) {
                            d[c][0] = 0;
                        }
                    }

                    k[0] = null;
                    break;

                case 2:

                    for (int c = width - 1; c >= 0; c--) {
                        if (d[0][c] == 2) {
                            d[0][c] = 0;
                        }
                    }

                    f[0] = null;
                    break;

                case 3:

                    d[0][0] = 0;

                    h.put(
                        Literals.decode(""),
                        null);
                    break;
                }
            }
        }



        // Where choices.l_6(t, c) matches the compared string, the filters must be reversible;
        // elsewhere they must not be. Either mismatch throws an IllegalArgumentException that
        // names t and c.
        for (int t = length - 1; t >= 0; t--) {
            for (int c = width - 1; c >= 0; c--) {
                if (((String) choices.l_6(t, c)).
                    equals(com.drew.lang.aUX.l(""))) {
                    
                    if (!hasReversibleFilters(t, c)) {
                        if (enableChecks != 0) {
                            throw new IllegalArgumentException(
                                Literals.decode("") +
                                t + "" + c + com.drew.lang.aUX.l("") +
                                Literals.decode("") +
                                com.drew.lang.aUX.l("") +
                                Literals.decode("") +
                                com.drew.lang.aUX.l("") +
                                Literals.decode("") +
                                com.drew.lang.aUX.l("") +
                                Literals.decode("") +
                                com.drew.lang.aUX.l(""));
                        }
                        else {
                            l(t, c, createFilters(""));
                        }

                    } 
                }

                else {
                    

                    if (hasReversibleFilters(t, c)) {
                        if (enableChecks != 0) {
                            throw new IllegalArgumentException(
                                Literals.decode("") +
                                t + "" + c + com.drew.lang.aUX.l("") +
                                Literals.decode("") +
                                com.drew.lang.aUX.l("") +
                                Literals.decode("") +
                                com.drew.lang.aUX.l("") +
                                Literals.decode("") +
                                com.drew.lang.aUX.l(""));
                        }
                        else {
                            l(t, c, createFilters(""));
                        }
                    } 
                }
            }
        }
    }

    /**
     * Returns a 2x1 array with one filter of the same class in each row; a spec matching neither
     * branch throws, with the spec in the message.
     */
    private ConvolutionFilter[][] createFilters(String filtSpec) {

        ConvolutionFilter[][] fil = new ConvolutionFilter[2][1];

        if (filtSpec.equalsIgnoreCase("")) {
            fil[0][0] = new ReversibleFilter();
            fil[1][0] = new ReversibleFilter();
        }

        else if (filtSpec.equalsIgnoreCase("")) {
            fil[0][0] = new Cdf97LiftingFilter();
            fil[1][0] = new Cdf97LiftingFilter();
        }

        else {

            throw new IllegalArgumentException(
                Literals.decode("") +
                filtSpec);
        }


        return fil;
    }


}
