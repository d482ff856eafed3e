/*
 * Keeps a chart's collection of labeled items together with cached facts about their labels: the
 * largest measured label width and height, the indices of the labels that set them, and a count of
 * labels that are neither null nor empty. layoutLabels answers axis layout requests from that
 * cache and measures every label through findExtremes only when no cache is held. updateLabel runs
 * on insert, on removal and on each reported label change; it adjusts the cache step by step or
 * drops it, then asks the owning chart to repaint. The flags measuring and emptyCountValid mark
 * the cache valid; resetCaches, clearFlags, attaching with the FastLegends style and loading state
 * clear them.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RequiresAmbientCollection;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Debug;
import com.belnevo.sfxnet.internal.co;
import com.belnevo.sfxnet.internal.Resettable;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.Size;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

abstract public class LabelAwareCollection extends RequiresAmbientCollection implements AxisLabel, Scrollable, IPersistable, Resettable, ItemSetter, Serializable {
	/**
	 * True while bounds, minXIndex, maxXIndex and font form a usable measurement cache; only
	 * layoutLabels sets it, for cacheable requests, and updateLabel clears it when the extremes
	 * might have shrunk.
	 */
	private Boolean measuring = new Boolean(false);

	/**
	 * Whether emptyCount is current; getEmptyCount recounts lazily while it is false.
	 */
	private Boolean emptyCountValid = new Boolean(false);

	/**
	 * Index of the label whose width set bounds' width; ties keep the earlier index because
	 * findExtremes replaces only on a strictly greater width.
	 */
	private Int32 minXIndex = new Int32(0);

	/**
	 * Index of the label whose height set bounds' height, kept the same way as minXIndex.
	 */
	private Int32 maxXIndex = new Int32(0);

	private Size bounds = new Size();

	/**
	 * Counts labels that are neither null nor empty: countEmptyLabels increments only for such
	 * labels, and updateLabel keeps that meaning.
	 */
	private Int32 emptyCount = new Int32(0);

	/**
	 * The font the cached bounds were measured with; updateLabel measures with it and layoutLabels
	 * compares requests against it.
	 */
	private Font font = (Font) null;

	/**
	 * Raised only around insert's call to updateLabel, so the old text is taken as empty.
	 */
	private transient boolean inserting = false;

	private static final long serialVersionUID = -139185847L;
	
	protected LabelAwareCollection(Boolean flag, RepaintFlags.Underlying repaintFlags) {
		this((ChartContext) null, flag, repaintFlags);
	}

	/**
	 * Caches are zeroed before the chart is told of the change; a null context, as the other
	 * constructor passes, skips the notification.
	 */
	protected LabelAwareCollection(ChartContext context,
	    Boolean flag, RepaintFlags.Underlying repaintFlags) {
		super((ChartHost2) context, flag, repaintFlags);
		resetCaches();
		if (Object.notEqual(context, (ChartContext) null).mValue) {
			context.collectionChanged();
		}
	}

	/**
	 * Recounts only after invalidation; otherwise it returns the field's own Int32, which
	 * updateLabel increments and decrements in place.
	 */
	public Int32 getEmptyCount() {
		if (Boolean.negate(this.emptyCountValid).mValue) {
			countEmptyLabels();
		}
		return this.emptyCount;
	}

	public Boolean isEmpty() {
		return Int32.equal(getCount(), new Int32(0));
	}

	public String getLabelText(Int32 index) {
		Object itemObject = getItemObject(index.copy());
		Labeled item = (itemObject instanceof Labeled) ? (Labeled) itemObject : (Labeled) null;
		// An item that isn't a Labeled leaves item null; the assertion runs before it is
		// dereferenced.
		Debug.assertTrue(Object.notEqual(item, (Labeled) null).copyBoolean());
		return item.getLabel();
	}

	public void setLabelText(Int32 index, String text) {
		Object itemObject = getItemObject(index.copy());
		Labeled item = (itemObject instanceof Labeled) ? (Labeled) itemObject : (Labeled) null;
		Debug.assertTrue(Object.notEqual(item, (Labeled) null).copyBoolean());
		item.setLabel(text);
	}

	/** Attaching to a chart: the base passes the owner to the items, then onAttached applies the label rules. */
	@Override
	public void onEvent(ChartHost2 host) { super.onEvent(host); onAttached((ChartContext) host); }

	/**
	 * Rebinds the owner, drops both caches when the chart has the FastLegends style, then notifies
	 * the chart so layout runs again.
	 */
	@Override
	public void onAttached(ChartContext context) {
		setChartContext(context);
		if (context.getStyleFlags().hasStyle(
		    ChartStyles.FastLegends.mUnderlyingValue.getValue()).mValue) {
			clearFlags();
		}
		context.collectionChanged();
	}

	public void persist(Boolean storing, PersistenceContext context) { onStateChanged(storing, context); }

	public void onStateChanged(Boolean flag,
	    PersistenceContext persistenceContext) {
		applyStateChange(flag.copyBoolean());
	}

	/**
	 * A false flag, which persist passes as its storing argument, clears both caches so the next
	 * layout and count recompute from the labels as they now are; a true flag keeps them.
	 */
	protected void applyStateChange(Boolean flag) {
		if (Boolean.negate(flag).mValue) {
			clearFlags();
		}
	}

	public void reset() {
		resetCaches();
	}

	public com.belnevo.sfxnet.internal.Size arrange(AxisLabel.ArrangeArgs arrangeArgs) { return layoutLabels(arrangeArgs); }

	/**
	 * Three cases. With a cache held, render options given, and either a font different from the
	 * cached one or a chart that ignores font changes, only the labels at minXIndex and maxXIndex
	 * are re-measured, taking width from the first and height from the second. With no cache,
	 * findExtremes measures every label, and the result is cached only if the request is
	 * cacheable. Any other request with a cache held returns bounds unchanged and leaves handled
	 * false.
	 */
	public Size layoutLabels(AxisLabel.ArrangeArgs arrangeArgs) {
		Size result = new Size();
		if ((this.measuring.mValue)
		    && (new Boolean(Font.notEqual(arrangeArgs.font, this.font).mValue || getChartContext()
		        .getStyleFlags().ignoresFontChanges().mValue)).mValue
		    && Object.notEqual(arrangeArgs.renderOptions, (RenderOptions) null).mValue) {
			String text = (String) null;
			Int32 width = new Int32(0);
			Int32 height = new Int32(0);
			AxisLabel labels = this;
			String label = labels.getLabelText(this.minXIndex.copy());
			width.assign(Int32.valueOf(arrangeArgs.renderOptions.measureString(label, arrangeArgs.font)
			    .getX()));
			label = labels.getLabelText(this.maxXIndex.copy());
			height.assign(Int32.valueOf(arrangeArgs.renderOptions.measureString(label, arrangeArgs.font)
			    .getY()));
			arrangeArgs.handled = new Boolean(true);
			result.setSize(width.copy(), height.copy());
		} else {
			arrangeArgs.handled = new Boolean(false);
			if (Boolean.negate(this.measuring).mValue) {
				findExtremes(arrangeArgs.renderOptions, arrangeArgs.font);
				arrangeArgs.handled = new Boolean(true);
				if (arrangeArgs.cacheable.mValue) {
					this.measuring = new Boolean(true);
					this.font = arrangeArgs.font;
				}
			}
			result.copySizeFrom(this.bounds);
		}
		return result;
	}

	/**
	 * Invalidates both caches without touching the stored values; the next layout or getEmptyCount
	 * rebuilds them.
	 */
	private void clearFlags() {
		this.measuring = new Boolean(false);
		this.emptyCountValid = new Boolean(false);
	}

	/**
	 * Scans every label and keeps the largest width and the largest height separately, each with
	 * its own index. Example: widths 30, 50, 50 and heights 12, 14, 12 give bounds 50 by 14 with
	 * both indices at 1. An empty collection leaves bounds at 0 by 0 and both indices as they
	 * were.
	 */
	private void findExtremes(RenderOptions renderOptions, Font labelFont) {
		this.bounds.setSize(new Int32(0), new Int32(0));
		AxisLabel labels = this;
		Int32 count = getCount().copy();
		for (Int32 index = new Int32(0); Int32.less(index, count).mValue; Int32.increment(index)) {
			String label = labels.getLabelText(index.copy());
			Size size = renderOptions.measureString(label,
			    labelFont).toSize().oJ();
			if (Int32.greater(size.getWidth(), this.bounds.getWidth()).mValue) {
				this.bounds.setWidth(size.getWidth());
				this.minXIndex.assign(index);
			}
			if (Int32.greater(size.getHeight(), this.bounds.getHeight()).mValue) {
				this.bounds.setHeight(size.getHeight());
				this.maxXIndex.assign(index);
			}
		}
	}

	/**
	 * Marks the count valid before counting, then adds one for each label that is neither null nor
	 * empty.
	 */
	private void countEmptyLabels() {
		this.emptyCountValid = new Boolean(true);
		this.emptyCount = new Int32(0);
		AxisLabel labels = this;
		for (Int32 index = new Int32(0); Int32.less(index, getCount()).mValue; Int32.increment(index)) {
			String label = labels.getLabelText(index.copy());
			if (Boolean.negate(String.IsNullOrEmpty(label)).mValue)
				Int32.increment(this.emptyCount);
		}
	}

	/**
	 * maxXIndex gets a new object while minXIndex copies its value, so the two fields stay
	 * separate objects that both hold 0.
	 */
	protected void resetCaches() {
		this.measuring = new Boolean(false);
		this.emptyCountValid = new Boolean(false);
		this.maxXIndex = new Int32(0);
		this.minXIndex.assign(this.maxXIndex);
		this.emptyCount = new Int32(0);
		this.bounds.setSize(new Int32(0), new Int32(0));
	}

	/**
	 * Reconciles both caches with one label changing from its current text to text, then repaints.
	 * The old text is read only when index lies in 0..count-1, so any other index reads as empty;
	 * a null on either side counts as empty.
	 */
	protected void updateLabel(Int32 index, String text) {
		Int32 count = getCount().copy();
		String oldText = new Boolean(
		    (Int32.greaterOrEqual(index, new Int32(0))).mValue
		        && (Int32.less(index, count)).mValue)
		    .mValue ? ((AxisLabel) this).getLabelText(index
		    .copy()) : String.Empty;
		// A newly inserted item had no label before.
		if (this.inserting)
			oldText = String.Empty;
		if ((String.equal(oldText, (String) null)).mValue)
			oldText = String.Empty;
		if ((String.equal(text, (String) null)).mValue)
			text = String.Empty;
		// Decides whether the repaint also asks for size, margin and layout recalculation.
		Boolean changed = new Boolean(false);
		// Only a valid count is adjusted: empty to non-empty adds one, non-empty to empty
		// subtracts one, and other changes leave it.
		if (this.emptyCountValid.mValue) {
			Boolean oldEmpty = Int32.equal(oldText.getLength(), new Int32(0))
			    .copyBoolean();
			Boolean newEmpty = Int32.equal(text.getLength(), new Int32(0))
			    .copyBoolean();
			if ((oldEmpty.mValue)
			    && (Boolean.negate(newEmpty).mValue)) {
				changed = new Boolean(true);
				Int32.increment(this.emptyCount);
			} else if ((Boolean.negate(oldEmpty).mValue)
			    && (newEmpty.mValue)) {
				changed = new Boolean(true);
				Int32.decrement(this.emptyCount);
			}
		}
		if (this.measuring.mValue) {
			Size oldSize = Size.Empty.oJ();
			Size newSize = Size.Empty.oJ();
			// When a co failure is caught while measuring, the cache is dropped, and the render
			// options are still disposed afterwards.
			RenderOptions renderOptions = ChartDrawingHelper.wrapDrawing(
			    (Object) getChartContext());
			try {
				oldSize.copySizeFrom(renderOptions.measureString(oldText, this.font)
				    .toSize());
				newSize.copySizeFrom(renderOptions
				    .measureString(text, this.font).toSize());
			} catch (co exception) {
				this.measuring = new Boolean(false);
			}
			((Disposable) renderOptions).dispose();
			// The cache survives if the new label is wider than the old one or the old one was not
			// as wide as bounds, since then bounds can only grow. Otherwise the old label may have
			// been the widest, so the cache is dropped for a full rescan. Example: with width 50
			// set by index 1, shrinking index 1 to 20 drops the cache; widening index 2 from 40 to
			// 60 sets width 60 and minXIndex 2.
			if ((this.measuring.mValue)
			    && (new Boolean(Int32.greater(
			        newSize.getWidth(), oldSize.getWidth()).mValue || (Int32
			        .notEqual(oldSize
			            .getWidth(), this.bounds.getWidth()))
			        .mValue)).mValue) {
				if (Int32.greater(newSize.getWidth(), this.bounds.getWidth())
				    .mValue) {
					this.bounds.setWidth(newSize.getWidth());
					this.minXIndex.assign(index);
					changed = new Boolean(true);
				}
				if (Int32.greater(newSize.getHeight(), this.bounds.getHeight())
				    .mValue) {
					this.bounds.setHeight(newSize.getHeight());
					this.maxXIndex.assign(index);
					changed = new Boolean(true);
				}
			} else {
				this.measuring = new Boolean(false);
				changed = new Boolean(true);
			}
		} else
			changed = new Boolean(true);
		// Repaint the chart unless legend invalidation is turned off
		if ((Object.notEqual(getChartContext(), (ChartContext) null)).mValue
		    && (Boolean.negate(getChartContext().getStyleFlags()
		        .hasStyle(ChartStyles.NoLegInvalidate.mUnderlyingValue
		            .getValue()))).mValue) {
			// Every repaint invalidates everything; changed adds the size, margin and layout
			// flags, and a count of zero, read at the start of this method, adds CommandsOther.
			RepaintFlags.Underlying flags = RepaintFlags.InvalidateAll.mUnderlyingValue
			    .copy();
			if (changed.mValue) {
				flags = RepaintFlags.Underlying
				    .or(
				        flags,
				        RepaintFlags.Underlying
				            .or(
				                RepaintFlags.Underlying
				                    .or(
				                        RepaintFlags.SizeChanged.mUnderlyingValue,
				                        RepaintFlags.Margins.mUnderlyingValue),
				                RepaintFlags.RecalcLayout.mUnderlyingValue));
				if ((Int32.equal(count,
				    new Int32(0))).copyBoolean().mValue)
					flags = RepaintFlags.Underlying
					    .or(
					        flags,
					        RepaintFlags.CommandsOther.mUnderlyingValue);
			}
			getChartContext().repaint(flags.copy());
		}
	}

	/**
	 * The chart the collection belongs to. It is kept as the ambient owner of the base collection:
	 * the chart is both the ChartHost2 the base holds and the ChartContext the labels use.
	 */
	public ChartContext getChartContext() {
		return (ChartContext) getOwner();
	}

	public ChartContext getContext() {
		return getChartContext();
	}

	protected void setChartContext(ChartContext context) {
		setOwner((ChartHost2) context);
	}

	public void updateLabelAt(Int32 index, String text) {
		updateLabel(index.copy(), text);
	}

	/** The collection is its items' label setter: an item whose label changes reports it here. */
	public void setItem(Int32 index, String text) { updateLabelAt(index, text); }

	/**
	 * The base inserts first, so reading index already finds the new item; inserting makes
	 * updateLabel ignore that text and treat the label as new, and the finally block clears the
	 * flag even if updateLabel throws.
	 */
	@Override
	protected void insert(Object value, Int32 index) {
		super.insert(value, index.copy());
		Labeled item = (value instanceof Labeled) ? (Labeled) value
		    : (Labeled) null;
		Debug.assertTrue(Object.notEqual(item, (Labeled) null).copyBoolean());
		item.apply(this);
		this.inserting = true;
		try {
			updateLabel(index.copy(), item.getLabel());
		} finally {
			this.inserting = false;
		}
	}

	/**
	 * updateLabel runs before removal, while the label can still be read, and reports it turning
	 * empty, so removing the widest label drops a held measurement cache.
	 */
	@Override
	public void removeAt(Int32 index) {
		updateLabel(index.copy(), String.Empty);
		super.removeAt(index.copy());
		// Labels after the removed one move down by one, so the cached indices follow them.
		if (Int32.greaterThan(this.minXIndex, index).mValue)
			Int32.decrement(this.minXIndex);
		if (Int32.greaterThan(this.maxXIndex, index).mValue)
			Int32.decrement(this.maxXIndex);
	}

	/**
	 * Clears the items, then resets the caches so no cached index points past the now empty
	 * collection.
	 */
	public void Clear() {
		super.clearItems();
		resetCaches();
	}
	  
	/**
	 * Takes both caches, their indices and the measuring font from obj; every access casts obj, so
	 * it must be a LabelAwareCollection.
	 */
	@Override
	public Object copyFrom(Object obj) {
		super.copyFrom((LabelAwareCollection) obj);
		this.measuring.setBool(((LabelAwareCollection) obj).measuring);
		this.emptyCountValid.setBool(((LabelAwareCollection) obj).emptyCountValid);
		this.minXIndex.assign(((LabelAwareCollection) obj).minXIndex);
		this.maxXIndex.assign(((LabelAwareCollection) obj).maxXIndex);
		this.bounds.copySizeFrom(((LabelAwareCollection) obj).bounds);
		this.emptyCount.assign(((LabelAwareCollection) obj).emptyCount);
		this.font = ((LabelAwareCollection) obj).font;
		return this;
	}

	/**
	 * initFields gives the cache fields new default objects; font is left as it was.
	 */
	@Override
	public void clearAll() {
		super.clearAll();
		initFields();
	}

	@Override
	public void initFields() {
		this.measuring = new Boolean();
		this.emptyCountValid = new Boolean();
		this.minXIndex = new Int32();
		this.maxXIndex = new Int32();
		this.bounds = new Size();
		this.emptyCount = new Int32();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	} 

	// Serialization

	private void writeObject(java.io.ObjectOutputStream out) throws IOException {
		// A single version byte comes first; readObject reads it back with readByte, then reads
		// the fields in this same order.
		out.write(0); // version

		out.writeObject(this.measuring); 
		out.writeObject(this.emptyCountValid);
		out.writeObject(this.minXIndex); 
		out.writeObject(this.maxXIndex);
		out.writeObject(this.bounds);
		out.writeObject(this.emptyCount);
		out.writeObject(this.font);
		}
	
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.readByte(); // version

		initFields();
		
		this.measuring = (Boolean)in.readObject();
		this.emptyCountValid = (Boolean)in.readObject();
		this.minXIndex = (Int32)in.readObject();
		this.maxXIndex = (Int32)in.readObject();
		this.bounds = (Size)in.readObject();
		this.emptyCount = (Int32)in.readObject();
		this.font = (Font)in.readObject();
		}
}
