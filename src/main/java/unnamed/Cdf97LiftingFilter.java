package unnamed;

/**
 * Cohen-Daubechies-Feauveau (9,7) wavelet filters implemented using lifting.
 */
public class Cdf97LiftingFilter extends AbstractFloatTransform {

	/**
	 * First lifting step coefficient.
	 */
	public static final float ALPHA = -1.5861343F;

	/**
	 * Scaling factor for the low-pass outputs.
	 */
	public static final float INV_SCALE = 0.8128931F;

	/**
	 * Second lifting step coefficient.
	 */
	public static final float BETA = -0.052980117F;

	/**
	 * Fourth lifting step coefficient.
	 */
	public static final float DELTA = 0.44350687F;

	/**
	 * Third lifting step coefficient.
	 */
	public static final float GAMMA = 0.8829111F;
			
	/**
	 * Scaling factor for the high-pass outputs.
	 */
	public static final float SCALE = 1.2301741F;
        
	
	/**
	 * 7 taps of the low pass filter.
	 */
	private static final float[] LOW_TAPS_7 = 
		{ -0.091272F, -0.057544F,
		   0.591272F,  1.115087F,
		   0.591272F, -0.057544F, -0.091272F };

	/**
	 * 9 taps of the high pass filter.
	 */
	private static final float[] HIGH_TAPS_9 = 
		{  0.026749F,  0.016864F,
	       -0.078223F, -0.266864F,
		    0.602949F,
		   -0.266864F, -0.078223F,
		    0.016864F,  0.026749F };

	/**
	 * Zero parameter constructor.
	 */
	public Cdf97LiftingFilter(){}

	/**
	 * Returns the origin of low pass filter for this wavelet filter pair.
	 *
	 * @return The origin of the low pass filter
	 */
	@Override
	public int getBlockSize(){
		return 0; 
	}

	/**
	 * Returns the low pass filter.
	 *
	 * @return The low pass filter
	 */
	@Override
	public float[] getSynthesisKernel(){
		return LOW_TAPS_7; 
	}

	/**
	 * Returns the span of the low pass filter.
	 *
	 * @return The span of the low pass filter
	 */
	@Override
	public int getRows(){
		return 3; 
	}

	/**
	 * Returns the high pass filter.
	 *
	 * @return The high pass filter
	 */
	@Override
	public float[] getAnalysisKernel(){
		return HIGH_TAPS_9; 
	}

	/**
	 * Returns the support of the low pass filter.
	 *
	 * @return The support of the low pass filter
	 */
	@Override
	public int getEnd(){
		return 3; 
	}

	/**
	 * Returns the support of the high pass filter.
	 *
	 * @return The support of the high pass filter
	 */
	@Override
	public int getIndex(){
		return 4; 
	}

	/**
	 * Returns the equivalent length of the low pass filter.
	 * 
	 * @return The equivalent length of the low pass filter
	 */
	@Override
	public int getColumns(){
		return 4;
	}

	/**
	 * Returns the equivalent length of the high pass filter.
	 * 	 
	 * @return The equivalent length of the high pass filter
	 */
	@Override
	public int getStride(){
		return 4;
	}

	
	/**
	 * @return The steps required
	 */
	@Override
	public int getStart(){
		return 3;
	}

	/**
	 * Tells whether the given overlaps on both sides are large enough for a
	 * line of the given length (odd lengths need 4 on both sides, even
	 * lengths 4 and 3).
	 */
	public boolean isValid(int tailOverlap, int headOverlap, int length){
		if (length % 2 == 0) {
			return tailOverlap >= 4 && headOverlap >= 3;
		}
		return tailOverlap >= 4 && headOverlap >= 4;
	}

	/** 
	 * Tests if one lifting filter is equal to the current lifting object that
	 * implements CDF 9x7 wavelet filters 
	 * 
	 * @param f either lifting object  
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object f){
		return f == this || f instanceof Cdf97LiftingFilter;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isEnabled(){
		return false;
	}

	/**
	 * @return The maximum level
	 */
	@Override
	public int getOffset(){
			return 4;
	}

	/**
	 * @return The offset
	 */
	@Override
	public int getStep() {
		return 3;
	}

	/**
	 * Returns the number of channels this filter is compatible with
	 * 
	 * @return The number of channels
	 */
	@Override
	public int getSize() {
		return 1;
	}

