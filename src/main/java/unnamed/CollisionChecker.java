/*
 * Tests a ray against the context ray via the cross product of their directions; each call
 * overwrites the one Options2 in result, so getResult shows only the latest check.
 */
package unnamed;

public class CollisionChecker implements CollisionTest {
	private Options2 result;
	
	public Ray context;

	public Options2 getResult()
	{
		return result;
	}

	public CollisionChecker(Ray context) {
		super();
		this.context = context;
		
		result = new Options2();
	}

/**
 * Test collision
 */
public boolean checkCollision(Ray r) {
	Engine normal = context.direction.cross(r.direction);
	Engine v = context.minus(r);

	float absX = FloatUtils.abs(normal.x);
	float absY = FloatUtils.abs(normal.y);
	float absZ = FloatUtils.abs(normal.z);

	float t;
	// Divides by the largest cross-product component; parallel directions zero all three, yielding
	// an infinite or NaN t, which fails the test.
	if (absZ > absX && absZ > absY) {
		t = (v.x * ((Engine) r.direction).y - v.y * ((Engine) r.direction).x) / normal.z;
	} else if (absX > absY) {
		t = (v.y * ((Engine) r.direction).z - v.z * ((Engine) r.direction).y) / normal.x;
	} else {
		t = (v.z * ((Engine) r.direction).x - v.x * ((Engine) r.direction).z) / normal.y;
	}

	// 1.1920929e-07F is the float machine epsilon
	result.enabled = t <= 1.1920929e-07F && !Float.isInfinite(t);
	result.first = context.pointAt(-t);
	return result.enabled;

}

}
