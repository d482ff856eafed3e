/*
 * Presents a native extension collection as a Java Collection of IExtension, converting each
 * element between wrapper and native form through IExtension.Resolver on every read and write.
 * Iteration wraps the native Enumerator with a one-step look-ahead, and the bulk operations,
 * contains and toArray are built from the iterator, add and remove rather than native bulk calls.
 * Serialization stores only the native collection.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.AssemblyHolder;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ExtensionCollection implements Serializable, Iterable<IExtension>, Collection<IExtension> {

   public ExtensionCollection() {
      this(new com.belnevo.pelvorix.desktop.internal.ExtensionCollection());
   }

   public IExtension get(int index) {

      return (IExtension)IExtension.Resolver.getAPIObject(nativeCollection.getItemIExtension(Int32.fromJava(Integer.valueOf(index))));
   }

   /**
    * The Java class is turned into a native Type before the native lookup, and the native result
    * is wrapped.
    */
   public IExtension find(Class<?> type) {

      return (IExtension)IExtension.Resolver.getAPIObject(nativeCollection.findByType(Type.fromJavaType(type)));
   }

   public int indexOf(IExtension item) {

      return Int32.toJava(nativeCollection.indexOfItem((com.belnevo.pelvorix.desktop.internal.IExtension)IExtension.Resolver.getNETObject(item)));
   }
   /*
    * native object
    */
   protected com.belnevo.pelvorix.desktop.internal.ExtensionCollection nativeCollection = (com.belnevo.pelvorix.desktop.internal.ExtensionCollection)null;

   /**
    * Fixed so serialized collections stay readable as long as the class stays compatible.
    */
   private static final long serialVersionUID = -1403814653;

   static {
      Resolver.init();
   }

   public ExtensionCollection(com.belnevo.pelvorix.desktop.internal.ExtensionCollection collection) {
      nativeCollection = collection;
   }

   public String toString() {
      return com.belnevo.sfxnet.System.String.toJava(nativeCollection.toNetString());
   }

   public boolean equals(Object obj) {
      ExtensionCollection nativeObj = obj instanceof ExtensionCollection
       ? (ExtensionCollection)obj
       : (ExtensionCollection)null;
      if (nativeObj == null)
         return Boolean.toJava(new Boolean(false));

      return Boolean.toJava(nativeCollection.netEquals(nativeObj.nativeCollection));
   }

   /*
    * Resolvers
    */
   public static class Resolver {
      public static void init() {
         TypeRegistry.register(ExtensionCollection.class, com.belnevo.pelvorix.desktop.internal.ExtensionCollection.class);
      }

      public static Object getNETObject(Object apiObj) {
         if (apiObj == null)
            return null;

         if (apiObj instanceof ExtensionCollection)
            return ((ExtensionCollection)apiObj).nativeCollection;

         throw new IllegalArgumentException();
      }

      /**
       * Creates a new wrapper on every call, so two calls for the same native collection give
       * distinct objects that compare through equals, not ==.
       */
      public static Object getAPIObject(Object nativeObj) {
         if (nativeObj == null)
            return null;

         if (nativeObj instanceof com.belnevo.pelvorix.desktop.internal.ExtensionCollection)
            return new ExtensionCollection((com.belnevo.pelvorix.desktop.internal.ExtensionCollection)nativeObj);

         throw new IllegalArgumentException();
      }
   }

   /*
    * Iterator Implementation
    */
   private static class IteratorImpl implements Iterator<IExtension> {

      /**
       * Returns the element the look-ahead already moved to, then advances so hasNext answers for
       * the following element.
       */
      public IExtension next() {

         if (!hasNext())
            throw new NoSuchElementException();

         // The native current element is cast to AssemblyHolder before IExtension.Resolver wraps
         // it.
         IExtension rv = (IExtension)IExtension.Resolver.getAPIObject((AssemblyHolder)nativeIterator.getCurrent());
         advance();
         return rv;
      }
      Enumerator nativeIterator;
      boolean hasNextValue = false;

      IteratorImpl(Enumerator nativeIterator) {
         this.nativeIterator = nativeIterator;
         // The first advance happens here, so for an empty collection moveNext is false and
         // hasNext is false before any next call.
         advance();
      }

      public boolean hasNext() {
         return hasNextValue;
      }

      /**
       * Removing through the iterator is not supported; use the collection's remove instead.
       */
      public void remove() {
         throw new UnsupportedOperationException();
      }

      private void advance() {
         hasNextValue = nativeIterator.moveNext().mValue;
      }
   }

   @Override
   public Iterator<IExtension> iterator() {
      return new ExtensionCollection.IteratorImpl(nativeCollection.iterator());
   }

   @Override
   public int size() {
      return Int32.toJava(nativeCollection.count());
   }

   @Override
   public boolean isEmpty() {
      return size() == 0;
   }

   @Override
   public boolean add(IExtension item) {
      nativeCollection.Add((com.belnevo.pelvorix.desktop.internal.IExtension)IExtension.Resolver.getNETObject(item));
      return true;
   }

   @Override
   public boolean remove(Object item) {
      // Non-IExtension arguments return false without a native call; otherwise true is returned
      // whether or not the item was present.
      if (!(item instanceof IExtension))
         return false;

      nativeCollection.removeItem((com.belnevo.pelvorix.desktop.internal.IExtension)IExtension.Resolver.getNETObject((IExtension)item));
      return true;
   }

   @Override
   public boolean contains(Object o) {
      if (!(o instanceof IExtension))
         return false;

      // Linear scan that resolves a fresh wrapper for each element and relies on IExtension
      // equals.
      for (IExtension i : this) {
         if (i.equals(o))
            return true;
      }

      return false;
   }

   @Override
   public void clear() {
      nativeCollection.Clear();
   }

   @Override
   public boolean addAll(Collection<? extends IExtension> c) {
      boolean ret = false;
      for (IExtension item : c) {
         if (add(item))
            ret = true;
      }
      return ret;
   }

   @Override
   public boolean containsAll(Collection<?> c) {
      // An empty argument yields true.
      for (Object o : c) {
         if (!contains(o))
            return false;
      }
      return true;
   }

   @Override
   public boolean removeAll(Collection<?> c) {
      boolean ret = false;
      for (Object o : c) {
         if (remove(o))
            ret = true;
      }
      return ret;
   }

   @Override
   public boolean retainAll(Collection<?> c) {
      boolean ret = false;
      // iterate over a snapshot so removing does not disturb the iteration
      for (Object o : toArray()) {
         if (!c.contains(o)) {
            if (remove(o))
               ret = true;
         }
      }
      return ret;
   }

   @Override
   public Object[] toArray() {
      // The runtime type is IExtension[], so callers may cast the result.
      Object[] ret = new IExtension[size()];
      fillArray(ret);
      return ret;
   }

   /**
    * Writes elements from index 0 in iteration order; slots past the element count keep what they
    * held.
    */
   private void fillArray(Object[] array) {

      int index = 0;
      for (Iterator<IExtension> iterator = iterator(); iterator.hasNext();) {
         array[index++] = iterator.next();
      }
   }

   @SuppressWarnings("unchecked")
   @Override
   public <T> T[] toArray(T[] a) {

      // The component type must be a supertype of IExtension, such as Object or IExtension itself;
      // a String[] throws ArrayStoreException.
      if (!a.getClass().getComponentType().isAssignableFrom(IExtension.class))
         throw new ArrayStoreException();

      T[] ret;

      // With 3 elements, a length-5 array is filled in place with slots 3 and 4 untouched; a
      // length-2 array is replaced by a new length-3 array.
      if (a.length >= size()) {
         fillArray(a);
         ret = a;

      } else {
         // a larger array of the same component type is needed
         ret = (T[])Array.newInstance(a.getClass().getComponentType(), size());
         fillArray((Object[])ret);
      }

      return ret;
   }

   /*
    * Serialization
    */
   private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
      // Only the native collection is written; readObject restores it and the wrapper has no other
      // state.
      out.writeObject(nativeCollection);
   }

   private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
      nativeCollection = (com.belnevo.pelvorix.desktop.internal.ExtensionCollection)in.readObject();
   }
}
