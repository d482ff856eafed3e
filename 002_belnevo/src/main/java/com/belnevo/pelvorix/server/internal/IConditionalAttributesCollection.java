/*
 * Combines the generic ICollection and IList views of ConditionalAttributes with the non-generic
 * collection, enumeration and list interfaces, so one object can be used through either family. On
 * top of list access it adds copying, a per-cell attribute lookup by data, row and column, a
 * legend visibility flag, and three state operations: update, reset and invalidate.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IData;
import com.belnevo.sfxnet.System.Collections.Generic.ICollection;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IConditionalAttributesCollection
    extends ICollection<ConditionalAttributes>,
      IList<ConditionalAttributes>,
      com.belnevo.sfxnet.internal.ICollection,
      com.belnevo.sfxnet.internal.Enumerable,
      com.belnevo.sfxnet.System.Collections.IList {

    public static class AsObject {
        public static Assembly GetAssembly() {
          return new PelvoRix_WebForms_8();
        }
    }

    IConditionalAttributesCollection copy();

    PointAttributes getAttributes(IData data, int row, int column);

    boolean getShowInLegend();

    void setShowInLegend(boolean value);

    void update();

    void reset();

    void invalidate();
}
