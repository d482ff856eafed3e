/*
 * Identifies a legend box item as a collection plus an index. Equals and GetHashCode both rest on
 * those two parts, so two references built from the same collection and index compare equal and
 * hash alike.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class LegendBoxItemReference extends com.belnevo.sfxnet.System.Object {

  private ILegendBoxItemCollection collection = null;

  private int index = 0;

  public LegendBoxItemReference(ILegendBoxItemCollection paramILegendBoxItemCollection) {
    // Without an index, the reference uses Integer.MAX_VALUE as its index.
    this(paramILegendBoxItemCollection, 2147483647);
  }

  public LegendBoxItemReference(ILegendBoxItemCollection paramILegendBoxItemCollection, int paramInt) {
    setCollection(paramILegendBoxItemCollection);
    setIndex(paramInt);
  }

  public ILegendBoxItemCollection getCollection() {
    return this.collection;
  }

  private void setCollection(ILegendBoxItemCollection paramILegendBoxItemCollection) {
    this.collection = paramILegendBoxItemCollection;
  }

  public int getIndex() {
    return this.index;
  }

  private void setIndex(int paramInt) {
    this.index = paramInt;
  }

  @Override
  public boolean Equals(com.belnevo.sfxnet.System.Object paramObject) {
    boolean bool = false;
    // Null is never equal; any other argument is cast, so it must be a LegendBoxItemReference.
    if (com.belnevo.sfxnet.System.Object.op_Equality(paramObject, null)) {
      bool = false;
    } else {
      LegendBoxItemReference localLegendBoxItemReference = (LegendBoxItemReference) paramObject;
      // The collection is compared by reference and the index by value.
      bool = (localLegendBoxItemReference.getCollection() == getCollection()) && (localLegendBoxItemReference.getIndex() == getIndex());
    }
    return bool;
  }

  @Override
  public int GetHashCode() {
    // The collection's hash times 10000 plus the index, in wrapping int arithmetic: a collection
    // hash of 7 and index 3 give 70003. The collection must be non-null here.
    return ((com.belnevo.sfxnet.System.Object) getCollection()).GetHashCode() * 10000 + getIndex();
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject) {
    super._shallowCopyFrom((LegendBoxItemReference) paramObject);
    this.collection = ((LegendBoxItemReference) paramObject).collection;
    this.index = ((LegendBoxItemReference) paramObject).index;
    return this;
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }
}
