/*
 * Holds an x, y pair of doubles that only static accessors read.
 */
package unnamed;

public class Vector2D {
  private double x;
  private double y;

  public static double getX(Vector2D v) {
    return v.x;
  }

  public Vector2D(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public static double getY(Vector2D v) {
    return v.y;
  }
}
