package portfolio.model;

/**
 * A named ratio of a model report: the share of the model that an item takes.
 */
class ReportRatio {
    private final String name;
    private final double ratio;

    ReportRatio(String name, double ratio) {
        this.name = name;
        this.ratio = ratio;
    }

    String getName() {
        return name;
    }

    double getRatio() {
        return ratio;
    }
}
