/*
 * Holds the saved settings of a benchmarker control tile: the chosen portfolio account, and the
 * benchmark index's conid and exchange. It also holds two transient flags, enabled and sidecar.
 * The tile model it creates is built around this content, and the view reads and writes these
 * fields through that model.
 */
package feature.benchmarker.control;

import feature.benchmarker.AbstractBenchmarkerContent;
import feature.desktop.tiles.TileModel;

import jalrotor.def.AccountSpec;

public class BenchmarkerControlContent extends AbstractBenchmarkerContent {

    @Override
    protected TileModel createTileModel() {
        return new BenchmarkerControlTileModel(this);
    }

    private AccountSpec m_portfolioId;
    private String m_benchmarkExchange;
    private int m_benchmarkConid;
    /**
     * Transient, so Java serialization skips it and it reads back as false. The sidecar flag below
     * works the same way.
     */
    private transient boolean enabled;

    public String getBenchmarkExchange() { return m_benchmarkExchange; }
    public int getBenchmarkConid() { return m_benchmarkConid; }
    public boolean isEnabled() { return enabled; }
    public AccountSpec getPortfolioId() { return m_portfolioId; }

    public void setBenchmarkConid(int benchmarkConid) { this.m_benchmarkConid = benchmarkConid; }
    public void setBenchmarkExchange(String benchmarkExchange) { this.m_benchmarkExchange = benchmarkExchange; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setPortfolioId(AccountSpec portfolioId) { this.m_portfolioId = portfolioId; }

    /**
     * Marked transient like enabled: whether the content was opened in a sidecar is not saved.
     */
    private transient boolean sidecar;

    public void setSidecar(boolean sidecar) { this.sidecar = sidecar; }

    public BenchmarkerControlContent() {}

    /**
     * When the static inactive flag is clear, this copies the portfolio, exchange, conid and
     * enabled flag from o. It returns early with default values if o is null. The sidecar flag is
     * never copied.
     */
    public BenchmarkerControlContent(BenchmarkerControlContent o) {
        BenchmarkerControlContent target = o;
        if (!BenchmarkerControlView.inactive) {
            if (target == null) {
                return;
            }

            this.m_portfolioId = o.m_portfolioId;
            this.m_benchmarkExchange = o.m_benchmarkExchange;
            this.m_benchmarkConid = o.m_benchmarkConid;
            target = this;
        }
        target.enabled = o.enabled;
    }
}
