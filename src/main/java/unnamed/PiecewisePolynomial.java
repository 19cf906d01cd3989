package unnamed;

import java.util.Arrays;

public class PiecewisePolynomial implements DensityFunction,Filter {
	
    private final double knots[];
    private final Polynomial polynomials[];
    private final int segmentCount;
    
    @Override
    /**Compute the value of the piecewise function for a value of
     * the independent variable.
     * @param a The value of the independant variable
     * @return The value of the function at point a
     * @throws IndexOutOfRangeException if <code>a</code> is outside
     * [{@link #knots}[0], {@link #knots}[This.knots.length-1]]
     */
    public double evaluate(double a) {
        if(a<knots[0]||a>knots[segmentCount]){
            throw
            new IndexOutOfRangeException(a,knots[0],knots[segmentCount]);
        }
        int index = Arrays.binarySearch(knots,a);
        if(index<0)index = -index-2;
        if(index>=polynomials.length)index--;
        return polynomials[index].evaluate(a-knots[index]);
    }

    public boolean inDomain(double b) {
        if(b<knots[0]||b>knots[segmentCount]){
            return false;
        }else return true;
    }
	
    public DerivativeValue transform(DerivativeValue a) {
        double b = a.getValue();
        if(b<knots[0]||b>knots[segmentCount]){
            throw
            new IndexOutOfRangeException(b,knots[0],knots[segmentCount]);
        }
        final int intervalIndex = Arrays.binarySearch(knots, b);
        final int index = intervalIndex >= 0 ? intervalIndex : -intervalIndex-2;
        final int polyIndex = index >= polynomials.length ? index-1 : index;
        return polynomials[polyIndex].transform(a.subtract(knots[polyIndex]));
    }
	
    public UnivariateFunction asFunction() {
        return derivative();
    }
	
    public PiecewisePolynomial derivative() {
        final Polynomial df[]=new Polynomial[segmentCount];
        for(int i=0;i<segmentCount;i++) {
            df[i]=polynomials[i].derivative();
        }
        return new PiecewisePolynomial(knots,df);
    }
    
    
    /**
     * @param knots An array of the x-values of the control points of the spline.
     * Values must be increasing.
     * @param polynomials An array of the polynomials that define the spline.
     * @throws NullMatrixException if either array is <code>null</code>
     * @throws InvalidRangeException if <code>knots.length &lt; 2</code>
     * @throws DimensionMismatchException if
     * <code>knots.length != polynomials.length+1</code>
     */
    public PiecewisePolynomial(
            double knots[], Polynomial polynomials[])
            throws NullMatrixException, InvalidRangeException,
                   DimensionMismatchException, IllegalArgumentError {
        if(knots==null || polynomials==null){
            throw new NullMatrixException();
        }
        if(knots.length<2){
            throw
            new InvalidRangeException(
                 ErrorMessages.TOO_FEW_KNOTS,
                 2,knots.length,false);
        }
        if(knots.length-1 != polynomials.length){
            throw
            new DimensionMismatchException(
                    polynomials.length,
                    knots.length);
        }
        Labels22.checkOrder(knots);
        segmentCount=knots.length-1;
        this.knots=new double[segmentCount+1];
        System.arraycopy(knots, 0, this.knots, 0, segmentCount+1);
        this.polynomials=new Polynomial[segmentCount];
        System.arraycopy(polynomials, 0, this.polynomials, 0, segmentCount);
    }
    
    
    /**
     * @return The number of segments the function is divided in.
     */
    public int getSegmentCount() {
        return segmentCount;
    }
    
    
    
    /**
     * @return A copy of the array of the x values of the constrol points.
     */
    public double[] getKnots() {
        double k[]=new double[segmentCount+1];
        System.arraycopy(knots, 0, k, 0, segmentCount+1);
        return k;
    }
    
    /**
     * @return A copy of the array of polynomials
     */
    public Polynomial[] getPolynomials() {
        Polynomial p[]=new Polynomial[segmentCount];
        System.arraycopy(polynomials, 0, p, 0, segmentCount);
        return p;
    }
}
