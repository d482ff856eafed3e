/*
 * Paints a control border from bitmap slices and tracks its Type and Color settings. A numbered
 * type is turned into a shared AdornmentStyle (the descriptor, which holds flags and bounds) and a
 * BorderPainter (which measures and paints each part). These are cached per type in the static
 * typeInfos table, while a ".resources" path builds a private style instead. The host calls layout
 * and then paintWithFlags in phases: phase 0 runs drawBorder, which goes through drawEdges to
 * layoutCorners and drawEdgeStrip, phase 1 trims one side through drawEdgeSlice, and phase 2 runs
 * the fallback border. Type and Color are kept in PropertyManager slots 0 and 1, which readState
 * and writeState move through the persistence reader and writer, and applyType rebuilds painter
 * and descriptor whenever the type changes.
 */
package com.belnevo.pelvorix.server.internal.Adornments;

import com.belnevo.pelvorix.server.internal.AdornmentLayout;
import com.belnevo.pelvorix.server.internal.AdornmentBorderState;
import com.belnevo.pelvorix.server.internal.AdornmentPainter;
import com.belnevo.pelvorix.server.internal.AdornmentSettings;
import com.belnevo.pelvorix.server.internal.AdornmentState;
import com.belnevo.pelvorix.server.internal.AdornmentStyle;
import com.belnevo.pelvorix.server.internal.AdornmentStyle2;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.AdornmentElement;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornment;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornmentHost;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IBorderAdornmentPainter;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IBorderPainter;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.pelvorix.server.internal.BorderPainter;
import com.belnevo.pelvorix.server.internal.ResourceExtractor;
import com.belnevo.pelvorix.server.internal.ResourceLoader;
import com.belnevo.pelvorix.server.internal.StockBorderAdornment;
import com.belnevo.server.internal.GraphicsFactory;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BaseAdornment;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.LinearGradientBrush;
import com.belnevo.sfxnet.internal.InvalidResourceException;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.ResourceLock;
import com.belnevo.sfxnet.internal.PathUtil;