	/**
	 * Returns the String representation of this filter
	 * 
	 * @return The String representation of this filter
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString(){
		return "";
	}

	/** 
	 * Lifting transform of one line, computing the high-pass outputs from
	 * the even input samples first.
	 * 
	 */
	@Override
	public void processRows(float[] a, int offset, int len, int step, float[] lows, int loffset, int lstep, float[] highs, int hoffset, int hstep) {
	    
		int istep = 2 * step;
		int i, ik, lk, hk;

		/* First step: high-pass outputs */
		ik = offset;
		hk = hoffset;
		if (len > 1) {
			highs[hk] = a[ik] + 2 * ALPHA * a[ik + step];
		} else {
			highs[hk] = a[ik] * 2.0f;
		}   
		ik += istep;  
		hk += hstep;					
		for (i = 2; i < len-1; i += 2) {
			highs[hk] = a[ik] + ALPHA * (a[ik - step] + a[ik + step]);
			ik += istep;
			hk += hstep;
		}	
		if ((len % 2 == 1) && (len > 1)) {
			highs[hk] = a[ik] + 2 * ALPHA * a[ik - step];
		}

		/* Second step: low-pass outputs */
		ik = offset + step; 
		lk = loffset;
		hk = hoffset;
		for (i = 1; i < len-1; i += 2) {
			lows[lk] = a[ik] + BETA * (highs[hk] + highs[hk + hstep]);
			ik += istep;
			lk += lstep;
			hk += hstep;
		} 		
		if ((len > 1) && (len % 2 == 0)) {
			lows[lk] = a[ik] + 2 * BETA * highs[hk];
		}

		/* Third step: update high-pass outputs */ 
		lk = loffset;   		
		hk = hoffset;
		if (len > 1) {
			highs[hk] += 2 * GAMMA * lows[lk];
		}
		hk += hstep;  
		for (i = 2; i < len-1; i += 2) {
			highs[hk] += GAMMA * (lows[lk] + lows[lk + lstep]);
			lk += lstep;
			hk += hstep;
		}	
		if ((len > 1) && (len % 2 == 1)) {
			highs[hk] += 2 * GAMMA * lows[lk];
		}

		/* Fourth step: update low-pass outputs */
		lk = loffset;
		hk = hoffset;   
		for (i = 1; i < len-1; i += 2) {
			lows[lk] += DELTA * (highs[hk] + highs[hk + hstep]);
			lk += lstep;
			hk += hstep;
		} 		
		if ((len > 1) && (len % 2 == 0)) {
			lows[lk] += 2 * DELTA * highs[hk]; 
		}         

		/* Scaling */
		lk = loffset; 
		hk = hoffset;
		for (i = 0; i < len >> 1; i++) { 
		    lows[lk] *= INV_SCALE;  
		    highs[hk] *= SCALE;   
		    lk += lstep;
		    hk += hstep;
		}   		
		if ((len % 2 == 1) && (len != 1)) {
		     highs[hk] *= SCALE;
		}
	}
	
	@Override
	/** 
	 * Lifting transform of one line, computing the high-pass outputs from
	 * the odd input samples first.
	 * 
	 */
	public void process(float[] a, int offset, int len, int step, float[] lows, int loffset, int lstep, float[] highs, int hoffset, int hstep) {
		int istep = 2 * step;
		int i, ik, lk, hk;

		/* First step: high-pass outputs */
		ik = offset + step;
		hk = hoffset;					
		for (i = 1; i < len-1; i += 2) {
		    highs[hk] = a[ik] + ALPHA * (a[ik - step] + a[ik + step]);
		    ik += istep;
		    hk += hstep;
		}	
		if (len % 2 == 0) {
		    highs[hk] = a[ik] + 2 * ALPHA * a[ik - step];
		}

		/* Second step: low-pass outputs */
		ik = offset;
		lk = loffset;
		hk = hoffset;
		if (len > 1) {
		    lows[lk] = a[ik] + 2 * BETA * highs[hk]; 
		} else {
		    lows[lk] = a[ik];
		}
		ik += istep;
		lk += lstep;
		hk += hstep;  
		for (i = 2; i < len-1; i += 2) {
		    lows[lk] = a[ik] + BETA * (highs[hk - hstep] + highs[hk]);
		    ik += istep;
		    lk += lstep;
		    hk += hstep;
		}	
		if ((len % 2 == 1) && (len > 2)) {
		    lows[lk] = a[ik] + 2 * BETA * highs[hk - hstep];
		}

		/* Third step: update high-pass outputs */ 
		lk = loffset; 
		hk = hoffset;  
		for (i = 1; i < len-1; i += 2) {
		    highs[hk] += GAMMA * (lows[lk] + lows[lk + lstep]);
		    lk += lstep;
		    hk += hstep;
		}	
		if (len % 2 == 0) {
		    highs[hk] += 2 * GAMMA * lows[lk];
		}

		/* Fourth step: update low-pass outputs */
		lk = loffset;
		hk = hoffset;   
		if ((len > 1)) {
		    lows[lk] += 2 * DELTA * highs[hk];
		}
		lk += lstep;
		hk += hstep; 
		for (i = 2; i < len-1; i += 2) {
		    lows[lk] += DELTA * (highs[hk - hstep] + highs[hk]);
		    lk += lstep;
		    hk += hstep;
		} 		
		if ((len % 2 == 1) && (len > 2)) {
		    lows[lk] += 2 * DELTA * highs[hk - hstep]; 
		}         

		/* Scaling */
		lk = loffset; 
		hk = hoffset;
		for (i = 0; i < len >> 1; i++) { 
		    lows[lk] *= INV_SCALE;  
		    highs[hk] *= SCALE;   
		    lk += lstep;
		    hk += hstep;
		}   		
		if (len % 2 == 1 && len != 1) {
		    lows[lk] *= INV_SCALE;   
		}
	}

}
