/*
 * Keeps a docked frame's layout and paint state and runs a list of dock bars through it.
 * applyLayout measures the border and background adornments around the requested bounds, lets each
 * visible bar lay out, and stores the resulting frame, clip, extent and content bounds plus a set
 * of bit flags; createBarPaint then paints the border, background and bars from that stored state.
 * addPaintRequest drives one full pass: mark ready, lay out with print-style flags, paint, then
 * lay out again with the end flags, and createBitmap and applyStyle run that pass on a bitmap
 * canvas or a given surface. Bars stay ordered by z-order, onStateChanged reads or writes bars and
 * both adornments through a PersistenceHost, and a suspend counter that dispose raises makes
 * layout return early.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Adornments.SimpleBorder;
import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.AdornmentHost2;
import com.belnevo.pelvorix.desktop.internal.AdornmentRenderer;
import com.belnevo.pelvorix.desktop.internal.Adornment;
import com.belnevo.pelvorix.desktop.internal.AttributeUtils;
import com.belnevo.pelvorix.desktop.internal.BarLayout;
import com.belnevo.pelvorix.desktop.internal.BitmapAdornmentBase;
import com.belnevo.pelvorix.desktop.internal.BitmapCanvas;
import com.belnevo.pelvorix.desktop.internal.GraphicsContext;
import com.belnevo.pelvorix.desktop.internal.ChartUtil;
import com.belnevo.pelvorix.desktop.internal.DockArea;
import com.belnevo.pelvorix.desktop.internal.DockBorder;
import com.belnevo.pelvorix.desktop.internal.BorderOwner;
import com.belnevo.pelvorix.desktop.internal.IDockBar;
import com.belnevo.pelvorix.desktop.internal.IntRect;
import com.belnevo.pelvorix.desktop.internal.LayoutEventArgs;
import com.belnevo.pelvorix.desktop.internal.LayoutHost;
import com.belnevo.pelvorix.desktop.internal.PaintBarState;
import com.belnevo.pelvorix.desktop.internal.PersistenceHost;
import com.belnevo.pelvorix.desktop.internal.StateListener;
import com.belnevo.pelvorix.desktop.internal.Title;
import com.belnevo.pelvorix.desktop.internal.TitleFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.GraphicsBrushes;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.StyleSettings;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Subclasses supply getClip/setClip, which give layoutItem its starting bounds, and removeEntry;
 * the rest of the layout and paint pipeline lives here and works on the fields below.
 */
public abstract class DockableFrameCore extends Object implements StateListener, BarLayout, Serializable
{
  /**
   * Receives every layout and paint callback, fills in item settings through attach, and becomes
   * the parent of each added bar.
   */
  private LayoutHost host;
  /**
   * Compact sizes of the visible bars per dock side, rebuilt on each applyLayout; comparing the
   * old and new values decides whether the host gets a PreLayout call.
   */
  private IntRect layoutSlots;
  /**
   * The host itself when it implements AdornmentHost2, otherwise null; it is given to every
   * adornment as its host and is marked dirty when the primary adornment changes.
   */
  private AdornmentHost2 dockFrame;
  /**
   * Border adornment, measured during layout and painted by createBarPaint and
   * createBarPaintRequest; it may be null, in which case those steps are skipped.
   */
  private Adornment adornment;
  /**
   * Background adornment, measured after the bars have laid out so it wraps the final frame
   * bounds.
   */
  private Adornment backAdornment;
  /**
   * Outer frame rectangle: reset to the request bounds on each layout, then possibly replaced by a
   * bar's line bounds or the pending bounds, and used as the border's paint bounds.
   */
  private Bounds frameBounds;
  /**
   * Inner rectangle left after the border (and later the background) is measured; the background
   * renderer paints into it.
   */
  private Bounds frameClip;
  /**
   * Size of the pending bounds after the last layout; it starts at 0,0.
   */
  private PointD frameExtent;
  /**
   * Bit set holding HasSize (ready), NeedsFullLayout (a full layout asked for before ready),
   * FullBorder (the adornment carries FullBorder) and DrawBorder (the last layout took a line or
   * had a full border).
   */
  private FrameFlags.Underlying frameFlags;
  private Bounds contentBounds;
  /**
   * While above zero, applyLayout returns at once; dispose increments it and this class never
   * decrements it.
   */
  private Int32 suspendCount;
  /**
   * Set through setTag only when the tag is a Title; setTitleHidden(true) drops the reference.
   */
  private Title title;
  /**
   * Dock bars kept in ascending z-order by indexOfBar; copyFrom shares this list by reference
   * instead of copying it.
   */
  private ArrayList bars;
  private static final long serialVersionUID = 1890552435L;
  
  /**
   * Builds a new assembly object on every call.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }
  
  protected DockableFrameCore(LayoutHost paramLayoutHost)
  {
    // Each field first gets its default, then the host-derived fields are set, the extent is
    // zeroed and the bar list becomes empty.
    this.host = ((LayoutHost)null);
    this.layoutSlots = new IntRect();
    this.dockFrame = ((AdornmentHost2)null);
    this.adornment = ((Adornment)null);
    this.backAdornment = ((Adornment)null);
    this.frameBounds = new Bounds();
    this.frameClip = new Bounds();
    this.frameExtent = new PointD();
    this.frameFlags = new FrameFlags.Underlying();
    this.contentBounds = new Bounds();
    this.suspendCount = new Int32(0);
    this.title = ((Title)null);
    this.bars = ((ArrayList)null);
    
    this.host = paramLayoutHost;
    // A host that is not an AdornmentHost2 leaves dockFrame null, so adornments attached later get
    // a null host and nothing is marked dirty.
    this.dockFrame = ((paramLayoutHost instanceof AdornmentHost2) ? (AdornmentHost2)paramLayoutHost : (AdornmentHost2)null);
    this.frameExtent.set(new Int32(0), new Int32(0));
    this.bars = new ArrayList();
  }
  
  public Adornment getPrimarySeries()
  {
    return this.adornment;
  }
  
  /**
   * Attaches the host to the new adornment, recomputes the FullBorder flag from it (null clears
   * the flag) and marks the frame dirty; no layout runs here, so the new border takes effect on
   * the next applyLayout.
   */
  public void setPrimarySeries(Adornment paramAdornmentPresenter)
  {
    this.adornment = paramAdornmentPresenter;
    if (Object.opInequality(this.adornment, (Adornment)null).mValue)
    {
      this.adornment.setHost(this.dockFrame);
    }
    updateFullBorder(this.adornment);
    if (this.dockFrame != null) {
      this.dockFrame.setDirty(new Boolean(true));
    }
  }
  
  /** The name the logo adornment attaches its border by. */
  public void setAdornment(Adornment value) { setPrimarySeries(value); }

  public Adornment getSecondarySeries()
  {
    return this.backAdornment;
  }
  
  /**
   * A non-null background is measured at once against the current frame and clip, so both
   * rectangles reflect it before the next layout; null leaves them as they are.
   */
  public void setSecondarySeries(Adornment paramAdornmentPresenter)
  {
    this.backAdornment = paramAdornmentPresenter;
    if (Object.opInequality(this.backAdornment, (Adornment)null).mValue)
    {
      Adornment.BoundsArgs localItemLocation = new Adornment.BoundsArgs(AdornmentItem.Background.mUnderlyingValue, this.frameBounds, this.frameClip, new Int32(0));
      this.backAdornment.measure(localItemLocation);
      this.frameBounds.assign(localItemLocation.bounds);
      this.frameClip.assign(localItemLocation.innerBounds);
    }
  }
  
  public LayoutHost getLegend()
  {
    return this.host;
  }
  
