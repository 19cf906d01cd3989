package unnamed;

public class RootFinder {
	public final SolverSettings settings;
	
	public RootFinder(SolverSettings m, SolverToken token) {
		this(m);
	}
	
	private RootFinder(SolverSettings m) {
		this.settings = m;
	}
	
	public ComplexNumber[] findRoots(ComplexNumber[] poly, ComplexNumber fA) throws NullMatrixException, EmptyMatrixException, SolverException {
    if (poly == null) {
      throw new NullMatrixException();
    }

		// Degree of the polynomial
		int npol = poly.length-1;
		if (npol == 0) {
			throw new EmptyMatrixException(ErrorMessages.POLYNOMIAL_DEGREE_ZERO);
		}
		
		//Make a copy of the ComplexNumbers so as not to modify the original array of ComplexNumbers
		ComplexNumber[] pol = new ComplexNumber[npol+1];
		for (int j=0; j<=npol; j++) {
			pol[j]= poly[j];
		}
		
		ComplexNumber[] root = new ComplexNumber[npol];

		for(int nRoot=0; nRoot<npol; nRoot++) {
			ComplexNumber[] reduc = new ComplexNumber[npol-nRoot+1];
			//Copies the polynomial into reduc array
			System.arraycopy(pol, 0, reduc, 0, reduc.length);
			//Finds the root of newly reduced polynomial
			root[nRoot] = findRoot(reduc, fA);
			
			ComplexNumber mul = pol[npol-nRoot];
			ComplexNumber tmp = null;
			//Reduces the polynomial by a degree
			for (int k=npol-nRoot-1; k>=0; k--) {
				tmp = pol[k];
				pol[k] = mul ;
				mul = tmp.add(mul.multiply(root[nRoot]));
			}
		}
		
		return root;
	}
	
	public boolean isWithinBounds(double nRoot, double k, ComplexNumber result) {
		if (settings.isWithinBounds(nRoot, result.getReal(), k)) {
			
			double nDig = MathUtil.max(this.settings.getRelativeAccuracy() * result.abs(),
								settings.getAbsoluteAccuracy());
			return MathUtil.abs(result.getImaginary()) <= nDig ||
			result.abs() <= this.settings.getFunctionValueAccuracy();
                }
                return false;
            }
    /**
	 * Finds one root of a polynomial, starting the iteration from the given guess.
	 *
	 * @param poly Array of ComplexNumber coefficients, indexed by degree
	 * @param initialGuess Point from which to compute the first iteration
	 * 
	 * @throws EmptyMatrixException
	 * @throws NullMatrixException
	 * @throws SolverException 
	 */
	public ComplexNumber findRoot(ComplexNumber[] poly, ComplexNumber initialGuess) throws NullMatrixException, EmptyMatrixException, SolverException {
        if (poly == null) {
          throw new NullMatrixException();
        }

        // Degree of the polynomial
		int nDeg = poly.length-1;
		if (nDeg == 0) {
			throw new EmptyMatrixException(ErrorMessages.POLYNOMIAL_DEGREE_ZERO);
		}
		double pAsb = this.settings.getAbsoluteAccuracy();
		
		double relAcu = this.settings.getRelativeAccuracy();
		
		// Required accuracy of the function value
		double funRel = this.settings.getFunctionValueAccuracy();
		
		/* Constants for quick computing in loop */
		ComplexNumber	j, jm2;
		j	= new ComplexNumber(		(double)nDeg, 0.0 );
		jm2 = new ComplexNumber( 	(double)(nDeg-1), 0.0 );
		
		ComplexNumber	x = initialGuess;
		ComplexNumber 	rt = new ComplexNumber(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);
		
		while(true) {
			ComplexNumber	p, dp, d2p;
			p = poly[nDeg];
			dp = ComplexNumber.ZERO;
			d2p = ComplexNumber.ZERO;
			
			// Evaluates the polynomial and its first two derivatives at x
			for (int m=nDeg-1; m >= 0; m--) {
				d2p = dp.add(x.multiply(d2p));
				dp  = p.add(x.multiply(dp));
				p	= poly[m].add(x.multiply(p));
			}
			
			ComplexNumber two = new ComplexNumber(2.0, 0.0);
			d2p = d2p.multiply(two);
			
			double	dx	 = x.subtract(rt).abs();
			
			double check = MathUtil.max(relAcu*x.abs(), pAsb);
			
			if (dx <= check) {
				return x;
			}
			
			if (p.abs() <= funRel) {
				return x;
			}
			
			ComplexNumber g = dp.divide(p);
			ComplexNumber g2 = g.multiply(g);
			ComplexNumber h = g2.subtract(d2p.divide(p));
			
			/* Square root of (n - 1)(n h - g^2) */
			ComplexNumber s = jm2.multiply(j.multiply(h).subtract(g2));
			s = s.sqrt();
			
			ComplexNumber denom1, denom2;
			denom1 = g.add(s);
			denom2 = g.subtract(s);
			
			ComplexNumber denom;
			if (denom1.abs() > denom2.abs()) {
				denom = denom1;
			} else {
				denom = denom2;
			}
			
			if (denom.equals(new ComplexNumber(0.0, 0.0))) {
				x = x.add(new ComplexNumber(pAsb, pAsb));
				rt = new ComplexNumber(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);
			}
			else {
				rt	= x;
				ComplexNumber r2 =  j.divide(denom);
				x = x.subtract(r2);
			}
			this.settings.incrementEvaluations();
		}	
	}
}
