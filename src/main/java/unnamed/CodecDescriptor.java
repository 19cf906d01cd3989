/*
 * Subclass of CodecBase that declares no members and inherits all of its behavior.
 */
package unnamed;

public class CodecDescriptor extends CodecBase {
}
