/*
 * Holds custom legend items and gives each one the collection's ambient, when one is set, before
 * it is inserted through the base collection.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItemCollection;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class CustomLegendItemCollection extends PointAttributesAwareCollection implements ILegendBoxItemCollection, ILegendItemCollection {

  public CustomLegendItemCollection() {
    this(null);
  }

  public CustomLegendItemCollection(IAmbient ambient) {
    // Passes the ambient and a fixed 0x100020 setting to the base collection.
    super(ambient, 0x100020);
  }

  protected void insertLegendItem(int index, CustomLegendItem item) {
    // Null items and collections without an ambient skip this step but are still inserted.
    if (super.getAmbient() != null && item != null) {
      ((IRequiresAmbient)item).setAmbient(super.getAmbient());
    }
    super.insertItem(index, item);
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }

  @Override
  protected void insertItem(int index, Object item) {
    insertLegendItem(index, (CustomLegendItem) item);
  }

}
