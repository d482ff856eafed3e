/*
 * Holds one rectangle per border slot and resolves a border position to a rectangle and a bitmap.
 * read builds a set from slot rectangles parsed out of an AdornmentContext, the copying
 * constructor reuses another set's slots with a new bitmap, and loadFrom widens the slots to 23
 * with extra rectangles from an AdornmentBitmaps. getBorderPart picks a slot by masking the
 * position with MaskID. applyBorder tiles a part into its own bitmap and stores it back in that
 * slot, so later getBorderPart calls return the built bitmap.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos;
import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Size;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import com.belnevo.sfxnet.internal.Bounds;

public final class BorderImageSet extends com.belnevo.sfxnet.System.Object implements Serializable {

	/**
	 * Slot rectangles; null means unset, and getBorderPart treats a null array or an index at or
	 * past its length as an empty part.
	 */
	private com.belnevo.sfxnet.internal.Bounds[] segments = (com.belnevo.sfxnet.internal.Bounds[]) null;
	/**
	 * Per-slot bitmaps, null until the first applyBorder that builds an image; once present they
	 * replace the choice between altBitmap and defaultBitmap.
	 */
	private Bitmap[] bitmaps = (Bitmap[]) null;
	/**
	 * Used for positions without Rect bits while bitmaps is null; only the private constructor,
	 * a() and deserialization assign it, so loadFrom never changes it.
	 */
	private Bitmap defaultBitmap = (Bitmap) null;
	/**
	 * Used for positions with Rect bits and, once bitmaps exists, for slots 15 to 22; loadFrom
	 * swaps it for the mask or border bitmap.
	 */
	private Bitmap altBitmap = (Bitmap) null;
	private static final long serialVersionUID = -1408591451L;

	private BorderImageSet(
		com.belnevo.sfxnet.internal.Bounds[] segments,
		Bitmap altBitmap)
	{
		this.segments = segments;
		this.altBitmap = altBitmap;
		this.defaultBitmap = this.altBitmap;
	}

	public BorderImageSet() {
	}

	/**
	 * Takes a copy() of source's slot array but none of its built per-slot bitmaps, so every part
	 * starts again from the new bitmap.
	 */
	public BorderImageSet(BorderImageSet source, Bitmap altBitmap) {
		this(
			(com.belnevo.sfxnet.internal.Bounds[]) (com.belnevo.sfxnet.internal.Bounds[]) com.belnevo.sfxnet.System.Array
				.toNative(
					(Array) com.belnevo.sfxnet.System.Array.fromArray(source.segments).copy()),
			altBitmap);
	}

	public final com.belnevo.sfxnet.System.Boolean isUnset() {
		return com.belnevo.sfxnet.System.Array.areEqual(this.segments, (com.belnevo.sfxnet.internal.Bounds[]) null).mValue
			? new com.belnevo.sfxnet.System.Boolean(true) : new com.belnevo.sfxnet.System.Boolean(false);
	}

	/**
	 * Only the MaskID bits select the slot; the Rect bits matter only while no per-slot bitmaps
	 * exist. An out-of-range or unset part comes back with empty bounds and a null image, which
	 * applyBorder reads as nothing to build.
	 */
	public final AdornmentImageState getBorderPart(BorderPos.Underlying borderPos) {
		Bitmap individualImage = (Bitmap) null;
		Int32 inx = BorderPos.Underlying.toInt32(
			BorderPos.Underlying.intersect(borderPos, BorderPos.MaskID.mUnderlyingValue)).copy();

		if (com.belnevo.sfxnet.System.Array.areEqual(this.segments, (com.belnevo.sfxnet.internal.Bounds[]) null).mValue
			|| com.belnevo.sfxnet.System.Int32.greaterOrEqual(inx, new com.belnevo.sfxnet.System.Int32(this.segments.length)).mValue) {
			return new AdornmentImageState(
				Bounds.Empty.copy(),
				(Bitmap) null);
		} else {
			if (com.belnevo.sfxnet.System.Array.notEqual(this.bitmaps, (Bitmap[]) null).mValue) {
				individualImage = this.bitmaps[inx.mValue];
			} else if (BorderPos.Underlying.isNotEqual(
				BorderPos.Underlying.intersect(borderPos, BorderPos.Rect.mUnderlyingValue),
				new BorderPos.Underlying(0)).mValue) {
				individualImage = this.altBitmap;
			} else {
				individualImage = this.defaultBitmap;
			}

			return new AdornmentImageState(
				this.segments[inx.mValue].copy(),
				individualImage);
		}

	}

	/**
	 * Reads values from successive getCount calls in a fixed order: slot count, row count, then
	 * per row a target slot followed by four coordinates. A slot count of -1 yields null instead
	 * of an array. Each row empties the slots between the running position and its target, then
	 * stores its coordinates at the running position as increment advances it.
	 */
	public final static com.belnevo.sfxnet.internal.Bounds[] readSegments(AdornmentContext context) {
		Int32 segmentCount = context.getCount().copy();

		if (com.belnevo.sfxnet.System.Int32.equal(
			segmentCount,
			com.belnevo.sfxnet.System.Int32.opUnaryNegation(new com.belnevo.sfxnet.System.Int32(1)))
			.mValue) {
			return (com.belnevo.sfxnet.internal.Bounds[]) null;
		} else {
			com.belnevo.sfxnet.internal.Bounds[] rc = Bounds.createArray(segmentCount);
			Int32 rows = context.getCount().copy();

			Int32 sink = new com.belnevo.sfxnet.System.Int32(0);
			Int32 row = new com.belnevo.sfxnet.System.Int32(0);

			while (com.belnevo.sfxnet.System.Int32.less(row, rows).mValue) {
				Int32 rcol = context.getCount().copy();

				// Slots skipped before the next stored rectangle are reset to empty
				while (com.belnevo.sfxnet.System.Int32.less(sink, rcol).mValue) {
					rc[sink.mValue].assign(
						Bounds.Empty);
					com.belnevo.sfxnet.System.Int32.increment(sink);
				}

				Int32 x0 = context.getCount().copy();
				Int32 y0 = context.getCount().copy();
				Int32 x1 = context.getCount().copy();
				Int32 y1 = context.getCount().copy();

				rc[com.belnevo.sfxnet.System.Int32.increment(sink).mValue].setBounds(
					x0.copy(),
					y0.copy(),
					x1.copy(),
					y1.copy());
				com.belnevo.sfxnet.System.Int32.increment(row);
			}

			return rc;
		}
	}

	/**
	 * Returns null rather than an empty set when the context marks the slots as absent, so callers
	 * must check before use.
	 */
	public static BorderImageSet read(AdornmentContext context, Bitmap altBitmap) {
		com.belnevo.sfxnet.internal.Bounds[] rc = readSegments(context);

		if (com.belnevo.sfxnet.System.Array.areEqual(rc, (com.belnevo.sfxnet.internal.Bounds[]) null).mValue) {
			return (BorderImageSet) null;
		} else {
			return new BorderImageSet(
				rc,
				altBitmap);
		}

	}

	/**
	 * Needs segments to be set, as its length is read. The new array has 23 slots: current
	 * rectangles are copied in from slot 0 and bitmaps.bounds from slot 15, overwriting any
	 * existing rectangles from 15 on, so at most 23 and 8 entries respectively fit. The flag picks
	 * maskBitmap or borderBitmap as altBitmap.
	 */
	public final void loadFrom(AdornmentBitmaps bitmaps, com.belnevo.sfxnet.System.Boolean altBitmap) {
		com.belnevo.sfxnet.internal.Bounds[] rs = Bounds.createArray(
				com.belnevo.sfxnet.System.Int32.opAddition(
					new com.belnevo.sfxnet.System.Int32(22),
					new com.belnevo.sfxnet.System.Int32(1)));
		com.belnevo.sfxnet.System.Array.copy(
			com.belnevo.sfxnet.System.Array.fromArray(this.segments),
			new com.belnevo.sfxnet.System.Int32(0),
			com.belnevo.sfxnet.System.Array.fromArray(rs),
			new com.belnevo.sfxnet.System.Int32(0),
			new com.belnevo.sfxnet.System.Int32(this.segments.length).copy());
		com.belnevo.sfxnet.System.Array.copy(
			com.belnevo.sfxnet.System.Array.fromArray(bitmaps.bounds),
			new com.belnevo.sfxnet.System.Int32(0),
			com.belnevo.sfxnet.System.Array.fromArray(rs),
			new com.belnevo.sfxnet.System.Int32(15),
			new com.belnevo.sfxnet.System.Int32(bitmaps.bounds.length).copy());
		this.altBitmap = altBitmap.mValue ? bitmaps.maskBitmap
			: bitmaps.borderBitmap;
		this.segments = rs;
	}

	// Tiles the source rectangle across the destination until its width (or height) is filled
	private void copyTiles(
		Bitmap src,
		com.belnevo.sfxnet.internal.Bounds rcSrc,
		Bitmap dst,
		com.belnevo.sfxnet.System.Boolean horizontal) {
		Int32 edx = rcSrc.getWidth().copy();
		Int32 edy = rcSrc.height().copy();
		Int32 srcx = rcSrc.getX().copy();
		Int32 srcy = rcSrc.getY().copy();
		Int32 sx = new com.belnevo.sfxnet.System.Int32(0);
		Int32 sy = new com.belnevo.sfxnet.System.Int32(0);

		// The do-while copies at least one tile, so a destination the size of the source receives
		// exactly one.
		do {
			Int32 idx = new com.belnevo.sfxnet.System.Int32(0);

			while (com.belnevo.sfxnet.System.Int32.less(idx, edx).mValue) {
				Int32 idy = new com.belnevo.sfxnet.System.Int32(0);

				while (com.belnevo.sfxnet.System.Int32.less(idy, edy).mValue) {
					Color srcColor = src.getPixel(
						com.belnevo.sfxnet.System.Int32.opAddition(idx, srcx).copy(),
						com.belnevo.sfxnet.System.Int32.opAddition(idy, srcy).copy())
						.copyColor();
					dst.setPixel(
						com.belnevo.sfxnet.System.Int32.opAddition(sx, idx).copy(),
						com.belnevo.sfxnet.System.Int32.opAddition(sy, idy).copy(),
						srcColor.copyColor());
					com.belnevo.sfxnet.System.Int32.increment(idy);
				}

				com.belnevo.sfxnet.System.Int32.increment(idx);
			}

			// Only one offset advances, so the destination must match the source in the other
			// dimension; applyBorder sizes it to a whole number of tiles along the tiling axis.
			if (horizontal.mValue) {
				sx = com.belnevo.sfxnet.System.Int32.opAddition(sx, edx);

				if (com.belnevo.sfxnet.System.Int32.greaterOrEqual(
					sx,
					dst.getWidth()).mValue) {
					break;
				}
			} else {
				sy = com.belnevo.sfxnet.System.Int32.opAddition(sy, edy);

				if (com.belnevo.sfxnet.System.Int32.greaterOrEqual(
					sy,
					dst.getHeight()).mValue) {
					break;
				}
			}
		} while (true);

	}

	/**
	 * Returns true when there is nothing to build or the bitmap was stored, and false only in the
	 * MaskID case noted below. Without isMaskID the new bitmap has the part's own size, so
	 * copyTiles copies it once.
	 */
	public final com.belnevo.sfxnet.System.Boolean applyBorder(BorderPos.Underlying borderPos, com.belnevo.sfxnet.System.Boolean isMaskID) {
		AdornmentImageState ais = this.getBorderPart(borderPos.copy())
			.cloneState();

		if (Bitmap.sameImage(ais.image, (Bitmap) null).mValue) {
			return new com.belnevo.sfxnet.System.Boolean(true);
		} else {
			Size ru = ais.state.getSize().oJ();
			Size rs = ru.oJ();

			// For MaskID parts, horizontal ones derive their width and vertical ones their height
			// from extent and rs. A part in neither group returns false before any bitmap
			// is built.
			if (isMaskID.mValue) {
				// With extent 200 and a tile width of 30 the width becomes 200 + 30 - (200 mod 30
				// = 20) = 210, seven whole tiles; a width dividing 200, such as 40, gives 240, so
				// for a positive width the result is always a whole number of tiles above 200.
				Int32 extent = new com.belnevo.sfxnet.System.Int32(200);

				if (BorderPos.Underlying.isNotEqual(
					BorderPos.Underlying.intersect(borderPos, BorderPos.Horz.mUnderlyingValue),
					new BorderPos.Underlying(0)).mValue) {
					ru.setWidth(
						com.belnevo.sfxnet.System.Int32.opSubtraction(
							com.belnevo.sfxnet.System.Int32.opAddition(
								extent,
								rs.getWidth()),
							com.belnevo.sfxnet.System.Int32.modulo(
								extent,
								rs.getWidth())));
				} else {
					if (!BorderPos.Underlying.isNotEqual(
						BorderPos.Underlying.intersect(borderPos, BorderPos.Vert.mUnderlyingValue),
						new BorderPos.Underlying(0)).mValue) {
						return new com.belnevo.sfxnet.System.Boolean(false);
					}

					ru.setHeight(
						com.belnevo.sfxnet.System.Int32.opSubtraction(
							com.belnevo.sfxnet.System.Int32.opAddition(
								extent,
								rs.getHeight()),
							com.belnevo.sfxnet.System.Int32.modulo(
								extent,
								rs.getHeight())));
				}
			}

			Bitmap dst = new Bitmap(
				ru.getWidth().copy(),
				ru.getHeight().copy());
			this.copyTiles(
				ais.image,
				ais.state.copy(),
				dst,
				BorderPos.Underlying.isNotEqual(
					BorderPos.Underlying.intersect(borderPos, BorderPos.Horz.mUnderlyingValue),
					new BorderPos.Underlying(0))
					.copyBoolean());

			// Created once, with altBitmap in slots 15 to 22 and defaultBitmap elsewhere; from
			// then on unbuilt slots resolve by their index rather than by the Rect bit of the
			// position.
			if (com.belnevo.sfxnet.System.Array.areEqual(this.bitmaps, (Bitmap[]) null).mValue) {
				this.bitmaps = new Bitmap[this.segments.length];
				Int32 inx = new com.belnevo.sfxnet.System.Int32(0);

				while (com.belnevo.sfxnet.System.Int32.less(inx, new com.belnevo.sfxnet.System.Int32(this.segments.length)).mValue) {
					this.bitmaps[inx.mValue] = com.belnevo.sfxnet.System.Int32.greaterOrEqual(
						inx,
						new com.belnevo.sfxnet.System.Int32(15)).mValue
						&& com.belnevo.sfxnet.System.Int32.lessOrEqual(
							inx,
							new com.belnevo.sfxnet.System.Int32(22)).mValue ? this.altBitmap
								: this.defaultBitmap;
					com.belnevo.sfxnet.System.Int32.increment(inx);
				}

			}

			// The slot rectangle is rewritten in place to start at 0,0 with the built size, so it
			// selects the whole new bitmap; a set that shares this array through a() sees the
			// change.
			Int32 inx = BorderPos.Underlying.toInt32(
				BorderPos.Underlying.intersect(borderPos, BorderPos.MaskID.mUnderlyingValue))
				.copy();
			this.segments[inx.mValue].setBounds(
				new com.belnevo.sfxnet.System.Int32(0),
				new com.belnevo.sfxnet.System.Int32(0),
				ru.getWidth().copy(),
				ru.getHeight().copy());
			this.bitmaps[inx.mValue] = dst;
			return new com.belnevo.sfxnet.System.Boolean(true);
		}
	}

	/**
	 * Copies references only, so both sets share the segments array and, if already built, the
	 * bitmaps array.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object source) {
		super.a((BorderImageSet) source);
		BorderImageSet src = (BorderImageSet) source;
		this.segments = src.segments;
		this.bitmaps = src.bitmaps;
		this.defaultBitmap = src.defaultBitmap;
		this.altBitmap = src.altBitmap;
		return this;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms_Adornments();
	}

	/**
	 * A zero byte precedes the fields; readObject skips that byte and reads the fields in this
	 * same order.
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException {
		oos.write(0);
		oos.writeObject(this.segments);
		oos.writeObject(this.bitmaps);
		oos.writeObject(this.defaultBitmap);
		oos.writeObject(this.altBitmap);
	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		int unusedVersion = ois.readByte();
		this.segments = (com.belnevo.sfxnet.internal.Bounds[]) (com.belnevo.sfxnet.internal.Bounds[]) ois.readObject();
		this.bitmaps = (Bitmap[]) (Bitmap[]) ois.readObject();
		this.defaultBitmap = (Bitmap) ois.readObject();
		this.altBitmap = (Bitmap) ois.readObject();
	}

}
