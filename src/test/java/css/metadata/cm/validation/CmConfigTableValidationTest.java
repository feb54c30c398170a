/*
 * Tests the Port Type Control Table check on a "cm_configuration" window of port control rows.
 * Each case builds the rows, lets a PopupAnswer thread press OK on any error popup, and compares
 * the popup text and the returned status.
 */
package css.metadata.cm.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import css.metadata.cm.validation.example.ValidationExample;

import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Test;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XWindow;

public class CmConfigTableValidationTest
{
	@After
	public void closeWindows()
	{
		// A fresh enumeration is taken on each pass because close removes the window from the
		// registry being walked.
		while (Window.getInstances().hasMoreElements())
			((Window)Window.getInstances().nextElement()).close();
	}

	private boolean validate(String[] ids, String message) throws Exception
	{
		ValidationExample.addPortControlRows(new XWindow("cm_configuration"), ids);
		// The answerer starts before validate, which does not return while its modal popup is
		// open.
		PopupAnswer popup = PopupAnswer.answer(JOptionPane.OK_OPTION);
		boolean status = CmConfigTableValidation.validate();
		// A null message means that no popup showed.
		assertEquals(message, popup.message());
		return status;
	}

	@Test
	public void validateAcceptsGoodIdsAndListsEachFailure() throws Exception
	{
		assertTrue(validate(new String[] {"1", "15", "7"}, null));
		// Closing the first window lets the second case see only its own rows.
		closeWindows();

		String[] ids = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "1", "99"};
		// Sixteen ids with "1" repeated and "99" out of range trip all three reasons, which are
		// listed in one message.
		assertFalse(validate(ids, "Port Type Control Table: \nSubsite Id Not Valid\nSubsite Id Duplicated\n"
			+ "Number of Station/Receiver Types Exceeded\nWrite to Param File Failed."));
	}

	@Test
	public void validateRejectsInvalidIdFollowedByValidOne() throws Exception
	{
		// A valid id after an invalid one does not clear the failure.
		assertFalse(validate(new String[] {"99", "3"},
			"Port Type Control Table: \nSubsite Id Not Valid\nWrite to Param File Failed."));
	}
}
