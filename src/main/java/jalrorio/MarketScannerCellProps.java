package jalrorio;

import jclient.MarketDataContract;

import jfix.InstrumentDetails;

/**
 * One cell of a market scanner row: the contract it shows.
 */
public class MarketScannerCellProps {
   private final MarketDataContract contract;

   public MarketScannerCellProps(MarketDataContract contract) {
      this.contract = contract;
   }

   public MarketDataContract getContract() {
      return contract;
   }

   public InstrumentDetails getInstrumentType() {
      return contract.getSecType();
   }

   public int getContractId() {
      return contract.id();
   }
}
