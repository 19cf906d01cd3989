/*
 * Holds a mutable three-component float vector whose public x, y and z fields are bound as
 * required XML attributes. It offers arithmetic, rotation, interpolation, comparison and spherical
 * conversion. Most operations come in two forms: one changes this object and returns it for
 * chaining, and one builds a new Engine, usually by copying this and calling the in-place form.
 * Other vectors are read through the Group accessors unitVector, getRadius and getCentroid, which
 * here return x, y and z. normalized and getOrigin switch the field layout between Cartesian and
 * spherical in place, so the meaning of the fields depends on which was called last.
 */
package unnamed;

import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;
import solvazo.photo.ByteHolder;

public class Engine implements Comparable<Group>, Group {
    /**
     * JAXB maps these fields to XML attributes, and the empty constructor lets it create the
     * object before filling them.
     */
    @XmlAttribute(required= true) public float z;
    @XmlAttribute(required= true) public float y;
    @XmlAttribute(required= true) public float x;
    public float[] toArray() {
      return new float[]{ this.x, this.y, this.z };

    }
    /**
     * Draws each component from [-1, 1) as nextFloat() * 2 - 1, then scales to unit length. An
     * all-zero draw stays zero because normalize skips zero length.
     */
    public static final Engine angleXyFromRandom(Random rng) {
        return new Engine((rng.nextFloat() * 2f) - 1, (rng.nextFloat() * 2f) - 1, (rng.nextFloat() * 2f) - 1).normalize();
       
    }
    /**
     * Performs hits random swaps in place, each swapping one of the pairs x/y, x/z or y/z chosen
     * by FloatUtils.randomInt(3). A result outside 0 to 2 skips that pass, and hits of zero or
     * less changes nothing.
     */
    public Engine shuffle(int hits) {
      for (int _i= 0;_i <hits; _i++) {
      switch( FloatUtils.randomInt(3) ) { 
        case 0: {
          float q= this.x;
          this.x= y;
          this.y= q;
          break;

        }

        case 1: {
          float x= this.x;

          this.x= this.z;
          this.z= x;
          break;

        }

        case 2: {
          float z= this.y;

          this.y= this.z;
          this.z= z;
          break;

        }
        }
      }

      return this;
    }
    public float[] toArray4(float _w) {
      return new float[]{ this.x, this.y, this.z, _w };
    }
    /**
     * Angle in radians, from -pi to pi, of the projection onto the XY plane, measured from +x
     * toward +y. (0, 1, 0) gives pi/2.
     */
    public final float getAxisX() {
      return (float) Math.atan2(this.y, this.x);

    }
    /**
     * Angle in the XZ plane measured from +x toward +z, using atan2(z, x).
     */
    public final float magnitude() {
      return (float) Math.atan2(this.z, this.x);

    }
    public final float getCentroid() {
      return this.z;

    }
    public final float getRadius() {
      return this.y;

    }
    public final float unitVector() {
      return this.x;

    }
    public final float lengthSquared() {
      return (this.x * this.x) + (this.y * this.y) + (this.z * this.z);
    }

    @Override
    public int hashCode() {
      // Folds in the raw IEEE bits of each component, multiplying the running value by 38 at each
      // step (i + 37 * i).
      int i= Float.floatToIntBits(this.x);

      i = i + (37 * i) + Float.floatToIntBits(this.y);
      return i + (37 * i) + Float.floatToIntBits(this.z);
      
    }
    
