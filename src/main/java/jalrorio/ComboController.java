package jalrorio;

/**
 * Joins a combo view to the confirmer that its actions ask before they go on.
 */
public class ComboController {
   private final ComboView m_view;
   private final ComboConfirmer m_confirmer;

   public ComboController(ComboView view, ComboConfirmer confirmer) {
      m_view = view;
      m_confirmer = confirmer;
   }

   public ComboView getView() {
      return m_view;
   }

   static ComboConfirmer confirmerOf(ComboController controller) {
      return controller.m_confirmer;
   }
}
