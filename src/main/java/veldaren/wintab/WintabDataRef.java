package veldaren.wintab;

import cybezo.data.DataKey;

/**
 * Wintab reference to a data item.
 */
public final class WintabDataRef extends WintabReference<DataKey>{

	/**
	 * @param dataName name of the referenced data
	 */
	public static WintabDataRef ofName(String dataName){
		// The data key has a null second argument and style 0, the same as fromString.
		return wrap( new DataKey(dataName,null,0));
	}
	
	/**
	 * @param dataName name of the referenced data
	 */
	public static WintabDataRef fromString(String dataName){
		return wrap( new DataKey(dataName,null,0));
	}

	public static WintabDataRef withStyle(String reference, int style) {
		// This is the same as ofName but with the given style in place of 0.
		return wrap( new DataKey(reference,null,style));
	}
	
	/**
	 * Creates a new wintab reference wrapping the given data key.
	 * @param datum
	 * @return
	 */
	public static WintabDataRef wrap(DataKey datum){
		return new WintabDataRef( datum);
	}
	
	private WintabDataRef(DataKey datum){
		super(datum);
	}

	
}
