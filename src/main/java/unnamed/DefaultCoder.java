/*
 * Declares no members of its own, so it behaves exactly as ImageTagKeys.
 */
package unnamed;

public class DefaultCoder extends ImageTagKeys
{
}