  /**
   * True when DrawBorder is set, meaning the last applyLayout either started with a full border or
   * took a line from a bar or from the event args.
   */
  public Boolean isLayoutDirty()
  {
    return FrameFlags.Underlying.opInequality(FrameFlags.Underlying.opBitwiseAnd(this.frameFlags, FrameFlags.DrawBorder.mUnderlyingValue), new FrameFlags.Underlying(0));
  }
  
  /**
   * Until this flag is set, applyLayout only records a requested full layout and returns.
   */
  public Boolean isReady()
  {
    return FrameFlags.Underlying.opInequality(FrameFlags.Underlying.opBitwiseAnd(this.frameFlags, FrameFlags.HasSize.mUnderlyingValue), new FrameFlags.Underlying(0));
  }
  
  public void setReady(Boolean paramBoolean)
  {
    if (paramBoolean.mValue) {
      this.frameFlags = FrameFlags.Underlying.opBitwiseOr(this.frameFlags, FrameFlags.HasSize.mUnderlyingValue);
    } else {
      this.frameFlags = FrameFlags.Underlying.opBitwiseAnd(this.frameFlags, FrameFlags.Underlying.opOnesComplement(FrameFlags.HasSize.mUnderlyingValue));
    }
  }
  
  public Int32 getCount()
  {
    return this.suspendCount;
  }
  
  /**
   * Assigns into the existing counter object instead of replacing it, so the value from getCount
   * is the same object.
   */
  public void setCount(Int32 paramInt32)
  {
    this.suspendCount.assign(paramInt32);
  }
  
  public PointD getBounds()
  {
    return this.frameExtent;
  }
  
  public Bounds getRegion()
  {
    return this.contentBounds;
  }
  
  public IntRect getRenderer()
  {
    return this.layoutSlots;
  }
  
  public abstract Bounds getClip();
  
  public abstract void setClip(Bounds paramRenderContext);
  
  public ArrayList getTheme()
  {
    return this.bars;
  }
  
  /**
   * Raising the suspend counter first makes any layout triggered while tearing down return early;
   * both adornments must be Disposable for the casts to succeed, and the bars list is left
   * untouched.
   */
  public void dispose()
  {
    setCount(Int32.opAddition(getCount(), new Int32(1)));
    if (Object.opInequality(this.adornment, (Adornment)null).mValue)
    {
      ((Disposable)this.adornment).dispose();
      this.adornment = ((Adornment)null);
    }
    if (Object.opInequality(this.backAdornment, (Adornment)null).mValue)
    {
      ((Disposable)this.backAdornment).dispose();
      this.backAdornment = ((Adornment)null);
    }
  }
  
  /**
   * The host fills a holder that wraps the caller's data, and the filled cell is copied back into
   * the DataRef; the return value is the primary adornment, possibly null.
   */
  public Adornment createData(BarLayout.DataRef paramDataRef)
  {
    LayoutHost.ItemHolder localItemHolder = new LayoutHost.ItemHolder(paramDataRef.data);
    this.host.attach(localItemHolder);
    paramDataRef.data.assign(localItemHolder.cell);
    
    return this.adornment;
  }
  
  /** layoutItem under the name the printer and the logo adornment call (a null surface lays out without one). */
  public void recalcLayout(com.belnevo.pelvorix.desktop.internal.RenderOptions graphics, LayoutFlag.Underlying flags) { layoutItem((BorderOwner)graphics, flags); }

  /**
   * Layout starts from a copy of the subclass clip, so getClip's own bounds are not shrunk by the
   * border measurement; the lasting effect of the call is on this frame's fields.
   */
  public void layoutItem(BorderOwner paramDrawingContext, LayoutFlag.Underlying paramUnderlying)
  {
    Bounds localRenderContext = getClip().copy();
    LayoutRequest localLayoutRequest = new LayoutRequest(paramDrawingContext, paramUnderlying, localRenderContext);
    applyLayout(localLayoutRequest);
    localRenderContext.assign(localLayoutRequest.bounds);
  }
  
