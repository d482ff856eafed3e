/*
 * Builds a table with one row per chart pane, where each pane's Y axes appear as item cells, and
 * writes the client script that binds a client-side pane control to that table. createControlTree
 * first runs computeLayoutSpans to find the widest leading and trailing axis counts over all
 * panes. It then gives each pane an optional leading axis cell, a central labelled pane cell and
 * an optional trailing axis cell, each filled by addPaneCells. Every item cell gets an ID from
 * nextCellId and an sfx_si attribute pointing at a pane and an axis. The chart and
 * seriesAttributes are set before the tree is built, and renderClientScript runs afterwards so the
 * cell count it sends is final.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.TableCell;
import com.belnevo.sfxnet.internal.TableControl;
import com.belnevo.sfxnet.internal.TableRow;
import com.belnevo.pelvorix.server.internal.WebControlBase;

public class PaneDisplayControl extends WebControlBase implements IClientScriptControl {

  /**
   * Equal to the width that the code writes as the literal 15 for each axis cell and for each axis
   * in the side columns.
   */
  private static final int PANE_SIZE = 15;

  /**
   * Equal to the literal 4 that the pane height formula subtracts once, and again for each gap
   * between panes.
   */
  private static final int CELL_SPACING = 4;

  /**
   * Equal to the attribute name that addPaneCells writes as a literal on every item cell, holding
   * "paneIndex,axisIndex".
   */
  private static final String SERIES_INDEX_ATTR = "sfx_si";

  /**
   * Source of unique cell IDs. It is reset only in the constructor, so IDs keep counting if the
   * tree is built twice. Its value is sent to the client as the number of cells issued.
   */
  private int cellCounter = 0;

  private Chart chart = null;

  private int paneStyle = 0;

  /**
   * Largest count of axes at any position other than 0 on a single pane, set by
   * computeLayoutSpans. Zero leaves out the trailing column.
   */
  private int trailingAxisCount = 0;

  /**
   * Largest count of position-0 axes on a single pane, set by computeLayoutSpans. Zero leaves out
   * the leading column.
   */
  private int leadingAxisCount = 0;

  private SeriesAttributes seriesAttributes = null;

  public PaneDisplayControl() {
    super();
    this.cellCounter = 0;
    // Mode 3 is the value renderClientScript sends unless setClientMode changes it.
    this.paneStyle = 3;
  }

  public Chart getChart() {
    return this.chart;
  }

  public void setChart(Chart value) {
    this.chart = value;
  }

  public SeriesAttributes getSeriesAttributes() {
    return this.seriesAttributes;
  }

  public void setSeriesAttributes(SeriesAttributes value) {
    this.seriesAttributes = value;
  }

  /**
   * Layout mode and client mode are the same paneStyle value under two names.
   */
  public int getLayoutMode() { return getClientMode(); }

    public void setLayoutMode(int mode) { setClientMode(mode); }

  public int getClientMode() {
    return this.paneStyle;
  }

  public void setClientMode(int value) {
    this.paneStyle = value;
  }

  public String getTagName() {
    return "div";
  }

  private TableCell createCell() {
    return new TableCell();
  }

  /**
   * Adds one inner table to tableCell. With isLabel it holds a single pane label cell; otherwise
   * it holds one cell per axis that passes the side filter. Cells take their IDs from nextCellId.
   */
  private void addPaneCells(Pane pane, TableCell tableCell, boolean secondaryAxes, int cellSpan, Unit cellWidth, String className, String cellText, boolean isLabel) {
    TableControl cellTable = new TableControl();
    if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(className)) {
      cellTable.getStyle().add("float", className);
    }
    // The cast applies before the division, so this is integer height divided by the pane count,
    // minus 4, minus 4 per gap between panes. For example, height 300 with 3 panes gives 100 - 4 -
    // 8 = 88.
    Unit paneHeight = new Unit((int) getHeight().getValue() / getChart().getPaneList().getCount() - 4 - (getChart().getPaneList().getCount() - 1) * 4, 1);
    cellTable.setHeight(paneHeight);
    // The inner table's width is the per-cell width times cellSpan. For example, 15-unit axis
    // cells spanning 3 axes give a width of 45.
    cellTable.setWidth(new Unit(cellWidth.getValue() * cellSpan, 1));
    cellTable.setCellPadding(1);
    tableCell.getControls().Add(cellTable);
    TableRow row = new TableRow();
    cellTable.getRows().add(row);
    if (isLabel) {
      TableCell cell = new TableCell();
      // For the pane label, the attribute pairs the pane index with the index of its first Y axis.
      // For example, pane 2 whose first Y axis has index 0 gives "2,0".
      cell.getAttributes().add("sfx_si", com.belnevo.sfxnet.System.String.Format("{0},{1}", new com.belnevo.sfxnet.System.Object[]{Int32.box(pane.getIndex()), com.belnevo.sfxnet.System.String.box(Int32.box(pane.getFirstAxisY().getIndex()).ToString())}));
      styleAsPaneItem(cell);
      cell.setWidth(cellWidth);
      cell.setHeight(paneHeight);
      cell.setID(nextCellId());
      if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(cellText))
      {
        cell.setText(cellText);
      }
      row.getCells().add(cell);
    } else {
      IEnumerator it = IEnumerator.fromEnumerator(pane.getAxes().getEnumerator());
      while (it.MoveNext()) {
        // The filter works by position. With secondaryAxes true, axes at position 2 are skipped;
        // with false, axes at position 0 are skipped. Axes at any other position get a cell in
        // both cases.
        Axis axis = (Axis) it.getGenericCurrent();
        // Only the axes on the requested side get a cell.
        if ( !(axis.getPosition() == 2 && secondaryAxes ||
               axis.getPosition() == 0 && !secondaryAxes)) {
          TableCell cell2 = new TableCell();
          cell2.getAttributes().add("sfx_si", com.belnevo.sfxnet.System.String.Format("{0},{1}", new com.belnevo.sfxnet.System.Object[]{Int32.box(pane.getIndex()), com.belnevo.sfxnet.System.String.box(Int32.box(axis.getIndex()).ToString())}));
          styleAsPaneItem(cell2);
          // The axis held by seriesAttributes is marked selected. Failing that, the pane's first Y
          // axis is marked main. Otherwise the plain SFXPaneItem class set just above stays.
          cell2.setCssClass(this.seriesAttributes.getAxisY() == axis ? "SFXRoot SFXPaneItemSelected" : pane.getFirstAxisY() == axis ? "SFXRoot SFXPaneItemMain" : cell2.getCssClass());
          cell2.setWidth(cellWidth);
          cell2.setHeight(paneHeight);
          cell2.setID(nextCellId());
          if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(cellText))
          {
            cell2.setText(cellText);
          }
          row.getCells().add(cell2);
        }
        continue;
      }
    }
  }

  /**
   * Each axis cell is 15 units wide. The text argument goes into the className slot, so it becomes
   * the inner table's float style. The cell text slot gets an empty string, so these cells carry
   * no text.
   */
  private void addLabelCells(Pane pane, TableCell tableCell, boolean secondaryAxes, int cellSpan, String cellText) {
    addPaneCells(pane, tableCell, secondaryAxes, cellSpan, new Unit(15.0, 1), cellText, "", false);
  }

  /**
   * The ID is the control ID plus _paneDisplay_Cell plus the counter, e.g.
   * Chart1_paneDisplay_Cell0, then Chart1_paneDisplay_Cell1. The value returned is the counter
   * before it is bumped.
   */
  private String nextCellId() {
    String result = com.belnevo.sfxnet.System.String.Format(com.belnevo.sfxnet.System.String.concatJava((Object) getID(), (Object) "_paneDisplay_Cell{0}"), new com.belnevo.sfxnet.System.Object[]{Int32.box(this.cellCounter)});
    this.cellCounter++;
    return result;
  }

  /**
   * Spans are computed before any row is built, because both the side column widths and the pane
   * column width depend on them.
   */
  public void createControlTree() {
    computeLayoutSpans();
    TableControl table = new TableControl();
    table.setWidth(getWidth());
    table.setHeight(getHeight());
    table.setID(com.belnevo.sfxnet.System.String.concatJava((Object) getID(), (Object) "_paneDisplay"));
    table.setCellPadding(1);
    table.setCellSpacing(0);
    table.setCssClass("SFXRoot SFXPaneControlTable");
    IEnumerator it = IEnumerator.fromEnumerator(this.chart.getPaneList().getEnumerator());
    while (it.MoveNext()) {
      Pane pane = (Pane) it.getGenericCurrent();
      // Per-pane counts: axes at position 2 go to leftAxisCellCount and all others to
      // rightAxisCellCount. These counts set how many axis cells each side's inner table spans.
      int leftAxisCellCount = 0;
      int rightAxisCellCount = 0;
      IEnumerator it2 = IEnumerator.fromEnumerator(pane.getAxes().getEnumerator());
      while (it2.MoveNext()) {
        if (((Axis) it2.getGenericCurrent()).getPosition() == 2)
          leftAxisCellCount++;
        else {
          rightAxisCellCount++;
        }
      }
      TableRow row = new TableRow();
      if (this.leadingAxisCount > 0) {
        TableCell labelTableCell = createCell();
        // Side columns are sized from the widest pane, not from this pane, so every row lines up.
        // For example, leadingAxisCount 2 gives a 30-pixel cell.
        labelTableCell.setWidth(Unit.Pixel(this.leadingAxisCount * 15));
        addLabelCells(pane, labelTableCell, true, rightAxisCellCount, "right");
        row.getCells().add(labelTableCell);
      }
      TableCell paneTableCell = createCell();
      // The pane column takes the width the side columns leave, minus 2. For example, width 400
      // with 1 leading and 2 trailing axes gives 400 - 45 - 2 = 353.
      paneTableCell.setWidth(new Unit(table.getWidth().getValue() - (this.leadingAxisCount + this.trailingAxisCount) * 15 - 2.0, 1));
      // The label shows the pane's position in the chart's pane list, e.g. PANE 0 for the first
      // pane, placed in a single label cell.
      addPaneCells(pane, paneTableCell, false, 1, paneTableCell.getWidth().ro(), null, com.belnevo.sfxnet.System.String.Format("PANE {0}", new com.belnevo.sfxnet.System.Object[]{Int32.box(this.chart.getPaneList().indexOf(pane))}), true);
      row.getCells().add(paneTableCell);
      if (this.trailingAxisCount > 0) {
        TableCell trailingTableCell = createCell();
        trailingTableCell.setWidth(Unit.Pixel(this.trailingAxisCount * 15));
        addLabelCells(pane, trailingTableCell, false, leftAxisCellCount, "left");
        row.getCells().add(trailingTableCell);
      }
      table.getRows().add(row);
    }
    getControls().Add(table);
  }

  private static void styleAsPaneItem(TableCell cell) {
    cell.setCssClass("SFXRoot SFXPaneItem");
  }

  public void writeInitScript(HtmlTextWriter writer, String id, String path) { renderClientScript(writer, id, path); }

  /**
   * Writes one statement that declares a variable named from id plus "picker". It passes the
   * client ID, id, the server ID, baseId, the client mode and the number of cells issued so far,
   * so id must form part of a script identifier.
   */
  public void renderClientScript(HtmlTextWriter writer, String id, String baseId) {
    writer.write(com.belnevo.sfxnet.System.String.Format("var {1}picker = BelneVo.Ajax.PaneControl.createPaneControl('{0}', '{1}','{2}','{3}', {4}, {5});\n", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(getClientID()), com.belnevo.sfxnet.System.String.box(id), com.belnevo.sfxnet.System.String.box(getID()), com.belnevo.sfxnet.System.String.box(baseId), Int32.box(this.paneStyle), Int32.box(this.cellCounter)}));
  }

  /**
   * Position-0 axes count as leading and all others as trailing, and the maximum over all panes
   * becomes each side's width. For example, panes with 1 and 2 leading axes give leadingAxisCount
   * 2.
   */
  private void computeLayoutSpans() {
    // Without a chart or series attributes, the counts from any earlier run are left as they were.
    if (this.chart == null || this.seriesAttributes == null) {
      return;
    }
    double proportions = 0.0D;
    int largestLeadingCount = 0;
    int largestTrailingCount = 0;
    IEnumerator it = IEnumerator.fromEnumerator(this.chart.getPaneList().getEnumerator());
    while (it.MoveNext()) {
      Pane pane = (Pane) it.getGenericCurrent();
      proportions += pane.getProportion();
      int leadingCount = 0;
      int trailingCount = 0;
      IEnumerator it2 = IEnumerator.fromEnumerator(pane.getAxes().getEnumerator());
      while (it2.MoveNext()) {
        if (((AxisY) it2.getGenericCurrent()).getPosition() == 0)
          leadingCount++;
        else {
          trailingCount++;
        }
      }
      largestLeadingCount = MathHelper.max(leadingCount, largestLeadingCount);
      largestTrailingCount = MathHelper.max(trailingCount, largestTrailingCount);
    }
    this.leadingAxisCount = largestLeadingCount;
    this.trailingAxisCount = largestTrailingCount;
  }

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from) {
		// Copies every field. chart and seriesAttributes are references, so the copy shares those
		// objects with the source.
		super._shallowCopyFrom((PaneDisplayControl)from);
		this.cellCounter = ((PaneDisplayControl)from).cellCounter;
		this.chart = ((PaneDisplayControl)from).chart;
		this.paneStyle = ((PaneDisplayControl)from).paneStyle;
		this.trailingAxisCount = ((PaneDisplayControl)from).trailingAxisCount;
		this.leadingAxisCount = ((PaneDisplayControl)from).leadingAxisCount;
		this.seriesAttributes = ((PaneDisplayControl)from).seriesAttributes;
		return this;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}
}
