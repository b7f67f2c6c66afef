/*
 * Builds a sidecar panel with two sorted template lists: partition templates, shown only when the
 * view options ask for partitions, and account templates without a partition. activate sets the
 * active flag, rebuilds the rows, may load partition templates for the default account, and
 * registers one template listener on both stores plus a response listener. deactivate removes
 * these and drops the per-partition bindings, which getItemPanel creates only while active.
 * Opening a partition template runs asynchronously, and editing and duplicating put a
 * StrategyRuleContent into the sidecar window.
 */
package feature.pb.ui.sidecar;

import feature.common.db.DatabaseListener;
import feature.partitions.Partition;
import feature.backtesting.data.AccountPartitionRegistry;
import feature.backtesting.data.BacktestingToolTemplate;
import feature.backtesting.data.BacktestingToolTemplateList;
import feature.backtesting.data.PartitionTemplateStore;
import feature.portfoliobuilder.ui.StrategyRuleContent;
import feature.font.FontType;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import veldaren.async.AsyncOperation;
import veldaren.border.EdgeBorder;
import veldaren.layout.StackConstraints;
import veldaren.layout.StackLayout;
import veldaren.plaf.UIColors;
import veldaren.sidecar.SidecarWindow;

import jutils.ErrorLog;
import jutils.async.Task;

import scanner.sidecar.ResponseListener;
import scanner.sidecar.vehicle.SidecarComponents;
import scanner.sidecar.vehicle.TemplateRowListPanel;

import trader.common.FontUtil;
import trader.common.tag.TimeTagLabels;

/**
 * Lists the partition templates and the account templates and lets them be opened, edited or duplicated.
 */
public class StrategyRulesPanel extends SidecarPanelBase {
   /**
    * Three pixels of padding on every side, placed inside the line of each section header.
    */
   private static final Border PANEL_BORDER = BorderFactory.createEmptyBorder(3, 3, 3, 3);
   /**
    * Set by activate and cleared by deactivate; getItemPanel returns null while it is false.
    */
   private final AtomicBoolean active = new AtomicBoolean(false);
   /**
    * One binding per partition, subscribed when getItemPanel creates it and unsubscribed when
    * deactivate clears the map.
    */
   private final Map<Partition, SidecarItemBinding> itemPanels = new HashMap();
   /**
    * The same listener instance is added to both the partition template store and the template
    * store, and removed from both.
    */
   private final DatabaseListener<BacktestingToolTemplate> templateListener = new TemplateListener(this);
   private final ResponseListener sidecarListener = new ResponseRefreshListener(this);
   /**
    * templateComparator orders the account templates, and ruleComparator orders the partition
    * templates.
    */
   private final Comparator<BacktestingToolTemplate> templateComparator;
   private final Comparator<BacktestingToolTemplate> ruleComparator;
   private final JPanel buttonPanel;
   private final TemplateRowListPanel<BacktestingToolTemplate> templateList;
   private final TemplateRowListPanel<BacktestingToolTemplate> ruleList;
   private final JScrollPane templateScroll;
   private final JScrollPane ruleScroll;

   public Component getToolbar() {
      return this.buttonPanel;
   }

   public Component getFooter() {
      return this.getSidecarWindow().getFooter();
   }

   /** The panel's buttons, above the lists. */
   @Override
   public Component getNorthComponent() {
      return getToolbar();
   }

   /** The sidecar's library and rules buttons, below the lists. */
   @Override
   public Component getSouthComponent() {
      return getFooter();
   }

   public StrategyRulesPanel(BacktestingToolSidecar iconHolder) {
      super(iconHolder, TimeTagLabels.STRATEGY_RULES_TITLE.text());
      this.templateComparator = new TemplateComparator(this);
      this.ruleComparator = new TemplateNameComparator(this);
      // ruleList shows the partition templates and templateList the account templates without a
      // partition; each scrolls in its own pane.
      this.templateList = new HypotheticalTemplateColumns(this);
      this.ruleList = new InvestedTemplateColumns(this);
      this.templateScroll = new JScrollPane(this.templateList);
      this.ruleScroll = new JScrollPane(this.ruleList);
      // Left-aligned, with a 10 pixel horizontal gap and no vertical gap.
      this.buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
      // The button panel is transparent and holds one EditRulesButton.
      this.buttonPanel.setBorder(FontUtil.toolbarBorder());
      this.buttonPanel.setOpaque(false);
      this.buttonPanel.add(new EditRulesButton(this, null));
      this.setLayout(new BorderLayout());
      // Wide rows are never scrolled sideways.
      this.templateScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      // Pane and viewport are both non-opaque, so the panel's background shows behind the rows.
      this.templateScroll.setOpaque(false);
      this.templateScroll.getViewport().setOpaque(false);
      this.ruleScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      this.ruleScroll.setOpaque(false);
      this.ruleScroll.getViewport().setOpaque(false);
   }

