/*
 * Static facade whose methods forward their arguments to ObjectInvoker.invoke overloads and cast
 * the results. They cover looking up handles, resolving references and setting values on them, and
 * the class also has a character-decoding routine. resolveWithName forwards to resolveFull with a
 * null cell; validate invokes on the reference and returns that same reference.
 */
package unnamed;

public final class ObjectInvokerFacade {
   private ObjectInvokerFacade() {
   }

   public static ObjectRef resolveWithName(ObjectHandle handle, int index, String name) {
      return resolveFull(handle, index, name, (CellRef)null);
   }

   public static ObjectRef resolveHandle(ObjectHandle handle, int index) {
      // The cast throws ClassCastException if invoke returns something other than an ObjectRef.
      return (ObjectRef)ObjectInvoker.invoke(handle, index);
   }

   public static ObjectRef validate(ObjectRef ref) {
      ObjectInvoker.invoke(ref);
      return ref;
   }

   // walks the text from its end, XOR-ing the characters with two alternating keys
   public static String decodeString(Object encoded) {
      int unusedKey = 5 << 4 ^ (3 << 2 ^ 1);
      String text = (String) encoded;
      int length = text.length();
      char[] chars = new char[length];
      int secondKey = 4;
      int firstKey = 4 << 3 ^ 4;
      int index = length - 1;
      // For a 4-character string, indices 3 and 1 use firstKey and indices 2 and 0 use secondKey,
      // so the last character always uses firstKey.
      while (index >= 0) {
         chars[index] = (char) (text.charAt(index) ^ firstKey);
         index--;
         if (index < 0) {
            break;
         }
         chars[index] = (char) (text.charAt(index) ^ secondKey);
         index--;
      }
      return new String(chars);
   }

   public static ObjectHandle lookupHandle(int index, ClassContext context) {
      return (ObjectHandle)ObjectInvoker.invoke(index, context);
   }

   public static ObjectRef resolveFull(ObjectHandle handle, int index, String name, CellRef cell) {
      return (ObjectRef)ObjectInvoker.invoke(handle, index, name, cell);
   }

   public static void setProperty(ObjectRef target, FieldKey key, String name, Object value) {
      ObjectInvoker.invoke(target, key, name, value);
   }

   public static void setValue(ObjectRef target, FieldKey key, ValueKey value) {
      ObjectInvoker.invoke(target, key, value);
   }

   /**
    * The short parameter selects the short overload of invoke; setValue differs from this method
    * only in which overload runs.
    */
   public static void setShortValue(ObjectRef target, FieldKey key, short value) {
      ObjectInvoker.invoke(target, key, value);
   }
}
