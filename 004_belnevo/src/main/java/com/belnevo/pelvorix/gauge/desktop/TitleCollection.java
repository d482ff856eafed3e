/*
 * Presents the native title collection held in the inherited nativeCollection as a Java Collection
 * of Title. Single-item calls convert each Title to its native form with Title.Resolver and each
 * index with Int32 before calling the native collection, and convert results back the same way.
 * Iteration runs through IteratorImpl over the native enumerator, wrapping every item in a new
 * Title. toArray, containsAll and retainAll are built on that iterator and the single-item
 * methods. clear and Iterator.remove throw UnsupportedOperationException.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.ImageCollectionBase;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TitleCollection extends ImageCollectionBase implements Serializable, Iterable<Title>, Collection<Title>
{
  private static final long serialVersionUID = -1494943959L;

  public TitleCollection(BaseGauge gauge)
  {
    this(new com.belnevo.pelvorix.gauge.desktop.internal.TitleCollection((com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge)BaseGauge.Resolver.getNETObject(gauge)));
  }

  public Title get(int index)
  {
    // The index goes to the native getItemTitle unchanged, with no range check on this side; the
    // native result is wrapped in a new Title.
    return (Title)Title.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.TitleCollection)nativeCollection).getItemTitle(Int32.fromJava(index)));
  }

  public int indexOf(Title title)
  {
    return Int32.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.TitleCollection)nativeCollection).indexOf((com.belnevo.pelvorix.gauge.desktop.internal.Title)Title.Resolver.getNETObject(title)));
  }

  public void insert(int index, Title value)
  {
    ((com.belnevo.pelvorix.gauge.desktop.internal.TitleCollection)nativeCollection).insertTitle(Int32.fromJava(index), (com.belnevo.pelvorix.gauge.desktop.internal.Title)Title.Resolver.getNETObject(value));
  }

  public void addRange(Title[] values)
  {
    // The native array has the same length as values, so a null values array throws
    // NullPointerException here; null entries stay null after conversion.
    com.belnevo.pelvorix.gauge.desktop.internal.Title[] result0 = new com.belnevo.pelvorix.gauge.desktop.internal.Title[values.length];
 
    // The counter is an sfxnet Int32 whose mValue serves as the plain array index; with three
    // titles, result0 receives slots 0, 1 and 2 before addTitles is called once.
    for(Int32 i = new Int32(0); com.belnevo.sfxnet.System.Int32.lessThan(i, new Int32(values.length)).mValue; com.belnevo.sfxnet.System.Int32.increment(i))
    {
      result0[i.mValue] = (com.belnevo.pelvorix.gauge.desktop.internal.Title)Title.Resolver.getNETObject(values[i.mValue]);
    }

    ((com.belnevo.pelvorix.gauge.desktop.internal.TitleCollection)nativeCollection).addTitles(result0);
  }

  public TitleCollection(com.belnevo.pelvorix.gauge.desktop.internal.TitleCollection nativeObject)
  {
    super(nativeObject);
  }

  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.TitleCollection)nativeCollection).toNetString());
  }

  public boolean equals(Object obj)
  {
    TitleCollection source = obj instanceof TitleCollection ? (TitleCollection)obj : (TitleCollection)null;
    if(source == null)
    {
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.TitleCollection)nativeCollection).netEquals(source.nativeCollection));
  }



  ///////////////////////////////////////////
  // Resolver
  ///////////////////////////////////////////

  static
  {
    Resolver.init();
  }

  public static class Resolver
  {
    public static void init()
    {
      com.belnevo.sfxnet.internal.TypeRegistry.register(TitleCollection.class, com.belnevo.pelvorix.gauge.desktop.internal.TitleCollection.class);
    }

    public static Object getNETObject(Object source)
    {
      if(source == null)
      {
        return null;
      }
      if(source instanceof TitleCollection)
      {
        return ((TitleCollection)source).nativeCollection;
      }
      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object source)
    { 
      if(source == null)
      {
        return null;
      }
      if(source instanceof com.belnevo.pelvorix.gauge.desktop.internal.TitleCollection)
      {
        TitleCollection target = new TitleCollection((com.belnevo.pelvorix.gauge.desktop.internal.TitleCollection)source);
        
        return target;
      }
      
      throw new IllegalArgumentException();
    }

  }


  private static class IteratorImpl implements Iterator<Title>
  {
    /**
     * moveNext is called once up front so that getCurrent already points at the first item and
     * hasNext can answer without moving the enumerator; an empty collection leaves hasNextItem
     * false.
     */
    IteratorImpl(Enumerator source)
    {
      this.source = source;
      advance();
    }

    Enumerator source;
    /**
     * True while getCurrent holds an item not yet returned by next.
     */
    boolean hasNextItem = false;

    public boolean hasNext()
    {
      return hasNextItem;
    }

    public Title next()
    {
      if (!hasNext())
      {
        throw new NoSuchElementException();
      }

      // The current item is read before advance moves the enumerator; reversing the two steps
      // would skip the first item.
      Title result = (Title)Title.Resolver.getAPIObject((com.belnevo.pelvorix.gauge.desktop.internal.Title)source.getCurrent());
      advance();
      return result;
    }

    public void remove()
    {
      throw new UnsupportedOperationException();
    }

    private void advance()
    {
      hasNextItem = source.moveNext().mValue;
    }
  }

  public Iterator<Title> iterator()
  {
    // Each call gets a fresh native enumerator, so separate iterators do not share a position.
    return new IteratorImpl(((com.belnevo.pelvorix.gauge.desktop.internal.TitleCollection)nativeCollection).getEnumerator());
  }

  public int size()
  {
    return Int32.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.TitleCollection)nativeCollection).getCount());
  }

  public boolean isEmpty()
  {
    return (size() == 0);
  }

  public boolean add(Title value)
  {
    ((com.belnevo.pelvorix.gauge.desktop.internal.TitleCollection)nativeCollection).getIndex((com.belnevo.pelvorix.gauge.desktop.internal.Title)Title.Resolver.getNETObject(value));
    return true;
  }

  public boolean remove(Object object)
  {
    if(object instanceof Title)
    {
      ((com.belnevo.pelvorix.gauge.desktop.internal.TitleCollection)nativeCollection).addTitle((com.belnevo.pelvorix.gauge.desktop.internal.Title)Title.Resolver.getNETObject((Title)object));
      return true;
    }
    return false;
  }

  public boolean contains(Object object)
  {
    // null and non-Title arguments return false without touching the native collection.
    if(object instanceof Title)
    {
      return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.TitleCollection)nativeCollection).containsTitle((com.belnevo.pelvorix.gauge.desktop.internal.Title)Title.Resolver.getNETObject((Title)object)));
    }
    return false;
  }

  public void clear()
  {
    throw new UnsupportedOperationException();
  }

  public boolean addAll(Collection<? extends Title> c)
  {
    boolean result = false;
    // Reports true if any single add reported true; an empty argument gives false.
    for (Title title : c)
    {
      if (add(title))
      {
        result = true;
      }
    }
    return result;
  }

  public boolean containsAll(Collection<?> c)
  {
    // Stops at the first element not contained; an empty argument gives true.
    for (Object object : c)
    {
      if (!contains(object))
      {
        return false;
      }
    }
    return true;
  }

  public boolean removeAll(Collection<?> c)
  {
    boolean result = false;
    for (Object object : c)
    {
      if (remove(object))
      {
        result = true;
      }
    }
    return result;
  }

  public boolean retainAll(Collection<?> c)
  {
    boolean result = false;
    // Iterates a snapshot from toArray rather than the live enumerator, so calls to remove inside
    // the loop do not run against an enumerator in use.
    for (Object object : toArray())
    {
      if (!c.contains(object))
      {
        if (remove(object))
        {
          result = true;
        }
      }
    }
    return result;
  }

  public Object[] toArray()
  {
    // The array is sized before copying, and copyTo writes one slot per iterated item, so it
    // assumes the count does not grow between size and the copy.
    Title[] array = new Title[size()];
    copyTo(array);
    return array;
  }

  private void copyTo(Object[] array)
  {
    int i = 0;
    for (Iterator<Title> it = iterator(); it.hasNext();)
    {
      array[i++] = it.next();
    }
  }

  @SuppressWarnings("unchecked")
  public <T> T[] toArray(T[] array)
  {
    // The array's component type must be able to hold a Title; a String[] throws
    // ArrayStoreException while an Object[] or Title[] passes.
    if (!array.getClass().getComponentType().isAssignableFrom(Title.class))
    {
      throw new ArrayStoreException();
    }

    if (array.length >= size())
    {
      copyTo(array);
      return array;
    }

    // Array classes have no constructors; create the larger array by component type
    T[] newArray = (T[])Array.newInstance(array.getClass().getComponentType(), size());
    // Example: an empty Object[] with two titles present yields a new Object[2] filled by copyTo.
    copyTo(newArray);
    return newArray;
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // Only the native collection is serialized; readObject restores it into nativeCollection.
    out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.TitleCollection)nativeCollection);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    nativeCollection = (com.belnevo.pelvorix.gauge.desktop.internal.TitleCollection)in.readObject();
  }
}
