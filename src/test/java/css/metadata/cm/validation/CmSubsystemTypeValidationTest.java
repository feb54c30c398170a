/*
 * Tests the Subsystem Type save check against the SubSite rows and the "cm_site" Subsystem Type.
 * Each case builds new windows, reloads CmSubSiteTable and answers the error popup with OK. It
 * then compares the returned status and the popup text, which is SAVE_FAILED followed by one line
 * for each broken rule.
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

public class CmSubsystemTypeValidationTest
{
	private final static String SAVE_FAILED =
		"Configuration data has not been saved!\nPlease check SubSite Configuration Table for errors.";

	@After
	public void closeWindows()
	{
		while (Window.getInstances().hasMoreElements())
			((Window)Window.getInstances().nextElement()).close();
	}

	/** Runs the check on SubSites of {type, Associate Tx Site ID} and the given Subsystem Type. */
	private boolean validate(String subsystemType, String[][] subSites, String message)
		throws Exception
	{
		// The previous call's windows are closed so that each call reads only the windows it
		// builds.
		closeWindows();
		String[][] rows = new String[subSites.length][];
		// Each pair is padded with link delay 0 to the {type, Associate Tx Site ID, link delay}
		// shape that addSubSiteRows takes.
		for (int i = 0; i < subSites.length; i++)
			rows[i] = new String[] {subSites[i][0], subSites[i][1], "0"};
		ValidationExample.addSubSiteRows(new XWindow("cm_configuration"), rows);
		ValidationExample.openSiteWindow(subsystemType);
		// Maps the rows of the window just built.
		CmSubSiteTable.initialize();
		PopupAnswer popup = PopupAnswer.answer(JOptionPane.OK_OPTION);
		boolean status = CmSubsystemTypeValidation.validate();
		assertEquals(message == null ? null : SAVE_FAILED + message, popup.message());
		return status;
	}

	@Test
	public void validateAcceptsConsistentTableAndReportsInconsistentOne() throws Exception
	{
		// Under Simulcast, two Tx/Rx SubSites whose Associate Tx is their own number pass.
		assertTrue(validate("1", new String[][] {{"1", "1"}, {"1", "2"}}, null));
		// SubSite 2 is Rx Only on 3, and 3 is not a Tx/Rx SubSite.
		assertFalse(validate("0", new String[][] {{"1", "1"}, {"2", "3"}},
			"\nRx Only Associate Tx Site ID must match one Tx/Rx SubSite ID."));
	}

	@Test
	public void validateChecksSubSiteRules() throws Exception
	{
		// SubSite 2 is Tx/Rx, but its Associate Tx is 1 and not its own number 2.
		assertFalse(validate("0", new String[][] {{"1", "1"}, {"1", "1"}},
			"\nAssociate Tx should match SubSite ID."));
		// The table has only an Rx Only row and no Tx/Rx.
		assertFalse(validate("0", new String[][] {{"2", "1"}},
			"\nSubSite Type should have least one Tx/Rx."));
	}

	@Test
	public void validateChecksSubsystemType() throws Exception
	{
		// Single Tx/Rx Voting (3) passes with one Tx/Rx and one Rx Only on it.
		assertTrue(validate("3", new String[][] {{"1", "1"}, {"2", "1"}}, null));
		assertFalse(validate("3", new String[][] {{"1", "1"}, {"1", "2"}},
			"\nSubsystem Type Single Tx/Rx Voting requires only one Tx/Rx in SubSite Type."));
		// Both failures are reported in one message, in this order.
		assertFalse(validate("1", new String[][] {{"1", "1"}, {"1", "1"}, {"2", "1"}},
			"\nAssociate Tx should match SubSite ID.\nSubsystem Type Simulcast doesn't support any Rx Only."));
	}
}
