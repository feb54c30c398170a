package css.core.util;

/**
 * Settings of the CSS metadata classes, read from system properties.
 */
public class CSSUtilities
{
	private final static String FILE = "CSSUtilities";

	private final static String METADATA_SLEEP_TIME = "css.metadata.sleepTime";
	private final static String METADATA_SLEEP_COUNT = "css.metadata.sleepCount";

	/** Milliseconds between two polls of a window that is still populating. */
	public static int getMetadataSleepTime()
	{
		return Integer.getInteger(METADATA_SLEEP_TIME, 500).intValue();
	}

	/** How many times a window that is still populating is polled. */
	public static int getMetadataSleepCount()
	{
		return Integer.getInteger(METADATA_SLEEP_COUNT, 10).intValue();
	}
}
