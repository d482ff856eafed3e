package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * A part of the chart that commands can be sent to (a title, the legend, an axis, a pane, a point,
 * an annotation). The chart's command handling sends a command to the element it is aimed at
 * first; the element sets the event's forward flag to pass it on to the chart.
 */
public interface CommandTarget
{
	/**
	 * Runs the command carried in args on this element.
	 */
	void handleCommand(CommandArgs args);

	/** The target at the root of this one's chain, whose values the command bar shows: by default this one. */
	default CommandTarget rootTarget() { return this; }

	/** A value the command bar shows for this target (its colour, its text colour, ...): a hit-testable element's value of that kind, else none. */
	default com.belnevo.sfxnet.System.Object uiValue(com.belnevo.pelvorix.desktop.internal.Internal.UIValue.Underlying key) { return (this instanceof HitTestable) ? ((HitTestable) this).getValue(key) : null; }

	/**
	 * A command on its way to an element: the sender, the command event (id, sub-command,
	 * notification, forward flag) and whether it was handled. The element writes handled back.
	 */
	public static class CommandArgs
	{
		public com.belnevo.sfxnet.System.Object sender = (com.belnevo.sfxnet.System.Object) null;
		public CommandEvent command = (CommandEvent) null;
		public Boolean handled = new Boolean(false);

		public CommandArgs(com.belnevo.sfxnet.System.Object sender, CommandEvent command, Boolean handled)
		{
			this.sender = sender;
			this.command = command;
			this.handled = handled;
		}
	}
}
