package com.belnevo.pelvorix.server.maps;

import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.IExtension;
import com.belnevo.pelvorix.server.PointAttributes;
import com.belnevo.pelvorix.server.ValueFormat;
import com.belnevo.pelvorix.server.annotation.AnnotationList;
import com.belnevo.pelvorix.server.maps.internal.MapEventCallbackInvoker;
import com.belnevo.pelvorix.server.maps.internal.MapEventHandler;
import com.belnevo.pelvorix.server.maps.internal.MapElementEventHandler;
import com.belnevo.pelvorix.server.maps.internal.MapMethodInvoker;
import com.belnevo.pelvorix.server.maps.internal.MapPropertyInvoker;
import com.belnevo.pelvorix.server.maps.internal.MapRegionEventArgs;
import com.belnevo.pelvorix.server.maps.internal.MapValueEventArgs;
import com.belnevo.pelvorix.server.maps.internal.MapValueEventHandler;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.DummyNetObject;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.NetStream;

import java.util.ArrayList;

/**
 Chart extension that displays a map. Its settings and events are forwarded
 to the internal map implementation.
 */
public class Map implements IExtension
{
    static {
        // Registering the resolver when the class loads lets TypeRegistry convert between Map
        // and the internal map before any instance is converted.
        Resolver.init();
    }

    /**
     * Every property, command and event registration goes to this object; the wrapper keeps only
     * listener lists and relays.
     */
    protected com.belnevo.pelvorix.server.internal.Maps.Map nativeMap = (com.belnevo.pelvorix.server.internal.Maps.Map) null;
    
  /**
   * Wraps the given internal map as is, without copying it.
   */
  public Map(com.belnevo.pelvorix.server.internal.Maps.Map val)
    {
        this.nativeMap = val;
    }
    
    /** 
         Initializes a new instance of the <see cref="Map"/> class.
         */
    public Map()
    {
        // Starts with a new internal map of its own.
        this(new com.belnevo.pelvorix.server.internal.Maps.Map());
    }
    
    public boolean isCurrentGallery()
    {
        return com.belnevo.sfxnet.System.Boolean.toJava(this.nativeMap.getAutoRepaint());
    }
    
