/*
 * Keeps the ordered child command ids of one parent command, either stored in an ArrayList or,
 * when virtualCount is not -1, stood for by a count that the owning CommandCollection supplies
 * through a GetItemsCount event. Add, addRange, setRange, setItemInt32, removeItem and Clear mark
 * the parent command with the DirtyList state. When the parent carries the Selector style, adding
 * an id restyles every stored child and gives the new command the Group and SelectorChild styles.
 * Validation, styling and the virtual count all need commands set through the constructor or
 * setCommands first. Serialization writes a marker byte and then the five fields in a fixed order
 * that readObject mirrors.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandEventNotify;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandStates;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SubCommandCollection extends com.belnevo.sfxnet.System.Object implements FormatHost, IIndexedList,
        com.belnevo.sfxnet.internal.ICollection, Serializable {
   /**
    * Stored command ids, each an Int32 element. It is used only when virtualCount is -1 and is
    * emptied by setVirtualCount; after assignFrom, two collections share this same list object.
    */
   private ArrayList items;
   /**
    * Starts at -1. setCapacity and setSelectedIndex store a value clamped against getCount, and
    * getCapacity returns this object itself rather than a copy.
    */
   private Int32 topIndex;
   /**
    * -1 selects stored mode. Any other value is a virtual item count, which getCount and
    * getEnumerator refresh by raising an event on commands.
    */
   private Int32 virtualCount;
   /**
    * Owning collection, which may be null. markListDirty tolerates null, checkCommandId rejects
    * it, and the virtual count fetch and selector styling throw NullPointerException when they
    * reach it.
    */
   private CommandCollection commands;
   /**
    * Id of the command that owns this list; that command receives the DirtyList state and is
    * tested for the Selector style.
    */
   private Int32 parentId;
   private static final long serialVersionUID = -1356186130L;

   public SubCommandCollection() {
      this.items = (ArrayList)null;
      this.topIndex = new Int32(0);
      this.virtualCount = new Int32(0);
      this.commands = (CommandCollection)null;
      this.parentId = new Int32(0);
      // The list built here replaces the null above, so a new collection starts empty, in stored
      // mode, with no selection.
      this.items = new ArrayList();
      this.topIndex.assign(Int32.negate(new Int32(1)));
      this.virtualCount.assign(Int32.negate(new Int32(1)));
   }

   public SubCommandCollection(Int32 parentId, CommandCollection commands) {
      // Runs the default constructor first so that parentId already holds an Int32 that assign can
      // write into.
      this();
      this.commands = commands;
      this.parentId.assign(parentId);
   }

   // Asks the owning collection for the item count of a virtual list.
   private Int32 fetchVirtualCount() {
      // The event carries the parent id and the cached count. After raiseChanged returns, whatever
      // the handler left in args.size becomes both the new virtualCount and the return value, so a
      // reply of -1 switches the collection back to stored mode.
      CommandEventArgs args = new CommandEventArgs(this.parentId.copy(), this.virtualCount.copy());
      args.notify.assign(CommandEventNotify.GetItemsCount.mUnderlyingValue);
      this.commands.raiseChanged(args);
      return this.virtualCount.assign(args.size);
   }

   public Int32 getParentId() {
      return this.parentId;
   }

   public void setParentId(Int32 parentId) {
      this.parentId.assign(parentId);
   }

   public CommandCollection getCommands() {
      return this.commands;
   }

   public void setCommands(CommandCollection commands) {
      this.commands = commands;
   }

   public Int32 getIndex() {
      return this.virtualCount;
   }

   public Int32 getCapacity() {
      return this.topIndex;
   }

   /**
    * Delegates to setCapacity, so the same clamping applies.
    */
   public void setSelectedIndex(Int32 index) { setCapacity(index); }

   // Clamped to the range 0 .. count - 1.
   public void setCapacity(Int32 index) {
      // Example with 5 items: index 9 gives min(9, 4) = 4, and index -3 gives max(-3, 0) = 0. With
      // no items the upper bound is -1, so every index ends as 0. In virtual mode, getCount raises
      // a count event first.
      this.topIndex.assign(com.belnevo.sfxnet.internal.IntMath.max(com.belnevo.sfxnet.internal.IntMath.min(index.copy(), Int32.subtract(this.getCount(), new Int32(1)).copy()).copy(), new Int32(0)));
   }

   public com.belnevo.sfxnet.System.Boolean isSynchronized() {
      return new com.belnevo.sfxnet.System.Boolean(this.items.isSynchronized());
   }

   public com.belnevo.sfxnet.System.Object getSyncRoot() {
      return this.items.getSyncRoot();
   }

   // A virtual count of -1 means the items are stored in the list itself.
   public Int32 getCount() {
      // In virtual mode every call raises a fresh GetItemsCount event instead of returning the
      // cached value.
      return Int32.equal(this.virtualCount, Int32.negate(new Int32(1))).mValue ? this.items.getCount() : this.fetchVirtualCount();
   }

   public Int32 getItemInt32(Int32 index) {
      if (Int32.notEqual(this.virtualCount, Int32.negate(new Int32(1))).mValue) {
         // In virtual mode the position itself is the id, bounded by the cached count rather than
         // a fresh fetch: with virtualCount 10, index 3 yields 3 and index 10 yields -1.
         return Int32.less(index, this.virtualCount).mValue ? index : Int32.negate(new Int32(1));
      } else {
         // Stored mode returns the id at that position, or -1 when index is at or past the end.
         return Int32.less(index, this.items.getCount()).mValue ? (Int32)this.items.getItemObject(index.copy()) : Int32.negate(new Int32(1));
      }
   }

   public void setItemInt32(Int32 index, Int32 commandId) {
      // Marks the parent dirty before writing; unlike Add, this path does not validate the id with
      // checkCommandId.
      this.markListDirty();
      this.setItemAt(index.copy(), commandId.copy());
      this.updateSelectorStyle(commandId.copy());
   }

   public void onStateChanged(com.belnevo.sfxnet.System.Boolean saving, PersistenceHost host) {
      // The entry pairs the key "VirtualCount" with the current count and -1 as its default. The
      // count is then reloaded from entry.first in both directions.
      PersistenceHost.Int32Entry entry = new PersistenceHost.Int32Entry(new com.belnevo.sfxnet.System.String("VirtualCount"), this.virtualCount, Int32.negate(new Int32(1)));
      host.tryWriteInt32(entry).copy();
      this.virtualCount.assign(entry.first);
      // When saving, the stored ids are passed to the host as an array under "Items". Otherwise
      // the array the host returns for "Items" is appended to whatever the list already holds.
      if (saving.mValue) {
         Int32[] ids = (Int32[])((Int32[])Array.unwrap(this.items.toArray(Type.fromClass(Int32.class))));
         host.readValue(new com.belnevo.sfxnet.System.String("Items"), Array.wrap((Object)ids), (com.belnevo.sfxnet.System.String)null, ObjFlags.Array.mUnderlyingValue.copy());
      } else {
         Int32[] ids = (Int32[])((Int32[])Array.unwrap((Array)host.readValue(new com.belnevo.sfxnet.System.String("Items"), (com.belnevo.sfxnet.System.Object)null, (com.belnevo.sfxnet.System.String)null, ObjFlags.Array.mUnderlyingValue.copy())));
         this.items.addRange((com.belnevo.sfxnet.internal.ICollection)Array.wrap((Object)ids));
      }

   }

   public void setItemAt(Int32 index, Int32 commandId) {
      // An index inside the list overwrites that entry; an index equal to the count appends.
      if (Int32.less(index, this.items.getCount()).mValue) {
         this.items.setItemObject(index.copy(), commandId);
      } else {
         this.items.insert(index.copy(), commandId.copy());
      }

   }

   public void setVirtualCount(Int32 count) {
      this.virtualCount.assign(count);
      // Switching to virtual mode, or back to stored mode with -1, discards every stored id.
      this.items.Clear();
      // This replaces the topIndex object instead of assigning into it, so an Int32 obtained
      // earlier from getCapacity keeps its old value.
      this.topIndex = new Int32(0);
   }

   private void markListDirty() {
      // A collection that is not attached to a CommandCollection skips the dirty marking.
      if (CommandCollection.equal(this.commands, (CommandCollection)null).mValue) {
         return;
      }

      this.commands.getItemCommand(this.parentId.copy()).updateState(CommandStates.DirtyList.mUnderlyingValue.copy());
   }

   private void updateSelectorStyle(Int32 commandId) {
      // Runs only for a real id (not -1) whose parent command carries the Selector style. The
      // parent's index is looked up through CommandHost.findItemIndex.
      if (Int32.notEqual(commandId, Int32.negate(new Int32(1))).mValue && CommandStyles.Underlying.isNotEqual(CommandStyles.Underlying.intersect(this.commands.getItemCommand(this.parentId.copy()).getStyles(), CommandStyles.Selector.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue) {
         // Every stored id is restyled again, not only the new one, before the new command gets
         // Group and SelectorChild added to its own styles.
         this.applyStyleToItems(((CommandHost)this.commands).findItemIndex(this.parentId.copy()).copy().copy());
         this.commands.getItemCommand(commandId.copy()).setStyles(CommandStyles.Underlying.union(this.commands.getItemCommand(commandId.copy()).getStyles(), CommandStyles.Underlying.union(CommandStyles.Group.mUnderlyingValue, CommandStyles.SelectorChild.mUnderlyingValue)));
      }

   }

   public void applyStyleToItems(Int32 parentIndex) {
      // Walks only the stored list, so in virtual mode, where that list is emptied, nothing
      // changes.
      com.belnevo.sfxnet.internal.Enumerator iterator = ((com.belnevo.sfxnet.internal.Enumerable)this.items).getEnumerator();

      try {
         while(com.belnevo.sfxnet.System.Boolean.equal(iterator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
            Int32 commandId = (Int32)iterator.getCurrent();
            CommandItem2 command = this.commands.getItemCommand(commandId.copy());
            // Each child records the parent's index as its offset and gains the SelectorList state
            // on top of its existing states.
            command.setOffset(parentIndex);
            command.setStates(CommandStates.Underlying.union(command.getStates(), CommandStates.SelectorList.mUnderlyingValue));
         }

      } catch (Throwable e) {
         throw e;
      }
   }

   private void checkCommandId(Int32 commandId) {
      if (CommandCollection.equal(this.commands, (CommandCollection)null).mValue) {
         throw new com.belnevo.sfxnet.internal.InvalidOperationException(new com.belnevo.sfxnet.System.String("The command must be added to the Commands collection"));
      } else if (Int32.notEqual(commandId, Int32.negate(new Int32(1))).mValue && Command.equal(this.commands.getItemCommand(commandId.copy()), (Command)null).mValue) {
         throw new com.belnevo.sfxnet.internal.ArgumentException(new com.belnevo.sfxnet.System.String("commandId"));
      }
   }

   public void copyTo(Array array, Int32 index) {
      this.items.copyTo(array, index.copy());
   }

   public com.belnevo.sfxnet.internal.Enumerator getEnumerator() {
      // Virtual mode enumerates a SequenceCounter built from a freshly fetched count instead of
      // the stored list.
      return Int32.equal(this.virtualCount, Int32.negate(new Int32(1))).mValue ? this.items.getEnumerator() : new SequenceCounter(this.fetchVirtualCount().copy());
   }

   public void addRange(Int32[] ids) {
      // All ids are added before any styling, so applyStyleToItems already sees the whole batch.
      // The ids are not validated, and the parent is marked dirty once, at the end.
      this.items.addRange((com.belnevo.sfxnet.internal.ICollection)Array.wrap((Object)ids));
      Int32[] idArray = ids;
      int length = ids.length;

      for(int index = 0; index < length; ++index) {
         Int32 commandId = idArray[index];
         this.updateSelectorStyle(commandId.copy());
      }

      this.markListDirty();
   }

   public void Add(Int32 commandId) {
      // Validation comes first, so a rejected id leaves the list unchanged. Styling runs after the
      // add, so the new id is among those restyled.
      this.checkCommandId(commandId.copy());
      this.items.add(commandId.copy());
      this.updateSelectorStyle(commandId.copy());
      this.markListDirty();
   }

   public void Add(CommandId.Underlying commandId) {
      this.Add(CommandId.Underlying.toInt32(commandId.copy()));
   }

   /** The list's names the axis menu code uses: the index of a command id (-1 when absent), remove the entry at an index, insert an id at an index. */
   public Int32 indexOf(Int32 commandId) { return getItemAt(commandId); }
   public void removeAt(Int32 index) { removeItem(index); }
   public void insert(Int32 index, Int32 commandId) { setRange(index, commandId); }

   public void setRange(Int32 index, Int32 commandId) {
      this.checkCommandId(commandId.copy());
      // Inserts and shifts later entries up by one, rather than overwriting.
      this.items.insert(index.copy(), commandId.copy());
      this.updateSelectorStyle(commandId.copy());
      this.markListDirty();
   }

   public void insertAt(Int32 index, CommandId.Underlying commandId) {
      this.setRange(index.copy(), CommandId.Underlying.toInt32(commandId.copy()));
   }

   public void insertRange(Int32[] ids, Int32 index) {
      this.items.copyTo(Array.wrap((Object)ids), index.copy());
   }

   public void Clear() {
      // Only the stored list is emptied; virtualCount and topIndex keep their values.
      this.markListDirty();
      this.items.Clear();
   }

   public void removeItem(Int32 index) {
      this.markListDirty();
      this.items.removeAt(index.copy());
   }

   public Int32 getItemAt(Int32 commandId) {
      Int32 count = this.items.getCount().copy();

      // Linear scan of the stored ids that returns the first match: for [7, 3, 7], id 7 gives 0
      // and id 5 gives -1. Virtual ids are never searched.
      for(Int32 index = new Int32(0); Int32.less(index, count).mValue; Int32.increment(index)) {
         if (Int32.equal(commandId, (Int32)this.items.getItemObject(index.copy())).mValue) {
            return index;
         }
      }

      return Int32.negate(new Int32(1));
   }

   public com.belnevo.sfxnet.System.Boolean contains(Int32 commandId) {
      return Int32.greaterOrEqual(this.getItemAt(commandId.copy()), new Int32(0));
   }

   @Override
   public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object source) {
      super.assignFrom((SubCommandCollection)source);
      // The item list and commands are shared by reference with source, while the three Int32
      // fields are copied into this object's own instances.
      this.items = ((SubCommandCollection)source).items;
      this.topIndex.assign(((SubCommandCollection)source).topIndex);
      this.virtualCount.assign(((SubCommandCollection)source).virtualCount);
      this.commands = ((SubCommandCollection)source).commands;
      this.parentId.assign(((SubCommandCollection)source).parentId);
      return this;
   }

   public void initialize() {
      super.initializeClone();
      this.initFields();
   }

   public void initFields() {
      // Fresh Int32 objects, so these fields no longer share an object with anything they were
      // assigned from; items and commands are left as they were.
      this.topIndex = new Int32();
      this.virtualCount = new Int32();
      this.parentId = new Int32();
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WinForms();
   }

   private void writeObject(ObjectOutputStream stream) throws IOException {
      // A single marker byte precedes the fields, and readObject skips it with readByte. The five
      // objects must be read back in this same order.
      stream.write(0);
      stream.writeObject(this.items);
      stream.writeObject(this.topIndex);
      stream.writeObject(this.virtualCount);
      stream.writeObject(this.commands);
      stream.writeObject(this.parentId);
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      int i = 0;
      stream.readByte();
      this.initFields();
      this.items = (ArrayList)stream.readObject();
      this.topIndex = (Int32)stream.readObject();
      this.virtualCount = (Int32)stream.readObject();
      this.commands = (CommandCollection)stream.readObject();
      this.parentId = (Int32)stream.readObject();
   }
}
