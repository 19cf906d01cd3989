/*
 * An Outcome3 that holds null and matches nothing: check always returns false, and map ignores the
 * mapper and returns empty().
 */
package unnamed;

public final class EmptyResult2<T> extends Outcome3<T> {

    @Override
    public boolean check(Matcher5<T> p, String m) {
        return false;
    }

    private EmptyResult2() {
        super(null);
    }

    /**
     * The Marker6 argument is ignored; this constructor only reaches the private one.
     */
    public EmptyResult2(Marker6 m) {
        this();
    }

    @Override
    public <U> Outcome3<U> map(Mapper<? super T, U> m) {
        return empty();
    }
}
