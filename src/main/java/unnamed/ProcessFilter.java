/*
 * Contract for filters that test a process for a match and for permission, ranked by an integer
 * priority.
 */
package unnamed;

public interface ProcessFilter {
    boolean matches(Process process);

    boolean isAllowed(Process process);

    int getPriority();
}
