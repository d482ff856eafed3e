/*
 * Turns a Serializable object into Java source text for a String expression, and reads serialized
 * text back through SerializationHelper.
 */
package com.belnevo;

import com.belnevo.sfxnet.internal.SerializationHelper;

import java.io.Serializable;

public class Serializer
{
  public static String saveObject(Serializable obj)
  {
    return toJavaSource(obj, 5);
  }
  
  // Builds a Java expression from the serialized lines, opening a new string literal every group1 lines.
  private static String toJavaSource(Serializable obj, int group1) {
    if (obj == null) {
      return null;
    }
    
    String objString = SerializationHelper.serialize(obj, 2);
    
    // split drops the newlines, so the lines are joined without them. A new literal starts at
    // every index divisible by group1.
    String[] objParts = objString.split("\n");
    
    StringBuilder sb = new StringBuilder();
    
    sb.append("new java.lang.String(\"" + objParts[0]);
    
    for (int i = 1; i < objParts.length; i++) {
      if (i % group1 != 0) {
        sb.append(objParts[i]);
      } else {
        sb.append("\")+\nnew java.lang.String(\"" + objParts[i]);
      }
    }
    
    sb.append("\")");
    
    return sb.toString();
  }
  
  public static Object loadObject(String objString)
  {
    if (objString == null) {
      return null;
    }
    
    return SerializationHelper.deserialize(objString);
  }
}
