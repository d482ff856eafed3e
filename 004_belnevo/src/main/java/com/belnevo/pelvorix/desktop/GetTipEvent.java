/*
 * Carries a tooltip request as a java.util.EventObject that wraps a native hit-test event. The
 * getters read the series, point, hit type, target and text from nativeEvent and convert them to
 * Java types, and setText writes the text back into it. The nested Resolver converts between this
 * wrapper and the native event, and the static initializer registers that pair with TypeRegistry
 * when the class loads.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.HitTestEventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

/**
 * Contains information about the object a tooltip is requested for
 * 
 */

public final class GetTipEvent extends EventObject
{
	/** <summary>
	/// Gets series index.
	/// 
	/// </summary>
	*/
	public int getSeries()
	{
		// The series index is the native column index.
		return Int32.toJava(this.nativeEvent.getColumnIndex());
	}

	/** <summary>
	/// Gets point index.
	/// 
	/// </summary>
	*/
	public int getPoint()
	{
		// The point index is the native row index.
		return Int32.toJava(this.nativeEvent.getRowIndex());
	}

	/** <summary>
	/// Gets hit type.
	/// 
	/// </summary>
	*/
	public HitType getHitType()
	{
		// The raw value of the native hit type is looked up as a HitType code.
		return HitType.getEnumValue(this.nativeEvent.getHitType().mValue);
	}

	/** <summary>
	/// Gets the target object.
	/// 
	/// </summary>
	*/
	public Object getObject()
	{
		return (Object)com.belnevo.sfxnet.System.Object.getAPIObject(this.nativeEvent.getTarget());
	}

	/// <value>
	/// Tip text to show. 
	/// </value>
	public String getText()
	{
		return (String)com.belnevo.sfxnet.System.String.toJava(this.nativeEvent.getText());
	}
	public void setText(String value)
	{
			// The text is stored on the native event rather than on this wrapper, so every wrapper
			// around the same native event reads the same text.
			this.nativeEvent.setText(com.belnevo.sfxnet.System.String.fromJava(value));
	}

	/**
	 * The wrapped native event.
	 */
	protected HitTestEventArgs nativeEvent = (HitTestEventArgs)null;

	public GetTipEvent(Object source, HitTestEventArgs nativeEvent)
	{
		// EventObject throws IllegalArgumentException for a null source, so a tip event always
		// needs a source.
		super(source);
	  this.nativeEvent = nativeEvent;
	}

	public String toString()
	{
	  return (String)com.belnevo.sfxnet.System.String.toJava(this.nativeEvent.toNetString());
	}

	public boolean equals(Object obj)
	{
	  GetTipEvent tobj = (GetTipEvent)(obj instanceof GetTipEvent ? obj : (GetTipEvent)null);
	  if(tobj == null)
	  {
	    return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
	  }
	  // Two events are equal when their native events are equal by netEquals; anything that is not
	  // a GetTipEvent, including null, gives false.
	  return com.belnevo.sfxnet.System.Boolean.toJava(this.nativeEvent.netEquals(tobj.nativeEvent));
	}

  static
  {
    GetTipEvent.Resolver.init();
  }

  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(GetTipEvent.class, HitTestEventArgs.class);
    }
    public static Object getNETObject(Object obj)
    {
      if(obj == null)
      {
        return null;
      }
      else if(obj instanceof GetTipEvent)
      {
        return ((GetTipEvent)obj).nativeEvent;
      }
      else
      {
        throw new IllegalArgumentException();
      }
    }
    /**
     * Takes the event source because each call builds a new GetTipEvent around the native event; a
     * null native event gives null instead of an event.
     */
    public static Object getAPIObject(Object source, Object obj)
    {
      if(obj == null)
      {
        return null;
      }
      else if(obj instanceof HitTestEventArgs)
      {
        return new GetTipEvent(source, (HitTestEventArgs)obj);
      }
      else
      {
        throw new IllegalArgumentException();
      }
    }
  }
}
