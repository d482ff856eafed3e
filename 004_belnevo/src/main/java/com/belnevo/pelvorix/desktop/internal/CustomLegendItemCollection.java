/*
 * Typed collection of CustomLegendItem built on PointAttributesAwareCollection, bound to a chart
 * host and created with the InvalidateAll repaint flags. The typed add, insert, remove and lookup
 * methods delegate to the base class, and createItem builds new items with the same host.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class CustomLegendItemCollection extends PointAttributesAwareCollection
		implements Serializable {

	public CustomLegendItemCollection() {
		this((ChartHost2) null);
	}

	public CustomLegendItemCollection(final ChartHost2 host) {
		super(host, RepaintFlags.InvalidateAll.mUnderlyingValue);
	}

	public final CustomLegendItem getItemCustomLegendItem(final Int32 index) {
		return (CustomLegendItem) super.getItemObject(index.copy());
	}

	@Override
	public com.belnevo.sfxnet.System.Boolean addItem(final ChartElement4 value) {
		// Looks up the item at the element's currentIndex and reports its ShowLine flag, or false
		// when there is no item at that index.
		final CustomLegendItem item = this.getItemCustomLegendItem(value.currentIndex.copy());
		return CustomLegendItem.notEquals(item, (CustomLegendItem) null).mValue ? item.getShowLine()
				: new com.belnevo.sfxnet.System.Boolean(false);
	}

	private static final long serialVersionUID = 1389671880;

	@Override
	protected com.belnevo.sfxnet.System.Object createItem() {
		// New items receive the collection's host, which their constructor passes on to their
		// PointAttributes.
		return new CustomLegendItem(this.getHost());
	}

	public void addRangeAt(final CustomLegendItem[] collection, final Int32 index) {
		super.addRangeAt((com.belnevo.sfxnet.System.Object[]) collection, index.copy());
	}

	public void Add(final CustomLegendItem object) {
		super.Add(object);
	}

	public void insertAt(final Int32 index, final CustomLegendItem value) {
		super.insertAt(index.copy(), value);
	}

	public Int32 indexOf(final CustomLegendItem value) {
		return super.indexOf(value);
	}

	public com.belnevo.sfxnet.System.Boolean contains(final CustomLegendItem value) {
		return super.contains(value);
	}

	public void remove(final CustomLegendItem obj) {
		super.remove(obj);
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}

	/**
	 * This class writes only a single zero byte of its own, which readObject consumes; no items
	 * are written here.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.write(0);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.readByte();
	}

}
