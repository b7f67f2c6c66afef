/*
 * Describes the pivots indicator to the chart host: two shape outputs drawn over the price pane, a
 * contract input, settings built as PivotsHLSettings, and PivotsHLCalculator named as the class
 * that does the work. Names and labels are built from the two window widths read out of the given
 * parameters.
 */
package com.ib.indicators.pivotshl;

import com.ib.indicators.constructed.OverlayConstructedIndicator;
import com.ib.support.indicator.IndicatorOutput;
import com.ib.support.indicator.IndicatorController;
import com.ib.support.indicator.IndicatorParameters;
import com.ib.support.indicator.InputDescriptor;
import com.ib.support.indicator.OutputDescriptor;

import cybezo.settings.ConstantChartColor;

import ji18n.Language;

public class PivotsHLIndicator extends OverlayConstructedIndicator<PivotsHLSettings> {
    private static final String INDICATOR_NAME_KEY = "Pivots_HL";

    @Override
    public IndicatorOutput[] getOutputDescriptors() {
        // Output ids are 1 for High and 2 for Low; getOutputLabel picks its window by the output
        // index it is given.
        return new IndicatorOutput[]{
                new IndicatorOutput("High")
                        .setId(1)
                        .setOutputType(OutputDescriptor.OutputType.SHAPE)
                        .setColoringType(OutputDescriptor.ColoringType.RECOMMENDED)
                        .setColor(ConstantChartColor.HIGH_PIVOT),
                new IndicatorOutput("Low")
                        .setId(2)
                        .setOutputType(OutputDescriptor.OutputType.SHAPE)
                        .setColoringType(OutputDescriptor.ColoringType.RECOMMENDED)
                        .setColor(ConstantChartColor.LOW_PIVOT)
        };
    }

    @Override
    public String getLocalizedName() {
        // The displayed name is looked up by key in the translation tables rather than written
        // here.
        return Language.translate(INDICATOR_NAME_KEY);
    }

    @Override
    public boolean isSeparatePane() {
        return false;
    }

    @Override
    public InputDescriptor[] getInputDescriptors() {
        return new InputDescriptor[]{InputDescriptor.CONTRACT};
    }

    @Override
    public com.ib.support.indicator.view.ViewDescriptor getViewDescriptor() {
        return createViewDescriptor(com.ib.support.indicator.ViewMode.DEFAULT, Double.MAX_VALUE);
    }

    @Override
    public PivotsHLSettings buildSettings(IndicatorParameters values) {
        return new PivotsHLSettings(values);
    }

    @Override
    public String getAlgorithmClassName() {
        return PivotsHLCalculator.class.getName();
    }

    @Override
    public IndicatorController createController() {
        return new PivotsController();
    }

    /**
     * With default settings the result is the title, then " (10, 10) " with the high window first,
     * then the stack name.
     */
    @Override
    public String getFullName(String StackName, IndicatorParameters adjustable) {
        PivotsHLSettings s = new PivotsHLSettings(adjustable);
        return getTitle() + " (" + s.getHighWindow() + ", " + s.getLowWindow() + ") " + StackName;
    }

    @Override
    protected String getOutputLabel(int outputIdx, String stackName, IndicatorParameters adjustable, com.ib.indicators.LabelBuilder labelBuilder) {
        PivotsHLSettings s = new PivotsHLSettings(adjustable);
        int window;
        // Index 2 takes the high window and every other index the low window. The label joins the
        // full name, the output name, the chosen window in brackets and the stack name, so the
        // stack name appears both inside the full name and at the end.
        if (outputIdx == 2) {
            window = s.getHighWindow();
        } else {
            window = s.getLowWindow();
        }
        return getFullName(stackName, adjustable) + labelBuilder.getOutputName(outputIdx, this) + " (" + window + ") " + stackName;
    }
}
