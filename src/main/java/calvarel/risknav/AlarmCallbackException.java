/*
 * Checked exception with a message and, optionally, a wrapped cause, so callers must catch or
 * declare it.
 */
package calvarel.risknav;

import com.ib.jolt.util.DontObfuscate;

@DontObfuscate
public class AlarmCallbackException extends Exception {
	public AlarmCallbackException( String aMsg) {
		super(aMsg);
	}
	
	public AlarmCallbackException( String aMsg, Throwable cause) {
		super(aMsg, cause);
	}

}
