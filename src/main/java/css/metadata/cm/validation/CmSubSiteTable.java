/*
 * Indexes the table fields of the cm_configuration window so that validators can reach a sub-site
 * row by its number or by its row id. initialize finds that window and waits while it is still
 * populating, then groups its fields by row id into five-slot arrays. It also maps each row's
 * cmSubSiteNum value to that row's id. Both structures stay null until initialize has run, so the
 * getters depend on it being called first. The three bit methods mark a field and its table row as
 * changed, unchanged or in error.
 */
package css.metadata.cm.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;

import java.util.Enumeration;
import java.util.Hashtable;

import pnm.config.configwindow.TableRow;
import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.misc.Constants;
import pnm.ui.PnmTable;
import pnm.util.Audit;

public class CmSubSiteTable implements CssConstants,Constants 
{
	private final static String FILE = "CmSubSiteTable";
	
	private final static String CM_CONFIG_WINDOW = "cm_configuration";
	/**
	 * Slots per row: indices 0 to 2 have named constants, slot 3 holds the alias field and slot 4
	 * the link delay field.
	 */
	private final static int    SUB_SITE_MAX_COLUMN = 5;
	
	private final static String CM_SUB_SITE_NUM = "cmSubSiteNum";
	private final static String CM_SUB_SITE_TYPE = "cmSubSiteType";
	private final static String CM_TX_REMOTE_SITE_ID = "cmTxRemoteSiteID";
	private final static String CM_ALIAS = "cmSSAlias";
	private final static String CM_LINK_DELAY = "cmDigitalInputDelay";

	public final static int CM_SUB_SITE_NUM_INDEX = 0;
	public final static int CM_SUB_SITE_TYPE_INDEX = 1;
	public final static int CM_TX_REMOTE_SITE_ID_INDEX = 2;
	/**
	 * Highest sub-site number; the row-id map is one larger so numbers 1 to 15 index it directly.
	 */
	public final static int SUB_SITE_TABLE_SIZE = 15;
	

	/**
	 * The wait in initSubSiteConfigTable is bounded to at most sleepCount sleeps of sleepTime
	 * milliseconds each.
	 */
	private static int sleepTime = 
		CSSUtilities.getMetadataSleepTime();
	
	private static int sleepCount = 
		CSSUtilities.getMetadataSleepCount();
	
	/** Hashtable rowId/XField[] */
	private static Hashtable m_subSiteTable = null;
	
	/** Index is the SubSite number, value is a rowId */
	private static Object[] m_subSiteRowIdMap = null;
	

	//*************************************************************************************
	public static void initialize()
	{
		Audit.audit(1009, FILE, "initialize()");

		// Every window with this name, compared ignoring case, is processed. Each pass rebuilds
		// both structures, so the last match is the one kept.
		Enumeration enm = Window.getInstances();

		while (enm.hasMoreElements())
		{
			XWindow xwin = (XWindow)enm.nextElement();

			if (xwin.get_window_name().equalsIgnoreCase(CM_CONFIG_WINDOW))
			{
				initSubSiteConfigTable(xwin);
			}
		}

		Audit.audit(1010, FILE, "Exit initialize()");
		
	}//method initialize
	//***********************************************************************

	// elementNo is the SubSite number, returns the XField array of that row
	public static XField [] getSubSiteElement(int elementNo)
	{
		Audit.audit(1009, FILE, 
				"getSubSiteElement(): element no. = " + elementNo);

		XField [] elementData = null;

		try
		{
			// A number outside 0 to 16 throws ArrayIndexOutOfBoundsException here, which is caught
			// and logged, and the method returns null.
			Object rowId = m_subSiteRowIdMap[elementNo];
			if (rowId != null)
			{
				elementData = (XField [])m_subSiteTable.get(rowId);
			}
		}
		catch (Exception ex)
		{
			Audit.error(FILE, 
				ex + " while trying to access SubSite XField data structure for element number " + elementNo);
			ex.printStackTrace();
		}

		Audit.audit(1010, FILE, "Exit getSubSiteElement(): element Data = " + elementData);

		return elementData;
	}
		
	//***********************************************************************

	public static XField [] getSubSiteElement(Object rowId)
	{
		Audit.audit(1009, FILE, 
			"getSubSiteElement(): row ID = " + rowId);

		// Unlike the int overload, there is no catch here, so calling this before initialize
		// throws NullPointerException.
		XField [] elementData = (XField [])m_subSiteTable.get(rowId);
		
		Audit.audit(1010, FILE, "Exit getSubSiteElement(): element Data = " + elementData);

		return elementData;
	}
	
	//*****************************************************************
	public static XField getSubSiteField(int elementNo, int fieldIdx)
	{
		Audit.audit(1009, FILE,
            "getSubSiteField(): element no. = " + elementNo + " fieldIdx = " + fieldIdx);

		XField field = null;

		XField [] elementData = getSubSiteElement(elementNo);

		// A row array can still hold null in a slot when its row had no field of that name, so
		// callers may receive null even for an index in range.
		if ((elementData != null) && (fieldIdx < elementData.length))
		{
			field = elementData[fieldIdx];
		}

		Audit.audit(1010, FILE, "Exit getChannelField(): Field = " + field);

		return field;
	}
	
