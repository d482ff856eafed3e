/*
 * Loads an SVG map file and turns it into map elements for a MapGallery. resolvePath finds the
 * file by trying, in order, the hj.ay check on the name itself, a base directory, the gallery's
 * localized path, the installed Maps library, and the part of the name after its last backslash.
 * loadMap reads the file one character at a time into memory, drops DOCTYPE identifiers and the
 * svg root's xmlns attributes, and loads that copy into xmlBuffer. rebuildElements then walks the
 * group tree from the root group. Each region section becomes annotations in the gallery's list
 * plus a MapElement that pairs a shape with its text. Text sizes and group bounds are refreshed
 * afterwards, and elementCount ends as the deepest level seen.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.pelvorix.server.internal.annotation.GroupAnnotation;
import com.belnevo.pelvorix.server.internal.Annotation.AnnotationList;
import com.belnevo.pelvorix.server.internal.Annotation.AnnotationListBase;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationBase;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationText;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.pelvorix.server.internal.Maps.ElementFont;
import com.belnevo.pelvorix.server.internal.Maps.MapElement;
import com.belnevo.pelvorix.server.internal.Maps.MapElementCollection;
import com.belnevo.pelvorix.server.internal.Maps.MapGallery;
import com.belnevo.pelvorix.server.internal.ChartPaths;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DomXmlDocument;
import com.belnevo.sfxnet.internal.StreamReader;
import com.belnevo.sfxnet.internal.dx;
import com.belnevo.sfxnet.internal.XmlNodeType;
import com.belnevo.sfxnet.internal.DomXmlNode;
import com.belnevo.sfxnet.internal.gj;
import com.belnevo.sfxnet.internal.FileStream;
import com.belnevo.sfxnet.internal.hj;
import com.belnevo.sfxnet.internal.SeekOrigin;
import com.belnevo.sfxnet.internal.IOExceptionWrapper;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.File;
import com.belnevo.sfxnet.internal.ll;
import com.belnevo.sfxnet.internal.DirectoryNotFoundException;
import com.belnevo.sfxnet.internal.MemoryStreamAdapter;
import com.belnevo.sfxnet.internal.XmlException;
import com.belnevo.sfxnet.internal.FileNotFoundException;
import com.belnevo.sfxnet.internal.Stream;
import com.belnevo.sfxnet.internal.StreamWriter;

public class MapGalleryLoader extends com.belnevo.sfxnet.System.Object
{
  /**
   * Owner whose annotations, map design mode and culture this loader reads, and which every
   * SvgElementConverter built here receives.
   */
  private MapGallery gallery = null;
  /**
   * Created once in the constructor and loaded again by each parseDocument; collectAll reads the
   * root group from it.
   */
  private DomXmlDocument xmlBuffer = null;
  /**
   * Install path of the Maps extension; resolveLibraryPath looks beneath it and skips the lookup
   * when it is null.
   */
  private String libraryDirectory = null;
  /**
   * Deepest element level found by the last build, or -1 when no element was added; reset to -1 at
   * the start of each rebuild.
   */
  private Int32 elementCount = new Int32(0);
  /**
   * Recreated on each rebuild; it finds the root group and turns SVG nodes into annotations.
   */
  private SvgElementConverter elementBuilder = null;
  /**
   * Taken from gallery.getAnnotations() once; rebuildElements clears it and collectElements adds
   * the top-level annotations to it.
   */
  private AnnotationList annotations = null;
  /**
   * Result of the last completed rebuild; replaced by a new collection before each walk.
   */
  private MapElementCollection elements = null;
  /**
   * Set from the map's design mode. When true, the gallery-path lookup is skipped and missing file
   * or directory errors in parseDocument are swallowed; when false, they are rethrown naming the
   * file.
   */
  private Boolean throwOnMissing = new Boolean(false);
  
  /**
   * elementCount starts at -1, so getCount reports no levels until a map has been built.
   */
  public MapGalleryLoader(MapGallery gallery)
  {
    this.gallery = gallery;
    this.annotations = gallery.getAnnotations();
    this.throwOnMissing.setBool(gallery.getMap().isDesignMode());
    this.xmlBuffer = new DomXmlDocument();
    this.elementCount.assign(Int32.opUnaryNegation(new Int32(1)));
    this.libraryDirectory = String.box(ChartPaths.getInstallPath("Extensions\\Maps"));
  }
  
  /**
   * Returns the live holder rather than a new one, so a later rebuild, which assigns into it,
   * changes the value a caller already holds.
   */
  public Int32 getCount()
  {
    return this.elementCount;
  }
  
  /**
   * Tries MapGallery.localize2 on the input name, but only outside design mode; in design mode it
   * returns false and leaves resultPath as it was passed in.
   */
  private Boolean resolveGalleryPath(GalleryPath galleryPath)
  {
    Boolean found = new Boolean(false);
    if (Boolean.negate(this.throwOnMissing).mValue)
    {
      galleryPath.resultPath = MapGallery.localize2(galleryPath.inputPath);
      found.setBool(File.exists(galleryPath.resultPath));
    }
    return found;
  }
  
  /**
   * With a null basePath nothing is tried, and false comes back with resultPath untouched;
   * otherwise the result of hj.G on the two parts becomes resultPath, and whether that file exists
   * is the answer.
   */
  private Boolean resolveBasePath(BasePath basePath)
  {
    Boolean found = new Boolean(false);
    if (String.notEqual(basePath.basePath, null).mValue)
    {
      basePath.resultPath = hj.G(basePath.basePath, basePath.relativePath);
      found.setBool(File.exists(basePath.resultPath));
    }
    return found;
  }
  
  /**
   * The candidate comes from nested hj.G calls over libraryDirectory, "Library" and the name; a
   * null libraryDirectory means no lookup and a false result.
   */
  private Boolean resolveLibraryPath(LibraryPath libraryPath)
  {
    Boolean found = new Boolean(false);
    if (String.notEqual(this.libraryDirectory, null).mValue)
    {
      libraryPath.resultPath = hj.G(this.libraryDirectory, hj.G(new String("Library"), libraryPath.name));
      found.setBool(File.exists(libraryPath.resultPath));
    }
    return found;
  }
  
  /**
   * Only names containing a backslash are tried: the part after the last backslash is localized
   * and checked. Example: "maps\world.svg" has its last backslash at index 4, so "world.svg" goes
   * to localize2; a name with no backslash returns false.
   */
  private Boolean resolveBackslashPath(BackslashPath backslashPath)
  {
    Boolean found = new Boolean(false);
    Int32 separatorIndex = backslashPath.name.lastIndexOf(new Char('\\')).copy();
    if (Int32.greaterOrEqual(separatorIndex, new Int32(0)).mValue)
    {
      backslashPath.resultPath = MapGallery.localize2(backslashPath.name.substring(Int32.opAddition(separatorIndex, new Int32(1)).copy()));
      found.setBool(File.exists(backslashPath.resultPath));
    }
    return found;
  }
  
  /**
   * Each step runs only while found is false, so the first hit wins; path carries the latest
   * candidate. When hj.ay(fileName) gives true, fileName is returned unchanged and none of the
   * lookups below run.
   */
  public String resolvePath(String fileName, String basePath)
  {
    String path = fileName;
    Boolean found = hj.ay(fileName).copyBoolean();
    if (Boolean.negate(found).mValue && String.notEqual(basePath, null).mValue)
    {
      // Skipped when basePath is null, so path stays fileName for the next step.
      BasePath base = new BasePath(basePath, fileName, path);
      found.setBool(resolveBasePath(base).copyBoolean());
      path = base.resultPath;
    }
    if (Boolean.negate(found).mValue)
    {
      GalleryPath galleryPath = new GalleryPath(fileName, path);
      found.setBool(resolveGalleryPath(galleryPath).copyBoolean());
      path = galleryPath.resultPath;
    }
    if (Boolean.negate(found).mValue)
    {
      LibraryPath libraryPath = new LibraryPath(fileName, path);
      found.setBool(resolveLibraryPath(libraryPath).copyBoolean());
      path = libraryPath.resultPath;
    }
    if (Boolean.negate(found).mValue)
    {
      BackslashPath backslashPath = new BackslashPath(fileName, path);
      found.setBool(resolveBackslashPath(backslashPath).copyBoolean());
      path = backslashPath.resultPath;
    }
    // A candidate built by a failed step is dropped here, so callers get either the path a step
    // confirmed or null.
    return Boolean.negate(found).mValue ? null : path;
  }
  
  /**
   * If parseDocument swallows an error (a missing file in design mode, or an I/O or XML failure),
   * this returns the previous build's collection, or null before the first build.
   */
  public MapElementCollection loadMap(String fileName)
  {
    parseDocument(fileName);
    return this.elements;
  }
  
  /**
   * Copies the SVG document into a memory stream, skipping a DOCTYPE public identifier
   * and removing the xmlns attributes of the svg root, then loads it and builds the elements.
   */
  private void parseDocument(com.belnevo.sfxnet.System.Object source)
  {
    // Left false, so the reader below is built from source as a path.
    Boolean fromStream = new Boolean(false);
    // In-memory copy of the filtered text; xmlBuffer loads it, and saveStreamToFile writes it out
    // on failure.
    MemoryStreamAdapter stream = new MemoryStreamAdapter();
    try
    {
      StreamReader previousReader = null;
      StreamWriter writer = new StreamWriter(stream);
      StreamReader reader;
      if (fromStream.mValue)
      {
        reader = new StreamReader((Stream) (java.lang.Object) source);
      }
      else
      {
        reader = new StreamReader((String) source);
      }
      if (StreamReader.notEqual(reader, null).mValue)
      {
        Int32 read = new Int32(0);
        // current holds the single char just read. pending keeps up to three chars of a possible
        // "<sv" or "PUB" prefix, held back from the output until the match is decided.
        Char[] current = Char.G(new Int32(1));
        Char[] pending = Char.G(new Int32(3));
        Int32 pendingCount = new Int32(0);
        // scanning ends once the svg start tag is handled; after that, every char is copied
        // straight through.
        Boolean scanning = new Boolean(true);
        // inDoctype is true while a DOCTYPE identifier is being skipped; inTag is true while
        // pending holds a partial match.
        Boolean inDoctype = new Boolean(false);
        Boolean inTag = new Boolean(false);
        while (true)
        {
          // read becomes 0 at end of input, but that is tested only after the switch has run for
          // this pass.
          read.assign(reader.read(current, new Int32(0), new Int32(1)));
          if (scanning.mValue)
          {
            if (Boolean.negate(inDoctype).mValue)
            {
              switch (current[0].mValue)
              {
              // '<' starts a candidate for "<svg" when nothing is held; a second '<' while one is
              // held flushes the old one and is written as plain text.
              case '<':
                if (inTag.mValue)
                {
                  // ParseState carries writer, count and buffer in and out, and its fields are
                  // copied back because flushParseState replaces count with a new holder.
                  ParseState state = new ParseState(writer, pendingCount, pending);
                  Boolean flushed = flushParseState(state).copyBoolean();
                  writer = state.writer;
                  pendingCount.assign(state.count);
                  pending = state.buffer;
                  inTag.setBool(flushed);
                  break;
                }
                pending[0].copy(current[0]);
                pendingCount = new Int32(1);
                inTag = new Boolean(true);
                break;
              // A held 'P' and 'U' followed by 'B' make "PUB"; only uppercase matches. In any
              // other held state the held chars are flushed.
              case 'B':
                if (inTag.mValue)
                {
                  if (Char.areEqual(pending[0], new Char('P')).mValue && Char.areEqual(pending[1], new Char('U')).mValue)
                  {
                    pending[2] = new Char('B');
                    pendingCount = new Int32(3);
                    break;
                  }
                  ParseState state = new ParseState(writer, pendingCount, pending);
                  Boolean flushed = flushParseState(state).copyBoolean();
                  writer = state.writer;
                  pendingCount.assign(state.count);
                  pending = state.buffer;
                  inTag.setBool(flushed);
                }
                break;
              // A 'g' or 'G' after a held "<sv" completes the svg root start tag. Scanning stops,
              // and stripNamespaces writes the held "<sv", this char and the rest of the tag
              // without its xmlns attributes.
              case 'G':
              case 'g':
                if (inTag.mValue)
                {
                  if (Char.areEqual(pending[0], new Char('<')).mValue && Char.areEqual(pending[1], new Char('s')).mValue
                      && Char.areEqual(pending[2], new Char('v')).mValue)
                  {
                    inDoctype = new Boolean(false);
                    scanning = new Boolean(false);
                    ParseBuffer parseBuffer = new ParseBuffer(current, reader, writer, pendingCount, pending);
                    Boolean stripped = stripNamespaces(parseBuffer).copyBoolean();
                    reader = parseBuffer.reader;
                    writer = parseBuffer.writer;
                    pendingCount.assign(parseBuffer.count);
                    pending = parseBuffer.buffer;
                    inTag.setBool(stripped);
                    // continue skips the end-of-input test and the write below, since
                    // stripNamespaces has already written this char.
                    continue;
                  }
                  ParseState state = new ParseState(writer, pendingCount, pending);
                  Boolean flushed = flushParseState(state).copyBoolean();
                  writer = state.writer;
                  pendingCount.assign(state.count);
                  pending = state.buffer;
                  inTag.setBool(flushed);
                }
                break;
              // 'L' after a held "PUB" starts a DOCTYPE identifier skip, and "PUB" is dropped.
              // Example: <!DOCTYPE svg PUBLIC "x" "y"> comes out as <!DOCTYPE svg >. In any other
              // held state the held chars are written, and this 'L' follows as plain text.
              case 'L':
                if (inTag.mValue)
                {
                  if (Char.areEqual(pending[0], new Char('P')).mValue && Char.areEqual(pending[1], new Char('U')).mValue
                      && Char.areEqual(pending[2], new Char('B')).mValue)
                  {
                    inDoctype = new Boolean(true);
                  }
                  else
                  {
                    writer.write(pending, new Int32(0), pendingCount.copy());
                  }
                  pendingCount = new Int32(0);
                  pending[2] = new Char('\0');
                  pending[1].copy(pending[2]);
                  pending[0].copy(pending[1]);
                  inTag = new Boolean(false);
                }
                break;
              // 'P' starts a "PUB" candidate only when nothing is held; otherwise the held chars
              // are flushed and this 'P' is written plainly.
              case 'P':
                if (inTag.mValue)
                {
                  ParseState state = new ParseState(writer, pendingCount, pending);
                  Boolean flushed = flushParseState(state).copyBoolean();
                  writer = state.writer;
                  pendingCount.assign(state.count);
                  pending = state.buffer;
                  inTag.setBool(flushed);
                  break;
                }
                pending[0].copy(current[0]);
                pendingCount = new Int32(1);
                inTag = new Boolean(true);
                break;
              // An upper or lower 's' after a held '<' is stored as lowercase 's', so "<SVG" and
              // "<svg" both match.
              case 'S':
              case 's':
                if (inTag.mValue)
                {
                  if (Char.areEqual(pending[0], new Char('<')).mValue)
                  {
                    pending[1] = new Char('s');
                    pendingCount = new Int32(2);
                    break;
                  }
                  ParseState state = new ParseState(writer, pendingCount, pending);
                  Boolean flushed = flushParseState(state).copyBoolean();
                  writer = state.writer;
                  pendingCount.assign(state.count);
                  pending = state.buffer;
                  inTag.setBool(flushed);
                }
                break;
              // 'U' is held only directly after a held 'P'.
              case 'U':
                if (inTag.mValue)
                {
                  if (Char.areEqual(pending[0], new Char('P')).mValue)
                  {
                    pending[1] = new Char('U');
                    pendingCount = new Int32(2);
                    break;
                  }
                  ParseState state = new ParseState(writer, pendingCount, pending);
                  Boolean flushed = flushParseState(state).copyBoolean();
                  writer = state.writer;
                  pendingCount.assign(state.count);
                  pending = state.buffer;
                  inTag.setBool(flushed);
                }
                break;
              // 'v' is held only after "<s", and both cases are stored as lowercase 'v'.
              case 'V':
              case 'v':
                if (inTag.mValue)
                {
                  if (Char.areEqual(pending[0], new Char('<')).mValue && Char.areEqual(pending[1], new Char('s')).mValue)
                  {
                    pending[2] = new Char('v');
                    pendingCount = new Int32(3);
                    break;
                  }
                  ParseState state = new ParseState(writer, pendingCount, pending);
                  Boolean flushed = flushParseState(state).copyBoolean();
                  writer = state.writer;
                  pendingCount.assign(state.count);
                  pending = state.buffer;
                  inTag.setBool(flushed);
                }
                break;
              // Any other char breaks a partial match: the held chars go out first, then this char
              // is written after the switch because inTag is now false.
              default:
                if (inTag.mValue)
                {
                  ParseState state = new ParseState(writer, pendingCount, pending);
                  Boolean flushed = flushParseState(state).copyBoolean();
                  writer = state.writer;
                  pendingCount.assign(state.count);
                  pending = state.buffer;
                  inTag.setBool(flushed);
                }
                break;
              }
            }
            else if ((inDoctype.mValue) && (new Boolean((Char.areEqual(current[0], new Char('[')).mValue) || (Char.areEqual(current[0], new Char('>')).mValue)).mValue))
            {
              // While skipping, chars are dropped up to a '[' or '>'. That char ends the skip and
              // is itself written below.
              inDoctype = new Boolean(false);
            }
          }
          // End of input: the writer is flushed so all text reaches the memory stream, which is
          // rewound so load reads from its start, and then the elements are rebuilt.
          if (Int32.equal(read, new Int32(0)).mValue)
          {
            writer.flush();
            stream.seekStream(new Int64(0L), SeekOrigin.Begin.mUnderlyingValue.copy());
            this.xmlBuffer.load(stream);
            rebuildElements();
            return;
          }
          // Chars held in pending, or inside a skipped DOCTYPE identifier, are not copied here.
          if ((Boolean.negate(inDoctype).mValue) && (Boolean.negate(inTag).mValue))
          {
            writer.write(current, new Int32(0), read.copy());
          }
        }
      }
    }
    catch (DirectoryNotFoundException directoryException)
    {
      // Rethrown only outside design mode, with a message naming source; in design mode the error
      // is swallowed and elements keep their old value.
      if (Boolean.negate(this.throwOnMissing).mValue)
      {
        directoryException.jp();
        throw new DirectoryNotFoundException(String.concat(new String("The directory name you are trying to load "), (String) source, new String(" was not found.")));
      }
    }
    catch (FileNotFoundException fileException)
    {
      // Same rule as for a missing directory: rethrown with the file name outside design mode,
      // swallowed in it.
      if (Boolean.negate(this.throwOnMissing).mValue)
      {
        fileException.jp();
        throw new FileNotFoundException(String.concat(new String("The file name you are trying to load "), (String) source, new String(" was not found.")));
      }
    }
    catch (IOExceptionWrapper ioException)
    {
      ioException.jp();
      saveStreamToFile(stream);
    }
    catch (XmlException parseException)
    {
      // An XML parse failure is also swallowed after the memory copy is written out, so the copy
      // that failed to load can be inspected.
      parseException.jp();
      saveStreamToFile(stream);
    }
  }
  
  /**
   * Writes any held chars, then clears count and all three buffer slots to '\0', so stale chars
   * cannot satisfy a later test such as pending[0] == 'P'. Returns false, which callers store into
   * inTag.
   */
  private Boolean flushParseState(ParseState state)
  {
    if (Int32.greater(state.count, new Int32(0)).mValue) {
      state.writer.write(state.buffer, new Int32(0), state.count.copy());
    }
    state.count = new Int32(0);
    state.buffer[2] = new Char('\000');
    state.buffer[1].copy(state.buffer[2]);
    state.buffer[0].copy(state.buffer[1]);
    return new Boolean(false);
  }
  
  /**
   * Runs once "<sv" plus a 'g' has been seen. It flushes the held chars, writes the matching char,
   * reads the rest of the start tag up to '>' or end of input, and writes that tag back without
   * xmlns attributes. Returns the flush result, false, so the caller's inTag ends up cleared.
   */
  private Boolean stripNamespaces(ParseBuffer parseBuffer)
  {
    ParseState state = new ParseState(parseBuffer.writer, parseBuffer.count, parseBuffer.buffer);
    Boolean flushed = flushParseState(state).copyBoolean();
    parseBuffer.writer = state.writer;
    parseBuffer.count.assign(state.count);
    parseBuffer.buffer = state.buffer;
    Boolean result = flushed.copyBoolean();
    // parseBuffer.chars is the caller's current array, so this writes the 'g' or 'G' that
    // completed the match.
    parseBuffer.writer.write(parseBuffer.chars, new Int32(0), new Int32(parseBuffer.chars.length).copy());
    Int32 total = new Int32(0);
    Int32 read = new Int32(0);
    Char[] current = Char.G(new Int32(1));
    dx tagBuilder = new dx();
    // read the rest of the svg start tag
    do
    {
      read.assign(parseBuffer.reader.read(current, new Int32(0), new Int32(1)));
      if (Int32.equal(read, new Int32(0)).mValue) {
        break;
      }
      total = Int32.opAddition(total, read);
      tagBuilder.d(current);
    } while (!Char.areEqual(current[0], new Char('>')).mValue);
    String tag = tagBuilder.toNetText();
    String stripped = new String("");
    // Each attribute starting with xmlns, including prefixed ones such as xmlns:xlink, is cut from
    // its start to the next space, or to '>' if no space follows. Example: for the tag text `
    // xmlns="a" id="m">`, xmlns is at 1 and the next space at 10, so stripped gets " " and
    // position moves to 10; no xmlns follows, so `  id="m">` is written.
    Int32 attributeStart = tag.indexOfString(new String("xmlns")).copy();
    Int32 position = new Int32(0);
    while (Int32.notEqual(attributeStart, Int32.opUnaryNegation(new Int32(1))).mValue)
    {
      Int32 attributeEnd = tag.indexOfChar(new Char(' '), attributeStart.copy()).copy();
      if (Int32.equal(attributeEnd, Int32.opUnaryNegation(new Int32(1))).mValue) {
        attributeEnd.assign(tag.indexOf(new String(">"), attributeStart.copy()));
      }
      // Keeps the text between the previous cut and this attribute.
      stripped = String.concatValues(stripped, tag.substring(position.copy(), Int32.opSubtraction(attributeStart, position).copy()));
      if (Int32.notEqual(attributeEnd, Int32.opUnaryNegation(new Int32(1))).mValue) {
        position.assign(attributeEnd);
      }
      attributeStart.assign(tag.indexOf(new String("xmlns"), position.copy()));
    }
    // Appends what follows the last removed attribute, including the closing '>'.
    String strippedTag = String.concatValues(stripped, tag.substring(position.copy()));
    parseBuffer.writer.write(strippedTag);
    return result;
  }
  
  /**
   * Writes the whole memory stream, from its start, to the relative path TestXml.xml. It loops on
   * stream.b with a 512-byte buffer until that returns 0, writing that many bytes each time.
   */
  private void saveStreamToFile(MemoryStreamAdapter stream)
  {
    FileStream file = File.create(new String("TestXml.xml"));
    Byte[] buffer = Byte.newArray(new Int32(512));
    Int32 read = new Int32(0);
    stream.seekStream(new Int64(0L), SeekOrigin.Begin.mUnderlyingValue.copy());
    for (;;)
    {
      read.assign(stream.b(buffer, new Int32(0), new Int32(512)));
      if (Int32.equal(read, new Int32(0)).mValue) {
        break;
      }
      file.write(buffer, new Int32(0), read.copy());
    }
    file.close();
  }
  
  /**
   * Resets all per-load state before the walk: a new collection, an empty annotation list,
   * elementCount at -1 and a fresh converter. Without a root group it returns early, leaving
   * elements empty and elementCount at -1.
   */
  private void rebuildElements()
  {
    this.elements = new MapElementCollection(this.gallery);
    this.annotations.Clear();
    this.elementCount.assign(Int32.opUnaryNegation(new Int32(1)));
    this.elementBuilder = new SvgElementConverter(this.gallery);
    ArrayList elementList = new ArrayList();
    if (!collectAll(elementList).mValue) {
      return;
    }
    // Each element's stored parent index is a position in elementList, and elementList is what is
    // added here.
    this.elements.addRange((MapElement[])Array.toNative(elementList.toArray(Type.fromClass(MapElement.class))));
    // The detail level (elementCount) is applied after addRange because addElement only updates elementCount while the tree
    // is walked.
    this.elements.setElementLevel(this.elementCount.copy());
  }
  
  /**
   * The walk starts at level 0 with parent index -1, so top-level elements have no parent. Every
   * text in the tree is sized before any group bounds are updated; false means no root group was
   * found.
   */
  private Boolean collectAll(ArrayList elementList)
  {
    DomXmlNode root = this.elementBuilder.findRootGroup(this.xmlBuffer);
    if (DomXmlNode.notEqual(root, null).mValue)
    {
      collectElements(elementList, this.annotations, root, Int32.opUnaryNegation(new Int32(1)).copy(), new Int32(0));
      
      expandAllGroups();
      releaseAllGroups();
      return new Boolean(true);
    }
    return new Boolean(false);
  }
  
  /**
   * Runs expandGroups on each top-level annotation in the gallery list.
   */
  private void expandAllGroups()
  {
    gj enumerator = ((ll)this.annotations).q();
    while (Boolean.equal(enumerator.cD(), new Boolean(true)).mValue) {
      expandGroups((AnnotationBase)enumerator.cF());
    }
  }
  
  /**
   * Recurses into GroupAnnotation children and calls updateSize on each AnnotationText it reaches;
   * other annotation types are left as they are.
   */
  private void expandGroups(AnnotationBase annotation)
  {
    GroupAnnotation group = annotation instanceof GroupAnnotation ? (GroupAnnotation)annotation : (GroupAnnotation)null;
    if (GroupAnnotation.notEqual(group, null).mValue)
    {
      gj enumerator = ((ll)group.getAnnotationList()).q();
      while (Boolean.equal(enumerator.cD(), new Boolean(true)).mValue) {
        expandGroups((AnnotationBase)enumerator.cF());
      }
    }
    else
    {
      AnnotationText text = annotation instanceof AnnotationText ? (AnnotationText)annotation : (AnnotationText)null;
      if (AnnotationText.notEqual(text, null).mValue) {
        text.updateSize();
      }
    }
  }
  
  /**
   * Runs releaseGroups on each top-level annotation, after expandAllGroups has sized every text.
   */
  private void releaseAllGroups()
  {
    gj enumerator = ((ll)this.annotations).q();
    while (Boolean.equal(enumerator.cD(), new Boolean(true)).mValue) {
      releaseGroups((AnnotationBase)enumerator.cF());
    }
  }
  
  /**
   * Post-order: a group's children, nested groups included, run updateBounds2 before the group
   * itself does. Non-group annotations are skipped.
   */
  private void releaseGroups(AnnotationBase annotation)
  {
    GroupAnnotation group = annotation instanceof GroupAnnotation ? (GroupAnnotation)annotation : (GroupAnnotation)null;
    if (GroupAnnotation.notEqual(group, null).mValue)
    {
      gj enumerator = ((ll)group.getAnnotationList()).q();
      while (Boolean.equal(enumerator.cD(), new Boolean(true)).mValue) {
        releaseGroups((AnnotationBase)enumerator.cF());
      }
      group.updateBounds2();
    }
  }
  
  /**
   * Always throws, so each call ends the whole walk and the rebuild; the section's trimmed inner
   * text identifies it. Example: for a section whose text is Iceland, the message is a CR LF,
   * "Region Name : Iceland", another CR LF, and then the given message.
   */
  private void reportRegionError(DomXmlNode region, String message)
  {
    String text = String.concat(new String("\r\nRegion Name : "), region.getInnerText().trim(), new String("\r\n"), message);
    throw new MapTreeNode(text);
  }
  
  /**
   * Turns the children of node into annotations in target. Loose PATH, LINE, RECT, POLYLINE,
   * POLYGON and TEXT children are added as they are. Any other child that has children is a region
   * section, which must yield one shape and one text, either loose or inside a G. Each region adds
   * a MapElement to elementList with parentIndex and level, and a region whose G holds a further G
   * is walked again one level down.
   */
  private void collectElements(ArrayList elementList, AnnotationListBase target, DomXmlNode node, Int32 parentIndex, Int32 level)
  {
    // Slots for the region being built: the loose text and shape, and the groups made from G
    // children. text carries the label text until a region is stored.
    AnnotationBase textObject = null;
    AnnotationBase shapeObject = null;
    GroupAnnotation group = null;
    GroupAnnotation shapeGroup = null;
    GroupAnnotation textGroup = null;
    Boolean pendingFlag = new Boolean(false);
    String text = null;
    DomXmlNode childGroupNode = null;
    // FromChart unless a created text reports another source; addElement hands FromChart back
    // after each element.
    ElementFont.Underlying fontSource = ElementFont.FromChart.mUnderlyingValue.self();
    // The id passed to addElement starts as this node's id and is replaced by the id of each G
    // section met, so a G region uses its own id.
    String id = this.elementBuilder.getId(node);
    gj sections = ((ll)node.getChildNodes()).q();
    while (Boolean.equal(sections.cD(), new Boolean(true)).mValue)
    {
      DomXmlNode section = (DomXmlNode)(java.lang.Object)sections.cF();
      if (XmlNodeType.Underlying.equal(section.getNodeType(), XmlNodeType.Comment.mUnderlyingValue).mValue)
      {
        continue;
      }
      if (SvgElementConverter.equalsIgnoreCase(section.getName(), new String("G"), this.gallery.getCulture()).mValue)
      {
        id = this.elementBuilder.getId(section);
      }
      Boolean hasNestedGroup = new Boolean(false);
      String tagName = section.getName().toUpper(this.gallery.getCulture());
      if (!String.x(tagName, new String("POLYLINE")).mValue && !String.x(tagName, new String("POLYGON")).mValue)
      {
        if (String.x(tagName, new String("PATH")).mValue)
        {
          target.Add(this.elementBuilder.createPath(section));
          continue;
        }
        if (String.x(tagName, new String("LINE")).mValue)
        {
          target.Add(this.elementBuilder.createLine(section));
          continue;
        }
        if (String.x(tagName, new String("RECT")).mValue)
        {
          target.Add(this.elementBuilder.createRect(section));
          continue;
        }
        // A loose TEXT at this level is added, but text and fontSource are restored afterwards, so
        // it does not label the next region.
        if (String.x(tagName, new String("TEXT")).mValue)
        {
          String savedText = text;
          ElementFont.Underlying savedFont = fontSource.self();
          SvgElementConverter.TextRequest request = new SvgElementConverter.TextRequest(section, text, fontSource);
          AnnotationText annotationText = this.elementBuilder.createText(request);
          String requestText = request.text;
          fontSource.a(request.fontSource);
          target.Add(annotationText);
          text = savedText;
          fontSource.a(savedFont);
          continue;
        }
        // A childless element that is neither a shape nor TEXT adds nothing.
        if (Boolean.negate(section.hasChildNodes()).mValue)
        {
          continue;
        }
        // Per-section state: hasText records a TEXT found among a G child's children, and
        // groupCount, passed to Int32.at for each G child, is checked against 1 below.
        Int32 groupCount = Int32.opUnaryNegation(new Int32(1)).copy();
        String emptyText = String.Empty;
        String emptyText2 = String.Empty;
        Boolean hasText = new Boolean(false);
        gj children = ((ll)section.getChildNodes()).q();
        while (Boolean.equal(children.cD(), new Boolean(true)).mValue)
        {
          DomXmlNode child = (DomXmlNode)(java.lang.Object)children.cF();
          if (XmlNodeType.Underlying.equal(child.getNodeType(), XmlNodeType.Comment.mUnderlyingValue).mValue)
          {
            continue;
          }
          String childTag = child.getName().toUpper(this.gallery.getCulture());
          child.getInnerText();
          if (!String.x(childTag, new String("LINE")).mValue && !String.x(childTag, new String("POLYLINE")).mValue
              && !String.x(childTag, new String("POLYGON")).mValue && !String.x(childTag, new String("PATH")).mValue
              && !String.x(childTag, new String("RECT")).mValue)
          {
            // The first loose TEXT in a region becomes textObject and updates the running text and
            // fontSource; a second one is an error.
            if (String.x(childTag, new String("TEXT")).mValue)
            {
              if (AnnotationBase.equal(textObject, null).mValue)
              {
                SvgElementConverter.TextRequest request = new SvgElementConverter.TextRequest(child, text, fontSource);
                AnnotationText annotationText = this.elementBuilder.createText(request);
                text = request.text;
                fontSource.a(request.fontSource);
                textObject = annotationText;
                continue;
              }
              reportRegionError(section, new String("More than one Text not within a Group"));
              continue;
            }
            // A G child's own children are scanned for TEXT and G unless both flags are already
            // set. A nested G records this child as childGroupNode for the recursive walk. group
            // is replaced by a new, empty GroupAnnotation for each G child.
            if (String.x(childTag, new String("G")).mValue)
            {
              Int32.at(groupCount);
              Boolean hadNestedGroup = hasNestedGroup.copyBoolean();
              Boolean groupHasText = new Boolean(false);
              if ((Boolean.negate(hasNestedGroup).mValue) || (Boolean.negate(hasText).mValue))
              {
                gj grandChildren = ((ll)child).q();
                while (Boolean.equal(grandChildren.cD(), new Boolean(true)).mValue)
                {
                  DomXmlNode grandChild = (DomXmlNode)(java.lang.Object)grandChildren.cF();
                  if (SvgElementConverter.equalsIgnoreCase(grandChild.getName(), new String("TEXT"), this.gallery.getCulture()).mValue)
                  {
                    hasText = new Boolean(true);
                    groupHasText.setBool(hasText);
                  }
                  if (SvgElementConverter.equalsIgnoreCase(grandChild.getName(), new String("G"), this.gallery.getCulture()).mValue)
                  {
                    hasNestedGroup = new Boolean(true);
                    childGroupNode = child;
                  }
                }
              }
              group = new GroupAnnotation();
              if (Int32.greater(groupCount, new Int32(1)).mValue) {
                reportRegionError(section, new String("Too Many Groups for one Section"));
              }
              // The G's shapes and text are copied into a group when no nested G has been seen in
              // this section, or when a TEXT has been seen. With no text the group becomes
              // shapeGroup; otherwise it becomes textGroup, and hasText is cleared so the next G
              // is judged afresh.
              if ((new Boolean((Boolean.negate(hadNestedGroup).mValue) && (Boolean.negate(hasNestedGroup).mValue)).mValue) || (hasText.mValue))
              {
                GroupAnnotation innerGroup = null;
                GroupAnnotation targetGroup;
                if (!groupHasText.mValue && !hasText.mValue)
                {
                  shapeGroup = new GroupAnnotation();
                  targetGroup = shapeGroup;
                }
                else
                {
                  textGroup = new GroupAnnotation();
                  targetGroup = textGroup;
                  hasText = new Boolean(false);
                }
                Boolean textAdded = new Boolean(false);
                gj groupChildren = ((ll)child).q();
                while (Boolean.equal(groupChildren.cD(), new Boolean(true)).mValue)
                {
                  DomXmlNode groupChild = (DomXmlNode)(java.lang.Object)groupChildren.cF();
                  if (XmlNodeType.Underlying.equal(groupChild.getNodeType(), XmlNodeType.Comment.mUnderlyingValue).mValue)
                  {
                    continue;
                  }
                  String emptyText3 = String.Empty;
                  String groupChildTag = groupChild.getName().toUpper(this.gallery.getCulture());
                  if (String.x(groupChildTag, new String("LINE")).mValue)
                  {
                    targetGroup.addChild(this.elementBuilder.createLine(groupChild));
                    continue;
                  }
                  if (!String.x(groupChildTag, new String("POLYLINE")).mValue && !String.x(groupChildTag, new String("POLYGON")).mValue)
                  {
                    if (String.x(groupChildTag, new String("PATH")).mValue)
                    {
                      targetGroup.addChild(this.elementBuilder.createPath(groupChild));
                      continue;
                    }
                    if (String.x(groupChildTag, new String("RECT")).mValue)
                    {
                      targetGroup.addChild(this.elementBuilder.createRect(groupChild));
                      continue;
                    }
                    // Only one TEXT per group is allowed. It is built with buildText and the flag
                    // true, and pendingFlag is set, so the element gets setTextWithPath(true).
                    if (String.x(groupChildTag, new String("TEXT")).mValue)
                    {
                      if (textAdded.mValue) {
                        reportRegionError(section, new String("More than one Text within a Group"));
                      }
                      SvgElementConverter.TextRequestWithFlag request = new SvgElementConverter.TextRequestWithFlag(groupChild, text, fontSource, new Boolean(true));
                      AnnotationText annotationText = this.elementBuilder.buildText(request);
                      text = request.text;
                      fontSource.a(request.fontSource);
                      targetGroup.addChild(annotationText);
                      textAdded = new Boolean(true);
                      pendingFlag = new Boolean(true);
                    }
                    // Tags inside a G other than the shapes and TEXT are ignored.
                    continue;
                  }
                  targetGroup.addChild(this.elementBuilder.createPolyline(groupChild));
                }
              }
              if ((Int32.equal(groupCount, new Int32(1)).mValue) && (String.x(text, (String)null).mValue)) {
                reportRegionError(section, new String("Too Many Groups and no Text"));
              }
            }
            continue;
          }
          // At most one shape outside a group is kept per section. A child shape that itself
          // builds an GroupAnnotation fills the shape-group slot instead.
          if (AnnotationBase.equal(shapeObject, null).mValue && GroupAnnotation.equal(shapeGroup, null).mValue)
          {
            AnnotationBase shape = null;
            if (String.x(childTag, new String("PATH")).mValue)
            {
              shape = this.elementBuilder.createPath(child);
            }
            else if (!String.x(childTag, new String("POLYLINE")).mValue && !String.x(childTag, new String("POLYGON")).mValue)
            {
              if (String.x(childTag, new String("LINE")).mValue)
              {
                shape = this.elementBuilder.createLine(child);
              }
              else if (String.x(childTag, new String("RECT")).mValue)
              {
                shape = this.elementBuilder.createRect(child);
              }
            }
            else
            {
              shape = this.elementBuilder.createPolyline(child);
            }
            // The shape goes to shapeGroup only when its runtime type is exactly GroupAnnotation;
            // any other type becomes shapeObject.
            if (AnnotationBase.notEqual(shape, null).mValue && Type.equal(shape.getNetType(), Type.fromClass(GroupAnnotation.class)).mValue)
            {
              shapeGroup = (GroupAnnotation)shape;
              continue;
            }
            shapeObject = shape;
            continue;
          }
          // A second loose shape, or a loose shape after a shape group, ends the walk with an
          // error.
          reportRegionError(section, new String("AAAAA More than one Polygon not within a Group"));
        }
        // A region with a nested G needs a text: the loose textObject, or else textGroup.
        // pendingFlag is forced true. The empty group from the last G child becomes the element's
        // start object, and its list receives the nested walk at level + 1, with this element's
        // list index as the parent.
        if (hasNestedGroup.mValue)
        {
          if ((GroupAnnotation.equal(textGroup, null).mValue) && (AnnotationBase.equal(textObject, null).mValue)) {
            reportRegionError(section, new String("Missing Text for Group"));
          }
          pendingFlag = new Boolean(true);
          if ((AnnotationBase.equal(textObject, null).mValue) && (GroupAnnotation.notEqual(textGroup, null).mValue)) {
            textObject = textGroup;
          }
          ElementArgs elementArgs = new ElementArgs(elementList, id, text, group, textObject, parentIndex, level, pendingFlag, fontSource);
          
          Int32 elementIndex = addElement(elementArgs).copy();
          pendingFlag.setBool(elementArgs.pendingFlag);
          fontSource.a(elementArgs.underlying);
          Int32 childParentIndex = elementIndex.copy();
          target.Add(group);
          if (AnnotationBase.notEqual(textObject, null).mValue) {
            target.Add(textObject);
          }
          collectElements(elementList, group.getAnnotationList(), childGroupNode, childParentIndex.copy(), Int32.opAddition(level, new Int32(1)).copy());
          
          textGroup = null;
          textObject = textGroup;
          shapeObject = textObject;
          continue;
        }
        // A plain region with a missing part: a missing shape is reported before a missing text,
        // giving "Missing Polygon within a Group" or "Missing Text within a Group".
        if ((new Boolean((GroupAnnotation.equal(shapeGroup, null).mValue) && (AnnotationBase.equal(shapeObject, null).mValue)).mValue) || (new Boolean((GroupAnnotation.equal(textGroup, null).mValue) && (AnnotationBase.equal(textObject, null).mValue)).mValue))
        {
          String message = new String("Missing ");
          String fullMessage;
          if (new Boolean((GroupAnnotation.equal(shapeGroup, null).mValue) && (AnnotationBase.equal(shapeObject, null).mValue)).mValue) {
            fullMessage = String.concatValues(message, new String("Polygon "));
          } else {
            fullMessage = String.concatValues(message, new String("Text "));
          }
          reportRegionError(section, String.concatObjects((com.belnevo.sfxnet.System.Object)fullMessage, (com.belnevo.sfxnet.System.Object)new String("within a Group")));
        }
        // Reached only with both parts present, since the check above throws otherwise. For each
        // part a group is preferred over a loose object, and all four slots and text are cleared
        // so the next region starts empty.
        if ((new Boolean((GroupAnnotation.notEqual(shapeGroup, null).mValue) || (AnnotationBase.notEqual(shapeObject, null).mValue)).mValue) && (new Boolean((GroupAnnotation.notEqual(textGroup, null).mValue) || (AnnotationBase.notEqual(textObject, null).mValue)).mValue))
        {
          ElementArgs elementArgs = new ElementArgs(elementList, id, text,
              GroupAnnotation.notEqual(shapeGroup, null).mValue ? shapeGroup : shapeObject,
              GroupAnnotation.notEqual(textGroup, null).mValue ? textGroup : textObject, parentIndex, level, pendingFlag,
              fontSource);
          
          addElement(elementArgs).copy();
          pendingFlag.setBool(elementArgs.pendingFlag);
          fontSource.a(elementArgs.underlying);
          target.Add(GroupAnnotation.notEqual(shapeGroup, null).mValue ? shapeGroup : shapeObject);
          target.Add(GroupAnnotation.notEqual(textGroup, null).mValue ? textGroup : textObject);
          textGroup = null;
          shapeGroup = textGroup;
          textObject = null;
          shapeObject = textObject;
          text = null;
        }
        continue;
      }
      // Reached only for POLYLINE and POLYGON sections, which are added as polylines.
      target.Add(this.elementBuilder.createPolyline(section));
    }
  }
  
  /**
   * Builds and stores one MapElement. The argument fields are shifted: elementArgs.text holds the
   * section id and normalizedText the running text, so a non-null id replaces the text as the
   * element's name; count holds the level and startIndex the parent index. The name is passed once
   * with CR LF pairs turned into spaces and once unchanged.
   */
  private Int32 addElement(ElementArgs elementArgs)
  {
    if (String.notEqual(elementArgs.text, null).mValue) {
      elementArgs.normalizedText = elementArgs.text;
    }
    MapElement element = new MapElement(this.gallery, this.gallery.getCulture(), normalizeText(elementArgs.normalizedText), elementArgs.normalizedText, elementArgs.startObject, elementArgs.endObject, elementArgs.count.copy());
    
    element.setParentIndex(elementArgs.startIndex);
    element.setElementFont(elementArgs.underlying);
    if (ElementFont.Underlying.equals(elementArgs.underlying, ElementFont.FromSvg.mUnderlyingValue).mValue) {
      element.setFont2(element.getFont());
    }
    // The font source is handed back as FromChart and pendingFlag reset to false; callers read
    // both back, so the next element starts from these defaults.
    elementArgs.underlying.a(ElementFont.FromChart.mUnderlyingValue);
    element.setTextWithPath(elementArgs.pendingFlag);
    elementArgs.pendingFlag = new Boolean(false);
    // Keeps the deepest level: after elements at levels 0, 1 and 0, elementCount is 1.
    this.elementCount.assign(MathHelper.max(this.elementCount.copy(), elementArgs.count.copy()));
    // The value returned by elementList.add is what callers use as the parent index for nested
    // elements.
    return elementArgs.elementList.add(element);
  }
  
  /**
   * Example: "North", a CR LF pair, then "Sea" becomes "North Sea"; a lone LF is left unchanged.
   */
  private String normalizeText(String text)
  {
    return text.replace2(new String("\r\n"), new String(" "));
  }
  
  /**
   * The gallery, document, converter, annotation list and element collection are shared with
   * source by reference. The design-mode flag and elementCount are written into this object's own
   * holders through setBool and assign.
   */
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super.copyFrom((MapGalleryLoader)source);
    this.gallery = ((MapGalleryLoader)source).gallery;
    this.throwOnMissing.setBool(((MapGalleryLoader)source).throwOnMissing);
    this.xmlBuffer = ((MapGalleryLoader)source).xmlBuffer;
    this.libraryDirectory = ((MapGalleryLoader)source).libraryDirectory;
    this.elementCount.assign(((MapGalleryLoader)source).elementCount);
    this.elementBuilder = ((MapGalleryLoader)source).elementBuilder;
    this.annotations = ((MapGalleryLoader)source).annotations;
    this.elements = ((MapGalleryLoader)source).elements;
    return this;
  }
  
  /**
   * After the base class reinitializes, throwOnMissing and elementCount get fresh default holders.
   */
  @Override
  public void reinitializeFields()
  {
    super.reinitializeFields();
    this.throwOnMissing = new Boolean();
    this.elementCount = new Int32();
  }
  
  /**
   * In/out argument bundle for addElement; the caller reads pendingFlag and underlying back after
   * the call.
   */
  private static class ElementArgs
  {
    public ArrayList elementList = null;
    /**
     * Receives the section id, not label text.
     */
    public String text = null;
    /**
     * Receives the running label text; addElement overwrites it with text when that is non-null.
     */
    public String normalizedText = null;
    public AnnotationBase startObject = null;
    public AnnotationBase endObject = null;
    /**
     * Parent element index, -1 at the top level.
     */
    public Int32 startIndex = new Int32(0);
    /**
     * Nesting level of the element, starting at 0.
     */
    public Int32 count = new Int32(0);
    public Boolean pendingFlag = new Boolean(false);
    /**
     * After construction this is the caller's fontSource object, because the constructor stores
     * the reference.
     */
    public ElementFont.Underlying underlying = new ElementFont.Underlying();
    
    private ElementArgs(ArrayList elementList, String text, String normalizedText, AnnotationBase startObject, AnnotationBase endObject, Int32 startIndex, Int32 count, Boolean pendingFlag, ElementFont.Underlying underlying)
    {
      this.elementList = elementList;
      this.text = text;
      this.normalizedText = normalizedText;
      this.startObject = startObject;
      this.endObject = endObject;
      // startIndex and count are assigned into their own holders, while pendingFlag and underlying
      // keep the caller's objects.
      this.startIndex.assign(startIndex);
      this.count.assign(count);
      this.pendingFlag = pendingFlag;
      this.underlying = underlying;
    }
  }
  
  /**
   * Out-parameter holder for stripNamespaces; chars is the array holding the char that completed
   * the "<svg" match.
   */
  private static class ParseBuffer
  {
    public StreamReader reader = null;
    public StreamWriter writer = null;
    public Int32 count = new Int32(0);
    public Char[] buffer = null;
    public Char[] chars = null;
    
    private ParseBuffer(Char[] chars, StreamReader reader, StreamWriter writer, Int32 count, Char[] buffer)
    {
      this.chars = chars;
      this.reader = reader;
      this.writer = writer;
      this.count = count;
      this.buffer = buffer;
    }
  }
  
  /**
   * Out-parameter holder for flushParseState; callers copy writer, count and buffer back after the
   * call because count is replaced with a new holder.
   */
  private static class ParseState
  {
    public StreamWriter writer = null;
    public Int32 count = new Int32(0);
    public Char[] buffer = null;
    
    private ParseState(StreamWriter writer, Int32 count, Char[] buffer)
    {
      this.writer = writer;
      this.count = count;
      this.buffer = buffer;
    }
  }
  
  /**
   * In/out holder for resolveBackslashPath; resultPath starts as the current candidate and keeps
   * it when the name has no backslash.
   */
  private static class BackslashPath
  {
    public String name = null;
    public String resultPath = null;
    
    private BackslashPath(String name, String resultPath)
    {
      this.name = name;
      this.resultPath = resultPath;
    }
  }
  
  /**
   * In/out holder for resolveLibraryPath; name is placed under libraryDirectory, and resultPath
   * keeps its start value when that directory is null.
   */
  private static class LibraryPath
  {
    public String name = null;
    public String resultPath = null;
    
    private LibraryPath(String name, String resultPath)
    {
      this.name = name;
      this.resultPath = resultPath;
    }
  }
  
  /**
   * basePath and relativePath are inputs; resultPath receives the joined candidate, or keeps its
   * start value when basePath is null.
   */
  private static class BasePath
  {
    public String basePath = null;
    public String relativePath = null;
    public String resultPath = null;
    
    private BasePath(String basePath, String relativePath, String resultPath)
    {
      this.basePath = basePath;
      this.relativePath = relativePath;
      this.resultPath = resultPath;
    }
  }
  
  /**
   * inputPath is localized by resolveGalleryPath into resultPath outside design mode.
   */
  private static class GalleryPath
  {
    public String inputPath = null;
    public String resultPath = null;
    
    private GalleryPath(String inputPath, String resultPath)
    {
      this.inputPath = inputPath;
      this.resultPath = resultPath;
    }
  }
  
  /**
   * Each call returns a new PelvoRix_WebForms_Maps instance typed as Assembly.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Maps();
  }
}
