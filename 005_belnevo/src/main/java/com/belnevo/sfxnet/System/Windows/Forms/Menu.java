package com.belnevo.sfxnet.System.Windows.Forms;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu: its items in order. Context menus and menu items are menus; an item with items of its
 * own opens a submenu.
 */
public class Menu extends com.belnevo.sfxnet.System.Object
{
	private final MenuItemCollection items = new MenuItemCollection(this);
	private Menu parent;

	/** The menu's items (MenuItems). */
	public MenuItemCollection getMenuItems()
	{
		return items;
	}

	/** The menu this one is an item of, or null. */
	public Menu getParentMenu()
	{
		return parent;
	}

	public static class MenuItemCollection
	{
		private final Menu owner;
		private final List<Menu> list = new ArrayList<Menu>();

		MenuItemCollection(Menu owner)
		{
			this.owner = owner;
		}

		/** Adds the item at the end (Add). */
		public void add(Menu item)
		{
			item.parent = owner;
			list.add(item);
		}

		public List<Menu> toList()
		{
			return list;
		}
	}
}
