/*
 * Writes an object graph as indented XML to a UTF-8 stream, acting as the persistence context that
 * Updatable objects write themselves into. checkPersisted must come first: it writes the XML
 * declaration and the root start tag and clears the element stack, and endDocument (also reached
 * through dispose) writes the root end tag and flushes. Named values go through writeValue, which
 * skips null values and values equal to their default. Nested objects and collections go through
 * writeObjectInternal and writeItems, which hold start tags in the shared buffer and push them on
 * the element stack so closeElement can drop or collapse elements that got no content. Opens and
 * closes must stay paired, since buffer, indent, prefix and stack are shared by every call.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.Stack;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.dx;
import com.belnevo.sfxnet.internal.TypeDescriptor;
import com.belnevo.sfxnet.internal.XmlEscape;
import com.belnevo.sfxnet.internal.gj;
import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;
import com.belnevo.sfxnet.internal.TextEncoding;
import com.belnevo.sfxnet.internal.ll;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.ServiceProvider;
import com.belnevo.sfxnet.internal.Stream;
import com.belnevo.sfxnet.internal.StreamWriter;

/**
 * Writes persisted objects as indented XML.
 */
public final class XmlPersister extends Object implements GalleryOptions, Disposable {
	/**
	 * Receives all output; it is flushed only in endDocument.
	 */
	private StreamWriter writer = null;
	/**
	 * Always includes the User bit, which the constructor ORs in; the FullName bit decides how
	 * getAssemblyName renders assembly attributes.
	 */
	private PersFlags.Underlying persFlags = new PersFlags.Underlying();
	private Int32 depth = new Int32(0);
	/**
	 * Put before each element name in writeValue; built up by writeObjectInternal for PrefixName
	 * objects and restored afterwards.
	 */
	private String prefix = null;
	/**
	 * Holds pending start tags from writeStartTag and addFont; they reach the writer only when
	 * writeValue flushes them ahead of a child value.
	 */
	private dx buffer = null;
	private Int32 indent = new Int32(0);
	private Int32 offset = new Int32(0);
	private CultureInfo culture = null;
	private String rootName = null;
	/**
	 * One Element2 per start tag opened by writeStartTag, popped by closeElement.
	 */
	private ElementStack stack = null;

	public XmlPersister(Stream target, CultureInfo info, PersFlags.Underlying flags) {
		writer = new StreamWriter(target, TextEncoding.utf8());
		persFlags.copyFrom(PersFlags.Underlying.or(PersFlags.User.mUnderlyingValue, flags));
		buffer = new dx(new Int32(256));
		// A null culture falls back to CultureInfo.getCulture(); the culture upper-cases element
		// names and formats attribute values.
		culture = CultureInfo.notEqual(info, (CultureInfo)null).mValue ?
			info :
			CultureInfo.getCulture();
		stack = new ElementStack();
	}

	public final PersFlags.Underlying getPersFlags() {
		return this.persFlags;
	}

	/**
	 * Copies into the existing flags instance, so a reference returned earlier by getPersFlags
	 * sees the new bits; setPersFlags delegates here.
	 */
	public final void getColor(PersFlags.Underlying flags) {
		this.persFlags.copyFrom(flags);
	}

	public final void setPersFlags(PersFlags.Underlying flags) {
		getColor(flags);
	}

	/** Finishing the writer ends the document. */
	public final void dispose() {
		endDocument();
	}

	public final Int32 getCount() {
		return this.depth;
	}

	public final void setCount(Int32 value) {
		this.depth.assign(value);
	}

	public final Int32 getIndex() {
		return this.offset;
	}

	public final void setIndex2(Int32 value) {
		this.offset.assign(value);
	}

	public final CultureInfo getCulture() {
		return this.culture;
	}

	public final void setCulture(CultureInfo value) {
		this.culture = value;
	}

	public final ServiceProvider getParent() {
		return (ServiceProvider)null;
	}

	public final void setParent(ServiceProvider value) {
	}

