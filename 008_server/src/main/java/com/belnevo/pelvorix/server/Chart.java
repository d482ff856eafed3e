/*
 * Exposes one internal chart, held in core, through getters and setters that forward to core and
 * mostly just convert types: enums and enum sets to underlying integers, AWT colours, fonts,
 * rectangles, locales and pixel sizes to sfxnet forms, and internal sub-objects to API wrappers
 * through each type's Resolver. Each event has a listener list made on first use and a relay that
 * is registered with core for the first listener and removed after the last. Core calls the relay,
 * the relay calls a public dispatch method named by string, and that method wraps sender and
 * arguments into an API event for each listener.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.adornments.IBackgroundAdornment;
import com.belnevo.pelvorix.server.adornments.IBorderAdornment;
import com.belnevo.pelvorix.server.dataproviders.IDataSource;
import com.belnevo.pelvorix.server.internal.AxisEventArgs;
import com.belnevo.pelvorix.server.internal.AxisTextArgs;
import com.belnevo.pelvorix.server.internal.ActionEventArgs;
import com.belnevo.pelvorix.server.internal.ActionInvoker;
import com.belnevo.pelvorix.server.internal.BoundMethod;
import com.belnevo.pelvorix.server.internal.ChangedByUserRelay;
import com.belnevo.pelvorix.server.internal.ChartElement2;
import com.belnevo.pelvorix.server.internal.ChartEventArgs2;
import com.belnevo.pelvorix.server.internal.ColorProvider;
import com.belnevo.pelvorix.server.internal.CommandUIArgs;
import com.belnevo.pelvorix.server.internal.EventHandlerInvoker;
import com.belnevo.pelvorix.server.internal.IAssemblyProvider;
import com.belnevo.pelvorix.server.internal.IMarker;
import com.belnevo.pelvorix.server.internal.PaintMarkerRelay;
import com.belnevo.pelvorix.server.internal.PersonalizeRelay;
import com.belnevo.pelvorix.server.internal.PointEventArgs;
import com.belnevo.pelvorix.server.internal.PointEventArgs2;
import com.belnevo.pelvorix.server.internal.PointEventHandler;
import com.belnevo.pelvorix.server.internal.PointLabelEventArgs;
import com.belnevo.pelvorix.server.internal.PointLabelRelay;
import com.belnevo.pelvorix.server.internal.PointMethodInvoker;
import com.belnevo.pelvorix.server.internal.PrePaintRelay;
import com.belnevo.pelvorix.server.internal.ReflectedCall;
import com.belnevo.pelvorix.server.internal.ResizeEventArgs;
import com.belnevo.pelvorix.server.internal.ResultEventArgs;
import com.belnevo.pelvorix.server.internal.SeriesPointEventArgs;
import com.belnevo.pelvorix.server.internal.UserCallbackRelay;
import com.belnevo.pelvorix.server.internal.UserZoomArgs;
import com.belnevo.pelvorix.server.internal.UserZoomingArgs;
import com.belnevo.pelvorix.server.internal.ValueEventHandler;
import com.belnevo.pelvorix.server.writer.IWriter;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.ConfigSettings;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.internal.StreamAdapter;
import com.belnevo.sfxnet.internal.TextBlock;
import com.belnevo.sfxnet.internal.Unit;
import com.belnevo.sfxnet.internal.WriterAdapter;
import com.belnevo.sfxnet.sfxUtils.PaletteProxy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.Locale;

/**
 * use a chart as a server control
 **/
