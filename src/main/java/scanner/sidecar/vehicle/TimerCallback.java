package scanner.sidecar.vehicle;

/**
 * Runs when the template has not changed for a tick: the timer stops, and the content of the
 * template is loaded into the view.
 */
class TimerCallback implements Runnable {
    final TemplateContentLoader owner;

    TimerCallback(TemplateContentLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.stopTimer();
        owner.applyContent();
    }
}
