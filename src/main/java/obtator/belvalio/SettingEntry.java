/*
 * Binds one key in one section of a SettingsStore to a default, so callers can read and write that
 * key as text, an integer or a boolean. Reads pass the default on to the store; writes ignore it
 * and always go through the store's setString, so integers and booleans are stored as decimal
 * text.
 */
package obtator.belvalio;

public class SettingEntry  {

	// setting section
	private SettingsStore store = null;
	private String section = null;
	
	private String key = null;

	// default string value
	private String defaultStringValue;
	
	// default int value
	private int defaultInt;
	
	/**
	 * defaultInt stays 0 here, and that is the default getInt and getBoolean pass on.
	 */
	public SettingEntry(SettingsStore store,String section, String key, String strDefaultValue) {
		this.defaultStringValue = strDefaultValue;
		
		this.section = section;
		this.store = store;
		
		this.key = key;
	}
	
	/**
	 * defaultStringValue stays null here, so getString passes null as its default.
	 */
	public SettingEntry(SettingsStore store,String section, String key, int nDefaultValue) {
		this.defaultInt = nDefaultValue;
		
		this.section = section;
		this.store = store;
		
		this.key = key;
	}

	/**
	 * The boolean default is kept as 1 or 0 in defaultInt; getBoolean turns it back by comparing
	 * with 1.
	 */
	public SettingEntry(SettingsStore store,String section, String key, boolean bDefaultValue) {
		this.defaultInt = bDefaultValue ? 1 : 0;
		
		this.section = section;
		this.store = store;
		
		this.key = key;
	}
	
	public String getString() {
		return store.getString(section, key, defaultStringValue);
	}

	/**
	 * The stored text, or the string default when the key is absent.
	 */
	public String getValue() {
		return getString();
	}

	public int getInt() {
		return store.getInt(section, key, defaultInt);
	}
	
	public boolean getBoolean() {
		// Only a default of exactly 1 means true, so an int default of 2 from the int constructor
		// passes false.
		return store.getBoolean(section, key, defaultInt == 1);
	}

	public void setString(String value) {
		store.setString(section, key,value);		
	}

	public void setInt(int value) {
		// Written as decimal text, so 42 becomes "42".
		store.setString(section, key,String.valueOf(value));
	}
	
	public void setBoolean(boolean value) {
		int code = !value ? 0 : 1;
		if( LoginSessionHolder.saveCounter == 0 ) {
			code = code != 0 ? 1 : 0;
		}
		setInt(code);	// stored as 0\1
	}

	public String getKey() {
		return key;
	}
	
}
