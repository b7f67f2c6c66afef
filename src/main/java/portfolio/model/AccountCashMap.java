package portfolio.model;

import java.util.HashMap;

import jalrotor.def.AccountSpec;

/**
 * The cash balances of each account of a model.
 */
class AccountCashMap extends HashMap<AccountSpec, CashBalances> {
}
