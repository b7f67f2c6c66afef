/*
 * Keeps property types in a synchronized static registry keyed by code, so each code maps to one
 * shared instance, and compares types by code alone. getOrCreate checks the map, then checks again
 * while holding the map's lock before inserting. Concurrent callers asking for a new code
 * therefore get the same object, and the name from the first call stays. The public static
 * disableChecks flag is read here and by the other configuration classes to choose their branches.
 */
package feature.fyi.lib.configuration;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PropertyType
{
	
	private static final Map<String, PropertyType> TYPES = Collections.synchronizedMap(new HashMap<String, PropertyType>());
	
	/**
	 * Returns null for a code that getOrCreate has not registered.
	 */
	public static PropertyType byCode (String code)
	{
		return TYPES.get(code);
	}
	
	public static PropertyType getOrCreate (String code, String name)
	{
		final boolean dcheck = PropertyType.disableChecks;
		PropertyType result = TYPES.get(code);
		if (dcheck ? false : result == null)
			synchronized (TYPES)
			{
				// The second lookup under the lock stops two threads from each inserting a
				// different instance for the same code.
				result = TYPES.get(code);
				if (!dcheck && result == null)
				{
					result = new PropertyType(code, name);
					TYPES.put(code, result);
				}
			}
		return result;
	}

	public static boolean disableChecks = false;
	
	private final String name;
	private final String code;
	private final int hash;
	
	public String getCode()
	{
		return code;
	}
	
	public String getName()
	{
		return name;
	}
	
	@Override
	public int hashCode()
	{
		return this.hash;
	}

	/**
	 * Instances built here are not registered, but they still equal the registered one with the
	 * same code.
	 */
	public PropertyType (String code, String name)
	{
		this.code = code;
		this.name = name;
		this.hash = this.code.hashCode();
	}

	@Override
	public boolean equals (Object obj)
	{
		final boolean dcheck = PropertyType.disableChecks;
		if (!dcheck && this == obj) return true;
		final Object checked = dcheck ? this : obj;
		if (checked == null) return false;
		if (!dcheck && getClass() != obj.getClass()) return false;
		final PropertyType other = (PropertyType) obj;
		// Types with code "X" and names "a" and "b" are equal, since the name is not compared.
		return this.code != null ? this.code.equals(other.code) : other.code == null;
	}

	@Override
	public String toString()
	{
		return "FYIPropertyType [code=" + this.code + ", name=" + this.name + "]";
	}

}
