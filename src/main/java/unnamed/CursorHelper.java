/*
 * Static helpers for showing a wait cursor: shared wait and default cursors, a default delay of
 * 50, and wrapListener, which wraps an action listener in a CursorActionListener bound to a
 * component.
 */
package unnamed;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionListener;

public class CursorHelper {
	public static final Cursor WAIT_CURSOR = new Cursor(Cursor.WAIT_CURSOR);
	public static final Cursor DEFAULT_CURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
	public static final int DEFAULT_DELAY = 50;

	public static ActionListener wrapListener(Component component, ActionListener listener) {
		return new CursorActionListener(component, listener);
	}

	/**
	 * Private constructor, so the class is used only through its static members.
	 */
	private CursorHelper() {
	}

}
