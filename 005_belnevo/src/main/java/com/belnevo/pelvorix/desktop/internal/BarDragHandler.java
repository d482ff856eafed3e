package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.MouseEventArgs;

/**
 * Resizes a docked bar while the user drags its inner edge: the bar's width (docked left or
 * right) or height (docked top or bottom) follows the pointer from where the drag started. The
 * pointer is followed on the screen, since the holder moves as a right or bottom bar grows.
 * Escape or losing the focus puts the size back.
 */
public final class BarDragHandler implements Resizable
{
	private final BarElement bar;
	private final Point start;
	private final Int32 startSize;

	public BarDragHandler(BarElement bar, Int32 x, Int32 y)
	{
		this.bar = bar;
		this.start = bar.getLayout().k(new Point(x, y));
		this.startSize = bar.isVerticalDock().mValue ? bar.getRight() : bar.getBottom();
	}

	@Override
	public void onMouseMove(MouseEventArgs e)
	{
		Point p = this.bar.getLayout().k(new Point(e.getX(), e.getY()));
		boolean vertical = this.bar.isVerticalDock().mValue;
		int delta = vertical ? p.getX().mValue - this.start.getX().mValue : p.getY().mValue - this.start.getY().mValue;
		// The inner edge of a left or top bar is its far side, so moving away from the dock grows it.
		if (DockArea.Underlying.equal(this.bar.getDock(), DockArea.Right.mUnderlyingValue).mValue || DockArea.Underlying.equal(this.bar.getDock(), DockArea.Bottom.mUnderlyingValue).mValue)
		{
			delta = -delta;
		}
		setSize(Math.max(0, this.startSize.mValue + delta));
	}

	@Override
	public Boolean onMouseUp(MouseEventArgs e)
	{
		onMouseMove(e);
		return new Boolean(true);
	}

	@Override
	public void onEscape()
	{
		setSize(this.startSize.mValue);
	}

	@Override
	public Int32 onFocusLeave()
	{
		setSize(this.startSize.mValue);
		return new Int32(0);
	}

	private void setSize(int size)
	{
		if (this.bar.isVerticalDock().mValue)
		{
			this.bar.setRight(new Int32(size));
		}
		else
		{
			this.bar.setBottom(new Int32(size));
		}
	}
}
