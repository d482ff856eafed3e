package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.ChartEventArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

/**
 * Provides data for events related to user actions.
 */
public final class ChangedByUserEvent extends EventObject
{
  /**
   * The class registers its mapping to ChartEventArgs when it loads.
   */
  static
  {
    Resolver.init();
  }

  /**
   * Initializes a new instance of the <see cref="T:com.belnevo.pelvorix.desktop.ChangedByUserEvent" /> class.
   */
  public ChangedByUserEvent(Object sender, ChartEventArgs e)
    
  {
    // EventObject rejects a null sender with IllegalArgumentException, so every event must have a
    // source.
    super(sender);
    this.netEvent = e;
  }

  /**
   * Returns a string that represents the current <b>object</b>.
   *
   * @return A string that represents the current <b>object</b>.
   */
  public String toString()
  {
    com.belnevo.sfxnet.System.String v = this.netEvent.toNetString();
    return com.belnevo.sfxnet.System.String.toJavaString(v);
  }
  /**
   * Determines whether the specified <b>object</b> is equal to the 
   * current <b>object.</b>
   * 
   * @param obj The <b>object</b> to compare with the current <b>object</b>.
   * 
   * @return  <b>true</b> if the specified <b>object</b> is
   * equal to the current <b>object</b>; 
   * otherwise, <b>false</b>.
   */
  public boolean equals(Object obj)
  {
    // null and objects of any other type give false. Otherwise only the wrapped event arguments
    // are compared, not the source.
    ChangedByUserEvent other = obj instanceof ChangedByUserEvent ? (ChangedByUserEvent)obj : (ChangedByUserEvent)null;
    if (other == null)
    {
      com.belnevo.sfxnet.System.Boolean v = new com.belnevo.sfxnet.System.Boolean(false);
      return com.belnevo.sfxnet.System.Boolean.toBoolean(v);
    }

    com.belnevo.sfxnet.System.Boolean v = this.netEvent.netEquals(other.netEvent);
    return com.belnevo.sfxnet.System.Boolean.toBoolean(v);
  }

  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(ChangedByUserEvent.class, ChartEventArgs.class);
    }

    public static Object getNETObject(Object apiObject)
    {
      if (apiObject == null)
        return null;
      if ((apiObject instanceof ChangedByUserEvent))
        return ((ChangedByUserEvent)apiObject).netEvent;

      throw new IllegalArgumentException();
    }

    /**
     * The sender is needed because an event cannot be built without a source. A null event object
     * gives null whatever the sender.
     */
    public static Object getAPIObject(Object sender, Object netObject)
    {
      if (netObject == null)
        return null;
      if ((netObject instanceof ChartEventArgs))
        return new ChangedByUserEvent(sender, (ChartEventArgs)netObject);

      throw new IllegalArgumentException();
    }
  }

  protected ChartEventArgs netEvent = (ChartEventArgs)null;
}