public class Chart
    {
      /**
       *  when assigned to a value, the value is hidden
       **/
      public static final double HIDDEN = 1E108;
      /**
       *  construct a chart
       **/
      public Chart( )
        {
          // Builds a fresh internal chart and hands it to the wrapping constructor, so an instance
          // made this way has a non-null core from the start.
          this(new com.belnevo.pelvorix.server.internal.Chart());
        }
      /**
       * Leaves core null. Every forwarding method dereferences core, so a subclass using this
       * constructor must assign core before calling any of them; hashCode returns 0 for a null
       * core.
       */
      protected Chart(int ignored)
        {
        }
      /**
       *  allow antialiasing (smoothing) for this chart
       **/
      public boolean isAntialiasing( )
        {
          // This and the other property getters read core on every call and cache nothing in the
          // wrapper, so changes made through core or through another wrapper of the same core show
          // up here.
          return core.hasCustomAntialias();
        }
      public void setAntialiasing(boolean value)
        {
          core.setAntialiasing(value);
        }
      /**
       *  the chart type/gallery
       **/
      public Gallery getGallery( )
        {
          // Gallery.getEnumValue maps the integer slot the core stores back to its enum constant.
          return Gallery.getEnumValue(core.getGlobalValue());
        }
      public void setGallery(Gallery value)
        {
          // Null, and NONE (the core's gallery slots are 1..20), are rejected before the core is
          // touched, so a failed call leaves the gallery unchanged.
          if (value == null || value == Gallery.NONE)
            throw new IllegalArgumentException();
          // The enum constant is stored as its underlying integer, the same value getGallery later
          // maps back.
          core.setGlobalValue(Gallery.getUnderlyingValue(value));
        }
      /**
       *  gallery specific attributes
       **/
      public IGallery getGalleryAttributes( )
        {
          // The core holds its own gallery object; IGallery.Resolver wraps it in the API type, and
          // the cast assumes that wrapper implements IGallery.
          return (IGallery)IGallery.Resolver.getAPIObject(core.getGalleryType());
        }
      public void setGalleryAttributes(IGallery value)
        {
          // The reverse of the getter: Resolver.getNETObject unwraps the API object, and an object
          // that unwraps to another internal type fails the cast with ClassCastException before
          // core is called.
          core.setGallery((com.belnevo.pelvorix.server.internal.IGallery)IGallery.Resolver.getNETObject(value));
        }
      /**
       *  special styles/features
       **/
      public EnumSet<ChartStyles> getExtraStyle( )
        {
          // The core keeps the styles as a single integer; getEnumSetValue expands it into an
          // EnumSet, and setExtraStyle packs a set back with getUnderlyingValue.
          return ChartStyles.getEnumSetValue(core.getChartOptions());
        }
      public void setExtraStyle(EnumSet<ChartStyles> value)
        {
          // Null is rejected with IllegalArgumentException before core is touched; an empty set
          // passes the check and is packed and stored like any other.
          if (value == null)
            throw new IllegalArgumentException();
          core.setChartOptions(ChartStyles.getUnderlyingValue(value));
        }
      /**
       *  the types of changes that users can apply using the mouse at runtime
       **/
      public EnumSet<AllowChanges> getAllowChanges( )
        {
          // Read through core.getAllowFlags and converted into the AllowChanges set with
          // getEnumSetValue.
          return AllowChanges.getEnumSetValue(core.getAllowFlags());
        }
      public void setAllowChanges(EnumSet<AllowChanges> value)
        {
          // Same null rule as the other enum-set setters: IllegalArgumentException is thrown and
          // the core keeps its previous drag options.
          if (value == null)
            throw new IllegalArgumentException();
          core.setDragOptions(AllowChanges.getUnderlyingValue(value));
        }
      /**
       *  3D attributes
       **/
      public Attributes3D getView3D( )
        {
          // Only a getter exists; the 3D settings object comes from core and is wrapped through
          // Attributes3D.Resolver on each call.
          return (Attributes3D)Attributes3D.Resolver.getAPIObject(core.getAttributes3D());
        }
      /**
       *  the margins around the plot area
       **/
      public Margins getPlotAreaMargin( )
        {
          // No setter here either; the margins object is read from core and wrapped through
          // Margins.Resolver.
          return (Margins)Margins.Resolver.getAPIObject(core.getMargins());
        }
      /**
       *  background color
       **/
      public java.awt.Color getBackColor( )
        {
          // The sfxnet Color.toAwtColor converts the core's colour to java.awt.Color; the setters
          // use fromAwtColor the other way, and the same pair serves the fore, plot-area and page
          // colours.
          return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(core.getBackground());
        }
      public void setBackColor(java.awt.Color value)
        {
          core.setBackground(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
        }
      /**
       *  foreground color
       **/
      public java.awt.Color getForeColor( )
        {
          return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(core.getForeColor());
        }
      public void setForeColor(java.awt.Color value)
        {
          core.setForeColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
        }
      /**
       *  color for the plot area
       **/
      public java.awt.Color getPlotAreaColor( )
        {
          return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(core.getPlotAreaColor());
        }
      public void setPlotAreaColor(java.awt.Color value)
        {
          core.setPlotAreaColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
        }
      /**
       *  color palette
       **/
      public String getPalette( )
        {
          return core.getPalette();
        }
      public void setPalette(String value)
        {
          // The name is first passed through PaletteProxy.resolveResource and only the result is
          // stored, so getPalette returns whatever string the resolution produced rather than
          // necessarily the one the caller passed.
          value = PaletteProxy.resolveResource(value);
          core.setPalette(value);
        }
      /**
       *  the dirty flag of the chart
       **/
      public boolean isDirty( )
        {
          return core.isDirty();
        }
      public void setDirty(boolean value)
        {
          core.setDirty(value);
        }
      /**
       *  the types of contents saved and loaded with the chart
       **/
      public EnumSet<FileContents> getFileContents( )
        {
          // File contents live in core behind getDirtyCount and setDirtyCount as a packed integer,
          // converted with FileContents.getEnumSetValue and getUnderlyingValue.
          return FileContents.getEnumSetValue(core.getDirtyCount());
        }
      public void setFileContents(EnumSet<FileContents> value)
        {
          if (value == null)
            throw new IllegalArgumentException();
          core.setDirtyCount(FileContents.getUnderlyingValue(value));
        }
      /**
       *  the types of contents saved with a chart template file
       **/
      public EnumSet<FileContents> getTemplateContents( )
        {
          // Uses the same FileContents enum as getFileContents but a different core accessor pair,
          // getRenderCount and setRenderCount, so the two sets are read and written independently.
          return FileContents.getEnumSetValue(core.getRenderCount());
        }
      public void setTemplateContents(EnumSet<FileContents> value)
        {
          if (value == null)
            throw new IllegalArgumentException();
          core.setRenderCount(FileContents.getUnderlyingValue(value));
        }
      /**
       *  properties related to use of object and database data sources
       **/
      public DataSourceSettings getDataSourceSettings( )
        {
          // Read-only accessor; the settings object comes from core and is wrapped through
          // DataSourceSettings.Resolver.
          return (DataSourceSettings)DataSourceSettings.Resolver.getAPIObject(core.getDataSourceSettings());
        }
      /**
       *  the data source object
       **/
      public IDataSource getDataSource( )
        {
          // The data source is wrapped through IDataSource.Resolver; the setter unwraps with
          // getNETObject and casts to IMarker, the type core.setDataSource takes.
          return (IDataSource)IDataSource.Resolver.getAPIObject(core.getDataSource());
        }
      public void setDataSource(IDataSource value)
        {
          core.setDataSource((IMarker)IDataSource.Resolver.getNETObject(value));
        }
      /**
       *  the chart's data
       **/
      public DataValues getData( )
        {
          // The values are exposed through the wrapper DataValues.Resolver builds around the
          // core's data object; there is no setter for the whole data set.
          return (DataValues)DataValues.Resolver.getAPIObject(core.getDataValues());
        }
      /**
       *  the attributes that apply to all series in the chart
       **/
      public GlobalAttributes getAllSeries( )
        {
          return (GlobalAttributes)GlobalAttributes.Resolver.getAPIObject(core.getGlobalAttributes());
        }
      /**
       *  the attributes for each series in the chart
       **/
      public SeriesAttributesCollection getSeries( )
        {
          return (SeriesAttributesCollection)SeriesAttributesCollection.Resolver.getAPIObject(core.getSeriesAttributes());
        }
      /**
       *  used to specify individual point attributes
       **/
      public PointAttributesCollection getPoints( )
        {
          return (PointAttributesCollection)PointAttributesCollection.Resolver.getAPIObject(core.getPointAttributes());
        }
      /**
       *  titles
       **/
      public TitleCollection getTitles( )
        {
          // Titles, like series, points and conditional attributes above, are only reachable as a
          // collection wrapper built from the core's own collection.
          return (TitleCollection)TitleCollection.Resolver.getAPIObject(core.getTitles());
        }
      /**
       *  specify conditional point attributes
       **/
      public ConditionalAttributesCollection getConditionalAttributes( )
        {
          return (ConditionalAttributesCollection)ConditionalAttributesCollection.Resolver.getAPIObject(core.getConditionalAttributes());
        }
      /**
       *  used to specify chart panes
       **/
      public PaneCollection getPanes( )
        {
          // Panes are exposed as a collection, while getMainPane below wraps the single pane core
          // returns from getDefaultPane.
          return (PaneCollection)PaneCollection.Resolver.getAPIObject(core.getPanes());
        }
      /**
       *  the main pane
       **/
      public Pane getMainPane( )
        {
          return (Pane)Pane.Resolver.getAPIObject(core.getDefaultPane());
        }
      /**
       *  the Y axes
       **/
      public AxisYCollection getAxesY( )
        {
          return (AxisYCollection)AxisYCollection.Resolver.getAPIObject(core.getDefaultAxesY());
        }
      /**
       *  the X axes
       **/
      public AxisXCollection getAxesX( )
        {
          return (AxisXCollection)AxisXCollection.Resolver.getAPIObject(core.getAxesX());
        }
      /**
       *  the default x-axis
       **/
      public AxisX getAxisX( )
        {
          return (AxisX)AxisX.Resolver.getAPIObject(core.getDefaultAxisX());
        }
      /**
       *  the default y-axis
       **/
      public AxisY getAxisY( )
        {
          return (AxisY)AxisY.Resolver.getAPIObject(core.getDefaultAxisY());
        }
      /**
       *  the secondary y-axis
       **/
      public AxisY getAxisY2( )
        {
          return (AxisY)AxisY.Resolver.getAPIObject(core.getSecondaryAxisY());
        }
      /**
       *  an axes style preset
       **/
      public AxesStyle getAxesStyle( )
        {
          // The axes style is read from and written to the core's selected-pane-index slot as the
          // AxesStyle integer.
          return AxesStyle.getEnumValue(core.getSelectedPaneIndex());
        }
      public void setAxesStyle(AxesStyle value)
        {
          // Null is rejected with IllegalArgumentException before the core's value is changed.
          if (value == null)
            throw new IllegalArgumentException();
          core.setSelectedPaneIndex(AxesStyle.getUnderlyingValue(value));
        }
      public CommandCollection getCommands( )
        {
          // The command collection is wrapped through CommandCollection.Resolver; there is no
          // setter.
          return (CommandCollection)CommandCollection.Resolver.getAPIObject(core.getCommands());
        }
      /**
       *  allow the user to drag the chart at runtime
       **/
      public boolean isAllowDrag( )
        {
          // Read through core.isDragAllowed and written through core.setAllowDrag, with no
          // conversion in between.
          return core.isDragAllowed();
        }
      public void setAllowDrag(boolean value)
        {
          core.setAllowDrag(value);
        }
      /**
       *  show crosshairs
       **/
      public boolean isCrosshairs( )
        {
          return core.isCrosshairs();
        }
      public void setCrosshairs(boolean value)
        {
          core.setCrosshairs(value);
        }
      /**
       *  enable or disable the pop up tool-tips
       **/
      public boolean isToolTips( )
        {
          // Tool-tips are switched here, while their text layout is held separately in
          // getToolTipFormat.
          return core.isToolTips();
        }
      public void setToolTips(boolean value)
        {
          core.setToolTips(value);
        }
      /**
       *  tool-tip format
       **/
      public String getToolTipFormat( )
        {
          return core.getToolTipFormat();
        }
      public void setToolTipFormat(String value)
        {
          // No conversion or validation: the format string goes to core as given, including null.
          core.setToolTipFormat(value);
        }
      /**
       *  enable or disable the context menus
       **/
      public boolean isContextMenus( )
        {
          return core.isAnimated();
        }
      public void setContextMenus(boolean value)
        {
          core.setContextMenus(value);
        }
      /**
       *  highlighting of elements when placing the mouse over them
       **/
      public HighlightAttributes getHighlight( )
        {
          // Highlight settings are only reachable as an object wrapped from core; there is no
          // setter.
          return (HighlightAttributes)HighlightAttributes.Resolver.getAPIObject(core.getHighlightAttributes());
        }
      /**
       *  personalization options
       **/
      public PersonalizeAttributes getPersonalize( )
        {
          return (PersonalizeAttributes)PersonalizeAttributes.Resolver.getAPIObject(core.getPersonalizeAttributes());
        }
      /**
       *  the tool-bar
       **/
      public ToolBar getToolBar( )
        {
          return (ToolBar)ToolBar.Resolver.getAPIObject(core.getToolBar());
        }
      /**
       *  the menu bar
       **/
      public ToolBar getMenuBar( )
        {
          // Uses the same ToolBar API type as getToolBar but wraps the core's second tool bar.
          return (ToolBar)ToolBar.Resolver.getAPIObject(core.getSecondToolBar());
        }
      /**
       *  the legend box
       **/
      public LegendBox getLegendBox( )
        {
          return (LegendBox)LegendBox.Resolver.getAPIObject(core.getLegendBox());
        }
      /** The settings of the random data the chart shows when it has none of its own. */
      public RandomData getRandomData() { return (RandomData)RandomData.Resolver.getAPIObject(core.getRandomData()); }
      /**
       *  the data grid
       **/
      public DataGrid getDataGrid( )
        {
          return (DataGrid)DataGrid.Resolver.getAPIObject(core.getDataGrid());
        }
      /**
       *  provide access to registered extensions
       **/
      public ExtensionCollection getExtensions( )
        {
          return (ExtensionCollection)ExtensionCollection.Resolver.getAPIObject(core.getExtensions());
        }
      /**
       *  the border of the chart
       **/
      public IBorderAdornment getBorder( )
        {
          // Read back from the same core slot setBorder writes and wrapped through
          // IBorderAdornment.Resolver.
          return (IBorderAdornment)IBorderAdornment.Resolver.getAPIObject(core.getEventTarget());
        }
      public void setBorder(IBorderAdornment value)
        {
          // Resolver.getNETObject unwraps the API adornment, and the cast to the internal
          // Adornments.IBorderAdornment fails with ClassCastException for any other internal type.
          core.setEventTarget((com.belnevo.pelvorix.server.internal.Adornments.IBorderAdornment)IBorderAdornment.Resolver.getNETObject(value));
        }
      /**
       *  the background area of the whole chart
       **/
      public IBackgroundAdornment getBackground( )
        {
          // The chart background goes through the core's event-source slot, while the plot-area
          // background uses the current-axis-holder slot; both use the IBackgroundAdornment API
          // type.
          return (IBackgroundAdornment)IBackgroundAdornment.Resolver.getAPIObject(core.getEventSource());
        }
      public void setBackground(IBackgroundAdornment value)
        {
          core.setEventSource((com.belnevo.pelvorix.server.internal.Adornments.IBackgroundAdornment)IBackgroundAdornment.Resolver.getNETObject(value));
        }
      /**
       *  the plot area background
       **/
      public IBackgroundAdornment getPlotAreaBackground( )
        {
          return (IBackgroundAdornment)IBackgroundAdornment.Resolver.getAPIObject(core.getCurrentAxisHolder());
        }
      public void setPlotAreaBackground(IBackgroundAdornment value)
        {
          // Same unwrap-and-cast as setBackground, but stored in the plot-area slot, so the two
          // backgrounds are set independently.
          core.setCurrentAxisHolder((com.belnevo.pelvorix.server.internal.Adornments.IBackgroundAdornment)IBackgroundAdornment.Resolver.getNETObject(value));
        }
      /**
       *  enable or disable zooming of the chart
       **/
      public boolean isZoom( )
        {
          return core.isZoomed();
        }
      public void setZoom(boolean value)
        {
          core.setZoom(value);
        }
      /**
       *  printer settings
       **/
      public Printer getPrinter( )
        {
          // Printer settings are wrapped from core; there is no setter.
          return (Printer)Printer.Resolver.getAPIObject(core.getPrinter());
        }
      /**
       *  culture used with localization
       **/
      public Locale getCulture( )
        {
          // The Locale is converted to and from the core's CultureInfo with toLocale and
          // fromLocale.
          return CultureInfo.toLocale(core.getCultureInfo());
        }
      public void setCulture(Locale value)
        {
          core.setCultureInfo(CultureInfo.fromLocale(value));
        }
      /**
       *  real-time data updating properties
       **/
      public RealTimeSettings getRealTime( )
        {
          // Real-time settings are wrapped from core through RealTimeSettings.Resolver; there is
          // no setter.
          return (RealTimeSettings)RealTimeSettings.Resolver.getAPIObject(core.getRealTimeSettings());
        }
      public java.awt.Rectangle getChartAreaRectangle( )
        {
          // Read-only: the core's bounds are converted to java.awt.Rectangle, and no setter
          // changes them.
          return Rectangle.toRectangle(core.getBounds2());
        }
      /**
       *  the page color
       **/
      public java.awt.Color getPageColor( )
        {
          // The page colour is kept in the core's selection-colour slot and converted like the
          // other colours.
          return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(core.getSelectionColor());
        }
      public void setPageColor(java.awt.Color value)
        {
          core.setSelectionColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
        }
      /**
       *  control's width
       **/
      public int getWidth( )
        {
          // Core stores the width as a Unit; toPixels and fromPixels convert to and from plain int
          // pixels, so this wrapper only sets sizes in pixels.
          return Unit.toPixels(core.getWidth());
        }
      public void setWidth(int value)
        {
          core.setWidth(Unit.fromPixels(value));
        }
      /**
       *  control's height
       **/
      public int getHeight( )
        {
          // Height uses the same Unit pixel conversion as width.
          return Unit.toPixels(core.getHeight());
        }
      public void setHeight(int value)
        {
          core.setHeight(Unit.fromPixels(value));
        }
      /**
       *  URL for content if any
       **/
      public String getContentUrl( )
        {
          return core.getContentUrl();
        }
      public void setContentUrl(String value)
        {
          core.setContentUrl(value);
        }
      /**
       *  whether the chart is visible
       **/
      public boolean isVisible( )
        {
          return core.isVisible();
        }
      public void setVisible(boolean value)
        {
          core.setVisible(value);
        }
      /**
       *  the final image size used for exports
       **/
      public java.awt.Dimension getExportImageSize( )
        {
          // The core's preferred size is converted by Size.Resolver straight to
          // java.awt.Dimension, with no cast needed.
          return com.belnevo.sfxnet.System.Drawing.Size.Resolver.getAPIObject(core.getPreferredSize());
        }
      public void setExportImageSize(java.awt.Dimension value)
        {
          // The Dimension's width and height are copied into a new TextBlock for core.applySize; a
          // null argument throws NullPointerException when value.width is read.
          core.applySize(new TextBlock(value.width, value.height));
        }
      /**
       *  the code page
       **/
      public int getCodePage( )
        {
          return core.getCodePage();
        }
      public void setCodePage(int value)
        {
          // The code page integer goes to core unchanged, with no range check here.
          core.setCodePage(value);
        }
      /**
       *  the data member
       **/
      public String getDataMember( )
        {
          return core.getDataMember();
        }
      public void setDataMember(String value)
        {
          core.setDataMember(value);
        }
      /**
       *  the chart font
       **/
      public java.awt.Font getFont( )
        {
          // Read through core.getFontOrDefault and written through core.updateFont, each converted
          // between java.awt.Font and the sfxnet Font.
          return com.belnevo.sfxnet.System.Drawing.Font.toAwtFont(core.getFontOrDefault());
        }
      public void setFont(java.awt.Font value)
        {
          core.updateFont(com.belnevo.sfxnet.System.Drawing.Font.fromAwtFont(value));
        }
      /**
       *  the format for rendering on the server
       **/
      public String getRenderFormat( )
        {
          return core.getRenderFormat();
        }
      public void setRenderFormat(String value)
        {
          // Stored as a plain string, with no validation here.
          core.setRenderFormat(value);
        }
      /**
       *  image related settings
       **/
      public ImageSettings getImageSettings( )
        {
          // Image settings are wrapped from core; there is no setter.
          return (ImageSettings)ImageSettings.Resolver.getAPIObject(core.getImageSettings());
        }
      /**
       *  target to get the final rendered data
       **/
      public IWriter getOutputWriter( )
        {
          // The writer is wrapped through IWriter.Resolver from core.getChartData.
          return (IWriter)IWriter.Resolver.getAPIObject(core.getChartData());
        }
      public void setOutputWriter(IWriter value)
        {
          // The setter unwraps the writer and casts it to ChartElement2, so only a writer that
          // unwraps to that internal type is accepted.
          core.setChartData((ChartElement2)IWriter.Resolver.getNETObject(value));
        }
      /**
       *  whether the client loader is used
       **/
      public boolean isUseClientLoader( )
        {
          return core.isUseClientLoader();
        }
      public void setUseClientLoader(boolean value)
        {
          core.setUseClientLoader(value);
        }
      /**
       *  whether data is embedded in the output
       **/
      public boolean isEmbeddedData( )
        {
          return core.isEmbeddedData();
        }
      public void setEmbeddedData(boolean value)
        {
          core.setEmbeddedData(value);
        }
      /**
       *  proxy URI
       **/
      public String getProxyUri( )
        {
          return core.getProxyUri();
        }
      public void setProxyUri(String value)
        {
          // The proxy URI is stored as a plain string with no parsing or checking here.
          core.setProxyUri(value);
        }
      /**
       *  whether callbacks are used for events
       **/
      public boolean isUseCallbacksForEvents( )
        {
          return core.isUseCallbacksForEvents();
        }
      public void setUseCallbacksForEvents(boolean value)
        {
          core.setUseCallbacksForEvents(value);
        }
      /**
       *  the data source identifier
       **/
      public String getDataSourceID( )
        {
          return core.getDataSourceID();
        }
      public void setDataSourceID(String value)
        {
          core.setDataSourceID(value);
        }
      /**
       *  register the chart license
       **/
      public static void setLicenseString(String value)
        {
          // Static, so it needs no Chart instance: the string goes to the internal chart class's
          // static registerResourceKey rather than to one chart's core.
          com.belnevo.pelvorix.server.internal.Chart.registerResourceKey(value);
        }
      public void recalculateScale( )
        {
          // Asks core to rebuild its scale through reset2; none of the property setters in this
          // class call it themselves.
          core.reset2();
        }
      /**
       *  override an internal message text
       **/
      public void setMessageText(String key, String text)
        {
          // The text is stored through core.setProperty, while getMessageText reads through
          // core.translate, so the text returned for a key comes from the core's lookup, not from
          // a map kept here.
          core.setProperty(key, text);
        }
      public String getMessageText(String key)
        {
          return core.translate(key);
        }
      public String expandMacros(String text, int series, int point, boolean flag)
        {
          // The series and point indexes and the flag are passed unchanged to core.formatString
          // along with the text.
          return core.formatString(text, series, point, flag);
        }
      public void exportChart(FileFormat format, String fileName)
        {
          // A null format is rejected before anything is written; fileName is not checked here and
          // goes to core with the format's underlying integer.
          if (format == null)
            throw new IllegalArgumentException();
          core.saveToFile(FileFormat.getUnderlyingValue(format), fileName);
        }
      public void importChart(FileFormat format, String fileName)
        {
          // Same null rule as exportChart, applied before the format and file name reach core.
          if (format == null)
            throw new IllegalArgumentException();
          core.exportToFile(FileFormat.getUnderlyingValue(format), fileName);
        }
      public void importChart(FileFormat format, java.io.InputStream stream)
        {
          // Same null rule; the InputStream is wrapped by StreamAdapter.fromInputStream before it
          // reaches core.
          if (format == null)
            throw new IllegalArgumentException();
          core.writeFormatted(FileFormat.getUnderlyingValue(format), StreamAdapter.fromInputStream(stream));
        }
      /**
       *  save the chart to a stream
       **/
      public void exportChart(java.io.OutputStream stream)
        {
          // This overload takes no format, so it has no null check; the stream is wrapped by
          // StreamAdapter and passed to core.exportCompact.
          core.exportCompact(StreamAdapter.fromOutputStream(stream));
        }
      /**
       *  load the chart from a stream
       **/
      public void importChart(java.io.InputStream stream)
        {
          // The format-less counterpart for reading, which wraps the stream and passes it to
          // core.exportFull.
          core.exportFull(StreamAdapter.fromInputStream(stream));
        }
      public void reset( )
        {
          core.refreshView();
        }
      /**
       *  convert a chart marker value to a pixel location
       **/
      public java.awt.Point markerToPixel(int x, int y)
        {
          // The core returns an sfxnet point for the two marker values, and toAwt converts it to
          // java.awt.Point.
          return core.getContentBounds(x, y).toAwt();
        }
      /**
       *  render the chart
       **/
      public void paint(java.awt.Graphics2D graphics, java.awt.Rectangle bounds, EnumSet<PaintStyles> styles)
        {
          // Styles must be non-null; graphics is wrapped in a ChartGraphics and bounds converted
          // to the sfxnet Rectangle before core.renderRegion draws with the packed style flags.
          if (styles == null)
            throw new IllegalArgumentException();
          core.renderRegion(new ChartGraphics(graphics), Rectangle.fromRectangle(bounds), PaintStyles.getUnderlyingValue(styles));
        }
      /**
       *  zoom the chart to the percentage indicated
       **/
      public void zoomToPercentage(int value)
        {
          // The percentage goes to core.zoomBy as given, with no range check here.
          core.zoomBy(value);
        }
      /**
       *  zoom the chart to the window indicated
       **/
      public void zoomToWindow(int x1, int y1, int x2, int y2)
        {
          // The two corners are passed in the order x1, y1, x2, y2 to core.setViewRect, with no
          // ordering or range check here.
          core.setViewRect(x1, y1, x2, y2);
        }
      /**
       *  render the chart to the server control
       **/
      public void renderControl( )
        {
          core.emitContent();
        }
      public void renderToStream(java.io.OutputStream stream, java.io.Writer writer, java.io.Writer secondWriter)
        {
          // The byte stream and the two character writers are each wrapped separately and passed
          // to core.exportImage in that order.
          core.exportImage(StreamAdapter.fromOutputStream(stream), WriterAdapter.fromWriter(writer), WriterAdapter.fromWriter(secondWriter));
        }
      /**
       *  render the chart to the rendering format specified by the RenderFormat property
       **/
      public void renderToStream( )
        {
          core.exportToDefault();
        }
      /**
       *  free the objects used in the chart
       **/
      public void dispose( )
        {
          // Forwards to core.dispose; the wrapper keeps its core reference and listener fields
          // afterwards.
          core.dispose();
        }
      @Override
      public String toString( )
        {
          // The text form of a chart is its core id, so two wrappers of one core print the same.
          return core.getChartId();
        }
      /**
       *  immediate layout update for size changes performed in code
       **/
      public void updateSizeNow( )
        {
          core.refreshLayout();
        }
      /**
       *  export the chart to a stream in the given format
       **/
      public void exportChart(FileFormat format, java.io.OutputStream stream)
        {
          if (format == null)
            throw new IllegalArgumentException();
          // Same null rule as the other format overloads; this one calls the two-argument
          // core.exportImage with the packed format value.
          core.exportImage(FileFormat.getUnderlyingValue(format), StreamAdapter.fromOutputStream(stream));
        }
      /**
       * Pre-paint listeners; null until first needed and set back to null when removal leaves the
       * list empty, and any later call through prePaintListenerList recreates an empty one.
       */
      private ArrayList<CustomPaintListener> customPaintListeners = null;
      /**
       * Relay for pre-paint; it is non-null exactly while it is registered with core through
       * addPrePaintHandler.
       */
      private PrePaintRelay prePaintRelay = null;
      /**
       *  Occurs before the chart is painted.
       **/
      protected ArrayList<CustomPaintListener> prePaintListenerList( )
        {
          // Creates the list on demand, so callers never see null; add, remove and the snapshot
          // getter all go through here.
          if(customPaintListeners == null)
            customPaintListeners = new ArrayList<CustomPaintListener>();
          return customPaintListeners;
        }
      /**
       *  Occurs before the chart is painted.
       **/
      public CustomPaintListener[] getPrePaintListeners( )
        {
          // Returns a snapshot array, so the dispatch loop and outside callers iterate a copy;
          // listeners added or removed during dispatch take effect only from the next event.
          return prePaintListenerList().toArray(new CustomPaintListener[0]);
        }
      /**
       *  Occurs before the chart is painted.
       **/
      public void prePaintRely(com.belnevo.sfxnet.System.Object sender, ResizeEventArgs args)
        {
          // Called back by the relay with the core's sender and arguments. The event wrapper is
          // built inside the loop, once per listener; an exception thrown by one listener ends the
          // loop, so later listeners are not called for that event.
          CustomPaintListener[] list = getPrePaintListeners();
          for(int i = 0; i < list.length; ++i)
            list[i].customPaintEventHandler((CustomPaintEvent)CustomPaintEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
        }
      /**
       *  Occurs before the chart is painted.
       **/
      public void addPrePaintListener(CustomPaintListener listener)
        {
          // Duplicates are not filtered: a listener added twice is called twice per event and
          // needs two removals.
          prePaintListenerList().add(listener);
          // Only the first add creates and registers the relay; later adds reuse it, so core holds
          // at most one relay per wrapper for this event.
          if (prePaintRelay == null)
            {
              // The relay receives this object and the dispatch method's name as a string, so
              // renaming prePaintRely without changing this string breaks the link.
              prePaintRelay = new PrePaintRelay(this, "prePaintRely");
              core.addPrePaintHandler(prePaintRelay);
            }
        }
      /**
       *  Occurs before the chart is painted.
       **/
      public void removePrePaintListener(CustomPaintListener listener)
        {
          // ArrayList.remove drops only the first equal entry, and it leaves the list unchanged
          // for a listener that was never added.
          prePaintListenerList().remove(listener);
          // Once the list is empty the relay is unregistered and both fields are reset, so a later
          // add starts over with a new list and relay; if no listener was ever added,
          // core.removePrePaintHandler receives a null relay here.
          if (getPrePaintListeners().length == 0)
            {
              core.removePrePaintHandler(prePaintRelay);
              prePaintRelay = null;
              customPaintListeners = null;
            }
        }
      /**
       * Post-paint listeners, with the same lifecycle as the pre-paint list: null until needed and
       * reset when removal empties it.
       */
      private ArrayList<CustomPaintListener> postPaintListeners = null;
      private PrePaintRelay postPaintRelay = null;
      /**
       *  Occurs after the chart is painted.
       **/
      protected ArrayList<CustomPaintListener> postPaintListenerList( )
        {
          if(postPaintListeners == null)
            postPaintListeners = new ArrayList<CustomPaintListener>();
          return postPaintListeners;
        }
      /**
       *  Occurs after the chart is painted.
       **/
      public CustomPaintListener[] getPostPaintListeners( )
        {
          return postPaintListenerList().toArray(new CustomPaintListener[0]);
        }
      /**
       *  Occurs after the chart is painted.
       **/
      public void postPaintRely(com.belnevo.sfxnet.System.Object sender, ResizeEventArgs args)
        {
          CustomPaintListener[] list = getPostPaintListeners();
          // Dispatches the same way as prePaintRely, over a snapshot of the post-paint listeners
          // only.
          for(int i = 0; i < list.length; ++i)
            list[i].customPaintEventHandler((CustomPaintEvent)CustomPaintEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
        }
      /**
       *  Occurs after the chart is painted.
       **/
      public void addPostPaintListener(CustomPaintListener listener)
        {
          postPaintListenerList().add(listener);
          if (postPaintRelay == null)
            {
              // Same relay class as pre-paint, pointed at postPaintRely and registered as an
              // after-draw handler, so pre-paint and post-paint listeners never share a list or
              // relay.
              postPaintRelay = new PrePaintRelay(this, "postPaintRely");
              core.addAfterDrawHandler(postPaintRelay);
            }
        }
      /**
       *  Occurs after the chart is painted.
       **/
      public void removePostPaintListener(CustomPaintListener listener)
        {
          postPaintListenerList().remove(listener);
          if (getPostPaintListeners().length == 0)
            {
              core.removeAfterDrawHandler(postPaintRelay);
              postPaintRelay = null;
              postPaintListeners = null;
            }
        }
      /**
       * Axis-label listeners; their relay is a ValueEventHandler that core reaches through its
       * before-layout handler list.
       */
      private ArrayList<AxisLabelListener> getAxisLabelListeners = null;
      private ValueEventHandler getAxisLabelRelay = null;
      /**
       *  Occurs when requesting an axis label
       **/
      protected ArrayList<AxisLabelListener> getAxisLabelListenerList( )
        {
          if(getAxisLabelListeners == null)
            getAxisLabelListeners = new ArrayList<AxisLabelListener>();
          return getAxisLabelListeners;
        }
      /**
       *  Occurs when requesting an axis label
       **/
      public AxisLabelListener[] getGetAxisLabelListeners( )
        {
          return getAxisLabelListenerList().toArray(new AxisLabelListener[0]);
        }
      /**
       *  Occurs when requesting an axis label
       **/
      public void getAxisLabelRely(com.belnevo.sfxnet.System.Object sender, AxisTextArgs args)
        {
          AxisLabelListener[] list = getGetAxisLabelListeners();
          // Every listener receives an AxisLabelEvent built from the AxisTextArgs core passed in.
          for(int i = 0; i < list.length; ++i)
            list[i].axisLabelEventHandler((AxisLabelEvent)AxisLabelEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
        }
      /**
       *  Occurs when requesting an axis label
       **/
      public void addGetAxisLabelListener(AxisLabelListener listener)
        {
          getAxisLabelListenerList().add(listener);
          if (getAxisLabelRelay == null)
            {
              getAxisLabelRelay = new ValueEventHandler(this, "getAxisLabelRely");
              // Registered with core.addBeforeLayoutHandler, which must stay paired with
              // removeBeforeLayoutHandler in the remove method.
              core.addBeforeLayoutHandler(getAxisLabelRelay);
            }
        }
      /**
       *  Occurs when requesting an axis label
       **/
      public void removeGetAxisLabelListener(AxisLabelListener listener)
        {
          getAxisLabelListenerList().remove(listener);
          if (getGetAxisLabelListeners().length == 0)
            {
              // Unregisters with the matching core call; if the add and remove calls fell out of
              // step, core would keep calling getAxisLabelRely after the last listener left.
              core.removeBeforeLayoutHandler(getAxisLabelRelay);
              getAxisLabelRelay = null;
              getAxisLabelListeners = null;
            }
        }
      /**
       * Point-label listeners, paired with a PointLabelRelay that core calls through its
       * get-point-label hook.
       */
      private ArrayList<PointLabelListener> getPointLabelListeners = null;
      private PointLabelRelay getPointLabelRelay = null;
      /**
       *  Occurs when requesting a point's text label
       **/
      protected ArrayList<PointLabelListener> getPointLabelListenerList( )
        {
          if(getPointLabelListeners == null)
            getPointLabelListeners = new ArrayList<PointLabelListener>();
          return getPointLabelListeners;
        }
      /**
       *  Occurs when requesting a point's text label
       **/
      public PointLabelListener[] getGetPointLabelListeners( )
        {
          return getPointLabelListenerList().toArray(new PointLabelListener[0]);
        }
      /**
       *  Occurs when requesting a point's text label
       **/
      public void getPointLabelRely(com.belnevo.sfxnet.System.Object sender, PointLabelEventArgs args)
        {
          PointLabelListener[] list = getGetPointLabelListeners();
          // PointLabelEventArgs from core are wrapped into a PointLabelEvent for each listener in
          // the snapshot.
          for(int i = 0; i < list.length; ++i)
            list[i].pointLabelEventHandler((PointLabelEvent)PointLabelEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
        }
      /**
       *  Occurs when requesting a point's text label
       **/
      public void addGetPointLabelListener(PointLabelListener listener)
        {
          getPointLabelListenerList().add(listener);
          if (getPointLabelRelay == null)
            {
              // The string must match getPointLabelRely exactly.
              getPointLabelRelay = new PointLabelRelay(this, "getPointLabelRely");
              core.addGetPointLabelHandler(getPointLabelRelay);
            }
        }
      /**
       *  Occurs when requesting a point's text label
       **/
      public void removeGetPointLabelListener(PointLabelListener listener)
        {
          getPointLabelListenerList().remove(listener);
          if (getGetPointLabelListeners().length == 0)
            {
              core.removeGetPointLabelHandler(getPointLabelRelay);
              getPointLabelRelay = null;
              getPointLabelListeners = null;
            }
        }
      /**
       * Pre-paint-marker listeners. The marker events below share the PaintMarkerListener and
       * PaintMarkerRelay types but keep separate lists and core hooks, so one listener added to
       * both receives both calls.
       */
      private ArrayList<PaintMarkerListener> prePaintMarkerListeners = null;
      private PaintMarkerRelay prePaintMarkerRelay = null;
      /**
       *  Occurs before a marker is painted 
       **/
      protected ArrayList<PaintMarkerListener> prePaintMarkerListenerList( )
        {
          if(prePaintMarkerListeners == null)
            prePaintMarkerListeners = new ArrayList<PaintMarkerListener>();
          return prePaintMarkerListeners;
        }
      /**
       *  Occurs before a marker is painted 
       **/
      public PaintMarkerListener[] getPrePaintMarkerListeners( )
        {
          return prePaintMarkerListenerList().toArray(new PaintMarkerListener[0]);
        }
      /**
       *  Occurs before a marker is painted 
       **/
      public void prePaintMarkerRely(com.belnevo.sfxnet.System.Object sender, SeriesPointEventArgs args)
        {
          PaintMarkerListener[] list = getPrePaintMarkerListeners();
          for(int i = 0; i < list.length; ++i)
            list[i].paintMarkerEventHandler((PaintMarkerEvent)PaintMarkerEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
        }
      /**
       *  Occurs before a marker is painted 
       **/
      public void addPrePaintMarkerListener(PaintMarkerListener listener)
        {
          prePaintMarkerListenerList().add(listener);
          if (prePaintMarkerRelay == null)
            {
              prePaintMarkerRelay = new PaintMarkerRelay(this, "prePaintMarkerRely");
              // The before-marker relay is registered through core.addBeforePaintHandler, not the
              // pre-paint hook used for the whole chart.
              core.addBeforePaintHandler(prePaintMarkerRelay);
            }
        }
      /**
       *  Occurs before a marker is painted 
       **/
      public void removePrePaintMarkerListener(PaintMarkerListener listener)
        {
          prePaintMarkerListenerList().remove(listener);
          if (getPrePaintMarkerListeners().length == 0)
            {
              core.removeBeforePaintHandler(prePaintMarkerRelay);
              prePaintMarkerRelay = null;
              prePaintMarkerListeners = null;
            }
        }
      /**
       * Listeners for painting a marker, separate from the pre-paint-marker list above.
       */
      private ArrayList<PaintMarkerListener> paintMarkerListeners = null;
      private PaintMarkerRelay paintMarkerRelay = null;
      /**
       *  Occurs when a marker is painted 
       **/
      protected ArrayList<PaintMarkerListener> paintMarkerListenerList( )
        {
          if(paintMarkerListeners == null)
            paintMarkerListeners = new ArrayList<PaintMarkerListener>();
          return paintMarkerListeners;
        }
      /**
       *  Occurs when a marker is painted 
       **/
      public PaintMarkerListener[] getPaintMarkerListeners( )
        {
          return paintMarkerListenerList().toArray(new PaintMarkerListener[0]);
        }
      /**
       *  Occurs when a marker is painted 
       **/
      public void paintMarkerRely(com.belnevo.sfxnet.System.Object sender, SeriesPointEventArgs args)
        {
          PaintMarkerListener[] list = getPaintMarkerListeners();
          // SeriesPointEventArgs from core are wrapped into a PaintMarkerEvent for each listener.
          for(int i = 0; i < list.length; ++i)
            list[i].paintMarkerEventHandler((PaintMarkerEvent)PaintMarkerEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
        }
      /**
       *  Occurs when a marker is painted 
       **/
      public void addPaintMarkerListener(PaintMarkerListener listener)
        {
          paintMarkerListenerList().add(listener);
          if (paintMarkerRelay == null)
            {
              paintMarkerRelay = new PaintMarkerRelay(this, "paintMarkerRely");
              // Registered through core.addPaintMarkerHandler and removed through
              // removePaintMarkerHandler in the matching remove method.
              core.addPaintMarkerHandler(paintMarkerRelay);
            }
        }
      /**
       *  Occurs when a marker is painted 
       **/
      public void removePaintMarkerListener(PaintMarkerListener listener)
        {
          paintMarkerListenerList().remove(listener);
          if (getPaintMarkerListeners().length == 0)
            {
              core.removePaintMarkerHandler(paintMarkerRelay);
              paintMarkerRelay = null;
              paintMarkerListeners = null;
            }
        }
      /**
       * Conditional-attribute listeners, whose PointEventHandler relay is registered through
       * core.addClickHandler.
       */
      private ArrayList<ConditionalAttributesListener> conditionalAttributesListeners = null;
      private PointEventHandler conditionalAttributesRelay = null;
      /**
       *  Occurs when requesting the value of a point's conditional attributes
       **/
      protected ArrayList<ConditionalAttributesListener> conditionalAttributesListenerList( )
        {
          if(conditionalAttributesListeners == null)
            conditionalAttributesListeners = new ArrayList<ConditionalAttributesListener>();
          return conditionalAttributesListeners;
        }
      /**
       *  Occurs when requesting the value of a point's conditional attributes
       **/
      public ConditionalAttributesListener[] getConditionalAttributesCallbackListeners( )
        {
          return conditionalAttributesListenerList().toArray(new ConditionalAttributesListener[0]);
        }
      /**
       *  Occurs when requesting the value of a point's conditional attributes
       **/
      public void conditionalAttributesCallbackRely(com.belnevo.sfxnet.System.Object sender, PointEventArgs args)
        {
          ConditionalAttributesListener[] list = getConditionalAttributesCallbackListeners();
          // The core's PointEventArgs are wrapped into a ConditionalAttributesEvent for each
          // listener.
          for(int i = 0; i < list.length; ++i)
            list[i].conditionalAttributesEventHandler((ConditionalAttributesEvent)ConditionalAttributesEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
        }
      /**
       *  Occurs when requesting the value of a point's conditional attributes
       **/
      public void addConditionalAttributesCallbackListener(ConditionalAttributesListener listener)
        {
          conditionalAttributesListenerList().add(listener);
          if (conditionalAttributesRelay == null)
            {
              conditionalAttributesRelay = new PointEventHandler(this, "conditionalAttributesCallbackRely");
              core.addClickHandler(conditionalAttributesRelay);
            }
        }
      /**
       *  Occurs when requesting the value of a point's conditional attributes
       **/
      public void removeConditionalAttributesCallbackListener(ConditionalAttributesListener listener)
        {
          conditionalAttributesListenerList().remove(listener);
          if (getConditionalAttributesCallbackListeners().length == 0)
            {
              core.removeClickHandler(conditionalAttributesRelay);
              conditionalAttributesRelay = null;
              conditionalAttributesListeners = null;
            }
        }
      /**
       * Internal-command listeners. Both command events use CommandUIListener and ActionInvoker
       * but keep separate lists, so one listener can be on both and gets each event separately.
       */
      private ArrayList<CommandUIListener> internalCommandListeners = null;
      private ActionInvoker internalCommandRelay = null;
      /**
       *  Occurs for internal commands
       **/
      protected ArrayList<CommandUIListener> internalCommandListenerList( )
        {
          if(internalCommandListeners == null)
            internalCommandListeners = new ArrayList<CommandUIListener>();
          return internalCommandListeners;
        }
      /**
       *  Occurs for internal commands
       **/
      public CommandUIListener[] getInternalCommandListeners( )
        {
          return internalCommandListenerList().toArray(new CommandUIListener[0]);
        }
      /**
       *  Occurs for internal commands
       **/
      public void internalCommandRely(com.belnevo.sfxnet.System.Object sender, CommandUIArgs args)
        {
          CommandUIListener[] list = getInternalCommandListeners();
          for(int i = 0; i < list.length; ++i)
            list[i].commandUIEventHandler((CommandUIEvent)CommandUIEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
        }
      /**
       *  Occurs for internal commands
       **/
      public void addInternalCommandListener(CommandUIListener listener)
        {
          internalCommandListenerList().add(listener);
          if (internalCommandRelay == null)
            {
              internalCommandRelay = new ActionInvoker(this, "internalCommandRely");
              // The internal-command relay goes on the core's before-select handler list; the
              // user-command relay below goes on the after-select list.
              core.addBeforeSelectHandler(internalCommandRelay);
            }
        }
      /**
       *  Occurs for internal commands
       **/
      public void removeInternalCommandListener(CommandUIListener listener)
        {
          internalCommandListenerList().remove(listener);
          if (getInternalCommandListeners().length == 0)
            {
              core.removeBeforeSelectHandler(internalCommandRelay);
              internalCommandRelay = null;
              internalCommandListeners = null;
            }
        }
      /**
       * User-command listeners, kept apart from the internal-command list.
       */
      private ArrayList<CommandUIListener> userCommandListeners = null;
      private ActionInvoker userCommandRelay = null;
      /**
       *  Occurs when a user command needs to be processed
       **/
      protected ArrayList<CommandUIListener> userCommandListenerList( )
        {
          if(userCommandListeners == null)
            userCommandListeners = new ArrayList<CommandUIListener>();
          return userCommandListeners;
        }
      /**
       *  Occurs when a user command needs to be processed
       **/
      public CommandUIListener[] getUserCommandListeners( )
        {
          return userCommandListenerList().toArray(new CommandUIListener[0]);
        }
      /**
       *  Occurs when a user command needs to be processed
       **/
      public void userCommandRely(com.belnevo.sfxnet.System.Object sender, CommandUIArgs args)
        {
          CommandUIListener[] list = getUserCommandListeners();
          for(int i = 0; i < list.length; ++i)
            list[i].commandUIEventHandler((CommandUIEvent)CommandUIEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
        }
      /**
       *  Occurs when a user command needs to be processed
       **/
      public void addUserCommandListener(CommandUIListener listener)
        {
          userCommandListenerList().add(listener);
          if (userCommandRelay == null)
            {
              userCommandRelay = new ActionInvoker(this, "userCommandRely");
              // The relay name string must match userCommandRely, the method that dispatches to
              // this list.
              core.addAfterSelectHandler(userCommandRelay);
            }
        }
      /**
       *  Occurs when a user command needs to be processed
       **/
      public void removeUserCommandListener(CommandUIListener listener)
        {
          userCommandListenerList().remove(listener);
          if (getUserCommandListeners().length == 0)
            {
              core.removeAfterSelectHandler(userCommandRelay);
              userCommandRelay = null;
              userCommandListeners = null;
            }
        }
      /**
       * Listeners for changes made by the user, paired with a ChangedByUserRelay.
       */
      private ArrayList<ChangedByUserListener> changedByUserListeners = null;
      private ChangedByUserRelay changedByUserRelay = null;
      /**
       *  Occurs when a user modifies the chart at runtime
       **/
      protected ArrayList<ChangedByUserListener> changedByUserListenerList( )
        {
          if(changedByUserListeners == null)
            changedByUserListeners = new ArrayList<ChangedByUserListener>();
          return changedByUserListeners;
        }
      /**
       *  Occurs when a user modifies the chart at runtime
       **/
      public ChangedByUserListener[] getChangedByUserListeners( )
        {
          return changedByUserListenerList().toArray(new ChangedByUserListener[0]);
        }
      /**
       *  Occurs when a user modifies the chart at runtime
       **/
      public void changedByUserRely(com.belnevo.sfxnet.System.Object sender, ChartEventArgs2 args)
        {
          ChangedByUserListener[] list = getChangedByUserListeners();
          // ChartEventArgs2 from core are wrapped into a ChangedByUserEvent for each listener.
          for(int i = 0; i < list.length; ++i)
            list[i].changedByUserEventHandler((ChangedByUserEvent)ChangedByUserEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
        }
      /**
       *  Occurs when a user modifies the chart at runtime
       **/
      public void addChangedByUserListener(ChangedByUserListener listener)
        {
          changedByUserListenerList().add(listener);
          if (changedByUserRelay == null)
            {
              changedByUserRelay = new ChangedByUserRelay(this, "changedByUserRely");
              core.addChangedByUserHandler(changedByUserRelay);
            }
        }
      /**
       *  Occurs when a user modifies the chart at runtime
       **/
      public void removeChangedByUserListener(ChangedByUserListener listener)
        {
          changedByUserListenerList().remove(listener);
          if (getChangedByUserListeners().length == 0)
            {
              core.removeChangedByUserHandler(changedByUserRelay);
              changedByUserRelay = null;
              changedByUserListeners = null;
            }
        }
      /**
       * Scroll listeners; the relay is a PointMethodInvoker registered through
       * core.addPointMethodHandler.
       */
      private ArrayList<AxisListener> userScrollListeners = null;
      private PointMethodInvoker userScrollRelay = null;
      /**
       *  is called when the user scrolls a chart axis
       **/
      protected ArrayList<AxisListener> userScrollListenerList( )
        {
          if(userScrollListeners == null)
            userScrollListeners = new ArrayList<AxisListener>();
          return userScrollListeners;
        }
      /**
       *  is called when the user scrolls a chart axis
       **/
      public AxisListener[] getUserScrollListeners( )
        {
          return userScrollListenerList().toArray(new AxisListener[0]);
        }
      /**
       *  is called when the user scrolls a chart axis
       **/
      public void userScrollRely(com.belnevo.sfxnet.System.Object sender, AxisEventArgs args)
        {
          AxisListener[] list = getUserScrollListeners();
          // AxisEventArgs are wrapped into an AxisEvent for each listener.
          for(int i = 0; i < list.length; ++i)
            list[i].axisEventHandler((AxisEvent)AxisEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
        }
      /**
       *  is called when the user scrolls a chart axis
       **/
      public void addUserScrollListener(AxisListener listener)
        {
          userScrollListenerList().add(listener);
          if (userScrollRelay == null)
            {
              userScrollRelay = new PointMethodInvoker(this, "userScrollRely");
              core.addPointMethodHandler(userScrollRelay);
            }
        }
      /**
       *  is called when the user scrolls a chart axis
       **/
      public void removeUserScrollListener(AxisListener listener)
        {
          userScrollListenerList().remove(listener);
          if (getUserScrollListeners().length == 0)
            {
              core.removePointMethodHandler(userScrollRelay);
              userScrollRelay = null;
              userScrollListeners = null;
            }
        }
      /**
       * Listeners for a finished zoom, relayed through a BoundMethod; the in-progress zoom event
       * below uses a ReflectedCall relay and its own list.
       */
      private ArrayList<UserZoomListener> userZoomListeners = null;
      private BoundMethod userZoomRelay = null;
      /**
       *  is called when the user zooms the chart
       **/
      protected ArrayList<UserZoomListener> userZoomListenerList( )
        {
          if(userZoomListeners == null)
            userZoomListeners = new ArrayList<UserZoomListener>();
          return userZoomListeners;
        }
      /**
       *  is called when the user zooms the chart
       **/
      public UserZoomListener[] getUserZoomListeners( )
        {
          return userZoomListenerList().toArray(new UserZoomListener[0]);
        }
      /**
       *  is called when the user zooms the chart
       **/
      public void userZoomRely(com.belnevo.sfxnet.System.Object sender, UserZoomArgs args)
        {
          UserZoomListener[] list = getUserZoomListeners();
          // UserZoomArgs are wrapped into a UserZoomEvent for each listener.
          for(int i = 0; i < list.length; ++i)
            list[i].userZoomEventHandler((UserZoomEvent)UserZoomEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
        }
      /**
       *  is called when the user zooms the chart
       **/
      public void addUserZoomListener(UserZoomListener listener)
        {
          userZoomListenerList().add(listener);
          if (userZoomRelay == null)
            {
              userZoomRelay = new BoundMethod(this, "userZoomRely");
              core.addBoundMethodHandler(userZoomRelay);
            }
        }
      /**
       *  is called when the user zooms the chart
       **/
      public void removeUserZoomListener(UserZoomListener listener)
        {
          userZoomListenerList().remove(listener);
          if (getUserZoomListeners().length == 0)
            {
              core.removeBoundMethodHandler(userZoomRelay);
              userZoomRelay = null;
              userZoomListeners = null;
            }
        }
      /**
       * Listeners called while a zoom is in progress, separate from the userZoom list.
       */
      private ArrayList<UserZoomingListener> userZoomingListeners = null;
      private ReflectedCall userZoomingRelay = null;
      /**
       *  is called while the user zooms the chart
       **/
      protected ArrayList<UserZoomingListener> userZoomingListenerList( )
        {
          if(userZoomingListeners == null)
            userZoomingListeners = new ArrayList<UserZoomingListener>();
          return userZoomingListeners;
        }
      /**
       *  is called while the user zooms the chart
       **/
      public UserZoomingListener[] getUserZoomingListeners( )
        {
          return userZoomingListenerList().toArray(new UserZoomingListener[0]);
        }
      /**
       *  is called while the user zooms the chart
       **/
      public void userZoomingRely(com.belnevo.sfxnet.System.Object sender, UserZoomingArgs args)
        {
          UserZoomingListener[] list = getUserZoomingListeners();
          // UserZoomingArgs are wrapped into a UserZoomingEvent for each listener.
          for(int i = 0; i < list.length; ++i)
            list[i].userZoomingEventHandler((UserZoomingEvent)UserZoomingEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
        }
      /**
       *  is called while the user zooms the chart
       **/
      public void addUserZoomingListener(UserZoomingListener listener)
        {
          userZoomingListenerList().add(listener);
          if (userZoomingRelay == null)
            {
              userZoomingRelay = new ReflectedCall(this, "userZoomingRely");
              core.addReflectedCallHandler(userZoomingRelay);
            }
        }
      /**
       *  is called while the user zooms the chart
       **/
      public void removeUserZoomingListener(UserZoomingListener listener)
        {
          userZoomingListenerList().remove(listener);
          if (getUserZoomingListeners().length == 0)
            {
              core.removeReflectedCallHandler(userZoomingRelay);
              userZoomingRelay = null;
              userZoomingListeners = null;
            }
        }
      /**
       * Click listeners of type HitTestListener; the relay is an EventHandlerInvoker registered
       * through core.addHostFrameHandler.
       */
      private ArrayList<HitTestListener> clickListeners = null;
      private EventHandlerInvoker clickRelay = null;
      /**
       *  is called when the user clicks on the mouse at runtime
       **/
      protected ArrayList<HitTestListener> clickListenerList( )
        {
          if(clickListeners == null)
            clickListeners = new ArrayList<HitTestListener>();
          return clickListeners;
        }
      /**
       *  is called when the user clicks on the mouse at runtime
       **/
      public HitTestListener[] getClickListeners( )
        {
          return clickListenerList().toArray(new HitTestListener[0]);
        }
      /**
       *  is called when the user clicks on the mouse at runtime
       **/
      public void clickRely(com.belnevo.sfxnet.System.Object sender, PointEventArgs2 args)
        {
          HitTestListener[] list = getClickListeners();
          // PointEventArgs2 from core are wrapped into a HitTestEvent for each listener.
          for(int i = 0; i < list.length; ++i)
            list[i].hitTestEventHandler((HitTestEvent)HitTestEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
        }
      /**
       *  is called when the user clicks on the mouse at runtime
       **/
      public void addClickListener(HitTestListener listener)
        {
          clickListenerList().add(listener);
          if (clickRelay == null)
            {
              clickRelay = new EventHandlerInvoker(this, "clickRely");
              core.addHostFrameHandler(clickRelay);
            }
        }
      /**
       *  is called when the user clicks on the mouse at runtime
       **/
      public void removeClickListener(HitTestListener listener)
        {
          clickListenerList().remove(listener);
          if (getClickListeners().length == 0)
            {
              core.removeHostFrameHandler(clickRelay);
              clickRelay = null;
              clickListeners = null;
            }
        }
      /**
       * Personalization listeners with a PersonalizeRelay registered through
       * core.addPersonalizeHandler.
       */
      private ArrayList<PersonalizeListener> personalizedListeners = null;
      private PersonalizeRelay personalizedRelay = null;
      /**
       *  is called when the chart is personalized
       **/
      protected ArrayList<PersonalizeListener> personalizedListenerList( )
        {
          if(personalizedListeners == null)
            personalizedListeners = new ArrayList<PersonalizeListener>();
          return personalizedListeners;
        }
      /**
       *  is called when the chart is personalized
       **/
      public PersonalizeListener[] getPersonalizedListeners( )
        {
          return personalizedListenerList().toArray(new PersonalizeListener[0]);
        }
      /**
       *  is called when the chart is personalized
       **/
      public void personalizedRely(com.belnevo.sfxnet.System.Object sender, ActionEventArgs args)
        {
          PersonalizeListener[] list = getPersonalizedListeners();
          // ActionEventArgs are wrapped into a PersonalizeEvent for each listener.
          for(int i = 0; i < list.length; ++i)
            list[i].personalizeEventHandler((PersonalizeEvent)PersonalizeEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
        }
      /**
       *  is called when the chart is personalized
       **/
      public void addPersonalizedListener(PersonalizeListener listener)
        {
          personalizedListenerList().add(listener);
          if (personalizedRelay == null)
            {
              personalizedRelay = new PersonalizeRelay(this, "personalizedRely");
              core.addPersonalizeHandler(personalizedRelay);
            }
        }
      /**
       *  is called when the chart is personalized
       **/
      public void removePersonalizedListener(PersonalizeListener listener)
        {
          personalizedListenerList().remove(listener);
          if (getPersonalizedListeners().length == 0)
            {
              core.removePersonalizeHandler(personalizedRelay);
              personalizedRelay = null;
              personalizedListeners = null;
            }
        }
      /**
       * User-callback listeners with a UserCallbackRelay, following the same add-on-first,
       * remove-on-last relay lifecycle as the other events.
       */
      private ArrayList<UserCallbackListener> userCallbackListeners = null;
      private UserCallbackRelay userCallbackRelay = null;
      /**
       *  is called when a user callback occurs to process the results
       **/
      protected ArrayList<UserCallbackListener> userCallbackListenerList( )
        {
          if(userCallbackListeners == null)
            userCallbackListeners = new ArrayList<UserCallbackListener>();
          return userCallbackListeners;
        }
      /**
       *  is called when a user callback occurs to process the results
       **/
      public UserCallbackListener[] getUserCallbackListeners( )
        {
          return userCallbackListenerList().toArray(new UserCallbackListener[0]);
        }
      /**
       *  is called when a user callback occurs to process the results
       **/
      public void userCallbackRely(com.belnevo.sfxnet.System.Object sender, ResultEventArgs args)
        {
          UserCallbackListener[] list = getUserCallbackListeners();
          // ResultEventArgs from core are wrapped into a UserCallbackEvent for each listener in
          // the snapshot.
          for(int i = 0; i < list.length; ++i)
            list[i].userCallbackEventHandler((UserCallbackEvent)UserCallbackEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
        }
      /**
       *  is called when a user callback occurs to process the results
       **/
      public void addUserCallbackListener(UserCallbackListener listener)
        {
          userCallbackListenerList().add(listener);
          if (userCallbackRelay == null)
            {
              userCallbackRelay = new UserCallbackRelay(this, "userCallbackRely");
              core.addUserCallbackHandler(userCallbackRelay);
            }
        }
      /**
       *  is called when a user callback occurs to process the results
       **/
      public void removeUserCallbackListener(UserCallbackListener listener)
        {
          userCallbackListenerList().remove(listener);
          if (getUserCallbackListeners().length == 0)
            {
              core.removeUserCallbackHandler(userCallbackRelay);
              userCallbackRelay = null;
              userCallbackListeners = null;
            }
        }
      /**
       *  wraps an internal pair of boolean flags
       **/
      public static class GetDataSourceTypeConverter_Boolean_r_Boolean_r
        {
          /**
           * Builds a new internal BoolPair from the two flags and wraps it through the pair
           * constructor.
           */
          public GetDataSourceTypeConverter_Boolean_r_Boolean_r(boolean first, boolean second)
            {
              this(new com.belnevo.pelvorix.server.internal.Chart.BoolPair(first, second));
            }
          /**
           * The wrapped internal pair; getNETObject hands this exact reference back to internal
           * code.
           */
          protected com.belnevo.pelvorix.server.internal.Chart.BoolPair pair = null;
          static
            {
              // Inside this nested class, Resolver names its own nested Resolver, so this
              // registers the wrapper and BoolPair pairing, not the Chart one.
              Resolver.init();
            }
          public GetDataSourceTypeConverter_Boolean_r_Boolean_r(com.belnevo.pelvorix.server.internal.Chart.BoolPair pair)
            {
              // Stores the pair as given, without a null check; getAPIObject wraps pairs through
              // this constructor.
              this.pair = pair;
            }
          /**
           *  maps between API objects and internal objects
           **/
          public static class Resolver
            {
              public static void init( )
                {
                  TypeRegistry.register(GetDataSourceTypeConverter_Boolean_r_Boolean_r.class, com.belnevo.pelvorix.server.internal.Chart.BoolPair.class);
                }
              public static java.lang.Object getNETObject(java.lang.Object obj)
                {
                  // Null maps to null; any object that is not this wrapper type is rejected with
                  // IllegalArgumentException rather than passed through.
                  if (obj == null)
                    return null;
                  else if (obj instanceof GetDataSourceTypeConverter_Boolean_r_Boolean_r)
                    return ((GetDataSourceTypeConverter_Boolean_r_Boolean_r)obj).pair;
                  throw new IllegalArgumentException();
                }
              public static java.lang.Object getAPIObject(java.lang.Object obj)
                {
                  // Each call creates a new wrapper around the same pair, and this class does not
                  // override equals, so two results for one pair are not equal to each other.
                  if (obj == null)
                    return null;
                  else if (obj instanceof com.belnevo.pelvorix.server.internal.Chart.BoolPair)
                    return new GetDataSourceTypeConverter_Boolean_r_Boolean_r((com.belnevo.pelvorix.server.internal.Chart.BoolPair)obj);
                  throw new IllegalArgumentException();
                }
            } // class: Resolver
        } // class: GetDataSourceTypeConverter_Boolean_r_Boolean_r
      /**
       * The internal chart every forwarding method uses; it is null when built through the
       * protected int constructor or when null is passed to the wrapping constructor.
       */
      protected com.belnevo.pelvorix.server.internal.Chart core = null;
      /**
       * Runs once when the class loads, so the pairing of Chart with the internal chart class is
       * registered in TypeRegistry before any conversion.
       */
      static
        {
          Resolver.init();
        }
      public Chart(com.belnevo.pelvorix.server.internal.Chart chart)
        {
          // Stores the given chart without a null check; the no-argument constructor and
          // Resolver.getAPIObject both come through here.
          core = chart;
        }
      @Override
      public boolean equals(java.lang.Object obj)
        {
          Chart other = null;
          // An obj that is not a Chart, including null, leaves other null and the method returns
          // false.
          if ((obj instanceof Chart))
            {
              other = (Chart)obj;
            }
          if (other == null)
            return false;
          // Two wrappers are equal when their cores are equal, so separate Chart objects made by
          // Resolver.getAPIObject for one core compare equal.
          return (core.equals(other.core));
        }
      @Override
      public int hashCode( )
        {
          // Hashes the core so hashCode agrees with equals; a null core hashes to 0.
          return core == null ? 0 : core.hashCode();
        }
      /**
       *  maps between API objects and internal objects
       **/
      public static class Resolver
        {
          public static void init( )
            {
              // Pairs the API Chart class with the internal chart class in TypeRegistry.
              TypeRegistry.register(Chart.class, com.belnevo.pelvorix.server.internal.Chart.class);
            }
          public static java.lang.Object getNETObject(java.lang.Object obj)
            {
              // Unwrapping returns the core reference itself; null maps to null and any non-Chart
              // is rejected with IllegalArgumentException.
              if (obj == null)
                return null;
              else if (obj instanceof Chart)
                return ((Chart)obj).core;
              throw new IllegalArgumentException();
            }
          public static java.lang.Object getAPIObject(java.lang.Object obj)
            {
              // Wrapping makes a new Chart on each call. Listener lists and relays live in the
              // wrapper, so listeners added through one wrapper are not visible to, and cannot be
              // removed through, another wrapper of the same core.
              if (obj == null)
                return null;
              else if (obj instanceof com.belnevo.pelvorix.server.internal.Chart)
                return new Chart((com.belnevo.pelvorix.server.internal.Chart)obj);
              throw new IllegalArgumentException();
            }
        } // class: Resolver
      /**
       *  set the path of the configuration
       **/
      public static void setConfigPath(java.lang.String value)
        {
          // Assigns the static field ConfigSettings.configPath, so the path is not tied to any
          // Chart instance; the value is not checked here.
          ConfigSettings.configPath = value;
        }
      public static double dateToNumber(Date value)
        {
          // Wraps the Date in an sfxnet DateTime, converts it with toOADate and returns the raw
          // mValue double.
          return new DateTime(value).toOADate().mValue;
        }
      public static double dateToNumber(Calendar value)
        {
          // The Calendar overload follows the same DateTime and toOADate path and returns the same
          // kind of double.
          return new DateTime(value).toOADate().mValue;
        }
      /** Version 8: the action bars (the small tool bars shown over an axis or the legend) of the chart. */
      public ActionBarSettings getActionBars()
        {
          // Wrapped through ActionBarSettings.Resolver from the core's action-bar settings; there
          // is no setter.
          return (ActionBarSettings) ActionBarSettings.Resolver.getAPIObject(core.getActionBarSettings());
        }
    } // class: Chart
