package feature.probabilitylab;

import feature.event.PayloadEvent;
import feature.probabilitylab.gui.ProbLabDetailPanel;
import feature.probabilitylab.model.PdfSessionState;

import java.awt.Component;

/**
 * A change of a lab's session state as the other windows hear of it: with the lab's detail panel
 * and the component the lab is shown in.
 */
public class ProbLabModelEvent extends feature.probabilitylab.model.ProbLabModelEvent implements PayloadEvent
{
   private final ProbLabDetailPanel m_detailPanel;
   private final Component m_component;

   public ProbLabModelEvent(Type type, PdfSessionState sessionState, ProbLabDetailPanel detailPanel, Component component)
   {
      super(type, sessionState);
      m_detailPanel = detailPanel;
      m_component = component;
   }

   public ProbLabDetailPanel getDetailPanel()
   {
      return m_detailPanel;
   }

   @Override
   public Component getComponent()
   {
      return m_component;
   }
}
