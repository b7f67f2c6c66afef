package feature.spreadbuilder.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.table.JTableHeader;

import feature.event.PayloadEvent;
import feature.event.PayloadEventListener;
import feature.selector.menu.AttentionStyles;
import feature.spreadbuilder.SpreadBuilder;

import jclient.ColorUtil;

import pelbetec.selection.SelectionNotice;
import pelbetec.selection.SelectionTarget;

import jtable.basic.TableHeaderRenderer;

import veldaren.attention.AttentionPopup;
import veldaren.plaf.JtsLFTableHeaderUI;
import veldaren.wintab.ComponentLayout;
import veldaren.wintab.WintabColorSchemaStyle;

import trader.common.FontUtil;
import trader.common.quote.QuoteListener;
import trader.option.combo.ComboTable;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Panel showing the spread builder's combo table in a scroll pane.
 */
public class SpreadBuilderPanel extends JPanel implements DerivativeManagerHolder, PayloadEventListener
{
    // Dependencies
    private final ComponentLayout wintabState = new SpreadBuilderWintabAdapter(this);
    private final SpreadBuilder spreadBuilder;
    private MouseListener mouseListener;
    private QuoteListener quoteListener;
    /**
     * Created with the panel and started in the constructor even when suppressed. destroy stops it.
     */
    private Timer refreshTimer = new Timer(1000, new RefreshTimerAction(this));
    private final ComboTable table;
    private final JComponent scrollPane;

    // Only create actions once so they can be reused
    private final AbstractAction stockAction = new StockAction(this, "triggerStock");
    /**
     * Created once per panel so the same instances go into the action map.
     */
    private final AbstractAction deltaNeutralAction = new ExecuteAction(this, "triggerDeltaNeutral");


    public SelectionTarget getSelection()
    {
        return table;
    }


    public JComponent getScrollPane()
    {
        return scrollPane;
    }


    public ComponentLayout getWintabState()
    {
        return wintabState;
    }


    protected SpreadBuilder getSpreadBuilder()
    {
        return this.spreadBuilder;
    }


    @Override
    public void handlePayloadEvent(PayloadEvent e)
    {
        // Ignored.
    }


    /**
     * Builds the panel around the spread builder's combo table.
     *
     * @param spreadBuilder
     */
    public SpreadBuilderPanel(SpreadBuilder spreadBuilder)
    {
        super();
        this.spreadBuilder =  spreadBuilder;

        final WintabColorSchemaStyle colors = WintabColorSchemaStyle.IBIS_BLACK;

        table = this.spreadBuilder.getCombo().createTable(spreadBuilder.getTab().getModel());

        // Flag the table header for the wintab look and feel delegate
        table.getTableHeader().putClientProperty(JtsLFTableHeaderUI.WINTAB_HEADER, Boolean.TRUE);
        setLayout(new BorderLayout());
        scrollPane = createScrollPane(table);

        // Add the table into the content panel
        add(scrollPane, BorderLayout.CENTER);

        setBackground(colors.background());
        setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));

        refreshTimer.start();

        // Static flag shared by every panel, read here at construction and again in destroy.
        if (SpreadBuilderSidecarLayout.suppressed) {
            return;
        }

        if (this.spreadBuilder.getTab().isKeyboardEnabled()) {
            // WHEN_IN_FOCUSED_WINDOW makes Ctrl+S and Ctrl+D fire while any component in the
            // window has focus.
            bindKey(SpreadBuilderPanel.this, KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_DOWN_MASK), stockAction);
            bindKey(SpreadBuilderPanel.this, KeyStroke.getKeyStroke(KeyEvent.VK_D, KeyEvent.CTRL_DOWN_MASK), deltaNeutralAction);
        }

        applyTableColors(table, colors.background());

        // Apply the background color to this panel and its children
        ColorUtil.applyBackground(SpreadBuilderPanel.this, colors.background());

        mouseListener = new QuoteClickListener(this);
        addMouseListener(mouseListener);
        scrollPane.addMouseListener(mouseListener);

        // Replaces the LIGHT_GRAY set in applyTableColors. It must stay after that call.
        table.getTableHeader().putClientProperty(JtsLFTableHeaderUI.LINE_COLOR, Color.GRAY);
    }


    private static void bindKey(JComponent component, KeyStroke keyStroke, Action action)
    {
        // The action name is the map key, so two actions sharing a name replace each other.
        final Object actionName = action.getValue(Action.NAME);

        component.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(keyStroke, actionName);
        component.getActionMap().put(actionName, action);
    }


    protected void showAttention(SelectionNotice selector)
    {
        AttentionPopup.showPopup(table, selector.getMessage(), AttentionStyles.DEFAULT, true, true);
    }


    protected JComponent createScrollPane(ComboTable table)
    {
        return new JScrollPane(table);
    }


    /**
     * Applies the background color to the table and its header.
     *
     * @param table
     * @param color
     */
    private void applyTableColors(JTable table, Color color)
    {
        final JTableHeader header = table.getTableHeader();

        table.setBackground(color);

        header.setDefaultRenderer(createHeaderRenderer());
        header.setBackground(color);

        header.putClientProperty(JtsLFTableHeaderUI.LINE_COLOR, Color.LIGHT_GRAY);
    }


    private TableHeaderRenderer createHeaderRenderer()
    {
        TableHeaderRenderer defaultRenderer = new TableHeaderRenderer();
        defaultRenderer.putClientProperty("noDistinctFg", Boolean.TRUE);
        return defaultRenderer;
    }


    /**
     * Releases the mouse listener, the refresh timer and the table.
     */
    @Override
    public void destroy()
    {
        // mouseListener is null when suppressed. AWT ignores removal of a null listener.
        removeMouseListener(mouseListener);
        scrollPane.removeMouseListener(mouseListener);

        if (refreshTimer != null) {
            refreshTimer.stop();
        }

        refreshTimer = null;

        table.destroy();
    }


    public void setPanelFont(Font font)
    {
        setFont(font);
        FontUtil.applyFont(font, this);
        table.setFont(font);
    }


    public void refresh()
    {
    }


    /**
     * Turns the table pink or back.
     */
    public void setPink(boolean pink)
    {
        table.goPink(pink);
    }


    public void setQuoteListener(final QuoteListener listener)
    {
        this.quoteListener = listener;
    }


    static QuoteListener getQuoteListener(SpreadBuilderPanel panel)
    {
        return panel.quoteListener;
    }


    /**
     * The controller of the panel's order entry. Only a panel with an order entry row has one;
     * this panel has none.
     */
    protected SpreadBuilderController getController()
    {
        return null;
    }


    static SpreadBuilderController getController(SpreadBuilderPanel panel)
    {
        return panel.getController();
    }
}
