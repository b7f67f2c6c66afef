/*
 * Builds the EPR section of the chart settings form and copies values between it and
 * TwsChartSettings. createPanel lays out a checkbox, a standard deviation choice with its percent
 * label and a help icon, then attaches the listeners; dependent controls are collected only there,
 * so updateEnabledState called before it changes nothing. loadSettings fills the controls from
 * settings and applySettings writes them back. The static accessors give the listener classes
 * access to the private controls.
 */
package com.ib.chart.feature.epr;

import java.awt.Component;
import java.util.Collection;
import java.util.LinkedList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import belvalio.chart.StdDevCount;
import belvalio.chart.TwsChartSettings;

import veldaren.ChoiceBox;
import veldaren.HelpIcon;

import jutils.collection.CollectionUtil;

import trader.common.FontUtil;
import trader.common.tag.TagLabel;
import trader.common.tag.TimeTagLabels;
import trader.configuration.data.ChartSettingsPanels;

public class EprSettingsPanel {
    private final JCheckBox enabledBox = new JCheckBox();
    private final ChoiceBox<StdDevCount> stdDevCombo = new ChoiceBox<>(StdDevCount.CHOICES.toArray());
    private final JLabel stdDevPercentLabel = new JLabel();
    private final Collection<JComponent> dependentControls = new LinkedList<>();

    public void applySettings(TwsChartSettings settings) {
        // EPR counts as enabled only when the checkbox is both selected and enabled, so a box
        // disabled through setControlsEnabled turns it off.
        settings.setEprEnabled(enabledBox.isEnabled() && enabledBox.isSelected());
        settings.setEprStdDevCount(stdDevCombo.getSelection());
    }

    public void loadSettings(TwsChartSettings settings) {
        enabledBox.setSelected(settings.isEprEnabled());
        stdDevCombo.select(settings.getEprStdDevCount());
        // The percent label comes from the loaded settings, not from the combo's current
        // selection.
        stdDevPercentLabel.setText(settings.getEprStdDevCount().percent());
        updateEnabledState();
    }

    public void setControlsEnabled(boolean enabled) {
        enabledBox.setEnabled(enabled);
        updateEnabledState();
    }

    public JPanel createPanel() {
        JPanel panel = ChartSettingsPanels.createPanel(null);

        panel.setBorder(FontUtil.titledBorder(TimeTagLabels.EPR_TITLE.getText()));
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

        JPanel line = new JPanel();
        line.setLayout(new BoxLayout(line, BoxLayout.X_AXIS));
        line.setAlignmentX(Component.LEFT_ALIGNMENT);
        {
            line.add(enabledBox);
            line.add(FontUtil.gap());
            {
                line.add(stdDevCombo);
                line.add(FontUtil.gap());
                line.add(CollectionUtil.register(dependentControls, new TagLabel("Standard_Dev")));
                line.add(CollectionUtil.register(dependentControls, new JLabel(" (")));
                line.add(stdDevPercentLabel);
                line.add(CollectionUtil.register(dependentControls, new JLabel("%) ")));
                line.add(HelpIcon.create(TimeTagLabels.EPR_HINT.getHelp()));
                line.add(Box.createHorizontalGlue());

                // The checkbox is not a dependent control, so unchecking it never disables it.
                dependentControls.add(stdDevCombo);
                dependentControls.add(stdDevPercentLabel);
            }
        }
        panel.add(line);

        FontUtil.applyFont(new Component[]{stdDevCombo});

        stdDevCombo.addActionListener(new StdDevListener(this));
        enabledBox.addActionListener(new EnabledListener(this));

        return panel;
    }

    private void updateEnabledState() {
        // Dependent controls follow the same rule as applySettings: they are usable only while the
        // checkbox is both enabled and selected.
        boolean enabled = enabledBox.isEnabled() && enabledBox.isSelected();
        for (JComponent control : dependentControls) {
            control.setEnabled(enabled);
        }
    }

    static ChoiceBox<StdDevCount> getStdDevCombo(EprSettingsPanel panel) {
        return panel.stdDevCombo;
    }

    static JLabel getStdDevPercentLabel(EprSettingsPanel panel) {
        return panel.stdDevPercentLabel;
    }

    static void refreshEnabledState(EprSettingsPanel panel) {
        panel.updateEnabledState();
    }
}
