/*
 * Models the border of a linear gauge. It keeps a style and an inverted flag, and its geometry
 * comes from the inner linear gauge's serialized size, mapped by the parent gauge's rendering
 * context. It picks a layer item from the resource library by style and orientation. createNode
 * pairs that item with a ValueProvider, which reports the current scale bounds and turns the
 * inverted flag into a flip setting. createItem then asks that node for the render item, and Java
 * serialization writes a version byte followed by style, inverted and the provider.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.FillerCoverage;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.Orientation;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.StyleTargetTypes;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.BoundsAccumulator;
import com.belnevo.sfxnet.internal.SizeCollection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class LinearBorder
extends Border
implements IScaleState, Serializable
{
  private static final boolean defaultFlag = false;
  private static final Boolean defaultInverted = new Boolean(false);
  /**
   * Filled once in the static block from createDefault; it seeds each new border and is the
   * default for persistence, ShouldSerializeStyle and resetStyle.
   */
  private static UnderlyingLinearBorderStyle defaultStyle;
  /**
   * The setters and copyFrom call assign on these objects instead of replacing them; only
   * initFields and readObject put new objects here.
   */
  private UnderlyingLinearBorderStyle style = new UnderlyingLinearBorderStyle();
  private Boolean inverted = new Boolean(false);
  private ValueProvider valueProvider = null;
  private static final long serialVersionUID = 442656799L;
  
  static
  {
    defaultStyle = new UnderlyingLinearBorderStyle();
    defaultStyle.assign(UnderlyingLinearBorderStyle.createDefault());
  }
  
  public LinearBorder(BaseGauge gauge)
  {
    super(gauge);
    // Each border starts from the class defaults, not from another instance.
    style.assign(defaultStyle);
    inverted.assign(defaultInverted);
    // The provider keeps this border as owner, so its values track the gauge's current scale
    // bounds and this border's inverted flag.
    valueProvider = new ValueProvider(this);
  }
  
  @Override
  protected SizeCollection createBorderGeometry()
  {
    // Assumes the inner gauge is an InnerBaseLinearGauge; any other type fails here with a
    // ClassCastException.
    InnerBaseLinearGauge linearGauge = (InnerBaseLinearGauge)getGauge().getInnerBaseGauge();
    
    return getGauge().getParentGauge().getRenderingContext().transformRect(linearGauge.getSerializedSize().copy());
  }
  
  public Boolean isInverted()
  {
    return inverted;
  }
  
  public void setInverted(Boolean value)
  {
    inverted.assign(value);
    
    invalidate();
  }
  
  public UnderlyingLinearBorderStyle getStyle()
  {
    return style;
  }
  
  public void setStyle(UnderlyingLinearBorderStyle newStyle)
  {
    style.assign(newStyle);
    
    raiseEvent(EventArgs.Empty);
    
    invalidate();
  }
  
  @Override
  protected void persistProperties(Boolean save, ObjectSerializer serializer)
  {
    super.persistProperties(save.copy(), serializer);
    
    // One path serves both saving and loading: the property carries the current value and its
    // default, and after persist its value is read back into inverted.
    ObjectSerializer.BooleanProperty invertedProperty = new ObjectSerializer.BooleanProperty(new String("Inverted"), inverted, defaultInverted);
    
    serializer.persist(invertedProperty).copy();
    
    inverted.assign(invertedProperty.value);
    
    // The style is persisted against the class default and assigned back, mirroring the inverted
    // handling.
    style.assign((UnderlyingLinearBorderStyle)ColorNames.persistStyle(save.copy(), serializer, style.getValue(), defaultStyle.getValue()));
  }
  
  @Override
  public LayerItem getBorderLayerItem()
  {
    StyleTargetTypes.Underlying targetType = new StyleTargetTypes.Underlying();
    // A horizontal orientation selects the combined DigitalPanel and HorizontalGauge target; any
    // other orientation selects VerticalGauge.
    if (Orientation.Underlying.valueEquals(gauge.getRenderingContext().getOrientation(), Orientation.Horizontal.mUnderlyingValue).mValue) {
      targetType.setValue(StyleTargetTypes.Underlying.or(StyleTargetTypes.DigitalPanel.mUnderlyingValue, StyleTargetTypes.HorizontalGauge.mUnderlyingValue));
    } else {
      targetType.setValue(StyleTargetTypes.VerticalGauge.mUnderlyingValue);
    }
    return ResourceLibrary.getInstance().getLinearBorder(getStyle().getValue(), targetType.getValue());
  }
  
  @Override
  public MaskedNode createNode(CharacterRenderable renderable, ColorSource source)
  {
    // The layer item is looked up again on each call, so nodes and render items follow the current
    // style and orientation.
    LayerItem layerItem = (LayerItem)getBorderLayerItem();
    
    return new LinearBorderNode(renderable, source, layerItem, valueProvider);
  }
  
  @Override
  public BoundsAccumulator createItem(MaskedNode node, RenderContext renderContext)
  {
    LayerItem layerItem = (LayerItem)getBorderLayerItem();
    
    return ((LinearBorderNode)node).createRenderItem(layerItem, renderContext);
  }
  
  public Boolean ShouldSerializeStyle()
  {
    // True only when the style differs from the class default.
    return new Boolean(!UnderlyingLinearBorderStyle.isEqual(getStyle().getValue(), defaultStyle.getValue()).mValue);
  }
  
  public void resetStyle()
  {
    setStyle(defaultStyle);
  }
  
  @Override
  public Object copyFrom(Object from)
  {
    // The source must be a LinearBorder or the casts throw; style and inverted are assigned from
    // it.
    super.copyFrom((LinearBorder)from);
    
    style.assign(((LinearBorder)from).style);
    inverted.assign(((LinearBorder)from).inverted);
    // A fresh provider is created rather than taking the source's, so the owner is this border.
    valueProvider = new ValueProvider(this);
    
    return this;
  }
  
  @Override
  public void reset()
  {
    super.reset();
    // initFields builds new objects with their no-argument constructors, not the class defaults
    // that the constructor assigns.
    initFields();
  }
  
  @Override
  public void initFields()
  {
    style = new UnderlyingLinearBorderStyle();
    inverted = new Boolean();
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms_Gauge();
  }
  
  // Supplies the fill parameters for the border's bar fill.
  private static class ValueProvider
  extends Object
  implements FillParameterSet, Serializable
  {
    private LinearBorder owner = null;
    private static final long serialVersionUID = -1923158189L;
    
    public ValueProvider(LinearBorder owner)
    {
      this.owner = owner;
    }
    
    public Single getMinimum()
    {
      return owner.getGauge().getRenderingContext().getScaleBounds().getMinimum();
    }
    
    public Single getMaximum()
    {
      return owner.getGauge().getRenderingContext().getScaleBounds().getMaximum();
    }
    
    public Boolean isVisible()
    {
      return new Boolean(true);
    }
    
    public Single getRange()
    {
      // Adds the scale bounds' extent to their maximum; a maximum of 100 and an extent of 100 give
      // 200.
      return Single.add(owner.getGauge().getRenderingContext().getScaleBounds().getMaximum(), owner.getGauge().getRenderingContext().getScaleBounds().getExtent());
    }
    
    public Boolean isEnabled()
    {
      return new Boolean(true);
    }

    // FillParameterSet under the names the bars read.
    public Single getStartValue() { return getMinimum(); }
    public Single getEndValue() { return getMaximum(); }
    public Single getRangeSpan() { return getRange(); }
    
    public FillerCoverage.Underlying getFillerCoverage()
    {
      return FillerCoverage.IncludeAll.mUnderlyingValue;
    }
    
    public Flipping.Underlying getFlipping()
    {
      // Inverted true maps to Flip and false maps to NoFlip; isFlipped stays false either way.
      return owner.isInverted().mValue ? Flipping.Flip.mUnderlyingValue : Flipping.NoFlip.mUnderlyingValue;
    }
    
    public Boolean isFlipped()
    {
      return new Boolean(false);
    }
    
    @Override
    public Object copyFrom(Object from)
    {
      super.copyFrom((ValueProvider)from);
      
      owner = ((ValueProvider)from).owner;
      
      return this;
    }
    
    private void writeObject(ObjectOutputStream stream)
    throws IOException
    {
      // A single version byte, read back by readObject with readByte.
      stream.write(1);
      
      stream.writeObject(owner);
    }
    
    private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
    {
      int version = stream.readByte();
      
      // Java serialization resolves the owner back to the border being read, so the back-reference
      // survives a round trip.
      owner = ((LinearBorder)stream.readObject());
    }
  }
  
  private void writeObject(ObjectOutputStream stream)
  throws IOException
  {
    // Same one-byte version marker as the provider; the field order written here must match the
    // order readObject reads.
    stream.write(1);
    
    stream.writeObject(style);
    
    stream.writeObject(inverted);
    
    stream.writeObject(valueProvider);
  }
  
  private void readObject(ObjectInputStream stream)
  throws IOException, ClassNotFoundException
  {
    int version = stream.readByte();
    
    // Fresh objects are set first, and then the stream's objects replace them.
    initFields();
    
    style = ((UnderlyingLinearBorderStyle)stream.readObject());
    
    inverted = ((Boolean)stream.readObject());
    
    valueProvider = ((ValueProvider)stream.readObject());
  }
}
