/*
 * Declares what a bar layout offers: access to its two series and legend, an update count, entry
 * add and remove, layout, painting, bar events and style. It also holds small classes that bundle
 * the arguments of its paint, layout and data calls. A caller builds one of these holders, such as
 * PaintRequest or FullLayoutRequest, and passes it as a single argument. The default methods near
 * the end reach the same operations under other names by forwarding to the abstract members, so an
 * implementation supplies only those.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.BarEvent;
import com.belnevo.pelvorix.desktop.internal.Internal.LayoutFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintBar;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ab;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.Size;

public interface BarLayout extends Disposable {
	Adornment getPrimarySeries();
	void setPrimarySeries(Adornment value);
	Adornment getSecondarySeries();
	void setSecondarySeries(Adornment value);
	Boolean isLayoutDirty();
	RepaintTarget getLegend();
	Int32 getCount();
	void setCount(Int32 value);
	Boolean isReady();
	void setReady(Boolean value);
	com.belnevo.sfxnet.internal.PointD getBounds();
	com.belnevo.sfxnet.internal.Bounds getRegion();
	com.belnevo.sfxnet.internal.Bounds getClip();
	void setClip(com.belnevo.sfxnet.internal.Bounds value);
	IntRect getRenderer();
	com.belnevo.sfxnet.System.Collections.ArrayList getTheme();
	void layoutItem(BorderOwner target, LayoutFlag.Underlying flags);
	PaintBar.Underlying createBarPaint(BarPaintInfo barPaintData);
	Adornment createData(DataRef dataRef);
	void fireBarEvent(BarEvent.Underlying barEvent, Object args);
	void setItemVisible(IDockBar owner, Boolean visible);
	void removeEntry(IDockBar entry);
	void addEntry(IDockBar entry);
	void notifyChanged(Boolean layout, Object args);
	Bitmap renderBar(Size barStyle, PaintBar.Underlying barPaint);
	void addPaintRequest(PaintRequest paintRequest);
	void applyStyle(GraphicsHandle owner, Size styleSettings);
	void addLayoutRequest(FullLayoutRequest fullLayoutRequest);
	void addLayoutPaint(LayoutPaintRequest layoutPaintRequest);
	void layoutBar(BorderOwner target, LayoutFlag.Underlying flags);
	void setTag(Object value);
	PaintBar.Underlying createBarPaintRequest(BarPaintRequest request);
	// The names the Swing chart's controller calls these by.
	default Int32 getUpdateCount() { return getCount(); }
	default void setUpdateCount(Int32 value) { setCount(value); }
	default void remove(IDockBar entry) { addEntry(entry); }
	/**
	 * getBorder and getBackground add no state of their own: they return whatever getPrimarySeries
	 * and getSecondarySeries return, so setting either series changes what these aliases give
	 * back.
	 */
	default Adornment getBorder() { return getPrimarySeries(); }
	default Adornment getBackground() { return getSecondarySeries(); }
	default void notifyBars(BarEvent.Underlying barEvent, Object args) { fireBarEvent(barEvent, args); }
	/** Lays the bars out again on the given graphics (null: the chart's own) with the given flags. */
	default void recalcLayout(RenderOptions graphics, LayoutFlag.Underlying flags) { layoutItem((BorderOwner) graphics, flags); }
	
	/**
	 * Argument bundle for createBarPaint. target and bounds are replaced by the objects passed in,
	 * while paint keeps the instance created with the field and is passed paint0 through a rather
	 * than being replaced.
	 */
	static class BarPaintInfo {
		public BorderOwner target = (BorderOwner)null;
		public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();
		public PaintBar.Underlying paint = new PaintBar.Underlying();
		
		public BarPaintInfo(BorderOwner target0, com.belnevo.sfxnet.internal.Bounds bounds0, PaintBar.Underlying paint0) {
			target = target0;
			bounds = bounds0;
			paint.a(paint0);
		}
	}
	
	/**
	 * Argument bundle for createData; the constructor replaces the default ChartCell with the one
	 * given, so data is whatever the caller passed, null included.
	 */
	static class DataRef {
		public ChartCell data = new ChartCell();
		
		public DataRef(ChartCell data0) {
			data = data0;
		}
	}
	
	/**
	 * Argument of addPaintRequest, laid out like BarPaintInfo: target and bounds are the caller's
	 * objects, and paint keeps its own instance, updated through a.
	 */
	static class PaintRequest {
		public BorderOwner target = (BorderOwner)null;
		public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();
		public PaintBar.Underlying paint = new PaintBar.Underlying();
		
		public PaintRequest(BorderOwner target0, com.belnevo.sfxnet.internal.Bounds bounds0, PaintBar.Underlying paint0) {
			target = target0;
			bounds = bounds0;
			paint.a(paint0);
		}
	}
	
	/**
	 * Argument of addLayoutRequest. paint keeps its own instance and is passed paint0 through a,
	 * but beginFlags and endFlags are the caller's objects themselves, so later changes to those
	 * objects show through this request.
	 */
	static class FullLayoutRequest {
		public BorderOwner target = (BorderOwner)null;
		public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();
		public PaintBar.Underlying paint = new PaintBar.Underlying();
		public LayoutFlag.Underlying beginFlags = new LayoutFlag.Underlying();
		public LayoutFlag.Underlying endFlags = new LayoutFlag.Underlying();
		
		public FullLayoutRequest(BorderOwner target0, com.belnevo.sfxnet.internal.Bounds bounds0, PaintBar.Underlying paint0, LayoutFlag.Underlying beginFlags0, LayoutFlag.Underlying endFlags0) {
			target = target0;
			bounds = bounds0;
			paint.a(paint0);
			beginFlags = beginFlags0;
			endFlags = endFlags0;
		}
	}
	
	/**
	 * Argument of addLayoutPaint. Here flags, like paint, keeps its own instance and is passed the
	 * argument through a, whereas FullLayoutRequest stores its flag objects by reference.
	 */
	static class LayoutPaintRequest {
		public BorderOwner target = (BorderOwner)null;
		public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();
		public PaintBar.Underlying paint = new PaintBar.Underlying();
		public LayoutFlag.Underlying flags = new LayoutFlag.Underlying();
		
		public LayoutPaintRequest(BorderOwner target0, com.belnevo.sfxnet.internal.Bounds bounds0, PaintBar.Underlying paint0, LayoutFlag.Underlying flags0) {
			target = target0;
			bounds = bounds0;
			paint.a(paint0);
			flags.a(flags0);
		}
	}
	
	/**
	 * Argument of createBarPaintRequest, with the same three fields and the same handling as
	 * BarPaintInfo and PaintRequest.
	 */
	static class BarPaintRequest {
		public BorderOwner target = (BorderOwner)null;
		public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();
		public PaintBar.Underlying paint = new PaintBar.Underlying();
		
		public BarPaintRequest(BorderOwner target0, com.belnevo.sfxnet.internal.Bounds bounds0, PaintBar.Underlying paint0) {
			target = target0;
			bounds = bounds0;
			paint.a(paint0);
		}
	}
	
	static class AsObject {
		/**
		 * Builds a new PelvoRix_WinForms on every call.
		 */
		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms();
		}
	}
}
