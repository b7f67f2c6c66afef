package belvalio;

import jclient.Client;

import scanner.sidecar.SidecarScannerContent;
import scanner.sidecar.SidecarScannerManager;
import scanner.sidecar.vehicle.SidecarScannerTemplate;

import trader.common.factory.ContentFactory;
import trader.common.factory.RestoratorCallback;

/**
 * Requests sidecar scanner content for one template; until that content exists, a placeholder
 * sharing the same loader stands in.
 */
public class SidecarScannerContentRequestor extends BladeTabContentRequestor
{

	public static SidecarScannerManager getScannerManager()
	{
		return Client.getInstance().getSidecarScannerManager();
	}

	/**
	 * i is the template id; j goes to the superclass. The loader is attached to the placeholder
	 * now, so later content reaches it.
	 */
	public SidecarScannerContentRequestor(BladeContentPostProcessor bladecontentpostprocessor, int i, int j)
	{
		super(bladecontentpostprocessor, j);
		m_loader = new ContentLoader();
		m_dummyContent = new SidecarScannerContent();
		m_dummyContent.setLoader(m_loader);
		m_templateId = i;
	}

	@Override
	public void submit(ContentFactory factory, RestoratorCallback callback)
	{
		int flag = AbstractContent.controlFlag;
		load:
		{
			if(flag == 0)
			{
				if(!SidecarScannerManager.isLoaded())
					break load;
				loadContent(factory, callback);
			}
			if(flag == 0)
			{
				finishRequest(factory, callback);
				return;
			}
		}
		// templates not there yet: load the content once the manager responds
		getScannerManager().addListener(new SidecarScannerContentRequestor$1(this, factory, callback));
		finishRequest(factory, callback);
	}

	/**
	 * An unknown template id loads nothing and leaves the loader as it was.
	 */
	private void loadContent(ContentFactory factory, RestoratorCallback callback)
	{
		SidecarScannerTemplate sidecarscannertemplate = getScannerManager().getTemplates().getTemplate(Integer.valueOf(m_templateId), true);
		if(AbstractContent.controlFlag == 0)
		{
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
			if(requestor.m_content == null)
				return m_dummyContent;
			requestor = this;
		}
		return requestor.m_content;
	}

	/**
	 * Lets the response listener run the private load.
	 */
	static void loadContentFor(SidecarScannerContentRequestor requestor, ContentFactory factory, RestoratorCallback callback)
	{
		requestor.loadContent(factory, callback);
	}

	private final SidecarScannerContent m_dummyContent;
	private SidecarScannerContent m_content;
	private final int m_templateId;
	private final ContentLoader m_loader;

}
