package com.belnevo.sfxnet.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the components of a form that are no controls (.NET's System.ComponentModel.Container):
 * disposing it disposes each of them, last added first.
 */
public class Container extends com.belnevo.sfxnet.System.Object
{
	private final List<ComponentBase> components = new ArrayList<ComponentBase>();

	public void add(ComponentBase component)
	{
		components.add(component);
	}

	public void dispose()
	{
		for (int i = components.size() - 1; i >= 0; i--)
		{
			components.get(i).dispose();
		}
		components.clear();
	}
}
