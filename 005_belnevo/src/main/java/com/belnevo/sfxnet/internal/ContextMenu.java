package com.belnevo.sfxnet.internal;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The menu a control shows on a right click: its items in order, shown as a Swing popup menu.
 */
public class ContextMenu extends com.belnevo.sfxnet.System.Object
{
	private final MenuItemList menuItems = new MenuItemList();

	public MenuItemList getMenuItems()
	{
		return menuItems;
	}

	/** A popup menu with one entry per item, each calling its item's handler. */
	public JPopupMenu toPopupMenu()
	{
		JPopupMenu popup = new JPopupMenu();
		for (MenuItem item : menuItems.items)
		{
			JMenuItem entry = new JMenuItem(com.belnevo.sfxnet.System.String.toJava(item.getText()));
			entry.addActionListener(e -> item.performClick());
			popup.add(entry);
		}
		return popup;
	}

	public void dispose()
	{
		menuItems.items.clear();
	}

	public static final class MenuItemList
	{
		private final List<MenuItem> items = new ArrayList<MenuItem>();

		public void add(MenuItem item)
		{
			items.add(item);
		}
	}
}
