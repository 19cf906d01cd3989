/*
 * A mutable pair of a key string and a value string, both set by the constructor and replaceable
 * through setters; neither is checked for null.
 */
package unnamed;

public class KeyValue {
	private String key;
	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	/**
	 * Constructor for KeyValue
	 */
	public KeyValue(String key, String value) {
		this.key=key;
		this.value=value;
	}
}
