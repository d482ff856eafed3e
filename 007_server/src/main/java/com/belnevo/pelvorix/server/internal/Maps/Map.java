/*
 * Implements a page control that links a map gallery to a chart as an extension, passes most map
 * properties to its MapGallery and relays map events to the handlers registered with it. Until
 * Attach stores a chart, several settings are held in a PendingSettings object. setChart registers
 * the map and its gallery with the new chart's extensions and then replays those pending values
 * through the public setters. Attach checks the host's license, turns on the chart's Labels data
 * style and binds the gallery, fetching it from the chart when a previous load left needsInit set.
 * serialize persists a build number, the gallery (only when the User persist flag is clear) and
 * the CurrentGallery flag that backs autoRepaint.
 */
package com.belnevo.pelvorix.server.internal.Maps;

import com.belnevo.pelvorix.server.internal.Annotation.AnnotationList;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.CommandCollection;
import com.belnevo.pelvorix.server.internal.ChartHost;
import com.belnevo.pelvorix.server.internal.ChartElement3;
import com.belnevo.pelvorix.server.internal.Internal.ExtensionInfo;
import com.belnevo.pelvorix.server.internal.GalleryOptions;
import com.belnevo.pelvorix.server.internal.IExtensionHost;
import com.belnevo.pelvorix.server.internal.IGallery;
import com.belnevo.pelvorix.server.internal.Updatable;
import com.belnevo.pelvorix.server.internal.AttributesSource;
import com.belnevo.pelvorix.server.internal.Internal.IExtensionX;
import com.belnevo.pelvorix.server.internal.Internal.ILinkedExtension;
import com.belnevo.pelvorix.server.internal.Internal.LicenseTypes;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.server.internal.PointAttributes;
import com.belnevo.pelvorix.server.internal.RandomDataStyles;
import com.belnevo.pelvorix.server.internal.ValueFormat;
import com.belnevo.pelvorix.server.maps.internal.MapEventHandler;
import com.belnevo.pelvorix.server.maps.internal.MapValueEventHandler;
import com.belnevo.pelvorix.server.maps.internal.MapValueEventArgs;
import com.belnevo.pelvorix.server.maps.internal.MapRegionList;
import com.belnevo.pelvorix.server.maps.internal.MapElementEventHandler;
import com.belnevo.pelvorix.server.maps.internal.MapRegionEventArgs;
import com.belnevo.pelvorix.server.maps.internal.MapGalleryLabelOptions;
import com.belnevo.pelvorix.server.maps.internal.MapValueGrid;
import com.belnevo.pelvorix.server.maps.internal.MapMethodInvoker;
import com.belnevo.pelvorix.server.maps.internal.MapElement2;
import com.belnevo.pelvorix.server.maps.internal.MapPropertyInvoker;
import com.belnevo.pelvorix.server.maps.internal.MapEventCallbackInvoker;
import com.belnevo.pelvorix.server.maps.internal.MapScrollHandler;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.XmlDocument;
import com.belnevo.pelvorix.server.internal.ImageEntry;
import com.belnevo.sfxnet.internal.LicenseException;
import com.belnevo.sfxnet.internal.ControlBase;
import com.belnevo.sfxnet.internal.IExtensionControl;
import com.belnevo.sfxnet.internal.DataStream;

