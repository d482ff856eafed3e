/*
 * Keeps a reference to a DataStream and hands it out positioned at offset zero. Assigning one
 * holder from another makes both refer to the same stream.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.SeekOrigin;

public class TargetHolder extends com.belnevo.sfxnet.System.Object
{
  public DataStream target = (DataStream) null;

  public TargetHolder(DataStream stream)
  {
    this.target = stream;
  }

  // Rewinds the stream to its start before handing it out.
  public DataStream ensureInitialized()
  {
    // A null stream is returned as null with no seek, so callers must check for it.
    if (DataStream.areNotEqual(this.target, (DataStream) null).mValue) {
      this.target.seek(new Int64(0L), SeekOrigin.begin.mUnderlyingValue.copy());
    }
    return this.target;
  }

  @Override
  public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source)
  {
    super.assign((TargetHolder)source);
    // Shares the source's stream reference, so a rewind through one holder moves the other as
    // well.
    this.target = ((TargetHolder)source).target;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Annotation();
  }
}
