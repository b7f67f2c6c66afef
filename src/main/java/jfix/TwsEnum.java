package jfix;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

import jxmlable.INative;

/**
 * Base of the enumerations that are saved in the settings: each constant has a number, which
 * the settings keep, and a name to show. Constants are shared instances, looked up by number or
 * name in the array of all constants of a type.
 */
public abstract class TwsEnum implements INative
{
	private final int m_id;
	private final String m_key;
	private final String m_name;

	protected TwsEnum(int id, String name)
	{
		this(id, null, name);
	}

	/** A constant saved under its own key rather than its number. */
	protected TwsEnum(int id, String key, String name)
	{
		m_id = id;
		m_key = key;
		m_name = name;
	}

	/** The constant with the number, or the default when none has it. */
	public static TwsEnum lookup(TwsEnum[] values, TwsEnum defaultValue, int id)
	{
		for (TwsEnum value : values)
		{
			if (value.m_id == id)
				return value;
		}
		return defaultValue;
	}

	public static TwsEnum find(TwsEnum[] values, TwsEnum defaultValue, int id)
	{
		return lookup(values, defaultValue, id);
	}

	public static TwsEnum findByValue(TwsEnum[] values, TwsEnum defaultValue, int value)
	{
		return lookup(values, defaultValue, value);
	}

	public static TwsEnum findByIndex(TwsEnum[] values, TwsEnum defaultValue, int index)
	{
		return lookup(values, defaultValue, index);
	}

	/** The constant with the name, ignoring case, or the default when none has it. */
	public static TwsEnum findByName(TwsEnum[] values, TwsEnum defaultValue, String name)
	{
		for (TwsEnum value : values)
		{
			if (value.m_name != null && value.m_name.equalsIgnoreCase(name))
				return value;
		}
		return defaultValue;
	}

	/** Makes the constants the items of the combo box. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void fill(TwsEnum[] values, JComboBox box)
	{
		box.removeAllItems();
		for (TwsEnum value : values)
			box.addItem(value);
	}

	/** Makes the constants the items of the combo box, each shown by its display name. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void installRenderer(TwsEnum[] values, JComboBox box)
	{
		fill(values, box);
		box.setRenderer(new DefaultListCellRenderer()
		{
			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus)
			{
				Object text = value instanceof TwsEnum ? ((TwsEnum) value).getDisplayName() : value;
				return super.getListCellRendererComponent(list, text, index, selected, focus);
			}
		});
	}

	public int getId()
	{
		return m_id;
	}

	public int getValue()
	{
		return m_id;
	}

	public int getIndex()
	{
		return m_id;
	}

	public int getCode()
	{
		return m_id;
	}

	public int code()
	{
		return m_id;
	}

	public String getName()
	{
		return m_name;
	}

	public String getDisplayName()
	{
		return m_name;
	}

	/** What the settings keep: the key, or the number when there is no key. */
	@Override
	public String toKey()
	{
		return m_key != null ? m_key : String.valueOf(m_id);
	}

	@Override
	public String toString()
	{
		return m_name;
	}
}
