/*
 * Account-set listener that ignores every call; it backs AccountSetListener.EMPTY.
 */
package jalrotor.models;

import java.util.Set;

final class NoOpAccountSetListener implements AccountSetListener 
{
	@Override
	public void apply(String accountName, Set<String> names) {
	}
}
