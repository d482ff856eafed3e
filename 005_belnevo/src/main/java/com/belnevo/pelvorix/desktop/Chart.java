/*
 * Wraps an internal chart object in a Swing JComponent so it can be placed in a Java user
 * interface. Almost every public property and method converts Java values such as booleans,
 * colors, fonts, locales, dimensions and enum sets into the internal library types, calls the
 * matching internal member, and converts any result back; the nested Resolver maps between this
 * wrapper and the internal chart. Each event follows one pattern: a lazily created listener list,
 * a relay method that passes internal events on to that list, and a single handler registered with
 * the internal chart on the first add and detached when the list empties. The Swing side ties in
 * through three points: the no-argument constructor sizes the internal chart and trims its toolbar
 * and command menus, doLayout sends a one-time resize notice, and paintComponent renders the
 * internal chart. Java serialization writes only the internal chart.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.adornments.IBackgroundAdornment;
import com.belnevo.pelvorix.desktop.adornments.IBorderAdornment;
import com.belnevo.pelvorix.desktop.adornments.ImageBorder;
import com.belnevo.pelvorix.desktop.adornments.SimpleBorder;
import com.belnevo.pelvorix.desktop.dataproviders.IDataSource;
import com.belnevo.pelvorix.desktop.internal.ChangedByUserHandler;
import com.belnevo.pelvorix.desktop.internal.GetTipHandler;
import com.belnevo.pelvorix.desktop.internal.PointLabelHandler;
import com.belnevo.pelvorix.desktop.internal.DockEventArgs;
import com.belnevo.pelvorix.desktop.internal.ConditionalAttributesHandler;
import com.belnevo.pelvorix.desktop.internal.HitEventArgs;
import com.belnevo.pelvorix.desktop.internal.HitEventArgs2;
import com.belnevo.pelvorix.desktop.internal.AxisLabelEventArgs;
import com.belnevo.pelvorix.desktop.internal.IndexPairEventArgs;
import com.belnevo.pelvorix.desktop.internal.ProcessUrlHandler;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.HitTestEventArgs;
import com.belnevo.pelvorix.desktop.internal.CommandUIHandler;
import com.belnevo.pelvorix.desktop.internal.UserZoomingHandler;
import com.belnevo.pelvorix.desktop.internal.EmptyEventArgs;
import com.belnevo.pelvorix.desktop.internal.AxisLabelHandler;
import com.belnevo.pelvorix.desktop.internal.HitTestResult;
import com.belnevo.pelvorix.desktop.internal.UserZoomHandler;
import com.belnevo.pelvorix.desktop.internal.CustomPaintHandler;
import com.belnevo.pelvorix.desktop.internal.BoundsEventArgs;
import com.belnevo.pelvorix.desktop.internal.BorderAdornment;
import com.belnevo.pelvorix.desktop.internal.HitTestHandler;
import com.belnevo.pelvorix.desktop.internal.ChartEventArgs;
import com.belnevo.pelvorix.desktop.internal.AxisEventArgs;
import com.belnevo.pelvorix.desktop.internal.ItemEventArgs;
import com.belnevo.pelvorix.desktop.internal.OwnedElement;
import com.belnevo.pelvorix.desktop.internal.AxisHandler;
import com.belnevo.pelvorix.desktop.internal.HighlightingHandler;
import com.belnevo.pelvorix.desktop.internal.LabelEventArgs;
import com.belnevo.pelvorix.desktop.internal.Adornable;
import com.belnevo.pelvorix.desktop.internal.PaintMarkerHandler;
import com.belnevo.pelvorix.desktop.internal.Marker;
import com.belnevo.pelvorix.desktop.internal.HitEventArgs;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Canvas;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.StreamAdapter;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.sfxUtils.PaletteProxy;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.Locale;

import javax.swing.JComponent;

/// <summary>
/// Swing component that displays two and three dimensional, interactive charts.
/// </summary>
public class Chart extends JComponent implements Serializable 
{
	/**
	 * A public static final double, so the compiler copies its value into any caller that
	 * references it; changing it here requires recompiling those callers.
	 */
	public static final double HIDDEN = 1E+108;

	/**
	 * Starts true and is cleared by the first doLayout call, which uses it to run the one-time
	 * resize notice and setVisible(true) exactly once per instance.
	 */
	private boolean firstLayoutPending = true;
	/**
	 * Serialization version checked when a stream is read back; keep it unchanged while the
	 * writeObject and readObject format stays the same.
	 */
	private static final long serialVersionUID = 1776658044L;

/**
 * Builds a chart around a fresh internal chart created with argument 0, links the internal chart
 * back to this component, and seeds its size from getPreferredSize, 400 by 300. Because
 * getPreferredSize can be overridden, a subclass override runs here before the subclass's own
 * fields are initialized.
 */
public Chart()
{
	// Delegating to the wrapping constructor first is required because internalChart is null until
	// assigned and every later statement in this constructor reads it.
	this( new com.belnevo.pelvorix.desktop.internal.Chart(0) );
	
	// The owner link and the initial size are set only in this constructor; charts wrapped through
	// the one-argument constructor, such as those produced by Resolver.getAPIObject, skip both.
	internalChart.setOwner(this);
	internalChart.setInitialSize(Size.fromDimension(this.getPreferredSize()));
	
	// Remove toolbar buttons and sub-commands
	ToolBar tb = getToolBar();
	tb.removeAt(19,2);
	
	// Each block below fetches one command's sub-command list by CommandId and deletes entries by
	// fixed position. The positions therefore depend on the order in which the internal chart
	// fills these lists.
	CommandCollection commands = getCommands();
	
	SubCommandCollection scc = commands.get(CommandId.AXES_SETTINGS).getSubCommands(); 
	// The higher index is removed first. If removal shifts later entries down, deleting 9 before
	// 10 would make the second call delete the entry that was originally at 11. The blocks below
	// keep the same high-then-low order.
	scc.removeAt(10);
	scc.removeAt(9);
	
	scc = commands.get(CommandId.EXPORT_CLIPBOARD).getSubCommands();
	scc.removeAt(1);
	
	scc = commands.get(CommandId.VIEW).getSubCommands();
	scc.removeAt(3);
	scc.removeAt(2);
	
	scc = commands.get(CommandId.CONTEXT_MENU_AXIS).getSubCommands();
	scc.removeAt(9);
	scc.removeAt(8);
	
	scc = commands.get(CommandId.CONTEXT_MENU_BACK).getSubCommands();
	scc.removeAt(11);
	scc.removeAt(10);
	
	scc = commands.get(CommandId.CONTEXT_MENU_SERIES).getSubCommands();
	scc.removeAt(6);
	scc.removeAt(5);
}

/**
 * Antialiasing is stored as the internal smooth-text flag; this class keeps no separate
 * antialiasing state, so the getter and the setter act on that one flag.
 */
public boolean isAntialiasing() 
{
	return com.belnevo.sfxnet.System.Boolean.toJava(internalChart.isSmoothText());
}

public void setAntialiasing(boolean value) 
{
	internalChart.setSmoothText(com.belnevo.sfxnet.System.Boolean.fromJava(value));
}

/**
 * Converts between this public Chart and the internal chart class it wraps. Other public types
 * used in this class expose Resolver classes with the same getAPIObject and getNETObject methods,
 * and the accessors below call those methods in the same way.
 */
public static class Resolver 
{
  /**
   * Registers the public and internal chart classes as a pair with TypeRegistry; the static block
   * at the end of the class calls this when Chart is initialized.
   */
  public static void init() 
  { 
    TypeRegistry.register(Chart.class, com.belnevo.pelvorix.desktop.internal.Chart.class);
  }
  /**
   * Unwraps a public chart. Null gives null, a Chart gives its internalChart field, and any other
   * type throws IllegalArgumentException with no message.
   */
  public static Object getNETObject(Object value) 
  {
    if (value == null)return null;
    if (value instanceof Chart)return ((Chart) value).internalChart;
    throw new IllegalArgumentException();
  }
  /**
   * Wraps an internal chart in a new Chart through the one-argument constructor, so each call
   * returns a distinct wrapper without owner linking, initial sizing or command trimming. Compare
   * such wrappers with equals, which delegates to the internal chart, rather than with ==.
   */
  public static Object getAPIObject(Object value) 
  {
    if (value == null)return null;
    if (value instanceof com.belnevo.pelvorix.desktop.internal.Chart)return new Chart((com.belnevo.pelvorix.desktop.internal.Chart)value);
    throw new IllegalArgumentException();
  } 
}
/// <summary>
/// Specifies the type of chart to display.
/// </summary>
public Gallery getGallery() 
{
	// Reads the raw mValue of the internal gallery and maps it back to the public Gallery enum;
	// setGallery performs the reverse mapping through getUnderlyingValue.
	return Gallery.getEnumValue(internalChart.getGallery().mValue);
}
/// <summary>
/// Specifies the type of chart to display.
/// </summary>
public void setGallery(Gallery value) 
{
  {
    // The enum's underlying value is wrapped in the internal Gallery.Underlying type, which is the
    // form the internal setter accepts.
    internalChart.setGallery(new com.belnevo.pelvorix.desktop.internal.Gallery.Underlying(Gallery.getUnderlyingValue(value)));
  }
}
/// <summary>
/// Retrieves additional attributes specific to certain Gallery types.
/// </summary>
public IGallery getGalleryAttributes() 
{
  // Converted through IGallery.Resolver; the result depends on the internal gallery type object
  // that the internal chart currently holds.
  return (IGallery) IGallery.Resolver.getAPIObject(internalChart.getGalleryType());
}
/// <summary>
/// Retrieves additional attributes specific to certain Gallery types.
/// </summary>
public void setGalleryAttributes(IGallery value) 
{
  {
    // The unwrapped value is cast to IGalleryType, so an IGallery whose internal form is some
    // other type fails here with ClassCastException.
    internalChart.setGalleryType((IGalleryType) IGallery.Resolver.getNETObject(value));
  }
}
/// <summary>
/// Allows to enable/disable extra settings that may affect the look of the chart.
/// </summary>
public EnumSet<ChartStyles> getExtraStyle() 
{
	// The style flags are carried internally as a single mValue; ChartStyles.getEnumSetValue
	// expands it into an EnumSet, and getUnderlyingValue packs a set back into that value for
	// setExtraStyle.
	return ChartStyles.getEnumSetValue(internalChart.getChartStyles().mValue);
}
/// <summary>
/// Allows to enable/disable extra settings that may affect the look of the chart.
/// </summary>
public void setExtraStyle(EnumSet<ChartStyles> value) 
{
  {
    internalChart.setChartStyles(new com.belnevo.pelvorix.desktop.internal.ChartStyles.Underlying(ChartStyles.getUnderlyingValue(value)));
  }
}
/// <summary>
/// Indicates which changes the user is allowed to make.
/// </summary>
public EnumSet<AllowChanges> getAllowChanges() 
{
	// Uses the same set-to-value conversion as getExtraStyle, applied to the internal AllowChanges
	// property.
	return AllowChanges.getEnumSetValue(internalChart.getAllowChanges().mValue);
}
/// <summary>
/// Indicates which changes the user is allowed to make.
/// </summary>
public void setAllowChanges(EnumSet<AllowChanges> value) 
{
  {
    internalChart.setAllowChanges(new com.belnevo.pelvorix.desktop.internal.AllowChanges.Underlying(AllowChanges.getUnderlyingValue(value)));
  }
}
/// <summary>
/// Provides 3D view Attributes properties and methods.
/// </summary>
public Attributes3D getView3D() 
{
  // Converted through Attributes3D.Resolver in both directions; the setter casts the unwrapped
  // object to the internal Attributes3D type before passing it on.
  return (Attributes3D) Attributes3D.Resolver.getAPIObject(internalChart.getAttributes3D());
}
/// <summary>
/// Provides 3D view Attributes properties and methods.
/// </summary>
public void setView3D(Attributes3D value) 
{
  {
    // As with every Resolver-based setter in this class, the value is first unwrapped and then
    // cast to the internal type, so a wrapper of the wrong internal kind fails with
    // ClassCastException before the internal chart is touched.
    internalChart.setAttributes3D((com.belnevo.pelvorix.desktop.internal.Attributes3D) Attributes3D.Resolver.getNETObject(value));
  }
}
/// <summary>
/// Indicates the space edge between the chart area and plot area.
/// </summary>
public Margins getPlotAreaMargin() 
{
  // Plot area margins are stored in the internal margins property and converted through
  // Margins.Resolver.
  return (Margins) Margins.Resolver.getAPIObject(internalChart.getMargins());
}
/// <summary>
/// Indicates the space edge between the chart area and plot area.
/// </summary>
public void setPlotAreaMargin(Margins value) 
{
  {
    internalChart.setMargins((com.belnevo.pelvorix.desktop.internal.Margins) Margins.Resolver.getNETObject(value));
  }
}
/// <summary>
/// Indicates the chart background color.
/// </summary>
public Color getBackColor() 
{
	// The public back color is stored as the internal fill color. This property is separate from
	// getPageColor, which reads the internal back color.
	return com.belnevo.sfxnet.System.Drawing.Color.toJava(internalChart.getFillColor());
}
/// <summary>
/// Indicates the chart background color.
/// </summary>
public void setBackColor(Color value) 
{
  {
    internalChart.setFillColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
  }
}
/// <summary>
/// Indicates the foreground color of the chart area.
/// </summary>
public Color getForeColor() 
{
  // The public fore color is stored as the internal border color.
  return com.belnevo.sfxnet.System.Drawing.Color.toJava(internalChart.getBorderColor());
}
/// <summary>
/// Indicates the foreground color of the chart area.
/// </summary>
public void setForeColor(Color value) 
{
  {
    internalChart.setBorderColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
  }
}
/// <summary>
/// Specifies the color of the data area.
/// </summary>
public Color getPlotAreaColor() 
{
	// The plot area color is stored in the internal highlight color property.
	return com.belnevo.sfxnet.System.Drawing.Color.toJava(internalChart.getHighlightColor());
}
/// <summary>
/// Specifies the color of the data area.
/// </summary>
public void setPlotAreaColor(Color value) 
{
  {
    internalChart.setHighlightColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
  }
}

