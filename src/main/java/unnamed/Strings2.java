/*
 * Encodes a tuple of doubles as interleaved fixed-point bits so that tuples can be ordered by
 * comparing long words. The constructor classifies each component, finds the highest and lowest
 * significant bit positions and calls computeBits, which asks getBit for one bit per component per
 * position. compareTo settles length, NaN and infinity cases first, then re-encodes the operand
 * whose top position is lower, so both encodings start at the same position before their words are
 * compared. Comparing can therefore change an operand's encoding.
 */
package unnamed;

import java.util.Arrays;

@Deprecated
public class Strings2 implements Comparable<Strings2> {
    /**
     * IEEE 754 double layout: the sign bit, the implicit leading one of normal values, the 11-bit
     * exponent field and the 52-bit fraction field.
     */
    private static final long SIGN_MASK = 0x8000000000000000L;
    private static final long IMPLICIT_ONE = 0x0010000000000000L;
    private static final long EXPONENT_MASK = 0x7ff0000000000000L;
    private static final long MANTISSA_MASK = 0x000fffffffffffffL;
    private double[] values;
    /**
     * 63 bits per word, one per component at each position from highestBit downward.
     */
    private long[] bits;
    /**
     * A multiple of 32 that holds the sign-offset bit; lowestBit is the lowest set mantissa
     * position over all finite nonzero components, or Integer.MAX_VALUE when there is none.
     */
    private int highestBit;
    private int lowestBit;
    private boolean hasPosInfinity;
    private boolean hasNegInfinity;
    private boolean hasNaN;

   // One bit of a component in a sign-offset fixed-point encoding, so that bit order follows numeric order.
   private int getBit(int index, int bitPosition) {
      long valueBits = Double.doubleToLongBits(this.values[index]);
      int exponent = exponentOf(valueBits);
      if (bitPosition >= exponent && bitPosition <= this.highestBit) {
         // With highestBit 32, -1.0 yields 0 at 32, then ones at 31 down to 0, while 1.0 yields 1
         // at 32, zeros down to 1 and a 1 at 0, so positive values sort above negative ones.
         if (bitPosition == this.highestBit) {
            return signBit(valueBits) == 0L ? 1 : 0;
         } else if (bitPosition > exponent + 52) {
            return signBit(valueBits) == 0L ? 0 : 1;
         } else {
            long signedMantissa = signBit(valueBits) == 0L ? mantissaWithImplicit(valueBits) : -mantissaWithImplicit(valueBits);
            return (int)(signedMantissa >> bitPosition - exponent & 1L);
         }
      } else {
         return 0;
      }
   }

   public double[] getValues() {
      return (double[])this.values.clone();
   }

   /**
    * Binary search for the highest set bit: each round checks whether the value fits under the
    * current low mask, and if it does not, adds the mask width to the result and shifts the value
    * down; 2^52 gives 52.
    */
   private static int floorLog2(long value) {
      long mask = 4294967295L;
      int shift = 32;

      int result;
      for(result = 0; shift != 0; mask >>= shift) {
         if ((value & mask) != value) {
            result |= shift;
            value >>= shift;
         }

         shift >>= 1;
      }

      return result;
   }

   private void computeBits(int requiredBit) {
      // requiredBit + 31 is rounded toward zero to a multiple of 32, so 16 becomes 32.
      this.highestBit = requiredBit + 31;
      this.highestBit -= this.highestBit % 32;
      // A single zero word, from a tuple with no finite nonzero component, is kept as it is; only
      // highestBit changes.
      if (this.bits != null && this.bits.length == 1 && this.bits[0] == 0L) {
         // an all-zero encoding keeps its single word
      }  else {
         int bitCount = this.highestBit + 1 - this.lowestBit;
         int wordsPerValue = (bitCount + 63 - 1) / 63;
         this.bits = new long[this.values.length * wordsPerValue];
         // Bit 63 of each word stays clear, so words are non-negative and compareTo's signed
         // comparison orders them as bit strings.
         int bitIndex = 63 - 1;
         long word = 0L;
         int position = this.highestBit;

         // Components are interleaved at each position, and a word is stored each time its 63 bits
         // fill.
         for(int wordIndex = 0; wordIndex < this.bits.length; --position) {
            for(int valueIndex = 0; valueIndex < this.values.length; ++valueIndex) {
               if (this.getBit(valueIndex, position) != 0) {
                  word |= 1L << bitIndex;
               }

               if (bitIndex-- == 0) {
                  this.bits[wordIndex++] = word;
                  word = 0L;
                  bitIndex = 63 - 1;
               }
            }
         }
         return;
      }
   }