  public void applyLayout(LayoutRequest paramLayoutRequest)
  {
    // A suspended frame skips layout entirely, without even recording a deferred full layout.
    if (Int32.opGreaterThan(this.suspendCount, new Int32(0)).mValue) {
      return;
    }
    Adornment localAdornmentPresenter = this.adornment;
    // Before setReady(true), a FullLayout request is only remembered in NeedsFullLayout, so the
    // first layout after becoming ready still recomputes FullBorder even when its own flags do not
    // ask for it.
    if (FrameFlags.Underlying.opEquality(FrameFlags.Underlying.opBitwiseAnd(this.frameFlags, FrameFlags.HasSize.mUnderlyingValue), new FrameFlags.Underlying(0)).mValue)
    {
      if (LayoutFlag.Underlying.opInequality(LayoutFlag.Underlying.opBitwiseAnd(paramLayoutRequest.flags, LayoutFlag.FullLayout.mUnderlyingValue), new LayoutFlag.Underlying(0)).mValue) {
        this.frameFlags = FrameFlags.Underlying.opBitwiseOr(this.frameFlags, FrameFlags.NeedsFullLayout.mUnderlyingValue);
      }
      return;
    }
    // A zero-width or zero-height request keeps all state from the previous layout.
    if ((Int32.opEquality(paramLayoutRequest.bounds.getWidth(), new Int32(0)).mValue) || (Int32.opEquality(paramLayoutRequest.bounds.getHeight(), new Int32(0)).mValue)) {
      return;
    }
    // BuiltinBorder swaps in a fresh SimpleBorder for this pass only, leaving the adornment field
    // unchanged, and forces a full layout so FullBorder is taken from the substitute.
    if (LayoutFlag.Underlying.opInequality(LayoutFlag.Underlying.opBitwiseAnd(paramLayoutRequest.flags, LayoutFlag.BuiltinBorder.mUnderlyingValue), new LayoutFlag.Underlying(0)).mValue)
    {
      localAdornmentPresenter = createSimpleBorder();
      paramLayoutRequest.flags = LayoutFlag.Underlying.opBitwiseOr(paramLayoutRequest.flags, LayoutFlag.FullLayout.mUnderlyingValue);
    }
    // Clearing NeedsFullLayout here means a deferred request is honoured exactly once.
    if ((LayoutFlag.Underlying.opInequality(LayoutFlag.Underlying.opBitwiseAnd(paramLayoutRequest.flags, LayoutFlag.FullLayout.mUnderlyingValue), new LayoutFlag.Underlying(0)).mValue) || (FrameFlags.Underlying.opInequality(FrameFlags.Underlying.opBitwiseAnd(this.frameFlags, FrameFlags.NeedsFullLayout.mUnderlyingValue), new FrameFlags.Underlying(0)).mValue))
    {
      this.frameFlags = FrameFlags.Underlying.opBitwiseAnd(this.frameFlags, FrameFlags.Underlying.opOnesComplement(FrameFlags.NeedsFullLayout.mUnderlyingValue));
      updateFullBorder(localAdornmentPresenter);
    }
    // The old slots are cloned before they are rebuilt so that a change in any bar's compact size
    // or dock side can be detected further down.
    IntRect localIntRect = this.layoutSlots.cloneRect();
    updateLayoutSlots();
    
    // The first flag records whether the border is full; the second, whether a line has been taken
    // for the frame, and it starts equal to the first so that a full border stops bars from
    // replacing frameBounds.
    Object localObject1 = new Boolean(false);
    Object localObject2 = new Boolean(false);
    
    ((Boolean)localObject1).assign(FrameFlags.Underlying.opInequality(FrameFlags.Underlying.opBitwiseAnd(this.frameFlags, FrameFlags.FullBorder.mUnderlyingValue), new FrameFlags.Underlying(0)));
    ((Boolean)localObject2).assign((Boolean)localObject1);
    
    // Frame and clip both start at the request bounds; the border measurement then writes the
    // outer result back into the request bounds and the inner result into the clip.
    this.frameBounds.assign(paramLayoutRequest.bounds);
    this.frameClip.assign(paramLayoutRequest.bounds);
    if (Object.opInequality(localAdornmentPresenter, (Adornment)null).mValue)
    {
      Adornment.BoundsArgs localItemLocation = new Adornment.BoundsArgs(AdornmentItem.Border.mUnderlyingValue, paramLayoutRequest.bounds, this.frameClip, new Int32(0));
      localAdornmentPresenter.measure(localItemLocation);
      paramLayoutRequest.bounds.assign(localItemLocation.bounds);
      this.frameClip.assign(localItemLocation.innerBounds);
    }
    // The args carry a copy of the measured bounds and the inner clip as their snapshot; with a
    // full border they are marked not ready.
    LayoutEventArgs localLayoutEventArgs = new LayoutEventArgs(localAdornmentPresenter, this.dockFrame, paramLayoutRequest.bounds.copy(), paramLayoutRequest.frame, paramLayoutRequest.flags.copy());
    localLayoutEventArgs.snapshot.assign(this.frameClip);
    if (((Boolean)localObject1).mValue) {
      localLayoutEventArgs.ready = new Boolean(false);
    }
    // the dock slots changed since the last layout
    if (Boolean.opLogicalNot(this.layoutSlots.equalsObject(localIntRect.cloneRect())).mValue) {
      this.host.updateLayout(localLayoutEventArgs, LayoutClientState.PreLayout.mUnderlyingValue.copy());
    }
    // Bars lay out unless IgnoreBars is set; the layout flags are passed to canPaint reinterpreted
    // as paint flags through their integer value.
    if (LayoutFlag.Underlying.opEquality(LayoutFlag.Underlying.opBitwiseAnd(paramLayoutRequest.flags, LayoutFlag.IgnoreBars.mUnderlyingValue), new LayoutFlag.Underlying(0)).mValue) {
      try
      {
        Enumerator localNetObjectIterator = ((ArrayList)this.bars).getEnumerator();
        while ((Boolean.opEquality(localNetObjectIterator.moveNext(), new Boolean(true))).mValue)
        {
          IDockBar localIDockBar = (IDockBar)localNetObjectIterator.current();
          if ((Object.opEquality(localIDockBar, (IDockBar)null).mValue) || (Boolean.opLogicalNot(localIDockBar.getVisible()).mValue) || (Boolean.opLogicalNot(localIDockBar.canPaint(PaintBar.Underlying.fromInt32(LayoutFlag.Underlying.toInt32(paramLayoutRequest.flags.copy())))).mValue)) {
            continue;
          }
          localIDockBar.performLayout(localLayoutEventArgs);
          // Only the first bar that reports drawLine while no line is yet taken sets frameBounds
          // to its line bounds; bars after it, or any bar under a full border, leave the frame
          // alone.
          if ((!Boolean.opLogicalNot((Boolean)localObject2).mValue) || (!Boolean.opLogicalNot(localLayoutEventArgs.drawLine).mValue)) {
            continue;
          }
          localObject2 = new Boolean(true);
          this.frameBounds.assign(localLayoutEventArgs.lineBounds);
        }
      }
      catch (Throwable localThrowable)
      {
        throw localThrowable;
      }
    }
    // With no full border, a line still flagged on the args after the bar loop is cleared there
    // and its bounds become the frame, which also marks DrawBorder below.
    if ((Boolean.opLogicalNot((Boolean)localObject1).mValue) && (localLayoutEventArgs.drawLine.mValue))
    {
      localLayoutEventArgs.clearLine();
      localObject2 = new Boolean(true);
      this.frameBounds.assign(localLayoutEventArgs.lineBounds);
    }
    // A print-like layout with neither full border nor line makes the frame the pending bounds and
    // measures the border in mode 1 around them, shrinking pending itself; the inner result only
    // goes to a local copy.
    if ((LayoutFlag.Underlying.opInequality(LayoutFlag.Underlying.opBitwiseAnd(paramLayoutRequest.flags, LayoutFlag.PrintLike.mUnderlyingValue), new LayoutFlag.Underlying(0)).mValue) && (Boolean.opLogicalNot((Boolean)localObject1).mValue) && (Boolean.opLogicalNot((Boolean)localObject2).mValue))
    {
      Bounds localRenderContext = localLayoutEventArgs.pending.copy();
      this.frameBounds.assign(localLayoutEventArgs.pending);
      if (Object.opInequality(localAdornmentPresenter, (Adornment)null).mValue)
      {
        Adornment.BoundsArgs localItemLocation = new Adornment.BoundsArgs(AdornmentItem.Border.mUnderlyingValue, localLayoutEventArgs.pending, localRenderContext, new Int32(1));
        localAdornmentPresenter.measure(localItemLocation);
        localLayoutEventArgs.pending.assign(localItemLocation.bounds);
        localRenderContext.assign(localItemLocation.innerBounds);
      }
    }
    // DrawBorder records the line decision; isLayoutDirty reads it, createBarPaint paints the
    // border when it is set, and createBarPaintRequest paints only when it is clear.
    if (((Boolean)localObject2).mValue) {
      this.frameFlags = FrameFlags.Underlying.opBitwiseOr(this.frameFlags, FrameFlags.DrawBorder.mUnderlyingValue);
    } else {
      this.frameFlags = FrameFlags.Underlying.opBitwiseAnd(this.frameFlags, FrameFlags.Underlying.opOnesComplement(FrameFlags.DrawBorder.mUnderlyingValue));
    }
    // The background is measured last so it wraps whatever frame the border and bars produced.
    if (Object.opInequality(this.backAdornment, (Adornment)null).mValue)
    {
      Adornment.BoundsArgs localItemLocation = new Adornment.BoundsArgs(AdornmentItem.Background.mUnderlyingValue, this.frameBounds, this.frameClip, new Int32(0));
      this.backAdornment.measure(localItemLocation);
      this.frameBounds.assign(localItemLocation.bounds);
      this.frameClip.assign(localItemLocation.innerBounds);
    }
    this.frameExtent.assign(localLayoutEventArgs.pending.getSize());
    // Without NoVisible, the host gets Layout, then endLayout, and only the pending area is copied
    // into the content bounds; with NoVisible it gets LayoutPaint and the content bounds take the
    // whole pending rectangle.
    if (LayoutFlag.Underlying.opEquality(LayoutFlag.Underlying.opBitwiseAnd(paramLayoutRequest.flags, LayoutFlag.NoVisible.mUnderlyingValue), new LayoutFlag.Underlying(0)).mValue)
    {
      this.host.updateLayout(localLayoutEventArgs, LayoutClientState.Layout.mUnderlyingValue.copy());
      this.host.endLayout();
      this.contentBounds.setArea(localLayoutEventArgs.pending.getArea());
    }
    else
    {
      this.host.updateLayout(localLayoutEventArgs, LayoutClientState.LayoutPaint.mUnderlyingValue.copy());
      this.contentBounds.assign(localLayoutEventArgs.pending);
    }
  }
  
  /**
   * The bounds are held by reference, so applyLayout's changes reach the caller's Bounds.
   * The flags are copied.
   */
  public static class LayoutRequest
  {
    /**
     * Passed on to the layout event args as the surface the layout is for; null when layout runs
     * without one.
     */
    public BorderOwner frame;
    public LayoutFlag.Underlying flags;
    public Bounds bounds;
    
    public LayoutRequest(BorderOwner paramDrawingContext, LayoutFlag.Underlying paramUnderlying, Bounds paramRenderContext)
    {
      this.frame = ((BorderOwner)null);
      this.flags = new LayoutFlag.Underlying();
      this.bounds = new Bounds();
      
      this.frame = paramDrawingContext;
      this.flags.assign(paramUnderlying);
      this.bounds = paramRenderContext;
    }
  }
  
