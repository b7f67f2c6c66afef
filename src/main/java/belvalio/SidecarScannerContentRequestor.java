/*
 * Supplies a blade tab's content for one sidecar scanner template id, showing a placeholder
 * SidecarScannerContent until the real content can be built. postProcess builds the content at
 * once if the scanner manager reports itself loaded. Otherwise it registers a listener that waits
 * for a response after loading, unregisters itself and schedules loadContent through
 * ErrorLog.invokeLater. Either way submit runs straight away, so getContent may first hand out the
 * placeholder. The placeholder shares m_loader, which later receives the real content.
 */
package belvalio;

import jclient.Client;

import jutils.ErrorLog;

import scanner.sidecar.ScannerResponseListener;
import scanner.sidecar.SidecarScannerContent;
import scanner.sidecar.SidecarScannerManager;
import scanner.sidecar.vehicle.SidecarScannerTemplate;

import trader.common.factory.RestoratorCallback;
import trader.common.factory.TfFactory;

public class SidecarScannerContentRequestor extends BladeTabContentRequestor
{

	public static SidecarScannerManager getScannerManager()
	{
		return Client.getInstance().getSidecarScannerManager();
	}

	public SidecarScannerContentRequestor(BladeContentPostProcessor bladecontentpostprocessor, int i, int j)
	{
		// The second int goes to the superclass; the first is kept as the template id that
		// loadContent looks up.
		super(bladecontentpostprocessor, j);
		m_loader = new ContentLoader();
		m_dummyContent = new SidecarScannerContent();
		// The placeholder gets the same loader that loadContent later passes the real content to.
		m_dummyContent.setLoader(m_loader);
		m_templateId = i;
	}

	@Override
	public void postProcess(final TfFactory factory, final RestoratorCallback callback)
	{
		int flag = AbstractContent.controlFlag;
		load:
		{
			if(flag == 0)
			{
				if(!SidecarScannerManager.isLoaded())
					break load;
				// With the manager already loaded, the content is built before submit, so
				// getContent returns it instead of the placeholder.
				loadContent(factory, callback);
			}
			if(flag == 0)
			{
				submit(factory, callback);
				return;
			}
		}
		// templates not there yet: load the content once the manager responds
		getScannerManager().addListener(new ScannerResponseListener()
		{
			@Override
			public void onResponse()
			{
				if(AbstractContent.controlFlag == 0)
				{
					// Responses that arrive before the manager is loaded are ignored, and the
					// listener stays registered for the next one.
					if(!SidecarScannerManager.isLoaded())
						return;
					getScannerManager().removeListener(this);
				}
				ErrorLog.invokeLater(new Runnable()
				{
					@Override
					public void run()
					{
						loadContent(factory, callback);
					}
				});
			}
		});
		submit(factory, callback);
	}

	private void loadContent(TfFactory factory, RestoratorCallback callback)
	{
		SidecarScannerTemplate sidecarscannertemplate = getScannerManager().getTemplates().getTemplate(Integer.valueOf(m_templateId), true);
		if(AbstractContent.controlFlag == 0)
		{
			// An unknown template id leaves m_content null, so getContent keeps returning the
			// placeholder.
			if(sidecarscannertemplate == null)
				return;
			m_content = getScannerManager().createContent(sidecarscannertemplate);
		}
		m_loader.setContent(m_content);
	}

	@Override
	protected AbstractContent getContent()
	{
		SidecarScannerContentRequestor requestor = this;
		if(AbstractContent.controlFlag == 0)
		{
			// Until loadContent has built content, the placeholder is returned rather than null.
			if(requestor.m_content == null)
				return m_dummyContent;
			requestor = this;
		}
		return requestor.m_content;
	}

	private final SidecarScannerContent m_dummyContent;
	private SidecarScannerContent m_content;
	private final int m_templateId;
	private final ContentLoader m_loader;

}
