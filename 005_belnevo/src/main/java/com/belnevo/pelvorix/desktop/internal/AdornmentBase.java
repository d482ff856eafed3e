/*
 * Holds the layout and paint settings of a border adornment (rectangles, sizes, flags, colors and
 * docked segments) and fills them from a sequential chunk reader in a fixed order. load reads a
 * flags value first, and its bits decide whether the optional border type, border color and
 * gradient values are present; readRect, readSegments, parseColor and readEnum are the per-value
 * readers it calls. Subclasses read their own trailing data through readExtra and supply apply and
 * createPainter. a copies another instance's fields, resetFields replaces the value-type fields
 * with fresh defaults, and writeObject and readObject stream the fields in one matching order.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Adornments.NameFlags;
import com.belnevo.pelvorix.desktop.internal.Adornments.PainterFlags;
import com.belnevo.pelvorix.desktop.internal.Adornments.RectangleDock;
import com.belnevo.pelvorix.desktop.internal.Adornments.SimpleBorderType;
import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LinearGradientMode;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class AdornmentBase extends Object implements com.belnevo.sfxnet.internal.Disposable, Serializable {
	public Bounds contentRect = new Bounds();

	public Bounds outerRect = new Bounds();

	public Bounds innerRect = new Bounds();

	public Bounds plotRect = new Bounds();

	public Bounds titleRect = new Bounds();

	public Bounds shadowRect = new Bounds();

	public Bounds captionRect = new Bounds();

	public Int32 captionSize = new Int32(0);

	public Int32 shadowSize = new Int32(0);

	public String title = (String) null;

	public String imageName = (String) null;

	/**
	 * Its InternalRectObj, BorderColor and GradientList bits select which optional values load
	 * reads from the section.
	 */
	public PainterFlags.Underlying painterFlags = new PainterFlags.Underlying();

	/**
	 * load leaves this untouched when the section's item count is zero, so it stays null on a new
	 * instance.
	 */
	public AdornmentLayout items[] = (AdornmentLayout []) null;

	/**
	 * Null when the section's segment count is zero, because readSegments returns null rather than
	 * an empty array.
	 */
	public DockedRect dockedRects[] = (DockedRect []) null;

	public Bounds clientRect = new Bounds();

	public Bounds frameRect = new Bounds();

	public SimpleBorderType.Underlying borderType = new SimpleBorderType.Underlying();

	/**
	 * Only read when painterFlags has GradientList set; otherwise it keeps its previous value.
	 */
	public DockedRect gradientRects[] = (DockedRect []) null;

	public LinearGradientMode.Value gradientMode = new LinearGradientMode.Value();

	public ElementColor.Underlying gradientColor = new ElementColor.Underlying();

	/**
	 * load sets either this or borderElementColor, depending on whether the color text contains a
	 * comma; the other keeps its previous value.
	 */
	public Color borderColor = new Color();

	public ElementColor.Underlying borderElementColor = new ElementColor.Underlying();

	/**
	 * borderElementColor starts as ElementColor.Border until load or a copy replaces it.
	 */
	public AdornmentBase() {
		this.borderElementColor.assign(ElementColor.Border.mUnderlyingValue);
	}

	/**
	 * writeObject and readObject define the stream layout; keeping this value unchanged lets
	 * streams already written be read back.
	 */
	private static final long serialVersionUID = 1730572115;

	/**
	 * Consumes exactly four consecutive counts from the reader and passes them, in read order, as
	 * the four Bounds constructor arguments.
	 */
	public static Bounds readRect(AdornmentContext chunkReader) {
		Int32 int32 = new Int32(0), int322 = new Int32(0), int323 = new Int32(0), int324 = new Int32(0);
		int32.assign(chunkReader.getCount());
		int322.assign(chunkReader.getCount());
		int323.assign(chunkReader.getCount());
		int324.assign(chunkReader.getCount());
		return new Bounds(int32.copy(), int322.copy(), int323.copy(), int324.copy());
	}

	// Accepts "R,G,B" or "A,R,G,B"; any other number of parts yields Color.wc.
	public static Color parseColor(String string) {
		// Null or empty text gives Color.getTransparent(), which differs from the Color.Empty
		// returned for a wrong number of parts.
		if (String.equal(string, (String) null).mValue || Int32.equal(string.getLength(), new Int32(0)).mValue)
			return Color.getTransparent();
		// Parts are split on commas only, and each part is handed to Int32.aB as it stands.
		String string2 [] = string.split(new Char[] {
			new Char(',')
		});
		Int32 int32 = new Int32(0), int322 = new Int32(0);
		// Three parts mean no alpha was given, so alpha is fixed at 255 and reading starts at
		// index 0.
		if (Int32.equal(new Int32(string2.length), new Int32(3)).mValue) {
			int32 = new Int32(0);
			int322 = new Int32(255);
		} else if (Int32.equal(new Int32(string2.length), new Int32(4)).mValue) {
			// Four parts carry alpha first, so "128,10,20,30" gives alpha 128 and reading
			// continues from index 1.
			int32 = new Int32(1);
			int322.assign(Int32.aB(string2[0]));
		} else {
			return Color.Empty;
		}

		// Each read advances int32 by one, so red, green and blue come from three consecutive
		// parts.
		Int32 int323 = Int32.aB(string2[Int32.increment(int32).mValue]).copy();
		Int32 int324 = Int32.aB(string2[Int32.increment(int32).mValue]).copy();
		Int32 int325 = Int32.aB(string2[Int32.increment(int32).mValue]).copy();
		return Color.fromArgb(int322.copy(), int323.copy(), int324.copy(), int325.copy());
	}

	/**
	 * Consumes one name from the reader, so the same part-count rules as parseColor apply.
	 */
	public static Color readColor(AdornmentContext chunkReader) {
		return parseColor(chunkReader.getName());
	}

	public static DockedRect[] readSegments(AdornmentContext chunkReader) {
		// Layout is a count followed by five ints per segment, in the order dock, left, top, right,
		// bottom. Changing that order shifts every later read of the section.
		Int32 int32 = new Int32(0), int322 = new Int32(0);
		// A count of zero consumes nothing more and yields null.
		int322.assign(chunkReader.getCount());
		if (Int32.equal(int322, new Int32(0)).mValue)
			return (DockedRect []) null;
		// The loop writes into each element's fields, so it depends on createArray placing an
		// instance in every slot.
		DockedRect dockedRect[] = DockedRect.createArray(int322);
		for (int32 = new Int32(0); Int32.less(int32, int322).mValue; Int32.increment(int32)) {
			// The dock value arrives as a count and is converted to RectangleDock with fromInt32.
			dockedRect[int32.mValue].mDock.assign(RectangleDock.Underlying.fromInt32(chunkReader.getCount()));
			dockedRect[int32.mValue].mLeft.assign(chunkReader.getCount());
			dockedRect[int32.mValue].mTop.assign(chunkReader.getCount());
			dockedRect[int32.mValue].mRight.assign(chunkReader.getCount());
			dockedRect[int32.mValue].mBottom.assign(chunkReader.getCount());
		}

		return dockedRect;
	}

	/**
	 * Consumes one name from the reader and parses it as a member of the given enum type.
	 */
	private static Enum readEnum(AdornmentContext chunkReader, Type type) {
		return (Enum) Enum.parse(type, chunkReader.getName(), new Boolean(true));
	}

	// Reads the adornment settings from the named section; builds the ".txt" file name when none is given.
	protected void load(AdornmentContext chunkReader, String string, String string2) {
		// With a null reader nothing is read and every field keeps its value.
		if (Object.notEqual(chunkReader, (AdornmentContext) null).mValue) {
			// The default name comes from string plus ".txt", built with NameFlags.NoPath.
			if (String.equal(string2, (String) null).mValue)
				string2 = chunkReader.buildName((String) null, string, new String(".txt"), NameFlags.NoPath.mUnderlyingValue);
			// When the section is missing, no values are consumed and refresh is not called.
			if (chunkReader.containsKey(string2).mValue) {
				// The flags are read first because the presence of the next optional values
				// depends on their bits.
				this.painterFlags.assign((PainterFlags.Underlying) readEnum(chunkReader, Type.fromClass(PainterFlags.Underlying.class)));
				// The InternalRectObj bit means a border type name follows.
				if (PainterFlags.Underlying.notEquals(PainterFlags.Underlying.and(this.painterFlags, PainterFlags.InternalRectObj.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue)
					this.borderType.assign((SimpleBorderType.Underlying) readEnum(chunkReader, Type.fromClass(SimpleBorderType.Underlying.class)));
				// The BorderColor bit means one color text follows.
				if (PainterFlags.Underlying.notEquals(PainterFlags.Underlying.and(this.painterFlags, PainterFlags.BorderColor.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue) {
					String string3 = chunkReader.getName();
					// A comma means an explicit color value, otherwise an element color name.
					if (Int32.notEqual(string3.indexOf(new Char(',')), Int32.opUnaryNegation(new Int32(1))).mValue) {
						this.borderColor.set(parseColor(string3));
					} else {
						this.borderElementColor.assign((ElementColor.Underlying) Enum.parse(Type.fromClass(ElementColor.Underlying.class), string3, new Boolean(true)));
					}
				}
				// From here every getName or getCount consumes the next value, so this sequence
				// must match the stored data exactly.
				this.imageName = chunkReader.getName();
				this.title = chunkReader.getName();
				this.outerRect.assign(readRect(chunkReader));
				this.innerRect.assign(readRect(chunkReader));
				this.titleRect.assign(readRect(chunkReader));
				this.contentRect.assign(readRect(chunkReader));
				this.captionRect.assign(readRect(chunkReader));
				// The caption size sits between captionRect and shadowRect in the data.
				this.captionSize.assign(chunkReader.getCount());
				this.shadowRect.assign(readRect(chunkReader));
				this.shadowSize.assign(chunkReader.getCount());
				this.clientRect.assign(readRect(chunkReader));
				this.frameRect.assign(readRect(chunkReader));
				this.dockedRects = readSegments(chunkReader);
				this.plotRect.assign(readRect(chunkReader));
				// Each AdornmentLayout consumes its own data from the reader, so the items must be
				// read before the gradient section.
				Int32 int32 = chunkReader.getCount().copy();
				// A zero count leaves items as it was instead of clearing it.
				if (Int32.notEqual(int32, new Int32(0)).mValue) {
					this.items = new AdornmentLayout[int32.mValue];
					Int32 int322 = new Int32(0);
					while (Int32.less(int322, int32).mValue) {
						// Each AdornmentLayout is constructed straight from the reader and
						// advances it by its own amount.
						this.items[int322.mValue] = new AdornmentLayout(chunkReader);
						Int32.increment(int322);
					}
				}
				// The GradientList bit means a gradient mode, a gradient color and a segment list
				// follow, in that order.
				if (PainterFlags.Underlying.notEquals(PainterFlags.Underlying.and(this.painterFlags, PainterFlags.GradientList.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue) {
					this.gradientMode.a((LinearGradientMode.Value) (java.lang.Object) readEnum(chunkReader, Type.fromClass(LinearGradientMode.Value.class)));
					this.gradientColor.assign((ElementColor.Underlying) readEnum(chunkReader, Type.fromClass(ElementColor.Underlying.class)));
					this.gradientRects = readSegments(chunkReader);
				}
				// Called after all base values and before refresh, so a subclass continues reading
				// where the base stopped.
				readExtra(chunkReader);
				chunkReader.refresh();
			}
		}
	}

	/**
	 * Empty by default; an override reads subclass values that follow the gradient section of the
	 * same chunk.
	 */
	protected void readExtra(AdornmentContext chunkReader) {
	}

	/**
	 * Reads only the leading flags of a section without loading it: it clears resultText, returns
	 * zero flags when the section is missing, and consumes the border type name when
	 * InternalRectObj is set before calling refresh.
	 */
	public static PainterFlags.Underlying readFlags(LoadContext loadContext) {
		PainterFlags.Underlying underlying = new PainterFlags.Underlying(0);
		loadContext.resultText = (String) null;
		if (loadContext.reader.containsKey(loadContext.fileName).mValue) {
			underlying.assign((PainterFlags.Underlying) readEnum(loadContext.reader, Type.fromClass(PainterFlags.Underlying.class)));
			if (PainterFlags.Underlying.notEquals(PainterFlags.Underlying.and(underlying, PainterFlags.InternalRectObj.mUnderlyingValue), new PainterFlags.Underlying(0)).mValue)
				loadContext.reader.getName();
			loadContext.reader.refresh();
		}
		return underlying;
	}

	/**
	 * Bundles a reader, a section name and a result text for readFlags, which reads the first two
	 * and always sets resultText to null.
	 */
	public static class LoadContext {
		public LoadContext(AdornmentContext chunkReader, String string, String string2) {
			this.reader = chunkReader;
			this.fileName = string;
			this.resultText = string2;
		}

		public AdornmentContext reader = (AdornmentContext) null;

		public String fileName = (String) null;

		public String resultText = (String) null;
	}

	public abstract void apply();

	public abstract BorderAdornment createPainter();

	@Override
	public Object a(Object object) {
		super.a((AdornmentBase) object);
		this.contentRect.assign(((AdornmentBase) object).contentRect);
		this.outerRect.assign(((AdornmentBase) object).outerRect);
		this.innerRect.assign(((AdornmentBase) object).innerRect);
		this.plotRect.assign(((AdornmentBase) object).plotRect);
		this.titleRect.assign(((AdornmentBase) object).titleRect);
		this.shadowRect.assign(((AdornmentBase) object).shadowRect);
		this.captionRect.assign(((AdornmentBase) object).captionRect);
		this.captionSize.assign(((AdornmentBase) object).captionSize);
		this.shadowSize.assign(((AdornmentBase) object).shadowSize);
		this.title = ((AdornmentBase) object).title;
		this.imageName = ((AdornmentBase) object).imageName;
		this.painterFlags.assign(((AdornmentBase) object).painterFlags);
		this.items = ((AdornmentBase) object).items;
		this.dockedRects = ((AdornmentBase) object).dockedRects;
		this.clientRect.assign(((AdornmentBase) object).clientRect);
		this.frameRect.assign(((AdornmentBase) object).frameRect);
		this.borderType.assign(((AdornmentBase) object).borderType);
		this.gradientRects = ((AdornmentBase) object).gradientRects;
		this.gradientMode.a(((AdornmentBase) object).gradientMode);
		this.gradientColor.assign(((AdornmentBase) object).gradientColor);
		this.borderColor.set(((AdornmentBase) object).borderColor);
		this.borderElementColor.assign(((AdornmentBase) object).borderElementColor);
		return this;
	}

	@Override
	public void gk() {
		super.gk();
		this.resetFields();
	}

	/**
	 * Leaves title, imageName and the three arrays untouched, and sets borderElementColor to a
	 * plain default rather than the ElementColor.Border the constructor gives it.
	 */
	public void resetFields() {
		this.contentRect = new Bounds();
		this.outerRect = new Bounds();
		this.innerRect = new Bounds();
		this.plotRect = new Bounds();
		this.titleRect = new Bounds();
		this.shadowRect = new Bounds();
		this.captionRect = new Bounds();
		this.captionSize = new Int32();
		this.shadowSize = new Int32();
		this.painterFlags = new PainterFlags.Underlying();
		this.clientRect = new Bounds();
		this.frameRect = new Bounds();
		this.borderType = new SimpleBorderType.Underlying();
		this.gradientMode = new LinearGradientMode.Value();
		this.gradientColor = new ElementColor.Underlying();
		this.borderColor = new Color();
		this.borderElementColor = new ElementColor.Underlying();
	}

	/**
	 * Builds a new PelvoRix_WinForms_Adornments instance on each call.
	 */
	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms_Adornments();
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {
		// A leading byte 0 comes first; readObject reads and discards it, and the field order
		// below must match readObject's.
		oos.write(0);
		oos.writeObject(contentRect);
		oos.writeObject(outerRect);
		oos.writeObject(innerRect);
		oos.writeObject(plotRect);
		oos.writeObject(titleRect);
		oos.writeObject(shadowRect);
		oos.writeObject(captionRect);
		oos.writeObject(captionSize);
		oos.writeObject(shadowSize);
		oos.writeObject(title);
		oos.writeObject(imageName);
		oos.writeObject(painterFlags);
		oos.writeObject(items);
		oos.writeObject(dockedRects);
		oos.writeObject(clientRect);
		oos.writeObject(frameRect);
		oos.writeObject(borderType);
		oos.writeObject(gradientRects);
		oos.writeObject(gradientMode);
		oos.writeObject(gradientColor);
		oos.writeObject(borderColor);
		oos.writeObject(borderElementColor);
	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		// Discards the leading byte written by writeObject before reading the fields in the same
		// order.
		ois.readByte();
		resetFields();
		contentRect = (Bounds) ois.readObject();
		outerRect = (Bounds) ois.readObject();
		innerRect = (Bounds) ois.readObject();
		plotRect = (Bounds) ois.readObject();
		titleRect = (Bounds) ois.readObject();
		shadowRect = (Bounds) ois.readObject();
		captionRect = (Bounds) ois.readObject();
		captionSize = (Int32) ois.readObject();
		shadowSize = (Int32) ois.readObject();
		title = (String) ois.readObject();
		imageName = (String) ois.readObject();
		painterFlags = (PainterFlags.Underlying) ois.readObject();
		items = (AdornmentLayout[]) (AdornmentLayout[]) ois.readObject();
		dockedRects = (DockedRect[]) (DockedRect[]) ois.readObject();
		clientRect = (Bounds) ois.readObject();
		frameRect = (Bounds) ois.readObject();
		borderType = (SimpleBorderType.Underlying) ois.readObject();
		gradientRects = (DockedRect[]) (DockedRect[]) ois.readObject();
		gradientMode = (LinearGradientMode.Value) ois.readObject();
		gradientColor = (ElementColor.Underlying) ois.readObject();
		borderColor = (Color) ois.readObject();
		borderElementColor = (ElementColor.Underlying) ois.readObject();
	}
}
