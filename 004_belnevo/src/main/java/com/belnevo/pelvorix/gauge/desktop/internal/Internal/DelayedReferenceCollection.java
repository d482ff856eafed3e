/*
 * Stores delayed references in the inherited inner list and offers typed add, remove, index lookup
 * and read by position. add returns the position the inner list assigns, and remove and
 * indexOfReference match entries by equality.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class DelayedReferenceCollection extends CollectionBase implements Serializable {
   public BaseDelayedReference getItemBaseDelayedReference(Int32 anIndex) {
      Object result = this.getInnerList().getItemObject(anIndex.valueCopy());
      // An entry of any other type at that position gives null instead of a cast error.
      return result instanceof BaseDelayedReference ? (BaseDelayedReference)result : (BaseDelayedReference)null;
   }

   public Int32 addReference(BaseDelayedReference aRef) {
      return this.getInnerList().add(aRef);
   }

   public void removeReference(BaseDelayedReference aRef) {
      this.getInnerList().remove(aRef);
   }

   public Int32 indexOfReference(BaseDelayedReference aRef) {
      return this.getInnerList().indexOf(aRef);
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WinForms_Gauge();
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      // Writes one marker byte, matched by the single byte readObject reads.
      out.write(1);
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.readByte();
   }
   
   private static final long serialVersionUID = -1291453074L;
}
