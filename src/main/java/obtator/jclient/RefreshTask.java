package obtator.jclient;

/**
 * Runnable that calls LoginForm.refresh on its owner frame.
 */
class RefreshTask implements Runnable {

    final BaseFrame owner;

    RefreshTask(BaseFrame owner) {
        this.owner = owner; 
    }

    @Override
    public void run() {
        LoginForm.refresh(owner);
    }
}
