package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CollectionBase;

/**
 * Indexed list of Int32 items with a count, a settable capacity and a separate current index.
 */
public interface IIndexedList extends CollectionBase
{
   public Int32 getCount();
   public Int32 getCapacity();

   /** The selected entry of a selector list: the index stored as its capacity (SubCommandCollection.setSelectedIndex). */
   default Int32 getSelectedIndex() { return getCapacity(); }
   public void setCapacity(Int32 value);
   public Int32 getIndex();
   public Int32 getItemInt32(Int32 index);
   public void setItemInt32(Int32 index, Int32 value);
   public Int32 getItemAt(Int32 index);
   public void setRange(Int32 startIndex, Int32 size);
   public void Add(Int32 value);
   public void removeItem(Int32 index);

   public static class AsObject
   {
      /**
       * Returns a new PelvoRix_WinForms object on each call, as ChartElement.GetAssembly does.
       */
      public static Assembly GetAssembly()
      {
         return new PelvoRix_WinForms();
      }
   }
}
