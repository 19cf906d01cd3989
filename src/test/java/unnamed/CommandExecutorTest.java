/*
 * Runs real programs (echo, sleep, false) through a CommandExecutor and checks three outcomes: a
 * command's words are passed with each ${name} replaced by its file's absolute path and its output
 * is copied into a stream, a run longer than the listener's limit is destroyed, and a non-zero
 * exit. A failed run throws IndexedIOException, whose index holds the exit value.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// RawConverter runs the DNG converter as a CommandLine (words, ${name} variables set to files)
// through a CommandExecutor, its output pumped, a TimeoutProcessListener killing a converter that hangs.
class CommandExecutorTest {
    @TempDir
    Path dir;

    @Test
    void runsTheCommandWithItsArgumentsAndVariablesAndPumpsItsOutput() throws Exception {
        File source = Files.write(dir.resolve("frame.CR2"), new byte[] {1, 2}).toFile();
        Map<String, File> variables = new HashMap<String, File>();
        variables.put("src", source);
        CommandLine command = new CommandLine("echo");
        command.setVariables(variables);
        // -n keeps echo from adding a newline, so the captured text can be compared exactly.
        command.addWord("-n");
        command.addWord("${src}");
        // No variable is named other, so the assertion below shows that an unknown ${...} word is
        // passed on as written.
        command.addWord("${other}");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CommandExecutor executor = new CommandExecutor();
        executor.setStreamHandler(new StreamRedirector(out));
        executor.setProcessListener(new TimeoutProcessListener(30000L));

        // A clean exit returns 0 from run.
        assertEquals(0, executor.run(command));
        assertEquals(source.getAbsolutePath() + " ${other}", out.toString());
    }

    @Test
    void aProcessPastItsTimeLimitIsKilledAndReportedAsFailed() {
        // Without the listener, this command would run for 20 seconds.
        CommandLine command = new CommandLine("sleep");
        command.addWord("20");
        CommandExecutor executor = new CommandExecutor();
        TimeoutProcessListener listener = new TimeoutProcessListener(300L);
        executor.setProcessListener(listener);
        long start = System.currentTimeMillis();

        // The 300 ms limit kills sleep long before it ends; the 10 s bound on the elapsed time
        // shows that run returned without waiting for sleep to finish.
        assertThrows(IndexedIOException.class, () -> executor.run(command));
        assertTrue(System.currentTimeMillis() - start < 10000);
        assertTrue(listener.isDestroyed());
    }

    @Test
    void aNonZeroExitIsAFailureCarryingTheExitValue() {
        CommandLine command = new CommandLine("false");
        CommandExecutor executor = new CommandExecutor();

        IndexedIOException e = assertThrows(IndexedIOException.class, () -> executor.run(command));
        // false exits with 1, and that value becomes the exception's index.
        assertEquals(1, e.getIndex());
    }
}
