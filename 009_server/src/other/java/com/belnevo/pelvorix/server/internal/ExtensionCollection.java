/*
 * Keeps a chart's extension objects and routes chart work to them. Every stored extension sits in
 * the slot 0 list, and each also sits in the list of every supported interface it implements, so
 * invokeExtensions can call one interface's method across only the extensions that have it.
 * Gallery-type extensions are also tracked in a table from integer key to GalleryEntry, which
 * registerType fills and findIndex, getGalleryType, addItem and attach read. addItem,
 * removeExtension and reset push gallery items, commands and the design-time serialization flag
 * into the chart that attach binds or unbinds. serializeItems writes or reads the items under
 * counted names.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.server.internal.Internal.IDataX;
import com.belnevo.pelvorix.server.internal.Internal.IExtensionX;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.IPaintX;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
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
import com.belnevo.sfxnet.internal.ArgumentBinder;
import com.belnevo.sfxnet.internal.CollectionBase;
import com.belnevo.sfxnet.internal.ControlUpdater;
import com.belnevo.sfxnet.internal.DelegateHandler;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.FormatProvider;
import com.belnevo.sfxnet.internal.InvokeOptions;
import com.belnevo.sfxnet.internal.KeyValueEntry;
import com.belnevo.sfxnet.internal.MethodEntry;
import com.belnevo.sfxnet.internal.Reusable;

/**
 * Count, enumeration, index lookup and copyTo all read the slot 0 list only; the interface lists
 * are not visible through the collection contract.
 */
public final class ExtensionCollection extends Object implements Updatable, CollectionBase
{
    // slot 0 holds every extension; the other slots hold the extensions implementing the matching supported type
    private ArrayList[] extensionLists = (ArrayList[]) null;
    /**
     * Chart the extensions are bound to, or null while detached; preparing, gallery loading,
     * command setup and design-time flags only reach a chart when this is set.
     */
    private Chart chart = (Chart) null;
    /**
     * Gallery key to GalleryEntry, created lazily by registerType and dropped by attach(null); a
     * gallery type spanning several keys has one entry per key.
     */
    private Hashtable galleryTypes = (Hashtable) null;
    /**
     * Fallback invoked by OnReuseExtension when no stored item matches the requested type.
     */
    private DelegateHandler handler = (DelegateHandler) null;

    /**
     * Order fixes the slot numbers: slot 0 is the base Object type, so every extension matches it,
     * then IPaintX, IHandlerX, IListenerX and IDataX take slots 1 to 4.
     */
    private static Type[] supportedTypes = (Type[]) null;

    static
    {
        // invokeExtensions uses ExtensionInterface values directly as indexes into this array, so
        // their values must follow this order.
        supportedTypes = new Type[] { Type.typeOf(Object.class), Type.typeOf(IPaintX.class), Type.typeOf(IHandlerX.class), Type.typeOf(IListenerX.class), Type.typeOf(IDataX.class) };
    }

    public ExtensionCollection()
    {
        // Only slot 0 gets a list here; slots 1 to 4 stay null until addItem finds an extension
        // for them, and every reader of those slots checks for null.
        extensionLists = new ArrayList[supportedTypes.length];
        extensionLists[0] = new ArrayList();
    }

    public ExtensionCollection(Chart chart)
    {
        // Chains to the default constructor so the slot array and the slot 0 list exist before the
        // chart is stored.
        this();
        this.chart = chart;
    }

    /**
     * The slot 0 list is created in the constructor and only cleared afterwards, never set to null
     * in this class.
     */
    private ArrayList getItems()
    {
        return extensionLists[0];
    }

    public DelegateHandler getHandler()
    {
        return handler;
    }

    public void setHandler(DelegateHandler handler)
    {
        this.handler = handler;
    }

    public Int32 getCount()
    {
        return getItems().getCount();
    }

    public Object getSyncRoot()
    {
        return getItems().getSyncRoot();
    }

    public Boolean isFixedSize()
    {
        return getItems().isFixedSize();
    }