	/**
	 * Must run before any add or resolve call, because endDocument closes the root with the name
	 * stored here.
	 */
	public final Boolean checkPersisted(Object value, String name, PersFlags.Underlying flags) {
		this.rootName = name;
		this.writer.writeLine(new String("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"));
		this.writer.writeLineFormat(new String("<{0}>"), this.rootName);
		Int32.at(this.indent);
		// Discards entries left over from an earlier document so closeElement pops only this
		// document's elements.
		this.stack.Clear();
		return new Boolean(true);
	}

	/**
	 * Writes a tab-based indentation built from indent, then the formatted line; it does not flush
	 * the buffer itself.
	 */
	private final void writeLine(String format, Object[] args) {
		dx buffer = new dx();
		buffer.a(new Char('\t'), (this.indent).copy());
		this.writer.writeValue(buffer);
		this.writer.writeLineFormat(format, args);
	}

	/**
	 * Returns true only when something was written. Example: addIntPair with start 5 and end 5
	 * compares equal and writes nothing. With prefix "AXIS" and name "Title" the output is
	 * <AXISTITLE>text</AXISTITLE>.
	 */
	private final Boolean writeValue(String name, Object value, Object defaultValue) {
		Boolean written = new Boolean(false);
		if ((Object.notEqual(value, (Object)null)).mValue && ((Boolean.negate(value.equalsBoxed(defaultValue)))).mValue) {
			// Flushing first emits any buffered start tags, so the value lands inside its parent
			// element and that element is kept on close.
			this.flushBuffer();
			// A null name writes the escaped text as a bare line, which writeItems uses for simple
			// item values.
			if ((String.notEqual(name, (String)null)).mValue)
				this.writeLine(new String("<{2}{0}>{1}</{2}{0}>"), new Object[] { name.toUpper(this.culture), XmlEscape.escape(value.toNetText()), this.prefix });
			else
				this.writeLine(new String("{0}"), new Object[] { XmlEscape.escape(value.toNetText()) });
			written = new Boolean(true);
		}

		return written;
	}

	/**
	 * Emptying the buffer after writing is what lets closeElement tell that the start tag is
	 * already out and a real end tag is needed.
	 */
	private final void flushBuffer() {
		if ((Int32.notEqual(this.buffer.o(), new Int32(0))).mValue) {
			this.writer.writeValue(this.buffer);
			this.buffer.ae(new Int32(0));
		}

	}

	public final Boolean addFlag(NamedFlag flag) {
		// readOnly serves as the default, so the flag is written only when enabled differs from
		// readOnly.
		return this.writeValue(flag.name, flag.enabled.copyBoolean(), flag.readOnly.copyBoolean());
	}

	public final Boolean addIntPair(NamedIntPair pair) {
		// end serves as the default, so the pair is written only when start and end differ; the
		// other pair methods follow the same rule.
		return this.writeValue(pair.name, (pair.start).copy(), (pair.end).copy());
	}

	public final Boolean addShortPair(NamedShortPair pair) {
		return this.writeValue(pair.name, (pair.minValue).copy(), (pair.maxValue).copy());
	}

	public final Boolean addDoublePair(NamedDoublePair pair) {
		return this.writeValue(pair.name, (pair.start).cloneDouble(), (pair.end).cloneDouble());
	}

	public final Boolean addAdornment(NamedFloatPair pair) {
		return this.writeValue(pair.name, (pair.start).cloneSingle(), (pair.end).cloneSingle());
	}

	public final Boolean addText(NamedText text) {
		// With a null default, any non-null text is written.
		return this.writeValue(text.name, text.value, (Object)null);
	}

	public final Boolean addDockState(NamedColor color) {
		Boolean written = new Boolean(false);
		// An empty color writes nothing and returns false; named colors are written by name,
		// others with "#" before getName().
		if ((Boolean.negate((color.color).isEmpty())).mValue) {
			if ((color.color.isNamedColor()).mValue)
				written = this.writeValue(color.name, color.color.getName(), (Object)null);
			else
				written = this.writeValue(color.name, String.concatObjects((Object)new String("#"), (Object)(color.color).getName()), (Object)null);
		}

		return written;
	}

	public final Boolean addValue(NamedValue value) {
		Boolean written = new Boolean(false);
		// Empty values are skipped; others are written as their text form.
		if ((Boolean.negate((value.value).isEmpty())).mValue)
			written = this.writeValue(value.name, (value.value).toNetText(), (Object)null);

		return written;
	}

