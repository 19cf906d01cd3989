/*
 * Maps each ConfigAttribute ordinal to case numbers 1 through 5 for type, name, value, key and
 * label; unassigned slots stay 0, and each caught NoSuchFieldError leaves its slot 0 instead of
 * failing initialization.
 */
package unnamed;

public class ConfigAttributeSwitchMap {

	public static final int[] $SwitchMap$unnamed$ConfigAttribute = new int[ConfigAttribute.values().length];

	static {
		try {
			$SwitchMap$unnamed$ConfigAttribute[ConfigAttribute.type.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$unnamed$ConfigAttribute[ConfigAttribute.name.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$unnamed$ConfigAttribute[ConfigAttribute.value.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$unnamed$ConfigAttribute[ConfigAttribute.key.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$unnamed$ConfigAttribute[ConfigAttribute.label.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
	}

}
