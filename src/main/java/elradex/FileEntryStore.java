/*
 * Keeps FileEntry objects keyed by temporary name and saves them as one XML properties document
 * whose values are each entry's own XML from FileEntry.toString. fromXml rebuilds the map from
 * such a document, or returns an empty store for null input.
 */
package elradex;

import com.ib.jolt.util.PropertiesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class FileEntryStore {

	/**
	 * Keyed by each entry's tmpName, so a later entry with the same tmpName replaces the earlier
	 * one.
	 */
	private final Map<String, FileEntry> entries;

	private boolean changed;

	public boolean isChanged() {
	
		return changed;
	}


	/**
	 * changed is set only when a new tmpName is added; replacing an existing key leaves it
	 * unchanged. fromXml fills the map directly, so a loaded store starts unchanged.
	 */
	public void put(FileEntry entry) {
		if (!entries.containsKey(entry.getTmpName()))
			changed = true;
		entries.put(entry.getTmpName(), entry);
	}
	
	/**
	 * Returns a new list, so callers can modify it without touching the map; its order follows the
	 * HashMap.
	 */
	public List<FileEntry> values() {
		return new ArrayList<FileEntry>(entries.values());
	}

	public FileEntryStore() {
		entries = new HashMap<String, FileEntry>();
		changed = false;
	}

	@Override
	public String toString() {
		Properties result = new Properties();
		for (Map.Entry<String, FileEntry> e : entries.entrySet()) {
			String key = e.getKey();
			FileEntry value = e.getValue();
			result.setProperty(key, value.toString());
		}
		return PropertiesUtils.propsToXml(result, "");
	}

	public static FileEntryStore fromXml(String xml) {
		FileEntryStore result = new FileEntryStore();
		if (xml == null)
			return result;
		Properties props = PropertiesUtils.xmlToProps(xml);
		for (Map.Entry<Object, Object> e : props.entrySet()) {
			String key = (String) e.getKey();
			String s = (String) e.getValue();
			FileEntry entry = FileEntry.fromXml(s);
			result.entries.put(key, entry);
		}
		return result;
	}

}
