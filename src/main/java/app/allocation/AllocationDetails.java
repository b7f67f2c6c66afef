package app.allocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jfix.TextCodec;

import jutils.ArString;

/**
 * The allocation details of an account as the server sends them: the user who owns its groups
 * (553), its primary (6160) and secondary (6161) groups, its allocation profiles (6159) and the
 * accounts that it allocates to (6095). A group is sent as its name, or as name:method when it
 * has a default allocation method.
 */
public class AllocationDetails implements AllocationOutcome {
   private static final String DEFAULT_METHOD = "AvailableEquity";

   private final String owner;
   private final List<String> primaryGroups;
   private final List<String> secondaryGroups;
   private final List<String> profiles;
   private final List<String> accounts;
   private final Map<String, String> methods = new HashMap<String, String>();

   public AllocationDetails(TextCodec message) {
      owner = message.get(553);
      primaryGroups = readGroups(message.get("6160"));
      secondaryGroups = readGroups(message.get("6161"));
      profiles = values(message.get("6159"));
      accounts = values(message.get("6095"));
   }

   private List<String> readGroups(ArString entries) {
      List<String> groups = new ArrayList<String>();
      for (String entry : values(entries)) {
         int colon = entry.indexOf(':');
         String group = colon < 0 ? entry : entry.substring(0, colon);
         if (colon >= 0) {
            methods.put(group, entry.substring(colon + 1));
         }
         groups.add(group);
      }
      return Collections.unmodifiableList(groups);
   }

   private static List<String> values(ArString entries) {
      return entries == null ? Collections.<String>emptyList() : new ArrayList<String>(entries);
   }

   public String getOwner() {
      return owner;
   }

   public List<String> getPrimaryGroups() {
      return primaryGroups;
   }

   public List<String> getSecondaryGroups() {
      return secondaryGroups;
   }

   /** True when the group is one of the primary or secondary groups. */
   public boolean contains(String group) {
      return primaryGroups.contains(group) || secondaryGroups.contains(group);
   }

   /** True when the account is one of those that the groups allocate to. */
   public boolean supports(String account) {
      return accounts.contains(account);
   }

   /** True when the key names one of the allocation profiles. */
   public boolean matches(String key) {
      return profiles.contains(key);
   }

   /** The default allocation method of the group; available equity when it names none. */
   public String valueFor(String group) {
      String method = methods.get(group);
      return method != null ? method : DEFAULT_METHOD;
   }
}
