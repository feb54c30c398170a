/*
 * Tests how CmSubSiteTable loads the SubSite rows of "cm_configuration" and how it marks a row.
 * Because initialize polls a window that is still populating, one case fills the window from a
 * second thread after a delay, and another leaves the window populating to see the wait end. The
 * last case takes one field through the dirty, error and clear marks and checks that the field,
 * its TableRow and the PnmTable indicator agree.
 */
package css.metadata.cm.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import css.metadata.cm.validation.example.ValidationExample;

import org.junit.After;
import org.junit.Test;

import pnm.config.configwindow.TableRow;
import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.ui.PnmTable;

public class CmSubSiteTableTest
{
	@After
	public void closeWindows()
	{
		while (Window.getInstances().hasMoreElements())
			((Window)Window.getInstances().nextElement()).close();
	}

	@Test
	public void initializeWaitsForPopulatingWindowAndMapsRows() throws Exception
	{
		XWindow win = new XWindow("cm_configuration");
		// The window is marked as populating, so initialize must poll; the rows arrive after 300
		// ms, well inside the default 10 polls of 500 ms.
		win.set_populating_window(1);
		Thread host = new Thread(() -> {
			try
			{
				Thread.sleep(300);
			}
			catch (InterruptedException e)
			{
			}
			ValidationExample.addSubSiteRows(win, new String[][] {{"1", "1", "20"}, {"2", "1", "40"}});
			// Clearing the flag lets initialize stop waiting and read the rows.
			win.set_populating_window(0);
		});
		host.start();
		CmSubSiteTable.initialize();

		// Row 2's fields in order: number, type, Associate Tx Site ID, alias and link delay.
		String[] expected = {"2", "2", "1", "SubSite 2", "40"};
		for (int i = 0; i < expected.length; i++)
		{
			assertEquals(expected[i], CmSubSiteTable.getSubSiteField(2, i).get_current_value());
		}
		// Lookup by the group id "subSite2" gives the same XField as lookup by number 2.
		assertSame(CmSubSiteTable.getSubSiteField(2, 3), CmSubSiteTable.getSubSiteField("subSite2", 3));
		// SubSite numbers start at 1, so 0 maps to nothing.
		assertNull(CmSubSiteTable.getSubSiteField(0, 0));
	}

	/**
	 * The window never stops populating, so initialize has to give up after its poll count (5 s by
	 * default) and still map the rows.
	 */
	@Test(timeout = 20000)
	public void initializeStopsWaitingAfterSleepCount()
	{
		XWindow win = new XWindow("cm_configuration");
		ValidationExample.addSubSiteRows(win, new String[0][]);
		win.set_populating_window(1);
		CmSubSiteTable.initialize();
		assertEquals("15", CmSubSiteTable.getSubSiteField(15, 0).get_current_value());
	}

	/**
	 * Indicator 1 means dirty, 2 means error and 0 means clear; the row, the PnmTable entry and
	 * the field must all agree.
	 */
	private static void assertMarks(XField field, int indicator, int rowModified, int valid)
	{
		TableRow row = TableRow.getByKeys(field.get_group_id());
		assertEquals(indicator, row.get_change_indicator());
		assertEquals(rowModified, row.get_modified());
		assertEquals(Integer.valueOf(indicator), PnmTable.get_row_indicator(row.get_table_id(), row.get_row_id()));
		assertEquals(valid, field.get_is_valid());
		assertEquals(indicator, field.get_change_indicator());
		assertEquals(rowModified, field.get_modified());
	}

	@Test
	public void setDirtyClearAndErrorBitsMarkRowAndField()
	{
		ValidationExample.addSubSiteRows(new XWindow("cm_configuration"), new String[0][]);
		CmSubSiteTable.initialize();
		XField field = CmSubSiteTable.getSubSiteField(3, 4);

		CmSubSiteTable.setDirtyBit(field);
		assertMarks(field, 1, 1, 1);
		CmSubSiteTable.setErrorBit(field);
		// The error mark keeps the row modified but makes the field invalid.
		assertMarks(field, 2, 1, 0);
		CmSubSiteTable.clearBit(field);
		// Clearing resets the indicator and the modified flag and makes the field valid again.
		assertMarks(field, 0, 0, 1);
	}
}
