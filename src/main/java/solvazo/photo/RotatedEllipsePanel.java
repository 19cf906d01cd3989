package solvazo.photo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import unnamed.BitMask;

public class RotatedEllipsePanel extends JPanel {
    // Define the angle and size of the ellipse
    static JSpinner angleSpinner = new JSpinner(new SpinnerNumberModel(20, -180, 180, 1));
    private static final int MINOR_RADIUS = 100;
    static JLabel valueLabel = new JLabel();
	@Override
	public void paint(Graphics g) {
		super.paint(g);

		// Create a Graphics2D object
		Graphics2D g2d = (Graphics2D) g;

		// Calculate the angle of the ellipse
		int angle = (int) (Integer) angleSpinner.getValue();
		
		
		double theta = Math.toRadians(angle);
		
		
		
		// Determine the height and width of the bounding rectangle that
		// encloses the ellipse when it is rotated
		int majorRadius = 200;
		double x = majorRadius; 
		double y = MINOR_RADIUS;
		double c = x;
		double d = y;
		double a = Math.atan(-d * Math.tan(theta) / c);
		double b = Math.atan(d * (Math.cos(theta) / Math.sin(theta)) / c);
		double newWidth = 2 * (x * Math.cos(a) * Math.cos(theta) - y * Math.sin(a)
				* Math.sin(theta));
		double newHeight = 2 * (y * Math.sin(b) * Math.cos(theta) + x
				* Math.cos(b) * Math.sin(theta));
		
		// Calculate the position of the ellipse
		
		double[] solveXY = intersectionCoords(newWidth, newHeight, angle);
		
		Point2D.Double p = new Point2D.Double(solveXY[0], solveXY[1]);
		System.out.printf(BitMask.decodeText(""), p.x, p.y);
		
		x = p.x;
		y = p.y;
		
		
		valueLabel.setText(""+x+y);
		
		// Draw the ellipse
		g2d.setColor(Color.BLUE);
		g2d.rotate(theta, this.getWidth()/2, this.getHeight()/2);
		g2d.draw(new Ellipse2D.Double(this.getWidth() / 2 - majorRadius,
				this.getHeight() / 2 - MINOR_RADIUS, majorRadius * 2,
				MINOR_RADIUS * 2));
		g2d.rotate(-theta, this.getWidth()/2, this.getHeight()/2);

		
		// draw the containing rect
		g2d.setColor(Color.PINK);
		g2d.drawRect((int) ((this.getWidth()-newWidth)/2), (int) ((this.getHeight()-newHeight)/2), (int) newWidth, (int) newHeight);


		
		
		// Draw the inner ellipse
		g2d.setColor(Color.BLACK);
		g2d.rotate(theta, this.getWidth()/2, this.getHeight()/2);
		g2d.draw(new Ellipse2D.Double(this.getWidth() / 2 - x,
				this.getHeight() / 2 - y, x * 2, y * 2));
		g2d.rotate(-theta, this.getWidth()/2, this.getHeight()/2);

	}

	public static void main(String[] args) {
		RotatedEllipsePanel panel = new RotatedEllipsePanel();
		JFrame frame = new JFrame(com.drew.imaging.aUx.l(""));
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setLocationRelativeTo(null);
		frame.getContentPane().setLayout(new BorderLayout());
		frame.getContentPane().add(panel, BitMask.decodeText(""));
		angleSpinner.addChangeListener(new RepaintOnChangeListener(panel));
		JPanel sideBar = new JPanel(new BorderLayout(10, 10));
		sideBar.setBorder(BorderFactory.createEmptyBorder(20,20,20,20));
		sideBar.add(angleSpinner, com.drew.imaging.aUx.l(""));
		sideBar.add(valueLabel, BitMask.decodeText(""));
		frame.getContentPane().add(sideBar, com.drew.imaging.aUx.l(""));
		
		frame.setVisible(true);
	}

	private static final double TOLERANCE = 1e-8;

	/**
	 * Solve for the Point(x, y) that will create an ellipse enclosed within a
	 * bounding rectangle of the width and height provided when rotated at the
	 * provided angle.
	 * 
	 * @param width
	 *            the width of the bounding rectangle
	 * @param height
	 *            the height of the bounding rectangle
	 * @param angle
	 *            the angle of the ellipse in degrees
	 * @return the Point(x, y) solution
	 */
	public static Point2D.Double solvePoint(double width, double height, double angle) {
		if (angle == 45.0) {
			return new Point2D.Double(width / 2, height / 4);
		}
		double theta = Math.toRadians(angle);
		double epsilon = 10e-7;
		int maxIterations = 100;
		double c = Math.max(width, height) / 2;
		double d = Math.min(width, height) / 2;
		for (int i = 0; i < maxIterations; i++) {
			double a = Math.atan(-d * Math.tan(theta) / c);
			double b = Math.atan(d * (Math.cos(theta) / Math.sin(theta)) / c);
			double newWidth = 2 * (c * Math.cos(a) * Math.cos(theta) - d
					* Math.sin(a) * Math.sin(theta));
			double newHeight = 2 * (d * Math.sin(b) * Math.cos(theta) + c
					* Math.cos(b) * Math.sin(theta));
			double dx = width - newWidth;
			double dy = height - newHeight;
			if (Math.abs(dx) < epsilon && Math.abs(dy) < epsilon)
				break;
			c += (dx * Math.cos(a) * Math.cos(theta) - dy * Math.cos(b)
					* Math.sin(theta)) / 2;
			d += (-dx * Math.sin(a) * Math.sin(theta) + dy * Math.sin(b)
					* Math.cos(theta)) / 2;
		}
		return new Point2D.Double(c, d);
	}

	/**
	 * <p>
	 * Calculate the coordinates of the point of intersection when the provided ellipse and
	 * line intersect each other.
	 * </p>
	 * 
	 * @param width - the width of the ellipse
	 * @param height - the height of the ellipse
	 * @param angle - the angle in degrees
	 * @return - x (double) and y (double) values of the intersection point
	 */
	public static double[] intersectionCoords(double width, double height,
			double angle) {
		double intersectionY, intersectionX;
		double theta = Math.toRadians(angle);
		double sinTheta = Math.sin(theta);
		double cosTheta = Math.cos(theta);
		double tanTheta = Math.tan(theta);
		double R = width / 2;
		double r = height / 2;

		intersectionX = Math.sqrt((R * R * cosTheta * cosTheta + r * r
				* sinTheta * sinTheta)
				/ (cosTheta * cosTheta - tanTheta * tanTheta * sinTheta
						* sinTheta));
		intersectionY = intersectionX * r / R;

		return new double[] { intersectionX, intersectionY };
	}

}
