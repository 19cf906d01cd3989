package unnamed;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class CurveBounds {
	public double startX = 0.0;
	public double startY = 0.0;
	public double endX = 0.0;
	public double endY = 0.0;
	public double centerX = 0.0;
	public double centerY = 0.0;
	public double width = 0.0;
	public double height = 0.0;
	public double cornerX = 0.0;
	public double cornerY = 0.0;
	public double oppositeX = 0.0;
	public double oppositeY = 0.0;
	
	public CurveBounds(double x1, double y1, double x2, double y2)
	{
		this(x1, y1, x2, y2, x1 + (x2 - x1) / 2.0, y1 + (y2 - y1) / 2.0);
	}

	public CurveBounds(double x1, double y1, double x2, double y2, double centerX, double centerY)
	{
		this(x1, y1, x2, y2, centerX, centerY, x1 + x2 - x1, y1, x1, y1 + y2 - y1);
	}

	public CurveBounds(double x1, double y1, double x2, double y2, double centerX, double centerY, double cornerX, double cornerY, double oppositeX, double oppositeY)
	{
		this.startX = x1;
		this.endX = x2;
		this.startY = y1;
		this.endY = y2;
		this.centerX = centerX;
		this.centerY = centerY;

		this.cornerX = cornerX;
		this.cornerY = cornerY;
		this.oppositeX = oppositeX;
		this.oppositeY = oppositeY;

		this.width = (x2 - x1);
		this.height = (y2 - y1);
	}

	public static CurveBounds rotate(CurveBounds bounds, double angle)
	{
		Point2D startPoint = new Point2D.Double(bounds.startX, bounds.startY);
		Point2D cornerPoint = new Point2D.Double(bounds.cornerX, bounds.cornerY);
		Point2D oppositePoint = new Point2D.Double(bounds.oppositeX, bounds.oppositeY);
		Point2D endPoint = new Point2D.Double(bounds.endX, bounds.endY);

		angle = Math.toRadians(angle);
		AffineTransform trans = AffineTransform.getRotateInstance(angle, bounds.centerX, bounds.centerY);

		Point2D startPt = trans.transform(startPoint, null);
		Point2D cornerPt = trans.transform(cornerPoint, null);
		Point2D oppositePt = trans.transform(oppositePoint, null);
		Point2D endPt = trans.transform(endPoint, null);

		return new CurveBounds(startPt.getX(), startPt.getY(), endPt.getX(), endPt.getY(), bounds.centerX, bounds.centerY, cornerPt.getX(), cornerPt.getY(), oppositePt.getX(), oppositePt.getY());
	}

	public static CurveBounds createRotated(double x1, double y1, double x2, double y2, double angle)
	{
		double centerX = x1 + (x2 - x1) / 2.0;
		double centerY = y1 + (y2 - y1) / 2.0;

		Point2D startPoint = new Point2D.Double(x1, y1);
		angle = Math.toRadians(angle);
		AffineTransform trans = AffineTransform.getRotateInstance(-angle, centerX, centerY);

		Point2D ptSource = trans.transform(startPoint, null);
		x1 = ptSource.getX();
		y1 = ptSource.getY();

		double deltaX = centerX - x1;
		double deltaY = centerY - y1;

		x2 = x1 + deltaX * 2.0D;
		y2 = y1 + deltaY * 2.0D;

		return new CurveBounds(x1, y1, x2, y2, centerX, centerY);
	}

	public static CurveBounds createRotatedBox(double x1, double y1, double x2, double y2, double angle)
	{
		double centerX = x1 + (x2 - x1) / 2.0;
		double centerY = y1 + (y2 - y1) / 2.0;
		Point2D startPoint = new Point2D.Double(x1, y1);
		angle = Math.toRadians(angle);
		AffineTransform trans = AffineTransform.getRotateInstance(-angle, centerX, centerY);

		Point2D ptSource = trans.transform(startPoint, null);
		x1 = ptSource.getX();
		y1 = ptSource.getY();

		double deltaX = centerX - x1;
		double deltaY = centerY - y1;

		x2 = x1 + deltaX * 2.0D;
		y2 = y1 + deltaY * 2.0D;

		return new CurveBounds(x1, y1, x2, y2, centerX, centerY);
	}
}
