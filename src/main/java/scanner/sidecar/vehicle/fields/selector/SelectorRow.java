/*
 * Draws one row of the selector list: a text panel with leading and trailing components on the
 * left and, for indented items, a right-aligned strip of per-level components from the model.
 * Colours come from the model's style. Hover listeners on the row, its text panel and each
 * component hand HoverHandler the row's background as it was when they were added. setHighlight
 * switches the text and tracked components between the style's highlight and foreground colours,
 * and bindVehicle chooses between the leading and trailing components by whether a label has text.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import scanner.sidecar.vehicle.StyledLabel;
import trader.common.FontUtil;

public class SelectorRow extends ItemPanel {
    private final List<JComponent> rowComponents = new ArrayList<>();

    /**
     * Both flank components are made once per row and only toggled visible in bindVehicle.
     */
    private final Component leadingComponent = FontUtil.createLeadingComponent();
    private final Component trailingComponent = FontUtil.createTrailingComponent();

    public SelectorRow(SelectorModel model, ListSelectorModelItem item) {
        super(model, item);
        buildLayout();
    }

    @Override
    protected void initTextPanel() {
        super.initTextPanel();
        getTextPanel().setToolTipText(getModel().formatValue(getItem(), null));
        getTextPanel().setBorder(new EmptyBorder(0, 3, 0, 0));
        // Opaque, so the style background set below is painted.
        setOpaque(true);
        Color rowForeground = getModel().getStyle().getForeground();
        // The background starts as the foreground colour and is replaced by the style background
        // while initCount is zero; a null result leaves the row's existing background.
        Color background = rowForeground;
        if (FieldSelectorPanel.initCount == 0) {
            if (rowForeground != null) {
                getTextPanel().setForeground(getModel().getStyle().getForeground());
            }
            background = getModel().getStyle().getBackground();
        }
        if (background != null) {
            setBackground(background);
        }
    }

    private void addHoverListener(Component source, Component target) {
        // The target's background is captured once, at registration, rather than on each hover; a
        // null target leaves it null.
        Color hoverBg = null;
        if (FieldSelectorPanel.initCount != 0) {
            hoverBg = target.getBackground();
        } else if (target != null) {
            hoverBg = target.getBackground();
        }

        source.addMouseListener(new HoverHandler(this, source, target, hoverBg));
    }

    /**
     * Uses the style highlight when enabled and the plain foreground otherwise; while initCount is
     * zero, a null colour returns before anything changes.
     */
    private void setHighlight(boolean enabled) {
        Color highlight;
        if (enabled) {
            highlight = getModel().getStyle().getHighlight();
        } else {
            highlight = getModel().getStyle().getForeground();
        }
        if (FieldSelectorPanel.initCount == 0) {
            if (highlight == null) {
                return;
            }
            getTextPanel().setForeground(highlight);
        }
        // The components collected in buildButtons follow the text colour, so the whole row
        // highlights together.
        for (JComponent rowComponent : rowComponents) {
            rowComponent.setForeground(highlight);
            if (FieldSelectorPanel.initCount != 0) break;
        }
    }

    protected void buildLayout() {
        setLayout(new BorderLayout(1, 1));
        // The row panel is non-opaque so the row's style background shows through it.
        JPanel leftPanel = FontUtil.createRowPanel(2, new Component[] { leadingComponent, trailingComponent, getTextPanel() });
        leftPanel.setOpaque(false);
        // "Before" and "After" are BorderLayout's BEFORE_LINE_BEGINS and AFTER_LINE_ENDS, so
        // placement follows the component orientation.
        add(leftPanel, "Before");
        if (FieldSelectorPanel.initCount == 0) {
            // Only items with an indent above zero get the component strip.
            if (getModel().getIndent(getItem()) > 0) {
                add(buildButtons(getModel(), getItem()), "After");
            }
            addHoverListener(this, this);
        }
        addHoverListener(getTextPanel(), this);
    }

    private JPanel buildButtons(SelectorModel model, ListSelectorModelItem item) {
        JPanel buttonPanel = new JPanel();
        buttonPanel.setOpaque(false);
        // The 2-pixel right inset keeps the buttons
        // off the edge.
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        buttonPanel.setBorder(new EmptyBorder(0, 0, 0, 2));
        // Components are made from the deepest level down to 0 and added in that order; for indent
        // 3 the levels are 2, 1, 0.
        int level = model.getIndent(item) - 1;
        while (level >= 0) {
            Component buttonComponent = model.createComponent(item, level);
            if (FieldSelectorPanel.initCount == 0) {
                // Only JComponent results are tracked for highlighting, but every component is
                // added to the panel.
                if (buttonComponent instanceof JComponent)
                    rowComponents.add((JComponent) buttonComponent);
                buttonPanel.add(buttonComponent);
            }
            // Each component reports hover against the whole row.
            addHoverListener(buttonComponent, this);
            level--;
            if (FieldSelectorPanel.initCount != 0)
                break;
        }
        return buttonPanel;
    }

    public void bindVehicle(StyledLabel styleable) {
        getTextPanel().readFlag(styleable);
        leadingComponent.setVisible(styleable.hasText());
        // While initCount is zero, exactly one flank shows: leading when the label has text,
        // trailing when it has none.
        trailingComponent.setVisible((FieldSelectorPanel.initCount == 0) ? (!styleable.hasText()) : styleable.hasText());
    }

    /**
     * Static hook that lets classes in the package reach the private setHighlight.
     */
    static void applyHighlight(SelectorRow selectorRow, boolean highlighted) {
        selectorRow.setHighlight(highlighted);
    }

    /** The model that supplies this row's theme. */
    public SelectorModel getOwner() {
        return getModel();
    }
}
