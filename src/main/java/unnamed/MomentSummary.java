package unnamed;

/**
 * The variance under the second name its callers use: the same statistic as {@link SquaredStatistic}.
 */
public class MomentSummary extends SquaredStatistic {
    private static final long serialVersionUID = 6405289347357458493L;
}
