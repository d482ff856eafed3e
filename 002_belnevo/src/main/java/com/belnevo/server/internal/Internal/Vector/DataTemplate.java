package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.LogicalNode;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.CollectionEnumerator;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.Pen;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

/**
 * A vector template: XAML text whose elements become a tree of LogicalNodes, and whose Resources
 * element (any element named "X.Resources") becomes the ResourceDictionary, each child stored
 * under its x:Key; a DataTemplate child is itself a template. The painting code binds values to the
 * named nodes (getNodes: every node in document order) and then draws the shapes: Rectangle and
 * Ellipse fill the box they are drawn into, Polygon, Polyline and Path take their Points or Data.
 * A shape's Fill, Stroke, Points and Data are the values bound to its property elements
 * ("Polygon.Fill") or to its child nodes of that name.
 */
public class DataTemplate extends com.belnevo.sfxnet.System.Object
{
  private String template = null;
  private final ResourceDictionary.TemplateLocator locator;
  private ResourceDictionary resources = null;
  private final List<LogicalNode> roots = new ArrayList<LogicalNode>();
  private final List<LogicalNode> nodes = new ArrayList<LogicalNode>();

  public DataTemplate()
  {
    this.locator = null;
  }

  public DataTemplate(String template, ResourceDictionary.TemplateLocator locator)
  {
    this.locator = locator;
    setTemplate(template);
  }

  private DataTemplate(Element element, ResourceDictionary.TemplateLocator locator)
  {
    this.locator = locator;
    load(element);
  }

  public String getTemplate()
  {
    return template;
  }

  /** Reads the template text; null or empty text leaves the template without nodes. */
  public void setTemplate(String text)
  {
    template = text;
    resources = null;
    roots.clear();
    nodes.clear();
    if (text == null || text.length() == 0)
      return;
    try
    {
      // Template text carries no document type: none is read, so no outside file is either.
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      load(factory.newDocumentBuilder().parse(new InputSource(new StringReader(text))).getDocumentElement());
    }
    catch (Exception e)
    {
      throw new com.belnevo.sfxnet.internal.ArgumentException("Invalid vector template: " + e.getMessage());
    }
  }

  /** The resources of the template, null when it has none. */
  public ResourceDictionary getResources()
  {
    return resources;
  }

  /** Every node of the template in document order, as an Enumerable of LogicalNode. */
  public Enumerable getNodes()
  {
    return () -> new CollectionEnumerator(nodes);
  }

  /** The default value the template gives an attribute (its resource keyed by the AttributeCode), or null. */
  public com.belnevo.sfxnet.System.Object getAttribute(com.belnevo.sfxnet.System.Object code)
  {
    return resources == null ? null : resources.getValue(code);
  }

  /** Enumerates the keys of the template's resources. */
  public Enumerator getAttributeEnumerator()
  {
    return resources == null ? new CollectionEnumerator(new ArrayList<Object>()) : resources.getKeys();
  }

  /**
   * Draws the shapes into bounds; an empty bounds draws them where their own coordinates put them.
   * opacity scales the alpha of solid fills (the callers pass 0.25 to dim an item). mode is the
   * caller's drawing pass (2 for items and markers, 0 for borders); both are drawn alike. A null
   * graphics draws nothing.
   */
  public void draw(IGraphicsEx graphics, RectangleF bounds, float opacity, int mode)
  {
    if (graphics == null)
      return;
    for (LogicalNode root : roots)
      paintNode(graphics, root, bounds, opacity);
  }

  public void render(IGraphicsEx graphics, RectangleF bounds, float opacity, int mode) { draw(graphics, bounds, opacity, mode); }

  /** The vector border's names: its nodes, drawing, and the element named in a resource. */
  public Enumerable getItems() { return getNodes(); }

  public void paint(IGraphicsEx graphics, RectangleF bounds, float opacity, int mode) { draw(graphics, bounds, opacity, mode); }

  /** The node of the template named name, or null. */
  public com.belnevo.sfxnet.System.Object resolveResource(String name)
  {
    for (LogicalNode node : nodes)
      if (name != null && name.equals(node.getName()))
        return node;
    return null;
  }

  /**
   * Draws the shapes into bounds (as draw does) and gives back their outline as one path: the box of
   * each rectangle and ellipse, each polygon's points and each path's data.
   */
  public GraphicsPath render(IGraphicsEx graphics, RectangleF bounds)
  {
    draw(graphics, bounds, 1.0F, 0);
    GraphicsPath outline = new GraphicsPath();
    for (LogicalNode root : roots)
      addOutline(outline, root, bounds);
    return outline;
  }

  private static void addOutline(GraphicsPath outline, LogicalNode node, RectangleF bounds)
  {
    String kind = node.getKind();
    if (kind.equals("Rectangle") || kind.equals("Ellipse"))
    {
      RectangleF box = bounds.isEmpty() ? new RectangleF(number(node, "Canvas.Left"), number(node, "Canvas.Top"), number(node, "Width"), number(node, "Height")) : bounds;
      if (kind.equals("Rectangle"))
        outline.addRectangle(box);
      else
        outline.addEllipse(box);
    }
    else if (kind.equals("Polygon"))
    {
      Object points = boundValue(node, "Points");
      Object array = points instanceof Array ? Array.toJavaArray((Array) points) : points;
      if (array instanceof Point[])
      {
        Point[] corners = (Point[]) array;
        com.belnevo.sfxnet.System.Drawing.PointF[] polygon = new com.belnevo.sfxnet.System.Drawing.PointF[corners.length];
        for (int i = 0; i < corners.length; i++)
          polygon[i] = new com.belnevo.sfxnet.System.Drawing.PointF(corners[i].getX(), corners[i].getY());
        outline.addPolygon(polygon);
      }
    }
    else if (kind.equals("Path"))
    {
      Object data = boundValue(node, "Data");
      if (data instanceof GraphicsPath)
        outline.addPath((GraphicsPath) data, false);
    }
    for (LogicalNode child : node.getChildren())
      addOutline(outline, child, bounds);
  }

