package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Font;

/** 
 <summary>
 Class that represents the data grid.
 <see cref="DataGrid"/> provides data grid representation of the current data. 
 </summary>
 
 <seealso cref="DockableBar"/>
 */
public final class DataGrid extends DockableBar {

    static {
        // Registers the mapping between this class and the internal grid when the class is first
        // initialized, before any instance or Resolver lookup uses it.
        Resolver.init();
    }

    /**
     <summary>
     Initializes the new instance of the <see cref="DataGrid"/> class.
     </summary>
     */
    public DataGrid()
    {
        // A new grid wraps a freshly created internal grid; every setting below reads and writes
        // that object, not fields of this class.
        this(new com.belnevo.pelvorix.server.internal.DataGrid());
    }

    /** Font used to render the data grid.
     @return Font */
    public Font getFont()
    {
        // The internal font is converted to an AWT font on each call; setFont converts in the
        // other direction before storing.
        return com.belnevo.sfxnet.System.Drawing.Font.toAwtFont(((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).getFont());
    }

    /** Font used to render the data grid.
     */
    public void setFont(Font value)
    {
        ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).setFont(com.belnevo.sfxnet.System.Drawing.Font.fromAwtFont(value));
    }

    /** Gets or sets the background color of data cells.
     @return java.awt.Color */
    public Color getBackColorData()
    {
        // Each color getter converts the internal color to java.awt.Color on every call, and each
        // setter converts the given AWT color before storing it.
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).getBackColorData());
    }

    /** Gets or sets the background color of data cells.
     */
    public void setBackColorData(Color value)
    {
        ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).setBackColorData(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

    /** Gets or sets the foreground color of data cells.
     @return java.awt.Color */
    public Color getTextColorData()
    {
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).getTextColorData());
    }

    /** Gets or sets the foreground color of data cells.
     */
    public void setTextColorData(Color value)
    {
        ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).setTextColorData(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

    /** Gets or sets the background color of alternating data cells.
     @return java.awt.Color */
    public Color getBackColorDataAlternate()
    {
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).getBackColorDataAlternate());
    }

    /** Gets or sets the background color of alternating data cells.
     */
    public void setBackColorDataAlternate(Color value)
    {
        ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).setBackColorDataAlternate(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

    /** Gets or sets the foreground color of alternating data cells.
     @return java.awt.Color */
    public Color getTextColorDataAlternate()
    {
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).getTextColorDataAlternate());
    }

    /** Gets or sets the foreground color of alternating data cells.
     */
    public void setTextColorDataAlternate(Color value)
    {
        ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).setTextColorDataAlternate(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

    /** Gets or sets the background color of header cells.
     @return java.awt.Color */
    public Color getBackColorHeader()
    {
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).getBackColorHeader());
    }

    /** Gets or sets the background color of header cells.
     */
    public void setBackColorHeader(Color value)
    {
        ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).setBackColorHeader(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

    /** Gets or sets the foreground color of header cells.
     @return java.awt.Color */
    public Color getTextColorHeader()
    {
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).getTextColorHeader());
    }

    /** Gets or sets the foreground color of header cells.
     */
    public void setTextColorHeader(Color value)
    {
        ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).setTextColorHeader(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

    /** Gets or sets the color of vertical lines in the grid.
     @return java.awt.Color */
    public Color getVerticalGridColor()
    {
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).getVerticalGridColor());
    }

    /** Gets or sets the color of vertical lines in the grid.
     */
    public void setVerticalGridColor(Color value)
    {
        ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).setVerticalGridColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

    /** Gets or sets the color of horizontal lines in the grid.
     @return java.awt.Color */
    public Color getHorizontalGridColor()
    {
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).getHorizontalGridColor());
    }

    /** Gets or sets the color of horizontal lines in the grid.
     */
    public void setHorizontalGridColor(Color value)
    {
        ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).setHorizontalGridColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

    /** Data grid layout type.
     @return The layout type for the data grid. */
    public ContentLayout getContentLayout()
    {
        // The internal grid holds the layout as an integer code, mapped back to the enum constant
        // here.
        return ContentLayout.getEnumValue(((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).getContentLayout());
    }

    /** Data grid layout type.
     */
    public void setContentLayout(ContentLayout value)
    {
        // Null is rejected with IllegalArgumentException before the enum is turned into its
        // underlying integer.
        if (value == null)
            throw new IllegalArgumentException();
        ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).setContentLayout(ContentLayout.getUnderlyingValue(value));
    }

    /** Data grid interlaced mode.
     @return The interlaced mode. */
    public Interlaced getInterlaced()
    {
        // Backed by the internal interlaced-mode property; only the public name differs.
        return Interlaced.getEnumValue(((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).getInterlacedMode());
    }

    /** Data grid interlaced mode.
     */
    public void setInterlaced(Interlaced value)
    {
        // Same null rule as setContentLayout.
        if (value == null)
            throw new IllegalArgumentException();
        ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).setInterlacedMode(Interlaced.getUnderlyingValue(value));
    }

    /** Whether line markers are shown.
     @return bool */
    public boolean isShowMarkers()
    {
        return ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).isShowMarkers();
    }

    /** Whether line markers are shown.
     */
    public void setShowMarkers(boolean value)
    {
        ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).setShowMarkers(value);
    }

    /** Whether header with series names is shown.
     @return @true to show a header, @false to hide it. */
    public boolean isShowHeader()
    {
        return ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).isShowHeader();
    }

    /** Whether header with series names is shown.
     */
    public void setShowHeader(boolean value)
    {
        ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).setShowHeader(value);
    }

    /** Whether hidden series are shown.
     @return @true to show hidden series, @false to hide them. */
    public boolean isShowHiddenSeries()
    {
        return ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).isShowHiddenSeries();
    }

    /** Whether hidden series are shown.
     */
    public void setShowHiddenSeries(boolean value)
    {
        ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).setShowHiddenSeries(value);
    }

    /**
     * Passed straight to the internal grid; no range check is made here.
     */
    public int getScrollPosition()
    {
        return ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).getScrollPosition();
    }

    public void setScrollPosition(int value)
    {
        ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).setScrollPosition(value);
    }

    /**
     * There is no setter for this value in this class.
     */
    public int getScrollSize()
    {
        return ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).getScrollSize();
    }

    /**
     * Kept as a short; setMaxSizePercentage passes its value on unchecked.
     */
    public short getMaxSizePercentage()
    {
        return ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).getMaxSizePercentage();
    }

    /** Limits the size of the grid to the specified percentage.
     */
    public void setMaxSizePercentage(short value)
    {
        ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).setMaxSizePercentage(value);
    }

    /** Whether to hide or show X values.
     @return @true to hide X values, @false to show them. */
    public boolean isHideXValues()
    {
        return ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).isHideXValues();
    }

    /** Whether to hide or show X values.
     */
    public void setHideXValues(boolean value)
    {
        ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).setHideXValues(value);
    }

    public boolean isXValuesAsHeaders()
    {
        return ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).isXValuesAsHeaders();
    }

    public void setXValuesAsHeaders(boolean value)
    {
        ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).setXValuesAsHeaders(value);
    }

    /** Highlight attributes.
     @return Highlighting style. */
    public HighlightDataGridAttributes getHighlight()
    {
        // Wraps the internal highlight attributes through the Resolver of
        // HighlightDataGridAttributes.
        return ((HighlightDataGridAttributes)HighlightDataGridAttributes.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).getHighlightAttributes()));
    }

    public boolean isUseRawData()
    {
        return ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).isUseRawData();
    }

    /** Indicates whether the data grid uses raw data.
     */
    public void setUseRawData(boolean value)
    {
        ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).setUseRawData(value);
    }

    public boolean isReadOnly()
    {
        // Backed by the internal getReadOnly accessor, exposed here under the bean-style is
        // prefix.
        return ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).getReadOnly();
    }

    public void setReadOnly(boolean value)
    {
        ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).setReadOnly(value);
    }

    /** A collection of CellAttributes.
     @return The collection of the attributes of the cells. */
    public CellAttributesCollection getCells()
    {
        // Wraps the internal cell attributes collection through the Resolver of
        // CellAttributesCollection.
        return ((CellAttributesCollection)CellAttributesCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).getCellAttributes()));
    }

    /** Returns a String that represents the current object.
     @return A String that represents the current object. */
    @Override
    public String toString()
    {
        // Delegates to the internal grid's display string.
        return ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).toString();
    }

    /**
     * Wraps an existing internal grid. Both constructors hand an internal DataGrid to the
     * superclass and keep it in internalObject, which every cast in this class relies on.
     */
    public DataGrid(com.belnevo.pelvorix.server.internal.DataGrid internalObject) {
        super(internalObject);
        this.internalObject = internalObject;
    }

    // The internal grid handed to the superclass, under the name the accessors here read.
    private final com.belnevo.pelvorix.server.internal.DataGrid internalObject;

    /** Determines whether the specified object is equal to the current object.
     @param obj The object to compare with the current object.
     @return true if the specified object is equal to the current object; otherwise, false. */
    @Override
    public boolean equals(Object obj)
    {
        // Null and objects of any other type are never equal to this grid.
        DataGrid instance = obj instanceof DataGrid ? (DataGrid)obj : null;
        if (instance == null)
            return false;
        // Equality is decided by the internal grids' isEqualTo, not by wrapper identity.
        return ((com.belnevo.pelvorix.server.internal.DataGrid) internalObject).equals(instance.internalObject);
    }

    /**
     * Converts between this public class and the internal grid in both directions.
     */
    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(DataGrid.class, com.belnevo.pelvorix.server.internal.DataGrid.class);
        }

        /**
         * Null maps to null; any object that is not a DataGrid causes IllegalArgumentException.
         */
        public static Object getNETObject(Object objAPI) {
            if (objAPI == null)
                return null;
            if (objAPI instanceof DataGrid)
                return (com.belnevo.pelvorix.server.internal.DataGrid) ((DataGrid)objAPI).internalObject;
            else
                throw new IllegalArgumentException();
        }

        /**
         * Creates a new wrapper on every call, so two calls give different DataGrid objects;
         * compare them with equals, not ==. Null maps to null and any other type throws
         * IllegalArgumentException.
         */
        public static Object getAPIObject(Object objNET) {
            if (objNET == null)
                return null;
            if (objNET instanceof com.belnevo.pelvorix.server.internal.DataGrid)
                return new DataGrid((com.belnevo.pelvorix.server.internal.DataGrid)objNET);
            else
                throw new IllegalArgumentException();
        }
    }
}
