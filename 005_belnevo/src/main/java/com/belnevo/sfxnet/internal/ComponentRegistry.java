package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

/**
 * The resources of a form (.NET's ComponentResourceManager): the table named after the form type
 * holds "name.Text", "name.Location" ("x, y") and "name.Size" ("width, height") for each control,
 * with "$this" for the form itself; applyResources sets what the table gives and leaves the rest.
 * Without a table nothing is applied.
 */
public class ComponentRegistry extends com.belnevo.sfxnet.System.Object
{
	private final ResourceManager resources;

	public ComponentRegistry(Type type)
	{
		this.resources = new ResourceManager(type.getFullName(), type.getAssembly(), type);
	}

	public void applyResources(RuntimeContext control, String name)
	{
		String text = resources.getString(key(name, ".Text"));
		if (text != null)
		{
			control.setText(text);
		}
		int[] location = pair(resources.getString(key(name, ".Location")));
		if (location != null)
		{
			control.setLocation(new PointD(location[0], location[1]));
		}
		int[] size = pair(resources.getString(key(name, ".Size")));
		if (size != null)
		{
			control.setSize(new Size(new Int32(size[0]), new Int32(size[1])));
		}
	}

	private static String key(String name, java.lang.String property)
	{
		return new String(name.mValue + property);
	}

	private static int[] pair(String value)
	{
		if (value == null)
		{
			return null;
		}
		java.lang.String[] parts = value.mValue.split(",");
		return new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) };
	}
}
