/*
 * Paints a promotional placeholder over a chart's area: a logo, an optional banner, a scaled
 * snapshot of the chart itself, a "use" line and a message line. attach saves the frame's primary
 * series, puts this object in its place and calls installInFrame, which parks the frame host's
 * controls in a private RuntimeContext. release disposes the cached snapshot, undoes that move
 * through restoreFrame and gives the saved series back to the chart. paint picks logo and banner
 * sizes from the available width and height, and renders the chart snapshot once, then reuses it.
 * The upgrade address and product name come from "name=value;" entries in the host's extra
 * parameter string. Image loading and drawing in paint are bracketed by one SharedState object
 * shared by all instances.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.DockableFrame;
import com.belnevo.pelvorix.desktop.internal.Internal.LayoutFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.UI.DevStudioPrompt;
import com.belnevo.pelvorix.desktop.internal.Internal.UIString;
import com.belnevo.pelvorix.desktop.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Browser;
import com.belnevo.sfxnet.internal.BrushBase;
import com.belnevo.sfxnet.internal.ColorAdjustType;
import com.belnevo.sfxnet.internal.ColorMatrix;
import com.belnevo.sfxnet.internal.ColorMatrixFlag;
import com.belnevo.sfxnet.internal.RuntimeContext.ControlList;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.pelvorix.desktop.internal.LayoutRectangle;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.RectF;
import com.belnevo.sfxnet.internal.RenderException;
import com.belnevo.sfxnet.internal.SharedState;
import com.belnevo.sfxnet.internal.StringFormat;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Acts as an adornment that draws itself into the chart area but reports no hit area, no text and
 * no margins.
 */
public final class DevStudioLogoAdornment extends com.belnevo.sfxnet.System.Object implements Adornment, ChartElement3, Serializable
{
  /**
   * The same chart object is held here and, cast, in owner: chart for chart calls, owner for
   * strings and layout info.
   */
  private Chart chart;
  private ChartContext owner;
  /**
   * The host this adornment is drawn on; it starts as the chart and can be replaced through
   * setHost.
   */
  private AdornmentOwner layer;
  /**
   * Holds the frame's primary series from attach, so release can hand it back; paint also asks it
   * to paint the background.
   */
  private Adornment savedAdornment;
  /**
   * Holds the cached snapshot of the chart, rendered by paint only while this is null; dispose
   * clears it so the next paint renders it again.
   */
  private Image logoImage;
  /**
   * Created on the first getHyperlink call for the Link context and reused after that.
   */
  private Link link;
  private static SharedState sharedState;
  /**
   * Stays null when the chart's controller is not a DockableFrame.
   */
  private DockableFrame frame;
  /**
   * While installed, receives the host's controls apart from its first Draw control; paint also
   * points the frame at it during the snapshot render.
   */
  private RuntimeContext savedControls;
  private static final long serialVersionUID = 1482320832L;

  /**
   * Sets every field to null first, then keeps the chart in three roles: chart, owner (cast to
   * ChartContext) and layer.
   */
  public DevStudioLogoAdornment(Chart chart) {
    this.chart = (Chart)null;
    owner = (ChartContext)null;
    layer = (AdornmentOwner)null;
    savedAdornment = (Adornment)null;
    logoImage = (Image)null;
    link = (Link)null;
    frame = (DockableFrame)null;
    savedControls = (RuntimeContext)null;

    this.chart = chart;
    this.owner = ((ChartContext)chart);
    com.belnevo.sfxnet.System.Object controller = (com.belnevo.sfxnet.System.Object)this.chart.getController();
    this.frame = ((controller instanceof DockableFrame) ? (DockableFrame)controller : (DockableFrame)null);
    this.layer = this.chart;
  }

  /**
   * Returns an empty flag set; paint returns Paint instead.
   */
  public AdornmentFlags.Underlying getFlags() {
    return new AdornmentFlags.Underlying(0);
  }

  public AdornmentOwner getLayer() {
    return this.layer;
  }
  /**
   * The host and the layer are the same field, so setHost also changes what getLayer returns.
   */
  public AdornmentHost2 getHost() { return this.layer; }

  public void setHost(AdornmentHost2 value) {
    this.layer = (AdornmentOwner)value;
  }

  public Color getBackColor() {
    return Color.Empty;
  }
  public void setBackColor(Color value) {
  }

  /**
   * Reports Background, which fits isHit always returning false.
   */
  public HitType.Underlying getHitType() {
    return HitType.Background.mUnderlyingValue;
  }

