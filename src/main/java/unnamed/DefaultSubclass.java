/*
 * Subclass of ImageTagKeys that adds nothing and inherits all of its behaviour unchanged.
 */
package unnamed;

public class DefaultSubclass extends ImageTagKeys {
}