	public final Boolean addImage(NamedImage image) {
		return new Boolean(false);
	}

	/**
	 * Buffers its own start tag, then writes each font property only when it differs from its
	 * default (the default family, size 8.0, and false for the style flags). The first non-default
	 * property flushes the start tag. The method returns true even when every property was a
	 * default.
	 */
	public final Boolean addFont(NamedFont font) {
		if ((Font.equal(font.font, (Font)null)).mValue)
			return new Boolean(false);
		// Kept so the buffered start tag can be cut back out when no property was written.
		final Int32 savedLength = (this.buffer.o()).copy();
		this.buffer.a(new Char('\t'), (Int32.at(this.indent)).copy());
		String head = (font.name).toUpper(this.culture);
		// The start tag has no attributes and is not pushed on the element stack, so no
		// closeElement call is needed for it.
		this.buffer.G(String.b(this.culture, new String("<{0}>\r\n"), new Object[] { head }));
		String name = (font.font).getName();
		Single size = ((font.font).getSize()).cloneSingle();
		Boolean bold = (font.font.getBold()).copyBoolean();
		Boolean italic = (font.font.isItalic()).copyBoolean();
		Boolean flag1 = (font.font.getUnderline()).copyBoolean();
		Boolean flag2 = (font.font.getStrikeout()).copyBoolean();
		this.writeValue(new String("Name"), name, ChartRenderUtils.DefaultFontFamily);
		// Size is converted to Double so it has the same type as the 8.0 default it is compared
		// with.
		this.writeValue(new String("Size"), ((Double.b(size)).cloneDouble()), new Double(8.00000000000000000E0D));
		this.writeValue(new String("Bold"), bold.copyBoolean(), new Boolean(false));
		this.writeValue(new String("Italic"), italic.copyBoolean(), new Boolean(false));
		this.writeValue(new String("Underline"), flag1.copyBoolean(), new Boolean(false));
		this.writeValue(new String("Strikeout"), flag2.copyBoolean(), new Boolean(false));
		Int32.as(this.indent);
		// Nothing but defaults written: drop the buffered start tag
		if ((Int32.equal(this.buffer.o(), new Int32(0))).mValue)
			this.writeLine(new String("</{0}>"), new Object[] { head });
		else
			this.buffer.ae(savedLength);
		return new Boolean(true);
	}

	public final Enum resolveEnum(String name, Enum value, Enum defaultValue) {
		// Written only when value differs from defaultValue; value is returned unchanged either
		// way.
		this.writeValue(name, (Object)value, (Object)defaultValue);
		return value;
	}

	public final Object resolveObject(String name, Object value, String prefix, ObjFlags.Underlying flags) {
		// Passes no per-item attributes, so unless External is set, an object that writes nothing
		// leaves no element.
		return this.writeObjectInternal(name, value, prefix, (String)null, flags.copy());
	}

	public final void endDocument() {
		Int32.as(this.indent);
		this.writer.writeLineFormat(new String("</{0}>"), this.rootName);
		this.writer.flush();
	}

	public final Boolean isSupported2(String itemType) {
		return new Boolean(true);
	}

	public final Boolean isSupported(String name) {
		// Opens an attribute-less element that must later be closed by onInit.
		return this.writeStartTag(name, String.Empty);
	}

	// Start tags are buffered until content is written, so empty elements can be dropped
	private final Boolean writeStartTag(String name, String extraAttrs) {
		if ((String.x(extraAttrs, (String)null)).mValue)
			extraAttrs = String.Empty;
		String tag = name.toUpperInvariant();
		// The indentation goes into the buffer together with the tag, which the compact removal in
		// closeElement takes into account.
		this.buffer.a(new Char('\t'), (Int32.at(this.indent)).copy());
		final String startTag = String.b(this.culture, new String("<{0}{1}>\r\n"), new Object[] { tag, extraAttrs });
		this.buffer.G(startTag);
		this.stack.push(new Element2(tag, startTag));
		return new Boolean(true);
	}

