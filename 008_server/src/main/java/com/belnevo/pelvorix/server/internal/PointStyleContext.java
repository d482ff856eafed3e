/*
 * Bundles a property dictionary, a GridPosition and PointAttributes into one context object. The
 * constructor stores the three references as given, and assignFrom copies them by reference, so
 * two contexts can share the same dictionary and attributes.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PointStyleContext extends Object
{
  private IDictionary properties = null;
  private GridPosition parentContext = null;
  private PointAttributes pointAttributes = null;
  
  public PointStyleContext(IDictionary dictionary, GridPosition position, PointAttributes points)
  {
    this.pointAttributes = points;
    this.parentContext = position;
    this.properties = dictionary;
  }
  
  @Override
  public Object assignFrom(Object eo)
  {
    super.assignFrom(eo);
    
    PointStyleContext source = (PointStyleContext)eo;
    
    this.properties = source.properties;
    this.parentContext = source.parentContext;
    this.pointAttributes = source.pointAttributes;
    
    return this;
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }
}
