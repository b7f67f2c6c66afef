package feature.partitions.ui;

class PartitionDepthState extends RowIconState {

    final PartitionModel model;

    PartitionDepthState(PartitionModel model, boolean selected) {
        super(selected);
        this.model = model;
    }

    /**
     * This overrides the stored depth, so setDepth has no effect on this state.
     */
    public @Override int getDepth() {
        // Depth is derived from the model's root node; zero when there is none.
        return model.getRootNode() == null ? 0 : RowDepthCalculator.depthOf(model.getRootNode(), 0);
    }
}
