/*
 * Declares a vector-style contract whose members either measure the receiver as a float or produce
 * an Engine. Several take another Group, a Box2 or a scalar, and a few expose Intersection values
 * or a float array. Implementations supply all behaviour, and nothing here fixes how the Engine
 * results relate to the receiver.
 */
package unnamed;

public interface Group {

	public float getAxisX();	

	public float distanceTo(Group y);

	public Engine multiplyBy(float value);

	public Engine scaleComponents(float factor);

	public float getCentroid();

	public float lengthSquared();

	public float getAngle();

	public float magnitude();

	public boolean isAxisAligned(float value);

	public Engine rotatedLeft();

	public Engine rotatedRight();

	public boolean nearlyEquals(Engine v, Engine w);	

	public boolean isZero();

	/**
	 * Redeclaring equals adds no obligation, since implementations still inherit Object.equals
	 * unless they override it.
	 */
	public boolean equals(Object obj);

	public Engine plus(Engine v);

	public Engine proj(Group v);

	public float maxWith(Group v);

	public float getRadius();

	public Engine crossWith(Group v, Engine w);

	public Engine negated();

	public Engine normalized();

	public Intersection getDirection();

	public Intersection getBounds();

	public Engine minWith(Group v);

	public Engine reflectOver(Group normal);

	public float[] toArray();
	
	public Engine rotateAround(Group u, final float angle, TriFunction f);

	public float projectOn(Group u, boolean positive);
	
	public Engine angleWith(Group v, float phi);
	
	public Engine perpendicular();

	public Engine transformBy(Box2 tf);

	public float component(int index);

	public float unitVector();

	public Engine getOrigin();

	public boolean withinTolerance(Group v, float size);

	public Intersection getMatrix();

	public Engine copyVector();

	public Engine getNormal();

	public Engine negate();

	public boolean sameAs(Box2 ignored);

	public Engine clampAgainst(Group v);

	public float dotProduct(Group vec);
	
	public Engine zeroVector();	
	
	public Engine clampTo(float maxMagnitude);

	public float getLength();

	public Engine cross(Engine vec);

	public Engine scaleBy(Group vec);
	
	public Engine lerpTo(Group v, float r);
	
	public Engine blendXyz(float x, float y, float z);
	
	public Engine offsetBy(float offset);
	
	public Engine scalarOf(float length);

	public Engine fromXyz(float x, float y, float z);

	public Engine scaled(float x, float y, float z);
	
	public float lengthFrom(Stepper steps);
	
	public float sideOf(Group line);
	
	public Engine scaleFloat(float s);

	/**
	 * Group does not extend Comparable, so sorting utilities will not call compareTo without an
	 * explicit Comparator.
	 */
	public int compareTo(Group other);
	
}
