package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.adornments.IBackgroundAdornment;
import com.belnevo.pelvorix.server.adornments.IBorderAdornment;
import com.belnevo.pelvorix.server.dataproviders.IDataSource;
import com.belnevo.pelvorix.server.internal.MethodInvoker;
import com.belnevo.pelvorix.server.internal.ObjectMethodInvoker;
import com.belnevo.pelvorix.server.internal.ChangedByUserInvoker;
import com.belnevo.pelvorix.server.internal.ConditionalAttributesInvoker;
import com.belnevo.pelvorix.server.internal.AxisRangeEventArgs;
import com.belnevo.pelvorix.server.internal.AssemblyProvider;
import com.belnevo.pelvorix.server.internal.AssemblyHolder;
import com.belnevo.pelvorix.server.internal.CommandInvocation;
import com.belnevo.pelvorix.server.internal.PointLabelRelay;
import com.belnevo.pelvorix.server.internal.TextEventArgs;
import com.belnevo.pelvorix.server.internal.CallbackInvoker;
import com.belnevo.pelvorix.server.internal.RangeEventArgs;
import com.belnevo.pelvorix.server.internal.MethodInvoker3;
import com.belnevo.pelvorix.server.internal.MethodInvoker4;
import com.belnevo.pelvorix.server.internal.Marker;
import com.belnevo.pelvorix.server.internal.MethodBinding;
import com.belnevo.pelvorix.server.internal.HitEventArgs3;
import com.belnevo.pelvorix.server.internal.ReflectedMethod2;
import com.belnevo.pelvorix.server.internal.ReflectedCallback;
import com.belnevo.pelvorix.server.internal.IColorProvider;
import com.belnevo.pelvorix.server.internal.CachedEventArgs;
import com.belnevo.pelvorix.server.internal.AssemblyProvider2;
import com.belnevo.pelvorix.server.internal.PersonalizeActionEventArgs;
import com.belnevo.pelvorix.server.internal.AxisEventArgs;
import com.belnevo.pelvorix.server.internal.RangeEventArgs2;
import com.belnevo.pelvorix.server.internal.ChartEventArgs2;
import com.belnevo.pelvorix.server.internal.ItemChangingEventArgs;
import com.belnevo.pelvorix.server.internal.ReflectiveInvoker4;
import com.belnevo.pelvorix.server.internal.DelegateInvoker;
import com.belnevo.pelvorix.server.internal.ArgumentType;
import com.belnevo.pelvorix.server.writer.IWriter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.ConfigSettings;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Extent;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.TextWriterAdapter;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.StreamAdapter;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.SizeConverter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.util.EnumSet;
import java.util.Locale;

/**
 * Provides all functionality of the Chart FX for Java server-side component.
 */
public class Chart {
    // value that marks a data point as hidden
    public static final double HIDDEN = 1E108;

    /**
     * Constructs the Chart object.
     */
    public Chart() {
        // Every accessor in this class forwards to internalChart. The public no-argument
        // constructor therefore always supplies a new internal chart.
        this(new com.belnevo.pelvorix.server.internal.Chart());
    }

    /**
     * Initializes a new instance of the Chart class.
     */
    protected Chart(int isNetProxy) {
    }

    /**
     * Gets a value indicating whether the image is drawn with the 
     * antialiasing mode (true) or not (false).
     * 
     * @returns {boolean}
     */
    public boolean isAntialiasing() {
        return com.belnevo.sfxnet.System.Boolean.toJava(internalChart.getAntialiasing());
    }

