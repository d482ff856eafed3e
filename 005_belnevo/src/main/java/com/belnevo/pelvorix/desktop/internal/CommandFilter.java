package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * A gallery that tests a point against what it drew (the pie's slices): filter answers whether
 * (x, y) falls on the current point of the paint context, for the hit part asked, and may name the
 * element hit in style.
 */
public interface CommandFilter
{
	com.belnevo.sfxnet.System.Boolean filter(CommandFilterArgs a);

	public static class CommandFilterArgs
	{
		public ChartElement4 command;
		public Int32 x = new Int32(0);
		public Int32 y = new Int32(0);
		public Int32 hitPart = new Int32(0);
		public HitTestable style = (HitTestable) null;

		public CommandFilterArgs(ChartElement4 command, Int32 x, Int32 y, Int32 hitPart)
		{
			this.command = command;
			this.x.assign(x);
			this.y.assign(y);
			this.hitPart.assign(hitPart);
		}
	}
}
