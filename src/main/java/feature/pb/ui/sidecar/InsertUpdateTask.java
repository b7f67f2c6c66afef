package feature.pb.ui.sidecar;

/**
 * Renames the template after text was inserted in its name field.
 */
class InsertUpdateTask implements Runnable {
    final SearchFieldListener owner;

    InsertUpdateTask(SearchFieldListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.applyText();
    }
}
