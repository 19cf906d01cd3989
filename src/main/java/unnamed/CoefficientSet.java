/*
 * Builds fixed coefficient tables over a generic field T: a seven-entry array, a six-entry array
 * and a six-row lower-triangular array, several entries computed from the square root of 21 in the
 * field. Some slots hold the same element object as others. createInterpolator forwards the given
 * tables to IntegratorCoefficients.
 */
package unnamed;

public class CoefficientSet <T extends Coordinate<T>> extends Base <T> {

    public T[] createSetA() {
    	T[] t = Labels22.buildArray(getField(), 7);
        
        // Entries 0 and 6, and 4 and 5, coincide, while 1 and 3 are zero; reading fraction(p, q)
        // as p/q, the sum is (9 + 64 + 49 + 49 + 9)/180 = 1.
        t[0] = fraction(1, 20);
        t[1] = getField().zero();

        t[2] = fraction(16, 45);
        t[3] = getField().zero();

        t[4] = fraction(49, 180);
        t[5] = t[4];
        t[6] = t[0];
        
        return t;
    }
	
    public CoefficientSet(final MatrixFactory<T> field, final T one) {
        // The second argument is a decoded constant passed straight to Base.
        super(field, CodecUnsupportedRange.decode(""), one);
    }
    
    public T[] createSetB() {
        // square root of 21
        final T e52sqr = getField().zero().add(21.0).sqrt();

        T[] t = Labels22.buildArray(getField(), 6);
        
        t[0] = getField().identity();
        t[1] = fraction(1, 2);
        t[2] = fraction(2, 3);
        // Entries 3 and 4 are (7 − √21)/14 ≈ 0.173 and (7 + √21)/14 ≈ 0.827, symmetric about 1/2.
        t[3] = e52sqr.subtract(7.0).divide(-2.0*7);
        t[4] = e52sqr.add(7.0).divide(+2.0*7);
        t[5] = getField().identity();

        return t;
    }
    
    public T[][] createTriangularSet() {
    	// square root of 21
    	final T e52sqr = getField().zero().add(21.0).sqrt();
        
		// Row i then receives i + 1 entries, so t[i][j] exists only for j ≤ i.
		T t[][] = Labels22.buildArray(getField(), 6, -1);
		for (int i = 0; i < t.length; i ++) {
			t[i] = Labels22.buildArray(getField(), i+1);
		}
		t[0][0] = getField().identity();
		
		
		// Row 1 sums to 3/8 + 1/8 = 1/2, matching createSetB's t[1]; row 2 sums to 18/27 = 2/3,
		// matching its t[2].
		t[1][0] = fraction(3, 8);
		t[1][1] = fraction(1, 8);
		
		
        t[2][0] = fraction(8, 27);
        t[2][1] = fraction(2, 27);
        t[2][2] = t[2][0];
		
		
        // Row 3 entries have the form (a√21 + b)/98, e.g. t[3][0] = (9√21 − 21)/98 ≈ 0.207.
        t[3][0] = e52sqr.multiply(9).add(-21.0).divide(2*7*7);
        t[3][1] = e52sqr.multiply(8).add(-56.0).divide(2*7*7);
        t[3][2] = e52sqr.multiply(-48).add(+48*7).divide(2*7*7);
        t[3][3] = e52sqr.multiply(3).add(-63.0).divide(2*7*7);
		
        
        t[4][0] = e52sqr.multiply(-255).add(-1155.0).divide(1960.0);
        t[4][1] = (e52sqr.multiply(-40).add(-280.0).divide(1960.0));
        t[4][2] = e52sqr.multiply(-320).divide(1960.0);
        t[4][3] = (e52sqr.multiply(363).add(63.0).divide(1960.0));
        t[4][4] = (e52sqr.multiply(392).add(392*6).divide(1960.0));
        
        // Row 5 divides by 180; in t[5][2] the integer term is 2*5*2*5 = 100, giving (280√21 −
        // 100)/180.
        t[5][0] = e52sqr.multiply(105).add(330.0).divide(180.0);
        t[5][1] = fraction(2, 3);
        t[5][2] = e52sqr.multiply(280).add(-2*5*2*5).divide(180.0);
        t[5][3] = e52sqr.multiply(-189).add(126.0).divide(180.0);
        t[5][4] = e52sqr.multiply(-126).add(-49*2*7).divide(180.0);
        t[5][5] = (e52sqr.multiply(-70).add(49*2*5).divide(180.0));
		
        return t;
        
    }
    
    @Override
    public IntegratorCoefficients<T> createInterpolator(final boolean fsal,
            final T[][] a, final CoefficientTable<T> b,
            final CoefficientTable<T> b2, final Options4<T> c) {
    	// b and b2 are each passed twice in the same order, so both table pairs handed to
    	// IntegratorCoefficients are identical.
    	return new IntegratorCoefficients<T>(this.getField(), fsal, 
    			a, 
    			b, 
    			b2, 
    			b, 
    			b2, 
    			c);
    }
}
