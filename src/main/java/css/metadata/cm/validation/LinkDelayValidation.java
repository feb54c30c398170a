/*
 * Checks a new value for a cmDigitalInputDelay field against the current values of the
 * cmDigitalInputDelay fields in the same group of the window. If any of them differs from it by
 * more than 100, a ConfirmationPopup asks the user whether to proceed. result[0] carries the
 * verdict, which is true unless the user declines, and result[1] is always null. When the user
 * declines, focus returns to the edited field.
 */
package css.metadata.cm.validation;

import css.core.util.popup.ConfirmationPopup;

import java.util.Enumeration;

import pnm.config.configwindow.FieldValidatorIfc;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.misc.Constants;
import pnm.ui.PnmField;

public class LinkDelayValidation implements FieldValidatorIfc, Constants {
	private static final String FILE = "LinkDelayValidationn";

	private final static String LINK_DELAY_FIELD_NAME = "cmDigitalInputDelay";
	
	public LinkDelayValidation() {

	}

	@Override
	public Object[] validate(Object window, Object groupField, String valueStr) {
		Object result[] = new Object[2];
		result[0] = Boolean.TRUE;
		result[1] = null;
		
		boolean validationResult = true;
		
		// A non-numeric valueStr throws NumberFormatException out of validate, as does a
		// non-numeric current value below.
		int inputChannelValue = Integer.parseInt(valueStr);
		
		XWindow currentWindow = (XWindow)window;
		int otherChannelValue;
		String groupName;
		boolean showConfirmationPopup = false; 
		
		Enumeration tableFieldsEnum = currentWindow.getTableFieldsInWindow();
		groupName = ((XField) groupField).get_group_name();

		// Scanning stops at the first field that differs by more than 100, so the popup is shown
		// at most once.
		while (tableFieldsEnum.hasMoreElements() && showConfirmationPopup == false) {
			XField field = (XField) tableFieldsEnum.nextElement();

			if ((field.get_field_name().equals(LINK_DELAY_FIELD_NAME)) && (field.get_group_name().equals(groupName))) {

				otherChannelValue =Integer.parseInt(field.get_current_value());

				// The limit is strict: 250 against 140 differs by 110 and asks, while 240 against
				// 140 differs by exactly 100 and passes.
				if (((otherChannelValue - inputChannelValue) > 100) ||
					((inputChannelValue - otherChannelValue)> 100)){
					showConfirmationPopup = true;
				}
				
			}
		}

		if(showConfirmationPopup == true){
			ConfirmationPopup confirmationPopup = new ConfirmationPopup();
			String confirmation = "The Range From Lowest To Highest Value Of \nThe Digital Input Link Delay Exceeds 100 msec \nDo You Wish To Proceed ?";
			confirmationPopup.display(confirmation);
			// getStatus gives the user's answer, which becomes the validation verdict.
			validationResult = confirmationPopup.getStatus();
			result[0] = Boolean.valueOf(validationResult);
			if(validationResult == false){
				PnmField.requestFocus(((XField) groupField).get_field_id(), true);
			}
		}
		return result;
	}// method validate
} // class LinkDelayValidation
