package trader.order.confirm.muni;

import jfix.SecurityIdQuery;

/**
 * A security id query for a municipal bond; its request also names the bond security type.
 */
public class MuniSecurityIdQuery extends SecurityIdQuery {
}
