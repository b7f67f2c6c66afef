package scanner.filter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;

/**
 * Three cascading combos over the levels of a choice: picking a value of one level fills the next
 * combo with the values under it. Index 0 of each combo is the text for "any value".
 */
public class TripleComboSelector {
    private final Map<String, Map<String, List<String>>> m_entries;

    private final JComboBox<String> m_first = new JComboBox<String>();

    private final JComboBox<String> m_second = new JComboBox<String>();

    private final JComboBox<String> m_third = new JComboBox<String>();

    private final String[] m_anyTexts;

    private boolean m_filling;

    public TripleComboSelector(ComboValues choices, String[] anyTexts) {
        m_entries = choices.getEntries();
        m_anyTexts = anyTexts;
        fill(m_first, anyText(0), new ArrayList<String>(m_entries.keySet()));
        fillSecond();
        m_first.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (!m_filling) {
                    fillSecond();
                }
            }
        });
        m_second.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (!m_filling) {
                    fillThird();
                }
            }
        });
    }

    private String anyText(int level) {
        return m_anyTexts != null && m_anyTexts.length > level ? m_anyTexts[level] : "";
    }

    private void fill(JComboBox<String> combo, String any, List<String> values) {
        m_filling = true;
        try {
            combo.removeAllItems();
            combo.addItem(any);
            for (String value : values) {
                combo.addItem(value);
            }
            combo.setSelectedIndex(0);
            combo.setEnabled(!values.isEmpty());
        } finally {
            m_filling = false;
        }
    }

    private void fillSecond() {
        Map<String, List<String>> second = m_first.getSelectedIndex() > 0 ? m_entries.get(m_first.getSelectedItem())
                : null;
        fill(m_second, anyText(1), second == null ? Collections.<String>emptyList() : new ArrayList<String>(second.keySet()));
        fillThird();
    }

    private void fillThird() {
        List<String> third = null;
        if (m_first.getSelectedIndex() > 0 && m_second.getSelectedIndex() > 0) {
            third = m_entries.get(m_first.getSelectedItem()).get(m_second.getSelectedItem());
        }
        fill(m_third, anyText(2), third == null ? Collections.<String>emptyList() : third);
    }

    public JComboBox<String> getFirstCombo() {
        return m_first;
    }

    public JComboBox<String> getSecondCombo() {
        return m_second;
    }

    public JComboBox<String> getThirdCombo() {
        return m_third;
    }

    /**
     * The combo of the first level, which holds the whole choice when only one level is used.
     */
    public JComboBox<String> getComboBox() {
        return m_first;
    }

    /**
     * Picks the levels of a path such as "A:B:C"; levels that are not known are left at any.
     */
    public void setSelection(String selection) {
        String[] levels = selection == null ? new String[0] : selection.split(ComboValues.LEVEL_SEPARATOR, 3);
        m_first.setSelectedIndex(0);
        m_first.setSelectedItem(levels.length > 0 ? levels[0] : anyText(0));
        fillSecond();
        if (levels.length > 1) {
            m_second.setSelectedItem(levels[1]);
            fillThird();
        }
        if (levels.length > 2) {
            m_third.setSelectedItem(levels[2]);
        }
    }

    /**
     * The levels picked, as a path such as "A:B"; empty when nothing is picked.
     */
    public String getSelection() {
        StringBuilder path = new StringBuilder();
        for (JComboBox<String> combo : new JComboBox[] { m_first, m_second, m_third }) {
            if (combo.getSelectedIndex() <= 0) {
                break;
            }
            if (path.length() > 0) {
                path.append(ComboValues.LEVEL_SEPARATOR);
            }
            path.append(combo.getSelectedItem());
        }
        return path.toString();
    }

    /**
     * With paths true, the picked path; else the full paths of all the choices under it.
     */
    public List<String> getSelectedValues(boolean paths) {
        String selection = getSelection();
        List<String> values = new ArrayList<String>();
        if (selection.isEmpty()) {
            return values;
        }
        if (paths) {
            values.add(selection);
            return values;
        }
        for (Map.Entry<String, Map<String, List<String>>> first : m_entries.entrySet()) {
            for (Map.Entry<String, List<String>> second : first.getValue().entrySet()) {
                for (String third : second.getValue()) {
                    String path = first.getKey() + ComboValues.LEVEL_SEPARATOR + second.getKey()
                            + ComboValues.LEVEL_SEPARATOR + third;
                    if (path.startsWith(selection + ComboValues.LEVEL_SEPARATOR) || path.equals(selection)) {
                        values.add(path);
                    }
                }
            }
        }
        return values;
    }

    public void clearSelection() {
        m_first.setSelectedIndex(0);
        fillSecond();
    }
}
