/*
 * Samples a cubic curve from (0, 0) toward (width, width) whose end tangents follow startAngle and
 * endAngle in degrees, scaled by scale, and returns one normalized y per whole x as a Vector of
 * Doubles starting at 0.0 and ending at 1.0. save ignores its argument.
 */
package unnamed;

import java.util.Vector;

public class CurveSampler extends BaseCurve implements VectorStore {

	public double endAngle;

	public double startAngle = 0.0;

	public double scale;

	@Override
	public void save(final Vector PV) {

	}

	public CurveSampler() {
		this.endAngle = 0.0;
		this.scale = 0.5;
	}

	@Override
	public Vector elementAt(final int pwidth) {

		final Vector PV = new Vector();

		// Ten samples per output column; a pwidth of 0 gives an empty sampledCurve, so
		// sampledCurve[0] throws ArrayIndexOutOfBoundsException.
		final int crvRes = pwidth * 10;

		final double startX = 0.0;

		final double startY = 0.0;

		final double stopX = pwidth;

		final double stopY = pwidth;

		// The width cancels: pwidth*3/crvRes is 0.3, so with the default scale the tangent length
		// is 0.15 per sample step.
		final double ctrlD = (double) (pwidth * 3) / crvRes * this.scale;

		final double ctrlX1 = ctrlD * Math.cos(Math.toRadians(this.startAngle));

		final double ctrlY1 = ctrlD * Math.sin(Math.toRadians(this.startAngle));

		final double ctrlX2 = ctrlD * Math.cos(Math.toRadians(this.endAngle));

		final double ctrlY2 = ctrlD * Math.sin(Math.toRadians(this.endAngle));

		final long da = crvRes * crvRes;
		final long db = crvRes * da;

		final double[] potentials = new double[crvRes];
		final double[] crv = new double[crvRes];

		// sample the cubic curve: potentials holds x, crv holds y
		for (int t = 0; t < crvRes; t++) {
			// At t = crvRes these terms sum exactly to stopX and stopY, but the loop ends at
			// crvRes − 1, one step short.
			long tp = t * t;
			long tt = t * tp;
			double ax = ((stopX - startX) * 3.0 / da - ctrlX1 * 2.0 / crvRes - ctrlX2 / crvRes) * tp;
			double bx = ((startX - stopX) * 2.0 / db + ctrlX1 / da + ctrlX2 / da) * tt;
			double ay = ((stopY - startY) * 3.0 / da - ctrlY1 * 2.0 / crvRes - ctrlY2 / crvRes) * tp;
			double by = ((startY - stopY) * 2.0 / db + ctrlY1 / da + ctrlY2 / da) * tt;
			potentials[t] = startX + ctrlX1 * t + ax + bx;
			crv[t] = startY + ctrlY1 * t + ay + by;
		}

		// pick the curve point closest to each whole-number x
		final double[] sampledCurve = new double[pwidth];
		sampledCurve[0] = crv[0];
		sampledCurve[pwidth - 1] = crv[crvRes - 1];
		int oldestX = 1;

		// oldestX is the next whole x to fill; when the distance to it shrank up to curve − 1 and
		// stops shrinking, that sample's y is taken, so the preset last entry may be overwritten.
		for (int curve = 2; curve < crvRes; curve++) {
			double v1 = Math.abs(oldestX - potentials[curve - 1])
					- Math.abs(oldestX - potentials[curve - 2]);
			double v2 = Math.abs(oldestX - potentials[curve]) - Math.abs(oldestX - potentials[curve - 1]);
			if (v2 >= 0 && v1 < 0 && oldestX < pwidth) {
				sampledCurve[oldestX] = crv[curve - 1];
				oldestX += 1;
			}
		}

		// normalize by dividing each inner entry by the width
		PV.add(Double.valueOf(0.0));
		// For pwidth ≥ 2 the vector has pwidth entries, inner ones being y divided by pwidth; for
		// pwidth 1 it holds just 0.0 and 1.0.
		for (int val = 1; val < pwidth - 1; val++) {
			PV.add(Double.valueOf(sampledCurve[val] / (pwidth)));
		}
		PV.add(Double.valueOf(1.0));

		return PV;
	}

}
