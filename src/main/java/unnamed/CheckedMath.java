/*
 * Provides static integer arithmetic that throws CheckedException instead of wrapping on overflow.
 * The int and long add, subtract and multiply methods detect wrap-around, and the checked power
 * methods square and multiply on top of those multiplies. The gcd routines for int and long reject
 * results that do not fit, and the lcm routines divide by those gcds before multiplying. The int
 * gcd reduces its operands to int magnitudes and hands them to a private binary gcd. BigInteger
 * power variants need no overflow check, and several deprecated methods forward to Combinatorics.
 */
package unnamed;

import java.math.BigInteger;

/**
 * Utility class for performing checked arithmetic operations.
 */
public final class CheckedMath {
	
	/**
	 * Every member is static, so the private constructor keeps the class from being instantiated.
	 */
	private CheckedMath() {}
	
	/**
	 * Binary gcd of two non-negative ints, as passed in by divideIntExact; a zero operand returns
	 * the other unchanged.
	 */
	private static int gcdInt(int a, int b) {
		if (a == 0) {
			return b;
		}
		if (b == 0) {
			return a;
		}
		// binary GCD: strip the factors of two first
		int aZeros = Integer.numberOfTrailingZeros(a);
		a >>= aZeros;
		int bZeros = Integer.numberOfTrailingZeros(b);
		b >>= bZeros;
		int shift = MathUtil.min(aZeros, bZeros);

		// Both values are odd here and stay odd: their difference is even, stripping its trailing
		// zeros leaves an odd value, and b takes the smaller odd one. Example gcd(12, 18): after
		// stripping, a=3 and b=9; one pass gives a=6>>1=3 and b=3, so the loop ends on the odd
		// part 3.
		while (a != b) { // shared odd gcd
			int delta = a - b;

			int min = Math.min(a, b);
			a = Math.abs(delta);
			b = min;

			a >>= Integer.numberOfTrailingZeros(a);
		}

		// Reapplies the shared power of two recorded in shift.
		return a << shift;
	}
	
	/**
	 * Each sign case compares one operand with a bound found by division, which cannot itself
	 * overflow, before multiplying.
	 */
	public static long multiplyChecked(long a, long b) throws CheckedException {
		long result;
		// After the swap a <= b, so below either a<0 with b of any sign, or a>0 with b>0 too.
		if (a > b) {
			// use symmetry to reduce boilerplate
			result = multiplyChecked(b, a);
		} else if (a < 0) {
			if (b < 0) {
				// ab > 0
				if (a < Long.MAX_VALUE / b) {
					// With both negative, MAX_VALUE / b is negative, and a below it means the
					// product exceeds MAX_VALUE; a=b=-2^32 lands here.
					throw new CheckedException();
				}
				result = a * b;
			} else if (b > 0) {
				// a < 0, b > 0
				if (Long.MIN_VALUE / b > a) {
					throw new CheckedException();
				}
				result = a * b;
			} else {
				// a < 0, b == 0
				result = 0;
			}
		} else if (a > 0) {
			// a > 0, b > 0
			if (a > Long.MAX_VALUE / b) {
				throw new CheckedException();
			}
			result = a * b;
		} else {
			// a == 0
			result = 0;
		}
		return result;
	}
	
	/**
	 * Square-and-multiply over the bits of k; base is squared only while bits remain, so an
	 * unneeded final square cannot raise a false overflow. Example 3^5 (binary 101): accum 3, base
	 * 9; bit clear, base 81; accum 243, return.
	 */
	public static int powChecked(int b, int k) throws NegativeArgumentException, CheckedException {
		if (k < 0) {
			throw new NegativeArgumentException(ErrorMessages.EXPONENT, k);
		}
		try {
			int exponent = k;
			int accum = 1;
			int base = b;
			while (true) {
				if ((exponent & 1) != 0) {
					accum = multiplyInt(accum, base);
				}
				exponent >>= 1;
				if (exponent == 0) {
					return accum;
				}
				base = multiplyInt(base, base);
			}
		} catch (CheckedException e) {
			// Adds overflow details naming the caller's base and exponent, then rethrows the same
			// exception.
			e.getContext().addMessage(ErrorMessages.OVERFLOW);
			e.getContext().addMessage(ErrorMessages.BASE, b);
			e.getContext().addMessage(ErrorMessages.EXPONENT, k);
			throw e;
		}
	}
	
	public static boolean isPowerOfTwo(long x) {
		// x & (x-1) clears the lowest set bit, leaving zero only for single-bit values: 8&7=0,
		// 6&5=4. The x > 0 test excludes 0 and Long.MIN_VALUE.
		return x > 0 & (x & (x - 1)) == 0;
	}
	
