/*
 * Builds a filter-grid row for up to three linked combo boxes. A panel holds a count label with
 * the first combo, plus a label-and-combo pair for the second and third when present. The panel is
 * wrapped in a TagWidget that spans six grid columns. Selection and model changes on each combo go
 * to listeners holding the widget. updateSummary turns the current selections into the one-line
 * text the widget shows.
 */
package scanner.filter;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import feature.ui.TagWidget;
import jclient.AppContext;
import jtable.basic.Abbreviator;
import jutils.ErrorLog;
import scanner.filter.ui.FilterRow;
import trader.common.FontUtil;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import obtator.jutils.ExceptionCauses;

class TripleComboRow extends FilterGridRow {
    private final JLabel countLabel = TimeTagLabels.COUNT.createLabel();

    private final JLabel secondLabel = TimeTagLabels.SECOND_LABEL.createLabel();
    private final JLabel thirdLabel = TimeTagLabels.THIRD_LABEL.createLabel();
    private final TripleCombos combos;
    private final JPanel panel;

    TripleComboRow(FilterGrid filterGrid, FilterRow filterRow) {
        super(filterGrid, filterRow.getEntry());
        // The shared guard value is captured first, so that the end of the constructor can set it
        // relative to this value.
        int guard = AbstractField.guard;
        // The grid's background is copied onto the panel and onto each part of the widget, so the
        // row matches the grid.
        final Color color = filterGrid.getBackground();
        this.panel = new JPanel(new GridBagLayout());
        this.panel.setOpaque(true);
        this.panel.setBackground(color);
        // The row's field must be a TripleComboField; any other type fails this cast.
        this.combos = ((TripleComboField)filterRow.getField()).getCombos();
        // Labels sit right-aligned in column 0 and combos left-aligned in column 1.
        this.panel.add(this.countLabel,
                new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, FontUtil.INSETS, 0, 0));
        // The first combo has weight 1.0 in column 1, so it takes the extra horizontal space
        // beside the labels, which have weight 0.1.
        this.panel.add(this.combos.getFirst(),
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, FontUtil.INSETS, 0, 0));
        if (this.combos.hasSecond()) {
            this.panel.add(this.secondLabel,
                    new GridBagConstraints(0, 1, 1, 1, 0.1, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, FontUtil.INSETS, 0, 0));
            this.panel.add(this.combos.getSecond(),
                    new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, FontUtil.INSETS, 0, 0));
        }
        if (this.combos.hasThird()) {
            this.panel.add(this.thirdLabel,
                    new GridBagConstraints(0, 2, 1, 1, 0.1, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, FontUtil.INSETS, 0, 0));
            // Only the third combo fills its cell in both directions; the second has no horizontal
            // weight.
            this.panel.add(this.combos.getThird(),
                    new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, FontUtil.INSETS, 0, 0));
        }
        // The widget's action tag follows the deepest combo present: the third, else the second,
        // else the count tag.
        ActionTag actionTag = TimeTagLabels.COUNT;
        if (this.combos.hasThird()) {
            actionTag = TimeTagLabels.THIRD_ACTION;
        } else if (this.combos.hasSecond()) {
            actionTag = TimeTagLabels.SECOND_ACTION;
        }
        // The third argument is true when the first combo already has an item other than index 0
        // selected at creation.
        TagWidget tagWidget = new TripleTagWidget(this, actionTag,
                this.combos.getFirst()
                        .getSelectedIndex() != 0, this.panel, filterGrid);
        tagWidget.setOpaque(true);
        tagWidget.getLabel()
                .setBackground(color);
        tagWidget.getValueLabel()
                .setBackground(color);
        tagWidget.setBackground(color);
        tagWidget.getBody()
                .setBackground(color);
        // Listeners are attached to all three combos' action and "model" events, including the
        // second and third, whether or not hasSecond or hasThird is true.
        this.combos.getFirst()
                .addActionListener(new ComboActionListener(this, tagWidget));
        this.combos.getFirst()
                .addPropertyChangeListener("model", new ComboModelListener(this, tagWidget));
        this.combos.getSecond()
                .addActionListener(new SecondActionListener(this, tagWidget));
        this.combos.getSecond()
                .addPropertyChangeListener("model", new SecondModelListener(this, tagWidget));
        this.combos.getThird()
                .addActionListener(new ThirdLevelComboListener(this, tagWidget));
        this.combos.getThird()
                .addPropertyChangeListener("model", new ThirdModelListener(this, tagWidget));
        // The summary is built before the widget has been laid out, so its width is still 0 and no
        // shortening happens on this first pass.
        this.updateSummary(tagWidget, this.combos);
        this.addComponent(tagWidget,
                new GridBagConstraints(0, filterGrid.nextRow(), 6, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, FontUtil.INSETS, 0, 0));
        this.refresh();
        filterGrid.revalidateRows();
        // When ExceptionCauses.active is non-zero, guard becomes the value read at the start plus
        // one, overwriting any change made during construction.
        if (ExceptionCauses.active != 0) {
            AbstractField.guard = guard + 1;
        }
    }

    private void updateSummary(TagWidget tagWidget, TripleCombos tripleCombos) {
        // In an active entry, index 1 of any combo is shown as the matching ALL_ label instead of
        // the item text.
        boolean active = this.getEntry()
                .isActive();
        int selectedIndex = tripleCombos.getFirst()
                .getSelectedIndex();
        // A first index other than 0 lists the chosen items joined by ", ". A later combo is added
        // only if the one before it was added and its own index is neither 0 nor -1, where -1
        // means nothing is selected. For example, an active entry with indices 1, 2, 0 gives the
        // ALL_FIRST text, then ", ", then the second combo's item.
        if (selectedIndex != 0) {
            StringBuilder stringBuilder = new StringBuilder();

            if (!active || selectedIndex != 1) {
                stringBuilder.append( tripleCombos.getFirst()
                        .getSelectedItem()) ;
            } else {
                stringBuilder.append( TimeTagLabels.ALL_FIRST.text())  ;
            }
            selectedIndex = tripleCombos.getSecond()
                            .getSelectedIndex();
            if (selectedIndex != 0 && selectedIndex != -1) {
                if (!active || selectedIndex != 1) {
                    stringBuilder.append(", ").append(tripleCombos.getSecond()
                                                                  .getSelectedItem());
                } else {
                    stringBuilder.append(", ").append(TimeTagLabels.ALL_SECOND.text());
                }
                selectedIndex = tripleCombos.getThird()
                                .getSelectedIndex();
                if (selectedIndex != 0 && selectedIndex != -1) {
                    if (!active || selectedIndex != 1) {
                        // Only a third item taken from the combo gets a trailing period; the
                        // ALL_THIRD text does not.
                        stringBuilder.append(", ").append(tripleCombos.getThird()
                                                                      .getSelectedItem()).append(".");
                    } else {
                        stringBuilder.append(", ").append(TimeTagLabels.ALL_THIRD.text());
                    }
                }
            }
            String summary = stringBuilder.toString();
            // Once the widget has been laid out, the summary is shortened when its pixel width plus
            // 20 exceeds the widget width. For
            // example, a 180 px summary in a 190 px widget is shortened. No width check is made
            // when the summary is hidden.
            if (!TripleComboRow.isTagSummaryHidden()) {
                JLabel jLabel = tagWidget.getLabel();
                FontMetrics fontMetrics = jLabel.getFontMetrics(jLabel.getFont());
                int summaryWidth = fontMetrics.stringWidth(summary);
                double width = tagWidget.getSize()
                                        .getWidth();
                if (width > 0 && width < (double)(summaryWidth + 20)) {
                    summary = TripleComboRow.shorten(summary);
                }
            }
            tagWidget.setSummary(summary);
            return;
        }
        // With first index 0, a fixed label is chosen from the active state, the summary-hidden
        // setting and which combos exist. Active with the summary shown gives NONE_SUMMARY.
        // Otherwise a third combo gives EXCLUDE_SUMMARY, a second gives INCLUDE_SUMMARY, and with
        // neither the summary stays DEFAULT_SUMMARY.
        String summary = TimeTagLabels.DEFAULT_SUMMARY.text();
        if (active) {
            if (TripleComboRow.isTagSummaryHidden()) {
                if (tripleCombos.hasThird()) {
                    summary = TimeTagLabels.EXCLUDE_SUMMARY.text();
                } else if (tripleCombos.hasSecond()) {
                    summary = TimeTagLabels.INCLUDE_SUMMARY.text();
                }
            } else {
                summary = TimeTagLabels.NONE_SUMMARY.text();
            }
        } else if (tripleCombos.hasThird()) {
            summary = TimeTagLabels.EXCLUDE_SUMMARY.text();
        } else if (tripleCombos.hasSecond()) {
            summary = TimeTagLabels.INCLUDE_SUMMARY.text();
        }
        tagWidget.setSummary(summary);
    }

    /**
     * The setting is read from the current session's config on each call, so a change takes effect
     * the next time the summary is built.
     */
    private static boolean isTagSummaryHidden() {
        return AppContext.current().getSession()
                .getConfig()
                .isSummaryHidden();
    }

    /**
     * Text with a hyphen after its first character is split on hyphens, and each piece is
     * abbreviated and rejoined with "-". For example, "Alpha-Beta" becomes abbreviate("Alpha") +
     * "-" + abbreviate("Beta"). Text with no hyphen, or with one only at index 0, is abbreviated
     * whole.
     */
    public static String shorten(String text) {
        String shortened = "";
        if (text.indexOf("-") > 0) {
            for (String part : text.split("-")) {
                shortened = shortened + (ErrorLog.isEmpty(shortened) ? Abbreviator.abbreviate(part) : "-" + Abbreviator.abbreviate(part));
            }
            return shortened;
        }
        return Abbreviator.abbreviate(text);
    }

    /**
     * These static accessors let other classes in the package read a row's combos and rebuild its
     * summary.
     */
    static TripleCombos combosOf(TripleComboRow row) {
        return row.combos;
    }

    static void updateSummary(TripleComboRow row, TagWidget tagWidget, TripleCombos tripleCombos) {
        row.updateSummary(tagWidget, tripleCombos);
    }
}
