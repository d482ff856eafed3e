/*
 * Draws a cumulative frequency polygon using the interval-chart machinery; the constructor turns
 * accumulation on, so frequencies build up from point to point. setStatistics looks up the host's
 * line gallery and stores it in galleryType. processPoint hands work to that gallery, so
 * setStatistics must run before any point is processed. The gallery flags are fixed.
 * getAttributeValue answers the generic attribute queries with a bitmap, a count and a localized
 * name.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.ChartModelBase;
import com.belnevo.pelvorix.server.internal.Copyable;
import com.belnevo.pelvorix.server.internal.Gallery;
import com.belnevo.pelvorix.server.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.server.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.statistical.internal.StatisticalHelper;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class Ogive extends IntervalChart implements IGalleryType, Copyable
{
	public Ogive()
	{
		setGalleryState(Galleries.Gallery.Ogive.mUnderlyingValue);
		setAccumulate(new Boolean(true));
	}

	@Override
	public void syncProperties(Boolean source, PropertyStore dest)
	{
		// The base class receives a copy of the flag, not the caller's instance.
		super.syncProperties(source.copy(), dest);
	}

	@Override
	public void setStatistics(Statistics statistics)
	{
		super.setStatistics(statistics);
		// Each call replaces the previous delegate, so the line gallery always comes from the most
		// recently set statistics host.
		galleryType = statistics.getHost().getLineType(Gallery.Lines.mUnderlyingValue.copy());
	}

	@Override
	public void processPoint(IGalleryType.ProcessPointArgs args)
	{
		Int32 baseValue = Int32.subtract(new Int32(args.context.scrollOffset), Int32.multiply(Int32.divide(new Int32(args.context.pointCount), new Int32(args.context.seriesCount)), new Int32(2))).copy();
		// let the line gallery compute the range, then use a fixed 0..1 range
		IGalleryType.ProcessPointArgs gargs = new IGalleryType.ProcessPointArgs(new Int32(2), args.context, args.firstResult, args.secondResult);
		galleryType.processPoint(gargs);
		gargs.firstResult.assign(args.firstResult);
		gargs.secondResult.assign(args.secondResult);
		args.firstResult = new Int32(0);
		args.secondResult = new Int32(1);
	}

	@Override
	public GalleryProp.Underlying getGalleryProps(Int32 index)
	{
		// Every index gets the same six flags; the index parameter is never read.
		return GalleryProp.Underlying.combine(GalleryProp.Underlying.combine(GalleryProp.Underlying.combine(GalleryProp.Underlying.combine(GalleryProp.Underlying.combine(GalleryProp.Underlying.combine(GalleryProp.Axis.mUnderlyingValue, GalleryProp.NoMulti.mUnderlyingValue), GalleryProp.ForcePointLabel.mUnderlyingValue), GalleryProp.Marker.mUnderlyingValue), GalleryProp.Centered.mUnderlyingValue), GalleryProp.Connected.mUnderlyingValue), GalleryProp.NeedPen.mUnderlyingValue);
	}

	@Override
	public com.belnevo.sfxnet.System.Object getAttributeValue(Int32 index, GalleryAttribute.Underlying id, com.belnevo.sfxnet.System.Object param0, ChartModelBase context)
	{
		// Unlike the SPC charts, there is no case for id 1. Id 2 runs initialize and then returns
		// null, as unknown ids do.
		switch (id.mValue)
		{
		case 2:
			initialize();
			break;
		case 3:
			return StatisticalHelper.loadBitmap(new String("Ogive"));
		case 4:
			return new Int32(1);
		case 6:
			return Array.wrap((Object) new String[]{statistics.getString(new String("ogive"))});
		default:
			break;
		}
		return null;
	}

	@Override
	public String getDescription()
	{
		return new String("Cumulative Frequency Polygon");
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Statistical();
	}
}