  /**
   * Builds a paint state over the content bounds and paints background, border and bars in that
   * order. When printing without the Border flag and the adornment is not Printable, a
   * SimpleBorder is used and treated as a full border. The returned flags are the request flags
   * with FullBackground cleared whenever Background was set; for example Background|Print returns
   * Background|Print, while the request itself now also carries FullBackground.
   */
  public PaintBar.Underlying createBarPaint(BarPaintInfo paramBarPaintInfo)
  {
    PaintBarState localPaintBarState1 = new PaintBarState();
    localPaintBarState1.parent = paramBarPaintInfo.target;
    localPaintBarState1.quaternaryMap.assign(this.contentBounds);
    
    Boolean localBoolean = FrameFlags.Underlying.opInequality(FrameFlags.Underlying.opBitwiseAnd(this.frameFlags, FrameFlags.FullBorder.mUnderlyingValue), new FrameFlags.Underlying(0)).copy();
    
    Adornment localAdornmentPresenter = this.adornment;
    if ((PaintBar.Underlying.opEquality(PaintBar.Underlying.opBitwiseAnd(paramBarPaintInfo.paint, PaintBar.Border.mUnderlyingValue), new PaintBar.Underlying(0)).mValue) && (PaintBar.Underlying.opInequality(PaintBar.Underlying.opBitwiseAnd(paramBarPaintInfo.paint, PaintBar.Underlying.opBitwiseOr(PaintBar.Print.mUnderlyingValue, PaintBar.PrintLike.mUnderlyingValue)), new PaintBar.Underlying(0)).mValue) && (Object.opInequality(localAdornmentPresenter, (Adornment)null).mValue) && (AdornmentFlags.Underlying.opEquality(AdornmentFlags.Underlying.opBitwiseAnd(localAdornmentPresenter.getFlags(), AdornmentFlags.Printable.mUnderlyingValue), new AdornmentFlags.Underlying(0)).mValue))
    {
      localAdornmentPresenter = createSimpleBorder();
      localBoolean = new Boolean(true);
    }
    if (PaintBar.Underlying.opInequality(PaintBar.Underlying.opBitwiseAnd(paramBarPaintInfo.paint, PaintBar.Background.mUnderlyingValue), new PaintBar.Underlying(0)).mValue) {
      paramBarPaintInfo.paint = PaintBar.Underlying.opBitwiseOr(paramBarPaintInfo.paint, PaintBar.FullBackground.mUnderlyingValue);
    }
    PaintBar.Underlying localUnderlying = paramBarPaintInfo.paint.copy();
    localPaintBarState1.endAnchor = localAdornmentPresenter;
    
    Color localColor = new Color();
    Adornment localAdornmentPresenter2 = (Adornment)null;
    
    // The host fills the state's settings; the back colour and dockTop adornment are saved here
    // because background painting may overwrite them and the border step puts them back.
    LayoutHost.ItemHolder localItemHolder = new LayoutHost.ItemHolder(localPaintBarState1.flags);
    this.host.attach(localItemHolder);
    localPaintBarState1.flags.assign(localItemHolder.cell);
    localColor.assign(localPaintBarState1.flags.backColor);
    
    Adornment localAdornmentPresenter1 = localPaintBarState1.flags.dockTop;
    localPaintBarState1.startAnchor = localAdornmentPresenter1;
    
    Bounds localRenderContext = new Bounds();
    // During background painting the title's hidden bits are cleared and the title reference
    // dropped. With no adornment the background renderer paints into the frame clip; with a full
    // border the border is measured inside the caller's bounds first, its inner size becomes the
    // margin, and the PaintingFrame and Normal bits are removed again afterwards.
    if (PaintBar.Underlying.opInequality(PaintBar.Underlying.opBitwiseAnd(paramBarPaintInfo.paint, PaintBar.Background.mUnderlyingValue), new PaintBar.Underlying(0)).mValue)
    {
      localUnderlying = PaintBar.Underlying.opBitwiseAnd(localUnderlying, PaintBar.Underlying.opOnesComplement(PaintBar.FullBackground.mUnderlyingValue));
      localPaintBarState1.paintBar.assign(PaintBar.Underlying.opBitwiseOr(paramBarPaintInfo.paint, PaintBar.UseBorder.mUnderlyingValue));
      if (Title.opInequality(this.title, (Title)null).mValue) {
        setTitleHidden(new Boolean(true));
      }
      if (Object.opEquality(localAdornmentPresenter, (Adornment)null).mValue)
      {
        AdornmentRenderer.PaintContext localPaintArgs = new AdornmentRenderer.PaintContext(localPaintBarState1, this.frameClip, this.backAdornment, localColor);
        AdornmentRenderer.paint(localPaintArgs);
        localPaintBarState1.assign(localPaintArgs.state);
        this.frameClip.assign(localPaintArgs.bounds);
      }
      else if (localBoolean.mValue)
      {
        localPaintBarState1.flags.layout.assign(paramBarPaintInfo.bounds);
        localRenderContext.assign(paramBarPaintInfo.bounds);
        
        Adornment.BoundsArgs localItemLocation = new Adornment.BoundsArgs(AdornmentItem.Border.mUnderlyingValue, localRenderContext, localPaintBarState1.flags.layout, new Int32(1));
        localAdornmentPresenter.measure(localItemLocation);
        localRenderContext.assign(localItemLocation.bounds);
        localPaintBarState1.flags.layout.assign(localItemLocation.innerBounds);
        
        localPaintBarState1.flags.margin.assign(localPaintBarState1.flags.layout.getSize());
        
        localPaintBarState1.paintBar = PaintBar.Underlying.opBitwiseOr(localPaintBarState1.paintBar, PaintBar.Underlying.opBitwiseOr(PaintBar.PaintingFrame.mUnderlyingValue, PaintBar.FullBorder.mUnderlyingValue));
        
        AdornmentRenderer.PaintContext localPaintArgs1 = new AdornmentRenderer.PaintContext(localPaintBarState1, this.frameClip, this.backAdornment, localColor);
        AdornmentRenderer.paint(localPaintArgs1);
        localPaintBarState1.assign(localPaintArgs1.state);
        this.frameClip.assign(localPaintArgs1.bounds);
        
        localPaintBarState1.paintBar = PaintBar.Underlying.opBitwiseAnd(localPaintBarState1.paintBar, PaintBar.Underlying.opOnesComplement(PaintBar.Underlying.opBitwiseOr(PaintBar.Normal.mUnderlyingValue, PaintBar.PaintingFrame.mUnderlyingValue)));
      }
    }
    // The border is painted when the last layout set DrawBorder or the request carries Dispatch;
    // its settings get the saved back colour, enabled equal to the full-border state, no dock
    // border, and the frame bounds as paint bounds.
    if ((FrameFlags.Underlying.opInequality(FrameFlags.Underlying.opBitwiseAnd(this.frameFlags, FrameFlags.DrawBorder.mUnderlyingValue), new FrameFlags.Underlying(0)).mValue) || (PaintBar.Underlying.opInequality(PaintBar.Underlying.opBitwiseAnd(paramBarPaintInfo.paint, PaintBar.Dispatch.mUnderlyingValue), new PaintBar.Underlying(0)).mValue))
    {
      localPaintBarState1.flags.backColor.assign(localColor);
      localPaintBarState1.flags.enabled.assign(localBoolean);
      if (localBoolean.mValue) {
        localPaintBarState1.flags.dockTop = localAdornmentPresenter1;
      }
      localPaintBarState1.flags.border.assign(DockBorder.None.mUnderlyingValue);
      
      paramBarPaintInfo.bounds.assign(this.frameBounds);
      if (Object.opInequality(localAdornmentPresenter, (Adornment)null).mValue)
      {
        Adornment.PaintArgs localItemEntry = new Adornment.PaintArgs(AdornmentItem.Border.mUnderlyingValue, localPaintBarState1.parent, paramBarPaintInfo.bounds, localPaintBarState1.flags, localPaintBarState1);
        localAdornmentPresenter.paint(localItemEntry).copy();
        paramBarPaintInfo.bounds.assign(localItemEntry.bounds);
        localPaintBarState1.flags.assign(localItemEntry.settings);
        localPaintBarState1.assign(localItemEntry.context);
      }
    }
    if (Title.opInequality(this.title, (Title)null).mValue) {
      setTitleHidden(new Boolean(false));
    }
    // Bars are painted with UseBorder and Border added, plus FullBorder under a full border, over
    // the bounds the border left.
    localPaintBarState1.paintBar.assign(PaintBar.Underlying.opBitwiseOr(PaintBar.Underlying.opBitwiseOr(paramBarPaintInfo.paint, PaintBar.UseBorder.mUnderlyingValue), PaintBar.Border.mUnderlyingValue));
    if (localBoolean.mValue) {
      localPaintBarState1.paintBar = PaintBar.Underlying.opBitwiseOr(localPaintBarState1.paintBar, PaintBar.FullBorder.mUnderlyingValue);
    }
    localPaintBarState1.primaryMap.assign(paramBarPaintInfo.bounds);
    
    PaintState localPaintState = new PaintState(paramBarPaintInfo.paint, localPaintBarState1);
    applyPaintState(localPaintState);
    localPaintBarState1.assign(localPaintState.paint);
    
    // The caller's bounds end up as the content bounds recorded by the last layout.
    paramBarPaintInfo.bounds.assign(this.contentBounds);
    
    return localUnderlying;
  }
  