   /**
    * With a template selected, the window shows it; with none, the controller starts a new
    * strategy instead.
    */
   public void onSwitchToEditRulesClick() {
      boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
      BacktestingToolTemplate selected = this.getSidecarWindow().getController().getSelectionModel().getSelectedTemplate();
      if (!suppressed) {
         if (selected != null) {
            this.getSidecarWindow().showTemplate(selected);
            return;
         }

         this.getSidecarWindow().getController().onCreateNewStrategy();
      }

      if (suppressed) {
         this.getSidecarWindow().showTemplate(selected);
      }

   }

   public void activate() {
      // Set before rebuild, since getItemPanel gives null while the flag is false.
      this.active.set(true);
      this.rebuild();
      PartitionTemplateStore store = this.getDataSettings().getPartitionTemplates();
      if (!BacktestingOrderSidecar.layoutSuppressed) {
         // When the store belongs to the default account, its partition templates are loaded with
         // a RefreshOnSuccessCallback for this panel.
         if (AccountPartitionRegistry.isDefault(store.getAccountKey())) {
            this.getDataSettings().getPartitionTemplates().load(new RefreshOnSuccessCallback(this));
         }

         store = this.getDataSettings().getPartitionTemplates();
      }

      // The three listeners added here are the ones deactivate removes from the same stores.
      store.addListener(this.templateListener);
      this.getDataSettings().getTemplateStore().addListener(this.templateListener);
      this.getDataSettings().addResponseListener(this.sidecarListener);
   }

   public void deactivate() {
      boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
      this.active.set(false);
      this.getDataSettings().getPartitionTemplates().removeListener(this.templateListener);
      this.getDataSettings().getTemplateStore().removeListener(this.templateListener);
      this.getDataSettings().removeResponseListener(this.sidecarListener);
      // Each binding is unsubscribed before the map is cleared, so the next activate starts with
      // no bindings.
      Iterator iterator = this.itemPanels.values().iterator();

      while(iterator.hasNext()) {
         SidecarItemBinding binding = (SidecarItemBinding)iterator.next();
         binding.unsubscribe();
         if (suppressed) {
            return;
         }

         if (suppressed) {
            break;
         }
      }

      this.itemPanels.clear();
   }

   /**
    * Returns the binding for the template's partition, and creates, stores and subscribes it on
    * first request; gives null while inactive or for a null template.
    */
   private SidecarItemBinding getItemPanel(BacktestingToolTemplate template) {
      boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
      if (this.active.get()) {
         BacktestingToolTemplate current = template;
         if (!suppressed) {
            if (template == null) {
               return null;
            }

            current = template;
         }

         Partition partition = current.getPartition();
         SidecarItemBinding binding = this.itemPanels.get(partition);
         SidecarItemBinding result = binding;
         if (!suppressed) {
            if (binding == null) {
               binding = new SidecarItemBinding(this, partition, null);
               this.itemPanels.put(partition, binding);
               SidecarItemBinding.subscribeOf(binding);
            }

            result = binding;
         }

         return result;
      } else {
         return null;
      }
   }

   private void rebuild() {
      // Removes all children and builds fresh content, then packs the sidecar window so it fits
      // the new rows.
      this.removeAll();
      this.populate();
      this.revalidate();
      // One pixel on top and five on the other sides.
      this.setBorder(new EmptyBorder(1, 5, 5, 5));
      this.getSidecarWindow().pack();
   }