    /**
     * Returns null both when index is at or past the count and when the item there is not an
     * IExtension; e.g. with 2 items, index 2 gives null.
     */
    public IExtension getItemIExtension(Int32 index)
    {
        ArrayList items = getItems();
        if (Int32.lessThan(index, items.getCount()).mValue)
        {
            Object item = items.getItemObject(index.copy());
            return item instanceof IExtension ? (IExtension) item : (IExtension) null;
        }
        return (IExtension) null;
    }

    /**
     * Both branches register a "Count" pair and name each item "Item" plus its index formatted
     * with the context culture, e.g. "Item0" and "Item1", so save and load must build the same
     * names.
     */
    public void serializeItems(Boolean saving, PersistableContext context)
    {
        Int32 count = new Int32(0);
        CultureInfo culture = context.getCulture();
        if (saving.mValue)
        {
            count.set(getItems().getCount());
            PersistableContext.NamedIntPair countPair = new PersistableContext.NamedIntPair(new String("Count"), count, new Int32(0));
            context.addIntPair(countPair).copy();
            // After addIntPair the count is read back from the pair's start field.
            count.set(countPair.start);
            Int32 index = new Int32(0);
            Enumerator enumerator = ((Enumerable) getItems()).getEnumerator();
            while (Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue)
            {
                Object item = enumerator.getCurrent();
                // Each item is handed to the context as an external object under its indexed name.
                context.resolveObject(String.concat((Object) new String("Item"), (Object) index.format((FormatProvider) culture)), item, (String) null, ObjFlags.External.mUnderlyingValue.copy());
                Int32.increment(index);
            }
        }
        else
        {
            PersistableContext.NamedIntPair countPair = new PersistableContext.NamedIntPair(new String("Count"), count, new Int32(0));
            context.addIntPair(countPair).copy();
            // On load count starts at 0 and takes the value delivered through the pair's start
            // field, which bounds the read loop below.
            count.set(countPair.start);
            Int32 index = new Int32(0);
            Object item = (Object) null;
            while (Int32.lessThan(index, count).mValue)
            {
                item = context.resolveObject(String.concat((Object) new String("Item"), (Object) index.format((FormatProvider) culture)), (Object) null, (String) null, ObjFlags.External.mUnderlyingValue.copy());
                // Loaded items go through insertItem, so they replace matching existing items
                // instead of being stored twice.
                insertItem(item);
                Int32.increment(index);
            }
        }
    }

    /**
     * Slot 0 always matches, so the extension leaves the main list and also every interface list
     * it implements; slots without a list are skipped.
     */
    private void removeFromLists(Object extension)
    {
        Int32 slot = new Int32(0);
        Type[] types = supportedTypes;
        for (Type type : types)
        {
            if (type.isInstanceOfType(extension).mValue)
            {
                if (ArrayList.notEqual(extensionLists[slot.mValue], (ArrayList) null).mValue)
                    extensionLists[slot.mValue].remove(extension);
            }
            Int32.increment(slot);
        }
    }

    /**
     * In every slot list the extension belongs to, replaces each non-null item whose runtime type
     * the extension is an instance of, so a subclass instance replaces its base-class instance.
     * Only if nothing was replaced does it fall to addItem with a null host, which stores the
     * extension without attaching it or building its commands.
     */
    private void insertItem(Object extension)
    {
        Boolean inserted = new Boolean(false);
        Int32 slot = new Int32(0);
        Type[] types = supportedTypes;
        for (Type type : types)
        {
            if (type.isInstanceOfType(extension).mValue)
            {
                if (ArrayList.notEqual(extensionLists[slot.mValue], (ArrayList) null).mValue)
                {
                    Int32 i = new Int32(0);
                    while (Int32.lessThan(i, extensionLists[slot.mValue].getCount()).mValue)
                    {
                        if (Object.notEqual(extensionLists[slot.mValue].getItemObject(i.copy()), (Object) null).mValue)
                        {
                            Type ttemp = extensionLists[slot.mValue].getItemObject(i.copy()).getType();
                            if (ttemp.isInstanceOfType(extension).mValue)
                            {
                                extensionLists[slot.mValue].setItemObject(i.copy(), extension);
                                inserted = new Boolean(true);
                            }
                        }
                        Int32.increment(i);
                    }
                }
            }
            Int32.increment(slot);
        }
        if (Boolean.not(inserted).mValue)
            addItem((IExtensionHost) null, extension);
    }

