/*
 * Callback that is notified when a tracked timeout expires.
 */
package obtator.teltelio;

public interface TimeoutListener
{
    void onTimeout();
}
