/*
 * Runnable wrapper whose run calls LoginHelper.runLogin, so login can be queued as a task.
 */
package obtator.jutils;

import obtator.jclient.login.LoginHelper;

final class LoginTask implements Runnable {

    @Override
    public void run() {
        LoginHelper.runLogin();
    }
}
