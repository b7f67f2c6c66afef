/*
 * Builds the message that asks the server for a security definition by id: writeBody writes the
 * header, then the id source and value, the route, the listing exchange and the currency. The
 * message type is looked up by name at construction. Muni queries add a flag and the bond security
 * type.
 */
package jfix;


import jutils.ErrorLog;

import trader.order.confirm.muni.MuniSecurityIdQuery;

public class SecDefReqByIdRequest extends RequestIdMessageBase {
  private final SecurityIdQuery request;

  public SecDefReqByIdRequest(SecurityIdQuery request) {
    super(ServerEntry.lookupMessageType("FixSecDefReqByIdTypeValue"), request.getRequestId());
    this.request = request;
  }

  @Override
  public void writeBody(StringBuffer sb) {
    if (request == null) {
      ErrorLog.warn("can't send empty request");
      return;
    }
    writeHeader(sb);
    // FIX tags: 22 id source, 48 security id, 100 route, 207 security exchange, 15 currency
    appendField(sb, 22, request.getIdType().fixValue());
    appendField(sb, 48, request.getIdValue());

    // Both exchange names go through toRouteName, so SMART is sent as BEST and dark pool names are
    // resolved for the query's type.
    appendField(sb, 100, ExchangeNames.toRouteName(request.getExchange(), request.getSecType()));
    appendField(sb, 207, ExchangeNames.toRouteName(request.getListingExchange(), request.getSecType()));
    appendField(sb, 15, request.getCurrency());
    // Only muni queries go on to add tag 6697 set to 1 and tag 167 with the bond type's value.
    if (!(request instanceof MuniSecurityIdQuery)) {
      return;
    }
    appendField(sb, 6697, 1);
    appendField(sb, 167, InstrumentDetails.BOND.getFixValue());
  }
}
