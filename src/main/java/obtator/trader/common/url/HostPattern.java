/*
 * Recognises gateway hosts in two region domains and compares other hosts against them. A host's
 * domain is the text after its first dot, and its prefix is its first character in lower case.
 * ServerRegion builds a HostPattern only for a host that isRegionHost accepts, then calls
 * matchesHostOf to test candidate hosts against it.
 */
package obtator.trader.common.url;

import obtator.jutils.ExceptionCauses;

final class HostPattern
{
   /**
    * Needs both parts, e.g. "zw-eu.region.example" has domain "region.example" and first letter
    * "z", so it is true.
    */
   private static final boolean isGatewayRegionHost(String host)
   {
      String domain = HostPattern.domainOf( host);
      if( domain != null
          && ( domain.equals( "region.example" )
             || domain.equals( "region-cn.example" ) ) )
      {
         String firstChar = HostPattern.firstCharOf( host );
         if( "g".equals( firstChar )
             || "z".equals( firstChar )
             || "h".equals( firstChar ) )
         {
            return true;
         }
      }

      return false;
   }

   private static final String domainOf(String host)
   {
      // A null host or one with no dot gives a null domain; "a.b.c" gives "b.c".
      int dotIndex = host != null ? host.indexOf( "." ) : -1;
      return dotIndex < 0 ? null : host.substring( dotIndex + 1 );
   }

   private static final String firstCharOf(String host)
   {
      // Throws on an empty or null host, since it reads index 0.
      return String.valueOf( host.charAt( 0 ) ).toLowerCase();
   }
   
   /**
    * Only the one-letter strings "g" and "c" count as gateway codes.
    */
   private static final boolean isGatewayCode(String s)
   {
      return s.length() == 1 && ("g".equals( s ) || "c".equals( s ));
   }

   private final String prefix;
   private final String domain;

   HostPattern(String host)
   {
      super();
      this.prefix = HostPattern.firstCharOf( host );
      this.domain = HostPattern.domainOf( host );
   }
   
   // same domain, and the same prefix or both prefixes are gateway codes
   private boolean matches(String host)
   {
      String hostPrefix = HostPattern.firstCharOf( host );
      boolean hostDomainEqual = ExceptionCauses.nullSafeEquals( HostPattern.domainOf( host ), domain);
      
      // E.g. a pattern from "gw-us.region.example" matches "cw-us.region.example": the domains are
      // equal and "c" and "g" are both gateway codes.
      return hostDomainEqual 
             && ( ExceptionCauses.nullSafeEquals( hostPrefix, prefix )
                || HostPattern.isGatewayCode( hostPrefix ) && isGatewayCode( prefix ) );
      
   }

   static boolean isRegionHost(String host)
   {
      return HostPattern.isGatewayRegionHost( host );
   }

   static boolean matchesHostOf(HostPattern hostPattern, String host)
   {
      return hostPattern.matches( host);
   }
}
