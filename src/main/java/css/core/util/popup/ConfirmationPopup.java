package css.core.util.popup;

import javax.swing.JOptionPane;

/**
 * Asks a Yes/No question in a modal dialog.
 */
public class ConfirmationPopup
{
	private final static String FILE = "ConfirmationPopup";

	private boolean m_status = false;

	/** Returns when the user answers or closes the dialog. */
	public void display(String message)
	{
		m_status = JOptionPane.showConfirmDialog(null, message, "Confirmation",
			JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	/** True only when the last question was answered Yes. */
	public boolean getStatus()
	{
		return m_status;
	}
}
