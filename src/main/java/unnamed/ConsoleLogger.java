/*
 * Logger that prints messages at or above a threshold level to standard output, prefixed with the
 * configured prefix, followed by the stack trace of any throwable. The threshold is read again
 * from a system property on every isLoggable call.
 */
package unnamed;

import com.twelvemonkeys.io.LittleEndianDataOutputStream;

public class ConsoleLogger extends Logger {

    /**
     * Stays null until setPrefix is called, and is then concatenated as the text null.
     */
    private String prefix;

    @Override
    public void log(int pLevel, Object pMessage, Throwable pThrowable) {
        if (isLoggable(pLevel)) {
            System.out.println(LittleEndianDataOutputStream.l("") + prefix + LabelDecoder.decode("") + pMessage);
            if (pThrowable != null) {
                pThrowable.printStackTrace(System.out);
            }
        }
    }

    @Override
    public boolean isLoggable(int pLevel) {
        int logLevel;
        try {
            // Falls back to defaultLevel when the property is unset; if reading the property is
            // denied, the SecurityException branch uses Logger.fallbackLevel.
            logLevel = Integer.parseInt(System.getProperty(LittleEndianDataOutputStream.l(""), defaultLevel + ""));
        }
        catch (SecurityException e) {
            logLevel = Logger.fallbackLevel;
        }

        return pLevel >= logLevel;
    }

    @Override
    public void log(int pLevel, Object pMessage) {
        log(pLevel, pMessage, null);
    }

    @Override
    public void setPrefix(String pPrefix) {
        prefix = pPrefix;
    }
}