   /**
    * The same alternating-key XOR walk as DefaultChoiceLabel.decodeString, with different keys.
    */
   public static String decodeString(Object encoded) {
	   String text = (String)encoded;
	   char[] chars = new char[text.length()];
	   int index = chars.length - 1;

      for(int key = 4; index >= 0; ) {
         chars[index] = (char)(text.charAt(index--) ^ key);
         if (index < 0) {
            break;
         }

         chars[index] = (char)(text.charAt(index--) ^ 1 ^ 3 << 2 ^ 4 << 4);
      }

      return new String(chars);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equality means compareTo returns 0, so a tuple holding NaN equals only itself, because
         // compareTo returns 1 for it.
         return other instanceof Strings2 ? this.compareTo((Strings2)other) == 0 : false;
      }
   }

   public int compareTo(Strings2 other) {
      if (this.values.length != other.values.length) {
         return this.values.length - other.values.length;
      } else if (this.hasNaN) {
         return 1;
      } else if (other.hasNaN) {
         return -1;
      } else if (!this.hasNegInfinity && !other.hasPosInfinity) {
         if (!this.hasPosInfinity && !other.hasNegInfinity) {
            if (this.highestBit < other.highestBit) {
               this.computeBits(other.highestBit);
            } else if (this.highestBit > other.highestBit) {
               other.computeBits(this.highestBit);
            }

            int count = MathUtil2.min(this.bits.length, other.bits.length);

            for(int i = 0; i < count; ++i) {
               if (this.bits[i] < other.bits[i]) {
                  return -1;
               }

               if (this.bits[i] > other.bits[i]) {
                  return 1;
               }
            }

            // When all shared words are equal, the shorter encoding sorts first.
            if (this.bits.length < other.bits.length) {
               return -1;
            } else if (this.bits.length > other.bits.length) {
               return 1;
            } else {
               return 0;
            }
         } else {
            return 1;
         }
      } else {
         return -1;
      }
   }

   private static long signBit(long valueBits) {
      return valueBits & Long.MIN_VALUE;
   }

   private static long mantissaWithImplicit(long valueBits) {
      // For 1.0 this gives the fraction with the implicit one, 2^52; a subnormal has no implicit
      // one, so its fraction is doubled to fit exponentOf's fixed scale.
      return (valueBits & 9218868437227405312L) == 0L ? (valueBits & 4503599627370495L) << 1 : 4503599627370496L | valueBits & 4503599627370495L;
   }

   /**
    * Counts trailing zero bits with the same halving search as floorLog2, testing whether the bits
    * under the mask are all zero; 2^52 gives 52, and callers pass only nonzero mantissas.
    */
   private static int trailingZeros(long value) {
      long mask = -4294967296L;
      int shift = 32;

      int result;
      for(result = 0; shift != 0; mask >>= shift) {
         if ((value & mask) == value) {
            result |= shift;
            value >>= shift;
         }

         shift >>= 1;
      }

      return result;
   }

   private static int exponentOf(long valueBits) {
      int biasedExponent = (int)((valueBits & 9218868437227405312L) >> 52);
      // 1075 is the bias 1023 plus the 52 fraction bits, so mantissaWithImplicit(v) times
      // 2^exponentOf(v) equals the value: 1.0 gives 2^52 * 2^-52.
      return biasedExponent - 1075;
   }

   public Strings2(double... components) {
      this.values = (double[])components.clone();
      int maxBit = Integer.MIN_VALUE;
      this.lowestBit = Integer.MAX_VALUE;
      this.hasPosInfinity = false;
      this.hasNegInfinity = false;
      this.hasNaN = false;

      for(int i = 0; i < components.length; ++i) {
         if (Double.isInfinite(components[i])) {
            if (!(components[i] < 0.0)) {
               this.hasPosInfinity = true;
            } else {
               this.hasNegInfinity = true;
            }
         } else if (Double.isNaN(components[i])) {
            this.hasNaN = true;
         } else {
            long valueBits = Double.doubleToLongBits(components[i]);
            long mantissa = mantissaWithImplicit(valueBits);
            if (mantissa != 0L) {
               // For 0.75 the mantissa is 3 * 2^51 and the exponent is -53, so the highest bit is
               // -1 and the lowest is -2, matching 2^-1 + 2^-2.
               int exponent = exponentOf(valueBits);
               maxBit = MathUtil2.max(maxBit, exponent + floorLog2(mantissa));
               this.lowestBit = MathUtil2.min(this.lowestBit, exponent + trailingZeros(mantissa));
            }
         }
      }

      // A tuple holding both infinities is flagged as NaN instead, so compareTo ranks it with NaN
      // tuples.
      if (this.hasPosInfinity && this.hasNegInfinity) {
         this.hasPosInfinity = false;
         this.hasNegInfinity = false;
         this.hasNaN = true;
      }

      // With no bound set (empty, all zeros, or only infinities and NaN), the encoding is one zero
      // word; otherwise 16 spare positions go above maxBit, so 1.0 with maxBit 0 gets highestBit
      // 32.
      if (this.lowestBit > maxBit) {
         this.bits = new long[]{0L};
      } else {
         this.computeBits(maxBit + 16);
      }
   }

   @Override
   public int hashCode() {
      final int multiplier = 37;
      final int trueHash = 97;
      final int falseHash = 71;
      int hash = Arrays.hashCode(this.values);
      hash = hash * multiplier + this.highestBit;
      hash = hash * multiplier + this.lowestBit;
      hash = hash * multiplier + (this.hasPosInfinity ? trueHash : falseHash);
      hash = hash * multiplier + (this.hasNegInfinity ? trueHash : falseHash);
      hash = hash * multiplier + (this.hasNaN ? trueHash : falseHash);
      return hash;
   }

    /**
     * Returns its argument unchanged.
     */
    public static String decode(String text) {
        return text;
    }
}
