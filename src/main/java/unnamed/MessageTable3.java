/*
 * A fixed table of 50 messages, indexes 0 to 49, built once during class initialization. It can be
 * read by index, searched by exact text, copied as an array or returned as an ordered map. Each
 * entry is added with its intended index and the build checks that index, so a mis-numbered line
 * stops class loading instead of shifting every later message.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MessageTable3 {
    private static final String[] MESSAGES;
    public static final int MAX_MESSAGE_ID = 164;

    private static void addMessage(List<String> messageList, int expectedIndex, String message) {
        // For example, adding with expectedIndex 5 while the list holds 4 entries throws
        // IllegalStateException, which surfaces as ExceptionInInitializerError.
        if (messageList.size() != expectedIndex) {
            throw new IllegalStateException(Labels22.label("") + expectedIndex + MessageTable2.message(""));
        }
        messageList.add(message);
    }

    public static String[] getAll() {
        // This returns a copy, so callers cannot change the shared table.
        return MESSAGES.clone();
    }

    public static String get(int index) {
        // Any index outside 0..49 returns null instead of throwing.
        if (index < 0 || index >= MESSAGES.length) {
            return null;
        }
        return MESSAGES[index];
    }

    public static Map<Integer, String> asMap() {
        // LinkedHashMap keeps the keys in index order 0, 1, 2 and so on.
        Map<Integer, String> messageMap = new LinkedHashMap<>();
        for (int i = 0; i < MESSAGES.length; i++) {
            messageMap.put(i, MESSAGES[i]);
        }
        return messageMap;
    }

    public static int indexOfMessage(String message) {
        // One particular text, matched ignoring case, is first replaced by its table form; every
        // other input must match exactly. A null message throws NullPointerException.
        String normalizedMessage = message.equalsIgnoreCase(Labels22.label("")) ? MessageTable2.message("") : message;
        // If a text occurs more than once, the lowest index is returned; if there is no match, the
        // result is -1.
        for (int i = 0; i < MESSAGES.length; i++) {
            if (normalizedMessage.equals(MESSAGES[i])) {
                return i;
            }
        }
        return -1;
    }

    static {
        List<String> messageList = new ArrayList<>();
        addMessage(messageList, 0, Labels22.label(""));
        addMessage(messageList, 1, "");
        addMessage(messageList, 2, MessageTable2.message(""));
        addMessage(messageList, 3, Labels22.label(""));
        addMessage(messageList, 4, MessageTable2.message(""));
        addMessage(messageList, 5, Labels22.label(""));
        addMessage(messageList, 6, MessageTable2.message(""));
        addMessage(messageList, 7, Labels22.label(""));
        addMessage(messageList, 8, MessageTable2.message(""));
        addMessage(messageList, 9, Labels22.label(""));
        addMessage(messageList, 10, MessageTable2.message(""));
        addMessage(messageList, 11, Labels22.label(""));
        addMessage(messageList, 12, MessageTable2.message(""));
        addMessage(messageList, 13, Labels22.label(""));
        addMessage(messageList, 14, MessageTable2.message(""));
        addMessage(messageList, 15, Labels22.label(""));
        addMessage(messageList, 16, MessageTable2.message(""));
        addMessage(messageList, 17, Labels22.label(""));
        addMessage(messageList, 18, MessageTable2.message(""));
        addMessage(messageList, 19, Labels22.label(""));
        addMessage(messageList, 20, MessageTable2.message(""));
        addMessage(messageList, 21, Labels22.label(""));
        addMessage(messageList, 22, MessageTable2.message(""));
        for (int i = 23; i <= 36; i++) {
            // The hex suffixes run from 17 for index 23, through 1a for 26, to 24 for 36.
            addMessage(messageList, i, Labels22.label("") + Integer.toHexString(i));
        }
        addMessage(messageList, 37, MessageTable2.message(""));
        addMessage(messageList, 38, Labels22.label(""));
        addMessage(messageList, 39, MessageTable2.message(""));
        addMessage(messageList, 40, Labels22.label(""));
        addMessage(messageList, 41, MessageTable2.message(""));
        addMessage(messageList, 42, Labels22.label(""));
        addMessage(messageList, 43, MessageTable2.message(""));
        addMessage(messageList, 44, Labels22.label(""));
        addMessage(messageList, 45, MessageTable2.message(""));
        addMessage(messageList, 46, Labels22.label(""));
        addMessage(messageList, 47, MessageTable2.message(""));
        addMessage(messageList, 48, Labels22.label(""));
        addMessage(messageList, 49, MessageTable2.message(""));
        // The array is sized from the finished list, so its length follows the number of
        // addMessage calls.
        MESSAGES = new String[messageList.size()];
        messageList.toArray(MESSAGES);
    }
}
