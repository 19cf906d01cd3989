/*
 * Abstract result that subclasses can check against a matcher or map to a new result. of wraps a
 * value and description in a ReportingValue, and empty returns the single shared EMPTY cast to the
 * requested type.
 */
package unnamed;

abstract public class Outcome3<T>
{
    public Outcome3(OutcomeAccess access)
    {
        this();
    }
    
    public static <T> Outcome3<T> of(T value, Description description)
    {
        return new ReportingValue<T>(value, description, null);
    }
    
    public static <T> Outcome3<T> empty()
    {
        return (Outcome3<T>)EMPTY;
    }
    
    public abstract boolean check(Matcher5<T> matcher, String failureMessage);
    
    /**
     * Passes an empty failure message to the abstract two-argument check.
     */
    public final boolean check(Matcher5<T> matcher)
    {
        return this.check(matcher, "");
    }
    
    public abstract <U>Outcome3<U> map(Mapper<? super T, U> f);
    
   public final <U>Outcome3<U> mapTo(Mapper<? super T, U> f)
   {
       return this.map(f);
   }
    
    private Outcome3()
    {
    }
    
    public static final EmptyResult2<Object> EMPTY =
        new EmptyResult2<Object>(null);
}
