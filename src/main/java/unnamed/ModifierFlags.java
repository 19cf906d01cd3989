/*
 * Single-bit int flag values; FLAG_8 and FLAG_8_ALT both equal 8.
 */
package unnamed;

public interface ModifierFlags {
    int FLAG_1 = 1;
    int FLAG_2 = 2;
    int FLAG_4 = 4;
    int FLAG_8 = 8;
    int FLAG_8_ALT = 8;
}
