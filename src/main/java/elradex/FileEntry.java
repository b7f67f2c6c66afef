/*
 * Immutable record of a file's name, original name and temporary name that converts to and from an
 * XML properties string using PropertiesUtils.
 */
package elradex;

import com.ib.jolt.util.PropertiesUtils;

import java.util.Properties;

public class FileEntry {

	private static final String NAME_KEY = "name";
	private static final String ORIG_NAME_KEY = "orig_name";
	private static final String TMP_NAME_KEY = "tmp_name";

	private final String name;
	private final String origName;
	private final String tmpName;

	public String getName() {
		return name;
	}

	public String getOrigName() {
		return origName;
	}

	public String getTmpName() {
		return tmpName;
	}

	public FileEntry(String name, String origName, String tmpName) {
		super();
		this.name = name;
		this.origName = origName;
		this.tmpName = tmpName;
	}


	@Override
	public String toString() {
		Properties result = new Properties();
		result.put(NAME_KEY, name);
		// A null original name is written as an empty string, because Properties cannot hold null
		// values; name and tmpName must be non-null here.
		result.put(ORIG_NAME_KEY, origName == null ? "" : origName);
		result.put(TMP_NAME_KEY, tmpName);
		return PropertiesUtils.propsToXml(result, "");
	}

	public static FileEntry fromXml(String xml) {
		Properties result = PropertiesUtils.xmlToProps(xml);
		String name = result.getProperty(NAME_KEY);
		String origName = result.getProperty(ORIG_NAME_KEY);
		// The empty string is mapped back to null, so an original name that really was empty also
		// comes back as null.
		if ("".equals(origName))
			origName = null;
		String tmpName = result.getProperty(TMP_NAME_KEY);
		return new FileEntry(name, origName, tmpName);
	}
}
