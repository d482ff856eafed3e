/*
 * Serves as a PersistenceContext whose exchange steps read no stored data: each property is set to
 * its default or cleared, enums come back as their default, and each step reports success. The one
 * step with real work is persistObject. It walks an object graph and records each visited object
 * in an ObjectCache keyed by hash code. It registers a collection's items before the collection
 * itself, and asks IPersistable objects to persist themselves against this same context. The flags
 * given at construction decide whether text values are kept, and dispose drops the cache once the
 * pass is over.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.FormatProvider;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class PersistenceState extends Object implements PersistenceContext, com.belnevo.sfxnet.internal.Disposable, Serializable {
   /**
    * Set at construction; setFlags copies into this object instead of replacing it, so a reference
    * returned by getFlags stays live until initFields or deserialization replaces the field.
    */
   private PersFlags.Underlying persFlags = new PersFlags.Underlying();
   /**
    * Backs getContents; the setter assigns into the existing Int32, so a reader holding the
    * returned object sees new values.
    */
   private Int32 primaryIndex = new Int32(0);
   /**
    * Backs getVersion and is updated in place the same way.
    */
   private Int32 secondaryIndex = new Int32(0);
   private CultureInfo culture = null;
   /**
    * Objects already visited, keyed by hash code; each instance gets its own cache, but a copy
    * made through a shares it by reference.
    */
   private ObjectCache cache = null;

   public PersFlags.Underlying getFlags() {
      return this.persFlags;
   }

   public void setFlags(PersFlags.Underlying value) {
      this.persFlags.copyFrom(value);
   }

   public Int32 getPrimaryIndex() {
      return this.primaryIndex;
   }

   public void setPrimaryIndex(Int32 value) {
      this.primaryIndex.assign(value);
   }

   public Int32 getSecondaryIndex() {
      return this.secondaryIndex;
   }

   public void setSecondaryIndex(Int32 value) {
      this.secondaryIndex.assign(value);
   }
   /** The contents bits and file version, as PersistenceContext names them. */
   public Int32 getContents() { return getPrimaryIndex(); }
   public void setContents(Int32 value) { setPrimaryIndex(value); }
   public Int32 getVersion() { return getSecondaryIndex(); }
   public void setVersion(Int32 value) { setSecondaryIndex(value); }

   public CultureInfo getCulture() {
      return this.culture;
   }

   /**
    * The value is not kept, so getCulture goes on returning the culture set by the constructor, by
    * a copy or by deserialization.
    */
   public void setCulture(CultureInfo value) {
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WinForms();
   }

   public PersistenceState(PersFlags.Underlying flags) {
      this.culture = CultureInfo.getDefault();
      this.persFlags.copyFrom(flags);
      // Each pass starts with an empty cache of its own, so separate passes do not see each
      // other's visited objects.
      this.cache = new ObjectCache();
   }

   /**
    * No format provider is offered; setFormat discards its value, so this always returns null.
    */
   public FormatProvider getFormat() {
      return null;
   }

   public void setFormat(FormatProvider value) {
   }

   public Boolean applyAxis(BoolProperty args) {
      // Like the other apply steps, this writes the default into the value and reports success;
      // for example, a default of true leaves value true whatever it held before.
      args.value.setBool(args.defaultValue);
      return new Boolean(true);
   }

   public Boolean applyEntry(IntProperty args) {
      args.value.assign(args.defaultValue);
      return new Boolean(true);
   }

   public Boolean applyCursor(Int16Args args) {
      // The short and float steps copy the raw mValue field instead of calling a setter.
      args.value.mValue = args.defaultValue.mValue;
      return new Boolean(true);
   }

   public Boolean applyTitle(DoubleProperty args) {
      args.value.set(args.defaultValue);
      return new Boolean(true);
   }

   public Boolean applyHeader(FloatArgs args) {
      args.value.mValue = args.defaultValue.mValue;
      return new Boolean(true);
   }

   public Boolean applyText(StringProperty args) {
      // Text is cleared to null unless KeepOldValues is set; with that bit in the flags, the value
      // stays as the caller had it.
      if (PersFlags.Underlying.isEqual(PersFlags.Underlying.bitAnd(this.persFlags, PersFlags.KeepOldValues.mUnderlyingValue), new PersFlags.Underlying(0)).mValue) {
         args.value = null;
      }

      return new Boolean(true);
   }

   public Boolean applyColor(ColorProperty args) {
      // Color, brush and font are reset to Color.Empty, PointD.Empty and null rather than to a
      // default value.
      args.value = Color.Empty;
      return new Boolean(true);
   }

   public Boolean applyBackground(BrushProperty args) {
      args.value = PointD.Empty;
      return new Boolean(true);
   }

   public Boolean applyFont(FontArgs args) {
      args.font = null;
      return new Boolean(true);
   }

   public Boolean applyNone(ImageProperty args) {
      // Images are left untouched.
      return new Boolean(true);
   }

   public Enum resolveEnum(String enumTypeName, Enum defaultValue, Enum value) {
      // Returns its third argument; exchange passes its own defaultValue in that position.
      return value;
   }

   public Object persistObject(String name, Object obj, String variable, ObjFlags.Underlying flags) {
      // Null comes back as null without touching the cache.
      if (Object.equal(obj, (Object)null).mValue) {
         return null;
      } else {
         // An object whose hash code is already cached ends the walk here and gets the cached
         // object back, so a repeated reference is persisted only once.
         Object cached = this.cache.find(Int64.fromValue(obj.getHashCodeValue().copy()));
         if (Object.notEqual(cached, (Object)null).mValue) {
            return cached;
         } else {
            // Collections have their items registered as well.
            if (ObjFlags.Underlying.isNotEqual(ObjFlags.Underlying.bitAnd(flags, ObjFlags.Collection.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue) {
               Enumerable list = obj instanceof Enumerable ? (Enumerable)obj : null;
               if (Object.notEqual(list, (Enumerable)null).mValue) {
                  try {
                     Enumerator iterator = list.getEnumerator();

                     while(Boolean.equal(iterator.moveNext(), new Boolean(true)).mValue) {
                        Object e = iterator.getCurrent();
                        // Items are walked with ObjFlags.None, so the items of a nested collection
                        // are not walked from here, and each item is cached before the collection
                        // that holds it.
                        this.persistObject(name, e, (String)null, ObjFlags.None.mUnderlyingValue.copy());
                     }
                  } catch (Throwable ex) {
                     throw ex;
                  }
               }
            }

            // Caching comes before persist, so if the object's own persist leads back to it
            // through exchange, the lookup above returns it instead of walking it again.
            this.cache.add(obj, Int64.fromValue(obj.getHashCodeValue().copy()));
            IPersistable persToObject = obj instanceof IPersistable ? (IPersistable)obj : null;
            if (Object.notEqual(persToObject, (IPersistable)null).mValue) {
               persToObject.persist(new Boolean(false), this);
            }

            // The object passed in is returned, not a copy.
            return obj;
         }
      }
   }

   public Boolean shouldPersist(Object obj, String name, PersFlags.Underlying flags) {
      // Every object is accepted, and the flags are not consulted.
      return new Boolean(true);
   }

   public void onSave() {
   }

   /** Disposing lets go of the objects the pass has visited. */
   public void dispose() {
      this.cache = null;
   }

   public Boolean canPersistName(String name) {
      return new Boolean(true);
   }
   /**
    * Every key is reported as present, since canPersistName always answers true.
    */
   public Boolean containsKey(String key) { return canPersistName(key); }

   public Boolean canSerializeName(String name) {
      return new Boolean(true);
   }

   public void onLoaded() {
   }
   /** The end of a load: as onLoaded. */
   public void flush() { onLoaded(); }

   @Override
   public Object a(Object obj) {
      // obj must be a PersistenceState for the casts to succeed; flags and indexes are copied into
      // this instance's own objects, while culture and cache are shared by reference, so both
      // instances then fill one cache.
      super.a((PersistenceState)obj);
      this.persFlags.copyFrom(((PersistenceState)obj).persFlags);
      this.primaryIndex.assign(((PersistenceState)obj).primaryIndex);
      this.secondaryIndex.assign(((PersistenceState)obj).secondaryIndex);
      this.culture = ((PersistenceState)obj).culture;
      this.cache = ((PersistenceState)obj).cache;
      return this;
   }

   @Override
   public void gk() {
      super.gk();
      // Gives fresh zero flags and indexes after the base reset, and leaves culture and cache as
      // they were.
      this.initFields();
   }

   public void initFields() {
      // New objects replace the old ones, so references handed out earlier by getFlags or the
      // index getters stop tracking this instance.
      this.persFlags = new PersFlags.Underlying();
      this.primaryIndex = new Int32();
      this.secondaryIndex = new Int32();
   }

   private static final long serialVersionUID = -1563336887L;

   private void writeObject(ObjectOutputStream s) throws IOException {
      // Writes a version byte of 0 and then the five fields; readObject must read them back in
      // this same order.
      s.write(0);
      s.writeObject(this.persFlags);
      s.writeObject(this.primaryIndex);
      s.writeObject(this.secondaryIndex);
      s.writeObject(this.culture);
      s.writeObject(this.cache);
   }

   private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
      int version = 0;
      version = s.readByte();
      // initFields runs first, but the stream values then replace every field it set; the version
      // byte is read and not checked.
      this.initFields();
      this.persFlags = (PersFlags.Underlying)s.readObject();
      this.primaryIndex = (Int32)s.readObject();
      this.secondaryIndex = (Int32)s.readObject();
      this.culture = (CultureInfo)s.readObject();
      this.cache = (ObjectCache)s.readObject();
   }

    // The store's exchange steps (PersistenceContext), one per kind of property.
    public Boolean exchange(PersistenceContext.BoolProperty p) { return applyAxis(p); }
    public Boolean exchange(PersistenceContext.IntProperty p) { return applyEntry(p); }
    public Boolean exchange(PersistenceContext.Int16Args p) { return applyCursor(p); }
    public Boolean exchange(PersistenceContext.DoubleProperty p) { return applyTitle(p); }
    public Boolean exchange(PersistenceContext.FloatArgs p) { return applyHeader(p); }
    public Boolean exchange(PersistenceContext.StringProperty p) { return applyText(p); }
    public Boolean exchange(PersistenceContext.ColorProperty p) { return applyColor(p); }
    public Boolean exchange(PersistenceContext.BrushProperty p) { return applyBackground(p); }
    public Boolean exchange(PersistenceContext.ImageProperty p) { return applyNone(p); }
    public Boolean exchange(PersistenceContext.FontArgs p) { return applyFont(p); }
    /**
     * Passes value and defaultValue through in order, so resolveEnum's third parameter receives
     * defaultValue and that is what comes back; for example, value A with default B returns B.
     */
    public Enum exchange(String name, Enum value, Enum defaultValue) { return resolveEnum(name, value, defaultValue); }
    /**
     * Objects go through the cached walk in persistObject and come back as the object itself, a
     * cached object with the same hash code, or null.
     */
    public Object exchange(String name, Object value, String typeName, ObjFlags.Underlying flags) { return persistObject(name, value, typeName, flags); }
}
