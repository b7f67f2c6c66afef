package jbook;

import jclient.AppContext;
import jclient.MarketDataContract;

import belvalio.DeepBookContent;
import belvalio.WindowConfiguration;

import trader.common.DeepWindowSlot;
import trader.common.RestrictedWindowFactory;
import trader.common.SecondaryWindowSlot;
import trader.common.WindowScope;

/**
 * Makes the market depth (book) windows, for the users whose market data permits the deep book.
 */
public class MarketDepthFactory implements RestrictedWindowFactory, WindowScope {

    /**
     * Opens the book of the contract that the old window's deep book content names, or an empty
     * book when it names none.
     */
    @Override
    public void createWindow(int newViewNum, WindowConfiguration oldViewWindowConfig, SecondaryWindowSlot windowSlot) {
        MarketDataContract contract = null;
        for (int i = 0; oldViewWindowConfig != null && i < oldViewWindowConfig.getContentCount(); i++) {
            if (oldViewWindowConfig.getContent(i) instanceof DeepBookContent) {
                DeepBookContent content = (DeepBookContent) oldViewWindowConfig.getContent(i);
                if (content.hasConidExchangePair()) {
                    contract = AppContext.getInstance().getContracts().lookup(content.getExchangePair());
                }
            }
        }
        new BookFrame(contract, new DeepWindowSlot(newViewNum, null)).setVisible(true);
    }
}
