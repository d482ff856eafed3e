/*
 * Delegate for highlight handlers whose targets take a sender object and a HighlightEventArgs2.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.InvocationException;
import com.belnevo.sfxnet.internal.MethodDelegate;

public class HighlightEventHandler extends MethodDelegate {

  protected HighlightEventHandler(HighlightEventHandler paramHighlightEventHandler) {
    super(paramHighlightEventHandler);
  }

  public HighlightEventHandler(Object paramObject, String paramString) {
    // Both public constructors fix the parameter types to (Object, HighlightEventArgs2).
    super(paramObject, paramString, new Class[]{com.belnevo.sfxnet.System.Object.class, HighlightEventArgs2.class});
  }

  public HighlightEventHandler(String paramString1, String paramString2) {
    super(paramString1, paramString2, new Class[]{com.belnevo.sfxnet.System.Object.class, HighlightEventArgs2.class});
  }

  public void Invoke(Object... paramVarArgs) throws InvocationException {
    // Arguments are checked against those types before the target is called.
    checkArguments(paramVarArgs);
    invokeTarget(paramVarArgs);
  }

  public com.belnevo.sfxnet.System.Object Clone() {
    // Clone goes through the copy constructor.
    return new HighlightEventHandler(this);
  }
}
