/*
 * Steps through input one token at a time. Each advance tries the rules in list order at the
 * current position; the first match moves position past its text and crosses the state with that
 * rule's group. When nothing matches, position moves by one character and matched stays false.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class RuleScanner
{
    private final List<TextUtil> rules;

    private ElementSet state;
    private int position;
    private final CharSequence input;
    private boolean matched;

    public int getPosition()
    {
        return position;
    }

    public boolean isMatched()
    {
        return matched;
    }

    public ElementSet getState()
    {
        return state;
    }

    /**
     * Only rules is checked for null; input and baseState are taken as given.
     */
    public RuleScanner(List<TextUtil> rules, CharSequence input, ElementSet baseState, int basePos)
    {
        if (rules == null)
        {
            throw new NullPointerException(TextException.decode(""));
        }
        this.rules = rules;
        this.state = baseState;
        this.input = input;
        this.position = basePos;
    }

    public RuleScanner advance()
    {
        int adv = 0;
        matched = false;

        Iterator iterator = rules.iterator();
        while (iterator.hasNext())
        {
            TextUtil statefulTextRule = (TextUtil) iterator.next();
            String pattern = statefulTextRule.getText();
            // adv is set for every rule tried, so after a match it holds the matched rule's text
            // length.
            adv = pattern.length();

            if (statefulTextRule.matches(input, position))
            {
                state = state.crossWith(statefulTextRule.getGroup());
                matched = true;
                break;
            }
        }
        if (!matched)
        {
            adv = 1;
        }

        position += adv;
        return this;
    }
}
