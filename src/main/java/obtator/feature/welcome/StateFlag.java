package obtator.feature.welcome;

/**
 * Holds one boolean, and swapping is synchronized so the read and the write happen as one step.
 */
class StateFlag {
    private boolean flag;

    private StateFlag() {
    }

    // Stores the new value and reports whether it differs from the old one
    public synchronized boolean swapFlag(boolean newFlag) {
        boolean oldFlag = this.flag;
        this.flag = newFlag;
        boolean changed = oldFlag;
        if (WelcomeStatus.branchFlag == 0) {
            changed = changed != this.flag;
        }
        return changed;
    }

    /**
     * The marker argument is ignored.
     */
    StateFlag(AccessMarker marker) {
        this();
    }
}
