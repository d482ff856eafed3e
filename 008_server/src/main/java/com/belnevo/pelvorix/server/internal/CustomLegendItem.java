/*
 * Represents one custom legend entry whose look lives in a PointAttributes object created from the
 * host. Most getters and setters forward to those attributes, and some setters adjust a second
 * attribute alongside the first. The item also keeps its own show-line flag. Once attached, it
 * holds a StatusReporter owner, which setText tells about new text together with the index set
 * through setIndex. handleChange passes the property bag to the attributes first and then reads or
 * writes ShowLine itself.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Layoutable;

public final class CustomLegendItem extends com.belnevo.sfxnet.System.Object implements ChangeListener, ItemStyle, ITextHolder, IIndexSetter, AttributesSource, Layoutable, ILabelAwareCollectionItem, com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient
{
  public CustomLegendItem()
  {
    this(null);
  }

  public CustomLegendItem(ChartHost aHost)
  {
    attributes = new PointAttributes(aHost);
  }

  public PointAttributes getAttributes()
  {
    return attributes;
  }

  public Color getColor()
  {
    return attributes.getColor();
  }

  public void setColor(Color value)
  {
    attributes.setColor(value);
  }

  public int getBorderWidth()
  {
    return attributes.getMarkerShape();
  }

  public void setBorderWidth(int value)
  {
    attributes.setMarkerShape(value);
  }

  public MarkerLineAttributes getBorder()
  {
    return attributes.getBorder();
  }

  public String getText()
  {
    return attributes.getText();
  }

  public void setText(String value)
  {
    // The owner is told the stored index and the new text before the attributes change; with no
    // owner attached, only the attributes are updated.
    if (owner != null)
      owner.report(m_index, value);
    attributes.setText(value);
  }

  public Image getImage()
  {
    return attributes.getImage();
  }

  public void setImage(Image value)
  {
    attributes.setImage(value);
    // Setting an image also sets the marker shape to 11, overwriting any marker shape stored
    // before.
    attributes.setMarkerShape(11);
  }

  public Color getFillColor()
  {
    return attributes.getColor();
  }

  public void setFillColor(Color value)
  {
    attributes.setColor(value);
  }

  public int getFillMode()
  {
    return attributes.getFillMode();
  }

  public void setPaletteIndex(int value)
  {
    // The value is stored as the pattern; -1 also sets fill mode 0 and any other value sets fill
    // mode 2, so getFillMode follows the last call here.
    attributes.setPattern(value);
    if (value == -1)
      attributes.setFillMode(0);
    else
      attributes.setFillMode(2);
  }

  public com.belnevo.server.internal.Link getLink()
  {
    return attributes.getLink();
  }

  public boolean isShowLine()
  {
    return showLine;
  }

  public void setShowLine(boolean value)
  {
    showLine = value;
    // Only setShowLine and setAttributes call markChanged in this class.
    markChanged();
  }

  public PointAttributes getPointAttributes()
  {
    return attributes;
  }

  public void setAttributes(PointAttributes value)
  {
    // Takes the given object as is; later forwarding calls, markChanged and handleChange all act
    // on it.
    attributes = value;
    markChanged();
  }

  public void setOwner(ChartHost owner) { setDefaults(owner); }

  public void setDefaults(ChartHost aHost)
  {
    // Applies host defaults to the current attributes object; setOwner is just another entry point
    // to this.
    ChartLinker.applyDefaults(this.attributes, aHost);
  }

  public void handleChange(boolean deferCounts, ChartPropertyBag properties)
  {
    ((ChangeListener) this.attributes).handleChange(deferCounts, properties);
    // ShowLine is exchanged only when the bag has at least 7 columns; with fewer, showLine keeps
    // its current value.
    if (properties.getColumnCount() >= 7)
    {
      // The property starts from the current showLine with a default of false, and whatever value
      // the bag leaves in it becomes the new showLine.
      ChartPropertyBag.BooleanProperty boolValue = new ChartPropertyBag.BooleanProperty("ShowLine", showLine, false);
      properties.setBooleanProperty(boolValue);
      showLine = boolValue.value;
    }
  }

  public void dispose() { resetAttributes(); }

  public void resetAttributes()
  {
    ((Layoutable) attributes).resetAttributes();
  }

  public void setIndex(int index)
  {
    m_index = index;
  }

  public void attach(StatusReporter aOwner)
  {
    owner = aOwner;
  }

  /** The version-8 collection's ambient (the chart) reaches the item's attributes, whose defaults come from it. */
  public void setAmbient(com.belnevo.pelvorix.server.internal.Internal.IAmbient value) { com.belnevo.pelvorix.server.internal.Internal.AmbientUtils.applyAmbient(attributes, value); }

  /** The version-8 collection's attach: the collection (a LabelAwareCollection) is the owner told about new text. */
  public void attach(ILabelAwareCollection label) { attach(label instanceof StatusReporter ? (StatusReporter) label : null); }

  private void markChanged()
  {
    attributes.invalidate(544);
  }

  private StatusReporter owner = null;
  private PointAttributes attributes = null;
  private int m_index = 0;
  private boolean showLine = false;

  @Override
  public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object newObject)
  {
    // Copies field by field, so owner and attributes are shared references afterwards and changes
    // to the attributes through either item affect both.
    super.assign((CustomLegendItem)newObject);
    owner = ((CustomLegendItem)newObject).owner;
    attributes = ((CustomLegendItem)newObject).attributes;
    m_index = ((CustomLegendItem)newObject).m_index;
    showLine = ((CustomLegendItem)newObject).showLine;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }

}
