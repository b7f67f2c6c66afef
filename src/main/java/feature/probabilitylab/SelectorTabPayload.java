package feature.probabilitylab;

import feature.event.Payload;
import feature.probabilitylab.model.ProbabilityLabModel;

import java.awt.Component;

/**
 * Tells the lab's selector tab which model and which expiry controls to follow: sent when a lab
 * window shows another model.
 */
public class SelectorTabPayload implements Payload
{
   private final ProbabilityLabModel m_model;
   private final ExpiryViewControls m_controls;
   private final Component m_component;

   public SelectorTabPayload(ProbabilityLabModel model, ExpiryViewControls controls, Component component)
   {
      m_model = model;
      m_controls = controls;
      m_component = component;
   }

   public ProbabilityLabModel getModel()
   {
      return m_model;
   }

   public ExpiryViewControls getControls()
   {
      return m_controls;
   }

   @Override
   public Component getComponent()
   {
      return m_component;
   }
}
