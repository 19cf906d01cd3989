/*
 * Writes debug text to standard output. The aliased methods all funnel into report, which prints a
 * message, a message followed by ": " and a value, or a stack trace, and describe turns a value
 * into a short type label.
 */
package unnamed;

/**
 * Debug output of the imaging code: prints messages, values and exceptions to standard output.
 */
public interface ErrorReporter {

	static void report(String message) {
		System.out.println(message);
	}

	static void report(String message, Object value) {
		// A null value is printed as null through string concatenation.
		System.out.println(message + ": " + value);
	}

	static void report(Throwable e) {
		e.printStackTrace(System.out);
	}

	static void report(Class owner, Throwable e) {
		// A null owner prints the word null before the trace.
		System.out.println(owner == null ? null : owner.getName());
		report(e);
	}

	static void reportValue(String message, Object value) {
		report(message, value);
	}

	static void reportObject(String message, Object value) {
		report(message, value);
	}

	static void reportEntry(String message, Object value) {
		report(message, value);
	}

	static void printCount(String message, int count) {
		report(message, count);
	}

	static void printLine(String message) {
		report(message);
	}

	static void log(String message) {
		report(message);
	}

	static void newLine() {
		System.out.println();
	}

	/** Names the type of a value, with the length of an array. */
	static String describe(Object value) {
		if (value == null) {
			return "null";
		}
		if (value.getClass().isArray()) {
			// Arrays show their component type and length, so an int array of 5 becomes "[int[]:
			// 5]".
			return "[" + value.getClass().getComponentType().getSimpleName() + "[]: " + java.lang.reflect.Array.getLength(value) + "]";
		}
		return value.getClass().getName();
	}

	static String describeType(Object value) {
		return describe(value);
	}

	static String describeValue(Object value) {
		return describe(value);
	}
}
