/*
 * Sets the splash status label text, adding an ellipsis when needed. When WelcomeStatus.branchFlag
 * is zero, an undecorated frame also takes the text as its title, and the frame is validated at
 * the end.
 */
package obtator.feature.welcome;

class TitleUpdateTask implements Runnable {
    final String text;
    final SplashFrame frame;

    TitleUpdateTask(SplashFrame frameArg, String textArg) {
        this.frame = frameArg;
        this.text = textArg;
    }

    @Override // java.lang.Runnable
    public void run() {
        int flag = WelcomeStatus.branchFlag;
        String updated = this.text;
        if (flag == 0) {
            // Only an ellipsis past the first character counts: "Connecting" becomes
            // "Connecting...", but "...Done" has it at index 0 and becomes "...Done...".
            updated = updated.indexOf("...") > 0 ? this.text : this.text + "...";
        }
        SplashFrame.getStatusLabel(this.frame).setText(updated);
        SplashFrame splashFrame = this.frame;
        if (flag == 0) {
            if (splashFrame.isUndecorated()) {
                this.frame.setTitle(updated);
            }
            splashFrame = this.frame;
        }
        splashFrame.validate();
    }
}
