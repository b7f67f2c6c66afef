/*
 * Receives theoretical price sets for the PnL curves model and hands them, wrapped in a
 * PriceSetUpdate, to ErrorLog.runLater. Each arriving or failed set re-registers its contract with
 * the price scan transporter, while enlarged scan results are passed on without registering.
 * Processing sends each set to the model's holder for the right of its contract. The combined
 * outcomes then decide whether the model recalculates or only fires a DATA event, and whether it
 * also reports a failure.
 */
package ia.pnlcurves;

import com.ib.jolt.ref.contract.ContractID;

import elradex.AppEnvironment;

import java.util.EnumSet;
import java.util.Set;

import jfix.OptionRight;

import jutils.ErrorLog;

import calvarel.ia.TheoreticalPriceSet;

import zentalix.EnlargedCLSPscanTransporterITF;

import var.TheoreticalPriceListener;

final class PriceSetListener
     extends TheoreticalPriceListener
  implements EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF
{

   final PnlCurvesModel owner;

   PriceSetListener(PnlCurvesModel owner) {

      super();
      this.owner = owner;
   }

   @Override
   public void onPriceSet(TheoreticalPriceSet tps) {
      subscribeTo(tps.getConid());
      notifyPrices(tps);
   }

   @Override
   public void onPriceSetFailed(ContractID conID) {
      subscribeTo(conID);
      // A failure becomes an invalid price set for that contract, so it follows the same path as
      // real data.
      notifyPrices(TheoreticalPriceSet.INVALID_TPS(conID));
   }

   @Override
   public void onEnlargedCLSPscanReady(double val, TheoreticalPriceSet... newData) {
      notifyPrices(newData);
   }

   private void notifyPrices( TheoreticalPriceSet...newData ) {

      // A null or empty array is dropped and nothing is queued.
      if (newData == null) {
         return;
      } else if (newData.length > 0) {
         ErrorLog.runLater( new PriceSetUpdate(this, newData) );
      }
   }

   private void processPriceSets(TheoreticalPriceSet[] newData) {

      // An EnumSet keeps each distinct outcome once, so a single NEW_DATA among many sets is
      // enough to trigger a recalculation.
      Set<TpsHolder.ProcessResult> processResult = EnumSet.noneOf( TpsHolder.ProcessResult.class );

      for( TheoreticalPriceSet priceSet : newData) {

         int conid = priceSet.getConid().getConid();
         // The model's contracts map each conid to its option right, and that right selects which
         // holder processes the set.
         OptionRight posType = PnlCurvesModel.contractsOf(owner).rightOf(conid);

         processResult.add( PnlCurvesModel.holderOf(owner, posType).process(priceSet) );
      }

      // For example, outcomes {NEW_DATA, FAILURE} lead to a recalculation and then a failure
      // report, while {FAILURE} alone fires DATA and then reports the failure.
      if( processResult.contains(TpsHolder.ProcessResult.NEW_DATA)) {
         PnlCurvesModel.recalculate(owner);
      } else {
         PnlCurvesModel.fireEvent(owner, PnlCurvesEvent.Type.DATA);
      }

      if( processResult.contains(TpsHolder.ProcessResult.FAILURE)) {
         PnlCurvesModel.reportFailure(owner);
      }
   }

   private void subscribeTo(ContractID id) {
      AppEnvironment.getInstance().getPriceScanTransporter().register(id, this);
   }

   static void processFrom(PriceSetListener listener, TheoreticalPriceSet[] newData) {
      listener.processPriceSets(newData);
   }
}
