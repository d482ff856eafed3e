/*
 * Forwards every property get and set to a held internal SvgWriter, converting Locale to and from
 * CultureInfo for the culture. Adding the first content listener registers one LabelMethodInvoker
 * relay with the internal writer; addContentRely then wraps each PositionArgs in a SvgContentEvent
 * for every listener. Removing the last listener unregisters the relay and drops the list.
 * Resolver maps between this class and the internal type, registered with TypeRegistry at class
 * load.
 */
package com.belnevo.pelvorix.server.writer.svg;

import com.belnevo.pelvorix.server.internal.LabelMethodInvoker;
import com.belnevo.pelvorix.server.internal.PositionArgs;
import com.belnevo.pelvorix.server.writer.IWriter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class SvgWriter implements IWriter
{

public SvgWriter()
{
   // Creates a fresh internal writer; the other constructor wraps an existing one.
   this(new com.belnevo.pelvorix.server.internal.Writer.Svg.SvgWriter( ));
}
public boolean isScriptable() 	 { 	 return _NativeWriter.isScriptable() ; }
public void setScriptable(boolean value) 	 {	_NativeWriter.setScriptable (value) ; }
public java.util.Locale getCulture() 	 {
     return CultureInfo.toLocale(_NativeWriter.getCulture ( ) ) ; }
public void setCulture(java.util.Locale value) 	 { 	 _NativeWriter.setCulture (CultureInfo.fromLocale(value) ) ; }
public String getPluginPage() 	 { 	 return _NativeWriter.getPluginPage() ; }
public void setPluginPage(String value) 	 {	_NativeWriter.setPluginPage (value) ; }
public String getExtraAttributes() 	 { 	 return _NativeWriter.getExtraAttributes() ; }
public void setExtraAttributes(String value) 	 {	_NativeWriter.setExtraAttributes (value) ; }
public boolean isXmlDeclaration() 	 { 	 return _NativeWriter.isXmlDeclaration() ; }
public void setXmlDeclaration(boolean value) 	 {	_NativeWriter.setXmlDeclaration (value) ; }

  private java.util.ArrayList<SvgContentListener> mContentListeners = null;
  private LabelMethodInvoker mContentRelay = null;

  /**
   * The list is made on first use and reset to null once empty, so callers use this getter, not
   * the field.
   */
  protected java.util.ArrayList<SvgContentListener> getContentListenerList() {
    if (mContentListeners == null) {
        mContentListeners = new java.util.ArrayList<SvgContentListener>();
    }
    return mContentListeners;
  }

  public SvgContentListener[] getAddContentListeners() {
    // Returns a copied array, so changing it does not touch the stored list.
    return getContentListenerList().toArray(new SvgContentListener[0]);
  }

  // Invoked by name through the relay registered with the native writer.
  public void addContentRely(com.belnevo.sfxnet.System.Object sender, PositionArgs e) {
        // Looping over a snapshot lets a handler add or remove listeners without disturbing this
        // dispatch.
        SvgContentListener[] eventList = getAddContentListeners();
        for (SvgContentListener _el : eventList) {
            _el.svgContentEventHandler((SvgContentEvent)SvgContentEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
        }
  }

  public void addAddContentListener(SvgContentListener listener) {
    getContentListenerList().add(listener);

    // The relay is made and registered once however many listeners are added; a listener added
    // twice is stored twice and called twice.
    if (mContentRelay == null) {
        mContentRelay = new LabelMethodInvoker(this, "addContentRely");
        this._NativeWriter.addListener(this.mContentRelay);
    }
  }

  public void removeAddContentListener(SvgContentListener listener) {
    getContentListenerList().remove(listener);

    // After the last listener goes, the relay is unregistered and both fields reset, so a later
    // add registers a new relay.
    if (getAddContentListeners().length == 0) {
        this._NativeWriter.removeListener(this.mContentRelay);
        mContentRelay = null;
        mContentListeners = null;
    }
  }
  protected com.belnevo.pelvorix.server.internal.Writer.Svg.SvgWriter _NativeWriter = null;

static {
    SvgWriter.Resolver.init();
}

public SvgWriter(com.belnevo.pelvorix.server.internal.Writer.Svg.SvgWriter NativeWriter)
{
	_NativeWriter = NativeWriter;
}

@Override
public String toString()
{
    return _NativeWriter.toString();
}
@Override
public boolean equals(Object Other) {
    SvgWriter x_Other = (Other instanceof SvgWriter)? (SvgWriter)Other: null;
    if (x_Other == null) return false;
    return _NativeWriter.netEquals(x_Other._NativeWriter).mValue;
}

  public static class Resolver {
    public static void init() {
        TypeRegistry.register(SvgWriter.class, com.belnevo.pelvorix.server.internal.Writer.Svg.SvgWriter.class);
    }
    public static Object getNETObject(Object apiObject) {
        if (apiObject == null)
        {
            return null;
        }
        if (apiObject instanceof SvgWriter)
        {
            return ((SvgWriter)apiObject)._NativeWriter;
        }
        throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object clrObject) {
        if (clrObject == null)
        {
            return null;
        }
        if (clrObject instanceof com.belnevo.pelvorix.server.internal.Writer.Svg.SvgWriter)
        {
            // Each call builds a new wrapper; equals compares through netEquals of the held
            // writers.
            return new SvgWriter((com.belnevo.pelvorix.server.internal.Writer.Svg.SvgWriter)clrObject);
        }
        throw new IllegalArgumentException();
    }
  }
}
