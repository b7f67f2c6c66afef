/*
 * Single-method callback for reacting to a user action.
 */
package obtator.jconnection;

public interface UserActionCallback {
  public void onUserAction();
}
