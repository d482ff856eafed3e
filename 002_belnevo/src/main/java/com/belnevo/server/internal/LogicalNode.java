package com.belnevo.server.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One element of a vector template (DataTemplate): its kind (the element's tag, e.g. "Polygon" or
 * the property element "Polygon.Fill"), its name (the Name or x:Name attribute; null when it has
 * none), its other attributes as properties, and its child elements. The painting code binds a
 * value to a named node (a brush to "Fill", a point array to "Points") with setValue before the
 * template is drawn.
 */
public class LogicalNode extends com.belnevo.sfxnet.System.Object
{
  private final String kind;
  private final String name;
  private final Map<String, String> properties = new LinkedHashMap<String, String>();
  private final List<LogicalNode> children = new ArrayList<LogicalNode>();
  private Object value = null;

  public LogicalNode(String kind, String name)
  {
    this.kind = kind;
    this.name = name;
  }

  public String getKind()
  {
    return kind;
  }

  public String getName()
  {
    return name;
  }

  /** The value bound to this node; null until setValue is called. */
  public Object getValue()
  {
    return value;
  }

  public void setValue(Object value)
  {
    this.value = value;
  }

  public void setGeometry(com.belnevo.sfxnet.internal.GraphicsPath path) { setValue(path); }

  /** The attribute's text, or null when the element has no such attribute. */
  public String getProperty(String propertyName)
  {
    return properties.get(propertyName);
  }

  public void setProperty(String propertyName, String text)
  {
    properties.put(propertyName, text);
  }

  public List<LogicalNode> getChildren()
  {
    return children;
  }
}
