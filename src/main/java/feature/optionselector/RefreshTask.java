/*
 * Runnable that, when run, refreshes the panel held by its owning controller.
 */
package feature.optionselector;

class RefreshTask implements Runnable {
    final OptionSelectorController owner;

    RefreshTask(OptionSelectorController parent) {
        owner = parent;
    }

    @Override
    public void run() {
        OptionSelectorController.getPanel(owner).refresh();
    }
}
