package feature.pb.ui.sidecar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The selection of an item that also carries a weight, with the bounds that the weight sliders
 * enforce. A bound of UNSET_VALUE is not set.
 * <p>
 * Weights are stored as text, one entry a code: "CODE:weight", or "CODE:weight:min:max" when
 * bounds are set; entries are joined with "|".
 */
public class WeightedSelectionModel extends PlainSelectionModel {

    public static final int UNSET_VALUE = -1;

    private int m_weight;
    private int m_minWeight = UNSET_VALUE;
    private int m_maxWeight = UNSET_VALUE;

    public int getWeight() {
        return m_weight;
    }

    public void setWeight(int weight) {
        m_weight = weight;
    }

    public int getMinWeight() {
        return m_minWeight;
    }

    public void setMinWeight(int minWeight) {
        m_minWeight = minWeight;
    }

    public int getMaxWeight() {
        return m_maxWeight;
    }

    public void setMaxWeight(int maxWeight) {
        m_maxWeight = maxWeight;
    }

    public static boolean isSet(int value) {
        return value != UNSET_VALUE;
    }

    /**
     * A bound takes part in the total of a group when it is set and not zero.
     */
    public static boolean countsTowardTotal(int value) {
        return isSet(value) && value != 0;
    }

    /**
     * Reads entries such as "AAPL:40" or "AAPL:40:10:60" into the numbers of each code, in the
     * order given. Numbers that are not valid are skipped; an entry without numbers maps to an
     * empty list.
     */
    public static Map<String, List<Integer>> parseWeights(List<String> entries) {
        Map<String, List<Integer>> weights = new LinkedHashMap<String, List<Integer>>();
        for (String entry : entries) {
            if (entry == null || entry.trim().isEmpty()) {
                continue;
            }
            String[] parts = entry.trim().split(":");
            List<Integer> numbers = new ArrayList<Integer>();
            for (int i = 1; i < parts.length; i++) {
                try {
                    numbers.add(Integer.valueOf(parts[i].trim()));
                } catch (NumberFormatException e) {
                    // not a number: the entry keeps the others
                }
            }
            weights.put(parts[0].trim(), numbers);
        }
        return weights;
    }

    /**
     * Appends the entry of a weighted selection, joined to earlier ones with "|", followed by the
     * suffix. A plain selection adds nothing.
     */
    public static void appendWeights(StringBuilder out, String code, PlainSelectionModel selection, String suffix) {
        if (!(selection instanceof WeightedSelectionModel)) {
            return;
        }
        WeightedSelectionModel weighted = (WeightedSelectionModel) selection;
        if (out.length() > 0) {
            out.append('|');
        }
        out.append(code).append(':').append(weighted.getWeight());
        if (isSet(weighted.getMinWeight()) || isSet(weighted.getMaxWeight())) {
            out.append(':').append(weighted.getMinWeight()).append(':').append(weighted.getMaxWeight());
        }
        out.append(suffix);
    }
}
