/*
 * Plane-like object that is itself a point, through its Engine part, and carries a direction
 * vector. It is used for ray intersection, side tests, projections and building a square mesh of
 * two triangles. Building from a point and a vector stores the negated vector as the direction,
 * while the no-argument constructor copies UNIT_Y unchanged. Several methods treat a dot product
 * with magnitude below the float epsilon 1.1920929E-7 as a ray perpendicular to the direction.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Screw extends Engine implements Drawable {
   public static final Screw Y_AXIS;
   @XmlElement(
      required = true
   )
   public Engine direction;
   public static final Screw X_AXIS;
   public static final Screw ZERO2;

   static {
      // Each constant takes a new Engine as its point and the negation of the given unit vector as
      // its direction, because the two-argument constructor negates.
      ZERO2 = new Screw(new Engine(), Engine.UNIT_Z);
      X_AXIS = new Screw(new Engine(), Engine.UNIT_Y);
      Y_AXIS = new Screw(new Engine(), Engine.UNIT_X);
   }

   public Screw(Triangle2 triangle) {
      // The triangle's centroid becomes the point, and its circumcenter, negated by the delegated
      // constructor, becomes the direction.
      this(triangle.computeCentroid(), triangle.circumcenter());
   }

   /**
    * Returns the ray point at t = direction·(this − ray) / (direction·ray.direction). Returns null
    * when that denominator is within the float epsilon of zero.
    */
   public Group getPitch(Ray ray) {
      float denominator = this.direction.dot(ray.direction);
      return Math.abs(denominator) > 1.1920929E-7F ? ray.pointAt(this.direction.dot(this.minus(ray)) / denominator) : null;
   }

   public Screw() {
      this.direction = Engine.UNIT_Y.copyVector();
   }

   public PlaneSide sideOf(Group point, float tolerance) {
      // The normalised proj of the point is compared with the direction; a result inside the
      // ±tolerance band counts as ON.
      float side = this.proj(point).normalize().dot(this.direction);
      if (side < -tolerance) {
         return PlaneSide.BACK;
      } else {
         return side > tolerance ? PlaneSide.FRONT : PlaneSide.ON;
      }
   }

   public Engine translate(Engine origin) {
      Engine facing;
      // When direction·(this − origin) is negative, the rotatedLeft direction is used instead. The
      // result lies distanceTo(origin) along that ray from origin.
      if (this.direction.dot(this.minus(origin)) < 0.0F) {
         facing = this.direction.rotatedLeft();
      } else {
         facing = this.direction;
      }

      return (new Ray(origin, facing)).pointAt(this.distanceTo(origin));
   }

   public float distanceTo(Engine point) {
      // The point is shifted by the direction, scaled through clampTo by -direction·(point −
      // this)/|direction|². The result is the dotProduct of that shifted point with the original
      // point.
      float offset = -this.direction.dot(point.minus(this));
      float length = this.direction.lengthSquared();
      Engine scaled = this.direction.clampTo(offset / length);
      Engine projected = point.plus(scaled);
      return projected.dotProduct((Group)point);
   }

   public float getDistanceAlong(Ray ray) {
      // offset is the plane constant -direction·this, so the result is -(direction·ray +
      // offset)/(direction·ray.direction). It is -1 when the denominator is within the float
      // epsilon.
      float offset = -this.direction.dot(this);
      float numerator = this.direction.dot(ray) + offset;
      float denominator = this.direction.dot(ray.direction);
      return FloatUtils.abs(denominator) < 1.1920929E-7F ? -1.0F : -(numerator / denominator);
   }

   public Node2 interpolate(Node2 mesh, float size) {
      if (mesh == null) {
         mesh = new TriangleMesh(NameStrings.get(""), 4, 2);
      }

      // Near the zero point a fixed small base is used, so the first edge is not derived from a
      // zero vector.
      Group base = this.withinTolerance(Engine.ZERO, 0.01F) ? fromXyz(0.01F, 0.01F, 0.01F) : this;
      // Halved because second is the cross product of first and direction and so is perpendicular
      // to first; corners at ±first±second then span a square with edge size.
      size *= 0.5F;
      Engine first = base.minWith(this.direction).setLength(size);
      Engine second = first.cross(this.direction).setLength(size);
      Engine corner1 = this.plus(first).addInPlace(second);
      Engine corner2 = this.plus(first).subtractInPlace(second);
      Engine corner3 = this.minus(first).subtractInPlace(second);
      Engine corner4 = this.minus(first).addInPlace(second);
      // The two triangles share the corner2–corner4 diagonal and together cover the square.
      mesh.mergeSeven(corner1, corner4, corner2, null, null, null, null);
      mesh.mergeSeven(corner2, corner4, corner3, null, null, null, null);
      return mesh;
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(com.drew.lang.AUx.l("")).append(super.toString()).append(NameStrings.get("")).append(this.direction.toString());
      return buffer.toString();
   }

   public boolean accept(Group vector) {
      // The float epsilon serves as the tolerance, so only points within it of the plane are
      // accepted.
      return this.sideOf(vector, 1.1920929E-7F) == PlaneSide.ON;
   }

   public Node2 createInterpolated(float size) {
      return this.interpolate((Node2)null, size);
   }

   public Screw(Engine point, Group vector) {
      super(point);
      this.direction = vector.negated();
   }
}
