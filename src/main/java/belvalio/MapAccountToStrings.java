package belvalio;

import java.util.HashMap;

import jxmlable.ListOfStrings;
import jxmlable.MapOfXmlables;

/**
 * Lists of texts (such as currencies) by account id; saved with the settings.
 */
public class MapAccountToStrings extends HashMap<String, ListOfStrings> implements MapOfXmlables<String>
{
	private static final long serialVersionUID = 1L;

	private static final Class<?>[] VALUE_TYPES = { ListOfStrings.class };

	@Override
	public Class<?>[] getSupportedTypes()
	{
		return VALUE_TYPES;
	}

	/** The list of the account, made empty on first use. */
	public ListOfStrings getOrCreate(String account)
	{
		ListOfStrings list = get(account);
		if (list == null)
		{
			list = new ListOfStrings();
			put(account, list);
		}
		return list;
	}
}
