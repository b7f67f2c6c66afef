package feature.spreadbuilder.ui;

import feature.spreadbuilder.SpreadBuilderState;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import jclient.MarketDataContract;

import veldaren.sidecar.SidecarEntry;
import veldaren.sidecar.SidecarType;
import veldaren.sidecar.SidecarWindow;

import trader.tab.MultiTabFrame;
import trader.tab.Tab;
import trader.tab.TabContent;
import trader.tab.TabPanel;
import trader.tab.TabPolicy;
import trader.tab.TabableWindow;
import trader.common.quote.QuoteListener;

/**
 * The tab of a Spread Builder: the panel that shows one builder state, with its header, the
 * sidecars it opened and the window of a new combo.
 */
public class SpreadBuilderView extends TabPanel implements Tab, TabableWindow {
    private static final long serialVersionUID = 1L;

    private final SpreadBuilderState state;
    private final SpreadBuilderSidecarFactory sidecarFactory;
    private final List<SidecarWindow> sidecars = new ArrayList<>();
    private MultiTabFrame frame;
    private ComboWindow comboWindow;
    private ComboEventListener comboListener;
    private boolean comboPending;
    private MarketDataContract contract = MarketDataContract.EMPTY;

    public SpreadBuilderView(SpreadBuilderState state) {
        super(state, new BorderLayout());
        this.state = state;
        this.sidecarFactory = new SpreadBuilderSidecarFactory(state);
    }

    public SpreadBuilderState getState() {
        return state;
    }

    /** How the frame brings the tab to the user. */
    public TabPolicy getTabSettings() {
        return TabPolicy.DEFAULT;
    }

    public void attachTo(MultiTabFrame frame) {
        this.frame = frame;
    }

    /** Once in its frame the tab shows the frame's header and follows the builder's combos. */
    public void onAttached(MultiTabFrame frame) {
        attachTo(frame);
        add(new SpreadBuilderHeaderPanel(this, frame), BorderLayout.NORTH);
        if (comboListener != null) {
            state.getModel().removeListener(comboListener);
        }
        comboListener = new ComboEventListener(this);
        state.getModel().addListener(comboListener);
        revalidate();
    }

    /** The description that the frame's cheat sheet shows. */
    public String getDescription() {
        return SpreadBuilderWindow.TITLE;
    }

    @Override
    public String getTitle() {
        return SpreadBuilderWindow.TITLE;
    }

    @Override
    public void onTabableReady() {
        super.onTabableReady();
        if (frame != null) {
            frame.setVisible(true);
            frame.toFront();
        }
    }

    @Override
    public TabContent getTab() {
        return this;
    }

    /** The sidecars beside the window are those of the tab. */
    @Override
    public SidecarEntry getSidecar(SidecarType type) {
        return Tab.super.getSidecar(type);
    }

    @Override
    public void removeSidecar(SidecarEntry entry) {
        Tab.super.removeSidecar(entry);
    }

    @Override
    public TabPanel getPanel() {
        return this;
    }

    @Override
    public MultiTabFrame getTabFrame() {
        return frame;
    }

    public MultiTabFrame getFrame() {
        return frame;
    }

    /** The frame that holds the tab. */
    public MultiTabFrame getHost() {
        return frame;
    }

    /** The component that events of the tab come from. */
    public Component getOwner() {
        return frame != null ? frame : this;
    }

    public void refresh() {
        revalidate();
        repaint();
    }

    public MarketDataContract getContract() {
        return contract;
    }

    public void setContract(MarketDataContract contract) {
        this.contract = contract == null ? MarketDataContract.EMPTY : contract;
        refresh();
    }

    /** What a panel of the tab does with a click on its quote: it opens an order for the spread. */
    public QuoteListener createQuoteListener() {
        return new MouseQuoteListener(this);
    }

    /** A click on the spread's quote opens an order for it. */
    void handleQuoteClick() {
        state.getModel().submitWithCreator(null);
    }

    void attachSidecar(SidecarWindow sidecar) {
        sidecars.add(sidecar);
    }

    void closeSidecars() {
        for (SidecarWindow sidecar : sidecars) {
            sidecar.dispose();
        }
        sidecars.clear();
    }

    @Override
    public void destroy() {
        if (comboListener != null) {
            state.getModel().removeListener(comboListener);
            comboListener = null;
        }
        closeSidecars();
        if (comboWindow != null) {
            comboWindow.dispose();
            comboWindow = null;
        }
        super.destroy();
    }

    @Override
    public String toString() {
        return getTitle();
    }

    static boolean isComboPending(SpreadBuilderView view) {
        return view.comboPending;
    }

    static ComboWindow getComboWindow(SpreadBuilderView view) {
        return view.comboWindow;
    }

    static void setComboWindow(SpreadBuilderView view, ComboWindow window) {
        view.comboWindow = window;
    }

    static SpreadBuilderView getQuoteHandler(SpreadBuilderView view) {
        return view;
    }

    static SpreadBuilderSidecarFactory sidecarFactoryOf(SpreadBuilderView view) {
        return view.sidecarFactory;
    }

    static void updateContract(SpreadBuilderView view, MarketDataContract contract) {
        view.setContract(contract);
    }

    /** The value of the client property that keeps a component from being resized. */
    static Object noResizeValue() {
        return Boolean.TRUE;
    }
}