	//***************************************************************
	public static XField getSubSiteField(Object rowId, int fieldIdx)
    {
        Audit.audit(1009, FILE,
            "getSubSiteField(): row ID. = " + rowId + " fieldIdx = " + fieldIdx);
 
        XField field = null;
 
        XField [] elementData = getSubSiteElement(rowId);
 
        if ((elementData != null) && (fieldIdx < elementData.length))
	{
		field = elementData[fieldIdx];
	}

		Audit.audit(1010, FILE, "Exit getSubSiteField(): Field = " + field);

		return field;
	}
	
//***********************************************************************
	private static void initSubSiteConfigTable(XWindow win)
	{
		Audit.audit(1009, FILE, "initSubSiteConfigTable(): win = " + win);

		int i = 0;
		try
		{

			
			// Polls until get_populating_window is no longer 1. After sleepCount tries it carries
			// on regardless; for example, a count of 10 and a time of 500 allow up to 5 seconds.
			while (i < sleepCount)
			{
				if (win.get_populating_window() != 1)
				{
					break;
				}

				Thread.sleep(sleepTime);
				i++;
			}
		}//try
		catch(Exception e)
		{
			// An interrupted sleep is only logged, and building the table still goes ahead.
			Audit.audit(1002, FILE, 
			e.toString() + " : While waiting for SubSite table to be populated");
		}
		try{

			m_subSiteTable = new Hashtable();
			// New structures on each call, so rows from an earlier initialize do not remain.
			m_subSiteRowIdMap = new Object[SUB_SITE_TABLE_SIZE+1];

			Enumeration table_fields = win.getTableFieldsInWindow();

			while (table_fields.hasMoreElements())
			{
				XField field = (XField)table_fields.nextElement();
				String name = field.get_field_name();
	                    	Object rowId = field.get_row_id();

				// Fields arrive in no set order: the first field seen for a row creates its array,
				// and later fields of that row fill the other slots.
				XField [] elementData = (XField [])m_subSiteTable.get(rowId);
				if (elementData == null)
				{
					elementData = new XField[SUB_SITE_MAX_COLUMN];
				
					m_subSiteTable.put(rowId, elementData);					
				}

				if (name.equalsIgnoreCase(CM_SUB_SITE_NUM))
				{
					elementData[CM_SUB_SITE_NUM_INDEX] = field;
					
					// Mapping of element No. to row ID.
					try
					{
						// A parse failure, or a number too large for the map, is caught below. The
						// row then stays in m_subSiteTable but can be reached only by row id.
						int element = Integer.parseInt(field.get_current_value());
						m_subSiteRowIdMap[element] = rowId;
					}
					catch (Exception ex)
					{
						Audit.error(FILE, "SubSite Element index field has a non-numeric value");
					}
				}

				else if (name.equalsIgnoreCase(CM_SUB_SITE_TYPE))
				{
					elementData[CM_SUB_SITE_TYPE_INDEX] = field;
				}

				else if (name.equalsIgnoreCase(CM_TX_REMOTE_SITE_ID))
				{
					elementData[CM_TX_REMOTE_SITE_ID_INDEX] = field;
				}

				else if (name.equalsIgnoreCase(CM_ALIAS))
				{
					elementData[3] = field;
				}

				else if (name.equalsIgnoreCase(CM_LINK_DELAY))
				{
					elementData[4] = field;
				}				
			}
		}
	catch(Exception e)
		{
			Audit.audit(1002, FILE, 
				e.toString() + " : While waiting for OBT table to be populated");
		}
		
		Audit.audit(1010, FILE, "Exit initSubSiteConfigTable()");
		
	}//method initSubSiteConfigTable
	//***************************************************************************

	 public static void setDirtyBit(XField field)
        {
                // Finds the field's table row through its group id and sets change indicator and
                // modified to 1 on both row and field. The field stays marked valid.
                TableRow trow = TableRow.getByKeys(field.get_group_id());
                trow.set_change_indicator(1);
                trow.set_modified(1);
                PnmTable.setRowIndicator(trow.get_table_id(),trow.get_row_id(),1);
                
                field.set_is_valid(1);
                field.set_change_indicator(1);
                field.set_modified(1);
        }

        //****************************************************************
        public static void clearBit(XField field)
        {
                // Resets the change indicator and modified to 0 on both row and field, and marks
                // the field valid.
                TableRow trow = TableRow.getByKeys(field.get_group_id());
                trow.set_change_indicator(0);
                trow.set_modified(0);
                PnmTable.setRowIndicator(trow.get_table_id(),trow.get_row_id(),0);

                field.set_is_valid(1);
                field.set_change_indicator(0);
                field.set_modified(0);
        }

        //****************************************************************
        public static void setErrorBit(XField field)
        {
		// Indicator 2 marks an error. Modified stays 1 so the row still counts as changed, and the
		// field is marked invalid.
		TableRow trow = TableRow.getByKeys(field.get_group_id());
                trow.set_change_indicator(2);
                trow.set_modified(1);
		PnmTable.setRowIndicator(trow.get_table_id(),
			trow.get_row_id(),2);

                field.set_is_valid(0);
                field.set_change_indicator(2);
                field.set_modified(1);
        }

}//class CmSubSiteTable