public final class ImageBorder
  extends BaseAdornment
  implements IBorderAdornment, IAdornment, AdornmentElement, IBorderAdornmentPainter, IPersistable, IPropertyManagerContainer, Disposable
{
  /**
   * The string constructor passes this same bitmap name to StockBorderAdornment as a literal
   * rather than through the constant.
   */
  public static final String BORDER_IMAGE_FILE = "border01.bmp";
  public static final String MASK_IMAGE_FILE = "mask01.bmp";
  public static final String MASK_EXT_IMAGE_FILE = "maskExt01.bmp";
  /**
   * False for a border built from a ".resources" path and true once applyType has run; dispose
   * calls descriptor.layout() only while it is false, and _shallowCopyFrom copies it to clones.
   */
  private boolean ownsResource = false;
  /**
   * One entry per ImageBorderType.Underlying value, created by initTypeTable under typeLock; an
   * entry holds the base type whose resources it loads, the style cached by applyType, and the
   * lock held while painting.
   */
  private static AdornmentBorderState[] typeInfos = null;
  /**
   * Set in the static initializer; paintWithFlags and applyType check it before reading or filling
   * typeInfos.
   */
  private static boolean typesReady = false;
  private IAdornmentHost host = null;
  private static com.belnevo.sfxnet.System.Object typeLock = null;
  /**
   * Index into typeInfos for the current type, or -1 for a path-based border, which makes
   * paintWithFlags skip the per-type lock.
   */
  private int typeIndex = 0;
  /**
   * painter and descriptor are replaced together by applyType or the string constructor; each
   * constructor assigns both or throws, and most methods use them without null checks.
   */
  private BorderPainter painter = null;
  private AdornmentStyle descriptor = null;
  /**
   * Mirrors property slot 0; the default constructor and resetType use 18.
   */
  private int type = 0;
  /**
   * Slot 0 is Type and slot 1 is Color, in the order of propertyNames and PropertyKeys.
   */
  private PropertyManager propertyManager = new PropertyManager();
  private static String[] propertyNames = null;
  
  /**
   * Runs once, before any constructor can reach initTypeTable, so typeLock exists before it is
   * first locked; typeInfos itself stays null until then.
   */
  static
  {
    propertyNames = new String[] { "Type", "Color" };
    typeLock = new com.belnevo.sfxnet.System.Object();
    typesReady = true;
  }
  

  /**
   * applyType stores 18 through setValue, and resetType then passes the same 18 through
   * resetValue, the path readState also takes when Type is absent.
   */
  public ImageBorder()
  {
    this(18);
    resetType();
  }
  




  /**
   * Color.EMPTY tells the two-argument constructor to keep the color that comes with the type.
   */
  public ImageBorder(int paramInt)
  {
    this(paramInt, Color.EMPTY);
  }
  





  /**
   * Only a path whose file name ends in ".resources", in any letter case, is accepted; any other
   * path leaves the style null and throws InvalidResourceException. For "Skins/Blue.RESOURCES" the
   * name becomes "blue.resources", which matches, and the description file name is "Blue.txt",
   * taken from the path with its case unchanged. The style is not put into typeInfos.
   */
  public ImageBorder(String paramString)
  {
    this.propertyManager.register(propertyNames, new int[0]);
    
    initTypeTable();
    
    // -1 marks a border with no table entry, so no shared lock is taken while painting.
    this.typeIndex = -1;
    

    AdornmentStyle localAdornmentStyle = null;
    

    // Lower-casing with the invariant culture keeps the extension test independent of the current
    // locale.
    String str = com.belnevo.sfxnet.System.String.toLower(PathUtil.getFileName(paramString), CultureInfo.getInvariantCulture());
    this.ownsResource = false;
    

    if (com.belnevo.sfxnet.System.String.endsWith(str, ".resources")) {
      ResourceExtractor localResourceExtractor = new ResourceExtractor(null, paramString);
      
      localAdornmentStyle = new StockBorderAdornment(localResourceExtractor, null, localResourceExtractor, "border01.bmp", com.belnevo.sfxnet.System.String.concat(PathUtil.getFileNameWithoutExtension(paramString), ".txt"), null);
      


      // The extractor is disposed as soon as the style is built and is not kept by this object.
      localResourceExtractor.dispose();
    }
    

    if (localAdornmentStyle != null) {
      this.painter = localAdornmentStyle.getAdornmentSource();
      this.descriptor = localAdornmentStyle;
    } else {
      throw new InvalidResourceException();
    }
  }
  






  /**
   * Builds the style for the given type, then applies a non-empty color both to property slot 1
   * and to the painter; an empty color leaves the type's own color and leaves slot 1 untouched.
   */
  public ImageBorder(int paramInt, Color paramColor)
  {
    this.propertyManager.register(propertyNames, new int[0]);
    
    initTypeTable();
    
    // false skips dispose, since no painter exists yet; for the same reason applyType carries no
    // previous color or host across.
    applyType(paramInt, false);
    if (!paramColor.isEmpty().mValue)
    {
      this.painter.setColor((Color)this.propertyManager.setValue(paramColor.copy(), 1));
    }
  }
  




  /**
   * Starts at 16 and maps three descriptor bits onto result bits. Descriptor flags 0x4000002 (0x8
   * clear) give 16|2|4|8 = 30, and descriptor flags 0 give 16|4 = 20.
   */
  public int getFlags()
  {
    int i = 16;
    if ((this.descriptor.flags & 0x4000000) != 0) i |= 0x2;
    if ((this.descriptor.flags & 0x8) == 0) i |= 0x4;
    if ((this.descriptor.flags & 0x2) != 0) i |= 0x8;
    return i;
  }
  




  public IAdornmentHost getHost()
  {
    return this.host;
  }
  








  /**
   * The host is also stored on the painter because drawBorder reads painter.host.colorAt for its
   * gradient colors; notifyHost then informs the new host.
   */
  public void setHost(IAdornmentHost paramIAdornmentHost)
  {
    this.host = paramIAdornmentHost;
    this.painter.host = paramIAdornmentHost;
    notifyHost();
  }
  





  public Color getColor()
  {
    return this.painter.getColor();
  }
  








  /**
   * Goes straight to the painter without propertyManager.setValue, unlike the constructor and
   * readState, and tells the host updateState(false, false), where setType uses (true, true).
   */
  public void setColor(Color paramColor)
  {
    this.painter.setColor(paramColor);
    if (this.host != null) this.host.updateState(false, false);
  }
  




  public int getType()
  {
    return this.type;
  }
  







  /**
   * Nothing happens when the type is unchanged; otherwise applyType disposes the current painter,
   * then builds the new one and carries the color and host across.
   */
  public void setType(int paramInt)
  {
    if (this.type != paramInt) {
      applyType(paramInt, true);
      if (this.host != null) this.host.updateState(true, true);
    }
  }
  


  /**
   * Called last by readState, so a newly read Type takes effect; applyType copies the painter's
   * border color before it replaces the painter.
   */
  private void reapplyType(IPersistReader paramIPersistReader)
  {
    applyType(this.type, true);
  }
  








  /**
   * Forces render mode 0 while drawing and puts the caller's mode back afterwards. Phase 0 paints
   * the whole border, phase 1 trims the side given by state.zOrder, and phase 2 draws the fallback
   * border only when descriptor flag 0x1000000 is set. Any other phase draws nothing, and the
   * result is 1 in every case.
   */
  public int paintWithFlags(int paramInt, IGraphicsEx paramIGraphicsEx, Rectangle paramRectangle, AdornmentState paramAdornmentState, AdornmentSettings paramAdornmentSettings)
  {
    int i = paramIGraphicsEx.getRenderMode();
    paramIGraphicsEx.setRenderMode(0);
    

    // The shared resources of the type are held while painting.
    ResourceLock localResourceLock = null;
    // Only table-backed types lock; a path-based border (typeIndex -1) or an entry without a lock
    // paints unlocked.
    if ((typesReady) && (this.typeIndex != -1)) {
      localResourceLock = typeInfos[this.typeIndex].lock;
      if (localResourceLock != null) localResourceLock.lock();
    }
    try
    {
      switch (paramInt) {
      case 0: 
        drawBorder(paramAdornmentState, paramAdornmentSettings, paramRectangle, true);
        break;
      case 1: 
        drawEdgeSlice(paramAdornmentSettings, paramRectangle, paramAdornmentState.zOrder, paramAdornmentState);
        break;
      case 2: 
        if ((this.descriptor.flags & 0x1000000) != 0) {
          drawFallbackBorder(paramAdornmentSettings, paramRectangle, paramAdornmentState);
        }
        
        break;
      }
      
    } finally { if (localResourceLock != null) localResourceLock.unlock();
    }
    paramIGraphicsEx.setRenderMode(i);
    return 1;
  }
  


  /**
   * isPrimaryState on the placement order decides whether start and end come from the top and
   * height or from the left and width of descriptor.outerBounds.
   */
  public void attachPlacement(IAdornment.AdornmentPlacement paramAdornmentPlacement)
  {
    if (AdornmentPainter.isPrimaryState(paramAdornmentPlacement.order)) {
      paramAdornmentPlacement.start = this.descriptor.outerBounds.getTop();
      paramAdornmentPlacement.end = this.descriptor.outerBounds.getHeight();
    } else {
      paramAdornmentPlacement.start = this.descriptor.outerBounds.getLeft();
      paramAdornmentPlacement.end = this.descriptor.outerBounds.getWidth();
    }
  }
  




  /**
   * Phase 0 resets the child layouts against the host and sets the margins; phase 1 trims one side
   * through adjustEdges; phase 2 applies drawFringe under the same 0x1000000 flag that
   * paintWithFlags checks for phase 2.
   */
  public void layout(int paramInt1, Rectangle paramRectangle, Rectangle paramRectangle1, int paramInt2)
  {
    switch (paramInt1)
    {
    case 0: 
      if ((this.host != null) && (this.descriptor.children != null)) {
        AdornmentLayout[] arrayOfAdornmentLayout = this.descriptor.children;
        for (int i = 0; i < arrayOfAdornmentLayout.length; i++) arrayOfAdornmentLayout[i].reset(this.host);
      }
      // With flag 0x8, margins are applied only when paramInt2 is nonzero and the inner rectangle
      // is left alone; without it, the inner rectangle is set and margins are applied only when
      // paramInt2 is zero.
      if ((this.descriptor.flags & 0x8) != 0) {
        if (paramInt2 != 0) this.painter.applyMargins(paramRectangle, true, this.descriptor);
      } else {
        // The inset is taken before applyMargins changes paramRectangle, so the inner rectangle is
        // measured from the unchanged outer bounds.
        paramRectangle1.assign(this.painter.insetRectangle(paramRectangle, this.descriptor.labelBounds));
        if (paramInt2 == 0) this.painter.applyMargins(paramRectangle, true, this.descriptor);
      }
      break;
    case 1: 
      adjustEdges(paramRectangle, paramRectangle1, paramInt2);
      break;
    case 2: 
      if ((this.descriptor.flags & 0x1000000) != 0) {
        drawFringe(paramRectangle);
      }
      break;
    }
    
  }
  






  public void paintBorder(IGraphicsEx paramIGraphicsEx, AdornmentSettings paramAdornmentSettings, Rectangle paramRectangle) {}
  






  public void paintBorderSide(IGraphicsEx paramIGraphicsEx, int paramInt, AdornmentSettings paramAdornmentSettings, Rectangle paramRectangle) {}
  






  /**
   * Builds a fresh enabled state filled with paramColor and settings that point back at this
   * adornment, then runs phase 0; because isEnabled is true, drawBorder skips its disabled fills.
   */
  public void paint(IGraphicsEx paramIGraphicsEx, Rectangle paramRectangle, Color paramColor)
  {
    AdornmentState localAdornmentState = new AdornmentState().clone();
    localAdornmentState.isEnabled = true;
    localAdornmentState.fillColor.assign(paramColor);
    AdornmentSettings localAdornmentSettings = new AdornmentSettings().duplicate();
    localAdornmentSettings.startAdornment = this;
    localAdornmentSettings.graphics = paramIGraphicsEx;
    localAdornmentSettings.style.assign(localAdornmentState);
    
    ((IAdornment)this).paintWithFlags(0, paramIGraphicsEx, paramRectangle, localAdornmentState, localAdornmentSettings);
  }
  












  /**
   * Paints the full border in paramRectangle and shrinks that rectangle to the content area. The
   * order is: optional gradient, solid fill of the border strips, disabled fill of the content,
   * the frame parts through drawEdges, then children (only when paramBoolean is set) and margins.
   * The content rectangle is saved in state.bounds for drawEdgeSlice.
   */
  private void drawBorder(AdornmentState paramAdornmentState, AdornmentSettings paramAdornmentSettings, Rectangle paramRectangle, boolean paramBoolean)
  {
    Rectangle localRectangle1 = paramRectangle.copy();
    
    IGraphicsEx localIGraphicsEx = paramAdornmentSettings.graphics;
    


    // With descriptor flag 0x100, the rectangles computed from descriptor.points get a linear
    // gradient. It runs from the border color (or, when that is empty, the host color at
    // elementColor) to the host color at colorMode.
    if ((this.descriptor.flags & 0x100) != 0) {
      Rectangle[] arrayOfRectangle = this.painter.computeRects(this.descriptor.points, paramRectangle.copy());
      if (arrayOfRectangle != null)
      {
        Color localColor1 = (this.painter.borderColor.isEmpty().mValue ? this.painter.host.colorAt(this.descriptor.elementColor) : this.painter.borderColor).copy();
        Color localColor2 = this.painter.host.colorAt(this.descriptor.colorMode).copy();
        
        Brush localGradientBrush = new LinearGradientBrush(localRectangle1.copy(), localColor1.copy(), localColor2.copy(), this.descriptor.fillMode);
        
        paramAdornmentSettings.graphics.fillRectangles(localGradientBrush, null, arrayOfRectangle);
        localGradientBrush.dispose();
      }
    }
    




    // The painter's brush is updated with the fill color before any part is painted.
    this.painter.updateBrush(this.descriptor, paramAdornmentState.fillColor.copy());
    this.painter.adjustRectangle(paramRectangle, this.descriptor);
    
    // i and j are how much adjustRectangle removed. An original 200x100 rectangle shrunk to 180x90
    // gives i = 20 and j = 10.
    int i = localRectangle1.getWidth() - paramRectangle.getWidth();
    int j = localRectangle1.getHeight() - paramRectangle.getHeight();
    
    Rectangle localRectangle2 = new Rectangle();


    // A transparent fill skips the strips. Each nonzero side of borderBounds gets one strip. The
    // top and left strips use their raw size; the bottom and right strips are widened by j and i
    // so they still reach the outer edge.
    if (Color.notEquals(paramAdornmentState.fillColor.copy(), Color.transparent().copy()).mValue) {
      Brush localBrush = new SolidBrush(paramAdornmentState.fillColor.copy());
      Rectangle localRectangle3 = this.descriptor.borderBounds.copy();
      if (localRectangle3.getTop() != 0) {
        localRectangle2.setBounds(localRectangle1.getLeft(), localRectangle1.getTop(), localRectangle1.getWidth(), localRectangle3.getTop());
        
        localIGraphicsEx.fillRectangle(localBrush, null, localRectangle2.copy());
      }
      if (localRectangle3.getLeft() != 0) {
        localRectangle2.setBounds(localRectangle1.getLeft(), localRectangle1.getTop(), localRectangle3.getLeft(), localRectangle1.getHeight());
        
        localIGraphicsEx.fillRectangle(localBrush, null, localRectangle2.copy());
      }
      if (localRectangle3.getHeight() != 0) {
        // With borderBounds height 6 and j = 10 on a rectangle whose bottom is 100, the bottom
        // strip covers y 84 to 100, which is 16 pixels.
        localRectangle2.setBounds(localRectangle1.getLeft(), localRectangle1.getBottom() - localRectangle3.getHeight() - j, localRectangle1.getWidth(), localRectangle3.getHeight() + j);
        



        localIGraphicsEx.fillRectangle(localBrush, null, localRectangle2.copy());
      }
      if (localRectangle3.getWidth() != 0) {
        localRectangle2.setBounds(localRectangle1.getRight() - localRectangle3.getWidth() - i, localRectangle1.getTop(), localRectangle3.getWidth() + i, localRectangle1.getHeight());
        



        localIGraphicsEx.fillRectangle(localBrush, null, localRectangle2.copy());
      }
      localBrush.dispose();
      

      // painter.layout runs only when the fill was not transparent and descriptor flag 0x80 is
      // set.
      if ((this.descriptor.flags & 0x80) != 0) this.painter.layout(paramAdornmentSettings, localRectangle1);
    } else {
      localRectangle2.setBounds(0, 0, 0, 0);
    }
    
    // The content rectangle is the adjusted rectangle inset by labelBounds; it is filled when
    // disabled and stored in state.bounds.
    localRectangle2.assign(this.painter.insetRectangle(paramRectangle, this.descriptor.labelBounds));
    

    // When the first adornment differs from the end adornment, border alpha decides which to fill:
    // alpha 128 fills both, alpha 255 fills only the end one, and alpha 0 fills only the first
    // one. When they are the same, only the end adornment is filled.
    if (!paramAdornmentState.isEnabled) {
      if (paramAdornmentState.firstAdornment != paramAdornmentSettings.endAdornment) {
        if (paramAdornmentState.borderColor.getAlpha().intValue() != 255) AdornmentPainter.drawFill(paramAdornmentSettings, localRectangle2, paramAdornmentState.firstAdornment, paramAdornmentState.borderColor.copy());
        if (paramAdornmentState.borderColor.getAlpha().intValue() != 0) AdornmentPainter.drawFill(paramAdornmentSettings, localRectangle2, paramAdornmentSettings.endAdornment, paramAdornmentState.borderColor.copy()); } else {
        AdornmentPainter.drawFill(paramAdornmentSettings, localRectangle2, paramAdornmentSettings.endAdornment, paramAdornmentState.borderColor.copy());
      }
      
    }
    
    // drawEdgeSlice's branch without flag 0x8 starts from this rectangle, so it relies on a
    // previous drawBorder on the same state.
    paramAdornmentState.bounds.assign(localRectangle2);
    
    // The eight part codes are fixed for the normal border, and drawFallbackBorder sets its own
    // set. margin is the top of the adjusted rectangle, where drawEdges places the first row.
    AdornmentStyle2 localAdornmentStyle2 = new AdornmentStyle2().duplicate();
    
    localAdornmentStyle2.flags = 0;
    localAdornmentStyle2.spacing = 0;
    localAdornmentStyle2.margin = paramRectangle.getTop();
    localAdornmentStyle2.color.assign(paramAdornmentState.borderColor);
    localAdornmentStyle2.shadowColor.assign(paramAdornmentState.fillColor);
    localAdornmentStyle2.leftPos = 4353;
    localAdornmentStyle2.topLeftPos = 41218;
    localAdornmentStyle2.topRightPos = 16643;
    localAdornmentStyle2.topPos = 5126;
    localAdornmentStyle2.rightPos = 41991;
    localAdornmentStyle2.bottomPos = 17416;
    localAdornmentStyle2.bottomLeftPos = 6660;
    localAdornmentStyle2.bottomRightPos = 18949;
    
    drawEdges(paramAdornmentSettings, paramRectangle, localAdornmentStyle2);
    

    // Children are painted only in the full pass; drawEdgeSlice calls this with paramBoolean
    // false.
    if ((paramBoolean) && (paramAdornmentState.host != null) && (this.descriptor.children != null)) {
      AdornmentLayout[] arrayOfAdornmentLayout = this.descriptor.children;
      for (int k = 0; k < arrayOfAdornmentLayout.length; k++) arrayOfAdornmentLayout[k].paint(paramAdornmentState.host, paramAdornmentSettings.graphics, paramRectangle);
    }
    this.painter.applyMargins(paramRectangle, false, this.descriptor);
  }
  
  /**
   * Carries the inputs for one layoutCorners call (target settings, bounds, style and three part
   * codes) and receives its results in topHeight and bottomHeight.
   */
  static class CornerLayout
  {
    public AdornmentSettings paintState = new AdornmentSettings();
    public Rectangle bounds = new Rectangle();
    public AdornmentStyle2 renderState = new AdornmentStyle2();
    public int firstPart = 0;
    public int secondPart = 0;
    public int thirdPart = 0;
    public int topHeight = 0;
    public int bottomHeight = 0;
    
    private CornerLayout(AdornmentSettings paramAdornmentSettings, Rectangle paramRectangle, AdornmentStyle2 paramAdornmentStyle2, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5) {
      this.paintState = paramAdornmentSettings;
      this.bounds = paramRectangle;
      this.renderState = paramAdornmentStyle2;
      this.firstPart = paramInt1;
      this.secondPart = paramInt2;
      this.thirdPart = paramInt3;
      this.topHeight = paramInt4;
      this.bottomHeight = paramInt5;
    }
    
    public int getTopHeight() {
      return this.topHeight;
    }
    public int getBottomHeight() {
      return this.bottomHeight;
    }
  }
  






  /**
   * Paints one row of three parts. The first part sits at the left at its own size, the middle
   * part is stretched across the remaining width, and the third part sits at the right. For bounds
   * left 10, width 200 and part widths 12, 1 and 14, the parts start at x 10, 22 and 196, and the
   * middle one is 174 wide.
   */
  private void layoutCorners(CornerLayout paramCornerLayout)
  {
    Size localSize1 = this.painter.measureType(paramCornerLayout.firstPart).copy();
    Size localSize2 = this.painter.measureType(paramCornerLayout.secondPart).copy();
    Size localSize3 = this.painter.measureType(paramCornerLayout.thirdPart).copy();
    


    // The 0x400 bit of the first part code aligns all three parts by their bottom to k, but never
    // above m.
    boolean bool = (paramCornerLayout.firstPart & 0x400) != 0;
    

    int i = localSize1.getWidth();
    int j = localSize1.getHeight();
    int k = paramCornerLayout.renderState.margin;
    // The row starts at renderState.margin, which drawEdges sets to the top or bottom of the
    // rectangle.
    Rectangle localRectangle = new Rectangle(paramCornerLayout.bounds.getLeft(), k, i, j);
    

    int m = paramCornerLayout.renderState.offsetY;
    Bitmap localBitmap = null;
    IGraphicsEx localIGraphicsEx = null;
    Point localPoint = localRectangle.getLocation().copy();
    

    // Paint into an off-screen bitmap and copy it to the target afterwards.
    if ((paramCornerLayout.paintState.flags & 0x100) != 0) {
      // The bitmap is as tall as the tallest part. Inside it, drawing starts at the origin, k
      // becomes that height and m becomes 0, so bottom-aligned parts sit on the bitmap's lower
      // edge.
      j = MathHelper.max(MathHelper.max(localSize1.getHeight(), localSize2.getHeight()), localSize3.getHeight());
      localBitmap = new Bitmap(paramCornerLayout.bounds.getWidth(), j);
      localIGraphicsEx = paramCornerLayout.paintState.graphics;
      paramCornerLayout.paintState.graphics = GraphicsFactory.fromImage(localBitmap);
      
      localRectangle.setX(0);
      localRectangle.setY(0);
      k = j;
      m = 0;
    }
    

    // For k = 100, m = 0 and a part 8 high, the part is placed at y 92.
    if (bool) localRectangle.setY(MathHelper.max(k - localSize1.getHeight(), m));
    this.painter.paint(paramCornerLayout.paintState.graphics, paramCornerLayout.firstPart, localRectangle);
    


    localRectangle.offset(i, 0);
    // The middle width is whatever the first and third parts leave; if they are wider than the
    // bounds, this goes negative.
    localRectangle.setWidth(paramCornerLayout.bounds.getWidth() - i - localSize3.getWidth());
    localRectangle.setHeight(localSize2.getHeight());
    

    if (bool) localRectangle.setY(MathHelper.max(k - localSize2.getHeight(), m));
    // The last numeric argument is innerBounds height for bottom-aligned rows and innerBounds top
    // otherwise.
    this.painter.paintWithFlags(paramCornerLayout.paintState.graphics, paramCornerLayout.secondPart, localRectangle, bool ? this.descriptor.innerBounds.getHeight() : this.descriptor.innerBounds.getTop(), true);
    


    localRectangle.setX(localRectangle.getRight());
    localRectangle.setSize(localSize3);
    

    if (bool) localRectangle.setY(MathHelper.max(k - localSize3.getHeight(), m));
    this.painter.paint(paramCornerLayout.paintState.graphics, paramCornerLayout.thirdPart, localRectangle);
    


    // topHeight is the first part's height, or the tallest part in bitmap mode; bottomHeight is
    // always the third part's height.
    paramCornerLayout.topHeight = j;
    paramCornerLayout.bottomHeight = localSize3.getHeight();
    

    // With style flag 0x2, width and height grow to at least the first part's width and the third
    // part's width.
    if ((paramCornerLayout.renderState.flags & 0x2) != 0) {
      paramCornerLayout.renderState.width = MathHelper.max(paramCornerLayout.renderState.width, i);
      paramCornerLayout.renderState.height = MathHelper.max(paramCornerLayout.renderState.height, localSize3.getWidth());
    }
    

    // A bottom-aligned bitmap is drawn j pixels above the saved point so its lower edge lands on
    // the margin line; the bitmap graphics are disposed and the caller's graphics restored before
    // returning.
    if (localIGraphicsEx != null) {
      if (bool) localPoint.setY(localPoint.getY() - j);
      localIGraphicsEx.drawImage(localBitmap, localPoint.getX(), localPoint.getY());
      paramCornerLayout.paintState.graphics.dispose();
      paramCornerLayout.paintState.graphics = localIGraphicsEx;
    }
  }
  








  /**
   * Trims one side of paramRectangle for phase 1, where paramInt is the side code and
   * isPrimaryState picks the axis. With descriptor flag 0x8, it cuts a strip of offsetX or
   * offsetY, fills it with the fill color and repaints the border inside what remains, without
   * children. Otherwise it shrinks state.bounds by the side's share, fills that share when
   * disabled, and draws the side's edge parts when the state is not visible.
   */
  private void drawEdgeSlice(AdornmentSettings paramAdornmentSettings, Rectangle paramRectangle, int paramInt, AdornmentState paramAdornmentState)
  {
    paramAdornmentSettings.graphics.flush();
    

    if ((this.descriptor.flags & 0x8) != 0)
    {
      Rectangle localRectangle2 = new Rectangle();
      
      if (AdornmentPainter.isPrimaryState(paramInt)) {
        int k = this.descriptor.offsetX;
        paramRectangle.setWidth(paramRectangle.getWidth() - k);
        
        int m;
        // Side 2 cuts the strip from the left and shifts the rectangle; any other primary side
        // cuts from the right. With x 0, width 100 and offsetX 8, side 2 leaves x 8, width 92 and
        // a strip at x 0; any other primary side leaves width 92 and a strip at x 92.
        if (paramInt == 2) {
          m = paramRectangle.getX();
          paramRectangle.setX(paramRectangle.getX() + k);
        } else {
          m = paramRectangle.getRight();
        }
        localRectangle2.setBounds(m, paramRectangle.getY(), k, paramRectangle.getHeight());

      }
      else
      {

        int j = this.descriptor.offsetY;
        paramRectangle.setHeight(paramRectangle.getHeight() - j);
        
        int n;
        // Side 3 cuts from the top and shifts the rectangle down; any other side cuts from the
        // bottom.
        if (paramInt == 3) {
          n = paramRectangle.getY();
          paramRectangle.setY(paramRectangle.getY() + j);
        } else {
          n = paramRectangle.getBottom();
        }
        localRectangle2.setBounds(paramRectangle.getX(), n, paramRectangle.getWidth(), j);
      }
      

      AdornmentPainter.drawFill(paramAdornmentSettings, localRectangle2, null, paramAdornmentState.fillColor.copy());
      

      drawBorder(paramAdornmentState, paramAdornmentSettings, paramRectangle, false);

    }
    else
    {

      Rectangle localRectangle3 = paramAdornmentState.bounds.copy();
      AdornmentStyle2 localAdornmentStyle2 = new AdornmentStyle2().duplicate();
      
      if (AdornmentPainter.isPrimaryState(paramInt))
      {
        int i;
        if (paramInt == 0) {
          // Without descriptor flag 0x2, the share reaches from the rectangle's left to the
          // content's left, plus marginBounds left, and the content moves further by iconBounds
          // left. With content left 20, rectangle left 0, width 100, margin 5 and icon 3, the
          // share is 125 and the content moves by 128.
          if ((this.descriptor.flags & 0x2) == 0) {
            localRectangle3.setWidth(localRectangle3.getLeft() - paramRectangle.getLeft() + paramRectangle.getWidth());
            localRectangle3.setWidth(localRectangle3.getWidth() + this.descriptor.marginBounds.getLeft());
            i = localRectangle3.getWidth() + this.descriptor.iconBounds.getLeft();
          } else {
            localRectangle3.setWidth(paramRectangle.getLeft() - localRectangle3.getLeft() + paramRectangle.getWidth());
            i = localRectangle3.getWidth();
          }
          paramAdornmentState.bounds.setX(paramAdornmentState.bounds.getX() + i);
        }
        else {
          // For the far side, the share is measured from the content's right edge and placed flush
          // against the right of state.bounds.
          localRectangle3.setWidth(localRectangle3.getRight() - paramRectangle.getRight() + paramRectangle.getWidth() - this.descriptor.marginBounds.getWidth());
          
          localRectangle3.setX(paramAdornmentState.bounds.getRight() - localRectangle3.getWidth());
          i = localRectangle3.getWidth() + this.descriptor.iconBounds.getWidth();
        }
        
        paramAdornmentState.bounds.setWidth(paramAdornmentState.bounds.getWidth() - i);
      }
      else
      {
        int m;
        if (paramInt == 1) {
          if ((this.descriptor.flags & 0x2) == 0) {
            localRectangle3.setHeight(localRectangle3.getTop() - paramRectangle.getTop() + paramRectangle.getHeight());
            localRectangle3.setHeight(localRectangle3.getHeight() + this.descriptor.marginBounds.getTop());
            m = localRectangle3.getHeight() + this.descriptor.iconBounds.getTop();
          } else {
            localRectangle3.setHeight(paramRectangle.getTop() - localRectangle3.getTop() + paramRectangle.getHeight());
            m = localRectangle3.getHeight();
          }
          paramAdornmentState.bounds.setY(paramAdornmentState.bounds.getY() + m);
        }
        else {
          localRectangle3.setHeight(localRectangle3.getBottom() - paramRectangle.getBottom() + paramRectangle.getHeight() - this.descriptor.marginBounds.getHeight());
          

          localRectangle3.setY(paramAdornmentState.bounds.getBottom() - localRectangle3.getHeight());
          m = localRectangle3.getHeight() + this.descriptor.iconBounds.getHeight();
        }
        
        paramAdornmentState.bounds.setHeight(paramAdornmentState.bounds.getHeight() - m);
      }
      

      if (!paramAdornmentState.isEnabled) {
        AdornmentPainter.drawFill(paramAdornmentSettings, localRectangle3, paramAdornmentSettings.endAdornment, paramAdornmentState.borderColor.copy());
      }
      
      // From here on, localRectangle3 positions the edge parts against the side rectangle instead
      // of the content.
      localRectangle3.assign(paramRectangle);
      


      if (AdornmentPainter.isPrimaryState(paramInt)) {
        // The side is drawn as a cap, a stretched middle and a cap. With rectangle height 100,
        // outerBounds top and height both 4, and caps 10 high each, the middle is 100 + 4 + 4 - 20
        // = 88 high and starts 10 below the first cap's top.
        if (!paramAdornmentState.isVisible)
        {
          Size localSize1 = this.painter.measureType(2057).copy();
          Size localSize2 = this.painter.measureType(2059).copy();
          
          if (paramInt == 0) {
            localRectangle3.setX(localRectangle3.getRight() - this.descriptor.offsetX);
            localAdornmentStyle2.visible = false;
          }
          else {
            localRectangle3.setX(localRectangle3.getX() + this.descriptor.outerBounds.getLeft());
            localAdornmentStyle2.visible = true;
          }
          
          localRectangle3.setY(localRectangle3.getY() - this.descriptor.outerBounds.getTop());
          
          localRectangle3.setSize(localSize1);
          this.painter.paint(paramAdornmentSettings.graphics, 2057, localRectangle3);
          
          localRectangle3.setY(localRectangle3.getY() + localSize1.getHeight());
          localRectangle3.setHeight(paramRectangle.getHeight() + this.descriptor.outerBounds.getTop() + this.descriptor.outerBounds.getHeight() - (localSize1.getHeight() + localSize2.getHeight()));
          
          localRectangle3.setWidth(this.painter.measureType(2058).getWidth());
          this.painter.paintWithFlags(paramAdornmentSettings.graphics, 2058, localRectangle3, this.descriptor.innerBounds.getLeft(), false);
          
          localRectangle3.setY(paramRectangle.getBottom() - localSize2.getHeight() + this.descriptor.outerBounds.getHeight());
          
          localRectangle3.setSize(localSize2);
          this.painter.paint(paramAdornmentSettings.graphics, 2059, localRectangle3);
        }
        
        // The rectangle always loses outerBounds width, whether or not the parts were drawn; side
        // 2 also moves its origin.
        int j = this.descriptor.outerBounds.getWidth();
        
        if (paramInt == 2) {
          paramRectangle.setX(paramRectangle.getX() + j);
        }
        paramRectangle.setWidth(paramRectangle.getWidth() - j);

      }
      else
      {

        // The same three-part drawing along the other axis, offset by paddingBounds instead of
        // outerBounds.
        if (!paramAdornmentState.isVisible)
        {


          Size localSize1 = this.painter.measureType(32780).copy();
          Size localSize2 = this.painter.measureType(32782).copy();
          
          if (paramInt == 1) {
            localRectangle3.setY(localRectangle3.getBottom() - this.descriptor.offsetY);
            localAdornmentStyle2.visible = false;
          }
          else {
            localRectangle3.setY(localRectangle3.getY() + this.descriptor.paddingBounds.getTop());
            localAdornmentStyle2.visible = true;
          }
          
          localRectangle3.setX(localRectangle3.getX() - this.descriptor.paddingBounds.getLeft());
          
          localRectangle3.setSize(localSize1);
          this.painter.paint(paramAdornmentSettings.graphics, 32780, localRectangle3);
          
          localRectangle3.setX(localRectangle3.getX() + localSize1.getWidth());
          localRectangle3.setWidth(paramRectangle.getWidth() + this.descriptor.paddingBounds.getLeft() + this.descriptor.paddingBounds.getWidth() - (localSize1.getWidth() + localSize2.getWidth()));
          

          localRectangle3.setHeight(this.painter.measureType(32781).getHeight());
          this.painter.paintWithFlags(paramAdornmentSettings.graphics, 32781, localRectangle3, this.descriptor.innerBounds.getLeft(), true);
          
          localRectangle3.setX(paramRectangle.getRight() - localSize2.getWidth() + this.descriptor.paddingBounds.getWidth());
          
          localRectangle3.setSize(localSize2);
          this.painter.paint(paramAdornmentSettings.graphics, 32782, localRectangle3);
        }
        
        // The rectangle loses paddingBounds height; side 3 also moves its origin down.
        int k = this.descriptor.paddingBounds.getHeight();
        
        if (paramInt == 3) {
          paramRectangle.setY(paramRectangle.getY() + k);
        }
        paramRectangle.setHeight(paramRectangle.getHeight() - k);
      }
    }
  }
  




  /**
   * When the painter carries a nested adornment, that adornment paints phase 0 with the state's
   * fill color temporarily swapped for the painter color, and the original color is restored
   * afterwards. Otherwise it draws a frame from its own part codes, then shrinks the rectangle
   * through drawFringe.
   */
  private void drawFallbackBorder(AdornmentSettings paramAdornmentSettings, Rectangle paramRectangle, AdornmentState paramAdornmentState)
  {
    Rectangle localRectangle = paramRectangle.copy();
    AdornmentStyle2 localAdornmentStyle2 = null;
    
    IAdornment localIAdornment = this.painter.adornment;
    if (localIAdornment != null)
    {
      Color localColor = paramAdornmentState.fillColor.copy();
      paramAdornmentState.fillColor.assign(this.painter.getColor());
      localIAdornment.paintWithFlags(0, paramAdornmentSettings.graphics, paramRectangle, paramAdornmentState, paramAdornmentSettings);
      
      paramAdornmentState.fillColor.assign(localColor);
    }
    else
    {

      this.painter.adjustRectangle(paramRectangle, this.descriptor);
      
      int i = localRectangle.getWidth() - paramRectangle.getWidth();
      int j = localRectangle.getHeight() - paramRectangle.getHeight();
      
      int k = 0;int m = 0;int n = 0;int i1 = 0;
      

      // Descriptor flag 0x2000000 switches to the second set of corner and side part codes.
      if ((this.descriptor.flags & 0x2000000) == 0) {
        k = 32781;
        m = 2058;
        n = 2058;
        i1 = 32781;

      }
      else
      {
        k = 106768;
        m = 72210;
        n = 84499;
        i1 = 107541;
      }
      

      localAdornmentStyle2 = new AdornmentStyle2().duplicate();
      
      localAdornmentStyle2.flags = 1;
      
      // Border rectangles are filled only when the border color differs from the fill color and is
      // not transparent; the same test adds style flag 0x2.
      boolean bool = (Color.notEquals(paramAdornmentState.borderColor.copy(), paramAdornmentState.fillColor.copy()).mValue) && (Color.notEquals(paramAdornmentState.borderColor.copy(), Color.transparent().copy()).mValue);
      

      if (bool) {
        localAdornmentStyle2.flags |= 0x2;
      }
      
      localAdornmentStyle2.spacing = 0;
      localAdornmentStyle2.margin = paramRectangle.getTop();
      localAdornmentStyle2.color.assign(paramAdornmentState.borderColor);
      localAdornmentStyle2.shadowColor.assign(paramAdornmentState.fillColor);
      localAdornmentStyle2.leftPos = 69903;
      localAdornmentStyle2.topLeftPos = k;
      localAdornmentStyle2.topRightPos = 82193;
      localAdornmentStyle2.topPos = 70676;
      localAdornmentStyle2.rightPos = i1;
      localAdornmentStyle2.bottomPos = 82966;
      localAdornmentStyle2.bottomLeftPos = m;
      localAdornmentStyle2.bottomRightPos = n;
      

      if (bool) {
        Rectangle[] arrayOfRectangle = this.painter.computeRects(this.descriptor.altPoints, paramRectangle.copy());
        if (arrayOfRectangle != null)
        {
          Brush localSolidBrush = new SolidBrush(paramAdornmentState.borderColor.copy());
          
          paramAdornmentSettings.graphics.fillRectangles(localSolidBrush, null, arrayOfRectangle);
          localSolidBrush.dispose();
        }
      }
      
      drawEdges(paramAdornmentSettings, paramRectangle, localAdornmentStyle2);
      drawFringe(paramRectangle);
    }
  }
  











  /**
   * Shrinks paramRectangle with adjustRectangle, paints the first row of parts (the codes in
   * leftPos, topLeftPos and topRightPos) at its top, then the left and right strips, then the
   * second row (topPos, rightPos, bottomPos) at its bottom. The row heights measured by the first
   * pass set where the strips start.
   */
  private void drawEdges(AdornmentSettings paramAdornmentSettings, Rectangle paramRectangle, AdornmentStyle2 paramAdornmentStyle2)
  {
    Rectangle localRectangle3 = new Rectangle(0, 0, 0, 0);
    Rectangle localRectangle1 = paramRectangle.copy();
    

    this.painter.adjustRectangle(paramRectangle, this.descriptor);
    
    int i = localRectangle1.getWidth() - paramRectangle.getWidth();
    int j = localRectangle1.getHeight() - paramRectangle.getHeight();
    


    CornerLayout localCornerLayout = new CornerLayout(paramAdornmentSettings, paramRectangle, paramAdornmentStyle2, paramAdornmentStyle2.leftPos, paramAdornmentStyle2.topLeftPos, paramAdornmentStyle2.topRightPos, 0, 0);
    


    layoutCorners(localCornerLayout);
    
    int k = localCornerLayout.topHeight;
    int m = localCornerLayout.bottomHeight;
    

    // offsetY is set before the second row is painted because layoutCorners reads it as the lower
    // limit for bottom-aligned positions.
    paramAdornmentStyle2.offsetY = MathHelper.max(k, m);
    

    localRectangle3.setX(paramRectangle.getLeft());
    localRectangle3.setY(paramRectangle.getTop() + k);
    // The left strip fills the gap between the rows. With top 0, height 100, k = 8 and a topPos
    // part 8 high, it starts at y 8 and is 84 high.
    localRectangle3.setHeight(paramRectangle.getHeight() - (k + this.painter.measureType(paramAdornmentStyle2.topPos).getHeight()));
    

    int n = drawEdgeStrip(paramAdornmentSettings, localRectangle3, k, paramAdornmentStyle2.bottomLeftPos, paramAdornmentStyle2);
    

    localRectangle3.setX(paramRectangle.getRight());
    localRectangle3.setY(paramRectangle.getTop() + m);
    localRectangle3.setHeight(paramRectangle.getHeight() - (m + this.painter.measureType(paramAdornmentStyle2.bottomPos).getHeight()));
    


    // The right strip starts m below the top but receives k as its third argument, like the left
    // strip.
    drawEdgeStrip(paramAdornmentSettings, localRectangle3, k, paramAdornmentStyle2.bottomRightPos, paramAdornmentStyle2);
    


    // The second row sits at the rectangle's bottom; spacing records the first row height plus the
    // left strip part's height.
    paramAdornmentStyle2.spacing = (k + n);
    paramAdornmentStyle2.margin = paramRectangle.getBottom();
    localCornerLayout = new CornerLayout(paramAdornmentSettings, paramRectangle, paramAdornmentStyle2, paramAdornmentStyle2.topPos, paramAdornmentStyle2.rightPos, paramAdornmentStyle2.bottomPos, paramAdornmentStyle2.spacing, m);
    
    layoutCorners(localCornerLayout);
    

    // offsetX ends as the taller of the second row's first and third parts.
    paramAdornmentStyle2.offsetX = MathHelper.max(localCornerLayout.topHeight, localCornerLayout.bottomHeight);
  }
  










  /**
   * Paints one vertical strip at its part's width and returns the part's height. A strip of zero
   * or negative height is not drawn, but its height is still returned.
   */
  private int drawEdgeStrip(AdornmentSettings paramAdornmentSettings, Rectangle paramRectangle, int paramInt1, int paramInt2, AdornmentStyle2 paramAdornmentStyle2)
  {
    Size localSize = this.painter.measureType(paramInt2).copy();
    
    if (paramRectangle.getHeight() > 0) {
      new Rectangle(0, paramInt1, localSize.getWidth(), localSize.getHeight());
      int i = 0;
      
      // Matches the bottomLeftPos code set in drawBorder; any other code, including every code
      // from drawFallbackBorder, uses innerBounds width.
      if (paramInt2 == 6660) {
        i = this.descriptor.innerBounds.getLeft();
      } else {
        i = this.descriptor.innerBounds.getWidth();
      }
      // A code with the 0x4000 bit moves the strip left by its width, so a strip placed at the
      // rectangle's right edge ends up inside it.
      if ((paramInt2 & 0x4000) != 0) paramRectangle.setX(paramRectangle.getX() - localSize.getWidth());
      paramRectangle.setWidth(localSize.getWidth());
      

      Bitmap localBitmap = null;
      IGraphicsEx localIGraphicsEx = null;
      

      Point localPoint = paramRectangle.getLocation().copy();
      // Same off-screen path as layoutCorners: draw at the origin of a strip-sized bitmap, blit it
      // at the saved point, then restore the caller's graphics.
      if ((paramAdornmentSettings.flags & 0x100) != 0) {
        localBitmap = new Bitmap(localSize.getWidth(), paramRectangle.getHeight());
        localIGraphicsEx = paramAdornmentSettings.graphics;
        paramAdornmentSettings.graphics = GraphicsFactory.fromImage(localBitmap);
        paramRectangle.setX(0);
        paramRectangle.setY(0);
      }
      

      this.painter.paintWithFlags(paramAdornmentSettings.graphics, paramInt2, paramRectangle, i, false);
      

      if (localIGraphicsEx != null) {
        localIGraphicsEx.drawImage(localBitmap, localPoint.getX(), localPoint.getY());
        paramAdornmentSettings.graphics.dispose();
        
        paramAdornmentSettings.graphics = localIGraphicsEx;
      }
    }
    return localSize.getHeight();
  }
  




  /**
   * Returns the painter this border keeps using, so later calls on either object see the new
   * brush.
   */
  public IBorderPainter applyColor(Color paramColor)
  {
    this.painter.updateBrush(this.descriptor, paramColor.copy());
    return this.painter;
  }
  


  private PropertyManager.PropertyState createEmptyState()
  {
    return null;
  }
  






  /**
   * Uses double-checked creation. A non-null table returns at once; otherwise the check is
   * repeated under typeLock so only one thread builds the table. Entry j starts with borderType j,
   * and the assignments below need at least 20 enum values.
   */
  private static void initTypeTable()
  {
    if (typeInfos != null) return;
    AdornmentBorderState[] arrayOfAdornmentBorderState = null;
    
    Monitor.enter(typeLock);
    try {
      if (typeInfos == null) {
        int i = com.belnevo.sfxnet.System.Enum.getValues(Type.forClass(ImageBorderType.Underlying.class)).getLength().mValue;
        arrayOfAdornmentBorderState = AdornmentBorderState.createArray(i);
        for (int j = 0; j < i; j++) { arrayOfAdornmentBorderState[j].borderType = j;
        }
        
        // Variants reuse the resources of their base type.
        arrayOfAdornmentBorderState[3].borderType = 2;
        // For example, applyType for type 4 loads its resources from the extractor named after
        // type 2.
        arrayOfAdornmentBorderState[4].borderType = 2;
        arrayOfAdornmentBorderState[5].borderType = 2;
        
        arrayOfAdornmentBorderState[7].borderType = 6;
        arrayOfAdornmentBorderState[8].borderType = 6;
        arrayOfAdornmentBorderState[9].borderType = 6;
        arrayOfAdornmentBorderState[10].borderType = 6;
        arrayOfAdornmentBorderState[11].borderType = 6;
        arrayOfAdornmentBorderState[12].borderType = 6;
        arrayOfAdornmentBorderState[13].borderType = 6;
        
        arrayOfAdornmentBorderState[17].borderType = 16;
        arrayOfAdornmentBorderState[18].borderType = 16;
        arrayOfAdornmentBorderState[19].borderType = 16;
        

        // The table is published only once every entry is filled.
        typeInfos = arrayOfAdornmentBorderState;
      }
    } finally {
      Monitor.exit(typeLock);
    }
  }
  






  /**
   * Loads Type and Color when propertyManager allows each. When reader style bit 0x1 is clear, a
   * property that is missing is reset to its default, so a reader with style 0 and no Type entry
   * leaves type 18. The color is put on the current painter first, and reapplyType then rebuilds
   * the painter and carries that color across.
   */
  private void readState(IPersistReader paramIPersistReader)
  {
    this.propertyManager.beginRead(paramIPersistReader);
    
    boolean bool1 = (paramIPersistReader.getStyle() & 0x2) != 0;
    boolean bool2 = (paramIPersistReader.getStyle() & 0x1) == 0;
    
    boolean bool3 = false;
    if (this.propertyManager.shouldRead(paramIPersistReader, 0)) {
      IPersistReader.EnumValue localEnumValue = new IPersistReader.EnumValue("Type", Type.forClass(ImageBorderType.Underlying.class), bool3);
      
      long l = paramIPersistReader.readEnum(localEnumValue);
      bool3 = localEnumValue.found;
      int m = (int)l;
      
      // A value is applied only when the reader found the entry; otherwise the current type stays.
      if (bool3)
        this.type = ((Integer)this.propertyManager.setValue(Integer.valueOf(m), 0)).intValue();
    }
    if ((bool2) && (!bool3)) resetType();
    
    boolean bool4 = false;
    if (this.propertyManager.shouldRead(paramIPersistReader, 1))
    {
      Color localColor = new Color().copy();
      bool4 = paramIPersistReader.readColor("Color", localColor);
      if (bool4) { this.painter.setColor((Color)this.propertyManager.setValue(localColor.copy(), 1));
      }
    }
    if ((bool2) && (!bool4)) resetColor();
    reapplyType(paramIPersistReader);
  }
  


  private void resetPropertyValues()
  {
    this.propertyManager.resetValues();
  }
  


  /**
   * A nested adornment lays out phase 0 with a copy as its inner rectangle, so only paramRectangle
   * can change; without one, paramRectangle is inset in place by textBounds.
   */
  private void drawFringe(Rectangle paramRectangle)
  {
    IAdornment localIAdornment = this.painter.adornment;
    if (localIAdornment != null) { localIAdornment.layout(0, paramRectangle, paramRectangle.copy(), 0);
    } else {
      paramRectangle.assign(this.painter.insetRectangle(paramRectangle, this.descriptor.textBounds));
    }
  }
  






  /**
   * Shrinks the outer rectangle by the edge thickness and the inner one by iconBounds, moving both
   * origins for sides 2 and 3. Without flag 0x8, with outerBounds width 6 and iconBounds width 4,
   * side 2 moves the outer rectangle right by 6 and the inner one by 4, and shrinks them by the
   * same amounts. Side 0 only narrows them, the inner one by iconBounds left.
   */
  private void adjustEdges(Rectangle paramRectangle1, Rectangle paramRectangle2, int paramInt)
  {
    boolean bool = (this.descriptor.flags & 0x8) != 0;
    
    if (bool) {
      // With flag 0x8, margins are applied to the outer rectangle before it is trimmed.
      this.painter.applyMargins(paramRectangle1, true, this.descriptor);
    }
    int i;
    if (AdornmentPainter.isPrimaryState(paramInt)) {
      if (bool) {
        i = this.descriptor.offsetX;
      } else {
        i = this.descriptor.outerBounds.getWidth();
      }
      int j = 0;
      if (paramInt == 2) {
        j = this.descriptor.iconBounds.getWidth();
        paramRectangle1.setX(paramRectangle1.getX() + i);
        paramRectangle2.setX(paramRectangle2.getX() + j);
      } else {
        j = this.descriptor.iconBounds.getLeft();
      }
      paramRectangle1.setWidth(paramRectangle1.getWidth() - i);
      paramRectangle2.setWidth(paramRectangle2.getWidth() - j);
    }
    else {
      if (bool) {
        i = this.descriptor.offsetY;
      } else {
        i = this.descriptor.paddingBounds.getHeight();
      }
      int k = 0;
      if (paramInt == 3) {
        k = this.descriptor.iconBounds.getHeight();
        paramRectangle1.setY(paramRectangle1.getY() + i);
        paramRectangle2.setY(paramRectangle2.getY() + k);
      } else {
        k = this.descriptor.iconBounds.getTop();
      }
      paramRectangle1.setHeight(paramRectangle1.getHeight() - i);
      paramRectangle2.setHeight(paramRectangle2.getHeight() - k);
    }
  }
  



  /**
   * The painter takes whatever resetValue returns for slot 1, given Color.EMPTY as the default.
   */
  public void resetColor()
  {
    this.painter.setColor((Color)this.propertyManager.resetValue(1, Color.EMPTY.copy()));
  }
  







  public boolean ShouldSerializeColor()
  {
    return this.propertyManager.isSet(1);
  }
  


  private boolean hasTypeValue()
  {
    return this.propertyManager.isSet(0);
  }
  




  /**
   * Only updates the field and slot 0; the painter is not rebuilt here, so readState follows up
   * with reapplyType.
   */
  public void resetType()
  {
    this.type = ((Integer)this.propertyManager.resetValue(0, Integer.valueOf(18))).intValue();
  }
  


  private void resetAllPropertyValues()
  {
    this.propertyManager.store();
  }
  





  /**
   * Visits the node, then copies the manager's modified and removed states into flagB and flagC,
   * which queryState hands back to the caller's arguments.
   */
  private void loadState(PropertyState paramPropertyState)
  {
    this.propertyManager.visit(paramPropertyState.source, paramPropertyState.level, paramPropertyState.index);
    
    paramPropertyState.flagB = this.propertyManager.isModified();
    paramPropertyState.flagC = this.propertyManager.isRemoved();
  }
  
  static class PropertyState {
    public DataItem source = null;
    public int level = 0;
    public int index = 0;
    public boolean flagA = false;
    public boolean flagB = false;
    public boolean flagC = false;
    
    private PropertyState(DataItem paramDataItem, int paramInt1, int paramInt2, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3) { this.source = paramDataItem;
      this.level = paramInt1;
      this.index = paramInt2;
      this.flagA = paramBoolean1;
      this.flagB = paramBoolean2;
      this.flagC = paramBoolean3;
    }
    
    public boolean getFlagB() {
      return this.flagB;
    }
    public boolean getFlagC() {
      return this.flagC;
    }
  }
  



  private void storeValue(ChartItem paramChartItem, int paramInt1, int paramInt2, boolean paramBoolean)
  {
    this.propertyManager.insert(paramChartItem, paramInt1, paramInt2);
  }
  





  /**
   * Writes each property only when shouldWrite allows it; Color is taken from the painter, so it
   * is the painter's current value.
   */
  private void writeState(IPersistWriter paramIPersistWriter)
  {
    this.propertyManager.beginWrite(paramIPersistWriter);
    
    boolean bool = (paramIPersistWriter.getStyle() & 0x2) != 0;
    

    if (this.propertyManager.shouldWrite(paramIPersistWriter, 0)) {
      paramIPersistWriter.writeEnum("Type", this.type, Type.forClass(ImageBorderType.Underlying.class));
    }
    if (this.propertyManager.shouldWrite(paramIPersistWriter, 1)) {
      paramIPersistWriter.writeColor("Color", this.painter.getColor().copy());
    }
  }
  



  /**
   * Precondition: paramInt indexes typeInfos. The old border color and painter host are saved
   * first, because the painter is replaced. A cached style is reused; otherwise one is built from
   * the resources of the entry's base type, using the type's own name as the image name, and
   * cached when typesReady.
   */
  private void applyType(int paramInt, boolean paramBoolean)
  {
    IAdornmentHost localIAdornmentHost = null;
    Color localColor = Color.EMPTY.copy();
    
    if (this.painter != null) {
      localColor.assign(this.painter.borderColor);
      localIAdornmentHost = this.painter.host;
    }
    // When rebuilding, dispose releases the old painter's brush before the new painter is taken.
    if (paramBoolean) {
      ((Disposable)this).dispose();
    }
    this.type = ((Integer)this.propertyManager.setValue(Integer.valueOf(paramInt), 0)).intValue();
    this.typeIndex = paramInt;
    
    AdornmentBorderState localAdornmentBorderState = typeInfos[paramInt].copy();
    AdornmentStyle localAdornmentStyle = null;
    
    if (localAdornmentBorderState.borderSettings != null) {
      localAdornmentStyle = localAdornmentBorderState.borderSettings;
    } else {
      String str = ImageBorderType.Underlying.forValue(paramInt).ToString();
      boolean bool = true;
      
      IResourceExtractor localIResourceExtractor1 = new ResourceExtractor("Res.", ImageBorderType.Underlying.forValue(localAdornmentBorderState.borderType).ToString());
      

      IResourceExtractor localIResourceExtractor2 = localIResourceExtractor1;
      if (bool) {
        AdornmentStyle.ResourceRequest localResourceRequest = new AdornmentStyle.ResourceRequest(localIResourceExtractor1, "border.txt", null);
        

        // readFlags fills the request's path; a non-empty path resolves the extractor used for the
        // images, while the original extractor is still passed as the style's third argument.
        int i = AdornmentStyle.readFlags(localResourceRequest);
        String str1 = localResourceRequest.path;
        
        if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(str1)) localIResourceExtractor1 = ResourceLoader.resolve(localIResourceExtractor1, str1);
      }
      localAdornmentStyle = new StockBorderAdornment(localIResourceExtractor1, null, localIResourceExtractor2, str, null, null);
      if (typesReady) { typeInfos[paramInt].setBorderSettings(localAdornmentStyle);
      }
      // Both extractors are disposed, the resolved one only when it is a separate object, so
      // neither is disposed twice.
      localIResourceExtractor2.dispose();
      if (localIResourceExtractor1 != localIResourceExtractor2) {
        localIResourceExtractor1.dispose();
      }
    }
    
    this.painter = localAdornmentStyle.getAdornmentSource();
    this.descriptor = localAdornmentStyle;
    
    // Marks the descriptor as coming from the type table, so dispose leaves it alone.
    this.ownsResource = true;
    // A non-empty color from the previous painter is carried across; an empty one keeps the new
    // type's own color.
    if (!localColor.isEmpty().mValue) {
      this.painter.borderColor.assign(localColor);
    }
    this.painter.host = localIAdornmentHost;
    notifyHost();
  }
  


  private void notifyHost()
  {
    if (this.host != null) {
      int i = 0;
      // The descriptor's element color is passed only when both bits of 0xC00 are set; flags with
      // only 0x400 pass 0.
      if ((this.descriptor.flags & 0xC00) == 3072) {
        i = this.descriptor.elementColor;
      }
      this.host.removeItem(i);
    }
  }
  





  public void readProperties(IPersistReader paramIPersistReader)
  {
    readState(paramIPersistReader);
  }
  




  public void writeProperties(IPersistWriter paramIPersistWriter)
  {
    writeState(paramIPersistWriter);
  }
  




  public void resetValues()
  {
    resetPropertyValues();
  }
  




  public void resetAllValues()
  {
    resetAllPropertyValues();
  }
  






  public void queryState(IPropertyManagerContainer.PropertyManagerArgs paramPropertyManagerArgs)
  {
    PropertyState localPropertyState = new PropertyState(paramPropertyManagerArgs.node, paramPropertyManagerArgs.level, paramPropertyManagerArgs.index, paramPropertyManagerArgs.recursive, paramPropertyManagerArgs.modified, paramPropertyManagerArgs.complete);
    
    loadState(localPropertyState);
    
    paramPropertyManagerArgs.modified = localPropertyState.flagB;
    paramPropertyManagerArgs.complete = localPropertyState.flagC;
  }
  







  public void storeProperty(ChartItem paramChartItem, int paramInt1, int paramInt2, boolean paramBoolean)
  {
    storeValue(paramChartItem, paramInt1, paramInt2, paramBoolean);
  }

  /**
   * read and write go through readState and writeState; onLoad resets the property values, and
   * onSave calls propertyManager.store through resetAllValues.
   */
  public void read(IPersistReader paramIPersistReader) { readProperties(paramIPersistReader); }

  public void write(IPersistWriter paramIPersistWriter) { writeProperties(paramIPersistWriter); }

  public void onLoad() { resetValues(); }

  public void onSave() { resetAllValues(); }

  public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs paramPropertyManagerArgs) { queryState(paramPropertyManagerArgs); }

  public void loadData(ChartItem paramChartItem, int paramInt1, int paramInt2, boolean paramBoolean) { storeProperty(paramChartItem, paramInt1, paramInt2, paramBoolean); }
  




  public void dispose()
  {
    // applyType calls dispose before switching types, so the old painter's brush is released
    // before the new painter takes over.
    this.painter.releaseBrush();
    // A descriptor taken from the shared type table is kept alive.
    if (!this.ownsResource) { this.descriptor.layout();
    }
  }
  


  @Override
  public String ToString()
  {
    return "Image Skin";
  }
  


  /**
   * Copies references, so the copy shares the painter, descriptor and host with the source; only
   * the property values are copied into the copy's own manager.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
  {
    super._shallowCopyFrom((ImageBorder)paramObject);
    this.ownsResource = ((ImageBorder)paramObject).ownsResource;
    this.host = ((ImageBorder)paramObject).host;
    this.typeIndex = ((ImageBorder)paramObject).typeIndex;
    this.painter = ((ImageBorder)paramObject).painter;
    this.descriptor = ((ImageBorder)paramObject).descriptor;
    this.type = ((ImageBorder)paramObject).type;
    this.propertyManager.copyFrom(((ImageBorder)paramObject).propertyManager);
    return this;
  }
  


  /**
   * Gives the object a fresh, empty PropertyManager.
   */
  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    createPropertyManager();
  }
  


  public void createPropertyManager()
  {
    this.propertyManager = new PropertyManager();
  }
  


  /**
   * Builds a new assembly object on each call.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Adornments_8();
  }
  

  /**
   * Property slot indices, in the same order as propertyNames.
   */
  static final class PropertyKeys
    extends com.belnevo.sfxnet.System.Object
  {
    public static final int Type = 0;
    
    public static final int Color = 1;
    
    private PropertyKeys() {}
    
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_Adornments_8();
    }
  }
}