	/**
	 * Same loop as powChecked, in long arithmetic through multiplyChecked.
	 */
	public static long powLong(long b, int k) throws NegativeArgumentException, CheckedException {
		if (k < 0) {
			throw new NegativeArgumentException(ErrorMessages.EXPONENT, k);
		}
		try {
			int exponent = k;
			long accum = 1;
			long base = b;
			while (true) {
				if ((exponent & 1) != 0) {
					accum = multiplyChecked(accum, base);
				}
				exponent >>= 1;
				if (exponent == 0) {
					return accum;
				}
				base = multiplyChecked(base, base);
			}
		} catch (CheckedException e) {
			e.getContext().addMessage(ErrorMessages.OVERFLOW);
			e.getContext().addMessage(ErrorMessages.BASE, b);
			e.getContext().addMessage(ErrorMessages.EXPONENT, k);
			throw e;
		}
	}
	
	// least common multiple of two ints
	public static int divideInt(int a, int b) throws CheckedException {
		if (a == 0 || b == 0) {
			return 0;
		}
		// Dividing a by the gcd before multiplying keeps the intermediate small: for 4 and 6 it is
		// 4/2*6 = 12.
		int result = MathUtil.abs(multiplyInt(a / divideIntExact(a, b), b));
		// Integer.MIN_VALUE has no positive int counterpart, so this result is reported as an lcm
		// overflow.
		if (result == Integer.MIN_VALUE) {
			throw new CheckedException(ErrorMessages.LCM_OVERFLOW_32_BITS, a, b);
		}
		return result;
	}
	
	public static int multiplyInt(int a, int b) throws CheckedException {
		// The product of two ints always fits in a long; narrowing back and comparing detects any
		// loss.
		long result = ((long) a) * b;

		int intResult = (int) result;
		if (intResult != result) {
			throw new CheckedException();
		}

		return intResult;
	}
	
	public static long subtractLong(long a, long b) throws CheckedException {
		if (b == Long.MIN_VALUE) {
			// -b overflows, so we can't just add -b.
			// a - b fits only when a is negative.
			if (a >= 0) {
				throw new CheckedException(ErrorMessages.OVERFLOW_IN_ADDITION, a, -b);
			}
			return a - b;
		} else {
			return addLongWithCode(a, -b, ErrorMessages.OVERFLOW_IN_ADDITION);
		}
	}
	
	/**
	 * fmt becomes the exception's message, together with both operands.
	 */
	private static long addLongWithCode(long a, long b, LocalizedName fmt)
			throws CheckedException {
		long result = a + b;

		// overflow only when both operands share a sign the result lacks
		if (((a ^ b) < 0 | (a ^ result) >= 0) == false) {
			// Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE; the operands share a sign the
			// result lacks, so this throws.
			throw new CheckedException(fmt, a, b);
		}

		return result;
	}
	
	/**
	 * Forwards to Combinatorics, as do the other deprecated methods here except powIntLong and
	 * powLongLong, which compute locally.
	 */
	@Deprecated
	public static long binomial(int n, int k) throws NegativeArgumentException,
	BoundedRange, CheckedException {
		return Combinatorics.binomial(n, k);
	}
	
	public static long addChecked(long a, long b) throws CheckedException {
		return addLongWithCode(a, b, ErrorMessages.OVERFLOW_IN_ADDITION);
	}
	
	/**
	 * Binary gcd run on non-positive values, since every positive long can be negated but
	 * Long.MIN_VALUE cannot.
	 */
	public static long gcdLong(long a, long b) throws CheckedException {
		final long originalA = a;
		final long originalB = b;
		if (a == 0 || b == 0) {
			if (a == Long.MIN_VALUE || b == Long.MIN_VALUE) {
				throw new CheckedException(ErrorMessages.GCD_OVERFLOW_64_BITS, a, b);
			}
			// With one operand zero the gcd is the other's magnitude; Long.MIN_VALUE was rejected
			// just above because its magnitude exceeds Long.MAX_VALUE.
			return MathUtil.abs(a) + MathUtil.abs(b);
		}

		// work on negative values so that Long.MIN_VALUE is representable
		if (a > 0) {
			a = -a;
		}

		if (b > 0) {
			b = -b;
		}

		int twos = 0;

		// Counts shared factors of two; reaching 63 requires both operands to be Long.MIN_VALUE,
		// whose gcd 2^63 cannot be returned.
		while ((a & 1L) == 0L && (b & 1L) == 0L && twos < 63) {
			a /= 2L;
			b /= 2L;
			twos++;
		}

		/*
		 * Both a,b are even!
		 */
		if (twos == 63) {
			throw new CheckedException(ErrorMessages.GCD_OVERFLOW_64_BITS, originalA, originalB);
		}

		// Example gcd(12, 18): after one shared two, a=-6 and b=-9, so t=3; t>0 sets a=-3 and
		// t=(-9+3)/2=-3; t<0 sets b=-3 and t=0, returning 3*2=6.
		long t = ((a & 1L) == 1L) ? b : -(a / 2L);
		while (true) {
			if ((t & 1L) == 0L) { // t is even:
				t /= 2L;
				continue;
			}

			// replace the operand of the same sign with t
			if (t > 0L) {
				a = -t;
			} else {
				b = t;
			}

			t = (b - a) / 2L;

			if (t == 0L) {
				// -a is the odd gcd as a positive value; multiplying by 2^twos restores the shared
				// twos.
				return -a * (1L << twos);
			}
		}
	}
	
