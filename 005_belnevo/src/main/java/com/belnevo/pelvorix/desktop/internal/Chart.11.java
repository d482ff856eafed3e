package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Adornments.GradientBackground;
import com.belnevo.pelvorix.desktop.internal.Adornments.GradientType;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.BarEvent;
import com.belnevo.pelvorix.desktop.internal.Internal.GetInfoStringFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.LayoutFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.LicFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.Palette;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.ScaleFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.ControlStyles;
import com.belnevo.sfxnet.internal.ConversionHelper;
import com.belnevo.sfxnet.internal.CustomSerializable;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.SerializationInfo;
import com.belnevo.sfxnet.internal.StreamingContext;
import java.io.Serializable;

@com.belnevo.sfxnet.internal.UsesLicenseProvider(LicenseProvider.class)
public class Chart extends com.belnevo.sfxnet.internal.Control implements ChartElement, ChangeNotifier, Configurable, AdornmentOwner, IPersistable, IChartDataHost, Paintable2, ChartHost, com.belnevo.sfxnet.internal.SupportsInitialization, com.belnevo.sfxnet.internal.ComponentContract, CustomSerializable, Serializable
{
  /**
   * The gallery state is compared against this value when deciding on command repaints and on
   * gallery attribute serialization.
   */
  public static final Gallery.Underlying defaultGallery = new Gallery.Underlying(20);
  private Margins margins = null;
  private ChartStyles.Underlying chartStyles = new ChartStyles.Underlying();
  private ColorSetting backColor = new ColorSetting();
  private Color pageColor = new Color();
  private InternalFlag.Underlying internalFlags = new InternalFlag.Underlying();
  private LayoutOptions layoutOptions = null;
  private ScaleInfo scaleInfo = null;
  private GlobalAttributes globalAttributes = null;
  private PointAttributesCollection pointAttributes = null;
  private TitleCollection titles = null;
  private PaneCollection panes = null;
  private ConditionalAttributesCollection conditionalAttributes = null;
  private ExtensionCollection extensions = null;
  private Font font = null;
  private LegendBox legendBox = null;
  private DataGrid dataGrid = null;
  private ChartEngine chartEngine = null;
  private CommandCollection commands = null;
  private ToolBar toolBar = null;
  private ToolBar secondaryToolBar = null;
  private Int32 repaintCount = new Int32(0);
  private Draw draw = null;

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeBackground()
  {
    com.belnevo.sfxnet.System.Object localObject = (com.belnevo.sfxnet.System.Object)this.chartEngine.getBackground();
    GradientBackground localGradientBackground = (localObject instanceof GradientBackground) ? (GradientBackground)localObject : null;
    // Anything other than a gradient background is always serialized. A gradient is serialized
    // only when it is not vertical or has a non-default color.
    if (GradientBackground.areEqual(localGradientBackground, null).mValue)
      return new com.belnevo.sfxnet.System.Boolean(true);
    return new com.belnevo.sfxnet.System.Boolean(GradientType.Underlying.notEquals(localGradientBackground.getGradientType(), GradientType.Vertical.mUnderlyingValue).mValue || localGradientBackground.ShouldSerializeColorFrom().mValue || localGradientBackground.ShouldSerializeColorTo().mValue);
  }

