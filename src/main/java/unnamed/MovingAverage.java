/*
 * Sliding-window average over the last windowSize BigDecimal samples, kept with a running sum so
 * that each add does constant work; every public method is synchronized on the instance.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedList;
import java.util.Queue;

public class MovingAverage {
    private final Queue<BigDecimal> samples = new LinkedList<BigDecimal>();
    private final int windowSize;
    private BigDecimal sum = BigDecimal.ZERO;
    
    public MovingAverage(int windowSize) {
        // Checked only when assertions are enabled; otherwise a zero or negative size is accepted.
        assert windowSize > 0: StringTable.lookup("");
        this.windowSize = windowSize;
    }
    
    public synchronized void add(final BigDecimal value) {
        sum = sum.add(value);
        samples.add(value);
        // Evicts the oldest sample once the window overflows: a window of 2 holding 1 and 2 leaves
        // 2 and 4 with sum 6 after adding 4.
        if (samples.size() > windowSize) {
            sum = sum.subtract(samples.remove());
        }
    }
    
    public synchronized double average() {
        if(samples.isEmpty()) return 0.0;
        
        BigDecimal denominator = java.math.BigDecimal.valueOf(samples.size());
        // The quotient is rounded to five decimal places using half-even rounding.
        BigDecimal average = sum.divide(denominator, 5, RoundingMode.HALF_EVEN);
  
        return average.doubleValue();
    }
    
    public synchronized double weightedAverage(){
    	double total = 0;
    	int counter = 0;
    	
    	if(samples.isEmpty()) return 0.0;
    	
    	int x = samples.size();
    	// x * x + x is always even, so the int division is exact. Weights 1 to n run from the
    	// oldest sample to the newest, so samples 1, 2, 3 give (1 + 4 + 9) / 6, about 2.333.
    	double weightDenom = (x * x + x)/2;
    	
    	for(final BigDecimal s: samples){
    		double val = s.doubleValue();
    		total += val * ((counter+1)/weightDenom);
    		counter++;	
    	}
    	
    	return total;
    	
    }
    
    public synchronized void reset() {
        samples.clear();
        sum = BigDecimal.ZERO;
    }
}