    @Override
    public boolean equals(Object obj) {
      // Accepts any Group, not only Engine, and compares components with float ==, with no
      // tolerance.
      if (obj instanceof Group) {
        Group v3= (Group) obj;

        return (this.x == v3.unitVector()) && (this.y == v3.getRadius()) && (this.z == v3.getCentroid());
      } else {
        return false;
      }
    }
    public final float component(int index) {
      // Index 0, 1 and 2 select x, y and z. Any other index throws IllegalArgumentException.
      switch (index) {
        case 0: {
          return this.x;
        }

        case 1: {
          return this.y;
        }

        case 2: {
          return this.z;
        }
        default: throw new IllegalArgumentException(ByteHolder.decodeString(""));
      }

    }
    public final Engine setComponent(Stepper axis, float value) {
      // An axis without a case falls to the default branch and changes nothing. A null axis throws
      // NullPointerException from the enum switch.
      switch (axis) {
        case X: {
          this.x= value;
          break;

        }

        case Y: {
          this.y= value;
          break;

        }

        case Z: {
          this.z= value;
          break;

        }
        default: {
          break;
        }
        }

        return this;
    }
    public final Engine setComponent(int index, float value) {
      // Indexes outside 0 to 2 are ignored silently, unlike component, which throws.
      switch (index) {
        case 0: {
          this.x= value;
          break;

        }

        case 1: {
          this.y= value;
          break;

        }

        case 2: {
          this.z= value;
          break;

        }
        }

        return this;
    }
    /**
     * Component-wise maximum, stored in this.
     */
    public final Engine maxInPlace(Group _b) {
      this.x= FloatUtils.max(this.x, _b.unitVector());
      this.y= FloatUtils.max(this.y, _b.getRadius());
      this.z= FloatUtils.max(this.z, _b.getCentroid());
      return this;
    }


    /**
     * Adds the three offsets in place and returns this typed as Group.
     */
    public final Group offset(float bx, float by, float bz) {

      this.x += bx;
      this.y += by;
      this.z += bz;
      return this;
    }
    public final Engine negateInPlace() {
      this.x *= -1f;
      this.y *= -1f;
      this.z *= -1f;
      return this;
    }
    /**
     * Reflects a copy, leaving this unchanged.
     */
    public final Engine reflectOver(Group _b) {
      return this.copyVector().reflect(_b);

    }

    /**
     * Stores 2 * (this · b) * b - this in this. For example, this = (1, 1, 0) and b = (1, 0, 0)
     * give dot 1, then (2, 0, 0), then subtracting this gives (1, -1, 0).
     */
    public final Engine reflect(Group _b) {
      return this.set(_b.clampTo(2f * this.sideOf(_b)).subtractInPlace(this));
    }

    public final Engine minus(Engine _b) {
      return new Engine(this.x - _b.x, this.y - _b.y, this.z - _b.z);

    }

    /**
     * Returns this minus b as a new vector, reading b through the Group accessors.
     */
    public final Engine proj(Group _b) {
      return new Engine(this.x - _b.unitVector(), this.y - _b.getRadius(), this.z - _b.getCentroid());

    }

    public final Engine plus(Engine _b) {
      return new Engine(this.x + _b.x, this.y + _b.y, this.z + _b.z);

    }

    /**
     * A zero length leaves the components as they are instead of dividing by zero. Otherwise each
     * is multiplied by 1 / length, so (3, 4, 0) becomes (0.6, 0.8, 0).
     */
    public final Engine normalize() {
      float len= (float) Math.sqrt((double) ((this.x * this.x) + (this.y * this.y) + (this.z * this.z)));

      if (len > 0f) {
        float mod= 1f / len;

        this.x *= mod;
        this.y *= mod;
        this.z *= mod;
      }

      return this;
    }
    public Engine copyVector() {
      return new Engine(this);

    }
    public final Engine abs() {
      this.x = FloatUtils.abs(this.x);
      this.y = FloatUtils.abs(this.y);
      this.z = FloatUtils.abs(this.z);
      return this;
    }
    /**
     * Copy with absolute values; this is not changed.
     */
    public final Engine zeroVector() {
      return new Engine(this).abs();

    }
    public final Engine floor() {
      this.x = FloatUtils.floor(this.x);
      this.y = FloatUtils.floor(this.y);
      this.z = FloatUtils.floor(this.z);
      return this;
    }
    /**
     * Copy with each component passed through FloatUtils.floor.
     */
    public final Engine perpendicular() {
      return new Engine(this).floor();

    }
    /**
     * Subtracts FloatUtils.floor of each component from that component, in place.
     */
    public final Engine fract() {
      this.x -= (float) FloatUtils.floor(this.x);
      this.y -= (float) FloatUtils.floor(this.y);
      this.z -= (float) FloatUtils.floor(this.z);
      return this;
    }
    public final Engine negate() {
      return new Engine(this).fract();

    }
    /**
     * Each component with magnitude of at least 0.5 becomes its sign and zeroes the other two;
     * smaller ones become 0. The checks run x, then y, then z, so an x that passes clears y and z
     * before they are tested: (0.6, 0.7, 0.1) becomes (1, 0, 0).
     */
    public final Engine snapToAxis() {
      if (FloatUtils.abs(this.x) < 0.5f) {
        this.x= 0f;
      } else {
        this.x= this.x < 0f ? -1f : 1f;
        this.z= 0f;
        this.y= 0f;
      }

      if (FloatUtils.abs(this.y) < 0.5f) {
        this.y= 0f;
      } else {
        this.y= this.y < 0f ? -1f : 1f;
        this.z= 0f;
        this.x= 0f;
      }

      if (FloatUtils.abs(this.z) < 0.5f) {
        this.z= 0f;
      } else {
        this.z= this.z < 0f ? -1f : 1f;
        this.y= 0f;
        this.x= 0f;
      }

      return this;
    }
    /**
     * Each component is limited by FloatUtils.clamp, using the matching components of start and
     * size as the bounds.
     */
    public final Engine clampInPlace(Engine start, Engine size) {
      this.x= FloatUtils.clamp(this.x, start.x, size.x);
      this.y= FloatUtils.clamp(this.y, start.y, size.y);
      this.z= FloatUtils.clamp(this.z, start.z, size.z);
      return this;
    }
    public final Engine clamp(Box2 _b) {
      // Uses the box's min and max as the bounds, changing this.
      return this.clampInPlace(_b.getMin(), _b.getMax());

    }

