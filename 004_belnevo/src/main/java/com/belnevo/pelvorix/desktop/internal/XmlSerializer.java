/*
 * Writes an object graph as indented XML to a UTF-8 stream, acting as the writing side of
 * PersistenceHost: persistable objects call back into the tryWrite and read methods, which emit
 * one element for each value that differs from its default. writeValue opens the document and the
 * root element and endElement closes them, so all other writes must fall between that pair. Nested
 * objects and collection items go through writeObjectInternal, which opens an element, lets the
 * object persist itself or walks its items, and then pops the element. Opening tags wait in a
 * shared buffer and on a stack of open entries until content arrives, so empty elements can be
 * dropped or self-closed, and indentLevel tracks the tab depth across all of these.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.Stack;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;
import com.belnevo.sfxnet.internal.TypeDescriptor;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.FormatProvider;
import com.belnevo.sfxnet.internal.StreamWriter;
import com.belnevo.sfxnet.internal.TextEncoding;
import com.belnevo.sfxnet.internal.TextWriter;
import com.belnevo.sfxnet.internal.TypeConverter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class XmlSerializer extends com.belnevo.sfxnet.System.Object implements PersistenceHost, com.belnevo.sfxnet.internal.Renderable, Serializable {
    /**
     * Text writer over the stream given to the constructor; completed lines and the flushed buffer
     * both go through it.
     */
    private TextWriter writer = (TextWriter) null;
    /**
     * Persistence flags; the constructor ORs in PersFlags.User, and formatAssemblyName reads the
     * FullName bit.
     */
    private PersFlags.Underlying flags = new PersFlags.Underlying();
    /**
     * Only exposed through getIndex and setIndex, copied and serialized; nothing in the writing
     * path reads it.
     */
    private Int32 index = new Int32(0);
    /**
     * Name prefix set while a PrefixName object persists itself; writeElement puts it in front of
     * each element name, so that object's values appear as flattened tags instead of nested
     * elements.
     */
    private com.belnevo.sfxnet.System.String prefix = (com.belnevo.sfxnet.System.String) null;
    // Opening tags are held here until some content is written, so empty elements can be dropped.
    private com.belnevo.sfxnet.internal.TextBuffer buffer = (com.belnevo.sfxnet.internal.TextBuffer) null;
    /**
     * Number of tabs put before the next line. openElement and tryWriteFont append the current
     * value as tabs and then raise it, and popElement lowers it before closing, so a pop removes
     * exactly the tabs its open added.
     */
    private Int32 indentLevel = new Int32(0);
    /**
     * Read and written as the offset; like index, it is not used when writing.
     */
    private Int32 depth = new Int32(0);
    /**
     * Culture used for upper-casing names and for formatting tag text and converted item values.
     */
    private CultureInfo culture = (CultureInfo) null;
    /**
     * Root element name stored by writeValue and reused by endElement for the closing tag.
     */
    private com.belnevo.sfxnet.System.String rootName = (com.belnevo.sfxnet.System.String) null;
    /**
     * Stack of opened elements, pushed by openElement and popped by popElement; each entry's
     * opening tag length lets an unused buffered tag be cut out again.
     */
    private EntryStack openElements = (EntryStack) null;
    private static final long serialVersionUID = -1389082373;

    /**
     * The buffer starts with a capacity of 256 characters, and a null culture is replaced by the
     * default culture.
     */
    public XmlSerializer(DataStream stream, CultureInfo cultureInfo, PersFlags.Underlying persistFlags) {
        this.writer = new StreamWriter(stream, TextEncoding.utf8());
        this.flags.set(PersFlags.Underlying.opBitwiseOr(PersFlags.User.mUnderlyingValue, persistFlags));
        this.buffer = new com.belnevo.sfxnet.internal.TextBuffer(new Int32(256));
        this.culture = CultureInfo.opInequality(cultureInfo, (CultureInfo) null).mValue?cultureInfo:CultureInfo.getDefault();
        this.openElements = new EntryStack();
    }

    public PersFlags.Underlying getFlags() {
        return this.flags;
    }

    public void setFlags(PersFlags.Underlying value) {
        this.flags.set(value);
    }

    public Int32 getIndex() {
        return this.index;
    }

    public void setIndex(Int32 value) {
        this.index.set(value);
    }

    public Int32 getOffset() {
        return this.depth;
    }

    public void setOffset(Int32 value) {
        this.depth.set(value);
    }

    public CultureInfo getCulture() {
        return this.culture;
    }

    public void setCulture(CultureInfo value) {
        this.culture = value;
    }

    public com.belnevo.sfxnet.internal.CreateObjectEventHandler getFormat() {
        return (com.belnevo.sfxnet.internal.CreateObjectEventHandler) null;
    }

    public void setFormat(com.belnevo.sfxnet.internal.CreateObjectEventHandler format) {
    }

    /**
     * Starts the document: writes the XML declaration and the opening root tag directly, then
     * raises indentation to one level so later elements nest under the root. The target and flags
     * are not used, and the element stack is cleared so entries from an earlier document cannot be
     * popped. Always returns true; endElement must be called afterwards to close the root.
     */
    public com.belnevo.sfxnet.System.Boolean writeValue(com.belnevo.sfxnet.System.Object target, com.belnevo.sfxnet.System.String name, PersFlags.Underlying persistFlags) {
        this.rootName = name;
        this.writer.writeLine(new com.belnevo.sfxnet.System.String("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"));
        this.writer.writeLineFormat(new com.belnevo.sfxnet.System.String("<{0}>"), this.rootName);
        Int32.postIncrement(this.indentLevel);
        this.openElements.Clear();
        return new com.belnevo.sfxnet.System.Boolean(true);
    }

    /**
     * Writes indentLevel tabs and then one formatted line. The output bypasses the buffer, so
     * callers flush the buffer first whenever it may hold pending opening tags that belong before
     * this line.
     */
    private void writeIndented(com.belnevo.sfxnet.System.String format, com.belnevo.sfxnet.System.Object[] args) {
        com.belnevo.sfxnet.internal.TextBuffer indent = new com.belnevo.sfxnet.internal.TextBuffer();
        indent.appendRepeated(new Char('\t'), this.indentLevel.copy());
        this.writer.write(indent);
        this.writer.writeLineFormatArray(format, args);
    }

    /**
     * Writes one leaf value, skipping it when the value is null or equals the given default, and
     * reports whether anything was written. Writing first flushes the buffer, which commits every
     * pending opening tag of enclosing elements; popElement and tryWriteFont later detect that
     * flush through an empty buffer.
     */
    private com.belnevo.sfxnet.System.Boolean writeElement(com.belnevo.sfxnet.System.String name, com.belnevo.sfxnet.System.Object value, com.belnevo.sfxnet.System.Object defaultValue) {
        if(com.belnevo.sfxnet.System.Object.opInequality(value, (com.belnevo.sfxnet.System.Object) null).mValue && com.belnevo.sfxnet.System.Boolean.opLogicalNot(value.netEquals(defaultValue)).mValue) {
            this.flushBuffer();
            // Named values become an element whose tag is the prefix followed by the name
            // upper-cased with the culture; for example prefix AXIS and name Title give
            // <AXISTITLE>text</AXISTITLE>.
            if(com.belnevo.sfxnet.System.String.opInequality(name, (com.belnevo.sfxnet.System.String) null).mValue) {
                this.writeIndented(new com.belnevo.sfxnet.System.String("<{2}{0}>{1}</{2}{0}>"), new com.belnevo.sfxnet.System.Object[]{name.toUpper(this.culture), com.belnevo.sfxnet.internal.XmlEscape.escape(value.toNetString()), this.prefix});
            } else {
                // Without a name the escaped text alone goes on its own indented line, as content
                // of an element the caller already opened.
                this.writeIndented(new com.belnevo.sfxnet.System.String("{0}"), new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.internal.XmlEscape.escape(value.toNetString())});
            }

            return new com.belnevo.sfxnet.System.Boolean(true);
        } else {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
    }

    /**
     * Commits pending opening tags to the writer and empties the buffer; an empty buffer
     * afterwards is the signal, used by popElement and tryWriteFont, that content was written
     * inside.
     */
    private void flushBuffer() {
        if(Int32.opInequality(this.buffer.length(), new Int32(0)).mValue) {
            this.writer.write(this.buffer);
            this.buffer.setLength(new Int32(0));
        }

    }

    /**
     * Passes the entry's enabled field as the value and its cached field as the default, so the
     * element appears only when the two differ.
     */
    public com.belnevo.sfxnet.System.Boolean tryWriteString(PersistenceHost.StringEntry entry) {
        return this.writeElement(entry.name, entry.enabled.copy(), entry.cached.copy());
    }

    /**
     * Empty values are skipped; otherwise the string form is written with no default to compare
     * against.
     */
    public com.belnevo.sfxnet.System.Boolean tryWriteObject(PersistenceHost.ObjectEntry entry) {
        if(com.belnevo.sfxnet.System.Boolean.opLogicalNot(entry.value.isEmpty()).mValue) {
            return this.writeElement(entry.name, entry.value.toNetString(), (com.belnevo.sfxnet.System.Object) null);
        } else {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
    }

    /**
     * This and the other numeric entry methods write first and treat second as the default, so a
     * value equal to its default produces no element.
     */
    public com.belnevo.sfxnet.System.Boolean tryWriteInt32(PersistenceHost.Int32Entry entry) {
        return this.writeElement(entry.name, entry.first.copy(), entry.second.copy());
    }

    public com.belnevo.sfxnet.System.Boolean tryWriteInt16(PersistenceHost.Int16Entry entry) {
        return this.writeElement(entry.name, entry.first.copy(), entry.second.copy());
    }

    public com.belnevo.sfxnet.System.Boolean tryWriteDouble(PersistenceHost.DoubleEntry entry) {
        return this.writeElement(entry.name, entry.first.copy(), entry.second.copy());
    }

    public com.belnevo.sfxnet.System.Boolean tryWriteSingle(PersistenceHost.SingleEntry entry) {
        return this.writeElement(entry.name, entry.first.copy(), entry.second.copy());
    }

    /**
     * Text is compared against no default, so only a null text is left out.
     */
    public com.belnevo.sfxnet.System.Boolean tryWriteText(PersistenceHost.TextEntry entry) {
        return this.writeElement(entry.name, entry.text, (com.belnevo.sfxnet.System.Object) null);
    }

    public com.belnevo.sfxnet.System.Boolean tryWriteColor(PersistenceHost.ColorEntry entry) {
        if(com.belnevo.sfxnet.System.Boolean.opLogicalNot(entry.color.isEmpty()).mValue) {
            // Named colours are written by their name; any other colour is written as # followed
            // by getName().
            return entry.color.isNamedColor().mValue?this.writeElement(entry.name, entry.color.getName(), (com.belnevo.sfxnet.System.Object) null):this.writeElement(entry.name, com.belnevo.sfxnet.System.String.concatValues(new com.belnevo.sfxnet.System.String("#"), entry.color.getName()), (com.belnevo.sfxnet.System.Object) null);
        } else {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
    }

    /**
     * Images are never written; the false result tells the caller nothing was stored.
     */
    public com.belnevo.sfxnet.System.Boolean tryWriteImage(PersistenceHost.ImageEntry entry) {
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    /**
     * Writes a font as an element with one child for each property that differs from its default:
     * family ChartDrawingHelper.DefaultFontFamily, size 12, and false for each style flag. The
     * opening tag goes into the buffer but not onto the element stack, so it is closed or dropped
     * here instead of by popElement. Returns false only for a null font.
     */
    public com.belnevo.sfxnet.System.Boolean tryWriteFont(PersistenceHost.FontEntry entry) {
        if(Font.opEquality(entry.font, (Font) null).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        } else {
            // Buffer length before the font tag, so the tag can be cut off again while earlier
            // pending tags of enclosing elements stay queued.
            Int32 savedLength = this.buffer.length().copy();
            // Indents by the current level and then raises it for the children.
            this.buffer.appendRepeated(new Char('\t'), Int32.postIncrement(this.indentLevel).copy());
            com.belnevo.sfxnet.System.String tagName = entry.name.toUpper(this.culture);
            this.buffer.append(com.belnevo.sfxnet.System.String.format(this.culture, new com.belnevo.sfxnet.System.String("<{0}>\r\n"), new com.belnevo.sfxnet.System.Object[]{tagName}));
            com.belnevo.sfxnet.System.String fontName = entry.font.getName();
            Single fontSize = entry.font.getSize().copy();
            com.belnevo.sfxnet.System.Boolean bold = entry.font.isBold().copy();
            com.belnevo.sfxnet.System.Boolean italic = entry.font.isItalic().copy();
            com.belnevo.sfxnet.System.Boolean underline = entry.font.isUnderline().copy();
            com.belnevo.sfxnet.System.Boolean strikeout = entry.font.isStrikeout().copy();
            this.writeElement(new com.belnevo.sfxnet.System.String("Name"), fontName, ChartDrawingHelper.DefaultFontFamily);
            // Size is compared as a double against 12, so a 12-point font writes no Size element.
            this.writeElement(new com.belnevo.sfxnet.System.String("Size"), com.belnevo.sfxnet.System.Double.fromSingle(fontSize).copy(), new com.belnevo.sfxnet.System.Double(12));
            this.writeElement(new com.belnevo.sfxnet.System.String("Bold"), bold.copy(), new com.belnevo.sfxnet.System.Boolean(false));
            this.writeElement(new com.belnevo.sfxnet.System.String("Italic"), italic.copy(), new com.belnevo.sfxnet.System.Boolean(false));
            this.writeElement(new com.belnevo.sfxnet.System.String("Underline"), underline.copy(), new com.belnevo.sfxnet.System.Boolean(false));
            this.writeElement(new com.belnevo.sfxnet.System.String("Strikeout"), strikeout.copy(), new com.belnevo.sfxnet.System.Boolean(false));
            // Lowered before closing so the closing tag lines up with the opening one.
            Int32.decrement(this.indentLevel);
            // An empty buffer means the children were written, so the element needs closing;
            // otherwise nothing differed from the defaults and the opening tag is dropped.
            if(Int32.opEquality(this.buffer.length(), new Int32(0)).mValue) {
                this.writeIndented(new com.belnevo.sfxnet.System.String("</{0}>"), new com.belnevo.sfxnet.System.Object[]{tagName});
            } else {
                this.buffer.setLength(savedLength);
            }

            // True is returned even when the element was dropped because every property matched
            // its default.
            return new com.belnevo.sfxnet.System.Boolean(true);
        }
    }

    /**
     * Writes the enum when it differs from its default and hands back the given value unchanged,
     * so callers that assign the result keep their value.
     */
    public com.belnevo.sfxnet.System.Enum readEnum(com.belnevo.sfxnet.System.String name, com.belnevo.sfxnet.System.Enum value, com.belnevo.sfxnet.System.Enum defaultValue) {
        this.writeElement(name, value, defaultValue);
        return value;
    }

    /**
     * Writes the object through writeObjectInternal without extra attributes and returns the value
     * unchanged, or null for a null value.
     */
    public com.belnevo.sfxnet.System.Object readValue(com.belnevo.sfxnet.System.String name, com.belnevo.sfxnet.System.Object value, com.belnevo.sfxnet.System.String typeName, ObjFlags.Underlying objectFlags) {
        return this.writeObjectInternal(name, value, typeName, (com.belnevo.sfxnet.System.String) null, objectFlags.copy());
    }

    /**
     * Undoes the indent step taken by writeValue, writes the closing root tag directly to the
     * writer and flushes it.
     */
    public void endElement() {
        Int32.decrement(this.indentLevel);
        this.writer.writeLineFormat(new com.belnevo.sfxnet.System.String("</{0}>"), this.rootName);
        this.writer.flush();
    }

    /**
     * Always returns true without looking at the name.
     */
    public com.belnevo.sfxnet.System.Boolean containsKey(com.belnevo.sfxnet.System.String name) {
        return new com.belnevo.sfxnet.System.Boolean(true);
    }

    public com.belnevo.sfxnet.System.Boolean containsName(com.belnevo.sfxnet.System.String name) {
        // Opens a buffered element with no attributes and always returns true; clearEntries pops
        // it, dropping it when nothing was written inside.
        return this.openElement(name, com.belnevo.sfxnet.System.String.Empty);
    }

    /**
     * Queues an opening tag in the buffer instead of writing it, indented by the current level,
     * then raises the level and pushes the tag onto the stack. The tag name is upper-cased with
     * the invariant culture, while other element names use this.culture. Example: at level 2, name
     * item with attributes index="0" appends two tabs, <ITEM index="0"> and CR LF, and the level
     * becomes 3.
     */
    private com.belnevo.sfxnet.System.Boolean openElement(com.belnevo.sfxnet.System.String name, com.belnevo.sfxnet.System.String attributes) {
        if(com.belnevo.sfxnet.System.String.opEquality(attributes, (com.belnevo.sfxnet.System.String) null).mValue) {
            attributes = com.belnevo.sfxnet.System.String.Empty;
        }

        com.belnevo.sfxnet.System.String tagName = name.toUpperInvariant();
        this.buffer.appendRepeated(new Char('\t'), Int32.postIncrement(this.indentLevel).copy());
        com.belnevo.sfxnet.System.String openTag = com.belnevo.sfxnet.System.String.format(this.culture, new com.belnevo.sfxnet.System.String("<{0}{1}>\r\n"), new com.belnevo.sfxnet.System.Object[]{tagName, attributes});
        this.buffer.append(openTag);
        this.openElements.push(new ElementEntry(tagName, openTag));
        return new com.belnevo.sfxnet.System.Boolean(true);
    }

    /** Disposing flushes what was written; the stream stays with its owner. */
    public void dispose() {
        this.writer.flush();
    }

    /**
     * Closes the innermost element opened by containsName, removing it entirely when nothing was
     * written inside.
     */
    public void clearEntries() {
        this.popElement(new com.belnevo.sfxnet.System.Boolean(true));
    }

    /**
     * Closes the innermost open element in one of three ways and returns whether it remains in the
     * output. The buffer is empty only when content inside was written, since every write flushes
     * it, and then a closing tag follows. Otherwise the buffer ends with this element's opening
     * tag, because nested tags were either flushed or cut out, and that tag is dropped or
     * self-closed.
     */
    private com.belnevo.sfxnet.System.Boolean popElement(com.belnevo.sfxnet.System.Boolean removeIfEmpty) {
        ElementEntry element = this.openElements.pop();
        Int32.decrement(this.indentLevel);
        if(Int32.opEquality(this.buffer.length(), new Int32(0)).mValue) {
            this.writeIndented(new com.belnevo.sfxnet.System.String("</{0}>"), new com.belnevo.sfxnet.System.Object[]{element.name});
            return new com.belnevo.sfxnet.System.Boolean(true);
        } else if(removeIfEmpty.mValue) {
            // Drop the still buffered opening tag together with its indentation.
            this.buffer.setLength(Int32.opSubtraction(this.buffer.length(), Int32.opAddition(element.openTag.length(), this.indentLevel)));
            return new com.belnevo.sfxnet.System.Boolean(false);
        } else {
            // Turn the buffered opening tag into a self-closing one: "<TAG>\r\n" becomes "<TAG/>\r\n".
            this.buffer.insert(Int32.opSubtraction(this.buffer.length(), new Int32(3)).copy(), new Char('/'));
            // Flushing commits the self-closed tag together with any enclosing pending tags, so
            // the empty element is kept.
            this.flushBuffer();
            return new com.belnevo.sfxnet.System.Boolean(true);
        }
    }

    /**
     * Writes one object as an element, or nothing for a null value, which returns null. The
     * element is opened only when a name is given and neither NoName nor PrefixName is set; it
     * carries the given attributes plus, unless a type name is passed or NoType is set, a type
     * attribute with the mapped type name. The object then fills it by persisting itself and, for
     * Collection or Array flags, by writing its items, and finally the element is popped.
     */
    private com.belnevo.sfxnet.System.Object writeObjectInternal(com.belnevo.sfxnet.System.String name, com.belnevo.sfxnet.System.Object value, com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.String attributes, ObjFlags.Underlying objectFlags) {
        if(com.belnevo.sfxnet.System.Object.opEquality(value, (com.belnevo.sfxnet.System.Object) null).mValue) {
            return (com.belnevo.sfxnet.System.Object) null;
        } else {
            com.belnevo.sfxnet.System.Boolean opened = new com.belnevo.sfxnet.System.Boolean(false);
            if(com.belnevo.sfxnet.System.String.opInequality(name, (com.belnevo.sfxnet.System.String) null).mValue) {
                name = name.toUpper(this.culture);
            }

            if(com.belnevo.sfxnet.System.String.opInequality(name, (com.belnevo.sfxnet.System.String) null).mValue && ObjFlags.Underlying.opEquality(ObjFlags.Underlying.opBitwiseAnd(objectFlags, ObjFlags.Underlying.opBitwiseOr(ObjFlags.NoName.mUnderlyingValue, ObjFlags.PrefixName.mUnderlyingValue)), new ObjFlags.Underlying(0)).mValue) {
                com.belnevo.sfxnet.System.String tagAttributes = com.belnevo.sfxnet.System.String.opInequality(attributes, (com.belnevo.sfxnet.System.String) null).mValue?attributes:com.belnevo.sfxnet.System.String.Empty;
                if(com.belnevo.sfxnet.System.String.opEquality(typeName, (com.belnevo.sfxnet.System.String) null).mValue && ObjFlags.Underlying.opEquality(ObjFlags.Underlying.opBitwiseAnd(objectFlags, ObjFlags.NoType.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue) {
                    Type valueType = value.getSfxType();
                    com.belnevo.sfxnet.System.String fullTypeName = valueType.toSfxString();
                    com.belnevo.sfxnet.System.String mappedTypeName = (new NamespaceMapper()).mapTypeName(fullTypeName);
                    Assembly assembly = valueType.getAssembly();
                    // External values from an assembly other than this class's also get an
                    // assembly attribute, formatted by formatAssemblyName.
                    if(ObjFlags.Underlying.opInequality(ObjFlags.Underlying.opBitwiseAnd(objectFlags, ObjFlags.External.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue && Assembly.opInequality(assembly, this.getSfxType().getAssembly()).mValue) {
                        tagAttributes = com.belnevo.sfxnet.System.String.concat(tagAttributes, com.belnevo.sfxnet.System.String.format(this.culture, new com.belnevo.sfxnet.System.String(" type=\"{0}\" assembly=\"{1}\""), new com.belnevo.sfxnet.System.Object[]{mappedTypeName, this.formatAssemblyName(assembly)}));
                    } else {
                        tagAttributes = com.belnevo.sfxnet.System.String.concat(tagAttributes, com.belnevo.sfxnet.System.String.format(this.culture, new com.belnevo.sfxnet.System.String(" type=\"{0}\""), new com.belnevo.sfxnet.System.Object[]{mappedTypeName}));
                    }
                }

                this.openElement(name, tagAttributes);
                opened = new com.belnevo.sfxnet.System.Boolean(true);
            }

            StateListener unusedListener = (StateListener) null;
            // Only persistable values write their own members; others contribute only collection
            // items or nothing.
            IPersistable listener = (IPersistable) (value instanceof IPersistable?(IPersistable)value:(IPersistable) null);
            if(com.belnevo.sfxnet.System.Object.opInequality(listener, (IPersistable) null).mValue) {
                com.belnevo.sfxnet.System.String savedPrefix = (com.belnevo.sfxnet.System.String) null;
                // With PrefixName no element was opened; instead the name is appended to the
                // prefix, so the object's values are written as siblings with prefixed tags, and
                // nested prefixes chain, e.g. AXIS then LABEL gives AXISLABEL.
                if(ObjFlags.Underlying.opInequality(ObjFlags.Underlying.opBitwiseAnd(objectFlags, ObjFlags.PrefixName.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue) {
                    savedPrefix = this.prefix;
                    if(com.belnevo.sfxnet.System.String.opInequality(this.prefix, (com.belnevo.sfxnet.System.String) null).mValue) {
                        this.prefix = com.belnevo.sfxnet.System.String.concat(this.prefix, name);
                    } else {
                        this.prefix = name;
                    }
                }

                // The object calls back into this host's write methods for each of its values.
                listener.persist(new com.belnevo.sfxnet.System.Boolean(true), this);
                // The prefix is restored afterwards so later siblings of this object are not
                // prefixed.
                if(ObjFlags.Underlying.opInequality(ObjFlags.Underlying.opBitwiseAnd(objectFlags, ObjFlags.PrefixName.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue) {
                    this.prefix = savedPrefix;
                }
            }

            if(ObjFlags.Underlying.opInequality(ObjFlags.Underlying.opBitwiseAnd(objectFlags, ObjFlags.Underlying.opBitwiseOr(ObjFlags.Collection.mUnderlyingValue, ObjFlags.Array.mUnderlyingValue)), new ObjFlags.Underlying(0)).mValue) {
                this.writeCollectionItems(value, objectFlags.copy());
            }

            if(opened.mValue) {
                // Empty elements are dropped unless External is set or caller attributes were
                // passed, as for collection items with index attributes, which instead stay as
                // self-closing tags and keep their positions visible.
                this.popElement(new com.belnevo.sfxnet.System.Boolean(ObjFlags.Underlying.opEquality(ObjFlags.Underlying.opBitwiseAnd(objectFlags, ObjFlags.External.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue && com.belnevo.sfxnet.System.String.isNullOrEmpty(attributes).mValue).copy());
            }

            return value;
        }
    }

    /**
     * Writes each non-null item of an enumerable value as an ITEM element; a value that is not
     * enumerable writes nothing. itemFlags sets NoType unless ItemType is given, so items carry
     * type attributes only when that flag asks for them.
     */
    private void writeCollectionItems(com.belnevo.sfxnet.System.Object collection, ObjFlags.Underlying objectFlags) {
        com.belnevo.sfxnet.internal.Enumerable items = (com.belnevo.sfxnet.internal.Enumerable) (collection instanceof com.belnevo.sfxnet.internal.Enumerable?(com.belnevo.sfxnet.internal.Enumerable)collection:(com.belnevo.sfxnet.internal.Enumerable) null);
        ChartIndexer indexer = (ChartIndexer) (collection instanceof ChartIndexer?(ChartIndexer)collection:(ChartIndexer) null);
        ObjFlags.Underlying itemFlags = ((ObjFlags.Underlying) (ObjFlags.Underlying.opEquality(ObjFlags.Underlying.opBitwiseAnd(objectFlags, ObjFlags.ItemType.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue?ObjFlags.NoType.mUnderlyingValue:ObjFlags.None.mUnderlyingValue)).copy();
        if(com.belnevo.sfxnet.System.Object.opInequality(items, (com.belnevo.sfxnet.internal.Enumerable) null).mValue) {
            com.belnevo.sfxnet.System.Object itemValue = (com.belnevo.sfxnet.System.Object) null;
            com.belnevo.sfxnet.System.String[] indexNames = (com.belnevo.sfxnet.System.String[]) null;
            Int32 indexCount = new Int32(0);
            Type itemType = (Type) null;
            // A ChartIndexer supplies the attribute names used for each item; lookupIndex fills
            // the name list and returns how many of them are used.
            if(com.belnevo.sfxnet.System.Object.opInequality(indexer, (ChartIndexer) null).mValue) {
                ChartIndexer.NameList nameList = new ChartIndexer.NameList(indexNames);
                Int32 nameCount = indexer.lookupIndex(nameList).copy();
                indexNames = nameList.names;
                indexCount.set(nameCount);
            }

            Int32 itemIndex = new Int32(0);

            try {
                com.belnevo.sfxnet.internal.Enumerator enumerator = items.getEnumerator();
                while(com.belnevo.sfxnet.System.Boolean.opEquality(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
                    com.belnevo.sfxnet.System.Object item = enumerator.current();
                    // Null items are skipped but still counted, so later index attributes keep
                    // their positions; with the Array flag, items a, null, b are written with
                    // index 0 and 2.
                    if(com.belnevo.sfxnet.System.Object.opEquality(item, (com.belnevo.sfxnet.System.Object) null).mValue) {
                        Int32.postIncrement(itemIndex);
                    } else {
                        itemValue = item;
                        itemType = item.getSfxType();
                        com.belnevo.sfxnet.internal.TextBuffer itemAttributes = new com.belnevo.sfxnet.internal.TextBuffer();
                        if(com.belnevo.sfxnet.System.Object.opInequality(indexer, (ChartIndexer) null).mValue) {
                            Int32[] indices = (Int32[]) null;
                            // The indexer records the item and may replace both its index values
                            // and the value that is written.
                            ChartIndexer.IndexEntry indexEntry = new ChartIndexer.IndexEntry(item, indices, itemValue);
                            indexer.add(indexEntry);
                            indices = indexEntry.indices;
                            itemValue = indexEntry.tag;
                            Int32 nameIndex = new Int32(0);

                            while(Int32.opLessThan(nameIndex, indexCount).mValue) {
                                // Each attribute takes the indexer's value at the same position
                                // or, when no indices came back, the running item index.
                                Int32 indexValue = ((Int32)(Array.opInequality(indices, (Int32[]) null).mValue?indices[nameIndex.mValue]:itemIndex)).copy();
                                itemAttributes.append(com.belnevo.sfxnet.System.String.format(this.culture, new com.belnevo.sfxnet.System.String(" {0}=\"{1}\""), new com.belnevo.sfxnet.System.Object[]{indexNames[nameIndex.mValue], indexValue}));
                                Int32.postIncrement(nameIndex);
                            }

                            this.writeObjectInternal(new com.belnevo.sfxnet.System.String("ITEM"), itemValue, (com.belnevo.sfxnet.System.String) null, itemAttributes.toSfxString(), itemFlags.copy());
                        } else {
                            // Arrays without an indexer get a single index attribute holding the
                            // running position.
                            if(ObjFlags.Underlying.opInequality(ObjFlags.Underlying.opBitwiseAnd(objectFlags, ObjFlags.Array.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue) {
                                itemAttributes.append(com.belnevo.sfxnet.System.String.format(this.culture, new com.belnevo.sfxnet.System.String(" index=\"{0}\""), new com.belnevo.sfxnet.System.Object[]{itemIndex}));
                            }

                            // Items with a converter are written as text content of the ITEM element.
                            if(TypeResolver.isPlainType(itemType).mValue) {
                                TypeConverter converter = TypeDescriptor.getConverter(itemType);
                                this.openElement(new com.belnevo.sfxnet.System.String("ITEM"), itemAttributes.toSfxString());
                                this.writeElement((com.belnevo.sfxnet.System.String) null, converter.convertTo((TypeDescriptorContext) null, this.culture, itemValue, Type.fromClass(com.belnevo.sfxnet.System.String.class)), (com.belnevo.sfxnet.System.Object) null);
                                // False keeps an item whose converted text was not written as a
                                // self-closing tag instead of dropping it.
                                this.popElement(new com.belnevo.sfxnet.System.Boolean(false));
                            } else {
                                this.writeObjectInternal(new com.belnevo.sfxnet.System.String("ITEM"), itemValue, (com.belnevo.sfxnet.System.String) null, itemAttributes.toSfxString(), itemFlags.copy());
                            }
                        }

                        Int32.postIncrement(itemIndex);
                    }
                }
            } catch (Throwable error) {
                throw error;
            }
        }

    }

    private com.belnevo.sfxnet.System.String formatAssemblyName(Assembly assembly) {
        // Asks TypeResolver for the assembly name, the full form when the FullName flag is set.
        return TypeResolver.getAssemblyName(assembly, PersFlags.Underlying.opInequality(PersFlags.Underlying.opBitwiseAnd(this.flags, PersFlags.FullName.mUnderlyingValue), new PersFlags.Underlying(0)).copy());
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
        super.copyFrom((XmlSerializer)source);
        this.writer = ((XmlSerializer)source).writer;
        this.flags.set(((XmlSerializer)source).flags);
        this.index.set(((XmlSerializer)source).index);
        this.prefix = ((XmlSerializer)source).prefix;
        this.buffer = ((XmlSerializer)source).buffer;
        this.indentLevel.set(((XmlSerializer)source).indentLevel);
        this.depth.set(((XmlSerializer)source).depth);
        this.culture = ((XmlSerializer)source).culture;
        this.rootName = ((XmlSerializer)source).rootName;
        this.openElements = ((XmlSerializer)source).openElements;
        return this;
    }

    /**
     * Resets counters and flags after the base clone initialization.
     */
    public void initialize() {
        super.initializeClone();
        this.reset();
    }

    /**
     * Replaces flags, index, indentation and offset with freshly constructed holders; the User
     * flag added by the constructor is not reapplied, and the writer, buffer and stack are left as
     * they are.
     */
    public void reset() {
        this.flags = new PersFlags.Underlying();
        this.index = new Int32();
        this.indentLevel = new Int32();
        this.depth = new Int32();
    }

    /**
     * Returns a new PelvoRix_WinForms assembly object on each call.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }

    /**
     * Typed wrapper over a Stack; push accepts only ElementEntry values, so the cast in pop holds.
     */
    private static class EntryStack extends com.belnevo.sfxnet.System.Object implements Serializable {
        private Stack entries = (Stack)null;
        private static final long serialVersionUID = -446513296;

        public EntryStack() {
            this.entries = new Stack();
        }

        public void push(ElementEntry entry) {
            this.entries.push(entry);
        }

        public ElementEntry pop() {
            return (ElementEntry)this.entries.pop();
        }

        public void Clear() {
            this.entries.Clear();
        }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
            super.copyFrom((EntryStack)source);
            this.entries = ((EntryStack)source).entries;
            return this;
        }

        private void writeObject(ObjectOutputStream stream) throws IOException {
            // Writes a 0 marker byte before the stack; readObject reads and discards that byte, so
            // the two must stay in step.
            stream.write(0);
            stream.writeObject(this.entries);
        }

        private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
            int marker = 0;
            marker = stream.readByte();
            this.entries = (Stack)stream.readObject();
        }
    }

    /**
     * Holds the upper-cased tag name used for the closing tag and the unindented opening tag text,
     * whose length popElement uses when cutting the tag from the buffer.
     */
    private static class ElementEntry extends com.belnevo.sfxnet.System.Object implements Serializable {
        public com.belnevo.sfxnet.System.String name = (com.belnevo.sfxnet.System.String)null;
        public com.belnevo.sfxnet.System.String openTag = (com.belnevo.sfxnet.System.String)null;
        private static final long serialVersionUID = -1153305795;

        public ElementEntry(com.belnevo.sfxnet.System.String name, com.belnevo.sfxnet.System.String openTag) {
            this.name = name;
            this.openTag = openTag;
        }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
            super.copyFrom((ElementEntry)source);
            this.name = ((ElementEntry)source).name;
            this.openTag = ((ElementEntry)source).openTag;
            return this;
        }

        private void writeObject(ObjectOutputStream stream) throws IOException {
            stream.write(0);
            stream.writeObject(this.name);
            stream.writeObject(this.openTag);
        }

        private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
            int marker = 0;
            marker = stream.readByte();
            this.name = (com.belnevo.sfxnet.System.String)stream.readObject();
            this.openTag = (com.belnevo.sfxnet.System.String)stream.readObject();
        }
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Serializes a marker byte followed by every field in a fixed order that readObject
        // mirrors; adding or moving a field needs the same change in both.
        stream.write(0);
        stream.writeObject(this.writer);
        stream.writeObject(this.flags);
        stream.writeObject(this.index);
        stream.writeObject(this.prefix);
        stream.writeObject(this.buffer);
        stream.writeObject(this.indentLevel);
        stream.writeObject(this.depth);
        stream.writeObject(this.culture);
        stream.writeObject(this.rootName);
        stream.writeObject(this.openElements);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int marker = 0;
        marker = stream.readByte();
        // Reset runs first and its holders are then replaced by the stored ones, so the fields
        // read from the stream keep no defaults.
        this.reset();
        this.writer = (TextWriter)stream.readObject();
        this.flags = (PersFlags.Underlying)stream.readObject();
        this.index = (Int32)stream.readObject();
        this.prefix = (com.belnevo.sfxnet.System.String)stream.readObject();
        this.buffer = (com.belnevo.sfxnet.internal.TextBuffer)stream.readObject();
        this.indentLevel = (Int32)stream.readObject();
        this.depth = (Int32)stream.readObject();
        this.culture = (CultureInfo)stream.readObject();
        this.rootName = (com.belnevo.sfxnet.System.String)stream.readObject();
        this.openElements = (EntryStack)stream.readObject();
    }
}
