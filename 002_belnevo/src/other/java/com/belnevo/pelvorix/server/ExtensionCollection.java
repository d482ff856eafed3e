/*
 * Presents an internal extension list as a java.util.Collection of IExtension, with indexed
 * access, lookup by type and indexOf. Values crossing the boundary go through IExtension.Resolver,
 * and the wrapping constructor links the internal collection back via mApiObject, so
 * Resolver.getAPIObject keeps returning the same wrapper. Methods that change the size forward one
 * call and report success by comparing getCount before and after; bulk and query methods are built
 * on those plus iteration.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ExtensionCollection implements Collection<IExtension> {
   static {
      Resolver.init();
   }
   
   public ExtensionCollection() {
      this(new com.belnevo.pelvorix.server.internal.ExtensionCollection());
   }
   
   public IExtension get(int index) {
      return (IExtension)IExtension.Resolver.getAPIObject(collection.getItemIExtension(index));
   }
   
   public void set(int index, IExtension value) {
      collection.setItemIExtension(index, (com.belnevo.pelvorix.server.internal.IExtension)IExtension.Resolver.getNETObject(value));
   }
   
   public IExtension find(Class<?> extensionType) {
      // The Class is converted to the internal type representation, and the match found internally
      // comes back wrapped as an IExtension.
      return (IExtension)IExtension.Resolver.getAPIObject(collection.findExtension(Type.Resolver.getNETObject(extensionType)));
   }
   
   public int indexOf(IExtension value) {
      return collection.indexOfExtension((com.belnevo.pelvorix.server.internal.IExtension)IExtension.Resolver.getNETObject(value));
   }
   
   protected com.belnevo.pelvorix.server.internal.ExtensionCollection collection = null;
   
   public static class Resolver implements ObjectResolver {
      public static void init() {
         TypeRegistry.register(ExtensionCollection.class, com.belnevo.pelvorix.server.internal.ExtensionCollection.class);
      }
      
      public static Object getNETObject(Object apiObj) {
         if (apiObj == null)
            return null;
         else if (apiObj instanceof ExtensionCollection)
            return ((ExtensionCollection)apiObj).collection;
         else throw new IllegalArgumentException();
      }
      
      public static Object getAPIObject(Object netObj) {
         if (netObj == null)
            return null;
         else if (netObj instanceof com.belnevo.pelvorix.server.internal.ExtensionCollection && ((com.belnevo.pelvorix.server.internal.ExtensionCollection)netObj).mApiObject != null)
            return ((com.belnevo.pelvorix.server.internal.ExtensionCollection)netObj).mApiObject;
         else if (netObj instanceof com.belnevo.pelvorix.server.internal.ExtensionCollection)
            return new ExtensionCollection((com.belnevo.pelvorix.server.internal.ExtensionCollection)netObj);
         else throw new IllegalArgumentException();
      }
      
      public Object getNetObject(Object apiObj) {
         return getNETObject(apiObj);
      }
      
      public Object getApiObject(Object netObj) {
         return getAPIObject(netObj);
      }
      
      private static ObjectResolver resolver = null;
      
      public static ObjectResolver getResolver() {
         if (resolver == null)
            resolver = new Resolver();
         return resolver;
      }
   }
   
   @Override
   public String toString() {
      return collection.ToString();
   }
   
   @Override
   public boolean equals(Object obj) {
      ExtensionCollection otherObj = (obj instanceof ExtensionCollection) ? (ExtensionCollection)obj : null;
      if (otherObj == null)
         return false;
      return collection.Equals(otherObj.collection);
   }
   
   public ExtensionCollection(com.belnevo.pelvorix.server.internal.ExtensionCollection coll) {
      // coll must be non-null since its back-link is written immediately.
      this.collection = coll;
      coll.mApiObject = this;
   }
   
   public Iterator<IExtension> iterator() {
      // The internal enumerator is converted through IEnumerator.Resolver and cast unchecked to
      // Iterator<IExtension>.
      return (Iterator<IExtension>)IEnumerator.Resolver.getAPIObject(collection.getEnumerator());
   }
   
   public int size() {
      return collection.getCount();
   }
   
   public boolean isEmpty() {
      return size() == 0;
   }
   
   public boolean add(IExtension value) {
      int oldSize = size();
      collection.addExtension((com.belnevo.pelvorix.server.internal.IExtension)IExtension.Resolver.getNETObject(value));
      // Success is judged by the count: 3 before and 4 after returns true, while an unchanged
      // count returns false.
      return oldSize != size();
   }
   
   public boolean remove(Object value) {
      int oldSize = size();
      // The argument is cast to IExtension before conversion, so a value of another type fails
      // with ClassCastException rather than returning false.
      collection.removeExtension((com.belnevo.pelvorix.server.internal.IExtension)IExtension.Resolver.getNETObject((IExtension)value));
      return oldSize != size();
   }
   
   public boolean contains(Object value) {
      // Only IExtension values can match; the scan walks the iterator and compares using each
      // element's equals.
      if (value instanceof IExtension) {
      for (IExtension obj : this) {
         if (obj.equals(value)) {
            return true;
         }
      }
      }
      return false;
   }
   
   public void clear() {
      collection.Clear();
   }
   
   public boolean addAll(Collection<? extends IExtension> c) {
      int oldSize = size();
      for (IExtension obj : c) {
         this.add(obj);
      }
      // True if any add changed the count; elements go in one by one, so a failure part way leaves
      // the earlier ones added.
      return oldSize != size();
   }
   
   public boolean containsAll(Collection<?> c) {
      for (Object obj : c) {
         if (!contains(obj)) {
            return false;
         }
      }
      return true;
   }
   
   public boolean removeAll(Collection<?> c) {
      boolean modified = false;
      for (Object obj : c) {
         if (remove(obj)) {
            modified = true;
         }
      }
      return modified;
   }
   
   public boolean retainAll(Collection<?> c) {
      boolean modified = false;
      // iterate over a snapshot so that removing does not disturb the iteration
      for (Object obj : toArray()) {
         // Each element absent from c is removed: with c holding only A, a collection of A, B and
         // C drops B and C and returns true.
         if (!c.contains(obj)) {
            if (remove(obj)) {
               modified = true;
            }
         }
      }
      return modified;
   }
   
   public Object[] toArray() {
      // The array's runtime type is IExtension[], and its length is the size read at this moment.
      Object[] array = new IExtension[size()];
      copyTo(array);
      return array;
   }
   
   private void copyTo(Object[] array) {
      int i = 0;
      final Iterator<IExtension> en = this.iterator();
      while(en.hasNext()) {
         // Writes from index 0 in iteration order; an array shorter than the element count throws
         // ArrayIndexOutOfBoundsException.
         array[i++] = en.next();
      }
   }
   
   public <T> T[] toArray(T[] array) {
      // The component type must accept IExtension: an Object[] or IExtension[] passes, while a
      // String[] throws ArrayStoreException.
      if (!array.getClass().getComponentType().isAssignableFrom(IExtension.class)) {
         throw new ArrayStoreException();
      }
      else if (array.length >= this.size()) {
          copyTo(array);
          return array;
      }
      else{
         // A too-short array is replaced by a new one of the same component type, sized exactly to
         // size().
         T[] newInstance = (T[])Array.newInstance(array.getClass().getComponentType(), this.size());
         copyTo(newInstance);
         return newInstance;
      }
   }
}
