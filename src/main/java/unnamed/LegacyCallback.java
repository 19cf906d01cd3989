/*
 * Deprecated interface that binds Callback to Objective and adds no members of its own.
 */
package unnamed;

@Deprecated
public interface LegacyCallback extends Callback<Objective> {
}
