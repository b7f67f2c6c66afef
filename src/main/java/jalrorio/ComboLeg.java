package jalrorio;

import elrelin.SecDef;

import jclient.MarketDataContract;

import jfix.InstrumentDetails;

/**
 * A leg of a combo order: its contract id, side ('1' buy, '2' sell), ratio and exchange, and once
 * resolved its contract.
 * <p>
 * The static helpers keep a set of three-valued flags (unknown, true, false) in one int, two bits
 * per flag: the lower bit tells whether the flag is known, the upper one its value.
 */
public class ComboLeg implements Leg {

   /** Every flag unknown. */
   public static final int INITIAL = 0;

   /** The leg type of an option or future leg; a stock leg has {@code '0'}. */
   public static final char DERIVATIVE_TYPE = '1';

   private final int conid;
   private final char side;
   private final int ratio;
   private final String exchange;
   private char type = DERIVATIVE_TYPE;
   private volatile MarketDataContract contract;
   private String extra;

   public ComboLeg(int conid, char side, int ratio) {
      this(conid, side, ratio, null);
   }

   public ComboLeg(int ratio, char side, String exchange) {
      this(0, side, ratio, exchange);
   }

   ComboLeg(int conid, char side, int ratio, String exchange) {
      this.conid = conid;
      this.side = side;
      this.ratio = ratio;
      this.exchange = exchange;
   }

   public int getConid() {
      return contract != null ? contract.getConid() : conid;
   }

   public char getSide() {
      return side;
   }

   public int getRatio() {
      return ratio;
   }

   public String getExchange() {
      return exchange;
   }

   public char getType() {
      return type;
   }

   public void setType(char type) {
      this.type = type;
   }

   /** The key the leg's contract is looked up by: its contract id. */
   public String getKey() {
      return String.valueOf(getConid());
   }

   /** Free text that travels with the leg, such as its designated location. */
   public String getExtra() {
      return extra;
   }

   public void setExtra(String extra) {
      this.extra = extra;
   }

   @Override
   public MarketDataContract getContract() {
      return contract;
   }

   public void setContract(MarketDataContract contract) {
      this.contract = contract;
   }

   /** The security type of the leg's contract; null while the leg is not resolved. */
   public InstrumentDetails getInstrumentType() {
      return contract == null ? null : contract.getInstrumentDetails();
   }

   /** The security definition of the leg's contract; null while the leg is not resolved. */
   public SecDef getSecDef() {
      return contract == null ? null : contract.getSecDef();
   }

   public static boolean isUnknown(int flags, int index) {
      return (flags & knownBit(index)) == 0;
   }

   public static boolean isTrue(int flags, int index) {
      return !isUnknown(flags, index) && (flags & valueBit(index)) != 0;
   }

   public static boolean isFalse(int flags, int index) {
      return !isUnknown(flags, index) && (flags & valueBit(index)) == 0;
   }

   public static int setTrue(int flags, int index) {
      return flags | knownBit(index) | valueBit(index);
   }

   public static int setFalse(int flags, int index) {
      return (flags | knownBit(index)) & ~valueBit(index);
   }

   private static int knownBit(int index) {
      return 1 << (2 * index);
   }

   private static int valueBit(int index) {
      return 1 << (2 * index + 1);
   }

   @Override
   public String toString() {
      return side + " " + ratio + " " + getConid() + (exchange == null ? "" : "@" + exchange);
   }
}
