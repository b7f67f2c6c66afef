package obtator.jclient;

/**
 * Shows a status text in the login view.
 */
class StatusUpdateTask implements Runnable {
    final String text;
    final LoginController owner;

    StatusUpdateTask(LoginController owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        // The view is fetched from the controller when the task runs, not when it is created.
        LoginController.getView(owner).setStatus(text);
    }
}
