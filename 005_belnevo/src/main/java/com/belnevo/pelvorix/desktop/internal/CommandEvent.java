package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.CommandEventNotify;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

/**
 * A command raised by the chart's command bar or menu: the command and sub-command ids, the kind
 * of notification (a click, or a request for a list's count), the element the command is aimed
 * at, and the flag an element sets to pass the command on to the chart.
 */
public class CommandEvent extends com.belnevo.sfxnet.System.EventArgs
{
	public Int32 commandId = new Int32(0);
	public Int32 subCommand = new Int32(0);
	public CommandEventNotify.Underlying notify = new CommandEventNotify.Underlying();
	public CommandTarget target = (CommandTarget) null;
	public Boolean forward = new Boolean(false);
	/** A handler answering the selector-layout notification sets the columns and rows here. */
	public com.belnevo.sfxnet.internal.Size itemInfo = new com.belnevo.sfxnet.internal.Size();

	public CommandEvent(Int32 commandId, Int32 subCommand, CommandEventNotify.Underlying notify, CommandTarget target)
	{
		this.commandId.assign(commandId);
		this.subCommand.assign(subCommand);
		this.notify = new CommandEventNotify.Underlying(notify.mValue);
		this.target = target;
	}
}
