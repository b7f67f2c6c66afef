package jalrorio;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import belvalio.DNUnderlyingInfo;

import elrelin.LegDefinition;
import elrelin.SecDef;

import jalrorio.data.ComboRequester;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.ContractDirectory;

import jfix.ComboRuleEntry;
import jfix.InstrumentDetails;

import trader.common.data.ComboCallback;
import trader.common.data.ContractDataListener;

/**
 * The definition of a combo: its legs with their sides and ratios, an optional delta-neutral
 * underlying, the factor the ratios are scaled by, and the security definition and leg
 * definition it was built from. Resolving asks the server for the combo contract of the legs.
 */
public class ComboLegsDefinition implements Cloneable {
   private String comboKey;
   private final SecDef secDef;
   private List<ComboLeg> legs = new ArrayList<ComboLeg>();
   private List<RowType> markers = new ArrayList<RowType>();
   private DNUnderlyingInfo underlying;
   private LegDefinition legDefinition;
   private ComboLegDefinitionData$LegSimplifyAction simplifyAction = ComboLegDefinitionData$LegSimplifyAction.NONE;
   private double factor = 1;
   private boolean normalized;
   private boolean failed;

   public ComboLegsDefinition(String comboKey, SecDef secDef) {
      this.comboKey = comboKey;
      this.secDef = secDef;
   }

   public String getComboKey() {
      return this.comboKey;
   }

   public void setComboKey(String comboKey) {
      this.comboKey = comboKey;
   }

   /** The security definition the combo was built on; null for a combo made of legs alone. */
   public SecDef getSecDef() {
      return this.secDef;
   }

   public LegDefinition getLegDefinition() {
      return this.legDefinition;
   }

   public void setLegDefinition(LegDefinition legDefinition) {
      this.legDefinition = legDefinition;
   }

   /** The contract of the security definition the combo was built on. */
   public MarketDataContract getTemplate() {
      if (this.secDef == null) {
         return MarketDataContract.EMPTY;
      }
      ContractDirectory contracts = AppContext.getInstance().getContracts();
      MarketDataContract known = contracts.find(this.secDef.getConid());
      return known != null ? known : contracts.create(this.secDef);
   }

   // ---- legs ----

   public void addLeg(ComboLeg leg) {
      this.legs.add(leg);
      this.normalized = false;
   }

   public int legCount() {
      return this.legs.size();
   }

   public ComboLeg getLeg(int index) {
      return this.legs.get(index);
   }

   /** Marks the combo as failed, as when a leg has no contract; true only the first time. */
   public boolean markFailed() {
      boolean first = !this.failed;
      this.failed = true;
      return first;
   }

   /** The number of legs whose contract is known. */
   public int getResolvedLegCount() {
      int count = 0;
      for (ComboLeg leg : this.legs) {
         if (leg.getContract() != null) {
            ++count;
         }
      }
      return count;
   }

   public DNUnderlyingInfo getUnderlying() {
      return this.underlying;
   }

   /** Hedges the combo with the underlying, delta neutral. */
   public void addUnderlying(DNUnderlyingInfo underlying) {
      this.underlying = underlying;
   }

   /** Adds a row of the kind after the legs added so far, as a list of the legs shows it. */
   public void addMarker(RowType marker) {
      this.markers.add(marker);
   }

   // ---- ratios ----

   public double getFactor() {
      return this.factor;
   }

   public void setFactor(double factor) {
      this.factor = factor;
   }

   /** How many times the ratios the combo is traded. */
   public double getMultiplier() {
      return this.factor;
   }

   /** The ratios of the legs, e.g. "1:2". */
   public String getRatio() {
      StringBuilder sb = new StringBuilder();
      for (ComboLeg leg : this.legs) {
         if (sb.length() > 0) {
            sb.append(':');
         }
         sb.append(leg.getRatio());
      }
      return sb.toString();
   }

   /** The kind of combination by the security types of the first two legs; null when unknown. */
   public ComboRuleEntry.ComboTypeRule getComboTypeRule() {
      if (this.legs.size() < 2) {
         return null;
      }
      String first = typeCode(this.legs.get(0).getInstrumentType());
      String second = typeCode(this.legs.get(1).getInstrumentType());
      if (first == null || second == null) {
         return null;
      }
      for (ComboRuleEntry.ComboTypeRule rule : ComboRuleEntry.ComboTypeRule.values()) {
         if (rule.name().equals(first + "_" + second) || rule.name().equals(second + "_" + first)) {
            return rule;
         }
      }
      return null;
   }

   private static String typeCode(InstrumentDetails type) {
      if (type == InstrumentDetails.STOCK) {
         return "STK";
      }
      if (type == InstrumentDetails.OPTION) {
         return "OPT";
      }
      if (type == InstrumentDetails.FUTURE) {
         return "FUT";
      }
      if (type == InstrumentDetails.FUTURE_OPTION) {
         return "FOP";
      }
      return type == InstrumentDetails.CFD ? "CFD" : null;
   }

