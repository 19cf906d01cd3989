/*
 * Maps integer codes to message text using a fixed static table that is built once when the class
 * initializes. Each table row pairs a code with a name taken from one of two lookup helpers,
 * alternating between them row by row. messageFor scans the table and returns the name of the
 * first row whose index equals the requested code. If building the table throws, the exception
 * goes to ErrorReporter together with a class that loadClass resolves and loadedClass caches.
 */
package unnamed;

public class ErrorCodes {

    /**
     * Linear search, so cost grows with table length, and the first matching row would win if a
     * code were ever listed twice. Example: messageFor(1005) stops at the fourth row, while 1002,
     * which the table skips, falls through every row.
     */
    public String messageFor(int code) {
        for (int i = 0; i < codes.length; i++) {
            if ( codes[i].index == code ) {
                return codes[i].name;
            }
        }
        // Reached for any code absent from the table, such as 1004, 1031 or 0.
        return "";
    }
    /**
     * Filled during class initialization, so the table exists before any instance can call
     * messageFor; being static, it is shared by all instances.
     */
    public static final CodeEntry[] codes = initCodes();

    private static CodeEntry[] initCodes() {
        CodeEntry[] results = null;

        try {
            // Both int arguments carry the same code in every row; codes run from 1000 to 1057
            // with gaps, then -998, 2999 and 10000, and the text source alternates between
            // Separator2 and TextLookupB.
            results = new CodeEntry[]{
                        new CodeEntry(1000, 1000,Separator2.lookup("")),
                        new CodeEntry(1001, 1001,TextLookupB.lookup("")),
                        new CodeEntry(1003, 1003,Separator2.lookup("")),
                        new CodeEntry(1005, 1005,TextLookupB.lookup("")),
                        new CodeEntry(1006, 1006,Separator2.lookup("")),
                        new CodeEntry(1007, 1007,TextLookupB.lookup("")),
                        new CodeEntry(1008, 1008,Separator2.lookup("")),
                        new CodeEntry(1009, 1009,TextLookupB.lookup("")),
                        new CodeEntry(1010, 1010,Separator2.lookup("")),
                        new CodeEntry(1011, 1011,TextLookupB.lookup("")),
                        new CodeEntry(1012, 1012,Separator2.lookup("")),
                        new CodeEntry(1013, 1013,TextLookupB.lookup("")),
                        new CodeEntry(1014, 1014,Separator2.lookup("")),
                        new CodeEntry(1015, 1015,TextLookupB.lookup("")),
                        new CodeEntry(1016, 1016,Separator2.lookup("")),
                        new CodeEntry(1017, 1017,TextLookupB.lookup("")),
                        new CodeEntry(1018, 1018,Separator2.lookup("")),
                        new CodeEntry(1019, 1019,TextLookupB.lookup("")),
                        new CodeEntry(1020, 1020,Separator2.lookup("")),
                        new CodeEntry(1021, 1021,TextLookupB.lookup("")),
                        new CodeEntry(1022, 1022,Separator2.lookup("")),
                        new CodeEntry(1023, 1023,TextLookupB.lookup("")),
                        new CodeEntry(1024, 1024,Separator2.lookup("")),
                        new CodeEntry(1025, 1025,TextLookupB.lookup("")),
                        new CodeEntry(1026, 1026,Separator2.lookup("")),
                        new CodeEntry(1027, 1027,TextLookupB.lookup("")),
                        new CodeEntry(1028, 1028,Separator2.lookup("")),
                        new CodeEntry(1029, 1029,TextLookupB.lookup("")),
                        new CodeEntry(1030, 1030,Separator2.lookup("")),
                        new CodeEntry(1032, 1032,TextLookupB.lookup("")),
                        new CodeEntry(1033, 1033,Separator2.lookup("")),
                        new CodeEntry(1034, 1034,TextLookupB.lookup("")),
                        new CodeEntry(1035, 1035,Separator2.lookup("")),
                        new CodeEntry(1036, 1036,TextLookupB.lookup("")),
                        new CodeEntry(1037, 1037,Separator2.lookup("")),
                        new CodeEntry(1038, 1038,TextLookupB.lookup("")),
                        new CodeEntry(1039, 1039,Separator2.lookup("")),
                        new CodeEntry(1040, 1040,TextLookupB.lookup("")),
                        new CodeEntry(1041, 1041,Separator2.lookup("")),
                        new CodeEntry(1042, 1042,TextLookupB.lookup("")),
                        new CodeEntry(1043, 1043,Separator2.lookup("")),
                        new CodeEntry(1044, 1044,TextLookupB.lookup("")),
                        new CodeEntry(1045, 1045,Separator2.lookup("")),
                        new CodeEntry(1046, 1046,TextLookupB.lookup("")),
                        new CodeEntry(1047, 1047,Separator2.lookup("")),
                        new CodeEntry(1049, 1049,TextLookupB.lookup("")),
                        new CodeEntry(1050, 1050,Separator2.lookup("")),
                        new CodeEntry(1051, 1051,TextLookupB.lookup("")),
                        new CodeEntry(1052, 1052,Separator2.lookup("")),
                        new CodeEntry(1053, 1053,TextLookupB.lookup("")),
                        new CodeEntry(1054, 1054,Separator2.lookup("")),
                        new CodeEntry(1057, 1057,TextLookupB.lookup("")),
                        new CodeEntry(-998, -998,Separator2.lookup("")),
                        new CodeEntry(2999, 2999,TextLookupB.lookup("")),
                        new CodeEntry(10000, 10000,Separator2.lookup("")),
                    };
        } catch (Exception e) {
            // During initialization of codes, loadedClass still holds its default null because
            // static fields initialize in textual order, so loadClass runs here and its result is
            // cached; since loadedClass has no initializer, that cached value is not overwritten
            // afterwards.
            ErrorReporter.report(loadedClass == null ? (loadedClass = loadClass("")) : loadedClass, e);
        }
        return results;
    }
            public static Class loadedClass;
        /**
         * Resolves a class by name and rethrows the checked ClassNotFoundException as an unchecked
         * NoClassDefFoundError with the original as its cause, so static initialization code can
         * call it without a throws clause.
         */
        public static Class loadClass(String name) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                // initCause returns Throwable, hence the cast back to NoClassDefFoundError before
                // throwing.
                throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
            }
        }
    }
