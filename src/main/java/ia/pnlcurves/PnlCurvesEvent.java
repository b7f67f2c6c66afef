/*
 * Event fired by the PnL curves model that carries only a Type saying what changed. Its predicates
 * group the types for listeners: contract and underlying changes count as contract changes, while
 * scenario and price-scan type changes count as price-scan events.
 */
package ia.pnlcurves;

import java.util.EventObject;

import veldaren.wintab.ModelEvent;

class PnlCurvesEvent extends EventObject implements ModelEvent {

   /**
    * What changed in the PnL curves model.
    */
   enum Type {
      CONTRACT,
      UNDERLYING,
      DATA,
      SCENARIO,
      PRICE_SCAN_TYPE,
      REFERENCE_PRICE,
      CLOSE_PRICE,
      MARKET_DATA_PERMISSIONS,
      OBSERVING_STATUS
   }


   private final PnlCurvesEvent.Type type;

   @Override
   public boolean isECChangeEvent() {

      // PnlCurvesTab reacts to these by storing the contract's conid-exchange pair in its content
      // and refreshing its tab.
      return type == PnlCurvesEvent.Type.CONTRACT || type == PnlCurvesEvent.Type.UNDERLYING;
   }

   @Override
   public boolean isObservingStatusEvent() {

      return type == PnlCurvesEvent.Type.OBSERVING_STATUS;
   }

   @Override
   public boolean isPermissionsEvent() {

      return type == PnlCurvesEvent.Type.MARKET_DATA_PERMISSIONS;
   }

   public boolean isPriceScanEvent() {

      return type == PnlCurvesEvent.Type.PRICE_SCAN_TYPE || type == PnlCurvesEvent.Type.SCENARIO;
   }

   public PnlCurvesEvent.Type getType() {

      return type;
   }

   public PnlCurvesEvent(Object source, PnlCurvesEvent.Type type) {

      super(source);

      this.type = type;
   }
}
