package css.metadata.cm.validation;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Waits for the next popup as a user would, keeps its message and answers it.
 */
class PopupAnswer extends Thread
{
	private final int m_answer;
	private volatile boolean m_done = false;
	private volatile String m_message = null;

	/** Starts waiting; answer is a JOptionPane option such as YES_OPTION or NO_OPTION. */
	static PopupAnswer answer(int answer)
	{
		PopupAnswer popupAnswer = new PopupAnswer(answer);
		popupAnswer.start();
		return popupAnswer;
	}

	private PopupAnswer(int answer)
	{
		m_answer = answer;
		setDaemon(true);
	}

	public void run()
	{
		while (!m_done)
		{
			for (java.awt.Window window : java.awt.Window.getWindows())
			{
				if (window.isShowing() && window instanceof JDialog
					&& ((JDialog)window).getContentPane().getComponent(0) instanceof JOptionPane)
				{
					JOptionPane pane = (JOptionPane)((JDialog)window).getContentPane().getComponent(0);
					m_message = String.valueOf(pane.getMessage());
					// Read it first: an answer before the dialog has handled its showing is lost.
					pause(200);
					SwingUtilities.invokeLater(() -> pane.setValue(Integer.valueOf(m_answer)));
					return;
				}
			}
			pause(20);
		}
	}

	private static void pause(long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
		}
	}

	/** The message of the popup that showed, or null when none did. */
	String message() throws InterruptedException
	{
		m_done = true;
		join();
		return m_message;
	}
}