  /**
   * Holds the caller's paint state by reference, so each bar's result is visible to the caller
   * after applyPaintState.
   */
  private static class PaintState
  {
    public PaintBar.Underlying paintFlags;
    public PaintBarState paint;
    
    private PaintState(PaintBar.Underlying paramUnderlying, PaintBarState paramPaintBarState)
    {
      this.paintFlags = new PaintBar.Underlying();
      this.paint = new PaintBarState();
      
      this.paintFlags.assign(paramUnderlying);
      this.paint = paramPaintBarState;
    }
  }
  
  /**
   * Each visible bar that accepts the flags is painted in list order, and the state it returns
   * becomes the input for the next bar, so bars build on one another's output; IgnoreBars skips
   * them all.
   */
  private void applyPaintState(PaintState paramPaintState)
  {
    if (PaintBar.Underlying.opInequality(PaintBar.Underlying.opBitwiseAnd(paramPaintState.paintFlags, PaintBar.IgnoreBars.mUnderlyingValue), new PaintBar.Underlying(0)).mValue) {
      return;
    }
    try
    {
      Enumerator localNetObjectIterator = ((ArrayList)this.bars).getEnumerator();
      while ((Boolean.opEquality(localNetObjectIterator.moveNext(), new Boolean(true))).mValue)
      {
        IDockBar localIDockBar = (IDockBar)localNetObjectIterator.current();
        if ((Object.opEquality(localIDockBar, (IDockBar)null).mValue) || (Boolean.opLogicalNot(localIDockBar.getVisible()).mValue) || (Boolean.opLogicalNot(localIDockBar.canPaint(paramPaintState.paintFlags.copy())).mValue)) {
          continue;
        }
        IDockBar.PaintBarArgs localPaintBarArgs = new IDockBar.PaintBarArgs(paramPaintState.paint.paintBar, paramPaintState.paint);
        localIDockBar.tryPaintBar(localPaintBarArgs).copy();
        paramPaintState.paint.assign(localPaintBarArgs.source);
      }
    }
    catch (Throwable localThrowable)
    {
      throw localThrowable;
    }
  }
  
  /**
   * Entries that are not IDockBar, including nulls, are skipped; every other bar gets its own copy
   * of the event value.
   */
  public void fireBarEvent(BarEvent.Underlying paramUnderlying, Object paramObject)
  {
    try
    {
      Enumerator localNetObjectIterator = ((ArrayList)this.bars).getEnumerator();
      while ((Boolean.opEquality(localNetObjectIterator.moveNext(), new Boolean(true))).mValue)
      {
        Object localObject = localNetObjectIterator.current();
        IDockBar localIDockBar = (localObject instanceof IDockBar) ? (IDockBar)localObject : (IDockBar)null;
        if (!Object.opInequality(localIDockBar, (IDockBar)null).mValue) {
          continue;
        }
        localIDockBar.handleEvent(paramUnderlying.copy(), paramObject);
      }
    }
    catch (Throwable localThrowable)
    {
      throw localThrowable;
    }
  }
  
  /**
   * Registers the bar with the host, inserts it by position, then gives it the host as its parent
   * (the chart its colours, fonts and scale come from, as the toolbar takes it) and this frame. No check is
   * made for the bar already being in the list, so adding it twice lists it twice.
   */
  public void setItemVisible(IDockBar paramIDockBar, Boolean paramBoolean)
  {
    ChartUtil.applyToHandler((Object)paramIDockBar, this.host);
    // Zero z-order gives -1 and appends; any other value inserts before the first bar of equal or
    // higher z-order.
    Int32 localInt32 = indexOfBar(paramIDockBar).copy();
    // an index of -1 appends the bar
    if (Int32.opEquality(localInt32, Int32.opUnaryNegation(new Int32(1))).mValue) {
      this.bars.add((Object)paramIDockBar);
    } else {
      this.bars.insert(localInt32.copy(), (Object)paramIDockBar);
    }
    paramIDockBar.attachParent((Object)this.host);
    paramIDockBar.setBarLayout(this);
  }
  
  /**
   * Takes the bar out of the list, then reruns a full layout with no surface so the slots and
   * frame no longer count it.
   */
  public void addEntry(IDockBar paramIDockBar)
  {
    this.bars.remove((Object)paramIDockBar);
    layoutItem((BorderOwner)null, LayoutFlag.FullLayout.mUnderlyingValue.copy());
  }
  
  public abstract void removeEntry(IDockBar paramIDockBar);
  
  /**
   * Drops every bar whatever the arguments, then reruns a full layout with no surface.
   */
  public void notifyChanged(Boolean paramBoolean, Object paramObject)
  {
    this.bars.Clear();
    layoutItem((BorderOwner)null, LayoutFlag.FullLayout.mUnderlyingValue.copy());
  }
  
  /**
   * Paints the border straight over the request bounds, with PaintingFrame added, only when the
   * last layout took no line and an adornment exists; the paint flags come back unchanged either
   * way.
   */
  public PaintBar.Underlying createBarPaintRequest(BarPaintRequest paramBarPaintRequest)
  {
    if ((FrameFlags.Underlying.opEquality(FrameFlags.Underlying.opBitwiseAnd(this.frameFlags, FrameFlags.DrawBorder.mUnderlyingValue), new FrameFlags.Underlying(0)).mValue) && (Object.opInequality(this.adornment, (Adornment)null).mValue))
    {
      PaintBarState localPaintBarState = new PaintBarState();
      localPaintBarState.parent = paramBarPaintRequest.target;
      localPaintBarState.paintBar.assign(PaintBar.Underlying.opBitwiseOr(paramBarPaintRequest.paint, PaintBar.PaintingFrame.mUnderlyingValue));
      
      DataRef localDataRef = new DataRef(localPaintBarState.flags);
      createData(localDataRef);
      localPaintBarState.flags.assign(localDataRef.data);
      if (Title.opInequality(this.title, (Title)null).mValue) {
        setTitleHidden(new Boolean(true));
      }
      Adornment.PaintArgs localItemEntry = new Adornment.PaintArgs(AdornmentItem.Border.mUnderlyingValue, paramBarPaintRequest.target, paramBarPaintRequest.bounds, localPaintBarState.flags, localPaintBarState);
      this.adornment.paint(localItemEntry).copy();
      paramBarPaintRequest.bounds.assign(localItemEntry.bounds);
      localPaintBarState.flags.assign(localItemEntry.settings);
      localPaintBarState.assign(localItemEntry.context);
    }
    return paramBarPaintRequest.paint;
  }
  
