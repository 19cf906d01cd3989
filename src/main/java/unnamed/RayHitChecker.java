/*
 * Tests rays against one sphere and keeps the result in a single reused HitRecord, which each
 * intersects call resets and refills, so getHitRecord reflects only the latest call.
 */
package unnamed;

public class RayHitChecker implements Intersectable {

    private HitRecord hitRecord = new HitRecord();
    private Sphere sphere;

    public RayHitChecker(Sphere sphere) {
        this.sphere = sphere;
    }

    // Ray-sphere test; fills the hit record with the nearest hit.
    public boolean intersects(Placement ray) {
        hitRecord.reset();
        Intersection intersection = sphere.offsetTo(ray);
        float lengthSq = intersection.lengthSquared();
        float projection = intersection.dot((Bounded) ray.getBase());
        float r = sphere.getRadius();

        // r² minus the squared distance from the centre to the ray; r 1, squared length 25 and
        // projection 5 give tmp 1 and distance 4.
        float tmp = r * r - (lengthSq - projection * projection);
        if (tmp >= 0.0) {
            hitRecord.hit = true;
            hitRecord.distance = projection - (float) Math.sqrt(tmp);
            hitRecord.point = ray.scaleBy(hitRecord.distance);
            hitRecord.normal = hitRecord.point.getPoint().subtract(sphere).normalize();
        }
        return hitRecord.hit;
    }

    public HitRecord getHitRecord() {
        return hitRecord;
    }
}
