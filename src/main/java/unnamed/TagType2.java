/*
 * Numbered type values. of() returns the shared constants for 0, 1 and 2 and builds a new instance
 * for any other value. That means reference comparison only works for those three values.
 */
package unnamed;

/**
 * Numbered type values with shared constants for 0, 1 and 2.
 */
public class TagType2 extends BaseType {

    private TagType2( int index, String label) {
        super( index,  label); // prohibits subclassing
    }

    public static final TagType2
    ZERO = new TagType2(0x00, Labels6.decode("")),
    ONE  = new TagType2(0x01, Labels6.decode("")),
    TWO  = new TagType2(0x02, Labels6.decode(""));

    public static TagType2 of( int value ){
        if( value == 0 ) return ZERO;
        if( value == 1 ) return ONE;
        if( value == 2 ) return TWO;
        return new TagType2( value, Labels6.decode("") );
    }
}
