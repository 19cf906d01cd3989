package unnamed;

import java.util.Vector;

/**
 * Application-specific window point generator.
 *
 */
public class WindowPointGenerator extends BaseCurve implements VectorStore {

	@Override
	public void save(Vector _v) {		
	}
	
	/**
	 * Samples the curve at n points over [0, 2]; the last point is always 1.0.
	 */
	@Override
	public Vector elementAt (int n) {
		Vector<Double> _v = new Vector<Double>();
		double val;
		n--;
		for(int i=0;i<n;++i){
			val = (i/(double)(n-1))*2;
			_v.add(TrigUtil.evaluate(val));
		}		
		_v.add(1.0);
		return _v;
	}

}
