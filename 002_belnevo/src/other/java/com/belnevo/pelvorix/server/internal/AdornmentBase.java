/*
 * Supplies shared behaviour for chart adornments. An adornment binds to a chart, which serves as
 * ambient and host, and to the chart's frame when that frame is a ChartFrame. attach runs the
 * prepareAttach hook, saves the frame's current top adornment, makes this object the top and calls
 * onAttach. detach runs prepareDetach and hands the saved adornment to the chart's addAdornment.
 * Painting with flags goes to the abstract renderSelf and refresh goes to onRefresh, so subclasses
 * supply both.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornment;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornmentHost;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.ResourceLock;

public abstract class AdornmentBase extends com.belnevo.sfxnet.System.Object implements IAdornment, Disposable
{
	public AdornmentBase(Chart chart)
	{
		super();
		this.chart = chart;
		ambient = chart;
		com.belnevo.sfxnet.System.Object frame = (com.belnevo.sfxnet.System.Object)this.chart.getFrame();
		// Any other frame leaves pane null, and attach then throws NullPointerException when it
		// reads the top adornment.
		pane = ((frame instanceof ChartFrame) ? (ChartFrame)frame : null);
		host = chart;
	};

	protected IAmbient ambient = null;
	protected Chart chart = null;
	protected ChartFrame pane = null;
	protected IAdornmentHost host = null;
	/**
	 * It is static, so one lock object is shared by every instance of every subclass.
	 */
	protected static ResourceLock sharedPool = new ResourceLock();

	public Color getColor()
	{
		return Color.Empty;
	};

	public void setColor(Color value)
	{
	};

	public int getFlags()
	{
		return 0;
	};

	public IAdornmentHost getHost()
	{
		return host;
	};

	public void setHost(IAdornmentHost value)
	{
		host = value;
	};

	protected IAdornment registeredAdornment = null;
	public void attach()
	{
		prepareAttach();
		// Remember the previous top adornment so detach can restore it.
		registeredAdornment = pane.getTopAdornment();
		pane.setTopAdornment(this);
		onAttach(pane);
	};

	protected void onAttach(ChartFrame window)
	{
	};

	public void paint(IGraphicsEx pc, Rectangle paneRect, Color labelsColorIfNeedOfThem)
	{
	};

	public int paintWithFlags(int areas, IGraphicsEx pc, Rectangle paneRect, AdornmentState state, AdornmentSettings settings)
	{
		return renderSelf(areas, pc, paneRect, state, settings);
	};

	public void attachPlacement(IAdornment.AdornmentPlacement placement)
	{
		// The base takes no room: start and end are both set to 0.
		placement.start = 0;
		placement.end = 0;
	};

	public void layout(int areas, Rectangle screenBounds, Rectangle paneBounds, int dpi)
	{
	};

	public void detach()
	{
		prepareDetach();
		// If attach never ran, registeredAdornment is still null and null is passed to
		// addAdornment.
		chart.addAdornment(registeredAdornment);
	};

	protected void prepareDetach()
	{
	};

	protected abstract void onRefresh();

	protected abstract int renderSelf(int areas, IGraphicsEx pc, Rectangle paneRect, AdornmentState state, AdornmentSettings settings);

	protected void prepareAttach()
	{
	};

	public void refresh()
	{
		onRefresh();
	};

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object copyFrom)
	{
		super._shallowCopyFrom((AdornmentBase)copyFrom);
		ambient = ((AdornmentBase)copyFrom).ambient;
		chart = ((AdornmentBase)copyFrom).chart;
		pane = ((AdornmentBase)copyFrom).pane;
		host = ((AdornmentBase)copyFrom).host;
		// The copy shares the saved adornment, so detaching it passes the same object to the
		// chart.
		registeredAdornment = ((AdornmentBase)copyFrom).registeredAdornment;
		return this;
	};

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
