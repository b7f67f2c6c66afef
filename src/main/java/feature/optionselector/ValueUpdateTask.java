/*
 * Runnable that stores a captured value in the model's value holder, then marks the model dirty.
 */
package feature.optionselector;

class ValueUpdateTask implements Runnable {
    final double value;
    final OptionSelectorModel owner;

    ValueUpdateTask(OptionSelectorModel model, double newOptionPremium) {
        owner = model;
        value = newOptionPremium;
    }

    @Override
    public void run() {
        owner.getValueHolder().setValue(this.value);
        // Dirty is set after the value is stored.
        OptionSelectorModel.setDirty(owner, true);
    }
}
