package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Data Grid toolbar for PelvoRix data manipulation and view.
 */
public final class DataGrid
  extends DockableBar
  implements Serializable
{
  /**
   * BackColor for data cells.
   * Changes the background color of the DataGrid cells.
   */
  public Color getBackColorData() {
    // Every accessor casts nativeBar to the internal DataGrid. The constructors and readObject
    // only ever store that type, which keeps the cast valid. Colors are converted with toAwt and
    // fromAwt on each call.
    return com.belnevo.sfxnet.System.Drawing.Color.toAwt(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getBackColorData());
  }

  /**
   * Setters forward straight to the native bar. This class declares no field of its own to hold
   * the value.
   */
  public void setBackColorData(Color value) {
    ((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).setBackColorData(com.belnevo.sfxnet.System.Drawing.Color.fromAwt(value));
  }

  /**
   * TextColor for data cells.
   * Changes the text color of the DataGrid cells.
   */
  public Color getTextColorData() {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwt(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getTextColorData());
  }

  public void setTextColorData(Color value) {
    ((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).setTextColorData(com.belnevo.sfxnet.System.Drawing.Color.fromAwt(value));
  }

  /**
   * Alternate BackColor for data cells.
   * Changes the alternate background color of the DataGrid cells.
   */
  public Color getBackColorDataAlternate() {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwt(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getBackColorDataAlternate());
  }

  public void setBackColorDataAlternate(Color value) {
    ((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).setBackColorDataAlternate(com.belnevo.sfxnet.System.Drawing.Color.fromAwt(value));
  }

  /**
   * Alternate TextColor for data cells.
   * Changes the alternate text color of the DataGrid cells.
   */
  public Color getTextColorDataAlternate() {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwt(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getTextColorDataAlternate());
  }

  public void setTextColorDataAlternate(Color value) {
    ((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).setTextColorDataAlternate(com.belnevo.sfxnet.System.Drawing.Color.fromAwt(value));
  }

  /**
   * BackColor for header cells.
   * Changes the background color of the DataGrid heading cells.
   */
  public Color getBackColorHeader() {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwt(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getBackColorHeader());
  }

  public void setBackColorHeader(Color value) {
    ((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).setBackColorHeader(com.belnevo.sfxnet.System.Drawing.Color.fromAwt(value));
  }

  /**
   * TextColor for header cells.
   * Changes the text color of the DataGrid heading cells.
   */
  public Color getTextColorHeader() {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwt(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getTextColorHeader());
  }

  public void setTextColorHeader(Color value) {
    ((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).setTextColorHeader(com.belnevo.sfxnet.System.Drawing.Color.fromAwt(value));
  }

  /**
   * Color of vertical lines.
   * Changes the color of the vertical lines of the DataGrid.
   */
  public Color getVerticalGridColor() {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwt(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getVerticalGridColor());
  }

  public void setVerticalGridColor(Color value) {
    ((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).setVerticalGridColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwt(value));
  }

  /**
   * Color of horizontal lines.
   * Changes the color of the horizontal lines of the DataGrid.
   */
  public Color getHorizontalGridColor() {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwt(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getHorizontalGridColor());
  }

  public void setHorizontalGridColor(Color value) {
    ((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).setHorizontalGridColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwt(value));
  }

  /**
   * Specifies the content of cells in the DataGrid.
   */
  public ContentLayout getContentLayout() {
    // The native enum keeps its numeric code in mValue, and ContentLayout.getEnumValue maps that
    // code back to the public constant.
    return ContentLayout.getEnumValue(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getContentLayout().mValue);
  }

  /**
   * This is the reverse of the getter: the public constant becomes its numeric code, wrapped in
   * the native Underlying type.
   */
  public void setContentLayout(ContentLayout value) {
    ((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).setContentLayout(new com.belnevo.pelvorix.desktop.internal.ContentLayout.Underlying(ContentLayout.getUnderlyingValue(value)));
  }

  /**
   * Specifies a type of the table view in the DataGrid
   */
  public Interlaced getInterlaced() {
    return Interlaced.getEnumValue(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getInterlaced().mValue);
  }

  public void setInterlaced(Interlaced value) {
    ((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).setInterlaced(new com.belnevo.pelvorix.desktop.internal.Interlaced.Underlying(Interlaced.getUnderlyingValue(value)));
  }

  /**
   * Controls whether to show value markers in the table view in the DataGrid.
   */
  public boolean isShowMarkers() {
    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getShowMarkers());
  }

  public void setShowMarkers(boolean value) {
    ((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).setShowMarkers(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  /**
   * Controls whether to show header in the DataGrid.
   */
  public boolean isShowHeader() {
    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getShowHeader());
  }

  public void setShowHeader(boolean value) {
    ((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).setShowHeader(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  /**
   * Controls whether to show hidden series in the DataGrid.
   */
  public boolean isShowHiddenSeries() {
    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getShowHiddenSeries());
  }

  public void setShowHiddenSeries(boolean value) {
    ((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).setShowHiddenSeries(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  /**
   * Provides the scroll position of the DataGrid.
   */
  public int getScrollPosition() {
    return Int32.toJava(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getScrollPosition());
  }

  /**
   * The int is boxed with Integer.valueOf before it goes to Int32.fromJava.
   */
  public void setScrollPosition(int value) {
    ((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).setScrollPosition(Int32.fromJava(Integer.valueOf(value)));
  }

  /**
   * Provides the scroll size of the DataGrid.
   */
  public int getScrollSize() {
    // This property is read-only; there is no matching setter.
    return Int32.toJava(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getScrollSize());
  }

  /**
   * The maximum allowed size of the DataGrid in percentage of the chart dimension.
   */
  public short getMaxSizePercentage() {
    // This is a short read as a percentage of the chart dimension, so 50 means half of it.
    return Int16.toJava(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getMaxSizePercentage());
  }

  public void setMaxSizePercentage(short value) {
    ((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).setMaxSizePercentage(Int16.fromJava(value));
  }

  /**
   * Whether X values are hidden in the DataGrid.
   */
  public boolean isHideXValues() {
    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getHideXValues());
  }

  public void setHideXValues(boolean value) {
    ((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).setHideXValues(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  /**
   * Whether to show X values as headers in the table view in the DataGrid.
   */
  public boolean isXValuesAsHeaders() {
    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getXValuesAsHeaders());
  }

  public void setXValuesAsHeaders(boolean value) {
    ((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).setXValuesAsHeaders(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  /**
   * All related properties of highlighting (selecting) DataGrid cells.
   */
  public HighlightDataGridAttributes getHighlight() {
    // There is no setter; highlight settings are reached only through the returned object.
    return (HighlightDataGridAttributes)HighlightDataGridAttributes.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getHighlight());
  }

  /**
   * Whether the DataGrid uses the raw data.
   */
  public boolean isUseRawData() {
    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getUseRawData());
  }

  public void setUseRawData(boolean value) {
    ((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).setUseRawData(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  /**
   * Whether the DataGrid data is read only.
   */
  public boolean isReadOnly() {
    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getReadOnly());
  }

  public void setReadOnly(boolean value) {
    ((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).setReadOnly(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  /**
   * The attributes controlling cells in the DataGrid.
   */
  public CellAttributesCollection getCells() {
    // There is no setter; cell attributes are reached only through the returned collection.
    return (CellAttributesCollection)CellAttributesCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getCells());
  }

  /**
   * Creates new EMPTY DataGrid.
   */
  public DataGrid() {
    // A fresh native DataGrid backs every wrapper made with this constructor, which is what the
    // accessor casts rely on.
    super(new com.belnevo.pelvorix.desktop.internal.DataGrid());
  }

  /**
   * Returns Font for data cells.
   * <remarks>
   * Changes the font of the DataGrid cells.
   * </remarks>
   */
  public Font getFont() {
    return com.belnevo.sfxnet.System.Drawing.Font.toAwt(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).getFont());
  }


  public void setFont(Font value) {
    ((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).setFont(com.belnevo.sfxnet.System.Drawing.Font.fromAwt(value));
  }



  /**
   * Gets the object as string.
   * 
   * @return The object as string.
   */
  public String toString() {
      return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).toNetString());
  }

  /**
   * Determines whether two objects are equal.
   * 
   * @param obj The object.
   * 
   * @return <code>true</code> if two objects are equal; otherwise <code>false</code>.
   */
  public boolean equals(Object obj) {
    // Anything that is not a DataGrid, including null, is unequal, since instanceof is false for
    // null.
    DataGrid other = obj instanceof DataGrid ? (DataGrid)obj : (DataGrid) null;
    if (other == null) {
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
    } else {
      // The native objects decide equality, so two different wrappers can compare equal.
      return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar).netEquals(other.nativeBar));
    }
  }


  /**
   * Changing this value makes DataGrid streams written earlier unreadable.
   */
  private static final long serialVersionUID = 1781714424L;

  static{
    // This runs on class load, so the type pairing is registered before any Resolver conversion.
    DataGrid.Resolver.init();
  }


  // Internal constructor
  public DataGrid(com.belnevo.pelvorix.desktop.internal.DataGrid netObject) {
    // Resolver.getAPIObject uses this to wrap an existing native DataGrid.
    super(netObject);
  }
  public static class Resolver{
    public static void init(){
      TypeRegistry.register(DataGrid.class, com.belnevo.pelvorix.desktop.internal.DataGrid.class);
    }
    public static Object getNETObject(Object obj){
        // A null input gives null, and any object that is not a DataGrid is rejected with
        // IllegalArgumentException.
        if(obj == null)
            {
                 return null;
            }else{
                if(obj instanceof DataGrid)
                {
                     return (com.belnevo.pelvorix.desktop.internal.DataGrid) ((DataGrid) obj).nativeBar;
                }else{
                    throw new IllegalArgumentException();
                }
            }
    }
    public static Object getAPIObject(Object obj){
        if(obj == null)
            {
                 return null;
            }else{
                if(obj instanceof com.belnevo.pelvorix.desktop.internal.DataGrid)
                {
                     // Every call creates a new wrapper, so repeated conversions of one native
                     // object are distinct DataGrid instances.
                     return new DataGrid((com.belnevo.pelvorix.desktop.internal.DataGrid)obj);
                }else{
                    throw new IllegalArgumentException();
                }
            }
    }
  }
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // Only the native bar is written, as a single object that readObject must read back in the
    // same form.
    out.writeObject((com.belnevo.pelvorix.desktop.internal.DataGrid)nativeBar);
  }
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // The cast throws ClassCastException if the stream holds anything but a native DataGrid, so
    // the accessor casts never see another type.
    nativeBar = (com.belnevo.pelvorix.desktop.internal.DataGrid)in.readObject();
  }
}
