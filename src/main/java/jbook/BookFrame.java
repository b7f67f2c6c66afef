package jbook;

import java.awt.BorderLayout;

import javax.swing.JFrame;

import jclient.MarketDataContract;

import trader.common.DeepWindowSlot;
import trader.common.factory.Hibernatable;

/**
 * The window of the book (market depth) of one contract.
 */
public class BookFrame extends JFrame implements BookWindow, Hibernatable {
    private static final long serialVersionUID = 1L;

    private final MarketDataContract m_contract;
    private final BookView m_view;
    private final DeepState m_deepState = new DeepState();

    public BookFrame(MarketDataContract contract, DeepWindowSlot deepSlot) {
        m_contract = contract;
        m_view = new BookView(deepSlot);
        setTitle(String.valueOf(contract));
        getContentPane().add(new TitlePanel(contract), BorderLayout.NORTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    @Override
    public MarketDataContract getContract() {
        return m_contract;
    }

    public BookView getView() {
        return m_view;
    }

    public DeepState getDeepState() {
        return m_deepState;
    }

    /** Records whether the deep book slot of the view holds a key for this book. */
    public void setDeepSlotAssigned(boolean assigned) {
        m_deepState.setActive(assigned);
    }

    public void checkObservers() {
    }

    public void goPink(boolean goingToBlue) {
    }

    public void prepareToHibernate(boolean hibernate) {
        setVisible(!hibernate && isVisible());
    }

    public void destroyWindow(boolean forClone) {
        dispose();
    }
}
