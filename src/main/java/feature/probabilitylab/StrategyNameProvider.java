/*
 * Supplies the strategy name of the panel's lab model, returning null when the panel has no model
 * or the model has no lab model.
 */
package feature.probabilitylab;

import feature.probabilitylab.model.LabModel;
import feature.probabilitylab.model.PdfSessionState;

import veldaren.NameSource;

class StrategyNameProvider implements NameSource
{
    final ProbLabPanel labPanel;

    StrategyNameProvider(ProbLabPanel c)
    {
        labPanel = c;
    }

    @Override
    public String getName()
    {
        PdfSessionState model = ProbLabPanel.getModel(labPanel);
        LabModel labModel = (model == null ? null : ProbLabPanel.getModel(labPanel).getLabModel());
        return (labModel == null ? null : labModel.getStrategyName());
    }
}
