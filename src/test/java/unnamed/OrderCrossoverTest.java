package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class OrderCrossoverTest {

    static class Tour extends Chromosome<Integer> {
        Tour(List<Integer> items) {
            super(items);
        }

        public void validateBits(List<Integer> items) {
        }

        public Chromosome<Integer> withItems(List<Integer> items) {
            return new Tour(items);
        }

        public double computeCost() {
            return 0;
        }
    }

    static class Bits extends BitStringSequence {
        Bits(List<Integer> bits) {
            super(bits);
        }

        public Chromosome<Integer> withItems(List<Integer> items) {
            return new Bits(items);
        }

        public double computeCost() {
            return 0;
        }
    }

    @Test
    void childrenArePermutationsOfTheParents() {
        Tour a = new Tour(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7));
        Tour b = new Tour(Arrays.asList(7, 5, 3, 1, 0, 2, 4, 6));
        for (int n = 0; n < 20; n++) {
            Pair3 children = new OrderCrossover<Integer>().merge(a, b);
            for (CostNode child : new CostNode[] { children.getLeft(), children.getRight() }) {
                List<Integer> items = new ArrayList<>(((Tour) child).getItems());
                items.sort(null);
                assertEquals(a.getItems(), items);
            }
        }
    }

    @Test
    void bitFlipChangesExactlyOneBitAndBadDigitsAreRejected() {
        Bits bits = new Bits(Arrays.asList(0, 1, 1, 0, 1));
        List<Integer> flipped = ((Bits) new BitFlipMutation().apply(bits)).getItems();
        int changed = 0;
        for (int i = 0; i < flipped.size(); i++) {
            changed += flipped.get(i).equals(bits.getItems().get(i)) ? 0 : 1;
        }
        assertEquals(1, changed);
        assertThrows(InvalidRepresentationException.class, () -> new Bits(Arrays.asList(0, 2)));
    }
}
