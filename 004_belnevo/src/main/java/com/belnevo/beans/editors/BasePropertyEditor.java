package com.belnevo.beans.editors;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditorSupport;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the editors of this framework. It knows the object that owns the edited property (the
 * super object), and builds its change events through getPropertyChangeEvent, so that a subclass
 * can send another kind of event (a partial change while the user is still dragging).
 */
public class BasePropertyEditor extends PropertyEditorSupport
{
	private final List<PropertyChangeListener> listeners = new ArrayList<PropertyChangeListener>();
	private Object superObject;

	/** The object whose property this editor edits. */
	public Object getSuperObject()
	{
		return superObject;
	}

	public void setSuperObject(Object superObject)
	{
		this.superObject = superObject;
	}

	@Override
	public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
	{
		listeners.add(listener);
	}

	@Override
	public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
	{
		listeners.remove(listener);
	}

	protected PropertyChangeEvent getPropertyChangeEvent(Object source, String propertyName, Object oldValue, Object newValue)
	{
		return new PropertyChangeEvent(source, propertyName, oldValue, newValue);
	}

	/** Tells the listeners that the value changed, as PropertyEditorSupport does. */
	@Override
	public void firePropertyChange()
	{
		firePropertyChange(getPropertyChangeEvent(getSource(), null, null, null));
	}

	public void firePropertyChange(PropertyChangeEvent event)
	{
		PropertyChangeListener[] targets;
		synchronized (this)
		{
			targets = listeners.toArray(new PropertyChangeListener[0]);
		}
		for (PropertyChangeListener target : targets)
			target.propertyChange(event);
	}
}
