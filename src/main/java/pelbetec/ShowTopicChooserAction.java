/*
 * Works out which news topics to search and submits search tasks that fill a search panel with
 * recent headlines. showTopicChooser picks topics from a requested source code, from every paid
 * and subscribed source when the flag is enabled, or from the first news source otherwise. With
 * the flag enabled, the topics go into a queue: the first is submitted with a task that carries
 * the rest of the queue along with a shared cache. With the flag disabled, exactly one topic is
 * submitted. buildNewsTopics and createTopicForCode consult the registry's NEWS sources and accept
 * only those that are paid and subscribed; when none match, they prompt for a subscription or post
 * a notice instead of returning topics.
 */
package pelbetec;

import feature.messages.dialogs.ConfirmDialog;
import feature.rss.AppFlags;
import feature.rss.newswire.NewsSource;
import feature.rss.newswire.SourceCapability;
import feature.selector.FeatureKey;
import feature.selector.SelectorFeature;
import feature.ssoserver.SsoAction;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.CursorUtils;
import jclient.NewsTopic;
import jclient.SearchDialog;
import jclient.SearchPanel;
import jclient.SearchTask;

import jfix.InstrumentDetails;

import elrelin.ProcessEvent;
import elrelin.PropertyProvider;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

public class ShowTopicChooserAction extends HotkeyAction {
    public static final ActionTag topicLabel = TimeTagLabels.TOPIC_CHOOSER;
    
	@Override
	public String getMenuText() {
        return topicLabel.getText();
    }
    
	@Override
	public SelectorFeature getSelectorFeature() {
        return FeatureKey.TOPIC_CHOOSER;
    }
    
    public ShowTopicChooserAction() {
        super(topicLabel, topicLabel, ApplicationMode.FINANCIAL_DATA);
    }
    
    @Override
    public void execute(final AppContext appContext, final Component focusOwner) throws ActionException {
        // The work runs as a scheduled task rather than inline.
        schedule(focusOwner, new TopicChooserTask(this, focusOwner, appContext));
    }
	
