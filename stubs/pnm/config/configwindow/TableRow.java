/*
 * Stand-in for the host configuration program, which is not available here: only what the
 * validators, the example and the tests call.
 */
package pnm.config.configwindow;

import java.util.Hashtable;

/**
 * A row of a window's table, found by its group id.
 */
public class TableRow
{
	private static Hashtable m_rows = new Hashtable();

	private Object m_table_id;
	private Object m_row_id;
	private int m_change_indicator = 0;
	private int m_modified = 0;

	public TableRow(Object group_id, Object table_id, Object row_id)
	{
		m_table_id = table_id;
		m_row_id = row_id;
		m_rows.put(group_id, this);
	}

	public static TableRow getByKeys(Object group_id)
	{
		return (TableRow)m_rows.get(group_id);
	}

	public Object get_table_id()
	{
		return m_table_id;
	}

	public Object get_row_id()
	{
		return m_row_id;
	}

	public int get_change_indicator()
	{
		return m_change_indicator;
	}

	public void set_change_indicator(int change_indicator)
	{
		m_change_indicator = change_indicator;
	}

	public int get_modified()
	{
		return m_modified;
	}

	public void set_modified(int modified)
	{
		m_modified = modified;
	}
}
