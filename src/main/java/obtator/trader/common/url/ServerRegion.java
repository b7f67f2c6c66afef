/*
 * Defines a fixed catalogue of server regions. Each region holds a code, display name, host, port,
 * web domain, secure flag and strict-host-check flag. Static lists group the regions into public,
 * WAN, internal and dev categories. Static blocks then derive ALL_REGIONS and PORT_SPECIFIC_HOSTS
 * from these lists. matchesHost tests a host name against a region, using a HostPattern when the
 * region's host is a gateway region host.
 */
package obtator.trader.common.url;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import obtator.feature.configure.language.Language;
import obtator.jutils.ExceptionCauses;

public class ServerRegion
{
   // internal hosts
   private static final String TALLINN_HOST = "tallinn.example";
   private static final String BUDAPEST_HOST = "budapest.example";
   
   /**
    * An unmodifiable set of the two internal host constants.
    */
   public static final Set<String> INTERNAL_HOST_NAMES = Collections.unmodifiableSet( new HashSet<String>(Arrays.asList(
      TALLINN_HOST,
      BUDAPEST_HOST)));
   
   // domain names
   private static final String COM_DOMAIN = "www.portal.example";
   private static final String COM_HK_DOMAIN = "www.portal-hk.example";
   private static final String CO_UK_DOMAIN = "www.portal-uk.example";
   
   // Production gw server regions
   public static final ServerRegion US_REGION = new ServerRegion("us", "America", "gw-us.region.example", 4000, COM_DOMAIN);
   public static final ServerRegion CH_REGION = new ServerRegion("ch", "Europe", "zw-eu.region.example", 4000, CO_UK_DOMAIN);
   public static final ServerRegion HK_REGION = new ServerRegion("hk", "Asia", "hw-asia.region.example", 4000, COM_HK_DOMAIN);
   public static final ServerRegion CN_REGION = new ServerRegion("cn", "China", "gw-cn.region-cn.example", 4000, COM_HK_DOMAIN);

   // Internal server regions
   public static final ServerRegion SATELLITE_REGION = new ServerRegion("stl", "Satellite", "internal.example",
         4000, "virt_web_ft/webpub", true, false);
   public static final ServerRegion INTERNAL_REGION = new ServerRegion("int", "Internal", "internal.example",
         4000, COM_DOMAIN, true, false);
   public static final ServerRegion INTERNAL_ASIA_REGION = new ServerRegion("inthk", "Internal-Asia",
         "internal-asia.example", 4000, COM_DOMAIN, true, false);
   public static final ServerRegion INTERNAL_TALLINN_REGION = new ServerRegion("inttlnprod", "Internal-Tallinn",
         TALLINN_HOST, 4000, COM_DOMAIN, true, false);
   public static final ServerRegion INTERNAL_SWITZERLAND_REGION = new ServerRegion("intch", "Internal-Switzerland",
         "internal-ch.example", 4000, COM_DOMAIN, true, false);
   public static final ServerRegion INTERNAL_BUDAPEST_REGION = new ServerRegion("intbud", "Internal-Budapest",
         BUDAPEST_HOST, 4000, COM_DOMAIN, true, false);
   
   // Dev gw server regions
   public static final ServerRegion DEV_REGION = new ServerRegion("dev", "Development", "dev.example",
         4000, COM_DOMAIN, true, false);
   public static final ServerRegion DEV_BUDAPEST_REGION = new ServerRegion("devbud", "Development-Budapest",
         BUDAPEST_HOST, 4080, COM_DOMAIN, true, false);
   public static final ServerRegion DEV_TALLINN_REGION = new ServerRegion("inttln", "Development-Tallinn",
         TALLINN_HOST, 4080, COM_DOMAIN, true, false);
   public static final ServerRegion QA_REGION = new ServerRegion("qa", "QA", "qa.example",
         4040, COM_DOMAIN, true, false);
   public static final ServerRegion QA_BUDAPEST_REGION = new ServerRegion("qabud", "QA-Budapest",
         BUDAPEST_HOST, 4040, COM_DOMAIN, true, false);
   public static final ServerRegion QA_TALLINN_REGION = new ServerRegion("qatln", "QA-Tallinn",
         TALLINN_HOST, 4040, COM_DOMAIN, true, false);

   // WAN servers
   public static final ServerRegion WAN_US_REGION = new WanUsRegion("uswan", "WAN (US)", "192.168.40.29", 4000,
         COM_DOMAIN, true, false);
   public static final ServerRegion WAN_CH_REGION = new WanChRegion("chwan", "WAN (CH)", "203.0.113.1", 4000,
         CO_UK_DOMAIN, true, false);
   public static final ServerRegion WAN_HK_REGION = new WanHkRegion("hkwan", "WAN (HK)", "192.168.65.1", 4000,
         COM_HK_DOMAIN, true, false);
   
   // Custom server
   public static final ServerRegion CUSTOM_REGION = new CustomRegion("usr", "Custom", "", 0, COM_DOMAIN);

   // Region categories
   public static final List<ServerRegion> PUBLIC_REGIONS = Collections.unmodifiableList(Arrays.asList(
         US_REGION, CH_REGION, HK_REGION, CN_REGION));

   public static final List<ServerRegion> WAN_REGIONS = Collections.unmodifiableList(Arrays.asList(
         WAN_US_REGION, WAN_CH_REGION, WAN_HK_REGION));

   public static final List<ServerRegion> INTERNAL_REGIONS = Collections.unmodifiableList(Arrays.asList(
         INTERNAL_REGION, INTERNAL_ASIA_REGION, INTERNAL_BUDAPEST_REGION, INTERNAL_SWITZERLAND_REGION,
         INTERNAL_TALLINN_REGION, SATELLITE_REGION));

