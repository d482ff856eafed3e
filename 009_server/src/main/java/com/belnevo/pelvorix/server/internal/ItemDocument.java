/*
 * Declares the contract for a bar item that is laid out, painted and flagged. It covers primary
 * and secondary render info, the bar model, index, selection, segment bounds and layout. Several
 * operations take their arguments bundled in the nested request classes, each of which holds a
 * GraphicsContext, a segment Bounds and a PaintBar state, plus layout flags where needed. In those
 * classes the GraphicsContext and Bounds are stored as passed. The PaintBar values are written
 * with assign into the field's own instance, as is the single flag in BarFlagRequest.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.BarEvent;
import com.belnevo.pelvorix.server.internal.Internal.LayoutFlag;
import com.belnevo.pelvorix.server.internal.Internal.PaintBar;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AdornmentBase;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.System.IntPtr;

public interface ItemDocument extends AdornmentBase  {
  AdornmentHost2 getPrimaryRenderInfo();
  void setPrimaryRenderInfo(AdornmentHost2 value);
  AdornmentHost2 getSecondaryRenderInfo();
  void setSecondaryRenderInfo(AdornmentHost2 value);
  Boolean isRendered();
  AttributeHolder getBarModel();
  Int32 getBarIndex();
  void setBarIndex(Int32 value);
  Boolean isBarSelected();
  void setBarSelected(Boolean value);
  PointF getBarStyle();
  Bounds getSegment();
  Bounds getSecondarySegment();
  void setSegment(Bounds value);
  IntRectangle getBarData();
  Enumerable getLayout();
  void layoutBar(GraphicsContext bar, LayoutFlag.Underlying flagA);
  /**
   * createPaintBar takes a PaintBarRequest, while createPaintBarFor below takes a BarPaintRequest;
   * both return a PaintBar.Underlying.
   */
  PaintBar.Underlying createPaintBar(PaintBarRequest rq);
  /**
   * The BarHolder passed here carries the PlotState that the new render info is created for.
   */
  AdornmentHost2 createRenderInfo(BarHolder owner);
  void raiseBarEvent(BarEvent.Underlying ev, Object state);
  void setBarFlag(DockablePanel bar, Boolean flagA);
  void clearBarFlag(DockablePanel bar);
  void hasBarFlag(DockablePanel bar);
  void onStateChanged(Boolean stateA, Object stateB);
  /**
   * renderBarImage produces a Bitmap of the given segment size for one PaintBar state.
   */
  Bitmap renderBarImage(Size segmentSize, PaintBar.Underlying paintState);
  void layoutBarRequest(BarLayoutRequest rq);
  void drawBar(IntPtr graphics, Size segment);
  void applyLayoutFlags(BarLayoutFlagRequest rq);
  void applyFlagRequest(BarFlagRequest rq);
  void relayoutBar(GraphicsContext plotArea, LayoutFlag.Underlying barState);
  void notifyChanged(Object state);
  PaintBar.Underlying createPaintBarFor(BarPaintRequest rq);
  /**
   * PaintBarRequest carries the arguments for createPaintBar.
   */
  public static class PaintBarRequest {
    public PaintBarRequest(GraphicsContext bar, Bounds segment, PaintBar.Underlying state) {
    this.bar = bar;
    this.segment = segment;
    this.state.assign(state);
    }
    public GraphicsContext bar = (GraphicsContext)null;
    /**
     * The constructor replaces this initial Bounds with the caller's object.
     */
    public Bounds segment = new Bounds();
    public PaintBar.Underlying state = new PaintBar.Underlying();
  }
  /**
   * BarHolder wraps the PlotState passed to createRenderInfo.
   */
  public static class BarHolder {
    public PlotState model = new PlotState();
    public BarHolder(PlotState model) {
      this.model = model;
    }
  }
  /**
   * BarLayoutRequest carries the arguments for layoutBarRequest.
   */
  public static class BarLayoutRequest {
    public BarLayoutRequest(GraphicsContext bar, Bounds segment, PaintBar.Underlying paintState) {
    this.bar = bar;
    this.segment = segment;
    this.paintState.assign(paintState);
    }
    public GraphicsContext bar = (GraphicsContext)null;
    public Bounds segment = new Bounds();
    public PaintBar.Underlying paintState = new PaintBar.Underlying();
  }
  /**
   * BarLayoutFlagRequest carries the arguments for applyLayoutFlags, which takes two layout flags.
   */
  public static class BarLayoutFlagRequest {
    public BarLayoutFlagRequest(GraphicsContext bar, Bounds segment, PaintBar.Underlying paintState, LayoutFlag.Underlying flagA, LayoutFlag.Underlying flagB) {
    this.bar = bar;
    this.segment = segment;
    this.paintState.assign(paintState);
    // Unlike paintState, flagA and flagB are stored by reference, replacing their initial
    // instances.
    this.flagA = flagA;
    this.flagB = flagB;
    }
    public GraphicsContext bar = (GraphicsContext)null;
    public Bounds segment = new Bounds();
    public PaintBar.Underlying paintState = new PaintBar.Underlying();
    public LayoutFlag.Underlying flagA = new LayoutFlag.Underlying();
    public LayoutFlag.Underlying flagB = new LayoutFlag.Underlying();
  }
  /**
   * BarFlagRequest carries the arguments for applyFlagRequest.
   */
  public static class BarFlagRequest {
    public BarFlagRequest(GraphicsContext bar, Bounds segment, PaintBar.Underlying paintState, LayoutFlag.Underlying flag) {
    this.bar = bar;
    this.segment = segment;
    this.paintState.assign(paintState);
    this.flag.assign(flag);
    }
    public GraphicsContext bar = (GraphicsContext)null;
    public Bounds segment = new Bounds();
    public PaintBar.Underlying paintState = new PaintBar.Underlying();
    public LayoutFlag.Underlying flag = new LayoutFlag.Underlying();
  }
  /**
   * BarPaintRequest carries the arguments for createPaintBarFor.
   */
  public static class BarPaintRequest {
    public BarPaintRequest(GraphicsContext bar, Bounds segment, PaintBar.Underlying paint) {
    this.bar = bar;
    this.segment = segment;
    this.paint.assign(paint);
    }
    public GraphicsContext bar = (GraphicsContext)null;
    public Bounds segment = new Bounds();
    public PaintBar.Underlying paint = new PaintBar.Underlying();
  }
  static class AsObject {
    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms();
    }
  }
}