	// least common multiple of two longs
	public static long divideLong(long a, long b) throws CheckedException {
		if (a == 0 || b == 0) {
			return 0;
		}
		// Same steps as divideInt in long: a/gcd*b is checked by multiplyChecked, and a result of
		// Long.MIN_VALUE is reported as overflow.
		long result = MathUtil.abs(multiplyChecked(a / gcdLong(a, b), b));
		if (result == Long.MIN_VALUE) {
			throw new CheckedException(ErrorMessages.LCM_OVERFLOW_64_BITS, a, b);
		}
		return result;
	}
	
	@Deprecated
	public static double logFactorial(int n) throws NegativeArgumentException {
		return Combinatorics.logFactorial(n);
	}
	
	/**
	 * Returns {@code n}!, the product of the first {@code n} positive integers.
	 */
	@Deprecated
	public static long factorial(int n) throws NegativeArgumentException,
	CheckedException {
		return Combinatorics.factorial(n);
	}
	
	@Deprecated
	public static int powIntLong(int b, long k) throws NegativeArgumentException {
		if (k < 0) {
			throw new NegativeArgumentException(ErrorMessages.EXPONENT, k);
		}
		int accum = 1;
		// Each pass multiplies accum by b when the low bit of k is set, squares b and halves k.
		while (k != 0L) {
			accum *= ((k & 1L) != 0L) ? b : 1;
			b *= b;
			k >>= 1;
		}
		return accum;
	}
	
	@Deprecated
	public static double logBinomial(int n, int k) throws NegativeArgumentException,
	BoundedRange, CheckedException {
		return Combinatorics.logBinomial(n, k);
	}
	
	public static int subtractInt(int a, int b) throws CheckedException {
		long result = ((long) a) - b;

		int intResult = (int) result;
		if (intResult != result) {
			throw new CheckedException(ErrorMessages.OVERFLOW_IN_SUBTRACTION, a, b);
		}

		return intResult;
	}
	
	public static BigInteger powBig(BigInteger b, BigInteger k)
			throws NegativeArgumentException {
		if (k.compareTo(BigInteger.ZERO) < 0) {
			throw new NegativeArgumentException(ErrorMessages.EXPONENT, k);
		}
		BigInteger accum = BigInteger.ONE;
		// Same square-and-multiply loop; testBit(0) reads the low bit and shiftRight halves k, and
		// BigInteger grows as needed.
		while (!BigInteger.ZERO.equals(k)) {
			accum = k.testBit(0) ? accum.multiply(b) : accum;
			b = b.multiply(b);
			k = k.shiftRight(1);
		}
		return accum;
	}
	
	public static BigInteger powBigInt(BigInteger b, int k)
			throws NegativeArgumentException {
		if (k < 0) {
			throw new NegativeArgumentException(ErrorMessages.EXPONENT, k);
		}
		// BigInteger.pow takes an int exponent, so only the sign check is added.
		return b.pow(k);
	}
	
	// XORs the characters from the end with two alternating keys
	public static String decode(Object encoded) {
		Object source = encoded;
		int unusedKey = (2 ^ 5) << 4 ^ 4 << 1;
		String text;
		// The argument is cast to String, so any other type throws ClassCastException.
		int length = (text = (String) source).length();
		char[] chars = new char[length];
		int secondKey = 5 << 4 ^ 5 << 1;
		int index;
		int cursor = index = length - 1;
		int firstKey = (2 ^ 5) << 3;
		// Walks from the last character toward the first, two per pass: the character at index
		// takes firstKey and the one before it secondKey; the break ends an odd-length string
		// after its lone first character.
		for (; cursor >= 0; cursor = index) {
			int position = index;
			char current = text.charAt(position);
			index--;
			chars[position] = (char) (current ^ firstKey);
			if (index < 0) {
				break;
			}
			int next = index;
			index--;
			chars[next] = (char) (text.charAt(next) ^ secondKey);
		}
		return new String(chars);
	}
	