    /**
     * Finds the key under which the extension's gallery type is registered, then drops that key
     * from the table and from the chart's gallery items.
     */
    private void unregisterGalleryType(Object extension)
    {
        IGalleryType galleryType = extension instanceof IGalleryType ? (IGalleryType) extension : (IGalleryType) null;
        if (Object.notEqual(galleryType, (IGalleryType) null).mValue)
        {
            Int32 key = new Int32(0);
            Int32 resultIndex = new Int32(0);
            TypeSearch typeSearch = new TypeSearch(galleryType, resultIndex);
            Int32 found = findIndex(typeSearch).copy();
            // findIndex replaces the search's resultIndex object, so the result must be read back
            // from the field rather than from the Int32 passed to the constructor.
            resultIndex.set(typeSearch.resultIndex);
            key.set(found);
            if (Hashtable.notEqual(galleryTypes, (Hashtable) null).mValue)
                galleryTypes.remove(key.copy());
            if (Chart.notEqual(chart, (Chart) null).mValue)
                ChartCommands.removeGalleryItem(chart, key.copy());
        }
    }

    public Enumerator getEnumerator()
    {
        return getItems().getEnumerator();
    }

    public Int32 addObject(Object extension)
    {
        return addItem(chart, extension);
    }

    /**
     * With detachFirst, the chart's global gallery is reset first if it used one of these
     * extensions; the loop stops at the first hit. attach(null) then detaches everything and nulls
     * chart, and chart is restored at the end so the emptied collection stays bound.
     */
    public void reset(Boolean detachFirst)
    {
        Chart savedChart = chart;
        if (detachFirst.mValue)
        {
            Enumerator enumerator = ((Enumerable) getItems()).getEnumerator();
            while (Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue)
            {
                Object extension = enumerator.getCurrent();
                if (applyGalleryAttributes(extension, chart).mValue)
                    break;
            }
            attach((Chart) null);
        }
        // Slots 1 onward are cleared and set back to null so addItem recreates them lazily; slot 0
        // is only cleared because getItems relies on it existing.
        Int32 i = new Int32(1);
        while (Int32.lessThan(i, new Int32(extensionLists.length)).mValue)
        {
            if (ArrayList.notEqual(extensionLists[i.mValue], (ArrayList) null).mValue)
            {
                extensionLists[i.mValue].Clear();
                extensionLists[i.mValue] = (ArrayList) null;
            }
            Int32.increment(i);
        }
        extensionLists[0].Clear();
        if (detachFirst.mValue)
            chart = savedChart;
    }

    /**
     * On a key hit, returns the entry's gallery type and sets lookup.resultIndex to the entry's
     * index; otherwise returns null with resultIndex 0. The field receives a new Int32, so callers
     * must read it from lookup after the call.
     */
    public IGalleryType getGalleryType(TypeLookup lookup)
    {
        IGalleryType retVal = (IGalleryType) null;
        lookup.resultIndex = new Int32(0);
        if (Hashtable.notEqual(galleryTypes, (Hashtable) null).mValue)
        {
            GalleryEntry tval = (GalleryEntry) galleryTypes.get(lookup.key.copy());
            if (GalleryEntry.notEqual(tval, (GalleryEntry) null).mValue)
            {
                retVal = tval.galleryType;
                lookup.resultIndex.set(tval.index);
            }
        }
        return retVal;
    }

