package unnamed;

/**
 * The syntax error the expression parser (ExprParser) reports: a MessageListException whose message lists the
 * token it met and the token sequences it expected there.
 */
public class SyntaxException extends MessageListException {

    public SyntaxException() {
        super();
    }

    /**
     * The message shows the token at current and each row of expected as one accepted sequence.
     */
    public SyntaxException(TreeNode2 current, int[][] expected, String[] tokenImages) {
        super(current, expected, tokenImages);
    }
}
