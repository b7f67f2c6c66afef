/*
 * A list of CustomDate that names its element class for xml list handling and returns a null xml
 * key.
 */
package feature.volatilitylab.base;

import java.util.ArrayList;
import java.util.List;

import jxmlable.ListOfXmlables;

public class ArCustomDay extends ArrayList<CustomDate> implements ListOfXmlables<CustomDate>
{

	@Override
	public String getXmlKey() 
	{
		return null;
	}

	@Override
	public Class< CustomDate> getElementClass() 
	{
		return CustomDate.class;
	}

	public ArCustomDay() 
	{
		super();
	}
	
	public ArCustomDay(List<CustomDate> list) 
	{
		super(list);
	}
}
