package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.BaseEnumEditorSupport;
import com.belnevo.beans.editors.propertysheet.EditorControl;
import com.belnevo.beans.editors.propertysheet.IEditorControlHolder;
import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.Gallery;
import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.ui.swing.listcellrenderer.ImageAndTextCellRenderer;
import com.belnevo.utils.ImageLoader;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.util.EnumSet;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;

/**
 * Enum-style editor whose entries are gallery attribute objects read from the edited chart, shown
 * in a combo box with an icon next to each tag.
 */
public class GalleryObjectPropertyEditor extends BaseEnumEditorSupport implements IEditorControlHolder{
  private EditorControl editorControl;
  /**
   * Lazy cache with one attributes object per gallery tag. Its 20 slots must line up with the 20
   * entries of m_Tags, m_InitCode and icons.
   */
  private Object[] indexValues = new Object[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
  /**
   * The array for specific icons for gallery names
   */
  private Icon[] icons = null;

  /**
   * Holds every Gallery constant. It is built once when the class loads and is shared by all
   * instances.
   */
  private static EnumSet<Gallery> allGalleries = null;
  static{
    allGalleries = EnumSet.allOf(Gallery.class);
  }

  /**
   * The Lines chart gallery
   */
  public static final int Lines = 1;
  /**
   * The Bar chart gallery
   */
  public static final int Bar = 2;
  /**
   * The Area chart gallery
   */
  public static final int Area = 3;
  /**
   * The Scatter chart gallery
   */
  public static final int Scatter = 4;
  /**
   * The Pie chart gallery
   */
  public static final int Pie = 5;
  /**
   * The Curve chart gallery
   */
  public static final int Curve = 6;
  /**
   * The Pareto chart gallery
   */
  public static final int Pareto = 7;
  /**
   * The Step chart gallery
   */
  public static final int Step = 8;
  /**
   * The High-Low-Close chart gallery
   */
  public static final int HighLowClose = 9;
  /**
   * The Surface chart gallery
   */
  public static final int Surface = 10;
  /**
   * The Radar chart gallery
   */
  public static final int Radar = 11;
  /**
   * The Polar chart gallery, same value as Radar
   * @see Gallery#RADAR
   * **/
  public static final int Polar = 11;
  /**
   * The Cube chart gallery
   */
  public static final int Cube = 12;
  /**
   * The Doughnut chart gallery
   */
  public static final int Doughnut = 13;
  /**
   * The Pyramid chart gallery
   */
  public static final int Pyramid = 14;
  /**
   * The Bubble chart gallery
   */
  public static final int Bubble = 15;
  /**
   * The Open-High-Low-Close chart gallery
   */
  public static final int OpenHighLowClose = 16;
  /**
   * The Candlestick chart gallery
   */
  public static final int Candlestick = 17;
  /**
   * The Contour chart gallery
   */
  public static final int Contour = 18;
  /**
   * The Curve and area chart gallery
   */
  public static final int CurveArea = 19;
  /**
   * The Gantt chart gallery
   */
  public static final int Gantt = 20;

  public GalleryObjectPropertyEditor(){
    // Tags follow the numeric constants above: zero-based position i stands for constant i + 1. So
    // "LINES" at 0 is Lines = 1 and "GANTT" at 19 is Gantt = 20.
    m_Tags = new String[]{
        "LINES", "BAR", "AREA", "SCATTER", "PIE", "CURVE", "PARETO",
        "STEP", "HI_LOW_CLOSE", "SURFACE", "RADAR", "CUBE", "DOUGHNUT",
        "PYRAMID", "BUBBLE", "OPEN_HI_LOW_CLOSE", "CANDLESTICK", "CONTOUR",
        "CURVE_AREA", "GANTT",
    };
    // Same order and length as m_Tags, one init string per tag.
    m_InitCode = new String[]{
        "com.belnevo.pelvorix.server.Gallery.LINES",
        "com.belnevo.pelvorix.server.Gallery.BAR",
        "com.belnevo.pelvorix.server.Gallery.AREA",
        "com.belnevo.pelvorix.server.Gallery.SCATTER",
        "com.belnevo.pelvorix.server.Gallery.PIE",
        "com.belnevo.pelvorix.server.Gallery.CURVE",
        "com.belnevo.pelvorix.server.Gallery.PARETO",
        "com.belnevo.pelvorix.server.Gallery.STEP",
        "com.belnevo.pelvorix.server.Gallery.HIGH_LOW_CLOSE",
        "com.belnevo.pelvorix.server.Gallery.SURFACE",
        "com.belnevo.pelvorix.server.Gallery.RADAR",
        "com.belnevo.pelvorix.server.Gallery.CUBE",
        "com.belnevo.pelvorix.server.Gallery.DOUGHNUT",
        "com.belnevo.pelvorix.server.Gallery.PYRAMID",
        "com.belnevo.pelvorix.server.Gallery.BUBBLE",
        "com.belnevo.pelvorix.server.Gallery.OPEN_HIGH_LOW_CLOSE",
        "com.belnevo.pelvorix.server.Gallery.CANDLESTICK",
        "com.belnevo.pelvorix.server.Gallery.CONTOUR",
        "com.belnevo.pelvorix.server.Gallery.CURVE_AREA",
        "com.belnevo.pelvorix.server.Gallery.GANTT"
    };

    /* Initialize the icons shown next to each gallery tag */
    icons = new Icon[]{
      new ImageIcon(ImageLoader.loadImage(GalleryObjectPropertyEditor.class, "resources/galleryIcons/line.png")),
      new ImageIcon(ImageLoader.loadImage(GalleryObjectPropertyEditor.class, "resources/galleryIcons/bars.png")),
      new ImageIcon(ImageLoader.loadImage(GalleryObjectPropertyEditor.class, "resources/galleryIcons/area.png")),
      new ImageIcon(ImageLoader.loadImage(GalleryObjectPropertyEditor.class, "resources/galleryIcons/scatter.png")),
      new ImageIcon(ImageLoader.loadImage(GalleryObjectPropertyEditor.class, "resources/galleryIcons/pie.png")),
      new ImageIcon(ImageLoader.loadImage(GalleryObjectPropertyEditor.class, "resources/galleryIcons/curve.png")),
      new ImageIcon(ImageLoader.loadImage(GalleryObjectPropertyEditor.class, "resources/galleryIcons/pareto.png")),
      new ImageIcon(ImageLoader.loadImage(GalleryObjectPropertyEditor.class, "resources/galleryIcons/step.png")),
      new ImageIcon(ImageLoader.loadImage(GalleryObjectPropertyEditor.class, "resources/galleryIcons/hilowclose.png")),
      new ImageIcon(ImageLoader.loadImage(GalleryObjectPropertyEditor.class, "resources/galleryIcons/surface.png")),
      new ImageIcon(ImageLoader.loadImage(GalleryObjectPropertyEditor.class, "resources/galleryIcons/radar.png")),
      new ImageIcon(ImageLoader.loadImage(GalleryObjectPropertyEditor.class, "resources/galleryIcons/cube.png")),
      new ImageIcon(ImageLoader.loadImage(GalleryObjectPropertyEditor.class, "resources/galleryIcons/doughnut.png")),
      new ImageIcon(ImageLoader.loadImage(GalleryObjectPropertyEditor.class, "resources/galleryIcons/pyramid.png")),
      new ImageIcon(ImageLoader.loadImage(GalleryObjectPropertyEditor.class, "resources/galleryIcons/bubble.png")),
      new ImageIcon(ImageLoader.loadImage(GalleryObjectPropertyEditor.class, "resources/galleryIcons/openhilowclose.png")),
      new ImageIcon(ImageLoader.loadImage(GalleryObjectPropertyEditor.class, "resources/galleryIcons/candlestick.png")),
      new ImageIcon(ImageLoader.loadImage(GalleryObjectPropertyEditor.class, "resources/galleryIcons/contour.png")),
      new ImageIcon(ImageLoader.loadImage(GalleryObjectPropertyEditor.class, "resources/galleryIcons/curvearea.png")),
      new ImageIcon(ImageLoader.loadImage(GalleryObjectPropertyEditor.class, "resources/galleryIcons/gantt.png"))
    };
  }

  /**
   * Returns the position whose cached attributes object equals the current value, or -1 for a null
   * value or no match. Filling empty cache slots here can briefly switch the chart's gallery.
   */
  protected int getValueIndex(){
    Object tmpValue = getValue();
    if(tmpValue != null){
      for(int i = 0; i < indexValues.length; i++){
        if(tmpValue.equals(getIndexValue(i)))
          return i;
      }
    }
    return -1;
  }

  /**
   * @see com.belnevo.beans.editors.enumeration.BaseEnumEditorSupport#getIndexValue(int)
   */
  protected Object getIndexValue(int index){
    // A null slot is retried on every call. If no chart is attached, nothing is cached, and a
    // later call made once a chart is attached fills the slot.
    if (indexValues[index] == null){
      indexValues[index] = createIndexValue(index);
    }
    return indexValues[index];
  }

  /**
   * The value is stored first so getValueIndex compares against it, and then the chart is switched
   * to the matching gallery.
   */
  @Override
  public void setValue(Object value){
    super.setValue(value);
    setGalleryIndex(getValueIndex());
  }

  /**
   * Turns the zero-based tag position into the resolver's one-based value, so 0 gives 1 for LINES.
   * Does nothing when no chart is attached.
   */
  protected void setGalleryIndex(int galleryIndex) {
    Chart chart = (Chart)getSuperObject();
    if (chart == null)
      return;
    chart.setGallery(Gallery.getEnumValue(galleryIndex + 1));
  }

  // Temporarily switches the chart to the gallery to read its attributes, then restores it
  protected Object createIndexValue(int galleryIndex) {
    Chart chart = (Chart)getSuperObject();
    if (chart == null)
      return null;
    // The current gallery is saved so the chart is left as it was once the attributes have been
    // read.
    Gallery oldGallery = chart.getGallery();
    setGalleryIndex(galleryIndex);

    // Attributes must be read while the requested gallery is active, before the restore on the
    // next line.
    IGallery res = chart.getGalleryAttributes();
    chart.setGallery(oldGallery);
    return res;
  }

  private Component getObjectEditorComponent() {
    // The first call builds the control around this editor. Later calls reuse it and point it at
    // the current value.
    if (editorControl == null){
      editorControl = new EditorControl(this);
    } else {
      editorControl.editObject(getValue());
    }
    return editorControl;
  }

  //************from interface IEditorControlHolder*********
  public void ConfigureMainDisplayComponent(Component component) {
    ((JComboBox)component).setRenderer(new ImageAndTextCellRenderer((JComboBox)component, m_Tags, icons));
  }
    /**
     * Allows to indicate whether this editor provides a custom editor UI component.
     */
    public boolean supportsCustomEditor(){ return true; }
    /**
   * Returns the UI component used to edit the value.
   */
    public Component getCustomEditor(){ return getObjectEditorComponent(); }
    /**
   * Returns the current value as the object to edit.
   */
    public Object getEditableObject(){ return getValue(); }
    /**
   *	Allows the editor to indicate whether it supports the "..." type of
   *	browse edit button.
   */
    public boolean isBrowsable(){ return true; }

  //***************this listener listens embedded EditorControl***************************
  public void propertyChange(PropertyChangeEvent changeEvent){
    // Re-fires changes made in the embedded EditorControl to this editor's own listeners.
    firePropertyChange(changeEvent);
  }
}