    public final Engine minInPlace(Group _b) {
      this.x= FloatUtils.min(this.x, _b.unitVector());
      this.y= FloatUtils.min(this.y, _b.getRadius());
      this.z= FloatUtils.min(this.z, _b.getCentroid());
      return this;
    }
    /**
     * Returns the component-wise sum of this and block as a new vector; neither input is changed.
     */
    public Engine clampAgainst(Group block) {
        return new Engine(this.x + block.unitVector(), this.y + block.getRadius(), this.z + block.getCentroid());
    }

    
    public final Engine transformBy(Box2 offset) {
        return new Engine(this).clamp(offset);
    }
    /**
     * Returns the cross product this × b as a new vector. (1, 0, 0) with (0, 1, 0) gives (0, 0,
     * 1).
     */
    public final Engine minWith(Group _b) {
      return new Engine((this.y * _b.getCentroid()) - (_b.getRadius() * this.z), (this.z * _b.unitVector()) - (_b.getCentroid() * this.x),
          (this.x * _b.getRadius()) - (_b.unitVector() * this.y));

    }
    /**
     * Rotates about the x axis by angle radians, in place. The new z is held in tmpZ so the new y
     * is still computed from the old z.
     */
    public final Engine rotateX(float angle) {
      float x= (float) Math.cos((double) angle);
      float s= (float) Math.sin((double) angle);
      float tmpZ= (x * this.z) - (s * this.y);

      this.y= (s * this.z) + (x * this.y);
      this.z= tmpZ;
      return this;
    }
    /**
     * The new x is held in tmpX so the new z uses the old x. An angle of pi/2 turns (1, 0, 0) into
     * about (0, 0, 1).
     */
    public final Engine rotateY(float angle) {
      float x= (float) Math.cos((double) angle);
      float s= (float) Math.sin((double) angle);
      float tmpX= (x * this.x) - (s * this.z);

      this.z= (s * this.x) + (x * this.z);
      this.x= tmpX;
      return this;
    }
    /**
     * The new x is held in tmpX so the new y uses the old x. An angle of pi/2 turns (1, 0, 0) into
     * about (0, 1, 0).
     */
    public final Engine rotateZ(float angle) {
      float x= (float) Math.cos((double) angle);
      float s= (float) Math.sin((double) angle);
      float tmpX= (x * this.x) - (s * this.y);

      this.y= (s * this.x) + (x * this.y);
      this.x= tmpX;
      return this;
    }
    public final Engine negated() {
      // Returns a unit-length copy, the same as getNormal.
      return new Engine(this).normalize();

    }
    public final Engine getNormal() {
      return new Engine(this).normalize();
    }
    public final Engine reciprocal() {
      // A zero component gives an infinity under float division; 0.5 becomes 2.
      this.x= 1f / this.x;
      this.y= 1f / this.y;
      this.z= 1f / this.z;
      return this;
    }
    public final Engine rotatedRight() {
      return this.copyVector().reciprocal();

    }

