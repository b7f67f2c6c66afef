package feature.probabilitylab.positions;

/**
 * Applies the grouping that a new group-by header shows once its construction is over.
 */
class UpdateTask implements Runnable {
    final GroupByHeader header;
    final PositionsView view;

    UpdateTask(GroupByHeader header, PositionsView view) {
        this.header = header;
        this.view = view;
    }

    @Override
    public void run() {
        GroupByHeader.applySelection(header);
    }
}
