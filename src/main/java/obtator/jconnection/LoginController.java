package obtator.jconnection;

/**
 * Acts when the user ends a login from its dialog.
 */
public interface LoginController {
    void onUserTerminateLogin();
}