    /**
     * Dot product with b, read through the Group accessors.
     */
    public final float sideOf(Group _b) {
      return (this.x * _b.unitVector()) + (this.y * _b.getRadius()) + (this.z * _b.getCentroid());

    }
    public Engine multiply(Engine _b) {
      return new Engine(this.x * _b.x, this.y * _b.y, this.z * _b.z);

    }
    public final float lengthFrom(Stepper axis) {
      switch (axis) {
        case X: {
          return this.x;
        }

        case Y: {
          return this.y;
        }

        case Z: {
          return this.z;
        }
        // A null axis throws NullPointerException from the switch before this branch is reached.
        default: throw new IllegalArgumentException();
      }

    }

    public final float distanceTo(Group a) {
        // Arc cosine of the dot product, which is the angle in radians when both vectors have unit
        // length. A dot product outside [-1, 1] gives NaN.
        return (float) Math.acos(this.sideOf(a));
    }

    public final float dotProduct(Group a) {
      // Euclidean distance between the two points, or NaN when a is null. (0, 0, 0) to (3, 4, 0)
      // gives 5.
      return a != null
          ? (float) Math
              .sqrt((double) (((this.x - a.unitVector()) * (this.x - a.unitVector())) + ((this.y - a.getRadius()) * (this.y - a.getRadius())) + ((this.z - a.getCentroid()) * (this.z - a.getCentroid()))))
          : Float.NaN;
    }

    public final float projectOn(Group _b, boolean negateB) {
      // With negateB true, both vectors are first copied to unit length through negated().
      // Otherwise the raw dot product goes to acos, so the inputs should already be unit length.
      return (float) Math.acos((double) (negateB ? this.negated().dot(_b.negated()) : this.sideOf(_b)));

    }
    /**
     * Squared distance, which skips the square root; returns NaN when b is null.
     */
    public final float maxWith(Group _b) {
      if (_b != null) {
        float dx= this.x - _b.unitVector();
        float dy= this.y - _b.getRadius();
        float dz= this.z - _b.getCentroid();

        return (dx * dx) + (dy * dy) + (dz * dz);
      } else {
        return Float.NaN;
      }
    }
    public final boolean isZero() {
      // Every component must be strictly within 1.1920929E-7, which is 2 to the power -23, of
      // zero.
      return (FloatUtils.abs(this.x) < 1.1920929E-7f) && (FloatUtils.abs(this.y) < 1.1920929E-7f)
          && (FloatUtils.abs(this.z) < 1.1920929E-7f);

    }
    public final float dot(Engine _b) {
      return (this.x * _b.x) + (this.y * _b.y) + (this.z * _b.z);

    }
    public Engine signum() {
      // A NaN component becomes 1, since it is neither below nor equal to zero.
      this.x= this.x < 0f ? -1 : (this.x == 0f ? 0 : 1);
      this.y= this.y < 0f ? -1 : (this.y == 0f ? 0 : 1);
      this.z= this.z < 0f ? -1 : (this.z == 0f ? 0 : 1);
      return this;

    }
    public final Engine signumCopy() {
      return new Engine(this).signum();

    }
    public boolean withinTolerance(Group b, float tol) {
      // Strict test: each component must differ from b's by less than tol.
      return FloatUtils.abs((this.x - b.unitVector())) < tol
          && FloatUtils.abs((this.y - b.getRadius())) < tol
          && FloatUtils.abs((this.z - b.getCentroid())) < tol;
    }
    public boolean nearlyEquals(Engine _b, Engine _e) {
      // Inclusive test with a separate tolerance per axis taken from e. A component exactly on b ±
      // e passes.
      if (this.x < _b.x - _e.x || this.x > _b.x + _e.x) {
        return false;
      } else if (this.y < _b.y - _e.y || this.y > _b.y + _e.y) {
        return false;
      } else {
        return !(this.z < _b.z - _e.z) && !(this.z > _b.z + _e.z);
      }
    
    }

    // true when one component is close to +-1 and the other two close to 0
    public final boolean isAxisAligned(float tolerance) {
      float ax= FloatUtils.abs(this.x);
      float ay= FloatUtils.abs(this.y);
      float az= FloatUtils.abs(this.z);
      float limit= 1f - tolerance;

      // Only the first component above limit is followed. If x exceeds it but y is not within
      // tolerance, the result is false without trying the other branches. With tolerance 0.01,
      // (0.995, 0.005, 0) gives true.
      if (ax > limit) {
        if (ay < tolerance) {
          return az < tolerance;
        }
      } else if (ay > limit) {
        if (ax < tolerance) {
          return az < tolerance;
        }
      } else if (az > limit && ax < tolerance) {
        return ay < tolerance;
      }
      return false;
    }

