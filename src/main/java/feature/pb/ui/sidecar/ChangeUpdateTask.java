package feature.pb.ui.sidecar;

/**
 * Renames the template after text was changed in its name field.
 */
class ChangeUpdateTask implements Runnable {
    final SearchFieldListener owner;

    ChangeUpdateTask(SearchFieldListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.applyText();
    }
}
