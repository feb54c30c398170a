/*
 * Stand-in for the host configuration program, which is not available here: only what the
 * validators, the example and the tests call.
 */
package pnm.util;

/**
 * Writes audit and error lines to standard error.
 */
public class Audit
{
	public static void audit(int code, String file, String text)
	{
		System.err.println(code + " " + file + ": " + text);
	}

	public static void error(String file, String text)
	{
		System.err.println("ERROR " + file + ": " + text);
	}
}
