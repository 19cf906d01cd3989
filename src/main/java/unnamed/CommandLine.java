/*
 * Builds a command from a base path and an ordered list of argument parts, and expands variables
 * only when the base or the arguments are read, so the map set last is the one used. parse splits
 * a whole command string with tokenize, takes the first word as the base and adds the rest as
 * parts; the add methods append more parts and return this for chaining. getCommandArray puts the
 * expanded, translated base first and the expanded, possibly quoted arguments after it. The copy
 * constructor makes its own variable map but holds the same CommandPart objects.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class CommandLine {

    private final String base;
    /**
     * Stored by reference in setVariables, so later changes to the caller's map show up at the
     * next expansion.
     */
    private Map<String, ?> variables;
    private final boolean fromFile;
    private final Vector<CommandPart> parts = new Vector<CommandPart>();

    public boolean isFromFile() {
        return fromFile;
    }

    /**
     * Null or blank input is rejected before tokenizing; the first word becomes the base through
     * the String constructor, and the remaining words are added with quoting checked.
     */
    public static CommandLine parse(String args, Map<String, ?> variables) {
        if (args == null) throw new IllegalArgumentException(TextCipher.decode(""));
        if (args.trim().length() == 0) throw new IllegalArgumentException(MessageCipher.decode(""));
        String[] tokens = tokenize(args);
        CommandLine cl = new CommandLine(tokens[0]);
        cl.setVariables(variables);
        for (int i = 1; i < tokens.length; i++) {
            cl.addWord(tokens[i]);
        }
        return cl;
    }

    public CommandLine addParsed(String args) {
        return addTokens(args, true);
    }

    public static CommandLine create(String command) {
        return parse(command, null);
    }

    public CommandLine addArgs(String[] args) {
        return addParts(args, true);
    }

    public Map<String, ?> getVariables() {
        return variables;
    }

    private String expandVars(String base) {
        final StringBuffer sb = CommandStrings.expandVariables(base, getVariables(), true);
        return sb.toString();
    }

    public CommandLine addWord(String word) {
        return addPart(word, true);
    }

    public CommandLine(File file) {
        fromFile = true;
        base = normalizePath(file.getAbsolutePath());
    }

    public CommandLine(CommandLine other) {
        // The base comes from getBasePath, so the copy keeps the base already expanded with the
        // other line's variables rather than its raw text.
        base = other.getBasePath();
        fromFile = other.isFromFile();
        parts.addAll(other.parts);
        if (other.getVariables() != null) {
            // Entries go into a new HashMap, so later puts on either map leave the other alone;
            // the values themselves are shared.
            Map map = new HashMap(); variables = map;
            for (Iterator iterator = other.variables.keySet().iterator(); iterator.hasNext();) {
                String key = (String) iterator.next();
                map.put(key, other.getVariables().get(key));
            }
        }
    }

    @Override
    public String toString() {
        return TextCipher.decode("") + CommandStrings.join(getCommandArray(), MessageCipher.decode("")) + TextCipher.decode("");
    }

    /**
     * Each part is expanded with the current variables, then quoted only when
     * CommandPart.needsQuoting says so for that part.
     */
    public String[] getArgs() {
        String[] args = new String[parts.size()];
        for (int i = 0; i < args.length; i++) {
            CommandPart p = parts.get(i);
            String arg = expandVars(CommandPart.getText(p));
            args[i] = CommandPart.needsQuoting(p) ? CommandStrings.quote(arg) : arg;
        }
        return args;
    }

    public CommandLine addPart(String word, boolean checkIfQuote) {
        // A null word adds nothing, so addParts and addTokens can pass arrays that contain null
        // entries.
        if (word == null) return this;
        if (checkIfQuote) {
            CommandStrings.quote(word);
        }
        parts.add(new CommandPart(word, checkIfQuote));
        return this;
    }

    public CommandLine addParts(String[] words, boolean checkIfQuote) {
        if (words != null) {
            String[] array = words; int length = array.length; for (int i = 0; i < length; i++) {
                String word = array[i];
                addPart(word, checkIfQuote);
            }
        }
        return this;
    }

    public CommandLine addTokens(String tokens, boolean checkIfQuote) {
        if (tokens != null) {
            String[] tokenized = tokenize(tokens);
            addParts(tokenized, checkIfQuote);
        }
        return this;
    }

    public CommandLine(String base) {
        fromFile = false;
        this.base = normalizePath(base);
    }

    /**
     * Rejects null and blank text, then runs translatePath; the result stays unexpanded until
     * getBasePath reads it.
     */
    private String normalizePath(String base) {
        if (base == null) throw new IllegalArgumentException(TextCipher.decode(""));
        if (base.trim().length() == 0) throw new IllegalArgumentException(MessageCipher.decode(""));
        return CommandStrings.translatePath(base);
    }

    public String getBasePath() {
        // Translation runs again after expansion so text brought in by a variable gets the same
        // path translation as the stored base.
        return CommandStrings.translatePath(expandVars(base));
    }

    /**
     * Splits the string on separator tokens while tracking two quoted states; the tokenizer also
     * returns the delimiters so the state machine can see them, and input that ends inside a
     * quoted state is rejected.
     */
    private static String[] tokenize(String string) {
        if (string == null || string.length() == 0) return new String[0];
        int STATE_OTHER = 0;
        int STATE_DOUBLE_QUOTE = 1;
        int STATE_SINGLE_QUOTE = 2;
        int state = STATE_OTHER;
        StringTokenizer st = new StringTokenizer(string, MessageCipher.decode(""), true);
        ArrayList<String> words = new ArrayList<String>();
        StringBuilder currTok = new StringBuilder();
        // Set when a quoted state closes, so an empty quoted pair still yields a word; the next
        // token handled in the default state clears it.
        boolean emptyWord = false;
        do {
            String nextTok;
            do {
                if (!st.hasMoreTokens()) {
                    break;
                }
                nextTok = st.nextToken();
                switch (state) {
                default:
                    if ("".equals(nextTok)) {
                        state = STATE_DOUBLE_QUOTE;
                    } else if ("".equals(nextTok)) {
                        state = STATE_SINGLE_QUOTE;
                    } else if (TextCipher.decode("").equals(nextTok)) {
                        // A separator ends the current word only if it has text or a quoted
                        // section just closed, so runs of separators add no empty words.
                        if (emptyWord || currTok.length() != 0) {
                            words.add(currTok.toString());
                            currTok = new StringBuilder();
                        }
                    } else {
                        currTok.append(nextTok);
                    }
                    emptyWord = false;
                    break;
                case 1: // '\001'
                    if ("".equals(nextTok)) {
                        state = STATE_OTHER;
                        emptyWord = true;
                        break;
                    }
                    currTok.append(nextTok);
                    break;
                case 2: // '\002'
                    if ("".equals(nextTok)) {
                        state = STATE_OTHER;
                        emptyWord = true;
                        break;
                    }
                    currTok.append(nextTok);
                    break;
                }
            } while (true);
            // Flushes the last word, since the input need not end with a separator.
            if (emptyWord || currTok.length() != 0) {
                words.add(currTok.toString());
            }
            if (state == STATE_DOUBLE_QUOTE || state == STATE_SINGLE_QUOTE) {
                throw new IllegalArgumentException((new StringBuilder(MessageCipher.decode(""))).append(string).toString());
            }
            String result[] = new String[words.size()];
            return (String[]) words.toArray(result);
        } while (true);
    }

    public String[] getCommandArray() {
        // One slot for the base plus one per part; getArgs fills slots 1 onward, so with two parts
        // the array has length 3.
        String[] strings = new String[parts.size() + 1];
        strings[0] = getBasePath();
        System.arraycopy(getArgs(), 0, strings, 1, strings.length - 1);
        return strings;
    }

    public void setVariables(Map<String, ?> variables) {
        this.variables = variables;
    }
}
