/*
 * Paints the first series as bars through Bar's paint delegate and, unless the chart is rotated,
 * overlays a running-total line that reaches the top margin at the last item. buildLogicalItems
 * makes two passes over seriesItems[0], each ending at the end marker. The first pass shifts the
 * items and totals their ratios. The second paints each bar, undoes the shift, and joins the
 * previous running total to the current one.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.ElementAttributes;
import com.belnevo.pelvorix.server.internal.IExtension;
import com.belnevo.pelvorix.server.internal.IGallery;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.LogicalItem;
import com.belnevo.pelvorix.server.internal.PaintContext;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class Pareto extends com.belnevo.sfxnet.System.Object implements IExtension, IGallery, IGalleryType
{

	public com.belnevo.sfxnet.System.Object createGalleryValue(int seriesIndex, int seriesType, com.belnevo.sfxnet.System.Object originalGalleryValue, PaintContext context)
	{
		return null;
	}

	public int getItemCount(int seriesType)
	{
		return 1;
	}

	public long getItemId(int seriesItem)
	{
		return -2011017206L;
	}

	public void buildLogicalItems(PaintContext context, ElementAttributes[] seriesAttributes, LogicalItem[][] seriesItems)
	{
		double sumratio = 0.0D;
		double totalratio = 0.0D;
		// i is declared outside the loops. Both passes stop at the first end marker, so items
		// after it are never shifted or painted.
		int i = 0;
		// Outside 3D, every item is shifted left by its width; each one is shifted back after it is painted.
		for (; i < seriesItems[0].length; i++)
		{
			if (seriesItems[0][i].isItemsEndMarker())
				break;
			if (!context.hasItemFlag(256))
				seriesItems[0][i].left = (seriesItems[0][i].left - seriesItems[0][i].width);
			totalratio += seriesItems[0][i].ratio;
		}
		for (i = 0; i < seriesItems[0].length; i++)
		{
			ElementAttributes controlitem = context.findItem(seriesAttributes[0], seriesItems[0][i].index);
			if (seriesItems[0][i].isItemsEndMarker())
				break;
			Bar.createPaintDelegate(context, 4128768).Invoke(context, controlitem, seriesItems[0][i]);
			if (!context.hasItemFlag(256))
				seriesItems[0][i].left = (seriesItems[0][i].left + seriesItems[0][i].width);
			if (!context.isRotated)
			{
				// A zero total skips the line, which keeps the divisions below from dividing by
				// zero.
				if (totalratio > 0.0D)
				{
					// Cumulative line: running total before this item to the running total including it.
					int y1 = context.plotContext.marginBottom - (int) (sumratio * (context.plotContext.marginBottom - context.plotContext.marginTop) / totalratio);
					// Example: marginBottom 400, marginTop 100, totalratio 10, sumratio 4 and
					// ratio 3 give y1 = 400 - 120 = 280 and y2 = 400 - 210 = 190.
					int y2 = context.plotContext.marginBottom - (int) ((sumratio + seriesItems[0][i].ratio) * (context.plotContext.marginBottom - context.plotContext.marginTop) / totalratio);
					// Outside 3D, controlitem is drawn at the bar's restored left edge and at the
					// running-total height y2.
					if (!context.hasItemFlag(256))
						context.drawItemAt(controlitem, new Point(seriesItems[0][i].left, y2));
					if (i > 0)
					{
						// The two bottoms are saved, replaced by y1 and y2 only for the segment
						// call, then restored, so the items keep their bar geometry.
						int left = seriesItems[0][(i - 1)].bottom;
						int top = seriesItems[0][i].bottom;
						seriesItems[0][(i - 1)].bottom = y1;
						seriesItems[0][i].bottom = y2;
						if (context.hasItemFlag(256))
							Line.PaintLineSegment3D(context, controlitem, seriesItems[0], i - 1, i);
						else
							Line.PaintLineSegment2D(context, controlitem, seriesItems[0], i - 1, i);
						seriesItems[0][(i - 1)].bottom = left;
						seriesItems[0][i].bottom = top;
					}
				}
			}
			// The running total grows for every item, even when the chart is rotated or the line
			// is skipped.
			sumratio += seriesItems[0][i].ratio;
		}
	}

	@Override
	public String ToString()
	{
		return "Pareto";
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
