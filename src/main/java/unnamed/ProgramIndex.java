/*
 * Sorts a stream of tagged blocks from a TagReader into groups by tag, then builds a Resolver2
 * from the key, signature, rule and matcher groups. Blocks with tag 229 become the entries array.
 * Blocks with any other unlisted tag are kept in read order and can be replayed through
 * openReader, which starts a new TagReader at index 0. Reading stops at the end tag and throws if
 * the reader runs out of blocks before reaching it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drew.imaging.bmp.MessageDecoder;
import solvazo.SolvaZoApp;

public final class ProgramIndex {
    private final ElementList[] entries;
    private final Resolver2 lookup;
    private final List items;

    public TagReader openReader() {
        return new TagReader(items, 0);
    }

    public Resolver2 getLookup() {
        return lookup;
    }

    public ProgramIndex(TagReader reader) {
        List others = new ArrayList();
        List keys = new ArrayList();
        List signatures = new ArrayList();
        List rules = new ArrayList();
        List matchers = new ArrayList();
        List elements = new ArrayList();

        SerializableBlock previous = null;
        // The loop exits only when the current tag passes EndCheck; running out of blocks first
        // throws.
        while (!EndCheck.isEnd(reader.getTag())) {
            if (!reader.hasNext())
                throw new RuntimeException(SolvaZoApp.decode(""));
            SerializableBlock element = reader.readBox();
            List target;
            switch (element.getTag()) {
                case 566:
                    target = matchers;
                    break;
                case 545:
                    target = rules;
                    break;
                case 229:
                    target = elements;
                    break;
                // Each key adds exactly one MethodSignature2, taken from the header just before
                // it, so keys and signatures keep the same length and index alignment for
                // Resolver2.create.
                case 1212:
                    target = keys;
                    // a key record must directly follow its method header
                    if (!(previous instanceof MethodHeader))
                        throw new RuntimeException(MessageDecoder.decode(""));
                    MethodHeader methodHeader = (MethodHeader) previous;
                    signatures.add(new MethodSignature2(methodHeader.getOwner(), methodHeader.getDescriptor()));
                    break;
                default:
                    target = others;
                    break;
            }
            target.add(element);
            // previous is updated for every block, whatever its group, so only the block
            // immediately before a key counts as its header.
            previous = element;

        }

        // The untyped lists are copied into typed arrays, and toArray throws ArrayStoreException
        // if a routed block is not of that array's type.
        MethodKey[] keysArray = new MethodKey[keys.size()];
        MethodSignature2[] signaturesArray = new MethodSignature2[signatures.size()];
        Rule[] rulesArray = new Rule[rules.size()];
        Matcher3[] matchersArray = new Matcher3[matchers.size()];
        keys.toArray(keysArray);
        signatures.toArray(signaturesArray);
        rules.toArray(rulesArray);
        matchers.toArray(matchersArray);
        this.items = others;
        this.lookup = Resolver2.create(keysArray, signaturesArray, rulesArray, matchersArray);
        this.entries = new ElementList[elements.size()];
        elements.toArray(this.entries);
    }

    public ElementList[] getEntries() {
        return entries;
    }

}
