package feature.benchmarker.contribution;

import feature.benchmarker.AbstractBenchmarkerContent;

/**
 * The saved state of a benchmarker window that lists the top or the bottom contributors.
 */
public class BenchmarkerContributionContent extends AbstractBenchmarkerContent {

    private BenchmarkerContributionType m_type;

    public BenchmarkerContributionContent(BenchmarkerContributionType type) {
        m_type = type;
    }

    public BenchmarkerContributionType getType() {
        return m_type;
    }
}
