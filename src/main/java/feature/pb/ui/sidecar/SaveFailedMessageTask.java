/*
 * Shows an error dialog for a failed save. The dialog is parented on the owner window of the
 * sidecar host, reached through the callback's owner chain. The text is the SAVE_FAILED tag with a
 * colon, a line break and the error message, wrapped as HTML.
 */
package feature.pb.ui.sidecar;

import feature.mt.client.HtmlUtil;

import veldaren.DialogUtils;

import trader.common.tag.Tags;

class SaveFailedMessageTask implements Runnable {
   final Throwable error;
   final PartitionSaveCallback owner;

   SaveFailedMessageTask(PartitionSaveCallback owner, Throwable error) {
      this.owner = owner;
      this.error = error;
   }

   @Override
   public void run() {
      DialogUtils.showError(BacktestingOrderSidecar.getHost(this.owner.owner.source.context.sidecar).getOwner(),
            HtmlUtil.wrapHtml(Tags.SAVE_FAILED.textWith(":") + "<br>" + this.error.getMessage()), true);
   }
}
