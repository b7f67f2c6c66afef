/*
 * Callback contract through which authentication progress messages, completion, errors and stream
 * events are reported to a listener.
 */
package obtator.teltelio;

/**
 * Receives authentication progress and termination callbacks.
 */
public interface AuthEventListener
{
    public void onMessage(              int state, String msg);
    public void onCompleted();
    public void onError(                int state);
    
    public void onEvent(int event, AuthStreamMessage auth);
}
