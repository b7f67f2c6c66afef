/*
 * Compact column decorator that shows the action icon and no decorated text, for rows whose
 * contract is non-empty and described. Its label reads the description title, a colon, and then
 * either the security's description or the missing prefix and suffix. The local description
 * follows when there is one.
 */
package jcolumn;

import javax.swing.Icon;

import feature.description.DescriptionText;
import jclient.MarketDataContract;
import elrelin.SecurityDefinition;
import jutils.ErrorLog;
import trader.common.ActionKeys;
import trader.common.tag.TimeTagLabels;

final class SecurityDescriptionRenderer extends ColumnDecorator {
   protected boolean isCompact() {
      return true;
   }

   protected String decorate(String text, Layout layout, Row row, CellRenderer ctx) {
      return "";
   }

   protected Icon getIcon(Row row, CellRenderer ctx) {
      return ActionKeys.icon();
   }

   protected String getText(Layout layout, Row row, CellRenderer ctx) {
      // Cells with custom fields get empty text; all others use the decorator's normal text.
      return ctx.hasCustomFields() ? "" : super.getText(layout, row, ctx);
   }

   protected boolean appliesTo(Row row, CellRenderer ctx) {
      final MarketDataContract original = row.contract();
      return !MarketDataContract.isEmpty(original) && original.isDescribed();
   }

   protected String getLabelText(Layout layout, Row row) {
      // The row must have a contract with a security, since both are read directly here.
      final SecurityDefinition security = row.contract().security();
      StringBuilder b = new StringBuilder();
      b.append(TimeTagLabels.DESCRIPTION_TITLE.text());
      if (security.hasDescription()) {
         b.append(":").append(" ").append(new DescriptionText(security.descriptionData(), false).toString());
      } else {
         b.append(":").append(" ").append(TimeTagLabels.MISSING_PREFIX.text()).append(" ").append(TimeTagLabels.MISSING_SUFFIX.text());
      }
      final String localDescription = security.localDescription();
      if (ErrorLog.isNotEmpty(localDescription)) {
         // The lowercased local prefix and the local text are added only when the local
         // description is non-empty.
         b.append(" ").append(TimeTagLabels.LOCAL_PREFIX.text().toLowerCase()).append(" ").append(row.contract().security().localDescription());
      }
      return b.toString();
   }

   private SecurityDescriptionRenderer() {
      super(null);
   }

   SecurityDescriptionRenderer(IconDecoratorAccess access) {
      this();
   }
}
