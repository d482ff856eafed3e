/*
 * Holds one mutable bundle of axis paint values (indices, position and size, flag holders, scale
 * and ratio numbers, style and bounds holders, alignment values) and gives it value semantics.
 * Every member walks the same field list in declaration order: the constructor and reset build
 * holders, copyFrom assigns from another state, isEqual compares, computeHash folds hashes, and
 * writeObject and readObject stream the fields. owner, parent and section are plain references
 * that may be null, and each of these members handles them apart from the holders. A field that is
 * added or moved must be handled in all of these members, and in the same position in both stream
 * methods.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AxisPaint;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableBase;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.StyleSettings;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AxisPaintState extends CloneableBase implements Serializable {
   public Int32 axisIndex;
   public Int32 seriesIndex;
   public Int32 pointIndex;
   public Int32 rowIndex;
   public Int32 columnIndex;
   public Boolean visible;
   public Int32 left;
   public Int32 top;
   public Int32 width;
   public Boolean enabled;
   public Boolean active;
   public Boolean selected;
   public Boolean focused;
   public Boolean hovered;
   public Boolean dirty;
   public Int32 order;
   public Boolean locked;
   /**
    * Starts null and is never created by this class. copyFrom shares the reference, isEqual
    * compares it with Object.staticEquals, computeHash leaves it out while it is null, and reset
    * does not touch it.
    */
   public ChartHost owner;
   public Int32 height;
   public Int32 depth;
   public Double scale;
   public Double offset;
   public StyleSettings bounds;
   public Int32 startIndex;
   public Int32 endIndex;
   public Int32 count;
   public Double ratio;
   /**
    * Handled like owner: it starts null, copyFrom shares it, staticEquals compares it, computeHash
    * skips it when null, and reset leaves it as it is.
    */
   public BorderOwner parent;
   public Boolean highlighted;
   public Bounds transform;
   public Boolean clipped;
   public Boolean expanded;
   public HighlightState.Underlying highlightState;
   /**
    * Same treatment as owner and parent in every member.
    */
   public AxisSection section;
   public AxisPaint.Underlying paint;
   public Int32 mode;
   public Int32 flags;
   public StringAlignment.Underlying alignmentH;
   public StringAlignment.Underlying alignmentV;
   public Int32 tag;
   /**
    * Java serialization checks this against the value stored in a stream, so changing it makes
    * streams written before the change fail to read with InvalidClassException.
    */
   private static final long serialVersionUID = 573361355L;

   /**
    * Gives every holder field its own fresh instance, so no member dereferences a null holder.
    * owner, parent and section are the exceptions and stay null until a caller sets them.
    */
   public AxisPaintState() {
      this.axisIndex = new Int32(0);
      this.seriesIndex = new Int32(0);
      this.pointIndex = new Int32(0);
      this.rowIndex = new Int32(0);
      this.columnIndex = new Int32(0);
      this.visible = new Boolean(false);
      this.left = new Int32(0);
      this.top = new Int32(0);
      this.width = new Int32(0);
      this.enabled = new Boolean(false);
      this.active = new Boolean(false);
      this.selected = new Boolean(false);
      this.focused = new Boolean(false);
      this.hovered = new Boolean(false);
      this.dirty = new Boolean(false);
      this.order = new Int32(0);
      this.locked = new Boolean(false);
      this.owner = (ChartHost)null;
      this.height = new Int32(0);
      this.depth = new Int32(0);
      this.scale = new Double(0.0);
      this.offset = new Double(0.0);
      this.bounds = new StyleSettings();
      this.startIndex = new Int32(0);
      this.endIndex = new Int32(0);
      this.count = new Int32(0);
      this.ratio = new Double(0.0);
      this.parent = (BorderOwner)null;
      this.highlighted = new Boolean(false);
      this.transform = new Bounds();
      this.clipped = new Boolean(false);
      this.expanded = new Boolean(false);
      this.highlightState = new HighlightState.Underlying();
      this.section = (AxisSection)null;
      this.paint = new AxisPaint.Underlying();
      this.mode = new Int32(0);
      this.flags = new Int32(0);
      this.alignmentH = new StringAlignment.Underlying();
      this.alignmentV = new StringAlignment.Underlying();
      this.tag = new Int32(0);
      this.init();
   }

   /**
    * Overwrites this state from another AxisPaintState and returns this. The argument is cast
    * before use, so an object of any other type ends in ClassCastException. Holder fields go
    * through each holder's assign, which keeps this state's own holder objects in place. owner,
    * parent and section are reassigned instead, so both states then refer to the same objects.
    */
   @Override
   public Object copyFrom(Object object) {
      // The base class takes its turn first, before any field of this class is touched.
      super.copyFrom((AxisPaintState) object);
      AxisPaintState other = (AxisPaintState) object;
      this.axisIndex.assign(other.axisIndex);
      this.seriesIndex.assign(other.seriesIndex);
      this.pointIndex.assign(other.pointIndex);
      this.rowIndex.assign(other.rowIndex);
      this.columnIndex.assign(other.columnIndex);
      this.visible.assign(other.visible);
      this.left.assign(other.left);
      this.top.assign(other.top);
      this.width.assign(other.width);
      this.enabled.assign(other.enabled);
      this.active.assign(other.active);
      this.selected.assign(other.selected);
      this.focused.assign(other.focused);
      this.hovered.assign(other.hovered);
      this.dirty.assign(other.dirty);
      this.order.assign(other.order);
      this.locked.assign(other.locked);
      this.owner = other.owner;
      this.height.assign(other.height);
      this.depth.assign(other.depth);
      this.scale.assign(other.scale);
      this.offset.assign(other.offset);
      this.bounds.assign(other.bounds);
      this.startIndex.assign(other.startIndex);
      this.endIndex.assign(other.endIndex);
      this.count.assign(other.count);
      this.ratio.assign(other.ratio);
      this.parent = other.parent;
      this.highlighted.assign(other.highlighted);
      this.transform.assign(other.transform);
      this.clipped.assign(other.clipped);
      this.expanded.assign(other.expanded);
      this.highlightState.assign(other.highlightState);
      this.section = other.section;
      this.paint.assign(other.paint);
      this.mode.assign(other.mode);
      this.flags.assign(other.flags);
      this.alignmentH.assign(other.alignmentH);
      this.alignmentV.assign(other.alignmentV);
      this.tag.assign(other.tag);
      return this;
   }

   @Override
   public void clear() {
      super.clear();
      this.reset();
   }

   /**
    * Replaces each holder with a newly constructed instance rather than changing the old one, so
    * code still holding an earlier holder keeps seeing its old value. owner, parent and section
    * are left alone. This method uses the no-argument constructors, while the constructor passes
    * 0, 0.0 and false explicitly.
    */
   public void reset() {
      this.axisIndex = new Int32();
      this.seriesIndex = new Int32();
      this.pointIndex = new Int32();
      this.rowIndex = new Int32();
      this.columnIndex = new Int32();
      this.visible = new Boolean();
      this.left = new Int32();
      this.top = new Int32();
      this.width = new Int32();
      this.enabled = new Boolean();
      this.active = new Boolean();
      this.selected = new Boolean();
      this.focused = new Boolean();
      this.hovered = new Boolean();
      this.dirty = new Boolean();
      this.order = new Int32();
      this.locked = new Boolean();
      this.height = new Int32();
      this.depth = new Int32();
      this.scale = new Double();
      this.offset = new Double();
      this.bounds = new StyleSettings();
      this.startIndex = new Int32();
      this.endIndex = new Int32();
      this.count = new Int32();
      this.ratio = new Double();
      this.highlighted = new Boolean();
      this.transform = new Bounds();
      this.clipped = new Boolean();
      this.expanded = new Boolean();
      this.highlightState = new HighlightState.Underlying();
      this.paint = new AxisPaint.Underlying();
      this.mode = new Int32();
      this.flags = new Int32();
      this.alignmentH = new StringAlignment.Underlying();
      this.alignmentV = new StringAlignment.Underlying();
      this.tag = new Int32();
   }

   /**
    * Typed form of copyFrom. It returns this same instance after the copy, not a new one.
    */
   public AxisPaintState copy(AxisPaintState other) {
      return (AxisPaintState) this.copyFrom((Object) other);
   }

   /**
    * Produces a new state through memberwiseClone rather than through the constructor, so init is
    * not run for it.
    */
   public AxisPaintState cloneState() {
      return (AxisPaintState) this.memberwiseClone();
   }

   /**
    * Builds an array of length.mValue with a new default state in every slot, so no entry is null.
    * For a length of 3 the loop runs with index 0, 1 and 2 and fills three distinct instances. A
    * negative length throws NegativeArraySizeException before the loop starts.
    */
   public static AxisPaintState[] createArray(Int32 length) {
      AxisPaintState[] array = new AxisPaintState[length.mValue];
      for(Int32 index = new Int32(0); Int32.lessThan(index, length).mValue; Int32.increment(index)) {
         array[index.mValue] = new AxisPaintState();
      }

      return array;
   }

   /**
    * Returns false for null or for any object that is not an AxisPaintState. It then compares the
    * fields in declaration order and returns false at the first one that differs, and true only
    * when all of them match. Holders are compared with equalsValue or netEquals against a copy()
    * of the other state's holder. The three reference fields, owner, parent and section, go
    * through Object.staticEquals instead. Keep this field list in step with computeHash.
    */
   protected Boolean isEqual(Object object) {
      if(Object.referenceEquals(object, (Object)null).mValue) {
         return new Boolean(false);
      } else if(Boolean.not(new Boolean(object instanceof AxisPaintState)).mValue) {
         return new Boolean(false);
      } else {
         AxisPaintState other = (AxisPaintState) object;
         if(Boolean.not(this.axisIndex.equalsValue(other.axisIndex.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.seriesIndex.equalsValue(other.seriesIndex.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.pointIndex.equalsValue(other.pointIndex.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.rowIndex.equalsValue(other.rowIndex.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.columnIndex.equalsValue(other.columnIndex.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.visible.equalsValue(other.visible.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.left.equalsValue(other.left.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.top.equalsValue(other.top.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.width.equalsValue(other.width.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.enabled.equalsValue(other.enabled.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.active.equalsValue(other.active.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.selected.equalsValue(other.selected.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.focused.equalsValue(other.focused.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.hovered.equalsValue(other.hovered.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.dirty.equalsValue(other.dirty.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.order.equalsValue(other.order.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.locked.equalsValue(other.locked.copy())).mValue) {
            return new Boolean(false);
         } else if(!Object.staticEquals((Object)this.owner, (Object)other.owner).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.height.equalsValue(other.height.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.depth.equalsValue(other.depth.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.scale.equalsValue(other.scale.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.offset.equalsValue(other.offset.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.bounds.netEquals((Object)other.bounds.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.startIndex.equalsValue(other.startIndex.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.endIndex.equalsValue(other.endIndex.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.count.equalsValue(other.count.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.ratio.equalsValue(other.ratio.copy())).mValue) {
            return new Boolean(false);
         } else if(!Object.staticEquals((Object)this.parent, (Object)other.parent).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.highlighted.equalsValue(other.highlighted.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.transform.equalsValue(other.transform.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.clipped.equalsValue(other.clipped.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.expanded.equalsValue(other.expanded.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.highlightState.netEquals((Object)other.highlightState.copy())).mValue) {
            return new Boolean(false);
         } else if(!Object.staticEquals((Object)this.section, (Object)other.section).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.paint.netEquals(other.paint.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.mode.equalsValue(other.mode.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.flags.equalsValue(other.flags.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.alignmentH.netEquals(other.alignmentH.copy())).mValue) {
            return new Boolean(false);
         } else if(Boolean.not(this.alignmentV.netEquals(other.alignmentV.copy())).mValue) {
            return new Boolean(false);
         } else {
            // Reached only after every earlier field has matched, so tag alone decides the result
            // here.
            return Boolean.not(this.tag.equalsValue(other.tag.copy())).mValue?new Boolean(false):new Boolean(true);
         }
      }
   }

   /**
    * Starts from 0 and folds each field's hash into the same Int32 through Int32.combine, in
    * declaration order. owner, parent and section contribute nothing while they are null, so a
    * null owner hashes as if that field were absent.
    */
   protected Int32 computeHash() {
      Int32 hash = new Int32(0);
      Int32.combine(hash, this.axisIndex.getHashCode());
      Int32.combine(hash, this.seriesIndex.getHashCode());
      Int32.combine(hash, this.pointIndex.getHashCode());
      Int32.combine(hash, this.rowIndex.getHashCode());
      Int32.combine(hash, this.columnIndex.getHashCode());
      Int32.combine(hash, this.visible.getHashCode());
      Int32.combine(hash, this.left.getHashCode());
      Int32.combine(hash, this.top.getHashCode());
      Int32.combine(hash, this.width.getHashCode());
      Int32.combine(hash, this.enabled.getHashCode());
      Int32.combine(hash, this.active.getHashCode());
      Int32.combine(hash, this.selected.getHashCode());
      Int32.combine(hash, this.focused.getHashCode());
      Int32.combine(hash, this.hovered.getHashCode());
      Int32.combine(hash, this.dirty.getHashCode());
      Int32.combine(hash, this.order.getHashCode());
      Int32.combine(hash, this.locked.getHashCode());
      if(this.owner != null) {
         Int32.combine(hash, ((Object)this.owner).getHashCodeValue());
      }
      Int32.combine(hash, this.height.getHashCode());
      Int32.combine(hash, this.depth.getHashCode());
      Int32.combine(hash, this.scale.getHashCode());
      Int32.combine(hash, this.offset.getHashCode());
      Int32.combine(hash, this.bounds.getHashCodeValue());
      Int32.combine(hash, this.startIndex.getHashCode());
      Int32.combine(hash, this.endIndex.getHashCode());
      Int32.combine(hash, this.count.getHashCode());
      Int32.combine(hash, this.ratio.getHashCode());
      if(this.parent != null) {
         Int32.combine(hash, ((Object)this.parent).getHashCodeValue());
      }
      Int32.combine(hash, this.highlighted.getHashCode());
      Int32.combine(hash, this.transform.getHashCode());
      Int32.combine(hash, this.clipped.getHashCode());
      Int32.combine(hash, this.expanded.getHashCode());
      Int32.combine(hash, this.highlightState.getHashCodeValue());
      if(this.section != null) {
         Int32.combine(hash, this.section.getHashCodeValue());
      }
      Int32.combine(hash, this.paint.getHashCodeValue());
      Int32.combine(hash, this.mode.getHashCode());
      Int32.combine(hash, this.flags.getHashCode());
      Int32.combine(hash, this.alignmentH.getHashCodeValue());
      Int32.combine(hash, this.alignmentV.getHashCodeValue());
      Int32.combine(hash, this.tag.getHashCode());
      return hash;
   }

   /**
    * Runs only from the constructor. reset, readObject and cloneState never call it, so states
    * made by those paths skip it.
    */
   public void init() {
   }

   /**
    * Each call returns a new PelvoRix_WinForms instance.
    */
   public static Assembly GetAssembly() {
      return new PelvoRix_WinForms();
   }

   /**
    * Writes one leading byte and then all forty fields as objects in declaration order, without
    * calling defaultWriteObject. readObject must read exactly this sequence. Adding, removing or
    * reordering a field here without the same change there shifts every later read.
    */
   private void writeObject(ObjectOutputStream stream) throws IOException {
      // A single byte with value 0; readObject reads and discards it without checking its value.
      stream.write(0);
      stream.writeObject(this.axisIndex);
      stream.writeObject(this.seriesIndex);
      stream.writeObject(this.pointIndex);
      stream.writeObject(this.rowIndex);
      stream.writeObject(this.columnIndex);
      stream.writeObject(this.visible);
      stream.writeObject(this.left);
      stream.writeObject(this.top);
      stream.writeObject(this.width);
      stream.writeObject(this.enabled);
      stream.writeObject(this.active);
      stream.writeObject(this.selected);
      stream.writeObject(this.focused);
      stream.writeObject(this.hovered);
      stream.writeObject(this.dirty);
      stream.writeObject(this.order);
      stream.writeObject(this.locked);
      stream.writeObject(this.owner);
      stream.writeObject(this.height);
      stream.writeObject(this.depth);
      stream.writeObject(this.scale);
      stream.writeObject(this.offset);
      stream.writeObject(this.bounds);
      stream.writeObject(this.startIndex);
      stream.writeObject(this.endIndex);
      stream.writeObject(this.count);
      stream.writeObject(this.ratio);
      stream.writeObject(this.parent);
      stream.writeObject(this.highlighted);
      stream.writeObject(this.transform);
      stream.writeObject(this.clipped);
      stream.writeObject(this.expanded);
      stream.writeObject(this.highlightState);
      stream.writeObject(this.section);
      stream.writeObject(this.paint);
      stream.writeObject(this.mode);
      stream.writeObject(this.flags);
      stream.writeObject(this.alignmentH);
      stream.writeObject(this.alignmentV);
      stream.writeObject(this.tag);
   }

   /**
    * Mirror of writeObject: it consumes the leading byte, then reads each field back in the same
    * order and casts it to that field's type. A stream written with a different field order can
    * throw ClassCastException, or it can place values in the wrong fields when the types happen to
    * match.
    */
   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      stream.readByte();
      // Gives the holders fresh instances first. Every field, including owner, parent and section,
      // is then overwritten by the reads below.
      this.reset();
      this.axisIndex = (Int32)stream.readObject();
      this.seriesIndex = (Int32)stream.readObject();
      this.pointIndex = (Int32)stream.readObject();
      this.rowIndex = (Int32)stream.readObject();
      this.columnIndex = (Int32)stream.readObject();
      this.visible = (Boolean)stream.readObject();
      this.left = (Int32)stream.readObject();
      this.top = (Int32)stream.readObject();
      this.width = (Int32)stream.readObject();
      this.enabled = (Boolean)stream.readObject();
      this.active = (Boolean)stream.readObject();
      this.selected = (Boolean)stream.readObject();
      this.focused = (Boolean)stream.readObject();
      this.hovered = (Boolean)stream.readObject();
      this.dirty = (Boolean)stream.readObject();
      this.order = (Int32)stream.readObject();
      this.locked = (Boolean)stream.readObject();
      this.owner = (ChartHost)stream.readObject();
      this.height = (Int32)stream.readObject();
      this.depth = (Int32)stream.readObject();
      this.scale = (Double)stream.readObject();
      this.offset = (Double)stream.readObject();
      this.bounds = (StyleSettings)stream.readObject();
      this.startIndex = (Int32)stream.readObject();
      this.endIndex = (Int32)stream.readObject();
      this.count = (Int32)stream.readObject();
      this.ratio = (Double)stream.readObject();
      this.parent = (BorderOwner)stream.readObject();
      this.highlighted = (Boolean)stream.readObject();
      this.transform = (Bounds)stream.readObject();
      this.clipped = (Boolean)stream.readObject();
      this.expanded = (Boolean)stream.readObject();
      this.highlightState = (HighlightState.Underlying)stream.readObject();
      this.section = (AxisSection)stream.readObject();
      this.paint = (AxisPaint.Underlying)stream.readObject();
      this.mode = (Int32)stream.readObject();
      this.flags = (Int32)stream.readObject();
      this.alignmentH = (StringAlignment.Underlying)stream.readObject();
      this.alignmentV = (StringAlignment.Underlying)stream.readObject();
      this.tag = (Int32)stream.readObject();
   }

   /**
    * Base-class copy hook; it returns the memberwiseClone result from cloneState, not a
    * constructor-built copy.
    */
   public CloneableBase createCopy() {
      return this.cloneState();
   }
}
