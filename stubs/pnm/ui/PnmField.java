/*
 * Stand-in for the host configuration program, which is not available here: only what the
 * validators, the example and the tests call.
 */
package pnm.ui;

/**
 * Keeps which field was last asked for the focus.
 */
public class PnmField
{
	private static Object m_focusFieldId = null;

	public static void requestFocus(Object fieldId, boolean focus)
	{
		m_focusFieldId = fieldId;
	}

	public static Object get_focus_field_id()
	{
		return m_focusFieldId;
	}
}
