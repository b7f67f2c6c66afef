/*
 * Holds string-to-string pairs in a HashMap and exposes them in the shapes that the jxmlable map
 * contract and KeyValue lists use. getValues and getEntries build fresh Vectors on each call, in
 * the map's iteration order, and putEntries copies a KeyValueList into the map.
 */
package jutils;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import jxmlable.DontObfuscate;
import jxmlable.MapOfXmlables;
import obtator.jutils.KeyValue;
import obtator.jutils.KeyValueList;

public class MapOfStrings extends HashMap<String, String> implements MapOfXmlables<String>, DontObfuscate {
    /**
     * Shared by all instances and returned as is by getSupportedTypes.
     */
    private static final Class<?>[] supportedTypes = { String.class };

    @Override
    public Class<String> getElementClass() {
        return String.class;
    }

    @Override
    public Class<?>[] getSupportedTypes() {
        return supportedTypes;
    }

    public String getValue(String key) {
        return get(key);
    }

    public void putValue(String key, String value) {
        put(key, value);
    }

    public Vector<String> getValues() {
        Vector<String> values = new Vector<String>();
        for (String key : keySet()) {
            values.add(getValue(key));
            
        }
        return values;
    }

    public Vector<KeyValue> getEntries() {
        Vector<KeyValue> entries = new Vector<KeyValue>();
        for (String key : keySet()) {
            String value = getValue(key);

            entries.add(new KeyValue(key, value));
        }
        return entries;
    }

    /**
     * A null list is ignored and null entries are skipped; later entries with the same key replace
     * earlier ones.
     */
    public void putEntries(KeyValueList entries) {
        if (entries == null)
            return;
        Enumeration enumeration = entries.elements();
        while (enumeration.hasMoreElements()) {
            KeyValue entry = (KeyValue)enumeration.nextElement();

            // skip null entries
            if (entry == null)
                continue;
            put(entry.key, entry.value);
        }
    }
}
