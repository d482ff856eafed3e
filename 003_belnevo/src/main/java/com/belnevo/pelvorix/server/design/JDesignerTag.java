package com.belnevo.pelvorix.server.design;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The designer's own tag in a saved chart file: an element under the root that keeps the size the
 * chart had in the designer. write() writes it into a file the chart has just exported, read()
 * reads it back, hasTag() tells whether the file had it.
 */
class JDesignerTag
{
  private static final String TAG = "JDesigner";
  private static final String WIDTH = "Width";
  private static final String HEIGHT = "Height";

  private final String path;
  private int width;
  private int height;
  private boolean found;

  JDesignerTag(String paramString, int paramInt1, int paramInt2)
  {
    this.path = paramString;
    this.width = paramInt1;
    this.height = paramInt2;
  }

  JDesignerTag(String paramString)
  {
    this.path = paramString;
  }

  /**
   * Adds the tag (or replaces the one there) as the root's last child and writes the file back.
   */
  void write() throws Exception
  {
    File file = new File(this.path);
    Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
    Element root = document.getDocumentElement();
    Element tag = findTag(root);
    if (tag != null) {
      root.removeChild(tag);
    }
    tag = document.createElement(TAG);
    tag.setAttribute(WIDTH, Integer.toString(this.width));
    tag.setAttribute(HEIGHT, Integer.toString(this.height));
    root.appendChild(tag);

    Transformer transformer = TransformerFactory.newInstance().newTransformer();
    transformer.setOutputProperty(OutputKeys.ENCODING, document.getXmlEncoding() != null ? document.getXmlEncoding() : "UTF-8");
    transformer.transform(new DOMSource(document), new StreamResult(file));
  }

  /**
   * Reads the size from the tag; a file without the tag leaves hasTag() false.
   */
  void read() throws Exception
  {
    Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(this.path));
    Element tag = findTag(document.getDocumentElement());
    this.found = tag != null;
    if (this.found) {
      this.width = Integer.parseInt(tag.getAttribute(WIDTH));
      this.height = Integer.parseInt(tag.getAttribute(HEIGHT));
    }
  }

  boolean hasTag()
  {
    return this.found;
  }

  int getWidth()
  {
    return this.width;
  }

  int getHeight()
  {
    return this.height;
  }

  private static Element findTag(Element root)
  {
    NodeList children = root.getChildNodes();
    for (int i = 0; i < children.getLength(); i++) {
      Node child = children.item(i);
      if (child.getNodeType() == Node.ELEMENT_NODE && TAG.equals(child.getNodeName())) {
        return (Element)child;
      }
    }
    return null;
  }
}