    /**
     * Scans the table for the first entry whose gallery type equals the searched one, returns its
     * key and sets search.resultIndex to the entry's index. If one gallery type sits under several
     * keys, Hashtable iteration order decides which key is returned.
     */
    public Int32 findIndex(TypeSearch search)
    {
        // result when no registered gallery type matches
        Int32 retVal = new Int32(29482);
        search.resultIndex = new Int32(0);
        if (Hashtable.notEqual(galleryTypes, (Hashtable) null).mValue)
        {
            Enumerator enumerator = ((Enumerable) galleryTypes).getEnumerator();
            while (Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue)
            {
                KeyValueEntry dic = (KeyValueEntry) enumerator.getCurrent();
                GalleryEntry entry = (GalleryEntry) dic.getValue();
                if (Object.areEqual(entry.galleryType, search.galleryType).mValue)
                {
                    search.resultIndex.set(entry.index);
                    retVal = (Int32) dic.getKey();
                    break;
                }
            }
        }
        return retVal;
    }

    /**
     * An item in slot 0 with exactly the same runtime type as a gallery type is replaced in place,
     * and the call returns early, skipping the interface lists, attaching and the update below. A
     * new gallery type is stored and its gallery loaded into the chart. IExtensionX objects then
     * join their slot lists and, with a host, are attached and given commands. An object that is
     * neither kind is not stored. Returns the gallery key on replacement and 0 otherwise.
     */
    public Int32 addItem(IExtensionHost host, Object extension)
    {
        if (Chart.notEqual(chart, (Chart) null).mValue)
            ExtensionSetup.prepare(extension, chart);
        IGalleryType galleryType = extension instanceof IGalleryType ? (IGalleryType) extension : (IGalleryType) null;
        IExtensionX extensionX = extension instanceof IExtensionX ? (IExtensionX) extension : (IExtensionX) null;
        if (Object.notEqual(galleryType, (IGalleryType) null).mValue)
        {
            Int32 i = new Int32(0);
            while (Int32.lessThan(i, extensionLists[0].getCount()).mValue)
            {
                Object existing = extensionLists[0].getItemObject(i.copy());
                Type type = existing.getType();
                // This is exact type equality, unlike insertItem, which also matches subclasses.
                if (Type.areEqual(type, extension.getType()).mValue)
                {
                    if (Object.notEqual(extension, existing).mValue)
                        extensionLists[0].setItemObject(i.copy(), extension);
                    if (Hashtable.notEqual(galleryTypes, (Hashtable) null).mValue)
                    {
                        Int32 resultIndex = new Int32(0);
                        IGalleryType existingGalleryType = existing instanceof IGalleryType ? (IGalleryType) existing : (IGalleryType) null;
                        TypeSearch typeSearch = new TypeSearch(existingGalleryType, resultIndex);
                        Int32 found = findIndex(typeSearch).copy();
                        resultIndex.set(typeSearch.resultIndex);
                        Int32 index = found.copy();
                        // The new gallery type reports how many consecutive keys it occupies, and
                        // each key from the found one upward is repointed to it. E.g. key 100 with
                        // NumTypes 3 updates entries 100, 101 and 102 and keeps their indexes.
                        Int32 numTypes = ((Int32) galleryType.getAttribute(new Int32(0), GalleryAttribute.NumTypes.mUnderlyingValue.copy(), new Int32(0), (IGalleryContext) null)).copy();
                        Int32 j = new Int32(0);
                        while (Int32.lessThan(j, numTypes).mValue)
                        {
                            GalleryEntry tval = (GalleryEntry) galleryTypes.get(Int32.add(index, j).copy());
                            tval.galleryType = galleryType;
                            Int32.increment(j);
                        }
                        return index;
                    }
                    return new Int32(0);
                }
                Int32.increment(i);
            }
            // An IExtensionX reaches slot 0 through the slot loop below, because slot 0's type
            // matches everything; adding it here as well would store it twice.
            if (Object.areEqual(extensionX, (IExtensionX) null).mValue)
                extensionLists[0].add((Object) galleryType);
            if (Chart.notEqual(chart, (Chart) null).mValue)
                ChartCommands.loadGallery(chart, galleryType);
        }
        if (Object.notEqual(extensionX, (IExtensionX) null).mValue)
        {
            ChartCommands.ensureCommands();
            Int32 slot = new Int32(0);
            Type[] types = supportedTypes;
            for (Type type : types)
            {
                if (type.isInstanceOfType((Object) extensionX).mValue)
                {
                    // Interface lists are created on first use.
                    if (ArrayList.areEqual(extensionLists[slot.mValue], (ArrayList) null).mValue)
                        extensionLists[slot.mValue] = new ArrayList();
                    extensionLists[slot.mValue].add((Object) extensionX);
                }
                Int32.increment(slot);
            }
            // insertItem passes a null host and skips this block. The block dereferences chart, so
            // a non-null host requires chart to be set.
            if (Object.notEqual(host, (IExtensionHost) null).mValue)
            {
                extensionX.Attach(host);
                applyDesignTimeFlag(extensionX);
                if (chart.ShouldSerializeCommands().mValue)
                {
                    MenuHost menu = chart.getCommandCollection();
                    // The command menu is made visible while the extension adds its commands, then
                    // restored to its earlier visibility.
                    Boolean visible = menu.isVisible().copy();
                    menu.setVisible(new Boolean(true));
                    extensionX.InitializeCommands(chart.getCommandCollection());
                    menu.setVisible(visible);
                }
            }
        }
        // Refreshes the control only once the chart reports it is initialized, so additions made
        // during setup trigger no update.
        ChartModel model = chart;
        if (Object.notEqual(model, (ChartModel) null).mValue && model.isInitialized().mValue)
            ControlUpdater.update(chart);
        return new Int32(0);
    }

