package feature.pb.ui.sidecar;

/**
 * Renames the template after text was removed in its name field.
 */
class RemoveUpdateTask implements Runnable {
    final SearchFieldListener owner;

    RemoveUpdateTask(SearchFieldListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.applyText();
    }
}
