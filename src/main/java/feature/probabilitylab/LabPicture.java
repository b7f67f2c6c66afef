package feature.probabilitylab;

import java.awt.Component;
import java.awt.Rectangle;

/**
 * What a picture of the lab shows: the area of the screen taken, and the title and description
 * that go with the picture.
 */
public class LabPicture
{
   private final Component m_component;
   private final String m_title;
   private final String m_description;

   public LabPicture(Component component, String title, String description)
   {
      m_component = component;
      m_title = title;
      m_description = description;
   }

   /** The component's area on the screen. */
   public Rectangle getBounds()
   {
      return new Rectangle(m_component.getLocationOnScreen(), m_component.getSize());
   }

   public String getTitle()
   {
      return m_title;
   }

   public String getDescription()
   {
      return m_description;
   }
}
