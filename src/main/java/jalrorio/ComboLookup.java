package jalrorio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import elrelin.SecDef;

import jcolumn.style.DecorationStyle;
import jcolumn.style.StyledCell;

import jfix.SecurityInfo;

import jutils.ErrorLog;

/**
 * Helpers that show combos and their legs in the combo lists.
 */
public final class ComboLookup {
   private ComboLookup() {
   }

   public static StyledCell plainCell(String text) {
      return new StyledCell().add(DecorationStyle.NORMAL.styleNotation(text));
   }

   public static StyledCell highlightCell(String text) {
      return new StyledCell().add(DecorationStyle.BOLD.styleNotation(text));
   }

   /** The kind of the combo by the security types of its legs, e.g. "OPT_OPT". */
   public static StyledCell typeCell(ComboLegsDefinition combo) {
      Object rule = combo.getComboTypeRule();
      return highlightCell(rule == null ? "" : rule.toString());
   }

   public static String symbolOf(SecDef def) {
      return def == null ? "" : def.getSymbol();
   }

   /** Orders legs by the strike of their contract, legs without one first. */
   public static Comparator<ComboLeg> strikeOrder() {
      return new Comparator<ComboLeg>() {
         @Override
         public int compare(ComboLeg a, ComboLeg b) {
            return Double.compare(strikeOf(a), strikeOf(b));
         }
      };
   }

   private static double strikeOf(ComboLeg leg) {
      SecDef def = leg.getSecDef();
      return def == null ? -Double.MAX_VALUE : def.getStrike();
   }

   public static List<ComboLeg> sortedLegs(ComboLegsDefinition combo, Comparator<ComboLeg> order) {
      List<ComboLeg> legs = new ArrayList<ComboLeg>();
      for (int i = 0; i < combo.legCount(); ++i) {
         legs.add(combo.getLeg(i));
      }
      Collections.sort(legs, order);
      return legs;
   }

   private static SecDef defAt(List<ComboLeg> legs, int index) {
      return index < legs.size() ? legs.get(index).getSecDef() : null;
   }

   /** The symbol of the underlying of the leg at the index; empty when there is none. */
   public static String underlyingAt(List<ComboLeg> legs, int index) {
      SecDef def = defAt(legs, index);
      if (def == null) {
         return "";
      }
      return def.getUnderlying() != null ? def.getUnderlying().getSymbol() : def.getSymbol();
   }

   public static String strikeAt(List<ComboLeg> legs, int index) {
      SecDef def = defAt(legs, index);
      return def == null || !ErrorLog.isValid(def.getStrike()) ? "" : ErrorLog.toText(def.getStrike());
   }

   public static String expiryAt(List<ComboLeg> legs, int index) {
      SecDef def = defAt(legs, index);
      return def == null || def.getExpiry() == null ? "" : def.getExpiry();
   }

   /** Whether the security is a combo whose legs are known. */
   public static boolean isComboSecurity(SecurityInfo security) {
      return security != null && security.isCombo() && security.getComboInfo() != null
            && !security.getComboInfo().getLegList().isEmpty();
   }

   /** The name a security is looked up by: its local symbol, else its underlying's code. */
   public static String lookupName(SecurityInfo security) {
      if (security == null) {
         return null;
      }
      return ErrorLog.hasText(security.getLocalSymbol()) ? security.getLocalSymbol() : security.getUnderlyingCode();
   }
}
