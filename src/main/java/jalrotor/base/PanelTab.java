package jalrotor.base;

import java.awt.Component;

import javax.swing.Icon;

/**
 * A tab of an account panel: its title, its content and the status strip above the content.
 */
public class PanelTab {

	private final AccountPanel<?> panel;
	private final String name;
	private final String title;
	private final Icon icon;
	private final Component content;
	private final MessageBanner status;

	/**
	 * @param statusHidden whether the status strip stays hidden until it has a message
	 */
	public PanelTab(AccountPanel<?> panel, String name, String title, Icon icon, Component content, boolean statusHidden) {
		this.panel = panel;
		this.name = name;
		this.title = title;
		this.icon = icon;
		this.content = content;
		this.status = MessageBanner.create(statusHidden);
	}

	public String getTitle() {
		return title;
	}

	public Component getContent() {
		return content;
	}

	public MessageBanner getStatus() {
		return status;
	}
}
