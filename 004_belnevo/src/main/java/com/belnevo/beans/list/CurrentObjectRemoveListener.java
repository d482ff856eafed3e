package com.belnevo.beans.list;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Hears that a CollectionPane removed its current item.
 */
public interface CurrentObjectRemoveListener extends EventListener
{
	void currentObjectRemoved(EventObject event);
}
