/*
 * Holds a table of source rectangles, indexed by the low five bits of a modifier value, and the
 * bitmaps they are cut from, and hands out a rectangle-and-image pair for each index. read builds
 * the table from an AdornmentResources stream, merge adds border pieces from index 15 onward and
 * switches the highlight image, and updateItem replaces one entry with a freshly tiled bitmap.
 * While images is null, getItemImageInfo picks the base or the highlight bitmap from bit 65536;
 * once it exists, the per-index bitmap is used.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.TextBlock;

public final class AdornmentImageSet extends com.belnevo.sfxnet.System.Object
{
	/**
	 * Region per item index; null marks an empty set, as isEmpty reports.
	 */
	private Rectangle[] infos = null;
	/**
	 * Per-index bitmaps, created by the first successful updateItem.
	 */
	private Bitmap[] images = null;
	private Bitmap baseImage = null;
	private Bitmap highlightImage = null;

	/**
	 * Both bitmaps start as the same image; only merge later gives the highlight slot a different
	 * one.
	 */
	private AdornmentImageSet(Rectangle[] infos, Bitmap highlightImage)
	{
		this.infos = infos;
		this.highlightImage = highlightImage;
		baseImage = this.highlightImage;
	}

	public AdornmentImageSet()
	{
	}

	/**
	 * Takes value's regions through Array's copy and uses baseImage as both the base and the
	 * highlight bitmap; value's per-index images are not carried over.
	 */
	public AdornmentImageSet(AdornmentImageSet value, Bitmap baseImage)
	{
		this((Rectangle[])Array.toArray((Array)Array.fromArray(value.infos).copy()), baseImage);
	}

	public boolean isEmpty()
	{
		return infos == null;
	}

	public ImageInfo getItemImageInfo(int modifiers)
	{
		Bitmap img = null;
		// Only bits 0-4 select the entry, so type is 0..31, and an index past infos.length gets
		// the empty result. Example: 65536|3 gives type 3 and, with no images array yet, the
		// highlight bitmap.
		int type = modifiers & 31;

		if ((infos != null) && (type < infos.length))
		{
			if (images != null)
			{
				img = images[type];
			}
			else
			{
				img = ((modifiers & 65536) != 0) ? highlightImage : baseImage;
			}

			return new ImageInfo(infos[type].cloneBounds(), img);
		}

		return new ImageInfo(Rectangle.empty.cloneBounds(), null);
	}

	/**
	 * Treats each getLineCount call as the next integer from data: a region count (-1 means no
	 * data), a record count, then per record a target index followed by x, y, width and height.
	 * Slots between the last written one and the target are set to empty bounds. Example: counts 4
	 * and 2 with targets 1 and 3 empty slots 0 and 2 and fill 1 and 3.
	 */
	public static Rectangle[] readInfos(AdornmentResources data)
	{
		int indexHighlight = 0;
		int regionCount = data.getLineCount();

		if (regionCount == -1)
		{
			return null;
		}

		Rectangle[] images = Rectangle.newArray(regionCount);
		int typeCount = data.getLineCount();

		for (int i = 0; i < typeCount; i++)
		{
			for (int j = data.getLineCount(); indexHighlight < j; ++indexHighlight)
			{
				images[indexHighlight].assignBounds(Rectangle.empty);
			}

			int x = data.getLineCount();
			int y = data.getLineCount();
			int width = data.getLineCount();
			int height = data.getLineCount();
			images[indexHighlight++].setBounds(x, y, width, height);
		}
		return images;
	}

	/**
	 * Returns null, not an empty set, when the stream reports no regions.
	 */
	public static AdornmentImageSet read(AdornmentResources data, Bitmap highlightImage)
	{
		Rectangle[] infos = readInfos(data);

		if (infos == null)
		{
			return null;
		}

		return new AdornmentImageSet(infos, highlightImage);
	}

	public void merge(BorderImages images, boolean forTable)
	{
		// Slots from 0 keep the current regions and border pieces start at slot 15, the range
		// updateItem treats as highlight slots; the set must not be empty here.
		Rectangle[] newInfos = Rectangle.newArray(23);

		Array.copyElements(Array.fromArray(infos), 0, Array.fromArray(newInfos), 0, infos.length);
		Array.copyElements(Array.fromArray(images.pieces), 0, Array.fromArray(newInfos), 15, images.pieces.length);

		// Only the highlight image changes; baseImage stays as it was.
		highlightImage = forTable ? images.mask : images.border;

		infos = newInfos;
	}

	// Tiles the source area across the target, horizontally or vertically
	private void copyRegion(Bitmap src, Rectangle area, Bitmap tgt, boolean horz)
	{
		int width = area.getWidth();
		int height = area.getHeight();
		int startX = area.getX();
		int startY = area.getY();
		int dstY = 0;
		int dstX = 0;

		// Copies the area at the target origin, then one tile further along while the next start
		// still lies inside the target; a 30-wide tile on a 210-wide target is copied seven times.
		for (;;)
		{
			for (int x = 0; x < width; ++x)
			{
				for (int y = 0; y < height; ++y)
				{
					tgt.setPixel(dstX + x, dstY + y, src.getPixel(startX + x, startY + y).cloneColor().cloneColor());
				}
			}
			if (horz)
			{
				dstX += width;
				if (dstX < tgt.getWidth().mValue)
				{
					continue;
				}
			}
			else
			{
				dstY += height;
				if (dstY < tgt.getHeight().mValue)
				{
					continue;
				}
			}
			break;
		}
	}

	public boolean updateItem(int modifiers, boolean extendTorsZ)
	{
		ImageInfo info = getItemImageInfo(modifiers).clone();

		// Returns true without changes when the index has no bitmap, whether it is out of range or
		// the chosen image is null.
		if (info.image == null)
		{
			return true;
		}

		TextBlock layout = new TextBlock(info.bounds.getWidth(), info.bounds.getHeight());
		// layout2 keeps the tile size while layout may be enlarged.
		TextBlock layout2 = layout.copy();

		if (extendTorsZ)
		{
			int minSize = 200;
			// Bit 32768 grows the width and tiles across; bit 2048 grows the height; with
			// neither, nothing is built and false is returned.
			if ((modifiers & 32768) != 0)
			{
				// Next multiple of the tile width above 200: a 30-pixel tile gives 200 + 30 - 20 =
				// 210, a 40-pixel tile gives 240.
				layout.setWidth(minSize + layout2.getWidth() - (minSize % layout2.getWidth()));
			}
			else
			{
				if ((modifiers & 2048) != 0)
				{
					layout.setHeight(minSize + layout2.getHeight() - (minSize % layout2.getHeight()));
				}
				else
				{
					return false;
				}
			}
		}

		// Without extendTorsZ the bitmap has the tile's own size and copyRegion makes one copy.
		Bitmap img = new Bitmap(layout.getWidth(), layout.getHeight());

		copyRegion(info.image, info.bounds.cloneBounds(), img, (modifiers & 32768) != 0);

		// The first update seeds every slot: 15..22 get the highlight image, all others the base
		// image.
		if (images == null)
		{
			images = new Bitmap[infos.length];

			for (int i = 0;i < infos.length; ++i)
			{
				images[i] = (i >= 15) && (i <= 22) ? highlightImage : baseImage;
			}
		}
		int type = modifiers & 31;
		// The entry now covers the whole new bitmap from its origin; infos is changed in place.
		infos[type].setBounds(0, 0, layout.getWidth(), layout.getHeight());
		images[type] = img;

		return true;
	}

	/**
	 * Shares value's arrays and bitmaps instead of copying them, so bounds changed through either
	 * object are seen by both.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value)
	{
		super.assign((AdornmentImageSet)value);

		infos = ((AdornmentImageSet)value).infos;
		images = ((AdornmentImageSet)value).images;
		baseImage = ((AdornmentImageSet)value).baseImage;
		highlightImage = ((AdornmentImageSet)value).highlightImage;

		return this;
	}

	/**
	 * Returns a new assembly object on every call.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Adornments();
	}
}
