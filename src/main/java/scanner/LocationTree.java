package scanner;

import java.util.ArrayList;
import java.util.List;

import jutils.ErrorLog;

/**
 * The locations of the scanner parameters, each with the locations inside it, and which of them
 * are selected for a scan.
 */
public class LocationTree extends ArrayList<Location> {
    private transient boolean m_modified;

    public boolean isModified() {
        return m_modified;
    }

    public void setModified(boolean modified) {
        m_modified = modified;
    }

    /**
     * Selects the locations whose codes are listed, separated by commas, and clears the others.
     */
    public void selectLocations(String codes) {
        select(ErrorLog.split(codes, ","));
    }

    private void select(List<String> codes) {
        for (Location location : this) {
            boolean selected = codes.contains(location.getCode());
            if (selected != location.isSelected()) {
                location.setSelected(selected);
                m_modified = true;
            }
            if (location.getChildren() != null) {
                location.getChildren().select(codes);
                m_modified |= location.getChildren().isModified();
            }
        }
    }

    /**
     * The codes of the selected locations, separated by commas.
     */
    public String getSelectedCodes() {
        List<String> codes = new ArrayList<String>();
        collectSelected(codes);
        return ErrorLog.join(codes, ",");
    }

    private void collectSelected(List<String> codes) {
        for (Location location : this) {
            if (location.isSelected()) {
                codes.add(location.getCode());
            }
            if (location.getChildren() != null) {
                location.getChildren().collectSelected(codes);
            }
        }
    }
}
