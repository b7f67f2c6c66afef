/*
 * Contract for keys that expose a string form and define value equality consistent with hashCode.
 */
package calvarel.risknav;

import com.ib.jolt.util.DontObfuscate;

@DontObfuscate
public interface AlarmKeyIf {
	/** must override */
	@Override
	public int hashCode();
	
	/** must override */
	@Override
	public boolean equals(Object aObject);
	
	public String getKey();
	
}
