package jalrorio;

import java.awt.BorderLayout;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import elrelin.SecDef;
import feature.combo.ComboConfigMgr;

/**
 * The combos being edited, one for each security definition, each with the combo rules of its
 * exchange. A combo joins the list once the rules of its exchange are known.
 */
public class ComboEditor extends JPanel {
   private final List<ComboDefinition> model = new CopyOnWriteArrayList<ComboDefinition>();
   private final JList<ComboDefinition> list = new JList<ComboDefinition>();

   public ComboEditor() {
      super(new BorderLayout());
      this.add(new JScrollPane(this.list), BorderLayout.CENTER);
   }

   /**
    * Asks for the combo rules of the definition's exchange; the combo is added when they arrive.
    * Without the rules service nothing is added.
    */
   public void addCombo(SecDef secDef) {
      ComboConfigMgr mgr = ComboConfigMgr.instance();
      if (mgr != null) {
         mgr.requestConfig(secDef.getExchange(), new ComboResultHandler(this, secDef));
      }
   }

   static List<ComboDefinition> modelOf(ComboEditor editor) {
      return editor.model;
   }

   /** Shows the combos of the model in the list. */
   static void refresh(ComboEditor editor) {
      editor.list.setListData(editor.model.toArray(new ComboDefinition[0]));
   }
}
