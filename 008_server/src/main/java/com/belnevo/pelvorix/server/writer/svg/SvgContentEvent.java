/*
 * Wraps a PositionArgs value as a Java EventObject that SvgWriter hands to SvgContentListener
 * callbacks, exposing its position as a SvgContentPosition and its source as a java.io.Writer. The
 * nested Resolver converts between the two forms: getAPIObject builds a new wrapper around a
 * PositionArgs, and getNETObject returns the one held. A static block registers the class pair
 * with TypeRegistry when the class loads.
 */
package com.belnevo.pelvorix.server.writer.svg;

import com.belnevo.pelvorix.server.internal.PositionArgs;
import com.belnevo.sfxnet.internal.WriterAdapter;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.Writer;
import java.util.EventObject;

public final class SvgContentEvent extends EventObject
{
   protected PositionArgs _NativeEvent = null;

   public SvgContentPosition getPosition() 	 {
     // Throws IllegalArgumentException when the held position code has no matching constant.
     return SvgContentPosition.getEnumValue
        (_NativeEvent.getPosition ( ) ) ;
  }

   public Writer getWriter() 	 {
     return WriterAdapter.toWriter(_NativeEvent.getSource ( ) ) ;
  }

static {
    SvgContentEvent.Resolver.init();
}

public SvgContentEvent(java.lang.Object _Owner_, PositionArgs NativeEvent)
{
// The owner becomes the EventObject source; SvgWriter passes the converted sender here.
super (_Owner_);

	_NativeEvent = NativeEvent;
}
@Override
public String toString()
{
    return _NativeEvent.toString();
}
@Override
public boolean equals(Object Other)
{
   SvgContentEvent x_Other = (Other instanceof SvgContentEvent)? (SvgContentEvent)Other: null;
   if(x_Other == null )
    return false;
    // Delegates to netEquals of the held arguments, so two wrappers built separately around equal
    // arguments compare equal.
    return _NativeEvent.netEquals(x_Other._NativeEvent).mValue ;
}

  public static class Resolver {
    public static void init() {
        TypeRegistry.register(SvgContentEvent.class, PositionArgs.class);
    }
    public static Object getNETObject(Object apiObject) {
        if (apiObject == null)
        {
            return null;
        }
        if (apiObject instanceof SvgContentEvent)
        {
            return ((SvgContentEvent)apiObject)._NativeEvent;
        }
        throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object owner, Object clrObject) {
        if (clrObject == null)
        {
            return null;
        }
        if (clrObject instanceof PositionArgs)
        {
            return new SvgContentEvent(owner, (PositionArgs)clrObject);
        }
        throw new IllegalArgumentException();
    }
  }
}
