package com.belnevo.pelvorix.server.internal.annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Internal class used to store a DataStream.
 */
public class StreamHolder extends com.belnevo.sfxnet.System.Object
{
  public DataStream stream = null;

  public StreamHolder(DataStream stream_)
  {
    stream = stream_;
  }

  /**
   * Returns the stored stream, rewound to its beginning if it is not null.
   * @return The stream, or null.
   */
  public DataStream getRewoundStream()
  {
    if (stream != null)
      stream.notEqual(0L, 0);
    return stream;
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super._shallowCopyFrom((StreamHolder)source);
    StreamHolder streamHolder_ = (StreamHolder)source;
    // The same stream object is shared with the source, so both holders see one position.
    stream = streamHolder_.stream;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Annotation_8();
  }
}
