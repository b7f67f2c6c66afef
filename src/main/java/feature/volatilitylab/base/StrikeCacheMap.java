package feature.volatilitylab.base;

import java.util.LinkedHashMap;
import java.util.Map;

import jxmlable.DontObfuscate;
import jxmlable.MapOfXmlables;

/**
 * Maps integer keys to StrikeSelectionSetting in an access-ordered LinkedHashMap capped at
 * MAX_ENTRIES. It names its key and value classes for xml map handling.
 */
public class StrikeCacheMap extends LinkedHashMap<Integer, StrikeSelectionSetting> implements DontObfuscate, MapOfXmlables<Integer>
{
	private static final int MAX_ENTRIES = 10;
	private static final Class<StrikeSelectionSetting>[] VALUE_CLASSES = new Class[] { StrikeSelectionSetting.class };
	
	@Override
	public Class<Integer> getKeyClass() 
	{
		return Integer.class;
	}

	@Override
	public Class<StrikeSelectionSetting>[] getValueClasses() 
	{
		return VALUE_CLASSES;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected boolean removeEldestEntry(Map.Entry<Integer, StrikeSelectionSetting> eldest) 
	{
		// Runs after each insert: the eleventh entry pushes out the least recently used one.
		return size() > MAX_ENTRIES;
    }
	
	public StrikeCacheMap() 
	{
		// Passing true orders entries by access, so reads also refresh an entry.
		super(MAX_ENTRIES, .75F, true);
	}
}