    /**
     * Sets a value indicating whether the image is drawn with the 
     * antialiasing mode (true) or not (false).
     */
    public void setAntialiasing(boolean value) {
        internalChart.setAntialiasing(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }

    /**
     * Gets a value indicating the chart type of a chart's main series.
     * 
     * @returns {Gallery}
     */
    public Gallery getGallery() {
        return Gallery.getEnumValue(internalChart.getGallery().mValue);
    }

    /**
     * Sets a value indicating the chart type of a chart's main series.
     */
    public void setGallery(Gallery value) {
        internalChart.setGallery(new com.belnevo.pelvorix.server.internal.Gallery.Underlying(Gallery.getUnderlyingValue(value)));
    }

    /**
     * Gets the chart attributes object of the chart control.
     * 
     * @returns {IGallery}
     */
    public IGallery getGalleryAttributes() {
        return (IGallery)IGallery.Resolver.getAPIObject(internalChart.getGalleryAttributes());
    }

    /**
     * Sets the chart attributes object of the chart control.
     */
    public void setGalleryAttributes(IGallery value) {
        // The resolver's result is cast to AssemblyProvider, the type the internal setter takes.
        // An IGallery whose internal object is of another type fails here with ClassCastException.
        internalChart.setGalleryAttributes((AssemblyProvider)IGallery.Resolver.getNETObject(value));
    }

    /**
     * Gets the extra styles applied to the chart.
     * 
     * @returns {EnumSet<ChartStyles>}
     */
    public EnumSet<ChartStyles> getExtraStyle() {
        // Unpacks the single underlying value back into a set of ChartStyles.
        return ChartStyles.getEnumSetValue(internalChart.getExtraStyle().mValue);
    }

    /**
     * Sets the extra styles applied to the chart.
     */
    public void setExtraStyle(EnumSet<ChartStyles> value) {
        // The whole set is packed into one underlying value. Setting therefore replaces every
        // extra style at once rather than adding to the current ones.
        internalChart.setExtraStyle(new com.belnevo.pelvorix.server.internal.ChartStyles.Underlying(ChartStyles.getUnderlyingValue(value)));
    }

    /**
     * Gets the operations provided to the client to apply changes to the initial
     * chart settings.
     * 
     * @returns {EnumSet<AllowChanges>}
     */
    public EnumSet<AllowChanges> getAllowChanges() {
        return AllowChanges.getEnumSetValue(internalChart.getAllowChanges().mValue);
    }

    /**
     * Sets the operations provided to the client to apply changes to the initial
     * chart settings.
     */
    public void setAllowChanges(EnumSet<AllowChanges> value) {
        // Like ExtraStyle, the set is packed into one value and replaces all allowed changes at
        // once.
        internalChart.setAllowChanges(new com.belnevo.pelvorix.server.internal.AllowChanges.Underlying(AllowChanges.getUnderlyingValue(value)));
    }

    /**
     * Gets the object that contains properties of the 3D view point used to
     * render a 3D chart.
     * 
     * @returns {Attributes3D}
     */
    public Attributes3D getView3D() {
        return (Attributes3D)Attributes3D.Resolver.getAPIObject(internalChart.getView3D());
    }

    /**
     * Gets the object that specifies the margins between the plot area and the
     * chart control's edges.
     * 
     * @returns {Margins}
     */
    public Margins getPlotAreaMargin() {
        return (Margins)Margins.Resolver.getAPIObject(internalChart.getPlotAreaMargin());
    }

    /**
     * Gets the background color of the chart. 
     * 
     * @returns {Color}
     */
    public Color getBackColor() {
        return com.belnevo.sfxnet.System.Drawing.Color.toJava(internalChart.getBackColor());
    }

    /**
     * Sets the background color of the chart.
     */
    public void setBackColor(Color value) {
        internalChart.setBackColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
    }

    /**
     * Gets the foreground color of the chart.
     * 
     * @returns {Color}
     */
    public Color getForeColor() {
        return com.belnevo.sfxnet.System.Drawing.Color.toJava(internalChart.getForeColor());
    }

    /**
     * Sets the foreground color of the chart.
     */
    public void setForeColor(Color value) {
        internalChart.setForeColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
    }

    /**
     * Gets the color used to draw the plot area background. 
     * 
     * @returns {Color}
     */
    public Color getPlotAreaColor() {
        return com.belnevo.sfxnet.System.Drawing.Color.toJava(internalChart.getPlotAreaColor());
    }

    /**
     * Sets the color used to draw the plot area background.
     */
    public void setPlotAreaColor(Color value) {
        internalChart.setPlotAreaColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
    }

    /**
     * Gets the color palette assigned to the chart.
     * 
     * @returns {java.lang.String}
     */
    public String getPalette() {
        return com.belnevo.sfxnet.System.String.toJava(internalChart.getPalette());
    }

    /**
     * Sets the color palette assigned to the chart.
     */
    public void setPalette(String value) {
        internalChart.setPalette(com.belnevo.sfxnet.System.String.fromJava(value));
    }

    /**
     * Gets a boolean value indicating whether the chart requires data refreshing.
     * 
     * @returns {boolean}
     */
    public boolean isDirty() {
        return com.belnevo.sfxnet.System.Boolean.toJava(internalChart.getDirty());
    }

    /**
     * Sets a boolean value indicating whether the chart requires data refreshing.
     */
    public void setDirty(boolean value) {
        internalChart.setDirty(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }

    /**
     * Gets a value indicating the contents of chart files.
     * 
     * @returns {EnumSet<FileContents>}
     */
    public EnumSet<FileContents> getFileContents() {
        return FileContents.getEnumSetValue(internalChart.getFileContents().mValue);
    }

    /**
     * Sets a value indicating the contents of chart files.
     */
    public void setFileContents(EnumSet<FileContents> value) {
        // Replaces the full set of file contents flags in one packed value.
        internalChart.setFileContents(new com.belnevo.pelvorix.server.internal.FileContents.Underlying(FileContents.getUnderlyingValue(value)));
    }

    /**
     * Gets a value indicating the contents of template files.
     * 
     * @returns {EnumSet<FileContents>}
     */
    public EnumSet<FileContents> getTemplateContents() {
        return FileContents.getEnumSetValue(internalChart.getTemplateContents().mValue);
    }

    /**
     * Sets a value indicating the contents of template files.
     */
    public void setTemplateContents(EnumSet<FileContents> value) {
        // Template contents use the same FileContents flags as file contents, but are stored as a
        // separate setting.
        internalChart.setTemplateContents(new com.belnevo.pelvorix.server.internal.FileContents.Underlying(FileContents.getUnderlyingValue(value)));
    }

    /**
     * Gets the object that contains data source settings of a chart control.
     * 
     * @returns {DataSourceSettings}
     */
    public DataSourceSettings getDataSourceSettings() {
        return (DataSourceSettings)DataSourceSettings.Resolver.getAPIObject(internalChart.getDataSourceSettings());
    }

    /**
     * Gets the object that fetches raw data from the data source.
     * 
     * @returns {IDataSource}
     */
    public IDataSource getDataSource() {
        return (IDataSource)IDataSource.Resolver.getAPIObject(internalChart.getDataSource());
    }

    /**
     * Sets the object that fetches raw data from the data source.
     */
    public void setDataSource(IDataSource value) {
        // The internal object behind the data source is cast to AssemblyProvider2. Any other
        // internal type fails with ClassCastException.
        internalChart.setDataSource((AssemblyProvider2)IDataSource.Resolver.getNETObject(value));
    }

    /**
     * Gets the chart data values.
     * 
     * @returns {DataValues}
     */
    public DataValues getData() {
        return (DataValues)DataValues.Resolver.getAPIObject(internalChart.getData());
    }

    /**
     * Gets the object that provides global data representation: colors, markers, lines and
     * other attributes for all series.
     * 
     * @returns {GlobalAttributes}
     */
    public GlobalAttributes getAllSeries() {
        return (GlobalAttributes)GlobalAttributes.Resolver.getAPIObject(internalChart.getAllSeries());
    }

    /**
     * Gets the collection of series attributes.
     * 
     * @returns {SeriesAttributesCollection}
     */
    public SeriesAttributesCollection getSeries() {
        return (SeriesAttributesCollection)SeriesAttributesCollection.Resolver.getAPIObject(internalChart.getSeries());
    }

    /**
     * Gets the collection of point attributes.
     * 
     * @returns {PointAttributesCollection}
     */
    public PointAttributesCollection getPoints() {
        return (PointAttributesCollection)PointAttributesCollection.Resolver.getAPIObject(internalChart.getPoints());
    }

    /**
     * Gets the collection of extra chart titles.
     * 
     * @returns {TitleCollection}
     */
    public TitleCollection getTitles() {
        return (TitleCollection)TitleCollection.Resolver.getAPIObject(internalChart.getTitles());
    }

    /**
     * Gets the collection of conditions set for series or points. 
     * Use it when you want to conditionally assign specific 
     * view to elements of your chart.
     * 
     * @returns {ConditionalAttributesCollection}
     */
    public ConditionalAttributesCollection getConditionalAttributes() {
        return (ConditionalAttributesCollection)ConditionalAttributesCollection.Resolver.getAPIObject(internalChart.getConditionalAttributes());
    }

    /**
     * Gets the collection of panes displayed within the chart control's plot
     * area.
     * 
     * @returns {PaneCollection}
     */
    public PaneCollection getPanes() {
        return (PaneCollection)PaneCollection.Resolver.getAPIObject(internalChart.getPanes());
    }

    /**
     * Gets the main pane of the chart.
     * 
     * @returns {Pane}
     */
    public Pane getMainPane() {
        return (Pane)Pane.Resolver.getAPIObject(internalChart.getMainPane());
    }

    /**
     * Gets the collection of Y axes visible in the chart.
     * 
     * @returns {AxisYCollection}
     */
    public AxisYCollection getAxesY() {
        return (AxisYCollection)AxisYCollection.Resolver.getAPIObject(internalChart.getAxesY());
    }

    /**
     * Gets the collection of X axes visible in the chart.
     * 
     * @returns {AxisXCollection}
     */
    public AxisXCollection getAxesX() {
        return (AxisXCollection)AxisXCollection.Resolver.getAPIObject(internalChart.getAxesX());
    }

    /**
     * Gets the default X axis of the chart.
     * 
     * @returns {AxisX}
     */
    public AxisX getAxisX() {
        return (AxisX)AxisX.Resolver.getAPIObject(internalChart.getAxisX());
    }

    /**
     * Gets the default Y axis of the chart.
     * 
     * @returns {AxisY}
     */
    public AxisY getAxisY() {
        return (AxisY)AxisY.Resolver.getAPIObject(internalChart.getAxisY());
    }

    /**
     * Gets the default secondary Y axis of the chart.
     * 
     * @returns {AxisY}
     */
    public AxisY getAxisY2() {
        return (AxisY)AxisY.Resolver.getAPIObject(internalChart.getAxisY2());
    }

    /**
     * Gets a value specifying the axis appearance. 
     * 
     * @returns {AxesStyle}
     */
    public AxesStyle getAxesStyle() {
        return AxesStyle.getEnumValue(internalChart.getAxesStyle().mValue);
    }

    /**
     * Sets a value specifying the axis appearance. 
     */
    public void setAxesStyle(AxesStyle value) {
        internalChart.setAxesStyle(new com.belnevo.pelvorix.server.internal.AxesStyle.Underlying(AxesStyle.getUnderlyingValue(value)));
    }

    /**
     * Gets the collection of commands. 
     * 
     * @returns {CommandCollection}
     */
    public CommandCollection getCommands() {
        return (CommandCollection)CommandCollection.Resolver.getAPIObject(internalChart.getCommands());
    }

    /**
     * Gets a value indicating whether the chart control allows dragging 
     * by an end user.
     * 
     * @returns {boolean}
     */
    public boolean isAllowDrag() {
        return com.belnevo.sfxnet.System.Boolean.toJava(internalChart.getAllowDrag());
    }

    /**
     * Sets a value indicating whether the chart control allows dragging 
     * by an end user.
     */
    public void setAllowDrag(boolean value) {
        internalChart.setAllowDrag(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }

    /**
     * Gets a value indicating whether the crosshair lines are drawn on the plot
     * area.
     * 
     * @returns {boolean}
     */
    public boolean isCrosshairs() {
        return com.belnevo.sfxnet.System.Boolean.toJava(internalChart.getCrosshairs());
    }

    /**
     * Sets a value indicating whether the crosshair lines are drawn on the plot
     * area.
     */
    public void setCrosshairs(boolean value) {
        internalChart.setCrosshairs(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }

    /**
     * Gets a value indicating whether tooltips are enabled and used in the chart.
     * 
     * @returns {boolean}
     */
    public boolean isToolTips() {
        return com.belnevo.sfxnet.System.Boolean.toJava(internalChart.getToolTips());
    }

    /**
     * Sets a value indicating whether tooltips are enabled and used in the chart.
     */
    public void setToolTips(boolean value) {
        internalChart.setToolTips(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }

    /**
     * Gets a value indicating the string format of tooltips displayed 
     * in the chart control.
     * 
     * @returns {java.lang.String}
     */
    public String getToolTipFormat() {
        return com.belnevo.sfxnet.System.String.toJava(internalChart.getToolTipFormat());
    }

    /**
     * Sets a value indicating the string format of tooltips displayed 
     * in the chart control.
     */
    public void setToolTipFormat(String value) {
        internalChart.setToolTipFormat(com.belnevo.sfxnet.System.String.fromJava(value));
    }

    /**
     * Gets a value indicating whether the context menu may be displayed in the
     * chart control.
     * 
     * @returns {boolean}
     */
    public boolean isContextMenus() {
        return com.belnevo.sfxnet.System.Boolean.toJava(internalChart.getContextMenus());
    }

    /**
     * Sets a value indicating whether the context menu may be displayed in the
     * chart control.
     */
    public void setContextMenus(boolean value) {
        internalChart.setContextMenus(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }

    /**
     * Gets the highlight attributes of the chart.
     * 
     * @returns {HighlightAttributes}
     */
    public HighlightAttributes getHighlight() {
        return (HighlightAttributes)HighlightAttributes.Resolver.getAPIObject(internalChart.getHighlight());
    }

    /**
     * Gets the values that define appearance of customized items.
     * 
     * @returns {PersonalizeAttributes}
     */
    public PersonalizeAttributes getPersonalize() {
        return (PersonalizeAttributes)PersonalizeAttributes.Resolver.getAPIObject(internalChart.getPersonalize());
    }

    /**
     * Gets the toolbar of the chart.
     * 
     * @returns {ToolBar}
     */
    public ToolBar getToolBar() {
        return (ToolBar)ToolBar.Resolver.getAPIObject(internalChart.getToolBar());
    }

    /**
     * Gets the menubar of the chart.
     * 
     * @returns {ToolBar}
     */
    public ToolBar getMenuBar() {
        return (ToolBar)ToolBar.Resolver.getAPIObject(internalChart.getMenuBar());
    }

    /**
     * Gets the object that represents the chart legend box.
     * 
     * @returns {LegendBox}
     */
    public LegendBox getLegendBox() {
        return (LegendBox)LegendBox.Resolver.getAPIObject(internalChart.getLegendBox());
    }

    /**
     * Gets the data grid of the chart.
     * 
     * @returns {DataGrid}
     */
    public DataGrid getDataGrid() {
        return (DataGrid)DataGrid.Resolver.getAPIObject(internalChart.getDataGrid());
    }

    /**
     * Gets the collection of chart extensions attached to the chart.
     * 
     * @returns {ExtensionCollection}
     */
    public ExtensionCollection getExtensions() {
        return (ExtensionCollection)ExtensionCollection.Resolver.getAPIObject(internalChart.getExtensions());
    }

    /**
     * Gets the object that draws a border around the outer edges of a chart control.
     * 
     * @returns {IBorderAdornment}
     */
    public IBorderAdornment getBorder() {
        return (IBorderAdornment)IBorderAdornment.Resolver.getAPIObject(internalChart.getBorder());
    }

    /**
     * Sets the object that draws a border around the outer edges of a chart control.
     */
    public void setBorder(IBorderAdornment value) {
        // The border's internal object is cast to IColorProvider before being handed to the
        // internal chart.
        internalChart.setBorder((IColorProvider)IBorderAdornment.Resolver.getNETObject(value));
    }

    /**
     * Gets the object responsible for painting a chart background.
     * 
     * @returns {IBackgroundAdornment}
     */
    public IBackgroundAdornment getBackground() {
        return (IBackgroundAdornment)IBackgroundAdornment.Resolver.getAPIObject(internalChart.getBackground());
    }

    /**
     * Sets the object responsible for painting a chart background.
     */
    public void setBackground(IBackgroundAdornment value) {
        // The background's internal object is cast to AssemblyHolder. The plot area background
        // setter applies the same cast.
        internalChart.setBackground((AssemblyHolder)IBackgroundAdornment.Resolver.getNETObject(value));
    }

    /**
     * Gets the object responsible for painting a plot area background.
     * 
     * @returns {IBackgroundAdornment}
     */
    public IBackgroundAdornment getPlotAreaBackground() {
        return (IBackgroundAdornment)IBackgroundAdornment.Resolver.getAPIObject(internalChart.getPlotAreaBackground());
    }

    /**
     * Sets the object responsible for painting a plot area background.
     */
    public void setPlotAreaBackground(IBackgroundAdornment value) {
        internalChart.setPlotAreaBackground((AssemblyHolder)IBackgroundAdornment.Resolver.getNETObject(value));
    }

    /**
     * Gets a value indicating whether zoom is on.
     * 
     * @returns {boolean}
     */
    public boolean isZoom() {
        return com.belnevo.sfxnet.System.Boolean.toJava(internalChart.getZoom());
    }

    /**
     * Sets a value indicating whether zoom is on.
     */
    public void setZoom(boolean value) {
        internalChart.setZoom(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }

    /**
     * Gets the Printer object that provides access to printing settings.
     * 
     * @returns {Printer}
     */
    public Printer getPrinter() {
        return (Printer)Printer.Resolver.getAPIObject(internalChart.getPrinter());
    }

    /**
     * Gets a value indicating the culture used by the chart.
     * 
     * @returns {Locale}
     */
    public Locale getCulture() {
        return CultureInfo.toJava(internalChart.getCulture());
    }

    /**
     * Sets a value indicating the culture used by the chart.
     */
    public void setCulture(Locale value) {
        internalChart.setCulture(CultureInfo.fromJava(value));
    }

    /**
     * Gets the object that allows you to connect the chart control to a real-time
     * data source.
     * 
     * @returns {RealTimeSettings}
     */
    public RealTimeSettings getRealTime() {
        return (RealTimeSettings)RealTimeSettings.Resolver.getAPIObject(internalChart.getRealTime());
    }

    /**
     * Gets the area of the chart's body that is used to display axes and plot area.
     * 
     * @returns {Rectangle}
     */
    public Rectangle getChartAreaRectangle() {
        return Bounds.toJava(internalChart.getChartAreaRectangle());
    }

    /**
     * Gets the color that fills in the chart drawing area. 
     * 
     * @returns {Color}
     */
    public Color getPageColor() {
        return com.belnevo.sfxnet.System.Drawing.Color.toJava(internalChart.getPageColor());
    }

    /**
     * Sets the color that fills in the chart drawing area.
     */
    public void setPageColor(Color value) {
        internalChart.setPageColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
    }

    /**
     * Gets the width (in pixels) of the control.  
     * 
     * @returns {int}
     */
    public int getWidth() {
        return SizeConverter.toJava(internalChart.getWidth());
    }

    /**
     * Sets the width (in pixels) of the control.
     */
    public void setWidth(int value) {
        internalChart.setWidth(SizeConverter.fromJava(value));
    }

    /**
     * Gets the height (in pixels) of the control.  
     * 
     * @returns {int}
     */
    public int getHeight() {
        return SizeConverter.toJava(internalChart.getHeight());
    }

    /**
     * Sets the height (in pixels) of the control.
     */
    public void setHeight(int value) {
        internalChart.setHeight(SizeConverter.fromJava(value));
    }

    /**
     * Gets the content URL of the chart.
     * 
     * @returns {java.lang.String}
     */
    public String getContentUrl() {
        return com.belnevo.sfxnet.System.String.toJava(internalChart.getContentUrl());
    }

    /**
     * Sets the content URL of the chart.
     */
    public void setContentUrl(String value) {
        internalChart.setContentUrl(com.belnevo.sfxnet.System.String.fromJava(value));
    }

    /**
     * Gets a value indicating whether the control is visible or not.
     * 
     * @returns {boolean}
     */
    public boolean isVisible() {
        return com.belnevo.sfxnet.System.Boolean.toJava(internalChart.getVisible());
    }

    /**
     * Sets a value indicating whether the control is visible or not.
     */
    public void setVisible(boolean value) {
        internalChart.setVisible(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }

    /**
     * Gets the size of the image during the chart export.
     * 
     * @returns {Dimension}
     */
    public Dimension getExportImageSize() {
        return Extent.toJava(internalChart.getExportImageSize());
    }

    /**
     * Sets the size of the image during the chart export.
     */
    public void setExportImageSize(Dimension value) {
        internalChart.setExportImageSize(Extent.fromJava(value));
    }

    /**
     * Gets the code page to be used for text localization.
     * 
     * @returns {int}
     */
    public int getCodePage() {
        return Int32.toJava(internalChart.getCodePage());
    }

    /**
     * Sets the code page to be used for text localization.
     */
    public void setCodePage(int value) {
        internalChart.setCodePage(Int32.fromJava(Integer.valueOf(value)));
    }

    /**
     * Gets the property from the source along the 
     * DataSource dimension that is used for display.
     * 
     * @returns {java.lang.String}
     */
    public String getDataMember() {
        return com.belnevo.sfxnet.System.String.toJava(internalChart.getDataMember());
    }

    /**
     * Sets the property from the source along the 
     * DataSource dimension that is used for display.
     */
    public void setDataMember(String value) {
        internalChart.setDataMember(com.belnevo.sfxnet.System.String.fromJava(value));
    }

    /**
     * Gets the default font for all chart elements.
     * 
     * @returns {Font}
     */
    public Font getFont() {
        return com.belnevo.sfxnet.System.Drawing.Font.toJava(internalChart.getFont());
    }

    /**
     * Sets the default font for all chart elements.
     */
    public void setFont(Font value) {
        internalChart.setFont(com.belnevo.sfxnet.System.Drawing.Font.fromJava(value));
    }

    /**
     * Gets a value indicating the chart render format.
     * 
     * @returns {java.lang.String}
     */
    public String getRenderFormat() {
        return com.belnevo.sfxnet.System.String.toJava(internalChart.getRenderFormat());
    }

    /**
     * Sets a value indicating the chart render format.
     */
    public void setRenderFormat(String value) {
        internalChart.setRenderFormat(com.belnevo.sfxnet.System.String.fromJava(value));
    }

    /**
     * Gets the object that contains settings for the image saving process.
     * 
     * @returns {ImageSettings}
     */
    public ImageSettings getImageSettings() {
        return (ImageSettings)ImageSettings.Resolver.getAPIObject(internalChart.getImageSettings());
    }

    /**
     * Gets a value indicating the target of rendering.
     * 
     * @returns {IWriter}
     */
    public IWriter getOutputWriter() {
        return (IWriter)IWriter.Resolver.getAPIObject(internalChart.getOutputWriter());
    }

    /**
     * Sets a value indicating the target of rendering.
     */
    public void setOutputWriter(IWriter value) {
        // The writer's internal object is cast to Marker, the type the internal setter takes.
        internalChart.setOutputWriter((Marker)IWriter.Resolver.getNETObject(value));
    }

    /**
     * Gets a value indicating whether the client loader is used.
     * 
     * @returns {boolean}
     */
    public boolean isUseClientLoader() {
        return com.belnevo.sfxnet.System.Boolean.toJava(internalChart.getUseClientLoader());
    }

    /**
     * Sets a value indicating whether the client loader is used.
     */
    public void setUseClientLoader(boolean value) {
        internalChart.setUseClientLoader(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }

    /**
     * Gets a value indicating whether the chart data is embedded in the output.
     * 
     * @returns {boolean}
     */
    public boolean isEmbeddedData() {
        return com.belnevo.sfxnet.System.Boolean.toJava(internalChart.getEmbeddedData());
    }

    /**
     * Sets a value indicating whether the chart data is embedded in the output.
     */
    public void setEmbeddedData(boolean value) {
        internalChart.setEmbeddedData(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }

    /**
     * Gets the proxy URI.
     * 
     * @returns {java.lang.String}
     */
    public String getProxyUri() {
        return com.belnevo.sfxnet.System.String.toJava(internalChart.getProxyUri());
    }

    /**
     * Sets the proxy URI.
     */
    public void setProxyUri(String value) {
        internalChart.setProxyUri(com.belnevo.sfxnet.System.String.fromJava(value));
    }

    /**
     * Gets a value indicating whether callbacks are used for events.
     * 
     * @returns {boolean}
     */
    public boolean isUseCallbacksForEvents() {
        return com.belnevo.sfxnet.System.Boolean.toJava(internalChart.getUseCallbacksForEvents());
    }

    /**
     * Sets a value indicating whether callbacks are used for events.
     */
    public void setUseCallbacksForEvents(boolean value) {
        internalChart.setUseCallbacksForEvents(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }

    /**
     * Gets the identifier of the data source.
     * 
     * @returns {java.lang.String}
     */
    public String getDataSourceID() {
        return com.belnevo.sfxnet.System.String.toJava(internalChart.getDataSourceID());
    }

    /**
     * Sets the identifier of the data source.
     */
    public void setDataSourceID(String value) {
        internalChart.setDataSourceID(com.belnevo.sfxnet.System.String.fromJava(value));
    }

    /**
     * Static: forwarded to a static method of the internal chart class, not to any instance, so no
     * Chart needs to exist to call it.
     */
    public static void setLicenseString(String license) {
        com.belnevo.pelvorix.server.internal.Chart.setLicense(com.belnevo.sfxnet.System.String.fromJava(license));
    }

    /**
     * Re-calculates the scales of the axes.
     */
    public void recalculateScale() {
        internalChart.recalculateScale();
    }

    public void setMessageText(String id, String value) {
        internalChart.setInfoString(com.belnevo.sfxnet.System.String.fromJava(id), com.belnevo.sfxnet.System.String.fromJava(value));
    }

    public String getMessageText(String id) {
        return com.belnevo.sfxnet.System.String.toJava(internalChart.getInfo(com.belnevo.sfxnet.System.String.fromJava(id)));
    }

    public String expandMacros(String what, int seriesIndex, int pointIndex, boolean synthetize) {
        // Both indices and the synthetize flag are forwarded in the same order to
        // getHitInfoString, converted to library types.
        return com.belnevo.sfxnet.System.String.toJava(internalChart.getHitInfoString(com.belnevo.sfxnet.System.String.fromJava(what), Int32.fromJava(Integer.valueOf(seriesIndex)), Int32.fromJava(Integer.valueOf(pointIndex)), com.belnevo.sfxnet.System.Boolean.fromJava(synthetize)));
    }

    public void exportChart(FileFormat format, String fileName) {
        internalChart.saveToFile(new com.belnevo.pelvorix.server.internal.FileFormat.Underlying(FileFormat.getUnderlyingValue(format)), com.belnevo.sfxnet.System.String.fromJava(fileName));
    }

    public void importChart(FileFormat format, String fileName) {
        internalChart.saveToFileChecked(new com.belnevo.pelvorix.server.internal.FileFormat.Underlying(FileFormat.getUnderlyingValue(format)), com.belnevo.sfxnet.System.String.fromJava(fileName));
    }

    public void importChart(FileFormat format, InputStream inputStream) {
        internalChart.writeFormatted(new com.belnevo.pelvorix.server.internal.FileFormat.Underlying(FileFormat.getUnderlyingValue(format)), StreamAdapter.fromInputStream(inputStream));
    }

    public void exportChart(OutputStream outputStream) {
        // Uses the internal binary save. The stream-only importChart uses the matching binary
        // load.
        internalChart.saveBinary(StreamAdapter.fromOutputStream(outputStream));
    }

    public void importChart(InputStream inputStream) {
        // Reads through the internal binary load, the counterpart of exportChart(OutputStream).
        internalChart.loadBinary(StreamAdapter.fromInputStream(inputStream));
    }

    /**
     * Resets the chart control.
     */
    public void reset() {
        internalChart.clearData();
    }

    public Point markerToPixel(int seriesIndex, int pointIndex) {
        // The internal offset comes back as a PointF and is converted to an AWT Point.
        return PointF.toJava(internalChart.measureOffset(Int32.fromJava(Integer.valueOf(seriesIndex)), Int32.fromJava(Integer.valueOf(pointIndex))));
    }

    public void paint(Graphics2D graphics, Rectangle rect, EnumSet<PaintStyles> flags) {
        // The flags set is packed into one underlying value. The rectangle and the graphics object
        // are both converted to library types before painting.
        internalChart.paint(GraphicsHandle.fromJava(graphics), Bounds.fromJava(rect), new com.belnevo.pelvorix.server.internal.PaintStyles.Underlying(PaintStyles.getUnderlyingValue(flags)));
    }

    public void zoomToPercentage(int percentage) {
        internalChart.applyZoom(Int32.fromJava(Integer.valueOf(percentage)));
    }

    public void zoomToWindow(int paneIndex, int seriesIndex, int startValue, int endValue) {
        // All four ints are converted to library Int32 values and passed in the same order.
        internalChart.setViewBounds(Int32.fromJava(Integer.valueOf(paneIndex)), Int32.fromJava(Integer.valueOf(seriesIndex)), Int32.fromJava(Integer.valueOf(startValue)), Int32.fromJava(Integer.valueOf(endValue)));
    }

    /**
     * Renders the chart control.
     */
    public void renderControl() {
        internalChart.refreshBinaryData();
    }

    public void renderToStream(OutputStream outputStream, Writer writer, Writer writer2) {
        // One binary stream and two text writers are passed together. Each is adapted to the
        // library type first.
        internalChart.exportWithFormats(StreamAdapter.fromOutputStream(outputStream), TextWriterAdapter.fromJava(writer), TextWriterAdapter.fromJava(writer2));
    }

    public void renderToStream() {
        internalChart.exportDefault();
    }

    /**
     * Releases the resources held by the chart.
     */
    public void dispose() {
        internalChart.dispose();
    }
    
    @Override
    public String toString() {
        // The text comes from the internal chart, not from Object.toString.
        return com.belnevo.sfxnet.System.String.toJava(internalChart.toSystemString());
    }
    
    public void updateSizeNow() {
        internalChart.refreshLayout2();
    }
    
    public void exportChart(FileFormat format, OutputStream outputStream) {
    	internalChart.exportImage(new com.belnevo.pelvorix.server.internal.FileFormat.Underlying(FileFormat.getUnderlyingValue(format)), StreamAdapter.fromOutputStream(outputStream));
    }

    /**
     * The pre-paint list and relay are null while no listener is registered. They become non-null
     * together on the first add and go back to null together when the last listener is removed. A
     * null relay therefore means nothing is registered with the internal chart for this event.
     */
    private java.util.ArrayList<CustomPaintListener> prePaintList=(java.util.ArrayList<CustomPaintListener>)null;
    private ReflectedCallback prePaintRelay=(ReflectedCallback)null;
    /**
     * Creates the list on first use. Any call that goes through here, including
     * getPrePaintListeners on a chart with no listeners, leaves an empty list in place of null.
     * Only the remove path sets it back to null.
     */
    protected java.util.ArrayList<CustomPaintListener> lazyPrePaintList() {
        if (prePaintList == null)
            prePaintList = new java.util.ArrayList<CustomPaintListener>();
        return prePaintList;
    }

    public CustomPaintListener[] getPrePaintListeners() {
        // ArrayList.toArray returns a new array on every call, so callers may keep or change it
        // without touching the registered listeners.
        return (CustomPaintListener[]) lazyPrePaintList().toArray(new CustomPaintListener[0]);
    }

    /**
     * Called back by the relay that addPrePaintListener registers. The relay is built from this
     * object and the string "prePaintRely", so that string and this method's name must stay
     * identical. Renaming either one alone stops the event from reaching listeners.
     */
    public void prePaintRely(com.belnevo.sfxnet.System.Object sender, RangeEventArgs2 pIt) {
        // Iterates over a snapshot array, not over the live list. A listener that adds or removes
        // listeners while being notified therefore causes no ConcurrentModificationException, and
        // its change applies from the next event.
        CustomPaintListener[] listeners = getPrePaintListeners();
        for (CustomPaintListener listener : listeners) {
            // The public event object is resolved inside the loop, once for each listener.
            // Listeners run in the order they were added. An exception thrown by one listener
            // leaves the loop, so the later listeners miss that event.
            listener.customPaintEventHandler((CustomPaintEvent)CustomPaintEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), pIt));
        }
    }

    public void addPrePaintListener(CustomPaintListener listener) {
        // ArrayList accepts duplicates. A listener added twice runs twice for each event and needs
        // two removals before it stops.
        lazyPrePaintList().add(listener);
        
        // the relay calls back the "...Rely" method by name; it is registered once, with the first listener
        if (ReflectedCallback.areEqual(prePaintRelay, (ReflectedCallback)null).mValue) {
            prePaintRelay = new ReflectedCallback(this, new com.belnevo.sfxnet.System.String("prePaintRely"));
            internalChart.addPrePaint(prePaintRelay);
        }
    }
    
    public void removePrePaintListener(CustomPaintListener listener) {
        // remove drops only the first matching entry and does nothing if the listener is absent.
        // The count below is taken after this removal.
        lazyPrePaintList().remove(listener);

        // the relay is unregistered once the last listener is gone
        if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getPrePaintListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue) {
            // The relay is unregistered before its field is cleared. The removal call needs the
            // exact instance that was passed to addPrePaint.
            internalChart.removePrePaint(prePaintRelay);
            prePaintRelay = (ReflectedCallback)null;
            // The list is cleared together with the relay so that both stay in step. The next add
            // recreates the list, sees the null relay and registers a fresh one.
            prePaintList = (java.util.ArrayList<CustomPaintListener>)null;
        }
    }
    /**
     * Post-paint listeners follow the same null-until-first-add scheme as the pre-paint ones. They
     * use the same listener type but are held in a separate list and relay, so a listener wanted
     * for both events must be added to each.
     */
    private java.util.ArrayList<CustomPaintListener> postPaintList=(java.util.ArrayList<CustomPaintListener>)null;
    private ReflectedCallback postPaintRelay=(ReflectedCallback)null;
    protected java.util.ArrayList<CustomPaintListener> lazyPostPaintList() {
        if (postPaintList == null)
            postPaintList = new java.util.ArrayList<CustomPaintListener>();
        return postPaintList;
    }

    public CustomPaintListener[] getPostPaintListeners() {
        return (CustomPaintListener[]) lazyPostPaintList().toArray(new CustomPaintListener[0]);
    }

    /**
     * Reached by name through postPaintRelay. The string "postPaintRely" in addPostPaintListener
     * must match this method's name.
     */
    public void postPaintRely(com.belnevo.sfxnet.System.Object sender, RangeEventArgs2 pRange) {
        CustomPaintListener[] listeners = getPostPaintListeners();
        for (CustomPaintListener listener : listeners) {
            listener.customPaintEventHandler((CustomPaintEvent)CustomPaintEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), pRange));
        }
    }

    public void addPostPaintListener(CustomPaintListener listener) {
        lazyPostPaintList().add(listener);
        
        // The relay is registered with the internal chart only when the first listener arrives.
        // Later listeners share it.
        if (ReflectedCallback.areEqual(postPaintRelay, (ReflectedCallback)null).mValue) {
            postPaintRelay = new ReflectedCallback(this, new com.belnevo.sfxnet.System.String("postPaintRely"));
            internalChart.addPostPaint(postPaintRelay);
        }
    }
    
    public void removePostPaintListener(CustomPaintListener listener) {
        lazyPostPaintList().remove(listener);

        // Compares the count left after the removal with zero. At zero the relay is detached and
        // both fields return to null.
        if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getPostPaintListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue) {
            internalChart.removePostPaint(postPaintRelay);
            postPaintRelay = (ReflectedCallback)null;
            postPaintList = (java.util.ArrayList<CustomPaintListener>)null;
        }
    }
    
    /**
     * Writes a static field of ConfigSettings. The path is shared by every chart in the process,
     * and a later call replaces it for all of them.
     */
    public static void setConfigPath(String path) {
        ConfigSettings.configPath = new com.belnevo.sfxnet.System.String(path);
    }

    /**
     * Returns the date as an OLE Automation date number: whole days since 30 December 1899, with
     * the time of day as a fraction. For example, noon on 1 January 1900 gives 2.5.
     */
    public static double dateToNumber(java.util.Date pointDate) {
        return new com.belnevo.sfxnet.System.DateTime(pointDate).toOADate().mValue;
    }
    
    /**
     * Same conversion as the Date overload, taking the instant from a Calendar.
     */
    public static double dateToNumber(java.util.Calendar cal) {
        return new com.belnevo.sfxnet.System.DateTime(cal).toOADate().mValue;
    }
    
    /**
     * Listeners for axis label requests. The list and relay are null while none are registered.
     */
    private java.util.ArrayList<AxisLabelListener> axisLabelList=(java.util.ArrayList<AxisLabelListener>)null;
    private DelegateInvoker axisLabelRelay=(DelegateInvoker)null;
    protected java.util.ArrayList<AxisLabelListener> lazyAxisLabelList() {
        if (axisLabelList == null)
            axisLabelList = new java.util.ArrayList<AxisLabelListener>();
        return axisLabelList;
    }
    
    public AxisLabelListener[] getGetAxisLabelListeners() {
        return (AxisLabelListener[]) lazyAxisLabelList().toArray(new AxisLabelListener[0]);
    }

    /**
     * Invoked through axisLabelRelay by the name "getAxisLabelRely". The IconStyle argument from
     * the internal chart is what the AxisLabelEvent is resolved from.
     */
    public void getAxisLabelRely(com.belnevo.sfxnet.System.Object sender, com.belnevo.pelvorix.server.internal.IconStyle pIT) {
        AxisLabelListener[] listeners = getGetAxisLabelListeners();
        for (AxisLabelListener listener : listeners) {
            listener.axisLabelEventHandler((AxisLabelEvent)AxisLabelEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), pIT));
        }
    }
    
    public void addGetAxisLabelListener(AxisLabelListener listener) {
        lazyAxisLabelList().add(listener);

        // The relay is created and registered only while none exists, so the internal chart holds
        // at most one handler for this event.
        if (DelegateInvoker.areEqual(axisLabelRelay, (DelegateInvoker)null).mValue) {
            axisLabelRelay = new DelegateInvoker(this, new com.belnevo.sfxnet.System.String("getAxisLabelRely"));
            internalChart.addGetAxisLabel(axisLabelRelay);
        }
    }

    public void removeGetAxisLabelListener(AxisLabelListener listener) {
        lazyAxisLabelList().remove(listener);

        // Once no axis label listeners remain, the relay is removed from the internal chart before
        // both fields are cleared.
        if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getGetAxisLabelListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue) {
            internalChart.removeGetAxisLabel(axisLabelRelay);
            axisLabelRelay = (DelegateInvoker)null;
            axisLabelList = (java.util.ArrayList<AxisLabelListener>)null;
        }
    }

    /**
     * Listeners for point label requests. The relay type here is PointLabelRelay, and the event
     * argument is AxisRangeEventArgs.
     */
    private java.util.ArrayList<PointLabelListener> pointLabelList=(java.util.ArrayList<PointLabelListener>)null;
    private PointLabelRelay pointLabelRelay=(PointLabelRelay)null;

    protected java.util.ArrayList<PointLabelListener> lazyPointLabelList() {
        if (pointLabelList == null)
            pointLabelList = new java.util.ArrayList<PointLabelListener>();
        return pointLabelList;
    }

    public PointLabelListener[] getGetPointLabelListeners() {
        return (PointLabelListener[]) lazyPointLabelList().toArray(new PointLabelListener[0]);
    }

    /**
     * The name "getPointLabelRely" passed in addGetPointLabelListener must match this method.
     */
    public void getPointLabelRely(com.belnevo.sfxnet.System.Object sender, AxisRangeEventArgs pIt) {
        PointLabelListener[] listeners = getGetPointLabelListeners();
        for (PointLabelListener listener : listeners) {
            listener.pointLabelEventHandler((PointLabelEvent)PointLabelEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), pIt));
        }
    }