	public static void showTopicChooser(final Component focusOwner, final SearchPanel searchPanel, final String wellknownSourceCode, final PropertyProvider chooserPropertyProvider) {
        NewsTopic singleTopicToSearch = null;
        List<NewsTopic> topicsToSearchFor = null;
			
		final AppContext app = AppContext.getInstance();
	    // A non-empty requested code always yields at most one topic; a registry result of NONE
	    // skips createTopic, which may itself return null and post a notice.
	    if (!jutils.ErrorLog.isEmpty(wellknownSourceCode)) {
            final NewsSource requestedSourceFromCode = app.getNewsManager().getRegistry().getSource(wellknownSourceCode);
	        if (requestedSourceFromCode != NewsSource.NONE) {
                singleTopicToSearch = createTopic(requestedSourceFromCode);
            }
            // Only with the flag disabled does an unresolved code fall back to the first NEWS
            // source, so with the flag enabled a bad code ends in the no-topics message.
            if (!AppFlags.isEnabled()) {
	            if (singleTopicToSearch == null) {
	                if (!getAppContext().getNewsManager().getRegistry().getSources(SourceCapability.NEWS).isEmpty()) {
	                    final NewsSource anyNewsSource = 
	                        getAppContext().getNewsManager().getRegistry().getSources(SourceCapability.NEWS).get(0); 
	                    singleTopicToSearch = createTopic(anyNewsSource);
	                }
	            }
	        }
            if (singleTopicToSearch != null) {
                topicsToSearchFor = new ArrayList<NewsTopic>();
                topicsToSearchFor.add(singleTopicToSearch);
            }
        } else if (AppFlags.isEnabled()) {
            // buildNewsTopics returns null when no paid source is subscribed, after offering a
            // subscription, which leads to the no-topics message below.
            topicsToSearchFor = buildNewsTopics();
        } else {
            // Whenever the flag is disabled, topicsToSearchFor is non-null only when
            // singleTopicToSearch is set, which is what the single-topic branch further down
            // relies on.
            if (!getAppContext().getNewsManager().getRegistry().getSources(SourceCapability.NEWS).isEmpty()) {
                final NewsSource anyNewsSource = 
                    getAppContext().getNewsManager().getRegistry().getSources(SourceCapability.NEWS).get(0); 
                singleTopicToSearch = createTopic(anyNewsSource);
            }
            if (singleTopicToSearch != null) {
                topicsToSearchFor = new ArrayList<NewsTopic>();
                topicsToSearchFor.add(singleTopicToSearch);
            }
        }
        
        // If can't determine (or build) topic(s) to search, error
        if (topicsToSearchFor == null) {
	        SearchPanel.showNoTopics(searchPanel);
            return;
	    } else if (topicsToSearchFor.isEmpty()) {
	        SearchPanel.showNoTopics(searchPanel);
	        return;
	    }
		
	    // When the caller sits inside a search dialog, a wait cursor is shown and the property
	    // provider is wrapped with that dialog.
	    final SearchDialog dialog = (SearchDialog)SwingUtilities.getAncestorOfClass(SearchDialog.class, focusOwner);
        PropertyProvider effectiveChooserPropProvider = chooserPropertyProvider;
	    if (dialog != null) {
	        CursorUtils.setWaitCursor(dialog);
            effectiveChooserPropProvider = new DialogPropertyProvider(dialog, chooserPropertyProvider);
	    }

        if (AppFlags.isEnabled()) {
            final List<ProcessEvent> failedToSubmit = new ArrayList<ProcessEvent>();
            final ArrayList gatewayJobInfoCache = new ArrayList();
            
            //build a queue of searchitems to submit in sequence
            final Queue<NewsTopic> queuedItems= new LinkedList<NewsTopic>();
        	for (NewsTopic item:topicsToSearchFor) {
        		queuedItems.add(item);
        	}

        	final NewsTopic item=queuedItems.poll();

        	// create an initial task to retrieve recent headlines
            final SearchTask task= new InitialTopicTask(item,searchPanel, item.getKind() == InstrumentDetails.QUICK_NEWS,effectiveChooserPropProvider,failedToSubmit);

            if (!failedToSubmit.isEmpty()) {
            	// On a failure only the first recorded event is processed, and no job is
            	// submitted.
            	task.process(failedToSubmit.get(0));
            } else {
            	// The follow-up task gets the same first topic, the queue now missing that topic,
            	// the shared cache and the initial task.
            	final SearchTask reprocTask = new QueuedTopicTask(item, searchPanel,
        	            item.getKind() == InstrumentDetails.QUICK_NEWS,
        	            effectiveChooserPropProvider,
        	            gatewayJobInfoCache,queuedItems, app,task);
            	
                if (jutils.ErrorLog.isNotEmpty(wellknownSourceCode)) {
                    // The source filter is set on both tasks, so every queued topic is searched
                    // with the same restriction.
                    task.setSourceFilter(wellknownSourceCode);
	                reprocTask.setSourceFilter(wellknownSourceCode);
                }
                
                // submit the job for first topic
                app.submit(item, reprocTask);
            }
        } else {
            // singleTopicToSearch is non-null here, because with the flag disabled a non-null
            // topic list is built only around it.
            final SearchTask task = new HotkeyProcessTask(singleTopicToSearch,
                    searchPanel,
                    singleTopicToSearch.getKind() == InstrumentDetails.QUICK_NEWS,
                    effectiveChooserPropProvider
            );
	        if (jutils.ErrorLog.isNotEmpty(wellknownSourceCode)) {
	            task.setSourceFilter(wellknownSourceCode);
	        }
	        app.submit(singleTopicToSearch, task);
        }
    }
    
