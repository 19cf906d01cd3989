package unnamed;

import java.util.Collection;

public abstract class StringDecoder5
{
    /**
     * Decodes a string by XOR-ing its characters, from the last one backwards,
     * alternately with two fixed keys.
     */
    public static String xorDecode(Object value)
    {
        // A non-String value throws ClassCastException, and a null one fails at length().
        final String text = (String) value;
        int spareKey = 4 << 3 ^ 1;
        int length = text.length();
        char[] decoded = new char[length];
        int secondKey = 4 << 3 ^ 2;
        int index = length - 1;
        int firstKey = (2 ^ 5) << 4 ^ 4 << 1;

        // The last character always takes firstKey, so each character's key depends on its
        // distance from the end. Output length equals input length.
        while (index >= 0)
        {
            decoded[index] = (char) (text.charAt(index) ^ firstKey);
            index--;
            if (index < 0)
            {
                break;
            }
            decoded[index] = (char) (text.charAt(index) ^ secondKey);
            index--;
        }

        return new String(decoded);
    }
    
    /**
     * Creates a default solver.
     * @return the default solver.
     */
    public Converter2 createSolver()
    {
        return new DefaultConverter();
    }
    
    /**
     * Creates the solver input for the given samples.
     * 
     * @param data
     *            is the set of samples that the solver will solve.
     * @return the solver input for the given samples.
     */
    public abstract Source createSolver( Collection<Sample> data );
    
    /**
     * Solves the given set of samples and returns the computed values.
     * 
     * @param data
     *            is the set of samples that the solver will solve.
     * @return the values computed by the solver.
     */
    public double[] solveToArray( Collection<Sample> data )
    {
        // The no-argument createSolver gives the converter; the overload given data builds its
        // input.
        return createSolver().convert( createSolver( data ) ).getValues()
                .toArray();
    }
}
