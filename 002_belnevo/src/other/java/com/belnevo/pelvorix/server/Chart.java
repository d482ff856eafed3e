/*
 * Exposes a public chart API that forwards its properties, actions and event registrations to one
 * internal chart held in internalChart. Getters pass internal values through per-type Resolver
 * classes that convert them to Java types such as Color, Locale, Rectangle, Dimension and EnumSet.
 * Setters convert values back, and the enum and flag setters reject null. Each event kind keeps
 * its own lazily created DelegateMap, so adding and later removing the same listener resolve to
 * the same internal delegate; the map is dropped once it empties. The constructor and
 * Chart.Resolver link the wrapper and the internal chart through mApiObject, so repeated lookups
 * of one internal chart return the same wrapper.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.EventListener;
import com.belnevo.pelvorix.server.adornments.IBackgroundAdornment;
import com.belnevo.pelvorix.server.adornments.IBorderAdornment;
import com.belnevo.pelvorix.server.internal.ChartEventInvoker;
import com.belnevo.pelvorix.server.internal.HitTestInvoker;
import com.belnevo.pelvorix.server.internal.SeriesPointEventInvoker;
import com.belnevo.pelvorix.server.internal.GraphicsPaintEventInvoker;
import com.belnevo.pelvorix.server.internal.BoundInvoker;
import com.belnevo.pelvorix.server.internal.MethodInvoker;
import com.belnevo.pelvorix.server.internal.PaintPointEventHandler;
import com.belnevo.pelvorix.server.internal.StreamActionEventHandler;
import com.belnevo.pelvorix.server.internal.PointEventHandler;
import com.belnevo.pelvorix.server.internal.RenderRequestEventHandler;
import com.belnevo.pelvorix.server.internal.RectangleEventHandler;
import com.belnevo.pelvorix.server.internal.fromapi.SeriesAttributesCollection;
import com.belnevo.pelvorix.server.internal.AxisEventHandler;
import com.belnevo.pelvorix.server.internal.AxisTextEventHandler;
import com.belnevo.server.CommandCollection;
import com.belnevo.server.ISupportMVCBase;
import com.belnevo.server.data.DataField;
import com.belnevo.server.data.IDataSourceProvider;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.DelegateMap;
import com.belnevo.sfxnet.internal.GlobalSettings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

public class Chart implements ISupportMVCBase  {
	
	/**
	 * NaN compares unequal to every value, itself included, so code that checks for this constant
	 * must use Double.isNaN rather than ==.
	 */
	public static final double HIDDEN = Double.NaN;
	public static final String DESIGNERASSEMBLYNAME = "PelvoRix.Designer.8, Version=8.0.2500.0, Culture=neutral, PublicKeyToken=a1878e2052c08dce";
	
	/**
	 * Builds a fresh internal chart and passes it to the linking constructor, which points that
	 * chart's mApiObject back at this wrapper.
	 */
	public Chart() {
		this(new com.belnevo.pelvorix.server.internal.Chart());
	}
	
	public ActionBarSettings getActionBars() {
		return (ActionBarSettings) ActionBarSettings.Resolver.getAPIObject(internalChart.getActionBarSettings());
	}
	
	/**
	 * Leaves internalChart null. A subclass using this constructor must assign internalChart
	 * before any forwarding method runs; otherwise those calls throw NullPointerException.
	 */
	protected Chart(int unused) {
	}
	
	/**
	 * AllowChanges.Resolver expands the internal flag word into an EnumSet. Each call builds the
	 * set from the current internal value, so editing the returned set does not change the chart
	 * until it is passed to setAllowChanges.
	 */
	public EnumSet<AllowChanges> getAllowChanges() {
		return AllowChanges.Resolver.toEnumSet(internalChart.getAllowFlags());
	}
	
	/**
	 * Null is rejected before anything reaches the internal chart, so the stored flags stay as
	 * they were when the exception is thrown.
	 */
	public void setAllowChanges(EnumSet<AllowChanges> value) {
		if (value == null) throw new IllegalArgumentException();
		internalChart.setAllowFlags(AllowChanges.combineFlags(value));
	}
	
	public boolean isAllowDrag() {
		return internalChart.isAllowDrag();
	}
	
	public void setAllowDrag(boolean value) {
		internalChart.setAllowDrag(value);
	}
	
	public GlobalAttributes getAllSeries() {
		return (GlobalAttributes) GlobalAttributes.Resolver.getAPIObject(internalChart.getGlobalAttributes());
	}
	
	public boolean isAntialiasing() {
		return internalChart.isAntialiasingSet();
	}
	
	public void setAntialiasing(boolean value) {
		internalChart.setAntialiasing(value);
	}
	
	/**
	 * The axes style is stored in the internal format flags. The getter maps that value to an
	 * AxesStyle constant, and the setter writes the constant's underlying value.
	 */
	public AxesStyle getAxesStyle() {
		return AxesStyle.Resolver.getEnumValue(internalChart.getFormatFlags());
	}
	
	public void setAxesStyle(AxesStyle value) {
		if(value == null) throw new IllegalArgumentException();
		internalChart.setFormatFlags(value.getUnderlyingValue());
	}
	
	/**
	 * Collection.Resolver.toApiList converts the internal axis collection using the AxisX
	 * resolver. The raw List cast drops generic checking, so the element type depends on the
	 * resolver that is passed in.
	 */
	public List<AxisX> getAxesX() {
		return (List) Collection.Resolver.toApiList(internalChart.getAxesX(), AxisX.Resolver.getResolver());
	}
	
	public List<AxisY> getAxesY() {
		return (List) Collection.Resolver.toApiList(internalChart.getAxesY(), AxisY.Resolver.getResolver());
	}
	
	/**
	 * Returns the chart's primary X axis, read directly from the internal chart rather than picked
	 * from getAxesX.
	 */
	public AxisX getAxisX() {
		return (AxisX) AxisX.Resolver.getAPIObject(internalChart.getAxisX());
	}
	
	public AxisY getAxisY() {
		return (AxisY) AxisY.Resolver.getAPIObject(internalChart.getAxisY());
	}
	
	public AxisY getAxisY2() {
		return (AxisY) AxisY.Resolver.getAPIObject(internalChart.getSecondAxisY());
	}
	
	/**
	 * Colors go through the System.Drawing Color resolver in both directions. The back, fore, page
	 * and plot area color properties all follow this pattern.
	 */
	public Color getBackColor() {
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(internalChart.getBackColor());
	}
	
	public void setBackColor(Color value) {
		internalChart.setBackColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}
	
	public IBackgroundAdornment getChartBackground() {
		return (IBackgroundAdornment) IBackgroundAdornment.Resolver.getAPIObject(internalChart.getBackgroundAdornment());
	}
	
	/**
	 * IBackgroundAdornment.Resolver unwraps the adornment, and the cast to the internal adornment
	 * interface throws ClassCastException if the resolver returns any other type.
	 */
	public void setChartBackground(IBackgroundAdornment value) {
		internalChart.setBackgroundAdornment((com.belnevo.pelvorix.server.internal.Adornments.IBackgroundAdornment)IBackgroundAdornment.Resolver.getNETObject(value));
	}
	
	/**
	 * Binding sources are read from the internal chart's ambient settings object and wrapped by
	 * ChartBindingSources.Resolver.
	 */
	public ChartBindingSources getBindingSources() {
		return (ChartBindingSources) ChartBindingSources.Resolver.getAPIObject(internalChart.getAmbientSettings());
	}
	
	public IBorderAdornment getChartBorder() {
		return (IBorderAdornment) IBorderAdornment.Resolver.getAPIObject(internalChart.getBorderAdornment());
	}
	
	public void setChartBorder(IBorderAdornment value) {
		internalChart.setBorderAdornment((com.belnevo.pelvorix.server.internal.Adornments.IBorderAdornment)IBorderAdornment.Resolver.getNETObject(value));
	}
	
	/**
	 * Returns the internal plot area bounds, converted to a java.awt.Rectangle.
	 */
	public Rectangle getChartAreaRectangle() {
		return com.belnevo.sfxnet.System.Drawing.Rectangle.Resolver.getAPIObject(internalChart.getPlotAreaBounds());
	}
	
	public CommandCollection getCommands() {
		return (CommandCollection) CommandCollection.Resolver.getAPIObject(internalChart.getCommands());
	}
	
	public IConditionalAttributesCollection getConditionalAttributes() {
		return (IConditionalAttributesCollection) IConditionalAttributesCollection.Resolver.getAPIObject(internalChart.getConditionalAttributes());
	}
	
	/**
	 * Unlike the add/remove events further down, this delegate is a single value set through a
	 * setter. The getter wraps whatever ChartAnalysisInvoker the internal chart currently holds.
	 */
	public ConfigureChartViewDelegateListener getConfigureChartViewDelegate() {
		return (ConfigureChartViewDelegateListener) ConfigureChartViewDelegateListener.Resolver.getAPIObject(internalChart.getConfigureChartViewDelegate());
	}
	
	public void setConfigureChartViewDelegate(ConfigureChartViewDelegateListener value) {
		// The listener is converted to the internal ChartAnalysisInvoker without a DelegateMap
		// cache, so no per-listener mapping is kept for this property.
		internalChart.setConfigureChartViewDelegate((com.belnevo.pelvorix.server.internal.ChartAnalysisInvoker)ConfigureChartViewDelegateListener.Resolver.getNETObject(value));
	}
	
	public String getContentUrl() {
		return internalChart.getContentUrl();
	}
	
	public void setContentUrl(String value) {
		internalChart.setContentUrl(value);
	}
	
	public boolean isContextMenus() {
		return internalChart.isContextMenus();
	}
	
	public void setContextMenus(boolean value) {
		internalChart.setContextMenus(value);
	}
	
	public boolean isCrosshairs() {
		return internalChart.isCrosshairs();
	}
	
	public void setCrosshairs(boolean value) {
		internalChart.setCrosshairs(value);
	}
	
	/**
	 * The internal culture is converted to a java.util.Locale by CultureInfo.Resolver, and
	 * setCulture converts the other way.
	 */
	public Locale getCulture() {
		return CultureInfo.Resolver.getAPIObject(internalChart.getCulture());
	}
	
	public void setCulture(Locale value) {
		internalChart.setCulture(CultureInfo.Resolver.getNETObject(value));
	}
	
	public DataValues getData() {
		return (DataValues) DataValues.Resolver.getAPIObject(internalChart.getData());
	}
	
	public DataAnalysisViewCollection getDataAnalysisViews() {
		return (DataAnalysisViewCollection) DataAnalysisViewCollection.Resolver.getAPIObject(internalChart.getDataAnalysisViews());
	}
	
	public DataGrid getDataGrid() {
		return (DataGrid) DataGrid.Resolver.getAPIObject(internalChart.getDataGrid());
	}
	
	public String getDataMember() {
		return internalChart.getDataMember();
	}
	
	public void setDataMember(String value) {
		internalChart.setDataMember(value);
	}
	
	public IDataSourceProvider getChartDataSource() {
		return (IDataSourceProvider) IDataSourceProvider.Resolver.getAPIObject(internalChart.getDataSourceProvider());
	}
	
	/**
	 * The provider is unwrapped to the internal IDataSourceProvider type; the cast fails if the
	 * resolver returns a different type.
	 */
	public void setChartDataSource(IDataSourceProvider value) {
		internalChart.setDataSourceProvider((com.belnevo.server.internal.Data.IDataSourceProvider)IDataSourceProvider.Resolver.getNETObject(value));
	}
	
	public String getDataSourceID() {
		return internalChart.getDataSourceID();
	}
	
	public void setDataSourceID(String value) {
		internalChart.setDataSourceID(value);
	}
	
	public DataSourceSettings getDataSourceSettings() {
		return (DataSourceSettings) DataSourceSettings.Resolver.getAPIObject(internalChart.getDataSourceSettings());
	}
	
	public boolean isDirty() {
		return internalChart.isDirty();
	}
	
	public void setDirty(boolean value) {
		internalChart.setDirty(value);
	}
	
	public DrillDownType getDrillDownType() {
		return DrillDownType.Resolver.getEnumValue(internalChart.getDrillDownType());
	}
	
	/**
	 * Null is rejected; a non-null DrillDownType is stored as its underlying value.
	 */
	public void setDrillDownType(DrillDownType value) {
		if(value == null) throw new IllegalArgumentException();
		internalChart.setDrillDownType(value.getUnderlyingValue());
	}
	
	/**
	 * The export size travels as a java.awt.Dimension on this side and as the internal Size type
	 * on the other.
	 */
	public Dimension getExportImageSize() {
		return com.belnevo.sfxnet.System.Drawing.Size.Resolver.getAPIObject(internalChart.getExportImageSize());
	}
	
	public void setExportImageSize(Dimension value) {
		internalChart.setExportImageSize(com.belnevo.sfxnet.System.Drawing.Size.Resolver.getNETObject(value));
	}
	
	public ExtensionCollection getExtensions() {
		return (ExtensionCollection) ExtensionCollection.Resolver.getAPIObject(internalChart.getExtensions());
	}
	
	/**
	 * ChartStyles.Resolver.toEnumSet expands the internal flags into an EnumSet, and setExtraStyle
	 * folds a set back with ChartStyles.toFlags.
	 */
	public EnumSet<ChartStyles> getExtraStyle() {
		return ChartStyles.Resolver.toEnumSet(internalChart.getExtraStyle());
	}
	
	public void setExtraStyle(EnumSet<ChartStyles> value) {
		if (value == null) throw new IllegalArgumentException();
		internalChart.setExtraStyle(ChartStyles.toFlags(value));
	}
	
	/**
	 * FileContents.Resolver.fromUnderlyingValue expands the stored value into a set, and the
	 * setter combines a set back with combineUnderlyingValues.
	 */
	public EnumSet<FileContents> getFileContents() {
		return FileContents.Resolver.fromUnderlyingValue(internalChart.getFileContents());
	}
	
	public void setFileContents(EnumSet<FileContents> value) {
		if (value == null) throw new IllegalArgumentException();
		internalChart.setFileContents(FileContents.combineUnderlyingValues(value));
	}
	
	public Font getChartFont() {
		return com.belnevo.sfxnet.System.Drawing.Font.Resolver.getAPIObject(internalChart.getFont());
	}
	
	public void setChartFont(Font value) {
		internalChart.setFont(com.belnevo.sfxnet.System.Drawing.Font.Resolver.getNETObject(value));
	}
	
	public Color getForeColor() {
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(internalChart.getForeColor());
	}
	
	public void setForeColor(Color value) {
		internalChart.setForeColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}
	
	/**
	 * The gallery type is stored internally as an underlying value and mapped back to a Gallery
	 * constant on each read.
	 */
	public Gallery getGallery() {
		return Gallery.Resolver.getEnumValue(internalChart.getGallery());
	}
	
	public void setGallery(Gallery value) {
		if(value == null) throw new IllegalArgumentException();
		internalChart.setGallery(value.getUnderlyingValue());
	}
	
	public IGallery getGalleryAttributes() {
		return (IGallery) IGallery.Resolver.getAPIObject(internalChart.getGalleryAttributes());
	}
	
	public void setGalleryAttributes(IGallery value) {
		internalChart.setGalleryAttributes((com.belnevo.pelvorix.server.internal.IGallery)IGallery.Resolver.getNETObject(value));
	}
	
	public HighlightAttributes getHighlight() {
		return (HighlightAttributes) HighlightAttributes.Resolver.getAPIObject(internalChart.getHighlight());
	}
	
	public boolean isIgnoreDesignMode() {
		return internalChart.isIgnoreDesignMode();
	}
	
	public void setIgnoreDesignMode(boolean value) {
		internalChart.setIgnoreDesignMode(value);
	}
	
	public ImageSettings getImageSettings() {
		return (ImageSettings) ImageSettings.Resolver.getAPIObject(internalChart.createPaneIterator());
	}
	
	public LegendBox getLegendBox() {
		return (LegendBox) LegendBox.Resolver.getAPIObject(internalChart.getLegendBox());
	}
	
	/**
	 * The main pane is whichever pane the internal chart reports as its first pane.
	 */
	public Pane getMainPane() {
		return (Pane) Pane.Resolver.getAPIObject(internalChart.getFirstPane());
	}
	
	public DockableBar getMenuBar() {
		return (DockableBar) DockableBar.Resolver.getAPIObject(internalChart.getToolBar());
	}
	
	public boolean isMonochrome() {
		return internalChart.hasFlag200();
	}
	
	public void setMonochrome(boolean value) {
		internalChart.setMonochrome(value);
	}
	
	/**
	 * The page color is stored in the internal chart's general color property.
	 */
	public Color getPageColor() {
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(internalChart.getColor());
	}
	
	public void setPageColor(Color value) {
		internalChart.setColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}
	
	public String getPalette() {
		return internalChart.getPalette();
	}
	
	public void setPalette(String value) {
		internalChart.setPalette(value);
	}
	
	/**
	 * Builds the pane list with the Pane resolver, in the same way the axis lists are built.
	 */
	public List<Pane> getPanes() {
		return (List) Collection.Resolver.toApiList(internalChart.getPaneList(), Pane.Resolver.getResolver());
	}
	
	public PersonalizeAttributes getPersonalize() {
		return (PersonalizeAttributes) PersonalizeAttributes.Resolver.getAPIObject(internalChart.getPersonalizeAttributes());
	}
	
	public IBackgroundAdornment getPlotAreaBackground() {
		return (IBackgroundAdornment) IBackgroundAdornment.Resolver.getAPIObject(internalChart.getBackgroundAdornment2());
	}
	
	public void setPlotAreaBackground(IBackgroundAdornment value) {
		internalChart.setBackgroundAdornment2((com.belnevo.pelvorix.server.internal.Adornments.IBackgroundAdornment)IBackgroundAdornment.Resolver.getNETObject(value));
	}
	
	public Color getPlotAreaColor() {
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(internalChart.getChartAreaColor());
	}
	
	public void setPlotAreaColor(Color value) {
		internalChart.setChartAreaColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}
	
	public Margins getPlotAreaMargin() {
		return (Margins) Margins.Resolver.getAPIObject(internalChart.getMargins());
	}
	
	public PointAttributesCollection getPoints() {
		return (PointAttributesCollection) PointAttributesCollection.Resolver.getAPIObject(internalChart.ensurePointAttributes());
	}
	
	public Printer getPrinter() {
		return (Printer) Printer.Resolver.getAPIObject(internalChart.getPrinter());
	}
	
	public String getProxyUri() {
		return internalChart.getProxyUri();
	}
	
	public void setProxyUri(String value) {
		internalChart.setProxyUri(value);
	}
	
	public RandomData getRandomData() {
		return (RandomData) RandomData.Resolver.getAPIObject(internalChart.getRandomData());
	}
	
	public RealTimeSettings getRealTime() {
		return (RealTimeSettings) RealTimeSettings.Resolver.getAPIObject(internalChart.getRealTimeSettings());
	}
	
	public String getRenderFormat() {
		return internalChart.getRenderFormat();
	}
	
	public void setRenderFormat(String value) {
		internalChart.setRenderFormat(value);
	}
	
	/**
	 * The selected point value is converted by the System.Object resolver and can be null.
	 */
	public Object getSelectedValue() {
		return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(internalChart.getSelectedPointValue());
	}
	
	public DataField getSelectedValueField() {
		return (DataField) DataField.Resolver.getAPIObject(internalChart.getMaskField());
	}
	
	/**
	 * Takes a DataField wrapper and unwraps it to the internal DataField.
	 */
	public void setSelectedValueField(DataField value) {
		internalChart.setMaskField((com.belnevo.server.internal.Data.DataField)DataField.Resolver.getNETObject(value));
	}
	
	/**
	 * Takes a field name instead, and builds the internal DataField from it with fromName.
	 */
	public void setSelectedValueField(String value) {
		internalChart.setMaskField(com.belnevo.server.internal.Data.DataField.fromName(value));
	}
	
	public SelectionAttributes getSelection() {
		return (SelectionAttributes) SelectionAttributes.Resolver.getAPIObject(internalChart.getSelection());
	}
	
	/**
	 * Unlike the axis, pane and title lists, the series list comes from
	 * SeriesAttributesCollection.Resolver.getAPIObject, whose result is cast straight to List.
	 */
	public List<SeriesAttributes> getSeries() {
		return (List) SeriesAttributesCollection.Resolver.getAPIObject(internalChart.getSeriesList());
	}
	
	public String getStylePrefix() {
		return internalChart.getStylePrefix();
	}
	
	public void setStylePrefix(String value) {
		internalChart.setStylePrefix(value);
	}
	
	/**
	 * Template contents use the same FileContents conversion as getFileContents, but read a
	 * separate internal value.
	 */
	public EnumSet<FileContents> getTemplateContents() {
		return FileContents.Resolver.fromUnderlyingValue(internalChart.getTemplateContents());
	}
	
	public void setTemplateContents(EnumSet<FileContents> value) {
		if (value == null) throw new IllegalArgumentException();
		internalChart.setPaletteIndex(FileContents.combineUnderlyingValues(value));
	}
	
	/**
	 * Builds the title list with the TitleDockable resolver.
	 */
	public List<TitleDockable> getTitles() {
		return (List) Collection.Resolver.toApiList(internalChart.getTitles(), TitleDockable.Resolver.getResolver());
	}
	
	public DockableToolBar getToolBar() {
		return (DockableToolBar) DockableToolBar.Resolver.getAPIObject(internalChart.getDockableToolBar());
	}
	
	public String getToolTip() {
		return internalChart.getToolTip();
	}
	
	public void setToolTip(String value) {
		internalChart.setToolTip(value);
	}
	
	public String getToolTipFormat() {
		return internalChart.getToolTipFormat();
	}
	
	public void setToolTipFormat(String value) {
		internalChart.setToolTipFormat(value);
	}
	
	public boolean isToolTips() {
		return internalChart.isToolTips();
	}
	
	public void setToolTips(boolean value) {
		internalChart.setToolTips(value);
	}
	
	/**
	 * Wraps the internal undo/redo object through UndoRedo.Resolver.
	 */
	public UndoRedo getUndoRedo() {
		return (UndoRedo) UndoRedo.Resolver.getAPIObject(internalChart.getUndoRedo());
	}
	
	public boolean isUseCallbacksForEvents() {
		return internalChart.isUseCallbacksForEvents();
	}
	
	public void setUseCallbacksForEvents(boolean value) {
		internalChart.setUseCallbacksForEvents(value);
	}
	
	public boolean isUseStyles() {
		return internalChart.isUseStyles();
	}
	
	public void setUseStyles(boolean value) {
		internalChart.setUseStyles(value);
	}
	
	public Attributes3D getView3D() {
		return (Attributes3D) Attributes3D.Resolver.getAPIObject(internalChart.getView3D());
	}
	
	public boolean isVisible() {
		return internalChart.isVisible();
	}
	
	public void setVisible(boolean value) {
		internalChart.setVisible(value);
	}
	
	public boolean isZoom() {
		return internalChart.isZoom();
	}
	
	public void setZoom(boolean value) {
		internalChart.setZoom(value);
	}
	
	/**
	 * Forwards to the internal clearAll.
	 */
	public void clearBindings() {
		internalChart.clearAll();
	}
	
	/**
	 * Forwards the format string, the row and column indexes and the html flag unchanged to
	 * expandFormatString.
	 */
	public String expandMacros(String fmt, int row, int col, boolean html) {
		return internalChart.expandFormatString(fmt, row, col, html);
	}
	
	/**
	 * Without a FileFormat, the stream is written through saveImage. The OutputStream is wrapped
	 * as an internal Stream by Stream.Resolver.
	 */
	public void exportChart(OutputStream stream) {
		internalChart.saveImage(Stream.Resolver.getNETObject(stream));
	}
	
	/**
	 * With a FileFormat, the type must be non-null, and its underlying value selects the output
	 * format passed to saveToFile.
	 */
	public void exportChart(FileFormat type, String fileName) {
		if(type == null) throw new IllegalArgumentException();
		internalChart.saveToFile(type.getUnderlyingValue(), fileName);
	}
	
	public void exportChart(FileFormat type, OutputStream stream) {
		if(type == null) throw new IllegalArgumentException();
		// A typed export to a stream uses saveImageFormat rather than saveImage.
		internalChart.saveImageFormat(type.getUnderlyingValue(), Stream.Resolver.getNETObject(stream));
	}
	
	public String getMessageText(String id) {
		return internalChart.localizeString(id);
	}
	
	/**
	 * The import overloads mirror exportChart: the stream-only form calls loadStream, and the
	 * typed forms require a non-null FileFormat.
	 */
	public void importChart(InputStream stream) {
		internalChart.loadStream(Stream.Resolver.getNETObject(stream));
	}
	
	public void importChart(FileFormat type, String data) {
		if(type == null) throw new IllegalArgumentException();
		// Here the chart is loaded from a string holding data in the given format, not from a file
		// name.
		internalChart.loadFromString(type.getUnderlyingValue(), data);
	}
	
	public void importChart(FileFormat type, InputStream stream) {
		if(type == null) throw new IllegalArgumentException();
		internalChart.loadFormat(type.getUnderlyingValue(), Stream.Resolver.getNETObject(stream));
	}
	
	/**
	 * Static, and forwarded to the internal Chart class, so no chart instance is needed to check
	 * the license.
	 */
	public static boolean isLicensed() {
		return com.belnevo.pelvorix.server.internal.Chart.isLicensed();
	}
	
	/**
	 * Forwards the data point and scale to getPointLocation and converts the internal point to a
	 * java.awt.Point.
	 */
	public Point markerToPixel(int dataPoint, int scale) {
		return com.belnevo.sfxnet.System.Drawing.Point.Resolver.getAPIObject(internalChart.getPointLocation(dataPoint, scale));
	}
	
	/**
	 * The Graphics2D and the bounds are converted to their internal forms. opts must be non-null,
	 * and PaintStyles.toFlags combines it into the internal flag value.
	 */
	public void paint(Graphics2D gr, Rectangle bounds, EnumSet<PaintStyles> opts) {
		if (opts == null) throw new IllegalArgumentException();
		internalChart.paintToGraphics(com.belnevo.sfxnet.System.Drawing.Graphics.Resolver.getNETObject(gr), com.belnevo.sfxnet.System.Drawing.Rectangle.Resolver.getNETObject(bounds), PaintStyles.toFlags(opts));
	}
	
	/**
	 * Drills down at the given data point and scale through the internal handleDataPoint.
	 */
	public void performDrillDown(int dataPoint, int scale) {
		internalChart.handleDataPoint(dataPoint, scale);
	}
	
	/**
	 * Drills up through handleDataAnalysisSelection.
	 */
	public void performDrillUp() {
		internalChart.handleDataAnalysisSelection();
	}
	
	public void recalculateScale() {
		internalChart.recalculateScale();
	}
	
	public void renderControl() {
		internalChart.renderHeader();
	}
	
	public void renderToStream() {
		internalChart.renderDefault();
	}
	
	/**
	 * Output is split three ways: tags go to the byte stream, while scripts and style tags each go
	 * through their own HtmlTextWriter wrapper around the given Writer.
	 */
	public void renderToStream(OutputStream tagsStream, Writer scriptsWriter, Writer styleTagWriter) {
		internalChart.renderToStream(Stream.Resolver.getNETObject(tagsStream), HtmlTextWriter.Resolver.getNETObject(scriptsWriter), HtmlTextWriter.Resolver.getNETObject(styleTagWriter));
	}
	
	/**
	 * Each reset method below forwards to an internal reset routine whose name may differ from the
	 * property it belongs to, so check the call itself to see which internal state it clears.
	 */
	public void reset() {
		internalChart.resetState();
	}
	
	public void resetAllowChanges() {
		internalChart.resetHitTestFlags();
	}
	
	public void resetAllowDrag() {
		internalChart.clearHitTestBit();
	}
	
	public void resetAntialiasing() {
		internalChart.resetAntialiasing();
	}
	
	public void resetAxesStyle() {
		internalChart.resetRenderQuality();
	}
	public void resetBackColor() {
		internalChart.resetBackColor();
	}
	
	public void resetBackground() {
		internalChart.resetPrimaryAdornment();
	}
	
	public void resetBorder() {
		internalChart.resetSecondaryAdornment();
	}
	
	/**
	 * resetContextMenus calls enableOutputFlag, while resetCrosshairs below calls
	 * disableOutputFlag.
	 */
	public void resetContextMenus() {
		internalChart.enableOutputFlag();
	}
	
	public void resetCrosshairs() {
		internalChart.disableOutputFlag();
	}
	
	public void resetCulture() {
		internalChart.resetCulture();
	}
	public void resetDrillDownType() {
		internalChart.resetRenderMode();
	}
	
	public void resetExtraStyle() {
		internalChart.resetStateFlags();
	}
	public void resetFont() {
		internalChart.resetFont();
	}
	
	public void resetForeColor() {
		internalChart.resetBorderColor();
	}
	
	public void resetMonochrome() {
		internalChart.disableHitTestFlag();
	}
	
	public void resetPageColor() {
		internalChart.resetHighlightColor();
	}
	
	public void resetPalette() {
		internalChart.resetPalette();
	}
	
	public void resetPlotAreaColor() {
		internalChart.resetPlotAreaColor();
	}
	
	public void resetProxyUri() {
		internalChart.resetProxyUri();
	}
	
	public void resetRenderFormat() {
		internalChart.resetRenderFormat();
	}
	
	public void resetStylePrefix() {
		internalChart.resetStylePrefix();
	}
	
	public void resetTemplateContents() {
		internalChart.resetTemplateId();
	}
	
	public void resetToolTipFormat() {
		internalChart.resetToolTipFormat();
	}
	
	/**
	 * resetToolTips calls enableExtraStyle, while resetUseCallbacksForEvents below calls
	 * disableExtraStyle.
	 */
	public void resetToolTips() {
		internalChart.enableExtraStyle();
	}
	
	public void resetUseCallbacksForEvents() {
		internalChart.disableExtraStyle();
	}
	
	public void resetUseStyles() {
		internalChart.resetUseStyles();
	}
	
	public void resetVisible() {
		internalChart.resetVisible();
	}
	
	public void resetZoom() {
		internalChart.resetZoom();
	}
	
	/**
	 * Static, so the license text goes to the internal Chart class rather than to one chart
	 * instance.
	 */
	public static void setLicenseString(String licenseText) {
		com.belnevo.pelvorix.server.internal.Chart.setLicense(licenseText);
	}
	
	/**
	 * Stores text under an id through setAttribute; getMessageText reads an id back through
	 * localizeString.
	 */
	public void setMessageText(String id, String value) {
		internalChart.setAttribute(id, value);
	}
	
	/**
	 * Forwards to the internal invalidateLayout2.
	 */
	public void updateSizeNow() {
		internalChart.invalidateLayout2();
	}
	
	public void zoomToPercentage(int percent) {
		internalChart.zoomByPercent(percent);
	}
	
	/**
	 * The four bounds are passed to zoomToBounds unchanged, in the order xMin, yMin, xMax, yMax.
	 */
	public void zoomToWindow(int xMin, int yMin, int xMax, int yMax) {
		internalChart.zoomToBounds(xMin, yMin, xMax, yMax);
	}
	
	
	/**
	 * Maps each ChangedByUserListener to the ChartEventInvoker built for it. The map is null until
	 * the first add or remove and is set back to null when it empties, so a chart with no
	 * listeners holds no map.
	 */
	private DelegateMap<Object, ChartEventInvoker> changedByUserListeners = null;

	private DelegateMap<Object, ChartEventInvoker> getChangedByUserListeners() {
		if (changedByUserListeners == null) {
			changedByUserListeners = new DelegateMap<Object, ChartEventInvoker>();
		}
		return changedByUserListeners;
	}
	
	/**
	 * Runs only after the internal chart has been asked to remove the delegate. That removal first
	 * looks the delegate up in this map, so dropping the entry earlier would make the lookup build
	 * a new delegate that the internal chart never registered.
	 */
	private void detachChangedByUserListener(ChangedByUserListener listener)
	{
		if (changedByUserListeners == null) return;

		changedByUserListeners.removeDelegate(listener);

		if (changedByUserListeners.isEmpty()) {
			changedByUserListeners = null;
		}
	}

	/**
	 * Registers through the internal addDataChangedListener. The delegate comes from
	 * ChangedByUserListener.Resolver with this chart's map as the cache, so adding the same
	 * listener twice hands the same invoker to the internal chart both times.
	 */
	public void addChangedByUserListener(ChangedByUserListener listener) {
		internalChart.addDataChangedListener((com.belnevo.pelvorix.server.internal.ChartEventInvoker)ChangedByUserListener.Resolver.getNETObject(getChangedByUserListeners(), listener));
	}
	
	/**
	 * The lookup goes through getChangedByUserListeners, which creates the map if it was null.
	 * Removing a listener that was never added therefore builds a new delegate, passes it to the
	 * internal chart, and then the detach step empties the map and drops it again.
	 */
	public void removeChangedByUserListener(ChangedByUserListener listener) {
		internalChart.removeDataChangedListener((com.belnevo.pelvorix.server.internal.ChartEventInvoker)ChangedByUserListener.Resolver.getNETObject(getChangedByUserListeners(), listener));
		detachChangedByUserListener(listener);
	}
	
	/**
	 * Same lazy map pattern, here keyed by HitTestListener and holding the MethodInvoker delegates
	 * used for click events.
	 */
	private DelegateMap<Object, MethodInvoker> hitTestListeners = null;

	private DelegateMap<Object, MethodInvoker> getHitTestListeners() {
		if (hitTestListeners == null) {
			hitTestListeners = new DelegateMap<Object, MethodInvoker>();
		}
		return hitTestListeners;
	}
	
	private void detachHitTestListener(HitTestListener listener)
	{
		if (hitTestListeners == null) return;

		hitTestListeners.removeDelegate(listener);

		if (hitTestListeners.isEmpty()) {
			hitTestListeners = null;
		}
	}

	/**
	 * Click listeners reach the internal chart as MethodInvoker delegates produced by
	 * HitTestListener.Resolver with this map as the cache.
	 */
	public void addClickListener(HitTestListener listener) {
		internalChart.addClickHandler((MethodInvoker)HitTestListener.Resolver.getNETObject(getHitTestListeners(), listener));
	}
	
	public void removeClickListener(HitTestListener listener) {
		internalChart.removeClickHandler((MethodInvoker)HitTestListener.Resolver.getNETObject(getHitTestListeners(), listener));
		detachHitTestListener(listener);
	}
	
	
	/**
	 * Holds the SeriesPointEventInvoker delegates for conditional-attributes callbacks, keyed by
	 * ConditionalAttributesListener.
	 */
	private DelegateMap<Object, SeriesPointEventInvoker> conditionalAttributesListeners = null;

	private DelegateMap<Object, SeriesPointEventInvoker> getConditionalAttributesListeners() {
		if (conditionalAttributesListeners == null) {
			conditionalAttributesListeners = new DelegateMap<Object, SeriesPointEventInvoker>();
		}
		return conditionalAttributesListeners;
	}
	
	private void detachConditionalAttributesListener(ConditionalAttributesListener listener)
	{
		if (conditionalAttributesListeners == null) return;

		conditionalAttributesListeners.removeDelegate(listener);

		if (conditionalAttributesListeners.isEmpty()) {
			conditionalAttributesListeners = null;
		}
	}

	public void addConditionalAttributesCallbackListener(ConditionalAttributesListener listener) {
		internalChart.addConditionalAttributesHandler((com.belnevo.pelvorix.server.internal.SeriesPointEventInvoker)ConditionalAttributesListener.Resolver.getNETObject(getConditionalAttributesListeners(), listener));
	}
	
	public void removeConditionalAttributesCallbackListener(ConditionalAttributesListener listener) {
		internalChart.removeConditionalAttributesHandler((com.belnevo.pelvorix.server.internal.SeriesPointEventInvoker)ConditionalAttributesListener.Resolver.getNETObject(getConditionalAttributesListeners(), listener));
		detachConditionalAttributesListener(listener);
	}
	
	
	/**
	 * Plain EventListener objects are adapted by the generic EventHandler.Resolver, which the
	 * data-source, selection and zoom events also use. Each event keeps its own map, so removing a
	 * listener from one event leaves its entry for another event in place.
	 */
	private DelegateMap<Object, EventHandler> dataChangedListeners = null;

	private DelegateMap<Object, EventHandler> getDataChangedListeners() {
		if (dataChangedListeners == null) {
			dataChangedListeners = new DelegateMap<Object, EventHandler>();
		}
		return dataChangedListeners;
	}
	
	private void detachDataChangedListener(EventListener listener)
	{
		if (dataChangedListeners == null) return;

		dataChangedListeners.removeDelegate(listener);

		if (dataChangedListeners.isEmpty()) {
			dataChangedListeners = null;
		}
	}

	public void addDataChangedListener(EventListener listener) {
		internalChart.addDataChangedHandler((EventHandler)EventHandler.Resolver.getNETObject(getDataChangedListeners(), listener));
	}
	
	public void removeDataChangedListener(EventListener listener) {
		internalChart.removeDataChangedHandler((EventHandler)EventHandler.Resolver.getNETObject(getDataChangedListeners(), listener));
		detachDataChangedListener(listener);
	}
	
	
	/**
	 * Separate map for data-source-changed handlers, kept apart from dataChangedListeners even
	 * though both hold EventHandler delegates.
	 */
	private DelegateMap<Object, EventHandler> dataSourceChangedListeners = null;

	private DelegateMap<Object, EventHandler> getDataSourceChangedListeners() {
		if (dataSourceChangedListeners == null) {
			dataSourceChangedListeners = new DelegateMap<Object, EventHandler>();
		}
		return dataSourceChangedListeners;
	}
	
	private void detachDataSourceChangedListener(EventListener listener)
	{
		if (dataSourceChangedListeners == null) return;

		dataSourceChangedListeners.removeDelegate(listener);

		if (dataSourceChangedListeners.isEmpty()) {
			dataSourceChangedListeners = null;
		}
	}

	public void addDataSourceChangedListener(EventListener listener) {
		internalChart.addDataSourceChangedHandler((EventHandler)EventHandler.Resolver.getNETObject(getDataSourceChangedListeners(), listener));
	}
	
	public void removeDataSourceChangedListener(EventListener listener) {
		internalChart.removeDataSourceChangedHandler((EventHandler)EventHandler.Resolver.getNETObject(getDataSourceChangedListeners(), listener));
		detachDataSourceChangedListener(listener);
	}
	
	
	/**
	 * Drill-down listeners are stored as BoundInvoker delegates.
	 */
	private DelegateMap<Object, BoundInvoker> drillDownListeners = null;

	private DelegateMap<Object, BoundInvoker> getDrillDownListeners() {
		if (drillDownListeners == null) {
			drillDownListeners = new DelegateMap<Object, BoundInvoker>();
		}
		return drillDownListeners;
	}
	
	private void detachDrillDownListener(DrillDownListener listener)
	{
		if (drillDownListeners == null) return;

		drillDownListeners.removeDelegate(listener);

		if (drillDownListeners.isEmpty()) {
			drillDownListeners = null;
		}
	}

	public void addDrillDownListener(DrillDownListener listener) {
		internalChart.addDrillDownHandler((com.belnevo.pelvorix.server.internal.BoundInvoker)DrillDownListener.Resolver.getNETObject(getDrillDownListeners(), listener));
	}
	
	public void removeDrillDownListener(DrillDownListener listener) {
		internalChart.removeDrillDownHandler((com.belnevo.pelvorix.server.internal.BoundInvoker)DrillDownListener.Resolver.getNETObject(getDrillDownListeners(), listener));
		detachDrillDownListener(listener);
	}
	
	
	/**
	 * Axis-label listeners are stored as AxisTextEventHandler delegates.
	 */
	private DelegateMap<Object, AxisTextEventHandler> axisLabelListeners = null;

	private DelegateMap<Object, AxisTextEventHandler> getAxisLabelListeners() {
		if (axisLabelListeners == null) {
			axisLabelListeners = new DelegateMap<Object, AxisTextEventHandler>();
		}
		return axisLabelListeners;
	}
	
	private void detachAxisLabelListener(AxisLabelListener listener)
	{
		if (axisLabelListeners == null) return;

		axisLabelListeners.removeDelegate(listener);

		if (axisLabelListeners.isEmpty()) {
			axisLabelListeners = null;
		}
	}

	public void addGetAxisLabelListener(AxisLabelListener listener) {
		internalChart.addGetAxisLabelHandler((com.belnevo.pelvorix.server.internal.AxisTextEventHandler)AxisLabelListener.Resolver.getNETObject(getAxisLabelListeners(), listener));
	}
	
	public void removeGetAxisLabelListener(AxisLabelListener listener) {
		internalChart.removeGetAxisLabelHandler((com.belnevo.pelvorix.server.internal.AxisTextEventHandler)AxisLabelListener.Resolver.getNETObject(getAxisLabelListeners(), listener));
		detachAxisLabelListener(listener);
	}
	
	
	/**
	 * Point-label listeners are stored as PointEventHandler delegates.
	 */
	private DelegateMap<Object, PointEventHandler> pointLabelListeners = null;

	private DelegateMap<Object, PointEventHandler> getPointLabelListeners() {
		if (pointLabelListeners == null) {
			pointLabelListeners = new DelegateMap<Object, PointEventHandler>();
		}
		return pointLabelListeners;
	}
	
	private void detachPointLabelListener(PointLabelListener listener)
	{
		if (pointLabelListeners == null) return;

		pointLabelListeners.removeDelegate(listener);

		if (pointLabelListeners.isEmpty()) {
			pointLabelListeners = null;
		}
	}

	public void addGetPointLabelListener(PointLabelListener listener) {
		internalChart.addGetPointLabelHandler((com.belnevo.pelvorix.server.internal.PointEventHandler)PointLabelListener.Resolver.getNETObject(getPointLabelListeners(), listener));
	}
	
	public void removeGetPointLabelListener(PointLabelListener listener) {
		internalChart.removeGetPointLabelHandler((com.belnevo.pelvorix.server.internal.PointEventHandler)PointLabelListener.Resolver.getNETObject(getPointLabelListeners(), listener));
		detachPointLabelListener(listener);
	}
	
	
	/**
	 * CommandUIListener is also used by the user command event below, but internalCommandListeners
	 * and userCommandListeners are separate maps. The same listener can be attached to both and
	 * removed from each on its own.
	 */
	private DelegateMap<Object, HitTestInvoker> internalCommandListeners = null;

	private DelegateMap<Object, HitTestInvoker> getInternalCommandListeners() {
		if (internalCommandListeners == null) {
			internalCommandListeners = new DelegateMap<Object, HitTestInvoker>();
		}
		return internalCommandListeners;
	}
	
	private void detachInternalCommandListener(CommandUIListener listener)
	{
		if (internalCommandListeners == null) return;

		internalCommandListeners.removeDelegate(listener);

		if (internalCommandListeners.isEmpty()) {
			internalCommandListeners = null;
		}
	}

	public void addInternalCommandListener(CommandUIListener listener) {
		internalChart.addInternalCommandHandler((com.belnevo.pelvorix.server.internal.HitTestInvoker)CommandUIListener.Resolver.getNETObject(getInternalCommandListeners(), listener));
	}
	
	public void removeInternalCommandListener(CommandUIListener listener) {
		internalChart.removeInternalCommandHandler((com.belnevo.pelvorix.server.internal.HitTestInvoker)CommandUIListener.Resolver.getNETObject(getInternalCommandListeners(), listener));
		detachInternalCommandListener(listener);
	}
	
	
	/**
	 * PaintMarkerListener is shared with the pre-paint-marker event, and each event has its own
	 * map of PaintPointEventHandler delegates.
	 */
	private DelegateMap<Object, PaintPointEventHandler> paintMarkerListeners = null;

	private DelegateMap<Object, PaintPointEventHandler> getPaintMarkerListeners() {
		if (paintMarkerListeners == null) {
			paintMarkerListeners = new DelegateMap<Object, PaintPointEventHandler>();
		}
		return paintMarkerListeners;
	}
	
	private void detachPaintMarkerListener(PaintMarkerListener listener)
	{
		if (paintMarkerListeners == null) return;

		paintMarkerListeners.removeDelegate(listener);

		if (paintMarkerListeners.isEmpty()) {
			paintMarkerListeners = null;
		}
	}

	public void addPaintMarkerListener(PaintMarkerListener listener) {
		internalChart.addPaintMarkerHandler((com.belnevo.pelvorix.server.internal.PaintPointEventHandler)PaintMarkerListener.Resolver.getNETObject(getPaintMarkerListeners(), listener));
	}
	
	public void removePaintMarkerListener(PaintMarkerListener listener) {
		internalChart.removePaintMarkerHandler((com.belnevo.pelvorix.server.internal.PaintPointEventHandler)PaintMarkerListener.Resolver.getNETObject(getPaintMarkerListeners(), listener));
		detachPaintMarkerListener(listener);
	}
	
	
	/**
	 * Personalize listeners are stored as StreamActionEventHandler delegates; the public methods
	 * are named addPersonalizedListener and removePersonalizedListener.
	 */
	private DelegateMap<Object, StreamActionEventHandler> personalizeListeners = null;

	private DelegateMap<Object, StreamActionEventHandler> getPersonalizeListeners() {
		if (personalizeListeners == null) {
			personalizeListeners = new DelegateMap<Object, StreamActionEventHandler>();
		}
		return personalizeListeners;
	}
	
	private void detachPersonalizeListener(PersonalizeListener listener)
	{
		if (personalizeListeners == null) return;

		personalizeListeners.removeDelegate(listener);

		if (personalizeListeners.isEmpty()) {
			personalizeListeners = null;
		}
	}

	public void addPersonalizedListener(PersonalizeListener listener) {
		internalChart.addPersonalizedHandler((com.belnevo.pelvorix.server.internal.StreamActionEventHandler)PersonalizeListener.Resolver.getNETObject(getPersonalizeListeners(), listener));
	}
	
	public void removePersonalizedListener(PersonalizeListener listener) {
		internalChart.removePersonalizedHandler((com.belnevo.pelvorix.server.internal.StreamActionEventHandler)PersonalizeListener.Resolver.getNETObject(getPersonalizeListeners(), listener));
		detachPersonalizeListener(listener);
	}
	
	
	/**
	 * CustomPaintListener serves both post-paint and pre-paint. Each has its own map of
	 * GraphicsPaintEventInvoker delegates, so one listener can be registered for either stage or
	 * for both.
	 */
	private DelegateMap<Object, GraphicsPaintEventInvoker> postPaintListeners = null;

	private DelegateMap<Object, GraphicsPaintEventInvoker> getPostPaintListeners() {
		if (postPaintListeners == null) {
			postPaintListeners = new DelegateMap<Object, GraphicsPaintEventInvoker>();
		}
		return postPaintListeners;
	}
	
	private void detachPostPaintListener(CustomPaintListener listener)
	{
		if (postPaintListeners == null) return;

		postPaintListeners.removeDelegate(listener);

		if (postPaintListeners.isEmpty()) {
			postPaintListeners = null;
		}
	}

	public void addPostPaintListener(CustomPaintListener listener) {
		internalChart.addPostPaintHandler((com.belnevo.pelvorix.server.internal.GraphicsPaintEventInvoker)CustomPaintListener.Resolver.getNETObject(getPostPaintListeners(), listener));
	}
	
	public void removePostPaintListener(CustomPaintListener listener) {
		internalChart.removePostPaintHandler((com.belnevo.pelvorix.server.internal.GraphicsPaintEventInvoker)CustomPaintListener.Resolver.getNETObject(getPostPaintListeners(), listener));
		detachPostPaintListener(listener);
	}
	
	
	/**
	 * Pre-paint counterpart of postPaintListeners, with the same key and delegate types.
	 */
	private DelegateMap<Object, GraphicsPaintEventInvoker> prePaintListeners = null;

	private DelegateMap<Object, GraphicsPaintEventInvoker> getPrePaintListeners() {
		if (prePaintListeners == null) {
			prePaintListeners = new DelegateMap<Object, GraphicsPaintEventInvoker>();
		}
		return prePaintListeners;
	}
	
	private void detachPrePaintListener(CustomPaintListener listener)
	{
		if (prePaintListeners == null) return;

		prePaintListeners.removeDelegate(listener);

		if (prePaintListeners.isEmpty()) {
			prePaintListeners = null;
		}
	}

	public void addPrePaintListener(CustomPaintListener listener) {
		internalChart.addPrePaintHandler((com.belnevo.pelvorix.server.internal.GraphicsPaintEventInvoker)CustomPaintListener.Resolver.getNETObject(getPrePaintListeners(), listener));
	}
	
	public void removePrePaintListener(CustomPaintListener listener) {
		internalChart.removePrePaintHandler((com.belnevo.pelvorix.server.internal.GraphicsPaintEventInvoker)CustomPaintListener.Resolver.getNETObject(getPrePaintListeners(), listener));
		detachPrePaintListener(listener);
	}
	
	
	/**
	 * Pre-paint-marker counterpart of paintMarkerListeners.
	 */
	private DelegateMap<Object, PaintPointEventHandler> prePaintMarkerListeners = null;

	private DelegateMap<Object, PaintPointEventHandler> getPrePaintMarkerListeners() {
		if (prePaintMarkerListeners == null) {
			prePaintMarkerListeners = new DelegateMap<Object, PaintPointEventHandler>();
		}
		return prePaintMarkerListeners;
	}
	
	private void detachPrePaintMarkerListener(PaintMarkerListener listener)
	{
		if (prePaintMarkerListeners == null) return;

		prePaintMarkerListeners.removeDelegate(listener);

		if (prePaintMarkerListeners.isEmpty()) {
			prePaintMarkerListeners = null;
		}
	}

	public void addPrePaintMarkerListener(PaintMarkerListener listener) {
		internalChart.addPrePaintMarkerHandler((com.belnevo.pelvorix.server.internal.PaintPointEventHandler)PaintMarkerListener.Resolver.getNETObject(getPrePaintMarkerListeners(), listener));
	}
	
	public void removePrePaintMarkerListener(PaintMarkerListener listener) {
		internalChart.removePrePaintMarkerHandler((com.belnevo.pelvorix.server.internal.PaintPointEventHandler)PaintMarkerListener.Resolver.getNETObject(getPrePaintMarkerListeners(), listener));
		detachPrePaintMarkerListener(listener);
	}
	
	
	/**
	 * Selection-changed handlers, adapted by EventHandler.Resolver like the data-changed ones.
	 */
	private DelegateMap<Object, EventHandler> selectionChangedListeners = null;

	private DelegateMap<Object, EventHandler> getSelectionChangedListeners() {
		if (selectionChangedListeners == null) {
			selectionChangedListeners = new DelegateMap<Object, EventHandler>();
		}
		return selectionChangedListeners;
	}
	
	private void detachSelectionChangedListener(EventListener listener)
	{
		if (selectionChangedListeners == null) return;

		selectionChangedListeners.removeDelegate(listener);

		if (selectionChangedListeners.isEmpty()) {
			selectionChangedListeners = null;
		}
	}

	public void addSelectionChangedListener(EventListener listener) {
		internalChart.addSelectionChangedHandler((EventHandler)EventHandler.Resolver.getNETObject(getSelectionChangedListeners(), listener));
	}
	
	public void removeSelectionChangedListener(EventListener listener) {
		internalChart.removeSelectionChangedHandler((EventHandler)EventHandler.Resolver.getNETObject(getSelectionChangedListeners(), listener));
		detachSelectionChangedListener(listener);
	}
	
	
	/**
	 * User callback listeners are stored as RenderRequestEventHandler delegates.
	 */
	private DelegateMap<Object, RenderRequestEventHandler> userCallbackListeners = null;

	private DelegateMap<Object, RenderRequestEventHandler> getUserCallbackListeners() {
		if (userCallbackListeners == null) {
			userCallbackListeners = new DelegateMap<Object, RenderRequestEventHandler>();
		}
		return userCallbackListeners;
	}
	
	private void detachUserCallbackListener(UserCallbackListener listener)
	{
		if (userCallbackListeners == null) return;

		userCallbackListeners.removeDelegate(listener);

		if (userCallbackListeners.isEmpty()) {
			userCallbackListeners = null;
		}
	}

	public void addUserCallbackListener(UserCallbackListener listener) {
		internalChart.addUserCallbackHandler((com.belnevo.pelvorix.server.internal.RenderRequestEventHandler)UserCallbackListener.Resolver.getNETObject(getUserCallbackListeners(), listener));
	}
	
	public void removeUserCallbackListener(UserCallbackListener listener) {
		internalChart.removeUserCallbackHandler((com.belnevo.pelvorix.server.internal.RenderRequestEventHandler)UserCallbackListener.Resolver.getNETObject(getUserCallbackListeners(), listener));
		detachUserCallbackListener(listener);
	}
	
	
	/**
	 * User command delegates, kept apart from internalCommandListeners although both hold
	 * HitTestInvoker values.
	 */
	private DelegateMap<Object, HitTestInvoker> userCommandListeners = null;

	private DelegateMap<Object, HitTestInvoker> getUserCommandListeners() {
		if (userCommandListeners == null) {
			userCommandListeners = new DelegateMap<Object, HitTestInvoker>();
		}
		return userCommandListeners;
	}
	
	private void detachUserCommandListener(CommandUIListener listener)
	{
		if (userCommandListeners == null) return;

		userCommandListeners.removeDelegate(listener);

		if (userCommandListeners.isEmpty()) {
			userCommandListeners = null;
		}
	}

	public void addUserCommandListener(CommandUIListener listener) {
		internalChart.addUserCommandHandler((com.belnevo.pelvorix.server.internal.HitTestInvoker)CommandUIListener.Resolver.getNETObject(getUserCommandListeners(), listener));
	}
	
	public void removeUserCommandListener(CommandUIListener listener) {
		internalChart.removeUserCommandHandler((com.belnevo.pelvorix.server.internal.HitTestInvoker)CommandUIListener.Resolver.getNETObject(getUserCommandListeners(), listener));
		detachUserCommandListener(listener);
	}
	
	
	/**
	 * AxisListener objects are stored as AxisEventHandler delegates for user scrolling.
	 */
	private DelegateMap<Object, AxisEventHandler> userScrollListeners = null;

	private DelegateMap<Object, AxisEventHandler> getUserScrollListeners() {
		if (userScrollListeners == null) {
			userScrollListeners = new DelegateMap<Object, AxisEventHandler>();
		}
		return userScrollListeners;
	}
	
	private void detachUserScrollListener(AxisListener listener)
	{
		if (userScrollListeners == null) return;

		userScrollListeners.removeDelegate(listener);

		if (userScrollListeners.isEmpty()) {
			userScrollListeners = null;
		}
	}

	public void addUserScrollListener(AxisListener listener) {
		internalChart.addUserScrollHandler((com.belnevo.pelvorix.server.internal.AxisEventHandler)AxisListener.Resolver.getNETObject(getUserScrollListeners(), listener));
	}
	
	public void removeUserScrollListener(AxisListener listener) {
		internalChart.removeUserScrollHandler((com.belnevo.pelvorix.server.internal.AxisEventHandler)AxisListener.Resolver.getNETObject(getUserScrollListeners(), listener));
		detachUserScrollListener(listener);
	}
	
	
	/**
	 * userZoomListeners holds plain EventHandler delegates, while userZoomingListeners below holds
	 * RectangleEventHandler delegates for UserZoomingListener. These are two separate events.
	 */
	private DelegateMap<Object, EventHandler> userZoomListeners = null;

	private DelegateMap<Object, EventHandler> getUserZoomListeners() {
		if (userZoomListeners == null) {
			userZoomListeners = new DelegateMap<Object, EventHandler>();
		}
		return userZoomListeners;
	}
	
	private void detachUserZoomListener(EventListener listener)
	{
		if (userZoomListeners == null) return;

		userZoomListeners.removeDelegate(listener);

		if (userZoomListeners.isEmpty()) {
			userZoomListeners = null;
		}
	}

	public void addUserZoomListener(EventListener listener) {
		internalChart.addUserZoomHandler((EventHandler)EventHandler.Resolver.getNETObject(getUserZoomListeners(), listener));
	}
	
	public void removeUserZoomListener(EventListener listener) {
		internalChart.removeUserZoomHandler((EventHandler)EventHandler.Resolver.getNETObject(getUserZoomListeners(), listener));
		detachUserZoomListener(listener);
	}
	
	
	private DelegateMap<Object, RectangleEventHandler> userZoomingListeners = null;

	private DelegateMap<Object, RectangleEventHandler> getUserZoomingListeners() {
		if (userZoomingListeners == null) {
			userZoomingListeners = new DelegateMap<Object, RectangleEventHandler>();
		}
		return userZoomingListeners;
	}
	
	private void detachUserZoomingListener(UserZoomingListener listener)
	{
		if (userZoomingListeners == null) return;

		userZoomingListeners.removeDelegate(listener);

		if (userZoomingListeners.isEmpty()) {
			userZoomingListeners = null;
		}
	}

	public void addUserZoomingListener(UserZoomingListener listener) {
		internalChart.addUserZoomingHandler((com.belnevo.pelvorix.server.internal.RectangleEventHandler)UserZoomingListener.Resolver.getNETObject(getUserZoomingListeners(), listener));
	}
	
	public void removeUserZoomingListener(UserZoomingListener listener) {
		internalChart.removeUserZoomingHandler((com.belnevo.pelvorix.server.internal.RectangleEventHandler)UserZoomingListener.Resolver.getNETObject(getUserZoomingListeners(), listener));
		detachUserZoomingListener(listener);
	}
	
	
	/**
	 * Protected so that subclasses built with Chart(int) can assign it. The forwarding methods use
	 * it without a null check.
	 */
	protected com.belnevo.pelvorix.server.internal.Chart internalChart = null;

	static {// init resolver
		// Registers the wrapper/internal pairing with TypeRegistry when the class loads, before
		// any Chart is constructed or resolved.
		com.belnevo.pelvorix.server.Chart.Resolver.init();
	}
	/**
	 * Setting mApiObject makes Chart.Resolver.getAPIObject return this wrapper for the internal
	 * chart from then on. Wrapping an internal chart that already has a wrapper repoints
	 * mApiObject to the newer one, and a null argument throws NullPointerException.
	 */
	public Chart(com.belnevo.pelvorix.server.internal.Chart internalChart) {
		this.internalChart = internalChart;
		internalChart.mApiObject = this;
	}
	/**
	 * Two wrappers are equal when their internal charts are Equals. A null or non-Chart argument
	 * yields false.
	 */
	@Override
	public boolean equals(Object obj) {
		Chart v = obj instanceof Chart ? (Chart)obj : null;
		if (v == null) return false;
		return internalChart.Equals(v.internalChart);
	}
	/**
	 * Converts between this wrapper and the internal chart. The pairing is registered with
	 * TypeRegistry by init, and an instance is available as an ObjectResolver through
	 * getResolver.
	 */
	public static class Resolver implements ObjectResolver {
		/**
		 * Created on the first getResolver call and reused after that.
		 */
		private static ObjectResolver resolverInstance = null;
		public static void init() {
			TypeRegistry.register(Chart.class, com.belnevo.pelvorix.server.internal.Chart.class);
		}
		/**
		 * Null maps to null and a Chart maps to its internal chart; any other type throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object obj) {
			if (obj == null) return null;
			if(obj instanceof Chart) return ((Chart)obj).internalChart;
			throw new IllegalArgumentException();
		}
		/**
		 * Returns the wrapper already linked to the internal chart. Otherwise it builds a new one,
		 * and that constructor links the wrapper so later calls return it. Non-chart input throws
		 * IllegalArgumentException.
		 */
		public static Object getAPIObject(Object obj) {
			if (obj == null) return null;
			if(obj instanceof com.belnevo.pelvorix.server.internal.Chart) {
				if(((com.belnevo.pelvorix.server.internal.Chart)obj).mApiObject != null) {
					return ((com.belnevo.pelvorix.server.internal.Chart)obj).mApiObject;
				} else {
					return new Chart((com.belnevo.pelvorix.server.internal.Chart)obj);
				}
			}
			throw new IllegalArgumentException();
		}
		/**
		 * The instance methods delegate to the static conversions so the class can be passed
		 * around as an ObjectResolver.
		 */
		@Override
		public Object getNetObject(Object obj) {
			return getNETObject(obj);
		}
		@Override
		public Object getApiObject(Object obj) {
			return getAPIObject(obj);
		}
		public static ObjectResolver getResolver() {
			if (resolverInstance == null) {
				resolverInstance = new Resolver();
			}
			return resolverInstance;
		}
	}
	
	
	/**
	 * Chart Configuration files
	 */
	public static void setConfigPath(String value) {
		// Writes a static field in GlobalSettings, so the path is shared by all charts in the
		// process rather than set per instance.
		GlobalSettings.configPath = value;
	}
	
	
	/**
	 * Converts a date value to a number.
	 */
	public static double dateToNumber(Date value) {
		// The Date and Calendar overloads differ only in which DateTime constructor they call;
		// both return toOADate of the result.
		return new DateTime(value).toOADate();
	}
	
	
	/**
	 * Converts a date value to a number.
	 */
	public static double dateToNumber(Calendar value) {
		return new DateTime(value).toOADate();
	}
	
	
	/**
	 * The int width is wrapped in a Unit, and getWidth reads the Unit's value back.
	 */
	public void setWidth(int width) {
		internalChart.setWidth(new Unit(width));
	}
	
	public int getWidth() {
		// The cast to int truncates toward zero, so a stored value of 120.7 is returned as 120.
		return (int)internalChart.getWidth().getValue();
	}
	
	
	/**
	 * The height is handled the same way as the width: wrapped in a Unit here and read back by
	 * getHeight.
	 */
	public void setHeight(int height) {
		internalChart.setHeight(new Unit(height));
	}
	
	public int getHeight() {
		// The same truncation applies, so 99.9 comes back as 99.
		return (int)internalChart.getHeight().getValue();
	}
	
}
