package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * A mouse event as the runtime sees it: the button, click count, position and wheel delta.
 */
public class NativeMouseEvent extends com.belnevo.sfxnet.System.Object
{
	private final int button;
	private final int clicks;
	private final int x;
	private final int y;
	private final int delta;

	public NativeMouseEvent(int button, int clicks, int x, int y, int delta)
	{
		this.button = button;
		this.clicks = clicks;
		this.x = x;
		this.y = y;
		this.delta = delta;
	}

	public com.belnevo.sfxnet.System.String toNetString()
	{
		return new com.belnevo.sfxnet.System.String("MouseEvent[button=" + button + ", clicks=" + clicks + ", x=" + x + ", y=" + y + ", delta=" + delta + "]");
	}

	/**
	 * Equal when every field is.
	 */
	public Boolean netEquals(com.belnevo.sfxnet.System.Object obj)
	{
		if (!(obj instanceof NativeMouseEvent))
		{
			return new Boolean(false);
		}
		NativeMouseEvent o = (NativeMouseEvent) obj;
		return new Boolean(button == o.button && clicks == o.clicks && x == o.x && y == o.y && delta == o.delta);
	}
}