  public com.belnevo.sfxnet.System.Object getTag() {
    return null;
  }
  /**
   * The primary series must be read before setAdornment(this) replaces it; in the other order
   * release would restore this adornment instead of the earlier one.
   */
  public void attach() {
    this.savedAdornment = this.frame.getPrimarySeries();
    this.frame.setAdornment(this);

    installInFrame(this.frame);
  }
  /**
   * The snapshot is disposed but the field keeps its reference; dispose is the method that also
   * nulls it.
   */
  public void release() {
    if (Image.notEqual(this.logoImage, (Image)null).mValue) {
      this.logoImage.dispose();
    }

    restoreFrame();

    // The saved series goes back through the chart's border adornment setter, not the frame's
    // setAdornment that attach used.
    this.chart.setBorderAdornment(this.savedAdornment);
  }
  // Keeps the first Draw control in "from" and moves all other controls to "to".
  private static void moveDrawControls(RuntimeContext from, RuntimeContext to)
  {
    ControlList controls1 = from.getControls();
    ControlList controls2 = to.getControls();
    Draw draw = null;
    ArrayList otherControls = new ArrayList();
    try {
      com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)controls1).getEnumerator();
      while (com.belnevo.sfxnet.System.Boolean.equal(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
        RuntimeContext control = (RuntimeContext)enumerator.getCurrent();
        if (Draw.equal(draw, (Draw)null).mValue) {
          // Only the first Draw met is kept; once draw is set, later Draw controls do not replace
          // it.
          draw = (control instanceof Draw) ? (Draw)control : (Draw)null;
        }
        if (com.belnevo.sfxnet.System.Boolean.not(new com.belnevo.sfxnet.System.Boolean(control instanceof Draw)).mValue) {
          otherControls.add(control);
        }
      }
    }
    catch (Throwable e)
    {
      // Rethrows whatever the enumeration throws, so a failed walk stops before controls1 is
      // cleared.
      throw e;
    }
    // Clearing comes only after the whole list has been read, because the enumerator walks
    // controls1 itself.
    controls1.Clear();
    controls1.Add(draw);
    try {
      com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)otherControls).getEnumerator();
      while (com.belnevo.sfxnet.System.Boolean.equal(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
        controls2.Add((RuntimeContext)enumerator.getCurrent());
      }
    }
    catch (Throwable e)
    {
      throw e;
    }
  }
  /**
   * Points the frame at the parked controls; paint uses this to render the chart with the controls
   * that installInFrame took out.
   */
  private void applyState(DockableFrame frame) {
    frame.setControls(this.savedControls.getControls());
  }
  /**
   * Points the frame back at the host's own list; paint calls this after the snapshot to undo
   * applyState.
   */
  private static void resetLayout(DockableFrame frame) {
    frame.setControls(frame.getHost().getControls());
  }
  private static void openUrl(com.belnevo.sfxnet.System.String url) {
    Browser.open(url);
  }

  /**
   * Shows the prompt modally; Cancel leaves everything unchanged, and any other result clears the
   * nag state, marks the license checker initialized, commits pending changes and refreshes the
   * chart.
   */
  public static void showDevStudioPrompt(Chart chart)
  {
    DevStudioPrompt prompt = new DevStudioPrompt(chart);

    if (com.belnevo.sfxnet.internal.DialogResult.Underlying.equal(prompt.showDialog((com.belnevo.sfxnet.internal.AnimationHost)null), com.belnevo.sfxnet.internal.DialogResult.Cancel.mUnderlyingValue).mValue)
    {
      return;
    }
    if (prompt.moreInfoRequested.mValue) {
      com.belnevo.sfxnet.System.String url = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), new com.belnevo.sfxnet.System.String("http://{0}"), new com.belnevo.sfxnet.System.Object[] { getUpgradeUrl(chart) });
      try
      {
        openUrl(url);
      }
      catch (RenderException renderException) {
        // A RenderException while opening the browser does not stop the prompt's result from being
        // applied; the address is logged instead, formatted into the localized "DevStudioLink"
        // text.
        chart.logEvent(com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), ((ChartContext)chart).getString(new com.belnevo.sfxnet.System.String("DevStudioLink")), new com.belnevo.sfxnet.System.Object[] { url }), (com.belnevo.sfxnet.System.String)null);
      }

    }

    chart.getHost().clearNagLocal();
    LicenseChecker.setInitialized(new com.belnevo.sfxnet.System.Boolean(true));
    chart.commitPending();
    chart.refresh();
  }

  /**
   * Builds a fresh RuntimeContext on each call and moves into it every host control except the
   * first Draw control, so the frame lays out only that Draw control. IgnoreBars is added to the
   * full layout here but not in restoreFrame.
   */
  public void installInFrame(DockableFrame frame)
  {
    this.savedControls = new RuntimeContext();
    moveDrawControls(frame.getHost(), this.savedControls);
    frame.setControls(this.savedControls.getControls());
    frame.recalcLayout((RenderOptions)null, LayoutFlag.Underlying.or(LayoutFlag.FullLayout.mUnderlyingValue, LayoutFlag.IgnoreBars.mUnderlyingValue).copy());
  }
  /**
   * Reverses installInFrame: the parked controls go back to the host, the RuntimeContext that held
   * them is disposed and the frame reads the host's list again. Calling it before installInFrame
   * has run leaves savedControls null.
   */
  public void restoreFrame() {
    moveDrawControls(this.savedControls, this.frame.getHost());
    this.savedControls.dispose();
    this.frame.setControls(this.frame.getHost().getControls());
    this.frame.recalcLayout((RenderOptions)null, LayoutFlag.FullLayout.mUnderlyingValue.copy());
  }

  public void measure(BoundsArgs args)
  {
  }
  /**
   * Zero leading and trailing space means the adornment reserves no margin around the chart area.
   */
  public void layout(LayoutArgs args) {
    args.leading = new Int32(0);
    args.trailing = new Int32(0);
  }
  public void paintBackground(LayoutRectangle rect, Bounds bounds, Color backColor)
  {
  }

  /**
   * A null name gives a null image; paint relies on this to express "no logo" or "no banner"
   * without a separate flag.
   */
  private static Image loadImage(com.belnevo.sfxnet.System.String imageName)
  {
    if (com.belnevo.sfxnet.System.String.equal(imageName, (com.belnevo.sfxnet.System.String)null).mValue) {
      return (Image)null;
    }
    // Loads "<name>.png" as a chart resource, for example "LogoSmall" becomes "LogoSmall.png".
    return (Image)Chart.getResourceObject(com.belnevo.sfxnet.System.String.concat(imageName, new com.belnevo.sfxnet.System.String(".png")), new com.belnevo.sfxnet.System.Boolean(true));
  }
  /**
   * Fills the bounds with the back color, narrows the bounds against the owner's client rectangle,
   * picks the logo and banner from the size, then draws the images, the chart snapshot and both
   * text lines inside a clip, returning the Paint flag.
   */
  public AdornmentFlags.Underlying paint(PaintArgs args) {
    // The offset is always zero here, so every addition of it leaves positions unchanged.
    PointD offset = new PointD(new Int32(0), new Int32(0));
    Color backColor = args.settings.backColor.copy();
    com.belnevo.sfxnet.System.Boolean drawContent = new com.belnevo.sfxnet.System.Boolean(true);
    Bounds clipBounds = args.bounds.copy();
    Bounds textBounds = args.bounds.copy();
    SolidBrush backBrush = new SolidBrush(backColor.copy());
    // Marks this object as the current object only while the background fill runs, then clears it.
    args.graphics.setCurrentObject(this);
    args.graphics.fillRectangle(backBrush, args.bounds.copy());
    args.graphics.setCurrentObject((com.belnevo.sfxnet.System.Object)null);
    backBrush.dispose();

    // textBounds starts as the client rectangle; after the helper call args.bounds and textBounds
    // come from the primary and secondary rectangles it returns.
    textBounds.assign(IntRect.toHitBounds(this.owner.getLayoutInfo().clientRect));
    ChartDrawingHelper.PrimaryAndSecondaryRects rects = new ChartDrawingHelper.PrimaryAndSecondaryRects(args.bounds, textBounds);
    ChartDrawingHelper.assignSecondaryToPrimary(rects);
    args.bounds.assign(rects.primaryRect);
    textBounds.assign(rects.secondaryRect);

    PointD bannerPosition = new PointD(new Int32(0), new Int32(0));
    PointD logoPosition = new PointD(new Int32(0), new Int32(0));
    com.belnevo.sfxnet.System.String logoName = new com.belnevo.sfxnet.System.String("LogoSmall");
    com.belnevo.sfxnet.System.String bannerName = (com.belnevo.sfxnet.System.String)null;
    new Int32(0);
    // Size 8 for the bottom message; it drops to 0 when the message does not fit, and measureText
    // and drawText treat 0 as hidden.
    Int32 messageFontSize = new Int32(8);
    // Dark text on bright backgrounds, white text otherwise.
    Color textColor = (com.belnevo.sfxnet.System.Double.greaterThan(com.belnevo.sfxnet.System.Double.fromSingle(backColor.getBrightness()), new com.belnevo.sfxnet.System.Double(0.5)).mValue ? Color.getBlack() : Color.getWhite()).copy();
    // The localized "DevStudioMsg" text gets the product name from the host parameters as its
    // first argument.
    com.belnevo.sfxnet.System.String message = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), this.owner.getString(new com.belnevo.sfxnet.System.String("DevStudioMsg")), new com.belnevo.sfxnet.System.Object[] { getProductName(this.chart) });
    com.belnevo.sfxnet.System.String useText = this.owner.getString(new com.belnevo.sfxnet.System.String("DevStudioUse"));

    Int32 messageHeight = measureText(args.graphics, messageFontSize.copy(), message, args.bounds.copy()).copy();

    // The logo starts 10 pixels below the top; this padding goes away in the low-height fallback.
    logoPosition.setY(Int32.add(Int32.add(args.bounds.getTop(), new Int32(10)), offset.getY()));

    Int32 logoHeight = new Int32(54);
    Int32 useFontSize;
    // Width picks the layout: under 200 pixels a large "Logo" 82 high with a size 10 line and no
    // banner; 200 to 599 the small logo with the "DevStudioSmall" banner and size 12; 600 or more
    // the "DevStudio" banner and size 14.
    if (Int32.lessThan(args.bounds.getWidth(), new Int32(200)).mValue) {
      logoName = new com.belnevo.sfxnet.System.String("Logo");
      logoHeight = new Int32(82);
      useFontSize = new Int32(10);
    } else if (Int32.lessThan(args.bounds.getWidth(), new Int32(600)).mValue) {
      bannerName = new com.belnevo.sfxnet.System.String("DevStudioSmall");
      useFontSize = new Int32(12);
    } else {
      bannerName = new com.belnevo.sfxnet.System.String("DevStudio");
      useFontSize = new Int32(14);
    }

    Int32 useHeight = measureText(args.graphics, useFontSize.copy(), useText, args.bounds.copy()).copy();
    Int32 useTop = Int32.add(logoPosition.getY(), logoHeight).copy();
    Int32 contentBottom = Int32.add(useTop, useHeight).copy();
    // Not enough height: fall back to the small logo, then to no logo at all.
    if (Int32.lessThan(args.bounds.getHeight(), contentBottom).mValue) {
      logoName = new com.belnevo.sfxnet.System.String("LogoSmall");
      logoHeight = new Int32(54);
      logoPosition.setY(Int32.add(args.bounds.getTop(), offset.getY()));
      useTop.assign(Int32.add(logoPosition.getY(), logoHeight));
      contentBottom.assign(Int32.add(useTop, useHeight));
      if (Int32.lessThan(args.bounds.getHeight(), contentBottom).mValue) {
        logoName = (com.belnevo.sfxnet.System.String)null;
        logoHeight = new Int32(0);
        useTop.assign(logoPosition.getY());
        contentBottom.assign(Int32.add(useTop, useHeight));
      }
      bannerName = (com.belnevo.sfxnet.System.String)null;
    }

    ImageAttributes attributes = (ImageAttributes)null;
    // The enter and exit pair brackets image loading here and drawing below on the one SharedState
    // that all instances share.
    sharedState.enter();
    Image logo = loadImage(logoName);
    Image banner = loadImage(bannerName);
    Int32 logoWidth = (Image.notEqual(logo, (Image)null).mValue ? logo.getWidth() : new Int32(0)).copy();
    // A missing image counts as zero width or Size.Empty, so the centering below works with or
    // without images.
    Size bannerSize = (Image.notEqual(banner, (Image)null).mValue ? new Size(banner.getWidth(), banner.getHeight()) : Size.Empty).copy();
    sharedState.exit();

    clipBounds.copy().offset(offset.getX(), offset.getY());
    // ImageAttributes is created whenever a banner exists; a color matrix is added only when the
    // text is white.
    if (Image.notEqual(banner, (Image)null).mValue) {
      attributes = new ImageAttributes();
      if (Color.equal(textColor.copy(), Color.getWhite().copy()).mValue) {
        ColorMatrix matrix = new ColorMatrix();
        // Each offset is the text color channel over 255; with white text all three offsets are
        // 1.0.
        matrix.setRedOffset(Single.divide(Single.fromByte(textColor.getRed()), new Single(255.0F)));
        matrix.setGreenOffset(Single.divide(Single.fromByte(textColor.getGreen()), new Single(255.0F)));
        matrix.setBlueOffset(Single.divide(Single.fromByte(textColor.getBlue()), new Single(255.0F)));
        attributes.setColorMatrix(matrix, ColorMatrixFlag.Default.mUnderlyingValue.copy(), ColorAdjustType.Default.mUnderlyingValue.copy());
      }
      Int32 imagesWidth = Int32.add(logoWidth, bannerSize.getWidth()).copy();

      // The logo and banner are centred as one strip. Example: left 0, width 400, logo 60, banner
      // 200: logo x = (400-260)/2 = 70 and banner x = 130.
      logoPosition.setX(Int32.add(Int32.add(args.bounds.getLeft(), Int32.divide(Int32.subtract(args.bounds.getWidth(), imagesWidth), new Int32(2))), offset.getX()));
      bannerPosition.setX(Int32.add(logoPosition.getX(), logoWidth));

      // Centres the banner vertically against the logo height, for example a 30-high banner next
      // to a 54-high logo sits 12 pixels below the logo's top.
      bannerPosition.setY(Int32.add(logoPosition.getY(), Int32.divide(Int32.subtract(logoHeight, bannerSize.getHeight()), new Int32(2))));
    }
    else {
      // Without a banner only the logo is centred, between the left and right edges.
      logoPosition.setX(Int32.divide(Int32.subtract(Int32.add(args.bounds.getLeft(), args.bounds.getRight()), logoWidth), new Int32(2)));
    }

    args.graphics.getGraphics().setClip(clipBounds.copy());
    // The saved primary series paints its background into the clip with an empty color before the
    // content goes on top.
    this.savedAdornment.paintBackground(args.graphics.getGraphics(), clipBounds.copy(), Color.Empty.copy());

    if (drawContent.mValue) {
      // When the message would run past the bottom, its font size and height go to 0, so it is
      // neither drawn nor counted.
      if (Int32.lessThan(args.bounds.getHeight(), Int32.add(contentBottom, messageHeight)).mValue) {
        messageHeight = new Int32(0);
        messageFontSize = new Int32(0);
      }

      Size chartSize = Size.Empty.copy();

      // The snapshot appears only with a banner and more than 200 pixels of width.
      if ((Image.notEqual(banner, (Image)null).mValue) && (Int32.greaterThan(args.bounds.getWidth(), new Int32(200)).mValue))
      {
        chartSize.setWidth(Int32.add(logoWidth, bannerSize.getWidth()));
        // The snapshot is as wide as the logo and banner together and 3/5 as high, for example 260
        // wide gives 156 high.
        chartSize.setHeight(Int32.divide(Int32.multiply(chartSize.getWidth(), new Int32(3)), new Int32(5)));
        Int32 availableHeight = Int32.subtract(args.bounds.getHeight(), Int32.add(contentBottom, messageHeight)).copy();
        // If it does not fit, more than 80 free pixels shrink it to the free height minus 10 and
        // keep 5:3. Example: 120 free gives 110 high and 183 wide. Otherwise no snapshot is drawn.
        if (Int32.lessThan(Int32.subtract(availableHeight, chartSize.getHeight()), new Int32(0)).mValue) {
          if (Int32.greaterThan(availableHeight, new Int32(80)).mValue) {
            chartSize.setHeight(Int32.subtract(availableHeight, new Int32(10)));
            chartSize.setWidth(Int32.divide(Int32.multiply(chartSize.getHeight(), new Int32(5)), new Int32(3)));
          }
          else {
            chartSize.assign(Size.Empty);
          }
        }

        if (com.belnevo.sfxnet.System.Boolean.not(chartSize.isEmpty()).mValue) {
          // Half of the leftover height moves the logo, banner, use line and snapshot down
          // together, centring the block; with 120 free and 110 used the shift is 5.
          Int32 shift = Int32.divide(Int32.subtract(availableHeight, chartSize.getHeight()), new Int32(2));
          logoPosition.setY(Int32.add(logoPosition.getY(), shift));
          bannerPosition.setY(Int32.add(bannerPosition.getY(), shift));
          useTop = Int32.add(useTop, shift);
          contentBottom = Int32.add(contentBottom, shift);
        }
      }

      sharedState.enter();
      if (Image.notEqual(logo, (Image)null).mValue) {
        args.graphics.drawImage(logo, logoPosition.getX().copy(), logoPosition.getY().copy());
      }

      if (Image.notEqual(banner, (Image)null).mValue) {
        if (ImageAttributes.equal(attributes, (ImageAttributes)null).mValue) {
          args.graphics.drawImage(banner, bannerPosition.getX().copy(), bannerPosition.getY().copy());
        }
        else
        {
          // The banner is drawn through the attributes into a rectangle of its own pixel size, so
          // it is not scaled.
          Bounds bannerBounds = new Bounds(bannerPosition.copy(), bannerSize.copy());

          args.graphics.drawImageRegion(banner, bannerBounds.copy(), new Int32(0), new Int32(0), bannerSize.getWidth().copy(), bannerSize.getHeight().copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), attributes);

          // The attributes are disposed right after their only use in this call.
          attributes.dispose();
        }
      }
      sharedState.exit();

      if (com.belnevo.sfxnet.System.Boolean.not(chartSize.isEmpty()).mValue) {
        Adornment savedSecondary = (Adornment)null;
        Color savedBackColor = Color.Empty.copy();

        com.belnevo.sfxnet.System.Boolean rendered = new com.belnevo.sfxnet.System.Boolean(false);

        // Render the chart itself once, without this adornment, and cache the image.
        if (Image.equal(this.logoImage, (Image)null).mValue)
        {
          rendered = new com.belnevo.sfxnet.System.Boolean(true);
          savedSecondary = this.frame.getSecondarySeries();
          // The back color is saved only when the chart reports it as set, and restored below only
          // if it is not empty.
          if (this.chart.ShouldSerializeBackColor().mValue) {
            savedBackColor.assign(this.chart.getBackColor());
          }
          this.frame.setAdornment((Adornment)null);
          this.frame.setSecondarySeries((Adornment)null);
          applyState(this.frame);

          this.chart.getHost().setNagLocal();
          try {
            this.chart.setNoBackground(new com.belnevo.sfxnet.System.Boolean(true));
            // Renders at four times the target size and is scaled down when drawn; a
            // RenderException falls back to createBitmap at twice the size.
            this.chart.setRenderSize(new Size(Int32.multiply(chartSize.getWidth(), new Int32(4)).copy(), Int32.multiply(chartSize.getHeight(), new Int32(4)).copy()));
            this.logoImage = this.chart.exportDrawing((DataStream)null);
          }
          catch (RenderException renderException)
          {
            this.chart.setRenderSize(new Size(Int32.multiply(chartSize.getWidth(), new Int32(2)).copy(), Int32.multiply(chartSize.getHeight(), new Int32(2)).copy()));
            this.logoImage = this.chart.createBitmap((DataStream)null);
          }

          this.chart.setNoBackground(new com.belnevo.sfxnet.System.Boolean(false));
          this.chart.getHost().clearNagLocal();
        }

        // The snapshot is centred under the logo and banner strip and starts at contentBottom,
        // just below the use line.
        Int32 chartLeft = Int32.add(logoPosition.getX(), Int32.divide(Int32.subtract(Int32.add(logoWidth, bannerSize.getWidth()), chartSize.getWidth()), new Int32(2))).copy();
        Bounds chartBounds = new Bounds(chartLeft.copy(), contentBottom.copy(), chartSize.getWidth().copy(), chartSize.getHeight().copy());
        args.graphics.drawImage(this.logoImage, RectF.fromBounds(chartBounds.copy()).copy());

        // Restoration happens only in the call that rendered the snapshot; later paints reuse the
        // cached image and change nothing on the frame.
        if (rendered.mValue) {
          this.frame.setAdornment(this);
          this.frame.setSecondarySeries(savedSecondary);
          resetLayout(this.frame);

          if (com.belnevo.sfxnet.System.Boolean.not(savedBackColor.isEmpty()).mValue) {
            this.chart.setBackColor(savedBackColor);
          }

          this.chart.setRenderSize(Size.Empty);

          // NoVisible joins FullLayout for this relayout, unlike the flags that installInFrame and
          // restoreFrame use.
          this.frame.recalcLayout((RenderOptions)null, LayoutFlag.Underlying.or(LayoutFlag.FullLayout.mUnderlyingValue, LayoutFlag.NoVisible.mUnderlyingValue).copy());
        }

      }

      // The position passed here is the top of the use line, which drawText turns into the
      // rectangle's Y.
      drawText(args.graphics, textBounds.copy(), useTop.copy(), useFontSize.copy(), useText, textColor.copy());

      // A negative position makes drawText bottom-align the message within the text bounds.
      drawText(args.graphics, textBounds.copy(), Int32.negate(new Int32(1)).copy(), messageFontSize.copy(), message, textColor.copy());
    }

    args.graphics.getGraphics().resetClip();

    return AdornmentFlags.Paint.mUnderlyingValue;
  }

  /**
   * Nulling the snapshot makes the next paint render it again; the parked controls are disposed
   * through a helper that does not throw.
   */
  public void dispose()
  {
    if (Image.notEqual(this.logoImage, (Image)null).mValue) {
      this.logoImage.dispose();
      this.logoImage = ((Image)null);
    }

    ChartDrawingHelper.disposeQuietly(this.savedControls);
  }
  /**
   * Always -1.
   */
  public Int32 getPriority() {
    return Int32.negate(new Int32(1));
  }
  /**
   * Forwards every command to onAttached, which does nothing.
   */
  public void handleCommand(ChartElement3.CommandArgs args) { onAttached(args); }

  public void onAttached(ChartElement3.CommandArgs args)
  {
  }
  /**
   * Only the Link context gets a value, which is built once and cached; every other context gets
   * null.
   */
  public com.belnevo.sfxnet.System.Object getHyperlink(UIValue.Underlying context) {
    if (UIValue.Underlying.equal(context, UIValue.Link.mUnderlyingValue).mValue) {
      if (Link.referenceEquals((Object)this.link, (Object)(Link)null).mValue) {
        this.link = new Link();

        this.link.setUrl(com.belnevo.sfxnet.System.String.concat(new com.belnevo.sfxnet.System.String("http://"), getUpgradeUrl(this.chart)));
      }
      return this.link;
    }

    return null;
  }
  /**
   * Always false, so clicks never select this adornment.
   */
  public com.belnevo.sfxnet.System.Boolean isHit(Int32 x, Int32 y) {
    return new com.belnevo.sfxnet.System.Boolean(false);
  }

  public com.belnevo.sfxnet.System.String getDisplayName(UIString.Underlying kind) { return getText(kind); }

  public com.belnevo.sfxnet.System.String getText(UIString.Underlying context) {
    return null;
  }

  // Reads the value of a "name=value;" entry from the host's parameter string.
  private static com.belnevo.sfxnet.System.String getUrlParameter(Chart chart, com.belnevo.sfxnet.System.String parameter, com.belnevo.sfxnet.System.String paramDefault)
  {
    com.belnevo.sfxnet.System.String parameters = chart.getHost().getExtra();
    com.belnevo.sfxnet.System.String key = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), new com.belnevo.sfxnet.System.String("{0}="), new com.belnevo.sfxnet.System.Object[] { parameter });

    Int32 keyLength = key.getLength().copy();
    Int32 keyIndex = (com.belnevo.sfxnet.System.String.equal(parameters, (com.belnevo.sfxnet.System.String)null).mValue ? Int32.negate(new Int32(1)) : parameters.indexOf(key)).copy();
    if (Int32.equal(keyIndex, Int32.negate(new Int32(1))).mValue) {
      return paramDefault;
    }
    Int32 valueStart = Int32.add(keyIndex, keyLength);
    // A value without a closing ';' runs to the end of the string; "DSN=;" gives an empty value,
    // not the default.
    Int32 valueEnd = parameters.indexOf(new Char(';'), valueStart.copy()).copy();
    if (Int32.equal(valueEnd, Int32.negate(new Int32(1))).mValue) {
      valueEnd.assign(parameters.getLength());
    }
    return parameters.substring(valueStart.copy(), Int32.subtract(valueEnd, valueStart).copy());
  }

  public static com.belnevo.sfxnet.System.String getUpgradeUrl(Chart chart)
  {
    return getUrlParameter(chart, new com.belnevo.sfxnet.System.String("DSU"), new com.belnevo.sfxnet.System.String("www.vendor.example/upgradedevstudio/"));
  }

  /**
   * Reads the DSN entry, which paint puts into the localized message.
   */
  public static com.belnevo.sfxnet.System.String getProductName(Chart chart)
  {
    return getUrlParameter(chart, new com.belnevo.sfxnet.System.String("DSN"), new com.belnevo.sfxnet.System.String("Example Vendor"));
  }

  /**
   * Returns 0 at font size 0, so hidden text takes no height. Without a string it returns one
   * Verdana line height; with one, the height of the text wrapped to the bounds width.
   */
  private static Int32 measureText(RenderOptions paint, Int32 fontSize, com.belnevo.sfxnet.System.String str, Bounds bounds)
  {
    if (Int32.equal(fontSize, new Int32(0)).mValue) {
      return new Int32(0);
    }
    Font font = new Font(new com.belnevo.sfxnet.System.String("Verdana"), Single.fromInt32(fontSize.copy()));
    Int32 height = new Int32(0);
    if (com.belnevo.sfxnet.System.String.equal(str, (com.belnevo.sfxnet.System.String)null).mValue) {
      height.assign(Int32.fromSingle(font.getHeight(paint.getGraphics())));
    }
    else {
      height.assign(Int32.fromSingle(paint.getGraphics().measureString(str, font, bounds.getWidth().copy()).getHeight()));
    }
    font.dispose();
    return height;
  }
  // A negative position draws the text at the bottom of the bounds.
  public static void drawText(RenderOptions paint, Bounds bounds, Int32 left, Int32 fontSize, com.belnevo.sfxnet.System.String str, Color color) {
    if (Int32.equal(fontSize, new Int32(0)).mValue) {
      return;
    }
    Font font = new Font(new com.belnevo.sfxnet.System.String("Verdana"), Single.fromInt32(fontSize.copy()));
    BrushBase brush = new SolidBrush(color.copy());
    StringFormat format = new StringFormat();

    Size textSize = paint.measureString(str, font).toSize().copy();

    format.setAlignment(StringAlignment.Center.mUnderlyingValue);

    if (Int32.lessThan(left, new Int32(0)).mValue) {
      format.setLineAlignment(StringAlignment.Far.mUnderlyingValue);
    }
    else {
      // Setting Y changes only the copy passed in, so the caller's bounds stay as they were.
      bounds.setY(left);
      if (Int32.greaterThan(textSize.getWidth(), bounds.getWidth()).mValue) {
        format.setAlignment(StringAlignment.Near.mUnderlyingValue);
      }
    }

    paint.drawString(str, font, brush, RectF.fromBounds(bounds.copy()).copy(), format);

    format.dispose();
    brush.dispose();
    font.dispose();
  }

  /**
   * Copies every field by reference, so both objects then share the same snapshot image, link and
   * parked controls.
   */
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super.copyFrom((DevStudioLogoAdornment)source);
    this.chart = ((DevStudioLogoAdornment)source).chart;
    this.owner = ((DevStudioLogoAdornment)source).owner;
    this.layer = ((DevStudioLogoAdornment)source).layer;
    this.savedAdornment = ((DevStudioLogoAdornment)source).savedAdornment;
    this.logoImage = ((DevStudioLogoAdornment)source).logoImage;
    this.link = ((DevStudioLogoAdornment)source).link;
    this.frame = ((DevStudioLogoAdornment)source).frame;
    this.savedControls = ((DevStudioLogoAdornment)source).savedControls;
    return (com.belnevo.sfxnet.System.Object)this;
  }

  /**
   * Returns a new PelvoRix_WinForms instance on each call.
   */
  public static Assembly GetAssembly() {
    return new PelvoRix_WinForms();
  }

  /**
   * Writes a leading 0 byte, then five fields in a fixed order that readObject must follow. The
   * chart, owner and layer are not written, so a read object has them null.
   */
  private void writeObject(ObjectOutputStream stream) throws IOException
  {
    stream.write(0);

    stream.writeObject(this.savedAdornment);
    stream.writeObject(this.logoImage);
    stream.writeObject(this.link);
    stream.writeObject(this.frame);
    stream.writeObject(this.savedControls);
  }

  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
  {
    int i = 0;

    // The leading byte is read only to keep the stream aligned; its value is not used.
    i = stream.readByte();

    this.savedAdornment = ((Adornment)stream.readObject());
    this.logoImage = ((Image)stream.readObject());
    this.link = ((Link)stream.readObject());
    this.frame = ((DockableFrame)stream.readObject());
    this.savedControls = ((RuntimeContext)stream.readObject());
  }

  /**
   * Creates the one SharedState that paint uses across all instances when the class loads.
   */
  static
  {
    sharedState = (SharedState)null;

    sharedState = new SharedState();
  }
}
