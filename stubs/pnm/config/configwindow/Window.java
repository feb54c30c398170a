/*
 * Stand-in for the host configuration program, which is not available here: only what the
 * validators, the example and the tests call.
 */
package pnm.config.configwindow;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The registry of open windows.
 */
public class Window
{
	private static Vector m_instances = new Vector();

	public Window()
	{
		m_instances.addElement(this);
	}

	/** The open windows, in the order they opened. */
	public static Enumeration getInstances()
	{
		return m_instances.elements();
	}

	public void close()
	{
		m_instances.removeElement(this);
	}
}
