/*
 * Abstract gauge element placed by an angle and by layout attributes, which drives the node of an
 * inner BaseElementItem rather than a node of its own. The constructor hooks rootNode_Update on
 * that node. On each update, the subclass's createNodeLayout supplies the offset, and the node
 * gets a range from 0 to the angle, plus 90 when the rendering orientation is vertical.
 * updateBorder reads the current gauge's border, subscribes to its style changes once, and stores
 * the anchor point that computeBorderStyle looks up into the layout attributes. State is saved
 * either through persistProperties or through Java serialization with a leading format byte.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Primitives;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Border;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.Orientation;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.StyleTargetTypes;
import com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeType;
import com.belnevo.pelvorix.gauge.desktop.internal.LayoutAttributes;
import com.belnevo.pelvorix.gauge.desktop.internal.LayoutTarget;
import com.belnevo.pelvorix.gauge.desktop.internal.LinearBorder;
import com.belnevo.pelvorix.gauge.desktop.internal.LinearGauge;
import com.belnevo.pelvorix.gauge.desktop.internal.RadialBorder;
import com.belnevo.pelvorix.gauge.desktop.internal.RadialGauge;
import com.belnevo.pelvorix.gauge.desktop.internal.ShareUtils;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.ProcessingPass;
import com.belnevo.pelvorix.gauge.desktop.internal.AppearanceProvider;
import com.belnevo.pelvorix.gauge.desktop.internal.NodeUpdateHandler;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeElement2;
import com.belnevo.pelvorix.gauge.desktop.internal.RenderContext;
import com.belnevo.pelvorix.gauge.desktop.internal.Drawable;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeElement3;
import com.belnevo.pelvorix.gauge.desktop.internal.DigitalNode;
import com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup;
import com.belnevo.pelvorix.gauge.desktop.internal.SingleRange;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.MethodDelegate;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class Annotation
  extends BaseViewable
  implements AppearanceProvider, GaugeElement2, Drawable, GaugeElement3, Serializable
{
  private static final float ZeroFloat = 0.0F;
  /**
   * Starting angle, and also the default value given for the Angle property in persistProperties.
   */
  private static final Single DefaultAngle = new Single(0.0F);
  private LayoutAttributes layoutAttributes = (LayoutAttributes)null;
  private Single angle = new Single(0.0F);
  private BaseGauge gauge = (BaseGauge)null;
  private GaugeElement2 rootItem = (GaugeElement2)null;
  /**
   * Set once updateBorder has added its style-change handler, so calling updateBorder again does
   * not add further handlers.
   */
  private Boolean borderHooked = new Boolean(false);
  private static final long serialVersionUID = 2060287741L;
  
  public Annotation()
  {
    // The root item must exist before the handler below is registered, because that handler goes
    // on its root object, the DigitGroup node a BaseElementItem creates. That node then carries
    // this Annotation's update handler alongside the item's own.
    this.rootItem = new BaseElementItem();
    this.layoutAttributes = new LayoutAttributes(this, new Boolean(true));
    this.angle.assign(DefaultAngle);
    ((DigitGroup)this.rootItem.getRootObject()).addUpdateHandler(new NodeUpdateHandler(this, new String("rootNode_Update")));
  }
  
  public LayoutAttributes getLayoutAttributes()
  {
    return this.layoutAttributes;
  }
  
  public Single getAngle()
  {
    return this.angle;
  }
  
  public void setAngle(Single value)
  {
    // The incoming value is normalized by ShareUtils before it is stored, and the gauge is then
    // invalidated so the new angle is drawn.
    this.angle.assign(ShareUtils.normalizeSingleAngle(value.copy()));
    invalidateGauge();
  }
  
  protected Single getAdjustedAngle()
  {
    Single adjustedAngle = getAngle().copy();
    // Example: a stored angle of 30 becomes 120 when the rendering context's orientation is
    // Vertical and stays 30 otherwise. A gauge must be set, since the orientation is read from its
    // rendering context.
    if (Orientation.Underlying.valueEquals(getGauge().getRenderingContext().getOrientation(), Orientation.Vertical.mUnderlyingValue).mValue) {
      adjustedAngle = Single.add(adjustedAngle, new Single(90.0F));
    }
    return adjustedAngle;
  }
  
  public abstract GaugeInnerElement.Underlying createInnerElement();
  
  /**
   * With no gauge the result is the empty point. A radial gauge takes its anchor from the
   * metadata of its border style. Any other gauge that is not a DigitalPanel is cast to
   * LinearGauge, so other gauge kinds throw ClassCastException here.
   */
  public PointF computeBorderStyle()
  {
    BaseGauge baseGauge = getGauge();
    if (BaseGauge.opEquality(baseGauge, (BaseGauge)null).mValue) {
      return PointF.Empty;
    }
    // The inner element kind comes from the subclass on every call; together with the gauge type
    // it selects the anchor within the border style.
    GaugeInnerElement.Underlying innerElement = createInnerElement().cloneUnderlying();
    Border border = (Border)null;
    PointF anchorPoint = new PointF();
    if ((baseGauge instanceof RadialGauge))
    {
      RadialBorder radialBorder = (baseGauge instanceof RadialGauge ? (RadialGauge)baseGauge : (RadialGauge)null).getBorder3();
      RadialBorder radialBorderCopy = radialBorder;
      anchorPoint.assign(ResourceLibrary.getInstance().getRadialBorder(radialBorder.getStyle()).getAnchorPoint(innerElement.cloneUnderlying(), baseGauge.getGaugeType().cloneUnderlying()));
    }
    else
    {
      // The style target picks which linear border metadata applies: DigitalPanel for a digital
      // panel, otherwise HorizontalGauge when the gauge type is HorizontalGauge, and VerticalGauge
      // for any other type.
      StyleTargetTypes.Underlying styleTarget = new StyleTargetTypes.Underlying();
      LinearBorder noBorder = (LinearBorder)null;
      LinearBorder linearBorder;
      if ((baseGauge instanceof DigitalPanel))
      {
        linearBorder = (baseGauge instanceof DigitalPanel ? (DigitalPanel)baseGauge : (DigitalPanel)null).getBorder2();
        styleTarget.assign(StyleTargetTypes.DigitalPanel.mUnderlyingValue);
      }
      else
      {
        linearBorder = ((LinearGauge)baseGauge).getBorder2();
        styleTarget.assign(GaugeType.Underlying.valueEquals(baseGauge.getGaugeType(), GaugeType.HorizontalGauge.mUnderlyingValue).mValue ? StyleTargetTypes.HorizontalGauge.mUnderlyingValue : StyleTargetTypes.VerticalGauge.mUnderlyingValue);
      }
      LinearBorder linearBorderCopy = linearBorder;
      anchorPoint.assign(ResourceLibrary.getInstance().getLinearBorder(linearBorder.getStyle(), styleTarget.cloneUnderlying()).getAnchorPoint(innerElement.cloneUnderlying(), baseGauge.getGaugeType().cloneUnderlying()));
    }
    return anchorPoint;
  }
  
  public Object getRootObject()
  {
    return this.rootItem.getRootObject();
  }
  
  /**
   * Same object as getRootObject, cast to DigitGroup as the constructor also does.
   */
  public DigitGroup getRootNode()
  {
    return (DigitGroup)this.rootItem.getRootObject();
  }
  
  public ElementItemCollection getElementItems()
  {
    return this.rootItem.getElementItems();
  }
  
  public BaseGauge getBaseGauge()
  {
    return this.gauge;
  }
  
  public void setGauge(BaseGauge baseGauge)
  {
    // The anchor point is not refreshed here; that happens only when updateBorder runs.
    this.gauge = baseGauge;
    invalidateGauge();
  }
  
  @Override
  public BaseGauge getGauge()
  {
    return this.gauge;
  }
  
  public ProcessingPass.Underlying getProcessingPass()
  {
    // Each annotation reports the Default pass unless a subclass overrides this.
    return ProcessingPass.Default.mUnderlyingValue;
  }
  
  /**
   * Called by name through the NodeUpdateHandler registered in the constructor. The root node
   * takes the offset of a freshly built layout and a range from 0 to the adjusted angle, so it
   * needs a gauge as well.
   */
  public void rootNode_Update(Object sender, RenderContext context)
  {
    DigitalNode node = createNodeLayout(context);
    getRootNode().setOffset(node.getOffset());
    getRootNode().setRange(new SingleRange(new Single(0.0F), getAdjustedAngle().copy()));
    getRootNode().setEnabled(new Boolean(false));
  }
  
  @Override
  protected void persistProperties(Boolean saving, ObjectSerializer persister)
  {
    // Serves both saving and loading: the property gets the current angle with 0 as default, and
    // whatever it holds after persist is written back, so on load the angle comes from the stored
    // data.
    super.persistProperties(saving.copy(), persister);
    ObjectSerializer.SingleProperty angleProperty = new ObjectSerializer.SingleProperty(new String("Angle"), this.angle, DefaultAngle);
    persister.persist(angleProperty).copy();
    this.angle.assign(angleProperty.singleValue);
    persister.persistObject(new String("Layout"), this.layoutAttributes, (String)null, ObjFlags.Reuse.mUnderlyingValue.cloneUnderlying());
  }
  
  public abstract DigitalNode createNodeLayout(RenderContext context);
  
  public void updateBorder()
  {
    LayoutAttributes attributes = getLayoutAttributes();
    BaseGauge baseGauge = getGauge();
    // Without a gauge, nothing is hooked and no anchor point is stored.
    if (BaseGauge.opEquality(baseGauge, (BaseGauge)null).mValue) {
      return;
    }
    createInnerElement().cloneUnderlying();
    Border border = (Border)null;
    // The border is chosen as in computeBorderStyle: the radial border of a RadialGauge, otherwise
    // the linear border of a DigitalPanel or LinearGauge.
    if ((baseGauge instanceof RadialGauge))
    {
      RadialGauge radialGauge = baseGauge instanceof RadialGauge ? (RadialGauge)baseGauge : (RadialGauge)null;
      border = radialGauge.getBorder3();
    }
    else
    {
      LinearBorder linearBorder = (LinearBorder)null;
      if ((baseGauge instanceof DigitalPanel))
      {
        DigitalPanel digitalPanel = baseGauge instanceof DigitalPanel ? (DigitalPanel)baseGauge : (DigitalPanel)null;
        linearBorder = digitalPanel.getBorder2();
      }
      else
      {
        linearBorder = ((LinearGauge)baseGauge).getBorder2();
      }
      border = linearBorder;
    }
    // subscribe to the border's style changes only once
    if (Boolean.not(this.borderHooked).mValue)
    {
      border.addHandler(new MethodDelegate(this, new String("border_StyleChanged")));
      this.borderHooked = new Boolean(true);
    }
    attributes.setTarget(LayoutTarget.AnchorPoint.mUnderlyingValue);
    attributes.setSerializableAnchorPoint(computeBorderStyle());
  }
  
  public void border_StyleChanged(Object sender, EventArgs args)
  {
    // Recomputes the anchor point whenever the hooked border changes style, since the anchor is
    // looked up per border style.
    updateBorder();
  }
  
  public void attach(ElementItemCollection collection, Int32 index)
  {
    // The root item checks the collection and index pair and throws InvalidStateException for a
    // mismatched one.
    this.rootItem.attach(collection, index.copy());
  }
  
  @Override
  public Object copyFrom(Object source)
  {
    // Only the angle, the gauge and the hook flag are taken from the source. The gauge is shared
    // by reference, while the layout attributes and root item stay this object's own.
    super.copyFrom((Annotation)source);
    this.angle.assign(((Annotation)source).angle);
    this.gauge = ((Annotation)source).gauge;
    this.borderHooked.assign(((Annotation)source).borderHooked);
    return this;
  }
  
  @Override
  public void reset()
  {
    super.reset();
    initFields();
  }
  
  @Override
  public void initFields()
  {
    // Only the angle and the hook flag get fresh default-constructed objects; the layout
    // attributes, gauge and root item are left as they are.
    this.angle = new Single();
    this.borderHooked = new Boolean();
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms_Gauge();
  }
  
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    // format version
    stream.write(1);
    // Fields are written in the order readObject reads them, so both methods must change together.
    stream.writeObject(this.layoutAttributes);
    stream.writeObject(this.angle);
    stream.writeObject(this.gauge);
    stream.writeObject(this.rootItem);
    stream.writeObject(this.borderHooked);
  }
  
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    byte minVersion = 0;
    byte version = stream.readByte();
    initFields();
    // A stream whose format byte is 0 holds neither layout attributes nor a root item. writeObject
    // always writes 1, so its output contains both.
    if (version > minVersion) {
      this.layoutAttributes = ((LayoutAttributes)stream.readObject());
    }
    this.angle = ((Single)stream.readObject());
    this.gauge = ((BaseGauge)stream.readObject());
    if (version > minVersion) {
      this.rootItem = ((GaugeElement2)stream.readObject());
    }
    this.borderHooked = ((Boolean)stream.readObject());
  }
}
