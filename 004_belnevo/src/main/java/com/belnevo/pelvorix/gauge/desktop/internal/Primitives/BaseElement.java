/*
 * Colored element that owns a DigitGroup node, created together with the element and owned by it.
 * An update handler on that node calls rootNode_Update, which does nothing at this level, so
 * subclasses that need work on update override it. Java serialization writes only the node, after
 * a format byte.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Primitives;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.IElementOwner;
import com.belnevo.pelvorix.gauge.desktop.internal.NodeUpdateHandler;
import com.belnevo.pelvorix.gauge.desktop.internal.RenderContext;
import com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class BaseElement
  extends BaseColorable
  implements IElementOwner, Serializable
{
  private DigitGroup rootNode = (DigitGroup)null;
  private static final long serialVersionUID = 5553625L;
  
  public BaseElement(Color initialColor)
  {
    super(initialColor);
    // The node exists only after the color setup in super. It then gets the update handler and
    // this element as its owner.
    this.rootNode = new DigitGroup();
    this.rootNode.addUpdateHandler(new NodeUpdateHandler(this, new String("rootNode_Update")));
    this.rootNode.setOwner(this);
  }
  
  public BaseElement()
  {
    this(Color.Empty);
  }
  
  public DigitGroup getRootNode()
  {
    return this.rootNode;
  }

  /**
   * Same node as getRootNode and getRootObject return.
   */
  public DigitGroup getNode() { return getRootNode(); }

  /** Redraws the element: the subtree of its node in the gauge's tree; nothing while it is in no gauge. */
  public void invalidate()
  {
    if (getGauge() != null)
      getGauge().setRootNode(getRootNode());
  }
  
  public Object getRootObject()
  {
    return this.rootNode;
  }
  
  /**
   * Does nothing here; a subclass method with this name and signature replaces it.
   */
  public void rootNode_Update(Object sender, RenderContext context) {}
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms_Gauge();
  }
  
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    // format version
    stream.write(1);
    stream.writeObject(this.rootNode);
  }
  
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    byte minVersion = 0;
    // The node is read only when the format byte is above 0, and writeObject always writes 1.
    if (stream.readByte() > minVersion) {
      this.rootNode = ((DigitGroup)stream.readObject());
    }
  }
}
