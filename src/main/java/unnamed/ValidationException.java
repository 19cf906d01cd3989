/*
 * Checked exception carrying only a message string, with no cause or extra fields.
 */
package unnamed;

public final class ValidationException extends java.lang.Exception
{
   public ValidationException(final String message) {
      super(message);
   }
   
}
