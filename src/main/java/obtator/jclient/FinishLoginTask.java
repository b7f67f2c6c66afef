/*
 * Runnable holding a login window and user, so that LoginWindow.triggerFinishLogin runs for them
 * whenever the task is executed.
 */
package obtator.jclient;

import obtator.jclient.login.LoginUser;

class FinishLoginTask implements Runnable {
    final LoginUser user;
    final LoginWindow window;

    FinishLoginTask(LoginWindow window, LoginUser user) {
        this.window = window;
        this.user = user;
    }

    @Override
    public void run() {
        LoginWindow.triggerFinishLogin(window, user);
    }

}
