/*
 * Keeps a bounded set of stored pattern vectors, each paired with a score, and estimates a value
 * for a query point from labelled input patterns. estimate weights each input by an inverse power
 * of its distance to the query. Each stored pattern then keeps the best-weighted label whose
 * direction it agrees with, and the labels are averaged by weight. Entries and scores stay
 * index-aligned because store appends to both; scores are state shared by estimate, update and
 * weightedAverage and are reset at the start of each estimate. When too many scores end at zero
 * weight, the fixed threshold is returned instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ObservationBank
{
    /**
     * Value weightedAverage returns when the share of zero-weight scores exceeds density.
     */
    private final double threshold;
    /**
     * A score is recorded only if it exceeds this; the constructor rejects negatives.
     */
    private final double minWeight;
    /**
     * Largest allowed share of zero-weight scores, checked to lie in [0, 1].
     */
    private final double density;
    private final int dimension;

    public int getDimension()
    {
        return dimension;
    }

    public ObservationBank copy()
    {
        return new ObservationBank(this);
    }

    /**
     * Stored patterns; index i here matches index i in scores.
     */
    private final List<DoubleArrayHolder> entries;
    private final int capacity;
    private final List<Observation> scores;

    /**
     * Rejects a point once capacity entries exist, or when it is longer than dimension; shorter
     * points are accepted. With copy false the caller's array is kept, so later changes to it
     * change the stored pattern.
     */
    public void store(double[] newPoint, boolean copy)
    {
        final int nPoints = entries.size();
        if (nPoints >= capacity)
        {
            throw new ConvergenceException(capacity);
        }
        if (newPoint.length > dimension)
        {
            throw new DimensionMismatchException(newPoint.length, dimension);
        }
        entries.add(new DoubleArrayHolder(copy ? newPoint.clone() : newPoint));
        // A zero score is added with each entry so the two lists keep the same length.
        scores.add(new Observation(0, 0));
    }

    /**
     * For each stored pattern whose dot product with mask is positive, the score is that product
     * times bandwidth. It replaces the current score only if it beats both minWeight and the
     * current weight. Example: a product of 0.5 and a bandwidth of 4 give 2.0, which replaces a
     * stored weight of 1.5 when minWeight is below 2.
     */
    private void update(double[] mask, double label, double bandwidth)
    {
        for (int i = 0; i < entries.size(); i++)
        {
            final double[] pattern = entries.get(i).getValues();
            final double innerProduct = Labels22.dotProduct(pattern, mask);
            if (innerProduct <= 0)
            {
                continue;
            }

            final double score = innerProduct * bandwidth;
            if (score > minWeight && score > scores.get(i).getWeight())
            {
                scores.set(i, new Observation(score, label));
            }
        }
    }

    private void clearScores()
    {
        for (int i = 0; i < scores.size(); i++)
        {
            scores.set(i, new Observation(0, 0));
        }
    }

    /**
     * Same backward alternating XOR as the other decode helpers, with its own pair of masks.
     */
    public static String decode(final Object object)
    {
        String text = (String) object;
        int len = text.length();
        char[] ans = new char[len];
        int mask1 = (3 ^ 5) << 4 ^ 5 << 1;
        int mask2 = 2 << 3;
        // walks backwards, alternating the two masks
        int i = len - 1;
        while (i >= 0)
        {
            ans[i] = (char) (text.charAt(i) ^ mask2);
            i--;
            if (i < 0)
            {
                break;
            }
            ans[i] = (char) (text.charAt(i) ^ mask1);
            i--;
        }
        return new String(ans);
    }

    /**
     * Fills the bank to capacity from sample, storing each returned array without copying it.
     */
    public ObservationBank(int dimension, int capacity, double density, double minWeight, double threshold, SampleSource sample)
    {
        this (dimension, capacity, density, minWeight, threshold);
        for (int i = 0; i < capacity; i++)
        {
            store(sample.next(), false);
        }
    }

    /**
     * Zero weights count only toward the empty share, which is divided by capacity. Example:
     * capacity 4 with one zero weight gives 0.25. With density 0.3 the weighted mean of the other
     * labels is returned; with density 0.2 the threshold is returned.
     */
    private double weightedAverage()
    {
        // Weighted sum over all stored scores.
        int voidCount = 0;
        double weightSum = 0;
        double weightedValuesSum = 0;
        for (final Observation score : scores)
        {
            final double weight = score.getWeight();
            if (weight == 0)
            {
                ++voidCount;
            } else
            {
                weightedValuesSum += weight * score.getValue();
                weightSum += weight;
            }
        }
        final double emptyRatio = (double) voidCount / (double) capacity;
        if (emptyRatio <= density)
        {
            return weightedValuesSum / weightSum;
        } else
        {
            return threshold;
        }
    }

    /**
     * Scores get fresh Observation objects, but entries is the same list object as orig's, so
     * patterns stored through either bank appear in both.
     */
    public ObservationBank(ObservationBank orig)
    {
        dimension = orig.dimension;
        capacity = orig.capacity;
        density = orig.density;
        minWeight = orig.minWeight;
        threshold = orig.threshold;
        entries = orig.entries;

        scores = new ArrayList<>(capacity);
        for (Observation oldScore : orig.scores)
        {
            scores.add(new Observation(oldScore.getWeight(), oldScore.getValue()));
        }
    }

    public int getCapacity()
    {
        return capacity;
    }

    /**
     * Scores are cleared first so nothing carries over from an earlier call. An input closer than
     * minsep to the query ends the loop and returns its own value at once. Otherwise its weight is
     * distance raised to -bandwidth: with bandwidth 2, a point at distance 2 weighs 0.25 and one
     * at distance 0.5 weighs 4.
     */
    public double estimate(double[] queryPattern, final double[][] inputPatterns, double[] valuesSet, final double bandwidth, final double minsep)
    {
        // Check for errors.
        if (bandwidth < 0.0)
        {
            throw new NegativeArgumentException((Number) bandwidth);
        }

        clearScores();

        for (int i = 0, size = inputPatterns.length; i < size; i++)
        {
            double[] rp = inputPatterns[i];

            final double[] mask = Labels22.subtract(rp, queryPattern);

            final double distance = Labels22.norm(mask);

            if (MathUtil.abs(distance) < minsep)
            {
                return valuesSet[i];
            }

            final double bandwidth1 = MathUtil.pow(distance, -bandwidth);

            update(mask, valuesSet[i], bandwidth1);
        }
        return weightedAverage();
    }

    /**
     * Validates before assigning: dimension and capacity must be positive, density must lie in [0,
     * 1] and minWeight must be non-negative; threshold is not checked. Both lists start empty,
     * sized for capacity items.
     */
    public ObservationBank(int dimension, int capacity, double density, double minWeight, double threshold)
    {
        if (dimension <= 0)
        {
            throw new InvalidDimensionException(dimension);
        }

        if (capacity <= 0)
        {
            throw new InvalidDimensionException(capacity);
        }

        if (density < 0 || density > 1)
        {
            throw new IndexOutOfRangeException(density, 0, 1);
        }

        if (minWeight < 0)
        {
            throw new NegativeArgumentException(minWeight);
        }

        this.dimension = dimension;
        this.capacity = capacity;
        this.density = density;
        this.minWeight = minWeight;
        this.threshold = threshold;

        entries = new ArrayList<>(capacity);

        scores = new ArrayList<>(capacity);
    }
}
