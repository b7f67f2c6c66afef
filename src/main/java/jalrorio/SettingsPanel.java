package jalrorio;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

/**
 * The combo settings' panel: keeps the values of its settings by key.
 */
public class SettingsPanel extends JPanel {
   private final Map<String, Object> m_values = new HashMap<String, Object>();

   static Map<String, Object> valuesOf(SettingsPanel panel) {
      return panel.m_values;
   }
}
