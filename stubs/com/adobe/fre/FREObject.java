// Stand-in for the Adobe AIR runtime's FREObject: a value, or an ActionScript Object's properties.
package com.adobe.fre;

import java.util.LinkedHashMap;
import java.util.Map;

public class FREObject {

	private final Object value;
	private final Map<String, FREObject> properties = new LinkedHashMap<String, FREObject>();

	private FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	/** An instance of an ActionScript class, such as "Object"; its properties start empty. */
	public static FREObject newObject(String className, FREObject[] args) throws FREWrongThreadException {
		// className and args are ignored here, while AIR constructs that ActionScript class.
		return new FREObject(null);
	}

	public String getAsString() {
		// Non-strings throw ClassCastException, unlike AIR's FRETypeMismatchException.
		return (String) value;
	}

	public FREObject getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, FREObject property) {
		properties.put(name, property);
	}

	@Override
	public String toString() {
		return value != null ? String.valueOf(value) : properties.toString();
	}
}
