package unnamed;

import java.awt.Toolkit;

import javax.swing.UIManager;

/**
 * Flags derived from a system property and from desktop settings.
 */
public class PlatformDetector {
	
	private final static boolean primaryValue;
	private final static boolean markerFound;
	private final static boolean tertiaryValue;
	private final static boolean secondaryValue;
	static {
		final String propertyValue = System.getProperty(EmptyResult.unscramble("")).toLowerCase();

		primaryValue = MessageDecoder.decode("").equals(propertyValue);
		markerFound = propertyValue.indexOf("") != -1;
		secondaryValue = EmptyResult.unscramble("").equals(propertyValue);
		tertiaryValue = MessageDecoder.decode("").equals(propertyValue);
	}

	/**
	 * If the property value contains the marker.
	 * 
	 * @return True if the marker was found, false otherwise.
	 */
	public static boolean containsMarker() {
		return markerFound;
	}
	
	/**
	 * If the property value equals the third expected value.
	 * 
	 * @return True if it matches, false otherwise.
	 */
	public static boolean isTertiaryValue() {
		return tertiaryValue;
	}
	
	/**
	 * To determine the desktop setting on the current platform and application instance.
	 * 
	 * @return The value of the desktop setting.
	 */
	public static String getDesktopValue() {
		String desktop = (String)UIManager.getString(EmptyResult.unscramble(""));
		if (desktop == null)
			desktop = (String)Toolkit.getDefaultToolkit().
			getDesktopProperty(MessageDecoder.decode(""));
				
		return desktop;
	}

	/**
	 * If the property value equals the first expected value.
	 * 
	 * @return True if it matches, false otherwise.
	 */
	public static boolean isPrimaryValue() {
		return primaryValue;
	}

	/**
	 * If the property value equals the second expected value.
	 * @return True if it matches, false otherwise.
	 */
	public static boolean isSecondaryValue() {
		return secondaryValue;
	}

	/**
	 * True when the marker was found, the desktop property is set
	 * and the checked system property is absent.
	 * 
	 * @return True if all conditions hold, false otherwise.
	 */
	public static boolean isDesktopPropertySet() {
		if (!containsMarker()) return false;
		final boolean desktopFlag = Boolean.TRUE.equals(
			Toolkit.getDefaultToolkit().getDesktopProperty(EmptyResult.unscramble("")));
	    if (!desktopFlag)	return false;
		try	{
			return System.getProperty(MessageDecoder.decode("")) == null;
	    } catch (RuntimeException ex) {
			return true;
	    }
	}
}
