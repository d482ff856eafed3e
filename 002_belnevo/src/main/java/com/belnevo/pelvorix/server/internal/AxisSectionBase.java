/*
 * Holds the grids, link and text color of one axis section and moves them through a
 * PropertyManager that addresses them by index: Grids is 0, Link is 1 and TextColor is 2, the
 * order of persistNames. loadState and writeState ask the manager, key by key, whether to read or
 * write, in the same order. storeState, restoreState, applySectionState and insertSection each
 * build a two-slot PropertyState over grids and link so that those nested objects take part too.
 * Text color changes and resets invalidate the ambient when one is set, and applyAmbient passes a
 * new ambient on to the grids and any existing link.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.server.internal.CommandEventArgs;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Link;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BaseAdornment;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;

public abstract class AxisSectionBase extends BaseAdornment implements IRequiresAmbient, IPersistable, IPropertyManagerContainer {
   private IAmbient ambient;
   private Grids grids;
   private Link link;
   private Color textColor;
   /**
    * Records the state of the three keys; every index passed to it in this class is one of the
    * PersistKeys constants.
    */
   private PropertyManager persistence;
   private static String[] persistNames;

   public AxisSectionBase() {
      this((IAmbient)null);
   }

   public AxisSectionBase(IAmbient ambient) {
      this.ambient = null;
      this.grids = null;
      this.link = null;
      this.textColor = new Color();
      this.persistence = new PropertyManager();
      // register runs before any setValue or resetValue call, and the names are given in key order
      // so that index 2 means TextColor.
      this.persistence.register(persistNames, new int[0]);
      this.ambient = ambient;
      this.grids = new Grids(ambient);
      // Starts as Color.Empty; getTextColor leaves it to AmbientUtils.resolveColor to decide what
      // an empty color yields.
      this.textColor.set(Color.Empty);
   }

   public IAmbient getAmbient() {
      return this.ambient;
   }

   public Grids getGrids() {
      return this.grids;
   }

   public Link getLink() {
      if(this.link == null) {
         // Created lazily on first access, with this as the hot spot only when the runtime class
         // implements IHotSpot, otherwise null.
         this.link = new Link(this instanceof IHotSpot?(IHotSpot)this:null, this.ambient);
      }

      return this.link;
   }

   public Color getTextColor() {
      // The result comes from AmbientUtils.resolveColor, given the manager, the ambient, a copy of
      // the stored color and key 2.
      return AmbientUtils.resolveColor(this.persistence, this.ambient, this.textColor.copyColor(), 2, 8);
   }

   public void setTextColor(Color color) {
      // Stores what setValue returns for key 2 rather than the argument itself, then invalidates
      // the ambient if there is one.
      this.textColor.set((Color)this.persistence.setValue(color.copyColor(), 2));
      this.notifyAmbientChanged();
   }

   /**
    * Runs at the end of loadState, so grids is non-null afterwards even if resetting key 0 gave
    * null; a Grids made here has no ambient.
    */
   private void ensureGrids(IPersistReader reader) {
      if(this.grids == null) {
         this.grids = new Grids();
      }

   }

   public void setAmbient(IAmbient ambient) {
      this.applyAmbient(ambient);
   }

   private PropertyManager.PropertyState createSectionState() {
      // Slot 0 holds grids and slot 1 holds link; link is still null here if getLink has never
      // been called.
      PropertyManager.PropertyState state = new PropertyManager.PropertyState(2);
      state.add(this.grids, 0);
      state.add(this.link, 1);
      return state;
   }

   /**
    * Style bit 1 being clear means that keys that were not loaded are reset to their defaults;
    * flag 16 decides whether TextColor is handled at all.
    */
   protected void loadState(IPersistReader reader) {
      this.persistence.beginRead(reader);
      boolean isPartial = (reader.getStyle() & 2) != 0;
      boolean resetMissing = (reader.getStyle() & 1) == 0;
      int flags = reader.getFlags();
      boolean gridsRead = false;
      if(this.persistence.shouldRead(reader, 0)) {
         Object value = null;
         // The current grids goes in with the property, and its loaded field, read back after
         // readObject, decides whether the returned value is kept.
         IPersistReader.ObjectProperty property = new IPersistReader.ObjectProperty("Grids", this.grids, Type.fromClass(Grids.class), gridsRead);
         value = reader.readObject(property);
         gridsRead = property.loaded;
         Grids readGrids = (Grids)value;
         if(gridsRead) {
            this.grids = (Grids)this.persistence.setValue(readGrids, 0);
         }
      }

      // An unread Grids is reset with a null default; ensureGrids later replaces a null result.
      if(resetMissing && !gridsRead) {
         this.grids = (Grids)this.persistence.resetValue(0, null);
      }

      boolean linkRead = false;
      if(this.persistence.shouldRead(reader, 1)) {
         Object value = null;
         IPersistReader.ObjectProperty property = new IPersistReader.ObjectProperty("Link", this.link, Type.fromClass(Link.class), linkRead);
         value = reader.readObject(property);
         linkRead = property.loaded;
         Link readLink = (Link)value;
         if(linkRead) {
            this.link = (Link)this.persistence.setValue(readLink, 1);
         }
      }

      if(resetMissing && !linkRead) {
         this.link = (Link)this.persistence.resetValue(1, null);
      }

      // Without flag 16, TextColor is neither read nor reset, so the stored color stays as it was.
      if((flags & 16) != 0) {
         boolean colorRead = false;
         if(this.persistence.shouldRead(reader, 2)) {
            Color color = (new Color()).copyColor();
            colorRead = reader.readColor("TextColor", color);
            if(colorRead) {
               this.textColor.set((Color)this.persistence.setValue(color.copyColor(), 2));
            }
         }

         if(resetMissing && !colorRead) {
            this.resetTextColor();
         }
      }

      this.ensureGrids(reader);
   }

   protected void restoreState() {
      PropertyManager.PropertyState state = this.createSectionState();
      state.restore(this.persistence);
   }

   /**
    * Handles two command ids and marks every other command as forwarded.
    */
   protected void OnCommandEvent(com.belnevo.sfxnet.System.Object sender, CommandEventArgs args) {
      switch(args.commandId) {
      case 29469:
         // Needs a non-null ambient. subIndex selects the series whose border color is used.
         this.setTextColor(Color.a(this.getTextColor().hashCode(), this.getAmbient().getSeriesBorderColor(args.subIndex).copyColor()));
         break;
      case 29500:
         // 29500 toggles the visibility of the major grid line.
         this.getGrids().getMajor().setVisible(!this.getGrids().getMajor().isVisible());
         break;
      default:
         args.forwarded = true;
      }

   }

   private void notifyAmbientChanged() {
      if(this.ambient != null) {
         this.ambient.invalidate();
      }

   }

   /**
    * Does nothing without an ambient; otherwise it passes the index to setActiveIndex.
    */
   protected void notifyAmbient(int index) {
      if(this.ambient != null) {
         this.ambient.setActiveIndex(index);
      }

   }

   protected void storeState() {
      PropertyManager.PropertyState state = this.createSectionState();
      state.store(this.persistence);
   }

   public void resetTextColor() {
      // Resets key 2 with Color.Empty as the default and stores the result, then invalidates the
      // ambient like setTextColor does.
      this.textColor.set((Color)this.persistence.resetValue(2, Color.Empty.copyColor()));
      this.notifyAmbientChanged();
   }

   /**
    * Visits this object's own entry at the given level, then visits grids and link one level
    * deeper starting at index 0; the batch's modified and complete come back as visible and dirty.
    */
   protected void applySectionState(AxisSectionBase.SectionState state) {
      this.persistence.visit(state.section, state.level, state.index);
      // Both flags start false before the batch is built, so their final values come only from
      // what the batch reports.
      state.dirty = false;
      state.visible = state.dirty;
      PropertyManager.PropertyState.PropertyBatchVisit batch = new PropertyManager.PropertyState.PropertyBatchVisit(this.persistence, state.section, state.level + 1, 0, state.selected, state.visible, state.dirty);
      PropertyManager.PropertyState sectionState = this.createSectionState();
      sectionState.visit(batch);
      state.visible = batch.modified;
      state.dirty = batch.complete;
   }

   /**
    * Inserts this object at the given level, then its grids and link one level below it starting
    * at index 0.
    */
   protected void insertSection(ChartItem item, int level, int index, boolean selected) {
      this.persistence.insert(item, level, index);
      PropertyManager.PropertyState sectionState = this.createSectionState();
      sectionState.insert(this.persistence, item, level + 1, 0, selected);
   }

   /**
    * Uses the same key order as loadState; TextColor is written only under flag 16, which matches
    * the read side.
    */
   protected void writeState(IPersistWriter writer) {
      this.persistence.beginWrite(writer);
      boolean isPartial = (writer.getStyle() & 2) != 0;
      int flags = writer.getFlags();
      if(this.persistence.shouldWrite(writer, 0)) {
         writer.writeObject("Grids", this.grids, Type.fromClass(Grids.class));
      }

      if(this.persistence.shouldWrite(writer, 1)) {
         writer.writeObject("Link", this.link, Type.fromClass(Link.class));
      }

      if((flags & 16) != 0 && this.persistence.shouldWrite(writer, 2)) {
         writer.writeColor("TextColor", this.textColor.copyColor());
      }
   }

   /**
    * The grids always get the new ambient; the link is reattached only if it exists, because
    * getLink passes the current ambient when it creates one later.
    */
   protected void applyAmbient(IAmbient ambient) {
      this.ambient = ambient;
      AmbientUtils.applyAmbient(this.grids, this.getAmbient());
      if(this.link != null) {
         this.link.attach(this instanceof IHotSpot?(IHotSpot)this:null, this.ambient);
      }

   }

   private boolean hasTextColorFlag() {
      return this.persistence.isSet(2);
   }

   public void readState(IPersistReader reader) {
      this.loadState(reader);
   }

   public void saveState(IPersistWriter writer) {
      this.writeState(writer);
   }

   public void onRestore() {
      this.restoreState();
   }

   public void onStore() {
      this.storeState();
   }

   public void measureLabels(IPropertyManagerContainer.PropertyManagerArgs args) {
      // args.recursive maps to selected, modified to visible and complete to dirty, and the
      // results are copied back the same way.
      AxisSectionBase.SectionState state = new AxisSectionBase.SectionState(args.node, args.level, args.index, args.recursive, args.modified, args.complete);
      this.applySectionState(state);
      args.modified = state.visible;
      args.complete = state.dirty;
   }

   public void addSection(ChartItem item, int level, int index, boolean selected) {
      this.insertSection(item, level, index, selected);
   }

   @Override
   public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
      // grids and link become references shared with the source, textColor is set into this
      // object's own Color, and the manager copies its state from the source's manager.
      super._shallowCopyFrom((AxisSectionBase)source);
      this.ambient = ((AxisSectionBase)source).ambient;
      this.grids = ((AxisSectionBase)source).grids;
      this.link = ((AxisSectionBase)source).link;
      this.textColor.set(((AxisSectionBase)source).textColor);
      this.persistence.copyFrom(((AxisSectionBase)source).persistence);
      return this;
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
   }

   @Override
   public void _initializeValueTypeFields() {
      super._initializeValueTypeFields();
      this.resetFields();
   }

   /**
    * Replaces textColor and persistence with new instances; register is not called on this new
    * manager, unlike the one the constructor builds.
    */
   public void resetFields() {
      this.textColor = new Color();
      this.persistence = new PropertyManager();
   }

   static {
      persistNames = new String[]{"Grids", "Link", "TextColor"};
   }

   /**
    * Named indexes for the three manager keys, matching positions in persistNames.
    */
   static final class PersistKeys extends com.belnevo.sfxnet.System.Object {
      public static final int GridsKey = 0;
      public static final int Link = 1;
      public static final int TextColor = 2;

      private PersistKeys() {
      }

      public static Assembly GetAssembly() {
         return new PelvoRix_WebForms_8();
      }
   }

   /**
    * Carrier for applySectionState: callers fill in section, level, index and selected, and read
    * visible and dirty back after the call.
    */
   public static class SectionState {
      public DataItem section = null;
      public int level = 0;
      public int index = 0;
      public boolean selected = false;
      public boolean visible = false;
      public boolean dirty = false;

      public SectionState(DataItem section, int level, int index, boolean selected, boolean visible, boolean dirty) {
         this.section = section;
         this.level = level;
         this.index = index;
         this.selected = selected;
         this.visible = visible;
         this.dirty = dirty;
      }

      public boolean isVisible() {
         return this.visible;
      }

      public boolean isDirty() {
         return this.dirty;
      }
   }
}
