/*
 * Event arguments that carry a text value fixed at construction and an optional detail string that
 * can be changed later. assign copies both strings from another instance.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public final class TextEventArgs extends EventArgs
{
  private String value = (String) null;
  /**
   * The detail stays null until setDetail is called.
   */
  private String detail = (String) null;

  public TextEventArgs(String value)
  {
    this.value = value;
  }

  public String getValue()
  {
    return this.value;
  }

  public String getDetail()
  {
    return this.detail;
  }

  public void setDetail(String detail)
  {
    this.detail = detail;
  }

  @Override
  public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source)
  {
    super.assign((TextEventArgs)source);
    // The value is otherwise immutable after construction, and assign is the one other place that
    // changes it.
    this.value = ((TextEventArgs)source).value;
    this.detail = ((TextEventArgs)source).detail;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }
}
