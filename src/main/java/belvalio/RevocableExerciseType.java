/*
 * A fixed set of three exercise types, each holding an int value, a key, a settings label key and
 * a config tag. fromValue looks a value up in ALL, and readResolve calls it so that deserialized
 * copies map back to these shared instances by value.
 */
package belvalio;

import jfix.TwsEnum;

import jxmlable.INative;
import jxmlable.IReadResolvable;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

public class RevocableExerciseType 
extends TwsEnum 
implements IReadResolvable, INative {
	public static RevocableExerciseType NONE
	    		= new RevocableExerciseType(-1, null, TimeTagLabels.EXERCISE_NONE, TimeTagLabels.CONFIG_IRREVOCABLE);
	        
	public static RevocableExerciseType IRREVOCABLE 
	            = new RevocableExerciseType(0, "0", TimeTagLabels.EXERCISE_IRREVOCABLE, TimeTagLabels.CONFIG_IRREVOCABLE);

	public static RevocableExerciseType REVOCABLE 
	            = new RevocableExerciseType(1, "1", TimeTagLabels.EXERCISE_REVOCABLE, TimeTagLabels.CONFIG_REVOCABLE);
	
	public static RevocableExerciseType[] ALL = new RevocableExerciseType[] {
			RevocableExerciseType.NONE,
			RevocableExerciseType.IRREVOCABLE,
			RevocableExerciseType.REVOCABLE,
	};

	public static RevocableExerciseType fromValue( int value) {
		// findByValue is inherited; NONE is passed to it as the default argument.
		return (RevocableExerciseType)findByValue( ALL, NONE, value);
	}

	private final ActionTag m_configTag;
	

	public ActionTag getConfigTag() {
		return m_configTag;
	}

	public RevocableExerciseType(int value, String key, ActionTag aSettingsKeyTag, ActionTag aConfigurationKeyTag) {
		super( value, key, aSettingsKeyTag.getKey() ) ;
		m_configTag = aConfigurationKeyTag;
	}

    @Override
    public Object readResolve() {
        return fromValue( getValue());
    }

	@Override
	public String getKeyString() {
        // The key string is the numeric value, so NONE yields "-1" even though its key is null.
        return ""+getValue();
	}
	
	static public RevocableExerciseType findByKey(String key) {
	    // Parses the key as an int, so "1" looks up value 1; a non-numeric key throws
	    // NumberFormatException.
	    return fromValue( Integer.parseInt( key));
	}
	
	static public boolean isNone(RevocableExerciseType value) {
	    // Null counts as none, as well as the NONE instance itself.
	    return value == null || value == NONE;
	}

}
