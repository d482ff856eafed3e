/*
 * Turns the nodes of a parsed SVG document into map annotations. findRootGroup locates the first
 * svg element that has a g child, sizes the gallery from its viewBox and returns that g child; the
 * create methods turn line, polyline, polygon, path and rect elements into polygon annotations,
 * and createText turns an element into a centered text annotation. Coordinates are read as point
 * values and converted to screen pixels using the screen dpi and the 72 points per inch constant.
 * Element and attribute names are matched by upper-casing them with the gallery's culture, while
 * numbers are parsed with the converter's own culture. Small holder classes carry values in and
 * out of the parsing methods, which write results into the holder's fields. The default font
 * starts as the map font and is replaced by the root group's style, so findRootGroup should run
 * before text is built.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.pelvorix.server.internal.annotation.GroupAnnotation;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationBase;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationText;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.pelvorix.server.internal.Maps.ElementFont;
import com.belnevo.pelvorix.server.internal.Maps.MapGallery;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Xml.XmlAttributeCollection;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.DomXmlDocument;
import com.belnevo.sfxnet.internal.dx;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.XmlNodeType;
import com.belnevo.sfxnet.internal.DomXmlNode;
import com.belnevo.sfxnet.internal.XmlAttributeNode;
import com.belnevo.sfxnet.internal.gj;
import com.belnevo.sfxnet.internal.ll;
import com.belnevo.sfxnet.internal.NumberStyles;

/**
 * Converts SVG elements to annotation objects (lines, polygons, paths, rectangles and text).
 * Handles coordinate scaling by the screen resolution, fill color parsing and SVG text transforms.
 */
