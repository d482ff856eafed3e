/*
 * Defines a gallery type that reports one item with a fixed id and a name, and supplies a gallery
 * value for one series type. Its buildLogicalItems leaves the items as given.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.ElementAttributes;
import com.belnevo.pelvorix.server.internal.Gallery;
import com.belnevo.pelvorix.server.internal.IExtension;
import com.belnevo.pelvorix.server.internal.IGallery;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.LogicalItem;
import com.belnevo.pelvorix.server.internal.PaintContext;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class Scatter extends com.belnevo.sfxnet.System.Object implements IExtension, IGallery, IGalleryType
{

	/**
	 * Only seriesType 5 gets a value, Gallery.Underlying of 1. Every other series type gets null,
	 * whatever originalGalleryValue holds.
	 */
	public com.belnevo.sfxnet.System.Object createGalleryValue(int seriesIndex, int seriesType, com.belnevo.sfxnet.System.Object originalGalleryValue, PaintContext context)
	{
		Gallery.Underlying marker = null;
		switch (seriesType)
		{
			case 5:
				marker = Gallery.Underlying.fromInt(1);
		}
		return (marker);
	}

	public int getItemCount(int seriesType)
	{
		return 1;
	}

	public long getItemId(int seriesItem)
	{
		return 5728L;
	}

	public void buildLogicalItems(PaintContext context, ElementAttributes[] seriesAttributes, LogicalItem[][] seriesItems)
	{
	}

	@Override
	public String ToString()
	{
		return "Scatter";
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
