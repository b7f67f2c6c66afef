/*
 * Builds two check box and link pane pairs, one for the expiry-match positions view and one for
 * the before-expiry view, and keeps them in step with the lab settings. Each PositionsView is
 * created lazily on first request and filtered through one shared ViewModeListener. The listener
 * classes of this package reach the boxes, panes, settings and owner through the static accessors
 * at the bottom. getSelectedPositions turns the checked rows of the expiry view into a
 * PositionSelection, and dispose detaches the box listeners and destroys whichever views exist.
 */
package feature.probabilitylab;

import feature.probabilitylab.model.PositionSelection;
import feature.probabilitylab.model.ProbabilityLabModel.PositionViewMode;
import feature.probabilitylab.positions.PositionRow;
import feature.probabilitylab.positions.PositionsHost;
import feature.probabilitylab.positions.PositionsView;

import elradex.Decimal;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;

import jclient.ClientContext;

import veldaren.html.HtmlPaneFactory;
import veldaren.plaf.JtsTextPaneUI;

import jutils.ErrorLog;

import trader.common.FontUtil;
import trader.common.tag.TimeTagLabels;

public class ExpiryViewControls
{
    /**
     * Shared filter handed to both views. The same object is later passed to removeFilter, so it
     * must stay one instance.
     */
    private final ViewModeHandler viewModeListener = new ViewModeListener(this);

    private final JCheckBox expiryBox = new JCheckBox();
    /**
     * The pane's action listener is an ExpiryCheckListener, which toggles expiryBox.
     */
    private final JTextPane expiryPane = HtmlPaneFactory.getInstance().createLinkPane(TimeTagLabels.EXPIRY_MATCH_LINK.text(),
            new ExpiryCheckListener(this));
    private final ActionListener expiryBoxListener;
    private final JCheckBox hintBox = new JCheckBox();
    private final JTextPane hintPane = HtmlPaneFactory.getInstance().createLinkPane(TimeTagLabels.BEFORE_EXPIRY_LINK.text(),
            new PositionToggleListener(this));
    private final ActionListener hintBoxListener;
    private final ProbabilityLabWindowTab model;
    private final ProbLabController owner;
    private PositionsView expiryView, beforeExpiryView;
    /**
     * Selector tab that is told whether to show its toggle; it stays null until setController or
     * setPanel is called.
     */
    private ProbabilityLabPanel labSelector;
    
    private ProbabilityLabWindowTab getModel()
    {
        return model;
    }

    protected JCheckBox getExpiryBox()
    {
        return hintBox;
    }

    protected JTextPane getExpiryPane()
    {
        return hintPane;
    }

    protected JCheckBox getHintBox()
    {
        return expiryBox;
    }

    protected JTextPane getHintPane()
    {
        return expiryPane;
    }
    
    public void setController(ProbabilityLabPanel c)
    {
        labSelector = c;
    }

    ExpiryViewControls(ProbabilityLabWindowTab model, ProbLabController c)
    {
        this.model = model;
        owner = c;
        // Both boxes start from the stored settings and are enabled only when the event source
        // already has a lab model.
        expiryBox.setSelected(getModel().getSettings().isExpiryMatch());
        hintBox.setSelected(getModel().getSettings().isBeforeExpiry());
        expiryBox.setEnabled(getModel().getEventSource().getLabModel() != null);
        hintBox.setEnabled(getModel().getEventSource().getLabModel() != null);

        expiryBox.setToolTipText(TimeTagLabels.EXPIRY_MATCH_TOOLTIP.text());
        hintBox.setToolTipText(TimeTagLabels.BEFORE_EXPIRY_TOOLTIP.text());

        // The box listeners are kept in fields so dispose can remove exactly these instances.
        expiryBox.addActionListener(expiryBoxListener = new SecondaryToggleListener(this));
        hintBox.addActionListener(hintBoxListener = new ViewModeToggleListener(this));
        expiryPane.addHyperlinkListener(new ProbabilityLabLinkListener(this, "#action"));
        expiryPane.putClientProperty("vOffset", 70);
        hintPane.addHyperlinkListener(new PositionLinkClickHandler(this, "#action"));
        hintPane.putClientProperty("vOffset", 60);

        expiryPane.setUI(createPaneUi());
        expiryPane.setToolTipText(TimeTagLabels.EXPIRY_MATCH_TOOLTIP.text());
        expiryBox.setVerticalTextPosition(SwingConstants.TOP);

        hintPane.setUI(createPaneUi());
        hintPane.setToolTipText(TimeTagLabels.BEFORE_EXPIRY_TOOLTIP.text());
        hintBox.setVerticalTextPosition(SwingConstants.TOP);

        // Set Html Color
        expiryPane.setForeground(Color.white);
        hintPane.setForeground(Color.white);
    }

    public boolean matches(PositionsHost pl)
    {
        // Returns true when the positions picked in the expiry view differ from pl, and false when
        // they are equal.
        return !ErrorLog.equal(getSelectedPositions(), pl);
    }