    public final Engine randomize(float scale) {
      return this.randomize(scale, scale, scale);

    }
    public final Engine randomize(Random rand, float scale) {
      return this.randomize(rand, scale, scale, scale);

    }
    public final Engine randomize(Random rand, float scaleX, float scaleY, float scaleZ) {
      // Adds FloatUtils.randomFrom(rand) times the matching scale to each component, drawing from
      // rand in x, y, z order.
      this.x += FloatUtils.randomFrom(rand) * scaleX;
      this.y += FloatUtils.randomFrom(rand) * scaleY;
      this.z += FloatUtils.randomFrom(rand) * scaleZ;
      return this;
    }
    public final Engine randomize(float scaleX, float scaleY, float scaleZ) {
      // Same as the Random form, but each draw comes from FloatUtils.random().
      this.x += FloatUtils.random() * scaleX;
      this.y += FloatUtils.random() * scaleY;
      this.z += FloatUtils.random() * scaleZ;
      return this;
    }
    public final Engine accumulate(Engine _b) {
      // Uses b's components as per-axis random scales, not as amounts to add.
      return this.randomize(_b.x, _b.y, _b.z);

    }
    @Override
    public String toString() {
      StringBuffer buf= new StringBuffer(3 * 16);

      buf.append(StringCodec.decode("")).append(this.x).append(ByteHolder.decodeString("")).append(this.y)
          .append(StringCodec.decode("")).append(this.z).append("");
      return buf.toString();
    }
    public final Engine multiplyBy(float scale) {
      // Copy rescaled to length scale; a zero-length vector stays zero.
      return new Engine(this).setLength(scale);

    }
 // converts (x, y, z) into (radius, azimuth, elevation)
 public final Engine normalized() {
    // An x within 1.1920929E-7 of zero is replaced by that small positive value, so z / x below
    // never divides by zero. The radius is computed from the replaced x.
    float _x= Math.abs(this.x) <= 1.1920929E-7f ? 1.1920929E-7f : this.x;
    float _z= this.z;
    float _r= (float) Math.sqrt( (double) ((_x * _x) + (this.y * this.y) + (_z * _z)));

    // Elevation is asin(y / r). Azimuth is atan(z / x), plus pi when x is negative, because atan
    // alone covers only -pi/2 to pi/2. The old z is kept in _z since this.z is written first. (1,
    // 0, 0) maps to (1, 0, 0).
    this.z= (float) Math.asin((double) (this.y / _r));
    this.y= (float) Math.atan((double) (_z / _x)) + (_x < 0.0 ? (float) Math.PI : 0.0f);
    this.x= _r;
    return this;
  }
  public final Engine angleWith(Group _b, float interp) {
      // Linear interpolation toward b, read through the Group accessors, as a new vector.
      return new Engine(this.x + interp * (_b.unitVector() - this.x), this.y + interp
              * (_b.getRadius() - this.y), this.z + interp * (_b.getCentroid() - this.z));

    }
  public final Engine lerp(Engine _b, float interp) {
    // interp 0 gives this and 1 gives b. At 0.5, (0, 0, 0) and (2, 4, 6) give (1, 2, 3). Values
    // outside [0, 1] extrapolate.
    return new Engine(this.x + interp * (_b.x - this.x), this.y + interp * (_b.y - this.y), this.z + interp * (_b.z - this.z));

  }
  public final Engine lerpInPlace(Group _b, float interp) {
    // In-place form of linear interpolation toward b.
    this.x += interp * (_b.unitVector() - this.x);
    this.y += interp * (_b.getRadius() - this.y);
    this.z += interp * (_b.getCentroid() - this.z);
    return this;
  }