  /**
   * Each call builds a new SimpleBorder attached to the same host as the other adornments.
   */
  public Adornment createSimpleBorder()
  {
    Adornment localAdornmentPresenter = new SimpleBorder();
    localAdornmentPresenter.setHost(this.dockFrame);
    return localAdornmentPresenter;
  }
  
  /**
   * A true argument writes and false reads. Writing stores a nonzero position and each non-null
   * bar, then a zero position as terminator; reading loops until it meets a zero position, adding
   * each bar read through setItemVisible. For example two bars give two position/bar pairs and a
   * zero. Both adornments are then exchanged in either direction, and after a read the border is
   * re-hosted and FullBorder recomputed.
   */
  public void onStateChanged(Boolean paramBoolean, PersistenceHost paramPersistenceHost)
  {
    // This Int16 is built and not kept.
    new Int16((short)0);
    
    Int16 localInt161 = new Int16((short)1);
    if (!paramBoolean.mValue)
    {
      // read bars until a position of 0 ends the list
      for (;;)
      {
        PersistenceHost.Int16Entry localInt16Entry = new PersistenceHost.Int16Entry(new String("_Pos"), localInt161, new Int16((short)0));
        paramPersistenceHost.serializeInt16(localInt16Entry).copy();
        
        localInt161.assign(localInt16Entry.first);
        if (Int32.opEquality(Int32.opImplicit(localInt161), new Int32(0)).mValue) {
          break;
        }
        setItemVisible((IDockBar)paramPersistenceHost.serializeObject(new String("_DockableBar"), (Object)null, (String)null, ObjFlags.Underlying.opBitwiseOr(ObjFlags.NoCode.mUnderlyingValue, ObjFlags.External.mUnderlyingValue).copy()), new Boolean(false));
      }
    }
    else
    {
      try
      {
        Enumerator localNetObjectIterator = ((ArrayList)this.bars).getEnumerator();
        while ((Boolean.opEquality(localNetObjectIterator.moveNext(), new Boolean(true))).mValue)
        {
          IDockBar localIDockBar = (IDockBar)localNetObjectIterator.current();
          if (!Object.opInequality(localIDockBar, (IDockBar)null).mValue) {
            continue;
          }
          PersistenceHost.Int16Entry localInt16Entry1 = new PersistenceHost.Int16Entry(new String("_Pos"), localInt161, new Int16((short)0));
          paramPersistenceHost.serializeInt16(localInt16Entry1).copy();
          
          localInt161.assign(localInt16Entry1.first);
          paramPersistenceHost.serializeObject(new String("_Contents"), (Object) localIDockBar, (String)null, ObjFlags.Underlying.opBitwiseOr(ObjFlags.NoCode.mUnderlyingValue, ObjFlags.External.mUnderlyingValue).copy());
        }
      }
      catch (Throwable localThrowable1)
      {
        throw localThrowable1;
      }
      Int16 localInt16 = new Int16((short)0);
      PersistenceHost.Int16Entry localInt16Entry2 = new PersistenceHost.Int16Entry(new String("_Pos"), localInt16, new Int16((short)0));
      paramPersistenceHost.serializeInt16(localInt16Entry2).copy();
      
      localInt16.assign(localInt16Entry2.first);
    }
    
    this.adornment = ((Adornment)paramPersistenceHost.serializeObject(new String("_Adornment"), (Object)this.adornment, (String)null, ObjFlags.Underlying.opBitwiseOr(ObjFlags.NoCode.mUnderlyingValue, ObjFlags.External.mUnderlyingValue).copy()));
    
    this.backAdornment = ((Adornment)paramPersistenceHost.serializeObject(new String("_AdornmentBack"), (Object)this.backAdornment, (String)null, ObjFlags.Underlying.opBitwiseOr(ObjFlags.NoCode.mUnderlyingValue, ObjFlags.External.mUnderlyingValue).copy()));
    if (Boolean.opLogicalNot(paramBoolean).mValue)
    {
      if (Object.opInequality(this.adornment, (Adornment)null).mValue) {
        this.adornment.setHost(this.dockFrame);
      }
      updateFullBorder(this.adornment);
    }
  }
  
  public void addLayoutRequest(FullLayoutRequest paramFullLayoutRequest)
  {
    // Begin flags lay out without the visible pass in print-like form for a client image, with
    // Print added when printing; end flags keep NoVisible. For a paint of Print without Border,
    // begin gains BuiltinBorder when the adornment is not Printable, and end becomes
    // NoVisible|FullLayout so the final layout restores the real border.
    paramFullLayoutRequest.beginFlags.assign(LayoutFlag.Underlying.opBitwiseOr(LayoutFlag.Underlying.opBitwiseOr(LayoutFlag.NoVisible.mUnderlyingValue, LayoutFlag.PrintLike.mUnderlyingValue), LayoutFlag.ClientImage.mUnderlyingValue));
    paramFullLayoutRequest.endFlags.assign(LayoutFlag.NoVisible.mUnderlyingValue);
    if (PaintBar.Underlying.opInequality(PaintBar.Underlying.opBitwiseAnd(paramFullLayoutRequest.paint, PaintBar.Print.mUnderlyingValue), new PaintBar.Underlying(0)).mValue) {
      paramFullLayoutRequest.beginFlags = LayoutFlag.Underlying.opBitwiseOr(paramFullLayoutRequest.beginFlags, LayoutFlag.Print.mUnderlyingValue);
    }
    if ((PaintBar.Underlying.opEquality(PaintBar.Underlying.opBitwiseAnd(paramFullLayoutRequest.paint, PaintBar.Border.mUnderlyingValue), new PaintBar.Underlying(0)).mValue) && (PaintBar.Underlying.opInequality(PaintBar.Underlying.opBitwiseAnd(paramFullLayoutRequest.paint, PaintBar.Underlying.opBitwiseOr(PaintBar.Print.mUnderlyingValue, PaintBar.PrintLike.mUnderlyingValue)), new PaintBar.Underlying(0)).mValue))
    {
      if ((Object.opInequality(this.adornment, (Adornment)null).mValue) && (AdornmentFlags.Underlying.opEquality(AdornmentFlags.Underlying.opBitwiseAnd(this.adornment.getFlags(), AdornmentFlags.Printable.mUnderlyingValue), new AdornmentFlags.Underlying(0)).mValue)) {
        paramFullLayoutRequest.beginFlags = LayoutFlag.Underlying.opBitwiseOr(paramFullLayoutRequest.beginFlags, LayoutFlag.BuiltinBorder.mUnderlyingValue);
      }
      paramFullLayoutRequest.endFlags = LayoutFlag.Underlying.opBitwiseOr(paramFullLayoutRequest.endFlags, LayoutFlag.FullLayout.mUnderlyingValue);
    }
    // Layout runs on a copy of the request bounds; the host then gets PreLayoutPaint with the
    // resulting content bounds.
    Bounds localRenderContext = paramFullLayoutRequest.bounds.copy();
    LayoutRequest localLayoutRequest = new LayoutRequest(paramFullLayoutRequest.target, paramFullLayoutRequest.beginFlags, localRenderContext);
    
    applyLayout(localLayoutRequest);
    localRenderContext.assign(localLayoutRequest.bounds);
    
    LayoutEventArgs localLayoutEventArgs = new LayoutEventArgs(this.adornment, this.dockFrame, this.contentBounds.copy(), paramFullLayoutRequest.target, paramFullLayoutRequest.beginFlags.copy());
    this.host.updateLayout(localLayoutEventArgs, LayoutClientState.PreLayoutPaint.mUnderlyingValue.copy());
  }
  
