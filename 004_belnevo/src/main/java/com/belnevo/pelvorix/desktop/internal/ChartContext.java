/*
 * Declares the chart-wide services an implementation supplies: commands, layout and scale data,
 * colors and fonts, localized strings and culture, design-time and lock state, and calls that
 * repaint, invalidate or focus the chart. A few default methods route through other members:
 * getStyleFlags returns getChartStyles, restoreFocus calls focus, collectionChanged asks repaint
 * for RecalcLayout combined with Invalidate, and raiseChanged passes null to notifyChanged only
 * when the implementer is also a ChangeNotifier. AttachParams and NamePair bundle the arguments of
 * attach and resolveLicense, and AsObject reports the PelvoRix_WinForms assembly.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttachOperation;
import com.belnevo.pelvorix.desktop.internal.Internal.ContainerFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.LicenseTypes;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.Bounds;

/**
 * An implementation must also supply every member of ChartHost2 and ColorContext, so a
 * ChartContext can be passed wherever either of those is expected.
 */
public interface ChartContext extends ChartHost2, ColorContext
{
	com.belnevo.sfxnet.System.Object getSource();

	CommandCollection getCommands();

	ContainerFlags.Underlying getContainerFlags();

	LayoutProvider getAppearance();

	BarLayout getTarget();

	Bounds getRegions();

	com.belnevo.sfxnet.System.String[] getNames();

	void setNames(com.belnevo.sfxnet.System.String[] arrString);

	com.belnevo.sfxnet.System.Boolean isActive();

	void setActive(com.belnevo.sfxnet.System.Boolean aBoolean);

	/** The window handle; the chart's is RuntimeContext's (IntPtr.Zero while no component is attached). */
	com.belnevo.sfxnet.System.IntPtr getHandle();

	void setRegions(Bounds format);

	Font getFont();

	/**
	 * The operation, row, column, width and height travel together in one AttachParams, built
	 * through its constructor.
	 */
	com.belnevo.sfxnet.System.Boolean attach(ChartContext.AttachParams params);

	void configureTarget(IDockBar dockBar, com.belnevo.sfxnet.System.Boolean aBoolean);

	Color[] getColors();

	PersistenceContext resolveLayout(DataStream paths);

	PersistenceContext measureLayout(DataStream paths);

	void attachTarget(IDockBar dockBar);

	void applyStateChange(ObjectMetadata metadata, com.belnevo.sfxnet.System.Boolean aBoolean);

	IGalleryType findGalleryType(Gallery.Underlying target);

	AttributesData createResult(Int32 value, Int32 key, com.belnevo.sfxnet.System.Object toValidate);

	/**
	 * Both strings reach the implementation in one NamePair, so a caller sets both before calling.
	 */
	LicenseTypes.Underlying resolveLicense(ChartContext.NamePair pair);

	void refresh();

	ScaleInfo getLayout();

	AttributesData galleryInfo();

	ScaleInfo getAxisLayout();

	com.belnevo.sfxnet.System.String getString(com.belnevo.sfxnet.System.String id);

	com.belnevo.sfxnet.System.String localize(com.belnevo.sfxnet.System.String id);

	com.belnevo.sfxnet.System.String localized(com.belnevo.sfxnet.System.String id);

	com.belnevo.sfxnet.System.Globalization.CultureInfo getCulture();

	com.belnevo.sfxnet.System.Globalization.CultureInfo getCultureInfo();

	com.belnevo.sfxnet.System.Boolean isDesignTime2();

	com.belnevo.sfxnet.System.Boolean isDesignMode();
	com.belnevo.sfxnet.System.Boolean isLocked();

	ScaleInfo getLayoutInfo();

	Color getElementColor(com.belnevo.pelvorix.desktop.internal.Internal.ElementColor.Underlying element);

	Color getColorAt(Int32 index);

	Font getDefaultFont();

	Command getCommand(CommandId.Underlying id);

	void clearCachedPoints();

	void onSeriesChanged(ChartBuffer data);

	/**
	 * The argument is a combined flag value: collectionChanged, for example, ORs RecalcLayout with
	 * Invalidate so that a single call both lays the chart out again and redraws it.
	 */
	void repaint(com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags.Underlying flags);

	void invalidate();

	void applySmoothing(RenderOptions options);

	void paintOrDefer(RenderOptions target, com.belnevo.sfxnet.System.Boolean enabledFlag, Bounds path);

	AxisHost[] getSerializableObjects();
	ChartStyles.Underlying getChartStyles();
	/**
	 * Implementations only need to override getChartStyles; this default returns whatever that
	 * method returns, so the two names stay in step unless an implementation overrides this one as
	 * well.
	 */
	default ChartStyles.Underlying getStyleFlags() { return getChartStyles(); }
	/**
	 * restoreFocus has no logic of its own and only calls this method, so focus behaviour is
	 * defined here.
	 */
	void focus();
	/** Gives the keyboard focus back to the chart (after an in-place edit). */
	default void restoreFocus() { focus(); }
	/** A collection of the chart changed: relayout and repaint (RecalcLayout | Invalidate). */
	default void collectionChanged() { repaint(com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags.Underlying.or(com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags.RecalcLayout.mUnderlyingValue, com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags.Invalidate.mUnderlyingValue)); }
	/** The chart lays its text out right to left (the legend then aligns its items right). */
	com.belnevo.sfxnet.System.Boolean isRightToLeft();
	/** The user changed a part of the chart (a title edited in place): the chart is marked modified. */
	default void raiseChanged() { if (this instanceof ChangeNotifier) ((ChangeNotifier) this).notifyChanged((com.belnevo.sfxnet.System.Object) null); }

	/**
	 * Argument bundle for attach; its fields are public and can still be changed after
	 * construction.
	 */
	public static class AttachParams
	{
		public AttachOperation.Underlying operation;
		public Int32 row;
		public Int32 col;
		public com.belnevo.sfxnet.System.Double width;
		public com.belnevo.sfxnet.System.Double height;

		public AttachParams(AttachOperation.Underlying value, Int32 row, Int32 col, com.belnevo.sfxnet.System.Double width, com.belnevo.sfxnet.System.Double height)
		{
			// Each field first gets its own default; operation keeps this fresh instance and is
			// filled through assign, while row, col, width and height are then replaced by the
			// caller's references.
			this.operation = new AttachOperation.Underlying();
			this.row = new Int32(0);
			this.col = new Int32(0);
			this.width = new com.belnevo.sfxnet.System.Double(0.0);
			this.height = new com.belnevo.sfxnet.System.Double(0.0);
			this.operation.assign(value);
			this.row = row;
			this.col = col;
			this.width = width;
			this.height = height;
		}
	}

	/**
	 * Argument bundle for resolveLicense; a null argument is stored as null.
	 */
	public static class NamePair
	{
		public com.belnevo.sfxnet.System.String startValue;
		public com.belnevo.sfxnet.System.String endValue;

		public NamePair(com.belnevo.sfxnet.System.String startValue, com.belnevo.sfxnet.System.String endValue)
		{
			this.startValue = (com.belnevo.sfxnet.System.String)null;
			this.endValue = (com.belnevo.sfxnet.System.String)null;
			this.startValue = startValue;
			this.endValue = endValue;
		}
	}

	/**
	 * Every call to GetAssembly builds a new PelvoRix_WinForms instance; nothing is cached.
	 */
	public static class AsObject
	{
		public AsObject()
		{
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms();
		}
	}
}
