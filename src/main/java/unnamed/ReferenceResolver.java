/*
 * Turns a Reference into a Resolution, or into a Lookup at an index.
 */
package unnamed;

public interface ReferenceResolver {
   Resolution resolve(Reference reference);

   Lookup lookup(Reference reference, int index);
}
