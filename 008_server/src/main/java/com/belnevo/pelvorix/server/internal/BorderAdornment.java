/*
 * Prepares the border and mask image sets of an image adornment, guided by bits in styleFlags. The
 * constructor loads resources, then handles one of three cases. Bit 0x20 only adds 0x3000000. Bits
 * 0x10 or 0x40 add the same bits and merge round or square stock images into both sets. Then bit
 * 0x200 updates items 1 to 25, or otherwise one item is updated for each nonzero border side.
 * loadImages reads the two bitmaps with fallbacks, and createAdornment wraps this state in an
 * ImageAdornment.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Disposable;

public final class BorderAdornment extends ChartRenderState
{
  public AdornmentImageSet borderImage = null;
  public AdornmentImageSet maskImage = null;
  

  /**
   * Static and shared by every instance; they are null until loadStockImages finds Stock.txt.
   */
  private static BorderImages roundStock = null;
  private static BorderImages squareStock = null;
  


  public BorderAdornment(AdornmentResources borderLayer, AdornmentResources fullLayer, AdornmentResources resources, String innerProperty, String outerProperty, Bitmap bitmap)
  {
    CultureInfo.getCurrentCulture();
    
    loadAdornment(resources, innerProperty, outerProperty);
    
    // Checked first, so with 0x20 set the stock branch is skipped even when 0x10 or 0x40 is also
    // set.
    if ((this.styleFlags & 0x20) != 0)
    {
      this.styleFlags |= 0x3000000;

    }
    else if ((this.styleFlags & 0x50) != 0)
    {
      // Runs on every pass through this branch and replaces the shared stock each time.
      loadStockImages();
      
      this.styleFlags |= 0x3000000;
      
      BorderImages stock = null;
      // 0x10 picks the round stock; 0x40 alone picks the square stock.
      if ((this.styleFlags & 0x10) != 0) {
        stock = roundStock;
      } else {
        stock = squareStock;
      }
      this.borderImage.merge(stock, false);
      this.maskImage.merge(stock, true);
    }
    
    if ((this.styleFlags & 0x200) != 0)
    {
      // Items 1 through 25 inclusive, in both sets.
      for (int i = 1; i < 26; i++)
      {
        this.borderImage.updateItem(i, false);
        this.maskImage.updateItem(i, false);

      }
      
    }
    else
    {
      if (this.borders.getLeft() != 0) {
        drawBorderSide(6660);
      }
      if (this.borders.getRight() != 0) {
        drawBorderSide(18949);
      }
      if (this.borders.getTop() != 0) {
        drawBorderSide(41218);
      }
      if (this.borders.getBottom() != 0) {
        drawBorderSide(41991);
      }
    }
  }
  
  private void drawBorderSide(int item)
  {
    // The mask set follows the border only when styleFlags has 0x4.
    this.borderImage.updateItem(item, true);
    
    if ((this.styleFlags & 0x4) != 0) {
      this.maskImage.updateItem(item, true);
    }
  }
  
  @Override
  protected void loadImages(AdornmentResources resources)
  {
    Bitmap borderImage = (Bitmap)resources.getImage("ImgBorder.bmp");
    
    Bitmap maskImage = (Bitmap)resources.getImage("ImgMask.bmp");
    // Transparency is applied to the mask bitmap before it is read.
    maskImage.makeTransparent(Color.getEmpty().copy());
    
    this.borderImage = AdornmentImageSet.read(resources, borderImage);
    // Fallbacks: an empty border set, and a mask set built from the border set plus the mask
    // bitmap.
    if (this.borderImage == null) {
      this.borderImage = new AdornmentImageSet();
    }
    this.maskImage = AdornmentImageSet.read(resources, maskImage);
    if (this.maskImage == null) {
      this.maskImage = new AdornmentImageSet(this.borderImage, maskImage);
    }
  }
  
  private static void loadStockImages()
  {
    ResourceReader reader = new ResourceReader("Res.", "Stock");
    // Stock images are built only when Stock.txt is present; the reader is disposed either way.
    if (((AdornmentResources)reader).hasText("Stock.txt"))
    {
      roundStock = new BorderImages(reader, "Round");
      squareStock = new BorderImages(reader, "Square");
      ((AdornmentResources)reader).reset();
    }
    
    ((Disposable)reader).dispose();
  }
  
  @Override
  public void dispose() {}
  
  @Override
  public AdornmentBase createAdornment()
  {
    ImageAdornment adornment = new ImageAdornment(this);
    // The adornment keeps its own base color unless this color is non-empty.
    if (!this.adornmentColor.isEmpty().mValue) {
      adornment.baseColor.assign(this.adornmentColor);
    }
    return adornment;
  }
  
  @Override
  public Object assignFrom(Object eo)
  {
    super.assignFrom((ChartRenderState)eo);
    
    BorderAdornment source = (BorderAdornment)eo;
    
    // The image sets are shared by reference, so later updateItem calls affect both objects.
    this.borderImage = source.borderImage;
    this.maskImage = source.maskImage;
    
    return this;
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Adornments();
  }
}
