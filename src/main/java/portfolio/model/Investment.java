/*
 * Describes one investment into an account's model. It holds the account, an amount read as a
 * percentage or as money according to its Type, and a contra account. The contra account is built
 * at construction from the model service's core account and the same model id. Only the amount can
 * change afterwards.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;

import jclient.AppContext;

public class Investment {

  private final AccountSpec account;
  private final AccountSpec contraAccount;

  private  double amount;
  private final Type type;

  public AccountSpec getAccount() {
    return account;
  }

  public String getAccountName() {
    return account.getAccountId();
  }

  public AccountSpec getContraAccount() {
    return contraAccount;
  }

  public double getAmount() {
    return amount;
  }

  /**
   * The currency is taken from the account's model id.
   */
  public String getCurrency() {
    return account.getModelId();
  }

  public Type getType() {
    return type;
  }

  /**
   * Only a percentage of exactly zero counts as zero; an AMOUNT of 0 does not.
   */
  public boolean isZero() {
    return type == Type.PCT && amount == 0;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }

  public Investment(AccountSpec account, Type type, double amount) {
    super();
    this.account = account;
    this.amount = amount;
    this.type = type;
    this.contraAccount = new AccountSpec(AppContext.getInstance().getModelService().getCoreAccount(),
        getAccount().getModelId());
  }

  @Override
  public String toString() {
    return new StringBuilder().append("investment ").append(account).append(" ").append(amount).append(" ").append(
        type).toString();
  }

  /**
   * How the amount of an investment is given: as a percentage of the account, or as an amount of
   * money.
   */
  public enum Type {
    PCT,
    AMOUNT
  }
}