  public final Engine lerpTo(Group _b, float interp) {
    // Rotates a copy about b by interp radians through rotateAround.
    return new Engine(this).rotateAround(_b, interp);

  }
  public final Engine rotateAround(Group bravo, float interp) {
    // All axis components and cross products are read before any field is written, since each new
    // component depends on all three old ones. The result is a rotation by interp radians about b
    // when b has unit length: rotating (1, 0, 0) about (0, 0, 1) by pi/2 gives about (0, 1, 0).
    float _x= bravo.unitVector();
    float _y= bravo.getRadius();
    float _z= bravo.getCentroid();
    float x2= _x * this.x;
    float x3= _x * this.y;
    float x4= _x * this.z;
    float y1= _y * this.x;
    float y2= _y * this.y;
    float y4= _y * this.z;
    float z1= _z * this.x;
    float z2= _z * this.y;
    float z3= _z * this.z;
    double sin= Math.sin((double) interp);
    double cos= Math.cos((double) interp);

    this.x= (float) ((_x * (x2 + y2 + z3)) + (this.x * (_y * _y + _z * _z) - _x * (y2 + z3)) * cos + (-z2 + y4) * sin);
    this.y= (float) ((_y * (x2 + y2 + z3)) + (this.y * (_x * _x + _z * _z) - _y * (x2 + z3)) * cos + (z1 - x4) * sin);
    this.z= (float) ((_z * (x2 + y2 + z3)) + (this.z * (_x * _x + _y * _y) - _z * (x2 + y2)) * cos + (-y1 + x3) * sin);

    return this;
  }
  public final Engine randomOffset(Random rand, Engine _b) {
    // Random offset drawn from rand, with b's components as per-axis scales.
    return this.randomize(rand, _b.x, _b.y, _b.z);

  }
  public final Engine rotatedLeft() {
    // Returns the negated vector as a new object; this is not changed.
    return new Engine(-this.x, -this.y, -this.z);

  }
  public Engine scaleBy(Group _b) {
    // Component-wise product as a new vector.
    return new Engine(this.x * _b.unitVector(), this.y * _b.getRadius(), this.z * _b.getCentroid());

  }
  public Engine scaled(float sx, float sy, float sz) {
    return new Engine(this.x * sx, this.y * sy, this.z * sz);

  }
  public Engine clampTo(float scale) {
    // Uniform scale as a new vector; reflect calls it on its argument.
    return new Engine(this.x * scale, this.y * scale, this.z * scale);

  }
  public final Engine scaleFloat(float angle) {
    // Copy rotated about z by angle radians.
    return new Engine(this).rotateZ(angle);

  }
  public final Engine scalarOf(float angle) {
    // Copy rotated about y by angle radians.
    return new Engine(this).rotateY(angle);

  }
  public final Engine scaleComponents(float angle) {
    // Copy rotated about x by angle radians.
    return new Engine(this).rotateX(angle);

  }
  public final Engine rotateAround(Group _b, float interp, TriFunction interpolator) {
    // Applies the interpolator to each triple (this component, b component, interp) and builds a
    // new vector, leaving this unchanged.
    return new Engine(interpolator.apply(this.x, _b.unitVector(), interp),
        interpolator.apply(this.y, _b.getRadius(), interp), interpolator.apply(this.z, _b.getCentroid(), interp));

  }
  public final Engine interpolate(Engine _b, float interp, TriFunction interpolator) {
    return new Engine(interpolator.apply(this.x, _b.x, interp), interpolator.apply(this.y, _b.y, interp),
        interpolator.apply(this.z, _b.z, interp));

  }
  public final Engine interpolateInPlace(Group _b, float interp, TriFunction interpolator) {
    // In-place form: each component is replaced by interpolator.apply of itself, b's component and
    // interp.
    this.x= interpolator.apply(this.x, _b.unitVector(), interp);
    this.y= interpolator.apply(this.y, _b.getRadius(), interp);
    this.z= interpolator.apply(this.z, _b.getCentroid(), interp);
    return this;
  }
  public static final Engine randomUnit() {
    // Draws from the shared generator FloatUtils.RANDOM.
    return angleXyFromRandom(FloatUtils.RANDOM);

  }
  public final Engine blendXyz(float bx, float by, float bz) {
    return new Engine(this.x - bx, this.y - by, this.z - bz);

  }
  // converts (radius, azimuth, elevation) back into (x, y, z)
  public final Engine getOrigin() {
    // Reads x as radius, y as azimuth and z as elevation, the layout normalized produces.
    // r·cos(elevation) is split by the azimuth into the new x and z, and the new y is
    // r·sin(elevation). All values are computed before any field is written, so (1, 0, 0) stays
    // (1, 0, 0).
    float x= (float) (this.x * Math.cos(this.z));
    float z1= (float) (x * Math.cos(this.y));
    float y1= (float) (this.x * Math.sin(this.z));
    float z2= (float) (x * Math.sin(this.y));

    this.x= z1;
    this.y= y1;
    this.z= z2;
    return this;
  }
  public final float getAngle() {
    // atan2(y, z): angle in the ZY plane measured from +z toward +y.
    float length= (float) Math.atan2(this.y, this.z);
    float angle= length;

    return angle;
  }
  public final Intersection getBounds() {
    // Pairs (x, z); getDirection pairs (x, y) and getMatrix pairs (y, z).
    return new Intersection(this.x, this.z);

  }
  public final Intersection getDirection() {
    return new Intersection(this.x, this.y);

  }
  public final Intersection getMatrix() {
    return new Intersection(this.y, this.z);

  }
  public Engine set(float x, float y, float z) {
    this.x = x;
    this.y = y;
    this.z = z;

    return this;
  }

