/*
 * Shared int constants: a size of 4, the indices 0 to 3 and a zero index.
 */
package unnamed;

public interface IndexConstants
{
    int SIZE = 4;
    
    int ZERO = 0;
    int ONE = 1;
    int TWO = 2;
    int THREE = 3;

    int ZERO_INDEX = 0;
}
