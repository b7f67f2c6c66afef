/*
 * Delayed task that hides the WAN status label after a successful check.
 */
package obtator.jclient;

class WanCheckSuccessTask implements Runnable {
    final WanLoginChecker checker;

    WanCheckSuccessTask(WanLoginChecker checker) {
        this.checker = checker;
    }

    @Override
    public void run() {
        // With phaseCounter at 0, the label is hidden only if the checker still shows SUCCESS.
        if (BaseFrame.phaseCounter == 0) {
        if (WanLoginChecker.getMessageOf(this.checker) !=
                AbstractLoginDialog.WanMessage.SUCCESS) {
            return;
        }
        }
        WanLoginChecker.hideLabelOf(this.checker);
    }


}