  public void addLayoutPaint(LayoutPaintRequest paramLayoutPaintRequest)
  {
    // Normal and Dispatch are added so the border step in createBarPaint runs even when the last
    // layout set no DrawBorder.
    BarPaintInfo localBarPaintInfo = new BarPaintInfo(paramLayoutPaintRequest.target, paramLayoutPaintRequest.bounds, PaintBar.Underlying.opBitwiseOr(PaintBar.Underlying.opBitwiseOr(paramLayoutPaintRequest.paint, PaintBar.Normal.mUnderlyingValue), PaintBar.Dispatch.mUnderlyingValue));
    
    PaintBar.Underlying localUnderlying1 = createBarPaint(localBarPaintInfo);
    localUnderlying1 = localUnderlying1.copy();
    paramLayoutPaintRequest.bounds.assign(localBarPaintInfo.bounds);
    
    PaintBar.Underlying localUnderlying2 = localUnderlying1.copy();
    // The flags returned by createBarPaint go to the host along with the content bounds, and the
    // host's adjusted rectangle becomes the new content bounds.
    LayoutHost.BarPaintContext localBarPaintContext = new LayoutHost.BarPaintContext(localUnderlying2, paramLayoutPaintRequest.target, this.contentBounds);
    this.host.addBounds(localBarPaintContext);
    this.contentBounds.assign(localBarPaintContext.renderContext);
  }
  
  public void layoutBar(BorderOwner paramDrawingContext, LayoutFlag.Underlying paramUnderlying)
  {
    layoutItem(paramDrawingContext, paramUnderlying.copy());
  }
  
  /**
   * Any non-Title tag clears the title.
   */
  public void setTag(Object paramObject)
  {
    this.title = ((paramObject instanceof Title) ? (Title)paramObject : (Title)null);
  }
  
  /**
   * Requires a non-null title. True clears both Hidden and HiddenByBorder and drops the title
   * reference; false clears only Hidden.
   */
  public void setTitleHidden(Boolean paramBoolean)
  {
    if (paramBoolean.mValue)
    {
      this.title.setFlags(TitleFlags.Underlying.opBitwiseAnd(this.title.getFlags(), TitleFlags.Underlying.opOnesComplement(TitleFlags.Underlying.opBitwiseOr(TitleFlags.Hidden.mUnderlyingValue, TitleFlags.HiddenByBorder.mUnderlyingValue))));
      this.title = ((Title)null);
    }
    else
    {
      this.title.setFlags(TitleFlags.Underlying.opBitwiseAnd(this.title.getFlags(), TitleFlags.Underlying.opOnesComplement(TitleFlags.Hidden.mUnderlyingValue)));
    }
  }
  
  /**
   * All four slots are zeroed, then each visible bar writes its compact size into the slot for its
   * dock value 0 to 3; other dock values are ignored, and a later bar on the same side overwrites
   * an earlier one, so sizes 20 then 30 on side 0 leave minX at 30.
   */
  protected void updateLayoutSlots()
  {
    Int32 localInt32 = new Int32(0);
    DockArea.Underlying localUnderlying = new DockArea.Underlying();
    
    this.layoutSlots.spanY = new Int32(0);
    this.layoutSlots.spanX.assign(this.layoutSlots.spanY);
    this.layoutSlots.minY.assign(this.layoutSlots.spanX);
    this.layoutSlots.minX.assign(this.layoutSlots.minY);
    try
    {
      Enumerator localNetObjectIterator = ((ArrayList)this.bars).getEnumerator();
      while ((Boolean.opEquality(localNetObjectIterator.moveNext(), new Boolean(true))).mValue)
      {
        IDockBar localIDockBar = (IDockBar)localNetObjectIterator.current();
        if ((Object.opEquality(localIDockBar, (IDockBar)null).mValue) || (Boolean.opLogicalNot(localIDockBar.getVisible()).mValue)) {
          continue;
        }
        localUnderlying.assign(localIDockBar.getDock());
        localInt32.assign(localIDockBar.getEffectiveCompactSize());
        switch (localUnderlying.mValue)
        {
        case 0: 
          this.layoutSlots.minX.assign(localInt32);
          break;
        case 1: 
          this.layoutSlots.minY.assign(localInt32);
          break;
        case 2: 
          this.layoutSlots.spanX.assign(localInt32);
          break;
        case 3: 
          this.layoutSlots.spanY.assign(localInt32);
        }
      }
    }
    catch (Throwable localThrowable)
    {
      throw localThrowable;
    }
  }
  
  /**
   * FullBorder follows the given adornment's own FullBorder flag; a null adornment clears it.
   */
  protected void updateFullBorder(Adornment paramAdornmentPresenter)
  {
    if ((Object.opInequality(paramAdornmentPresenter, (Adornment)null).mValue) && (AdornmentFlags.Underlying.opInequality(AdornmentFlags.Underlying.opBitwiseAnd(paramAdornmentPresenter.getFlags(), AdornmentFlags.FullBorder.mUnderlyingValue), new AdornmentFlags.Underlying(0)).mValue)) {
      this.frameFlags = FrameFlags.Underlying.opBitwiseOr(this.frameFlags, FrameFlags.FullBorder.mUnderlyingValue);
    } else {
      this.frameFlags = FrameFlags.Underlying.opBitwiseAnd(this.frameFlags, FrameFlags.Underlying.opOnesComplement(FrameFlags.FullBorder.mUnderlyingValue));
    }
  }
  
  /**
   * A z-order of 0 means append. Otherwise the result is the count of bars passed before the first
   * null entry or the first bar whose z-order is at least the new one, or the list size if there
   * is none; with z-orders 1, 3, 5 a bar of 4 gets index 2 and goes before the 5, and an equal
   * z-order goes before the existing bar.
   */
  protected Int32 indexOfBar(IDockBar paramIDockBar)
  {
    Int32 localInt32 = paramIDockBar.getZOrder().copy();
    if (Int32.opEquality(localInt32, new Int32(0)).mValue) {
      return Int32.opUnaryNegation(new Int32(1));
    }
    Int32 localInt321 = new Int32(0);
    try
    {
      Enumerator localNetObjectIterator = ((ArrayList)this.bars).getEnumerator();
      while ((Boolean.opEquality(localNetObjectIterator.moveNext(), new Boolean(true))).mValue)
      {
        IDockBar localIDockBar = (IDockBar)localNetObjectIterator.current();
        if (Object.opEquality(localIDockBar, (IDockBar)null).mValue) {
          return localInt321;
        }
        if (Int32.opGreaterThanOrEqual(localIDockBar.getZOrder(), localInt32).mValue) {
          return localInt321;
        }
        Int32.opIncrement(localInt321);
      }
    }
    catch (Throwable localThrowable)
    {
      throw localThrowable;
    }
    return localInt321;
  }
  
