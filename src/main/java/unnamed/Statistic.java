package unnamed;

/**
 * A statistic of a run of values (its array, start and length), such as a mean or a variance; a Statistics2
 * applies it to the values it holds.
 */
public interface Statistic extends ArrayReducer {
}
