package jalvatra.api;

import com.ib.jolt.util.DontObfuscate;

/**
 * Interface for accessing the account.
 */
@DontObfuscate
public interface AccountITF {
	/**
	 * displayName() is kept separate from account(), so the shown text can differ from the
	 * identifier.
	 */
	String account();
	String displayName();
}
