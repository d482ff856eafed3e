package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.sfxnet.internal.CollectionEnumerator;
import com.belnevo.sfxnet.internal.Enumerator;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The named resources of a vector template (its Resources element, keyed by x:Key), or the chart's
 * named vector templates (vectorTemplates). A key written in the template is turned into the
 * dictionary key by the TemplateLocator: the galleries' locator turns "cfxDefColor" into
 * AttributeCode Color and leaves any other key a string. Without a locator keys stay strings.
 */
public class ResourceDictionary extends com.belnevo.sfxnet.System.Object
{
  /**
   * The chart's named vector templates, the text that Chart.getVectorTemplate hands out ("Line1",
   * "MarkerIcon", ...). The tree ships no template data, so nothing is loaded into it and every
   * lookup finds none; the galleries then paint without a template.
   */
  public static final ResourceDictionary vectorTemplates = new ResourceDictionary(null);

  private final Map<Object, com.belnevo.sfxnet.System.Object> entries = new LinkedHashMap<Object, com.belnevo.sfxnet.System.Object>();
  private final TemplateLocator locator;

  public ResourceDictionary(TemplateLocator locator)
  {
    this.locator = locator;
  }

  /** Stores value under the key as the locator reads it. */
  public void add(String key, com.belnevo.sfxnet.System.Object value)
  {
    entries.put(lookupKey(toKey(key)), value);
  }

  /** The resource stored under the key as written in the template, or null. */
  public com.belnevo.sfxnet.System.Object get(String key)
  {
    return getValue(toKey(key));
  }

  public com.belnevo.sfxnet.System.Object findResource(String key)
  {
    return get(key);
  }

  /** The resource stored under a key already read (an AttributeCode, a string), or null. */
  public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object key)
  {
    return entries.get(lookupKey(key));
  }

  /** The text of the resource stored under the key, or null when there is none. */
  public String getText(String key)
  {
    com.belnevo.sfxnet.System.Object value = get(key);
    return value == null ? null : value.toString();
  }

  /** Enumerates the keys as the locator read them. */
  public Enumerator getKeys()
  {
    java.util.List<com.belnevo.sfxnet.System.Object> keys = new java.util.ArrayList<com.belnevo.sfxnet.System.Object>();
    for (Object key : entries.keySet())
      keys.add(key instanceof KeyOfEnum ? ((KeyOfEnum) key).key : (com.belnevo.sfxnet.System.Object) key);
    return new CollectionEnumerator(keys);
  }

  private com.belnevo.sfxnet.System.Object toKey(String key)
  {
    return locator == null ? com.belnevo.sfxnet.System.String.box(key) : locator.locate(key);
  }

  /**
   * Runtime enums compare by identity, so an enum key is held as its class and number; strings
   * compare by text.
   */
  private static Object lookupKey(com.belnevo.sfxnet.System.Object key)
  {
    return key instanceof com.belnevo.sfxnet.System.Enum ? new KeyOfEnum((com.belnevo.sfxnet.System.Enum) key) : key;
  }

  private static final class KeyOfEnum
  {
    final com.belnevo.sfxnet.System.Enum key;
    final java.util.List<Object> identity;

    KeyOfEnum(com.belnevo.sfxnet.System.Enum key)
    {
      this.key = key;
      this.identity = Arrays.asList(key.getClass(), key.toInt32().mValue);
    }

    @Override
    public boolean equals(Object other)
    {
      return other instanceof KeyOfEnum && identity.equals(((KeyOfEnum) other).identity);
    }

    @Override
    public int hashCode()
    {
      return identity.hashCode();
    }
  }

  /**
   * Names the static method (class name, method name) that reads a key written in a template,
   * e.g. LogicalItemUtils.ParseVectorKey(String).
   */
  public static class TemplateLocator extends com.belnevo.sfxnet.System.Object
  {
    private final String typeName;
    private final String methodName;

    public TemplateLocator(String typeName, String methodName)
    {
      this.typeName = typeName;
      this.methodName = methodName;
    }

    public com.belnevo.sfxnet.System.Object locate(String key)
    {
      try
      {
        return (com.belnevo.sfxnet.System.Object) Class.forName(typeName).getMethod(methodName, String.class).invoke(null, key);
      }
      catch (java.lang.reflect.InvocationTargetException e)
      {
        throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException("No key reader " + typeName + "." + methodName + "(String)", e);
      }
    }
  }
}
