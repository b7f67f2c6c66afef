package feature.selector;

/**
 * Lays the panel of the selector tab out again, once the tab was shown.
 */
class SelectorTabRefresh implements Runnable {
    final SelectorTab owner;

    SelectorTabRefresh(SelectorTab owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.getComponent().revalidate();
        owner.getComponent().repaint();
    }
}
