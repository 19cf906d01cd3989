/* ElementNames: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   As an object it holds the answer a dialog gives, set on the event thread and read by the caller. */
package unnamed;

public class ElementNames {

    /**
     * Volatile so the caller's thread sees the answer the event thread set.
     */
    private volatile int result;

    public ElementNames(int result) {
        this.result = result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    public static String decode(String text) {
        return text;
    }
}
