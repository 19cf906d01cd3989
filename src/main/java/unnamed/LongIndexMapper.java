/*
 * Converts a long index to an int index; the contract leaves range handling to implementations.
 */
package unnamed;

public interface LongIndexMapper
{
    int toIntIndex(long index);
}
