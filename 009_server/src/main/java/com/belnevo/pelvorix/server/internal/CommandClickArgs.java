/*
 * Carries the arguments of a click notification: a notify kind that both constructors set to
 * Click, four Int32 index values, a source object, a size, a chart element and a handled flag. The
 * two-index constructor fills only the first and last index and sets the second and start index to
 * -1. The five-argument constructor takes every index and the source. copyFrom and
 * reinitializeFields update value holders in place and replace reference fields, the same pattern
 * the other state objects here use.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.pelvorix.server.internal.Internal.CommandEventNotify;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Size;

public final class CommandClickArgs extends EventArgs
{
   public CommandEventNotify.Underlying notifyState;
   
   public Int32 startIndex;

   public Int32 firstValue;
   public Int32 secondValue;


   public Int32 lastValue;

   public com.belnevo.sfxnet.System.Object source;

   public Size eventData;

   public ChartElement3 chart;

   public com.belnevo.sfxnet.System.Boolean handled;

   public static Assembly GetAssembly()
   {
      // Builds a new assembly object on each call rather than returning a shared one.
      return new PelvoRix_WebForms_Base();
   }

   @Override
   public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object _val)
   {
      // The cast throws ClassCastException when _val is not a CommandClickArgs. Value fields are
      // written into this object's existing holders, so those holders must already exist, while
      // source and chart end up referring to the same objects as _val.
      super.copyFrom((CommandClickArgs) _val);

      notifyState.a(((CommandClickArgs) _val).notifyState);
      startIndex.assign(((CommandClickArgs) _val).startIndex);
      firstValue.assign(((CommandClickArgs) _val).firstValue);
      secondValue.assign(((CommandClickArgs) _val).secondValue);
      lastValue.assign(((CommandClickArgs) _val).lastValue);
      source = ((CommandClickArgs) _val).source;
      eventData.set(((CommandClickArgs) _val).eventData);
      chart = ((CommandClickArgs) _val).chart;
      handled.setBool(((CommandClickArgs) _val).handled);
      return this;
   }

   @Override
   public void reinitializeFields()
   { 
      // Fresh holders replace the value fields, but source and chart keep whatever they referred
      // to.
      super.reinitializeFields();

      notifyState = new CommandEventNotify.Underlying();
      startIndex = new Int32();
      firstValue = new Int32();
      secondValue = new Int32();
      lastValue = new Int32();
      eventData = new Size();
      handled = new com.belnevo.sfxnet.System.Boolean();
   }

   public static final int NO_INDEX = -1;
   public static final Int32 NO_INDEX_VALUE = new Int32(-1);
// Methods
   public  CommandClickArgs(Int32 firstIndex, Int32 lastIndex)
   {
      notifyState = new CommandEventNotify.Underlying();
      startIndex = new Int32(0);
      firstValue = new Int32(0);
      secondValue = new Int32(0);
      lastValue = new Int32(0);
      source = (com.belnevo.sfxnet.System.Object)null;
      eventData = new Size();
      chart = (ChartElement3)null;
      handled = new com.belnevo.sfxnet.System.Boolean(false);

      notifyState.a(CommandEventNotify.Click.mUnderlyingValue);

      this.firstValue.assign(firstIndex);
      this.lastValue.assign(lastIndex);

      // Negating 1 gives -1, the same number as NO_INDEX. startIndex is then assigned from
      // secondValue, so this line must run first or startIndex would stay 0.
      this.secondValue.assign(Int32.opUnaryNegation(new Int32(1)));
      this.startIndex.assign(this.secondValue);

      source = (com.belnevo.sfxnet.System.Object)null;

   }
   public  CommandClickArgs(com.belnevo.sfxnet.System.Object source, Int32 startIndex, Int32 firstIndex, Int32 secondIndex, Int32 lastIndex)
   {
      super();

      notifyState = new CommandEventNotify.Underlying();
      this.startIndex = new Int32(0);
      firstValue = new Int32(0);
      secondValue = new Int32(0);
      lastValue = new Int32(0);
      this.source = (com.belnevo.sfxnet.System.Object)null;
      eventData = new Size();
      chart = (ChartElement3)null;
      handled = new com.belnevo.sfxnet.System.Boolean(false);

      notifyState.a(CommandEventNotify.Click.mUnderlyingValue);

      this.firstValue.assign(firstIndex);
      this.lastValue.assign(lastIndex);

      this.startIndex.assign(startIndex);
      this.secondValue.assign(secondIndex);

      this.source = source;

   }

}
