package obtator.feature.welcome;

class MaximizeTask implements Runnable {
    final SplashFrame frame;

    MaximizeTask(SplashFrame frameArg) {
        this.frame = frameArg;
    }

    @Override // java.lang.Runnable
    public void run() {
        SplashFrame splashFrame = this.frame;
        if (WelcomeStatus.branchFlag == 0) {
            // State 1 is Frame.ICONIFIED, so a frame that is already iconified returns without
            // stopping the monitor.
            if (splashFrame.getExtendedState() == 1) {
                return;
            }
            this.frame.setExtendedState(1);
            splashFrame = this.frame;
        }
        // The monitor is stopped only after the frame has been iconified.
        SplashFrame.stopMonitorOf(splashFrame);
    }
}