  private void load(Element container)
  {
    if (localName(container).equals("DataTemplate"))
    {
      for (Element child : childElements(container))
        if (!readResources(child))
          roots.add(readNode(child));
    }
    else
      roots.add(readNode(container));
  }

  private LogicalNode readNode(Element element)
  {
    String name = element.hasAttribute("x:Name") ? element.getAttribute("x:Name") : element.hasAttribute("Name") ? element.getAttribute("Name") : null;
    LogicalNode node = new LogicalNode(localName(element), name);
    NamedNodeMap attributes = element.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++)
    {
      Node attribute = attributes.item(i);
      String attributeName = attribute.getNodeName();
      if (!attributeName.equals("Name") && !attributeName.equals("x:Name") && !attributeName.startsWith("xmlns"))
        node.setProperty(attributeName, attribute.getNodeValue());
    }
    nodes.add(node);
    for (Element child : childElements(element))
      if (!readResources(child))
        node.getChildren().add(readNode(child));
    return node;
  }

  /** Reads an "X.Resources" element into the resources; false for any other element. */
  private boolean readResources(Element element)
  {
    if (!localName(element).endsWith(".Resources"))
      return false;
    if (resources == null)
      resources = new ResourceDictionary(locator);
    for (Element entry : childElements(element))
    {
      String key = entry.hasAttribute("x:Key") ? entry.getAttribute("x:Key") : entry.getAttribute("Key");
      if (key.length() == 0)
        continue;
      if (localName(entry).equals("DataTemplate"))
        resources.add(key, new DataTemplate(entry, locator));
      else
        resources.add(key, com.belnevo.sfxnet.System.String.box(entry.getTextContent().trim()));
    }
    return true;
  }

  private void paintNode(IGraphicsEx graphics, LogicalNode node, RectangleF bounds, float opacity)
  {
    String kind = node.getKind();
    Brush fill = dim(boundValue(node, "Fill"), opacity);
    Object strokeValue = boundValue(node, "Stroke");
    Pen stroke = strokeValue instanceof Pen ? (Pen) strokeValue : null;
    if (kind.equals("Rectangle") || kind.equals("Ellipse"))
    {
      RectangleF box = bounds.isEmpty() ? new RectangleF(number(node, "Canvas.Left"), number(node, "Canvas.Top"), number(node, "Width"), number(node, "Height")) : bounds;
      if (kind.equals("Rectangle"))
        graphics.drawRectangle(fill, stroke, box);
      else
        graphics.fillEllipse(fill, stroke, box.getX(), box.getY(), box.getWidth(), box.getHeight());
    }
    else if (kind.equals("Polygon") || kind.equals("Polyline"))
    {
      Object points = boundValue(node, "Points");
      Object array = points instanceof Array ? Array.toJavaArray((Array) points) : points;
      if (array instanceof Point[])
        if (kind.equals("Polygon"))
          graphics.fillPolygon(fill, stroke, (Point[]) array);
        else if (stroke != null)
          graphics.drawLines(stroke, (Point[]) array);
    }
    else if (kind.equals("Path"))
    {
      Object data = boundValue(node, "Data");
      if (data instanceof GraphicsPath)
        graphics.fillPath(fill, stroke, (GraphicsPath) data);
    }
    for (LogicalNode child : node.getChildren())
      paintNode(graphics, child, bounds, opacity);
  }

  /** The value bound to the shape's property element ("Polygon.Fill") or to its child of that name. */
  private static Object boundValue(LogicalNode shape, String property)
  {
    String propertyElement = shape.getKind() + "." + property;
    for (LogicalNode child : shape.getChildren())
      if (child.getKind().equals(propertyElement) || property.equals(child.getName()))
        return child.getValue();
    return null;
  }

  private static Brush dim(Object value, float opacity)
  {
    Brush brush = value instanceof Brush ? (Brush) value : null;
    if (opacity >= 1.0F || !(brush instanceof SolidBrush))
      return brush;
    Color color = ((SolidBrush) brush).getColor();
    int alpha = (int) ((color.toArgb().mValue >>> 24) * opacity);
    return new SolidBrush(Color.fromArgb(new Int32(alpha), color));
  }

  private static float number(LogicalNode node, String property)
  {
    String text = node.getProperty(property);
    return text == null ? 0.0F : Float.parseFloat(text.trim());
  }

  private static String localName(Element element)
  {
    String tag = element.getTagName();
    return tag.substring(tag.indexOf(':') + 1);
  }

  private static List<Element> childElements(Element element)
  {
    List<Element> children = new ArrayList<Element>();
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
      if (child instanceof Element)
        children.add((Element) child);
    return children;
  }
}
