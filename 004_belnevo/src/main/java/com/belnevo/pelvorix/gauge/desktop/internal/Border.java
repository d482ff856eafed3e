/*
 * Draws a gauge's border as a fixed tree of render nodes and keeps its glare, inside-effects and
 * inside-color settings. The constructor builds the node tree under the root node, registers the
 * border nodes in a background layer and the glare node in a glare layer, and binds an update
 * handler to each node. On each update those handlers clear and rebuild their node's children from
 * the current settings and the performance flags; the subclass supplies the geometry, node and
 * item factories. The settings are saved through ObjectSerializer in persistProperties and through
 * Java serialization, where the stream starts with a version byte.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.Orientation;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingTarget;
import com.belnevo.pelvorix.gauge.desktop.internal.HitDetection.BorderZone;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseElement;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GaugeLayerType;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.LocalImageCache;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.TreeItemClippingType;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.MaskTypes;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Abstract: a concrete border supplies createBorderGeometry, createNode, createItem and
 * getBorderLayerItem, and the update handlers below call these factories each time they rebuild a
 * node.
 */
public abstract class Border extends BaseElement implements com.belnevo.pelvorix.gauge.desktop.internal.Styled, com.belnevo.pelvorix.gauge.desktop.internal.LayeredElement, com.belnevo.pelvorix.gauge.desktop.internal.RenderFrame, Serializable
{
  private static final boolean defaultFlagOne = true;
  /**
   * Default for glare, assigned in the constructor and passed as the default value when
   * persistProperties builds the Glare property.
   */
  private static final com.belnevo.sfxnet.System.Boolean defaultGlare = new com.belnevo.sfxnet.System.Boolean(true);
  private static final boolean defaultFlagTwo = true;
  /**
   * Default for inside effects, used the same way as defaultGlare for the InsideEffects property.
   */
  private static final com.belnevo.sfxnet.System.Boolean defaultInsideEffects = new com.belnevo.sfxnet.System.Boolean(true);
  /**
   * Holds only an explicitly set inside color; getInsideColor turns Color.Empty into the palette
   * color.
   */
  private Color insideColor = new Color();
  private com.belnevo.sfxnet.System.Boolean glare = new com.belnevo.sfxnet.System.Boolean(false);
  private com.belnevo.sfxnet.System.Boolean insideEffects = new com.belnevo.sfxnet.System.Boolean(false);
  /**
   * Owning gauge. It gives the layout areas, palette, image cache and parent gauge, and takes the
   * invalidate requests.
   */
  protected com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge gauge = (com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge)null;
  private com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup innerBorderNode = (com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup)null;
  private com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup outerBorderNode = (com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup)null;
  /**
   * Wraps insideItemsNode, so the clipping that innerBorderNode_Update sets here limits everything
   * placed inside the border.
   */
  private com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup insideClipNode = (com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup)null;
  private com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup insideItemsNode = (com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup)null;
  private com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup glareNode = (com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup)null;
  private com.belnevo.pelvorix.gauge.desktop.internal.GlareElement glareEffect = (com.belnevo.pelvorix.gauge.desktop.internal.GlareElement)null;
  /**
   * The three zone shapes are passed to createNode in place of the border itself, so one zone of
   * the border can be built as its own node.
   */
  private com.belnevo.pelvorix.gauge.desktop.internal.BorderZoneShape insideBorderZone = (com.belnevo.pelvorix.gauge.desktop.internal.BorderZoneShape)null;
  private com.belnevo.pelvorix.gauge.desktop.internal.BorderZoneShape outsideBorderZone = (com.belnevo.pelvorix.gauge.desktop.internal.BorderZoneShape)null;
  private com.belnevo.pelvorix.gauge.desktop.internal.BorderZoneShape glareZone = (com.belnevo.pelvorix.gauge.desktop.internal.BorderZoneShape)null;

