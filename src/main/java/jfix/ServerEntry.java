package jfix;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the entries that the server defines and menus show, such as security definitions.
 */
public abstract class ServerEntry
{
	public static boolean DEBUG;

	private static final Map<String, Character> MESSAGE_TYPES = new HashMap<String, Character>();

	static
	{
		MESSAGE_TYPES.put("FixSecDefReqByIdTypeValue", 'c');
	}

	/** The FIX message type (35) of a request named in the settings; the application type if unknown. */
	public static char lookupMessageType(String name)
	{
		Character type = MESSAGE_TYPES.get(name);
		return type != null ? type : FixMessageBase.APPLICATION_MESSAGE;
	}

	/** The name a menu shows for the entry. */
	public String getLabel()
	{
		return getAlias();
	}

	/** Another name for the entry, or null. */
	public String getAlias()
	{
		return null;
	}
}
