/*
 * Stand-in for the host configuration program, which is not available here: only what the
 * validators, the example and the tests call.
 */
package pnm.config.configwindow;

/**
 * What the host calls to check a field's new value as it is edited.
 */
public interface FieldValidatorIfc
{
	/** Returns {Boolean accepted, message}. */
	Object[] validate(Object window, Object groupField, String valueStr);
}
