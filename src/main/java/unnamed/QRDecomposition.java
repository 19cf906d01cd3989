/*
 * Reduces a matrix to bidiagonal form with alternating Householder reflections from the left and
 * right, working in place in the array from the matrix's getData. When rows are at least columns,
 * the constructor runs decomposeTall and gives an upper bidiagonal. Otherwise decomposeWide gives
 * a lower one. Reflector vectors stay in qr, and getR, getQ and getV build the bidiagonal and the
 * left and right factors from them on first call, then cache them.
 */
package unnamed;

public class QRDecomposition {
	private final double[][] qr;
	private final double[] diagonal;
	private final double[] offDiagonal;
	private Matrix r;
	private Matrix q;
	private Matrix v;

	public double[][] getQR() {
		return this.qr;
	}

	public double[] getDiagonal() {
		return this.diagonal;
	}

	/**
	 * Puts diagonal on the main diagonal and offDiagonal above it for tall input or below it for
	 * wide input. A 3x2 matrix fills (0,0), (1,1) and (0,1), and a 2x3 matrix fills (0,0), (1,1)
	 * and (1,0).
	 */
	public Matrix getR() {
		if (r == null) {
			int m = this.qr.length;
			int n = this.qr[0].length;
			double[][] ra = new double[m][n];
			for (int i = 0; i < this.diagonal.length; i++) {
				ra[i][i] = this.diagonal[i];
				if (m < n) {
					if (i > 0) {
						ra[i][(i - 1)] = this.offDiagonal[(i - 1)];
					}
				} else if (i < this.diagonal.length - 1) {
					ra[i][(i + 1)] = this.offDiagonal[i];
				}
			}
			this.r = ArgumentChecks.create(ra);
		}

		return this.r;
	}

	public Matrix getQ() {
		if (this.q == null) {
			int m = this.qr.length;
			int n = this.qr[0].length;
			int minMN = this.diagonal.length;
			// For wide input the left reflectors start at row 1 and sit in column i - 1, so k
			// shifts each column index by one and row 0 keeps an identity entry.
			int k = m >= n ? 0 : 1;
			double[] diag;
			if (m >= n)
				diag = this.diagonal;
			else {
				diag = this.offDiagonal;
			}

			double[][] qa = new double[m][m];
			int j;
			for (int i = m - 1; i >= minMN; i--) {
				qa[i][i] = 1.0D;
			}

			// Applies reflectors from last to first onto the identity without forming any
			// reflector matrix. A zero pivot marks a skipped reflector, which is left out.
			for (int i = minMN - 1; i >= k; i--) {
				double[] qri = qr[i];
				qa[i][i] = 1.0D;
				if (qri[(i - k)] != 0.0D) {
					for (j = i; j < m; j++) {
						double alpha = 0.0D;
						for (int l = i; l < m; l++) {
							alpha -= qa[l][j] * qr[l][(i - k)];
						}
						alpha /= diag[(i - k)] * qri[(i - k)];

						for (int l = i; l < m; l++) {
							qa[l][j] += -alpha * qr[l][(i - k)];
						}
					}
				}
			}

			if (k > 0) {
				qa[0][0] = 1.0D;
			}

			this.q = ArgumentChecks.create(qa);
		}

		return this.q;
	}

	public Matrix getV() {
		if (this.v == null) {
			int m = this.qr.length;
			int n = this.qr[0].length;
			int minMN = this.diagonal.length;
			// For tall input the right reflectors start at column 1 and are stored in row i - 1,
			// hence the shift k.
			int k = m >= n ? 1 : 0;

			double[] diag = m >= n ? this.offDiagonal : this.diagonal;
			double[][] va = new double[n][n];
			int j;
			for (int i = n - 1; i >= minMN; i--) {
				va[i][i] = 1.0D;
			}

			for (int i = minMN - 1; i >= k; i--) {
				double[] qri = qr[(i - k)];
				va[i][i] = 1.0D;
				if (qri[i] != 0.0D) {
					for (j = i; j < n; j++) {
						double alpha = 0.0D;
						for (int l = i; l < n; l++) {
							alpha += -va[l][j] * qri[l];
						}
						alpha /= diag[(i - k)] * qri[i];

						for (int l = i; l < n; l++) {
							va[l][j] += -alpha * qri[l];
						}
					}
				}
			}

			if (k > 0) {
				va[0][0] = 1.0D;
			}
			this.v = ArgumentChecks.create(va);
		}

		return this.v;
	}

	public double[] getOffDiagonal() {
		return this.offDiagonal;
	}

	public boolean isTall() {
		return this.qr.length >= this.qr[0].length;
	}