    /**
     * Creates the table on first use. Each key maps to one entry, so a gallery type covering
     * several keys takes one call per key.
     */
    public void registerType(Int32 key, IGalleryType galleryType, Int32 index)
    {
        if (Hashtable.areEqual(galleryTypes, (Hashtable) null).mValue)
            galleryTypes = new Hashtable();
        galleryTypes.add(key.copy(), new GalleryEntry(galleryType, index));
    }

    /**
     * True when the extension's flags include NoDesignTimeSerializeSeries, tested by masking that
     * bit and comparing the result with zero.
     */
    private static Boolean isNoDesignTimeSerialize(IExtensionX extension)
    {
        ExtensionInfo.Flag.Underlying flags = ExtensionInfo.Flag.Underlying.and(extension.getExtensionInfo().getFlags(), ExtensionInfo.Flag.NoDesignTimeSerializeSeries.mUnderlyingValue);
        return ExtensionInfo.Flag.Underlying.differs(flags, new ExtensionInfo.Flag.Underlying(0));
    }

    /**
     * Only ever sets the chart flag; clearing it is left to updateDesignTimeFlags.
     */
    private void applyDesignTimeFlag(IExtensionX extension)
    {
        if (isNoDesignTimeSerialize(extension).mValue)
            chart.setInternalFlags(InternalFlag.Underlying.or(chart.getInternalFlags(), InternalFlag.NoDesignTimeSerializeSeries.mUnderlyingValue));
    }

    /**
     * Recomputes the chart flag from scratch: clears the bit, then sets it again if any remaining
     * IExtensionX still asks for it, stopping at the first. It returns early without a chart, so
     * attach(null) calls it before clearing the field.
     */
    private void updateDesignTimeFlags()
    {
        if (Chart.areEqual(chart, (Chart) null).mValue)
            return;
        chart.setInternalFlags(InternalFlag.Underlying.and(chart.getInternalFlags(), InternalFlag.Underlying.complement(InternalFlag.NoDesignTimeSerializeSeries.mUnderlyingValue)));
        Enumerator enumerator = ((Enumerable) getItems()).getEnumerator();
        while (Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue)
        {
            Object extension = enumerator.getCurrent();
            IExtensionX extensionX = extension instanceof IExtensionX ? (IExtensionX) extension : (IExtensionX) null;
            if (Object.notEqual(extensionX, (IExtensionX) null).mValue)
                if (isNoDesignTimeSerialize(extensionX).mValue)
                {
                    chart.setInternalFlags(InternalFlag.Underlying.or(chart.getInternalFlags(), InternalFlag.NoDesignTimeSerializeSeries.mUnderlyingValue));
                    break;
                }
        }
        return;
    }

