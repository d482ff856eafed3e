/*
 * Wraps a java.util.ArrayList of Object behind a .NET-style list API, using Int32 and Boolean
 * wrappers for indices, counts and flags. Values that come in through add, addRange, insertRange,
 * setItemObject or the ICollection constructor are stored as the result of copy() when they are
 * ValueType instances. Values that come in through insert or the Collection constructor are stored
 * as given. Reads, searches and sorts go straight to the backing list, and getEnumerator hands
 * that same list to ListEnumerator. Serialization writes a version byte before the backing list,
 * and readObject reads that byte before reading the list back.
 */
package com.belnevo.sfxnet.System.Collections;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.ValueType;
import com.belnevo.sfxnet.internal.ListEnumerator;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.ComparerAdapter;
import com.belnevo.sfxnet.internal.IComparer;
import com.belnevo.sfxnet.internal.ICloneable;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;

public class ArrayList extends Object implements IList, Enumerable, ICollection, com.belnevo.sfxnet.internal.NetCollection, ICloneable, Serializable
   {
	   /**
	    * Every member reads or changes this list directly; a clone gets a shallow copy of it
	    * through the private constructor.
	    */
	   private java.util.ArrayList<Object> items;
	   private static final long serialVersionUID = 242088274393229202L;

	   public ArrayList()
	   {
		   this.items = new java.util.ArrayList<Object>();
	   }

	   public ArrayList(Int32 capacity)
	   {
		   // capacity.mValue becomes the backing list's initial capacity; a negative value makes
		   // java.util.ArrayList throw IllegalArgumentException.
		   this.items = new java.util.ArrayList<Object>(capacity.mValue);
	   }

	   /**
	    * Adopts the given list without copying it; within this class only Clone calls it, passing
	    * a freshly cloned list.
	    */
	   private ArrayList(java.util.ArrayList<Object> items)
	   {
		   this.items = items;
	   }

	   public ArrayList(ICollection collection)
	   {
		   this.items = new java.util.ArrayList<Object>();
		   // Items are taken in the order the collection's enumerator yields them; a null
		   // collection fails here with NullPointerException.
		   Enumerator iEnumerator = collection.getEnumerator();
		   while (iEnumerator.moveNext().mValue) {
			   Object obj = iEnumerator.getCurrent();
			   // value types are stored as copies
			   if ((obj == null) || (!ValueType.class.isAssignableFrom(obj.getClass()))) {
				   this.items.add(obj);
			   } else {
				   this.items.add(((ValueType)obj).copy());
			   }
		   }
	   }

	   public ArrayList(Collection<Object> collection) {
		   // The Java collection's elements are copied as they are, without the ValueType copying
		   // that the ICollection constructor does.
		   this.items = new java.util.ArrayList(collection);
	   }

	   // the backing list exposes no capacity, so an estimate is reported
	   public Int32 getCapacity() {
		   // For example, 5 items report a capacity of 10 whatever the real backing capacity is,
		   // and an empty list reports 0.
		   return new Int32(this.items.size() * 2);
	   }

	   public void ensureCapacity(Int32 capacity) {
		   this.items.ensureCapacity(capacity.mValue);
	   }

	   public Int32 getCount()
	   {
		   return new Int32(this.items.size());
	   }

	   /** getCount under the desktop chart's name. */
	   public Int32 count() { return getCount(); }

	   public Boolean isFixedSize()
	   {
		   return new Boolean(false);
	   }

	   /** .NET's IsReadOnly: a plain ArrayList is never read-only (no read-only wrapper here). */
	   public Boolean isReadOnly() { return new Boolean(false); }

	   public Object getItemObject(Int32 index)
	   {
		   try {
			   // An index of -1, or one at or past the end, makes the backing list throw
			   // IndexOutOfBoundsException, which is rethrown as ArgumentOutOfRangeException2
			   // built from the original exception.
			   return this.items.get(index.mValue);
		   } catch (IndexOutOfBoundsException e) {
			   throw new ArgumentOutOfRangeException2(e);
		   }
	   }
	   /** The server's (008) int-index forms of the indexer. */
	   public Object getItemObject(int index) { return getItemObject(new Int32(index)); }
	   public void setItemObject(int index, Object value) { setItemObject(new Int32(index), value); }

	   public void setItemObject(Int32 index, Object value)
	   {
		   // Bounds are checked before anything is stored, and a plain IndexOutOfBoundsException
		   // is thrown here rather than the ArgumentOutOfRangeException2 that the getter throws.
		   if ((index.mValue < 0) || (index.mValue >= this.items.size()))
			   throw new IndexOutOfBoundsException();
		   if ((value == null) || (!ValueType.class.isAssignableFrom(value.getClass()))) {
			   this.items.set(index.mValue, value);
		   } else {
			   this.items.set(index.mValue, ((ValueType)value).copy());
		   }
	   }

	   public Object getSyncRoot()
	   {
		   return null;
	   }

	   /** Access to this list is not synchronized. */
	   public boolean isSynchronized() { return false; }

	   public boolean isEmpty() { return getCount().mValue == 0; }

	   public Int32 add(Object value)
	   {
		   if ((value == null) || (!ValueType.class.isAssignableFrom(value.getClass())))
			   this.items.add(value);
		   else {
			   this.items.add(((ValueType)value).copy());
		   }
		   // The new item is always last, so its index is the size minus one; for example, adding
		   // to a list of 3 items returns 3.
		   return new Int32(this.items.size() - 1);
	   }

	   public void addRange(ICollection collection)
	   {
		   Enumerator iEnumerator = collection.getEnumerator();
		   while (iEnumerator.moveNext().mValue) {
			   Object obj = iEnumerator.getCurrent();
			   if ((obj == null) || (!ValueType.class.isAssignableFrom(obj.getClass()))) {
				   this.items.add(obj);
			   } else {
				   this.items.add(((ValueType)obj).copy());
			   }
		   }
	   }

	   // Inserts the collection's items at index, in order, copying value types as addRange does.
	   public void insertRange(ICollection collection, Int32 index) { int at = index.mValue; for (Enumerator e = collection.getEnumerator(); e.moveNext().mValue; ) { Object obj = e.getCurrent(); this.items.add(at++, (obj == null || !ValueType.class.isAssignableFrom(obj.getClass())) ? obj : ((ValueType)obj).copy()); } }

	   public void Clear() {
		   this.items.clear();
	   }

	   public Object Clone() {
		   // Only the backing list is cloned, so the clone shares its element objects with this
		   // list, and ValueTypes are not copied again.
		   return new ArrayList((java.util.ArrayList<Object>)this.items.clone());
	   }

	   public Boolean contains(Object value) {
		   // Matching uses each element's equals, as java.util.List.contains does, so a null value
		   // matches a stored null.
		   return new Boolean(this.items.contains(value));
	   }

	   public void copyTo(Array array) {
		   copyTo(array, new Int32(0));
	   }

	   public void copyTo(Array array, Int32 index)
	   {
		   if (array == null)
			   throw new ArgumentNullException();
		   // The array must hold every item from index onward; for example, 4 items copied at
		   // index 3 need at least 7 elements, or ArgumentException is thrown.
		   if (array.countAllElements().mValue < this.items.size() + index.mValue) {
			   throw new ArgumentException();
		   }
		   // Items are written in list order to positions index, index+1, and so on.
		   for (int i = 0; i < this.items.size(); i++)
			   array.setValue(this.items.get(i), new Int32(i + index.mValue));
	   }

	   public Enumerator getEnumerator()
	   {
		   return new ListEnumerator(this.items);
	   }

	   public Int32 indexOf(Object value) {
		   // Gives -1 when no element equals value, following java.util.List.indexOf.
		   return new Int32(this.items.indexOf(value));
	   }

	   public void insert(Int32 index, Object value)
	   {
		   // Unlike add and setItemObject, this stores the value without a ValueType copy; an
		   // index outside 0..size throws IndexOutOfBoundsException from the backing list.
		   this.items.add(index.mValue, value);
	   }

	   public void asObject(Object value)
	   {
		   // Removes only the first element equal to value, and does nothing when no element
		   // matches.
		   this.items.remove(value);
	   }

	   public void remove(Object value) { asObject(value); }

	   public void removeAt(Int32 index)
	   {
		   this.items.remove(index.mValue);
	   }

	   public void sort()
	   {
		   // An empty list is left as it is; otherwise only the first element is checked for
		   // IComparable before the default comparer sorts the list.
		   if (this.items.size() > 0) {
			   Object obj = this.items.get(0);
			   if (!IComparable.class.isAssignableFrom(obj.getClass()))
				   throw new NotSupportedException();
			   Collections.sort(this.items, new ComparerAdapter(new com.belnevo.sfxnet.internal.Comparer()));
		   }
	   }

	   public void sort(IComparer comparer)
	   {
		   // Sorts through ComparerAdapter with no IComparable check first; Collections.sort keeps
		   // equal items in their existing order.
		   Collections.sort(this.items, new ComparerAdapter(comparer));
	   }

	   public Object[] toArray() {
		   // Passing a zero-length array lets toArray allocate a result of exactly the right size.
		   Object[] result = new Object[0];
		   return this.items.toArray(result);
	   }

	   public Array toArray(Type type) { return toTypedArray(type); }

	   public <T> Array toTypedArray(Type type)
	   {
		   int size = this.items.size();
		   java.lang.Object arr;
		   // An empty list yields an empty array of the requested type, with no item to inspect.
		   if (size == 0) {
			   arr = java.lang.reflect.Array.newInstance(type.getJavaClass(), size);
			   return new Array(arr);
		   }
		   else
		   {
			   // The first item decides the element class: if the requested type cannot hold it,
			   // the array is made with the item's own class instead.
			   Class c = ((Object)this.items.get(0)).getClass();
			   if (!type.getJavaClass().isAssignableFrom(c))
				   arr = java.lang.reflect.Array.newInstance(c, size);
			   else {
				   arr = java.lang.reflect.Array.newInstance(type.getJavaClass(), size);
			   }
		   }
		   // arr is exactly size long, so toArray fills it in place; an item that does not fit
		   // arr's element class raises ArrayStoreException.
		   return new Array(this.items.toArray((java.lang.Object[])arr));
	   }

	   public static Assembly GetAssembly() {
		   return new mscorlib();
	   }

	   public Int32 binarySearch(Object value, IComparer comparer) {
		   return new Int32(Collections.binarySearch(this.items, value, new ComparerAdapter(comparer)));
	   }

	   // a leading version byte precedes the list
	   private void writeObject(ObjectOutputStream s) throws IOException {
		   // Version byte 1 goes first and the backing list follows it, matching the order
		   // readObject reads them in.
		   s.writeByte(1);
		   s.writeObject(this.items);
	   }

	   private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		   int flags = 0;
		   // The version byte is read so the stream lines up with the list that follows; its value
		   // is not checked.
		   flags = s.readByte();
		   this.items = ((java.util.ArrayList<Object>)s.readObject());
	   }
   }
