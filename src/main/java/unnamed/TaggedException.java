/*
 * Passes a message and a log string to Pair and adds no behavior of its own.
 */
package unnamed;

public class TaggedException extends Pair
{
    public TaggedException(String message, String log)
    {
        super(message, log);
    }
}
