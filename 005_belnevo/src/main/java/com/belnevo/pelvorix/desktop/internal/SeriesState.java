package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.Size;

import java.io.Serializable;

/**
 * The point-label format of a series as the paint context hands it to a gallery (the version-7
 * core's CacheEntry): state is the room its labels take, which Pie reserves around the pie. The
 * galleries hold it by value: copyFrom copies the size into this state's own block.
 */
public final class SeriesState extends com.belnevo.sfxnet.System.Object implements Serializable {
   public Size state = new Size();
   private static final long serialVersionUID = 1L;

   @Override
   public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
      super.copyFrom(source);
      this.state.copySizeFrom(((SeriesState) source).state);
      return this;
   }

   public SeriesState copy() {
      return (SeriesState) new SeriesState().copyFrom(this);
   }
}
