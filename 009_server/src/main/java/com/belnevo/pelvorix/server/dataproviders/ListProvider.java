package com.belnevo.pelvorix.server.dataproviders;

import java.util.Collection;
import java.util.List;

///<summary>Provides functionality to load a List&lt;Object&gt; or List&lt;List&lt;Object&gt;&gt;</summary>

public final class ListProvider implements IDataSource 
{

/**
 * internal use.
 */
  protected static ListProvider wrap(_ListProvider value)
  {
    return new ListProvider(value);
  }
  private _ListProvider nativeList;
  private int itemCount = 0;
  private ListProvider(_ListProvider list)
  {
    // A wrapped list starts the counter at 0 whatever it already holds, so its first auto key is
    // "1".
    nativeList = list;
  }
/**
 * Initializes a new ListProvider.
 */

  public ListProvider()
  {
    nativeList = new _ListProvider();
  }

/**
 * Initializes a new ListProvider.
 * @param list the single array of data
 */

  public ListProvider(Object list)
  {
    nativeList = new _ListProvider();
    // The argument must be an Object[]; anything else, a primitive array included, throws
    // ClassCastException. Elements become rows "1" to "n".
    Object[] array = (Object[])list;
    for (int i = 0; i < array.length; i++)
      nativeList.add(String.valueOf(++itemCount), array[i]);
  }

/**
 * Initializes a new ListProvider.
 * @param list a list of values or a list of lists
 */

  public ListProvider(List<Object> list)
  {
    nativeList = new _ListProvider();
    // An empty list leaves the provider empty, and a null list throws NullPointerException.
    if (list.isEmpty())
      return;
    Object sample = list.get(0);
    // Only the first element is inspected, and a null first element throws NullPointerException.
    // For [1, 2] the whole list becomes row "1"; for [[1, 2], [3]] each inner list becomes its own
    // row.
    if (!(sample instanceof Collection) && (!(sample.getClass().isArray())))
    {
      nativeList.add(String.valueOf(++itemCount), list);
    }
    else
    {
      for (Object li: list)
      {
        // The cast selects the List overload of add; other collections and arrays take the Object
        // overload.
        if (li instanceof List)
          nativeList.add(String.valueOf(++itemCount), (List<Object>)li);
        else
          nativeList.add(String.valueOf(++itemCount), li);
      }
    }
  }

/**
 * Get the list data set.
 * @return the list data set
 */

  public List<Object> getList()
  {
    return nativeList.getList();
  }

/**
 * Set the list data set.
 * @param value the list data
 */

  public void setList(List<Object> value)
  {
    // The key counter is not reset, so later auto keys continue from the previous count.
    nativeList.setList(value);
  }

/**
 * Add a row of data with an auto generated key for the name of the added row.
 * @param value the row of data
 */

  public void add(Object value)
  {
    nativeList.add(String.valueOf(++itemCount), value);
  }

/**
 * Add a list of data with an auto generated key.
 *
 * @param list the list of data
 */

  public void add(List<Object> list)
  {
    nativeList.add(String.valueOf(++itemCount), list);
  }

/**
 * Add a row of data and a key for the name of the added row.
 * @param key the key value
 * @param value the row of data
 */

  public void add(String key, Object value)
  {
    nativeList.add(key, value);
  }

/**
 * Add a list of data and a key for its name.
 *
 * @param key the key value
 * @param list the list of data
 */

  public void add(String key, List<Object> list)
  {
    nativeList.add(key, list);
  }
  public static class Resolver
  {
    public static Object getNETObject(Object  value)
    {
            if (value instanceof ListProvider)
        return ((ListProvider)value).nativeList;
      else
            throw new IllegalArgumentException();
    }
    public static Object getAPIObject(Object  value)
    {
            if (value instanceof _ListProvider)
        return ListProvider.wrap((_ListProvider)value);
      else
            throw new IllegalArgumentException();
    }

  }

}