	public final void onInit() {
		// Closes the most recent element in compact mode, so an element with no content disappears
		// entirely.
		this.closeElement(new Boolean(true));
	}

	/**
	 * Has three outcomes. If the start tag was already flushed, it writes an end tag and returns
	 * true. If the tag is still buffered and compact is set, it removes it and returns false.
	 * Otherwise it turns the tag into a self-closing element and returns true. The result tells
	 * whether the element appears in the output.
	 */
	private final Boolean closeElement(Boolean compact) {
		Element2 element = this.stack.pop();
		Int32.as(this.indent);
		if ((Int32.equal(this.buffer.o(), new Int32(0))).mValue) {
			this.writeLine(new String("</{0}>"), new Object[] { element.elementName });
			return new Boolean(true);
		}

		if (compact.mValue) {
			// Remove the still buffered start tag together with its indentation
			this.buffer.ae(Int32.opSubtraction(this.buffer.o(), Int32.opAddition((element.startMarker).getLength(), this.indent)));
			return new Boolean(false);
		} else {
			// Turn the buffered start tag into an empty element
			this.buffer.b(((Int32.opSubtraction(this.buffer.o(), new Int32(3))).copy()), new Char('/'));
			this.flushBuffer();
			return new Boolean(true);
		}

	}

	/**
	 * Returns null without writing for a null value. An element is opened only when there is a
	 * name and neither NoName nor PrefixName is set. Then an Updatable writes its own properties,
	 * Collection or Array items follow, and the element is closed. The close is compact only when
	 * External is clear and there are no item attributes, so indexed items are kept as
	 * self-closing elements rather than dropped.
	 */
	private final Object writeObjectInternal(String name, Object value, String extraAttrs1, String extraAttrs2, ObjFlags.Underlying flags) {
		if ((Object.equal(value, (Object)null)).mValue)
			return (Object)null;
		Boolean wroteStart = new Boolean(false);
		if ((String.notEqual(name, (String)null)).mValue)
			name = name.toUpper(this.culture);
		if ((String.notEqual(name, (String)null)).mValue && (ObjFlags.Underlying.equal(ObjFlags.Underlying.and(flags, ObjFlags.Underlying.or(ObjFlags.NoName.mUnderlyingValue, ObjFlags.PrefixName.mUnderlyingValue)), new ObjFlags.Underlying((short)0))).mValue) {
			String extra = (String.notEqual(extraAttrs2, (String)null)).mValue ?
			extraAttrs2:
			String.Empty;
			if (String.x(extraAttrs1, (String)null).mValue && (ObjFlags.Underlying.equal(ObjFlags.Underlying.and(flags, ObjFlags.NoType.mUnderlyingValue), new ObjFlags.Underlying((short)0))).mValue) {
				final Type type = value.GetType();
				final String typeName = type.toNetText();
				// The runtime type name is mapped through NameMapper before going into the type
				// attribute.
				String attr = new NameMapper().mapTypeName(typeName);
				final Assembly assem = type.getOwningAssembly();
				// An assembly attribute is added only with External and only for types from an
				// assembly other than this class's own.
				if (ObjFlags.Underlying.notEqual(ObjFlags.Underlying.and(flags, ObjFlags.External.mUnderlyingValue), new ObjFlags.Underlying((short)0)).mValue && (Assembly.notEqual(assem, this.GetType().getOwningAssembly())).mValue)
					extra = String.concatValues(extra, String.b(this.culture, new String(" type=\"{0}\" assembly=\"{1}\""), new Object[] { attr, this.getAssemblyName(assem) }));
				else
					extra = String.concatValues(extra, String.b(this.culture, new String(" type=\"{0}\""), new Object[] { attr }));
			}

			this.writeStartTag(name, extra);
			wroteStart = new Boolean(true);
		}

		Updatable updatable = value instanceof Updatable ? (Updatable)value : (Updatable)null;
		if ((Object.notEqual(updatable, (Updatable)null)).mValue) {
			String savedPrefix = (String)null;
			// PrefixName objects get no element of their own; their members are written flat under
			// a longer prefix. Example: prefix "CHART" and name "LEGEND" give "CHARTLEGEND", so a
			// member "Visible" becomes <CHARTLEGENDVISIBLE>.
			if ((ObjFlags.Underlying.notEqual(ObjFlags.Underlying.and(flags, ObjFlags.PrefixName.mUnderlyingValue), new ObjFlags.Underlying((short)0))).mValue) {
				savedPrefix = this.prefix;
				if ((String.notEqual(this.prefix, (String)null)).mValue)
					this.prefix = String.concatValues(this.prefix, name);
				else
					this.prefix = name;
			}

			// Calls back into this persister's add and resolve methods; the prefix is restored
			// afterwards so sibling values are unaffected.
			updatable.persist(new Boolean(true), (PersistableContext)this);
			if ((ObjFlags.Underlying.notEqual(ObjFlags.Underlying.and(flags, ObjFlags.PrefixName.mUnderlyingValue), new ObjFlags.Underlying((short)0))).mValue)
				this.prefix = savedPrefix;
		}

		// Items are written inside the same element, after the object's own properties.
		if ((ObjFlags.Underlying.notEqual(ObjFlags.Underlying.and(flags, ObjFlags.Underlying.or(ObjFlags.Collection.mUnderlyingValue, ObjFlags.Array.mUnderlyingValue)), new ObjFlags.Underlying((short)0))).mValue)
			this.writeItems(value, flags.copy());
		if (wroteStart.mValue)
			this.closeElement(new Boolean((ObjFlags.Underlying.equal(ObjFlags.Underlying.and(flags, ObjFlags.External.mUnderlyingValue), new ObjFlags.Underlying((short)0))).mValue && ((String.IsNullOrEmpty(extraAttrs2)).mValue)).copyBoolean());
		return value;
	}

