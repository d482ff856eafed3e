/*
 * Keyed map that offers .NET-style Dictionary calls over one Java AbstractMap, picked at
 * construction: a LinkedHashMap by default, or an EqualityComparerMap when a comparer is given.
 * Every lookup and mutator goes straight to that map, and the alias methods route to addEntry,
 * getValue, setValue and removeKey. Enumeration, Keys and Values copy the current contents into
 * new List objects, so what they return does not follow later changes to the dictionary.
 * Serialization writes a version byte and then the map itself.
 */
package com.belnevo.sfxnet.System.Collections.Generic;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.IGenericCollection;
import com.belnevo.sfxnet.internal.IDictionary;
import com.belnevo.sfxnet.internal.KeyValueEntry;
import com.belnevo.sfxnet.internal.IGenericEnumerator;
import com.belnevo.sfxnet.internal.EqualityComparerMap;
import com.belnevo.sfxnet.internal.IGenericDictionary;
import com.belnevo.sfxnet.internal.IGenericEnumerable;
import com.belnevo.sfxnet.internal.IDeserializationCallback;
import com.belnevo.sfxnet.internal.KeyNotFoundException;
import com.belnevo.sfxnet.internal.IEqualityComparer;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Dictionary<K, V> extends com.belnevo.sfxnet.System.Object implements Enumerable, IGenericCollection<KeyValueEntry<K, V>>, IDictionary, ICollection, IGenericDictionary<K, V>,
		IGenericEnumerable<KeyValueEntry<K, V>>, IDeserializationCallback, Serializable {

	/**
	 * Single backing store for all entries. Key equality is either the keys' own equals/hashCode
	 * or the supplied comparer. This map is also what writeObject serializes.
	 */
	private java.util.AbstractMap<K, V> entries;

	public Dictionary() {
		// LinkedHashMap keeps insertion order, so enumeration, Keys and Values list entries in the
		// order their keys were first added. Overwriting a key with setValue keeps its place.
		entries = new java.util.LinkedHashMap<K, V>();
	}

	public Dictionary(IEqualityComparer<K> comparer) {
		// Key equality and hashing come from the comparer instead of from the keys themselves.
		entries = new EqualityComparerMap<K, V>(comparer);
	}

	@Override
	public void Add(KeyValueEntry<K, V> entry) {
		addEntry(entry.getKey(), entry.getValue());
	}

	@Override
	public void addEntry(K key, V value) {
		// Strict add: a null key throws ArgumentNullException. An existing key throws
		// ArgumentException and its stored value is left untouched. setValue is the overwriting
		// path.
		if (key == null) {
			throw new ArgumentNullException();
		}
		if (entries.containsKey(key)) {
			throw new ArgumentException();
		}
		entries.put(key, value);
	}

	@Override
	public void Clear() {
		entries.clear();
	}

	/**
	 * Writes each entry as a KeyValueEntry into array from arrayIndex on, in enumeration order.
	 * For example, with 2 entries and arrayIndex 3 it fills slots 3 and 4.
	 */
	@Override
	public void copyTo(Array array, com.belnevo.sfxnet.System.Int32 arrayIndex) {
		Enumerator iterator = getIterator();
		int index = arrayIndex.mValue;
		while (iterator.moveNext().mValue) {
			array.setValue(iterator.getCurrent(), new com.belnevo.sfxnet.System.Int32(index++));
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Boolean contains(KeyValueEntry<K, V> entry) {
		// True only when the key is present and its stored value equals the entry's value by
		// Objects.equals, so a stored null matches a null value. A present key holding a different
		// value gives false.
		return new com.belnevo.sfxnet.System.Boolean(entries.containsKey(entry.getKey()) && java.util.Objects.equals(entries.get(entry.getKey()), entry.getValue()));
	}

	@Override
	public com.belnevo.sfxnet.System.Boolean containsKey(K key) {
		return new com.belnevo.sfxnet.System.Boolean(entries.containsKey(key));
	}

	@Override
	public com.belnevo.sfxnet.System.Int32 getCount() {
		return new com.belnevo.sfxnet.System.Int32(entries.size());
	}

	@Override
	public IGenericEnumerator<KeyValueEntry<K, V>> getEnumerator() {
		// Snapshot: each mapping is copied into a new KeyValueEntry in a fresh List, so the
		// returned enumerator is not affected by later changes to the dictionary.
		List<KeyValueEntry<K, V>> list = new List<KeyValueEntry<K, V>>();
		for (java.util.Map.Entry<K, V> entry: entries.entrySet()) {
			list.Add(new KeyValueEntry<K, V>(entry.getKey(), entry.getValue()));
		}
		return list.getEnumerator();
	}

	@Override
	public Enumerator getIterator() {
		// Non-generic enumeration goes through the same snapshot.
		return getEnumerator();
	}

	@Override
	public V getValue(K key) {
    	if (key == null) {
    		throw new ArgumentNullException();
    	}
    	// A key stored with a null value is handled like an absent key and throws
    	// KeyNotFoundException. The KeyLookup.Entry overload of tryGetValue is the one that can
    	// tell the two apart.
    	Object value = entries.get(key);
    	if (value != null)
    	{
    		return (V) value;
    	}
    	throw new KeyNotFoundException();
	}

	/** Indexer get under the names callers use (getValue). */
	public V get(K key) { return getValue(key); }

	public V getItem(K key) { return getValue(key); }

	/** Add under the names callers use (addEntry): a duplicate key throws. */
	public void add(K key, V value) { addEntry(key, value); }

	/** Indexer set and remove under the names callers use (setValue, removeKey). */
	public void set(K key, V value) { setValue(key, value); }

	public void setItem(K key, V value) { setValue(key, value); }

	/**
	 * remove returns the wrapped Boolean and Remove unwraps it to a Java boolean. Both go through
	 * removeKey's null-key check.
	 */
	public com.belnevo.sfxnet.System.Boolean remove(K key) { return removeKey(key); }
	public boolean Remove(K key) { return removeKey(key).mValue; }
	/**
	 * Skips the null-key check the other lookups make and asks the map directly.
	 */
	public boolean hasKey(K key) { return entries.containsKey(key); }
	public void put(K key, V value) { setValue(key, value); }
	public void setItemIndex(K key, V value) { setValue(key, value); }

	@Override
	public void setValue(K key, V value) {
    	if (key == null) {
    		throw new ArgumentNullException();
    	}
    	// Insert-or-overwrite: unlike addEntry, an existing key is replaced without error.
    	entries.put(key, value);
	}

	@Override
	public com.belnevo.sfxnet.System.Boolean removeItem(KeyValueEntry<K, V> entry) {
		// Removal needs both key and value to match, as checked by contains. A matching key with
		// another value stays in place, and false is returned.
		com.belnevo.sfxnet.System.Boolean result = contains(entry);
		if (result.mValue) {
			entries.remove(entry.getKey());
		}
		return result;
	}

	@Override
	public com.belnevo.sfxnet.System.Boolean removeKey(K key) {
    	if (key == null) {
    		throw new ArgumentNullException();
    	}
    	// The result reflects the removed mapping's previous value. Removing a key stored with a
    	// null value still deletes it but returns false.
    	if (entries.remove(key) != null) {
    		return new com.belnevo.sfxnet.System.Boolean(true);
    	}
    	return new com.belnevo.sfxnet.System.Boolean(false);
	}

	@Override
	public V tryGetValue(K key) {
    	if (key == null) {
    		throw new ArgumentNullException();
    	}
    	// Returns null both for a missing key and for a key stored with a null value.
    	return entries.get(key);
	}
    
    private static final long serialVersionUID = 2041594441;

	/**
	 * Detached copy of the keys, taken when getKeys is called. Add and removeItem change only this
	 * copy, never the dictionary.
	 */
	public static class KeyCollection<K, V> implements Enumerable, IGenericCollection<K>, ICollection, IGenericEnumerable<K> {

		List<K> items;

		public KeyCollection(java.util.Set<K> set) {
			// The new ArrayList copies the set in its iteration order, and List's package
			// constructor adopts that copy as its backing store.
			items = new List<K>(new java.util.ArrayList<K>(set));
		}

		@Override
		public void copyTo(Array array, com.belnevo.sfxnet.System.Int32 arrayIndex) {
			items.copyTo(array, arrayIndex);
		}

		@Override
		public com.belnevo.sfxnet.System.Int32 getCount() {
			return items.getCount();
		}

		@Override
		public Enumerator getIterator() {
			return items.getIterator();
		}

		public void Add(K key) {
			items.Add(key);
		}

		public com.belnevo.sfxnet.System.Boolean contains(K key) {
			return items.contains(key);
		}

		public com.belnevo.sfxnet.System.Boolean removeItem(K key) {
			return items.removeItem(key);
		}

		public IGenericEnumerator<K> getEnumerator() {
			return items.getEnumerator();
		}
	}

	/**
	 * Detached copy of the values in the map's order, duplicates included. Changes made to it
	 * never reach the dictionary.
	 */
	public static class ValueCollection<V> implements Enumerable, IGenericCollection<V>, ICollection, IGenericEnumerable<V> {

		List<V> items;

		public ValueCollection(java.util.Collection<V> collection) {
			items = new List<V>(new java.util.ArrayList<V>(collection));
		}

		@Override
		public void copyTo(Array array, com.belnevo.sfxnet.System.Int32 arrayIndex) {
			items.copyTo(array, arrayIndex);
		}

		@Override
		public com.belnevo.sfxnet.System.Int32 getCount() {
			return items.getCount();
		}

		@Override
		public Enumerator getIterator() {
			return items.getIterator();
		}

		public void Add(V value) {
			items.Add(value);
		}

		public com.belnevo.sfxnet.System.Boolean contains(V value) {
			return items.contains(value);
		}

		public com.belnevo.sfxnet.System.Boolean removeItem(V value) {
			return items.removeItem(value);
		}

		public IGenericEnumerator<V> getEnumerator() {
			return items.getEnumerator();
		}
	}

	/** tryGetEntry for callers that pass a KeyLookup.Entry: true and entry.value set when the key is present. */
	public boolean tryGetValue(com.belnevo.sfxnet.internal.KeyLookup.Entry entry) { if (!entries.containsKey(entry.key)) return false; entry.value = entries.get(entry.key); return true; }

	/** The desktop's TryGetValue(key, out value) with a KeyValue holder. */
	public com.belnevo.sfxnet.System.Boolean tryGetValue(KeyValuePair<K, V> entry) { return tryGetEntry(entry); }

	@Override
	public com.belnevo.sfxnet.System.Boolean tryGetEntry(KeyValuePair<K, V> entry) {
		// Goes through tryGetValue(K): a null key throws, and a null stored value reads as not
		// found. On a false result entry.value keeps whatever it held before.
		Object value = tryGetValue(entry.key);
		if (value == null) {
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		entry.value = (V)value;
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	@Override
	public KeyCollection<K, V> getKeys() {
		// Builds a new KeyCollection from the current keys on every call. For example, after
		// adding a and b it holds [a, b], and it still holds [a, b] if c is added later.
		return new KeyCollection<K, V>(entries.keySet());
	}

	@Override
	public ValueCollection<V> getValues() {
		return new ValueCollection<V>(entries.values());
	}

	/** Holder whose value is filled in by tryGetEntry. */
	public static class KeyValuePair<K, V> {

		/**
		 * key is read by tryGetEntry. value is overwritten only when the key is found.
		 */
		public K key;
		public V value;

		public KeyValuePair(K key, V value) {
			this.key = key;
			this.value = value;
		}
	}

	/** KeyValuePair under the desktop's name. */
	public static class KeyValue<K, V> extends KeyValuePair<K, V> {
		public KeyValue(K key, V value) {
			super(key, value);
		}
	}

	@Override
	public void onDeserialization(com.belnevo.sfxnet.System.Object sender) {
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.sfxnet.Assemblies.mscorlib();
	}

	/**
	 * Writes a one-byte format version before the map, so readObject must read them in the same
	 * order.
	 */
	private void writeObject(ObjectOutputStream s) throws IOException {
		final int version = 1;
		s.writeByte(version);
		s.writeObject(entries);
	}
	
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		final int version = s.readByte();
		// Restores whatever map class was written, so a comparer-backed dictionary comes back as
		// an EqualityComparerMap.
		entries = (java.util.AbstractMap<K, V>) s.readObject();
	}
}
