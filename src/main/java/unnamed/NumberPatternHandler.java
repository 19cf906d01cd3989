package unnamed;

import java.util.regex.Matcher;

public class NumberPatternHandler implements MatchAppender {
  private char pendingChar;
  public final NumberPattern owner;

  public NumberPatternHandler(NumberPattern owner, ParserContext context) {
    this(owner);
  }

  private NumberPatternHandler(NumberPattern owner) {
    super();
    this.owner = owner;
  }

  @Override
  public String append(Matcher matcher, String text, MatchGroup group,
      StringBuffer buffer) {
    int offset = buffer.length();
    char firstChar = text.charAt(0);

    switch (firstChar) {
      case '.':
        if (!(NumberPattern.getDecimal(owner) != null) && NumberPattern.getTokens(owner).size() > 0) {
            NumberPattern.getTokens(owner).add(NumberPattern.createDecimal(owner, new CharRun('.', offset)));
        }
        break;
      case '%':
        NumberPattern.applyPercent(owner, 100.0);
        break;
      case '0':
      case '#':
      case '?':
        if (pendingChar != '\u0000') {
          NumberPattern.getTokens(owner).add(
            new CharRun(pendingChar, offset));
          buffer.append(pendingChar);
          offset += 1;
          pendingChar = '\u0000';
        }
        for (int i = 0; i < text.length(); i++) {
          char c = text.charAt(i);
          NumberPattern.getTokens(owner).add(
            new CharRun(c, offset + i));
        }
        break;
      case 'E':
      case 'e':
        if (!(NumberPattern.getExponent(owner) != null) && NumberPattern.getTokens(owner).size() > 0) {
          NumberPattern.getTokens(owner).add(NumberPattern.createExponent(owner, new CharRun('.', offset)));
          pendingChar = text.charAt(1);
          text = text.substring(0, 1);
        }
        break;
      case '/':
        if (!(NumberPattern.getFraction(owner) != null) && NumberPattern.getTokens(owner).size() > 0) {
          NumberPattern.setDenominator(owner, NumberPattern.createFractionToken(owner));
          if (NumberPattern.getDenominator(owner) == NumberPattern.denominatorOf(NumberPattern.getTokens(owner))) {
            NumberPattern.setFractionFlag(owner, true);
          }
          NumberPattern.getTokens(owner).add(NumberPattern.createSlash(owner, new CharRun('.', offset)));
        }
        break;
      default:
        return null;
    }
    return text;
  }
}
