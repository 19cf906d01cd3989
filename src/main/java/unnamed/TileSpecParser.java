/*
 * Parses a whitespace-separated specification of integer pairs and stores them as two Vectors, x
 * values and y values, at default, tile, component or tile-component scope. The constructor first
 * stores a default pair of 0xffff. It then reads groups made of optional 't' and 'c' selector
 * tokens followed by digit tokens. getLimitX and getLimitY later pick one stored value, using a
 * count read from source under the same scope.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

public class TileSpecParser extends jj2000.j2k.nuL {

    private static final String EMPTY_TEXT = "";

    private jj2000.j2k.NuL source;

    public TileSpecParser(int tilesX,int tilesY, byte type, CodecContext ctx,
                          jj2000.j2k.NuL dataSource, J2KImageWriteParamJava p, String spec) {
        super(tilesX,tilesY,type);

        source = dataSource;

        // The default pair is built and passed to l_3 before any parsing, so it is in place even
        // when spec is null.
        Vector[] defSpec = new Vector[2];
        defSpec[0] = new Vector();
        defSpec[0].addElement(new Integer(0xffff));
        defSpec[1] = new Vector();
        defSpec[1].addElement(new Integer(0xffff));
        l_3(defSpec);


        if(spec == null) {
            return;
        }


        StringTokenizer stk = new StringTokenizer(spec);
        Vector[] specVec;
        boolean[] tileSpec = null;
        boolean[] compSpec = null;
        String tok = null;
        boolean pushedBack = false;
        boolean spEnd = false;
        // mode records which selectors came before the values: 0 none, 1 component only, 2 tile
        // only, 3 both. It goes back to 0 after each group of values.
        int mode = 0;


        // pushedBack keeps the loop going for a token the value loop below has already read; that
        // token is reused instead of calling nextToken.
        while(stk.hasMoreTokens() || pushedBack) {

            if (spEnd) {

                break;
            }

            if (!pushedBack) {

                tok = stk.nextToken();
            }
            else {
                pushedBack = false;
            }

            specVec = new Vector[2];


            switch(tok.charAt(0)) {
                case 't':

                    // The boolean[] result marks the tile indices the next values apply to. A
                    // selector with no values after it is dropped when the tokens run out.
                    tileSpec = l(tok, D);


                    if (mode == 1) {
                        mode = 3;
                    }
                    else {
                        mode = 2;
                    }
                    continue;
                case 'c':

                    compSpec = l(tok, F);


                    if (mode == 2) {
                        mode = 3;
                    }
                    else {
                        mode = 1;
                    }
                    continue;
                default:

                    // StringTokenizer never returns empty tokens, so charAt(0) is defined. Any
                    // token that is not a selector must start with a digit, else
                    // IllegalArgumentException names the token.
                    if (!Character.isDigit(tok.charAt(0))) {
                        throw new IllegalArgumentException(TextReverser.reverseString(EMPTY_TEXT)+tok);
                    }

                    specVec[0] = new Vector();
                    specVec[1] = new Vector();


                    // Consumes tokens as x, y pairs until the tokens end or a token not starting
                    // with a digit appears. An x with no y, a value Integer cannot parse, or a
                    // value not equal to 1 shifted by AuX.l of itself raises
                    // IllegalArgumentException. For '64 64 32 32' both vectors become [64, 32].
                    while (true) {
                        try {
                            int xt = new Integer(tok).intValue();


                            try {
                                tok = stk.nextToken();
                            } catch (NoSuchElementException e) {
                                throw new IllegalArgumentException(MessageDecoder.decode(EMPTY_TEXT));
                            }
                            int yt = new Integer(tok).intValue();


                            int lg2 = jj2000.j2k.util.AuX.l(xt);
                            if(xt!=(1<<lg2) ||
                                    yt!=(1<<jj2000.j2k.util.AuX.l(yt))) {
                                throw new IllegalArgumentException(TextReverser.reverseString(EMPTY_TEXT));
                            }


                            specVec[0].addElement(new Integer(xt));
                            specVec[1].addElement(new Integer(yt));


                            if (!stk.hasMoreTokens()) {
                                break;
                            }

                            tok = stk.nextToken();

                            if (!Character.isDigit(tok.charAt(0))) {
                                pushedBack = true;
                                break;
                            }
                        } catch (NumberFormatException e) {
                            throw new IllegalArgumentException(MessageDecoder.decode(EMPTY_TEXT)+tok+TextReverser.reverseString(EMPTY_TEXT));
                        }
                    }




                    // Mode 0 passes the pairs to l_3. Otherwise they go to F for each selected
                    // tile, to l for each selected component, or to l with both indices for each
                    // selected tile and component pair, visiting indices from highest to lowest.
                    if (mode == 0) {

                        l_3(specVec);
                    }
                    else if (mode == 2) {

                        for (int ti=tileSpec.length - 1; ti>=0; ti--) {

                            if (tileSpec[ti]) {

                                F(ti,specVec);
                            }
                        }
                    }
                    else if (mode == 1) {

                        for (int ci=compSpec.length - 1; ci>=0; ci--) {

                            if (compSpec[ci]) {

                                l(ci,specVec);
                            }
                        }
                    }
                    else {

                        for (int ti=tileSpec.length - 1; ti>=0; ti--) {
                            for (int ci=compSpec.length - 1; ci>=0; ci--) {
                                if (tileSpec[ti] && compSpec[ci]) {
                                    l(ti,ci,specVec);
                                }
                            }

                        }
                    }


                    mode = 0;
                    tileSpec = null;
                    compSpec = null;


                    // A pushed-back token starts the next specification
                    if (!pushedBack) {
                        // Without a pushed-back token, the value loop stopped because the tokens
                        // ran out, so parsing is finished.
                        spEnd = true;
                    }
                    continue;
            }
        }


    }



    /**
     * Unlike the parsing constructor, this one does not store the default pair.
     */
    public TileSpecParser(int tilesX,int tilesY, byte type, jj2000.j2k.NuL dataSource) {
        super(tilesX,tilesY,type);
        source = dataSource;
    }


    /**
     * Chooses the scope by which arguments are not -1: both set uses tile-component, only t uses
     * tile, only c uses component, and neither uses the default; nt comes from source under the
     * same scope. Returns the y entry at nt - baseline when it exists, else the last entry. For y
     * values [64, 32] and nt 5, baseline 5 gives 64 and baseline 3 gives 32.
     */
    public int getLimitY(int t, int c, int baseline) {
        int nt;
        Vector[] vec = null;


        boolean ctSpec = (t != -1);
        boolean cSpec = (c != -1);




        if (ctSpec && cSpec) {
            nt = ((Integer)source.l_6(t,c)).intValue();
            vec = (Vector[])l_6(t,c);
        }

        else if (ctSpec && !cSpec) {
            nt = ((Integer)source.l(t)).intValue();
            vec = (Vector[])l(t);
        }

        else if (!ctSpec && cSpec) {
            nt = ((Integer)source.F(c)).intValue();
            vec = (Vector[])F(c);
        }

        else {
            nt = ((Integer)source.l_4()).intValue();
            vec = (Vector[])l_4();
        }



        if (vec[1].size() > (nt - baseline)) {
            return ((Integer) vec[1].elementAt((nt-baseline))).intValue();
        }
        else {
            return ((Integer) vec[1].elementAt(vec[1].size() - 1)).intValue();
        }
    }





    /**
     * Same lookup as getLimitY, but on the x values in vec[0].
     */
    public int getLimitX(int t, int c, int baseline) {
        int nt;
        Vector[] vec = null;


        boolean ctSpec = (t != -1);
        boolean cSpec = (c != -1);




        if (ctSpec && cSpec) {

            nt = ((Integer)source.l_6(t,c)).intValue();
            vec = (Vector[])l_6(t,c);
        }

        else if (ctSpec && !cSpec) {

            nt = ((Integer)source.l(t)).intValue();
            vec = (Vector[])l(t);
        }

        else if (!ctSpec && cSpec) {

            nt = ((Integer)source.F(c)).intValue();
            vec = (Vector[])F(c);
        }

        else {

            nt = ((Integer)source.l_4()).intValue();
            vec = (Vector[])l_4();
        }




        if (vec[0].size() > (nt - baseline)) {
            return (( Integer) vec[0].elementAt((nt-baseline))).intValue();
        }
        else {
            return ((Integer) vec[0].elementAt(vec[0].size() - 1)).intValue();
        }
    }
}