/// <summary>
/// Specifies palette name that contains the colors to use for series of gallery charts.
/// </summary>
public String getPalette() 
{
  return com.belnevo.sfxnet.System.String.toJava(internalChart.getPaletteName());
}
/// <summary>
/// Specifies palette name that contains the colors to use for series of gallery charts.
/// </summary>
public void setPalette(String value) 
{
	// The name goes through PaletteProxy.resolveResource before it is stored, and getPalette returns the
	// stored name. The getter can therefore return a different string from the one passed here.
	java.lang.String s = PaletteProxy.resolveResource(value);
  {
    // The internal chart stores the name after PaletteProxy has resolved it, not the argument as
    // passed.
    internalChart.setPaletteName(com.belnevo.sfxnet.System.String.fromJava(s));
  }
}
/// <summary>
/// Indicates whether the chart has undergone changes.
/// </summary>
public boolean isDirty() 
{
  // Reads the internal dirty flag; setDirty writes the same flag, so callers can reset it
  // themselves.
  return com.belnevo.sfxnet.System.Boolean.toJava(internalChart.isDirty());
}
/// <summary>
/// Indicates whether the chart has undergone changes.
/// </summary>
public void setDirty(boolean value) 
{
  {
    internalChart.setDirty(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }
}
/// <summary>
/// Specifies the document sections to be saved to a chart file.
/// </summary>
public EnumSet<FileContents> getFileContents() 
{
	// File contents and template contents are two independent flag sets. File contents use the
	// internal FileContents property, and template contents use the secondary one.
	return FileContents.getEnumSetValue(internalChart.getFileContents().mValue);
}
/// <summary>
/// Specifies the document sections to be saved to a chart file.
/// </summary>
public void setFileContents(EnumSet<FileContents> value) 
{
  {
    // The set is packed into one underlying value through FileContents.getUnderlyingValue and
    // wrapped in the internal Underlying type.
    internalChart.setFileContents(new com.belnevo.pelvorix.desktop.internal.FileContents.Underlying(FileContents.getUnderlyingValue(value)));
  }
}
/// <summary>
/// Specifies the document sections to be saved to a template.
/// </summary>
public EnumSet<FileContents> getTemplateContents() 
{
	return FileContents.getEnumSetValue(internalChart.getSecondaryFileContents().mValue);
}
/// <summary>
/// Specifies the document sections to be saved to a template.
/// </summary>
public void setTemplateContents(EnumSet<FileContents> value) 
{
  {
    // Uses the same FileContents conversion as setFileContents but writes the secondary property,
    // so a template can save different sections from a file.
    internalChart.setSecondaryFileContents(new com.belnevo.pelvorix.desktop.internal.FileContents.Underlying(FileContents.getUnderlyingValue(value)));
  }
}
/// <summary>
/// Retrieves the data source settings.
/// </summary>
public DataSourceSettings getDataSourceSettings() 
{
  // This class offers a getter only for data source settings.
  return (DataSourceSettings) DataSourceSettings.Resolver.getAPIObject(internalChart.getDataSourceSettings());
}
/// <summary>
/// Indicates the current data source.
/// </summary>
public IDataSource getDataSource() 
{
  return (IDataSource) IDataSource.Resolver.getAPIObject(internalChart.getDataSource());
}
/// <summary>
/// Indicates the current data source.
/// </summary>
public void setDataSource(IDataSource value) 
{
  {
    // The unwrapped data source is cast to Marker, so an IDataSource whose internal form is not a
    // Marker fails here with ClassCastException.
    internalChart.setDataSource((Marker) IDataSource.Resolver.getNETObject(value));
  }
}
/// <summary>
/// Retrieves underlying data values collection.
/// </summary>
public DataValues getData() 
{
  // Data values have only a getter in this class.
  return (DataValues) DataValues.Resolver.getAPIObject(internalChart.getDataValues());
}
/// <summary>
/// Retrieves Global Attributes for all series.
/// </summary>
public GlobalAttributes getAllSeries() 
{
  return (GlobalAttributes) GlobalAttributes.Resolver.getAPIObject(internalChart.getGlobalAttributes());
}
/// <summary>
/// Retrieves Global Attributes for all series.
/// </summary>
public void setAllSeries(GlobalAttributes value) 
{
  {
    internalChart.setGlobalAttributes((com.belnevo.pelvorix.desktop.internal.GlobalAttributes) GlobalAttributes.Resolver.getNETObject(value));
  }
}
/// <summary>
/// Retrieves series attributes collection.
/// </summary>
public SeriesAttributesCollection getSeries() 
{
  // Series attributes are converted through SeriesAttributesCollection.Resolver; the setter
  // replaces the whole internal collection rather than editing it.
  return (SeriesAttributesCollection) SeriesAttributesCollection.Resolver.getAPIObject(internalChart.getSeriesAttributesCollection());
}
/// <summary>
/// Retrieves series attributes collection.
/// </summary>
public void setSeries(SeriesAttributesCollection value) 
{
  {
    internalChart.setSeriesAttributesCollection((com.belnevo.pelvorix.desktop.internal.SeriesAttributesCollection) SeriesAttributesCollection.Resolver.getNETObject(value));
  }
}
/// <summary>
/// Retrieves points attributes collection.
/// </summary>
public PointAttributesCollection getPoints() 
{
  // Point attributes have only a getter in this class.
  return (PointAttributesCollection) PointAttributesCollection.Resolver.getAPIObject(internalChart.getPointAttributesCollection());
}
/// <summary>
/// Retrieves Title collection.
/// </summary>
public TitleCollection getTitles() 
{
  return (TitleCollection) TitleCollection.Resolver.getAPIObject(internalChart.getTitles());
}
/// <summary>
/// Retrieves Title collection.
/// </summary>
public void setTitles(TitleCollection value) 
{
  {
    internalChart.setTitles((com.belnevo.pelvorix.desktop.internal.TitleCollection) TitleCollection.Resolver.getNETObject(value));
  }
}
/// <summary>
/// Retrieves the conditional attributes collection.
/// </summary>
public ConditionalAttributesCollection getConditionalAttributes() 
{
  return (ConditionalAttributesCollection) ConditionalAttributesCollection.Resolver.getAPIObject(internalChart.getConditionalAttributesCollection());
}
/// <summary>
/// Retrieves the conditional attributes collection.
/// </summary>
public void setConditionalAttributes(ConditionalAttributesCollection value) 
{
  {
    internalChart.setConditionalAttributesCollection((com.belnevo.pelvorix.desktop.internal.ConditionalAttributesCollection) ConditionalAttributesCollection.Resolver.getNETObject(value));
  }
}
/// <summary>
/// Retrieves Pane collection.
/// </summary>
public PaneCollection getPanes() 
{
  return (PaneCollection) PaneCollection.Resolver.getAPIObject(internalChart.getPanes());
}
/// <summary>
/// Retrieves Pane collection.
/// </summary>
public void setPanes(PaneCollection value) 
{
  {
    internalChart.setPanes((com.belnevo.pelvorix.desktop.internal.PaneCollection) PaneCollection.Resolver.getNETObject(value));
  }
}
/// <summary>
/// Retrieves the first Pane.
/// </summary>
public Pane getMainPane() 
{
  // Reads the internal first pane directly rather than going through getPanes.
  return (Pane) Pane.Resolver.getAPIObject(internalChart.getFirstPane());
}
/// <summary>
/// Retrieves Y axes collection.
/// </summary>
public AxisYCollection getAxesY() 
{
  return (AxisYCollection) AxisYCollection.Resolver.getAPIObject(internalChart.getAxisYCollection());
}
/// <summary>
/// Retrieves X axes collection.
/// </summary>
public AxisXCollection getAxesX() 
{
  return (AxisXCollection) AxisXCollection.Resolver.getAPIObject(internalChart.getAxisXCollection());
}
/// <summary>
/// Indicates the horizontal axis.
/// </summary>
public AxisX getAxisX() 
{
  // The X axis has both a single-axis accessor here and a collection accessor in getAxesX; both
  // read from the internal chart.
  return (AxisX) AxisX.Resolver.getAPIObject(internalChart.getAxisX());
}
/// <summary>
/// Indicates the horizontal axis.
/// </summary>
public void setAxisX(AxisX value) 
{
  {
    internalChart.setAxisX((com.belnevo.pelvorix.desktop.internal.AxisX) AxisX.Resolver.getNETObject(value));
  }
}
/// <summary>
/// Indicates the first vertical axis.
/// </summary>
public AxisY getAxisY() 
{
  return (AxisY) AxisY.Resolver.getAPIObject(internalChart.getAxisY());
}
/// <summary>
/// Indicates the first vertical axis.
/// </summary>
public void setAxisY(AxisY value) 
{
  {
    internalChart.setAxisY((com.belnevo.pelvorix.desktop.internal.AxisY) AxisY.Resolver.getNETObject(value));
  }
}
/// <summary>
/// Indicates the second vertical axis.
/// </summary>
public AxisY getAxisY2() 
{
  // The second Y axis uses the internal second-axis property, while getAxisY uses the first; both
  // share the AxisY wrapper type.
  return (AxisY) AxisY.Resolver.getAPIObject(internalChart.getSecondAxisY());
}
/// <summary>
/// Indicates the second vertical axis.
/// </summary>
public void setAxisY2(AxisY value) 
{
  {
    internalChart.setSecondAxisY((com.belnevo.pelvorix.desktop.internal.AxisY) AxisY.Resolver.getNETObject(value));
  }
}
/// <summary>
/// Specifies the axes style.
/// </summary>
public AxesStyle getAxesStyle() 
{
	return AxesStyle.getEnumValue(internalChart.getAxesStyle().mValue);
}
/// <summary>
/// Specifies the axes style.
/// </summary>
public void setAxesStyle(AxesStyle value) 
{
  {
    internalChart.setAxesStyle(new com.belnevo.pelvorix.desktop.internal.AxesStyle.Underlying(AxesStyle.getUnderlyingValue(value)));
  }
}
/// <summary>
/// Provides a collection of Commands used for toolbar, main or popup menus.
/// </summary>
public CommandCollection getCommands() 
{
  // The no-argument constructor trims sub-commands in this collection, so callers see the lists as
  // they are after that trimming.
  return (CommandCollection) CommandCollection.Resolver.getAPIObject(internalChart.getCommands());
}
/// <summary>
/// Indicates whether points can be dragged with the mouse.
/// </summary>
public boolean isAllowDrag() 
{
	return com.belnevo.sfxnet.System.Boolean.toJava(internalChart.getAllowDrag());
}
/// <summary>
/// Indicates whether points can be dragged with the mouse.
/// </summary>
public void setAllowDrag(boolean value) 
{
  {
    internalChart.setAllowDrag(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }
}
/// <summary>
/// Indicates whether the mouse cursor shows crosshairs.
/// </summary>
public boolean isCrosshairs() 
{
	return com.belnevo.sfxnet.System.Boolean.toJava(internalChart.getCrosshairs());
}
/// <summary>
/// Indicates whether the mouse cursor shows crosshairs.
/// </summary>
public void setCrosshairs(boolean value) 
{
  {
    internalChart.setCrosshairs(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }
}
/// <summary>
/// Indicates whether tooltips will be shown when the mouse cursor is over a point.
/// </summary>
public boolean isToolTips() 
{
	return com.belnevo.sfxnet.System.Boolean.toJava(internalChart.getToolTips());
}
/// <summary>
/// Indicates whether tooltips will be shown when the mouse cursor is over a point.
/// </summary>
public void setToolTips(boolean value) 
{
  {
    internalChart.setToolTips(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }
}
/// <summary>
/// Indicates the format of the tooltip text.
/// </summary>
public String getToolTipFormat() 
{
  // The tooltip format is stored as the internal chart's label string.
  return com.belnevo.sfxnet.System.String.toJava(internalChart.getLabel());
}
/// <summary>
/// Indicates the format of the tooltip text.
/// </summary>
public void setToolTipFormat(String value) 
{
  {
    internalChart.setLabel(com.belnevo.sfxnet.System.String.fromJava(value));
  }
}
/// <summary>
/// Indicates whether context menus are shown when the user right-clicks the chart.
/// </summary>
public boolean isContextMenus() 
{
	// Context menus map to the internal menus-on-demand flag.
	return com.belnevo.sfxnet.System.Boolean.toJava(internalChart.getMenusOnDemand());
}
/// <summary>
/// Indicates whether context menus are shown when the user right-clicks the chart.
/// </summary>
public void setContextMenus(boolean value) 
{
  {
    internalChart.setMenusOnDemand(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }
}
/// <summary>
/// Indicates the highlighting attributes.
/// </summary>
public HighlightAttributes getHighlight() 
{
  // Highlight settings are converted through HighlightAttributes.Resolver; the setter replaces the
  // internal object as a whole.
  return (HighlightAttributes) HighlightAttributes.Resolver.getAPIObject(internalChart.getHighlightAttributes());
}
/// <summary>
/// Indicates the highlighting attributes.
/// </summary>
public void setHighlight(HighlightAttributes value) 
{
  {
    internalChart.setHighlightAttributes((com.belnevo.pelvorix.desktop.internal.HighlightAttributes) HighlightAttributes.Resolver.getNETObject(value));
  }
}
/// <summary>
/// Indicates the personalization attributes.
/// </summary>
public PersonalizeAttributes getPersonalize() 
{
  return (PersonalizeAttributes) PersonalizeAttributes.Resolver.getAPIObject(internalChart.getPersonalizeAttributes());
}
/// <summary>
/// Indicates the personalization attributes.
/// </summary>
public void setPersonalize(PersonalizeAttributes value) 
{
  {
    internalChart.setPersonalizeAttributes((com.belnevo.pelvorix.desktop.internal.PersonalizeAttributes) PersonalizeAttributes.Resolver.getNETObject(value));
  }
}
/// <summary>
/// Retrieves the toolbar.
/// </summary>
public ToolBar getToolBar() 
{
  return (ToolBar) ToolBar.Resolver.getAPIObject(internalChart.getToolBar());
}
/// <summary>
/// Retrieves the toolbar.
/// </summary>
public void setToolBar(ToolBar value) 
{
  {
    internalChart.setToolBar((com.belnevo.pelvorix.desktop.internal.ToolBar) ToolBar.Resolver.getNETObject(value));
  }
}
/// <summary>
/// Retrieves the menu bar.
/// </summary>
public ToolBar getMenuBar() 
{
  // The menu bar is the internal secondary toolbar and shares the ToolBar wrapper type with
  // getToolBar; this class has no setter for it.
  return (ToolBar) ToolBar.Resolver.getAPIObject(internalChart.getSecondaryToolBar());
}
/// <summary>
/// Retrieves the legend box.
/// </summary>
public LegendBox getLegendBox() 
{
  return (LegendBox) LegendBox.Resolver.getAPIObject(internalChart.getLegendBox());
}
/// <summary>
/// Retrieves the legend box.
/// </summary>
public void setLegendBox(LegendBox value) 
{
  {
    internalChart.setLegendBox((com.belnevo.pelvorix.desktop.internal.LegendBox) LegendBox.Resolver.getNETObject(value));
  }
}
/// <summary>
/// Retrieves the data grid.
/// </summary>
public DataGrid getDataGrid() 
{
  // The data grid is read and replaced through DataGrid.Resolver, like the other attribute objects
  // above.
  return (DataGrid) DataGrid.Resolver.getAPIObject(internalChart.getDataGrid());
}
/// <summary>
/// Retrieves the data grid.
/// </summary>
public void setDataGrid(DataGrid value) 
{
  {
    internalChart.setDataGrid((com.belnevo.pelvorix.desktop.internal.DataGrid) DataGrid.Resolver.getNETObject(value));
  }
}
/// <summary>
/// Provides a collection of Extensions.
/// </summary>
public ExtensionCollection getExtensions() 
{
  return (ExtensionCollection) ExtensionCollection.Resolver.getAPIObject(internalChart.getExtensions());
}
/// <summary>
/// Indicates the chart border.
/// </summary>
public IBorderAdornment getChartBorder() 
{
  // The chart border is held in the internal selected-object property; setChartBorder stores a
  // BorderAdornment there.
  return (IBorderAdornment) IBorderAdornment.Resolver.getAPIObject(internalChart.getSelectedObject());
}
/// <summary>
/// Indicates the chart border.
/// </summary>
public void setChartBorder(IBorderAdornment value) 
{
  {
    // For ImageBorder and SimpleBorder, a new instance is built from the argument's type and color
    // before unwrapping. The internal chart therefore does not receive the caller's object, and
    // later changes to that object do not reach the chart. Other implementations, and null, are
    // unwrapped as given.
    IBorderAdornment charBorder = value;

    if (value instanceof ImageBorder)
      charBorder = new ImageBorder(((ImageBorder)value).getType(), ((ImageBorder)value).getColor()); // create new objects
    else if (value instanceof SimpleBorder)
      charBorder = new SimpleBorder(((SimpleBorder)value).getType(), ((SimpleBorder)value).getColor()); // create new objects

    // The unwrapped value is cast to BorderAdornment, so an implementation whose internal form is
    // another type fails with ClassCastException.
    internalChart.setSelectedObject((BorderAdornment) IBorderAdornment.Resolver.getNETObject(charBorder));
  }
}
/// <summary>
/// Indicates the chart background.
/// </summary>
public IBackgroundAdornment getChartBackground() 
{
  // The chart background is stored in the internal selected-annotation property.
  return (IBackgroundAdornment) IBackgroundAdornment.Resolver.getAPIObject(internalChart.getSelectedAnnotation());
}
/// <summary>
/// Indicates the chart background.
/// </summary>
public void setChartBackground(IBackgroundAdornment value) 
{
  {
    // Chart and plot area backgrounds are both cast to Adornable when set, so any
    // IBackgroundAdornment whose internal form is not Adornable fails here.
    internalChart.setSelectedAnnotation((Adornable) IBackgroundAdornment.Resolver.getNETObject(value));
  }
}
/// <summary>
/// Indicates the plot area background.
/// </summary>
public IBackgroundAdornment getPlotAreaBackground() 
{
  // The plot area background is stored in the internal dragged-item property.
  return (IBackgroundAdornment) IBackgroundAdornment.Resolver.getAPIObject(internalChart.getDraggedItem());
}
/// <summary>
/// Indicates the plot area background.
/// </summary>
public void setPlotAreaBackground(IBackgroundAdornment value) 
{
  {
    internalChart.setDraggedItem((Adornable) IBackgroundAdornment.Resolver.getNETObject(value));
  }
}
/// <summary>
/// Indicates whether zoom mode is enabled.
/// </summary>
public boolean isZoom() 
{
	// Zoom mode is read from the internal layout-paused flag. It is separate from zoomToPercentage
	// and zoomToWindow, which call the internal setZoom and zoom methods.
	return com.belnevo.sfxnet.System.Boolean.toJava(internalChart.getLayoutPaused());
}
/// <summary>
/// Indicates whether zoom mode is enabled.
/// </summary>
public void setZoom(boolean value) 
{
  {
    internalChart.setLayoutPaused(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }
}
/// <summary>
/// Retrieves the Printer object.
/// </summary>
public Printer getPrinter() 
{
  return (Printer) Printer.Resolver.getAPIObject(internalChart.getPrinter());
}
/// <summary>
/// Indicates the culture used for formatting.
/// </summary>
public Locale getCulture() 
{
  // The culture is converted through CultureInfo.toLocale here and through CultureInfo.fromLocale
  // in setCulture.
  return CultureInfo.toLocale(internalChart.getCulture());
}
/// <summary>
/// Indicates the culture used for formatting.
/// </summary>
public void setCulture(Locale value) 
{
  {
    internalChart.setCulture(CultureInfo.fromLocale(value));
  }
}
/// <summary>
/// Retrieves the realtime options object.
/// </summary>
public RealTimeSettings getRealTime() 
{
  return (RealTimeSettings) RealTimeSettings.Resolver.getAPIObject(internalChart.getRealTimeSettings());
}
/// <summary>
/// Retrieves the bounds of the chart area.
/// </summary>
public Rectangle getChartAreaRectangle() 
{
	// The chart area bounds come from the internal render target and are converted to an AWT
	// Rectangle by Bounds.toRectangle.
	return Bounds.toRectangle(internalChart.getRenderTarget());
}
/// <summary>
/// Indicates the background color of the control.
/// </summary>
public Color getPageColor() 
{
  // The page color, which is the background of the control, is the internal back color; contrast
  // getBackColor, which maps to the internal fill color.
  return com.belnevo.sfxnet.System.Drawing.Color.toJava(internalChart.getBackColor());
}
/// <summary>
/// Indicates the background color of the control.
/// </summary>
public void setPageColor(Color value) 
{
  {
    internalChart.setBackColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
  }
}
/// <summary>
/// Indicates the default font of the chart text.
/// </summary>
public Font getChartFont() 
{
  // The default font is converted in both directions through the library Drawing.Font helpers.
  return com.belnevo.sfxnet.System.Drawing.Font.toJava(internalChart.getFont());
}
/// <summary>
/// Indicates the default font of the chart text.
/// </summary>
public void setChartFont(Font value) 
{
  {
    internalChart.setFont(com.belnevo.sfxnet.System.Drawing.Font.fromJava(value));
  }
}
/// <summary>
/// Indicates chart image size used for exportation.
/// </summary>
public Dimension getExportImageSize() 
{
  // The export size is held as the internal bounds and is converted between Size and the AWT
  // Dimension.
  return Size.toDimension(internalChart.getInternalBounds());
}
/// <summary>
/// Indicates chart image size used for exportation.
/// </summary>
public void setExportImageSize(Dimension value) 
{
	internalChart.setInternalBounds(Size.fromDimension(value));
}
/**
 * Static, so it needs no instance. Calling it first initializes Chart, which runs the static block
 * that registers the Resolver mapping.
 */
public static void setLicenseString(String value) 
{
	com.belnevo.pelvorix.desktop.internal.Chart.setLicenseKey(com.belnevo.sfxnet.System.String.fromJava(value));
}
/// <summary>
/// Recalculates the scale for the current data.
/// </summary>
public void recalculateScale() 
{
  // Delegates to the internal recalculateScale; callers use it after changing data when the axis
  // range should follow the new values.
  internalChart.recalculateScale();
}
/// <summary>
/// Allows redefining text associated with certain terms or messages.
/// </summary>
public void setMessageText(String originalTerm, String newTerm) 
{
  // Both terms are converted to internal strings before the internal chart stores the replacement.
  internalChart.setMessageText(com.belnevo.sfxnet.System.String.fromJava(originalTerm), com.belnevo.sfxnet.System.String.fromJava(newTerm));
}
/// <summary>
/// Retrieves the message text associated to an identifier.
/// </summary>
public String getMessageText(String tag) 
{
  return com.belnevo.sfxnet.System.String.toJava(internalChart.getMessageText(com.belnevo.sfxnet.System.String.fromJava(tag)));
}
/// <summary>
/// Replaces special keys in a string for the given series and point.
/// </summary>
public String expandMacros(String format, int series, int point, boolean useFilePath) 
{
  // All four arguments are converted to internal types and passed to the internal getInfoString.
  // For example, expandMacros(fmt, 0, 3, false) asks for fmt expanded against series 0, point 3,
  // without the file path option.
  return com.belnevo.sfxnet.System.String.toJava(internalChart.getInfoString(com.belnevo.sfxnet.System.String.fromJava(format), Int32.fromJava(series), Int32.fromJava(point), com.belnevo.sfxnet.System.Boolean.fromJava(useFilePath)));
}
/**
 * Writes to a named file through the internal saveToFile. The OutputStream overload uses exportTo
 * instead, and export(format, stream) makes the same exportTo call as that overload.
 */
public void exportChart(FileFormat format, String filename) 
{
  {
    internalChart.saveToFile(new com.belnevo.pelvorix.desktop.internal.FileFormat.Underlying(FileFormat.getUnderlyingValue(format)), com.belnevo.sfxnet.System.String.fromJava(filename));
  }
}
/// <summary>
/// Exports the chart to the stream in the given format.
/// </summary>
/// <param name="stream">A Stream object.</param>
public void exportChart(FileFormat format, OutputStream stream) 
{
  {
    // The Java stream is wrapped by StreamAdapter.fromOutputStream before the internal exportTo
    // writes to it.
    internalChart.exportTo(new com.belnevo.pelvorix.desktop.internal.FileFormat.Underlying(FileFormat.getUnderlyingValue(format)), StreamAdapter.fromOutputStream(stream));
  }
}
/**
 * Reads a named file through the internal loadFromFile; the InputStream overload goes through
 * readFormat instead.
 */
public void importChart(FileFormat format, String filename) 
{
  {
    internalChart.loadFromFile(new com.belnevo.pelvorix.desktop.internal.FileFormat.Underlying(FileFormat.getUnderlyingValue(format)), com.belnevo.sfxnet.System.String.fromJava(filename));
  }
}
/// <summary>
/// Imports the chart from the stream in the given format.
/// </summary>
/// <param name="stream">A Stream object.</param>
public void importChart(FileFormat format, InputStream stream) 
{
  {
    // The Java stream is wrapped by StreamAdapter.fromInputStream before the internal readFormat
    // reads it.
    internalChart.readFormat(new com.belnevo.pelvorix.desktop.internal.FileFormat.Underlying(FileFormat.getUnderlyingValue(format)), StreamAdapter.fromInputStream(stream));
  }
}
/// <summary>
/// Writes the chart to the stream.
/// </summary>
/// <param name="stream"> Stream object to use.</param>
public void exportChart(OutputStream stream)
{
	  {
	    // The binary save made here is read back by importChart(InputStream), which calls the
	    // internal loadBinary. The format-taking overloads use a separate internal path.
	    internalChart.saveBinary(StreamAdapter.fromOutputStream(stream));
	  }	
}
/// <summary>
/// Reads the chart from the stream.
/// </summary>
/// <param name="stream"> Stream object to use.</param>
public void importChart(InputStream stream)
{
	  {
	    // Pairs with exportChart(OutputStream) and reads the binary form written by saveBinary.
	    internalChart.loadBinary(StreamAdapter.fromInputStream(stream));
	  }	
}
/// <summary>
/// Clears all the chart data.
/// </summary>
public void reset() 
{
  // Clears data through the internal clearAllData.
  internalChart.clearAllData();
}
/// <summary>
/// Returns the pixel coordinates of the marker of the given series and point.
/// </summary>
public Point markerToPixel(int seriesIndex, int pointIndex) 
{
  // This internal hitTest takes series and point indices and returns a PointD, which
  // PointD.toPoint converts to an AWT Point. It is unrelated to the hitTest(x, y) methods below,
  // which go through createLayout and layoutAt.
  return PointD.toPoint(internalChart.hitTest(Int32.fromJava(seriesIndex), Int32.fromJava(pointIndex)));
}
/// <summary>
/// Paints the chart onto the specified graphics object.
/// </summary>
/// <param name="graphics">Graphics object.</param>
public void paint(Graphics2D graphics, Rectangle rect, EnumSet<PaintStyles> paintStyle) 
{
  // Draws into a caller-supplied Graphics2D wrapped in a Canvas, inside rect, with the style flags
  // packed into the internal PaintStyles value. The Swing paint path in paintComponent uses render
  // instead.
  internalChart.paintWithStyle(new Canvas(graphics), Bounds.fromRectangle(rect), new com.belnevo.pelvorix.desktop.internal.PaintStyles.Underlying(PaintStyles.getUnderlyingValue(paintStyle)));
}
/// <summary>
/// Sets the zoom percentage.
/// </summary>
public void zoomToPercentage(int value) 
{
  // The percentage is passed through Int32.fromJava unchanged, so 200 reaches the internal setZoom
  // as 200.
  internalChart.setZoom(Int32.fromJava(value));
}
/// <summary>
/// Zooms to the given window.
/// </summary>
public void zoomToWindow(int x1, int y1, int x2, int y2) 
{
  // The two corners are passed to the internal zoom call in the order x1, y1, x2, y2.
  internalChart.zoom(Int32.fromJava(x1), Int32.fromJava(y1), Int32.fromJava(x2), Int32.fromJava(y2));
}
@Override
public String toString() 
{
  // Returns the internal chart's title string, so debug output and any Swing code that calls
  // toString show that title.
  return com.belnevo.sfxnet.System.String.toJava(internalChart.getTitle());
}
public void export(FileFormat format, OutputStream stream) 
{
  {
    // Makes the same internal exportTo call as exportChart(FileFormat, OutputStream).
    internalChart.exportTo(new com.belnevo.pelvorix.desktop.internal.FileFormat.Underlying(FileFormat.getUnderlyingValue(format)), StreamAdapter.fromOutputStream(stream));
  }
}
/// <summary>
/// Exports the chart to the clipboard in the specified format.
/// </summary>
public void export(FileFormat format) 
{
  // Sends the chart to the clipboard through the internal copyToClipboard in the given format.
  internalChart.copyToClipboard(new com.belnevo.pelvorix.desktop.internal.FileFormat.Underlying(FileFormat.getUnderlyingValue(format)));
}
/// <summary>
/// Retrieves the HitTestEvent at x,y.
/// </summary>
/// <param name="x">X-coordinate.</param>
/// <param name="y">Y-coordinate.</param>
/// <returns>HitTestEvent.</returns>
public HitTestEvent hitTest(int x, int y, boolean returnPoints) 
{
	// With returnPoints, the hit test goes through the internal createLayout, while the
	// two-argument overload uses layoutAt. Both pass this chart as the first Resolver argument, so
	// the resulting HitTestEvent receives this wrapper.
	return (HitTestEvent) HitTestEvent.Resolver.getAPIObject(this, internalChart.createLayout(Int32.fromJava(x), Int32.fromJava(y), com.belnevo.sfxnet.System.Boolean.fromJava(returnPoints)));
}
/// <summary>
/// Retrieves the HitTestEvent at x,y.
/// </summary>
/// <param name="x">X-coordinate.</param>
/// <param name="y">Y-coordinate.</param>
/// <returns>HitTestEvent.</returns>
public HitTestEvent hitTest(int x, int y) 
{
  // Converts the coordinates with Int32.fromJava and wraps the internal layoutAt result through
  // the same HitTestEvent.Resolver overload as the three-argument form.
  return (HitTestEvent) HitTestEvent.Resolver.getAPIObject(this, internalChart.layoutAt(Int32.fromJava(x), Int32.fromJava(y)));
}
/// <summary>
/// Forces an immediate size update.
/// </summary>
public void updateSizeNow() 
{
  // Calls the internal refreshLayout directly rather than going through Swing's revalidate.
  internalChart.refreshLayout();
}
/// <summary>
/// Displays a property dialog.
/// </summary>
/// <param name="target">Target object.</param>
/// <param name="page">Property page to initially show.</param>
/// <returns>Boolean.</returns>
public boolean showPropertiesDialog(Object target, int page) 
{
  // The target is converted with System.Object.fromJava and the page with Int32.fromJava; the
  // internal result is converted back to a Java boolean.
  return com.belnevo.sfxnet.System.Boolean.toJava(internalChart.showPropertyFrame(com.belnevo.sfxnet.System.Object.fromJava(target), Int32.fromJava(page)));
}
/// <summary>
/// Gives the input focus to the chart.
/// </summary>
/// <returns>Boolean.</returns>
public boolean focus() 
{
	// The result is the internal isReady flag; this method does not call Swing's requestFocus.
	return com.belnevo.sfxnet.System.Boolean.toJava(internalChart.isReady());
}
	public void refresh()
	{
		// Invalidates through the internal invalidateAll3; Swing's repaint is not called here.
		internalChart.invalidateAll3();
	}

/**
 * Null until the first addPrePaintListener call. getPrePaintListenerList creates it on demand, and
 * removePrePaintListener sets it back to null once the list is empty.
 */
private ArrayList<CustomPaintListener> prePaintListeners = (ArrayList<CustomPaintListener>) null;

/**
 * The single handler registered with the internal chart for this event and shared by all pre-paint
 * listeners. It is non-null exactly while registered, which is how addPrePaintListener knows
 * whether to register it.
 */
private CustomPaintHandler prePaintRelay = (CustomPaintHandler) null;

/**
 * Creates the backing list on first use. Any caller, including a remove with no prior add, leaves
 * an empty list in place until the next emptiness check clears it.
 */
protected ArrayList<CustomPaintListener> getPrePaintListenerList()
{
	if (this.prePaintListeners==null)
	{
		this.prePaintListeners = new ArrayList<CustomPaintListener>();
	}
	return this.prePaintListeners;
}

/**
 * Returns a copy as an array, so callers cannot change the registered set through it;
 * removePrePaintListener also uses its length to decide when to detach the relay.
 */
public CustomPaintListener[] getPrePaintListeners()
{
	return getPrePaintListenerList().toArray(new CustomPaintListener[0]);
}

/**
 * The internal chart calls this with its sender and event arguments, and the method passes the
 * event to every registered listener in registration order. The loop runs over an array snapshot,
 * so a listener that adds or removes listeners during dispatch does not disturb this pass; the
 * change applies from the next event.
 */
public void prePaintRely(com.belnevo.sfxnet.System.Object sender, ItemEventArgs e)
{
	CustomPaintListener[] array = getPrePaintListeners();
	for(CustomPaintListener listener: array)
	{
		// The sender and arguments are wrapped through CustomPaintEvent.Resolver once per
		// listener. An exception from one listener propagates out, and the listeners after it in
		// the array are not called.
		listener.customPaintEventHandler((CustomPaintEvent) CustomPaintEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
	}
}

/**
 * The list accepts duplicates and null. A listener added twice is called twice per event and must
 * be removed twice, and a null entry makes dispatch throw NullPointerException.
 */
public void addPrePaintListener(CustomPaintListener l)
{
	getPrePaintListenerList().add(l);
	// Registers the relay only when none exists, so any number of listeners share one registration
	// with the internal chart.
	if (CustomPaintHandler.op_Equality(this.prePaintRelay, (CustomPaintHandler) null).mValue)
    {
		// The string matches the name of the relay method prePaintRely on this class; keep the two
		// identical if either is renamed. Every relay below follows the same naming rule.
		this.prePaintRelay = new CustomPaintHandler(this, new com.belnevo.sfxnet.System.String("prePaintRely"));
		// The pre-paint relay is attached through the internal addResizeListener, so these
		// listeners run when the internal chart fires the handlers added by that method.
		internalChart.addResizeListener(this.prePaintRelay);
    }
}

/**
 * ArrayList.remove drops only the first entry equal to l and does nothing if l is absent.
 */
public void removePrePaintListener(CustomPaintListener l)
{
	getPrePaintListenerList().remove(l);
	// When no listeners remain, the relay is detached and both fields are reset, so the next add
	// starts from scratch. If remove is called before any add, the list is created empty here and
	// the relay passed to removeResizeListener is null.
	if (com.belnevo.sfxnet.System.Int32.op_Equality(new com.belnevo.sfxnet.System.Int32(this.getPrePaintListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
	{
		internalChart.removeResizeListener(this.prePaintRelay);
		this.prePaintRelay = (CustomPaintHandler) null;
		this.prePaintListeners = (ArrayList<CustomPaintListener>) null;
	}
}

/**
 * Post-paint listeners are kept apart from the pre-paint list, and each list has its own relay and
 * its own internal registration.
 */
private ArrayList<CustomPaintListener> postPaintListeners = (ArrayList<CustomPaintListener>) null;

private CustomPaintHandler postPaintRelay = (CustomPaintHandler) null;

protected ArrayList<CustomPaintListener> getPostPaintListenerList()
{
	if (this.postPaintListeners==null)
	{
		this.postPaintListeners = new ArrayList<CustomPaintListener>();
	}
	return this.postPaintListeners;
}

public CustomPaintListener[] getPostPaintListeners()
{
	return getPostPaintListenerList().toArray(new CustomPaintListener[0]);
}

/**
 * Follows the same snapshot dispatch as prePaintRely; only the listener list it reads differs.
 */
public void postPaintRely(com.belnevo.sfxnet.System.Object sender, ItemEventArgs e)
{
	CustomPaintListener[] array = getPostPaintListeners();
	for(CustomPaintListener listener: array)
	{
		listener.customPaintEventHandler((CustomPaintEvent) CustomPaintEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
	}
}

public void addPostPaintListener(CustomPaintListener l)
{
	getPostPaintListenerList().add(l);
	if (CustomPaintHandler.op_Equality(this.postPaintRelay, (CustomPaintHandler) null).mValue)
	{
		this.postPaintRelay = new CustomPaintHandler(this, new com.belnevo.sfxnet.System.String("postPaintRely"));
		// Attached with the internal addRepaintListener and detached with removeRepaintListener in
		// removePostPaintListener; both calls use the same relay object.
		internalChart.addRepaintListener(this.postPaintRelay);
	}
}

public void removePostPaintListener(CustomPaintListener l)
{
	getPostPaintListenerList().remove(l);
	// Detaches and resets only the post-paint relay and list; pre-paint registrations are
	// unaffected.
	if (com.belnevo.sfxnet.System.Int32.op_Equality(new com.belnevo.sfxnet.System.Int32(this.getPostPaintListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
	{
		internalChart.removeRepaintListener(this.postPaintRelay);
		this.postPaintRelay = (CustomPaintHandler) null;
		this.postPaintListeners = (ArrayList<CustomPaintListener>) null;
	}
}


/**
 * Backing list for axis label listeners, with the same create-on-demand and reset-on-empty life
 * cycle as the paint lists.
 */
private ArrayList<AxisLabelListener> axisLabelListeners = (ArrayList<AxisLabelListener>) null;

private AxisLabelHandler getAxisLabelRelay = (AxisLabelHandler) null;

protected ArrayList<AxisLabelListener> getAxisLabelListenerList()
{
	if (this.axisLabelListeners==null)
	{
		this.axisLabelListeners = new ArrayList<AxisLabelListener>();
	}
	return this.axisLabelListeners;
}

public AxisLabelListener[] getGetAxisLabelListeners()
{
	return getAxisLabelListenerList().toArray(new AxisLabelListener[0]);
}

/**
 * Passes AxisLabelEventArgs to the axis label listeners in snapshot order, wrapping each call
 * through AxisLabelEvent.Resolver.
 */
public void getAxisLabelRely(com.belnevo.sfxnet.System.Object sender, AxisLabelEventArgs e)
{
	AxisLabelListener[] array = getGetAxisLabelListeners();
	for(AxisLabelListener listener: array)
	{
		listener.axisLabelEventHandler((AxisLabelEvent) AxisLabelEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
	}
}

public void addGetAxisLabelListener(AxisLabelListener l)
{
	getAxisLabelListenerList().add(l);
	if (AxisLabelHandler.op_Equality(this.getAxisLabelRelay, (AxisLabelHandler) null).mValue)
	{
		this.getAxisLabelRelay = new AxisLabelHandler(this, new com.belnevo.sfxnet.System.String("getAxisLabelRely"));
		// Attached through the internal addMouseUpListener; removeGetAxisLabelListener detaches it
		// through removeMouseUpListener.
		internalChart.addMouseUpListener(this.getAxisLabelRelay);
	}
}

public void removeGetAxisLabelListener(AxisLabelListener l)
{
	getAxisLabelListenerList().remove(l);
	if (com.belnevo.sfxnet.System.Int32.op_Equality(new com.belnevo.sfxnet.System.Int32(this.getGetAxisLabelListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
	{
		internalChart.removeMouseUpListener(this.getAxisLabelRelay);
		this.getAxisLabelRelay = (AxisLabelHandler) null;
		this.axisLabelListeners = (ArrayList<AxisLabelListener>) null;
	}
}

private ArrayList<PointLabelListener> pointLabelListeners = (ArrayList<PointLabelListener>) null;

private PointLabelHandler getPointLabelRelay = (PointLabelHandler) null;

protected ArrayList<PointLabelListener> getPointLabelListenerList()
{
	if (this.pointLabelListeners==null)
	{
		this.pointLabelListeners = new ArrayList<PointLabelListener>();
	}
	return this.pointLabelListeners;
}

public PointLabelListener[] getGetPointLabelListeners()
{
	return getPointLabelListenerList().toArray(new PointLabelListener[0]);
}

/**
 * Uses the same LabelEventArgs and PointLabelListener types as dataChangedByUserRely but reads a
 * separate list, so a listener added here is not called for that event.
 */
public void getPointLabelRely(com.belnevo.sfxnet.System.Object sender,LabelEventArgs e)
{
	PointLabelListener[] array = getGetPointLabelListeners();
	for(PointLabelListener listener: array)
	{
		listener.pointLabelEventHandler((PointLabelEvent) PointLabelEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
	}
}

public void addGetPointLabelListener(PointLabelListener l)
{
	getPointLabelListenerList().add(l);
	if (PointLabelHandler.op_Equality(this.getPointLabelRelay, (PointLabelHandler) null).mValue)
	{
		this.getPointLabelRelay = new PointLabelHandler(this, new com.belnevo.sfxnet.System.String("getPointLabelRely"));
		// Attached through the internal addClickListener and detached in
		// removeGetPointLabelListener through removeClickListener.
		internalChart.addClickListener(this.getPointLabelRelay);
	}
}

public void removeGetPointLabelListener(PointLabelListener l)
{
	getPointLabelListenerList().remove(l);
	if (com.belnevo.sfxnet.System.Int32.op_Equality(new com.belnevo.sfxnet.System.Int32(this.getGetPointLabelListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
	{
		internalChart.removeClickListener(this.getPointLabelRelay);
		this.getPointLabelRelay = (PointLabelHandler) null;
		this.pointLabelListeners = (ArrayList<PointLabelListener>) null;
	}
}

/**
 * The pre-paint-marker and paint-marker events share PaintMarkerListener and
 * DockEventArgs. A listener registered for one of them is not called for the other.
 */
private ArrayList<PaintMarkerListener> prePaintMarkerListeners = (ArrayList<PaintMarkerListener>) null;

private PaintMarkerHandler prePaintMarkerRelay = (PaintMarkerHandler) null;

protected ArrayList<PaintMarkerListener> getPrePaintMarkerListenerList()
{
	if (this.prePaintMarkerListeners==null)
	{
		this.prePaintMarkerListeners = new ArrayList<PaintMarkerListener>();
	}
	return this.prePaintMarkerListeners;
}

public PaintMarkerListener[] getPrePaintMarkerListeners()
{
	return getPrePaintMarkerListenerList().toArray(new PaintMarkerListener[0]);
}

public void prePaintMarkerRely(com.belnevo.sfxnet.System.Object sender, DockEventArgs e)
{
	PaintMarkerListener[] array = getPrePaintMarkerListeners();
	for(PaintMarkerListener listener: array)
	{
		// Each listener gets a PaintMarkerEvent built from the DockEventArgs passed in by the
		// internal chart.
		listener.paintMarkerEventHandler((PaintMarkerEvent) PaintMarkerEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
	}
}

public void addPrePaintMarkerListener(PaintMarkerListener l)
{
	getPrePaintMarkerListenerList().add(l);
	if (PaintMarkerHandler.op_Equality(this.prePaintMarkerRelay, (PaintMarkerHandler) null).mValue)
	{
		this.prePaintMarkerRelay = new PaintMarkerHandler(this, new com.belnevo.sfxnet.System.String("prePaintMarkerRely"));
		// Attached through the internal addDragStartListener, while the paint-marker relay uses
		// addDragEndListener.
		internalChart.addDragStartListener(this.prePaintMarkerRelay);
	}
}

public void removePrePaintMarkerListener(PaintMarkerListener l)
{
	getPrePaintMarkerListenerList().remove(l);
	if (com.belnevo.sfxnet.System.Int32.op_Equality(new com.belnevo.sfxnet.System.Int32(this.getPrePaintMarkerListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
	{
		internalChart.removeDragStartListener(this.prePaintMarkerRelay);
		this.prePaintMarkerRelay = (PaintMarkerHandler) null;
		this.prePaintMarkerListeners = (ArrayList<PaintMarkerListener>) null;
	}
}

private ArrayList<PaintMarkerListener> paintMarkerListeners = (ArrayList<PaintMarkerListener>) null;

private PaintMarkerHandler paintMarkerRelay = (PaintMarkerHandler) null;

protected ArrayList<PaintMarkerListener> getPaintMarkerListenerList()
{
	if (this.paintMarkerListeners==null)
	{
		this.paintMarkerListeners = new ArrayList<PaintMarkerListener>();
	}
	return this.paintMarkerListeners;
}

public PaintMarkerListener[] getPaintMarkerListeners()
{
	return getPaintMarkerListenerList().toArray(new PaintMarkerListener[0]);
}

public void paintMarkerRely(com.belnevo.sfxnet.System.Object sender, DockEventArgs e)
{
	PaintMarkerListener[] array = getPaintMarkerListeners();
	for(PaintMarkerListener listener: array)
	{
		listener.paintMarkerEventHandler((PaintMarkerEvent) PaintMarkerEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
	}
}

public void addPaintMarkerListener(PaintMarkerListener l)
{
	getPaintMarkerListenerList().add(l);
	if (PaintMarkerHandler.op_Equality(this.paintMarkerRelay, (PaintMarkerHandler) null).mValue)
	{
		this.paintMarkerRelay = new PaintMarkerHandler(this, new com.belnevo.sfxnet.System.String("paintMarkerRely"));
		// Attached through the internal addDragEndListener and detached through
		// removeDragEndListener.
		internalChart.addDragEndListener(this.paintMarkerRelay);
	}
}

public void removePaintMarkerListener(PaintMarkerListener l)
{
	getPaintMarkerListenerList().remove(l);
	if (com.belnevo.sfxnet.System.Int32.op_Equality(new com.belnevo.sfxnet.System.Int32(this.getPaintMarkerListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
	{
		internalChart.removeDragEndListener(this.paintMarkerRelay);
		this.paintMarkerRelay = (PaintMarkerHandler) null;
		this.paintMarkerListeners = (ArrayList<PaintMarkerListener>) null;
	}
}

private ArrayList<ConditionalAttributesListener> conditionalAttributesListeners = (ArrayList<ConditionalAttributesListener>) null;

private ConditionalAttributesHandler conditionalAttributesRelay = (ConditionalAttributesHandler) null;

protected ArrayList<ConditionalAttributesListener> getConditionalAttributesCallbackListenerList()
{
	if (this.conditionalAttributesListeners==null)
	{
		this.conditionalAttributesListeners = new ArrayList<ConditionalAttributesListener>();
	}
	return this.conditionalAttributesListeners;
}

public ConditionalAttributesListener[] getConditionalAttributesCallbackListeners()
{
	return getConditionalAttributesCallbackListenerList().toArray(new ConditionalAttributesListener[0]);
}

/**
 * Receives IndexPairEventArgs from the internal chart and wraps them as ConditionalAttributesEvent
 * for each listener.
 */
public void conditionalAttributesCallbackRely(com.belnevo.sfxnet.System.Object sender, IndexPairEventArgs e)
{
	ConditionalAttributesListener[] array = getConditionalAttributesCallbackListeners();
	for(ConditionalAttributesListener listener: array)
	{
		listener.conditionalAttributesEventHandler((ConditionalAttributesEvent) ConditionalAttributesEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
	}
}

public void addConditionalAttributesCallbackListener(ConditionalAttributesListener l)
{
	getConditionalAttributesCallbackListenerList().add(l);
	if (ConditionalAttributesHandler.op_Equality(this.conditionalAttributesRelay, (ConditionalAttributesHandler) null).mValue)
	{
		this.conditionalAttributesRelay = new ConditionalAttributesHandler(this, new com.belnevo.sfxnet.System.String("conditionalAttributesCallbackRely"));
		// Attached through the internal addFocusListener and detached through removeFocusListener.
		internalChart.addFocusListener(this.conditionalAttributesRelay);
	}
}

public void removeConditionalAttributesCallbackListener(ConditionalAttributesListener l)
{
	getConditionalAttributesCallbackListenerList().remove(l);
	if (com.belnevo.sfxnet.System.Int32.op_Equality(new com.belnevo.sfxnet.System.Int32(this.getConditionalAttributesCallbackListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
	{
		internalChart.removeFocusListener(this.conditionalAttributesRelay);
		this.conditionalAttributesRelay = (ConditionalAttributesHandler) null;
		this.conditionalAttributesListeners = (ArrayList<ConditionalAttributesListener>) null;
	}
}

/**
 * Internal and user commands share CommandUIListener and HitEventArgs2 but have separate lists
 * and relays. Adding a listener to one does not subscribe it to the other.
 */
private ArrayList<CommandUIListener> internalCommandListeners = (ArrayList<CommandUIListener>) null;

private CommandUIHandler internalCommandRelay = (CommandUIHandler) null;

protected ArrayList<CommandUIListener> getInternalCommandListenerList()
{
	if (this.internalCommandListeners==null)
	{
		this.internalCommandListeners = new ArrayList<CommandUIListener>();
	}
	return this.internalCommandListeners;
}

public CommandUIListener[] getInternalCommandListeners()
{
	return getInternalCommandListenerList().toArray(new CommandUIListener[0]);
}

/**
 * Each listener receives a CommandUIEvent built from the HitEventArgs2 passed in by the internal
 * chart.
 */
public void internalCommandRely(com.belnevo.sfxnet.System.Object sender, HitEventArgs2 e)
{
	CommandUIListener[] array = getInternalCommandListeners();
	for(CommandUIListener listener: array)
	{
		listener.commandUIEventHandler((CommandUIEvent) CommandUIEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
	}
}

public void addInternalCommandListener(CommandUIListener l)
{
	getInternalCommandListenerList().add(l);
	if (CommandUIHandler.op_Equality(this.internalCommandRelay, (CommandUIHandler) null).mValue)
	{
		this.internalCommandRelay = new CommandUIHandler(this, new com.belnevo.sfxnet.System.String("internalCommandRely"));
		// The internal-command relay is attached through the internal addKeyDownListener, and the
		// user-command relay through addKeyUpListener.
		internalChart.addKeyDownListener(this.internalCommandRelay);
	}
}

public void removeInternalCommandListener(CommandUIListener l)
{
	getInternalCommandListenerList().remove(l);
	if (com.belnevo.sfxnet.System.Int32.op_Equality(new com.belnevo.sfxnet.System.Int32(this.getInternalCommandListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
	{
		internalChart.removeKeyDownListener(this.internalCommandRelay);
		this.internalCommandRelay = (CommandUIHandler) null;
		this.internalCommandListeners = (ArrayList<CommandUIListener>) null;
	}
}

private ArrayList<CommandUIListener> userCommandListeners = (ArrayList<CommandUIListener>) null;

private CommandUIHandler userCommandRelay = (CommandUIHandler) null;

protected ArrayList<CommandUIListener> getUserCommandListenerList()
{
	if (this.userCommandListeners==null)
	{
		this.userCommandListeners = new ArrayList<CommandUIListener>();
	}
	return this.userCommandListeners;
}

public CommandUIListener[] getUserCommandListeners()
{
	return getUserCommandListenerList().toArray(new CommandUIListener[0]);
}

public void userCommandRely(com.belnevo.sfxnet.System.Object sender, HitEventArgs2 e)
{
	CommandUIListener[] array = getUserCommandListeners();
	for(CommandUIListener listener: array)
	{
		listener.commandUIEventHandler((CommandUIEvent) CommandUIEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
	}
}

public void addUserCommandListener(CommandUIListener l)
{
	getUserCommandListenerList().add(l);
	if (CommandUIHandler.op_Equality(this.userCommandRelay, (CommandUIHandler) null).mValue)
	{
		this.userCommandRelay = new CommandUIHandler(this, new com.belnevo.sfxnet.System.String("userCommandRely"));
		// Attached through the internal addKeyUpListener and detached through removeKeyUpListener.
		internalChart.addKeyUpListener(this.userCommandRelay);
	}
}

public void removeUserCommandListener(CommandUIListener l)
{
	getUserCommandListenerList().remove(l);
	if (com.belnevo.sfxnet.System.Int32.op_Equality(new com.belnevo.sfxnet.System.Int32(this.getUserCommandListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
	{
		internalChart.removeKeyUpListener(this.userCommandRelay);
		this.userCommandRelay = (CommandUIHandler) null;
		this.userCommandListeners = (ArrayList<CommandUIListener>) null;
	}
}

private ArrayList<ChangedByUserListener> changedByUserListeners = (ArrayList<ChangedByUserListener>) null;

private ChangedByUserHandler changedByUserRelay = (ChangedByUserHandler) null;

protected ArrayList<ChangedByUserListener> getChangedByUserListenerList()
{
	if (this.changedByUserListeners==null)
	{
		this.changedByUserListeners = new ArrayList<ChangedByUserListener>();
	}
	return this.changedByUserListeners;
}

public ChangedByUserListener[] getChangedByUserListeners()
{
	return getChangedByUserListenerList().toArray(new ChangedByUserListener[0]);
}

/**
 * Receives ChartEventArgs and wraps them as ChangedByUserEvent; the data-changed-by-user event
 * below is a separate list with different argument types.
 */
public void changedByUserRely(com.belnevo.sfxnet.System.Object sender, ChartEventArgs e)
{
	ChangedByUserListener[] array = getChangedByUserListeners();
	for(ChangedByUserListener listener: array)
	{
		listener.changedByUserEventHandler((ChangedByUserEvent) ChangedByUserEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
	}
}

public void addChangedByUserListener(ChangedByUserListener l)
{
	getChangedByUserListenerList().add(l);
	if (ChangedByUserHandler.op_Equality(this.changedByUserRelay, (ChangedByUserHandler) null).mValue)
	{
		this.changedByUserRelay = new ChangedByUserHandler(this, new com.belnevo.sfxnet.System.String("changedByUserRely"));
		// Attached through the internal addMouseDownListener and detached through
		// removeMouseDownListener.
		internalChart.addMouseDownListener(this.changedByUserRelay);
	}
}

public void removeChangedByUserListener(ChangedByUserListener l)
{
	getChangedByUserListenerList().remove(l);
	if (com.belnevo.sfxnet.System.Int32.op_Equality(new com.belnevo.sfxnet.System.Int32(this.getChangedByUserListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
	{
		internalChart.removeMouseDownListener(this.changedByUserRelay);
		this.changedByUserRelay = (ChangedByUserHandler) null;
		this.changedByUserListeners = (ArrayList<ChangedByUserListener>) null;
	}
}

/**
 * User scrolling uses AxisListener with AxisEventArgs, attached through addUserScroll.
 */
private ArrayList<AxisListener> userScrollListeners = (ArrayList<AxisListener>) null;

private AxisHandler userScrollRelay = (AxisHandler) null;

protected ArrayList<AxisListener> getUserScrollListenerList()
{
	if (this.userScrollListeners==null)
	{
		this.userScrollListeners = new ArrayList<AxisListener>();
	}
	return this.userScrollListeners;
}

public AxisListener[] getUserScrollListeners()
{
	return getUserScrollListenerList().toArray(new AxisListener[0]);
}

public void userScrollRely(com.belnevo.sfxnet.System.Object sender, AxisEventArgs e)
{
	AxisListener[] array = getUserScrollListeners();
	for(AxisListener listener: array)
	{
		// Each listener receives an AxisEvent wrapping the internal AxisEventArgs.
		listener.axisEventHandler((AxisEvent) AxisEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
	}
}

public void addUserScrollListener(AxisListener l)
{
	getUserScrollListenerList().add(l);
	if (AxisHandler.op_Equality(this.userScrollRelay, (AxisHandler) null).mValue)
	{
		this.userScrollRelay = new AxisHandler(this, new com.belnevo.sfxnet.System.String("userScrollRely"));
		// Attached through the internal addScrollListener and detached through
		// removeScrollListener.
		internalChart.addScrollListener(this.userScrollRelay);
	}
}

public void removeUserScrollListener(AxisListener l)
{
	getUserScrollListenerList().remove(l);
	if (com.belnevo.sfxnet.System.Int32.op_Equality(new com.belnevo.sfxnet.System.Int32(this.getUserScrollListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
	{
		internalChart.removeScrollListener(this.userScrollRelay);
		this.userScrollRelay = (AxisHandler) null;
		this.userScrollListeners = (ArrayList<AxisListener>) null;
	}
}

private ArrayList<UserZoomListener> userZoomListeners = (ArrayList<UserZoomListener>) null;

private UserZoomHandler userZoomRelay = (UserZoomHandler) null;

protected ArrayList<UserZoomListener> getUserZoomListenerList()
{
	if (this.userZoomListeners==null)
	{
		this.userZoomListeners = new ArrayList<UserZoomListener>();
	}
	return this.userZoomListeners;
}

public UserZoomListener[] getUserZoomListeners()
{
	return getUserZoomListenerList().toArray(new UserZoomListener[0]);
}

/**
 * User-zoom events carry EmptyEventArgs, while userZoomingRely receives BoundsEventArgs; the two
 * events have separate lists and relays.
 */
public void userZoomRely(com.belnevo.sfxnet.System.Object sender, EmptyEventArgs e)
{
	UserZoomListener[] array = getUserZoomListeners();
	for(UserZoomListener listener: array)
	{
		listener.userZoomEventHandler((UserZoomEvent) UserZoomEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
	}
}

public void addUserZoomListener(UserZoomListener l)
{
	getUserZoomListenerList().add(l);
	if (UserZoomHandler.op_Equality(this.userZoomRelay, (UserZoomHandler) null).mValue)
	{
		this.userZoomRelay = new UserZoomHandler(this, new com.belnevo.sfxnet.System.String("userZoomRely"));
		// Attached through the internal addWheelListener and detached through removeWheelListener.
		internalChart.addWheelListener(this.userZoomRelay);
	}
}

public void removeUserZoomListener(UserZoomListener l)
{
	getUserZoomListenerList().remove(l);
	if (com.belnevo.sfxnet.System.Int32.op_Equality(new com.belnevo.sfxnet.System.Int32(this.getUserZoomListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
	{
		internalChart.removeWheelListener(this.userZoomRelay);
		this.userZoomRelay = (UserZoomHandler) null;
		this.userZoomListeners = (ArrayList<UserZoomListener>) null;
	}
}

private ArrayList<UserZoomingListener> userZoomingListeners = (ArrayList<UserZoomingListener>) null;

private UserZoomingHandler userZoomingRelay = (UserZoomingHandler) null;

protected ArrayList<UserZoomingListener> getUserZoomingListenerList()
{
	if (this.userZoomingListeners==null)
	{
		this.userZoomingListeners = new ArrayList<UserZoomingListener>();
	}
	return this.userZoomingListeners;
}

public UserZoomingListener[] getUserZoomingListeners()
{
	return getUserZoomingListenerList().toArray(new UserZoomingListener[0]);
}

public void userZoomingRely(com.belnevo.sfxnet.System.Object sender, BoundsEventArgs e)
{
	UserZoomingListener[] array = getUserZoomingListeners();
	for(UserZoomingListener listener: array)
	{
		listener.userZoomingEventHandler((UserZoomingEvent) UserZoomingEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
	}
}

public void addUserZoomingListener(UserZoomingListener l)
{
	getUserZoomingListenerList().add(l);
	if (UserZoomingHandler.op_Equality(this.userZoomingRelay, (UserZoomingHandler) null).mValue)
	{
		this.userZoomingRelay = new UserZoomingHandler(this, new com.belnevo.sfxnet.System.String("userZoomingRely"));
		// Attached through the internal addHoverListener and detached through removeHoverListener.
		internalChart.addHoverListener(this.userZoomingRelay);
	}
}

public void removeUserZoomingListener(UserZoomingListener l)
{
	getUserZoomingListenerList().remove(l);
	if (com.belnevo.sfxnet.System.Int32.op_Equality(new com.belnevo.sfxnet.System.Int32(this.getUserZoomingListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
	{
		internalChart.removeHoverListener(this.userZoomingRelay);
		this.userZoomingRelay = (UserZoomingHandler) null;
		this.userZoomingListeners = (ArrayList<UserZoomingListener>) null;
	}
}

private ArrayList<ProcessUrlListener> processUrlListeners = (ArrayList<ProcessUrlListener>) null;

private ProcessUrlHandler processUrlRelay = (ProcessUrlHandler) null;

protected ArrayList<ProcessUrlListener> getProcessUrlListenerList()
{
	if (this.processUrlListeners==null)
	{
		this.processUrlListeners = new ArrayList<ProcessUrlListener>();
	}
	return this.processUrlListeners;
}

public ProcessUrlListener[] getProcessUrlListeners()
{
	return getProcessUrlListenerList().toArray(new ProcessUrlListener[0]);
}

/**
 * Receives HitEventArgs and wraps them as ProcessUrlEvent for each listener.
 */
public void processUrlRely(com.belnevo.sfxnet.System.Object sender, HitEventArgs e)
{
	ProcessUrlListener[] array = getProcessUrlListeners();
	for(ProcessUrlListener listener: array)
	{
		listener.processUrlEventHandler((ProcessUrlEvent) ProcessUrlEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
	}
}

public void addProcessUrlListener(ProcessUrlListener l)
{
	getProcessUrlListenerList().add(l);
	if (ProcessUrlHandler.op_Equality(this.processUrlRelay, (ProcessUrlHandler) null).mValue)
	{
		this.processUrlRelay = new ProcessUrlHandler(this, new com.belnevo.sfxnet.System.String("processUrlRely"));
		// Attached through the internal addDataHandler and detached through removeDataHandler.
		internalChart.addDataHandler(this.processUrlRelay);
	}
}

public void removeProcessUrlListener(ProcessUrlListener l)
{
	getProcessUrlListenerList().remove(l);
	if (com.belnevo.sfxnet.System.Int32.op_Equality(new com.belnevo.sfxnet.System.Int32(this.getProcessUrlListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
	{
		internalChart.removeDataHandler(this.processUrlRelay);
		this.processUrlRelay = (ProcessUrlHandler) null;
		this.processUrlListeners = (ArrayList<ProcessUrlListener>) null;
	}
}

/**
 * The click, double-click, down, up and move events all use HitTestListener with HitTestResult
 * arguments, each with its own list and relay. A listener added for clicks is not called for the
 * other mouse events unless it is added there as well.
 */
private ArrayList<HitTestListener> mouseClickListeners = (ArrayList<HitTestListener>) null;
private HitTestHandler mouseClickRelay = (HitTestHandler) null;
protected ArrayList<HitTestListener> getMouseClickListenerList()
{
	if (this.mouseClickListeners==null)
	{
		this.mouseClickListeners = new ArrayList<HitTestListener>();
	}
	return this.mouseClickListeners;
}
public HitTestListener[] getMouseClickListeners()
{
	return getMouseClickListenerList().toArray(new HitTestListener[0]);
}
public void mouseClickRely(com.belnevo.sfxnet.System.Object sender, HitTestResult e)
{
	HitTestListener[] array = getMouseClickListeners();
	for(HitTestListener listener: array)
	{
		// The HitTestResult is wrapped once per listener through HitTestEvent.Resolver. Unlike the
		// public hitTest methods, this call passes the converted sender rather than this chart as
		// the first argument.
		listener.hitTestEventHandler((HitTestEvent)HitTestEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender),e));
	}
}
public void addMouseClickListener(HitTestListener l)
{
	getMouseClickListenerList().add(l);
	if (HitTestHandler.op_Equality(this.mouseClickRelay, (HitTestHandler)null).mValue)
	{
		this.mouseClickRelay = new HitTestHandler(this,new com.belnevo.sfxnet.System.String("mouseClickRely"));
		// Attached through the internal addBeforeDrawListener and detached through
		// removeBeforeDrawListener.
		internalChart.addBeforeDrawListener(this.mouseClickRelay);
	}
}

public void removeMouseClickListener(HitTestListener l)
{
	getMouseClickListenerList().remove(l);
	if (com.belnevo.sfxnet.System.Int32.op_Equality(new com.belnevo.sfxnet.System.Int32(this.getMouseClickListeners().length),new com.belnevo.sfxnet.System.Int32(0)).mValue)
	{
		internalChart.removeBeforeDrawListener(this.mouseClickRelay);
		this.mouseClickRelay = (HitTestHandler)null;
		this.mouseClickListeners = (ArrayList<HitTestListener>)null;
	}
}

private ArrayList<HitTestListener> mouseDoubleClickListeners = (ArrayList<HitTestListener>) null;

private HitTestHandler mouseDoubleClickRelay = (HitTestHandler) null;

protected ArrayList<HitTestListener> getMouseDoubleClickListenerList()
{
	if (this.mouseDoubleClickListeners==null)
	{
		this.mouseDoubleClickListeners = new ArrayList<HitTestListener>();
	}
	return this.mouseDoubleClickListeners;
}

public HitTestListener[] getMouseDoubleClickListeners()
{
	return getMouseDoubleClickListenerList().toArray(new HitTestListener[0]);
}

public void mouseDoubleClickRely(com.belnevo.sfxnet.System.Object sender, HitTestResult e)
{
	HitTestListener[] array = getMouseDoubleClickListeners();
	for(HitTestListener listener: array)
	{
		listener.hitTestEventHandler((HitTestEvent) HitTestEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
	}
}

public void addMouseDoubleClickListener(HitTestListener l)
{
	getMouseDoubleClickListenerList().add(l);
	if (HitTestHandler.op_Equality(this.mouseDoubleClickRelay, (HitTestHandler) null).mValue)
	{
		this.mouseDoubleClickRelay = new HitTestHandler(this, new com.belnevo.sfxnet.System.String("mouseDoubleClickRely"));
		// Attached through the internal addAfterDrawListener and detached through
		// removeAfterDrawListener.
		internalChart.addAfterDrawListener(this.mouseDoubleClickRelay);
	}
}

public void removeMouseDoubleClickListener(HitTestListener l)
{
	getMouseDoubleClickListenerList().remove(l);
	if (com.belnevo.sfxnet.System.Int32.op_Equality(new com.belnevo.sfxnet.System.Int32(this.getMouseDoubleClickListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
	{
		internalChart.removeAfterDrawListener(this.mouseDoubleClickRelay);
		this.mouseDoubleClickRelay = (HitTestHandler) null;
		this.mouseDoubleClickListeners = (ArrayList<HitTestListener>) null;
	}
}

private ArrayList<HitTestListener> mouseDownListeners = (ArrayList<HitTestListener>) null;

private HitTestHandler mouseDownRelay = (HitTestHandler) null;

protected ArrayList<HitTestListener> getMouseDownListenerList()
{
	if (this.mouseDownListeners==null)
	{
		this.mouseDownListeners = new ArrayList<HitTestListener>();
	}
	return this.mouseDownListeners;
}

public HitTestListener[] getMouseDownListeners()
{
	return getMouseDownListenerList().toArray(new HitTestListener[0]);
}

public void mouseDownRely(com.belnevo.sfxnet.System.Object sender, HitTestResult e)
{
	HitTestListener[] array = getMouseDownListeners();
	for(HitTestListener listener: array)
	{
		listener.hitTestEventHandler((HitTestEvent) HitTestEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
	}
}

public void addMouseDownListener(HitTestListener l)
{
	getMouseDownListenerList().add(l);
	if (HitTestHandler.op_Equality(this.mouseDownRelay, (HitTestHandler) null).mValue)
	{
		this.mouseDownRelay = new HitTestHandler(this, new com.belnevo.sfxnet.System.String("mouseDownRely"));
		// Attached through the internal addBeforeLayoutListener and detached through
		// removeBeforeLayoutListener.
		internalChart.addBeforeLayoutListener(this.mouseDownRelay);
	}
}

public void removeMouseDownListener(HitTestListener l)
{
	getMouseDownListenerList().remove(l);
	if (com.belnevo.sfxnet.System.Int32.op_Equality(new com.belnevo.sfxnet.System.Int32(this.getMouseDownListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
	{
		internalChart.removeBeforeLayoutListener(this.mouseDownRelay);
		this.mouseDownRelay = (HitTestHandler) null;
		this.mouseDownListeners = (ArrayList<HitTestListener>) null;
	}
}

private ArrayList<HitTestListener> mouseUpListeners = (ArrayList<HitTestListener>) null;

private HitTestHandler mouseUpRelay = (HitTestHandler) null;

protected ArrayList<HitTestListener> getMouseUpListenerList()
{
	if (this.mouseUpListeners==null)
	{
		this.mouseUpListeners = new ArrayList<HitTestListener>();
	}
	return this.mouseUpListeners;
}

public HitTestListener[] getMouseUpListeners()
{
	return getMouseUpListenerList().toArray(new HitTestListener[0]);
}

public void mouseUpRely(com.belnevo.sfxnet.System.Object sender, HitTestResult e)
{
	HitTestListener[] array = getMouseUpListeners();
	for(HitTestListener listener: array)
	{
		listener.hitTestEventHandler((HitTestEvent) HitTestEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
	}
}

public void addMouseUpListener(HitTestListener l)
{
	getMouseUpListenerList().add(l);
	if (HitTestHandler.op_Equality(this.mouseUpRelay, (HitTestHandler) null).mValue)
	{
		this.mouseUpRelay = new HitTestHandler(this, new com.belnevo.sfxnet.System.String("mouseUpRely"));
		// Attached through the internal addAfterLayoutListener and detached through
		// removeAfterLayoutListener.
		internalChart.addAfterLayoutListener(this.mouseUpRelay);
	}
}

public void removeMouseUpListener(HitTestListener l)
{
	getMouseUpListenerList().remove(l);
	if (com.belnevo.sfxnet.System.Int32.op_Equality(new com.belnevo.sfxnet.System.Int32(this.getMouseUpListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
	{
		internalChart.removeAfterLayoutListener(this.mouseUpRelay);
		this.mouseUpRelay = (HitTestHandler) null;
		this.mouseUpListeners = (ArrayList<HitTestListener>) null;
	}
}

private ArrayList<HitTestListener> mouseMoveListeners = (ArrayList<HitTestListener>) null;

private HitTestHandler mouseMoveRelay = (HitTestHandler) null;

protected ArrayList<HitTestListener> getMouseMoveListenerList()
{
	if (this.mouseMoveListeners==null)
	{
		this.mouseMoveListeners = new ArrayList<HitTestListener>();
	}
	return this.mouseMoveListeners;
}

public HitTestListener[] getMouseMoveListeners()
{
	return getMouseMoveListenerList().toArray(new HitTestListener[0]);
}

public void mouseMoveRely(com.belnevo.sfxnet.System.Object sender, HitTestResult e)
{
	HitTestListener[] array = getMouseMoveListeners();
	for(HitTestListener listener: array)
	{
		listener.hitTestEventHandler((HitTestEvent) HitTestEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
	}
}

public void addMouseMoveListener(HitTestListener l)
{
	getMouseMoveListenerList().add(l);
	if (HitTestHandler.op_Equality(this.mouseMoveRelay, (HitTestHandler) null).mValue)
	{
		this.mouseMoveRelay = new HitTestHandler(this, new com.belnevo.sfxnet.System.String("mouseMoveRely"));
		// Attached through the internal addBeforeSaveListener and detached through
		// removeBeforeSaveListener.
		internalChart.addBeforeSaveListener(this.mouseMoveRelay);
	}
}

public void removeMouseMoveListener(HitTestListener l)
{
	getMouseMoveListenerList().remove(l);
	if (com.belnevo.sfxnet.System.Int32.op_Equality(new com.belnevo.sfxnet.System.Int32(this.getMouseMoveListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
	{
		internalChart.removeBeforeSaveListener(this.mouseMoveRelay);
		this.mouseMoveRelay = (HitTestHandler) null;
		this.mouseMoveListeners = (ArrayList<HitTestListener>) null;
	}
}

/**
 * Tip requests use GetTipListener with HitTestEventArgs arguments, attached through addGetTip.
 */
private ArrayList<GetTipListener> getTipListeners = (ArrayList<GetTipListener>) null;

private GetTipHandler getTipRelay = (GetTipHandler) null;

protected ArrayList<GetTipListener> getGetTipListenerList()
{
	if (this.getTipListeners==null)
	{
		this.getTipListeners = new ArrayList<GetTipListener>();
	}
	return this.getTipListeners;
}

public GetTipListener[] getGetTipListeners()
{
	return getGetTipListenerList().toArray(new GetTipListener[0]);
}

public void getTipRely(com.belnevo.sfxnet.System.Object sender, HitTestEventArgs e)
{
	GetTipListener[] array = getGetTipListeners();
	for(GetTipListener listener: array)
	{
		// Each listener receives a GetTipEvent wrapping the internal HitTestEventArgs.
		listener.getTipEventHandler((GetTipEvent) GetTipEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
	}
}

public void addGetTipListener(GetTipListener l)
{
	getGetTipListenerList().add(l);
	if (GetTipHandler.op_Equality(this.getTipRelay, (GetTipHandler) null).mValue)
	{
		this.getTipRelay = new GetTipHandler(this, new com.belnevo.sfxnet.System.String("getTipRely"));
		// Attached through the internal addChangeListener and detached through
		// removeChangeListener.
		internalChart.addChangeListener(this.getTipRelay);
	}
}

public void removeGetTipListener(GetTipListener l)
{
	getGetTipListenerList().remove(l);
	if (com.belnevo.sfxnet.System.Int32.op_Equality(new com.belnevo.sfxnet.System.Int32(this.getGetTipListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
	{
		internalChart.removeChangeListener(this.getTipRelay);
		this.getTipRelay = (GetTipHandler) null;
		this.getTipListeners = (ArrayList<GetTipListener>) null;
	}
}


/**
 * Shares the PointLabelListener type with the point label event but has its own list and relay.
 */
private ArrayList<PointLabelListener> dataChangedByUserListeners = (ArrayList<PointLabelListener>) null;

private PointLabelHandler dataChangedByUserRelay = (PointLabelHandler) null;

protected ArrayList<PointLabelListener> getDataChangedByUserListenerList()
{
	if (this.dataChangedByUserListeners==null)
	{
		this.dataChangedByUserListeners = new ArrayList<PointLabelListener>();
	}
	return this.dataChangedByUserListeners;
}

public PointLabelListener[] getDataChangedByUserListeners()
{
	return getDataChangedByUserListenerList().toArray(new PointLabelListener[0]);
}

public void dataChangedByUserRely(com.belnevo.sfxnet.System.Object sender,LabelEventArgs e)
{
	PointLabelListener[] array = getDataChangedByUserListeners();
	for(PointLabelListener listener: array)
	{
		listener.pointLabelEventHandler((PointLabelEvent) PointLabelEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
	}
}

public void addDataChangedByUserListener(PointLabelListener l)
{
	getDataChangedByUserListenerList().add(l);
	if (PointLabelHandler.op_Equality(this.dataChangedByUserRelay, (PointLabelHandler) null).mValue)
	{
		this.dataChangedByUserRelay = new PointLabelHandler(this, new com.belnevo.sfxnet.System.String("dataChangedByUserRely"));
		// Attached through the internal addUpdateListener and detached through
		// removeUpdateListener.
		internalChart.addUpdateListener(this.dataChangedByUserRelay);
	}
}

public void removeDataChangedByUserListener(PointLabelListener l)
{
	getDataChangedByUserListenerList().remove(l);
	if (com.belnevo.sfxnet.System.Int32.op_Equality(new com.belnevo.sfxnet.System.Int32(this.getDataChangedByUserListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
	{
		internalChart.removeUpdateListener(this.dataChangedByUserRelay);
		this.dataChangedByUserRelay = (PointLabelHandler) null;
		this.dataChangedByUserListeners = (ArrayList<PointLabelListener>) null;
	}
}

/**
 * Highlighting uses HighlightingListener with OwnedElement arguments, attached through
 * addHighlighting.
 */
private ArrayList<HighlightingListener> highlightingListeners = (ArrayList<HighlightingListener>) null;

private HighlightingHandler highlightingRelay = (HighlightingHandler) null;

protected ArrayList<HighlightingListener> getHighlightingListenerList()
{
	if (this.highlightingListeners==null)
	{
		this.highlightingListeners = new ArrayList<HighlightingListener>();
	}
	return this.highlightingListeners;
}

public HighlightingListener[] getHighlightingListeners()
{
	return getHighlightingListenerList().toArray(new HighlightingListener[0]);
}

/**
 * The argument here is an OwnedElement rather than an event-args type; it is passed to
 * HighlightingEvent.Resolver together with the converted sender.
 */
public void highlightingRely(com.belnevo.sfxnet.System.Object sender, OwnedElement e)
{
	HighlightingListener[] array = getHighlightingListeners();
	for(HighlightingListener listener: array)
	{
		listener.highlightingEventHandler((HighlightingEvent) HighlightingEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
	}
}

public void addHighlightingListener(HighlightingListener l)
{
	getHighlightingListenerList().add(l);
	if (HighlightingHandler.op_Equality(this.highlightingRelay, (HighlightingHandler) null).mValue)
	{
		this.highlightingRelay = new HighlightingHandler(this, new com.belnevo.sfxnet.System.String("highlightingRely"));
		// Attached through the internal addItemClickListener and detached through
		// removeItemClickListener.
		internalChart.addItemClickListener(this.highlightingRelay);
	}
}

public void removeHighlightingListener(HighlightingListener l)
{
	getHighlightingListenerList().remove(l);
	if (com.belnevo.sfxnet.System.Int32.op_Equality(new com.belnevo.sfxnet.System.Int32(this.getHighlightingListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue)
	{
		internalChart.removeItemClickListener(this.highlightingRelay);
		this.highlightingRelay = (HighlightingHandler) null;
		this.highlightingListeners = (ArrayList<HighlightingListener>) null;
	}
}

/**
 * Wraps an existing internal chart without linking the owner, setting an initial size or trimming
 * commands; Resolver.getAPIObject uses it. The argument is stored as given, so with null every
 * delegating method throws NullPointerException.
 */
public Chart(com.belnevo.pelvorix.desktop.internal.Chart internal)
{
  internalChart = internal;
}

/**
 * The wrapped internal chart that every property, method and listener relay delegates to. It is
 * protected so that subclasses can reach it, and readObject replaces it with the deserialized
 * instance.
 */
protected com.belnevo.pelvorix.desktop.internal.Chart internalChart = (com.belnevo.pelvorix.desktop.internal.Chart) null;

@Override
public boolean equals(Object obj) 
{
  // instanceof is false for null, so null and any non-Chart both give false. Otherwise the
  // internal isEqualTo decides, so two distinct wrappers are equal whenever their internal charts
  // compare equal.
  Chart box = (Chart) (obj instanceof Chart ? (Chart)obj : (Chart)null);
  if (box == null)return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
  return com.belnevo.sfxnet.System.Boolean.toJava(internalChart.isEqualTo(box.internalChart));
}
public void setWidth(int width) 
{
	// Only the internal chart receives the width; this call does not change the Swing component's
	// bounds.
	internalChart.setWidth(com.belnevo.sfxnet.System.Int32.fromJava(width));
}
public void setHeight(int height) 
{
	// Like setWidth, this sets only the internal chart's height and leaves the Swing bounds alone.
	internalChart.setHeight(com.belnevo.sfxnet.System.Int32.fromJava(height));
}
public static double dateToNumber(Date date)
{
	// The local named now holds the given date, not the current time. The date is converted
	// through the library DateTime and its toNumber, and numberToDate reverses this through
	// fromNumber and toDate.
	com.belnevo.sfxnet.System.DateTime now = new com.belnevo.sfxnet.System.DateTime(date);
	com.belnevo.sfxnet.System.Double aDouble = now.toNumber();
	return aDouble.mValue;
}

public static double dateToNumber(Calendar calendar)
{
	// The Calendar overload builds the same DateTime type, so a Date and a Calendar for the same
	// instant go through the same numeric conversion.
	DateTime now = new DateTime(calendar);
    com.belnevo.sfxnet.System.Double aDouble = now.toNumber();
    return aDouble.mValue;
}

public static Date numberToDate(double date)
{
	// Reverses dateToNumber: the double is wrapped, turned into a DateTime and then converted to a
	// java.util.Date.
	DateTime adt = DateTime.fromNumber(new com.belnevo.sfxnet.System.Double(date));
	return DateTime.toDate(adt);
}

@Override
public void setVisible(boolean visible)
{
	// The old state is captured before super.setVisible changes it, so the event carries both the
	// old value and the new one.
	boolean visX = isVisible();
	super.setVisible(visible);
	
	// Every registered property change listener is called directly, in array order, on every call,
	// including when the value does not change. For example, setVisible(true) on a visible chart
	// sends old true and new true, because no equal-value check is applied here.
	PropertyChangeListener[] plist = this.getPropertyChangeListeners();
	for(PropertyChangeListener l: plist)
	{
		// Both booleans are autoboxed to Boolean for the event's old and new values.
		l.propertyChange(new PropertyChangeEvent(this, "visible", visX, visible));
	}	
}

@Override
public Dimension getPreferredSize() {
	// Fixed at 400 by 300 whatever the content; the no-argument constructor also passes this size
	// to the internal chart as its initial size.
	return new Dimension (400, 300);
}
 
@Override
public void doLayout() 
{
	// Swing's own layout of child components runs before the one-time chart step.
	super.doLayout();
	
	getSize();
	
	// Runs once per instance. The flag is cleared before the calls below, so a layout triggered
	// from inside them does not repeat the block.
	if(firstLayoutPending)
	{
		this.firstLayoutPending = false;
		// Sends a ComponentEvent whose source is this component straight to the internal chart's
		// resize listener, so the internal chart learns the component's size on the first layout.
		internalChart.resizeListener.componentResized(new ComponentEvent(this, this.hashCode()));
		// Calls the overridden setVisible, which also notifies property change listeners with a
		// "visible" event.
		this.setVisible(true);
	}
}

@Override
protected void paintComponent(Graphics g) 
{
	// super.paintComponent runs first, and the internal chart then draws over it. The cast assumes
	// that Swing supplies a Graphics2D; any other Graphics would throw ClassCastException.
	super.paintComponent(g);
	internalChart.render((Graphics2D)g);
}

@Override
public boolean isOpaque()
{
	// Reporting opaque tells Swing it need not paint what lies behind this component, so the
	// chart's own painting must fill its bounds.
	return true;
}

static
{
  // Runs once when the class is initialized, before any instance exists and before static methods
  // such as setLicenseString run, so the TypeRegistry mapping is in place for later conversions.
  Chart.Resolver.init();
}

private void writeObject(ObjectOutputStream stream) throws IOException 
{
  // Only internalChart is written. Chart's other fields, such as firstLayoutPending and the
  // listener lists and relays, are not saved, and the internal chart must itself be serializable
  // or writeObject throws NotSerializableException.
  stream.writeObject(internalChart);
}

private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException 
{
  // Reads back the single object written by writeObject. The other Chart fields keep Java defaults
  // afterwards, so listener registrations are not restored and firstLayoutPending is false, which
  // means doLayout skips its one-time block.
  this.internalChart = (com.belnevo.pelvorix.desktop.internal.Chart) stream.readObject();
}

}
