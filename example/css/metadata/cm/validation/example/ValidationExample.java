package css.metadata.cm.validation.example;

import css.metadata.cm.validation.CmConfigTableValidation;
import css.metadata.cm.validation.CmSubSiteTable;
import css.metadata.cm.validation.CmSubsystemTypeValidation;
import css.metadata.cm.validation.LinkDelayValidation;

import pnm.config.configwindow.TableRow;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.ui.PnmTable;

/**
 * Plays the host configuration program's part: opens the "cm_configuration" and "cm_site"
 * windows, then calls the validators as the host does when a link delay is edited and when the
 * windows are saved. The first argument is the Subsystem Type: 1 = Simulcast (default), 3 =
 * Single Tx/Rx Voting.
 */
public class ValidationExample
{
	private final static String SUB_SITE_GROUP = "cmSubSiteGroup";
	private final static String SUB_SITE_TABLE = "cmSubSiteTable";

	private final static String[] FIELD_NAMES =
		{"cmSubSiteNum", "cmSubSiteType", "cmTxRemoteSiteID", "cmSSAlias", "cmDigitalInputDelay"};

	public static void main(String[] args)
	{
		XWindow config = new XWindow("cm_configuration");
		addPortControlRows(config, new String[] {"1", "2"});
		// SubSite 1 is Tx/Rx, SubSite 2 is Rx Only on SubSite 1.
		addSubSiteRows(config, new String[][] {{"1", "1", "20"}, {"2", "1", "40"}});
		openSiteWindow(args.length > 0 ? args[0] : "1");

		CmSubSiteTable.initialize();
		System.out.print("SubSite 1:");
		for (int i = 0; i < FIELD_NAMES.length; i++)
		{
			XField field = CmSubSiteTable.getSubSiteField(1, i);
			System.out.print(" " + field.get_field_name() + "=" + field.get_current_value());
		}
		System.out.println();

		// The user enters a link delay more than 100 away from the others.
		XField delay = CmSubSiteTable.getSubSiteField(1, 4);
		Object[] result = new LinkDelayValidation().validate(config, delay, "250");
		if (Boolean.TRUE.equals(result[0]))
		{
			delay.set_current_value("250");
			CmSubSiteTable.setDirtyBit(delay);
		}
		System.out.println("SubSite 1 link delay: " + delay.get_current_value());

		// The user saves.
		boolean tableValid = CmConfigTableValidation.validate();
		boolean typeValid = CmSubsystemTypeValidation.validate();
		System.out.println("Port Type Control Table check: " + tableValid);
		System.out.println("Subsystem Type check: " + typeValid);
		if (tableValid && typeValid)
		{
			CmSubSiteTable.clearBit(delay);
		}
		else
		{
			CmSubSiteTable.setErrorBit(delay);
		}
		TableRow row = TableRow.getByKeys(delay.get_group_id());
		System.out.println("SubSite 1 row indicator: "
			+ PnmTable.get_row_indicator(row.get_table_id(), row.get_row_id()));
		System.exit(0);
	}

	/** One port control row in state 1 (Station/Receiver) for each id. */
	public static void addPortControlRows(XWindow win, String[] ids)
	{
		for (int i = 0; i < ids.length; i++)
		{
			String row = "portControl" + i;
			win.addTableField(new XField(row + ".port_control_site_id", "port_control_site_id",
				"portControlGroup", row, row, 1, ids[i]));
		}
	}

	/**
	 * The 15 SubSite rows: row n has SubSite number n and takes subSites[n-1] = {type, Associate Tx
	 * Site ID, link delay}. Rows past subSites are unused: type 0, link delay 0.
	 */
	public static void addSubSiteRows(XWindow win, String[][] subSites)
	{
		for (int n = 1; n <= CmSubSiteTable.SUB_SITE_TABLE_SIZE; n++)
		{
			String[] subSite = n <= subSites.length ? subSites[n - 1] : new String[] {"0", "0", "0"};
			String row = "subSite" + n;
			String[] values = {String.valueOf(n), subSite[0], subSite[1], "SubSite " + n, subSite[2]};
			new TableRow(row, SUB_SITE_TABLE, row);
			for (int i = 0; i < FIELD_NAMES.length; i++)
			{
				win.addTableField(new XField(row + "." + FIELD_NAMES[i], FIELD_NAMES[i],
					SUB_SITE_GROUP, row, row, 0, values[i]));
			}
		}
	}

	/** The "cm_site" window with its Subsystem Type. */
	public static void openSiteWindow(String subsystemType)
	{
		XWindow site = new XWindow("cm_site");
		site.addField(new XField("cmSubSystemConfig", "cmSubSystemConfig", null, null, null, 0,
			subsystemType));
	}
}
