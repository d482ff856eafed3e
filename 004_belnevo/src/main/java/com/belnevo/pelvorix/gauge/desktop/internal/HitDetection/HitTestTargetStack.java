/*
 * Keeps a last-in, first-out stack of CharacterRenderable targets in the inherited inner list,
 * with the last list entry as the top. push appends and refuses null or an entry already present,
 * while peek and pop read the last entry. findTarget walks from the top down, looking for a target
 * whose tooltip text is not empty. copy builds a new stack by pushing the entries in list order,
 * so the copy has the same top.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.HitDetection;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.CharacterRenderable;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.Copyable;
import com.belnevo.sfxnet.internal.EmptyImageException;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class HitTestTargetStack extends CollectionBase implements Copyable, Serializable {
   private static final long serialVersionUID = 122746558L;

   // Topmost target with non-empty text; otherwise the top of the stack, or null when empty.
   public CharacterRenderable findTarget() {
      // Starts at the top index, count minus one; with three entries, attempt goes 2, 1, 0 and the
      // loop stops at -1.
      Int32 attempt = Int32.subtract(this.getCount(), new Int32(1)).valueCopy();
      while (Int32.greaterOrEqual(attempt, new Int32(0)).mValue) {
         CharacterRenderable candidate = (CharacterRenderable)this.getInnerList().getItemObject(attempt.valueCopy());
         if (String.notEqual(candidate.getToolTipText(), String.EMPTY).mValue) {
            return candidate;
         }

         Int32.decrement(attempt);
      }

      // Reached only when no target has tooltip text; for entries A, B, C that all have empty text
      // this returns C, the last pushed. The count check keeps an empty stack from hitting peek's
      // exception.
      return Int32.areEqual(this.getCount(), new Int32(0)).mValue ? (CharacterRenderable)null : this.peek();
   }

   public Object copy() {
      HitTestTargetStack newObject = new HitTestTargetStack();
      // Enumerates from bottom to top, so pushing in that order gives the copy the same order; the
      // copy holds the same target objects.
      Enumerator tempEnumerator = ((Enumerable)this.getInnerList()).getEnumerator();
      while (Boolean.areEqual(tempEnumerator.moveNext(), new Boolean(true)).mValue) {
         newObject.push((CharacterRenderable)tempEnumerator.getCurrent());
      }
      return newObject;
   }

   public CharacterRenderable peek() {
      if (Int32.areEqual(this.getCount(), new Int32(0)).mValue) {
         throw new EmptyImageException(new String("The stack is empty."));
      } else {
         return (CharacterRenderable)this.getInnerList().getItemObject(Int32.subtract(this.getCount(), new Int32(1)).valueCopy());
      }
   }

   public CharacterRenderable pop() {
      CharacterRenderable target = this.peek();
      // Removes by equality; because push refuses an entry already present, the single match is
      // the top entry.
      this.getInnerList().remove((Object)target);
      return target;
   }

   public void push(CharacterRenderable target) {
      if (Object.areEqual(target, (CharacterRenderable)null).mValue) {
         throw new ArgumentNullException(new String("target"));
      } else if (this.getInnerList().contains((Object)target).mValue) {
         throw new ArgumentException(new String("The target already exists"), new String("target"));
      } else {
         this.getInnerList().add((Object)target);
      }
   }

   public Boolean containsTarget(CharacterRenderable target) {
      return this.getInnerList().contains((Object)target);
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WinForms_Gauge();
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      // Writes one marker byte; readObject reads back exactly one byte, so the two must change
      // together.
      out.write(1);
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.readByte();
   }
}
