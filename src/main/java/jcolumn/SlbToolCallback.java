package jcolumn;

import jalrotor.models.Callback;

import jutils.ErrorLog;

/**
 * Hears whether the stock loan tool took a link of the shortable description; when no tool did,
 * the user is told, over the description.
 */
final class SlbToolCallback implements Callback<Boolean>
{
  final SlbToolLinkListener listener;
  final int contractId;
  final int feeId;
  final String exchange;

  SlbToolCallback(SlbToolLinkListener listener, int contractId, int feeId, String exchange)
  {
    this.listener = listener;
    this.contractId = contractId;
    this.feeId = feeId;
    this.exchange = exchange;
  }

  @Override
  public void execute(Boolean shown)
  {
    if (!Boolean.TRUE.equals(shown))
    {
      ErrorLog.showError(listener.owner, "The stock loan tool is not available for " + feeId + "@" + exchange);
    }
  }
}
