/*
 * Configures a multi-object property editor that offers two choices, Marker and Needle. Each
 * choice has a class, a null starting value, a constructor expression and an icon loaded from
 * resources, all paired by array index. Classes are resolved by name through loadClass and kept in
 * static fields, so later editors reuse them.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.BrowsableMultiObjectPropertyEditor;
import com.belnevo.utils.ImageLoader;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class RadialGaugeMainIndicatorPropertyEditor
  extends BrowsableMultiObjectPropertyEditor
{
  public RadialGaugeMainIndicatorPropertyEditor()
  {
    this.m_Tags = new String[] { "Marker", "Needle" };
    this.m_Types = new Class[] { markerClass == null ? (markerClass = loadClass("com.belnevo.pelvorix.gauge.desktop.Marker")) : markerClass, needleClass == null ? (needleClass = loadClass("com.belnevo.pelvorix.gauge.desktop.Needle")) : needleClass };
    this.m_Values = new Object[] { null, null };
    this.m_InitCode = new String[] { "new com.belnevo.pelvorix.gauge.desktop.Marker()", "new com.belnevo.pelvorix.gauge.desktop.Needle()" };
    this.m_Images = new Icon[] { new ImageIcon(ImageLoader.loadImage(editorClass == null ? (editorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.RadialGaugeMainIndicatorPropertyEditor")) : editorClass, "resources/MainIndicatorMarker.gif")), new ImageIcon(ImageLoader.loadImage(editorClass == null ? (editorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.RadialGaugeMainIndicatorPropertyEditor")) : editorClass, "resources/MainIndicatorNeedle.gif")) };
  }
  
  /**
   * Resolves a class by name and turns a ClassNotFoundException into a NoClassDefFoundError that
   * carries the original exception as its cause.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
    }
  }
  
  /**
   * Lazily filled caches: while a field is null, the constructor looks the class up and stores it.
   */
  static Class markerClass;
  static Class needleClass;
  static Class editorClass;
}
