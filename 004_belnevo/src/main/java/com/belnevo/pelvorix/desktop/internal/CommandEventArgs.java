package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.CommandEventNotify;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;

/**
 * Carries a command notification to the handlers of a command collection: what is asked (notify),
 * the command and item indices, and the fields a handler answers in (size, state, handled).
 */
public final class CommandEventArgs extends EventArgs
{
	public CommandEventNotify.Underlying notify = new CommandEventNotify.Underlying();
	/** The id an annotation object answers (the server annotation's getCommandId gives -1 too). */
	public static final Int32 AnnotationCommandId = new Int32(-1);
	/**
	 * The command id; -1 when the two-index form built the arguments.
	 */
	public Int32 startIndex = new Int32(0);
	public Int32 position = new Int32(0);
	public Int32 selector = new Int32(0);
	/**
	 * Starts as the last index given; a handler answering GetItemsCount or a selection sets it.
	 */
	public Int32 size = new Int32(0);
	public com.belnevo.sfxnet.System.Object tag = (com.belnevo.sfxnet.System.Object)null;
	/**
	 * A handler answering GetSelectorLayout sets the columns and rows here; empty means no answer.
	 */
	public Size state = new Size();
	public HitTestable target = (HitTestable)null;
	public com.belnevo.sfxnet.System.Boolean handled = new com.belnevo.sfxnet.System.Boolean(false);

	/**
	 * A Click notification for the range first..last; startIndex and selector are -1 and there is
	 * no sender tag.
	 */
	public CommandEventArgs(Int32 first, Int32 last)
	{
		this.notify.assign(CommandEventNotify.Click.mUnderlyingValue);
		this.position.assign(first);
		this.size.assign(last);
		this.selector.assign(new Int32(-1));
		this.startIndex.assign(this.selector);
	}

	public CommandEventArgs(com.belnevo.sfxnet.System.Object tag, Int32 startIndex, Int32 first, Int32 selector, Int32 last)
	{
		this.notify.assign(CommandEventNotify.Click.mUnderlyingValue);
		this.position.assign(first);
		this.size.assign(last);
		this.startIndex.assign(startIndex);
		this.selector.assign(selector);
		this.tag = tag;
	}
}
