/*
 * Receives an account name together with a set of names; EMPTY ignores them.
 */
package jalrotor.models;

import java.util.Set;

public interface AccountSetListener 
{
	public final static AccountSetListener EMPTY = new NoOpAccountSetListener();
	
	public void apply(String accountName, Set<String> names);
}
