/*
 * Hook that builds output for a regex match into a StringBuffer and returns a String.
 */
package unnamed;

import java.util.regex.Matcher;

public interface MatchAppender {
    String append( Matcher matcher, String substitution,
                   MatchGroup group, StringBuffer buffer );
}
