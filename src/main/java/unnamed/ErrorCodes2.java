/*
 * Integer code constants grouped in an interface; each name repeats its value, and the declaration
 * order is not numeric.
 */
package unnamed;

public interface ErrorCodes2 {

  int CODE_104 = 104,
      CODE_107 = 107,
      CODE_5 = 5,
      CODE_201 = 201,
      CODE_0 = 0,
      CODE_9 = 9,
      CODE_102 = 102,
      CODE_4 = 4,
      CODE_101 = 101,
      CODE_103 = 103,
      CODE_203 = 203,
      CODE_202 = 202,
      CODE_204 = 204;

}
