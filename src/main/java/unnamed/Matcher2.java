/*
 * Predicate over three ints; DEFAULT holds one shared AcceptAllFilter instance.
 */
package unnamed;

public interface Matcher2 {

    Matcher2 DEFAULT = new AcceptAllFilter();

    boolean matches(int arg1, int arg2, int arg3);

}
