/*
 * A tile controller that holds one backtesting tile model at a time, built from strategy rule
 * content and an optional account, and turns changes into tasks or model events. Content changes
 * always run as tasks. Account changes run only when the account differs and the model type
 * supports partitions. installModel swaps in a new model while keeping the replaced one reachable
 * through getPreviousModel, and the lifecycle hooks post change events for the current model.
 */
package feature.backtesting.data;

import feature.desktop.tiles.model.TileController;
import feature.portfoliobuilder.ui.StrategyRuleContent;

import jalrotor.def.AccountSpec;

import jutils.ErrorLog;

public class PortfolioBuilderModel extends TileController<BacktestingTileModel> {
   private final BacktestingModelType modelType;
   private BacktestingTileModel previousModel;

   public BacktestingModelType getModelType() {
      return this.modelType;
   }

   public PortfolioBuilderModel(BacktestingModelType modelType, StrategyRuleContent content) {
      this.modelType = modelType;
      this.setModel(new BacktestingTileModel(this, content, null));
   }

   public PortfolioBuilderModel(BacktestingModelType modelType, StrategyRuleContent content, AccountSpec spec) {
      this.modelType = modelType;
      this.setModel(new BacktestingTileModel(this, content, spec));
   }

   public void addContent(StrategyRuleContent content) {
      StrategyChangeHandler handler = new StrategyChangeHandler(this, content);
      this.runTask(handler);
   }

   /**
    * The template of the model, or null.
    */
   public BacktestingToolTemplate getSelectedTemplate() {
      return this.getModel().getTemplate();
   }

   /**
    * The settings that the model's strategy runs with.
    */
   public BacktestPortfolioConfig getConfig() {
      return this.getModel().getDisplayMode();
   }

   public void setTemplate(BacktestingToolTemplate template) {
      this.getModel().onTemplateChanged(template);
   }

   public void addAccount(AccountSpec spec) {
      // The same account, or a model type without partition support, leaves the model untouched
      // and starts no task.
      if (!ErrorLog.equalObjects(this.getModel().getAccount(), spec) && this.getModelType().supportsPartitions()) {
         AccountChangeTask task = new AccountChangeTask(this, spec);
         this.runTask(task);
      }

   }

   /**
    * Makes the model the current one; the model it replaces is kept as the previous one.
    */
   void installModel(BacktestingTileModel model) {
      // The replaced model is saved before setModel, so getPreviousModel can still reach it.
      this.previousModel = this.getModel();
      this.setModel(model);
      // The new model observes the tile as the one it replaces did.
      if (this.previousModel != null && this.previousModel.isVisible()) {
         model.setVisible(true);
      }
   }

   BacktestingTileModel getTileModel() {
      return this.getModel();
   }

   static BacktestingTileModel getPreviousModel(PortfolioBuilderModel owner) {
      return owner.previousModel;
   }

   void fireEvent(BacktestingModelEvent.Type type) {
      // Each event carries the model that is current at posting time, so events after installModel
      // name the new model.
      this.postEvent(new BacktestingModelChangeEvent(this.getModel(), type));
   }

   @Override
   protected void onObservingStatusChange() {
      this.fireEvent(BacktestingModelEvent.Type.OBSERVING_STATUS);
   }

   @Override
   protected void onInitialization() {
      BacktestingModelEvent.Type type = BacktestingModelEvent.Type.INITIALIZE;
      BacktestingTileModel model = this.getModel();
      // Rule content that is not empty, or any account, raises the event to
      // INITIALIZE_WITH_CONTENT; a null model keeps plain INITIALIZE.
      if (model != null && (!StrategyRuleContent.isEmpty(model.getRuleContent()) || model.getAccount() != null)) {
         type = BacktestingModelEvent.Type.INITIALIZE_WITH_CONTENT;
      }

      this.fireEvent(type);
   }

   @Override
   protected String getTileName() {
      return "PortfolioBuilder";
   }
}
