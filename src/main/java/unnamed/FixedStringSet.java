/*
 * HashSet of strings filled once in its constructor from the results of CharDecoder.decode and
 * SymbolDecoder.decode.
 */
package unnamed;

import java.util.HashSet;

public final class FixedStringSet extends HashSet<String> {

    public FixedStringSet() {
        super();
        // The 33 additions alternate between the two decoders, 17 and 16 calls; a HashSet keeps
        // one copy of equal strings, so the final size is at most 33 and smaller whenever decoded
        // values repeat. As a plain HashSet, the set can still be changed after construction.
        this.add(CharDecoder.decode(""));
        this.add(SymbolDecoder.decode(""));
        this.add(CharDecoder.decode(""));
        this.add(SymbolDecoder.decode(""));
        this.add(CharDecoder.decode(""));
        this.add(SymbolDecoder.decode(""));
        this.add(CharDecoder.decode(""));
        this.add(SymbolDecoder.decode(""));
        this.add(CharDecoder.decode(""));
        this.add(SymbolDecoder.decode(""));
        this.add(CharDecoder.decode(""));
        this.add(SymbolDecoder.decode(""));
        this.add(CharDecoder.decode(""));
        this.add(SymbolDecoder.decode(""));
        this.add(CharDecoder.decode(""));
        this.add(SymbolDecoder.decode(""));
        this.add(CharDecoder.decode(""));
        this.add(SymbolDecoder.decode(""));
        this.add(CharDecoder.decode(""));
        this.add(SymbolDecoder.decode(""));
        this.add(CharDecoder.decode(""));
        this.add(SymbolDecoder.decode(""));
        this.add(CharDecoder.decode(""));
        this.add(SymbolDecoder.decode(""));
        this.add(CharDecoder.decode(""));
        this.add(SymbolDecoder.decode(""));
        this.add(CharDecoder.decode(""));
        this.add(SymbolDecoder.decode(""));
        this.add(CharDecoder.decode(""));
        this.add(SymbolDecoder.decode(""));
        this.add(CharDecoder.decode(""));
        this.add(SymbolDecoder.decode(""));
        this.add(CharDecoder.decode(""));
    }
}