	/**
	 * Writes only for values that are an ll. Items carry a type attribute only when ItemType is
	 * set; otherwise they are written with NoType.
	 */
	private final void writeItems(Object value, ObjFlags.Underlying flags) {
		final ll source = value instanceof ll ? (ll)value : (ll)null;
		final IIndexedStore store = value instanceof IIndexedStore ? (IIndexedStore)value : (IIndexedStore)null;
		final ObjFlags.Underlying itemType = ((ObjFlags.Underlying.equal(ObjFlags.Underlying.and(flags, ObjFlags.ItemType.mUnderlyingValue), new ObjFlags.Underlying((short)0))).mValue ?
			ObjFlags.NoType.mUnderlyingValue :
			ObjFlags.None.mUnderlyingValue).copy();
		if ((Object.notEqual(source, (ll)null)).mValue) {
			Int32[] indexes = (Int32[])null;
			Object entry = (Object)null;
			String[] names = (String[])null;
			Int32 count = new Int32(0);
			// The store supplies its index attribute names, and their count, through the NameArray
			// out parameter.
			if ((Object.notEqual(store, (IIndexedStore)null)).mValue) {
				IIndexedStore.NameArray names2 = new IIndexedStore.NameArray(names);
				Int32 nameCount = (store.indexOf(names2)).copy();
				names = names2.names;
				count.assign(nameCount);
			}

			Int32 index = new Int32(0);
			try {
				gj enumerator = source.q();
				while ((Boolean.equal(enumerator.cD(), new Boolean(true))).mValue) {
					Object currObject = (Object)enumerator.cF();
					// A null entry writes nothing but still counts toward the running position.
					if ((Object.equal(currObject, (Object)null)).mValue) {
						Int32.at(index);
					} else {
						final Object value2 = currObject;
						final Type currType = currObject.GetType();
						final dx sb = new dx();
						if ((Object.notEqual(store, (IIndexedStore)null)).mValue) {
							// The store fills in the index array and may replace the value that is
							// written in the entry's place.
							IIndexedStore.IndexedEntry item = new IIndexedStore.IndexedEntry(currObject, (Int32[])null, value2);
							store.add(item);
							indexes = item.indexes;
							entry = item.value;
							// One attribute per index name; falls back to the running position
							for (Int32 i = new Int32(0); Int32.less(i, count).mValue; Int32.at(i)) {
								// Example: names {"row", "col"} with indexes {2, 5} give row="2"
								// col="5"; with no index array both take the running position.
								Int32 j = ((Array.notEqual(indexes, (Int32[])null)).mValue ?
									indexes[i.mValue] :
									index).copy();
								sb.G(String.b(this.culture, new String(" {0}=\"{1}\""), new Object[] { names[i.mValue], j }));
							}

							// Passing the attributes as extraAttrs2 stops closeElement from
							// compacting this item away.
							this.writeObjectInternal(new String("ITEM"), entry, (String)null, sb.toNetText(), itemType.copy());
						} else {
							// Example: the third entry, counting nulls, gets index="2".
							if ((ObjFlags.Underlying.notEqual(ObjFlags.Underlying.and(flags, ObjFlags.Array.mUnderlyingValue), new ObjFlags.Underlying((short)0))).mValue)
								sb.G(String.b(this.culture, new String(" index=\"{0}\""), new Object[] { index }));
							// Simple types are converted to text with the culture and written as
							// bare text inside ITEM. The non-compact close keeps ITEM as a
							// self-closing element even if no text was written.
							if (WebFormsUtils.isSimpleType(currType)) {
								final TypeConverter converter = TypeDescriptor.getConverter(currType);
								this.writeStartTag(new String("ITEM"), sb.toNetText());
								this.writeValue((String)null, converter.convertTo((TypeDescriptorContext)null, this.culture, value2, Type.fromClass(String.class)), (Object)null);
								this.closeElement(new Boolean(false));
							} else
								this.writeObjectInternal(new String("ITEM"), value2, (String)null, sb.toNetText(), itemType.copy());
						}

						Int32.at(index);
					}

				}

			} finally {
			}

			return;
		}

		return;
	}