    /**
     * Each extension in the slot has the method named after member invoked, with args and the
     * default culture; the method is looked up on the slot's interface type. The first true result
     * stops the loop and returns true. Returns false when the slot has no list, no call returns
     * true, or no such method exists.
     */
    public Boolean invokeExtensions(ExtensionInterface.Underlying kind, Enum member, Object[] args)
    {
        // The kind's integer value is used directly as the slot index.
        Int32 slot = ExtensionInterface.Underlying.toInt32(kind).copy();
        if (ArrayList.areEqual(extensionLists[slot.mValue], (ArrayList) null).mValue)
            return new Boolean(false);
        Boolean del = new Boolean(false);
        String name = member.toStringValue();
        Enumerator enumerator = ((Enumerable) extensionLists[slot.mValue]).getEnumerator();
        while (Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue)
        {
            Object extension = enumerator.getCurrent();
            MethodEntry method = supportedTypes[slot.mValue].getMethod(name);
            if (MethodEntry.notEqual(method, (MethodEntry) null).mValue)
            {
                // The invoke result is cast to Boolean, so the invoked members must return
                // Boolean.
                del.set((Boolean) method.invoke(extension, new InvokeOptions.Underlying(0), (ArgumentBinder) null, args, CultureInfo.getDefaultCulture()));
                if (del.mValue)
                    return new Boolean(true);
            }
        }
        return new Boolean(false);
    }

    /**
     * The menu stays visible only while each IExtensionX adds its commands, then its earlier state
     * is restored; items that are not IExtensionX are skipped.
     */
    public void initializeCommands(CommandCollection commands)
    {
        MenuHost menu = commands;
        Boolean visible = menu.isVisible().copy();
        menu.setVisible(new Boolean(true));
        Enumerator enumerator = ((Enumerable) getItems()).getEnumerator();
        while (Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue)
        {
            Object extension = enumerator.getCurrent();
            IExtensionX extensionX = extension instanceof IExtensionX ? (IExtensionX) extension : (IExtensionX) null;
            if (Object.notEqual(extensionX, (IExtensionX) null).mValue)
                extensionX.InitializeCommands(commands);
        }
        menu.setVisible(visible);
    }

    /**
     * A null chart detaches: the command menu is reset, every registered gallery key is removed
     * from the chart and the table dropped, each IExtensionX is detached, flags are recomputed and
     * chart is cleared. A non-null chart binds: the menu is reset, each IExtensionX is prepared,
     * attached and has its flag applied, commands are built, then every gallery type is loaded
     * into the new chart.
     */
    public void attach(Chart newChart)
    {
        if (Chart.areEqual(newChart, (Chart) null).mValue)
        {
            if (Chart.notEqual(chart, (Chart) null).mValue && chart.ShouldSerializeCommands().mValue)
                ((MenuHost) chart.getCommandCollection()).reset();
            // The gallery table is dropped only while a chart is bound; with no chart it is kept.
            if (Chart.notEqual(chart, (Chart) null).mValue && Hashtable.notEqual(galleryTypes, (Hashtable) null).mValue)
            {
                Enumerator enumerator = ((Enumerable) galleryTypes).getEnumerator();
                while (Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue)
                {
                    KeyValueEntry pair = (KeyValueEntry) enumerator.getCurrent();
                    ChartCommands.removeGalleryItem(chart, ((Int32) pair.getKey()).copy());
                }
                galleryTypes = (Hashtable) null;
            }
            // Detaches from the last item back to the first.
            Int32 i = Int32.subtract(getItems().getCount(), new Int32(1)).copy();
            while (Int32.greaterOrEqual(i, new Int32(0)).mValue)
            {
                Object extension = getItems().getItemObject(i.copy());
                IExtensionX extensionX = extension instanceof IExtensionX ? (IExtensionX) extension : (IExtensionX) null;
                if (Object.notEqual(extensionX, (IExtensionX) null).mValue)
                    extensionX.Attach((IExtensionHost) null);
                Int32.decrement(i);
            }
            // Must run before chart is nulled, because updateDesignTimeFlags does nothing without
            // a chart.
            updateDesignTimeFlags();
            chart = (Chart) null;
        }
        else
        {
            chart = newChart;
            if (chart.ShouldSerializeCommands().mValue)
                ((MenuHost) chart.getCommandCollection()).reset();
            Enumerator enumerator = ((Enumerable) getItems()).getEnumerator();
            while (Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue)
            {
                Object extension = enumerator.getCurrent();
                IExtensionX extensionX = extension instanceof IExtensionX ? (IExtensionX) extension : (IExtensionX) null;
                if (Object.notEqual(extensionX, (IExtensionX) null).mValue)
                {
                    ExtensionSetup.prepare(extension, newChart);
                    extensionX.Attach(newChart);
                    applyDesignTimeFlag(extensionX);
                }
            }
            // Commands are built only after every extension is attached, and galleries are loaded
            // after that.
            if (Chart.notEqual(chart, (Chart) null).mValue && chart.ShouldSerializeCommands().mValue)
                initializeCommands(chart.getCommandCollection());
            Enumerator galleryEnumerator = ((Enumerable) getItems()).getEnumerator();
            while (Boolean.isEqual(galleryEnumerator.moveNext(), new Boolean(true)).mValue)
            {
                Object extension = galleryEnumerator.getCurrent();
                IGalleryType galleryType = extension instanceof IGalleryType ? (IGalleryType) extension : (IGalleryType) null;
                if (Object.notEqual(galleryType, (IGalleryType) null).mValue)
                    ChartCommands.loadGallery(newChart, galleryType);
            }
        }
    }

