/*
 * Supplies the logged-in user and the authenticated connection for read-only handling.
 */
package obtator.jclient.readonly;

import obtator.jclient.login.LoginUser;
import obtator.jconnection.JTSAuthConnection;

public abstract interface ReadOnlyContext
{
  public abstract LoginUser getLoginUser();
  
  public abstract JTSAuthConnection getConnection();
}
