package portfolio.asset;

import jclient.MarketDataContract;

/**
 * The text that an asset row shows for its asset: the asset's symbol, with its description
 * when asked for and when it says more than the symbol.
 */
public class AssetLabel {
    private final MarketDataContract m_asset;
    private final boolean m_withDescription;

    public AssetLabel(MarketDataContract asset, boolean withDescription) {
        m_asset = asset;
        m_withDescription = withDescription;
    }

    public String format() {
        if (MarketDataContract.isEmpty(m_asset)) {
            return "";
        }
        String symbol = m_asset.getSymbol();
        String description = m_asset.getDescription();
        if (!m_withDescription || description == null || description.isEmpty() || description.equals(symbol)) {
            return symbol;
        }
        return symbol + " " + description;
    }
}
