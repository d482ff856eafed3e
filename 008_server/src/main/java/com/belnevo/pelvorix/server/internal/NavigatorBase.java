package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

/**
 * A ReaderBase whose nodes are walked by key: a subclass names its children, opens and closes a
 * child by key (enterChild hands back the state restoreChild returns to) and reads a named value
 * of the current node. The reader's own steps call these under its names.
 */
public abstract class NavigatorBase extends ReaderBase
{
	protected NavigatorBase()
	{
		super(null, null);
	}

	protected abstract Enumerator getChildren();

	protected abstract Object toObjectKey(String key);

	protected abstract String getValueText(String key);

	protected abstract Object enterChild(Object child);

	protected abstract void restoreChild(Object state);

	protected abstract String toKeyString(Object key);

	protected abstract String getText(String key);

	protected abstract void releaseObject(Object obj);

	/** Reads the object's properties from the node named queryName (the reader's setPropertyValue). */
	public boolean navigate(Object key, String queryName, int queueFlags)
	{
		return setPropertyValue(key, queryName, queueFlags);
	}

	public void close()
	{
		dispose();
	}

	@Override
	protected Enumerable createChildren()
	{
		return () -> getChildren();
	}

	/** The key of the child of that name, or null when the current node has no such child. */
	@Override
	protected Object findNode(String name)
	{
		Object key = toObjectKey(name);
		Object previous = enterChild(key);
		if (previous == null)
			return null;
		restoreChild(previous);
		return key;
	}

	@Override
	protected String getNodeText(String name) { return getValueText(name); }

	@Override
	protected Object swapNode(Object node) { return enterChild(node); }

	@Override
	protected void setNode(Object node) { restoreChild(node); }

	@Override
	protected String getNodeName(Object node) { return toKeyString(node); }

	@Override
	protected String getAttribute(String name) { return getText(name); }

	@Override
	protected void releaseNode(Object node) { releaseObject(node); }
}
