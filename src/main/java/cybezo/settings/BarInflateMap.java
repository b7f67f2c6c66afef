/*
 * An insertion-ordered map from string keys to integer values, exposed as XML-mappable with String
 * keys and Integer values, that holds at most 30 entries.
 */
package cybezo.settings;

import java.util.LinkedHashMap;
import java.util.Map;

import jxmlable.DontObfuscate;
import jxmlable.MapOfXmlables;

public class BarInflateMap extends LinkedHashMap<String, Integer> 
    implements DontObfuscate, MapOfXmlables<String> {

    private final static Class<?>[] VALUE_CLASSES = new Class<?>[]{Integer.class};
    private static final int MAX_ENTRIES = 30;

    public BarInflateMap() { 
    }
    
    @Override
    public Class<String> getKeyClass() {
        return String.class;
    }

    @Override
    public Class<?>[] getValueClasses() {
        return VALUE_CLASSES;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<String, Integer> eldest) {
        // When a put brings the size to 31, the oldest-inserted entry is dropped, keeping 30.
        return size() > MAX_ENTRIES;
    }
    
    

   
    
}
