/*
 * Keeps an ordered list of annotation objects on top of CollectionBase and tracks whether the list
 * has changed. The overridden insert, remove and clear completion hooks set the public modified
 * flag, and the insert hook also hands each new AnnotationObject the owning Annotations container.
 * hitTest walks the items from last to first, so the last item that reports a hit wins. refresh
 * forwards to every item that implements Refreshable. Custom Java serialization writes only the
 * owner and the flag, behind a leading zero byte.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.pelvorix.desktop.internal.Refreshable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class AnnotationListBase extends CollectionBase implements Refreshable, Serializable
{
  /**
   * Owning container, given to each AnnotationObject in onInsertComplete; copyFrom shares it by
   * reference with the source.
   */
  private Annotations annotations = (Annotations) null;
  /**
   * Set to true by the insert, remove and clear hooks, and replaced by a default-constructed
   * Boolean in resetFlags.
   */
  public Boolean modified = new Boolean(false);
  private static final long serialVersionUID = 693300970L;

  protected AnnotationListBase(Annotations aAnnotations)
  {
    this.annotations = aAnnotations;
  }

  public Annotations getAnnotations()
  {
    return this.annotations;
  }

  public void setAnnotations(Annotations aAnnotations)
  {
    this.annotations = aAnnotations;
  }

  public AnnotationObject getItemAnnotationObject(Int32 aIndex)
  {
    // The cast throws ClassCastException if the stored item is not an AnnotationObject.
    return (AnnotationObject)getInnerList().getItemObject(aIndex.copy());
  }

  public void refresh() { refreshItems(); }

  public void refreshItems()
  {
    Enumerator localIterator = ((Enumerable)getInnerList()).getEnumerator();
    while (Boolean.equal(localIterator.moveNext(), new Boolean(true)).mValue){
      com.belnevo.sfxnet.System.Object localObject = localIterator.getCurrent();
      // Items that are not Refreshable become null here and are skipped, so mixed lists are
      // tolerated.
      Refreshable localRefreshable = (localObject instanceof Refreshable) ? (Refreshable)localObject : (Refreshable)null;
      if (com.belnevo.sfxnet.System.Object.areNotEqual(localRefreshable, (Refreshable)null).mValue)
        localRefreshable.refresh();
    }
  }

  @Override
  protected void onRemoveComplete(Int32 aIndex, com.belnevo.sfxnet.System.Object aObj)
  {
    ((AnnotationObject)aObj).setSelected(new Boolean(false));
    super.onRemoveComplete(aIndex.copy(), aObj);
    this.modified = new Boolean(true);
  }

  @Override
  protected void onInsertComplete(Int32 aIndex, com.belnevo.sfxnet.System.Object aObj)
  {
    super.onInsertComplete(aIndex.copy(), aObj);
    // A non-annotation item gets no owner, but the list is still marked modified.
    AnnotationObject localAnnotationObject = (aObj instanceof AnnotationObject) ? (AnnotationObject)aObj : (AnnotationObject)null;
    if (AnnotationObject.areNotEqual(localAnnotationObject, (AnnotationObject)null).mValue)
      localAnnotationObject.setAnnotations(this.annotations);
    this.modified = new Boolean(true);
  }

  @Override
  protected void onClearComplete()
  {
    super.onClearComplete();
    this.modified = new Boolean(true);
  }

  public void Add(AnnotationObject aAnnObj)
  {
    getInnerList().add(aAnnObj);
  }

  public void insertAnnotation(Int32 aIndex, AnnotationObject aAnnObj)
  {
    getInnerList().insert(aIndex.copy(), aAnnObj);
  }

  public void removeAnnotation(AnnotationObject aAnnObj)
  {
    getInnerList().remove(aAnnObj);
  }

  public Boolean containsAnnotation(AnnotationObject aAnnObj)
  {
    return getInnerList().contains(aAnnObj);
  }

  public void copyAnnotationsTo(AnnotationObject[] aArray, Int32 aIndex)
  {
    ((ICollection)getInnerList()).copyTo(Array.fromObject((Object)aArray), aIndex.copy());
  }

  public Int32 indexOfAnnotation(AnnotationObject aAnnObj)
  {
    return getInnerList().indexOf(aAnnObj);
  }

  public AnnotationObject hitTest(HitTestArgs aArgs)
  {
    AnnotationObject localAnnotationObject = (AnnotationObject)null;
    // Search from the last item to the first
    Int32 localInt32 = new Int32(0);
    // Starts at Count - 1; an empty list gives -1, the loop never runs and the method returns
    // null.
    localInt32.assign(Int32.subtract(getCount(), new Int32(1)));
    while (Int32.greaterOrEqual(localInt32, new Int32(0)).mValue) {
      AnnotationObject localObject1 = getItemAnnotationObject(localInt32.copy());
      // A hit needs at least one bit shared by the requested hitMode mask and the flags from
      // hitTestFill; a zero result from the AND means no hit.
      if (HitFlag.Underlying.notEqual(aArgs.hitMode.and(localObject1.hitTestFill(aArgs.transform.copy())), new HitFlag.Underlying(0)).mValue)
        return localObject1;
      Int32.decrement(localInt32);
    }
    return (AnnotationObject)null;
  }

  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object aSource)
  {
    // aSource must be an AnnotationListBase or the cast throws; the flag value is copied into this
    // instance's own Boolean.
    super.copyFrom((AnnotationListBase)aSource);
    this.annotations = ((AnnotationListBase)aSource).annotations;
    this.modified.assign(((AnnotationListBase)aSource).modified);
    return this;
  }

  public void resetState()
  {
    // Reinitializes the base clone state first, then clears the modified flag.
    super.initializeClone();
    resetFlags();
  }

  public void resetFlags()
  {
    this.modified = new Boolean();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms_Annotation();
  }

  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    // Format marker byte; readObject reads it back and ignores its value.
    paramObjectOutputStream.write(0);
    paramObjectOutputStream.writeObject(this.annotations);
    paramObjectOutputStream.writeObject(this.modified);
  }

  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException, ClassNotFoundException
  {
    int i = paramObjectInputStream.readByte();
    // Gives the flag a fresh instance before the stream values replace the fields.
    resetFlags();
    this.annotations = ((Annotations)paramObjectInputStream.readObject());
    this.modified = ((Boolean)paramObjectInputStream.readObject());
  }

  /**
   * The transform is copied into a fresh PointD, while hitMode keeps the caller's instance.
   */
  public static class HitTestArgs
  {
    public PointD transform = new PointD();
    public HitFlag.Underlying hitMode = new HitFlag.Underlying();

    public HitTestArgs(PointD aTransform, HitFlag.Underlying aHitMode)
    {
      this.transform.assign(aTransform);
      this.hitMode = aHitMode;
    }
  }
}
