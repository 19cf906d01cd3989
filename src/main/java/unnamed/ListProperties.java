/*
 * Properties subclass that stores a list under one name as numbered keys name.0, name.1 and
 * onward. Readers stop at the first missing index, so a list ends at its first gap, and writers
 * rebuild the whole numbered run through clearValues followed by setValues.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ListProperties extends Properties {
	
	public void removeValue(String propertyName,String value) {
		List<String> values = getValues(propertyName);
		List<String> retVal = new ArrayList<String>();
		clearValues(propertyName);
		for(String val : values) {
			if(!val.equals(value)) {
				retVal.add(val);
			}
		}
		setValues(propertyName, retVal.toArray(new String[retVal.size()]));
	}
	
	public ListProperties() { super(); }
	
	public ListProperties(ListProperties props) {
		super();
		putAll(props);
	}
	
	/**
	 * Stops at the first missing key; e.g. with a.0 and a.2 set but no a.1, only a.0's value is
	 * returned.
	 */
	public List<String> getValues(String propertyName) {
		int index = 0;
		List<String> vals = new ArrayList<String>();
		String answer = null;
		do {
			String key = propertyName+"."+index;
			answer = (String) get(key);
			if(answer != null) {
				vals.add(answer);
				index++;
			}
			
		}while(answer!=null);
		return vals;
	}

	/**
	 * Clears the old run first so a shorter array leaves no stale trailing keys.
	 */
	public void setValues(String propertyName,String[] vals) {
		clearValues(propertyName);
		for(int x=0;x<vals.length;x++) {
			put(propertyName+"."+x, vals[x]);
		}
	}
	
	/**
	 * Removes existing copies first, so the value ends up exactly once, at the end of the list.
	 */
	public void addValue(String propertyName,String newVal) {
		removeValue(propertyName,newVal);
		List<String> vals = getValues(propertyName);
		vals.add(newVal);
		clearValues(propertyName);
		setValues(propertyName, vals.toArray(new String[vals.size()]));
	}
	
	public String[] getValuesArray(String propName) {
		List<String> retVal = getValues(propName);
		return retVal.toArray(new String[retVal.size()]);
	}
	
	/**
	 * Checks only index 0, matching getValues, which returns nothing when name.0 is absent.
	 */
	public boolean hasValues(String propertyName) {
		return get(propertyName+".0")!=null;
	}
	
	@Override
	public Object put(Object key, Object val) {
		Object retVal = super.put(key, val);
		return retVal;
	}
	
	/**
	 * Stops at the first missing index, so keys after a gap stay in place.
	 */
	public void clearValues(String propertyName) {
		for(int index = 0; containsKey(propertyName+"."+index); index++) {
			remove(propertyName+"."+index);
		}
	}
}
