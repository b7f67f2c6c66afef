package obtator.jclient;

/**
 * Runnable that calls LoginForm.refresh on its owner form.
 */
class RefreshTask implements Runnable {

    final LoginForm owner;

    RefreshTask(LoginForm owner) {
        this.owner = owner; 
    }

    @Override
    public void run() {
        LoginForm.refresh(owner);
    }
}
