package com.belnevo.server.internal;

import com.belnevo.server.internal.Internal.Ajax.CommandItem;
import com.belnevo.server.internal.Internal.Ajax.CommandList;
import com.belnevo.server.internal.Internal.Ajax.MenuInfo;
import com.belnevo.sfxnet.internal.ScriptConverter;
import com.belnevo.sfxnet.internal.ScriptEncoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Writes the command list, its command items and their menus for the page's script: each property
 * (a getter get + the client's lower-case name, e.g. getimageHandler) goes out under the client's
 * name; a size goes out as its width and height.
 */
public class CommandConverter extends ScriptConverter
{
	@Override
	public Class<?>[] getSupportedTypes()
	{
		return new Class<?>[] { CommandList.class, CommandItem.class, MenuInfo.class, com.belnevo.sfxnet.System.Drawing.Size.class };
	}

	@Override
	public Map<String, Object> serialize(Object obj, ScriptEncoder encoder)
	{
		Map<String, Object> members = new LinkedHashMap<String, Object>();
		if (obj instanceof com.belnevo.sfxnet.System.Drawing.Size)
		{
			com.belnevo.sfxnet.System.Drawing.Size size = (com.belnevo.sfxnet.System.Drawing.Size) obj;
			members.put("width", size.getWidth());
			members.put("height", size.getHeight());
			return members;
		}
		for (Method method : obj.getClass().getMethods())
		{
			String name = method.getName();
			if (name.length() > 3 && name.startsWith("get") && Character.isLowerCase(name.charAt(3))
				&& method.getParameterCount() == 0 && !Modifier.isStatic(method.getModifiers()))
			{
				try
				{
					members.put(name.substring(3), method.invoke(obj));
				}
				catch (IllegalAccessException | InvocationTargetException e)
				{
					throw new IllegalStateException(e);
				}
			}
		}
		return members;
	}
}