   private void openTemplate(BacktestingToolTemplate template) {
      // A template with a partition opens asynchronously under a progress message naming the
      // template; any other template is opened directly by the template store, which is passed
      // this panel.
      if (template.getPartition() != null) {
         PartitionLoadCallback callback = new PartitionLoadCallback(this);
         SidecarWindow window = this.getSidecarWindow();
         Task task = this.getDataSettings().getPartitionTemplates().openPartition(template, this.getSidecarWindow().getOwner());
         AsyncOperation operation = new AsyncOperation(window.getOwner(), TimeTagLabels.OPEN_PARTITION_TITLE.text(), task, callback);
         operation.setMessage(TimeTagLabels.OPEN_PARTITION_MESSAGE.format(new String[]{template.getName()}));
         operation.start();
         if (!BacktestingOrderSidecar.layoutSuppressed) {
            return;
         }
      }

      this.getDataSettings().getTemplateStore().open(template, this);
   }

   private void duplicateTemplate(BacktestingToolTemplate template) {
      BacktestingToolTemplate copy = new BacktestingToolTemplate();
      template.copyTo(copy);
      // Clearing the partition makes the copy an account template, the kind that populate lists in
      // templateList.
      copy.setPartition((Partition)null);
      this.editTemplate(copy);
   }

   private void editTemplate(BacktestingToolTemplate template) {
      // The rule editor for the template is installed before the window is asked to show it.
      this.getSidecarWindow().setContent(new StrategyRuleContent(template));
      this.getSidecarWindow().showTemplate(template);
   }

   private void populate() {
      boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
      JPanel panel = new JPanel();
      panel.setOpaque(false);
      // The sections stack top to bottom: the optional partition section first, then the account
      // templates.
      panel.setLayout(new StackLayout(1));
      if (this.getSidecarWindow().getController().getViewOptions().showsPartitions()) {
         // The partition section appears only when the controller's view options show partitions.
         List partitionTemplates = this.getDataSettings().getPartitionTemplates().getTemplates();
         this.ruleList.clearItems();
         List sortedPartitionTemplates = partitionTemplates;
         ruleBlock: {
            if (!suppressed) {
               // An empty store gives a single null row and a bare scroll pane, with no header or
               // spacer.
               if (partitionTemplates.isEmpty()) {
                  this.ruleList.addTemplateItem((BacktestingToolTemplate)null);
                  panel.add(this.ruleScroll);
                  if (!suppressed) {
                     break ruleBlock;
                  }
               }

               sortedPartitionTemplates = partitionTemplates;
            }

            // Sorts the store's own list in place, so the loop below adds rows in ruleComparator
            // order.
            Collections.sort(sortedPartitionTemplates, this.ruleComparator);
            JLabel header = SidecarComponents.createHeaderLabel(this.getFonts().smallerBoldFont(), TimeTagLabels.INVESTED_HEADER.text());
            // The text goes left of any icon.
            header.setHorizontalTextPosition(SwingConstants.LEFT);
            Color baseColor = UIColors.getColor("MosaicUIColors.investment.fg");
            // The header line uses the investment foreground colour at alpha 128 of 255, about
            // half opaque, and is drawn by EdgeBorder outside PANEL_BORDER's padding.
            Color lineColor = new Color(baseColor.getRed(), baseColor.getGreen(), baseColor.getBlue(), 128);
            header.setBorder(BorderFactory.createCompoundBorder(new EdgeBorder(lineColor, 1, false, false, false, true), PANEL_BORDER));
            panel.add(header);
            Iterator iterator = partitionTemplates.iterator();

            while(true) {
               if (iterator.hasNext()) {
                  BacktestingToolTemplate template = (BacktestingToolTemplate)iterator.next();
                  this.ruleList.addTemplateItem(template);
                  if (suppressed) {
                     break;
                  }

                  if (!suppressed) {
                     continue;
                  }
               }

               panel.add(this.ruleScroll, new StackConstraints(true));
               break;
            }

            panel.add(SidecarComponents.createSpacer());
         }

         this.ruleList.revalidate();
      }

      // Account templates come from the template store and are built whatever the view options
      // say.
      BacktestingToolTemplateList templates = this.getDataSettings().getTemplateStore().getTemplates();
      this.templateList.clearItems();
      BacktestingToolTemplateList sortedTemplates = templates;
      templateBlock: {
         if (!suppressed) {
            // As in the partition section, an empty store shows one null row without a header.
            if (templates.isEmpty()) {
               this.templateList.addTemplateItem((BacktestingToolTemplate)null);
               panel.add(this.templateScroll);
               if (!suppressed) {
                  break templateBlock;
               }
            }

            sortedTemplates = templates;
         }

         // Sorted in place with templateComparator, so the rows follow that order.
         Collections.sort(sortedTemplates, this.templateComparator);
         JLabel header = SidecarComponents.createHeaderLabel(this.getFonts().smallerBoldFont(), TimeTagLabels.TEMPLATES_HEADER.text());
         header.setHorizontalTextPosition(SwingConstants.LEFT);
         Color baseColor = UIColors.getColor("MosaicUIColors.investment.fg");
         Color lineColor = new Color(baseColor.getRed(), baseColor.getGreen(), baseColor.getBlue(), 128);
         header.setBorder(BorderFactory.createCompoundBorder(new EdgeBorder(lineColor, 1, false, false, false, true), PANEL_BORDER));
         panel.add(header);
         Iterator iterator = templates.iterator();

         while(true) {
            if (iterator.hasNext()) {
               BacktestingToolTemplate template = (BacktestingToolTemplate)iterator.next();
               if (suppressed) {
                  break;
               }

               // Only templates without a partition are listed here, since partition templates go
               // in ruleList.
               if (template.getPartition() == null) {
                  this.templateList.addTemplateItem(template);
               }

               if (!suppressed) {
                  continue;
               }
            }

            panel.add(this.templateScroll, new StackConstraints(true));
            break;
         }

         panel.add(SidecarComponents.createSpacer());
      }

      this.templateList.revalidate();
      this.add(panel);
      // A RefreshTask for this panel is queued once the content panel has been added.
      ErrorLog.invokeLater(new RefreshTask(this));
   }

