/*
 * Wraps one String as a ValueBase. getText and toText both return it unchanged, including when it
 * is null, and copyFrom takes the source's reference.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ValueBase;

public final class TextValue extends ValueBase {
  private String text = (String)null;
  public String getText() {
    return text;
  }
  public TextValue(String text) {
    this.text = text;
  }
  @Override
  public String toText() {
    return text;
  }
  @Override
  public Object copyFrom(Object value) {
    super.copyFrom((TextValue)value);
    text = ((TextValue)value).text;
    return this;
  }
  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_Base();
  }
}