  /**
   * The gauge must already be able to return its shape registry here, because both layers are
   * registered in this constructor.
   */
  public Border(com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge paramBaseGauge)
  {
    this.gauge = paramBaseGauge;
    this.glare.assign(defaultGlare);
    this.insideEffects.assign(defaultInsideEffects);
    this.insideItemsNode = new DigitGroup();
    this.insideClipNode = new DigitGroup();
    this.innerBorderNode = new DigitGroup();
    this.outerBorderNode = new DigitGroup();
    this.glareNode = new DigitGroup();
    // The root gets four children in this order: outer border, inner border, inside clip (holding
    // the inside items) and glare. insideItemsNode reaches the tree only through insideClipNode.
    getRootNode().getChildren().Add(this.outerBorderNode);
    getRootNode().getChildren().Add(this.innerBorderNode);
    this.insideClipNode.getChildren().Add(this.insideItemsNode);
    getRootNode().getChildren().Add(this.insideClipNode);
    getRootNode().getChildren().Add(this.glareNode);
    // The background layer holds only the two border nodes and is registered with this border as
    // its owner.
    LayerNodeGroup localLayer = new LayerNodeGroup(GaugeLayerType.Background.mUnderlyingValue.copy());
    localLayer.addNode((GraphicalTreeItem)this.outerBorderNode);
    localLayer.addNode((GraphicalTreeItem)this.innerBorderNode);
    paramBaseGauge.getShapes().register(localLayer, this);
    // The glare layer is registered with getGlareEffect(), so the glare element is created lazily
    // at this point.
    LayerNodeGroup localGlareLayer = new LayerNodeGroup(GaugeLayerType.Glare.mUnderlyingValue.copy());
    localGlareLayer.addNode((GraphicalTreeItem)this.glareNode);
    paramBaseGauge.getShapes().register(localGlareLayer, getGlareEffect());
    // handlers are resolved by method name
    this.outerBorderNode.setUpdateHandler(new NodeUpdateHandler(this, new com.belnevo.sfxnet.System.String("outerBorderNode_Update")));
    this.innerBorderNode.setUpdateHandler(new NodeUpdateHandler(this, new com.belnevo.sfxnet.System.String("innerBorderNode_Update")));
    this.insideItemsNode.setUpdateHandler(new NodeUpdateHandler(this, new com.belnevo.sfxnet.System.String("insideItemsNode_Update")));
    this.glareNode.setUpdateHandler(new NodeUpdateHandler(this, new com.belnevo.sfxnet.System.String("glareNode_Update")));
    // The zones are created last, after the layers and handlers are set up, and each one refers
    // back to this border.
    this.insideBorderZone = new BorderZoneShape(this, BorderZone.InsideBorder.mUnderlyingValue.copy());
    this.outsideBorderZone = new BorderZoneShape(this, BorderZone.OutsideBorder.mUnderlyingValue.copy());
    this.glareZone = new BorderZoneShape(this, BorderZone.Glare.mUnderlyingValue.copy());
  }

  /**
   * Delegates to the subclass's getBorderLayerItem.
   */
  public com.belnevo.pelvorix.gauge.desktop.internal.LayerItem getBorderLayer()
  {
    return getBorderLayerItem();
  }

  public LocalImageCache getImageCache()
  {
    return getGauge().getImageCache();
  }

  /**
   * A new Boolean that is the negation of isVisible, so a hidden border reports its layer as
   * hidden.
   */
  public com.belnevo.sfxnet.System.Boolean isLayerHidden()
  {
    return new com.belnevo.sfxnet.System.Boolean(!isVisible().mValue);
  }

  /**
   * Returns null for a gauge with no parent gauge. Otherwise it returns the parent gauge's border,
   * so nested gauges chain their render frames through their borders.
   */
  public com.belnevo.pelvorix.gauge.desktop.internal.RenderFrame getParentLayer()
  {
    if (com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge.areEqual(getGauge().getParentGauge(), (com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge)null).mValue)
      return null;
    return getGauge().getParentGauge().getBorder();
  }

  /**
   * Calls the subclass's createBorderGeometry on every call; nothing is cached here.
   */
  public com.belnevo.sfxnet.internal.SizeCollection getBorderPainter()
  {
    return createBorderGeometry();
  }

  /**
   * Vertical only when the gauge is an instance of VerticalGauge or one of its subclasses; every
   * other gauge type reports horizontal.
   */
  public Orientation.Underlying getOrientation()
  {
    if (getGauge() instanceof com.belnevo.pelvorix.gauge.desktop.internal.VerticalGauge)
      return Orientation.Vertical.mUnderlyingValue;
    return Orientation.Horizontal.mUnderlyingValue;
  }