    public void setCurrentGallery(boolean value)
    {
        this.nativeMap.setAutoRepaint(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }
    
    /** 
         Value format used for the data of the current map.
        */
    public ValueFormat getDataFormat()
    {
        return (ValueFormat) ValueFormat.Resolver.getAPIObject(this.nativeMap.getValueFormat());
    }
    
    /** 
         Detail level of the current map.
        */
    public int getDetailLevel()
    {
        return Int32.toJava(this.nativeMap.getDisplayCount());
    }
    
    public void setDetailLevel(int detailLevel)
    {
        this.nativeMap.setDisplayCount(Int32.fromJava(detailLevel));
    }
    
    /** 
         Gets the maximum detail level of the current map.
        */
    public int getMaxDetailLevel()
    {
        return Int32.toJava(this.nativeMap.getSelectedIndex());
    }
    
    /** 
         Returns a <see cref="LabelLinkCollection"/> supported by this <see cref="Map"/>. 
        */
    public LabelLinkCollection getLabelLinks()
    {
        return (LabelLinkCollection) LabelLinkCollection.Resolver.getAPIObject(this.nativeMap.getLabelLinks());
    }
    
    /**	
         Gets or sets a value indicating the style used by labels on this <see cref="Map"/>.
         <seealso cref="LabelStyles"/>
        */
    public java.util.EnumSet<LabelStyles> getLabelStyles()
    {
        // The native enum's raw mValue holds the combined flags, which are expanded here into an
        // EnumSet.
        return LabelStyles.getEnumSetValue(this.nativeMap.getLabelStyle().mValue);
    }
    
    public void setLabelStyles(java.util.EnumSet<LabelStyles> value)
    {
        // The style is changed by executing a command that carries the combined underlying flag
        // value of the whole set.
        this.nativeMap.executeCommand(new com.belnevo.pelvorix.server.internal.Maps.LabelStyles.Underlying(LabelStyles.getUnderlyingValue(value)));
    }
    
    /**
         Gets the <see cref="LabelStylesSettings"/> of this <see cref="Map"/>.
        */
    public LabelStylesSettings getLabelStylesSettings()
    {
        // Wraps whatever object the map returns: null gives null, and a type other than
        // MapGalleryLabelOptions throws IllegalArgumentException.
        return (LabelStylesSettings) LabelStylesSettings.Resolver.getAPIObject(this.nativeMap.getLegend());
    }
    
    /** 
         Gets or sets a key identifying the name of the map to use in this <see cref="Map"/>.
         */
    public String getMapSource()
    {
        return com.belnevo.sfxnet.System.String.toJava(this.nativeMap.getSelectedName());
    }
    
    public void setMapSource(String value)
    {
        this.nativeMap.setSelectedName(com.belnevo.sfxnet.System.String.fromJava(value));
    }
    
    /** 
         Gets or sets the separator string used in titles.
        */
    public String getTitleSeparator()
    {
        return com.belnevo.sfxnet.System.String.toJava(this.nativeMap.getTooltip());
    }
    
    public void setTitleSeparator(String value)
    {
        this.nativeMap.setTooltip(com.belnevo.sfxnet.System.String.fromJava(value));
    }
    
    /** 
         Gets or sets the font used for titles.
         */
    public java.awt.Font getTitleFont()
    {
        return com.belnevo.sfxnet.System.Drawing.Font.toJava(this.nativeMap.getLabelFont());
    }
    
    public void setTitleFont(java.awt.Font value)
    {
        this.nativeMap.setLabelFont(com.belnevo.sfxnet.System.Drawing.Font.fromJava(value));
    }
    
    /** 
         Gets or sets the alternate text color used for map regions.
        */
    public java.awt.Color getRegionAlternateTextColor()
    {
        return com.belnevo.sfxnet.System.Drawing.Color.toJava(this.nativeMap.getColor());
    }
    
    public void setRegionAlternateTextColor(java.awt.Color value)
    {
        this.nativeMap.setColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
    }
    
    public String getLabelLinkFile()
    {
        return com.belnevo.sfxnet.System.String.toJava(this.nativeMap.getFormatString());
    }
    
    public void setLabelLinkFile(String value)
    {
        this.nativeMap.setFormatString(com.belnevo.sfxnet.System.String.fromJava(value));
    }
    
    /** 
         Gets the default attributes of this <see cref="Map"/>.
        */
    public DefaultAttributes getDefaultAttributes()
    {
        return (DefaultAttributes) DefaultAttributes.Resolver.getAPIObject(this.nativeMap.getDefaultAttributes());
    }
    
    /** 
    	Highlight attributes for all highlighted map regions on this <see cref="Map"/>.
    */
    public PointAttributes getDefaultHighlightAttributes()
    {
        return (PointAttributes) PointAttributes.Resolver.getAPIObject(this.nativeMap.getPointAttributes());
    }
    
    /** 
        Returns a collection of annotations of this Map.
    */
    public AnnotationList getAnnotationObjectsList()
    {
        return (AnnotationList) AnnotationList.Resolver.getAPIObject(this.nativeMap.getAnnotations());
    }
    
    /** 
         Returns the dummy label link file object.
        */
    public DummyNetObject getDummyLabelLinkFile()
    {
        return (DummyNetObject) DummyNetObject.getAPIObject(this.nativeMap.getDummyLabelLinkFile());
    }
    
    /** 
         Returns the collection of visible map regions.
        */
    public VisibleMapRegions getVisibleMapRegions()
    {
        return (VisibleMapRegions) VisibleMapRegions.Resolver.getAPIObject(this.nativeMap.getHighlights());
    }
    
    /** 
         Returns the Map region to which the Map level will drill.
        */
    public MapRegion getDrillDownMapRegion()
    {
        return (MapRegion) MapRegion.Resolver.getAPIObject(this.nativeMap.getLabelLink());
    }
    
    /** 
         Returns a map data object.
        */
    public MapDataObj getMapData()
    {
        return (MapDataObj) MapDataObj.Resolver.getAPIObject(this.nativeMap.getRenderer());
    }
    
    /**
         Returns the map data object found for this <see cref="Map"/>.
        */
    public MapDataObj getData()
    {
        return (MapDataObj) MapDataObj.Resolver.getAPIObject(this.nativeMap.findRenderer());
    }
    
    /** 
         Gets or sets a value indicating the map drill-down state when drilling down a map region.
         */
    public DrillDownMode getDrillDownMode()
    {
        return DrillDownMode.getEnumValue(this.nativeMap.getDrillDownMode().mValue);
    }
    
    public void setDrillDownMode(DrillDownMode value)
    {
        // Like the label styles, the drill-down mode is set through a command that carries the
        // underlying value.
        this.nativeMap.executeCommand(new com.belnevo.pelvorix.server.internal.Maps.DrillDownMode.Underlying(DrillDownMode.getUnderlyingValue(value)));
    }
    
    /** 
         Gets or sets the winner series type of this <see cref="Map"/>.
         */
    public java.util.EnumSet<WinnerSeriesType> getWinnerSeriesType()
    {
        return WinnerSeriesType.getEnumSetValue(this.nativeMap.getWinnerSeriesType().mValue);
    }
    
    public void setWinnerSeriesType(java.util.EnumSet<WinnerSeriesType> value)
    {
        this.nativeMap.executeCommand(new com.belnevo.pelvorix.server.internal.Maps.WinnerSeriesType.Underlying(WinnerSeriesType.getUnderlyingValue(value)));
    }
    
    /**
         Gets or sets the <see cref="java.util.Locale"/> of this <see cref="Map"/>.
        */
    public java.util.Locale getCulture()
    {
        return CultureInfo.toJava(this.nativeMap.getCulture());
    }
    
    public void setCulture(java.util.Locale value)
    {
        this.nativeMap.setCulture(CultureInfo.fromJava(value));
    }
    
    /** 
         Gets or sets a value indicating whether view state is enabled for this <see cref="Map"/>.
        */
    public boolean isEnableViewState()
    {
        return com.belnevo.sfxnet.System.Boolean.toJava(this.nativeMap.isReadOnly());
    }
    
    public void setEnableViewState(boolean value)
    {
        this.nativeMap.onSettingsChanged(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }
    
    /** 
         Gets or sets the <see cref="Chart"/> this <see cref="Map"/> is attached to.
        */
    public Chart getChart()
    {
        return (Chart) Chart.Resolver.getAPIObject(this.nativeMap.getChart());
    }
    
    public void setChart(Chart value)
    {
    	// The public Chart is unwrapped to the internal chart before it is handed to the map.
    	this.nativeMap.setChart((com.belnevo.pelvorix.server.internal.Chart) Chart.Resolver.getNETObject(value));
    }
    
    /** 
         Returns the PointAttributes object which is internally associated with the label specified by the text string.
         */
    public PointAttributes get(String pointName)
    {
        return (PointAttributes) PointAttributes.Resolver.getAPIObject(this.nativeMap.findPointAttributes(com.belnevo.sfxnet.System.String.fromJava(pointName)));
    }
    
    /** 
        A numeric representation of the named command.
        @param id The enumeration type that identifies a command.
    
        @return	The numeric id of the command.
    */
    public int getMapCommandID(
        MapCommandId id
    )
    {
        // Returns the numeric result of executing the command for the given id.
        return Int32.toJava(this.nativeMap.executeCommand(new com.belnevo.pelvorix.server.internal.Maps.MapCommandId.Underlying(MapCommandId.getUnderlyingValue(id))));
    }
    
    /** 
        Converts a point from the Map absolute coordinate system to the 
        scale-dependent coordinate system.
    
        @param point     Point in the Map's absolute coordinate system to convert.
    
        @return The point in the scale-dependent coordinate system.
    */
    public java.awt.Point convertPointToScale
    (
        java.awt.Point point
    )
    {
        return Point.toJava(this.nativeMap.translateElement(Point.fromJava(point)));
    }
    
    /** 
        Converts a set of points from the Map absolute coordinate system to the 
        scale-dependent coordinate system.
    
        @param points     Array of points in the Map's absolute 
        coordinate system to convert.
    
        @return Array of points in the scale-dependent 
        coordinate system.
    */
    public java.awt.Point[] convertPointsToScale
    (
        java.awt.Point[] points
    )
    {
        // A null array throws NullPointerException here, before the map is called.
        Point[] elements = new Point[points.length];
        // The loop has no update clause and advances only through Int32.increment, which must
        // change i in place for the loop to end.
        for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(points.length)).mValue;)
        {
            elements[i.mValue] = Point.fromJava(points[i.mValue]);
            Int32.increment(i);
        }
        
        // All points are converted in one call: three input points go in as one array of three
        // elements.
        Point[] translatedElementsArray = this.nativeMap.translateElements(elements);
        // The output size comes from the translated array, not from the input array.
        java.awt.Point[] translatedPoints = new java.awt.Point[translatedElementsArray.length];
        for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(translatedElementsArray.length)).mValue;)
        {
            translatedPoints[i.mValue] = Point.toJava(translatedElementsArray[i.mValue]);
            Int32.increment(i);
        }
        
        return translatedPoints;
    
    }
    
    /** 
         Searches for a map region using its label data.
         @param labelData required Identifier String.
         @return The matching <see cref="MapRegion"/>.
        */
    public MapRegion findMapRegion(
        String labelData
    )
    {
        return (MapRegion) MapRegion.Resolver.getAPIObject(this.nativeMap.findLabelLinkByData(com.belnevo.sfxnet.System.String.fromJava(labelData)));
    }
    
    /** 
         Searches for a map region using its label data, also specifying
         <see cref="LabelLinkSearchTypes"/> flags.
         @param labelData required Identifier String.
         @param searchTypes required LabelLinkSearchTypes enumeration flag.
         @return The matching <see cref="MapRegion"/>.
        */
    public MapRegion findMapRegion(
        String labelData,
        java.util.EnumSet<LabelLinkSearchTypes> searchTypes
    )
    {
        return (MapRegion) MapRegion.Resolver.getAPIObject(this.nativeMap.searchLabelLinks(
            com.belnevo.sfxnet.System.String.fromJava(labelData), 
            new com.belnevo.pelvorix.server.internal.Maps.LabelLinkSearchTypes.Underlying(LabelLinkSearchTypes.getUnderlyingValue(searchTypes))
        ));
    }
    
    /** 
        Cancels drill-down operations.
        */
    public void cancelDrillDown()
    {
        this.nativeMap.clearSelection();
    }
    
    /** 
        Cancels zoom operations.
        */
    public void cancelZoom()
    {
        this.nativeMap.updateGallery();
    }
    
    /** 
        Recalculates this <see cref="Map"/>.
    */
    public void recalculate()
    {
        this.nativeMap.flushPending();
    }
    
    /** 
         Export this selected map to the specified stream.
         @param value Specifies the stream to which the <see cref="Map"/>
        should be exported.
         @return A logical indicating whether the operation (export) has been executed.
        */
    public boolean exportMap(
        NetStream value
    )
    {
        return com.belnevo.sfxnet.System.Boolean.toJava(this.nativeMap.containsEvent((NetStream) (Object) NetStream.toNetObject(value)));
    }
    
    /** 
         Imports a map from the specified stream. 
         @param value Specifies the stream from which the <see cref="Map"/>
        should be imported.
        */
    public void importMap(
        NetStream value
    )
    {
        this.nativeMap.removeEvent((NetStream) (Object) NetStream.toNetObject(value));
    }
    
    // WinnerCallback listeners; the relay is registered with the internal map while listeners exist.
    private ArrayList<WinnerCallbackListener> winnerCallbackListeners = (ArrayList<WinnerCallbackListener>) null;
    /**
     * Null means no relay is registered with the internal map. The first add creates it, and
     * removing the last listener drops it.
     */
    private MapValueEventHandler winnerCallbackRelay = (MapValueEventHandler) null;
        
    /**
     * The list is created lazily, and it is set back to null once it becomes empty.
     */
    protected ArrayList<WinnerCallbackListener> getOrCreateWinnerCallbackListeners() {
        if (this.winnerCallbackListeners == null) this.winnerCallbackListeners = new ArrayList<WinnerCallbackListener>();
        return this.winnerCallbackListeners;
    }
    
    public WinnerCallbackListener[] getWinnerCallbackListeners() {
        // Returns a copy, so listeners can add or remove listeners during dispatch without
        // disturbing the loop.
        return this.getOrCreateWinnerCallbackListeners().toArray(new WinnerCallbackListener[0]);
    }
    
    /**
     * The relay is built with this object and the name "winnerCallbackRely", so this method's name
     * must match that string.
     */
    public void winnerCallbackRely(com.belnevo.sfxnet.System.Object obj, MapValueEventArgs args) {
        // Dispatch iterates over a snapshot taken before any listener runs.
        WinnerCallbackListener[] listeners = this.getWinnerCallbackListeners();
        for (WinnerCallbackListener listener : listeners) {
            // Each listener gets its own event object, built from the converted sender and the
            // native args.
            listener.winnerCallbackEventHandler(
                (WinnerDelegateEvent) WinnerDelegateEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(obj), args)
            );
        }
    }
    
    /**
     * ArrayList allows duplicates, so adding the same listener twice notifies it twice until it is
     * removed twice.
     */
    public void addWinnerCallbackListener(WinnerCallbackListener listener) {
        this.getOrCreateWinnerCallbackListeners().add(listener);
        // Only the first add registers the relay, so the internal map holds at most one relay for
        // this event.
        if (MapValueEventHandler.equal(this.winnerCallbackRelay, (MapValueEventHandler)null).mValue) {
            this.winnerCallbackRelay = new MapValueEventHandler(this, new com.belnevo.sfxnet.System.String("winnerCallbackRely"));
            this.nativeMap.addSelectionHandler(this.winnerCallbackRelay);
        }
    }
    
    /**
     * Removing a listener that is not present changes nothing in the list, but the emptiness check
     * below still runs.
     */
    public void removeWinnerCallbackListener(WinnerCallbackListener listener) {
        this.getOrCreateWinnerCallbackListeners().remove(listener);
        // Once the list is empty, the relay is unregistered and both fields return to null, so a
        // later add registers a new relay.
        if (Int32.equal(new Int32(this.getWinnerCallbackListeners().length), new Int32(0)).mValue) {
            this.nativeMap.removeSelectionHandler(this.winnerCallbackRelay);
            this.winnerCallbackRelay = (MapValueEventHandler) null;
            this.winnerCallbackListeners = (ArrayList<WinnerCallbackListener>) null;
        }
    }
    
    // Detail level changed listeners.
    private ArrayList<MapDetailLevelChangedListener> detailLevelChangedListeners = (ArrayList<MapDetailLevelChangedListener>) null;
    private MapEventCallbackInvoker detailLevelChangedRelay = (MapEventCallbackInvoker) null;
    
    /**
     * Created lazily, like the other listener lists.
     */
    protected ArrayList<MapDetailLevelChangedListener> getOrCreateDetailLevelChangedListeners() {
        if (this.detailLevelChangedListeners == null) this.detailLevelChangedListeners = new ArrayList<MapDetailLevelChangedListener>();
        return this.detailLevelChangedListeners;
    }
    
    public MapDetailLevelChangedListener[] getDetailLevelChangedListeners() {
        return this.getOrCreateDetailLevelChangedListeners().toArray(new MapDetailLevelChangedListener[0]);
    }
    
    /**
     * The relay is built with the name "detailLevelChangedRely", so this method's name must match
     * that string.
     */
    public void detailLevelChangedRely(com.belnevo.sfxnet.System.Object obj, EventArgs args) {
        MapDetailLevelChangedListener[] listeners = this.getDetailLevelChangedListeners();
        for (MapDetailLevelChangedListener listener : listeners) {
            // Each listener receives a plain EventObject made from the converted sender and the
            // args.
            listener.mapDetailLevelChangedEventHandler(EventArgs.toEventObject(com.belnevo.sfxnet.System.Object.getAPIObject(obj), args));
        }
    }
    
    public void addDetailLevelChangedListener(MapDetailLevelChangedListener listener) {
        this.getOrCreateDetailLevelChangedListeners().add(listener); 
        // Only the first add registers a relay with the internal map.
        if (MapEventCallbackInvoker.equal(this.detailLevelChangedRelay, (MapEventCallbackInvoker)null).mValue) {
            this.detailLevelChangedRelay = new MapEventCallbackInvoker(this, new com.belnevo.sfxnet.System.String("detailLevelChangedRely"));
            this.nativeMap.addClickHandler(this.detailLevelChangedRelay);
        }
    }
    
    public void removeDetailLevelChangedListener(MapDetailLevelChangedListener listener) {
        this.getOrCreateDetailLevelChangedListeners().remove(listener);
        // Once the last listener is removed, the relay is unregistered and the list is released.
        if (Int32.equal(new Int32(this.getDetailLevelChangedListeners().length), new Int32(0)).mValue) {
            this.nativeMap.removeClickHandler(this.detailLevelChangedRelay);
            this.detailLevelChangedRelay = (MapEventCallbackInvoker) null;
            this.detailLevelChangedListeners = (ArrayList<MapDetailLevelChangedListener>) null;
        }
    }
    
    // Drilling down listeners.
    private ArrayList<MapDrillingDownListener> drillingDownListeners = (ArrayList<MapDrillingDownListener>) null;
    private MapMethodInvoker drillingDownRelay = (MapMethodInvoker) null;
    
    protected ArrayList<MapDrillingDownListener> getOrCreateDrillingDownListeners() {
        if (this.drillingDownListeners == null) this.drillingDownListeners = new ArrayList<MapDrillingDownListener>();
        return this.drillingDownListeners;
    }
    
    public MapDrillingDownListener[] getDrillingDownListeners() {
        return this.getOrCreateDrillingDownListeners().toArray(new MapDrillingDownListener[0]);
    }

    /**
     * The relay is built with the name "drillingDownRely", so this method's name must match that
     * string.
     */
    public void drillingDownRely(com.belnevo.sfxnet.System.Object obj, MapRegionEventArgs args) {
        MapDrillingDownListener[] listeners = this.getDrillingDownListeners();
        for (MapDrillingDownListener listener : listeners) {
            // Each listener gets a new MapDrillEvent built from the sender and the region args.
            listener.mapDrillingDownEventHandler(
                (MapDrillEvent) MapDrillEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(obj), args)
            );
        }
    }

    public void addDrillingDownListener(MapDrillingDownListener listener) {
        this.getOrCreateDrillingDownListeners().add(listener);
        // Only the first add registers a relay with the internal map.
        if (MapMethodInvoker.equal(this.drillingDownRelay, (MapMethodInvoker)null).mValue) {
            this.drillingDownRelay = new MapMethodInvoker(this, new com.belnevo.sfxnet.System.String("drillingDownRely"));
            this.nativeMap.addHoverHandler(this.drillingDownRelay);
        }
    }
    
    public void removeDrillingDownListener(MapDrillingDownListener listener) {
        this.getOrCreateDrillingDownListeners().remove(listener);
        // Once the list is empty, the relay is unregistered and both fields are cleared.
        if (Int32.equal(new Int32(this.getDrillingDownListeners().length), new Int32(0)).mValue) {
            this.nativeMap.removeHoverHandler(this.drillingDownRelay);
            this.drillingDownRelay = (MapMethodInvoker) null;
            this.drillingDownListeners = (ArrayList<MapDrillingDownListener>) null;
        }
    }
    
    // Drilled down listeners.
    private ArrayList<MapDrilledDownListener> drilledDownListeners = (ArrayList<MapDrilledDownListener>) null;
    private MapEventHandler drilledDownRelay = (MapEventHandler) null;
    
    protected ArrayList<MapDrilledDownListener> getOrCreateDrilledDownListeners() {
        if (this.drilledDownListeners == null) this.drilledDownListeners = new ArrayList<MapDrilledDownListener>();
        return this.drilledDownListeners;
    }
    
    public MapDrilledDownListener[] getDrilledDownListeners() {
        return this.getOrCreateDrilledDownListeners().toArray(new MapDrilledDownListener[0]);
    }
    
    /**
     * The relay is built with the name "drilledDownRely", so this method's name must match that
     * string.
     */
    public void drilledDownRely(com.belnevo.sfxnet.System.Object obj, EventArgs args) {
        MapDrilledDownListener[] listeners = this.getDrilledDownListeners();
        for (MapDrilledDownListener listener : listeners) {
            listener.mapDrilledDownEventHandler(EventArgs.toEventObject(com.belnevo.sfxnet.System.Object.getAPIObject(obj), args));
        }
    }

    public void addDrilledDownListener(MapDrilledDownListener listener) {
        this.getOrCreateDrilledDownListeners().add(listener);
        // Only the first add registers a relay with the internal map.
        if (MapEventHandler.equal(this.drilledDownRelay, (MapEventHandler)null).mValue) {
            this.drilledDownRelay = new MapEventHandler(this, new com.belnevo.sfxnet.System.String("drilledDownRely"));
            this.nativeMap.addDataHandler(this.drilledDownRelay);
        }
    }
    
    public void removeDrilledDownListener(MapDrilledDownListener listener) {
        this.getOrCreateDrilledDownListeners().remove(listener);
        // Once the list is empty, the relay is unregistered and both fields are cleared.
        if (Int32.equal(new Int32(this.getDrilledDownListeners().length), new Int32(0)).mValue) {
            this.nativeMap.removeDataHandler(this.drilledDownRelay);
            this.drilledDownRelay = (MapEventHandler) null;
            this.drilledDownListeners = (ArrayList<MapDrilledDownListener>) null;
        }
    }
    
    // Cancelling drill-down listeners.
    private ArrayList<MapCancellingDrillDownListener> cancellingDrillDownListeners = (ArrayList<MapCancellingDrillDownListener>) null;
    private MapPropertyInvoker cancellingDrillDownRelay = (MapPropertyInvoker) null;
    
    protected ArrayList<MapCancellingDrillDownListener> getOrCreateCancellingDrillDownListeners() {
        if (this.cancellingDrillDownListeners == null) this.cancellingDrillDownListeners = new ArrayList<MapCancellingDrillDownListener>();
        return this.cancellingDrillDownListeners;
    }
    
    public MapCancellingDrillDownListener[] getCancellingDrillDownListeners() {
        return this.getOrCreateCancellingDrillDownListeners().toArray(new MapCancellingDrillDownListener[0]);
    }
    
    /**
     * The relay is built with the name "cancellingDrillDownRely", so this method's name must match
     * that string.
     */
    public void cancellingDrillDownRely(com.belnevo.sfxnet.System.Object obj, MapRegionEventArgs args) {
        MapCancellingDrillDownListener[] listeners = this.getCancellingDrillDownListeners();
        for (MapCancellingDrillDownListener listener : listeners) {
            // Each listener gets a MapDrillEvent, so it sees the region involved.
            listener.mapCancellingDrillDownEventHandler(
                (MapDrillEvent) MapDrillEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(obj), args)
            );
        }
    }
    
    public void addCancellingDrillDownListener(MapCancellingDrillDownListener listener) {
        this.getOrCreateCancellingDrillDownListeners().add(listener);
        // Only the first add registers a relay with the internal map.
        if (MapPropertyInvoker.equal(this.cancellingDrillDownRelay, (MapPropertyInvoker)null).mValue) {
            this.cancellingDrillDownRelay = new MapPropertyInvoker(this, new com.belnevo.sfxnet.System.String("cancellingDrillDownRely"));
            this.nativeMap.addLegendHandler(this.cancellingDrillDownRelay);
        }
    }
    
    public void removeCancellingDrillDownListener(MapCancellingDrillDownListener listener) {
        this.getOrCreateCancellingDrillDownListeners().remove(listener);
        // Once the list is empty, the relay is unregistered and both fields are cleared.
        if (Int32.equal(new Int32(this.getCancellingDrillDownListeners().length), new Int32(0)).mValue) {
            this.nativeMap.removeLegendHandler(this.cancellingDrillDownRelay);
            this.cancellingDrillDownRelay = (MapPropertyInvoker) null;
            this.cancellingDrillDownListeners = (ArrayList<MapCancellingDrillDownListener>) null;
        }
    }
    
    // Cancelled drill-down listeners.
    private ArrayList<MapCancelledDrillDownListener> cancelledDrillDownListeners = (ArrayList<MapCancelledDrillDownListener>) null;
    private MapElementEventHandler cancelledDrillDownRelay = (MapElementEventHandler) null;
    
    protected ArrayList<MapCancelledDrillDownListener> getOrCreateCancelledDrillDownListeners() {
        if (this.cancelledDrillDownListeners == null) this.cancelledDrillDownListeners = new ArrayList<MapCancelledDrillDownListener>();
        return this.cancelledDrillDownListeners;
    }
    
    public MapCancelledDrillDownListener[] getCancelledDrillDownListeners() {
        return this.getOrCreateCancelledDrillDownListeners().toArray(new MapCancelledDrillDownListener[0]);
    }

    /**
     * The relay is built with the name "cancelledDrillDownRely", so this method's name must match
     * that string.
     */
    public void cancelledDrillDownRely(com.belnevo.sfxnet.System.Object obj, EventArgs args) {
        MapCancelledDrillDownListener[] listeners = this.getCancelledDrillDownListeners();
        for (MapCancelledDrillDownListener listener : listeners) {
            listener.mapCancelledDrillDownEventHandler(EventArgs.toEventObject(com.belnevo.sfxnet.System.Object.getAPIObject(obj), args));
        }
    }
    
    public void addCancelledDrillDownListener(MapCancelledDrillDownListener listener) {
        this.getOrCreateCancelledDrillDownListeners().add(listener);
        // Only the first add registers a relay with the internal map.
        if (MapElementEventHandler.equal(this.cancelledDrillDownRelay, (MapElementEventHandler)null).mValue) {
            this.cancelledDrillDownRelay = new MapElementEventHandler(this, new com.belnevo.sfxnet.System.String("cancelledDrillDownRely"));
            this.nativeMap.addLabelHandler(this.cancelledDrillDownRelay);
        }
    }
    
    public void removeCancelledDrillDownListener(MapCancelledDrillDownListener listener) {
        this.getOrCreateCancelledDrillDownListeners().remove(listener);
        // Once the list is empty, the relay is unregistered and both fields are cleared.
        if (Int32.equal(new Int32(this.getCancelledDrillDownListeners().length), new Int32(0)).mValue) {
            this.nativeMap.removeLabelHandler(this.cancelledDrillDownRelay);
            this.cancelledDrillDownRelay = (MapElementEventHandler) null;
            this.cancelledDrillDownListeners = (ArrayList<MapCancelledDrillDownListener>) null;
        }
    }

    @Override
    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJava(this.nativeMap.toNetString());
    }

    @Override
    public boolean equals(Object o)
    {
        // Anything that is not a Map, null included, compares unequal.
        Map other = o instanceof Map ? (Map)o : (Map)null;

        if (other == null)
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        else
            return com.belnevo.sfxnet.System.Boolean.toJava(this.nativeMap.netEquals(other.nativeMap));
    }

    @Override
    public int hashCode()
    {
        return java.util.Objects.hashCode(this.nativeMap);
    }

    /**
     * Converts for the registry between the public Map and the internal map type.
     */
    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(
                Map.class,
                com.belnevo.pelvorix.server.internal.Maps.Map.class
            );
        }

        public static Object getNETObject(Object obj)
        {
            // Null maps to null, and any object that is not a Map throws IllegalArgumentException.
            if (obj == null)
                return null;

            if (obj instanceof Map)
                return ((Map)obj).nativeMap;
            else
                throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj)
        {
            if (obj == null)
                return null;

            // A new wrapper is built on every call, so listeners added through one wrapper are not
            // visible from another.
            if (obj instanceof com.belnevo.pelvorix.server.internal.Maps.Map)
                return new Map((com.belnevo.pelvorix.server.internal.Maps.Map)obj);
            else
                throw new IllegalArgumentException();
        }
    }
}
