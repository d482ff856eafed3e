package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.Serializable;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Represents a collection of custom labels displayed on a gauge.
 */
public class CustomLabelHash implements Serializable, Iterable<Object> {
	@java.io.Serial
	private static final long serialVersionUID = -1947956634L;

	static {
		// Registers the wrapper and internal hash types when the class loads.
		Resolver.init();
	}

	/**
	 * Gets the count of labels.
	 */
	public int getCount() {
		return Int32.toJava(internalHash.getCount());
	}

	/**
	 * Gets the text of a label at the specified position.
	 * @param position position to get
	 */
	public String get(double position) {
		// The position is converted to the internal Double and used as the lookup key.
		return com.belnevo.sfxnet.System.String.toJava(internalHash.lookup(com.belnevo.sfxnet.System.Double.fromJava(position)));
	}

	/**
	 * Sets the text of a label at the specified position.
	 * @param position position to set
	 * @param text     text to set
	 */
	public void set(double position, String text) {
		internalHash.put(com.belnevo.sfxnet.System.Double.fromJava(position), com.belnevo.sfxnet.System.String.fromJava(text));
	}

	/**
	 * Removes all labels.
	 */
	public void clear() {
		internalHash.Clear();
	}

	/**
	 * Unlike the other wrappers, the state lives here rather than in netObject. Every member
	 * delegates to it, and it is the only thing serialized.
	 */
	protected com.belnevo.pelvorix.gauge.desktop.internal.CustomLabelHash internalHash = (com.belnevo.pelvorix.gauge.desktop.internal.CustomLabelHash) null;

	public CustomLabelHash(com.belnevo.pelvorix.gauge.desktop.internal.CustomLabelHash internalHash) {
		// The reference is stored as given, so changes through this wrapper reach the caller's
		// internal hash.
		this.internalHash = internalHash;
	}

	/**
	 * Returns a string representation of this object;
	 */
	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJava(internalHash.toNetString());
	}

	/**
	 * Indicates whether a specified instance is the same value as this instance.
	 * @param obj An object to compare with this instance.
	 * @return Boolean value.
	 * @see #toString
	 */
	@Override
	public boolean equals(Object obj) {
		CustomLabelHash value = (obj instanceof CustomLabelHash) ? (CustomLabelHash) obj : (CustomLabelHash) null;
		if (value == null) {
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(internalHash.netEquals(((CustomLabelHash) value).internalHash));
	}

	public static class Resolver {
		public static void init() {
			TypeRegistry.register(CustomLabelHash.class, com.belnevo.pelvorix.gauge.desktop.internal.CustomLabelHash.class);
		}

		public static Object getNETObject(Object apiObj) {
			if (apiObj == null) return null;
			if (apiObj instanceof CustomLabelHash) return ((CustomLabelHash) apiObj).internalHash;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObj) {
			if (netObj == null) return null;
			if (netObj instanceof com.belnevo.pelvorix.gauge.desktop.internal.CustomLabelHash) return new CustomLabelHash((com.belnevo.pelvorix.gauge.desktop.internal.CustomLabelHash) netObj);
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Look-ahead iterator: hasNext reports the result of the last moveNext, and next returns the
	 * current element before advancing.
	 */
	private static class IteratorImpl implements Iterator<Object> {
		Enumerator source;
		boolean hasMoreElements = false;

		IteratorImpl(Enumerator source) {
			this.source = source;
			// hasMoreElements starts false, so without this first advance hasNext would always
			// report an empty collection.
			advance();
		}

		public boolean hasNext() {
			return hasMoreElements;
		}

		public Object next() {
			if (!hasNext()) {
				throw new NoSuchElementException();
			}
			// The current element must be read before advance, which moves the enumerator past it.
			Object ret = com.belnevo.sfxnet.System.Object.getAPIObject(source.getCurrent());
			advance();
			return ret;
		}

		public void remove() {
			// Removal through the iterator is not supported.
			throw new UnsupportedOperationException();
		}

		private void advance() {
			hasMoreElements = source.moveNext().mValue;
		}
	}

	/**
	 * Returns an iterator over a selection of elements in the internal collection.
	 */
	public Iterator<Object> iterator() {
		// Each call starts a fresh enumeration of the internal hash.
		return new IteratorImpl(internalHash.getEnumerator());
	}

	@java.io.Serial
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		out.writeObject(this.internalHash);
	}

	@java.io.Serial
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		// Restores the single object written by writeObject.
		this.internalHash = (com.belnevo.pelvorix.gauge.desktop.internal.CustomLabelHash) in.readObject();
	}
}
