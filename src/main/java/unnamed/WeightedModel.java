/*
 * Wraps a QueryKey model with a double offset and evaluates a query as the model's dotProduct
 * result plus the offset. The model field is transient: writeState writes it through
 * ArgumentChecks after the default fields, and readState reads it back the same way. equals and
 * hashCode both combine the offset and the model.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Simple wrapper around a model vector having an additive offset value.
 *
 */
@Deprecated
public class WeightedModel implements Serializable {

    private static final long SERIAL_ID = -4531815507568396090L;

    private final transient QueryKey model;
    private final double offset;

    @Override
    public boolean equals( final Object o ) {
        if ( this == o ) return true;
        else if ( o instanceof WeightedModel ) {
            final WeightedModel other = (WeightedModel)o;
            return this.offset == other.offset && this.model.equals( other.model );
        }
        else return false;
    }

    @Override
    public int hashCode() {
        return Double.valueOf( offset ).hashCode() ^ model.hashCode();
    }

    /**
     * Creates a new instance of WeightedModel
     */
    public WeightedModel( final QueryKey model, final double offset ) {
        this.model = model;
        this.offset = offset;
    }

    /**
     * Creates a new instance of WeightedModel
     */
    public WeightedModel( final double[] model, final double offset ) {
        this( new RealVector( model ), offset );
    }

    public double getOffset() {
        return offset;
    }

    public QueryKey getModel() {
        return model;
    }

    public double evaluate( final double[] arr ) {
        // If dotProduct gives 14 and the offset is 3, the result is 17.
        return model.dotProduct( new RealVector( arr, false ) ) + offset;
    }

    public double evaluate( final QueryKey query ) {
        return model.dotProduct( query ) + offset;
    }

    private void writeState( final ObjectOutputStream out ) throws IOException {
        out.defaultWriteObject();
        ArgumentChecks.writeVector( model, out );
    }

    private void readState( final ObjectInputStream in ) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
        ArgumentChecks.readVector( this, Signatures.decode(  "" ), in );
    }

    public static String reverseChars( final Object o ) {
        final String str = (String)o;
        final int len = str.length();
        final char[] chars = new char[ len ];

        final int firstMask = 1;
        // The shift binds first: (3 ^ 5) << 4 is 96, and 96 ^ 3 is 99.
        final int secondMask = ( 3 ^ 5 ) << 4 ^ 3;
        int index = len - 1;

        // walks from the end, alternating the two masks
        while ( index >= 0 ) {
            // Characters keep their indexes while the masks alternate from the last one; in a
            // string of length 3, indexes 2 and 0 use 1 and index 1 uses 99.
            chars[ index ] = (char)(str.charAt( index ) ^ firstMask);
            index--;
            // Ends the loop early for odd lengths, where the last step has no partner.
            if ( index < 0 ) break;
            chars[ index ] = (char)(str.charAt( index ) ^ secondMask);
            index--;
        }

        return new String( chars );
    }

}