public class Map extends ControlBase implements IExtensionX, ILinkedExtension, 
	Updatable, AttributesSource, IExtensionControl, com.belnevo.pelvorix.server.internal.ChangeListener
{
	/**
	 * These overloads send command values straight to the matching setters, so a command takes the
	 * same path as a property assignment.
	 */
	public void executeCommand(LabelStyles.Underlying value) { setLabelStyle(value); }
	public void executeCommand(DrillDownMode.Underlying value) { setDrillDownMode(value); }
	public void executeCommand(WinnerSeriesType.Underlying value) { setWinnerSeriesType(value); }
	// The chart hands itself over as the host when the map is linked to it (ChartLinker).
	public void setOwner(ChartHost owner) { setHost(owner); }
	/**
	 * The writer is cast to GalleryOptions, so it must be one, and the flag is passed to serialize
	 * as its loading argument.
	 */
	public void serializeProperties(com.belnevo.sfxnet.System.Boolean flag, com.belnevo.pelvorix.server.internal.PersistableContext writer) { serialize(flag, (GalleryOptions)writer); }
	// The chart's calls (IExtensionX, ILinkedExtension): the chart is the extension host; ids and paths as Java strings.
	public boolean Attach(com.belnevo.pelvorix.server.internal.Internal.IContainerX container) { return Attach((IExtensionHost) container).mValue; }
	/**
	 * Converts the Java id and stores it; onLoad later looks this id up on the page.
	 */
	public void setChartId(java.lang.String value) { setChartId(String.fromJava(value)); }
	// Saved and loaded with the chart through the core's property bag; while loading, the map is initializing
	// (a label-link file named in the saved state is read once the state is in).
	private boolean initializing = false;
	/**
	 * A new Boolean is built on each call, so callers cannot change the field through the result.
	 */
	public Boolean isInitializing() { return new Boolean(initializing); }
	/**
	 * A write sets initializing false and serializes with loading false; a read sets it true and
	 * serializes with loading true. The finally block clears the flag even when serialize throws,
	 * so later calls never see it left set.
	 */
	public void handleChange(boolean writing, com.belnevo.pelvorix.server.internal.ChartPropertyBag bag) { initializing = !writing; try { serialize(new Boolean(!writing), new PropertyBagOptions(bag)); } finally { initializing = false; } }
	/**
	 * Converts each Java id to a framework String, keeping order and length, and hands the path to
	 * the String[] overload.
	 */
	public java.lang.Object GetUIObjectFromString(java.lang.String[] ids) { String[] path = new String[ids.length]; for (int i = 0; i < ids.length; i++) path[i] = String.fromJava(ids[i]); return GetUIObjectFromString(path); }
	/**
	 * Assigned by Attach and copyFrom and cleared by Attach(null) and detachChart; hasChart tests
	 * it, so it decides whether deferred properties go to the pending settings or the gallery.
	 */
	private Chart chart = (Chart) null;
	/**
	 * Target of requestRepaint; while it is null, repaint requests are dropped.
	 */
	private ChartHost host = (ChartHost) null;
	/**
	 * Explicit culture; when null, getCulture falls back to the chart's culture and then the
	 * current culture.
	 */
	private CultureInfo culture = (CultureInfo) null;
	/**
	 * Font cache, filled by setChart or by the first getFont call made while a chart is present.
	 */
	private Font font = (Font) null;
	private MapGallery gallery = (MapGallery) null;
	/**
	 * When true, the map gallery is made the chart's current gallery by refreshGallery and
	 * setAutoRepaint; persisted as CurrentGallery.
	 */
	private Boolean autoRepaint = new Boolean(false);
	public static final int defaultLevel = 2;
	/**
	 * Build number written under _Build by serialize.
	 */
	public static final Int32 defaultBuild = new Int32(2);
	/**
	 * Initial map name held by the pending settings.
	 */
	public static final String defaultMapFile = new String("US\\Continental-USA-StatesAbrev.svg");
	/**
	 * Created in the constructor over the initial gallery.
	 */
	private PendingSettings pending = (PendingSettings) null;
	/**
	 * Set by serialize when a load skipped the gallery; the next Attach reads it and clears it.
	 */
	private Boolean needsInit = new Boolean(false);
	/**
	 * Id of the chart control to resolve in onLoad; cleared after the lookup.
	 */
	private String chartId = (String) null;

	/**
	 * Clears every handler list and enables autoRepaint. It then always builds a fresh gallery
	 * (forceNew is true) before creating the pending settings, which keep that gallery.
	 */
	public Map()
	{
		this.selectionHandler = (MapValueEventHandler) null;
		this.clickHandler = (MapEventCallbackInvoker) null;
		this.hoverHandler = (MapMethodInvoker) null;
		this.dataHandler = (MapEventHandler) null;
		this.legendHandler = (MapPropertyInvoker) null;
		this.labelHandler = (MapElementEventHandler) null;
		this.autoRepaint = new Boolean(true);
		this.ensureGallery(new Boolean(true));
		this.pending = new PendingSettings(this.gallery);
	}

	/**
	 * Creates a gallery only when none exists, so an existing one is kept.
	 */
	public MapGallery getGallery() {
		this.ensureGallery(new Boolean(false));
		return this.gallery;
	}

	// True when the chart's current gallery comes from the same assembly as this extension.
	private Boolean isGalleryLinked() {
		return new Boolean(Chart.opInequality(this.chart, (Chart) null).mValue
				&& Assembly.opEquality(
						((com.belnevo.sfxnet.System.Object) this.chart.getGallery())
								.getNetType().getAssembly(), this.getNetType().getAssembly()).mValue);
	}

	public Boolean hasChart() {
		return Chart.opInequality(this.chart, (Chart) null);
	}

	public ChartHost getHost() {
		return this.host;
	}

	/**
	 * Reports design mode, not whether a chart is attached.
	 */
	public Boolean isActive() {
		return this.isDesignMode();
	}

	/**
	 * Returns the stored font first. Otherwise it copies the chart's font into the cache; with
	 * neither, the result is null.
	 */
	public Font getFont() {
		if (Font.opInequality(this.font, (Font) null).mValue)
			return this.font;
		if (Chart.opInequality(this.getChart(), (Chart) null).mValue) 
			this.font = this.getChart().getFont();
		return this.font;
	}

	/**
	 * Reads the text of title 0 with no null check on the chart, so a chart must be attached.
	 */
	public String getCaption() {
		return String.fromJava(this.getChart().getTitles().getItemTitleDockable(0).getText());
	}

	/**
	 * Does nothing without a chart; the caption is not kept in the pending settings.
	 */
	public void setCaption(String aCaption) {
		if (Chart.opInequality(this.chart, (Chart) null).mValue) 
			this.getChart().getTitles().getItemTitleDockable(0).setText(String.toJava(aCaption));
	}

	/**
	 * Without a chart this reports true, whatever the stored flag holds.
	 */
	public Boolean getAutoRepaint() {
		if (Chart.opEquality(this.chart, (Chart) null).mValue)
			return new Boolean(true);
		return this.autoRepaint;
	}

	/**
	 * Without a chart the value goes to the pending settings. With one, the flag is copied into
	 * the existing Boolean. Turning it on makes the map gallery current if it is not; turning it
	 * off while the map gallery is current gives the chart the Lines gallery value through
	 * setGlobalValue. Both paths then refresh the data settings and invalidate the whole host.
	 */
	public void setAutoRepaint(Boolean aAutoRepaint) {
		if (com.belnevo.sfxnet.System.Boolean.not(this.hasChart()).mValue)
			this.pending.setAutoRepaint(aAutoRepaint);
		else {
			this.autoRepaint.set(aAutoRepaint);
			if (Chart.opEquality(this.chart, (Chart) null).mValue)
				;
			else {
				if (this.autoRepaint.mValue) {
					if (com.belnevo.sfxnet.System.Boolean.not(
							this.gallery.isCurrentGallery()).mValue)
						this.chart.setGallery((IGallery) this.gallery);
				} else if (this.gallery.isCurrentGallery().mValue)
					this.chart.setGlobalValue(com.belnevo.pelvorix.server.internal.Gallery.Lines.mUnderlyingValue.mValue);
				this.chart.getDataSettings().refresh();
				this.requestRepaint(RepaintFlags.InvalidateAll.mUnderlyingValue
						.duplicate());
			}
		}
	}

	/**
	 * Null without a chart; otherwise the Y axis value format.
	 */
	public ValueFormat getValueFormat() {
		if (Chart.opEquality(this.chart, (Chart) null).mValue)
			return (ValueFormat) null;
		return this.chart.getAxisY().getValueFormat();
	}

	/**
	 * Reads the gallery's page index; the setter writes the same property once a chart is
	 * attached.
	 */
	public Int32 getDisplayCount() {
		return this.gallery.getPageIndex();
	}

	/**
	 * Before a chart is attached, the value waits in the pending settings until setChart replays
	 * it.
	 */
	public void setDisplayCount(Int32 aDisplayCount) {
		if (com.belnevo.sfxnet.System.Boolean.not(this.hasChart()).mValue)
			this.pending.setDisplayCount(aDisplayCount);
		else
			this.gallery.setPageIndex(aDisplayCount);
	}

	/**
	 * Returns the gallery's page count.
	 */
	public Int32 getSelectedIndex() {
		return this.gallery.getPageCount();
	}

	public LabelLinkCollection getLabelLinks() {
		return this.gallery.getLabelLinks();
	}

	/**
	 * Label style and drill-down mode always go straight to the gallery, even before a chart is
	 * attached.
	 */
	public LabelStyles.Underlying getLabelStyle() {
		return this.gallery.getLabelStyles();
	}

	public void setLabelStyle(LabelStyles.Underlying aLabelStyle) {
		this.gallery.setLabelStyles(aLabelStyle);
	}

	public MapGalleryLabelOptions getLegend() {
		return this.gallery.getLabelRenderer();
	}

	/**
	 * The source file is read from and written to the gallery's title property.
	 */
	public String getSourceFile() {
		return this.gallery.getTitle();
	}

	public void setSourceFile(String aSourceFile) {
		this.gallery.setTitle(aSourceFile);
	}

	/**
	 * Before a chart exists this returns the pending name, which starts as defaultMapFile;
	 * afterwards it returns the gallery's source name.
	 */
	public String getSelectedName() {
		if (com.belnevo.sfxnet.System.Boolean.not(this.hasChart()).mValue)
			return this.pending.getSelectedName();
		return this.gallery.getSourceName();
	}

	/**
	 * With a chart attached, assigning a name loads that file into the gallery at once; without
	 * one, the name waits in the pending settings.
	 */
	public void setSelectedName(String value) {
		if (com.belnevo.sfxnet.System.Boolean.not(this.hasChart()).mValue)
			this.pending.setSelectedName(value);
		else
			this.gallery.loadFile(value);
	}

	public String getTooltip() {
		return this.gallery.getCaption();
	}

	public void setTooltip(String aTooltip) {
		this.gallery.setCaption(aTooltip);
	}
	
	public Font getLabelFont() {
		return this.gallery.getFont();
	}

	public void setLabelFont(Font aLabelFont) {
		this.gallery.setFont(aLabelFont);
	}

	/**
	 * Uses the same pending-or-gallery routing as the other deferred properties.
	 */
	public Color getColor() {
		if (com.belnevo.sfxnet.System.Boolean.not(this.hasChart()).mValue)
			return this.pending.getColor();
		return this.gallery.getColor();
	}

	public void setColor(Color aColor) {
		if (com.belnevo.sfxnet.System.Boolean.not(this.hasChart()).mValue)
			this.pending.setColor(aColor);
		else
			this.gallery.setColor(aColor);
	}

	/**
	 * Once a chart exists, the format string is stored as the gallery's link text.
	 */
	public String getFormatString() {
		if (com.belnevo.sfxnet.System.Boolean.not(this.hasChart()).mValue)
			return this.pending.getFormatString();
		return this.gallery.getLinkText();
	}

	public void setFormatString(String aFormatString) {
		if (com.belnevo.sfxnet.System.Boolean.not(this.hasChart()).mValue)
			this.pending.setFormatString(aFormatString);
		else
			this.gallery.setLinkText(aFormatString);
	}

	public DefaultAttributes getDefaultAttributes() {
		return this.gallery.getDefaultAttributes();
	}

	public PointAttributes getPointAttributes() {
		return this.gallery.getPointAttributes();
	}

	public AnnotationList getAnnotations() {
		return this.gallery.getAnnotations();
	}

	public XmlDocument getDummyLabelLinkFile() {
		return this.gallery.getDummyLabelLinkFile();
	}

	/**
	 * Elements read the gallery's element data; highlights read its link data.
	 */
	public MapRegionList getElements() {
		return this.gallery.getElementData();
	}

	public MapRegionList getHighlights() {
		return this.gallery.getLinkData();
	}

	public MapElement2 getLabelLink() {
		return this.gallery.getDrillDownTarget();
	}

	public MapValueGrid getRenderer() {
		return this.findRenderer();
	}

	/**
	 * When the map gallery is not current, this wraps the data the chart plots. Otherwise it uses
	 * the data of the chart that handed itself to the gallery as its data filter. It returns null
	 * before the gallery has one.
	 */
	public MapValueGrid findRenderer() {
		// this.chart is dereferenced here, so the non-current case needs an attached chart.
		if (com.belnevo.sfxnet.System.Boolean.not(this.gallery.isCurrentGallery()).mValue)
			return new MapValueGrid(
					this.chart.getState());
		if (!MapGallery
				.opEquality(this.gallery, (MapGallery) null).mValue
				&& !com.belnevo.sfxnet.System.Object.opEquality(this.gallery
						.getHost(), (Chart) null).mValue)
			return new MapValueGrid(
					this.gallery
							.getHost().getState());
		return (MapValueGrid) null;
	}

	/**
	 * Each has...Listeners method reports whether its combined handler is non-null, that is,
	 * whether any handler is registered.
	 */
	public Boolean hasSelectionListeners() {
		return MapValueEventHandler.opInequality(this.selectionHandler, (MapValueEventHandler) null);
	}

	public Boolean hasClickListeners() {
		return MapEventCallbackInvoker.opInequality(this.clickHandler, (MapEventCallbackInvoker) null);
	}

	public Boolean hasHoverListeners() {
		return MapMethodInvoker.opInequality(this.hoverHandler, (MapMethodInvoker) null);
	}

	public Boolean hasDataListeners() {
		return MapEventHandler.opInequality(this.dataHandler, (MapEventHandler) null);
	}

	public Boolean hasLegendListeners() {
		return MapPropertyInvoker.opInequality(this.legendHandler, (MapPropertyInvoker) null);
	}

	public Boolean hasLabelListeners() {
		return MapElementEventHandler.opInequality(this.labelHandler, (MapElementEventHandler) null);
	}

	public DrillDownMode.Underlying getDrillDownMode() {
		return this.gallery.getDrillDownMode();
	}

	public void setDrillDownMode(DrillDownMode.Underlying value) {
		this.gallery.setDrillDownMode(value);
	}

	/**
	 * Uses the same pending-or-gallery routing as setWinnerSeriesType.
	 */
	public WinnerSeriesType.Underlying getWinnerSeriesType() {
		if (com.belnevo.sfxnet.System.Boolean.not(this.hasChart()).mValue)
			return this.pending.getWinnerSeriesType();
		return this.gallery.getWinnerSeriesType();
	}

	public void setWinnerSeriesType(WinnerSeriesType.Underlying aWinnerType) {
		if (com.belnevo.sfxnet.System.Boolean.not(this.hasChart()).mValue)
			this.pending.setWinnerSeriesType(aWinnerType);
		else
			this.gallery.setWinnerSeriesType(aWinnerType);
	}

	/**
	 * Chooses, in order, the explicit culture, the chart's culture and the current culture.
	 */
	public CultureInfo getCulture() {
		return CultureInfo.opInequality(this.culture, (CultureInfo) null).mValue ? this.culture
				: (Chart.opInequality(this.chart, (Chart) null).mValue ? this.chart.getCulture()
						: CultureInfo.getCurrentCulture());
	}

	public void setCulture(CultureInfo value) {
		this.culture = value;
	}

	/**
	 * Builds a new descriptor on each call: name Maps, version 1, a blank image and one DataWizard
	 * command.
	 */
	public ExtensionInfo getExtensionInfo() {
		ExtensionInfo lExtInfo = new ExtensionInfo();
		lExtInfo.setName("Maps");
		lExtInfo.setVersion(new Int16((short) 1));
		lExtInfo.setDescription("Select a Map");
		lExtInfo.setImage(new ImageEntry());
		lExtInfo.getCommands().add(new com.belnevo.sfxnet.System.String("DataWizard"), new String("Adjust Data to Map"));
		return lExtInfo;
	}

	public Boolean isReadOnly() {
		return new Boolean(false);
	}

	public Boolean isDesignMode() { return new Boolean(isDesignTime()); }

	/**
	 * Does nothing; settings changes are ignored here.
	 */
	public void onSettingsChanged(Boolean aFromUI) {
	}

	/**
	 * Returns the live chart's id when one is attached; before Attach it returns the id stored by
	 * setChartId, converted to a Java string.
	 */
	public java.lang.String getChartId() {
		return Chart.opInequality(this.chart, (Chart) null).mValue ? this.chart.getID()
				: String.toJava(this.chartId);
	}

	public void setChartId(String value) {
		this.chartId = value;
	}

	public Chart getChart() {
		return this.chart;
	}

	/**
	 * Acts only when the chart changes. The old chart is refreshed, and this map and its gallery
	 * are removed from its extensions. The new chart supplies the font and receives the map, then
	 * the gallery, as extensions; autoRepaint comes from the pending settings when they are dirty
	 * and is true otherwise. This method does not assign this.chart; Attach does.
	 */
	public void setChart(Chart value) {
		if (Chart.opInequality(this.chart, value).mValue) {
			if (Chart.opInequality(this.chart, (Chart) null).mValue) {
				this.repaintChart();
				this.chart.getExtensions().remove(this.gallery);
				this.chart.getExtensions().remove(this);
			}

			// value is already typed Chart, so the instanceof test only maps null to null, and
			// lOwner equals value.
			Chart lOwner = ((((Object) (value)) instanceof Chart) ? value
					: (Chart) null);

			if (Chart.opInequality(lOwner, (Chart) null).mValue) {
				this.font = lOwner.getFont();
				lOwner.getExtensions().Add(this);
				lOwner.getExtensions().Add(this.gallery);
				if (this.pending.isDirty().mValue)
					this.autoRepaint.set(this.pending.getAutoRepaint());
				else
					this.autoRepaint = new Boolean(true);
				// Makes the map gallery current when autoRepaint is on.
				this.refreshGallery();
			}

			// Replays the pending values through the public setters. With a chart attached they
			// reach the gallery, and setSelectedName loads the map file.
			if (this.pending.isDirty().mValue)
				this.pending.applyTo(this);

			// The whole host is invalidated whichever branch ran.
			this.requestRepaint(RepaintFlags.InvalidateAll.mUnderlyingValue
					.duplicate());
		}
	}

	/**
	 * Looks up the label link whose display text matches data and returns its attributes, or null
	 * when none matches.
	 */
	public PointAttributes findPointAttributes(String data) {
		MapElement2 sle = this.searchLabelLinks(data,
				LabelLinkSearchTypes.FromDisplay.mUnderlyingValue.copy());
		if (MapElement2.opInequality(sle, (MapElement2) null).mValue)
			return sle.getAttributes();
		return (PointAttributes) null;
	}

	/**
	 * Replaces the gallery when forceNew is true or when there is none; with forceNew false, an
	 * existing gallery is kept.
	 */
	private void ensureGallery(Boolean forceNew) {
		if (!MapGallery.opInequality(this.gallery, (MapGallery) null).mValue
				|| !com.belnevo.sfxnet.System.Boolean.not(forceNew).mValue)
			this.gallery = new MapGallery(this);
	}

	/**
	 * Dereferences this.chart when autoRepaint is on, so a chart must be attached then; with the
	 * flag off, nothing happens.
	 */
	public void refreshGallery() {
		if (this.autoRepaint.mValue) {
			this.chart.setGallery((IGallery) this.gallery);
			this.chart.getDataSettings().refresh();
		}
	}

	/**
	 * Only refreshes the chart's data settings; a chart must be attached.
	 */
	public void repaintChart() {
		this.chart.getDataSettings().refresh();
	}

	/**
	 * Sets the flag without switching galleries or repainting, unlike setAutoRepaint.
	 */
	public void setAutoRepaintFlag(Boolean aAutoRepaint) {
		this.autoRepaint.set(aAutoRepaint);
	}

	/**
	 * Dropped when no host is set; the flags are passed as their raw int value.
	 */
	public void requestRepaint(RepaintFlags.Underlying flags) {
		if (com.belnevo.sfxnet.System.Object.opInequality(this.getHost(),
				(ChartHost) null).mValue)
			this.getHost().invalidate(flags.mValue);
	}

	/**
	 * Returns -1 when there is no gallery, otherwise the gallery's own result.
	 */
	public Int32 executeCommand(MapCommandId.Underlying cmd) {
		return (MapGallery.opEquality(this.gallery,
				(MapGallery) null).mValue ? Int32.negate(new Int32(1))
				: this.gallery.executeCommand(cmd));
	}

	/**
	 * An empty point or a missing gallery yields Point.Empty; otherwise the gallery transforms the
	 * point.
	 */
	public Point translateElement(Point point) {
		return (point.isEmpty().mValue || MapGallery.opEquality(
				this.gallery, (MapGallery) null).mValue) ? Point.Empty : this.gallery
				.transformPoint(point.copy());
	}

	/**
	 * Builds a result array of the same length and fills each slot from translateElement. i and
	 * position always move together, so dest[k] holds the translation of points[k]; an empty input
	 * gives an empty array.
	 */
	public Point[] translateElements(Point[] points) {
		Point dest[] = Point.createArray(new Int32(points.length));
		for (int i = 0, position = 0; i < points.length; i++, position++)
			dest[position].set(this.translateElement(points[i].copy()));
		return dest;
	}

	public Boolean ShouldSerializeRegionAlternateTextColor() {
		return this.gallery.ShouldSerializeRegionAlternateTextColor();
	}

	/**
	 * Matches a label link by its data value instead of its display text.
	 */
	public MapElement2 findLabelLinkByData(String sData) {
		return this.searchLabelLinks(sData,
				LabelLinkSearchTypes.FromData.mUnderlyingValue.copy());
	}

	public MapElement2 searchLabelLinks(String sData, LabelLinkSearchTypes.Underlying sType) {
		return this.gallery.findLinkedElement(sData, sType.copy());
	}

	/**
	 * Clears the selection by reporting to the gallery a click on no element.
	 */
	public void clearSelection() {
		if (MapGallery.opInequality(this.gallery, (MapGallery) null).mValue)
			this.gallery.onElementClicked((MapElement) null);
	}

	/**
	 * Delegates to the gallery's deleteSelected.
	 */
	public void updateGallery() {
		if (MapGallery.opInequality(this.gallery, (MapGallery) null).mValue)
			this.gallery.deleteSelected();
	}

	/**
	 * Flushes the chart only when it holds at least one data point, then refreshes the gallery
	 * view in every case. getChart is dereferenced, so a chart must be attached.
	 */
	public void flushPending() {
		if (Int32.opGreaterThan(new Int32(this.getChart().getData().getPoints()),
				new Int32(0)).mValue)
			this.getChart().flush();
		this.gallery.refreshView();
	}

	/**
	 * Writes the gallery's state to the stream and returns the gallery's result.
	 */
	public Boolean containsEvent(DataStream event) {
		return this.gallery.writeState(event);
	}

	/**
	 * Reads the gallery's state back from the stream.
	 */
	public void removeEvent(DataStream event) {
		this.gallery.readState(event);
	}

	/**
	 * Each raise method invokes its combined handler with the sender and the arguments; with no
	 * handler registered, it does nothing.
	 */
	public void raiseSelectionChanged(com.belnevo.sfxnet.System.Object sender, MapValueEventArgs e) {
		if (MapValueEventHandler.opInequality(this.selectionHandler, (MapValueEventHandler) null).mValue)
			this.selectionHandler.invoke(new Object[] { sender, e });
	}

	public void raiseClick(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
		if (MapEventCallbackInvoker.opInequality(this.clickHandler, (MapEventCallbackInvoker) null).mValue)
			this.clickHandler
					.invoke(new Object[] { sender, e });
	}

	public void raiseHover(com.belnevo.sfxnet.System.Object sender, MapRegionEventArgs e) {
		if (MapMethodInvoker.opInequality(this.hoverHandler, (MapMethodInvoker) null).mValue)
			this.hoverHandler
					.invoke(new Object[] { sender, e });
	}

	public void raiseData(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
		if (MapEventHandler.opInequality(this.dataHandler, (MapEventHandler) null).mValue)
			this.dataHandler
					.invoke(new Object[] { sender, e });
	}

	public void raiseLegend(com.belnevo.sfxnet.System.Object sender, MapRegionEventArgs e) {
		if (MapPropertyInvoker.opInequality(this.legendHandler, (MapPropertyInvoker) null).mValue)
			this.legendHandler
					.invoke(new Object[] { sender, e });
	}

	public void raiseLabel(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
		if (MapElementEventHandler.opInequality(this.labelHandler, (MapElementEventHandler) null).mValue)
			this.labelHandler
					.invoke(new Object[] { sender, e });
	}

	/**
	 * Asks the host to validate the Maps license with no version. The message is read only after
	 * validation, so it holds whatever the host left in the request. A status with the Invalid bit
	 * set throws LicenseException, which stops Attach before the chart is stored.
	 */
	private void checkLicense(IExtensionHost extensionHost) {
		String strVersion = (String) null;
		IExtensionHost.LicenseRequest licenseRequest = new IExtensionHost.LicenseRequest(new String("Maps"),
				strVersion);
		LicenseTypes.Underlying licenseStatus = extensionHost.validateLicense(
				licenseRequest).copy();
		String errorMessage = licenseRequest.message;
		if (LicenseTypes.Underlying.opInequality(LicenseTypes.Underlying.and(
				licenseStatus.copy(), LicenseTypes.Invalid.mUnderlyingValue),
				new LicenseTypes.Underlying((int) (0))).mValue)
			throw (LicenseException) new LicenseException(this.getNetType(), this,
					(String) errorMessage);
	}

	/**
	 * A null host detaches: the gallery drops its map, the Labels bit is cleared from the chart's
	 * data style, the chart reference is cleared and false is returned. That path dereferences
	 * this.chart, so it needs a chart attached earlier.
	 */
	public Boolean Attach(IExtensionHost extensionHost) {
		if (com.belnevo.sfxnet.System.Object.opEquality(extensionHost,
				(IExtensionHost) null).mValue) {
			this.gallery.attachMap((Map) null);
			this.chart.getDataSettings().setStyle(
					this.chart.getDataSettings().getStyle() &
							~RandomDataStyles.Labels
									.mUnderlyingValue.mValue);
			this.chart = (Chart) null;
			return new Boolean(false);
		}

		// The license is checked before anything is stored, so a failed check leaves the map
		// unchanged.
		this.checkLicense(extensionHost);

		// The host must be a Chart, because chart is dereferenced right after.
		this.chart = ((
				(((Object) (extensionHost)) instanceof Chart) ? (Chart) extensionHost
				: (Chart) null));

		// Turns the Labels bit on and leaves the other style bits as they are; Attach(null) clears
		// the same bit.
		this.chart.getDataSettings().setStyle(
				this.chart.getDataSettings().getStyle() |
						RandomDataStyles.Labels.mUnderlyingValue.mValue);

		// assign or initialize the gallery
		if (this.needsInit.mValue) {
			// After a User-flag load, the gallery is taken from the chart's extensions by type
			// instead of from the field. It is then bound to this map and reloaded from its own
			// source name, and needsInit is cleared so this runs once.
			this.gallery = (MapGallery) this.chart.getExtensions().findByType(
					Type.forClass(MapGallery.class));
			gallery.attachMap(this);
			gallery.loadMap(gallery.getSourceName(), new Boolean(false));
			needsInit = new Boolean(false);
		} else
			this.gallery.attachMap(this);

		// After attaching, a layout recalculation is requested rather than a full invalidation.
		requestRepaint(RepaintFlags.RecalcLayout.mUnderlyingValue.duplicate());
		return new Boolean(true);
	}

	/**
	 * Lets the gallery add its commands, then makes the map gallery current if an attached chart
	 * shows another one; always returns false.
	 */
	public boolean InitializeCommands(CommandCollection commands) {
		gallery.handleCommands(commands);
		if (Chart.opInequality(chart, (Chart) null).mValue
				&& MapGallery.opInequality(chart.getGallery(), gallery).mValue) {
			chart.setGallery((IGallery) gallery);
			chart.getDataSettings().refresh();
		}
		return false;
	}

	/**
	 * For "E", path[1] is parsed as an element index, so path needs at least two entries. Any
	 * other first segment gives a MapScrollHandler whose horizontal flag is whether path[0] equals "H".
	 */
	public ChartElement3 GetUIObjectFromString(String[] path) {
		return (com.belnevo.sfxnet.System.String.opEquality(path[(int) (0)],
				new String("E")).mValue ? this.gallery.getMapElements().getItemMapElement(Int32.parse(path[(int) (1)]).copy()) : new MapScrollHandler(
				com.belnevo.sfxnet.System.String.opEquality(path[(int) (0)],
						new String("H")).copy(), this.gallery));
	}

	/**
	 * Saves the buffer's version, swaps in this map's build for the body and restores the saved
	 * version at the end. For example, a buffer at version 5 runs the gallery and flag under build
	 * 2 when saving, or under the stored build when loading, and returns to 5 afterwards.
	 */
	public void serialize(Boolean loading, GalleryOptions buffer) {
		Int32 versionNumber = defaultBuild.copy();
		Int32 flags = buffer.getVersion().copy();

		GalleryOptions.IntEntry version = new GalleryOptions.IntEntry(new String("_Build"),
				versionNumber, versionNumber);

		// Saving writes versionNumber; loading leaves the stored build in version.value, which the
		// next line copies back.
		buffer.persistInt(version).copy();
		versionNumber.set(version.value);

		buffer.setVersion(versionNumber);

		// needsInit becomes true only when loading with the User persist flag. In that case the
		// gallery is not written below, so the next Attach has to find and reload it from the
		// chart.
		needsInit.set(new Boolean(PersFlags.Underlying
				.opInequality(PersFlags.Underlying.and(buffer.getPersistFlags(),
						PersFlags.User.mUnderlyingValue), new PersFlags.Underlying((int) (0)))
				.mValue
				&& loading.mValue));
		// The gallery is persisted only when the User flag is clear, as an external object named
		// MapGallery. The returned object replaces the field, so on load the map uses the gallery
		// read from the buffer.
		if (PersFlags.Underlying.opEquality(PersFlags.Underlying.and(buffer.getPersistFlags(),
				PersFlags.User.mUnderlyingValue), new PersFlags.Underlying((int) (0))).mValue) 
			this.gallery = (MapGallery) buffer.serializeObject(new String(
					"MapGallery"), this.gallery,
					(String) null,
					ObjFlags.External.mUnderlyingValue.copy());

		// CurrentGallery is bound to autoRepaint with default true; the value read back is copied
		// into the existing flag.
		GalleryOptions.BoolEntry currentGallery = new GalleryOptions.BoolEntry(
				new String("CurrentGallery"), this.autoRepaint,
				new com.belnevo.sfxnet.System.Boolean(true));

		buffer.serializeBool(currentGallery).copy();
		this.autoRepaint.set(currentGallery.value);

		buffer.setVersion(flags);
	}

	/**
	 * Stores the host and, when a gallery exists, applies the host's attributes to it.
	 */
	public void setHost(ChartHost value) {
		this.host = value;
		if (MapGallery.opInequality(this.gallery, (MapGallery) null).mValue)
			this.gallery.applyAttributes(value);
	}

	/**
	 * Clears only the chart reference; the extensions and the chart's data style are left as they
	 * are.
	 */
	public void detachChart() {
		this.chart = (Chart) null;
	}

	@Override
	protected void onLoad(EventArgs e) {
		super.onLoad(e);
		// When a chart id was set, the page is searched for that control once. A match that is not
		// a Chart passes null to setChart, and chartId is then cleared so later loads skip the
		// lookup.
		if (com.belnevo.sfxnet.System.String.opInequality(chartId,
				(String) null).mValue) {
			com.belnevo.sfxnet.System.Object owner = this.getPage().findControl(
					String.toJava(chartId));
			this.setChart((Object) owner instanceof Chart ? (Chart) (Object) owner
					: (Chart) null);
			chartId = (String) null;
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(
			com.belnevo.sfxnet.System.Object other) {
		// other must be a Map. Chart, host, culture, font, gallery and pending are shared by
		// reference, while the two Boolean flags are copied into this object's own instances;
		// event handlers are not copied.
		super.copyFrom((Map) other);
		this.chart = ((Map) other).chart;
		this.host = ((Map) other).host;
		this.culture = ((Map) other).culture;
		this.font = ((Map) other).font;
		this.gallery = ((Map) other).gallery;
		this.autoRepaint.set(((Map) other).autoRepaint);
		this.pending = ((Map) other).pending;
		this.needsInit.set(((Map) other).needsInit);
		this.chartId = ((Map) other).chartId;
		return this;
	}

	@Override
	public void initFields() {
		// Gives the two flags fresh Boolean instances after the base class has initialized its
		// fields.
		super.initFields();
		this.autoRepaint = new Boolean();
		this.needsInit = new Boolean();
	}

	public static Assembly GetAssembly() {
		// Returns a new assembly object on each call.
		return new PelvoRix_WebForms_Maps();
	}

	// ********** Event Handlers **********
	private MapValueEventHandler selectionHandler = (MapValueEventHandler)null;
	/**
	 * Adding combines the new handler into the existing list; the matching remove method returns
	 * the list without it.
	 */
	public void addSelectionHandler(MapValueEventHandler value) {
		selectionHandler = (MapValueEventHandler)(MapValueEventHandler.combine(selectionHandler, value));
	}
	
	public void removeSelectionHandler(MapValueEventHandler value) {
		selectionHandler = (MapValueEventHandler)(MapValueEventHandler.remove(selectionHandler, value));
	}
		
	private MapEventCallbackInvoker clickHandler = (MapEventCallbackInvoker)null;
	public void addClickHandler(MapEventCallbackInvoker value) {
		clickHandler = (MapEventCallbackInvoker)(MapEventCallbackInvoker.combine(clickHandler, value));
	}
	
	public void removeClickHandler(MapEventCallbackInvoker value) {
		clickHandler = (MapEventCallbackInvoker)(MapEventCallbackInvoker.remove(clickHandler, value));
	}
	
	private MapMethodInvoker hoverHandler = (MapMethodInvoker)null;
	public void addHoverHandler(MapMethodInvoker value) {
		hoverHandler = (MapMethodInvoker)(MapMethodInvoker.combine(hoverHandler, value));
	}
	
	public void removeHoverHandler(MapMethodInvoker value) {
		hoverHandler = (MapMethodInvoker)(MapMethodInvoker.remove(hoverHandler, value));
	}
	
	private MapEventHandler dataHandler = (MapEventHandler)null;
	public void addDataHandler(MapEventHandler value) {
		dataHandler = (MapEventHandler)(MapEventHandler.combine(dataHandler, value));
	}
	
	public void removeDataHandler(MapEventHandler value) {
		dataHandler = (MapEventHandler)(MapEventHandler.remove(dataHandler, value));
	}
	
	private MapPropertyInvoker legendHandler = (MapPropertyInvoker)null;
	public void addLegendHandler(MapPropertyInvoker value) {
		legendHandler = (MapPropertyInvoker)(MapPropertyInvoker.combine(legendHandler, value));
	}
	
	public void removeLegendHandler(MapPropertyInvoker value) {
		legendHandler = (MapPropertyInvoker)(MapPropertyInvoker.remove(legendHandler, value));
	}
	
	/**
	 * Label events use the same combine and remove pattern, and raiseLabel invokes this handler.
	 */
	private MapElementEventHandler labelHandler = (MapElementEventHandler)null;	
	public void addLabelHandler(MapElementEventHandler value) {
		labelHandler = (MapElementEventHandler)(MapElementEventHandler.combine(labelHandler, value));
	}
	
	public void removeLabelHandler(MapElementEventHandler value) {
		labelHandler = (MapElementEventHandler)(MapElementEventHandler.remove(labelHandler, value));
	}	

	// Keeps settings assigned while no chart is attached; applied to the map once a chart is set.
	public static class PendingSettings extends com.belnevo.sfxnet.System.Object {
		private MapGallery gallery = (MapGallery) null;
		/**
		 * Set by setAutoRepaint, setDisplayCount, setSelectedName, setColor and
		 * setWinnerSeriesType; setChart and applyTo replay values only while it is true.
		 */
		private Boolean dirty = new Boolean(false);
		private Boolean autoRepaint = new Boolean(false);
		private Int32 displayCount = new Int32(0);
		private String selectedName = (String) null;
		private Color color = new Color();
		private WinnerSeriesType.Underlying winnerSeriesType = new WinnerSeriesType.Underlying();
		private String formatString = (String) null;

		/**
		 * Defaults are autoRepaint true, display count 0, defaultMapFile as the name, Max as the
		 * winner type, an empty format string and the default color. The settings start not dirty,
		 * so nothing is replayed until a marking setter runs.
		 */
		public PendingSettings(MapGallery gallery) {
			this.dirty = new Boolean(false);
			this.autoRepaint = new Boolean(true);
			this.displayCount = new Int32(0);
			this.selectedName = Map.defaultMapFile;
			this.winnerSeriesType.set(WinnerSeriesType.Max.mUnderlyingValue);
			this.formatString = String.Empty;
			this.gallery = gallery;
			this.color.set(Color.defaultValue);
		}

		public Boolean isDirty() {
			return this.dirty;
		}

		/**
		 * Copies into the existing flag object rather than replacing it.
		 */
		public void setDirty(Boolean aDirty) {
			this.dirty.set(aDirty);
		}

		public String getFormatString() {
			return this.formatString;
		}

		public void setFormatString(String value) {
			this.formatString = value;
		}

		public Boolean getAutoRepaint() {
			return this.autoRepaint;
		}

		public void setAutoRepaint(Boolean value) {
			this.autoRepaint.set(value);
			this.setDirty(new Boolean(true));
		}

		public Int32 getDisplayCount() {
			return this.displayCount;
		}

		public void setDisplayCount(Int32 value) {
			this.displayCount.set(value);
			this.setDirty(new Boolean(true));
		}

		public String getSelectedName() {
			return this.selectedName;
		}

		public void setSelectedName(String value) {
			this.selectedName = value;
			this.setDirty(new Boolean(true));
		}

		public Color getColor() {
			return this.color;
		}

		public void setColor(Color value) {
			this.color.set(value);
			this.setDirty(new Boolean(true));
		}

		public WinnerSeriesType.Underlying getWinnerSeriesType() {
			return this.winnerSeriesType;
		}

		public void setWinnerSeriesType(WinnerSeriesType.Underlying value) {
			this.winnerSeriesType.set(value);
			this.setDirty(new Boolean(true));
		}

		/**
		 * Does nothing unless dirty. Values go through the Map's public setters with the selected
		 * name last, so the map file loads after the other values are set; the flag is then
		 * cleared.
		 */
		public void applyTo(Map master) {
			if (com.belnevo.sfxnet.System.Boolean.not(this.dirty).mValue)
				return;
			master.setDisplayCount(this.getDisplayCount());
			master.setColor(this.getColor());
			master.setWinnerSeriesType(this.getWinnerSeriesType());
			master.setAutoRepaint(this.getAutoRepaint());
			master.setFormatString(this.formatString);
			master.setSelectedName(this.getSelectedName());
			this.dirty = new Boolean(false);
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(
				com.belnevo.sfxnet.System.Object other) {
			// other must be PendingSettings; value fields are copied into the existing instances,
			// while the strings and the gallery are shared by reference.
			super.copyFrom((PendingSettings) other);
			gallery = ((PendingSettings) other).gallery;
			dirty.set(((PendingSettings) other).dirty);
			autoRepaint.set(((PendingSettings) other).autoRepaint);
			displayCount.set(((PendingSettings) other).displayCount);
			selectedName = ((PendingSettings) other).selectedName;
			color.set(((PendingSettings) other).color);
			winnerSeriesType.set(((PendingSettings) other).winnerSeriesType);
			formatString = ((PendingSettings) other).formatString;
			return this;
		}

		@Override
		public void initFields() {
			// Replaces the value fields with fresh default instances after base initialization;
			// the strings and the gallery are left untouched.
			super.initFields();
			dirty = new com.belnevo.sfxnet.System.Boolean();
			autoRepaint = new com.belnevo.sfxnet.System.Boolean();
			displayCount = new com.belnevo.sfxnet.System.Int32();
			color = new com.belnevo.sfxnet.System.Drawing.Color();
			winnerSeriesType = new WinnerSeriesType.Underlying();
		}
	}
}
