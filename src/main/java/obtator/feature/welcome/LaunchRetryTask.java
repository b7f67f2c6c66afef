package obtator.feature.welcome;

/**
 * Runs a launch again once its target may be known.
 */
final class LaunchRetryTask implements Runnable {
    final LaunchTask task;

    LaunchRetryTask(LaunchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
