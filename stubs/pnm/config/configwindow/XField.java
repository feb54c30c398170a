/*
 * Stand-in for the host configuration program, which is not available here: only what the
 * validators, the example and the tests call.
 */
package pnm.config.configwindow;

/**
 * A field of a window. A table field carries the group id and row id of its row.
 */
public class XField
{
	private Object m_field_id;
	private String m_field_name;
	private String m_group_name;
	private Object m_group_id;
	private Object m_row_id;
	private int m_field_state;
	private String m_current_value;
	private int m_is_valid = 1;
	private int m_change_indicator = 0;
	private int m_modified = 0;

	public XField(Object field_id, String field_name, String group_name, Object group_id,
		Object row_id, int field_state, String current_value)
	{
		m_field_id = field_id;
		m_field_name = field_name;
		m_group_name = group_name;
		m_group_id = group_id;
		m_row_id = row_id;
		m_field_state = field_state;
		m_current_value = current_value;
	}

	public Object get_field_id()
	{
		return m_field_id;
	}

	public String get_field_name()
	{
		return m_field_name;
	}

	public String get_group_name()
	{
		return m_group_name;
	}

	public Object get_group_id()
	{
		return m_group_id;
	}

	public Object get_row_id()
	{
		return m_row_id;
	}

	public int get_field_state()
	{
		return m_field_state;
	}

	public String get_current_value()
	{
		return m_current_value;
	}

	public void set_current_value(String current_value)
	{
		m_current_value = current_value;
	}

	public int get_is_valid()
	{
		return m_is_valid;
	}

	public void set_is_valid(int is_valid)
	{
		m_is_valid = is_valid;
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
