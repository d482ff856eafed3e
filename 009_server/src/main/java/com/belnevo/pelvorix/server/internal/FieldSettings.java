/*
 * Contract for a data field that extends DataColumnSource with visibility, usage, read-only, index
 * and count properties. It also covers source assignment, property descriptors, chart binding and
 * field mapping.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract interface FieldSettings extends DataColumnSource
{
  public abstract com.belnevo.sfxnet.System.Boolean isVisible();

  public abstract FieldUsage.Underlying getFieldUsage();

  public abstract void setFieldUsage(FieldUsage.Underlying usage);

  /**
   * The parent is itself a DataColumnSource, so fields can be reached from the column source they
   * belong to.
   */
  public abstract DataColumnSource getParent();

  public abstract void setSource(com.belnevo.sfxnet.System.Object source);

  public abstract PropertyDescriptorCollection getProperties();

  public abstract com.belnevo.sfxnet.System.Object bindChart(Chart chart);

  public abstract com.belnevo.sfxnet.System.Boolean isReadOnly();

  public abstract void setReadOnly(com.belnevo.sfxnet.System.Boolean readOnly);

  public abstract Int32 getIndex();

  public abstract void setIndex(Int32 index);

  public abstract Int32 getCount2();

  public abstract void setCount(Int32 count);

  /**
   * Takes a FieldMapCollection and returns one, so callers use the returned collection.
   */
  public abstract FieldMapCollection mapFields(FieldMapCollection fieldMaps);

  /**
   * Each GetAssembly call returns a new PelvoRix_WebForms object.
   */
  public static class AsObject
  {
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms();
    }
  }
}
