package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttachOperation;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Cursors;

/**
 * The chart as its extensions (the annotations, their commands) and its elements see it: it turns
 * a place between pixels and axis values, gives its control, its palettes, colours and commands,
 * takes extra tool bars, and is told when something outside it changed the chart.
 */
public interface ChangeNotifier
{
	/**
	 * Converts args between pixels (x, y) and axis values (valueX, valueY) in the direction its
	 * operation says, writing the result back into args; false when the place cannot be converted.
	 */
	Boolean convertPosition(AttachArgs args);

	/** The control the chart shows in. */
	com.belnevo.sfxnet.System.Object getControl();

	default com.belnevo.sfxnet.System.Object getContext() { return getControl(); }

	/** The chart's font, the one its texts use when they have none of their own. */
	com.belnevo.sfxnet.System.Drawing.Font getFont();

	/** Repaints the area of the chart's control. */
	void invalidate(com.belnevo.sfxnet.internal.Bounds area);

	/** The names of the palettes the chart offers. */
	String[] getPalettes();

	/** The colours of the chart's current palette, in order. */
	Color[] getColors();

	CommandCollection getCommands();

	/** Shows an extension's tool bar with the chart's own. */
	void addToolBar(ToolBar toolBar, Boolean docked);

	void removeToolBar(ToolBar toolBar);

	/** Tells the chart and its listeners that something outside it changed it. */
	void notifyChanged(com.belnevo.sfxnet.System.Object source);
	/** Graphics on the chart's control (the chart is a RuntimeContext). */
	com.belnevo.sfxnet.System.Drawing.Graphics createGraphics();
	/** A drawing context on the chart's control, which the caller disposes. */
	default com.belnevo.sfxnet.internal.GraphicsHandle createDrawingContext() { return new com.belnevo.sfxnet.internal.GraphicsHandle(createGraphics().getGraphics2D()); }
	/** The chart's area that annotations outside the plot area are clipped to (the server container's getBounds). */
	com.belnevo.sfxnet.internal.Bounds getPlotBounds();
	/** A store that writes objects into the stream in the chart's binary format, and one that reads them back. */
	default PersistenceContext createWriter(com.belnevo.sfxnet.internal.DataStream stream) { return new BinaryStateWriter(stream); }
	default PersistenceContext createReader(com.belnevo.sfxnet.internal.DataStream stream) { return new ChartObjectSerializer(stream); }
	/** Raises the chart's link event for the element, as a click on a linked chart element does. */
	void refreshItem(HitTestable item);
	/**
	 * Follows an element's link as the chart's control does with its own elements: while the
	 * pointer only passes over it (hover) the control shows the link cursor; a click raises the
	 * chart's link event for the element the link belongs to.
	 */
	default void activateLink(Link link, Boolean hover)
	{
		if (hover.mValue)
		{
			((com.belnevo.sfxnet.internal.RuntimeContext) getControl()).setCursor(Cursors.getHand());
			return;
		}
		refreshItem(link.getContext());
	}

	/**
	 * A place to convert: the operation, the pixel place and the axis values. The Int32 and Double
	 * objects given are kept, so the caller reads the result from the same objects or from the
	 * fields.
	 */
	public static class AttachArgs
	{
		public AttachOperation.Underlying operation;
		public Int32 x;
		public Int32 y;
		public Double valueX;
		public Double valueY;

		public AttachArgs(AttachOperation.Underlying operation, Int32 x, Int32 y, Double valueX, Double valueY)
		{
			this.operation = new AttachOperation.Underlying(operation.mValue);
			this.x = x;
			this.y = y;
			this.valueX = valueX;
			this.valueY = valueY;
		}
	}

	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms();
		}
	}
}