    public static List<NewsTopic> buildNewsTopics() {
        // A set keeps each code once, even if several sources share it, and its iteration order
        // decides the order of the returned topics.
        final Set<String> paidNewsSourceCodes = new HashSet<String>();
        final List<NewsSource> allNewsSources = getAppContext().getNewsManager().getRegistry().getSources(SourceCapability.NEWS);
        for (final NewsSource source:allNewsSources) {
        	// Subscribed paid sources are collected by their CCP news code, which is what the
        	// topics are later searched on.
        	if (source.isPaid()) {
        		if (source.isSubscribed()) {
        			paidNewsSourceCodes.add(source.ccpNewsCode());
        		}
        	}
        }

        if (paidNewsSourceCodes.isEmpty()) {
        	paidNewsSourceCodes.clear();
        	final StringBuilder sb = new StringBuilder();
        	for (final NewsSource source:allNewsSources) {
				if (source.isPaid()) {
					if (!source.isSubscribed()) {
						// The subscription prompt uses sourceCode instead of the CCP code, both
						// for the listed names and for the set passed to the SSO action.
						paidNewsSourceCodes.add(source.sourceCode());
						sb.append(source.sourceCode());
						sb.append(", ");
					}
				}
			}
        	if (sb.length() > 0) {
        		// Removes the trailing separator, so "A, B, " becomes "A, B".
        		sb.delete(sb.length() - 2, sb.length());
        	}
        	final String msg = TimeTagLabels.SUBSCRIBE_NEWS_SOURCES.format(new String[]{sb.toString()});
        	if (ConfirmDialog.confirm(msg)) {
        		SsoAction.NEWS_SUBSCRIPTION.open(SsoAction.forSources(paidNewsSourceCodes));
        	}
			// Null tells the caller that no topics were built, whether or not the user accepted
			// the subscription offer.
			return null;
        }
        
        final List<NewsTopic> topics= new ArrayList<NewsTopic>();

        // Each topic is a plain NEWS search with mode 0 on one subscribed code.
        for (final String source:paidNewsSourceCodes) {
        	final NewsTopic item= new NewsTopic();
        	item.setKind(InstrumentDetails.NEWS);
        	item.setSecType(InstrumentDetails.NEWS);
        	item.setCode(source);
        	item.setSearchMode(0);
        	topics.add(item);
        }

        return topics;
    }

    /**
     * Convenience to build a Topic given a news source.
     * 
     * @param source - news source
     * @return null, if no subscribed news source matches the source's code, otherwise a Topic
     */
    public static NewsTopic createTopic(final NewsSource source) {
    	
    	final NewsTopic item= createTopicForCode(source.ccpNewsCode());
    	if (item != null) {
    		item.setSource(source);
    	}
        return item;
    }
    
    public static NewsTopic createTopicForCode(final String wellKnonwNewsCode) {
    	// loop through set of available news sources
        NewsSource desiredSource = null;
        // The first NEWS source whose CCP code equals the requested one and that is both paid and
        // subscribed is used; sources failing either test are skipped.
        for (final NewsSource source : getAppContext().getNewsManager().getRegistry().getSources(SourceCapability.NEWS)) {
            if (!jutils.ErrorLog.areEqual(source.ccpNewsCode(), wellKnonwNewsCode)) {
                continue;
            }
            
            if (!source.isPaid() || !source.isSubscribed()) {
                continue;
            }
            desiredSource = source;
            break;
        }
        if (desiredSource == null) {
            // The notice is posted on the event thread and the null return goes back straight
            // away, so callers get null without waiting for the notice.
            SwingUtilities.invokeLater(new NoMatchingSourceNotifier(wellKnonwNewsCode));
            return null;
        }
        // create a topic to search on
        final NewsTopic item= new NewsTopic();
        item.setKind(InstrumentDetails.NEWS);
        item.setSecType(InstrumentDetails.NEWS);
        item.setCode(wellKnonwNewsCode);
        item.setSearchMode(0);

        return item;
    }	
}
