package feature.popup;

import java.util.Set;

import feature.ssoserver.SsoAction;

import trader.common.tag.TextTag;

/**
 * A feature that the account cannot use yet, with the text, image and buttons of the popup that
 * tells the user so.
 */
public enum FeaturePopup
{
	PENDING_BENCHMARKER(ButtonStyle.FINISH_APP, "benchmarker",
		new TextTag("PENDING_BENCHMARKER_TITLE", "Benchmarker"),
		new TextTag("PENDING_BENCHMARKER_MESSAGE", "The Benchmarker is available once your account application is complete."),
		new TextTag("PENDING_BENCHMARKER_BUTTON", "Finish Application")),
	MORNINGSTAR_RESEARCH(ButtonStyle.SUBSCRIBE, null,
		new TextTag("MORNINGSTAR_RESEARCH_TITLE", "Morningstar Research"),
		new TextTag("MORNINGSTAR_RESEARCH_MESSAGE", "Morningstar research needs a research subscription."),
		new TextTag("MORNINGSTAR_RESEARCH_BUTTON", "Subscribe"));

	enum ButtonStyle
	{
		/**
		 * FINISH_APP swaps the help button for a finish-application button; only MORE_INFO uses the
		 * popup's help link.
		 */
		FINISH_APP, SUBSCRIBE, MORE_INFO
	}

	private final ButtonStyle buttonStyle;
	private final String cheatSheetId;
	private final TextTag title;
	private final TextTag message;
	private final TextTag button;

	FeaturePopup(ButtonStyle buttonStyle, String cheatSheetId, TextTag title, TextTag message, TextTag button)
	{
		this.buttonStyle = buttonStyle;
		this.cheatSheetId = cheatSheetId;
		this.title = title;
		this.message = message;
		this.button = button;
	}

	public String titleText()
	{
		return title.getText();
	}

	public String msgText()
	{
		return message.getText();
	}

	public String buttonText()
	{
		return button.getText();
	}

	ButtonStyle buttonStyle()
	{
		return buttonStyle;
	}

	public String getCheatSheetId()
	{
		return cheatSheetId;
	}

	/**
	 * The image of the popup, e.g. "popup_pending_benchmarker".
	 */
	public String imageName()
	{
		return "popup_" + name().toLowerCase();
	}

	/**
	 * The variant of the popup's image for the given name, e.g. "popup_pending_benchmarker_dark".
	 */
	public String alertnativeImageName(String name)
	{
		return imageName() + "_" + name;
	}

	/**
	 * The page that explains the feature. None of these popups has one of its own, so the help
	 * action opens the feature page instead.
	 */
	public String getHelpLink()
	{
		return null;
	}

	/**
	 * Opens the portal page where the feature is subscribed, with the options' tags.
	 */
	public void openFeaturePage(PopupOptions options)
	{
		Set<String> tags = options == null ? null : options.getTags();
		SsoAction.SUBSCRIPTION_MANAGEMENT.open(SsoAction.parameters(tags));
	}
}
