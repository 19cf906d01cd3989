/*
 * Rewrites one matched format token for a duration formatter, choosing by its first character.
 * Quoted text loses its quotes, a backslash escape loses the backslash, and an underscore yields
 * null. Unit letters and bracketed units are lowercased and registered with the shared
 * DurationFormat context at the buffer's current length. Tokens not returned early go through a
 * final regex replacement.
 */
package unnamed;

import java.util.regex.Matcher;

public class TokenReplacer
        implements MatchAppender {

    public String append(Matcher m, String token, MatchGroup matchGroup, StringBuffer sb) {
        // pos is the output length so far, which is where this token's text will start.
        int pos = sb.length();
        // An empty token throws StringIndexOutOfBoundsException here.
        char at0 = token.charAt(0);

        switch (at0) {

            case '\n':
                return TokenCipher.decode("");

            case '"':
                token = token.substring(1, token.length() - 1);
                break;

            case '*':
                if (token.length() > 1) {
                    token = WildcardExpander.expand(token);
                }
                break;

            case '0':
            case 'h':
            case 'm':
            case 's':
                token = token.toLowerCase();
                DurationFormat.addUnit(context, token.charAt(0), pos, token.length());
                return token;

            case '[':
                // A bracketed unit needs at least one character inside, and only one may be
                // current at a time. For "[hh]", len is 2, unit 'h' is registered with length 2,
                // and "hh" is returned.
                if (token.length() < 3) {
                    break;
                }
                if (DurationFormat.getCurrentUnit(context) != null) {
                    throw new IllegalArgumentException(FormatCipher.decode(""));
                }
                token = token.toLowerCase();
                int len = token.length() - 2;
                DurationFormat.setCurrentUnit(context, DurationFormat.addUnit(context, token.charAt(1), pos, len));
                return token.substring(1, 1 + len);

            case '\\':
                token = token.substring(1);
                break;

            case '_':
                return null;

            default:
                break;
        }
        return DurationFormat.getEmptyPattern().matcher(token).replaceAll(FormatCipher.decode(""));
    }

    private TokenReplacer(DurationFormat t) {
        context = t;
    }

    public TokenReplacer(DurationFormat t, AccessTag access) {
        this(t);
    }

    public final DurationFormat context;

}
