package pelbetec;

/**
 * Takes the window that was put on top back to its usual place among the windows.
 */
class RestoreWindowTask implements Runnable {
    final OwnerWindowRefresher owner;

    RestoreWindowTask(OwnerWindowRefresher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        veldaren.WindowUtils.setOnTop(owner.window, false);
    }
}
