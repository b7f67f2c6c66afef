package ia.portfolio;

import com.ib.jolt.ref.interest.Currency;

import java.util.ArrayList;
import java.util.List;

import jalrotor.PortfolioItem;

import jclient.MarketDataContract;

/**
 * Turns the items of the account portfolio into the positions of a what-if portfolio.
 */
final class PortfolioConverter {
    private PortfolioConverter() {
    }

    static List<PositionData> convert(List<PortfolioItem> items) {
        List<PositionData> positions = new ArrayList<>(items.size());
        for (PortfolioItem item : items) {
            final MarketDataContract contract = item.getContract();
            final double size = item.getPosition();
            positions.add(new PositionData() {
                @Override
                public int getConid() {
                    return contract.getConid();
                }

                @Override
                public double getSize() {
                    return size;
                }

                @Override
                public double getPrice() {
                    return contract.getMarketData().getLastPrice();
                }

                @Override
                public Currency getCurrency() {
                    return Currency.valueOf(contract.getCurrency());
                }
            });
        }
        return positions;
    }
}