  /**
   * The order matters: the first layout sets up the print-style state the paint step reads, and
   * the final layout with the end flags leaves the state for normal use. Setting ready first makes
   * sure applyLayout does not just defer.
   */
  public void addPaintRequest(PaintRequest paramPaintRequest)
  {
    LayoutFlag.Underlying localUnderlying1 = new LayoutFlag.Underlying();
    LayoutFlag.Underlying localUnderlying2 = new LayoutFlag.Underlying();
    
    setReady(new Boolean(true));
    
    FullLayoutRequest localFullLayoutRequest = new FullLayoutRequest(paramPaintRequest.target, paramPaintRequest.bounds, paramPaintRequest.paint, localUnderlying1, localUnderlying2);
    addLayoutRequest(localFullLayoutRequest);
    paramPaintRequest.bounds.assign(localFullLayoutRequest.bounds);
    localUnderlying1.assign(localFullLayoutRequest.beginFlags);
    localUnderlying2.assign(localFullLayoutRequest.endFlags);
    
    LayoutPaintRequest localLayoutPaintRequest = new LayoutPaintRequest(paramPaintRequest.target, paramPaintRequest.bounds, paramPaintRequest.paint, localUnderlying1);
    addLayoutPaint(localLayoutPaintRequest);
    paramPaintRequest.bounds.assign(localLayoutPaintRequest.bounds);
    
    layoutBar(paramPaintRequest.target, localUnderlying2.copy());
  }
  
  public Bitmap renderBar(Size barStyle, PaintBar.Underlying barPaint) { return createBitmap(new StyleSettings(barStyle.getWidth(), barStyle.getHeight()), barPaint); }

  /**
   * A bitmap canvas of the requested size is laid out, a full paint pass is drawn onto it, and the
   * bitmap is taken before the painter is disposed and the canvas reset.
   */
  public Bitmap createBitmap(StyleSettings paramStyleSettings, PaintBar.Underlying paramUnderlying)
  {
    BitmapAdornmentBase localBitmapAdornmentBase = new BitmapCanvas();
    Bounds localRenderContext = new Bounds(new Int32(0), new Int32(0), paramStyleSettings.getWidth().copy(), paramStyleSettings.getHeight().copy());
    GraphicsHandle localChartComponent = localBitmapAdornmentBase.layout((GraphicsHandle)null, paramStyleSettings.getWidth().copy(), paramStyleSettings.getHeight().copy());
    
    GraphicsContext localCanvasPainter = new GraphicsContext(localChartComponent);
    PaintRequest localPaintRequest = new PaintRequest(localCanvasPainter, localRenderContext, paramUnderlying);
    addPaintRequest(localPaintRequest);
    
    localRenderContext.assign(localPaintRequest.bounds);
    Bitmap localBitmap = localBitmapAdornmentBase.renderBitmap(new Boolean(true));
    localCanvasPainter.dispose();
    localBitmapAdornmentBase.reset();
    
    return localBitmap;
  }
  
  public void applyStyle(GraphicsHandle paramNetSurface, Size paramStyleSettings)
  {
    GraphicsHandle localChartComponent = paramNetSurface;
    
    GraphicsContext localCanvasPainter = new GraphicsContext(localChartComponent);
    Bounds localRenderContext = new Bounds(new Int32(0), new Int32(0), paramStyleSettings.getWidth().copy(), paramStyleSettings.getHeight().copy());
    
    // The fill reaches one pixel past the width and height, so the right and bottom edges are
    // covered before the frame is painted on top.
    localCanvasPainter.fillRectangle(GraphicsBrushes.getDefaultBrush(), new Int32(0), new Int32(0), Int32.opAddition(paramStyleSettings.getWidth(), new Int32(1)).copy(), Int32.opAddition(paramStyleSettings.getHeight(), new Int32(1)).copy());
    
    // Paints background, border, print-like layout and metafile output in one pass.
    PaintBar.Underlying localUnderlying = PaintBar.Underlying.opBitwiseOr(PaintBar.Underlying.opBitwiseOr(PaintBar.Underlying.opBitwiseOr(PaintBar.Background.mUnderlyingValue, PaintBar.Border.mUnderlyingValue), PaintBar.PrintLike.mUnderlyingValue), PaintBar.Metafile.mUnderlyingValue);
    
    PaintRequest localPaintRequest = new PaintRequest(localCanvasPainter, localRenderContext, localUnderlying);
    addPaintRequest(localPaintRequest);
    
    localRenderContext.assign(localPaintRequest.bounds);
    localCanvasPainter.dispose();
  }
  
  @Override
  public Object copyFrom(Object paramObject)
  {
    // Value fields are copied into this frame's own objects, while host, adornments, title and
    // bars are shared with the source by reference.
    super.copyFrom((DockableFrameCore)paramObject);
    this.host = ((DockableFrameCore)paramObject).host;
    this.layoutSlots.assign(((DockableFrameCore)paramObject).layoutSlots);
    this.dockFrame = ((DockableFrameCore)paramObject).dockFrame;
    this.adornment = ((DockableFrameCore)paramObject).adornment;
    this.backAdornment = ((DockableFrameCore)paramObject).backAdornment;
    this.frameBounds.assign(((DockableFrameCore)paramObject).frameBounds);
    this.frameClip.assign(((DockableFrameCore)paramObject).frameClip);
    this.frameExtent.assign(((DockableFrameCore)paramObject).frameExtent);
    this.frameFlags.assign(((DockableFrameCore)paramObject).frameFlags);
    this.contentBounds.assign(((DockableFrameCore)paramObject).contentBounds);
    this.suspendCount.assign(((DockableFrameCore)paramObject).suspendCount);
    this.title = ((DockableFrameCore)paramObject).title;
    this.bars = ((DockableFrameCore)paramObject).bars;
    
    return this;
  }
  
  /**
   * Clears the geometry, flags and counter through resetFields; host, dockFrame, adornments, title
   * and bars keep their values.
   */
  public void reset()
  {
    super.initializeClone();
    resetFields();
  }
  
  public void resetFields()
  {
    this.layoutSlots = new IntRect();
    this.frameBounds = new Bounds();
    this.frameClip = new Bounds();
    this.frameExtent = new PointD();
    this.frameFlags = new FrameFlags.Underlying();
    this.contentBounds = new Bounds();
    this.suspendCount = new Int32();
  }
  
  /**
   * A leading byte is written before the fields, and the field order must match readObject; host
   * and dockFrame are not written, so readObject does not restore them.
   */
  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    paramObjectOutputStream.write(0);
    paramObjectOutputStream.writeObject(this.layoutSlots);
    paramObjectOutputStream.writeObject(this.adornment);
    paramObjectOutputStream.writeObject(this.backAdornment);
    paramObjectOutputStream.writeObject(this.frameBounds);
    paramObjectOutputStream.writeObject(this.frameClip);
    paramObjectOutputStream.writeObject(this.frameExtent);
    paramObjectOutputStream.writeObject(this.frameFlags);
    paramObjectOutputStream.writeObject(this.contentBounds);
    paramObjectOutputStream.writeObject(this.suspendCount);
    paramObjectOutputStream.writeObject(this.title);
    paramObjectOutputStream.writeObject(this.bars);
  }
  
  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException, ClassNotFoundException
  {
    // The leading byte is read and its value not used; resetFields runs before the fields are
    // read, and the read order must match writeObject.
    int i = 0;i = paramObjectInputStream.readByte();
    resetFields();
    
    this.layoutSlots = ((IntRect)paramObjectInputStream.readObject());
    this.adornment = ((Adornment)paramObjectInputStream.readObject());
    this.backAdornment = ((Adornment)paramObjectInputStream.readObject());
    this.frameBounds = ((Bounds)paramObjectInputStream.readObject());
    this.frameClip = ((Bounds)paramObjectInputStream.readObject());
    this.frameExtent = ((PointD)paramObjectInputStream.readObject());
    this.frameFlags = ((FrameFlags.Underlying)paramObjectInputStream.readObject());
    this.contentBounds = ((Bounds)paramObjectInputStream.readObject());
    this.suspendCount = ((Int32)paramObjectInputStream.readObject());
    this.title = ((Title)paramObjectInputStream.readObject());
    this.bars = ((ArrayList)paramObjectInputStream.readObject());
  }
}
