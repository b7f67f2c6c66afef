package jalrorio;

import jclient.Contract2;

import jfix.InstrumentDetails;

/**
 * One cell of a market scanner row: the contract it shows.
 */
public class MarketScannerCellProps {
   private final Contract2 contract;

   public MarketScannerCellProps(Contract2 contract) {
      this.contract = contract;
   }

   public Contract2 getContract() {
      return contract;
   }

   public InstrumentDetails getInstrumentType() {
      return contract.getSecType();
   }

   public int getContractId() {
      return contract.id();
   }
}
