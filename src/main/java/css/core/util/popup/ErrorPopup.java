package css.core.util.popup;

import javax.swing.JOptionPane;

/**
 * Shows an error text in a modal dialog.
 */
public class ErrorPopup
{
	private final static String FILE = "ErrorPopup";

	/** Returns when the user closes the dialog. */
	public void display(String message)
	{
		JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
	}
}
