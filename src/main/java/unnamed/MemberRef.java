/*
 * Describes a reference to a class member as a descriptor, an owning class, a member name and
 * flags. All four are set once in the constructor and only read afterwards. The class also carries
 * a static helper that recovers text by XORing characters.
 */
package unnamed;

public class MemberRef {

  private Descriptor descriptor;
  private ClassRef classRef;
  private String memberName;
  private int flags;

  // XORs the characters from the end, alternating between two keys.
  public static String unscramble(Object input) {
    // Walking backward from the last character, positions length-1, length-3 and so on use
    // primaryKey, and the others use secondaryKey. For length 4, indices 3 and 1 use primaryKey
    // while 2 and 0 use secondaryKey.
    String text = (String) input;
    int seed = (3 ^ 5) << 4 ^ 5;
    char[] chars = new char[text.length()];
    int secondaryKey = (3 ^ 5) << 4 ^ 3;
    for (
        int i =
            text.length() - 1,
            primaryKey = 4 << 4 ^ 3 << 1;
        i >= 0; i--) {
      chars[i] = (char)
          (text.charAt(i) ^ primaryKey);
      if (--i < 0) {
        break;
      }
      chars[i] = (char)
          (text.charAt(i) ^ secondaryKey);
    }
    return new String(chars);
  }

  public ClassRef getClassRef() {
    return classRef;
  }

  public int getFlags() {
    return flags;
  }

  public Descriptor getDescriptor() {
    return descriptor;
  }

  public String getMemberName() {
    return memberName;
  }

  public MemberRef(Descriptor descriptor,
                   ClassRef classRef,
                   String memberName,
                   int flags) {
    this.descriptor = descriptor;
    this.classRef = classRef;
    this.memberName = memberName;
    this.flags = flags;
  }
}
