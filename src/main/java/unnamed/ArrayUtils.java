/*
 * Provides static helpers that reverse or shuffle arrays in place, search a prefix of an array,
 * scale float values and copy object arrays into collections. Each method works directly on the
 * array passed in. scale returns the same array it modified, while extractScaled returns a new
 * array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;

public class ArrayUtils {
	
	/**
	 * Swaps each element i with its mirror n - i for the first half of the array, so an odd middle
	 * element stays in place and an empty array is left unchanged; every reverse overload here
	 * follows this pattern.
	 */
	public static void reverse (int[] a) {
		final int n = a.length - 1, halfLength = a.length / 2;
		for (int i = 0; i < halfLength; i++) {
			int temp = a[i];
			a[i] = a[n - i];
			a[n - i] = temp;
		}
	}

	/** @return The index of the value, or -1. */
	public static int indexOf (int value, int[] array, int arrayLength) {
		// Only the first arrayLength entries are searched; a value larger than array.length throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < arrayLength; i++)
			if (array[i] == value) return i;
		return -1;
	}

	/** @return The index of the value, or -1. */
	public static int indexOf (float value, float[] array, int arrayLength) {
		// Uses ==, so NaN is never found and -0.0 matches 0.0.
		for (int i = 0; i < arrayLength; i++)
			if (array[i] == value) return i;
		return -1;
	}
	
	/**
	 * Shifts each value right arithmetically only when shift > 0, then masks it and multiplies by
	 * scaling / size; for example, value 0x1234 with shift 8, mask 0xFF, size 256 and scaling 1
	 * gives 0x12 = 18, times 1/256, about 0.0703.
	 */
	public static float[] extractScaled (int[] array, int shift, int mask, int size, float scaling) {
		float scale = scaling / size;
		float[] result = new float[array.length];
		for (int i = 0; i < array.length; i++) {
			int value = array[i];
			if (shift > 0) value >>= shift;
			result[i] = (value & mask) * scale;
		}
		return result;
	}

	public static <T> void reverse (T[] a) {
		final int n = a.length - 1, halfLength = a.length / 2;
		for (int i = 0; i < halfLength; i++) {
			T temp = a[i];
			a[i] = a[n - i];
			a[n - i] = temp;
		}
	}

	public static void reverse (char[] a) {
		final int n = a.length - 1, halfLength = a.length / 2;
		for (int i = 0; i < halfLength; i++) {
			char temp = a[i];
			a[i] = a[n - i];
			a[n - i] = temp;
		}
	}

	public static void reverse (byte[] a) {
		final int n = a.length - 1, halfLength = a.length / 2;
		for (int i = 0; i < halfLength; i++) {
			byte temp = a[i];
			a[i] = a[n - i];
			a[n - i] = temp;
		}
	}

	public static float[] scale (float[] array, float maxValue, float valueRange) {
		// Modifies the array in place; a maxValue of 0 makes the factor infinite, or NaN when
		// valueRange is also 0.
		float scaling = valueRange / maxValue;
		for (int i = 0; i < array.length; i++) {
			array[i] = array[i] * scaling;
		}
		return array;
	}

	public static void reverse (float[] a) {
		final int n = a.length - 1, halfLength = a.length / 2;
		for (int i = 0; i < halfLength; i++) {
			float temp = a[i];
			a[i] = a[n - i];
			a[n - i] = temp;
		}
	}
	
	public static void reverse (short[] a) {
		final int n = a.length - 1, halfLength = a.length / 2;
		for (int i = 0; i < halfLength; i++) {
			short temp = a[i];
			a[i] = a[n - i];
			a[n - i] = temp;
		}
	}
	
	public static <T> void copyInto (T[] src, Collection<T> dest) {
		if (dest == null) dest = new ArrayList<T>();
		for (T element : src) dest.add(element);
	}

	public static <T> ArrayList<T> toArrayList (T[] array) {
		ArrayList<T> result = new ArrayList<T>(array.length);
		for (T element : array) result.add(element);
		return result;
	}
	
	public static <T> void shuffle (T[] array) {
		shuffle(array, new Random());
	}
	
	public static <T> void shuffle (T[] array, Random rnd) {
		int size = array.length;
		for (int i = 0; i < size; i++) {
			// Draws j from i to size - 1 inclusive, so an element may stay where it is; the final
			// pass calls nextInt(1), which always returns 0.
			int j = i + rnd.nextInt(size - i);
			// swap
			T t = array[i];
			array[i] = array[j];
			array[j] = t;
		}
	}
}