	private String getAssemblyName(final Assembly assem) {
		// Passes true for the full assembly name only when the FullName bit is set.
		return String.wrap(WebFormsUtils.getAssemblyName(assem, (PersFlags.Underlying.notEqual(PersFlags.Underlying.and(this.persFlags, PersFlags.FullName.mUnderlyingValue), new PersFlags.Underlying((short)0))).copyBoolean().mValue));
	}

	@Override
	public Object copyFrom(Object value) {
		super.copyFrom((XmlPersister)value);
		this.writer = ((XmlPersister)value).writer;
		this.persFlags.copyFrom(((XmlPersister)value).persFlags);
		this.depth.assign(((XmlPersister)value).depth);
		this.prefix = ((XmlPersister)value).prefix;
		this.buffer = ((XmlPersister)value).buffer;
		this.indent.assign(((XmlPersister)value).indent);
		this.offset.assign(((XmlPersister)value).offset);
		this.culture = ((XmlPersister)value).culture;
		this.rootName = ((XmlPersister)value).rootName;
		this.stack = ((XmlPersister)value).stack;
		return this;
	}

	@Override
	public void reinitializeFields() {
		super.reinitializeFields();
		this.persFlags = new PersFlags.Underlying();
		this.depth = new Int32();
		this.indent = new Int32();
		this.offset = new Int32();
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms();
	}

	/**
	 * elementName is used for the end tag, and startMarker is the exact buffered text whose length
	 * closeElement subtracts.
	 */
	private static class Element2 extends Object {
		public String elementName = (String)null;
		public String startMarker = (String)null;

		public Element2(String elementName, String startMarker) {
			this.elementName = elementName;
			this.startMarker = startMarker;
		}

		@Override
		public Object copyFrom(Object value) {
			super.copyFrom((Element2)value);
			this.elementName = ((Element2)value).elementName;
			this.startMarker = ((Element2)value).startMarker;
			return this;
		}
	}

	private static class ElementStack extends Object {
		private Stack entries = (Stack)null;

		public ElementStack() {
			this.entries = new Stack();
		}

		public final void push(Element2 element) {
			this.entries.push(element);
		}

		public final Element2 pop() {
			return (Element2)(this.entries.pop());
		}

		public final void Clear() {
			this.entries.Clear();
		}

		@Override
		public Object copyFrom(Object value) {
			super.copyFrom((ElementStack)value);
			// The copy shares the same underlying Stack as the source.
			this.entries = ((ElementStack)value).entries;
			return this;
		}
	}

}
