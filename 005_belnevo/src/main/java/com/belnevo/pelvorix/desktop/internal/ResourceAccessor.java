package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ResourceSource;

import java.io.Serializable;

/**
 * Reads the properties of a dialog's controls from its resources, laid out as the Windows Forms
 * designer writes them: the value of property P of the control named N is the entry "N.P", and the
 * dialog's own entries are under "$this". The current name says whose entries are read; a copy
 * has a current name of its own.
 */
public final class ResourceAccessor extends Object implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final ResourceSource resources;
	private final Type type;
	public String currentName;

	/** The resources of the dialog or page whose controls of the given type are read. */
	public ResourceAccessor(ResourceSource resources, Type type)
	{
		this.resources = resources;
		this.type = type;
	}

	public ResourceAccessor copy()
	{
		ResourceAccessor c = new ResourceAccessor(this.resources, this.type);
		c.currentName = this.currentName;
		return c;
	}

	public ResourceAccessor getResourceSet() { return copy(); }
	public ResourceAccessor getResources() { return copy(); }
	public ResourceAccessor cloneCommandPath() { return copy(); }

	public void setCurrentName(String name)
	{
		this.currentName = name;
	}

	/** The entry of the current control's property, or null where the resources have none. */
	public Object getObject(String property)
	{
		if (this.resources == null)
		{
			return null;
		}
		return this.resources.getObject(String.concat(this.currentName, new String("."), property), new Boolean(false));
	}

	/** The text entry of the current control's property, or null. */
	public String getString(String property)
	{
		Object value = getObject(property);
		return value == null ? null : value instanceof String ? (String) value : value.toNetString();
	}
}
