/*
 * Keeps the extension and gallery-type objects tied to a chart in one master list, plus lists
 * grouped by the interfaces in itemTypes. invokeExtensions uses those grouped lists to call a
 * named method on the objects of one interface only. addItem and replaceOrAdd fill the lists.
 * setChart, removeItem and clearAll attach objects to or detach them from the chart, its commands
 * and its NoDesignTimeSerializeSeries flag. A map from integer keys to GalleryEntry records links
 * each gallery type to a block of keys; putIndex fills it and findType and findIndex read it.
 * onStateChanged passes the count and each item through a PersistenceHost, and OnReuseExtension
 * lets a held component answer a request for its type.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.desktop.internal.Internal.IDataX;
import com.belnevo.pelvorix.desktop.internal.Internal.IExtensionX;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.desktop.internal.Internal.IKeyboardX;
import com.belnevo.pelvorix.desktop.internal.Internal.IMouseX;
import com.belnevo.pelvorix.desktop.internal.Internal.IPaintX;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Binder;
import com.belnevo.sfxnet.internal.BindingFlags;
import com.belnevo.sfxnet.internal.TypeDescriptor;
import com.belnevo.sfxnet.internal.HashEntry;
import com.belnevo.sfxnet.internal.NetCollection;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.internal.NetEnumerable;
import com.belnevo.sfxnet.internal.MethodInfo;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.IComponent;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ExtensionCollection extends Object implements FormatHost, NetCollection, Serializable
{
  /**
   * One list per entry of itemTypes, at the same position. Slot 0 is created by the constructor
   * and holds every added object. The other slots start null, are created by addItem when the
   * first object of that interface arrives, and are cleared and set to null again by clearAll. For
   * example, an extension that implements IPaintX and IMouseX sits in slots 0, 1 and 2.
   */
  private ArrayList[] extensionLists = (ArrayList[])null;
  /**
   * Chart the objects are attached to; it is null until the constructor or setChart sets it, and
   * writeObject does not write it.
   */
  private Chart chart = (Chart)null;
  /**
   * Maps an Int32 key to a GalleryEntry; stays null until putIndex first runs, and setChart(null)
   * drops it after removing the chart command for every key.
   */
  private Hashtable indexMap = (Hashtable)null;
  /**
   * Handler that OnReuseExtension passes the request to when no held component matches.
   */
  private EventHandler handler = (EventHandler)null;
  private static Type[] itemTypes;
  private static final long serialVersionUID = 251180574L;

  static
  {
    itemTypes = (Type[])null;
    // The order fixes the list slots: a type's position here is its index into extensionLists, and
    // invokeExtensions uses ExtensionInterface's integer value as that same position. Object.class
    // sits at 0, so every added object matches it and lands in the master list.
    itemTypes = new Type[] { Type.fromClass(Object.class), Type.fromClass(IPaintX.class), Type.fromClass(IMouseX.class), Type.fromClass(IKeyboardX.class), Type.fromClass(IDataX.class) };
  }

  public ExtensionCollection()
  {
    // Sized to match itemTypes. Only slot 0 is filled here, because primaryList and most methods
    // read that slot without a null check.
    this.extensionLists = new ArrayList[itemTypes.length];
    this.extensionLists[0] = new ArrayList();
  }

  public ExtensionCollection(Chart chart)
  {
    this();
    this.chart = chart;
  }

  private ArrayList primaryList()
  {
    return this.extensionLists[0];
  }

  public EventHandler getHandler()
  {
    return this.handler;
  }

  public void setHandler(EventHandler value)
  {
    this.handler = value;
  }

  public Int32 count()
  {
    return primaryList().count();
  }

  public Object first()
  {
    return primaryList().getItemObject(0);
  }

  public Boolean isEmpty()
  {
    return new Boolean(primaryList().isEmpty());
  }

  /**
   * Returns null both for an index at or past the count and for an item that does not implement
   * IExtension.
   */
  public IExtension getItemIExtension(Int32 index)
  {
    ArrayList list = primaryList();

    if (Int32.lessThan(index, list.count()).mValue)
    {
      Object o = list.getItemObject(index.copy());
      return (IExtension)((o instanceof IExtension) ? o : (IExtension)null);
    }

    return (IExtension)null;
  }

  /**
   * When the flag is true, the current count and each item are passed to the store under the keys
   * "Count", "Item0", "Item1" and so on. When it is false, the count comes back from the store,
   * and each item key is fetched with a null object and fed to replaceOrAdd. Item keys are
   * formatted with the store's culture, so both branches build the same names.
   */
  public void onStateChanged(Boolean loading, PersistenceHost store)
  {
    new Int32(0);

    Int32 extCount = new Int32(0);
    CultureInfo culture = store.getCulture();

    if (loading.mValue)
    {
      extCount.assign(primaryList().count());
      PersistenceHost.DecimalsParam decimalsParam = new PersistenceHost.DecimalsParam(new String("Count"), extCount, new Int32(0));
     
      // exchangeInt32 may change the param's first value, so the count is read back from the param
      // after the call.
      store.exchangeInt32(decimalsParam).copy();      
      extCount.assign(decimalsParam.first);
      
      Int32 index = new Int32(0);

      try
      {
        Enumerator iterator = ((NetEnumerable)primaryList()).iterator();
        
        while (Boolean.valueEquals(iterator.moveNext(), new Boolean(true)).mValue)
        {
          Object o = iterator.current();
          store.exchangeObject(String.concat(new String("Item"), index.format(culture)), o, (String)null, ObjFlags.External.mUnderlyingValue.copy());
          Int32.increment(index);
        }

      }

      catch (Throwable localThrowable)
      {
        throw localThrowable;
      }
    }

    else
    {
      PersistenceHost.DecimalsParam decimalsParam = new PersistenceHost.DecimalsParam(new String("Count"), extCount, new Int32(0));
      store.exchangeInt32(decimalsParam).copy();
      extCount.assign(decimalsParam.first);

      Object o = (Object)null;

      Int32 index = new Int32(0);

      while (Int32.lessThan(index, extCount).mValue)
      {
        // Fetched items go through replaceOrAdd rather than addItem, so an object whose type is
        // already held replaces the held item instead of being added beside it. replaceOrAdd adds
        // with a null context, so Attach is not called for these items here.
        replaceOrAdd(store.exchangeObject(String.concat(new String("Item"), index.format(culture)), (Object)null, (String)null, ObjFlags.External.mUnderlyingValue.copy()));
        Int32.increment(index);
      }
    }
  }

  // Removes the object from every typed list it belongs to.
  private void addToLists(Object object)
  {
    // index tracks the position in itemTypes, so it addresses the matching list in extensionLists.
    Int32 index = new Int32(0);
    Type[] types = itemTypes;

    for (Type type : types)
    {
      if (type.isInstanceOfType(object))
      {
        // A list other than slot 0 may still be null if no object of that interface was ever
        // added.
        if (ArrayList.notEqual(this.extensionLists[index.mValue], (ArrayList)null).mValue)
        {
          this.extensionLists[index.mValue].remove(object);
        }
      }

      Int32.increment(index);
    }
  }

  /**
   * Works through each list the object belongs to. Every held item whose own runtime type the
   * object is an instance of gets overwritten in place. For example, a new object of a subclass of
   * a held item's class replaces that item in the master list and in each interface list the two
   * share. Only when nothing was replaced is the object added, through addItem with no context.
   */
  private void replaceOrAdd(Object object)
  {
    Boolean replaced = new Boolean(false);
    Int32 index = new Int32(0);
    Type[] types = itemTypes;

    for (Type type : types)
    {
      if (type.isInstanceOfType(object))
      {
        if (ArrayList.notEqual(this.extensionLists[index.mValue], (ArrayList)null).mValue)
        {
          Int32 listIndex = new Int32(0);

          while (Int32.lessThan(listIndex, this.extensionLists[index.mValue].count()).mValue)
          {
            // The null test guards the getRuntimeType call against empty slots.
            if (Object.notEqual(this.extensionLists[index.mValue].getItemObject(listIndex.copy()), (Object)null).mValue && 
              this.extensionLists[index.mValue].getItemObject(listIndex.copy()).getRuntimeType().isInstanceOfType(object))
            {
              this.extensionLists[index.mValue].setItemObject(listIndex.copy(), object);
              replaced = new Boolean(true);
            }
           
            Int32.increment(listIndex);
          }
        }
      }

      Int32.increment(index);
    }

    if (Boolean.not(replaced).mValue)
    {
      addItem((ChangeNotifier)null, object);
    }
  }

  // Drops the gallery type's index entry and its chart command.
  private void indexGalleryType(Object galleryTypeObj)
  {
    IGalleryType galleryType = (IGalleryType)((galleryTypeObj instanceof IGalleryType) ? galleryTypeObj : (IGalleryType)null);

    if ((Object.notEqual(galleryType, (IGalleryType)null)).mValue)
    {
      Int32 searchIndex = new Int32(0);
      Int32 findIndex = new Int32(0);

      IndexQuery searchArg = new IndexQuery(galleryType, findIndex);

      Int32 index = findIndex(searchArg).copy();
      // findIndex replaces searchArg.index with a new Int32, so the local findIndex passed in is
      // not updated; its value is copied back from the query here.
      findIndex.assign(searchArg.index);
      searchIndex.assign(index);
      // Removes the key returned by findIndex; for a gallery type that was never registered, this
      // is the not-found value findIndex returns. Requires indexMap to have been created by
      // putIndex.
      this.indexMap.remove(searchIndex.copy());

      if ((Chart.notEqual(this.chart, (Chart)null)).mValue)
      {
        CommandHelper.removeGalleryCommand(this.chart, searchIndex.copy());
      }

    }
  }

  public Enumerator iterator()
  {
    return primaryList().iterator();
  }

  // The ICollection names of count() and iterator().
  public Int32 getCount() { return count(); }
  public Enumerator getEnumerator() { return iterator(); }

  // Adds the object, attaching it to the chart.
  public Int32 indexOf(Object object)
  {
    return addItem(this.chart, object);
  }

  /**
   * When removeGallery is true, the chart is first moved off any held gallery type it currently
   * uses and everything is detached through setChart(null). The chart reference is then restored
   * at the end, so the collection stays tied to the same chart with its lists emptied. Interface
   * lists are set to null while slot 0 is only cleared, because the rest of the class expects slot
   * 0 to exist.
   */
  public void clearAll(Boolean removeGallery)
  {
    Chart tmp = this.chart;

    if (removeGallery.mValue)
    {
      try
      {
        Enumerator iterator = ((NetEnumerable)primaryList()).iterator();
         
        while (Boolean.valueEquals(iterator.moveNext(), new Boolean(true)).mValue)
        {
          Object item = iterator.current();

          // Stops after the first item that caused a switch to the default gallery.
          if (detachGalleryType(item, this.chart).mValue)
          {
            break;
          }

        }

      }

      catch (Throwable localThrowable)
      {
        throw localThrowable;
      }

      // setChart(null) sets the field to null, which is why its old value was saved in tmp.
      setChart((Chart)null);
    }

    // Starts at 1 so the master list itself survives.
    for (Int32 i = new Int32(1); Int32.lessThan(i, new Int32(this.extensionLists.length)).mValue; Int32.increment(i))
    {
      if (ArrayList.notEqual(this.extensionLists[i.mValue], (ArrayList)null).mValue)
      {
        this.extensionLists[i.mValue].Clear();
        this.extensionLists[i.mValue] = (ArrayList)null;
      }
    }
    this.extensionLists[0].Clear();

    if (removeGallery.mValue)
    {
      this.chart = tmp;
    }
  }

  /**
   * Looks the key up directly in indexMap. On a hit, the entry's stored count goes into
   * searchArg.index and its gallery type is returned. Otherwise it returns null, with
   * searchArg.index set to a new zero. searchArg.index is replaced rather than assigned, so an
   * Int32 handed to the TypeQuery constructor is not the one updated.
   */
  public IGalleryType findType(TypeQuery searchArg)
  {
    IGalleryType galleryType = (IGalleryType)null;
    searchArg.index = new Int32(0);

    if (Hashtable.notEqual(this.indexMap, (Hashtable)null).mValue)
    {
      GalleryEntry indexEntry = (GalleryEntry)this.indexMap.get(searchArg.key.copy());

      if (GalleryEntry.notEqual(indexEntry, (GalleryEntry)null).mValue)
      {
        searchArg.index.assign(indexEntry.index);
        galleryType = indexEntry.galleryType;
      }

    }

    return (IGalleryType)galleryType;
  }

  /**
   * Scans indexMap for the entry whose gallery type equals searchArg.galleryType and returns that
   * entry's key, copying the entry's count into a fresh searchArg.index. For example, after
   * putIndex(5, g, 3), findIndex on g returns 5 and leaves 3 in searchArg.index.
   */
  public Int32 findIndex(IndexQuery searchArg)
  {
    Int32 index = new Int32(0);
    searchArg.index = new Int32(0);

    if (Hashtable.notEqual(this.indexMap, (Hashtable)null).mValue)
    {
      try
      {
        Enumerator iter = ((NetEnumerable)this.indexMap).iterator();
       
        while (Boolean.valueEquals(iter.moveNext(), new Boolean(true)).mValue)
        {
          HashEntry indexEntry = (HashEntry)iter.current();
          GalleryEntry galleryIndex = (GalleryEntry)indexEntry.getValue();

          if ((Object.equal(galleryIndex.galleryType, searchArg.galleryType)).mValue)
          {
            searchArg.index.assign(galleryIndex.index);
            // putIndex stores its keys as Int32, so this cast holds for entries added that way.
            index = (Int32)indexEntry.getKey();

            return (Int32)index;
          }
        }

      }

      catch (Throwable localThrowable)
      {
        throw localThrowable;
      }
    }

    // Returned when the gallery type has no registered index.
    return (Int32)new Int32(29482);
  }

  /**
   * Applies the object to the chart's container, then handles gallery types and extensions
   * separately; one object may be both. Returns the first key of a replaced gallery type's block,
   * or 0 in every other case. The extension attaches, updates the serialize flag and sets up its
   * commands only when context is non-null; in that case a chart must also be set, since the chart
   * is dereferenced.
   */
  public Int32 addItem(ChangeNotifier context, Object object)
  {
    if ((Chart.notEqual(this.chart, (Chart)null)).mValue)
    {
      ChartUtil.applyToContainer(object, this.chart);
    }

    IGalleryType galleryType = (IGalleryType)((object instanceof IGalleryType) ? object : (IGalleryType)null);
    IExtensionX extension = (IExtensionX)((object instanceof IExtensionX) ? object : (IExtensionX)null);

    if ((Object.notEqual(galleryType, (IGalleryType)null)).mValue)
    {
      Int32 galleryIndex = new Int32(0);

      // A gallery type whose exact runtime type is already held replaces that item in the master
      // list and returns early, so the extension handling below is skipped for it.
      while (Int32.lessThan(galleryIndex, this.extensionLists[0].count()).mValue)
      {
        Object galleryObj = this.extensionLists[0].getItemObject(galleryIndex.copy());

        if ((Type.equal(galleryObj.getRuntimeType(), object.getRuntimeType())).mValue)
        {
          if ((Object.notEqual(object, galleryObj)).mValue)
          {
            this.extensionLists[0].setItemObject(galleryIndex.copy(), object);
          }

          if ((Hashtable.notEqual(this.indexMap, (Hashtable)null)).mValue)
          {
            Int32 searchIndex = new Int32(0);
            IGalleryType findType = (IGalleryType)((galleryObj instanceof IGalleryType) ? galleryObj : (IGalleryType)null);
            IndexQuery searchArg = new IndexQuery(findType, searchIndex);

            // The block is found through the old item, because the index map still points at the
            // old item.
            Int32 index = findIndex(searchArg).copy();
            searchIndex.assign(searchArg.index);
            Int32 index2 = index.copy();

            // The count returned by getAttribute is the number of consecutive keys updated. For
            // example, with the block at key 10 and a count of 3, keys 10, 11 and 12 get the new
            // gallery type. Every key in that range must exist, because the entry fetched for it
            // is dereferenced without a check.
            Int32 numTypes = ((Int32)galleryType.getAttribute(new Int32(0), GalleryAttribute.GalleryName.mUnderlyingValue.copy(), new Int32(0), (ChartElement4)null)).copy();

            // Point every index entry of the replaced gallery type at the new instance.
            for (Int32 i = new Int32(0); Int32.lessThan(i, numTypes).mValue; Int32.increment(i))
            {
              GalleryEntry indexEntry = (GalleryEntry)this.indexMap.get(Int32.add(index2, i).copy());
              indexEntry.galleryType = galleryType;
            }

            return (Int32)index2;
          }

          return (Int32)new Int32(0);
        }

        Int32.increment(galleryIndex);
      }

      // An object that is also an extension reaches slot 0 through the itemTypes loop below,
      // because Object.class matches it; adding it here too would list it twice.
      if ((Object.equal(extension, (IExtensionX)null)).mValue)
      {
        this.extensionLists[0].add((Object)galleryType);
      }

      if ((Chart.notEqual(this.chart, (Chart)null)).mValue)
      {
        CommandHelper.loadGalleryCommands(this.chart, galleryType);
      }
    }

    if ((Object.notEqual(extension, (IExtensionX)null)).mValue)
    {
      CommandHelper.registerCommands();

      Int32 index = new Int32(0);
      Type[] types = itemTypes;

      for (Type type : types)
      {
        if (type.isInstanceOfType((Object)extension))
        {
          // Interface lists are created on first use.
          if ((ArrayList.equal(this.extensionLists[index.mValue], (ArrayList)null)).mValue)
          {
            this.extensionLists[index.mValue] = new ArrayList();
          }
          this.extensionLists[index.mValue].add((Object)extension);
        }
        Int32.increment(index);
      }

      if ((Object.notEqual(context, (ChangeNotifier)null)).mValue)
      {
        extension.Attach(context);
        serializeExtension(extension);

        // Commands are turned on while the extension initializes them, then set back to their
        // earlier enabled state.
        if (this.chart.ShouldSerializeCommands().mValue)
        {
          CommandCollection cc = this.chart.getCommands();
          Boolean userActions = cc.isEnabled().copy();
          cc.setEnabled(new Boolean(true));
          extension.InitializeCommands(this.chart.getCommands());
          cc.setEnabled(userActions);
        }
      }
    }
    Chart chartObj = this.chart;

    if ((Object.notEqual(chartObj, (Chart)null)).mValue)
    {
      if (chartObj.isDesignMode().mValue)
        TypeDescriptor.refresh(this.chart);
    }
    
   
    return new Int32(0);
  }

  /**
   * Registers a gallery type under a key, together with the count of keys its block spans; the
   * first call creates indexMap.
   */
  public void putIndex(Int32 index, IGalleryType galleryType, Int32 count)
  {
    if ((Hashtable.equal(this.indexMap, (Hashtable)null)).mValue)
    {
      this.indexMap = new Hashtable();
    }

    this.indexMap.add(index.copy(), new GalleryEntry(galleryType, count));
  }

  /**
   * True when the extension's selected flags include NoDesignTimeSerializeSeries; this is tested
   * by masking with that flag and comparing the result to zero.
   */
  private static Boolean needsSerialization(IExtensionX extension)
  {
    return SeriesSettings.Flag.Underlying.isNotEqualTo(SeriesSettings.Flag.Underlying.and(extension.getExtensionInfo().getSelectedFlags(), SeriesSettings.Flag.NoDesignTimeSerializeSeries.mUnderlyingValue), new SeriesSettings.Flag.Underlying(0));
  }

  /**
   * Only ever sets the chart's flag; clearing it is left to updateSerializeFlag, which rescans all
   * held extensions.
   */
  private void serializeExtension(IExtensionX extension)
  {
    if (needsSerialization(extension).mValue)
    {
      this.chart.setInternalFlags(InternalFlag.Underlying.or(this.chart.getInternalFlags(), InternalFlag.NoDesignTimeSerializeSeries.mUnderlyingValue));
    }
  }

  /**
   * Recomputes the chart's flag from scratch: it clears the flag, then sets it again at the first
   * held extension that needs it and stops there. With no chart there is nothing to update.
   */
  private void updateSerializeFlag()
  {
    if ((Chart.equal(this.chart, (Chart)null)).mValue)
    {
      return;
    }
    this.chart.setInternalFlags(InternalFlag.Underlying.and(this.chart.getInternalFlags(), InternalFlag.Underlying.complement(InternalFlag.NoDesignTimeSerializeSeries.mUnderlyingValue)));

    try
    {
      Enumerator iterator = ((NetEnumerable)primaryList()).iterator();
        
      while (Boolean.valueEquals(iterator.moveNext(), new Boolean(true)).mValue)
      {
        Object extObj = iterator.current();
        IExtensionX extension = (IExtensionX)((extObj instanceof IExtensionX) ? extObj : (IExtensionX)null);

        if (((Object.notEqual(extension, (IExtensionX)null)).mValue && 
          (needsSerialization(extension)).mValue))
        {
          this.chart.setInternalFlags(InternalFlag.Underlying.or(this.chart.getInternalFlags(), InternalFlag.NoDesignTimeSerializeSeries.mUnderlyingValue));
          return;
        }
      }
    }
    
    catch (Throwable localThrowable)
    {
      throw localThrowable;
    }
  }

  /** The drawing area's name for invokeExtensions. */
  public Boolean invoke(ExtensionInterface.Underlying type, Enum method, Object[] args) { return invokeExtensions(type, method, args); }

  // Calls the named interface method on each extension until one returns true.
  public Boolean invokeExtensions(ExtensionInterface.Underlying type, Enum method, Object[] args)
  {
    // The interface's integer value picks both the list and the itemTypes entry whose method is
    // looked up, so the two arrays must stay in the same order.
    Int32 index = ExtensionInterface.Underlying.toInt(type).copy();

    // This list is null when no object of that interface has been added, or after clearAll has
    // dropped it.
    if ((ArrayList.equal((ArrayList)this.extensionLists[index.mValue], (ArrayList)null)).mValue)
    {
      return (Boolean)new Boolean(false);
    }

    Boolean called = new Boolean(false);
    String methodName = method.toNetString();

     
    try
    {
      Enumerator iterator = ((NetEnumerable)this.extensionLists[index.mValue]).iterator();
        
      while (Boolean.valueEquals(iterator.moveNext(), new Boolean(true)).mValue)
      {
        Object listObj = iterator.current();
        // The method is looked up on the interface type, not on the object's class. A name the
        // interface lacks yields null, and the item is skipped.
        MethodInfo method2 = this.itemTypes[index.mValue].getMethod(methodName.mValue);

        if ((MethodInfo.notEqual(method2, (MethodInfo)null)).mValue)
        {
          // The reflective result is cast to Boolean, so the called method must return one; the
          // same args array is passed to every item.
          called.assign((Boolean)method2.invoke(listObj, new BindingFlags.Underlying(0), (Binder)null, args, CultureInfo.getCurrentCulture()));

          if (called.mValue)
          {
            return (Boolean)new Boolean(true);
          }
        }
      }

    }

    catch (Throwable localThrowable)
    {
      throw localThrowable;
    }

    return (Boolean)new Boolean(false);
  }

  /**
   * Lets every held extension add its commands while the collection is turned on, then restores
   * the enabled state it had before.
   */
  public void initializeCommands(CommandCollection commands)
  {
    CommandCollection cmdCollection = commands;
    Boolean userActions = cmdCollection.isEnabled().copy();
    cmdCollection.setEnabled(new Boolean(true));

    Enumerator iterator;
         
    try
    {
      iterator = ((NetEnumerable)primaryList()).iterator();
        
      while (Boolean.valueEquals(iterator.moveNext(), new Boolean(true)).mValue)
      {
        Object extObj = iterator.current();
        IExtensionX extension = (IExtensionX)((extObj instanceof IExtensionX) ? extObj : (IExtensionX)null);

        if ((Object.notEqual(extension, (IExtensionX)null)).mValue)
        {
          extension.InitializeCommands(commands);
        }
      }
    }
    
    catch (Throwable localThrowable)
    {
      throw localThrowable;
    }

    cmdCollection.setEnabled(userActions);
  }

  /**
   * With null, detaches from the current chart: it clears the chart's command cache, removes the
   * command for every indexMap key, drops the map, detaches extensions from last to first and
   * recomputes the serialize flag. With a chart, it attaches each extension first, and only after
   * every extension is attached does it initialize commands and load gallery commands.
   */
  public void setChart(Chart value)
  {
    Enumerator iterator;

    if ((Chart.equal(value, (Chart)null)).mValue)
    {
      if ((Chart.notEqual(this.chart, (Chart)null)).mValue && 
        (this.chart.ShouldSerializeCommands()).mValue)
      {
        this.chart.getCommands().clearCache();
      }

      if (((Chart.notEqual(this.chart, (Chart)null)).mValue) && 
        ((Hashtable.notEqual(this.indexMap, (Hashtable)null)).mValue))
      {
        
        try
        {
          iterator = ((NetEnumerable) this.indexMap).iterator();

          while (Boolean.valueEquals(iterator.moveNext(), new Boolean(true)).mValue)
          {
            HashEntry indexEntry = (HashEntry)iterator.current();
            CommandHelper.removeGalleryCommand(this.chart, ((Int32)indexEntry.getKey()).copy());
          }

        }

        catch (Throwable localThrowable)
        {
          throw localThrowable;
        }
        this.indexMap = (Hashtable)null;
      }
      for (Int32 i = Int32.subtract(primaryList().count(), new Int32(1)).copy(); Int32.greaterOrEqual(i, new Int32(0)).mValue; Int32.decrement(i))
      {
        Object extObj = primaryList().getItemObject(i.copy());
        IExtensionX extension = (IExtensionX)((extObj instanceof IExtensionX) ? extObj : (IExtensionX)null);

        if ((Object.notEqual(extension, (IExtensionX)null)).mValue)
        {
          extension.Attach((ChangeNotifier)null);
        }

      }

      // Must run while this.chart is still set; once the next line clears it, updateSerializeFlag
      // would return at once.
      updateSerializeFlag();
      this.chart = (Chart)null;
    }

    else
    {
      // Entries in indexMap are kept as they are; only extensions are reattached and gallery
      // commands reloaded.
      this.chart = value;

      if ((this.chart.ShouldSerializeCommands()).mValue)
      {
        this.chart.getCommands().clearCache();
      }
      
      try
      {
        iterator = ((NetEnumerable)primaryList()).iterator();

        Object galleryObj;
         
        while (Boolean.valueEquals(iterator.moveNext(), new Boolean(true)).mValue)
        {
          galleryObj = iterator.current();
          IExtensionX extension = (IExtensionX)((galleryObj instanceof IExtensionX) ? galleryObj : (IExtensionX)null);

          if ((Object.notEqual(extension, (IExtensionX)null)).mValue)
          {
            ChartUtil.applyToContainer(galleryObj, this.chart);
            extension.Attach(this.chart);
            serializeExtension(extension);
          }
        }

      }

      catch (Throwable localThrowable)
      {
        throw localThrowable;
      }

      if ((Chart.notEqual(this.chart, (Chart)null)).mValue && 
        (this.chart.ShouldSerializeCommands()).mValue)
      {
        initializeCommands(this.chart.getCommands());
      }

      
      try
      {
        iterator = ((NetEnumerable)primaryList()).iterator();

        Object galleryObj;
         
        while (Boolean.valueEquals(iterator.moveNext(), new Boolean(true)).mValue)
        {
          galleryObj = iterator.current();
          IGalleryType index = (IGalleryType)((galleryObj instanceof IGalleryType) ? galleryObj : (IGalleryType)null);

          if ((Object.notEqual(index, (IGalleryType)null)).mValue)
          {
            CommandHelper.loadGalleryCommands(this.chart, index);
          }
        }

      }

      catch (Throwable localThrowable)
      {
        throw localThrowable;
      }
    }
  }

  // If the object is the chart's current gallery type, switches the chart back to its default gallery.
  private static Boolean detachGalleryType(Object galleryObj, Chart chart)
  {
    IGalleryTypeEx galleryType = (IGalleryTypeEx)((galleryObj instanceof IGalleryTypeEx) ? galleryObj : (IGalleryTypeEx)null);

    if ((Object.notEqual(galleryType, (IGalleryTypeEx)null)).mValue && (Chart.notEqual(chart, (Chart)null)).mValue)
    {
      GlobalAttributes globalAtrributes = chart.getGlobalAttributes();
      IGalleryType attrValue = globalAtrributes.getGalleryType();

      if ((Object.equal(attrValue, galleryType)).mValue)
      {
        Gallery.Underlying attribute = Chart.defaultGallery.copy();
        IGalleryTypeEx newValue = (IGalleryTypeEx)null;
        // Returns true only when the switch to the default gallery was made; clearAll stops its
        // scan on that result.
        globalAtrributes.applyGalleryType(attribute.copy(), Gallery.Underlying.toInt32(attribute.copy()), globalAtrributes.getGalleryTypeAt(attribute.copy()), newValue, new Boolean(false));

        return (Boolean)new Boolean(true);
      }
    }

    return (Boolean)new Boolean(false);
  }

  /**
   * Answers an AssemblyTypeEventArgs with the first IComponent in the master list whose runtime
   * type's string form equals that of the requested type. The match is by name, not by Type
   * identity. If nothing matches, the request goes on to handler when one is set. Any other
   * EventArgs class fails the cast.
   */
  public void OnReuseExtension(Object sender, EventArgs e)
  {
    AssemblyTypeEventArgs eventArgs = (AssemblyTypeEventArgs)e;

    try
    {
      Enumerator iterator = ((NetEnumerable) this.extensionLists[0]).iterator();
      Object item;
       

      while (Boolean.valueEquals(iterator.moveNext(), new Boolean(true)).mValue)
      {
        item = iterator.current();

        if (new Boolean(item instanceof IComponent).mValue)
        {
          if ((String.valueEquals(item.getRuntimeType().toNetString(), eventArgs.getType().toNetString())).mValue)
          {
            eventArgs.setValue(item);
            return;
          }
        }
      }

    }

    catch (Throwable localThrowable)
    {
      throw localThrowable;
    }

    if ((EventHandler.notEqual(this.handler, (EventHandler)null)).mValue)
    {
      this.handler.invoke(new java.lang.Object[] { sender, e });
    }
  }

  public void Add(IExtension item)
  {
    // Passes the chart as the context, so whenever a chart is set an added extension is attached,
    // flagged and given its commands.
    addItem(this.chart, (Object)item);
  }

  /**
   * The order of steps matters. The item leaves the lists first, so updateSerializeFlag no longer
   * counts it. The chart is moved off the item before the item is detached. A gallery type's index
   * entry is dropped last, through indexGalleryType.
   */
  public void removeItem(IExtension item)
  {
    addToLists((Object)item);
    detachGalleryType((Object)item, this.chart);
    IExtensionX extension = (IExtensionX)((item instanceof IExtensionX) ? item : (IExtensionX)null);

    if ((Object.notEqual(extension, (IExtensionX)null)).mValue)
    {
      extension.Attach((ChangeNotifier)null);
      updateSerializeFlag();
    }

    indexGalleryType((Object)item);
  }

  /**
   * Returns the first item, in master-list order, that is an instance of the type, or null. A
   * first match that is not an IExtension also gives null; the scan does not go on past it.
   */
  public IExtension findByType(Type type)
  {
    NetEnumerable list = primaryList();
     
    try
    {
      Enumerator iterator = list.iterator();
      Object object;

      while (Boolean.valueEquals(iterator.moveNext(), new Boolean(true)).mValue)
      {
        object = iterator.current();

        if (type.isInstanceOfType(object))
        {
          return (IExtension)((object instanceof IExtension) ? object : (IExtension)null);
        }
      }
    }

    catch (Throwable localThrowable)
    {
      throw localThrowable;
    }

    return (IExtension)null;
  }

  public Int32 indexOfItem(IExtension item)
  {
    // Position in the master list only.
    return primaryList().indexOf((Object)item);
  }

  public void Clear()
  {
    clearAll(new Boolean(true));
  }

  public void copyTo(Array a, Int32 index)
  {
    // Copies only the master list.
    primaryList().copyTo(a, index.copy());
  }

  @Override
  public Object copyFrom(Object obj)
  {
    // Takes the other collection's references, so both collections then share the same list array,
    // map, chart and handler.
    super.copyFrom((ExtensionCollection)obj);
    this.extensionLists = ((ExtensionCollection)obj).extensionLists;
    this.chart = ((ExtensionCollection)obj).chart;
    this.indexMap = ((ExtensionCollection)obj).indexMap;
    this.handler = ((ExtensionCollection)obj).handler;
    return this;
  }

  public static Assembly GetAssembly()
  {
    // Returns a new PelvoRix_WinForms assembly object on each call.
    return new PelvoRix_WinForms();
  }

  /**
   * Value stored in indexMap: the gallery type and, in index, the count of keys its block spans as
   * given to putIndex.
   */
  public static final class GalleryEntry extends Object
    implements Serializable
  {
    public IGalleryType galleryType = (IGalleryType)null;
    public Int32 index = new Int32(0);
    private static final long serialVersionUID = -1291458259L;

    public GalleryEntry(IGalleryType galleryType, Int32 index)
    {
      this.galleryType = galleryType;
      this.index.assign(index);
    }

    @Override
    public Object copyFrom(Object obj)
    {
      super.copyFrom((GalleryEntry)obj);
      this.galleryType = ((GalleryEntry)obj).galleryType;
      this.index.assign(((GalleryEntry)obj).index);
      return this;
    }

    public void reset()
    {
      super.initializeClone();
      resetIndex();
    }

    public void resetIndex()
    {
      // Replaces index with a new Int32 rather than assigning to it, so an Int32 shared with this
      // entry keeps its value.
      this.index = new Int32();
    }

    private void writeObject(ObjectOutputStream output)
      throws IOException
    {
      // A single version byte comes before the fields; readObject reads it back and then reads the
      // fields in the same order.
      byte version = 0;
      output.write(version);

      output.writeObject(this.galleryType);
      output.writeObject(this.index);
    }

    private void readObject(ObjectInputStream input)
      throws IOException, ClassNotFoundException
    {
      byte version = input.readByte();
       
      resetIndex();
      this.galleryType = (IGalleryType)input.readObject();
      this.index = (Int32)input.readObject();
    }
  }

  /**
   * Input and output for findType: key is copied by value, while index holds the caller's
   * reference until findType replaces it.
   */
  public static class TypeQuery
  {
    public Int32 key = new Int32(0);
    public Int32 index = new Int32(0);

    public TypeQuery(Int32 pKey, Int32 pIndex)
    {
      this.key.assign(pKey);
      this.index = pIndex;
    }
  }

  /**
   * Input and output for findIndex. findIndex replaces index, so callers read the result from the
   * query, not from the Int32 they passed in.
   */
  public static class IndexQuery
  {
    public IGalleryType galleryType = (IGalleryType)null;
    public Int32 index = new Int32(0);

    public IndexQuery(IGalleryType pGalleryType, Int32 pIndex)
    {
      this.galleryType = pGalleryType;
      this.index = pIndex;
    }
  }

  private void writeObject(ObjectOutputStream output)
    throws IOException
  {
    // chart is not written, so a collection read back has a null chart until setChart or copyFrom
    // sets it.
    byte version = 0;
    output.write(version);

    output.writeObject(this.extensionLists);
    output.writeObject(this.indexMap);
    output.writeObject(this.handler);
  }

  private void readObject(ObjectInputStream input)
    throws IOException, ClassNotFoundException
  {
    byte version = input.readByte();
     
    this.extensionLists = ((ArrayList[])(ArrayList[])input.readObject());
    this.indexMap = ((Hashtable)input.readObject());
    this.handler = ((EventHandler)input.readObject());
  }

  /** The handler OnReuseExtension passes a request on to when no extension of the type is held. */
  public void setPreviousHandler(com.belnevo.sfxnet.internal.MethodDelegate value) { setHandler(value == null || value instanceof EventHandler ? (EventHandler) value : new EventHandler(value.getTarget(), value.getMethod().getName())); }
}
