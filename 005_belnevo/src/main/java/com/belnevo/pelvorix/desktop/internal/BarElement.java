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
}
