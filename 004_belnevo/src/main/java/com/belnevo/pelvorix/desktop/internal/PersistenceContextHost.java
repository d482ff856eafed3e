package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.CreateObjectEventHandler;

/**
 * A PersistenceContext (binary writer and reader, the reset state) seen as a PersistenceHost, so
 * that an object keeping its properties through a host (StateListener) can be persisted by it:
 * each entry travels as the matching property holder and takes the holder's value back; index is
 * the contents, offset the version, and a named group is the context's section.
 */
public final class PersistenceContextHost extends Object implements PersistenceHost
{
	private final PersistenceContext context;
	private CreateObjectEventHandler format = (CreateObjectEventHandler) null;

	private PersistenceContextHost(PersistenceContext context)
	{
		this.context = context;
	}

	/** The context itself when it is a host already, otherwise a host over it. */
	public static PersistenceHost of(PersistenceContext context)
	{
		return context instanceof PersistenceHost ? (PersistenceHost) context : new PersistenceContextHost(context);
	}

	public PersFlags.Underlying getFlags() { return this.context.getFlags(); }
	public void setFlags(PersFlags.Underlying value) { this.context.setFlags(value); }
	public Int32 getIndex() { return this.context.getContents(); }
	public void setIndex(Int32 value) { this.context.setContents(value); }
	public Int32 getOffset() { return this.context.getVersion(); }
	public void setOffset(Int32 value) { this.context.setVersion(value); }
	public CultureInfo getCulture() { return this.context.getCulture(); }
	public void setCulture(CultureInfo value) { this.context.setCulture(value); }
	public CreateObjectEventHandler getFormat() { return this.format; }
	public void setFormat(CreateObjectEventHandler value) { this.format = value; }

	public Boolean tryWriteString(StringEntry data) { BoolProperty p = new BoolProperty(data.name, data.enabled, data.cached); Boolean r = this.context.exchange(p); data.enabled = p.value; return r; }
	public Boolean tryWriteInt16(Int16Entry data) { Int16Args p = new Int16Args(data.name, data.first, data.second); Boolean r = this.context.exchange(p); data.first = p.value; return r; }
	public Boolean tryWriteInt32(Int32Entry data) { IntProperty p = new IntProperty(data.name, data.first, data.second); Boolean r = this.context.exchange(p); data.first = p.value; return r; }
	public Boolean tryWriteDouble(DoubleEntry data) { DoubleProperty p = new DoubleProperty(data.name, data.first, data.second); Boolean r = this.context.exchange(p); data.first = p.value; return r; }
	public Boolean tryWriteSingle(SingleEntry data) { FloatArgs p = new FloatArgs(data.name, data.first, data.second); Boolean r = this.context.exchange(p); data.first = p.value; return r; }
	public Boolean tryWriteText(TextEntry data) { StringProperty p = new StringProperty(data.name, data.text); Boolean r = this.context.exchange(p); data.text = p.value; return r; }
	public Boolean tryWriteColor(ColorEntry data) { ColorProperty p = new ColorProperty(data.name, data.color); Boolean r = this.context.exchange(p); data.color = p.value; return r; }
	public Boolean tryWriteFont(FontEntry data) { FontArgs p = new FontArgs(data.name, data.font); Boolean r = this.context.exchange(p); data.font = p.font; return r; }
	public Boolean tryWriteImage(ImageEntry data) { ImageProperty p = new ImageProperty(data.name, data.image); Boolean r = this.context.exchange(p); data.image = p.image; return r; }
	public Boolean tryWriteObject(ObjectEntry data) { BrushProperty p = new BrushProperty(data.name, new PointD(data.value.getX(), data.value.getY())); Boolean r = this.context.exchange(p); data.value = new Point(p.value.getX(), p.value.getY()); return r; }
	public Enum readEnum(String name, Enum value, Enum defaultValue) { return this.context.exchange(name, value, defaultValue); }
	public Object readValue(String name, Object value, String typeName, ObjFlags.Underlying flags) { return this.context.exchange(name, value, typeName, flags); }

	/** The type header that opens an object's data: the context writes it, or on reading checks it (false for another). */
	public Boolean writeValue(Object value, String typeName, PersFlags.Underlying flags)
	{
		return this.context.serializeHeader(value, typeName, flags);
	}

	public Boolean containsKey(String key) { return this.context.containsKey(key); }
	public Boolean containsName(String name) { return this.context.beginSection(name); }
	public void clearEntries() { this.context.endSection(); }

	/** The context stays with its owner. */
	public void dispose() { }
}
