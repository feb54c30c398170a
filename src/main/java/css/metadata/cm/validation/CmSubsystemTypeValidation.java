package css.metadata.cm.validation;

import css.core.util.CssConstants;
import css.core.util.CssErrorCodes;
import css.core.util.popup.ErrorPopup;

import java.util.Enumeration;
import java.util.Hashtable;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.misc.Constants;
import pnm.util.Audit;

/**
 * Cross-checks the SubSite Type and Associate Tx Site ID of all SubSite rows, then applies the
 * rule for the Subsystem Type set in the "cm_site" window. Needs CmSubSiteTable.initialize()
 * first.
 */
public class CmSubsystemTypeValidation implements CssConstants, CssErrorCodes, Constants {

	private final static String FILE = "CmSubsystemTypeValidation";
	private static Hashtable m_subSiteTxRxHash;
	private static Hashtable m_subSiteRxOnlyHash;
	private static ErrorPopup m_errPopup;
	private static String m_errorMsg = null;
	static {
		m_errPopup = new ErrorPopup();
	}

	public static boolean validate() {
		Audit.audit(1009, FILE, "Enter validate()");
		boolean status = true;
		int ssValue =0;
		// These are rebuilt on every call and kept static so the check methods below can read
		// them.
		m_subSiteTxRxHash = new Hashtable();
		m_subSiteRxOnlyHash = new Hashtable();

		try {
			// COLLECT TX/RX
			for (int i = 1; i <= CmSubSiteTable.SUB_SITE_TABLE_SIZE; i++) {
				XField subSiteNumField = CmSubSiteTable.getSubSiteField(i, CmSubSiteTable.CM_SUB_SITE_NUM_INDEX);
				XField subSiteTypeField = CmSubSiteTable.getSubSiteField(i, CmSubSiteTable.CM_SUB_SITE_TYPE_INDEX);
				XField txRemoteSiteIdField = CmSubSiteTable.getSubSiteField(i, CmSubSiteTable.CM_TX_REMOTE_SITE_ID_INDEX);
				int element_num = Integer.parseInt(subSiteNumField.get_current_value());
				int subSiteType = Integer.parseInt(subSiteTypeField.get_current_value());
				int txRemoteSiteId = Integer.parseInt(txRemoteSiteIdField.get_current_value());
				String subSiteNum = subSiteNumField.get_current_value();

				// 1 = Station/Receiver, 2 = Receive Only
				if (subSiteType == 1) {
					// Keyed by the SubSite number text, and the value is the Associate Tx id.
					// Types other than 1 and 2 are left out of both tables.
					m_subSiteTxRxHash.put(subSiteNum, new Integer(txRemoteSiteId));
				} else if (subSiteType == 2) {
					m_subSiteRxOnlyHash.put(subSiteNum, new Integer(txRemoteSiteId));
				}
			}

			// get Subsystem Type
			XWindow xwin = null;
			Enumeration enum1 = Window.getInstances();
			while (enum1.hasMoreElements()) {
				xwin = (XWindow) enum1.nextElement();
				if (xwin.get_window_name().equalsIgnoreCase("cm_site")) {
					break;
				}
			}

			enum1 = xwin.getFieldsInWindow();
			while (enum1.hasMoreElements()) {
				XField field = (XField) enum1.nextElement();
				if (field.get_field_name().equalsIgnoreCase("cmSubSystemConfig")) {
					ssValue = Integer.parseInt(field.get_current_value());
					break;
				}
			}
			// VALIDATE
			m_errorMsg = "";
			// Reset before checking. isSubSiteConfigMatch assigns the message, and the subsystem
			// checks append to it.
			status = isSubSiteConfigMatch();

			// 1 = Simulcast, 3 = Single Tx/Rx Voting
			switch (ssValue) {
			case 1:
				// The check comes before "&& status" so it still runs and adds its message when
				// status is already false.
				status = isSubsystemSimulcastValidated() && status;
				break;

			case 3:
				status = isSubsystemSingleTxRxVotingValidated() && status;
				break;
			default:
			}

			if (!status) {
				m_errPopup.display("Configuration data has not been saved!\n" + "Please check SubSite Configuration Table for errors." + m_errorMsg);
				return false;
			}

		} catch (Exception e) {
			// Only logged. No popup is shown, and the status reached so far is returned.
			Audit.audit(1001, FILE, "Error in validating Subsystem Type in SubSite Config");
		}

		Audit.audit(1010, FILE, "Exit validate()");
		return status;
	}