   public static final List<ServerRegion> DEV_REGIONS = Collections.unmodifiableList(Arrays.asList(DEV_REGION,
         DEV_BUDAPEST_REGION, DEV_TALLINN_REGION, QA_REGION, QA_BUDAPEST_REGION, QA_TALLINN_REGION));

   /**
    * Static initializers run in textual order, so this block must stay below the four category
    * lists, or it would add null lists.
    */
   public static final Collection<ServerRegion> ALL_REGIONS;
   static
   {
      // Insertion order is public, WAN, internal, dev. CUSTOM_REGION is not added, and the Tallinn
      // regions arrive through the internal and dev lists.
      Collection<ServerRegion> regions = new LinkedHashSet<ServerRegion>();
      regions.addAll(PUBLIC_REGIONS);
      regions.addAll(WAN_REGIONS);
      regions.addAll(INTERNAL_REGIONS);
      regions.addAll(DEV_REGIONS);
      ALL_REGIONS = Collections.unmodifiableCollection(regions);
   }

   /**
    * Hosts that more than one region uses; on these the port tells the regions apart.
    */
   public static final Set<String> PORT_SPECIFIC_HOSTS;
   static
   {
      Set<String> seen = new HashSet<String>();
      Set<String> shared = new HashSet<String>();
      // A host seen a second time is shared. Traced: "internal.example" (satellite and internal),
      // the Tallinn host (three regions) and the Budapest host (three regions).
      for (ServerRegion region : ALL_REGIONS)
      {
         if (!seen.add(region.host))
            shared.add(region.host);
      }
      PORT_SPECIFIC_HOSTS = Collections.unmodifiableSet(shared);
   }

   /**
    * Guard flag of the selection code; the normal checks run while it is false.
    */
   public static boolean skipChecks;

   // Tallinn servers
   public static final List<ServerRegion> TALLINN_REGIONS = Collections.unmodifiableList(Arrays.asList(
         INTERNAL_TALLINN_REGION, DEV_TALLINN_REGION, QA_TALLINN_REGION));

   private final String code;
   private final String displayName;
   private final String host;
   /**
    * Null unless the host passed HostPattern.isRegionHost at construction.
    */
   private final HostPattern hostPattern;
   private final int port;
   private final String domain;
   private final boolean secure;
   private final boolean strictHostCheck;

   public String getCode()
   {
      return code;
   }

   public boolean isSecure()
   {
      return secure;
   }

   /**
    * E.g. US_REGION gives "gw-us.region.example:4000".
    */
   public String getHostAndPort()
   {
      return host + ":" + port;
   }

   public String getHost()
   {
      return host;
   }

   public int getPort()
   {
      return port;
   }

   public String getDomain()
   {
      return domain;
   }

   public boolean isStrictHostCheck()
   {
      return strictHostCheck;
   }
   
   private ServerRegion(String code, String displayName, String host, int port, String domain)
   {
      this(code, displayName, host, port, domain, false, true);
   }

   private ServerRegion(String code, String displayName, String host, int port, String domain,
         boolean secure, boolean strictHostCheck)
   {
      this.code = code;
      this.displayName = displayName;
      this.host = host;
      // The pattern is computed once, from the host this region was built with.
      this.hostPattern = HostPattern.isRegionHost(host) ? new HostPattern(host) : null;
      this.port = port;
      this.domain = domain;
      this.secure = secure;
      this.strictHostCheck = strictHostCheck;
   }
   
   // exact host match, or a match of the region's host pattern
   public boolean matchesHost(String host)
   {
      // A null argument throws at host.equals. E.g. US_REGION accepts "cw-us.region.example"
      // through its pattern even though the host differs.
      return host.equals(this.host)
           || (hostPattern != null && HostPattern.matchesHostOf(hostPattern, host));
   }
   
   public boolean equals(Object obj)
   {
      if (obj == this)
         return true;
      if (!(obj instanceof ServerRegion))
         return false;
      // Equality compares only the code, with two null codes counting as equal.
      return ExceptionCauses.nullSafeEquals(code, ((ServerRegion) obj).code);
   }
   
   public String toString()
   {
      // E.g. US_REGION looks up the key "Region_us" and passes "America" along with it.
      String key = "Region_" + code;
      return Language.translate(key, displayName);
   }

   /**
    * A region of the private WAN in the US, reached by address.
    */
   static final class WanUsRegion extends ServerRegion
   {
      WanUsRegion(String code, String displayName, String host, int port, String domain,
            boolean secure, boolean strictHostCheck)
      {
         super(code, displayName, host, port, domain, secure, strictHostCheck);
      }
   }

   /**
    * A region of the private WAN in Europe, reached by address.
    */
   static final class WanChRegion extends ServerRegion
   {
      WanChRegion(String code, String displayName, String host, int port, String domain,
            boolean secure, boolean strictHostCheck)
      {
         super(code, displayName, host, port, domain, secure, strictHostCheck);
      }
   }

   /**
    * A region of the private WAN in Asia, reached by address.
    */
   static final class WanHkRegion extends ServerRegion
   {
      WanHkRegion(String code, String displayName, String host, int port, String domain,
            boolean secure, boolean strictHostCheck)
      {
         super(code, displayName, host, port, domain, secure, strictHostCheck);
      }
   }

   /**
    * The region of a server that the user entered: it has no host of its own.
    */
   static final class CustomRegion extends ServerRegion
   {
      CustomRegion(String code, String displayName, String host, int port, String domain)
      {
         super(code, displayName, host, port, domain);
      }
   }
}
