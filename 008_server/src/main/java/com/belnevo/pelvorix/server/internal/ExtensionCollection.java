/*
 * Keeps a chart's extension objects in one master list, plus per-interface lists built on demand,
 * and a map from command ids to gallery-type slots. Objects enter through Add or through
 * handleChange loading and pass through addExtensionObject. That method links them to the chart,
 * files them by extensionTypes, attaches them and registers gallery commands. remove, reset and
 * attachChart(null) undo those steps. attachChart ties the whole set to a chart or unties it, and
 * keeps chart option bit 0x4000000 in step with whether any item is attachable. handleChange saves
 * and restores the master list as Count and ItemN properties, and invokeExtensions calls a named
 * method on each item of one typed list.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.IDataX;
import com.belnevo.pelvorix.server.internal.Internal.IExtensionX;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.IPaintX;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.IComponent;
import com.belnevo.sfxnet.internal.TypeDescriptor;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.internal.DictionaryEntry;
import com.belnevo.sfxnet.internal.ObjectList;
import com.belnevo.sfxnet.internal.MethodInfo;

public final class ExtensionCollection extends Object
   implements ChangeListener,
                                      ObjectList
{
   /**
    * Slot i holds the items that are instances of extensionTypes[i]. Slot 0 (Object) is the master
    * list: the constructor makes it and nothing sets it to null. The other slots are created on
    * first use and set back to null by reset.
    */
   private ArrayList []                  lists                        = null;

   private Chart                         chart                        = null;

   /**
    * Maps a boxed command id to the gallery type and slot it serves. setGallerySlot creates it,
    * and detaching the chart drops it.
    */
   private Hashtable                     gallerySlots                 = null;

   /**
    * Receives reuse requests this collection cannot satisfy (see OnReuseExtension).
    */
   private EventHandler                  callback                     = null;

   public ExtensionCollection()
   {
      // The array is sized to match extensionTypes so every type index is valid, but only the
      // master list is created here.
      lists = new ArrayList [extensionTypes.length];

      lists[0] = new ArrayList ();
   }

   public ExtensionCollection(Chart chart)
   {
      // Only stores the chart; items added later are linked to it, but nothing is attached here.
      this();

      this.chart = chart;
   }

   private ArrayList getItems()
   {
      return lists[0];
   }

   public EventHandler getCallback()
   {
      return callback;
   }

   public void setCallback(EventHandler value)
   {
      callback = value;
   }

   public int getCount()
   {
      return getItems().getCount().mValue;
   }

   public Object getLast()
   {
      // Expects at least one item; the last item sits at getCount() - 1.
      return getItems().getItemObject(getCount() - 1);
   }

   public boolean isEmpty()
   {
      return getItems().isEmpty();
   }

   public IExtension getItemIExtension(int index)
   {
      ArrayList list;

      list = getItems();

      // An index at or beyond the count, or an item that is not an IExtension, gives null.
      if (index < list.getCount().mValue)
      {
         Object obj;

         obj = list.getItemObject(index);

         return (IExtension) ((obj instanceof IExtension) ? obj : null);
      }

      return null;
   }

   /**
    * One method both saves and loads, chosen by writing. Saving writes Count, then each item under
    * Item0, Item1 and so on, with the index formatted in the bag's culture. Loading reads Count,
    * resolves ItemN for each index below it and merges each result through addInternal, so a
    * loaded object can replace an existing item of its type instead of sitting beside it. Example:
    * two items save as Count 2, Item0, Item1.
    */
   public void handleChange(boolean writing, ChartPropertyBag props)
   {
      int n;
      int index;
      String propName;
      Object obj;
      Enumerator e;
      CultureInfo culture;

      index = 0;

      culture = props.getCulture();

      if (writing)
      {
         ChartPropertyBag.IntPairProperty ip = new ChartPropertyBag.IntPairProperty("Count", getItems().getCount().mValue, 0);

         props.setIntPairProperty(ip);

         n = ip.value;

         try
         {
            for (e = ((Enumerable) getItems()).getEnumerator(); e.moveNext().mValue;)
            {
               obj = e.getCurrent();

               propName = "Item" + Int32.box(index).format(culture);

               props.resolveValue(propName, obj, null, 64);

               index++;
            }
         }
         finally
         {
         }
      }
      else
      {
         ChartPropertyBag.IntPairProperty ip = new ChartPropertyBag.IntPairProperty("Count", 0, 0);

         props.setIntPairProperty(ip);

         n = ip.value;

         for (index = 0; index < n; index++)
         {
            propName = "Item" + Int32.box(index).format(culture);

            obj = props.resolveValue(propName, null, null, 64);

            addInternal(obj);
         }
      }
   }

   /**
    * Takes obj out of every existing typed list whose type obj is an instance of. Since slot 0 is
    * Object, that always includes the master list.
    */
   private void addToTypedLists(Object obj)
   {
      int index;

      index = 0;

      for (Type type : extensionTypes)
      {
         if ((type.isInstanceOfType(obj)) && (lists[index] != null))
            lists[index].remove(obj);

         index++;
      }
   }

   /**
    * For each type obj is an instance of, scans that typed list and overwrites in place every
    * entry whose runtime type obj is an instance of. Example: loading an object of the same class
    * as master item 2 puts it at index 2. Only when nothing was overwritten is obj passed to
    * addExtensionObject, with a null host so nothing is attached.
    */
   private void addInternal(Object obj)
   {
      int index;
      ArrayList list;
      boolean added;
      int index2;

      added = false;

      index = 0;

      for (Type type : extensionTypes)
      {
         if (!type.isInstanceOfType(obj))
         {
            index++;

            continue;
         }

         list = lists[index];

         if (list != null)
            for (index2 = 0; index2 < list.getCount().mValue; ++ index2)
               if ((list.getItemObject(index2) != null) && (list.getItemObject(index2).getNetType().isInstanceOfType(obj)))
               {
                  list.setItemObject(index2, obj);

                  added = true;
               }

         index++;
      }

      if (!added)
         addExtensionObject(null, obj);
   }

   /**
    * For a gallery type, removes the slot entry and the chart command under the id findSlotIndex
    * returns for it; other objects are ignored.
    */
   private void registerGalleryType(Object obj)
   {
      IGalleryType galleryType;

      galleryType = (IGalleryType) ((obj instanceof IGalleryType) ? obj : null);

      if (galleryType != null)
      {
         int id;
         GalleryTypeQuery query;

         query = new GalleryTypeQuery(galleryType, 0);

         id = findSlotIndex(query);

         if (gallerySlots != null)
            gallerySlots.remove(Int32.box(id));

         if (chart != null)
            GalleryHelper.removeCommand(chart, id);
      }
   }

   public Enumerator iterator()
   {
      return getItems().getEnumerator();
   }

   // Enumerable's name for iterator.
   public Enumerator getEnumerator() { return iterator(); }

   /**
    * Adds obj through addExtensionObject with the current chart as host and returns that result:
    * the slot id for a replaced gallery type, or 0 otherwise.
    */
   public int indexOfInternal(Object obj)
   {
      return addExtensionObject(chart, obj);
   }

   public void reset(boolean releaseItems)
   {
      Chart prevChart;
      int index;
      Enumerator e;
      Object obj;

      prevChart = chart;

      // When releasing, each gallery type is first checked against the chart's active gallery,
      // stopping at the first one that gets switched away. Then the whole set is detached.
      if (releaseItems)
      {
         try
         {
            for (e = ((Enumerable) getItems()).getEnumerator(); e.moveNext().mValue;)
            {
               obj = e.getCurrent();

               if (detachGalleryType(obj, chart))
                  break;
            }
         }
         finally
         {
         }

         // attachChart(null) clears this.chart, and prevChart restores it at the end so the
         // emptied collection stays bound to its chart.
         attachChart(null);
      }

      // Typed lists from index 1 on are dropped entirely, while the master list is only emptied
      // because the other methods read lists[0] without a null check.
      for (index = 1; index < lists.length; index++)
         if (lists[index] != null)
         {
            lists[index].Clear();

            lists[index] = null;
         }

      lists[0].Clear();

      if (releaseItems)
         chart = prevChart;
   }

   /**
    * SlotQuery is used in and out: id is read, slot is reset to 0 and then set from the stored
    * entry. A null result means no entry under that id.
    */
   public IGalleryType findGalleryType(SlotQuery sq)
   {
      GalleryTypeSlot slot;

      sq.slot = 0;

      if (gallerySlots != null)
      {
         slot = (GalleryTypeSlot) gallerySlots.get(Int32.box(sq.id));

         if (slot != null)
         {
            sq.slot = slot.slot;

            return slot.galleryType;
         }
      }

      return null;
   }

   /**
    * A linear scan that matches gallery types by identity. On a match, gtq.slot receives the
    * stored slot and the map key is returned.
    */
   public int findSlotIndex(GalleryTypeQuery gtq)
   {
      DictionaryEntry id;
      GalleryTypeSlot slot;

      gtq.slot = 0;

      if (gallerySlots != null)
      {
         Enumerator e;

         try
         {
            for (e = ((Enumerable) gallerySlots).getEnumerator(); e.moveNext().mValue;)
            {
               id = (DictionaryEntry) e.getCurrent();

               slot = (GalleryTypeSlot) id.getValue();

               if (slot.galleryType == gtq.galleryType)
               {
                  gtq.slot = slot.slot;

                  return Int32.unbox(id.getKey());
               }
            }
         }
         finally
         {
         }
      }

      // no slot holds the gallery type
      return 29482;
   }

   public int addExtensionObject(com.belnevo.pelvorix.server.internal.Internal.IContainerX host, Object obj)
   {
      IGalleryType galleryType;
      IExtensionX ext;

      // Linking happens first and for any object, even one that ends up in no list.
      if (this.chart != null)
         ChartLinker.link(obj, this.chart);

      galleryType = (IGalleryType) ((obj instanceof IGalleryType) ? obj : null);

      ext = (IExtensionX) ((obj instanceof IExtensionX) ? obj : null);

      // A gallery type whose exact runtime type is already in the master list replaces that item
      // instead of being added.
      if (galleryType != null)
      {
         ArrayList list = lists[0];

         for (int i = 0; i < list.getCount().mValue; i++)
         {
            Object item = list.getItemObject(i);

            if (item.getNetType() == obj.getNetType())
            {
               if (obj != item)
                  list.setItemObject(i, obj);

               // The old item's slots move to the new gallery type. slotCount comes from
               // configure, and ids from the old first id upward are repointed. Example: first id
               // 10 and a count of 3 repoint ids 10, 11 and 12, each of which must already exist
               // in gallerySlots.
               if (gallerySlots != null)
               {
                  GalleryTypeQuery query = new GalleryTypeQuery((item instanceof IGalleryType) ? (IGalleryType) item : null, 0);

                  int id = findSlotIndex(query);

                  GalleryTypeSlot first = (GalleryTypeSlot) gallerySlots.get(Int32.box(id));

                  if ((first == null) || (first.galleryType != query.galleryType))
                     return 0;

                  int slotCount = Int32.unbox(galleryType.configure(0, 4, Int32.box(0), null));

                  for (int slotIndex = 0; slotIndex < slotCount; slotIndex++)
                     ((GalleryTypeSlot) gallerySlots.get(Int32.box(id + slotIndex))).galleryType = galleryType;

                  return id;
               }

               return 0;
            }
         }

         // An object that is also an IExtensionX is left to the loop below, which puts it in slot
         // 0; adding it here as well would list it twice.
         if (ext == null)
            list.add((Object) galleryType);

         if (this.chart != null)
            GalleryHelper.addGalleryCommands(this.chart, galleryType);
      }

      if (ext != null)
      {
         int index;

         GalleryHelper.ensureCommandsRegistered();

         index = 0;

         // Files the extension into every typed list whose type it matches, creating lists as
         // needed.
         for (Type type : extensionTypes)
         {
            if (type.isInstanceOfType((Object) ext))
            {
               if (lists[index] == null)
                  lists[index] = new ArrayList();

               lists[index].add((Object) ext);
            }

            index++;
         }

         // Attaching needs a host. handleChange loading passes null, so those items stay detached
         // until attachChart. With a host, the steps below also use this.chart, which must then be
         // non-null.
         if (host != null)
         {
            ext.Attach(host);

            updateFlags(ext);

            // Commands are enabled only while the extension registers its own, then the previous
            // state is restored.
            if (this.chart.ShouldSerializeCommands())
            {
               CommandHost commands = this.chart.getCommands();

               boolean enabled = commands.isEnabled();

               commands.setEnabled(true);

               ext.InitializeCommands(this.chart.getCommands());

               commands.setEnabled(enabled);
            }
         }
      }

      Chart core = this.chart;

      // In design mode the chart's type descriptor is refreshed so the new extension is picked up.
      if ((core != null) && (core.isDesignMode()))
         TypeDescriptor.refresh(this.chart);

      // Every path that does not replace a gallery type that holds slots returns 0.
      return 0;
   }

   public void setGallerySlot(int id, IGalleryType galleryType, int slot)
   {
      // The map is created on first use, and a later call with the same id replaces that entry.
      if (gallerySlots == null)
         gallerySlots = new Hashtable();

      gallerySlots.put(Int32.box(id), new GalleryTypeSlot(galleryType, slot));
   }

   private static boolean isAttachable(IExtensionX ext)
   {
      // Bit 1 of the extension info flags marks the extension as attachable.
      return ((ext.getExtensionInfo().getFlags() & 1) != 0);
   }

   /**
    * Only ever sets chart option bit 0x4000000; clearing it is left to updateChartFlags.
    */
   private void updateFlags(IExtensionX ext)
   {
      if (isAttachable(ext))
         chart.setOptionFlags(chart.getOptionFlags() | 0x4000000);
   }

   /**
    * Recomputes the bit from scratch. 0xfbffffff is its complement, so the bit is cleared, then
    * set again at the first attachable extension. With no chart, returns at once.
    */
   private void updateChartFlags()
   {
      Enumerator e;
      Object obj;
      IExtensionX ext;

      if (chart == null)
         return ;

      chart.setOptionFlags(chart.getOptionFlags() & 0xfbffffff);

      try
      {
         for (e = ((Enumerable) getItems()).getEnumerator(); e.moveNext().mValue;)
         {
            obj = e.getCurrent();

            ext = (IExtensionX) ((obj instanceof IExtensionX) ? obj : null);

            if (ext != null)
               if (isAttachable(ext))
               {
                  chart.setOptionFlags(chart.getOptionFlags() | 0x4000000);

                  return ;
               }
         }
      }
      finally
      {
      }
   }

   /**
    * extInd indexes both extensionTypes and lists. The enum's string form names a method on that
    * type, which is invoked on each item of the matching list in order until one returns true. An
    * out-of-range index, a missing list or no such method gives false. Each result is unboxed as a
    * Boolean.
    */
   public boolean invokeExtensions(int extInd, com.belnevo.sfxnet.System.Enum e, Object []args)
   {
      String sEvent;
      Enumerator en;

      if ((extInd < lists.length) && (lists[extInd] != null))
      {
         Object obj;
         MethodInfo m;

         sEvent = e.toString();

         try
         {
            for (en = ((Enumerable) lists[extInd]).getEnumerator(); en.moveNext().mValue;)
            {
               obj = en.getCurrent();

               m = extensionTypes[extInd].getMethod(sEvent);

               if (m != null)
               {
                  if (com.belnevo.sfxnet.System.Boolean.unbox(m.invoke(obj, 0, null, args, CultureInfo.getInvariantCulture())))
                     return true;
               }
            }
         }
         finally
         {
         }
      }

      return false;
   }

   /**
    * Enables cc while every extension in the master list registers its commands, then restores the
    * earlier enabled state.
    */
   public void initializeCommands(CommandCollection cc)
   {
      Enumerator enumObj;
      boolean flag;
      Object obj;
      IExtensionX ext;

      flag = cc.isEnabled();

      cc.setEnabled(true);

      try
      {
         for (enumObj = ((Enumerable) getItems()).getEnumerator(); enumObj.moveNext().mValue;)
         {
            obj = enumObj.getCurrent();

            ext = (IExtensionX) ((obj instanceof IExtensionX) ? obj : null);

            if (ext != null)
               ext.InitializeCommands(cc);
         }
      }
      finally
      {
      }

      cc.setEnabled(flag);
   }

   public void attachChart(Chart chart)
   {
      int i;
      IExtensionX ext;
      IGalleryType galleryType;
      Enumerator e;
      Object obj;

      if (chart == null)
      {
         IExtensionX ext2;
         DictionaryEntry id;

         if ((this.chart != null) && (this.chart.ShouldSerializeCommands()))
         {
            ((CommandHost) this.chart.getCommands()).refreshLayout();
         }

         // Removes the command for every gallery slot before the map is dropped.
         if ((this.chart != null) && (gallerySlots != null))
         {
            try
            {
               for (e = ((Enumerable) gallerySlots).getEnumerator(); e.moveNext().mValue;)
               {
                  id = (DictionaryEntry) e.getCurrent();

                  GalleryHelper.removeCommand(this.chart, Int32.unbox(id.getKey()));
               }
            }
            finally
            {
            }

            gallerySlots = null;
         }

         // Extensions are detached from last to first.
         for (i = getItems().getCount().mValue - 1; i >= 0; --i)
         {
            obj = getItems().getItemObject(i);

            ext2 = (IExtensionX) ((obj instanceof IExtensionX) ? obj : null);

            if (ext2 != null)
               ext2.Attach(null);
         }

         // Must run before this.chart is cleared, since updateChartFlags does nothing without a
         // chart.
         updateChartFlags();

         this.chart = null;
      }
      else
      {
         // Attaching links and attaches every extension, then registers their commands, then adds
         // gallery commands for every gallery type. The option bit is only set here, never
         // cleared.
         this.chart = chart;

         if (this.chart.ShouldSerializeCommands())
         {
            ((CommandHost) this.chart.getCommands()).refreshLayout();
         }

         try
         {
            for (e = ((Enumerable) getItems()).getEnumerator(); e.moveNext().mValue;)
            {
               obj = e.getCurrent();

               ext = (IExtensionX) ((obj instanceof IExtensionX) ? obj : null);

               if (ext != null)
               {
                  ChartLinker.link(obj, chart);

                  ext.Attach(chart);

                  updateFlags(ext);
               }
            }
         }
         finally
         {
         }

         if ((this.chart != null) && (this.chart.ShouldSerializeCommands()))
            initializeCommands(this.chart.getCommands());

         try
         {
            for (e = ((Enumerable) getItems()).getEnumerator(); e.moveNext().mValue;)
            {
               obj = e.getCurrent();

               galleryType = (IGalleryType) ((obj instanceof IGalleryType) ? obj : null);

               if (galleryType != null)
                  GalleryHelper.addGalleryCommands(chart, galleryType);
            }
         }
         finally
         {
         }
      }
   }

   /**
    * Returns true only when obj is the gallery type the chart's global attributes currently use.
    * In that case the gallery from getGalleryType(1) is applied, so obj stops being the active
    * gallery.
    */
   private static boolean detachGalleryType(Object obj, Chart chart)
   {
      IGalleryTypeEx galleryType;
      GlobalAttributes attrs;

      galleryType = (IGalleryTypeEx) ((obj instanceof IGalleryTypeEx) ? obj : null);

      if ((galleryType != null) && (chart != null))
      {
         attrs = chart.getGlobalAttributes();

         if (attrs.getGalleryTypeEx() == galleryType)
         {
            attrs.applyGallery(1, 1, attrs.getGalleryType(1), null, false);

            return true;
         }
      }

      return false;
   }

   /**
    * Hands back the first IComponent item whose runtime type's string form equals that of the
    * requested type.
    */
   public void OnReuseExtension(Object sender, EventArgs args)
   {
      ReuseEventArgs rea;
      Enumerator e;
      Object obj;

      rea = (ReuseEventArgs) args;

      try
      {
         for (e = ((Enumerable) getItems()).getEnumerator(); e.moveNext().mValue;)
         {
            obj = e.getCurrent();

            if ((obj instanceof IComponent) && (com.belnevo.sfxnet.System.String.areEqual(obj.getNetType().asString(), rea.getExtensionType().asString()).mValue))
            {
               rea.setExtension(obj);

               return ;
            }
         }
      }
      finally
      {
      }

      // if we can't find a compatible type in this collection then 
      // pass it on to the next owner of the event
      if (callback != null)
         callback.invoke(new java.lang.Object [] { sender, args });
   }

   /**
    * Adds the extension.
    */
   public void Add(IExtension ext)
   {
      // The chart also serves as host, so with a chart set the extension is attached and its
      // commands registered at once.
      addExtensionObject(chart, (Object) ext);
   }

   /** The statistical extension's name of remove. */
   public void Remove(IExtension ext) { remove(ext); }

   /**
    * Steps run in order: out of the lists, away from the active gallery, detached with flags
    * recomputed, and finally its gallery slot and command removed.
    */
   public void remove(IExtension ext)
   {
      IExtensionX ex;

      Object obj = (Object) ext;

      addToTypedLists(obj);

      if (this.chart != null)
         detachGalleryType(obj, this.chart);

      ex = (IExtensionX) ((ext instanceof IExtensionX) ? ext : null);

      if (ex!=null) 
      {
         ex.Attach(null);

         updateChartFlags();
      }

      registerGalleryType(obj);
   }

   /**
    * Gets the extension.
    */
   public IExtension getExtension(Type type)
   {
      Enumerable ec;
      Enumerator e;
      Object obj;

      ec = this.getItems();

      try
      {
         for (e = ec.getEnumerator(); e.moveNext().mValue;)
         {
            obj = e.getCurrent();

            // The first item that is an instance of type wins. If that item is not an IExtension,
            // null is returned without checking later items.
            if (type.isInstanceOfType(obj))
            {
               return (IExtension) ((obj instanceof IExtension) ? obj : null);
            }
         }
      }
      finally
      {
      }

      return null;
   }

   // The name the maps and statistical extensions use for getExtension.
   public IExtension findByType(Type type) { return getExtension(type); }

   public int indexOfExtension(IExtension value)
   {
      // Gives the position in the master list as found by ArrayList.indexOf.
      return this.getItems().indexOf((Object) value).mValue;
   }

   public void Clear()
   {
      // Same as reset(true): detaches everything but keeps the chart reference.
      reset(true);
   }

   public void copyTo(Array array, int index)
   {
      getItems().copyTo(array, new Int32(index));
   }

   /**
    * Copies references only, so both collections then share the lists array, slot map and
    * callback, and changes through one show in the other.
    */
   @Override
   public Object assign(Object anyObject)
   {
      ExtensionCollection cp = (ExtensionCollection) anyObject;

      super.assign(cp);

      this.lists = cp.lists;
      this.chart = cp.chart;
      this.gallerySlots = cp.gallerySlots;
      this.callback = cp.callback;

      return this;
   }

   /**
    * In/out argument for findGalleryType: id goes in, slot comes out.
    */
   public static class SlotQuery
   {
      public int  id     = 0;

      public int  slot   = 0;

      public SlotQuery(int id, int slot)
      {
         this.id = id;
         this.slot = slot;
      }
   }

   /**
    * Value type of gallerySlots. addExtensionObject reassigns its galleryType in place when a
    * gallery type is replaced.
    */
   public static final class GalleryTypeSlot extends Object 
   {
      public IGalleryType  galleryType  = null;

      public int           slot         = 0;

      public GalleryTypeSlot(IGalleryType galleryType, int slot)
      {
         this.galleryType = galleryType;
         this.slot = slot;
      }

      @Override
      public Object assign(Object anyObject)
      {
         GalleryTypeSlot cp = (GalleryTypeSlot)anyObject;

         super.assign(cp);

         this.galleryType = cp.galleryType;
         this.slot = cp.slot;

         return this;
      }
   }

   /**
    * In/out argument for findSlotIndex: galleryType goes in, slot comes out.
    */
   public static class GalleryTypeQuery
   {
      public IGalleryType  galleryType  = null;

      public int           slot         = 0;

      public GalleryTypeQuery(IGalleryType galleryType, int slot)
      {
         this.galleryType = galleryType;
         this.slot = slot;
      }
   }

   /**
    * This order fixes the list indices used by lists and by invokeExtensions' extInd. Object at
    * index 0 is what makes slot 0 hold every item.
    */
   private static Type [] extensionTypes = null;

   static
   {
      extensionTypes = new Type [] {

                                              Type.of(Object.class),
                                              Type.of(IPaintX.class),
                                              Type.of(ChartExtension.class),
                                              Type.of(ExtraType.class),
                                              Type.of(IDataX.class)
                                           };
   }


   public static Assembly GetAssembly()
   {
      return new PelvoRix_WebForms();
   }


   // The version-8 gallery menu's options (002 ExtensionCollection's gallery categories): the custom galleries an
   // extension registered under its command id, the gallery groups the menu hides, and the item of a custom gallery
   // found by its key. The version-7 extensions register no categories, so the menu shows the built-in groups.
   private final com.belnevo.sfxnet.System.Collections.Generic.Dictionary<Integer, ImageEntry> customGalleries = new com.belnevo.sfxnet.System.Collections.Generic.Dictionary<Integer, ImageEntry>();
   private final java.util.List<String> hiddenGalleries = new java.util.ArrayList<String>();
   public com.belnevo.sfxnet.System.Collections.Generic.Dictionary<Integer, ImageEntry> getCustomGalleries() { return customGalleries; }
   public java.util.List<String> getHiddenGalleries() { return hiddenGalleries; }
   /**
    * Searches each custom gallery's items, skipping galleries with none. Returns the first item
    * whose key equals key by Objects.equals, so a null key matches an item with a null key.
    */
   public GalleryItem findGalleryItem(String key)
   {
      Enumerator entries = customGalleries.getValues().getIterator();
      while (entries.moveNext().mValue)
         if (((ImageEntry) entries.getCurrent()).getItems() != null)
            for (GalleryItem item : ((ImageEntry) entries.getCurrent()).getItems())
               if (java.util.Objects.equals(item.getKey(), key))
                  return item;
      return null;
   }
}