	/**
	 * Is one and one only Station/Receiver SubSite ID associated with each Receiver Only SubSite<br>
	 * The Value of Associate Tx Site ID defined by each Receiver Only SubSite Must Match one and only one Station/Receiver SubSite ID<br>
	 * At least one Station/Receiver SubSite is defined<br>
	 * The Value of Associate Tx Site ID defined by each Station/Receiver SubSite Must Match its own SubSite ID<br>
	 * 
	 * @return boolean
	 */
	private static boolean isSubSiteConfigMatch() {
		boolean subComp, status;
		subComp = status = true;

		// Condition 1: there must be at least one Tx/Rx SubSite Type
		if (m_subSiteTxRxHash.isEmpty()) {
			// Returns at once, so the later conditions are not reported in the same pass.
			m_errorMsg = "\nSubSite Type should have least one Tx/Rx.";
			return false;
		}

		// Condition 3: the Associate Tx Site ID of each Rx Only SubSite must equal some Tx/Rx SubSite ID.
		// VALIDATE SUB_SITE_RECEIVE_ONLY
		if (!m_subSiteRxOnlyHash.isEmpty()) {
			for (Enumeration e = m_subSiteRxOnlyHash.keys(); e.hasMoreElements();) {
				String key = e.nextElement().toString();
				int rxSubSiteID = Integer.parseInt(key);
				String txRxSiteID = m_subSiteRxOnlyHash.get(key).toString();

				// Compared as text against the Tx/Rx keys. Associate id 3 matches key "3" but not
				// a SubSite number entered as "03".
				if (!m_subSiteTxRxHash.containsKey(txRxSiteID)) {
					subComp = false;
				}
			}

			if (!subComp) {
				m_errorMsg = "\nRx Only Associate Tx Site ID must match one Tx/Rx SubSite ID.";
				return false;
			}

		} // without Rx Only, condition 3 need not be checked

		subComp = true;
		// VALIDATE SUB_SITE_TX_RX
		for (Enumeration e = m_subSiteTxRxHash.keys(); e.hasMoreElements();) {
			String key = e.nextElement().toString();
			int subSiteID = Integer.parseInt(key);
			String associateTx = m_subSiteTxRxHash.get(key).toString();

			// For example, SubSite "4" with Associate Tx 4 passes, while Associate Tx 2 fails.
			if (!key.equals(associateTx)) {
				subComp = false;
			}
		}

		if (!subComp) {
			status = false;
			m_errorMsg = "\nAssociate Tx should match SubSite ID.";
		}

		return status;

	}

	/*
	 * Subsystem Type Simulcast: don't allow any Receive Only SubSite Type
	 */
	private static boolean isSubsystemSimulcastValidated() {
		if (!m_subSiteRxOnlyHash.isEmpty()) {
			m_errorMsg += "\nSubsystem Type Simulcast doesn't support any Rx Only.";
			return false;
		}

		return true;
	}

	/*
	 * Subsystem Type Single Tx/Rx Voting: exactly one Tx/Rx SubSite Type can exist
	 */
	private static boolean isSubsystemSingleTxRxVotingValidated() {
		// Only Tx/Rx rows are counted; Rx Only rows are still allowed.
		if (m_subSiteTxRxHash.size() != 1) {
			m_errorMsg += "\nSubsystem Type Single Tx/Rx Voting requires only one Tx/Rx in SubSite Type.";
			return false;
		}

		return true;
	}

	/** return XField instance */
	private XField getFieldInWindow(String fieldName, Object window) {
		XField field = null;
		XField tempField = null;

		XWindow win = (XWindow) window;

		Enumeration fields = win.getFieldsInWindow();

		while (fields.hasMoreElements()) {
			tempField = (XField) fields.nextElement();

			if (tempField.get_field_name().equals(fieldName)) {
				field = tempField;
				break;
			}
		}

		return field;
	}

}// class CmSubsystemTypeValidation
