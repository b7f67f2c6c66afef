package feature.pb.ui.sidecar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import scanner.sidecar.vehicle.fields.selector.SelectableTreeNode;

/**
 * The selection of an item that also carries a weight, with the bounds that the weight sliders
 * enforce. A bound of UNSET_VALUE is not set.
 * <p>
 * Weights are stored as text, one entry a code: "CODE:weight", or "CODE:weight:min:max" when
 * bounds are set; entries are joined with "|".
 */
public class WeightedSelectionModel extends PlainSelectionModel {

    public static final int UNSET_VALUE = -1;

    /** A bound that is not set, as {@link #UNSET_VALUE}. */
    public static final int UNSET = UNSET_VALUE;

    /** A first or second weight that is not set, as {@link #UNSET_VALUE}. */
    public static final int NO_WEIGHT = UNSET_VALUE;

    /** The weight that an item gets when none is stored for it. */
    public static final int DEFAULT_WEIGHT = 50;

    private int m_weight;
    private int m_minWeight = UNSET_VALUE;
    private int m_maxWeight = UNSET_VALUE;

    public int getWeight() {
        return m_weight;
    }

    @Override
    public void setWeight(int weight) {
        m_weight = weight;
    }

    /** The weight of the item, of which its bounds are shares. */
    public int getTotalWeight() {
        return m_weight;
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

    /** The lower bound, as {@link #getMinWeight}. */
    public int getMinValue() {
        return m_minWeight;
    }

    public void setMinValue(int minValue) {
        m_minWeight = minValue;
    }

    /** The upper bound, as {@link #getMaxWeight}. */
    public int getMaxValue() {
        return m_maxWeight;
    }

    public void setMaxValue(int maxValue) {
        m_maxWeight = maxValue;
    }

    /** The first weight of the sliders: the lower bound, as {@link #getMinWeight}. */
    public int getFirstWeight() {
        return m_minWeight;
    }

    public void setFirstWeight(int weight) {
        m_minWeight = weight;
    }

    /** The second weight of the sliders: the upper bound, as {@link #getMaxWeight}. */
    public int getSecondWeight() {
        return m_maxWeight;
    }

    public void setSecondWeight(int weight) {
        m_maxWeight = weight;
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
            // The key runs up to its last part that is not a number, so that a tree entry such as
            // "2:Ford:40:60" is keyed "2:Ford".
            int keyParts = 1;
            for (int i = parts.length - 1; i > 0; i--) {
                if (!isNumber(parts[i])) {
                    keyParts = i + 1;
                    break;
                }
            }
            StringBuilder key = new StringBuilder(parts[0].trim());
            for (int i = 1; i < keyParts; i++) {
                key.append(':').append(parts[i].trim());
            }
            List<Integer> numbers = new ArrayList<Integer>();
            for (int i = keyParts; i < parts.length; i++) {
                if (isNumber(parts[i])) {
                    numbers.add(Integer.valueOf(parts[i].trim()));
                }
            }
            weights.put(key.toString(), numbers);
        }
        return weights;
    }

    private static boolean isNumber(String text) {
        try {
            Integer.parseInt(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The id of a tree entry without the weights that may follow it: "Ford:40:60" gives "Ford". */
    public static String stripWeights(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? id : id.substring(0, colon);
    }

    /**
     * Appends the entry of a node of a weighted tree: the path, then its first and second weight,
     * as "2:Ford:40:60", joined to earlier ones with "|" and followed by the suffix. A plain
     * selection adds nothing.
     */
    public static void appendEntry(StringBuilder out, String path, SelectableTreeNode selection, String suffix) {
        if (!(selection instanceof WeightedSelectionModel)) {
            return;
        }
        WeightedSelectionModel weighted = (WeightedSelectionModel) selection;
        if (out.length() > 0) {
            out.append('|');
        }
        out.append(path).append(':').append(weighted.getFirstWeight()).append(':').append(weighted.getSecondWeight());
        out.append(suffix);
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