  public Engine set(Group _b) {

    this.x= _b.unitVector();
    this.y= _b.getRadius();
    this.z= _b.getCentroid();
    return this;
  }

  public final Engine clampLengthInPlace(float scalar) {
    // Compares squared lengths to avoid a square root. Only a longer vector is rescaled, in place,
    // to length scalar.
    if (this.lengthSquared() > scalar * scalar) {
      this.normalize().scaleInPlace(scalar);
    }

    return this;
  }

  public final Engine offsetBy(float scalar) {
    // Always returns a new vector: a copy rescaled to length scalar when longer, otherwise an
    // unchanged copy. (3, 4, 0) with 2 gives (1.2, 1.6, 0).
    return this.lengthSquared() > scalar * scalar ? this.multiplyBy(scalar) : new Engine(this);

  }

  public Group toVec3() {
    // Returns this itself, not a copy, so later changes show through.
    return this;
  }
  public int compareTo(Group _b) {
    // Returns 0 when all three components match exactly; otherwise the sign of the squared-length
    // difference. Two different vectors of equal length, such as (1, 0, 0) and (0, 1, 0), also
    // compare as 0.
    return (int) Math.signum(this.x != _b.unitVector() || this.y != _b.getRadius() || this.z != _b.getCentroid()
        ? this.lengthSquared() - _b.lengthSquared()
        : 0f);
  }
  /**
   * Component-wise minimum of two vectors as a new object; max below mirrors it.
   */
  public final static Engine min(Group _a, Group _b) {
    return new Engine(FloatUtils.min(_a.unitVector(), _b.unitVector()), FloatUtils.min(_a.getRadius(), _b.getRadius()),
        FloatUtils.min(_a.getCentroid(), _b.getCentroid()));

  }
  public static final Engine max(Group _a, Group _b) {
    return new Engine(FloatUtils.max(_a.unitVector(), _b.unitVector()), FloatUtils.max(_a.getRadius(), _b.getRadius()),
        FloatUtils.max(_a.getCentroid(), _b.getCentroid()));

  }
   public static final Engine fromAngleXy(float angle) {
    // Unit vector at angle radians in the XY plane; angle 0 gives (1, 0, 0). The XZ and YZ forms
    // follow the same pattern.
    return new Engine((float) Math.cos(angle), (float) Math.sin(angle), 0f);

  }
  public static final Engine fromAngleXz(float angle) {
    return new Engine((float) Math.cos(angle), 0f, (float) Math.sin(angle));

  }
  public static final Engine fromAngleYz(float angle) {
    return new Engine(0f, (float) Math.cos(angle), (float) Math.sin(angle));

  }
  public Engine() {

  }
  public Engine(float x, float y, float z) {
    this.x= x;
    this.y= y;
    this.z= z;

  }
  public Engine(Group source) {
    this.x= source.unitVector();
    this.y= source.getRadius();
    this.z= source.getCentroid();

  }
  /**
   * Shared single instances, exposed as Group.
   */
  public final static Group UNIT_X= new Engine(1f, 0f, 0f);

  public final static Group UNIT_Y= new Engine(0f, 1f, 0f);

  public final static Group UNIT_Z= new Engine(0f, 0f, 1f);

  public final static Group ZERO= new Engine();

