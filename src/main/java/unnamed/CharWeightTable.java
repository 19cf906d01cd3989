/*
 * Holds per-character widths for one font and sums them to measure strings. load reads three
 * properties for a font name, using keys built by heightKey, widthsKey and charsKey. It splits the
 * character and width lists with split, checks that they pair up by position, and fills a new
 * table through put. weightOf measures any character without an entry as 'W', so measure covers
 * every character of a string.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Table of character widths for one font, loaded from properties and used to
 * measure the width of strings.
 */
public class CharWeightTable {

    /**
     * Line height given at construction and returned by getLineHeight; width measuring never reads
     * it.
     */
    private int lineHeight;

    /** Name of the font this table describes */
    private String fontName;

    /** Map of characters and their widths */
    private final Map<Character,Integer> widths = new HashMap<>();

    /** New empty table */
    public CharWeightTable(String fontName, int lineHeight) {
        this.fontName = fontName;
        this.lineHeight = lineHeight;
    }

    public String getFontName() {
        return fontName;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    /**
     * Adds or replaces one character's width, so if a character is put twice, the last width wins.
     */
    public void put(char c, int weight){
        this.widths.put(new Character(c), weight);
    }

    /**
     * Pairs c[i] with weight[i] by index; the loop runs over c, so weight must be at least as long
     * as c or an ArrayIndexOutOfBoundsException is thrown.
     */
    public void putAll(char[] c, int[] weight){
        for (int i=0; i<c.length; i++) {
            widths.put(new Character(c[i]), weight[i]);
        }
    }

    /**
     * Looks the character up in the map; a character with no entry falls back to one recursive
     * call for 'W', e.g. with 'W' at 12 and '~' absent, weightOf('~') returns 12.
     */
    public int weightOf(char ch) {
        Character b = new Character(ch);
        Integer i = this.widths.get(b);
        if (i == null) {
            // If char is not known by this table, assume same width as 'W'
            if (ch != 'W') {
                i = this.weightOf('W');
            }
        }
        return i;
    }

    /**
     * Sums weightOf over every char, so an empty string gives 0; e.g. with 'a'=5 and 'b'=7, "aba"
     * measures 17.
     */
    public int measure(String str){
        int result = (int) 0;
        for (int i=0; i<str.length(); i++) {
            result += (int) this.weightOf(str.charAt(i));
        }
        return result;
    }

    /**
     * All three properties must be present or IllegalArgumentException is thrown before any
     * parsing; a non-numeric height or width lets Integer.parseInt's NumberFormatException
     * propagate.
     */
    public static CharWeightTable load(String fontName, Properties props){
        String strHeight = props.getProperty(heightKey(fontName));
        String strWidths = props.getProperty(widthsKey(fontName));
        String strChars = props.getProperty(charsKey(fontName));
        if (strHeight==null || strWidths==null || strChars==null) {
            throw new IllegalArgumentException(
                LineWriter.unscramble(
                    (Object) ""
                ) + fontName + SuffixStrings.text("")
            );
        }
        int height = Integer.parseInt(strHeight);
        CharWeightTable cwt = new CharWeightTable(fontName, height);
        // A maxParts of -1 means no limit, so every token becomes its own trimmed entry.
        String[] listChar = split(strChars, "", -1);
        String[] listWidth;
        listWidth = split(strWidths, "", -1);
        // Characters and widths are matched by position, so both lists must have the same count.
        if (listChar.length != listWidth.length) {
            throw new RuntimeException(
                LineWriter.unscramble(
                    (Object) ""
                ) + fontName
            );
        }
        for (int i=0; i<listWidth.length; i++) {
            // Empty entries are skipped, and only an entry's first char is recorded, so an entry
            // "ab" sets the width of 'a'.
            if (listChar[i].length() != 0) {
                cwt.put(listChar[i].charAt(0), Integer.parseInt(listWidth[i]));
            }
        }
        return cwt;
    }

    /**
     * Tokenizes str and trims each token; when maxParts is not -1 and there are more tokens, the
     * last slot joins the remaining tokens with delim, e.g. tokens a,b,c,d with maxParts 2 give a
     * and b+delim+c+delim+d.
     */
    private static String[] split(String str, String delim, int maxParts) {
        StringTokenizer stringTokenizer = new StringTokenizer(str, delim);
        int numParts = stringTokenizer.countTokens();
        if (maxParts != -1 && numParts > maxParts) {
            numParts = maxParts;
        }
        String[] stringArray;
        stringArray = new String[numParts];
        int n = 0;
        while (stringTokenizer.hasMoreTokens()) {
            if (maxParts != -1 && n == numParts - 1) {
                // last allowed part takes the rest of the input
                StringBuffer sb = new StringBuffer(str.length()
                    * (numParts - n)
                    / numParts);
                while (stringTokenizer.hasMoreTokens()) {
                    sb.append(stringTokenizer.nextToken());
                    if (stringTokenizer.hasMoreTokens()) {
                        sb.append(delim);
                    }
                }
                stringArray[n++] = sb.toString().trim();
            } else {
                stringArray[n++] = stringTokenizer.nextToken().trim();
            }
        }
        return stringArray;
    }

    /**
     * load builds its lookup key with this same method, so a properties file must use this key
     * form for the height.
     */
    public static String heightKey(String fontName){
        return LineWriter.unscramble(
            (Object) ""
        ) + fontName + SuffixStrings.text("");
    }

    public static String widthsKey(String fontName){
        return LineWriter.unscramble(
            (Object) ""
        ) + fontName + SuffixStrings.text("");
    }

    public static String charsKey(String fontName){
        return LineWriter.unscramble(
            (Object) ""
        ) + fontName + SuffixStrings.text("");
    }

}
