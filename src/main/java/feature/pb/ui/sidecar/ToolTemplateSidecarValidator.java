/*
 * Collects messages about problems with a backtesting tool template. getMessages checks, in order,
 * whether a saved template clashes with a stored or shared template of the same name, then runs
 * the data set's filter, sorting and ranking checks if the data set is loaded. If it is not
 * loaded, it adds a DATA_NOT_LOADED message instead. getErrors returns the same list, and validate
 * throws a PopupException with the first message's text.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingDataSet;
import feature.backtesting.data.BacktestingToolDataManager;
import feature.backtesting.data.BacktestingToolTemplate;
import feature.backtesting.data.RankingAllowance;
import feature.portfoliobuilder.ui.BacktestingUi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jclient.AppContext;

import veldaren.sidecar.SidecarValidator;
import veldaren.sidecar.SubscriptionSettings;

import jutils.ErrorLog;

import scanner.filter.AbstractFilter;
import scanner.filter.ComboValue;
import scanner.filter.InvestmentRuleSortingFilter;
import scanner.permission.PermissionScope;

import trader.common.PopupException;
import trader.common.tag.Tags;

public class ToolTemplateSidecarValidator implements SidecarValidator<BacktestingToolTemplate> {
   /**
    * Template checked on each call. The validator keeps no other state, so every call recomputes
    * all messages.
    */
   private final BacktestingToolTemplate template;
   /**
    * Joins restricted value names, so A and B become "A, B".
    */
   private static final String separator = ", ";

   private static BacktestingToolDataManager dataStore() {
      return BacktestingToolDataManager.getInstance();
   }

   private static AppContext settings() {
      return AppContext.getInstance();
   }

   public ToolTemplateSidecarValidator(BacktestingToolTemplate template) {
      this.template = template;
   }

   @Override
   public List<SubscriptionSettings> getMessages() {
      // Read once, so every branch in this call sees the same value of the flag.
      boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
      List messages = new ArrayList<>();
      // Built-in templates skip the name clash checks and go straight to the data set checks.
      boolean condition = this.template.isBuiltIn();
      BacktestingToolDataManager manager;
      checks: {
         // Reports a template whose name matches a stored or shared template it differs from
         templateCheck: {
            BacktestingToolTemplate candidate;
            lookup: {
               if (!suppressed) {
                  if (condition) {
                     break templateCheck;
                  }

                  candidate = this.template;
                  if (suppressed) {
                     break lookup;
                  }

                  // Only saved templates are compared with the template store.
                  condition = candidate.isSaved();
               }

               if (!condition) {
                  break templateCheck;
               }

               // Stored template with the same name, found in the template store by name; null
               // when there is none.
               candidate = dataStore().getTemplateStore().findTemplate(this.template.getName());
            }

            BacktestingToolTemplate stored = candidate;
            BacktestingToolTemplate current = stored;
            boolean matches;
            sharedCheck: {
               localCheck: {
                  if (!suppressed) {
                     // With no stored template of that name, the check moves on to shared
                     // templates.
                     if (current == null) {
                        break localCheck;
                     }

                     current = this.template;
                  }

                  // A stored template of the same name gives TEMPLATE_CHANGED unless this template
                  // is modified and equal to it, and only in that case does the shared check run.
                  // For example, an unmodified template with a stored namesake gets the message
                  // and skips the shared check.
                  boolean modified = current.isModified();
                  if (!suppressed) {
                     if (modified) {
                        matches = this.template.isModified();
                        if (suppressed) {
                           break sharedCheck;
                        }

                        if (!matches) {
                           break localCheck;
                        }

                        matches = this.template.equals(stored);
                        if (suppressed) {
                           break sharedCheck;
                        }

                        if (matches) {
                           break localCheck;
                        }
                     }

                     messages.add(new SubscriptionSettings(Tags.TEMPLATE_CHANGED.format(new String[]{this.template.getName()})));
                  }

                  if (!suppressed) {
                     break templateCheck;
                  }
               }

               // Shared templates are checked only when the shared templates feature is enabled.
               matches = settings().getFeatures().isSharedTemplatesEnabled();
            }

            if (matches) {
               manager = BacktestingToolDataManager.getInstance();
               if (suppressed) {
                  break checks;
               }

               // Same rule as the stored check: a shared template of the same name gives
               // TEMPLATE_CHANGED unless this template is modified and equals it.
               BacktestingToolTemplate shared = manager.getSettingsHolder().findTemplate(this.template.getName());
               if (shared != null) {
                  boolean modified = this.template.isModified();
                  if (!suppressed) {
                     if (modified) {
                        boolean same = this.template.isModified();
                        if (!suppressed) {
                           if (!same) {
                              break templateCheck;
                           }

                           same = this.template.equals(shared);
                        }

                        if (suppressed || same) {
                           break templateCheck;
                        }
                     }

                     messages.add(new SubscriptionSettings(Tags.TEMPLATE_CHANGED.format(new String[]{this.template.getName()})));
                  }
               }
            }
         }

         // Every path through the name checks ends here and goes on to the data set checks.
         manager = dataStore();
      }

      BacktestingDataSet dataSet = manager.getDataSet();
      // When the data set is not loaded, only DATA_NOT_LOADED is added after any name messages;
      // the filter, sorting and ranking checks are skipped.
      boolean loaded = dataSet.isLoaded();
      if (!suppressed) {
         if (loaded) {
            // Filter problems and then sorting problems from the data set checker are appended, in
            // that order.
            messages.addAll(dataSet.getChecker().checkFilters(this.template));
            messages.addAll(dataSet.getChecker().checkSorting(this.template));
            RankingAllowance allowance = dataSet.getRankingAllowance();
            // Ranking is checked unless three things all hold: sorting is enabled, the
            // BT_SORTING_CRITERIA filter is an InvestmentRuleSortingFilter, and the template has
            // non-empty sort_weights.
            boolean checkRanking = true;
            AbstractFilter filter = dataSet.getFilter("BT_SORTING_CRITERIA");
            boolean rankingCondition = BacktestingUi.isSortingEnabled();
            if (!suppressed) {
               if (rankingCondition) {
                  rankingCondition = filter instanceof InvestmentRuleSortingFilter;
                  if (!suppressed) {
                     if (rankingCondition) {
                        rankingCondition = ErrorLog.isNotEmpty(this.template.getSettings().getValue("sort_weights"));
                        if (!suppressed) {
                           if (rankingCondition) {
                              checkRanking = false;
                           }

                           rankingCondition = checkRanking;
                        }
                     } else {
                        rankingCondition = checkRanking;
                     }
                  }
               } else {
                  rankingCondition = checkRanking;
               }
            }

            ranking: {
               RankingAllowance source;
               BacktestingToolTemplate target;
               query: {
                  if (!suppressed) {
                     if (!rankingCondition) {
                        break ranking;
                     }

                     source = dataSet.getRankingAllowance();
                     target = this.template;
                     if (suppressed) {
                        break query;
                     }

                     // An allowed template adds nothing here; otherwise its restricted values are
                     // listed.
                     rankingCondition = source.isAllowed(target);
                  }

                  if (rankingCondition) {
                     break ranking;
                  }

                  source = allowance;
                  target = this.template;
               }

               // With no restricted values, nothing is added even though the template was not
               // allowed.
               List values = source.getRestrictedValues(target);
               if (!values.isEmpty()) {
                  Set permissions = new HashSet<>();
                  List names = new ArrayList<>();
                  Iterator iterator = values.iterator();
                  while (true) {
                     if (iterator.hasNext()) {
                        ComboValue value = (ComboValue) iterator.next();
                        // Permissions of all restricted values go into a set, so a permission
                        // shared by several values appears once in the message's requirements.
                        permissions.addAll(value.getPermissions().resolve((PermissionScope) null));
                        names.add(value.getDisplayName());
                        if (suppressed) {
                           break;
                        }

                        if (!suppressed) {
                           continue;
                        }
                     }

                     // For example, restricted values A and B with a limit of 5 give
                     // RESTRICTED_VALUES with "A, B", then a space and RANKING_LIMIT with "5". A
                     // limit of 0 or less adds no limit text.
                     String text = Tags.RESTRICTED_VALUES.format(new String[]{ErrorLog.join(separator, names)});
                     if (allowance.getLimit() > 0) {
                        text = text + " " + Tags.RANKING_LIMIT.format(new String[]{String.valueOf(allowance.getLimit())});
                     }

                     SubscriptionSettings message = new SubscriptionSettings(text);
                     message.setRequirements(permissions);
                     messages.add(message);
                     break;
                  }
               }
            }

            if (!suppressed) {
               // A loaded data set returns here, so DATA_NOT_LOADED is not added.
               return messages;
            }
         }

         messages.add(new SubscriptionSettings(Tags.DATA_NOT_LOADED.text()));
      }

      return messages;
   }

   @Override
   public List<SubscriptionSettings> getErrors() {
      // Errors and messages are the same list, so validate treats every message as an error.
      return this.getMessages();
   }

   /**
    * Throws with the first message only, so the rest are not reported. Returns normally when the
    * list is empty.
    */
   public void validate() throws PopupException {
      List errors = this.getErrors();
      if (!errors.isEmpty()) {
         throw new PopupException(((SubscriptionSettings) errors.get(0)).getText());
      }
   }
}
