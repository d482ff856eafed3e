/*
 * Declares what a chart exposes to the server side: image settings, a command collection, two
 * layout objects and three flags. The nested AsObject class only supplies the assembly handle
 * through GetAssembly.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ll;

public interface ChartSettingsProvider {

  public ImageSettings getImageSettings();

  public CommandCollection getCommandCollection();

  public ll getPrimaryLayout();

  public ll getSecondaryLayout();

  public Boolean isAvailable();

  public Boolean isVisible2();

  public Boolean isInteractive();

  public static class AsObject {

    public AsObject() {
    }

    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms();
    }
  }

}
