/*
 * Keeps a table of rectangles that locate item images inside shared bitmaps, and hands out one
 * ImageInfo per item code. The low five bits of an item code index the table, and bit 0x10000
 * picks the highlight bitmap over the default one. readRectangles builds the table from an
 * extractor, and mergeFrom appends border hit regions from slot 15 of a 23-slot table. ensureImage
 * can give an item a tiled bitmap of its own. Once imageCache exists, getItemImageInfo reads every
 * item's bitmap from it and ignores the 0x10000 bit.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.IResourceExtractor;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ImageInfoList extends com.belnevo.sfxnet.System.Object
{
  private Bitmap  defaultImage = null;
  private Bitmap  highlightImage = null;
  /**
   * Per-slot bitmaps, created on the first ensureImage call that finds an image.
   */
  private Bitmap[]  imageCache = null;
  /**
   * Null means no table was read, which isEmpty reports.
   */
  private Rectangle[] rectangles = null;

  public ImageInfoList() {}

  public ImageInfoList(ImageInfoList source, Bitmap bitmap)
  {
    // Copies the source's rectangle array through Clone and uses bitmap as both default and
    // highlight image; the source's imageCache is not carried over.
    this((Rectangle[])(Rectangle[])Array.unwrap((Array)Array.fromArray(source.rectangles).Clone()), bitmap);
  }

  private ImageInfoList(Rectangle[] rectangles, Bitmap bitmap) {
    this.rectangles = rectangles;
    this.highlightImage = bitmap;
    this.defaultImage = bitmap;
  }

  public boolean isEmpty() {
    return this.rectangles == null;
  }

  public ImageInfo getItemImageInfo(int item) {
    // the low five bits select the rectangle, bit 0x10000 selects the second image
    int i = item & 0x1F;
    ImageInfo info = new ImageInfo();
    if ((this.rectangles != null) && (i < this.rectangles.length)) {
      boolean highlighted = (item & 0x10000) != 0;
      Bitmap bitmap = this.imageCache != null ? this.imageCache[i] : highlighted ? this.highlightImage : this.defaultImage;
      info.set(this.rectangles[i].toRectangle(), bitmap);
    }
    else {
      info.set(Rectangle.Empty.toRectangle(), null);
    }

    return info;
  }

  public void mergeFrom(BorderBitmaps borders, boolean useMask) {
    // Expects at most 15 current rectangles and at most 8 hit regions, since both are copied into
    // 23 slots with the regions starting at slot 15; a null table fails in copyElements.
    Rectangle[] merged = Rectangle.createArray(23);
    Array.copyElements(Array.fromArray(this.rectangles), 0, Array.fromArray(merged), 0, this.rectangles.length);
    Array.copyElements(Array.fromArray(borders.hitRegions), 0, Array.fromArray(merged), 15, borders.hitRegions.length);

    // Only the highlight bitmap changes; defaultImage stays as it was.
    this.highlightImage = (useMask ? borders.maskImage : borders.borderImage);
    this.rectangles = merged;
  }

  /**
   * Returns true when the item has no image or once its copy is cached. Returns false when tiling
   * is asked for but neither direction bit, 0x8000 or 0x800, is set. Without tiling, the item
   * still gets its own bitmap the size of its slice.
   */
  public boolean ensureImage(int item, boolean tile) {
    ImageInfo info = getItemImageInfo(item).clone();
    boolean result;
    if (info.image == null)
      result = true;
    else {
      Size size = info.bounds.toSize().clone();
      Size tileSize = size.clone();

      // when tiling, enlarge the image along the tiling direction
      if (tile)
        if ((item & 0x8000) != 0)
          size.setWidth(200 + tileSize.getWidth() - 200 % tileSize.getWidth());
        else if ((item & 0x800) != 0)
          size.setHeight(200 + tileSize.getHeight() - 200 % tileSize.getHeight());
        else
          return false;
      // Vertical tiling rounds 200 up to a multiple of the tile height: height 30 gives 200 + 30 -
      // 20 = 210, and height 40 gives 240. Horizontal tiling rounds the width the same way. Without tiling,
      // size stays as read from the bounds.
      Bitmap bitmap = new Bitmap(size.getWidth(), size.getHeight());
      // With tile false the target has exactly the slice size, so copyTile copies the slice once
      // and stops.
      copyTile(info.image, info.bounds.toRectangle(), bitmap, (item & 0x8000) != 0);

      // The cache is seeded on first use so slots not yet tiled keep an image. Slots 15 to 22,
      // where mergeFrom places border regions, start from the highlight bitmap, and the rest from
      // the default.
      if (this.imageCache == null) {
        this.imageCache = new Bitmap[this.rectangles.length];
        for (int j = 0; j < this.rectangles.length; j++) {
          this.imageCache[j] = ((j >= 15) && (j <= 22) ? this.highlightImage : this.defaultImage);
        }
      }
      // Masks off the flag bits so the item indexes its slot. The slot's rectangle then points at
      // 0,0 of the new bitmap and covers all of it.
      item &= 31;
      this.rectangles[item].set(0, 0, size.getWidth(), size.getHeight());
      this.imageCache[item] = bitmap;
      result = true;
    }
    return result;
  }

  public static ImageInfoList create(IResourceExtractor extractor, Bitmap bitmap)
  {
    // Returns null when the extractor reports no table.
    Rectangle[] rectangles = readRectangles(extractor);
    return rectangles == null ? null : new ImageInfoList(rectangles, bitmap);
  }

  /**
   * Successive getResourceCount calls supply the slot count (-1 means none), the number of stored
   * entries, and then, per entry, its slot index followed by x, y, width and height. Example:
   * count 4, one entry with index 2 sets slots 0 and 1 to empty, fills slot 2, and leaves slot 3
   * as createArray made it. Indexes must ascend, because a lower one does not move the write
   * position back.
   */
  public static Rectangle[] readRectangles(IResourceExtractor extractor) {
    int count = extractor.getResourceCount();
    if (count == -1) return null;
    Rectangle[] result = Rectangle.createArray(count);
    int entries = extractor.getResourceCount();
    int index = 0;
    for (int k = 0; k < entries; k++) {
      // slots before the next stored index stay empty
      int next = extractor.getResourceCount();
      for (; index < next; index++) {
        result[index].setTo(Rectangle.Empty);
      }
      int x = extractor.getResourceCount();
      int y = extractor.getResourceCount();
      int width = extractor.getResourceCount();
      int height = extractor.getResourceCount();
      result[index++].set(x, y, width, height);
    }
    return result;
  }

  /**
   * Copies the tile from its place in source to the target's origin, then steps right or down by
   * one tile until the offset reaches the target's edge. The sizes from ensureImage are whole
   * multiples of the tile along the stepping direction, so the last copy ends at the edge.
   */
  private void copyTile(Bitmap source, Rectangle tile, Bitmap target, boolean horizontal) {
    int width = tile.getWidth();
    int height = tile.getHeight();
    int x = tile.getX();
    int y = tile.getY();

    // repeat the tile until the target is filled along one direction
    int offsetX = 0;
    int offsetY = 0;
    while (true) {
      for (int i = 0; i < width; i++)
        for (int j = 0; j < height; j++)
          target.setPixel(offsetX + i, offsetY + j, source.getPixel(i + x, j + y).copyColor().copyColor());
      if (horizontal) {
        offsetX += width;
        if (offsetX < target.getWidth().mValue) {
          continue;
        }
      } else {
        offsetY += height;
        if (offsetY < target.getHeight().mValue) {
          continue;
        }
      }
      return;
    }
  }

  /**
   * Shares the source's arrays and bitmaps without copying them, so a slot that ensureImage
   * resizes on one object is resized for the other too.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super._shallowCopyFrom((ImageInfoList)source);
    this.defaultImage = ((ImageInfoList)source).defaultImage;
    this.highlightImage = ((ImageInfoList)source).highlightImage;
    this.imageCache = ((ImageInfoList)source).imageCache;
    this.rectangles = ((ImageInfoList)source).rectangles;
    return this;
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_Adornments_8();
  }
}
