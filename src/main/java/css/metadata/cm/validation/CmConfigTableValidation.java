/*
 * Checks the port_control_site_id column of the cm_configuration window's table before the
 * configuration is written. Each such field in state 1 must hold one of the strings "1" to "15",
 * no two of those values may repeat, and there may be at most 15 such fields. Every failed check
 * adds a line to one message, which is shown once in an ErrorPopup, and validate then returns
 * false.
 */
package css.metadata.cm.validation;

import css.core.util.CssConstants;
import css.core.util.CssErrorCodes;
import css.core.util.popup.ErrorPopup;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.misc.Constants;

public class CmConfigTableValidation implements CssConstants,CssErrorCodes,Constants{

	private static final String FILE = "CmConfigTableValidation";
	
	private static final int STATION_RECEIVER = 1;
	private static final int DISABLED = 2;
	private static final int DUPLICATE_SUBSITE_ID=1;
	private static final int MAX_COUNT_EXCEEDED =2;
	private static final int INVALID_SUBSITE_ID=3;
	private static final int MAX_SUBSITE_NUM = 15; 

public static boolean validate(){
		
		boolean status = true;
		Object [] id_store = new Object [35];
		// Accepted values are compared as strings, ignoring case, so a value such as "01" or "16"
		// matches no entry and fails.
		String []validID =  {"1","2","3","4","5","6","7","8","9","10","11","12","13","14","15"};
		int i =0;
		int count = 0;
		int idcount=0;
		Set id_checkDuplicate = new HashSet();
		XWindow xwindow = null;
		ErrorPopup errPop = new ErrorPopup();	
        String errorString = "Port Type Control Table: \n";

		try
		{
			Enumeration enums = XWindow.getInstances();
			while(enums.hasMoreElements())
			{
				xwindow = (XWindow)enums.nextElement();
				if(xwindow.get_window_name().equals("cm_configuration"))
					break;
			}

				
			Enumeration enm1 = xwindow.getTableFieldsInWindow();
			while(enm1.hasMoreElements())
			{
				XField table_field = (XField)enm1.nextElement();
					String field_name = table_field.get_field_name();
			      	int field_state = table_field.get_field_state();
					
			      	//SUBSITE_VALIDATION
			        if (field_name.equalsIgnoreCase("port_control_site_id") 
			        		&& field_state == STATION_RECEIVER) {
			        		if(table_field.get_current_value()!=null) {
								
							// A break leaves i below MAX_SUBSITE_NUM, so i ends at 15 only when no
							// entry matched; for example, "16" scans all 15 entries and clears
							// status.
							for(i=0;i<MAX_SUBSITE_NUM;i++)
						    {
								if(table_field.get_current_value().
									equalsIgnoreCase(validID[i]))
								{
						    			id_store[idcount]=table_field.get_current_value();
						    			idcount++;
						    			break;
								}
						    }	    						
							if(i==MAX_SUBSITE_NUM)
								status=false;
			        	}
			        // Every state-1 site ID field is counted, including one with a null value, so
			        // the limit applies to rows, not to filled-in IDs.
			        count++;  
			      	}		
		 	} //while enm1.hasMoreElements
			
		 	if(status==false)
		    	errorString+="Subsite Id Not Valid\n";		
		 	
		 	//CHECK DUPLICATE SUBSITE ID
		 	for (i=0;i<idcount;i++)
			if (!id_checkDuplicate.add(id_store[i]))
			{
				// Set.add returns false for a value already present. The loop stops at the first
				// repeat, so the duplicate message is added at most once.
				status = false;
				errorString+="Subsite Id Duplicated\n";
				id_checkDuplicate.clear();
				break;
			}
		 	
		    if(count>MAX_SUBSITE_NUM)
		    {
		    	status=false;		    	
		    	errorString+="Number of Station/Receiver Types Exceeded\n";		    	
		    }
		    
		    if (status==false) {
		    	errorString+="Write to Param File Failed."; 
		    	errPop.display(errorString);
		    }

		   	return status;
			
		}
		catch(Exception e)
		{
			// An exception returns status as it stood at that moment, with no popup shown.
			e.printStackTrace();
			return status;
		}

		
}
}
