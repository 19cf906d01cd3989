/*
 * Converts between arrays of ComplexNumber and a two-row double layout, with row 0 holding real
 * parts and row 1 imaginary parts, and scales either kind of array in place. toComplexArray and
 * toRealImagArrays undo each other when the rows have equal length.
 */
package unnamed;

import java.util.Arrays;

public class ComplexArrays {

    private static final int[] EMPTY_INTS = new int[] {};

    /**
     * Overwrites each slot with a new ComplexNumber whose two parts are both multiplied by scalar,
     * and returns the argument array itself, so the caller's array is changed.
     */
    public static ComplexNumber[] scale(ComplexNumber[] output, double scalar) {

        for (int i = 0; i < output.length; i++) {
            output[i] = new ComplexNumber(scalar * output[i].getReal(), scalar * output[i].getImaginary());
        }

        return output;
    }

    private ComplexArrays() {
    }

    public static double[] scaleValues(double[] output, double scalar) {

        for (int i = 0; i < output.length; i++) {
            output[i] = scalar * output[i];
        }

        return output;
    }

    /**
     * Accepts only exactly two rows of equal length. For example, {{1, 2}, {3, 4}} yields 1+3i and
     * 2+4i, and two empty rows yield an empty array.
     */
    public static ComplexNumber[] toComplexArray(double[][] elements) throws DimensionMismatchException {
        if (elements.length != 2) {
            throw new DimensionMismatchException(elements.length, 2);
        }
        final double[] real = elements[0];
        final double[] imaginary = elements[1];

        if (real.length != imaginary.length) {
            throw new DimensionMismatchException(imaginary.length, real.length);
        }

        final int size = real.length;
        final ComplexNumber[] c = new ComplexNumber[size];
        for (int index = 0; index < size; index++) {
            c[index] = new ComplexNumber(real[index], imaginary[index]);
        }

        return c;
    }

    public static double[][] toRealImagArrays(ComplexNumber[] complexNumbers) {
        double[][] elements = new double[2][complexNumbers.length];
        double[] real = elements[0];
        double[] imaginary = elements[1];

        for (int i = 0; i < complexNumbers.length; i++) {
            final ComplexNumber c = complexNumbers[i];

            real[i] = c.getReal();
            imaginary[i] = c.getImaginary();
        }

        return elements;
    }

    public static int indexOf(final int key) throws LocalizedArgumentException {

        int index = Arrays.binarySearch(EMPTY_INTS, key);

        if (index < 0) {
            throw new LocalizedArgumentException(ErrorMessages.ELEMENT_NOT_FOUND, key);
        }
        return index;
    }
}
