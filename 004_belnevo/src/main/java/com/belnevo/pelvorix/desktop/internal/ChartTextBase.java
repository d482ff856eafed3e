package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Enumerable;

/**
 * The text store reader (AbstractObjectSerializer) under the names its 004 subclasses (PersistentStore,
 * ChartLabelSource) give its steps: the entries of the current section (getKeys), the key of a named entry (toKey),
 * the text of an entry (readValue) or of a property (readText), entering a section (enterSection,
 * which hands back the section to return to), leaving it (leaveSection), the name of a key
 * (keyToString) and releasing a section still open when the load ends (releaseSection). A load
 * begins with load and ends with close (or dispose).
 */
public abstract class ChartTextBase extends AbstractObjectSerializer implements com.belnevo.sfxnet.internal.Disposable
{
	private static final long serialVersionUID = 1L;

	protected ChartTextBase()
	{
		super();
	}

	protected ChartTextBase(Object root, CultureInfo culture)
	{
		super(root, culture);
	}

	/*
	 * The steps: a subclass gives each step under either of its two names (PersistentStore's or
	 * ChartLabelSource's); each name hands on to the other, so one of the two must be overridden.
	 */
	protected Enumerable getKeys() { return createIterator(); }
	protected Enumerable createIterator() { return getKeys(); }

	protected Object toKey(String key) { return findItem(key); }
	protected Object findItem(String key) { return toKey(key); }

	protected String readValue(String key) { return getTextValue(key); }
	protected String getTextValue(String key) { return readValue(key); }

	protected Object enterSection(Object key) { return replaceItem(key); }
	protected Object replaceItem(Object key) { return enterSection(key); }

	protected void leaveSection(Object section) { setItem(section); }
	protected void setItem(Object section) { leaveSection(section); }

	protected String readText(String name) { return getProperty(name); }
	protected String getProperty(String name) { return readText(name); }

	protected void releaseSection(Object section) { onItemChanged(section); }
	protected void onItemChanged(Object section) { releaseSection(section); }

	protected abstract String keyToString(Object key);

	/** Text put in front of every name looked up, or null. */
	protected String getKeyPrefix() { return getPrefix(); }

	protected Enumerable getChildren() { return getKeys(); }

	protected Object lookupObject(String key) { return toKey(key); }

	protected String resolveName(String name) { return readValue(name); }

	protected Object getItemKey(Object item) { return enterSection(item); }

	protected void emitObject(Object item) { leaveSection(item); }

	protected String getItemName(Object item) { return keyToString(item); }

	protected String resolvePropertyName(String name) { return readText(name); }

	protected void processItem(Object item) { releaseSection(item); }

	/** Begins a load of the object: the references read before are forgotten. */
	public Boolean load(Object obj, String name, PersFlags.Underlying flags) { return clearReferences(obj, name, flags); }

	/** Ends the load: the sections still open are released. */
	public void close() { flush(); }

	/** Disposing the store (dispose, or b as the desktop's IDisposable names it) closes it. */
	public void dispose() { close(); }
}
