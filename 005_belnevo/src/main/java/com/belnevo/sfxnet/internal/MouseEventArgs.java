package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;

/**
 * A mouse event of a desktop control: the button, how many times it was clicked, where (in the
 * control's pixels) and how far the wheel turned.
 */
public class MouseEventArgs extends MouseArgs
{
	private final MouseButtons.Underlying button;
	private final int clicks;
	private final int x;
	private final int y;
	private final int delta;

	public MouseEventArgs(MouseButtons.Underlying button, Int32 clicks, Int32 x, Int32 y, Int32 delta)
	{
		this.button = button.copy();
		this.clicks = clicks.mValue;
		this.x = x.mValue;
		this.y = y.mValue;
		this.delta = delta.mValue;
	}

	public MouseButtons.Underlying getButton() { return button.copy(); }

	public Int32 getClicks() { return new Int32(clicks); }

	public Int32 getX() { return new Int32(x); }

	public Int32 getY() { return new Int32(y); }

	public Int32 getDelta() { return new Int32(delta); }

	public PointD getLocation() { return new PointD(new Int32(x), new Int32(y)); }

	/** The public event of these arguments, raised by source (a public wrapper's relay hands its listeners this). */
	public static com.belnevo.MouseEvent toMouseEvent(java.lang.Object source, MouseEventArgs args) { return new com.belnevo.MouseEvent(source, new NativeMouseEvent(args.button.mValue, args.clicks, args.x, args.y, args.delta)); }
}
