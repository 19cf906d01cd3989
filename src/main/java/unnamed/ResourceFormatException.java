/*
 * Signals a badly formatted resource by passing a localized message name and its format arguments
 * unchanged to LocalizedArgumentException.
 */
package unnamed;

public class ResourceFormatException extends LocalizedArgumentException
{
    private static final long SERIAL_ID = 5647178478658937642L;
    
    public ResourceFormatException (LocalizedName message, Object ... args)
    {
        super (message, args);
    }
}