  protected abstract com.belnevo.sfxnet.internal.SizeCollection createBorderGeometry();

  @Override
  public com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge getGauge()
  {
    return this.gauge;
  }

  private com.belnevo.sfxnet.System.Boolean createFalseFlag()
  {
    return new com.belnevo.sfxnet.System.Boolean(false);
  }

  public com.belnevo.sfxnet.System.Boolean getGlare()
  {
    return this.glare;
  }

  /**
   * invalidateGauge makes the gauge render again, and glareNode_Update reads the new value then.
   */
  public void setGlare(com.belnevo.sfxnet.System.Boolean paramBoolean)
  {
    this.glare.assign(paramBoolean);
    invalidateGauge();
  }

  public com.belnevo.sfxnet.System.Boolean getInsideEffects()
  {
    return this.insideEffects;
  }

  /**
   * innerBorderNode_Update uses this flag to choose the mask it puts on the inner border node.
   */
  public void setInsideEffects(com.belnevo.sfxnet.System.Boolean paramBoolean)
  {
    this.insideEffects.assign(paramBoolean);
    invalidateGauge();
  }

  @Override
  public PaletteMappingTarget.Underlying getPaletteMappingTarget()
  {
    return PaletteMappingTarget.OutsideBorder.mUnderlyingValue;
  }

  public Color getInsideColor()
  {
    // an empty inside color falls back to the gauge palette
    if (Color.areEqual(this.insideColor.copy(), Color.Empty.copy()).mValue)
      return this.gauge.getMappedColor(PaletteMappingTarget.InsideBorder.mUnderlyingValue.copy());
    return this.insideColor;
  }

  public void setInsideColor(Color paramColor)
  {
    this.insideColor.assign(paramColor);
    invalidateGauge();
  }

  /**
   * Two colors in the same order as getMaskTypes lists its masks: the effective color first, then
   * the inside color, after the palette fallback has been applied.
   */
  public Color[] getColors()
  {
    return new Color[] { computeEffectiveColor(), getInsideColor() };
  }

  public MaskTypes.Underlying[] getMaskTypes()
  {
    return new MaskTypes.Underlying[] { MaskTypes.Color.mUnderlyingValue, MaskTypes.InsideColor.mUnderlyingValue };
  }

  public com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup getInsideItemsNode()
  {
    return this.insideItemsNode;
  }

  public com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup getContentNode() { return getInsideItemsNode(); }

  /**
   * Lazily creates the glare element on first call and returns that same instance afterwards. The
   * constructor calls this, so it exists from construction on.
   */
  public com.belnevo.pelvorix.gauge.desktop.internal.GlareElement getGlareEffect()
  {
    if (com.belnevo.pelvorix.gauge.desktop.internal.GlareElement.areEqual(this.glareEffect, (com.belnevo.pelvorix.gauge.desktop.internal.GlareElement)null).mValue)
      this.glareEffect = new GlareElement();
    return this.glareEffect;
  }

  /**
   * Hides the node when the bounds are empty or narrower or lower than the critical pixel size
   * adjusted for the current rotation. The comparison is strict, so with a threshold of 2, bounds
   * of 100 x 1.5 hide the node and bounds of 100 x 2 keep it visible.
   */
  private static void updateNodeVisibility(com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup paramDigitGroup, com.belnevo.sfxnet.internal.RectangleConverter paramRectangleConverter, com.belnevo.pelvorix.gauge.desktop.internal.RenderContext paramRenderContext)
  {
    Single localSingle = ShareUtils.calcRotatedSpan(AssemblySettings.getInstance().getCriticalPixelSize(), paramRenderContext.getRotation()).copy();
    if ((paramRectangleConverter.isEmpty().mValue) || (Single.lessThan(paramRectangleConverter.getWidth(), localSingle).mValue) || (Single.lessThan(paramRectangleConverter.getHeight(), localSingle).mValue))
      paramDigitGroup.setVisible(new com.belnevo.sfxnet.System.Boolean(false));
    else
      paramDigitGroup.setVisible(new com.belnevo.sfxnet.System.Boolean(true));
  }

