package unnamed;

public interface Resolver {
   Resolution resolve(Reference reference);

   Lookup lookup(Reference reference, int index);
}
