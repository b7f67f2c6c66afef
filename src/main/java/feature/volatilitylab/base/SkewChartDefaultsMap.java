/*
 * Maps each OptionSkewMode to its SkewChartDefaults and names the key and value classes for xml
 * map handling.
 */
package feature.volatilitylab.base;

import feature.volatilitylab.skew.OptionSkewMode;

import java.util.HashMap;

import jxmlable.DontObfuscate;
import jxmlable.MapOfXmlables;

public class SkewChartDefaultsMap extends HashMap<OptionSkewMode, SkewChartDefaults> implements MapOfXmlables<OptionSkewMode>, DontObfuscate
{

	@Override
	public Class<OptionSkewMode> getKeyClass() 
	{
		return OptionSkewMode.class;
	}

	@Override
	public Class<?>[] getValueClasses() 
	{
		// A new array on every call.
		return new Class<?>[] { SkewChartDefaults.class };
	}

}
