/*
 * A serializable naming contract offering a default name and a name chosen for a given Locale.
 */
package unnamed;

import java.io.Serializable;
import java.util.Locale;

public interface LocalizedName extends Serializable {
    String getName();
    String getName(Locale language);
}
