/*
 * Processor whose handleEvent ignores every ImageEditor it is given.
 */
package unnamed;

public class NoOpEventHandler extends BaseProcessor {
    public NoOpEventHandler() {
    }

    public void handleEvent(final ImageEditor edit) {
    }
}
