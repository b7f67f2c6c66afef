/*
 * UI callback for a rebalance data request. It shows the preview, marked ready only when the
 * request's model is a LocalOrderBase flagged ready. For a valid balance it also runs the layout
 * task, updates the action panel and schedules a refresh. Failures show the error in the preview.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.RebalanceData;
import feature.pb.data.order.LocalOrderBase;

import jutils.async.UiCallback;

class SaveTemplateCallback extends UiCallback<RebalanceData> {
    final DeferredLoadTask request;

    SaveTemplateCallback(DeferredLoadTask request) {
        this.request = request;
    }

    @Override
    public void onSuccess(RebalanceData result) {
        boolean isReady = request.model instanceof LocalOrderBase
            ? ((LocalOrderBase) request.model).isMarkedReady()
            : false;

        BacktestingOrdersSidecar.createPreviewPanel(request.controller).showPreview(request.controller.getSidecarData(), isReady);

        if (result.hasValidBalance()) {
            request.controller.postLayoutTask.run();
            BacktestingOrdersSidecar.getActionPanel(request.controller).update();
            request.controller.refreshLater();
        }
    }

    @Override
    public void onFailure(Throwable caught) {
        BacktestingOrdersSidecar.createPreviewPanel(request.controller).showError(caught);
    }
}
