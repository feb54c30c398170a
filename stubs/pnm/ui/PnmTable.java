/*
 * Stand-in for the host configuration program, which is not available here: only what the
 * validators, the example and the tests call.
 */
package pnm.ui;

import java.util.Arrays;
import java.util.Hashtable;

/**
 * Keeps the indicator of each table row.
 */
public class PnmTable
{
	private static Hashtable m_rowIndicators = new Hashtable();

	public static void setRowIndicator(Object tableId, Object rowId, int indicator)
	{
		m_rowIndicators.put(Arrays.asList(tableId, rowId), Integer.valueOf(indicator));
	}

	/** The row's indicator, or null when none was set. */
	public static Integer get_row_indicator(Object tableId, Object rowId)
	{
		return (Integer)m_rowIndicators.get(Arrays.asList(tableId, rowId));
	}
}
