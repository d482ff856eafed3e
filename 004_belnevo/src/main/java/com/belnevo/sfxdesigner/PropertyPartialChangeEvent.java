package com.belnevo.sfxdesigner;

import java.beans.PropertyChangeEvent;

/**
 * A change that is not final yet (the user is still dragging a control); the designer may show it
 * without recording it.
 */
public class PropertyPartialChangeEvent extends PropertyChangeEvent
{
	private static final long serialVersionUID = 1L;

	public PropertyPartialChangeEvent(Object source, String propertyName, Object oldValue, Object newValue)
	{
		super(source, propertyName, oldValue, newValue);
	}
}
