/*
 * Loads the scanner content for a template proxy and gives it to the view, and schedules reloads
 * when the template changes. applyContent first registers a template that is neither built in nor
 * registered. It then fills in bar-chart defaults, tells the listener, checks warnings and asks
 * the scanner host for content; a PopupException there yields EMPTY content. Registered templates
 * are saved unless the content is EMPTY. Each change notification starts a scheduler created with
 * 1000 and a TimerCallback, and destroy detaches from the proxy and stops that scheduler.
 */
package scanner.sidecar.vehicle;

import java.util.Iterator;

import jclient.AppContext;

import lombok.SneakyThrows;

import scanner.Column;
import scanner.sidecar.SidecarScannerContent;
import scanner.sidecar.SidecarScannerFeature;

import trader.common.PopupException;

import obtator.jutils.thread.Scheduler;
import obtator.trader.common.DerivativeManagerHolder;

/**
 * Sets the content for a ScannerView.
 */
public class TemplateContentLoader implements TemplateChangeObserver, DerivativeManagerHolder {

	private final ScannerView owner;
	private final TemplateProxy templateProxy;
	/**
	 * Started by notifyItem and startTimer; stopped by stopTimer and destroy.
	 */
	private final Scheduler refreshTimer = Scheduler.create(1000, new TimerCallback(this));
	private ContentListener listener;


	public TemplateContentLoader(ScannerView owner, TemplateProxy templateProxy, ContentListener listener) {
		super();
		this.owner = owner;
		this.templateProxy = templateProxy;
		this.templateProxy.addListener(this);
		this.listener = listener;
	}

	/**
	 * Sets the content.
	 */
	public void applyContent() {
		SidecarScannerTemplate origTit = templateProxy;
		// Validation runs before loading, so an unregistered template is registered with the host
		// before its content is requested.
		validateTemplate(origTit);

		SidecarScannerContent content = loadContent();
		owner.setContent(content);

		// Saves only registered templates whose load did not fail; EMPTY is compared by identity,
		// since loadContent returns that same instance on failure.
		if (templateProxy.isRegistered() && SidecarScannerContent.EMPTY != content) {
			getScannerHost().getTemplateManager().getStore().save(templateProxy);
		}
	}


	// Convenience method
	public static SidecarScannerFeature getScannerHost() {
		return AppContext.getInstance().getSidecarScanner();
	}

	private SidecarScannerContent loadContent() {
		SidecarScannerContent content;
		try {
			// Defaults are filled in before the template is read, so the listener and the
			// validator both see them.
			ensureBarChartDefaults(templateProxy);
			SidecarScannerTemplate tmp = templateProxy.getTemplate();
			if (listener != null) {
				listener.onTemplateLoaded(tmp);
			}

			SidecarTagValidator validator = new SidecarTagValidator(tmp);

			validator.checkWarnings();
			content = getScannerHost().loadContent(tmp);
		} catch (PopupException e) {
			// A failure from the warning check or from loading gives empty content instead of
			// propagating.
			content = SidecarScannerContent.EMPTY;
		}

		return content;
	}

	private void ensureBarChartDefaults(TemplateProxy template) {
		// A column set that is still the default receives the chart manager's default value for
		// this template.
		if (template.getColumns().isDefault()) {
			template.setDefaultValue(getScannerHost().getChartManager().getDefaultValue(template));
		}

		if (template.getChartColumn() != null) {
			// cleared when no column shows a bar chart
			boolean noBarColumn = true;

			Iterator iterator = template.getColumns().iterator();
			while (iterator.hasNext()) {
				if (((Column) iterator.next()).getChartSettings().isEnableBarChart()) {
					noBarColumn = false;
					break;
				}
			}

			if (noBarColumn) {
				template.setBarColumn((Column) null);
			}
		}
	}

	/**
	 * Lombok's SneakyThrows lets checked exceptions from this method pass without a throws clause.
	 * Built-in templates are never registered here. An unregistered template is checked for
	 * warnings and then registered, and a PopupException from either step is dropped.
	 */
	@SneakyThrows
	private void validateTemplate(SidecarScannerTemplate tit) {
		boolean isBuiltin = tit.isBuiltIn();
		if (isBuiltin) {
			return;
		}

		boolean registered = tit.isRegistered();
		if (!registered) {
			try {
				SidecarTagValidator dupNameValidator = new SidecarTagValidator(tit);
				dupNameValidator.checkWarnings();
				getScannerHost().getTemplateManager().register(tit, this);
			} catch (PopupException ignored) {

			}
		}
	}

	@Override
	public void destroy() {
		this.templateProxy.removeListener(this);
		this.refreshTimer.stop();
	}

	@Override
	public void notifyItem(TemplateChange filter) {
		// A change starts the refresh timer instead of reloading right away.
		startTimer();
	}

	public void startTimer() {
		this.refreshTimer.start();
	}

	public void stopTimer() {
		this.refreshTimer.stop();
	}

	/**
	 * Gives package classes access to the private scheduler.
	 */
	static Scheduler getRefreshTimer(TemplateContentLoader loader) {
		return loader.refreshTimer;
	}

}
