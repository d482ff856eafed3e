/*
 * Behavior whose steps do nothing by default. isEnabled, and therefore isValid, answers true,
 * applyChanges runs the empty initialize, and the three-argument initialize forwards to
 * applyFrame. Serialization writes only a format byte.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.UI.PropertyFrame;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BehaviorBase;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PropertyBehavior extends BehaviorBase implements Serializable {
  private static final long serialVersionUID = 632964156;

  public void initialize() {
  }

  public Boolean isEnabled() {
    return new Boolean(true);
  }

  /**
   * Receives the element only when it is a HitTestable; any other element, or null, arrives as
   * null.
   */
  public void applyFrame(Object obj, HitTestable hitTestable, PropertyFrame frame) {
  }

  /** PropertyFrame's names for the page's steps: the frame hands over its target and selected element. */
  public void initialize(Object obj, CommandCallback element, PropertyFrame frame) { applyFrame(obj, (element instanceof HitTestable) ? (HitTestable)element : null, frame); }

  public Boolean isValid() { return isEnabled(); }

  public void applyChanges() { initialize(); }

  public static Assembly GetAssembly() {
    return new PelvoRix_WinForms();
  }

  // Only a leading format byte is written
  private void writeObject(ObjectOutputStream s) throws IOException {
    s.write(0);
  }

  /**
   * Reads back the byte written by writeObject; the value is not used otherwise.
   */
  private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
    int version = 0;
    version = s.readByte();
  }

}
