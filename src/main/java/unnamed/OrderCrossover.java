package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Order 1 crossover operator for {@link Chromosome}s.
 */
public class OrderCrossover<T> implements Combiner {

    /** {@inheritDoc} */
    public Pair3 merge(final CostNode first,
                                     final CostNode second)
            throws DimensionMismatchException, LocalizedArgumentException {
        if (first instanceof Chromosome && second instanceof Chromosome) {
            return merge((Chromosome<T>) first,
                            (Chromosome<T>) second);
        } else {
            throw new LocalizedArgumentException(ErrorMessages.NOT_CHROMOSOMES);
        }
    }

    /**
     * Performs an order 1 crossover on two {@link Chromosome}s.
     *
     * @param first First parent (chromosome a).
     * @param second Second parent (chromosome b).
     * @return a pair of {@link Chromosome}s (child chromosomes).
     * @throws DimensionMismatchException if the size of the chromosomes is
     * different.
     */
    public Pair3 merge(final Chromosome<T> first,
                                 final Chromosome<T> second)
            throws DimensionMismatchException {
        final int length = first.getLength();
        if (length != second.getLength()) {
            throw new DimensionMismatchException(second.getLength(),
                    length);
        }

        // Parent chromosome vectors
        final List<T> parent1Rep = first.getItems();
        final List<T> parent2Rep = second.getItems();

        // Initialize children chromosome vectors
        final List<T> child1 = new ArrayList<T>(length);
        final List<T> child2 = new ArrayList<T>(length);

        // Helper data structures: containment sets
        final Set<T> child1Set = new HashSet<T>(length);
        final Set<T> child2Set  = new HashSet<T>(length);

        // Choose a subset of the chromosome.
        final RandomGenerator random = SharedRandom.getGenerator();
        final int a = random.nextInt(length);
        int b;
        do {
            b = random.nextInt(length);
        } while (a == b);
        final int lb = MathUtil.min(a, b);
        final int ub = MathUtil.max(a, b);

        // Copy middle part of original chromosomes unmodified to the children
        // along with populating the containment sets.
        for (int i = lb; i <= ub; i++) {
            child1.add(parent1Rep.get(i));
            child1Set.add(parent1Rep.get(i));
            child2.add(parent2Rep.get(i));
            child2Set.add(parent2Rep.get(i));
        }

        // Iterate from the end of the chromosome subset to the start and continue
        // populating the children.
        T item1;
        T item2;
        for (int i = 1; i <= length; i++) {
            final int idx = (ub + i) % length;

            item1 = parent1Rep.get(idx);
            item2 = parent2Rep.get(idx);

            if (!child1Set.contains(item2)) {
                child1.add(item2);
                child1Set.add(item2);
            }
            if (!child2Set.contains(item1)) {
                child2.add(item1);
                child2Set.add(item1);
            }
        }

        // Rotate children chromosomes to match parent order.
        Collections.rotate(child1, lb);
        Collections.rotate(child2, lb);

        return new Pair3(first.withItems(child1),
                                               second.withItems(child2));
    }
}
