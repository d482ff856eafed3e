package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * The dockable bar (legend box, toolbar, data grid) under the name its subclasses and the public
 * DockableBar wrapper give it; all of its behaviour is EventHandlers', which holds the bar's
 * layout, docking, margins and painting.
 */
public abstract class BarElement extends EventHandlers
{
	protected BarElement(ElementColor.Underlying barDefaultColor)
	{
		super(barDefaultColor);
	}

	/** The bar's parent (the chart), under the name the toolbar gives it. */
	public ChartElement5 getOwner() { return (ChartElement5)getParentObject(); }

	/** The control the bar shows in: its layout holder. */
	public com.belnevo.sfxnet.internal.df getControl() { return getLayout(); }

	/**
	 * Handler of the bar's visible-changed event: the public DockableBar's relay method, found on
	 * its target by name, called with (sender, event data).
	 */
	public static class VisibleChangedHandler extends MethodDelegate
	{
		public VisibleChangedHandler(java.lang.Object target, com.belnevo.sfxnet.System.String methodName)
		{
			super(target, methodName);
		}

		public void invoke(java.lang.Object... parameters)
		{
			dispatch(parameters);
		}
	}

	/** The data of the visible-changed event; it carries nothing beyond the sender. */
	public static class VisibleChangedNativeEvent extends com.belnevo.sfxnet.System.EventArgs
	{
	}

	private VisibleChangedHandler visibleChanged = (VisibleChangedHandler) null;

	public void addHandler(VisibleChangedHandler handler)
	{
		visibleChanged = (VisibleChangedHandler) MethodDelegate.combine(visibleChanged, handler);
	}

	public void removeHandler(VisibleChangedHandler handler)
	{
		visibleChanged = (VisibleChangedHandler) MethodDelegate.remove(visibleChanged, handler);
	}

	/** Shows or hides the bar, then tells the visible-changed handlers. */
	@Override
	public void setVisible(com.belnevo.sfxnet.System.Boolean aValue)
	{
		super.setVisible(aValue);
		if (visibleChanged != null)
			visibleChanged.invoke(this, new VisibleChangedNativeEvent());
	}

	/**
	 * IDockBar's other name for the layout pass, taking its state as a BarPainter: the bar takes its
	 * strip from the painter's pending area, which then holds what is left.
	 */
	public void attachBar(BarPainter painter)
	{
		LayoutEventArgs args = new LayoutEventArgs(painter.series, painter.context, painter.pending, painter.target, painter.flags);
		performLayout(args);
		painter.pending.assign(args.pending);
	}

	/** IDockBar's position of the bar: the left and top of its bounds. */
	public com.belnevo.sfxnet.System.Int32 getX() { return getBounds().getX(); }

	public void setX(com.belnevo.sfxnet.System.Int32 value) { getLayout().setLocation(new com.belnevo.sfxnet.internal.PointD(value, getY())); }

	public com.belnevo.sfxnet.System.Int32 getY() { return getBounds().getY(); }

	public void setY(com.belnevo.sfxnet.System.Int32 value) { getLayout().setLocation(new com.belnevo.sfxnet.internal.PointD(getX(), value)); }

	/** IDockBar's minimum size: the smallest size the bar's content takes. */
	public com.belnevo.sfxnet.System.Int32 getMinWidth() { return getMinimumSize().getWidth(); }

	public com.belnevo.sfxnet.System.Int32 getMinHeight() { return getMinimumSize().getHeight(); }

	public void setMinHeight(com.belnevo.sfxnet.System.Int32 value) { getMinimumSize().setHeight(value); }

	private boolean docked = true;

	/** Whether the bar is docked to a side of the chart; a floating (undocked) bar is out of the chart's dock frame. */
	public com.belnevo.sfxnet.System.Boolean isDocked() { return new com.belnevo.sfxnet.System.Boolean(docked); }

	/**
	 * Undocking takes the bar out of its chart's dock frame, which lays the chart out again without
	 * the bar's strip; docking puts it back in the frame (ChartContext's attachTarget and
	 * configureTarget, as the chart adds and removes its bars).
	 */
	public void setDocked(com.belnevo.sfxnet.System.Boolean value)
	{
		if (docked == value.mValue)
			return;
		docked = value.mValue;
		if (!hasParent().mValue)
			return;
		if (docked)
			((ChartContext) getOwner()).configureTarget(this, new com.belnevo.sfxnet.System.Boolean(false));
		else
			((ChartContext) getOwner()).attachTarget(this);
	}

	/** The object the bar carries for its frame: its layout holder. */
	public com.belnevo.sfxnet.System.Object getTag() { return getLayoutObject(); }

	/** TextFormatter's tooltip of the bar at a point. */
	public com.belnevo.sfxnet.System.String formatValue(com.belnevo.sfxnet.internal.PointD value) { return getTooltip(new com.belnevo.sfxnet.internal.Point(value.getX(), value.getY())); }
}