  /**
   * The root's visibility is checked against the gauge's outer area before the base update runs.
   */
  @Override
  public void rootNode_Update(com.belnevo.sfxnet.System.Object paramObject, com.belnevo.pelvorix.gauge.desktop.internal.RenderContext paramRenderContext)
  {
    updateNodeVisibility((DigitGroup)paramObject, getGauge().getLayout().getOuterArea().getBounds(), paramRenderContext);
    super.rootNode_Update(paramObject, paramRenderContext);
  }

  public abstract com.belnevo.pelvorix.gauge.desktop.internal.MaskedNode createNode(com.belnevo.pelvorix.gauge.desktop.internal.CharacterRenderable paramCharacterRenderable, ColorSource paramColorSource);

  public abstract com.belnevo.sfxnet.internal.BoundsAccumulator createItem(com.belnevo.pelvorix.gauge.desktop.internal.MaskedNode paramNode, com.belnevo.pelvorix.gauge.desktop.internal.RenderContext paramRenderContext);

  public abstract com.belnevo.pelvorix.gauge.desktop.internal.LayerItem getBorderLayerItem();

  /**
   * Children and clipping are reset first, so a border that was hidden, or had border clipping
   * turned off, leaves no stale node or clip behind.
   */
  public void outerBorderNode_Update(com.belnevo.sfxnet.System.Object paramObject, com.belnevo.pelvorix.gauge.desktop.internal.RenderContext paramRenderContext)
  {
    this.outerBorderNode.getChildren().Clear();
    this.outerBorderNode.setClipping((ClippingRegion)null);
    // Needs the border to be visible and the BorderClipping bit to be set in the performance
    // flags. If the flags lack that bit, the bitwise AND gives 0 and the node stays empty.
    if ((!com.belnevo.sfxnet.System.Boolean.not(isVisible()).mValue) && (!PerformanceSettings.Underlying.isEqual(PerformanceSettings.Underlying.bitwiseAnd(AssemblySettings.getInstance().getPerformance(), PerformanceSettings.BorderClipping.mUnderlyingValue), new PerformanceSettings.Underlying(0)).mValue))
    {
      // Builds only the outside-border zone and masks it to OutsideBorder.
      com.belnevo.pelvorix.gauge.desktop.internal.MaskedNode localNode = createNode(this.outsideBorderZone, this);
      localNode.setMask(MaskTypes.OutsideBorder.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true));
      this.outerBorderNode.getChildren().Add((TreeElement)localNode);
      // The item built from that node becomes the clip region, with the type that uses the clip
      // area only to invalidate the tree.
      this.outerBorderNode.setClipping(new ClippingRegion(TreeItemClippingType.UseClippingAreaToInvalidateTreeOnly.mUnderlyingValue.copy(), createItem(localNode, paramRenderContext)));
    }
  }

  /**
   * Rebuilt from scratch on each update, and it gets a glare child only while the border is
   * visible and glare is on.
   */
  public void glareNode_Update(com.belnevo.sfxnet.System.Object paramObject, com.belnevo.pelvorix.gauge.desktop.internal.RenderContext paramRenderContext)
  {
    this.glareNode.getChildren().Clear();
    if ((!com.belnevo.sfxnet.System.Boolean.not(isVisible()).mValue) && (!com.belnevo.sfxnet.System.Boolean.not(getGlare()).mValue))
    {
      com.belnevo.pelvorix.gauge.desktop.internal.MaskedNode localNode = createNode(this.glareZone, this);
      localNode.setMask(MaskTypes.Glare.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true));
      this.glareNode.getChildren().Add((TreeElement)localNode);
    }
  }

  public void innerBorderNode_Update(com.belnevo.sfxnet.System.Object paramObject, com.belnevo.pelvorix.gauge.desktop.internal.RenderContext paramRenderContext)
  {
    // insideClipNode's clipping is also cleared here, because only this handler sets it. When the
    // border is hidden, or border clipping is off, the inside items are then not clipped.
    this.innerBorderNode.getChildren().Clear();
    this.insideClipNode.setClipping((ClippingRegion)null);
    if (isVisible().mValue)
    {
      Object localObject;
      // without border clipping the whole border is drawn as a single node
      if (PerformanceSettings.Underlying.isEqual(PerformanceSettings.Underlying.bitwiseAnd(AssemblySettings.getInstance().getPerformance(), PerformanceSettings.BorderClipping.mUnderlyingValue), new PerformanceSettings.Underlying(0)).mValue)
      {
        // The border itself is the renderable, so the whole shape comes out as one node. With
        // inside effects it gets the Glare mask with the flag false; otherwise it gets the three
        // color and border masks combined.
        localObject = createNode(this, this);
        if (getInsideEffects().mValue)
          ((com.belnevo.pelvorix.gauge.desktop.internal.MaskedNode)localObject).setMask(MaskTypes.Glare.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false));
        else
          ((com.belnevo.pelvorix.gauge.desktop.internal.MaskedNode)localObject).setMask(MaskTypes.Underlying.or(MaskTypes.Underlying.or(MaskTypes.OutsideBorder.mUnderlyingValue, MaskTypes.Color.mUnderlyingValue), MaskTypes.InsideColor.mUnderlyingValue).copy(), new com.belnevo.sfxnet.System.Boolean(true));
        this.innerBorderNode.getChildren().Add((TreeElement)localObject);
      }
      else
      {
        // With border clipping, only the inside-border zone is built, masked to InsideBorder when
        // inside effects are on, or to the three combined masks when they are off.
        localObject = createNode(this.insideBorderZone, this);
        if (getInsideEffects().mValue)
          ((com.belnevo.pelvorix.gauge.desktop.internal.MaskedNode)localObject).setMask(MaskTypes.InsideBorder.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true));
        else
          ((com.belnevo.pelvorix.gauge.desktop.internal.MaskedNode)localObject).setMask(MaskTypes.Underlying.or(MaskTypes.Underlying.or(MaskTypes.InsideColor.mUnderlyingValue, MaskTypes.Color.mUnderlyingValue), MaskTypes.OutsideBorder.mUnderlyingValue).copy(), new com.belnevo.sfxnet.System.Boolean(true));
        this.innerBorderNode.getChildren().Add((TreeElement)localObject);
        // The item built from the inner border node clips insideClipNode, so the inside items are
        // cut to the inner border's shape.
        this.insideClipNode.setClipping(new ClippingRegion(TreeItemClippingType.Clipping.mUnderlyingValue.copy(), createItem((com.belnevo.pelvorix.gauge.desktop.internal.MaskedNode)localObject, paramRenderContext)));
      }
    }
  }

  /**
   * Same size test as rootNode_Update, but against the gauge's inner area.
   */
  public void insideItemsNode_Update(com.belnevo.sfxnet.System.Object paramObject, com.belnevo.pelvorix.gauge.desktop.internal.RenderContext paramRenderContext)
  {
    updateNodeVisibility((DigitGroup)paramObject, getGauge().getLayout().getInnerArea().getBounds(), paramRenderContext);
  }

  /**
   * Each property is built from the current field value (with a default for the two flags), passed
   * to the serializer, and its value is then assigned back into the field. Whatever the serializer
   * leaves in the property becomes the field's value.
   */
  @Override
  protected void persistProperties(com.belnevo.sfxnet.System.Boolean paramBoolean, ObjectSerializer paramObjectSerializer)
  {
    super.persistProperties(paramBoolean.copy(), paramObjectSerializer);
    ObjectSerializer.BooleanProperty glareProperty = new ObjectSerializer.BooleanProperty(new com.belnevo.sfxnet.System.String("Glare"), this.glare, defaultGlare);
    paramObjectSerializer.serializeBoolean(glareProperty).copy();
    this.glare.assign(glareProperty.value);
    // InsideColor has no default argument; ShouldSerializeInsideColor decides elsewhere whether it
    // is set.
    ObjectSerializer.ColorProperty insideColorProperty = new ObjectSerializer.ColorProperty(new com.belnevo.sfxnet.System.String("InsideColor"), this.insideColor);
    paramObjectSerializer.serializeColor(insideColorProperty).copy();
    this.insideColor.assign(insideColorProperty.value);
    ObjectSerializer.BooleanProperty insideEffectsProperty = new ObjectSerializer.BooleanProperty(new com.belnevo.sfxnet.System.String("InsideEffects"), this.insideEffects, defaultInsideEffects);
    paramObjectSerializer.serializeBoolean(insideEffectsProperty).copy();
    this.insideEffects.assign(insideEffectsProperty.value);
  }

  /**
   * Calls the combined delegate with this border and the event args, and only when at least one
   * handler has been added.
   */
  protected void raiseEvent(EventArgs paramEventArgs)
  {
    if (com.belnevo.sfxnet.internal.MethodDelegate.areNotEqual(this.eventHandler, (com.belnevo.sfxnet.internal.MethodDelegate)null).mValue)
      this.eventHandler.dynamicInvoke(new Object[] { this, paramEventArgs });
  }

  /**
   * True only for an explicitly set, non-empty inside color; isInsideColorDefault returns the
   * opposite.
   */
  public com.belnevo.sfxnet.System.Boolean ShouldSerializeInsideColor()
  {
    return Color.areNotEqual(this.insideColor.copy(), Color.Empty.copy());
  }

  /**
   * Setting Color.Empty brings back the palette fallback in getInsideColor and invalidates the
   * gauge.
   */
  public void resetInsideColor()
  {
    setInsideColor(Color.Empty);
  }

  public com.belnevo.sfxnet.System.Boolean isInsideColorDefault()
  {
    return Color.areEqual(this.insideColor.copy(), Color.Empty.copy());
  }

  /**
   * Throws ClassCastException if the argument is not a Border. Settings are copied through assign,
   * but the gauge, the nodes, the zones and the glare element are shared by reference, so both
   * borders then refer to one node tree. eventHandler is not copied.
   */
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object paramObject)
  {
    super.copyFrom((Border)paramObject);
    this.insideColor.assign(((Border)paramObject).insideColor);
    this.glare.assign(((Border)paramObject).glare);
    this.insideEffects.assign(((Border)paramObject).insideEffects);
    this.gauge = ((Border)paramObject).gauge;
    this.innerBorderNode = ((Border)paramObject).innerBorderNode;
    this.outerBorderNode = ((Border)paramObject).outerBorderNode;
    this.insideClipNode = ((Border)paramObject).insideClipNode;
    this.insideItemsNode = ((Border)paramObject).insideItemsNode;
    this.glareNode = ((Border)paramObject).glareNode;
    this.glareEffect = ((Border)paramObject).glareEffect;
    this.insideBorderZone = ((Border)paramObject).insideBorderZone;
    this.outsideBorderZone = ((Border)paramObject).outsideBorderZone;
    this.glareZone = ((Border)paramObject).glareZone;
    return this;
  }

  /**
   * After the base reset the three settings are replaced by fresh objects.
   */
  @Override
  public void reset()
  {
    super.reset();
    initFields();
  }

  /**
   * Replaces the fields with new objects instead of applying defaultGlare and defaultInsideEffects
   * as the constructor does.
   */
  @Override
  public void initFields()
  {
    this.insideColor = new Color();
    this.glare = new com.belnevo.sfxnet.System.Boolean();
    this.insideEffects = new com.belnevo.sfxnet.System.Boolean();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms_Gauge();
  }

  /**
   * Combined delegate of every added handler, or null when there is none.
   */
  private com.belnevo.sfxnet.internal.MethodDelegate eventHandler = (com.belnevo.sfxnet.internal.MethodDelegate)null;
  private static final long serialVersionUID = -341732150L;

  /**
   * addChanged and addChanging also go through here, so all three names feed the same single
   * delegate.
   */
  public void addHandler(com.belnevo.sfxnet.internal.MethodDelegate paramMethodDelegate)
  {
    this.eventHandler = ((com.belnevo.sfxnet.internal.MethodDelegate)com.belnevo.sfxnet.internal.MethodDelegate.combine(this.eventHandler, paramMethodDelegate));
  }

  /** The border's Changed event: the handlers addHandler takes. */
  public void addChanged(com.belnevo.sfxnet.System.EventHandler handler) { addHandler(handler); }

  /**
   * Takes the handler off the same delegate that addChanging fills.
   */
  public void removeChanged(com.belnevo.sfxnet.System.EventHandler handler) { removeHandler(handler); }

  /** The same event under the name the scales use. */
  public void addChanging(com.belnevo.sfxnet.System.EventHandler handler) { addHandler(handler); }

  public void removeChanging(com.belnevo.sfxnet.System.EventHandler handler) { removeHandler(handler); }

  /** Where the border places what it holds: its inside-items node's transform. */
  public com.belnevo.sfxnet.internal.Matrix getMatrix() { return getInsideItemsNode().getLocalTransform(); }

  /**
   * Removes one handler from the combined delegate that addHandler built.
   */
  public void removeHandler(com.belnevo.sfxnet.internal.MethodDelegate paramMethodDelegate)
  {
    this.eventHandler = ((com.belnevo.sfxnet.internal.MethodDelegate)com.belnevo.sfxnet.internal.MethodDelegate.remove(this.eventHandler, paramMethodDelegate));
  }

  /**
   * Writes version byte 1, then the fields in a fixed order that readObject must read back in the
   * same order.
   */
  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    paramObjectOutputStream.write(1);
    paramObjectOutputStream.writeObject(this.insideColor);
    paramObjectOutputStream.writeObject(this.glare);
    paramObjectOutputStream.writeObject(this.insideEffects);
    paramObjectOutputStream.writeObject(this.gauge);
    paramObjectOutputStream.writeObject(this.innerBorderNode);
    paramObjectOutputStream.writeObject(this.outerBorderNode);
    paramObjectOutputStream.writeObject(this.insideClipNode);
    paramObjectOutputStream.writeObject(this.insideItemsNode);
    paramObjectOutputStream.writeObject(this.glareNode);
    paramObjectOutputStream.writeObject(this.glareEffect);
    paramObjectOutputStream.writeObject(this.insideBorderZone);
    paramObjectOutputStream.writeObject(this.outsideBorderZone);
    paramObjectOutputStream.writeObject(this.glareZone);
    // Written last, so readObject can leave it out for a version byte of zero.
    paramObjectOutputStream.writeObject(this.eventHandler);
  }

  /**
   * Reads the fields in exactly the order writeObject writes them.
   */
  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException, ClassNotFoundException
  {
    int i = 0;
    // leading version byte; the event handler is only present when it is above zero
    i = paramObjectInputStream.readByte();
    // Runs before the fields are read, so every field that is not in the stream still holds a
    // fresh object.
    initFields();
    this.insideColor = ((Color)paramObjectInputStream.readObject());
    this.glare = ((com.belnevo.sfxnet.System.Boolean)paramObjectInputStream.readObject());
    this.insideEffects = ((com.belnevo.sfxnet.System.Boolean)paramObjectInputStream.readObject());
    this.gauge = ((com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge)paramObjectInputStream.readObject());
    this.innerBorderNode = ((com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup)paramObjectInputStream.readObject());
    this.outerBorderNode = ((com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup)paramObjectInputStream.readObject());
    this.insideClipNode = ((com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup)paramObjectInputStream.readObject());
    this.insideItemsNode = ((com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup)paramObjectInputStream.readObject());
    this.glareNode = ((com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup)paramObjectInputStream.readObject());
    this.glareEffect = ((com.belnevo.pelvorix.gauge.desktop.internal.GlareElement)paramObjectInputStream.readObject());
    this.insideBorderZone = ((com.belnevo.pelvorix.gauge.desktop.internal.BorderZoneShape)paramObjectInputStream.readObject());
    this.outsideBorderZone = ((com.belnevo.pelvorix.gauge.desktop.internal.BorderZoneShape)paramObjectInputStream.readObject());
    this.glareZone = ((com.belnevo.pelvorix.gauge.desktop.internal.BorderZoneShape)paramObjectInputStream.readObject());
    // Streams from writeObject always carry version 1, so for those the handler is always read
    // back.
    if (i > 0)
      this.eventHandler = ((com.belnevo.sfxnet.internal.MethodDelegate)paramObjectInputStream.readObject());
  }
}