    /**
     * If the extension is the gallery type currently set in the target's global attributes, the
     * chart's gallery is switched back to Chart.galleryDefault with no extended gallery type, and
     * true is returned. Otherwise nothing changes and false is returned. This keeps the chart from
     * pointing at an extension that is being removed.
     */
    private static Boolean applyGalleryAttributes(Object extension, Chart target)
    {
        IGalleryTypeEx galleryEx = extension instanceof IGalleryTypeEx ? (IGalleryTypeEx) extension : (IGalleryTypeEx) null;
        if (Object.notEqual(galleryEx, (IGalleryTypeEx) null).mValue && Chart.notEqual(target, (Chart) null).mValue)
        {
            GlobalAttributes attributes = target.getGlobalAttributes();
            if (Object.areEqual(attributes.getGalleryTypeEx(), galleryEx).mValue)
            {
                Gallery.Underlying gallery = Chart.galleryDefault.copy();
                attributes.setGallery(gallery.copy(), Gallery.Underlying.valueOf(gallery.copy()), attributes.getGalleryObject(gallery.copy()), (IGalleryTypeEx) null, new Boolean(false));
                return new Boolean(true);
            }
        }
        return new Boolean(false);
    }

    /**
     * Answers a request for an object of a target type by placing in the args the first stored
     * Reusable whose type name equals the target type's name. Names are compared as text, not by
     * Type identity. With no match the event goes to handler if one is set. e must be an
     * AssemblyLoadEventArgs or the cast fails.
     */
    public void OnReuseExtension(Object sender, EventArgs e)
    {
        AssemblyLoadEventArgs args = (AssemblyLoadEventArgs) e;
        Boolean found = new Boolean(false);
        Enumerator enumerator = ((Enumerable) getItems()).getEnumerator();
        while (Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue)
        {
            Object value = enumerator.getCurrent();
            if (new Boolean(value instanceof Reusable).mValue)
                if (String.stringEquals(value.getType().toStringValue(), args.getTargetType().toStringValue()).mValue)
                {
                    found = new Boolean(true);
                    args.setValue(value);
                    break;
                }
        }
        if (!found.mValue)
            if (DelegateHandler.notEqual(handler, (DelegateHandler) null).mValue)
                handler.invoke(new java.lang.Object[] { sender, e });
    }

    /**
     * Passes the bound chart as host, so the extension is attached right away when a chart is set.
     */
    public void Add(IExtension extension)
    {
        addItem(chart, (Object) extension);
    }

