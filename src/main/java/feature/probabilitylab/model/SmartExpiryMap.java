/*
 * Groups sorted expiry arrays by key and keeps the order of the keys, with ALL_KEY holding the
 * sorted union of every set. The constructor puts ALL_KEY first and adds one entry per key only
 * when there are several keys. A map from of, or from a single-key input, holds only ALL_KEY.
 */
package feature.probabilitylab.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import optionmodel.SmartExpiry;

import trader.common.tag.Tags;

public class SmartExpiryMap {
    
	public static final String ALL_KEY = "*";
    
    private Map<String,SmartExpiry[]> m_expiriesByKey;
    private List<String> m_keys;

    SmartExpiryMap() {
        m_expiriesByKey = new HashMap<String,SmartExpiry[]>();
        m_keys = new ArrayList<String>();
    }

    public SmartExpiryMap(Map<String, Set<SmartExpiry>> expiriesByKey) {
   	
    	m_expiriesByKey = new HashMap<String,SmartExpiry[]>();
        m_keys = new ArrayList<String>();
        
        int sz = expiriesByKey.size();
        
        // put the all expiries key first
        if( sz > 1) {
        	// A null placeholder puts ALL_KEY at the head of the key list. put never moves an
        	// existing key, so the array filled in at the end keeps that place. For example,
        	// {A:{e1,e2}, B:{e2,e3}} gives the keys *, A and B, and * holds e1, e2 and e3; A and B
        	// follow the input map's iteration order.
        	put( ALL_KEY, null);
        }
        
        // The set drops expiries that appear under several keys, judged by equals.
        Set<SmartExpiry> allExpiries = new LinkedHashSet<SmartExpiry>();
        
        for( Map.Entry<String, Set<SmartExpiry>> entry: expiriesByKey.entrySet()){
        	String key = entry.getKey();
        	Set<SmartExpiry> expiries = entry.getValue();
        	// only add per-key entries when there is more than one set
        	if( sz > 1) {        		
                putSet( key,  expiries);
        	}
            allExpiries.addAll( expiries);            
        }
        
        // fill in the all expiries entry
        putSet( ALL_KEY, allExpiries);
    }
    
    public static SmartExpiryMap of( Set<SmartExpiry> expiries){
    	SmartExpiryMap m = new SmartExpiryMap();
    	m.putSet(ALL_KEY, expiries);
    	return m;
    }
    
    private void putSet(String key, Set<SmartExpiry> expiries){
        SmartExpiry[] array = expiries.toArray( new SmartExpiry[expiries.size()]);
        // Arrays.sort uses the natural order, so SmartExpiry must be Comparable or this throws
        // ClassCastException.
        Arrays.sort(array);
        put( key, array);
    }
    
    private void put( String key, SmartExpiry[] expiries) {
        m_expiriesByKey.put( key, expiries);
        boolean exists = m_keys.contains( key);
        if( !exists) {
            m_keys.add(key);
        }
    }

    public SmartExpiry[] getAllExpiries(){
        return m_expiriesByKey.get( ALL_KEY);
    }

    /** The expiries of every key; the same as getAllExpiries. */
    public SmartExpiry[] getExpiries(){
        return getAllExpiries();
    }
    
    public String[] getKeys(){
        return m_keys.toArray( new String[m_keys.size()]);
    }
    
    public boolean isEmpty() {
        return m_keys.isEmpty();
    }
    
    /**
     * Returns null for an unknown key.
     */
    public SmartExpiry[] getExpiries( String key) {
        return m_expiriesByKey.get(key);
    }

    public static String toKeyLabel( String key) {
    	String res = key;
    		if( ALL_KEY.equals( key)) {    			
    			res = Tags.ALL_EXPIRIES_LABEL.text();
    		}
    	return res;
	}
}
