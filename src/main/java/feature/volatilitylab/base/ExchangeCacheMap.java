package feature.volatilitylab.base;

import java.util.LinkedHashMap;
import java.util.Map;

import jxmlable.DontObfuscate;
import jxmlable.MapOfXmlables;

/**
 * Maps integer keys to ExchangeSelectionSetting in an access-ordered LinkedHashMap capped at
 * MAX_ENTRIES. It names its key and value classes for xml map handling.
 */
public class ExchangeCacheMap extends LinkedHashMap<Integer, ExchangeSelectionSetting> implements DontObfuscate, MapOfXmlables<Integer>
{
	private static final int MAX_ENTRIES = 10;
	private static final Class<ExchangeSelectionSetting>[] VALUE_CLASSES = new Class[] { ExchangeSelectionSetting.class };
	
	@Override
	public Class<Integer> getKeyClass() 
	{
		return Integer.class;
	}

	@Override
	public Class<ExchangeSelectionSetting>[] getValueClasses() 
	{
		return VALUE_CLASSES;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected boolean removeEldestEntry(Map.Entry<Integer, ExchangeSelectionSetting> eldest) 
	{
		// Checked after each insert: putting an eleventh entry evicts the least recently accessed
		// one.
		return size() > MAX_ENTRIES;
    }
	
	public ExchangeCacheMap() 
	{
		// The true argument selects access order, so a get also makes an entry the most recent.
		super(MAX_ENTRIES, .75F, true);
	}
}
