package pelbetec.privatehk.pdf;

import feature.probabilitylab.calc.OptionPdf;
import feature.probabilitylab.calc.PdfAdjustment;
import feature.probabilitylab.calc.PdfParameters;
import feature.probabilitylab.calc.PricePoint;
import feature.probabilitylab.calc.ProbabilityPoint;
import feature.probabilitylab.calc.WeightTable;
import feature.probabilitylab.model.MarketPdf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Moves a market density the way a user would: from the strike closest to the target price on,
 * each point gets a random weight, and what it takes beyond its own is taken from the points after
 * it. The target is the market price moved by the given percentage.
 */
public class PDFAdjustment extends PdfParameters {
    private final double movePercent;

    private double marketPrice;

    private ProbabilityPoint basePoint;

    public PDFAdjustment(double movePercent) {
        super(Double.NaN);
        this.movePercent = movePercent;
    }

    @Override
    public double getTargetPrice() {
        return marketPrice * (1 + movePercent / 100.0);
    }

    /**
     * The changed weights of the market's density, by strike.
     */
    public synchronized PdfAdjustment adjust(MarketPdf market) {
        OptionPdf pdf = market.getPdf();
        marketPrice = market.getMarketPrice();
        double[] strikes = pdf.getStrikes();
        double[] weights = pdf.getProbabilities();
        List<ProbabilityPoint> points = new ArrayList<>();
        Map<PricePoint, Double> before = new LinkedHashMap<>();
        WeightTable table = new WeightTable();
        ClosestPointTracker tracker = new ClosestPointTracker(this, null);
        for (int i = 0; i < strikes.length; i++) {
            ProbabilityPoint point = new ProbabilityPoint(new PricePoint(strikes[i]), weights[i]);
            points.add(point);
            before.put(point.getPricePoint(), weights[i]);
            table.setWeight(point.getPricePoint(), weights[i]);
            tracker.accept(point);
        }
        basePoint = ClosestPointTracker.getClosest(tracker);
        ProbabilityAllocator allocator = new ProbabilityAllocator(this, table);
        for (ProbabilityPoint point : points) {
            if (basePoint != null && point.getPricePoint().getPrice() >= basePoint.getPricePoint().getPrice()) {
                allocator.accept(point);
            }
        }
        allocator.allocate();

        Map<PricePoint, Double> changes = new LinkedHashMap<>();
        Iterator<ProbabilityPoint> adjusted = table.getPoints().pointIterator();
        while (adjusted.hasNext()) {
            ProbabilityPoint point = adjusted.next();
            Double old = before.get(point.getPricePoint());
            if (old == null || old.doubleValue() != point.getWeight()) {
                changes.put(point.getPricePoint(), point.getWeight());
            }
        }
        return new PdfAdjustment(changes);
    }

    /**
     * The point of the density closest to the target price, or null before a density was adjusted.
     */
    static ProbabilityPoint getBasePoint(PdfParameters source) {
        return source instanceof PDFAdjustment ? ((PDFAdjustment) source).basePoint : null;
    }
}
