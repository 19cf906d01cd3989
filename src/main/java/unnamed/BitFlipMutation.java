/*
 * Produces a mutated copy of a bit-string sequence by changing one randomly chosen position and
 * returning it through withItems. The items are copied into a new list first, so the input's list
 * is not modified; any other node type is rejected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutation for {@link BitStringSequence}s. Randomly changes one bit at a
 * randomly chosen index.
 */
public class BitFlipMutation implements Transform4 {

    /** {@inheritDoc} */
    public CostNode apply(final CostNode original) throws LocalizedArgumentException {
        if (!(original instanceof BitStringSequence)) {
            throw new LocalizedArgumentException(ErrorMessages.NOT_BIT_STRING_SEQUENCE);
        }
        final BitStringSequence sequence = (BitStringSequence) original;

        final List<Integer> newItems = new ArrayList<Integer>(sequence.getItems());
        final int index = SharedRandom.getGenerator().nextInt(sequence.getLength());
        // A 0 becomes 1 and any other value becomes 0, so the list is treated as holding 0/1
        // values.
        newItems.set(index, sequence.getItems().get(index) == 0 ? 1 : 0);

        return sequence.withItems(newItems);
    }

}
