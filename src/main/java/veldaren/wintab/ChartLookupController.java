package veldaren.wintab;

import feature.customspread.SpreadListener;

/**
 * Class which handles processing commands for looking up a contract or spread
 */
public class ChartLookupController extends ContractLookupController {
    private final SpreadListener spreadListener = new WintabSpreadListener(this);

    private WintabChartModel getChartModel () {
        return (WintabChartModel) getContext().getEventSource();
    }

    public ChartLookupController (WindowTabContext context) {
        super(context);
    }

    /**
     * Attach a contract content pane; panes supporting spreads get the spread listener
     * @param content  the content pane
     */
    public void attach (WintabContractContextContent content) {
        // Panes that support spreads get only the spread listener, never the lookup listener.
        if (content.supportsSpreads()) {
            content.setSpreadListener(spreadListener);
        }
        else {
            super.attach(content);
        }
    }


    static WintabChartModel chartModelOf (ChartLookupController controller) {
        return controller.getChartModel();
    }
}
