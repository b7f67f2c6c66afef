/*
 * Supplies the iBroker form of the allocation handler: requests are IBrokerTagMessage objects, row
 * settings come from the quote's iBroker params, and group resolution also accepts the "All"
 * group.
 */
package app.allocation;

import feature.configure.UserConfig;

import jclient.Quote;

import jfa.allocations.AllocationParams;

import jfix.IBrokerTagMessage;

import jutils.StringConcat;
import jutils.ErrorLog;

public class IBrokerAllocationHandler extends AllocationHandler<IBrokerTagMessage> {

   private final static String NO_USER_MESSAGE = "User Name is not provided for iBroker Allocation Request";

   @Override
   public AllocationParams newParams() {
      return new AllocationParams();
   }

   @Override
   public AllocationParams getParams(Quote instrument) {
      return instrument.getIBrokerParams();
   }

   @Override
   protected IBrokerTagMessage newHandler(String key) {
      return new IBrokerTagMessage(key);
   }

   @Override
   protected IBrokerTagMessage newNamedHandler(String key, String userName) {
      return new IBrokerTagMessage(key, userName);
   }

   @Override
   protected String getNoUserMessage() {
      return NO_USER_MESSAGE;
   }

   @Override
   public String resolveValue(String account, String name, String code) {
      final String displayName = ErrorLog.isNotEmpty(name) ? UserConfig.forName(name).getDisplayName() : name;
      // "All" is accepted plain or with the user's display name in brackets
      if ("All".equals(account) || StringConcat.join(new String[]{"All", " (", displayName, ")"}).equals(account))
         return "All";
      return super.resolveValue(account, name, code);
   }

}
