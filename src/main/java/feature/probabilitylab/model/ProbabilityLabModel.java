package feature.probabilitylab.model;

import feature.probabilitylab.ProbabilityLabChartContent;
import feature.probabilitylab.positions.GroupBy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import veldaren.wintab.UpdateListener;

/**
 * The model behind the lab's expiry table: the lab's session state, with whether the user's
 * positions are taken into the lab. Its update listeners hear of every change of that.
 */
public class ProbabilityLabModel extends PdfSessionState {

    /** Which positions a positions view of the lab shows. */
    public enum PositionViewMode {
        /** Positions that expire on the chosen expiry. */
        EXPIRY_MATCH("M", GroupBy.Ungrouped, GroupBy.Underlying),
        /** Positions that expire before the chosen expiry. */
        BEFORE_EXPIRY("B", GroupBy.Ungrouped, GroupBy.Underlying, GroupBy.Expiry);

        private final String m_code;
        private final GroupBy[] m_groupBys;

        PositionViewMode(String code, GroupBy... groupBys) {
            m_code = code;
            m_groupBys = groupBys;
        }

        /** The mode's code with the number of positions, as a positions query starts: "M2". */
        public String encodeSize(int size) {
            return m_code + size;
        }

        /** The groupings that a view of this mode offers. */
        public GroupBy[] groupByArray() {
            return m_groupBys.clone();
        }
    }

    private final List<UpdateListener> m_listeners = new CopyOnWriteArrayList<UpdateListener>();
    private volatile boolean m_toggleSelected;

    public ProbabilityLabModel(ProbabilityLabChartContent content) {
        super(content);
    }

    public void addListener(UpdateListener listener) {
        m_listeners.add(listener);
    }

    public void removeListener(UpdateListener listener) {
        m_listeners.remove(listener);
    }

    /** Whether the user's positions are taken into the lab. */
    public void setToggleSelected(boolean selected) {
        if (m_toggleSelected != selected) {
            m_toggleSelected = selected;
            fireUpdate();
        }
    }

    public void setToggled(boolean selected) {
        setToggleSelected(selected);
    }

    private void fireUpdate() {
        for (UpdateListener listener : m_listeners) {
            listener.onUpdate();
        }
    }
}
