/*
 * Exposes two float readings, two int-to-int lookups, and a blend that builds an Engine from two
 * floats.
 */
package unnamed;

public interface Kinematics {
   float getSpeed();

   Engine blend(Engine engine, float first, float second);

   int indexOf(int value);

   int levelOf(int value);

   float getRatio();
}
