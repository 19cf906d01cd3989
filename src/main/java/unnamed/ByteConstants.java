/*
 * Named byte values for the ASCII codes of space, capital P and the digits one to six.
 */
package unnamed;

public interface ByteConstants {
    byte SPACE = 32;
    byte LETTER_P = 80;
    byte DIGIT_ONE = 49;
    byte DIGIT_FIVE = 53;
    byte DIGIT_FOUR = 52;
    byte DIGIT_THREE = 51;
    byte DIGIT_TWO = 50;
    byte DIGIT_SIX = 54;
}
