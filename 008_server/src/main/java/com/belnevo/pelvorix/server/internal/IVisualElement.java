/*
 * Contract for a positioned chart element that extends PointProvider. It covers index, visibility,
 * width, height, position, z-order and a layout painter, plus payload lookup, attaching to an
 * ArrangeContext and queued insertion of an IndexedItem.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IVisualElement extends PointProvider
{
	/**
	 * Pairs an index with a LayoutState; this is the form queueInsert takes.
	 */
	class IndexedItem
	{
		public int index = 0;
		public LayoutState item = new LayoutState();

		public IndexedItem( int index, LayoutState item )
		{
			this.index = index;
			this.item = item;
		}
	}

	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}

	com.belnevo.sfxnet.System.Object getPayload();

	int getIndex();

	void setIndex( int idx );

	boolean isVisible();

	void setVisible( boolean value );

	int getWidth();

	void setWidth( int value );

	int getHeight();

	void setHeight( int value );

	int getX();

	void setX( int value );

	/**
	 * Y can only be read through this interface, while X also has a setter.
	 */
	int getY();

	int getZOrder();

	void setZOrder( int value );

	ChartPainter getLayout();

	int lookup( int point, com.belnevo.sfxnet.System.Object payload );

	void attach( ArrangeContext obj );

	boolean isEnabledAt( int enabled );

	boolean queueInsert( IndexedItem obj );

	void setLayout( ChartPainter value );
}
