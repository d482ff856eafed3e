package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.UIString;

/**
 * A part of the chart that a hit test can find and that commands can be sent to: axes, axis
 * sections, grid lines, menus, logos. The defaults are those of an element that is never hit,
 * ignores commands and has no prompt text; the elements override what they handle.
 */
public interface ChartElement3
{
	default HitType.Underlying getHitType()
	{
		return HitType.None.mUnderlyingValue;
	}

	/**
	 * Runs a command on this element. An element that does not take the command leaves
	 * eventArgs.handled set, which tells the sender to pass it on to the owner.
	 */
	default void handleCommand(CommandArgs e)
	{
	}

	default com.belnevo.sfxnet.System.String getUIString(UIString.Underlying kind)
	{
		return (com.belnevo.sfxnet.System.String)null;
	}

	/** Sets the states of the element's context-menu commands and returns that menu's id; 0 where the element has none. */
	default int updateCommandStates() { return 0; }

	/** The index of the toolbar command the element stands for; -1 where it stands for none. */
	default int getCommandIndex() { return -1; }

	/** The name the element is shown by in editors and lists; null where the element has none. */
	default String getDisplayName() { return null; }

	/** Text of the element by slot (0 tooltip, 1 id); null where the element has none. */
	default String getLabel(int index)
	{
		return null;
	}

	/** Data of the element by slot (2 its link, a TargetInfo); null where the element has none. */
	default com.belnevo.sfxnet.System.Object getItemData(int index)
	{
		return null;
	}

	/** The hit-test name for getItemData (slot 0 the point, 1 the series or index). */
	default com.belnevo.sfxnet.System.Object getItem(int index)
	{
		return getItemData(index);
	}

	/**
	 * A command on its way to an element: the sender, the click data (command id in width,
	 * colour index in height, dirty when the element passes it on) and whether it was handled.
	 */
	public static class CommandArgs
	{
		public com.belnevo.sfxnet.System.Object command;
		public ImageItemArgs eventArgs;
		public boolean handled;

		public CommandArgs(com.belnevo.sfxnet.System.Object command, ImageItemArgs eventArgs, boolean handled)
		{
			this.command = command;
			this.eventArgs = eventArgs;
			this.handled = handled;
		}
	}
}