    public PositionsHost getSelectedPositions()
    {
        // With expiry match off nothing is picked, and PositionSelection.EMPTY is returned. This
        // method reads expiryView directly, so the view must already have been created through
        // getExpiryView.
        if (expiryBox.isSelected())
        {
            PositionSelection portfolio = new PositionSelection(model.getEventSource());
            for (ClientContext r : expiryView.getRows())
            {
                // Only rows that are PositionRow and are marked selected contribute; each adds its
                // contract with the numeric value of its Decimal quantity.
                PositionRow pr = (r instanceof PositionRow) && ((PositionRow) r).isSelected() ? (PositionRow) r : null;
                if (pr == null)
                    continue;
                Decimal qty = (Decimal) pr.getQuantity();
                portfolio.add(r.getContract(), qty.getValue());
            }
            return portfolio;
        }
        return PositionSelection.EMPTY;
    }

    protected JtsTextPaneUI createPaneUi()
    {
        return new PositionElementsContainer$SmoothTextPaneUI(this);
    }

    protected void applyFont(Font font)
    {
        expiryPane.setFont(font);
        // Clearing the preferred size lets layout recompute it from the new font.
        expiryPane.setPreferredSize(null);
        expiryBox.setFont(font);
        expiryBox.setPreferredSize(null);

        hintPane.setFont(font);
        hintBox.setFont(font);
        hintPane.setPreferredSize(null);
        hintBox.setPreferredSize(null);

        FontUtil.apply(expiryPane);
        FontUtil.apply(expiryBox);
        FontUtil.apply(hintPane);
        FontUtil.apply(hintBox);
    }

    protected void refreshView()
    {
        // Both views are refreshed and get the shared filter applied; afterwards only a
        // before-expiry view with content is reset.
        PositionsView view = getExpiryView(true);
        view.applyFilter(viewModeListener);
        view = getBeforeExpiryView(true);
        view.applyFilter(viewModeListener);
        if (!view.hasContent())
        {
            return;
        }
        view.resetView();
    }

    // Return the Positions view whose check box is selected
    protected PositionsView getActiveView()
    {
        // The view is fetched without a refresh; when neither box is checked, the before-expiry
        // view is returned.
        if (expiryBox.isSelected())
        {
            return getExpiryView(false);
        } else
        {
            return getBeforeExpiryView(false);
        }
    }

    // Get Expiry View of Positions
    protected PositionsView getExpiryView(boolean autoCreate)
    {
        // The view is activated when it was just built or when autoCreate is set, and refreshed
        // only when autoCreate is set. For example, getExpiryView(false) on a null field builds
        // and activates the view without loading positions, and on an existing view it just
        // returns it.
        boolean created = autoCreate;
        if (expiryView == null)
        {
            expiryView = new PositionsView(getModel(), PositionViewMode.EXPIRY_MATCH);
            created = true;
        }
        if (created)
        {
            expiryView.setActive(true);
        }
        if (autoCreate)
        {
            expiryView.refreshPositions();
        }
        return expiryView;
    }

    // Get Before Expiry View of Positions
    protected PositionsView getBeforeExpiryView(boolean autoCreate)
    {
        // Same rules as getExpiryView, applied to the before-expiry view.
        boolean created = autoCreate;
        if (beforeExpiryView == null)
        {
            beforeExpiryView = new PositionsView(getModel(), PositionViewMode.BEFORE_EXPIRY);
            created = true;
        }
        if (created)
        {
            beforeExpiryView.setActive(true);
        }
        if (autoCreate)
        {
            beforeExpiryView.refreshPositions();
        }
        return beforeExpiryView;
    }

    // Dispose resources
    public void dispose()
    {
        expiryBox.removeActionListener(expiryBoxListener);
        hintBox.removeActionListener(hintBoxListener);
        // Only views that were ever created are destroyed.
        if (expiryView != null)
        {
            expiryView.destroy();
        }
        if (beforeExpiryView == null)
            return;
        beforeExpiryView.destroy();
    }

    /**
     * Static accessors used by the listener classes in this package to reach private state.
     */
    static JTextPane expiryPaneOf(ExpiryViewControls c)
    {
        return c.expiryPane;
    }

    static JCheckBox expiryBoxOf(ExpiryViewControls c)
    {
        return c.expiryBox;
    }

    static ProbabilityLabWindowTab modelOf(ExpiryViewControls c)
    {
        return c.getModel();
    }

    static JTextPane beforeExpiryPaneOf(ExpiryViewControls c)
    {
        return c.hintPane;
    }

    static JCheckBox hintBoxOf(ExpiryViewControls c)
    {
        return c.hintBox;
    }

    static ProbLabController ownerOf(ExpiryViewControls c)
    {
        return c.owner;
    }

    static ViewModeHandler viewModeListenerOf(ExpiryViewControls c)
    {
        return c.viewModeListener;
    }

    /**
     * Returns null until a selector tab has been set.
     */
    static ProbabilityLabPanel controllerOf(ExpiryViewControls c)
    {
        return c.labSelector;
    }

    /** The selector tab that follows these controls, or null when none does. */
    public void setPanel(ProbabilityLabPanel panel)
    {
        labSelector = panel;
    }

    /** The box whose state the selector tab's toggle follows: the expiry match box. */
    public JCheckBox getToggleBox()
    {
        return expiryBox;
    }
}
