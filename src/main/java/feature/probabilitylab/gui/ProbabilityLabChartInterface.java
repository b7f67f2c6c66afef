package feature.probabilitylab.gui;

import feature.probabilitylab.ProbabilityLabChartContent;

/**
 * Makes the chart of a probability lab window. Another implementation can be registered under
 * this interface's name; DEFAULT is used when none is.
 */
public interface ProbabilityLabChartInterface {

    ProbabilityLabChartInterface DEFAULT = ProbabilityLabChart::new;

    ProbabilityLabChart createChart(ProbabilityLabChartContent content);
}
