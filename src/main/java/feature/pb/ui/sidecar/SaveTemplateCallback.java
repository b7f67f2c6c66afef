package feature.pb.ui.sidecar;

import feature.backtesting.data.RebalanceData;
import feature.pb.data.order.LocalOrderBase;

import jutils.async.UiCallback;

class SaveTemplateCallback extends UiCallback<RebalanceData> {
    final RebalanceRequest request;

    SaveTemplateCallback(RebalanceRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(RebalanceData result) {
        // Only a LocalOrderBase task can report readiness; any other task shows the preview as not
        // ready.
        boolean isReady = request.task instanceof LocalOrderBase
            ? ((LocalOrderBase) request.task).isReady2()
            : false;

        PortfolioBuilderPanel.createPreviewPanel(request.panel).showPreview(request.panel.getSidecarData(), isReady);

        // Layout task, action panel update and refresh run only when the result has a valid
        // balance.
        if (result.hasValidBalance()) {
            request.panel.postLayoutTask.run();
            PortfolioBuilderPanel.getActionPanel(request.panel).update();
            request.panel.refreshLater();
        }
    }

    @Override
    public void onFailure(Throwable caught) {
        PortfolioBuilderPanel.createPreviewPanel(request.panel).showError(caught);
    }
}
