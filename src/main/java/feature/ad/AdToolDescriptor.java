package feature.ad;

import jclient.AppContext;

/**
 * Names a tool whose opening the ad tracker counts.
 */
public final class AdToolDescriptor {
   public static final AdToolDescriptor OPT_TRADER = new AdToolDescriptor( "OptionTrader" );

   private final String m_name;

   private AdToolDescriptor( String name ) {
      m_name = name;
   }

   /**
    * The session whose pages and main window the ad tasks open.
    */
   static AppContext _access$100() {
      return AppContext.getInstance();
   }

   @Override public String toString() {
      return m_name;
   }
}
