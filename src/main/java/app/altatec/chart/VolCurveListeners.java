package app.altatec.chart;

import com.ib.nia.refstore.Channel;
import com.ib.nia.refstore.DataSource;
import com.ib.nia.service.ChainRequest;
import com.ib.nia.service.ContractRequest;
import com.ib.nia.service.OptionChainSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of a chart's option updates: each volatility curve that reaches the chart is
 * handed to every listener registered at the time.
 */
class VolCurveListeners {
    private final List<ContractRequest> listeners = new CopyOnWriteArrayList<ContractRequest>();

    void addListener(ContractRequest listener) {
        listeners.add(listener);
    }

    void removeListener(ContractRequest listener) {
        listeners.remove(listener);
    }

    void onVolCurve(OptionChainSource opt, ChainRequest req, DataSource ref, Channel.Mode channelMode) {
        for (ContractRequest listener : listeners) {
            listener.onVolCurve(opt, req, ref, channelMode);
        }
    }

    void onCloseVolCurve(OptionChainSource opt) {
        for (ContractRequest listener : listeners) {
            listener.onCloseVolCurve(opt);
        }
    }
}
