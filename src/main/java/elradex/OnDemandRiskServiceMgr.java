package elradex;

import calvarel.Directory;
import calvarel.IaAdapterIf;

import com.ib.jolt.util.Consumer;
import com.ib.risknav.pfanalytics.PortfolioAnalyticsRequest;
import com.ib.risknav.pfanalytics.PortfolioAnalyticsResponse;

/**
 * Sends the portfolio analytics requests of the application to the on-demand risk service of the
 * risk navigator. Without a risk navigator each request is rejected at once.
 */
public class OnDemandRiskServiceMgr {

    /** The response, or the rejection, goes to the handler. */
    public void submit(PortfolioAnalyticsRequest request, Consumer<PortfolioAnalyticsResponse> handler) {
        IaAdapterIf adapter = Directory.getInstance().getIaAdapter();
        if (adapter == null) {
            handler.consume(PortfolioAnalyticsResponse.rejected(request, "The risk navigator is not available"));
            return;
        }
        adapter.getPortfolioAnalytics(request, handler);
    }
}