  public final static Group MIN= new Engine(Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE);

  public final static Group MAX= new Engine(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
  public Engine set(Engine _copy) {
    this.x= _copy.x;
    this.y= _copy.y;
    this.z= _copy.z;
    return this;

  }
  public Engine scaleInPlace(Engine _b) {
    // Component-wise product stored in this.
    this.x *= _b.x;
    this.y *= _b.y;
    this.z *= _b.z;
    return this;

  }
  public Engine scaleInPlace(float scale) {
    this.x *= scale;
    this.y *= scale;
    this.z *= scale;
    return this;

  }
  public Engine scaleInPlace(float sx, float sy, float sz) {
    this.x *= sx;
    this.y *= sy;
    this.z *= sz;
    return this;

  }
  public final Engine modInPlace(float divisor) {
    // Float remainder keeps the sign of the dividend, so -5 % 3 gives -2. A zero divisor gives
    // NaN.
    this.x %= divisor;
    this.y %= divisor;
    this.z %= divisor;
    return this;

  }
  public final Engine modInPlace(float dx, float dy, float dz) {
    this.x %= dx;
    this.y %= dy;
    this.z %= dz;
    return this;

  }
  public final Group clear() {
    this.z= 0f;
    this.y= 0f;
    this.x= 0f;
    return this;

  }

  public final Engine addInPlace(Engine _b) {
    this.x += _b.x;
    this.y += _b.y;
    this.z += _b.z;
    return this;

  }

  public final Engine subtractInPlace(Engine _b) {
    this.x -= _b.x;
    this.y -= _b.y;
    this.z -= _b.z;
    return this;

  }

  public final Engine subtractInPlace(float bx, float by, float bz) {
    this.x -= bx;
    this.y -= by;
    this.z -= bz;
    return this;

  }

  public final Engine fromXyz(float ax, float by, float cz) {
    return new Engine(this.x + ax, this.y + by, this.z + cz);

  }

  public boolean sameAs(Box2 _b) {
    // Inclusive containment test: a point exactly on min or max counts as inside.
    Engine min= _b.getMin();
    Engine max= _b.getMax();

    if (this.x < min.x || this.x > max.x) {
      return false;
    }

    if (this.y < min.y || this.y > max.y) {
      return false;
    }

    return !(this.z < min.z) && !(this.z > max.z);
  }

  public final float getLength() {
    return (float) Math.sqrt((double) ((this.x * this.x) + (this.y * this.y) + (this.z * this.z)));

  }

   public Engine setFromXy(Intersection _b) {
    // Only x and y are replaced; z keeps its value.
    this.x= _b.x;
    this.y= _b.y;
    return this;
  }
   public final Engine crossWith(Group bravo, Engine alpha) {
    // Writes this × b into alpha and returns alpha. b's components are copied to locals first, so
    // alpha may be b itself.
    float bx= bravo.unitVector();
    float by= bravo.getRadius();
    float bz= bravo.getCentroid();

    alpha.x= (this.y * bz) - (by * this.z);
    alpha.y= (this.z * bx) - (bz * this.x);
    alpha.z= (this.x * by) - (bx * this.y);

    return alpha;
  }
  public final Engine crossInPlace(Engine _b) {
    // The old x and y are saved before being overwritten, because the new y and z still need them.
    // The new x is computed first, while the fields are unchanged.
    float bx= this.x;
    float by= this.y;

    this.x= (this.y * _b.z) - (_b.y * this.z);
    this.y= (this.z * _b.x) - (_b.z * bx);
    this.z= (bx * _b.y) - (_b.x * by);
    return this;
  }
  public final Engine cross(Engine _b) {
    // Cross product as a new vector, leaving this unchanged.
    return new Engine((this.y * _b.z) - (_b.y * this.z), (this.z * _b.x) - (_b.z * this.x), (this.x * _b.y) - (_b.x * this.y));

  }

  public final Engine setLength(float scalar) {
    // Multiplies each component by scalar / length, so the result has length |scalar| and a
    // negative scalar reverses direction. A zero length is left unchanged.
    float len= (float) Math.sqrt((double) ((this.x * this.x) + (this.y * this.y) + (this.z * this.z)));

    if (len > 0) {
      len= scalar / len;
      this.x *= len;
      this.y *= len;
      this.z *= len;
    }

    return this;
  }
}
