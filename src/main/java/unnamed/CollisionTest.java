package unnamed;

/**
 * Tests whether a ray meets the object of the test, and keeps the data of the last test.
 */
public interface CollisionTest {

    /** @return true if the ray meets the object; the result then holds the meeting point */
    boolean checkCollision(Ray other);

    /** @return the data of the last test */
    Options2 getResult();
}