    /**
     * The extension leaves the lists before flags are recomputed, so it no longer counts. The
     * chart's gallery is reset away from it before it is detached and its gallery key dropped.
     */
    public void removeExtension(IExtension extension)
    {
        removeFromLists((Object) extension);
        applyGalleryAttributes((Object) extension, chart);
        IExtensionX extensionX = extension instanceof IExtensionX ? (IExtensionX) extension : (IExtensionX) null;
        if (Object.notEqual(extensionX, (IExtensionX) null).mValue)
        {
            extensionX.Attach((IExtensionHost) null);
            updateDesignTimeFlags();
        }
        unregisterGalleryType((Object) extension);
    }

    /**
     * Returns the first item in slot 0 that is an instance of type, subclasses included. The
     * search stops there, so if that item is not an IExtension the result is null even when a
     * later item would qualify.
     */
    public IExtension findByType(Type type)
    {
        IExtension retVal = (IExtension) null;
        Enumerable items = getItems();
        Enumerator enumerator = items.getEnumerator();
        while (Boolean.isEqual(enumerator.moveNext(), new Boolean(true)).mValue)
        {
            Object extension = enumerator.getCurrent();
            if (type.isInstanceOfType(extension).mValue)
            {
                retVal = extension instanceof IExtension ? (IExtension) extension : (IExtension) null;
                break;
            }
        }
        return retVal;
    }

    /**
     * The index is in the main list, so it lines up with getItemIExtension and with the "ItemN"
     * names used by serializeItems.
     */
    public Int32 indexOfItem(IExtension extension)
    {
        return getItems().indexOf((Object) extension);
    }

    /**
     * Full reset that detaches from the chart before emptying the lists, while keeping the chart
     * binding.
     */
    public void Clear()
    {
        reset(new Boolean(true));
    }

    public void copyTo(Array array, Int32 index)
    {
        getItems().copyTo(array, index.copy());
    }

    /**
     * Copies references, so afterwards both collections share the same slot array, lists, gallery
     * table and handler; a change made through one shows in the other.
     */
    @Override
    public Object assign(Object source)
    {
        super.assign((ExtensionCollection) source);
        extensionLists = ((ExtensionCollection) source).extensionLists;
        chart = ((ExtensionCollection) source).chart;
        galleryTypes = ((ExtensionCollection) source).galleryTypes;
        handler = ((ExtensionCollection) source).handler;
        return this;
    }

    /**
     * Each call creates a new PelvoRix_WebForms instance; none is cached.
     */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms();
    }

    /**
     * Value stored under a gallery key: the gallery type, plus the index reported back through
     * TypeLookup and TypeSearch. addItem repoints galleryType in place when a gallery type is
     * replaced.
     */
    public static final class GalleryEntry extends Object
    {
        public IGalleryType galleryType = (IGalleryType) null;
        public Int32 index = new Int32(0);

        public GalleryEntry(IGalleryType galleryType, Int32 index)
        {
            this.galleryType = galleryType;
            this.index.set(index);
        }

        @Override
        public Object assign(Object source)
        {
            super.assign((GalleryEntry) source);
            galleryType = ((GalleryEntry) source).galleryType;
            index.set(((GalleryEntry) source).index);
            return this;
        }

        /**
         * Resets index to a new Int32 and leaves galleryType as it was.
         */
        @Override
        public void resetState()
        {
            super.resetState();
            index = new Int32();
        }
    }

    /**
     * In/out argument for getGalleryType: key selects the entry, and resultIndex receives the
     * entry's index as a new object that the call sets.
     */
    public static class TypeLookup
    {
        public Int32 key = new Int32(0);
        public Int32 resultIndex = new Int32(0);

        public TypeLookup(Int32 key, Int32 resultIndex)
        {
            this.key.set(key);
            this.resultIndex = resultIndex;
        }
    }

    /**
     * In/out argument for findIndex: galleryType is what is searched for, and resultIndex receives
     * the matched entry's index as a new object that the call sets.
     */
    public static class TypeSearch
    {
        public IGalleryType galleryType = (IGalleryType) null;
        public Int32 resultIndex = new Int32(0);

        public TypeSearch(IGalleryType galleryType, Int32 resultIndex)
        {
            this.galleryType = galleryType;
            this.resultIndex = resultIndex;
        }
    }
}