  public void resetBackground()
  {
    ((AdornmentOwner)this).applyDefaultBackground(new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(true));
    updateBackground();
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializePageColor()
  {
    return com.belnevo.sfxnet.System.Boolean.not(this.pageColor.isEmpty());
  }

  public void resetPageColor()
  {
    setBackColor(Color.Empty);
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeSeries()
  {
    // Series are serialized only when there are series and NoDesignTimeSerializeSeries is clear.
    return new com.belnevo.sfxnet.System.Boolean(hasSeries().mValue && InternalFlag.Underlying.areEqual(InternalFlag.Underlying.and(getInternalFlags(), InternalFlag.NoDesignTimeSerializeSeries.mUnderlyingValue), new InternalFlag.Underlying(0)).mValue);
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializePoint()
  {
    return new com.belnevo.sfxnet.System.Boolean(PointAttributesCollection.notEquals(this.pointAttributes, null).mValue && Int32.greaterThan(this.pointAttributes.getCount(), new Int32(0)).mValue);
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeTitles()
  {
    return new com.belnevo.sfxnet.System.Boolean(TitleCollection.notEquals(this.titles, null).mValue && Int32.greaterThan(this.titles.getCount(), new Int32(0)).mValue);
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeConditionalAttributes()
  {
    return new com.belnevo.sfxnet.System.Boolean(ConditionalAttributesCollection.notEquals(this.conditionalAttributes, null).mValue && Int32.greaterThan(this.conditionalAttributes.getCount(), new Int32(0)).mValue);
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeCommands()
  {
    return CommandCollection.notEquals(this.commands, null);
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializePanes()
  {
    // A single pane is the default, so zero panes or two or more are serialized. The panes field
    // must be non-null here.
    return Int32.notEquals(this.panes.getCount(), new Int32(1));
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeLegendBox()
  {
    return LegendBox.notEquals(this.legendBox, null);
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeDataGrid()
  {
    return DataGrid.notEquals(this.dataGrid, null);
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeToolBar()
  {
    return ToolBar.notEquals(this.toolBar, null);
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeMenuBar()
  {
    return ToolBar.notEquals(this.secondaryToolBar, null);
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializePlotAreaMargin()
  {
    // The margins field must be non-null here and in resetPlotAreaMargin.
    return com.belnevo.sfxnet.System.Boolean.not(this.margins.isEmpty());
  }

  public void resetPlotAreaMargin()
  {
    this.margins.reset();
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeExtensions()
  {
    return ExtensionCollection.notEquals(this.extensions, null);
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeGallery() {
    return this.globalAttributes.ShouldSerializeGallery();
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeGalleryAttributes()
  {
    Gallery.Underlying localGallery = this.globalAttributes.getChartType().getGallery();
    return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Object.notEquals(getGalleryType(), null).mValue && new com.belnevo.sfxnet.System.Boolean(getGalleryType() instanceof IPersistable).mValue && Gallery.Underlying.areEqual(localGallery, defaultGallery).mValue);
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializePalette()
  {
    return Palette.shouldSerialize(getPaletteName());
  }

  private static void initializePart(ChartPart paramPart) {
  }

  public void applyDefaultGallery() {
    setGalleryType(new DefaultGalleryType());
  }

  public static void setLicenseChecked(com.belnevo.sfxnet.System.Boolean paramBoolean) {
  }

  public static void applyLicenseKey(com.belnevo.sfxnet.System.Boolean paramBoolean, PersistenceContext paramChart, com.belnevo.sfxnet.System.String paramString, LicFlag.Underlying paramUnderlying) {
  }

  public com.belnevo.sfxnet.System.Boolean allowLayout(RenderOptions paramRenderOptions) {
    return new com.belnevo.sfxnet.System.Boolean(true);
  }

  public void onLoadHook() {
  }

  public void attachFrame(LinkTarget paramChart) {
  }

  public void attachFrameFlag(LinkTarget paramChart, com.belnevo.sfxnet.System.Boolean paramBoolean) {
  }

  public com.belnevo.sfxnet.System.String normalizeText(com.belnevo.sfxnet.System.String paramString) {
    return paramString;
  }

  public com.belnevo.sfxnet.System.String formatText(com.belnevo.sfxnet.System.String paramString1, com.belnevo.sfxnet.System.String paramString2)
  {
    return null;
  }

  public com.belnevo.sfxnet.System.String formatTextFlag(com.belnevo.sfxnet.System.String paramString, com.belnevo.sfxnet.System.Boolean paramBoolean) {
    return null;
  }

  @Override
  protected com.belnevo.sfxnet.System.Boolean isInputKey(ConversionHelper.Underlying paramKey)
  {
    // Navigation keys are handled by the chart itself when the base control does not take them
    if (com.belnevo.sfxnet.System.Boolean.not(super.isInputKey(paramKey.copy()).copy()).mValue) {
      return new com.belnevo.sfxnet.System.Boolean(ConversionHelper.Underlying.areEqual(paramKey, ConversionHelper.PageDown.mUnderlyingValue).mValue || ConversionHelper.Underlying.areEqual(paramKey, ConversionHelper.Left.mUnderlyingValue).mValue || ConversionHelper.Underlying.areEqual(paramKey, ConversionHelper.Up.mUnderlyingValue).mValue || ConversionHelper.Underlying.areEqual(paramKey, ConversionHelper.PageUp.mUnderlyingValue).mValue || ConversionHelper.Underlying.areEqual(paramKey, ConversionHelper.Home.mUnderlyingValue).mValue || ConversionHelper.Underlying.areEqual(paramKey, ConversionHelper.Down.mUnderlyingValue).mValue || ConversionHelper.Underlying.areEqual(paramKey, ConversionHelper.End.mUnderlyingValue).mValue || ConversionHelper.Underlying.areEqual(paramKey, ConversionHelper.Right.mUnderlyingValue).mValue);
    }
    return new com.belnevo.sfxnet.System.Boolean(true);
  }

  @Override
  protected void onHandleDestroyed(EventArgs paramArgs)
  {
    // The tracker is stopped before the base class releases the handle.
    getTracker().stop();
    super.onHandleDestroyed(paramArgs);
  }

  @Override
  protected void onHandleCreated(EventArgs paramArgs)
  {
    // The load event is raised at most once, while the engine is not yet loaded. It runs before
    // the base handler.
    if (com.belnevo.sfxnet.System.Boolean.not(this.chartEngine.isLoaded()).mValue)
      raiseLoad(paramArgs);
    super.onHandleCreated(paramArgs);
  }

  @Override
  protected void onVisibleChanged(EventArgs paramArgs)
  {
    super.onVisibleChanged(paramArgs);
    // Nothing here runs while the Disposing flag is set, so bars and layout are left alone during
    // teardown.
    if (InternalFlag.Underlying.areEqual(InternalFlag.Underlying.and(this.internalFlags, InternalFlag.Disposing.mUnderlyingValue), new InternalFlag.Underlying(0)).mValue)
    {
      this.chartEngine.notifyBars(BarEvent.ParentVisible.mUnderlyingValue.copy(), isVisible().copy());
      // A layout marked pending with RecalcLayout is done only once the control is visible again,
      // and never in full. The render options created for it are disposed right after.
      if (isVisible().mValue && RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(this.scaleInfo.repaintFlags, RepaintFlags.RecalcLayout.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue)
      {
        RenderOptions localRenderOptions = createRenderOptions();
        recalcLayout(localRenderOptions, new com.belnevo.sfxnet.System.Boolean(false));
        ((com.belnevo.sfxnet.internal.Disposable)localRenderOptions).dispose();
      }
    }
  }

  @Override
  protected void onSizeChanged(EventArgs paramArgs)
  {
    // Size change notifications are swallowed while layout is suspended.
    if (com.belnevo.sfxnet.System.Boolean.not(isLayoutSuspended()).mValue)
      super.onSizeChanged(paramArgs);
  }

  /**
   * Each beginUpdate must be matched by one endUpdate. The counter is only incremented and
   * decremented here.
   */
  public void beginUpdate()
  {
    Int32.increment(this.repaintCount);
  }

  public void endUpdate()
  {
    Int32.decrement(this.repaintCount);
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeFont()
  {
    return InternalFlag.Underlying.notEquals(InternalFlag.Underlying.and(this.internalFlags, InternalFlag.HasFont.mUnderlyingValue), new InternalFlag.Underlying(0));
  }

  public void resetFont()
  {
    // The font is disposed only if the holder marks it owned. The field then takes back whatever
    // the holder holds.
    ChartDrawingHelper.OwnedFontHolder localOwnedFontHolder = new ChartDrawingHelper.OwnedFontHolder(this.font, new com.belnevo.sfxnet.System.Boolean(true));
    ChartDrawingHelper.disposeFontIfOwned(localOwnedFontHolder);
    this.font = localOwnedFontHolder.font;
    // Clearing HasFont makes ShouldSerializeFont return false again. A layout recalculation is
    // then requested for the new font.
    this.internalFlags = InternalFlag.Underlying.and(this.internalFlags, InternalFlag.Underlying.complement(InternalFlag.HasFont.mUnderlyingValue));
    repaint(RepaintFlags.RecalcLayout.mUnderlyingValue.copy());
  }

  private void initDrawing()
  {
    applyBackColor(this.backColor.resolveColor((ColorContext)this));
    // Sets the opaque, user paint, resize redraw and paint-only-in-WM_PAINT styles, together with
    // the default mode flags.
    setStyle(ControlStyles.Underlying.or(ControlStyles.Underlying.or(ControlStyles.Underlying.or(ControlStyles.Underlying.or(ControlStyles.Opaque.mUnderlyingValue, ControlStyles.UserPaint.mUnderlyingValue), ControlStyles.ResizeRedraw.mUnderlyingValue), ControlStyles.AllPaintingInWmPaint.mUnderlyingValue), ChartDrawingHelper.DefaultModeFlags).copy(), new com.belnevo.sfxnet.System.Boolean(true));
    // The Draw child is created and added to the controls here. repaint, getDrawBounds and
    // updateGalleryState use this field.
    this.draw = new Draw(this);
    controls().Add(this.draw);
  }

  private void setDrawAttached(com.belnevo.sfxnet.System.Boolean paramBoolean)
  {
    if (com.belnevo.sfxnet.System.Object.notEquals(this.chartEngine, null).mValue)
      this.chartEngine.attachDraw(paramBoolean.copy(), this.draw);
    // When detaching, the draw surface is added back to this control's children. The engine step
    // is skipped when there is no engine.
    if (com.belnevo.sfxnet.System.Boolean.not(paramBoolean).mValue)
      controls().Add(this.draw);
  }

  private void updateDoubleBuffer()
  {
    com.belnevo.sfxnet.System.Boolean localBoolean = new com.belnevo.sfxnet.System.Boolean(false);
    // Double buffering is on only when the DoubleBuffer chart style is set and the border is
    // either absent or has its own DoubleBuffer flag.
    if (ChartStyles.Underlying.areEqual(ChartStyles.Underlying.and(this.chartStyles, ChartStyles.DoubleBuffer.mUnderlyingValue), new ChartStyles.Underlying(0)).mValue)
    {
      localBoolean = new com.belnevo.sfxnet.System.Boolean(false);
    }
    else
    {
      Adornment localAdornment = this.chartEngine.getBorder();
      localBoolean.set(new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Object.areEqual(localAdornment, null).mValue || AdornmentFlags.Underlying.notEquals(AdornmentFlags.Underlying.and(localAdornment.getFlags(), AdornmentFlags.DoubleBuffer.mUnderlyingValue), new AdornmentFlags.Underlying(0)).mValue));
    }
    setStyle(ChartDrawingHelper.DefaultModeFlags.copy(), localBoolean.copy());
  }

  private void updateCacheImage()
  {
    com.belnevo.sfxnet.System.Boolean localBoolean = ChartStyles.Underlying.notEquals(ChartStyles.Underlying.and(this.chartStyles, ChartStyles.DoubleBuffer.mUnderlyingValue), new ChartStyles.Underlying(0)).copy();
    // The draw cache is used only when double buffering is set and copyToClipboard returns false
    // for CacheImage. Bars are then told the double buffer state before the control style is
    // updated.
    this.draw.applyFlag(ChartDrawingHelper.DefaultModeFlags.copy(), new com.belnevo.sfxnet.System.Boolean(localBoolean.mValue && com.belnevo.sfxnet.System.Boolean.not(copyToClipboard(ChartStyles.CacheImage.mUnderlyingValue.copy())).mValue).copy());
    this.chartEngine.notifyBars(BarEvent.SetDoubleBuffer.mUnderlyingValue.copy(), localBoolean.copy());
    updateDoubleBuffer();
  }

  private void recalcLayout(RenderOptions paramRenderOptions, com.belnevo.sfxnet.System.Boolean paramFull)
  {
    // RecalcLayoutFull is cleared before layout, so a full request is used only once. The layout
    // always runs as Interactive. For example, a full call with ignoreBars set passes Interactive,
    // IgnoreBars and FullLayout.
    this.scaleInfo.beginLayout();
    this.scaleInfo.repaintFlags = RepaintFlags.Underlying.and(this.scaleInfo.repaintFlags, RepaintFlags.Underlying.complement(RepaintFlags.RecalcLayoutFull.mUnderlyingValue));
    LayoutFlag.Underlying localLayoutFlag = LayoutFlag.Interactive.mUnderlyingValue.copy();
    if (this.layoutOptions.ignoreBars().mValue)
      localLayoutFlag = LayoutFlag.Underlying.or(localLayoutFlag, LayoutFlag.IgnoreBars.mUnderlyingValue);
    if (paramFull.mValue)
      localLayoutFlag = LayoutFlag.Underlying.or(localLayoutFlag, LayoutFlag.FullLayout.mUnderlyingValue);
    this.chartEngine.layout(paramRenderOptions, localLayoutFlag.copy());
  }

  private com.belnevo.sfxnet.internal.Bounds getDrawBounds()
  {
    return this.draw.getBounds();
  }

  public com.belnevo.sfxnet.System.String getInfoString(com.belnevo.sfxnet.System.String paramString, HitType.Underlying paramHitType, Int32 paramInt1, Int32 paramInt2, GetInfoStringFlag.Underlying paramFlags)
  {
    // Forwards to the full overload with null as the last argument.
    return getInfoString(paramString, paramHitType.copy(), paramInt1.copy(), paramInt2.copy(), paramFlags.copy(), null);
  }

  /**
   * Raises the repaint event first, so handlers see every request, even one suppressed below by
   * IgnoreRepaint. Handlers may change the flags in the RepaintState, and the result is written
   * back into the caller's flags object. Everything after this line acts on the possibly altered
   * flags.
   */
  public void repaint(RepaintFlags.Underlying paramUnderlying)
  {
    Chart.RepaintState localRepaintState = new Chart.RepaintState(paramUnderlying);
    raiseRepaint(localRepaintState);
    paramUnderlying.set(localRepaintState.flags);
    // IgnoreRepaint stops all invalidation, including the RecalcLayout and command steps at the
    // end. The event above has still been raised.
    if (InternalFlag.Underlying.notEquals(InternalFlag.Underlying.and(this.internalFlags, InternalFlag.IgnoreRepaint.mUnderlyingValue), new InternalFlag.Underlying(0)).mValue)
      return;
    com.belnevo.sfxnet.System.Boolean localBoolean = RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.Invalidate.mUnderlyingValue), new RepaintFlags.Underlying(0)).copy();
    // A size change takes its own path. The draw surface is fully invalidated, and the legend box
    // and data grid get a SizeChanged bar event instead of a plain repaint. The event argument is
    // 1 when Invalidate is also set, else 0.
    if (RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.SizeChanged.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue) {
      Int32 localInt = (localBoolean.mValue ? new Int32(1) : new Int32(0)).copy();
      if (Draw.notEquals(this.draw, null).mValue && localBoolean.mValue)
        this.draw.invalidate(new com.belnevo.sfxnet.System.Boolean(true));
      // InvalidateAll reaches the legend box and data grid even when their own flags are not set.
      if (RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.Underlying.or(RepaintFlags.LegendBox.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue)), new RepaintFlags.Underlying(0)).mValue && LegendBox.notEquals(this.legendBox, null).mValue)
        ((ChartElement2)this.legendBox).onBarEvent(BarEvent.SizeChanged.mUnderlyingValue.copy(), localInt.copy());
      if (RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.Underlying.or(RepaintFlags.DataGrid.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue)), new RepaintFlags.Underlying(0)).mValue && DataGrid.notEquals(this.dataGrid, null).mValue)
        ((ChartElement2)this.dataGrid).onBarEvent(BarEvent.SizeChanged.mUnderlyingValue.copy(), localInt.copy());
    } else {
      // ScaleFlags.IgnoreInvalDraw lets the scale info block invalidation of the draw surface
      // without blocking the other targets.
      if (localBoolean.mValue && Draw.notEquals(this.draw, null).mValue && ScaleFlags.Underlying.areEqual(ScaleFlags.Underlying.and(this.scaleInfo.scaleFlags, ScaleFlags.IgnoreInvalDraw.mUnderlyingValue), new ScaleFlags.Underlying(0)).mValue)
        this.draw.invalidate();
      // With Invalidate and ApplyToAll both set, every bar is notified at once through the engine.
      // The per-bar repaint calls below are skipped in that case.
      if (localBoolean.mValue && RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.ApplyToAll.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue) {
        if (com.belnevo.sfxnet.System.Object.notEquals(this.chartEngine, null).mValue)
          this.chartEngine.notifyBars(BarEvent.Repaint.mUnderlyingValue.copy(), (com.belnevo.sfxnet.System.Object)null);
      } else {
        if (RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.LegendBox.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue && LegendBox.notEquals(this.legendBox, null).mValue)
          this.legendBox.repaint();
        if (RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.DataGrid.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue && DataGrid.notEquals(this.dataGrid, null).mValue)
          this.dataGrid.repaint();
        if (RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.ToolBar.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue && ToolBar.notEquals(this.toolBar, null).mValue)
          this.toolBar.repaint();
        if (RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.MenuBar.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue && ToolBar.notEquals(this.secondaryToolBar, null).mValue)
          this.secondaryToolBar.repaint();
      }
      if (RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.InvalidateFrame.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue)
        invalidate();
    }
    // These last two checks run on both paths, so RecalcLayout and command repaints happen for
    // size changes too.
    if (RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.RecalcLayout.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue)
      invalidate(new com.belnevo.sfxnet.System.Boolean(true));
    if (RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.and(paramUnderlying, RepaintFlags.CommandsAll.mUnderlyingValue), new RepaintFlags.Underlying(0)).mValue)
      repaintCommands(paramUnderlying.copy());
  }

  private void updateGalleryState()
  {
    // Gallery commands are repainted only when the gallery differs from the default. Tracking is
    // reset after the refresh.
    if (Gallery.Underlying.notEquals(this.globalAttributes.getGalleryState().gallery, defaultGallery).mValue)
      repaintCommands(RepaintFlags.CommandsGallery.mUnderlyingValue.copy());
    refresh();
    this.draw.resetTracking();
  }

  protected void writeBinaryData(SerializationInfo paramInfo, StreamingContext paramContext) {
    // The chart is exported in binary form into memory and stored under the "Data" key. Readers
    // must use the same key.
    MemoryStream localStream = new MemoryStream();
    export(FileFormat.Binary.mUnderlyingValue.copy(), localStream);
    com.belnevo.sfxnet.System.Byte[] localBytes = localStream.toArray();
    paramInfo.addValue(new com.belnevo.sfxnet.System.String("Data"), Array.wrap((Object)localBytes));
  }

  public void writeBinaryDataFrom(SerializationInfo paramInfo, StreamingContext paramContext)
  {
    writeBinaryData(paramInfo, paramContext.copy());
  }

  public static void applyLicense(PersistenceContext paramChart, com.belnevo.sfxnet.System.Boolean paramBoolean) {
  }

  private static class LayoutState
  {
    public RenderOptions target = null;
    public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
    public com.belnevo.sfxnet.internal.Bounds state = new com.belnevo.sfxnet.internal.Bounds();

    private LayoutState(RenderOptions paramTarget, com.belnevo.sfxnet.System.Boolean paramBoolean, com.belnevo.sfxnet.internal.Bounds paramBounds)
    {
      this.target = paramTarget;
      this.enabled.set(paramBoolean);
      this.state = paramBounds;
    }
  }

  /**
   * Carries the flags through the repaint event so handlers can replace them. repaint copies them
   * back afterwards.
   */
  private static class RepaintState
  {
    public RepaintFlags.Underlying flags = new RepaintFlags.Underlying();

    private RepaintState(RepaintFlags.Underlying paramUnderlying)
    {
      this.flags = paramUnderlying;
    }
  }

  public static class IntTriple {
    public Int32 first = new Int32(0);
    public Int32 second = new Int32(0);
    public Int32 third = new Int32(0);

    public IntTriple(Int32 paramInt1, Int32 paramInt2, Int32 paramInt3)
    {
      this.first.set(paramInt1);
      this.second = paramInt2;
      this.third = paramInt3;
    }
  }

  public static class TextHolder
  {
    public com.belnevo.sfxnet.System.String text = null;

    public TextHolder(com.belnevo.sfxnet.System.String paramString)
    {
      this.text = paramString;
    }
  }
}
