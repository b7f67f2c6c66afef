package feature.backtesting.data;

import feature.desktop.tiles.model.TileModel;

/**
 * Takes the stored state of the tile model's template after a change of the stored templates.
 */
class TemplateRefreshTask extends TileModel {
    final TemplateChangeListener owner;
    final BacktestingTileModel model;

    TemplateRefreshTask(TemplateChangeListener owner, BacktestingTileModel model) {
        super(model);
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void execute() {
        BacktestingToolTemplate template = model.getTemplate();
        if (template == null || template.getId() == null) {
            return;
        }
        BacktestingToolTemplate stored = BacktestingToolDataManager.getInstance().getSettingsHolder().findById(template.getId());
        if (stored != null) {
            model.onTemplateChanged(stored);
        }
    }
}