    public void addGetPointLabelListener(PointLabelListener listener) {
        lazyPointLabelList().add(listener);
        
        if (PointLabelRelay.areEqual(pointLabelRelay, (PointLabelRelay)null).mValue) {
            pointLabelRelay = new PointLabelRelay(this, new com.belnevo.sfxnet.System.String("getPointLabelRely"));
            internalChart.addGetPointLabel(pointLabelRelay);
        }
    }
    
    public void removeGetPointLabelListener(PointLabelListener listener) {
        lazyPointLabelList().remove(listener);

        // Detaching and clearing happen only when the last point label listener is removed.
        if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getGetPointLabelListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue) {
            internalChart.removeGetPointLabel(pointLabelRelay);
            pointLabelRelay = (PointLabelRelay)null;
            pointLabelList = (java.util.ArrayList<PointLabelListener>)null;
        }
    }

    /**
     * Pre-paint-marker and paint-marker listeners share the PaintMarkerListener type and the
     * ItemChangingEventArgs argument. They still have separate lists and relays, so a listener
     * wanted for both must be added to both.
     */
    private java.util.ArrayList<PaintMarkerListener> prePaintMarkerList=(java.util.ArrayList<PaintMarkerListener>)null;
    private ObjectMethodInvoker prePaintMarkerRelay=(ObjectMethodInvoker)null;

    protected java.util.ArrayList<PaintMarkerListener> lazyPrePaintMarkerList() {
        if (prePaintMarkerList == null)
            prePaintMarkerList = new java.util.ArrayList<PaintMarkerListener>();
        return prePaintMarkerList;
    }

    public PaintMarkerListener[] getPrePaintMarkerListeners() {
        return (PaintMarkerListener[]) lazyPrePaintMarkerList().toArray(new PaintMarkerListener[0]);
    }

    /**
     * Reached through prePaintMarkerRelay by the name "prePaintMarkerRely".
     */
    public void prePaintMarkerRely(com.belnevo.sfxnet.System.Object sender, ItemChangingEventArgs pE) {
        PaintMarkerListener[] listeners = getPrePaintMarkerListeners();
        for (PaintMarkerListener listener : listeners) {
            listener.paintMarkerEventHandler((PaintMarkerEvent)PaintMarkerEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), pE));
        }
    }

    public void addPrePaintMarkerListener(PaintMarkerListener listener) {
        lazyPrePaintMarkerList().add(listener);
        
        // The first pre-paint-marker listener registers the relay; later ones only join the list.
        if (ObjectMethodInvoker.areEqual(prePaintMarkerRelay, (ObjectMethodInvoker)null).mValue) {
            prePaintMarkerRelay = new ObjectMethodInvoker(this, new com.belnevo.sfxnet.System.String("prePaintMarkerRely"));
            internalChart.addPrePaintMarker(prePaintMarkerRelay);
        }
    }
    
    public void removePrePaintMarkerListener(PaintMarkerListener listener) {
        lazyPrePaintMarkerList().remove(listener);

        // The last removal detaches prePaintMarkerRelay and resets both fields to null.
        if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getPrePaintMarkerListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue) {
            internalChart.removePrePaintMarker(prePaintMarkerRelay);
            prePaintMarkerRelay = (ObjectMethodInvoker)null;
            prePaintMarkerList = (java.util.ArrayList<PaintMarkerListener>)null;
        }
    }
    
    private java.util.ArrayList<PaintMarkerListener> paintMarkerList=(java.util.ArrayList<PaintMarkerListener>)null;
    private ObjectMethodInvoker paintMarkerRelay=(ObjectMethodInvoker)null;

    protected java.util.ArrayList<PaintMarkerListener> lazyPaintMarkerList() {
        if (paintMarkerList == null)
            paintMarkerList = new java.util.ArrayList<PaintMarkerListener>();
        return paintMarkerList;
    }

    public PaintMarkerListener[] getPaintMarkerListeners() {
        return (PaintMarkerListener[]) lazyPaintMarkerList().toArray(new PaintMarkerListener[0]);
    }

    /**
     * Reached through paintMarkerRelay by the name "paintMarkerRely". This name is distinct from
     * the pre-paint-marker handler even though both use the same listener type.
     */
    public void paintMarkerRely(com.belnevo.sfxnet.System.Object sender, ItemChangingEventArgs pE) {
        PaintMarkerListener[] listeners = getPaintMarkerListeners();
        for (PaintMarkerListener listener : listeners) {
            listener.paintMarkerEventHandler((PaintMarkerEvent)PaintMarkerEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), pE));
        }
    }
    
    public void addPaintMarkerListener(PaintMarkerListener listener) {
        lazyPaintMarkerList().add(listener);

        // Registers paintMarkerRelay with the internal chart once, for the first listener only.
        if (ObjectMethodInvoker.areEqual(paintMarkerRelay, (ObjectMethodInvoker)null).mValue) {
            paintMarkerRelay = new ObjectMethodInvoker(this, new com.belnevo.sfxnet.System.String("paintMarkerRely"));
            internalChart.addPaintMarker(paintMarkerRelay);
        }
    }

    public void removePaintMarkerListener(PaintMarkerListener listener) {
        lazyPaintMarkerList().remove(listener);
        // When the list is empty after the removal, the relay is detached and both fields are
        // cleared.
        if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getPaintMarkerListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue) {
            internalChart.removePaintMarker(paintMarkerRelay);
            paintMarkerRelay = (ObjectMethodInvoker)null;
            paintMarkerList = (java.util.ArrayList<PaintMarkerListener>)null;
        }
    }
    
    /**
     * Listeners for the conditional attributes callback, relayed through a
     * ConditionalAttributesInvoker with RangeEventArgs.
     */
    private java.util.ArrayList<ConditionalAttributesListener> conditionalAttributesList=(java.util.ArrayList<ConditionalAttributesListener>)null;
    private ConditionalAttributesInvoker conditionalAttributesRelay=(ConditionalAttributesInvoker)null;

    protected java.util.ArrayList<ConditionalAttributesListener> lazyConditionalAttributesList() {
        if (conditionalAttributesList == null)
            conditionalAttributesList = new java.util.ArrayList<ConditionalAttributesListener>();
        return conditionalAttributesList;
    }

    public ConditionalAttributesListener[] getConditionalAttributesCallbackListeners() {
        return (ConditionalAttributesListener[]) lazyConditionalAttributesList().toArray(new ConditionalAttributesListener[0]);
    }

    /**
     * The name "conditionalAttributesCallbackRely" in the add method must match this method.
     */
    public void conditionalAttributesCallbackRely(com.belnevo.sfxnet.System.Object sender, RangeEventArgs pIt) {
        ConditionalAttributesListener[] listeners = getConditionalAttributesCallbackListeners();
        for (ConditionalAttributesListener listener : listeners) {
            listener.conditionalAttributesEventHandler((ConditionalAttributesEvent)ConditionalAttributesEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), pIt));
        }
    }

    public void addConditionalAttributesCallbackListener(ConditionalAttributesListener listener) {
        lazyConditionalAttributesList().add(listener);
        
        if (ConditionalAttributesInvoker.areEqual(conditionalAttributesRelay, (ConditionalAttributesInvoker)null).mValue) {
            conditionalAttributesRelay = new ConditionalAttributesInvoker(this, new com.belnevo.sfxnet.System.String("conditionalAttributesCallbackRely"));
            internalChart.addConditionalAttributesCallback(conditionalAttributesRelay);
        }
    }
    
    public void removeConditionalAttributesCallbackListener(ConditionalAttributesListener listener) {
        lazyConditionalAttributesList().remove(listener);

        // Detaches the relay only once no conditional attributes listener is left.
        if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getConditionalAttributesCallbackListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue) {
            internalChart.removeConditionalAttributesCallback(conditionalAttributesRelay);
            conditionalAttributesRelay = (ConditionalAttributesInvoker)null;
            conditionalAttributesList = (java.util.ArrayList<ConditionalAttributesListener>)null;
        }
    }
    
    /**
     * Internal-command and user-command listeners share the CommandUIListener type, the
     * ReflectiveInvoker4 relay type and the CommandInvocation argument. They are kept in two
     * independent lists, each registered with a different internal event.
     */
    private java.util.ArrayList<CommandUIListener> internalCommandList=(java.util.ArrayList<CommandUIListener>)null;
    private ReflectiveInvoker4 internalCommandRelay=(ReflectiveInvoker4)null;

    protected java.util.ArrayList<CommandUIListener> lazyInternalCommandList() {
        if (internalCommandList == null)
            internalCommandList = new java.util.ArrayList<CommandUIListener>();
        return internalCommandList;
    }

    public CommandUIListener[] getInternalCommandListeners() {
        return (CommandUIListener[]) lazyInternalCommandList().toArray(new CommandUIListener[0]);
    }

    /**
     * Reached through internalCommandRelay by the name "internalCommandRely".
     */
    public void internalCommandRely(com.belnevo.sfxnet.System.Object sender, CommandInvocation pCI) {
        CommandUIListener[] listeners = getInternalCommandListeners();
        for (CommandUIListener listener : listeners) {
            listener.commandUIEventHandler((CommandUIEvent)CommandUIEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), pCI));
        }
    }

    public void addInternalCommandListener(CommandUIListener listener) {
        lazyInternalCommandList().add(listener);
          
        // The first internal-command listener registers the relay with addInternalCommand; later
        // ones only join the list.
        if (ReflectiveInvoker4.areEqual(internalCommandRelay, (ReflectiveInvoker4)null).mValue) {
            internalCommandRelay = new ReflectiveInvoker4(this, new com.belnevo.sfxnet.System.String("internalCommandRely"));
            internalChart.addInternalCommand(internalCommandRelay);
        }
    }
    
    public void removeInternalCommandListener(CommandUIListener listener) {
        lazyInternalCommandList().remove(listener);

        // The last removal detaches internalCommandRelay. The user-command relay is not affected.
        if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getInternalCommandListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue) {
            internalChart.removeInternalCommand(internalCommandRelay);
            internalCommandRelay = (ReflectiveInvoker4)null;
            internalCommandList = (java.util.ArrayList<CommandUIListener>)null;
        }
    }

    private java.util.ArrayList<CommandUIListener> userCommandList=(java.util.ArrayList<CommandUIListener>)null;
    private ReflectiveInvoker4 userCommandRelay=(ReflectiveInvoker4)null;

    protected java.util.ArrayList<CommandUIListener> lazyUserCommandList() {
        if (userCommandList == null)
            userCommandList = new java.util.ArrayList<CommandUIListener>();
        return userCommandList;
    }

    public CommandUIListener[] getUserCommandListeners() {
        return (CommandUIListener[]) lazyUserCommandList().toArray(new CommandUIListener[0]);
    }

    /**
     * Reached through userCommandRelay by the name "userCommandRely".
     */
    public void userCommandRely(com.belnevo.sfxnet.System.Object sender, CommandInvocation pCI) {
        CommandUIListener[] listeners = getUserCommandListeners();
        for (CommandUIListener listener : listeners) {
            listener.commandUIEventHandler((CommandUIEvent)CommandUIEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), pCI));
        }
    }

    public void addUserCommandListener(CommandUIListener listener) {
        lazyUserCommandList().add(listener);
        
        // The first user-command listener registers the relay with addUserCommand, separately from
        // the internal-command relay.
        if (ReflectiveInvoker4.areEqual(userCommandRelay, (ReflectiveInvoker4)null).mValue) {
            userCommandRelay = new ReflectiveInvoker4(this, new com.belnevo.sfxnet.System.String("userCommandRely"));
            internalChart.addUserCommand(userCommandRelay);
        }
    }

    public void removeUserCommandListener(CommandUIListener listener) {
        lazyUserCommandList().remove(listener);

        // The last removal detaches userCommandRelay and clears only the user-command fields.
        if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getUserCommandListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue) {
            internalChart.removeUserCommand(userCommandRelay);
            userCommandRelay = (ReflectiveInvoker4)null;
            userCommandList = (java.util.ArrayList<CommandUIListener>)null;
        }
    }
    
    /**
     * Listeners for changes made by the user, relayed through a ChangedByUserInvoker with
     * ChartEventArgs2.
     */
    private java.util.ArrayList<ChangedByUserListener> changedByUserList=(java.util.ArrayList<ChangedByUserListener>)null;
    private ChangedByUserInvoker changedByUserRelay=(ChangedByUserInvoker)null;

    protected java.util.ArrayList<ChangedByUserListener> lazyChangedByUserList() {
        if (changedByUserList == null)
            changedByUserList = new java.util.ArrayList<ChangedByUserListener>();
        return changedByUserList;
    }

    public ChangedByUserListener[] getChangedByUserListeners() {
        return (ChangedByUserListener[]) lazyChangedByUserList().toArray(new ChangedByUserListener[0]);
    }

    /**
     * The name "changedByUserRely" in addChangedByUserListener must match this method.
     */
    public void changedByUserRely(com.belnevo.sfxnet.System.Object sender, ChartEventArgs2 pE) {
        ChangedByUserListener[] listeners = getChangedByUserListeners();
        for (ChangedByUserListener listener : listeners) {
            listener.changedByUserEventHandler((ChangedByUserEvent)ChangedByUserEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), pE));
        }
    }

    public void addChangedByUserListener(ChangedByUserListener listener) {
        lazyChangedByUserList().add(listener);

        if (ChangedByUserInvoker.areEqual(changedByUserRelay, (ChangedByUserInvoker)null).mValue) {
            changedByUserRelay = new ChangedByUserInvoker(this, new com.belnevo.sfxnet.System.String("changedByUserRely"));
            internalChart.addChangedByUser(changedByUserRelay);
        }
    }
    
    public void removeChangedByUserListener(ChangedByUserListener listener) {
        lazyChangedByUserList().remove(listener);

        // Once no listener is left, the relay is removed from the internal chart and both fields
        // return to null.
        if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getChangedByUserListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue) {
            internalChart.removeChangedByUser(changedByUserRelay);
            changedByUserRelay = (ChangedByUserInvoker)null;
            changedByUserList = (java.util.ArrayList<ChangedByUserListener>)null;
        }
    }
    
    /**
     * Scroll listeners receive AxisEvent objects resolved from AxisEventArgs, relayed through a
     * MethodInvoker4.
     */
    private java.util.ArrayList<AxisListener> userScrollList=(java.util.ArrayList<AxisListener>)null;
    private MethodInvoker4 userScrollRelay=(MethodInvoker4)null;

    protected java.util.ArrayList<AxisListener> lazyUserScrollList() {
        if (userScrollList == null)
            userScrollList = new java.util.ArrayList<AxisListener>();
        return userScrollList;
    }

    public AxisListener[] getUserScrollListeners() {
        return (AxisListener[]) lazyUserScrollList().toArray(new AxisListener[0]);
    }

    /**
     * Reached through userScrollRelay by the name "userScrollRely".
     */
    public void userScrollRely(com.belnevo.sfxnet.System.Object sender, AxisEventArgs pE) {
        AxisListener[] listeners = getUserScrollListeners();
        for (AxisListener listener : listeners) {
            listener.axisEventHandler((AxisEvent)AxisEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), pE));
        }
    }

    public void addUserScrollListener(AxisListener listener) {
        lazyUserScrollList().add(listener);
        
        if (MethodInvoker4.areEqual(userScrollRelay, (MethodInvoker4)null).mValue) {
            userScrollRelay = new MethodInvoker4(this, new com.belnevo.sfxnet.System.String("userScrollRely"));
            internalChart.addUserScroll(userScrollRelay);
        }
    }
    
    public void removeUserScrollListener(AxisListener listener) {
        lazyUserScrollList().remove(listener);

        // The last removal detaches userScrollRelay.
        if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getUserScrollListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue) {
            internalChart.removeUserScroll(userScrollRelay);
            userScrollRelay = (MethodInvoker4)null;
            userScrollList = (java.util.ArrayList<AxisListener>)null;
        }
    }

    /**
     * Listeners for the user zoom event, relayed through a CallbackInvoker with CachedEventArgs.
     * They are separate from the userZooming listeners below.
     */
    private java.util.ArrayList<UserZoomListener> userZoomList=(java.util.ArrayList<UserZoomListener>)null;
    private CallbackInvoker userZoomRelay=(CallbackInvoker)null;

    protected java.util.ArrayList<UserZoomListener> lazyUserZoomList() {
        if (userZoomList == null)
            userZoomList = new java.util.ArrayList<UserZoomListener>();
        return userZoomList;
    }

    public UserZoomListener[] getUserZoomListeners() {
        return (UserZoomListener[]) lazyUserZoomList().toArray(new UserZoomListener[0]);
    }

    /**
     * Reached through userZoomRelay by the name "userZoomRely".
     */
    public void userZoomRely(com.belnevo.sfxnet.System.Object sender, CachedEventArgs pE) {
        UserZoomListener[] listeners = getUserZoomListeners();
        for (UserZoomListener listener : listeners) {
            listener.userZoomEventHandler((UserZoomEvent)UserZoomEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), pE));
        }
    }
    
    public void addUserZoomListener(UserZoomListener listener) {
        lazyUserZoomList().add(listener);

        if (CallbackInvoker.areEqual(userZoomRelay, (CallbackInvoker)null).mValue) {
            userZoomRelay = new CallbackInvoker(this, new com.belnevo.sfxnet.System.String("userZoomRely"));
            internalChart.addUserZoom(userZoomRelay);
        }
    }
    
    public void removeUserZoomListener(UserZoomListener listener) {
        lazyUserZoomList().remove(listener);

        // Detaches userZoomRelay once no user zoom listener remains. The userZooming relay is not
        // affected.
        if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getUserZoomListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue) {
            internalChart.removeUserZoom(userZoomRelay);
            userZoomRelay = (CallbackInvoker)null;
            userZoomList = (java.util.ArrayList<UserZoomListener>)null;
        }
    }
	
    /**
     * Listeners for the userZooming event, relayed through a MethodInvoker with an ArgumentType
     * argument. They are kept apart from the userZoom listeners.
     */
    private java.util.ArrayList<UserZoomingListener> userZoomingList=(java.util.ArrayList<UserZoomingListener>)null;
    private MethodInvoker userZoomingRelay=(MethodInvoker)null;

    protected java.util.ArrayList<UserZoomingListener> lazyUserZoomingList() {
        if (userZoomingList == null)
            userZoomingList = new java.util.ArrayList<UserZoomingListener>();
        return userZoomingList;
    }

    public UserZoomingListener[] getUserZoomingListeners() {
        return (UserZoomingListener[]) lazyUserZoomingList().toArray(new UserZoomingListener[0]);
    }

    /**
     * Reached through userZoomingRelay by the name "userZoomingRely".
     */
    public void userZoomingRely(com.belnevo.sfxnet.System.Object sender, ArgumentType pArg) {
        UserZoomingListener[] listeners = getUserZoomingListeners();
        for (UserZoomingListener listener : listeners) {
            listener.userZoomingEventHandler((UserZoomingEvent)UserZoomingEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), pArg));
        }
    }

    public void addUserZoomingListener(UserZoomingListener listener) {
        lazyUserZoomingList().add(listener);
        
        if (MethodInvoker.areEqual(userZoomingRelay, (MethodInvoker)null).mValue) {
            userZoomingRelay = new MethodInvoker(this, new com.belnevo.sfxnet.System.String("userZoomingRely"));
            internalChart.addUserZooming(userZoomingRelay);
        }
    }
    
    public void removeUserZoomingListener(UserZoomingListener listener) {
        lazyUserZoomingList().remove(listener);

        // Detaches userZoomingRelay once the list is empty after the removal.
        if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getUserZoomingListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue) {
            internalChart.removeUserZooming(userZoomingRelay);
            userZoomingRelay = (MethodInvoker)null;
            userZoomingList = (java.util.ArrayList<UserZoomingListener>)null;
        }
    }

    /**
     * Click listeners receive HitTestEvent objects resolved from HitEventArgs3, relayed through a
     * MethodBinding.
     */
    private java.util.ArrayList<HitTestListener> clickList=(java.util.ArrayList<HitTestListener>)null;
    private MethodBinding clickRelay=(MethodBinding)null;

    protected java.util.ArrayList<HitTestListener> lazyClickList() {
        if (clickList == null)
            clickList = new java.util.ArrayList<HitTestListener>();
        return clickList;
    }

    public HitTestListener[] getClickListeners() {
        return (HitTestListener[]) lazyClickList().toArray(new HitTestListener[0]);
    }

    /**
     * The name "clickRely" in addClickListener must match this method.
     */
    public void clickRely(com.belnevo.sfxnet.System.Object sender, HitEventArgs3 pE) {
        HitTestListener[] listeners = getClickListeners();
        for (HitTestListener listener : listeners) {
            listener.hitTestEventHandler((HitTestEvent)HitTestEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), pE));
        }
    }

    public void addClickListener(HitTestListener listener) {
        lazyClickList().add(listener);
        
        if (MethodBinding.areEqual(clickRelay, (MethodBinding)null).mValue) {
            clickRelay = new MethodBinding(this, new com.belnevo.sfxnet.System.String("clickRely"));
            internalChart.addClick(clickRelay);
        }
    }
    
    public void removeClickListener(HitTestListener listener) {
        lazyClickList().remove(listener);

        // The last removal detaches clickRelay and clears both fields.
        if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getClickListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue) {
            internalChart.removeClick(clickRelay);
            clickRelay = (MethodBinding)null;
            clickList = (java.util.ArrayList<HitTestListener>)null;
        }
    }
    
    /**
     * Listeners for the personalized event, relayed through a ReflectedMethod2 with
     * PersonalizeActionEventArgs.
     */
    private java.util.ArrayList<PersonalizeListener> personalizedList=(java.util.ArrayList<PersonalizeListener>)null;
    private ReflectedMethod2 personalizedRelay=(ReflectedMethod2)null;

    protected java.util.ArrayList<PersonalizeListener> lazyPersonalizedList() {
        if (personalizedList == null)
            personalizedList = new java.util.ArrayList<PersonalizeListener>();
        return personalizedList;
    }

    public PersonalizeListener[] getPersonalizedListeners() {
        return (PersonalizeListener[]) lazyPersonalizedList().toArray(new PersonalizeListener[0]);
    }

    /**
     * Reached through personalizedRelay by the name "personalizedRely".
     */
    public void personalizedRely(com.belnevo.sfxnet.System.Object sender, PersonalizeActionEventArgs pE) {
        PersonalizeListener[] listeners = getPersonalizedListeners();
        for (PersonalizeListener listener : listeners) {
            listener.personalizeEventHandler((PersonalizeEvent)PersonalizeEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), pE));
        }
    }

    public void addPersonalizedListener(PersonalizeListener listener) {
        lazyPersonalizedList().add(listener);
        
        if (ReflectedMethod2.areEqual(personalizedRelay, (ReflectedMethod2)null).mValue) {
            personalizedRelay = new ReflectedMethod2(this, new com.belnevo.sfxnet.System.String("personalizedRely"));
            internalChart.addPersonalized(personalizedRelay);
        }
    }
    
    public void removePersonalizedListener(PersonalizeListener listener) {
        lazyPersonalizedList().remove(listener);

        // Detaches personalizedRelay once no personalize listener remains.
        if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getPersonalizedListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue) {
            internalChart.removePersonalized(personalizedRelay);
            personalizedRelay = (ReflectedMethod2)null;
            personalizedList = (java.util.ArrayList<PersonalizeListener>)null;
        }
    }
    
    /**
     * Listeners for the user callback event, relayed through a MethodInvoker3 with TextEventArgs.
     */
    private java.util.ArrayList<UserCallbackListener> userCallbackList=(java.util.ArrayList<UserCallbackListener>)null;
    private MethodInvoker3 userCallbackRelay=(MethodInvoker3)null;

    protected java.util.ArrayList<UserCallbackListener> lazyUserCallbackList() {
        if (userCallbackList == null)
            userCallbackList = new java.util.ArrayList<UserCallbackListener>();
        return userCallbackList;
    }

    public UserCallbackListener[] getUserCallbackListeners() {
        return (UserCallbackListener[]) lazyUserCallbackList().toArray(new UserCallbackListener[0]);
    }

    /**
     * The name "userCallbackRely" in addUserCallbackListener must match this method.
     */
    public void userCallbackRely(com.belnevo.sfxnet.System.Object sender, TextEventArgs pText) {
        UserCallbackListener[] listeners = getUserCallbackListeners();
        for (UserCallbackListener listener : listeners) {
            listener.userCallbackEventHandler((UserCallbackEvent)UserCallbackEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), pText));
        }
    }

    public void addUserCallbackListener(UserCallbackListener listener) {
        lazyUserCallbackList().add(listener);
        
        if (MethodInvoker3.areEqual(userCallbackRelay, (MethodInvoker3)null).mValue) {
            userCallbackRelay = new MethodInvoker3(this, new com.belnevo.sfxnet.System.String("userCallbackRely"));
            internalChart.addUserCallback(userCallbackRelay);
        }
    }
    
    public void removeUserCallbackListener(UserCallbackListener listener) {
        lazyUserCallbackList().remove(listener);

        // The last removal detaches userCallbackRelay and resets both fields to null.
        if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getUserCallbackListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue) {
            internalChart.removeUserCallback(userCallbackRelay);
            userCallbackRelay = (MethodInvoker3)null;
            userCallbackList = (java.util.ArrayList<UserCallbackListener>)null;
        }
    }
    
    /**
     * Public wrapper around an internal BoolPair built from two booleans. It has its own Resolver
     * and type registration, separate from Chart's.
     */
    public static class GetDataSourceTypeConverter_Boolean_r_Boolean_r {
        public GetDataSourceTypeConverter_Boolean_r_Boolean_r(boolean b, boolean iff) {
            // Both Java booleans are converted to the library Boolean type and passed in the same
            // order: b first, then iff.
            this(
                new com.belnevo.pelvorix.server.internal.Chart.BoolPair(
                    com.belnevo.sfxnet.System.Boolean.fromJava(b), 
                    com.belnevo.sfxnet.System.Boolean.fromJava(iff)
                )
            );
        }
        static {
            // Registers this wrapper's pairing with BoolPair when the nested class is loaded.
            // Loading Chart does not do this.
            Resolver.init();
        }

        protected com.belnevo.pelvorix.server.internal.Chart.BoolPair converter=(com.belnevo.pelvorix.server.internal.Chart.BoolPair)null;

        /**
         * Keeps the pair by reference. A null pair is stored as given.
         */
        public GetDataSourceTypeConverter_Boolean_r_Boolean_r(com.belnevo.pelvorix.server.internal.Chart.BoolPair pConv) {
            converter=pConv;
        }

        public static class Resolver {
            public static void init(){
          		TypeRegistry.register(GetDataSourceTypeConverter_Boolean_r_Boolean_r.class, com.belnevo.pelvorix.server.internal.Chart.BoolPair.class);
            }

            /**
             * null maps to null. Only instances of this wrapper are accepted; anything else throws
             * IllegalArgumentException.
             */
            public static Object getNETObject(Object pAPIObject){
                if (pAPIObject == null)
                    return null;
                if (pAPIObject instanceof GetDataSourceTypeConverter_Boolean_r_Boolean_r)
                    return ((GetDataSourceTypeConverter_Boolean_r_Boolean_r)pAPIObject).converter;
                else
                    throw new IllegalArgumentException();
            }
            /**
             * Wraps the pair in a new instance on every call. Objects that are not BoolPair throw
             * IllegalArgumentException.
             */
            public static Object getAPIObject(Object pNETObject){
                if (pNETObject == null)
                    return null;
                if (pNETObject instanceof com.belnevo.pelvorix.server.internal.Chart.BoolPair)
                    return new GetDataSourceTypeConverter_Boolean_r_Boolean_r((com.belnevo.pelvorix.server.internal.Chart.BoolPair)pNETObject);
            	else
                    throw new IllegalArgumentException();
            }
        }
    }

    /**
     * This field stays null for instances made with the protected int constructor. Such an
     * instance must have this field assigned before any property accessor, method or equals is
     * used, because each of them dereferences it.
     */
    protected com.belnevo.pelvorix.server.internal.Chart internalChart=(com.belnevo.pelvorix.server.internal.Chart)null;
    static {
        // Runs when the class is loaded. The Chart-to-internal-chart pairing is therefore
        // registered with TypeRegistry before any instance or lookup exists.
        Resolver.init();
    }

    /**
     * Keeps the given internal chart by reference. Two Chart objects built over the same internal
     * chart share all of its state.
     */
    public Chart(com.belnevo.pelvorix.server.internal.Chart chart) {
        internalChart=chart;
    }
    
    @Override
    public boolean equals(Object obj) {
        // Anything that is not a Chart, including null, gives false. Instances of subclasses count
        // as Charts.
        Chart otherChart = (obj instanceof Chart)?(Chart)obj: (Chart)null;
        if (otherChart == null) {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }
        // Equality is decided by the internal charts through isEqualTo. Resolver.getAPIObject
        // creates a new wrapper on every call, so two wrappers for the same internal chart differ
        // under == and must be compared with equals.
        return com.belnevo.sfxnet.System.Boolean.toJava(internalChart.isEqualTo(otherChart.internalChart));
    }    

    /**
     * Converts between the public Chart and its internal counterpart, in both directions.
     */
    public static class Resolver {
        public static void init(){
      		TypeRegistry.register(Chart.class, com.belnevo.pelvorix.server.internal.Chart.class);
        }
        /**
         * null maps to null. Any object that is not a Chart throws IllegalArgumentException.
         */
        public static Object getNETObject(Object pAPIObject){
            if (pAPIObject == null)
                return null;
            if (pAPIObject instanceof Chart)
                return ((Chart)pAPIObject).internalChart;
            else throw new IllegalArgumentException();
        }
        /**
         * Builds a new Chart on every call and never reuses one. null maps to null, and an object
         * of any other type throws IllegalArgumentException.
         */
        public static Object getAPIObject(Object pNETObject){
            if (pNETObject == null)
                return null;
            if (pNETObject instanceof com.belnevo.pelvorix.server.internal.Chart)
                return new Chart((com.belnevo.pelvorix.server.internal.Chart)pNETObject);
        	else throw new IllegalArgumentException();
        }
    }
}
