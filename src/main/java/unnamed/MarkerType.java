/*
 * Fixed set of eight marker types built on BaseType, each made from a name and a type string.
 * fromName tests a name against eight decoded strings in order and returns the matching constant;
 * a name that matches none of them gets a new MarkerType. Both constructors are private, so
 * instances come only from the constants and from fromName.
 */
package unnamed;

public class MarkerType extends BaseType {

    public static final MarkerType firstType = new MarkerType(TypeNames.decodeText(""), ImageDecoder3.decodeString(""));
    public static final MarkerType secondType = new MarkerType(TypeNames.decodeText(""), ImageDecoder3.decodeString(""));
    public static final MarkerType thirdType = new MarkerType(TypeNames.decodeText(""), ImageDecoder3.decodeString(""));
    public static final MarkerType fourthType = new MarkerType(TypeNames.decodeText(""), ImageDecoder3.decodeString(""));
    public static final MarkerType fifthType = new MarkerType(TypeNames.decodeText(""), ImageDecoder3.decodeString(""));
    public static final MarkerType sixthType = new MarkerType(TypeNames.decodeText(""), ImageDecoder3.decodeString(""));
    public static final MarkerType seventhType = new MarkerType(TypeNames.decodeText(""), ImageDecoder3.decodeString(""));
    public static final MarkerType eighthType = new MarkerType(TypeNames.decodeText(""), ImageDecoder3.decodeString(""));

    private MarkerType(String name, String type) {
        super(name, type);
    }

    private MarkerType(String[] names, String type) {
        super(names, type);
    }

    /**
     * Order matters, because the first successful match wins. An unmatched name returns a new
     * instance on every call, so two such results are never the same reference.
     */
    public static MarkerType fromName(String name) {
        if (matches(name, ImageDecoder3.decodeString(""))) {
            return firstType;
        } else if (matches(name, TypeNames.decodeText(""))) {
            return secondType;
        } else if (matches(name, ImageDecoder3.decodeString(""))) {
            return thirdType;
        } else if (matches(name, TypeNames.decodeText(""))) {
            return fourthType;
        } else if (matches(name, ImageDecoder3.decodeString(""))) {
            return fifthType;
        } else if (matches(name, TypeNames.decodeText(""))) {
            return sixthType;
        } else if (matches(name, ImageDecoder3.decodeString(""))) {
            return seventhType;
        } else if (matches(name, TypeNames.decodeText(""))) {
            return eighthType;
        } else
            return new MarkerType(name, ImageDecoder3.decodeString(""));
    }


}
