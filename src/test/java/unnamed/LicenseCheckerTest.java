package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.prefs.Preferences;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The start asks LicenseChecker.verify(), the licence dialog installs a file with loadLicense().
// The licence key lives in the preferences node of the listener's type: here the test's own node, removed after each test.
class LicenseCheckerTest {

    /** The program's side of the check (SolvaZoMain): the test's own passwords, or blank ones like the program's hidden strings. */
    static class Listener implements LicenseListener {
        /**
         * The password is returned as name2, category and source path alike.
         */
        final String password;
        int failures;

        Listener(String password) { this.password = password; }
        public String getName2() { return password; }
        public String getDisplayName() { return "test"; }
        public String getCategory() { return password; }
        public Class getType() { return LicenseCheckerTest.class; }
        public String getDescription() { return "test"; }
        public String getSourcePath() { return password; }
        public String getVersion() { return "test"; }
        /**
         * No key store exists in the test, so every attempt to open one fails.
         */
        public InputStream openStream() throws FileNotFoundException { throw new FileNotFoundException("no key store in the test"); }
        /**
         * The tests count each call here as one failed check.
         */
        public void close() { failures++; }
    }

    /**
     * Runs before and after each test, so a key left by another test or run cannot leak in.
     */
    @BeforeEach
    @AfterEach
    void removeTestNode() throws Exception {
        // The existence check comes first because userNodeForPackage would create the node.
        if (Preferences.userRoot().nodeExists("/unnamed")) {
            Preferences.userNodeForPackage(LicenseCheckerTest.class).removeNode();
            Preferences.userRoot().flush();
        }
    }

    @Test
    void verifyIsFalseWithNoLicenceInstalled() {
        Listener listener = new Listener("test1234");
        LicenseChecker checker = new LicenseChecker(listener);
        assertFalse(checker.verify());
        assertNull(checker.getLicense());
        // A failed check reaches the listener exactly once.
        assertEquals(1, listener.failures);
    }

    @Test
    void fileThatIsNoLicenceIsRefusedAndNothingIsInstalled(@TempDir Path dir) throws Exception {
        File file = Files.write(dir.resolve("no.lic"), "no licence at all".getBytes()).toFile();
        LicenseChecker checker = new LicenseChecker(new Listener("test1234"));
        // A refused file must leave nothing stored, so a later verify still fails.
        assertFalse(checker.loadLicense(file.getPath()));
        assertNull(checker.getLicense());
        assertFalse(checker.verify());
    }

    // the cipher (ChecksumChecker's password) must open the stored licence key, or the key is refused
    @Test
    void storedKeyThatFailsTheCipherCheckIsRefused() throws Exception {
        Listener listener = new Listener("test1234");
        LicenseChecker fresh = new LicenseChecker(listener);
        // Run once so that fresh.getError() holds the error for an empty store.
        fresh.verify();
        // The name of the preferences entry that holds the licence key is read by reflection.
        Field key = de.schlichtherle.license.LicenseManager.class.getDeclaredField("PREFERENCES_KEY");
        key.setAccessible(true);
        // A 64-byte value is put under that entry in the test's own node.
        Preferences.userNodeForPackage(LicenseCheckerTest.class).putByteArray((String) key.get(null), new byte[64]);
        LicenseChecker checker = new LicenseChecker(listener);
        assertFalse(checker.verify());
        assertNull(checker.getLicense());
        // An error unlike the empty-store one shows the stored value was read and refused, not
        // ignored.
        assertNotEquals(fresh.getError(), checker.getError());
    }

    // TrueLicense refuses the blank passwords; the check answers false through its own error path instead of throwing
    @Test
    void blankPasswordsAsInTheProgramAreRefused() {
        Listener listener = new Listener("");
        LicenseChecker checker = new LicenseChecker(listener);
        assertFalse(checker.verify());
        assertEquals(1, listener.failures);
        // loadLicense must also answer false rather than throw.
        assertFalse(checker.loadLicense("no.lic"));
    }
}
