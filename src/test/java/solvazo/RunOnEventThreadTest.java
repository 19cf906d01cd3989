package solvazo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** Callers such as HtmlMessageDialog read the job's result right after runOnEventThread returns. */
class RunOnEventThreadTest {

    @Test
    void offTheEventThreadTheCallWaitsForTheJob() {
        AtomicBoolean ranOnEventThread = new AtomicBoolean();
        MainWindow.runOnEventThread(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ranOnEventThread.set(SwingUtilities.isEventDispatchThread());
        });
        assertTrue(ranOnEventThread.get());
    }
}
