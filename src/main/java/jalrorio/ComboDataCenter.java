package jalrorio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import elrelin.SecDef;

import feature.derivatives.ContractSpec;
import feature.derivatives.DerivativesService;

import jclient.AppContext;

import jutils.ErrorLog;

/**
 * The data of a combo built on an underlying: the combo, the derivative cache of the underlying
 * whose partial contracts its legs are picked from, and the strategy type of its resolved legs.
 * The contract service's listeners hear when the legs resolved or the cache request failed.
 */
public class ComboDataCenter {
   private final Object m_lock = new Object();
   private final AppContext m_session;
   private final int m_conid;
   private final String m_underlying;
   private final ComboLegsDefinition m_combo;
   private final List<ContractSpec> m_contracts = new ArrayList<ContractSpec>();
   private boolean m_requesting;
   private DerivativesService m_cache;
   private String m_strategyType;

   /**
    * @param conid the contract id of the underlying
    * @param underlying the symbol of the underlying
    */
   public ComboDataCenter(AppContext session, int conid, String underlying, ComboLegsDefinition combo) {
      m_session = session;
      m_conid = conid;
      m_underlying = underlying;
      m_combo = combo;
   }

   /** The cache request failed: the contracts known so far are dropped. */
   public void onRequestFailed() {
      synchronized (m_lock) {
         m_cache = null;
         m_contracts.clear();
      }
   }

   static Object lockOf(ComboDataCenter center) {
      return center.m_lock;
   }

   /** No request for the cache is pending any more. */
   static void resetRequest(ComboDataCenter center) {
      synchronized (center.m_lock) {
         center.m_requesting = false;
      }
   }

   static void setDerivativeCache(ComboDataCenter center, DerivativesService cache) {
      synchronized (center.m_lock) {
         center.m_cache = cache;
      }
   }

   static String underlyingOf(ComboDataCenter center) {
      return center.m_underlying;
   }

   static int conidOf(ComboDataCenter center) {
      return center.m_conid;
   }

   static AppContext sessionOf(ComboDataCenter center) {
      return center.m_session;
   }

   static ComboLegsDefinition comboOf(ComboDataCenter center) {
      return center.m_combo;
   }

   /** Keeps the partial contracts; all of them replace those known so far. */
   static void processContracts(ComboDataCenter center, Collection<ContractSpec> contracts, boolean all) {
      synchronized (center.m_lock) {
         if (all) {
            center.m_contracts.clear();
         }
         center.m_contracts.addAll(contracts);
      }
   }

   /** The combo's legs resolved for its definition: the strategy type is kept and the listeners told. */
   static void onLegsResolved(ComboDataCenter center, String comboKey, SecDef secDef, boolean changed, String strategyType) {
      center.m_strategyType = strategyType;
      ErrorLog.log("Legs of " + comboKey + " resolved for conid " + secDef.getConid() + (changed ? ", changed" : "") + ", strategy " + strategyType);
      center.m_session.getContractService().getListeners().notifyListeners();
   }
}