	@Deprecated
	public static long stirling2(int n, int k) throws NegativeArgumentException, BoundedRange,
	CheckedException {
		return Combinatorics.stirling2(n, k);
	}
	
	@Deprecated
	public static double factorialDouble(int n) throws NegativeArgumentException {
		return Combinatorics.factorialDouble(n);
	}
	
	@Deprecated
	public static long powLongLong(long b, long k) throws NegativeArgumentException {
		// Same loop as powIntLong, on long values.
		if (k < 0) {
			throw new NegativeArgumentException(ErrorMessages.EXPONENT, k);
		}
		long accum = 1;
		while (k != 0L) {
			accum *= ((k & 1L) != 0L) ? b : 1;
			b *= b;
			k >>= 1;
		}
		return accum;
	}
	
	public static BigInteger powBigLong(BigInteger b, long k)
			throws NegativeArgumentException {
		if (k < 0) {
			throw new NegativeArgumentException(ErrorMessages.EXPONENT, k);
		}
		BigInteger accum = BigInteger.ONE;
		while (k != 0) {
			accum = ((k & 1L) != 0L) ? accum.multiply(b) : accum;
			b = b.multiply(b);
			k >>= 1;
		}
		return accum;
	}
	
	// greatest common divisor of two ints
	public static int divideIntExact(int a, int b) throws CheckedException {
		// long copies hold the magnitudes because the magnitude of Integer.MIN_VALUE fits only in
		// long; u and v hold int magnitudes unless a value is MIN_VALUE.
		int u = a;
		int v = b;
		if (u == 0 || v == 0) {
			if (u == Integer.MIN_VALUE || v == Integer.MIN_VALUE) {
				throw new CheckedException(ErrorMessages.GCD_OVERFLOW_32_BITS, a, b);
			}

			// One operand is zero, so u + v is the other; MIN_VALUE was rejected above because its
			// magnitude does not fit.
			return MathUtil.abs(u + v);
		}

		long absa = u;
		long absb = v;

		boolean minValueFlag = false;

		if (u < 0) {
			if (Integer.MIN_VALUE == u) {
				minValueFlag = true;
			} else {
				u = -u;
			}
			absa = -absa;
		}

		if (v < 0) {
			if (Integer.MIN_VALUE == v) {
				minValueFlag = true;
			} else {
				v = -v;
			}
			absb = -absb;
		}

		if (minValueFlag) {
			// Equal magnitudes here mean both are Integer.MIN_VALUE, and the gcd 2^31 exceeds
			// Integer.MAX_VALUE.
			if (absa == absb) {
				throw new CheckedException(ErrorMessages.GCD_OVERFLOW_32_BITS, a, b);
			}

			// one Euclid step in long arithmetic brings both values into int range
			long temp = absb;
			absb = absa;
			absa = temp % absa;

			if (absa == 0) {
				if (absb > Integer.MAX_VALUE) {
					throw new CheckedException(ErrorMessages.GCD_OVERFLOW_32_BITS, a, b);
				}

				return (int) absb;
			}

			temp = absb;
			// Example gcd(Integer.MIN_VALUE, 6): the step gives absa=6 and absb=2^31, then v=6 and
			// u=2^31 % 6 = 2, and gcdInt(2, 6) returns 2.
			v = (int) absa;
			u = (int) (temp % absa);
		}

		return gcdInt(u, v);
	}
	
	@Deprecated
	public static double binomialDouble(int n, int k) throws NegativeArgumentException,
	BoundedRange, CheckedException {
		return Combinatorics.binomialDouble(n, k);
	}
	
	public static int addInt(int a, int b) throws CheckedException {
		// Same widen-and-narrow check as multiplyInt, naming both operands in the message.
		long result = ((long) a) + b;

		int intResult = (int) result;
		if (intResult != result) {
			throw new CheckedException(ErrorMessages.OVERFLOW_IN_ADDITION, a, b);
		}

		return intResult;
	}

 /**
  * Returns the argument unchanged, as l does.
  */
 public static String decodeText(String text) {
  return text;
 }

 public static String l(String text) {
  return text;
 }
}