	private void decomposeTall() {
		int m = this.qr.length;
		int n = this.qr[0].length;
		int j;
		for (int i = 0; i < n; i++) {
			double[] qri = qr[i];
			double ni = 0.0D;
			for (j = i; j < m; j++) {
				double aki = qr[j][i];
				ni += aki * aki;
			}

			// The norm takes the sign opposite to the pivot, so the subtraction below adds
			// magnitudes instead of cancelling. For column (3, 4) the norm is 5, ni becomes -5 and
			// the pivot becomes 8.
			ni = qri[i] > 0.0D ? -MathUtil2.sqrt(ni) : MathUtil2.sqrt(ni);
			this.diagonal[i] = ni;
			if (ni != 0.0D) {
				qri[i] -= ni;

				for (j = i + 1; j < n; j++) {
					double alpha = 0.0D;
					for (int k = i; k < m; k++) {
						alpha -= qr[k][j] * qr[k][i];
					}
					// ni times the pivot equals minus half the reflector's squared length. With v
					// = (8, 4), ni * 8 = -40 and v.v = 80, so this step applies the reflection to
					// column j.
					alpha /= ni * qr[i][i];

					for (int k = i; k < m; k++) {
						qr[k][j] -= alpha * qr[k][i];
					}
				}
			}

			// A right reflector with the same sign rule then zeroes row i past the superdiagonal
			// and acts on the rows below.
			if (i < n - 1) {
				ni = 0.0D;
				for (j = i + 1; j < n; j++) {
					double alpha = qri[j];
					ni += alpha * alpha;
				}

				ni = qri[(i + 1)] > 0.0D ? -MathUtil2.sqrt(ni) : MathUtil2.sqrt(ni);
				this.offDiagonal[i] = ni;
				if (ni != 0.0D) {
					qri[(i + 1)] -= ni;

					for (j = i + 1; j < m; j++) {
						double[] qrj = qr[j];
						double alpha = 0.0D;
						for (int k = i + 1; k < n; k++) {
							alpha -= qrj[k] * qri[k];
						}
						alpha /= ni * qri[(i + 1)];

						for (int k = i + 1; k < n; k++) {
							qrj[k] -= alpha * qri[k];
						}
					}
				}
			}
		}
	}

	private void decomposeWide() {
		int m = this.qr.length;
		int n = this.qr[0].length;
		int j;
		for (int i = 0; i < m; i++) {
			double[] qri = qr[i];
			double ni = 0.0D;
			for (j = i; j < n; j++) {
				double aik = qri[j];
				ni += aik * aik;
			}

			ni = qri[i] > 0.0D ? -MathUtil2.sqrt(ni) : MathUtil2.sqrt(ni);
			this.diagonal[i] = ni;
			if (ni != 0.0D) {
				qri[i] -= ni;

				for (j = i + 1; j < m; j++) {
					double[] qrj = qr[j];
					double alpha = 0.0D;
					for (int k = i; k < n; k++) {
						alpha -= qrj[k] * qri[k];
					}
					alpha /= ni * qr[i][i];

					for (int k = i; k < n; k++) {
						qrj[k] -= alpha * qri[k];
					}
				}
			}

			// Mirror of the tall case: a column reflector zeroes column i below the subdiagonal
			// and acts on the remaining columns.
			if (i < m - 1) {
				qri = qr[(i + 1)];
				ni = 0.0D;
				for (j = i + 1; j < m; j++) {
					double alpha = qr[j][i];
					ni += alpha * alpha;
				}

				ni = qri[i] > 0.0D ? -MathUtil2.sqrt(ni) : MathUtil2.sqrt(ni);
				this.offDiagonal[i] = ni;
				if (ni != 0.0D) {
					qri[i] -= ni;

					for (j = i + 1; j < n; j++) {
						double alpha = 0.0D;
						for (int k = i + 1; k < m; k++) {
							alpha -= qr[k][j] * qr[k][i];
						}
						alpha /= ni * qri[i];

						for (int k = i + 1; k < m; k++) {
							double[] qrk = qr[k];
							qrk[j] -= alpha * qrk[i];
						}
					}
				}
			}
		}
	}

	public QRDecomposition(Matrix matrix) {
		int m = matrix.getRowDimension();
		int n = matrix.getColumnDimension();
		int minMN = MathUtil2.min(m, n);
		this.qr = matrix.getData();
		this.diagonal = new double[minMN];
		// Has one entry fewer than diagonal, matching the bidiagonal shape.
		this.offDiagonal = new double[minMN - 1];
		this.r = null;
		this.q = null;
		this.v = null;
		if (m >= n)
			decomposeTall();
		else
			decomposeWide();
	}
}