   private void refreshLater() {
      // Hands a ConfirmRunner for this panel to ErrorLog.runOnEdt instead of refreshing inline.
      ErrorLog.runOnEdt(new ConfirmRunner(this));
   }

   /**
    * These static accessors let package helper classes reach private members. rebuildOf and
    * rebuild call the same method, as do the two names for open, edit and duplicate.
    */
   static void refresh(StrategyRulesPanel panel) {
      panel.refreshLater();
   }

   static TemplateRowListPanel templateListOf(StrategyRulesPanel panel) {
      return panel.templateList;
   }

   static TemplateRowListPanel ruleListOf(StrategyRulesPanel panel) {
      return panel.ruleList;
   }

   static void openTemplateOf(StrategyRulesPanel panel, BacktestingToolTemplate template) {
      panel.openTemplate(template);
   }

   static void editTemplateOf(StrategyRulesPanel panel, BacktestingToolTemplate template) {
      panel.editTemplate(template);
   }

   static void duplicateTemplateOf(StrategyRulesPanel panel, BacktestingToolTemplate template) {
      panel.duplicateTemplate(template);
   }

   static SidecarItemBinding getItemPanelOf(StrategyRulesPanel panel, BacktestingToolTemplate template) {
      return panel.getItemPanel(template);
   }

   /**
    * Returns the flag itself, so a caller can both read and change the panel's active state.
    */
   static AtomicBoolean isActive(StrategyRulesPanel panel) {
      return panel.active;
   }

   static void rebuildOf(StrategyRulesPanel panel) {
      panel.rebuild();
   }

   static void rebuild(StrategyRulesPanel panel) {
      panel.rebuild();
   }

   static void openTemplate(StrategyRulesPanel panel, BacktestingToolTemplate template) {
      panel.openTemplate(template);
   }

   static void editTemplate(StrategyRulesPanel panel, BacktestingToolTemplate template) {
      panel.editTemplate(template);
   }

   static void duplicateTemplate(StrategyRulesPanel panel, BacktestingToolTemplate template) {
      panel.duplicateTemplate(template);
   }

   /** The library sidecar whose window the panel's messages are shown over. */
   BacktestingToolSidecar getDialog() {
      return getSidecarWindow();
   }

   /** The library sidecar that shows the panel. */
   BacktestingToolSidecar getParentSidecar() {
      return getSidecarWindow();
   }

   /** The font of the panel, which its headers and rows take. */
   FontType getFonts() {
      return getPanelFontType();
   }

   /**
    * Same font as getFonts.
    */
   FontType getFontType() {
      return getPanelFontType();
   }

   /** The colour of the text of the panel's rows. */
   Color getTextColor() {
      return getForegroundColor();
   }
}
