/*
 * Draws three integer series as filled area polygons with horizontal gradients, then paints their
 * pairwise overlaps and the area common to all three with further gradients and a thin translucent
 * outline. setData stores the series, raises the running maxValue, computes each series' mean over
 * the max, and queues a repaint through MainWindow.invokeLater. paintAt must run before
 * paintComponent can draw anything useful: it sets the width and height fields that the polygons
 * are scaled to, and rebuilds the seven gradients whenever that size changes. Both paint methods
 * are synchronized on the chart.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Area;

import javax.swing.JComponent;

import solvazo.MainWindow;

public class GradientAreaChart extends JComponent {
	public GradientPaint paintLayer4;
	/**
	 * Never reset, so it only grows over successive setData calls and scales every later paint.
	 */
	private int maxValue;
	private int width;
	public final Color purpleLight;
	public final Color outlineColor;
	public final Color greenLight;
	public GradientPaint paintLayer2;
	public GradientPaint paintLayer1;
	public final Color greenDark;
	public final BasicStroke outlineStroke;
	public final Color grayDark;
	public GradientPaint paintLayer0;
	public final Color tealDark;
	public final Color purpleAlt;
	public final Color redLight;
	public final Color tealLight;
	private int height;
	public final Color blueDark;
	/**
	 * Row i is series i; paintComponent needs at least three rows and draws only the first three.
	 */
	private int[][] series;
	public GradientPaint paintLayer5;
	public final Color blueLight;
	public final Color purpleDark;
	public static final int MAX_CHANNEL = 255;
	public GradientPaint paintLayer6;
	public final Color grayLight;
	/**
	 * Mean of each row divided by maxValue as it stood when that row was read.
	 */
	private double[] normalizedSums;
	public final float blendFactor = 0.500000F;
	public final Color redDark;
	public GradientPaint paintLayer3;
	public final Color purpleLightAlt;

	public static double averageDouble(double[] arr) {
		double sum = 0.0D;
		for(int i = 0; i < arr.length; i++)
			sum += arr[i];
		// An empty array gives 0.0/0.0, which is NaN.
		return sum / (double)arr.length;
	}

	public synchronized void paintAt(Graphics g, int width1, int height1) {
		// Gradients are rebuilt only when the size differs from the last one stored or a gradient
		// is still null; each runs from dark at x 0 to light at x width1.
		boolean shouldUpdate = width != width1 || height != height1;
		if(paintLayer0 == null || shouldUpdate)
			paintLayer0 = new GradientPaint(0.0F, 0.0F, redDark, width1, 0.0F, redLight);
		if(paintLayer1 == null || shouldUpdate)
			paintLayer1 = new GradientPaint(0.0F, 0.0F, greenDark, width1, 0.0F, greenLight);
		if(paintLayer2 == null || shouldUpdate)
			paintLayer2 = new GradientPaint(0.0F, 0.0F, blueDark, width1, 0.0F, blueLight);
		if(paintLayer3 == null || shouldUpdate)
			paintLayer3 = new GradientPaint(0.0F, 0.0F, purpleDark, width1, 0.0F, purpleLight);
		if(paintLayer4 == null || shouldUpdate)
			paintLayer4 = new GradientPaint(0.0F, 0.0F, tealDark, width1, 0.0F, tealLight);
		if(paintLayer5 == null || shouldUpdate)
			paintLayer5 = new GradientPaint(0.0F, 0.0F, purpleAlt, width1, 0.0F, purpleLightAlt);
		if(paintLayer6 == null || shouldUpdate)
			paintLayer6 = new GradientPaint(0.0F, 0.0F, grayDark, width1, 0.0F, grayLight);
		if(shouldUpdate) {
			width = width1;
			height = height1;
		}
		paintComponent(g);
	}

	public static int averageInt(int[] arr) {
		int sum = 0;
		for(int i = 0; i < arr.length; i++)
			sum += arr[i];
		// Integer division truncates toward zero, and an empty array throws ArithmeticException.
		return sum / arr.length;
	}

	public GradientAreaChart() {
		width = 0;
		height = 0;
		redDark = new Color(150, 20, 30, 255);
		redLight = new Color(250, 150, 150, 255);
		greenDark = new Color(35, 120, 10, 255);
		greenLight = new Color(150, 250, 150, 255);
		blueDark = new Color(20, 50, 150, 255);
		blueLight = new Color(150, 175, 250, 255);
		purpleDark = new Color(120, 20, 120, 255);
		purpleLight = new Color(220, 120, 220, 255);
		tealDark = new Color(20, 120, 120, 255);
		tealLight = new Color(120, 220, 220, 255);
		// Same RGBA values as purpleDark and purpleLight, so layers 3 and 5 get equal gradients.
		purpleAlt = new Color(120, 20, 120, 255);
		purpleLightAlt = new Color(220, 120, 220, 255);
		grayDark = new Color(75, 75, 75, 255);
		grayLight = new Color(220, 220, 220, 255);
		outlineStroke = new BasicStroke(1.0F);
		outlineColor = new Color(60, 60, 60, 100);
		paintLayer0 = null;
		paintLayer1 = null;
		paintLayer2 = null;
		paintLayer3 = null;
		paintLayer4 = null;
		paintLayer5 = null;
		paintLayer6 = null;
	}

	@Override
	public synchronized void paintComponent(Graphics g) {
		Graphics2D graphics2d = (Graphics2D)g;
		if(series == null || series.length == 0)
			return;
		int size = series.length;
		Polygon[] polygons = new Polygon[size];
		if(series == null)
			return;
		for(int i = 0; i < 3; i++) {
			polygons[i] = new Polygon();
			switch(i) {
			case 0:
				graphics2d.setColor(redDark);
				graphics2d.setPaint(paintLayer0);
				break;

			case 1:
				graphics2d.setColor(greenDark);
				graphics2d.setPaint(paintLayer1);
				break;

			case 2:
				graphics2d.setColor(blueDark);
				graphics2d.setPaint(paintLayer2);
				break;
			}
			// x steps by width over the sample count and y by height over maxValue. With width
			// 200, height 50, maxValue 100 and four samples, value 40 at j 1 becomes the point
			// (50, 30).
			float xIncrement = (float)width / (float)series[i].length;
			float yIncrement = (float)height / (float)maxValue;
			// The polygon is closed along the bottom edge from (0, height) to (width, height); the
			// last sample sits one step short of width.
			polygons[i].addPoint(0, height);
			for(int j = 0; j < series[i].length; j++) {
				int x = (int)((float)j * xIncrement);
				int y = (int)((float)series[i][j] * yIncrement);
				polygons[i].addPoint(x, height - y);
			}

			polygons[i].addPoint(width, height);
			graphics2d.fill(polygons[i]);
			graphics2d.setStroke(outlineStroke);
			graphics2d.setColor(outlineColor);
			graphics2d.draw(polygons[i]);
		}

		// Area.intersect works in place, so img01 ends as series 0 and 1, img02 as series 1 and 2,
		// and img12 as series 2 and 0.
		Area img01 = new Area(polygons[0]);
		Area img02 = new Area(polygons[1]);
		Area img12 = new Area(polygons[2]);
		img01.intersect(img02);
		img02.intersect(img12);
		img12.intersect(new Area(polygons[0]));
		graphics2d.setPaint(paintLayer3);
		graphics2d.fill(img01);
		graphics2d.setPaint(paintLayer4);
		graphics2d.fill(img02);
		graphics2d.setPaint(paintLayer5);
		graphics2d.fill(img12);
		graphics2d.setStroke(outlineStroke);
		graphics2d.setColor(outlineColor);
		graphics2d.draw(img01);
		graphics2d.draw(img12);
		graphics2d.draw(img02);
		// Narrows img12 further to the region shared by all three series.
		img12.intersect(new Area(polygons[1]));
		graphics2d.setPaint(paintLayer6);
		graphics2d.fill(img12);
		graphics2d.setStroke(outlineStroke);
		graphics2d.setColor(outlineColor);
		graphics2d.draw(img12);
	}

	public void setData(int[][] data) {
		series = data;
		normalizedSums = new double[data.length];
		for(int i = 0; i < data.length; i++) {
			int sum = 0;
			normalizedSums[i] = 0.0D;
			for(int j = 0; j < data[i].length; j++) {
				// The max is kept across rows and calls, not per row.
				maxValue = maxValue > data[i][j] ? maxValue : data[i][j];
				sum += data[i][j];
			}

			// For a fresh chart with rows {2,4} and {10,10}, row 0 gives 3/4 = 0.75 and row 1
			// gives 10/10 = 1.0; an empty row makes this NaN.
			normalizedSums[i] = ((double)sum / (double)data[i].length) / (double)maxValue;
		}

		MainWindow.invokeLater(() -> {
			repaint();
		});
	}
}
