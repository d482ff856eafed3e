package com.belnevo.server.internal.Internal;

/**
 * A toolbar of the chart as ToolBarCommands fills it: the command collection its items come from,
 * the command ids of its items (-1 a separator), and whether it was filled already.
 */
public interface IToolBar
{
	ICommandCollection getCommands();

	void setCommands(ICommandCollection value);

	/** Replaces the items by ones for the given command ids (-1 for a separator). */
	void setItems(int[] commandIds);

	Items getItems();

	/** True once the bar holds the items it was given or loaded. */
	boolean isInitialized();

	/** The items of the bar. */
	interface Items
	{
		int getCount();
	}
}