public class SvgElementConverter
  extends com.belnevo.sfxnet.System.Object
{
  /**
   * Supplies the map font and the culture used for name matching, and receives the size computed
   * from the viewBox.
   */
  private MapGallery gallery = null;
  /**
   * Culture for parsing numbers, taken from CultureInfo.getDefault() in the constructor; names are
   * matched with the gallery's culture instead.
   */
  private CultureInfo culture = null;
  /**
   * Default font family and size for text. They start as the map font, findRootGroup replaces them
   * with the root group's style, and applyFontStyle and parseTextTransform fall back to them.
   */
  private String fontFamily = null;
  private Single fontSize = new Single(0.0F);
  /**
   * The map font, kept so buildText can tell whether the SVG text uses exactly this font.
   */
  private Font chartFont = null;
  
  /**
   * The gallery must have a map with a font, since the font's family name and size are read at
   * once.
   */
  public SvgElementConverter(MapGallery aMapGallery)
  {
    this.gallery = aMapGallery;
    this.chartFont = this.gallery.getMap().getFont();
    this.fontFamily = this.chartFont.getFamily().getName();
    this.fontSize.set(this.chartFont.getSize());
    this.culture = CultureInfo.getDefault();
  }
  
  /**
   * Only str1 is upper-cased with the given culture before the comparison, so every caller here
   * passes the second argument already in upper case, as in "SVG" or "STYLE".
   */
  public static Boolean equalsIgnoreCase(String str1, String str2, CultureInfo culture)
  {
    return String.x(str1.toUpper(culture), str2);
  }
  
  public Boolean equalsCurrentCulture(String str1, String str2)
  {
    // Uses the gallery's culture, which can differ from the culture the converter parses numbers
    // with.
    return equalsIgnoreCase(str1, str2, this.gallery.getCulture());
  }
  
  /**
   * Points per inch; coordinates are turned into screen pixels by combining them with the screen
   * dpi and dividing by this value.
   */
  private static final double pointsPerInch = 72.0D;
  private static final Double pointsPerInchValue = new Double(72.0D);
  
  /**
   * Finds the SVG root element, applies its view box and returns its first group element,
   * taking the default font from the group's style. Returns null when no group is found.
   */
  public DomXmlNode findRootGroup(DomXmlDocument document)
  {
    // Walks the top-level nodes; the first element named svg that has a g child ends the search.
    gj children = ((ll) document.getChildNodes()).q();
    outer:
    while (Boolean.equal(children.cD(), new Boolean(true)).mValue)
    {
      DomXmlNode element = (DomXmlNode) (Object) children.cF();
      if (XmlNodeType.Underlying.equal(element.getNodeType(), XmlNodeType.Element.mUnderlyingValue).mValue && equalsCurrentCulture(element.getName(), new String("SVG")).mValue)
      {
        // The view box is applied even when this svg element turns out to have no g child and the
        // search moves on to the next node.
        applyViewBox(element);
        gj svgChildren = ((ll) element.getChildNodes()).q();
        DomXmlNode group;
        do
        {
          if (!Boolean.equal(svgChildren.cD(), new Boolean(true)).mValue) {
            // No g child: go on with the next top-level node instead of returning.
            continue outer;
          }
          group = (DomXmlNode) (Object) svgChildren.cF();
        } while (!equalsCurrentCulture(group.getName(), new String("G")).mValue);
        // A group without a style attribute keeps the current default font and is returned as is.
        ll attributes = group.getAttributes();
        gj attributeEnumerator = attributes.q();
        XmlAttributeNode attribute;
        do
        {
          if (!Boolean.equal(attributeEnumerator.cD(), new Boolean(true)).mValue) {
            return group;
          }
          attribute = (XmlAttributeNode) (Object) attributeEnumerator.cF();
        } while (!equalsCurrentCulture(attribute.getName(), new String("STYLE")).mValue);
        String family = this.fontFamily;
        this.fontSize.cloneSingle();
        // The style is parsed into the converter's defaults, so all text built afterwards starts
        // from the root group's font; applyFontStyle itself falls back to the current defaults for
        // any part the style lacks.
        FontStyleContext style = new FontStyleContext(attribute.getValue(), this.fontFamily, this.fontSize);
        applyFontStyle(style);
        this.fontFamily = style.fontFamily;
        this.fontSize.set(style.fontSize);
        return group;
      }
    }
    // Null when no svg element has a g child.
    return null;
  }
  
  /**
   * Returns the value of the first attribute whose upper-cased name matches ID, or null when the
   * element has no attribute collection or no such attribute.
   */
  public String getId(DomXmlNode element)
  {
    String id = null;
    ll attributes = element.getAttributes();
    if (XmlAttributeCollection.equal(attributes, (XmlAttributeCollection) null).mValue) {
      return null;
    }
    gj enumerator = attributes.q();
    XmlAttributeNode attribute;
    do
    {
      if (!Boolean.equal(enumerator.cD(), new Boolean(true)).mValue) {
        return id;
      }
      attribute = (XmlAttributeNode) (Object) enumerator.cF();
    } while (!equalsCurrentCulture(attribute.getName(), new String("ID")).mValue);
    id = attribute.getValue();
    return id;
  }
  
  public void applyViewBox(DomXmlNode svgElement)
  {
    String viewBox = String.Empty;
    // Reset to a zero size first, so a missing or empty viewBox leaves the gallery at 0 by 0
    // rather than at a size from an earlier document.
    this.gallery.setNumberFormat(new Size(new Int32(0), new Int32(0)));
    Single dpi = MapGallery.getScreenDpi().cloneSingle();
    ll attributes = svgElement.getAttributes();
    gj enumerator = attributes.q();
    while (Boolean.equal(enumerator.cD(), new Boolean(true)).mValue)
    {
      XmlAttributeNode attribute = (XmlAttributeNode) (Object) enumerator.cF();
      if (equalsCurrentCulture(attribute.getName(), new String("VIEWBOX")).mValue)
      {
        viewBox = attribute.getValue();
        break;
      }
    }
    if (Int32.greater(viewBox.getLength(), new Int32(0)).mValue)
    {
      // view box is "min-x min-y width height"; width and height are the third and fourth values
      String token = null;
      // Trace for "0 0 400 300": the splits yield the tokens "0", "0" and "400" and leave "300";
      // the fourth split finds neither a space nor ')' and takes "300" whole.
      TokenSplitter splitter = new TokenSplitter(viewBox, token);
      String remaining = splitFirstToken(splitter);
      token = splitter.rest;
      splitter = new TokenSplitter(remaining, token);
      remaining = splitFirstToken(splitter);
      token = splitter.rest;
      splitter = new TokenSplitter(remaining, token);
      remaining = splitFirstToken(splitter);
      token = splitter.rest;
      // The third token is the width: it is parsed with the converter's culture, turned into an
      // integer, combined with the screen dpi and divided by 72.
      Int32 width = Int32.valueOf(Double.opDivision(Double.b(Single.n(Single.valueOf(com.belnevo.sfxnet.internal.Convert.toInt32(com.belnevo.sfxnet.internal.Convert.toDouble(token, this.culture).cloneDouble(), this.culture)), dpi)), pointsPerInchValue)).copy();
      splitter = new TokenSplitter(remaining, token);
      remaining = splitFirstToken(splitter);
      token = splitter.rest;
      Int32 height = Int32.valueOf(Double.opDivision(Double.b(Single.n(Single.valueOf(com.belnevo.sfxnet.internal.Convert.toInt32(com.belnevo.sfxnet.internal.Convert.toDouble(token, this.culture).cloneDouble(), this.culture)), dpi)), pointsPerInchValue)).copy();
      // Width and height reach the gallery only when a viewBox value was found.
      this.gallery.setNumberFormat(new Size(width.copy(), height.copy()));
    }
  }
  
  /**
   * Builds the text through buildText and copies the content and the font source back into the
   * caller's request, which is how the caller learns both.
   */
  public AnnotationText createText(TextRequest request)
  {
    String family = this.fontFamily;
    this.fontSize.cloneSingle();
    // The flag is always false on this path.
    TextRequestWithFlag flaggedRequest = new TextRequestWithFlag(request.element, request.text, request.fontSource, new Boolean(false));
    AnnotationText text = buildText(flaggedRequest);
    request.text = flaggedRequest.text;
    request.fontSource.copyFrom(flaggedRequest.fontSource);
    return text;
  }
  
  public AnnotationText buildText(TextRequestWithFlag request)
  {
    Int32 x = new Int32(0);
    Int32 y = new Int32(0);
    String family = this.fontFamily;
    Single size = this.fontSize.cloneSingle();
    // TRANSFORM names the attribute parseTextTransform reads the position from; it must be upper
    // case, because attribute names are upper-cased before the match.
    TransformContext context = new TransformContext(request.element, x, y, new String("TRANSFORM"), family, size);
    String content = parseTextTransform(context);
    // parseTextTransform replaces context.yPosition with a new Int32, so both positions are copied
    // back from the context rather than relying on x and y being updated in place.
    x.assign(context.xPosition);
    y.assign(context.yPosition);
    String resolvedFamily = context.fontFamily;
    size.set(context.fontSize);
    request.text = content;
    AnnotationText text = new AnnotationText(request.text.toString());
    // The annotation is fixed: it cannot be moved or modified.
    text.setAllowMove(false);
    text.setAllowModify(false);
    // The chart font, style included, is reused only when both the family and the size equal it;
    // otherwise a plain font is built from the SVG family and size, and ElementFont.FromSvg is
    // passed to the request's font source instead of FromChart.
    if (String.x(resolvedFamily, this.chartFont.getFamily().getName()).mValue && Single.isEqual(size, this.chartFont.getSize()).mValue)
    {
      text.setFont(new Font(this.chartFont.getFamily(), this.chartFont.getSize().cloneSingle(), this.chartFont.getStyle()));
      request.fontSource.a(ElementFont.FromChart.mUnderlyingValue);
    }
    else
    {
      text.setFont(new Font(resolvedFamily, size.cloneSingle()));
      request.fontSource.a(ElementFont.FromSvg.mUnderlyingValue);
    }
    text.setColor(Color.getTransparent());
    // The box sits 5 pixels left of x, and its top is one font size plus 5 above y: x 100, y 200
    // and size 10 give left 95 and top 185.
    text.setLeft(Int32.opSubtraction(x, new Int32(5)).mValue);
    text.setTop(Int32.opSubtraction(Int32.opSubtraction(y, Int32.fromSingle(size)), new Int32(5)).mValue);
    text.setAlign(StringAlignment.Center.mUnderlyingValue.mValue);
    text.setLineAlignment(StringAlignment.Center.mUnderlyingValue.mValue);
    text.getBorder().setColor(Color.getTransparent());
    return text;
  }
  
  /**
   * Builds the line into a group, colors the group from the fill of the first style attribute, and
   * returns the single child directly when the group holds exactly one annotation; createPolygon,
   * createPath and createRectangle follow the same steps.
   */
  public AnnotationBase createLine(DomXmlNode element)
  {
    GroupAnnotation group = new GroupAnnotation();
    addLine(group, element);
    gj enumerator = ((ll) element.getAttributes()).q();
    while (Boolean.equal(enumerator.cD(), new Boolean(true)).mValue)
    {
      XmlAttributeNode attribute = (XmlAttributeNode) (Object) enumerator.cF();
      if (equalsCurrentCulture(attribute.getName(), new String("STYLE")).mValue)
      {
        Color color = new Color();
        FillColorContext fillContext = new FillColorContext(attribute.getValue(), color);
        parseFillColor(fillContext);
        color.set(fillContext.fillColor);
        // An empty color means the style had no "fill:#" entry, and the group keeps its own color.
        if (Boolean.negate(color.isEmpty()).mValue) {
          group.setColor(color);
        }
        break;
      }
    }
    // addLine adds exactly one child, so this branch returns that child.
    if (Int32.equal(new Int32(group.getAnnotationList().getCount()), new Int32(1)).mValue) {
      return group.getAnnotationList().getItem(0);
    }
    return group;
  }
  
  /**
   * Same steps as createLine, with the vertices read from the points attribute by addPolygon.
   */
  public AnnotationBase createPolygon(DomXmlNode element)
  {
    GroupAnnotation group = new GroupAnnotation();
    addPolygon(group, element);
    gj enumerator = ((ll) element.getAttributes()).q();
    while (Boolean.equal(enumerator.cD(), new Boolean(true)).mValue)
    {
      XmlAttributeNode attribute = (XmlAttributeNode) (Object) enumerator.cF();
      if (equalsCurrentCulture(attribute.getName(), new String("STYLE")).mValue)
      {
        Color color = new Color();
        FillColorContext fillContext = new FillColorContext(attribute.getValue(), color);
        parseFillColor(fillContext);
        color.set(fillContext.fillColor);
        if (Boolean.negate(color.isEmpty()).mValue) {
          group.setColor(color);
        }
        break;
      }
    }
    // addPolygon adds one polygon, so that polygon is returned.
    if (Int32.equal(new Int32(group.getAnnotationList().getCount()), new Int32(1)).mValue) {
      return group.getAnnotationList().getItem(0);
    }
    return group;
  }
  
  /**
   * Same steps as createLine; a path with several closed figures yields several polygons, and only
   * then is the group itself returned.
   */
  public AnnotationBase createPath(DomXmlNode element)
  {
    GroupAnnotation group = new GroupAnnotation();
    addPath(group, element);
    gj enumerator = ((ll) element.getAttributes()).q();
    while (Boolean.equal(enumerator.cD(), new Boolean(true)).mValue)
    {
      XmlAttributeNode attribute = (XmlAttributeNode) (Object) enumerator.cF();
      if (equalsCurrentCulture(attribute.getName(), new String("STYLE")).mValue)
      {
        Color color = new Color();
        FillColorContext fillContext = new FillColorContext(attribute.getValue(), color);
        parseFillColor(fillContext);
        color.set(fillContext.fillColor);
        if (Boolean.negate(color.isEmpty()).mValue) {
          group.setColor(color);
        }
        break;
      }
    }
    if (Int32.equal(new Int32(group.getAnnotationList().getCount()), new Int32(1)).mValue) {
      return group.getAnnotationList().getItem(0);
    }
    return group;
  }
  
  /**
   * rect elements are handled by createRectangle.
   */
  public AnnotationBase createRect(DomXmlNode element) { return createRectangle(element); }
  
  /**
   * A polyline is built the same way as a polygon, from its points attribute.
   */
  public AnnotationBase createPolyline(DomXmlNode element) { return createPolygon(element); }
  
  /**
   * Same steps as createLine, with the four corners from addRectangle.
   */
  public AnnotationBase createRectangle(DomXmlNode element)
  {
    GroupAnnotation group = new GroupAnnotation();
    addRectangle(group, element);
    gj enumerator = ((ll) element.getAttributes()).q();
    while (Boolean.equal(enumerator.cD(), new Boolean(true)).mValue)
    {
      XmlAttributeNode attribute = (XmlAttributeNode) (Object) enumerator.cF();
      if (equalsCurrentCulture(attribute.getName(), new String("STYLE")).mValue)
      {
        Color color = new Color();
        FillColorContext fillContext = new FillColorContext(attribute.getValue(), color);
        parseFillColor(fillContext);
        color.set(fillContext.fillColor);
        if (Boolean.negate(color.isEmpty()).mValue) {
          group.setColor(color);
        }
        break;
      }
    }
    if (Int32.equal(new Int32(group.getAnnotationList().getCount()), new Int32(1)).mValue) {
      return group.getAnnotationList().getItem(0);
    }
    return group;
  }
  
  /**
   * Reads the position from the context's attribute (the last two values of a transform matrix)
   * and collects the element's text, joining tspan children and breaking lines where their y grows.
   */
  public String parseTextTransform(TransformContext context)
  {
    String value = String.Empty;
    // yPosition gets a new Int32 holder here, so the caller's y object is no longer linked to the
    // context, while xPosition is reset in place.
    context.yPosition = new Int32(0);
    context.xPosition.assign(context.yPosition);
    // Font values start from the converter defaults, so tspan styles begin from the root group's
    // font.
    context.fontFamily = this.fontFamily;
    context.fontSize.set(this.fontSize);
    Single dpi = MapGallery.getScreenDpi().cloneSingle();
    ll attributes = context.element.getAttributes();
    gj enumerator = attributes.q();
    while (Boolean.equal(enumerator.cD(), new Boolean(true)).mValue)
    {
      XmlAttributeNode attribute = (XmlAttributeNode) (Object) enumerator.cF();
      // The attribute name in the context must be upper case, for example TRANSFORM.
      if (equalsCurrentCulture(attribute.getName(), context.attributeName).mValue)
      {
        value = attribute.getValue();
        break;
      }
    }
    if (Int32.greater(value.getLength(), new Int32(0)).mValue)
    {
      String token = null;
      Int32 open = value.indexOfString(new String("(")).copy();
      // A '(' at position 0, or none at all, leaves the position at 0 and 0.
      if (Int32.greater(open, new Int32(0)).mValue)
      {
        String remaining = value.substring(Int32.opAddition(open, new Int32(1)).copy());
        // For "matrix(1 0 0 1 120 45)" the text after '(' is "1 0 0 1 120 45)"; five splits leave
        // "120" as the fifth token, and the sixth split finds no space, stops at ')' and yields
        // "45".
        TokenSplitter splitter = new TokenSplitter(remaining, token);
        remaining = splitFirstToken(splitter);
        token = splitter.rest;
        splitter = new TokenSplitter(remaining, token);
        remaining = splitFirstToken(splitter);
        token = splitter.rest;
        splitter = new TokenSplitter(remaining, token);
        remaining = splitFirstToken(splitter);
        token = splitter.rest;
        splitter = new TokenSplitter(remaining, token);
        remaining = splitFirstToken(splitter);
        token = splitter.rest;
        splitter = new TokenSplitter(remaining, token);
        remaining = splitFirstToken(splitter);
        token = splitter.rest;
        // x and y are the fifth and sixth matrix values, each made an integer, combined with the
        // screen dpi and divided by 72 like the viewBox size.
        context.xPosition.assign(Int32.valueOf(Double.opDivision(Double.b(Single.n(Single.valueOf(com.belnevo.sfxnet.internal.Convert.toInt32(com.belnevo.sfxnet.internal.Convert.toDouble(token, this.culture).cloneDouble(), this.culture)), dpi)), pointsPerInchValue)));
        splitter = new TokenSplitter(remaining, token);
        remaining = splitFirstToken(splitter);
        token = splitter.rest;
        context.yPosition.assign(Int32.valueOf(Double.opDivision(Double.b(Single.n(Single.valueOf(com.belnevo.sfxnet.internal.Convert.toInt32(com.belnevo.sfxnet.internal.Convert.toDouble(token, this.culture).cloneDouble(), this.culture)), dpi)), pointsPerInchValue)));
      }
    }
    String text = null;
    // Text is gathered only when this check on the attribute name holds; otherwise null is
    // returned.
    if (String.x(context.attributeName, new String("TRANSFORM")).mValue)
    {
      if (Int32.greater(context.element.getChildNodes().getCount(), new Int32(0)).mValue)
      {
        Double lastY = new Double(0.0D);
        gj children = ((ll) context.element.getChildNodes()).q();
        while (Boolean.equal(children.cD(), new Boolean(true)).mValue)
        {
          DomXmlNode child = (DomXmlNode) (Object) children.cF();
          // Comment nodes are skipped; only children named tspan add text.
          if (XmlNodeType.Underlying.notEqual(child.getNodeType(), XmlNodeType.Comment.mUnderlyingValue).mValue && equalsCurrentCulture(child.getName(), new String("TSPAN")).mValue)
          {
            ll childAttributes = child.getAttributes();
            Boolean newLine = new Boolean(false);
            gj attributeEnumerator = childAttributes.q();
            while (Boolean.equal(attributeEnumerator.cD(), new Boolean(true)).mValue)
            {
              XmlAttributeNode attribute = (XmlAttributeNode) (Object) attributeEnumerator.cF();
              if (equalsCurrentCulture(attribute.getName(), new String("STYLE")).mValue)
              {
                // applyFontStyle first resets to the converter defaults, so each tspan style
                // replaces, rather than adds to, what an earlier tspan set; the last styled tspan
                // decides the font.
                FontStyleContext style = new FontStyleContext(attribute.getValue(), context.fontFamily, context.fontSize);
                applyFontStyle(style);
                context.fontFamily = style.fontFamily;
                context.fontSize.set(style.fontSize);
                break;
              }
              if (Boolean.negate(newLine).mValue && equalsCurrentCulture(attribute.getName(), new String("Y")).mValue)
              {
                // A "px" suffix is removed from the attribute value in the document itself before
                // it is parsed.
                if (attribute.getValue().endsWith(new String("px")).mValue) {
                  attribute.setValue(attribute.getValue().substring(new Int32(0), Int32.opSubtraction(attribute.getValue().getLength(), new Int32(2)).copy()));
                }
                // A new line starts only when y is larger than the largest y seen so far, which
                // starts at 0, so repeated or smaller y values join the previous text.
                if (Double.opGreaterThan(Double.parse(attribute.getValue(), this.culture), lastY).mValue)
                {
                  newLine = new Boolean(true);
                  lastY.set(Double.parse(attribute.getValue(), this.culture));
                }
              }
            }
            // Trace with tspans at y 10 "Hello", y 10 "World" and y 30 "There": the first sets the
            // text, the second is joined without a space to give "HelloWorld", and the third
            // starts a new line, giving "HelloWorld\r\nThere".
            if (String.x(text, (String) null).mValue)
            {
              text = child.getInnerText().trim();
            }
            else if (newLine.mValue)
            {
              text = String.concatValues(text, String.concatObjects((com.belnevo.sfxnet.System.Object) new String("\r\n"), (com.belnevo.sfxnet.System.Object) child.getInnerText().trim()));
            }
            else
            {
              text = String.concatValues(text, child.getInnerText().trim());
            }
          }
        }
      }
      // With no tspan text, the whole trimmed inner text of the element is used.
      if (String.x(text, (String) null).mValue) {
        text = context.element.getInnerText().trim();
      }
    }
    return text;
  }
  
  /**
   * Reads a "fill:#rrggbb" color from the style; the color stays empty when there is none.
   */
  public void parseFillColor(FillColorContext context)
  {
    // Starts empty, so a style without a fill leaves Color.Empty, which the create methods check.
    context.fillColor.set(Color.Empty);
    // The marker must be written exactly "fill:#", with no space after the colon.
    Int32 index = context.styleValue.indexOf(new String("fill:#"), new Int32(0)).copy();
    if (Int32.greaterOrEqual(index, new Int32(0)).mValue)
    {
      Int32 start = Int32.opAddition(index, new String("fill:#").getLength());
      // The next six characters are read as three two-digit hex values for red, green and blue:
      // "fill:#1a2b3c" gives 26, 43 and 60.
      context.fillColor.set(Color.fromRgb(Int32.parse(context.styleValue.substring(start.copy(), new Int32(2)), NumberStyles.HexNumber.mUnderlyingValue, this.culture).copy(),
        Int32.parse(context.styleValue.substring(Int32.opAddition(start, new Int32(2)).copy(), new Int32(2)), NumberStyles.HexNumber.mUnderlyingValue, this.culture).copy(),
        Int32.parse(context.styleValue.substring(Int32.opAddition(start, new Int32(4)).copy(), new Int32(2)), NumberStyles.HexNumber.mUnderlyingValue, this.culture).copy()));
    }
  }
  
  /**
   * Inserts spaces at lower/upper case boundaries, e.g. a font name written in camel case.
   */
  private String splitCamelCase(String value)
  {
    String result = value;
    dx builder = new dx();
    Int32 length = value.getLength().copy();
    Boolean spaceAdded = new Boolean(false);
    Int32 index = new Int32(0);
    // Trace for "TimesNewRoman": 's' before 'N' adds "s ", 'N' is then copied and clears the flag,
    // 'w' before 'R' adds "w ", giving "Times New Roman"; "ArialNarrow" likewise gives "Arial
    // Narrow".
    while (Int32.less(index, length).mValue)
    {
      Char current = value.getChar(index.copy()).Copy();
      // The first character and the last two are copied as they are; only positions in between can
      // gain a space.
      if (!Int32.equal(index, new Int32(0)).mValue && !Int32.greaterOrEqual(index, Int32.opSubtraction(length, new Int32(2))).mValue)
      {
        Char next = value.getChar(Int32.opAddition(index, new Int32(1)).copy()).Copy();
        value.getChar(Int32.opAddition(index, new Int32(2)).copy()).Copy();
        // A digit is copied and clears the flag, so a space may follow it.
        if (new Boolean(Char.v(current, new Char('0')).mValue && Char.x(current, new Char('9')).mValue).mValue)
        {
          builder.q(current.Copy());
          spaceAdded = new Boolean(false);
        }
        else if (Boolean.negate(spaceAdded).mValue
          && new Boolean(Char.v(current, new Char('a')).mValue && Char.x(current, new Char('z')).mValue && Char.v(next, new Char('A')).mValue && Char.x(next, new Char('Z')).mValue).mValue)
        {
          // Lower case followed by upper case gets a space after the lower-case letter; the flag
          // then keeps the upper-case letter from adding a second space before itself.
          builder.q(current.Copy());
          builder.q(new Char(' '));
          spaceAdded = new Boolean(true);
        }
        else if (Boolean.negate(spaceAdded).mValue && Char.v(current, new Char('A')).mValue && Char.x(current, new Char('Z')).mValue && Char.v(next, new Char('a')).mValue && Char.x(next, new Char('z')).mValue)
        {
          // Upper case followed by lower case gets a space before it, unless one was just added.
          builder.q(new Char(' '));
          builder.q(current.Copy());
          spaceAdded = new Boolean(true);
        }
        else
        {
          builder.q(current.Copy());
          spaceAdded = new Boolean(false);
        }
      }
      else
      {
        builder.q(current.Copy());
      }
      Int32.at(index);
    }
    // An empty input is returned unchanged.
    if (Int32.greater(builder.o(), new Int32(0)).mValue) {
      result = builder.toNetText();
    }
    return result;
  }
  
  /**
   * Reads font-family and font-size from the style, falling back to the chart font.
   */
  public void applyFontStyle(FontStyleContext context)
  {
    // Both values start from the converter defaults, so a style without font-family or font-size
    // yields the default family or size, not the values passed in the context.
    context.fontFamily = this.fontFamily;
    context.fontSize.set(this.fontSize);
    Int32 index = context.styleValue.indexOf(new String("font-family:"), new Int32(0)).copy();
    Int32 end = Int32.opUnaryNegation(new Int32(1)).copy();
    if (Int32.greaterOrEqual(index, new Int32(0)).mValue)
    {
      index = Int32.opAddition(index, new String("font-family:").getLength());
      Boolean quoted = new Boolean(false);
      // A leading single quote is skipped, and the closing quote then ends the name instead of
      // ';'.
      if (Char.areEqual(context.styleValue.getChar(index.copy()), new Char('\'')).mValue)
      {
        quoted = new Boolean(true);
        Int32.at(index);
      }
      end.assign(context.styleValue.indexOf(quoted.mValue ? new String("'") : new String(";"), index.copy()));
      // without a terminator the value runs to the end of the style
      if (Int32.less(end, new Int32(0)).mValue) {
        end.assign(context.styleValue.getLength());
      }
      context.fontFamily = context.styleValue.substring(index.copy(), Int32.opSubtraction(end, index).copy());
      // Only the part before a '-' past the first character is kept, then camel case is split:
      // "'Arial-BoldMT'" becomes "Arial", and "TimesNewRoman;" becomes "Times New Roman".
      index.assign(context.fontFamily.indexOfString(new String("-")));
      if (Int32.greater(index, new Int32(0)).mValue) {
        context.fontFamily = context.fontFamily.substring(new Int32(0), index.copy());
      }
      if (String.notEqual(context.fontFamily, (String) null).mValue) {
        context.fontFamily = splitCamelCase(context.fontFamily);
      }
    }
    index.assign(context.styleValue.indexOf(new String("font-size:"), new Int32(0)));
    end.assign(Int32.opUnaryNegation(new Int32(1)));
    if (Int32.greaterOrEqual(index, new Int32(0)).mValue)
    {
      Int32 start = Int32.opAddition(index, new String("font-size:").getLength());
      end.assign(context.styleValue.indexOf(new String(";"), start.copy()));
      Int32 length = Int32.opSubtraction(end, start).copy();
      // Without ';' the size runs to the end of the style. It is parsed with the converter's
      // culture, like every other SVG number.
      if (Int32.less(end, new Int32(0)).mValue) {
        length.assign(Int32.opSubtraction(context.styleValue.getLength(), start));
      }
      String size = context.styleValue.substring(start.copy(), length.copy());
      // The size is used as parsed, with no dpi scaling: "font-size:14;" gives 14.
      context.fontSize.set(Single.N(Double.parse(size, this.culture)));
    }
  }
  
  /**
   * Stores the text before the first space (or closing parenthesis) and returns the text after it.
   */
  public String splitFirstToken(TokenSplitter splitter)
  {
    String empty = String.Empty;
    // A space is searched first and ')' only when there is none, so for "45)" the token is "45"
    // and the remainder is empty.
    Int32 index = splitter.input.indexOfString(new String(" ")).copy();
    if (Int32.less(index, new Int32(0)).mValue) {
      index.assign(splitter.input.indexOfString(new String(")")));
    }
    if (Int32.greaterOrEqual(index, new Int32(0)).mValue)
    {
      // Two spaces in a row give an empty token.
      splitter.rest = splitter.input.substring(new Int32(0), index.copy());
      return splitter.input.substring(Int32.opAddition(index, new Int32(1)).copy());
    }
    // With neither a space nor ')' the whole input is the token and the remainder is empty, which
    // ends a chain of splits.
    splitter.rest = splitter.input;
    return new String("");
  }
  
  public void addPolygon(GroupAnnotation group, DomXmlNode element)
  {
    String pointsValue = String.Empty;
    new ArrayList(new Int32(100));
    ll attributes = element.getAttributes();
    gj enumerator = attributes.q();
    while (Boolean.equal(enumerator.cD(), new Boolean(true)).mValue)
    {
      XmlAttributeNode attribute = (XmlAttributeNode) (Object) enumerator.cF();
      if (equalsCurrentCulture(attribute.getName(), new String("POINTS")).mValue)
      {
        pointsValue = attribute.getValue();
        break;
      }
    }
    // Points must be comma-joined pairs separated by single spaces, as in "10,20 30,40".
    String[] pairs = pointsValue.trim().split(new Char[] { new Char(' ') });
    Point[] unused = null;
    Point[] points;
    // A trailing empty piece gets no slot; the loop still visits it, but it holds no comma and is
    // skipped, so the index stays inside the shorter array.
    if (Int32.equal(pairs[Int32.opSubtraction(new Int32(pairs.length), new Int32(1)).mValue].getLength(), new Int32(0)).mValue) {
      points = Point.createArray(Int32.opSubtraction(new Int32(pairs.length), new Int32(1)));
    } else {
      points = Point.createArray(new Int32(pairs.length));
    }
    Double x = new Double(0.0D);
    Double y = new Double(0.0D);
    Int32 index = new Int32(0);
    while (Int32.less(index, new Int32(pairs.length)).mValue)
    {
      // Pieces without a comma are skipped, so their slot keeps whatever Point.createArray put
      // there.
      if (Int32.notEqual(pairs[index.mValue].indexOf(new Char(',')).copy(), Int32.opUnaryNegation(new Int32(1))).mValue)
      {
        PointParser parser = new PointParser(pairs[index.mValue].trim(), x, y);
        parseCoordinatePair(parser);
        x.set(parser.xValue);
        y.set(parser.yValue);
        // Coordinates come back scaled by parseNumber and are converted to integers for the point.
        points[index.mValue].set(Int32.valueOf(x.cloneDouble()), Int32.valueOf(y.cloneDouble()));
      }
      Int32.at(index);
    }
    group.addChild(new AnnotationPolygon(toDrawingPoints(points)));
  }
  
  public void addRectangle(GroupAnnotation group, DomXmlNode element)
  {
    Double x = new Double(0.0D);
    Double width = new Double(0.0D);
    Double y = new Double(0.0D);
    new Double(0.0D);
    Double height = new Double(0.0D);
    y.set(height);
    width.set(y);
    x.set(width);
    DomXmlNode.NodeList attributes = element.getAttributes();
    NumberParser parser;
    // x and y default to 0 when missing, while width and height are looked up without such a
    // check; all four names are matched exactly, in lower case.
    if (attributes.getNamedItem(new String("x")) != null)
    {
      parser = new NumberParser(attributes.getNamedItem(new String("x")).getValue(), x);
      parseNumber(parser);
      x.set(parser.value);
    }
    if (attributes.getNamedItem(new String("y")) != null)
    {
      parser = new NumberParser(attributes.getNamedItem(new String("y")).getValue(), y);
      parseNumber(parser);
      y.set(parser.value);
    }
    parser = new NumberParser(attributes.getNamedItem(new String("width")).getValue(), width);
    parseNumber(parser);
    width.set(parser.value);
    parser = new NumberParser(attributes.getNamedItem(new String("height")).getValue(), height);
    parseNumber(parser);
    height.set(parser.value);
    // Corners in order top-left, top-right, bottom-right, bottom-left: scaled x 10, y 20, width 30
    // and height 40 give (10,20), (40,20), (40,60) and (10,60).
    group.addChild(new AnnotationPolygon(toDrawingPoints(new Point[] { new Point(Int32.valueOf(x.cloneDouble()), Int32.valueOf(y.cloneDouble())), new Point(Int32.valueOf(Double.opAddition(x, width).cloneDouble()), Int32.valueOf(y.cloneDouble())), new Point(Int32.valueOf(Double.opAddition(x, width).cloneDouble()), Int32.valueOf(Double.opAddition(y, height).cloneDouble())), new Point(Int32.valueOf(x.cloneDouble()), Int32.valueOf(Double.opAddition(y, height).cloneDouble())) })));
  }
  
  public void addLine(GroupAnnotation group, DomXmlNode element)
  {
    Double x1 = new Double(0.0D);
    Double x2 = new Double(0.0D);
    Double y1 = new Double(0.0D);
    new Double(0.0D);
    Double y2 = new Double(0.0D);
    y1.set(y2);
    x2.set(y1);
    x1.set(x2);
    DomXmlNode.NodeList attributes = element.getAttributes();
    NumberParser parser;
    // Each end coordinate is optional and stays 0 when missing; names are matched exactly, in
    // lower case.
    if (attributes.getNamedItem(new String("x1")) != null)
    {
      parser = new NumberParser(attributes.getNamedItem(new String("x1")).getValue(), x1);
      parseNumber(parser);
      x1.set(parser.value);
    }
    if (attributes.getNamedItem(new String("x2")) != null)
    {
      parser = new NumberParser(attributes.getNamedItem(new String("x2")).getValue(), x2);
      parseNumber(parser);
      x2.set(parser.value);
    }
    if (attributes.getNamedItem(new String("y1")) != null)
    {
      parser = new NumberParser(attributes.getNamedItem(new String("y1")).getValue(), y1);
      parseNumber(parser);
      y1.set(parser.value);
    }
    if (attributes.getNamedItem(new String("y2")) != null)
    {
      parser = new NumberParser(attributes.getNamedItem(new String("y2")).getValue(), y2);
      parseNumber(parser);
      y2.set(parser.value);
    }
    // The line becomes a two-point polygon from (x1,y1) to (x2,y2).
    group.addChild(new AnnotationPolygon(toDrawingPoints(new Point[] { new Point(Int32.valueOf(x1.cloneDouble()), Int32.valueOf(y1.cloneDouble())), new Point(Int32.valueOf(x2.cloneDouble()), Int32.valueOf(y2.cloneDouble())) })));
  }
  
  /**
   * Converts the path data into polygons; each move command after a closed figure starts a new polygon.
   */
  public void addPath(GroupAnnotation group, DomXmlNode element)
  {
    String pathData = String.Empty;
    ArrayList points = new ArrayList(new Int32(100));
    ll attributes = element.getAttributes();
    gj enumerator = attributes.q();
    while (Boolean.equal(enumerator.cD(), new Boolean(true)).mValue)
    {
      XmlAttributeNode attribute = (XmlAttributeNode) (Object) enumerator.cF();
      if (equalsCurrentCulture(attribute.getName(), new String("D")).mValue)
      {
        pathData = attribute.getValue();
        break;
      }
    }
    String remaining = pathData.trim();
    AnnotationPolygon polygon = new AnnotationPolygon();
    String command = null;
    Double x = new Double(0.0D);
    Double y = new Double(0.0D);
    Double currentX = new Double(0.0D);
    Double currentY = new Double(0.0D);
    Boolean open = new Boolean(true);
    Int32 moveCount = new Int32(0);
    // Commands must follow each other without separators, because each step takes exactly one
    // character as the command and reads the numbers right after it.
    while (Int32.greater(remaining.getLength(), new Int32(0)).mValue)
    {
      // Trace for "M10,20L30,40z": M reads 10 and 20 and L reads 30 and 40, each adding the
      // current point, and z marks the figure closed without adding a point.
      PathCommandContext commandContext = new PathCommandContext(remaining, command);
      String afterCommand = splitPathCommand(commandContext);
      command = commandContext.command;
      remaining = afterCommand;
      if (String.x(command, new String("M")).mValue)
      {
        // A move after a closed figure stores the gathered points in the current polygon, adds it
        // to the group and starts a new one; a move while the figure is still open keeps adding to
        // the same polygon.
        if (Int32.greater(moveCount, new Int32(0)).mValue && Boolean.negate(open).mValue)
        {
          if (Int32.greater(points.getCount(), new Int32(0)).mValue) {
            polygon.setVertices(toDrawingPoints((Point[]) Array.toNative(points.toArray(Type.fromClass(Point.class)))));
          }
          group.addChild(polygon);
          points = new ArrayList(new Int32(100));
          polygon = new AnnotationPolygon();
          open = new Boolean(true);
        }
        PointParser parser = new PointParser(remaining, x, y);
        String rest = parseCoordinatePair(parser);
        x.set(parser.xValue);
        y.set(parser.yValue);
        remaining = rest;
        // M, L, H and V set the current point absolutely, while l, h and v add their offsets to
        // it; offsets are scaled like coordinates, so the sums stay in the same units.
        currentX.set(x);
        currentY.set(y);
        Int32.at(moveCount);
      }
      else if (String.x(command, new String("L")).mValue)
      {
        PointParser parser = new PointParser(remaining, x, y);
        String rest = parseCoordinatePair(parser);
        x.set(parser.xValue);
        y.set(parser.yValue);
        remaining = rest;
        currentX.set(x);
        currentY.set(y);
      }
      else if (String.x(command, new String("l")).mValue)
      {
        PointParser parser = new PointParser(remaining, x, y);
        String rest = parseCoordinatePair(parser);
        x.set(parser.xValue);
        y.set(parser.yValue);
        remaining = rest;
        currentX.set(Double.opAddition(currentX, x));
        currentY.set(Double.opAddition(currentY, y));
      }
      else if (String.x(command, new String("h")).mValue)
      {
        NumberParser parser = new NumberParser(remaining, x);
        String rest = parseNumber(parser);
        x.set(parser.value);
        remaining = rest;
        currentX.set(Double.opAddition(currentX, x));
      }
      else if (String.x(command, new String("H")).mValue)
      {
        NumberParser parser = new NumberParser(remaining, x);
        String rest = parseNumber(parser);
        x.set(parser.value);
        remaining = rest;
        currentX.set(x);
      }
      else if (String.x(command, new String("v")).mValue)
      {
        // v reads its value into x, used here only as a temporary; the offset goes to currentY.
        NumberParser parser = new NumberParser(remaining, x);
        String rest = parseNumber(parser);
        x.set(parser.value);
        remaining = rest;
        currentY.set(Double.opAddition(currentY, x));
      }
      else if (String.x(command, new String("V")).mValue)
      {
        NumberParser parser = new NumberParser(remaining, x);
        String rest = parseNumber(parser);
        x.set(parser.value);
        remaining = rest;
        currentY.set(x);
      }
      else if (String.x(command, new String("z")).mValue)
      {
        // Until the next move, no point is added.
        open = new Boolean(false);
      }
      // Any other letter, such as C or a lower-case m, reads no numbers, so its arguments are
      // taken one character at a time as further commands; while the figure is open each of those
      // steps adds the current point again.
      if (open.mValue) {
        points.add(new Point(Int32.valueOf(currentX.cloneDouble()), Int32.valueOf(currentY.cloneDouble())).copy());
      }
    }
    // The last polygon is added even when it has no points, so the group always gets at least one
    // child.
    if (Int32.greater(points.getCount(), new Int32(0)).mValue) {
      polygon.setVertices(toDrawingPoints((Point[]) Array.toNative(points.toArray(Type.fromClass(Point.class)))));
    }
    group.addChild(polygon);
  }
  
  public String splitPathCommand(PathCommandContext context)
  {
    // The segment must not be empty; addPath only calls this while text remains.
    context.command = context.segment.substring(new Int32(0), new Int32(1));
    return context.segment.substring(new Int32(1));
  }
  
  public String parseCoordinatePair(PointParser parser)
  {
    String unused = null;
    NumberParser numberParser = new NumberParser(parser.token, parser.xValue);
    String afterX = parseNumber(numberParser);
    parser.xValue.set(numberParser.value);
    String remaining = afterX;
    String result;
    // When y follows x directly, as the '-' in "10-20", it is parsed at once; otherwise one
    // leading comma is dropped and the text trimmed before y is read, so "10,20", "10 20" and "10,
    // 20" all give the same pair.
    if (!Char.areEqual(remaining.getChar(new Int32(0)), new Char(' ')).mValue
      && !Char.areEqual(remaining.getChar(new Int32(0)), new Char(',')).mValue
      && !Char.areEqual(remaining.getChar(new Int32(0)), new Char('\t')).mValue
      && !Char.areEqual(remaining.getChar(new Int32(0)), new Char('\r')).mValue
      && !Char.areEqual(remaining.getChar(new Int32(0)), new Char('\n')).mValue)
    {
      numberParser = new NumberParser(remaining, parser.yValue);
      String afterY = parseNumber(numberParser);
      parser.yValue.set(numberParser.value);
      result = afterY;
    }
    else
    {
      if (Char.areEqual(remaining.getChar(new Int32(0)), new Char(',')).mValue) {
        remaining = remaining.substring(new Int32(1));
      }
      numberParser = new NumberParser(remaining.trim(new Char[0]), parser.yValue);
      String afterY = parseNumber(numberParser);
      parser.yValue.set(numberParser.value);
      result = afterY;
    }
    // x and y are written into the parser's holders, and the text after y is returned.
    return result;
  }
  
  /**
   * Reads the leading number of the token, scales it by the screen resolution and returns the rest.
   */
  public String parseNumber(NumberParser parser)
  {
    new Int32(0);
    Int32 length = parser.token.getLength().copy();
    dx builder = new dx();
    Int32 index = new Int32(0);
    // Digits and '.' are taken anywhere and '-' only as the first character; the first other
    // character, such as ',', a space or an exponent 'e', ends the number.
    while (Int32.less(index, length).mValue)
    {
      Char current = parser.token.getChar(index.copy()).Copy();
      if (!new Boolean(Char.v(current, new Char('0')).mValue && Char.x(current, new Char('9')).mValue).mValue
        && !Char.areEqual(current, new Char('.')).mValue
        && !new Boolean(Int32.equal(index, new Int32(0)).mValue && Char.areEqual(current, new Char('-')).mValue).mValue) {
        break;
      }
      builder.q(current.Copy());
      Int32.at(index);
    }
    // The value is multiplied by the screen dpi and divided by 72, keeping the fraction: "12.5,30"
    // at 96 dpi gives 12.5 * 96 / 72 = 16.67 and returns ",30".
    parser.value.set(Double.opDivision(Double.multiply(com.belnevo.sfxnet.internal.Convert.toDouble(builder.toNetText(), this.culture), Double.b(MapGallery.getScreenDpi())), pointsPerInchValue));
    return parser.token.substring(index.copy());
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object)
  {
    // The argument must be a SvgElementConverter; gallery, culture and fonts are taken over as
    // references, while fontSize is written into this converter's own holder.
    super.copyFrom((SvgElementConverter) object);
    this.gallery = ((SvgElementConverter) object).gallery;
    this.culture = ((SvgElementConverter) object).culture;
    this.fontFamily = ((SvgElementConverter) object).fontFamily;
    this.fontSize.set(((SvgElementConverter) object).fontSize);
    this.chartFont = ((SvgElementConverter) object).chartFont;
    return this;
  }
  
  @Override
  public void reinitializeFields()
  {
    super.reinitializeFields();
    // Gives fontSize a fresh Single holder in place of the current one.
    this.fontSize = new Single();
  }
  
  /** The gathered points as the drawing points an annotation polygon takes. */
  private static com.belnevo.sfxnet.System.Drawing.Point[] toDrawingPoints(Point[] points)
  {
    // The result has the same length and order; each point's integer x and y are copied.
    com.belnevo.sfxnet.System.Drawing.Point[] result = new com.belnevo.sfxnet.System.Drawing.Point[points.length];
    for (int i = 0; i < points.length; i++)
    {
      result[i] = new com.belnevo.sfxnet.System.Drawing.Point(points[i].getX().mValue, points[i].getY().mValue);
    }
    return result;
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Maps();
  }
  
  /**
   * In-out holder for createText: element is read, and text and fontSource hold the results on
   * return.
   */
  public static class TextRequest
  {
    public DomXmlNode element = null;
    public String text = null;
    public ElementFont.Underlying fontSource = new ElementFont.Underlying();
    
    public TextRequest(DomXmlNode element, String text, ElementFont.Underlying fontSource)
    {
      this.element = element;
      this.text = text;
      this.fontSource = fontSource;
    }
  }
  
  /**
   * Holder passed to buildText, which sets text and passes the font source value into fontSource;
   * applyChartFont is filled from the constructor's flag.
   */
  public static class TextRequestWithFlag
  {
    public DomXmlNode element = null;
    public String text = null;
    public ElementFont.Underlying fontSource = new ElementFont.Underlying();
    public Boolean applyChartFont = new Boolean(false);
    
    public TextRequestWithFlag(DomXmlNode element, String text, ElementFont.Underlying fontSource, Boolean flag)
    {
      this.element = element;
      this.text = text;
      this.fontSource = fontSource;
      this.applyChartFont.setBool(flag);
    }
  }
  
  /**
   * In-out holder for parseTextTransform: element and attributeName are inputs, and the position
   * and font fields are outputs.
   */
  public static class TransformContext
  {
    public DomXmlNode element = null;
    public Int32 xPosition = new Int32(0);
    public Int32 yPosition = new Int32(0);
    public String attributeName = null;
    public String fontFamily = null;
    public Single fontSize = new Single(0.0F);
    
    public TransformContext(DomXmlNode element, Int32 xPosition, Int32 yPosition, String attributeName, String fontFamily, Single fontSize)
    {
      this.element = element;
      // The position holders are the caller's own objects, though parseTextTransform replaces
      // yPosition with a new one.
      this.xPosition = xPosition;
      this.yPosition = yPosition;
      this.attributeName = attributeName;
      this.fontFamily = fontFamily;
      this.fontSize = fontSize;
    }
  }
  
  /**
   * fillColor is the caller's holder and is set by parseFillColor.
   */
  public static class FillColorContext
  {
    public String styleValue = null;
    public Color fillColor = new Color();
    
    public FillColorContext(String styleValue, Color fillColor)
    {
      this.styleValue = styleValue;
      this.fillColor = fillColor;
    }
  }
  
  /**
   * fontFamily and fontSize receive the result of applyFontStyle; the fontSize holder is the one
   * passed in, so it is changed in place.
   */
  public static class FontStyleContext
  {
    public String styleValue = null;
    public String fontFamily = null;
    public Single fontSize = new Single(0.0F);
    
    public FontStyleContext(String styleValue, String fontFamily, Single fontSize)
    {
      this.styleValue = styleValue;
      this.fontFamily = fontFamily;
      this.fontSize = fontSize;
    }
  }
  
  /**
   * Holder for splitFirstToken: input is read, and rest receives the token before the separator.
   */
  public static class TokenSplitter
  {
    public String input = null;
    public String rest = null;
    
    public TokenSplitter(String input, String rest)
    {
      this.input = input;
      this.rest = rest;
    }
  }
  
  /**
   * Holder for splitPathCommand: command receives the first character of segment.
   */
  public static class PathCommandContext
  {
    public String segment = null;
    public String command = null;
    
    public PathCommandContext(String segment, String command)
    {
      this.segment = segment;
      this.command = command;
    }
  }
  
  /**
   * Holder for parseCoordinatePair: token is read, and the scaled coordinates go into xValue and
   * yValue.
   */
  public static class PointParser
  {
    public String token = null;
    public Double xValue = new Double(0.0D);
    public Double yValue = new Double(0.0D);
    
    public PointParser(String token, Double xValue, Double yValue)
    {
      this.token = token;
      this.xValue = xValue;
      this.yValue = yValue;
    }
  }
  
  /**
   * Holder for parseNumber: token is read, and the scaled number goes into value.
   */
  public static class NumberParser
  {
    public String token = null;
    public Double value = new Double(0.0D);
    
    public NumberParser(String token, Double value)
    {
      this.token = token;
      this.value = value;
    }
  }
}
