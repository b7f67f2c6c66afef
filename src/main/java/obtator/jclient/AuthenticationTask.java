/*
 * Runnable that opens the authentication dialog over the login view's window and gives it a
 * PostAuthTask to run once the dialog finishes.
 */
package obtator.jclient;

import obtator.teltelio.AuthDialog;

class AuthenticationTask implements Runnable {

    final LoginController owner;

    AuthenticationTask(LoginController owner) {
        this.owner = owner; 
    }

    @Override
    public void run() {
        AuthDialog.authenticate(LoginController.getView(owner).getWindow(),
                     new PostAuthTask(this));
    }
}
