package app.allocation;

/**
 * The accounts of an allocation group, by their keys, as a group list request returns them.
 */
public class GroupAccounts {

   private final String[] accountKeys;

   public GroupAccounts(String[] accountKeys) {
      this.accountKeys = accountKeys;
   }

   /** The keys of the group's accounts, in the order they were listed. */
   public String[] getAccountKeys() {
      return accountKeys.clone();
   }
}
