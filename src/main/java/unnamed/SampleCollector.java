/*
 * Collects DoubleTriple samples and passes them, as two arrays, to one of two integrators. Each
 * constructor sets exactly one integrator and leaves the other null. evaluateWith uses each
 * sample's getThird as x and getFirst as y, in insertion order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Deprecated
 public class SampleCollector<T extends Differentiable> {
  private final List<DoubleTriple> points;
  private final ExtendedIntegrator<Backing> integrator;
  @Deprecated
  private final LegacyIntegrator legacyIntegrator;

  public void addUnitPoint(double x, double y){
    addWeightedPoint(1.0, x, y);
  }

  /**
   * Returns the internal list itself, so changes through it affect this collector.
   */
  public static List pointsOf(SampleCollector pt){
    return pt.points;
  }

  public double[] evaluateWith(int maxEvaluations, T target, double[] point){
    int size = points.size();
    double[] x = new double[size];
    double[] y = new double[size];
    int pos = 0;
    for (Iterator<DoubleTriple> iter = points.iterator(); iter.hasNext();) {
      DoubleTriple pt = iter.next();
      x[pos] = pt.getThird();
      y[pos] = pt.getFirst();
      pos++;
    }
    Point3 result;
    // The newer integrator is used whenever it is set; otherwise the legacy one is used.
    if (integrator != null) {
      result = integrator.integrate(maxEvaluations, new PointFunction(this, target), x, y, point);
    } else {
      result = legacyIntegrator.integrate(maxEvaluations, new ComponentModel(this, target), x, y, point);
    }
    return result.getCoordinates();
  }

  public double[] evaluate(T target, double[] point){
    // Integer.MAX_VALUE is passed as the evaluation limit.
    return evaluateWith(Integer.MAX_VALUE, target, point);
  }

  public SampleCollector(ExtendedIntegrator<Backing> delegate) {
    super();
    integrator = delegate;
    legacyIntegrator = null;
    points = new ArrayList<DoubleTriple>();
  }

  @Deprecated
  public SampleCollector(LegacyIntegrator delegate) {
    super();
    legacyIntegrator = delegate;
    integrator = null;
    points = new ArrayList<DoubleTriple>();
  }

  public void addSample(DoubleTriple pt){
    points.add(pt);
  }

  public void addWeightedPoint(double f, double x, double y) {
    points.add(new DoubleTriple(f, x, y));
  }

  public DoubleTriple[] toArray(){
    // Returns a separate array; later additions do not change it.
    return points.toArray(new DoubleTriple[points.size()]);
  }

  public void clear(){
    points.clear();
  }
}
