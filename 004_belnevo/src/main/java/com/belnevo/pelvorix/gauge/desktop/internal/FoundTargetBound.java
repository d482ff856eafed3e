package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * A hit of a hit test: the target and its level, the order in which its shape is drawn (a higher
 * level is drawn over a lower one).
 */
public class FoundTargetBound extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final Target target;
	private final Int32 level;

	public FoundTargetBound(Target target, Int32 level)
	{
		this.target = target;
		this.level = level.copy();
	}

	public Target getTarget()
	{
		return this.target;
	}

	public Int32 getLevel()
	{
		return this.level.copy();
	}
}
