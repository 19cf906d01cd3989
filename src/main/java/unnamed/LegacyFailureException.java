/*
 * Deprecated exception that always carries the fixed LEGACY_FAILURE message with no arguments.
 */
package unnamed;

@Deprecated
public class LegacyFailureException extends OutOfBoundsException {
   private static final long serialVersionUID = 940539497277290619L;

   public LegacyFailureException() {
      super(ErrorMessages.LEGACY_FAILURE);
   }
}
