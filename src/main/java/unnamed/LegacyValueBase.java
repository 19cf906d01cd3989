/*
 * Adds only a fixed serialization version number on top of HeaderReader2.
 */
package unnamed;

public class LegacyValueBase extends HeaderReader2 {

    /**
     * Constant <code>serialVersionUID=2559302725666559996L</code>
     */
    private static final long serialVersionUID = 2559302725666559996L;
}
