/*
 * Holds nine int constants and one long constant, all of them implicitly public, static and final.
 */
package unnamed;

public interface Limits {
   int VALUE_0 = 0;
   int VALUE_68 = 68;
   int VALUE_109 = 109;
   int VALUE_48 = 48;
   int VALUE_72 = 72;
   int VALUE_64 = 64;
   int VALUE_76 = 76;
   int VALUE_60 = 60;
   long VALUE_LONG = -2226271756974174256L;
   int VALUE_44 = 44;
}
