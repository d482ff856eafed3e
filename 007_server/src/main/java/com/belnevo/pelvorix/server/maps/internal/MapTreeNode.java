/*
 * Defines an exception type derived from InvalidMapSourceException, with message,
 * message-plus-inner and serialization constructors. It adds two helpers that wrap toString and
 * equals in the framework's String and Boolean types.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.InvalidMapSourceException;
import com.belnevo.sfxnet.internal.SerializationInfo;
import com.belnevo.sfxnet.internal.StreamingContext;

/**
 * Exception derived from InvalidMapSourceException. Every constructor passes straight through to
 * the base, including the protected one taking SerializationInfo and StreamingContext.
 */
public class MapTreeNode extends InvalidMapSourceException {
   public String toNetString() { return new String(toString()); }
   /**
    * sameAs relies on equals as inherited, since no override of equals appears in this class.
    */
   public com.belnevo.sfxnet.System.Boolean sameAs(MapTreeNode other) { return new com.belnevo.sfxnet.System.Boolean(equals(other)); }
   /**
    * The no-argument constructor leaves the message to the base class default.
    */
   public MapTreeNode() {
   }

   public MapTreeNode(
      String message,
      InvalidMapSourceException inner) {
      super(message, inner);
   }

   protected MapTreeNode(
      SerializationInfo info,
      StreamingContext context) {
      super(info, context);
   }

   public MapTreeNode(
      String message) {
      super(message);
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_Maps();
   }
}
