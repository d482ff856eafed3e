package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.df;

/**
 * Forwards messages to the base handler and re-enables repainting on the Draw when message 530
 * arrives.
 */
public final class DrawReference extends df implements java.io.Serializable
{
  public DrawReference(Draw drawing)
  {
    this.drawing = drawing;
    // Swing has no window messages: the reference gets a component of its own, placed at the Draw's
    // origin in the nearest control that has one, which the context menus shown on it pop up from;
    // Swing's menu selection clearing after such a menu was open is its WM_EXITMENULOOP.
    javax.swing.JComponent menuHost = new javax.swing.JPanel(null);
    menuHost.setOpaque(false);
    attachComponent(menuHost);
    com.belnevo.sfxnet.internal.RuntimeContext host = drawing;
    int x = 0, y = 0;
    while (host != null && host.getComponent() == null)
    {
      x += host.getBounds().getX().mValue;
      y += host.getBounds().getY().mValue;
      host = host.getParent();
    }
    setBounds(new Int32(x), new Int32(y), new Int32(0), new Int32(0));
    if (host != null)
      host.getComponent().add(menuHost);
    final boolean[] menuOpen = { false };
    javax.swing.MenuSelectionManager.defaultManager().addChangeListener(ev -> {
      javax.swing.MenuElement[] path = javax.swing.MenuSelectionManager.defaultManager().getSelectedPath();
      if (path.length > 0 && path[0] instanceof javax.swing.JPopupMenu && ((javax.swing.JPopupMenu)path[0]).getInvoker() == menuHost)
        menuOpen[0] = true;
      else if (path.length == 0 && menuOpen[0])
      {
        menuOpen[0] = false;
        wndProc(new e(new WindowMessage(530)));
      }
    });
  }

  @Override
  protected void wndProc(e repair)
  {
    e repairUnderlying = new e(repair.vk);
    // The base handler gets a new wrapper around repair.vk, and that wrapper's vk is passed back
    // to repair.vk afterwards. The check below runs only after the base handler returns.
    super.wndProc(repairUnderlying);
    repair.vk.a(repairUnderlying.vk);
    // 530 = WM_EXITMENULOOP
    if ((Int32.equal(repair.vk.di(), new Int32(530))).mValue)
      this.drawing.enableRepaintAll();
  }

  @Override
  public Object a(Object copy)
  {
    super.a((DrawReference)(copy));
    // The Draw reference is shared with the copied object, not cloned.
    this.drawing = ((DrawReference)(copy)).drawing;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }

  private Draw drawing = (Draw)(null);

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
  {
    out.write(0);
    out.writeObject(drawing);
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException
  {
    in.readByte();  // skip the leading byte written by writeObject
    drawing = (Draw)(in.readObject());
  }

  private static final long serialVersionUID = -207888919L;
}
