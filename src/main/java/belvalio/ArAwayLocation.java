/*
 * Holds AwayLocation entries as a list of XML-serialisable elements and offers lookups by location
 * string. findLocation scans in list order and returns the value of the first entry whose location
 * matches; removeEmptyLocations drops entries whose location is empty.
 */
package belvalio;

import java.util.ArrayList;
import java.util.Iterator;

import jutils.ErrorLog;

import jxmlable.ListOfXmlables;

@SuppressWarnings("serial")
public class ArAwayLocation extends ArrayList<AwayLocation> implements ListOfXmlables<AwayLocation>
{	
    public ArAwayLocation() {
    }

    //implement interface ListOfXmlables
	@Override
	public Class getElementClass() {
		return AwayLocation.class;
	}
    @Override
    public String getElementName() {
        return null;
    }

    //===================
    // other methods
    //===================

    public boolean containsLocation(String location)     {
        return findLocation(location) != null;
    }

    /**
     * A null result means either no match or a match whose value is null, so containsLocation is
     * false in both cases.
     */
    public String findLocation(String location)         {
        for (AwayLocation element : this) {
            if (ErrorLog.isEqual(location, element.getLocation()) ) {
                return element.getValue();
            }
        }
        return null;
    }
    
    public void removeEmptyLocations() {
    	Iterator<AwayLocation> iter = this.iterator();
    	// Matches are collected first and removed in a second loop, because removing from the list
    	// while its own iterator runs would break that iteration.
    	ArrayList<AwayLocation> itemstobe_removed = new ArrayList<AwayLocation>();
    	while (iter.hasNext()) {		
    		AwayLocation element = iter.next();
        	if ( ErrorLog.isEmpty(element.getLocation())) { //add to temporal remove items
            	itemstobe_removed.add(element); 	
            }
    	}
    	//remove 
    	iter = itemstobe_removed.iterator();    	
    	while (iter.hasNext()) {		
    		remove(iter.next());
    	}
    }
    
} // end class ArAwayLocation
