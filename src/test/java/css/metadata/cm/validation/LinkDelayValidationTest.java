/*
 * Tests LinkDelayValidation on SubSite 1's link delay in a window whose delays are 20 and 40, with
 * 0 for the thirteen unused rows. Each edit answers any confirmation popup with Yes or No. It then
 * checks the popup text, the result pair and which field was given the focus.
 */
package css.metadata.cm.validation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import css.metadata.cm.validation.example.ValidationExample;

import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Test;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.ui.PnmField;

public class LinkDelayValidationTest
{
	private final static String CONFIRMATION = "The Range From Lowest To Highest Value Of \n"
		+ "The Digital Input Link Delay Exceeds 100 msec \nDo You Wish To Proceed ?";

	@After
	public void closeWindows()
	{
		while (Window.getInstances().hasMoreElements())
			((Window)Window.getInstances().nextElement()).close();
	}

	/** Edits SubSite 1's link delay in a window of delays 20, 40 and 0 for the unused rows. */
	private static void edit(XWindow win, String value, int answer, String message, Boolean valid)
		throws Exception
	{
		// Reinitialized on each edit so that the field lookup maps this test's window.
		CmSubSiteTable.initialize();
		XField delay = CmSubSiteTable.getSubSiteField(1, 4);
		PopupAnswer popup = PopupAnswer.answer(answer);
		Object[] result = new LinkDelayValidation().validate(win, delay, value);
		assertEquals(message, popup.message());
		// The second element of the result is null in every case here.
		assertArrayEquals(new Object[] {valid, null}, result);
	}

	private static XWindow openWindow()
	{
		XWindow win = new XWindow("cm_configuration");
		ValidationExample.addSubSiteRows(win, new String[][] {{"1", "1", "20"}, {"2", "1", "40"}});
		return win;
	}

	@Test
	public void validateAsksWhenDelaysDifferByMoreThan100() throws Exception
	{
		XWindow win = openWindow();
		// The delays become 60, 40 and 0; the range of 60 stays within 100, so there is no popup
		// and the value is accepted.
		edit(win, "60", JOptionPane.NO_OPTION, null, Boolean.TRUE);
		// 250 makes the range 0 to 250; answering Yes accepts it.
		edit(win, "250", JOptionPane.YES_OPTION, CONFIRMATION, Boolean.TRUE);
		assertNull(PnmField.get_focus_field_id());
		// Answering No rejects the value and sends the focus back to the edited field.
		edit(win, "250", JOptionPane.NO_OPTION, CONFIRMATION, Boolean.FALSE);
		assertEquals("subSite1.cmDigitalInputDelay", PnmField.get_focus_field_id());
	}

	@Test
	public void validateComparesOnlyDelaysOfSameGroupAndAccepts100() throws Exception
	{
		XWindow win = openWindow();
		// A delay of 900 in another group would push the range past 100 if it were counted.
		win.addTableField(new XField("other", "cmDigitalInputDelay", "otherGroup", "other", "other", 0, "900"));
		// The range 0 to 100 is exactly 100 and is accepted without asking.
		edit(win, "100", JOptionPane.NO_OPTION, null, Boolean.TRUE);
	}
}
