/*
 * Compares two Comparable values by calling the first one's compareTo with the second.
 */
package unnamed;

import java.util.Comparator;

public class NaturalOrderComparator implements Comparator<Comparable> {

    @Override
    public int compare(Comparable arg1, Comparable arg2) {
        return arg1.compareTo(arg2);
    }

}
