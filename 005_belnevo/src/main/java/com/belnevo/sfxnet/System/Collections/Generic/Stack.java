/*
 * Last-in-first-out stack over a List whose index 0 is the top. push inserts at 0, and pop reads
 * and then removes index 0. As a result, enumeration, toArray and copyTo all yield items from the
 * most recently pushed to the oldest.
 */
package com.belnevo.sfxnet.System.Collections.Generic;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public class Stack<T> extends com.belnevo.sfxnet.System.Object implements Enumerable, ICollection {

	private List<T> items;

	public Stack() {
		items = new List<T>();
	}

	@Override
	public com.belnevo.sfxnet.System.Int32 getCount() {
		return items.getCount();
	}

	public void Clear() {
		items.Clear();
	}

	@Override
	public Enumerator getEnumerator() {
		return items.getIterator();
	}

	/**
	 * On an empty stack the get at index 0 throws the ArrayList's index exception before anything
	 * is removed.
	 */
	public T pop() {
		T value = items.get(new com.belnevo.sfxnet.System.Int32(0));
		items.removeAt(new com.belnevo.sfxnet.System.Int32(0));
		return value;
	}

	public void push(T item) {
		items.insert(new com.belnevo.sfxnet.System.Int32(0), item);
	}

	public T[] toArray() {
		return items.toArray();
	}

	public void copyTo(Array array, com.belnevo.sfxnet.System.Int32 arrayIndex) {
		items.copyTo(array, arrayIndex);
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.sfxnet.Assemblies.System();
	}
    
    private static final long serialVersionUID = -1895479901;
}