   public void setSimplifyAction(ComboLegDefinitionData$LegSimplifyAction action) {
      this.simplifyAction = action;
   }

   /** Joins the legs on one contract into one leg, as the simplify action says. */
   public void simplify() {
      if (this.simplifyAction == ComboLegDefinitionData$LegSimplifyAction.NONE) {
         return;
      }
      Map<Integer, Integer> signed = new LinkedHashMap<Integer, Integer>();
      Map<Integer, ComboLeg> first = new LinkedHashMap<Integer, ComboLeg>();
      for (ComboLeg leg : this.legs) {
         int ratio = leg.getSide() == '1' ? leg.getRatio() : -leg.getRatio();
         Integer sum = signed.get(leg.getConid());
         signed.put(leg.getConid(), sum == null ? ratio : sum + ratio);
         if (!first.containsKey(leg.getConid())) {
            first.put(leg.getConid(), leg);
         }
      }
      List<ComboLeg> joined = new ArrayList<ComboLeg>();
      for (Map.Entry<Integer, Integer> entry : signed.entrySet()) {
         if (entry.getValue() != 0) {
            joined.add(withRatio(first.get(entry.getKey()), entry.getValue()));
         }
      }
      this.legs = joined;
   }

   /** Divides the ratios by their greatest common divisor, which goes into the factor. */
   public void normalize() {
      int gcd = 0;
      for (ComboLeg leg : this.legs) {
         gcd = gcd(gcd, leg.getRatio());
      }
      if (gcd > 1) {
         List<ComboLeg> reduced = new ArrayList<ComboLeg>();
         for (ComboLeg leg : this.legs) {
            int ratio = leg.getRatio() / gcd;
            reduced.add(withRatio(leg, leg.getSide() == '1' ? ratio : -ratio));
         }
         this.legs = reduced;
         this.factor *= gcd;
      }
      this.normalized = true;
   }

   public boolean isNormalized() {
      return this.normalized;
   }

   private static int gcd(int a, int b) {
      a = Math.abs(a);
      b = Math.abs(b);
      while (b != 0) {
         int r = a % b;
         a = b;
         b = r;
      }
      return a;
   }

   /** A copy of the leg with the ratio; a negative ratio sells. */
   private static ComboLeg withRatio(ComboLeg leg, int signedRatio) {
      ComboLeg copy = new ComboLeg(leg.getConid(), signedRatio > 0 ? '1' : '2', Math.abs(signedRatio), leg.getExchange());
      copy.setType(leg.getType());
      copy.setExtra(leg.getExtra());
      copy.setContract(leg.getContract());
      return copy;
   }

   // ---- resolving ----

   /** Asks for the combo contract of the legs; flagged as the request asks, with its types. */
   public void resolve(boolean flag, boolean types, ComboCallback callback) {
      new ComboRequester(AppContext.getInstance()).requestComboFull(toKey(), flag, types, callback);
   }

   public void resolve(boolean flag, boolean types, final ContractDataListener listener) {
      resolve(flag, types, new ComboCallback() {
         @Override
         public void onSuccess(MarketDataContract contract) {
            listener.onContract(contract);
         }

         @Override
         public void onError(String error) {
            listener.onError(error);
         }
      });
   }

   public void resolve(ComboCallback callback, boolean flag) {
      resolve(flag, true, callback);
   }

   /** The key the combo is asked for by: its legs as "conid_ratio_side" joined by ";". */
   private ConidExchangeComboKey toKey() {
      StringBuilder key = new StringBuilder();
      for (ComboLeg leg : this.legs) {
         if (key.length() > 0) {
            key.append(';');
         }
         key.append(leg.getConid()).append('_').append(leg.getRatio()).append('_').append(leg.getSide());
      }
      String exchange = this.legs.isEmpty() ? null : this.legs.get(0).getExchange();
      String under = this.underlying == null ? null : String.valueOf(this.underlying.getConid());
      return new ConidExchangeComboKey(0, exchange, key.toString(), under, null,
            InstrumentDetails.COMBO.getCode(), null, key.toString(), null, null, null, this);
   }

   @Override
   public ComboLegsDefinition clone() {
      try {
         ComboLegsDefinition copy = (ComboLegsDefinition) super.clone();
         copy.legs = new ArrayList<ComboLeg>(this.legs);
         copy.markers = new ArrayList<RowType>(this.markers);
         copy.underlying = this.underlying == null ? null : this.underlying.clone();
         return copy;
      } catch (CloneNotSupportedException e) {
         throw new IllegalStateException(e);
      }
   }

   @Override
   public String toString() {
      return "legs " + this.legs + (this.underlying == null ? "" : " underlying " + this.underlying) + " x" + this.factor;
   }
}
