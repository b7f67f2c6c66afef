/*
 * Connection provider that can also be told when loading starts and stops.
 */
package obtator.jclient;

public interface BusyConnectionProvider extends ConnectionProvider {

	void setLoading(boolean isLoading);
}
