/*
 * Keeps the extensions attached to a chart and mirrors their gallery entries as commands in the
 * chart's command collection. Registration applies ambient settings, files an IExtensionX into
 * each list whose supportedTypes entry it matches, attaches it to the container, and builds its
 * commands, gallery categories and a chart flag bit. removeExtension and setChart(null) undo these
 * steps in reverse. Gallery types and categories are both keyed by the command id created for
 * them. Command changes run with the command collection locked, and the prior lock state is
 * restored afterwards.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.pelvorix.server.internal.Internal.IContainerX;
import com.belnevo.pelvorix.server.internal.Internal.IDataX;
import com.belnevo.pelvorix.server.internal.Internal.IExtensionX;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.IPaintX;
import com.belnevo.server.internal.Command;
import com.belnevo.server.internal.CommandCollection;
import com.belnevo.server.internal.ExtensionEventArgs;
import com.belnevo.server.internal.PersistHelper;
import com.belnevo.server.internal.Internal.ICommand;
import com.belnevo.server.internal.Internal.ICommandCollection;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.ChartRefresher;
import com.belnevo.sfxnet.internal.KeyLookup;
import com.belnevo.sfxnet.internal.MethodInvoker;
import com.belnevo.sfxnet.internal.NamedExtension;

public final class ExtensionCollection extends Object implements IPersistable, IPropertyManagerContainer, ICollection, IEnumerable, IList {
	/**
	 * Receives extension events that onExtensionEvent cannot resolve to one of the held named
	 * extensions.
	 */
	private EventHandler exteventhandler = null;

	public EventHandler getChangeHandler() {
		return this.exteventhandler;
	}

	public void setChangeHandler(EventHandler gethandler) {
		this.exteventhandler = gethandler;
	}

	// One extension list per entry; entry 0 (Object) holds every extension.
	private static Type[] supportedTypes = null;
	static {
		// Array order fixes the list indexes (0 Object, 1 IPaintX, 2 IDataX), and
		// invokeExtensionMethod's type argument indexes this same array.
		supportedTypes = new Type[]{Type.fromClass(com.belnevo.sfxnet.System.Object.class), Type.fromClass(IPaintX.class), Type.fromClass(IDataX.class)};
	}

	/**
	 * Null until set; every method that touches commands, flags or ambient settings skips or
	 * guards that work while it is null.
	 */
	private Chart chart = null;
	/**
	 * Parallel to supportedTypes. Slot 0 is created by the constructor and only ever emptied,
	 * while slots 1 and 2 are created on first use and set back to null by clearExtensions.
	 */
	private List<IExtension>[] extensionLists = null;
	/**
	 * Key is the command id returned by createGalleryCommand; only ids above zero are stored.
	 */
	private Dictionary<Integer, ImageEntry> galleryCategories = null;
	/**
	 * Created lazily by setGalleryType, or replaced wholesale by readState, so it may be null.
	 */
	private Dictionary<Integer, IGalleryType> galleryTypes = null;
	private List<String> hiddenCategories = null;

	public ExtensionCollection() {
		// Only slot 0 is allocated here, because getExtensions and the collection members read it
		// unconditionally.
		extensionLists = new List[supportedTypes.length];
		extensionLists[0] = new List();
		galleryCategories = new Dictionary();
		hiddenCategories = new List();
	}

	public ExtensionCollection(Chart chart) {
		this();
		this.chart = chart;
	}

	/**
	 * Counts list 0 only, which is also the list used for indexing, enumeration and persistence.
	 */
	public int getCount() {
		return getExtensions().getCount();
	}

	public Dictionary<Integer, ImageEntry> getGalleryCategories() {
		return this.galleryCategories;
	}

	public List<String> getHiddenCategories() {
		return this.hiddenCategories;
	}

	private List<IExtension> getExtensions() {
		return this.extensionLists[0];
	}

	public boolean isSynchronized() {
		return ((ICollection)getExtensions()).isSynchronized();
	}

	public Object getSyncRoot() {
		return ((ICollection)getExtensions()).getSyncRoot();
	}

	public boolean isFixedSize() {
		return false;
	}

	public boolean isReadOnly() {
		return false;
	}

	/**
	 * Returns null rather than throwing when the index is at or past the end.
	 */
	public IExtension getItemIExtension(int index) {
		IExtension extension = null;
		if (index < getExtensions().getCount()) {
			extension = (IExtension)getExtensions().getItem(index);
		}
		return extension;
	}

	/**
	 * An index at or past the end is ignored, and only list 0 is updated.
	 */
	public void setItemIExtension(int index, IExtension value) {
		if (index < getExtensions().getCount()) {
			getExtensions().setItem(index, value);
		}
	}

	public Object getItemObject(int index) {
		return (Object)getItemIExtension(index);
	}

	public void setItemObject(int index, Object value) {
		// A value that is not an IExtension is stored as null.
		setItemIExtension(index, value instanceof IExtension ? (IExtension)value : null);
	}

	public int addExtension(IExtension extension) {
		return registerExtension(this.chart, extension);
	}

	/**
	 * Handles both gallery types and full extensions, and an object can take both paths. A gallery
	 * type of a runtime class already held replaces that entry and returns early. An IExtensionX
	 * then goes through the per-type lists and, when a container is given, through attach and
	 * command setup.
	 */
	public int registerExtension(IContainerX container, IExtension extension) {
		if (this.chart != null) {
			AmbientUtils.applyAmbient((Object)extension, this.chart);
		}
		IGalleryType galleryType = extension instanceof IGalleryType ? (IGalleryType)extension : null;
		IExtensionX extensionX = extension instanceof IExtensionX ? (IExtensionX)extension : null;
		if (galleryType != null) {
			// Matches by exact runtime class. When a match is found, the earlier instance is
			// swapped out, and the return value is the command key still mapped to that earlier
			// instance, or 0 when no gallery map exists.
			for (int i = 0; i < this.extensionLists[0].getCount(); i++) {
				Object objectx = (Object)this.extensionLists[0].getItem(i);
				if (objectx.GetType() == ((Object)extension).GetType()) {
					if (extension != objectx) {
						this.extensionLists[0].setItem(i, extension);
					}
					if (this.galleryTypes != null) {
						int index = indexOfGalleryType(objectx instanceof IGalleryType ? (IGalleryType)objectx : null);
						this.galleryTypes.setItem(Integer.valueOf(index), galleryType);
						return index;
					}
					return 0;
				}
			}
			// An IExtensionX reaches list 0 in the type loop below, because entry 0 is Object and
			// matches everything, so adding it here would list it twice.
			if (extensionX == null) {
				this.extensionLists[0].add(galleryType);
			}
			// Without a chart no command is created now; setChart later creates it through
			// addGalleryItem.
			if (this.chart != null) {
				addGalleryTypeItem(galleryType);
			}
		}
		// Nothing on the path below changes this, so calls that get past the duplicate check
		// return 0.
		int extensionType = 0;
		if (extensionX != null) {
			CommandsUI.ensureCommandFactory();
			int listIndex = 0;
			Type[] types = supportedTypes;
			// listIndex advances in step with i. For example, an extension implementing IPaintX
			// but not IDataX lands in lists 0 and 1, and list 2 stays untouched.
			for (int i = 0; i < types.length; i++) {
				if (types[i].isInstanceOfType((Object)extensionX)) {
					if (this.extensionLists[listIndex] == null) {
						this.extensionLists[listIndex] = new List();
					}
					this.extensionLists[listIndex].add(extensionX);
				}
				listIndex++;
			}
			// Attach runs first, so the extension is bound to the container before the flag,
			// gallery categories and commands are built from it.
			if (container != null) {
				extensionX.Attach(container);
				applyFlagCommand(extensionX);
				addGalleryCategories(extensionX);
				initializeCommands(container.getCommandCollection(), extensionX);
			}
		}
		if (this.chart != null && this.chart.isDesignMode()) {
			ChartRefresher.refresh(this.chart);
		}
		return extensionType;
	}

	/**
	 * Returns -1 without touching commands when no image is given. Otherwise it stores the image,
	 * allocates a fresh id, and fills the command's image, text and extension type. With
	 * addToGallery set, it also appends the id to command 27's sub-commands. The lock is held
	 * throughout and reset to its former value.
	 */
	public static int createGalleryCommand(Chart chart, Bitmap image, String name, boolean addToGallery, Type extensionType) {
		if (image == null) {
			return -1;
		}
		CommandCollection commands = chart.getCommandCollection();
		ICommandCollection icmds = (ICommandCollection)commands;
		boolean b = icmds.isLocked();
		icmds.setLocked(true);
		int imageID = commands.addImage(image);
		image.dispose();
		ICommand commandGallery = icmds.getCommand(27);
		int commandID = icmds.allocateCommandId(1);
		Command command = new Command(commandID);
		commands.addCommand(command);
		ICommand item =(ICommand)command;
		command.setImageIndex(imageID);
		command.setText(name);
		item.setExtensionType(extensionType);
		item.setImageName(com.belnevo.sfxnet.System.String.asString(image.getTag()));
		if (addToGallery) {
			commandGallery.getSubCommands().Add(commandID);
			command.setControlTypeName("PelvoRix.{0}.Internal.UI.GalleryExtensionContainer, PelvoRix.{0}.8");
		}
		icmds.setLocked(b);
		return commandID;
	}

	/**
	 * Same path as addExtension; the type is registered against the current chart.
	 */
	public int addGalleryType(IGalleryType extension) {
		return registerExtension(this.chart, extension);
	}

	/**
	 * A later call with the same command id overwrites the earlier mapping.
	 */
	public void setGalleryType(int command, IGalleryType extension) {
		if (this.galleryTypes == null) {
			this.galleryTypes = new Dictionary();
		}
		this.galleryTypes.setItem(Integer.valueOf(command), extension);
	}

	/**
	 * Each ImageEntry becomes a gallery command, typed by the runtime class of its first item, or
	 * null when it has none. A non-null hidden list, even an empty one, hides command 29587 and
	 * appends its names.
	 */
	private void addGalleryCategories(IExtensionX extension) {
		com.belnevo.sfxnet.System.Collections.Generic.IEnumerable images = extension.GetGalleryCategories();
		String[] hiddenCategories = extension.GetHiddenCategories();
		if (images != null) {
			IEnumerator ie = images.getTypedEnumerator();
			while (ie.moveNext()) {
				ImageEntry ib = (ImageEntry)ie.getTypedCurrent();
				Type elementType = null;
				if (ib.getItems() != null && ib.getItems().length > 0) {
					elementType = ib.getItems()[0].GetType();
				}
				int commandID = createGalleryCommand(this.chart, ib.getImage(), ib.getName(), true, elementType);
				// Entries whose image is null get -1 from createGalleryCommand and are left out of
				// galleryCategories.
				if (commandID > 0) {
					this.galleryCategories.add(commandID, ib);
				}
			}
		}
		if (hiddenCategories != null) {
			ICommand cmd = this.chart.getCommandCollection().getItemCommand(29587);
			cmd.setVisible(false);
			this.hiddenCategories.addRange((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable) Array.asEnumerable(hiddenCategories));
		}
	}

	/**
	 * Asks the type for its image and caption through createGalleryValue. It registers a command
	 * that is not added to the gallery sub-commands and maps the new id back to the type.
	 */
	private void addGalleryTypeItem(IGalleryType type) {
		Bitmap image = (Bitmap)type.createGalleryValue(0, 2, Int32.valueOf(0), null);
		String text = com.belnevo.sfxnet.System.String.asString(type.createGalleryValue(0, 4, Int32.valueOf(0), null));
		int commandID = createGalleryCommand(this.chart, image, text, false, ((Object)type).GetType());
		if (commandID > 0) {
			setGalleryType(commandID, type);
		}
	}

	/**
	 * Lets setChart rebuild both kinds of gallery entry for an object that may be an extension, a
	 * gallery type or both.
	 */
	private void addGalleryItem(Object extensionObj) {
		IExtensionX extension = extensionObj instanceof IExtensionX ? (IExtensionX)extensionObj : null;
		if (extension != null) {
			addGalleryCategories(extension);
		}
		IGalleryType extensionType = extensionObj instanceof IGalleryType ? (IGalleryType)extensionObj : null;
		if (extensionType != null) {
			addGalleryTypeItem(extensionType);
		}
	}

	/**
	 * Calls the named method on each member of list type and stops at the first call returning
	 * true. For example, with two IPaintX extensions where the first returns false and the second
	 * true, the result is true. The result is false when the list is absent or empty, when the
	 * method is not found, or when every call returns false.
	 */
	public boolean invokeExtensionMethod(int type, com.belnevo.sfxnet.System.Enum method, Object[] arguments) {
		if (this.extensionLists[type] == null) {
			return false;
		}
		String methodName = method.ToString();
		com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = ((IEnumerable)this.extensionLists[type]).getEnumerator();
		while (enumerator.moveNext()) {
			Object obj = enumerator.getCurrent();
			// The method is resolved on the interface type, not the element, so every element is
			// invoked through the same signature.
			MethodInvoker invoker = supportedTypes[type].getMethod(methodName);
			if (invoker != null && com.belnevo.sfxnet.System.Boolean.unbox(invoker.invoke(obj, 0, null, arguments, CultureInfo.getCurrentCulture()))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 8388608 is the single bit 1<<23 of the chart flags. It is set when bit 0 of the extension
	 * info flags is set.
	 */
	private void applyFlagCommand(IExtensionX extension) {
		if (isFlagged(extension)) {
			this.chart.setMFlags(this.chart.getMFlags() | 8388608);
		}
	}

	/**
	 * Recomputes the bit as an OR over all held extensions: -8388609 clears only bit 1<<23, and
	 * the first flagged IExtensionX sets it again.
	 */
	private void updateFlags() {
		if (this.chart != null) {
			this.chart.setMFlags(this.chart.getMFlags() & -8388609);
			com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = ((IEnumerable)getExtensions()).getEnumerator();
			while (enumerator.moveNext()) {
				Object obj = enumerator.getCurrent();
				IExtensionX extension2 = obj instanceof IExtensionX ? (IExtensionX)obj : null;
				if (extension2 != null && isFlagged(extension2)) {
					this.chart.setMFlags(this.chart.getMFlags() | 8388608);
					return;
				}
			}
		}
	}

	public void Clear() {
		clearExtensions(true);
	}

	/**
	 * With clearui, the chart's active extended gallery type is reset and gallery commands and
	 * attachments are torn down through setChart(null). The chart reference is then restored, so
	 * the collection stays bound although empty. Without clearui, only the lists are emptied.
	 */
	public void clearExtensions(boolean clearui) {
		Chart chrt = this.chart;
		if (clearui && this.chart != null) {
			com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = ((IEnumerable)getExtensions()).getEnumerator();
			while (enumerator.moveNext()) {
				// At most one extension can be the chart's current extended gallery type, so the
				// loop stops after the first reset.
				if (detachExtension(enumerator.getCurrent(), this.chart)) {
					break;
				}
			}
			setChart((Chart)null);
		}
		// Secondary lists go back to null so they are recreated lazily; slot 0 is emptied but
		// kept.
		for (int i = 1; i < this.extensionLists.length; i++) {
			if (this.extensionLists[i] != null) {
				this.extensionLists[i].Clear();
				this.extensionLists[i] = null;
			}
		}
		this.extensionLists[0].Clear();
		if (clearui) {
			this.chart = chrt;
		}
	}

	public void copyTo(Array array, int index) {
		((ICollection)getExtensions()).copyTo(array, index);
	}

	/**
	 * Returns true only when the extension is the chart's current IGalleryTypeEx. In that case the
	 * gallery attribute is set again from getGalleryType(1) with no extended type.
	 */
	private static boolean detachExtension(Object extension, Chart chart) {
		IGalleryTypeEx galleryExtension = extension instanceof IGalleryTypeEx ? (IGalleryTypeEx)extension : null;
		if (galleryExtension != null) {
			GlobalAttributes gallery = chart.getGlobalAttributes();
			if (gallery.getGalleryTypeEx() == galleryExtension) {
				gallery.setGalleryTypeAttribute(1, gallery.getGalleryType(1), null, false);
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the first member of list 0 that is an instance of type, subclasses and
	 * implementations included, or null.
	 */
	public IExtension findExtension(Type type) {
		com.belnevo.sfxnet.System.Collections.Generic.IEnumerable extensions = getExtensions();
		IEnumerator enumerator = extensions.getTypedEnumerator();
		while (enumerator.moveNext()) {
			IExtension extension = (IExtension)enumerator.getTypedCurrent();
			if (type.isInstanceOfType((Object)extension)) {
				return extension;
			}
		}
		return null;
	}

	/**
	 * Scans items of every stored category and returns the first whose key equals key. Categories
	 * without items are skipped.
	 */
	public GalleryItem findCategoryItem(String key) {
		IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable)this.galleryCategories.getValues()).getTypedEnumerator();
		while (enumerator.moveNext()) {
			ImageEntry ie = (ImageEntry)enumerator.getTypedCurrent();
			if (ie.getItems() == null) {
				continue;
			}
			for (GalleryItem gi : ie.getItems()) {
				if (com.belnevo.sfxnet.System.String.areEqual(gi.getKey(), key)) {
					return gi;
				}
			}
		}
		return null;
	}

	/**
	 * Reverse lookup by reference identity. It yields 0 when there is no map or no entry holds
	 * extension.
	 */
	public int indexOfGalleryType(IGalleryType extension) {
		if (this.galleryTypes != null) {
			IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable)this.galleryTypes).getTypedEnumerator();
			while (enumerator.moveNext()) {
				com.belnevo.sfxnet.internal.DictionaryEntry entry = (com.belnevo.sfxnet.internal.DictionaryEntry)enumerator.getTypedCurrent();
				if ((IGalleryType)entry.getValue() == extension) {
					return (Integer)entry.getKey();
				}
			}
		}
		return 0;
	}

	/**
	 * tryGetValue fills entry.value. The value is returned only when found, and null otherwise.
	 */
	public IGalleryType getGalleryType(int command) {
		if (this.galleryTypes != null) {
			KeyLookup.KeyLookupEntry entry = new KeyLookup.KeyLookupEntry(command, null);
			boolean found = this.galleryTypes.tryGetValue(entry);
			IGalleryType res = (IGalleryType)entry.value;
			if (found) {
				return res;
			}
		}
		return null;
	}

	public int indexOfExtension(IExtension extension) {
		return getExtensions().indexOf(extension);
	}

	/**
	 * Locks the commands while the extension adds its own, then restores the earlier state, so a
	 * caller that already held the lock keeps it.
	 */
	public void initializeCommands(CommandCollection commands, IExtensionX extension) {
		boolean lockchanges = ((ICommandCollection)commands).isLocked();
		((ICommandCollection)commands).setLocked(true);
		extension.InitializeCommands(commands);
		((ICommandCollection)commands).setLocked(lockchanges);
	}

	private static boolean isFlagged(IExtensionX extension) {
		return (extension.getExtensionInfo().getFlags() & 1) != 0;
	}

	/**
	 * Casts ea to ExtensionEventArgs, so other argument types fail with ClassCastException. The
	 * first NamedExtension whose type name matches is stored in the args, and the event then goes
	 * no further. Otherwise the event is forwarded to the change handler, if any.
	 */
	public void onExtensionEvent(Object obj, EventArgs ea) {
		ExtensionEventArgs extargs = (ExtensionEventArgs)(java.lang.Object)ea;
		com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = ((IEnumerable)getExtensions()).getEnumerator();
		while (enumerator.moveNext()) {
			Object ext = enumerator.getCurrent();
			if (ext instanceof NamedExtension && com.belnevo.sfxnet.System.String.areEqual(ext.GetType().ToString(), extargs.getExtensionType().ToString())) {
				extargs.setExtension(ext);
				return;
			}
		}
		if (getChangeHandler() != null) {
			getChangeHandler().Invoke(new java.lang.Object[]{obj, ea});
		}

	}

	/**
	 * The extension leaves the lists first, so updateFlags no longer counts it. Detach, unbind and
	 * gallery cleanup follow.
	 */
	public void removeExtension(IExtension extension) {
		removeFromLists(extension);
		if (this.chart != null) {
			detachExtension((Object)extension, this.chart);
		}
		IExtensionX extensionX = extension instanceof IExtensionX ? (IExtensionX)extension : null;
		if (extensionX != null) {
			extensionX.Attach((IContainerX)null);
			updateFlags();
			removeGalleryObject((Object)extensionX);
		}
	}

	/**
	 * Removes the id from command 27's sub-commands when present, then drops the command itself
	 * under the lock.
	 */
	public static void removeGalleryCommand(Chart chart, int commandID) {
		ICommandCollection commands = (ICommandCollection)chart.getCommandCollection();
		boolean b = commands.isLocked();
		commands.setLocked(true);
		ICommand commandGallery = commands.getCommand(27);
		int index = commandGallery.getSubCommands().indexOf(commandID);
		if (index >= 0) {
			commandGallery.getSubCommands().removeAt(index);
		}
		commands.removeCommand(commandID);
		commands.setLocked(b);
	}

	/**
	 * Categories are matched to stored entries by name, not by reference. For each category, only
	 * the first stored entry with that name is removed along with its command. A gallery type is
	 * removed by the key found through indexOfGalleryType.
	 */
	private void removeGalleryObject(Object extensionObj) {
		IExtensionX extension = extensionObj instanceof IExtensionX ? (IExtensionX)extensionObj : null;
		if (extension != null) {
			com.belnevo.sfxnet.System.Collections.Generic.IEnumerable images = extension.GetGalleryCategories();
			String[] hiddenCategories = extension.GetHiddenCategories();
			if (images != null) {
				IEnumerator ie = images.getTypedEnumerator();
				while (ie.moveNext()) {
					ImageEntry ib = (ImageEntry)ie.getTypedCurrent();
					IEnumerator entries = ((com.belnevo.sfxnet.System.Collections.Generic.IEnumerable)this.galleryCategories).getTypedEnumerator();
					while (entries.moveNext()) {
						com.belnevo.sfxnet.internal.DictionaryEntry ke = (com.belnevo.sfxnet.internal.DictionaryEntry)entries.getTypedCurrent();
						if (com.belnevo.sfxnet.System.String.areEqual(((ImageEntry)ke.getValue()).getName(), ib.getName())) {
							((Dictionary)this.galleryCategories).remove(ke.getKey());
							int k = (Integer)ke.getKey();
							removeGalleryCommand(this.chart, k);
							// Leaves the enumeration right after the entry is removed, so it does
							// not continue over the changed dictionary.
							break;
						}
					}
				}
			}
			// Reverses addGalleryCategories: command 29587 is shown again and each listed name is
			// removed from hiddenCategories.
			if (hiddenCategories != null) {
				if (this.chart != null) {
					ICommand cmd = this.chart.getCommandCollection().getItemCommand(29587);
					cmd.setVisible(true);
				}
				for (String cat : hiddenCategories) {
					this.hiddenCategories.remove(cat);
				}
			}
		}
		IGalleryType extensionType = extensionObj instanceof IGalleryType ? (IGalleryType)extensionObj : null;
		if (extensionType != null) {
			int index = indexOfGalleryType(extensionType);
			if (this.galleryTypes != null) {
				this.galleryTypes.remove(index);
			}
			if (this.chart != null) {
				removeGalleryCommand(this.chart, index);
			}
		}
	}

	/**
	 * Mirrors the registration loop, removing the extension from each existing list whose type it
	 * matches.
	 */
	private void removeFromLists(IExtension extension) {
		int listIndex = 0;
		Type[] types = supportedTypes;
		for (int i = 0; i < types.length; i++) {
			if (types[i].isInstanceOfType((Object)extension) && this.extensionLists[listIndex] != null) {
				this.extensionLists[listIndex].remove(extension);
			}
			listIndex++;
		}
	}

	/**
	 * A non-null chart is bound, and each held extension is replayed: gallery entries, ambient
	 * settings, attach, commands and flag. A null chart unbinds and removes gallery entries from
	 * last to first, and recomputes flags. The reference is cleared last because
	 * removeGalleryObject and updateFlags read this.chart.
	 */
	public void setChart(Chart chart) {
		if (chart != null) {
			this.chart = chart;
			com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = ((IEnumerable)getExtensions()).getEnumerator();
			while (enumerator.moveNext()) {
				Object obj = enumerator.getCurrent();
				IExtensionX extensionX = obj instanceof IExtensionX ? (IExtensionX)obj : null;
				addGalleryItem(obj);
				if (extensionX != null) {
					AmbientUtils.applyAmbient(obj, chart);
					extensionX.Attach((IContainerX)chart);
					initializeCommands(this.chart.getCommandCollection(), extensionX);
					applyFlagCommand(extensionX);
				}
			}
		} else {
			for (int i = getExtensions().getCount() - 1; i >= 0; i--) {
				IExtensionX extensionX = getExtensions().getItem(i) instanceof IExtensionX ? (IExtensionX)getExtensions().getItem(i) : null;
				if (extensionX != null) {
					extensionX.Attach((IContainerX)null);
				}
				removeGalleryObject((Object)getExtensions().getItem(i));
			}
			updateFlags();
			this.chart = null;
		}
	}

	/**
	 * Reads Count, then one Item per index, passing the current occupant as the default. For
	 * example, holding one extension and reading a count of 3, index 0 is replaced only if a
	 * different instance comes back, and indexes 1 and 2 are appended through addExtension.
	 * Existing items past count stay in place.
	 */
	public void readState(IPersistReader reader) {
		IPersistReader.IntProperty countProp = new IPersistReader.IntProperty("Count", 0);
		reader.readInt(countProp);
		int count = countProp.value;
		boolean changed = false;
		for (int i = 0; i < count; i++) {
			Object val = null;
			if (i < getCount()) {
				val = (Object)getItemIExtension(i);
			}
			IPersistReader.ObjectProperty itemProp = new IPersistReader.ObjectProperty("Item", val, (Type)null, changed);
			Object readVal = reader.readObject(itemProp);
			// changed is threaded from item to item and into the gallery dictionary read.
			changed = itemProp.changed;
			IExtension ext = (IExtension)readVal;
			if (ext != val) {
				if (i < getCount()) {
					setItemIExtension(i, ext);
				} else {
					addExtension(ext);
				}
			}
		}
		// Uses the existing map, or an empty one, as the default, then replaces galleryTypes with
		// the Int32-keyed result.
		Dictionary defVal = this.galleryTypes == null ? new Dictionary() : (Dictionary)this.galleryTypes;
		PersistHelper.PersistState state = new PersistHelper.PersistState(reader, "GalleryCommands", defVal, Type.fromClass(Int32.class), null, changed);
		IDictionary dictionary = PersistHelper.readDictionary(state);
		this.galleryTypes = (Dictionary)dictionary;
	}

	/**
	 * Writes in the order readState reads: Count, each item of list 0, then the GalleryCommands
	 * map.
	 */
	public void writeState(IPersistWriter writer) {
		writer.writeInt("Count", getCount());
		com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = ((IEnumerable)this).getEnumerator();
		while (enumerator.moveNext()) {
			writer.writeObject("Item", enumerator.getCurrent(), (Type)null);
		}
		PersistHelper.writeDictionary(writer, "GalleryCommands", (IDictionary)this.galleryTypes, Type.fromClass(Int32.class), null);
	}

	/**
	 * Forwards to each extension that is itself an IPropertyManagerContainer.
	 */
	public void resetPropertyManagers() {
		for (int i = 0; i < getCount(); i++) {
			Object obj = (Object)getItemIExtension(i);
			IPropertyManagerContainer pmc = obj instanceof IPropertyManagerContainer ? (IPropertyManagerContainer)obj : null;
			if (pmc != null) {
				pmc.resetPropertyManagers();
			}
		}
	}

	public void applyPropertyManagers() {
		for (int i = 0; i < getCount(); i++) {
			Object obj = (Object)getItemIExtension(i);
			IPropertyManagerContainer pmc = obj instanceof IPropertyManagerContainer ? (IPropertyManagerContainer)obj : null;
			if (pmc != null) {
				pmc.applyPropertyManagers();
			}
		}
	}

	/**
	 * Each participating child gets level + 1 and a running index that counts only participating
	 * children. The parent's changed and saved are the OR of the children's. For example, with
	 * containers A and C and a plain extension B, A gets 0 and C gets 1, and C reporting changed
	 * sets args.changed.
	 */
	public void collectPropertyManagerState(IPropertyManagerContainer.PropertyManagerArgs args) {
		args.saved = false;
		args.changed = args.saved;
		int index = 0;
		for (int i = 0; i < getCount(); i++) {
			Object obj = (Object)getItemIExtension(i);
			IPropertyManagerContainer pmc = obj instanceof IPropertyManagerContainer ? (IPropertyManagerContainer)obj : null;
			if (pmc != null) {
				IPropertyManagerContainer.PropertyManagerArgs pmargs = new IPropertyManagerContainer.PropertyManagerArgs(args.source, args.level + 1, index++, args.options, false, false);
				pmc.collectPropertyManagerState(pmargs);
				boolean changed = pmargs.changed;
				boolean saved = pmargs.saved;
				args.changed = changed || args.changed;
				args.saved = saved || args.saved;
			}
		}
	}

	/**
	 * Numbers children the same way as collectPropertyManagerState, so each index refers to the
	 * same extension in both passes.
	 */
	public void applyState(ChartItem chart, int level, int index, boolean saved) {
		int childIndex = 0;
		for (int i = 0; i < getCount(); i++) {
			Object obj = (Object)getItemIExtension(i);
			IPropertyManagerContainer pmc = obj instanceof IPropertyManagerContainer ? (IPropertyManagerContainer)obj : null;
			if (pmc != null) {
				pmc.applyState(chart, level + 1, childIndex++, saved);
			}
		}
	}

	public com.belnevo.sfxnet.System.Collections.IEnumerator getEnumerator() {
		return getExtensions().getEnumerator();
	}

	public int indexOfObject(Object obj) {
		return addExtension(obj instanceof IExtension ? (IExtension)obj : null);
	}

	public boolean containsObject(Object obj) {
		return getExtensions().contains(obj instanceof IExtension ? (IExtension)obj : null);
	}

	public int indexOfItem(Object obj) {
		return indexOfExtension(obj instanceof IExtension ? (IExtension)obj : null);
	}

	/**
	 * Inserts into list 0, shifting later items, rather than replacing the item at index.
	 */
	public void setObjectAt(int index, Object obj) {
		getExtensions().insert(index, obj instanceof IExtension ? (IExtension)obj : null);
	}

	public void removeObject(Object obj) {
		removeExtension(obj instanceof IExtension ? (IExtension)obj : null);
	}

	/**
	 * Acts on list 0 alone, with no further calls.
	 */
	public void removeAt(int index) {
		getExtensions().removeAt(index);
	}

	/**
	 * Shares, rather than copies, the lists, maps, handler and chart, so changes made through
	 * either collection are seen by both.
	 */
	@Override
	public Object _shallowCopyFrom(Object source) {
		super._shallowCopyFrom((ExtensionCollection)source);
		ExtensionCollection src = (ExtensionCollection)source;
		this.exteventhandler = src.exteventhandler;
		this.chart = src.chart;
		this.extensionLists = src.extensionLists;
		this.galleryCategories = src.galleryCategories;
		this.galleryTypes = src.galleryTypes;
		this.hiddenCategories = src.hiddenCategories;
		return this;
	}

	/**
	 * Builds a new assembly object on each call.
	 */
	public static Assembly GetAssembly() {return new PelvoRix_WebForms_8();}
}
