package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.HitEventArgs2;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

/**
 * Provides information about the UI command selection.
 */
public final class CommandUIEvent extends EventObject
{
  /**
   * Registers this class against HitEventArgs2 when the class loads.
   */
  static
  {
    CommandUIEvent.Resolver.init();
  }

  /**
   * Allows canceling the default command execution.<br>
   * Set to true to cancel the default action; otherwise, false.
   */
  public boolean isHandled()
  {
    // The handled flag is stored in the native event's selected flag, so isHandled and setHandled
    // read and write the same value.
    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean (nativeEvent.isSelected());
  }

  /**
   * Allows canceling the default command execution.<br>
   * Set to true to cancel the default action; otherwise, false.
   */
  public void setHandled(boolean value)
  {
    nativeEvent.setSelected (com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
  }

  /**
   * Indicates the unique identifier of the UI command selected.
   */
  public int getCommandId()
  {
    // The command id comes from the native index, and the sub-command id comes from the sub-index.
    return Int32.toInt (nativeEvent.getIndex());
  }

  /**
   * Indicates the unique identifier of the subclass of the UI command.
   */
  public int getSubCommandId()
  {
    return Int32.toInt (nativeEvent.getSubIndex());
  }

  /**
   * Identifies the type of hit test.
   */
  public HitType getHitType()
  {
    return HitType.getEnumValue(nativeEvent.getHitType().mValue);
  }

  /**
   * Determines the context of the selected UI command hit test.
   */
  public Object getObject()
  {
    return com.belnevo.sfxnet.System.Object.getAPIObject(nativeEvent.getTarget());
  }

  /**
   * The index of the series under the cursor.
   */
  public int getSeries()
  {
    // The series index is read from SeriesX, and the point index is read from SeriesY.
    return Int32.toInt (nativeEvent.getSeriesX());
  }

  /**
   * The index of the point under the cursor.
   */
  public int getPoint()
  {
    return Int32.toInt (nativeEvent.getSeriesY());
  }

  @Override()
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString (nativeEvent.toNetString());
  }

  @Override()
  public boolean equals(Object source)
  {
    CommandUIEvent _valueCast = source instanceof CommandUIEvent ? (CommandUIEvent)source : (CommandUIEvent)null;
    if (_valueCast == null)
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean (new com.belnevo.sfxnet.System.Boolean (false));
    else
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean (nativeEvent.netEquals(_valueCast.nativeEvent));
  }

   public static class Resolver
   {
     public static void init()
     {
       TypeRegistry.register(com.belnevo.pelvorix.desktop.CommandUIEvent.class, com.belnevo.pelvorix.desktop.internal.HitEventArgs2.class);
     }

     @SuppressWarnings("unused")
     public static Object getNETObject(Object object)
     {
       if (object == null)
         return null;
       else if (object instanceof com.belnevo.pelvorix.desktop.CommandUIEvent)
         return ((com.belnevo.pelvorix.desktop.CommandUIEvent)object).nativeEvent;
       else
         throw new IllegalArgumentException();
     }

     /**
      * Unlike the other resolvers, this one needs the event source because EventObject requires
      * one. A null native object returns null before the source is used. A null source throws
      * IllegalArgumentException from the EventObject constructor.
      */
     @SuppressWarnings("unused")
     public static Object getAPIObject(Object source, Object object)
     {
       if (object == null)
         return null;
       else if (object instanceof com.belnevo.pelvorix.desktop.internal.HitEventArgs2)
         return new com.belnevo.pelvorix.desktop.CommandUIEvent(source, (com.belnevo.pelvorix.desktop.internal.HitEventArgs2)object);
       else
         throw new IllegalArgumentException();
     }
   }

  /**
   * Every accessor delegates to this native event. It is kept by reference, so setHandled changes
   * it directly.
   */
  protected HitEventArgs2 nativeEvent = (HitEventArgs2)null;

  public CommandUIEvent(Object source, HitEventArgs2 value)
  {
    super(source);
    nativeEvent = value;
  }
}
