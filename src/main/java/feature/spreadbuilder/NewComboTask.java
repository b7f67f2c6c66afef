package feature.spreadbuilder;

/**
 * Checks the margin of a combo that has just become the builder's spread.
 */
class NewComboTask implements Runnable {
    final SpreadBuilder owner;

    NewComboTask(SpreadBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onCheckMargin();
    }
}
