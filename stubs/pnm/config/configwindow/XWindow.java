/*
 * Stand-in for the host configuration program, which is not available here: only what the
 * validators, the example and the tests call.
 */
package pnm.config.configwindow;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A configuration window: its form fields and the fields of its table rows.
 */
public class XWindow extends Window
{
	private String m_window_name;
	private Vector m_fields = new Vector();
	private Vector m_table_fields = new Vector();
	private int m_populating_window = 0;

	public XWindow(String window_name)
	{
		m_window_name = window_name;
	}

	public String get_window_name()
	{
		return m_window_name;
	}

	public void addField(XField field)
	{
		m_fields.addElement(field);
	}

	public void addTableField(XField field)
	{
		m_table_fields.addElement(field);
	}

	public Enumeration getFieldsInWindow()
	{
		return m_fields.elements();
	}

	public Enumeration getTableFieldsInWindow()
	{
		return m_table_fields.elements();
	}

	/** 1 while the window is populating, else 0. */
	public int get_populating_window()
	{
		return m_populating_window;
	}

	public void set_populating_window(int populating_window)
	{
		m_populating_window = populating_window;
	}
}
