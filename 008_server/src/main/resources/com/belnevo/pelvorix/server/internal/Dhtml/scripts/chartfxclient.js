// Browser side of the server chart: toolbar and menu display, commands sent back through
// SFX_Callback(chartId, param) (registered by the page), and the callback answer applied.
// Commands the server reads: "A:<command id>[,<item>][|<element key>]" (toolbar and menu items),
// "C:<element key>" (clicks). Answers: "#<id>|<name>|<state>|<image url>|<error>|<html>",
// "!<error message>", "*D<data text>".
var SFX_currentChart = null;
var SFX_menuTimer = null;

function SFX_El(id) { return document.getElementById(id); }

function SFX_Chart(chartId) {
  if (chartId) SFX_currentChart = chartId;
  return SFX_currentChart;
}

function SFX_HideMenus() {
  var divs = document.getElementsByTagName("div");
  for (var i = 0; i < divs.length; i++)
    if (divs[i].id && divs[i].id.indexOf("SFXdiv-menu") == 0) divs[i].style.display = "none";
}

function SFX_PlaceMenu(cmdId, left, top) {
  var menu = SFX_El("SFXdiv-menu" + cmdId);
  if (!menu) return null;
  menu.style.position = "absolute";
  menu.style.left = left + "px";
  menu.style.top = top + "px";
  menu.style.display = "block";
  return menu;
}

function SFX_ImageOffset(chartId) {
  var img = SFX_El(chartId), x = 0, y = 0;
  for (var e = img; e; e = e.offsetParent) { x += e.offsetLeft; y += e.offsetTop; }
  return { x: x, y: y };
}

function SFX_ShowIconOver(chartId, cmdId, x, y, w, h, flag, link) {
  SFX_Chart(chartId);
  var icon = SFX_El("SFXdiv-" + cmdId);
  if (!icon) return;
  var o = SFX_ImageOffset(chartId);
  icon.style.position = "absolute";
  icon.style.left = (o.x + x) + "px";
  icon.style.top = (o.y + y) + "px";
  icon.style.width = w + "px";
  icon.style.height = h + "px";
  icon.style.display = "block";
  icon.onclick = link && link.onclick ? link.onclick : icon.onclick;
}

function SFX_HideIconOver() {
  var divs = document.getElementsByTagName("div");
  for (var i = 0; i < divs.length; i++)
    if (divs[i].className == "SFXIconHover") divs[i].style.display = "none";
}

function SFX_ShowToolbarMenu(chartId, cmdId, x, y, w, h, flag) {
  SFX_Chart(chartId);
  SFX_HideMenus();
  var o = SFX_ImageOffset(chartId);
  SFX_PlaceMenu(cmdId, o.x + x, o.y + y + h);
}

function SFX_ShowToolbarMenuAbsolute(cmdId, left, top, width, height) {
  SFX_HideMenus();
  SFX_PlaceMenu(cmdId, parseInt(left, 10) || 0, (parseInt(top, 10) || 0) + (parseInt(height, 10) || 0));
}

function SFX_ShowContextMenu(cmdId, x, y, flag) {
  SFX_HideMenus();
  var o = SFX_ImageOffset(SFX_currentChart);
  SFX_PlaceMenu(cmdId, o.x + x, o.y + y);
}

function SFX_ShowSubMenu(cmdId, cell) {
  var r = cell.getBoundingClientRect();
  SFX_PlaceMenu(cmdId, r.right + window.pageXOffset, r.top + window.pageYOffset);
}

function SFX_HideThirdLevelMenuDelayed(cmdId) {
  if (SFX_menuTimer) clearTimeout(SFX_menuTimer);
  SFX_menuTimer = setTimeout(function () {
    var divs = document.getElementsByTagName("div");
    for (var i = 0; i < divs.length; i++) {
      var d = divs[i];
      if (d.id && d.id.indexOf("SFXdiv-menu") == 0 && d.id != "SFXdiv-menu" + cmdId && d.getAttribute("data-sfx-level") == "3")
        d.style.display = "none";
    }
  }, 300);
}

var SFX_rightClickMenu = null;
function SFX_SetRightClickMenu(cmdId) { SFX_rightClickMenu = cmdId; }

function SFX_OnChartContextMenu() {
  if (SFX_rightClickMenu == null) return true;
  var e = window.event;
  SFX_HideMenus();
  if (e) SFX_PlaceMenu(SFX_rightClickMenu, e.pageX, e.pageY);
  return false;
}

function SFX_SendCommand(targetKey, isDefault) {
  SFX_HideMenus();
  SFX_Callback(SFX_currentChart, "A:" + targetKey);
}

function SFX_SendCommandContext(targetKey, elementKey, isDefault) {
  SFX_HideMenus();
  SFX_Callback(SFX_currentChart, "A:" + targetKey + "|" + elementKey);
}

function SFX_ExecuteLink(url) {
  if (url.indexOf("javascript:") == 0) eval(url.substring(11));
  else window.location.href = url;
}

// Scripts of the built-in commands, called as script('<command id>').
function SFX_ShowFontDialog(cmdId) {
  SFX_HideMenus();
  if (typeof SFX_fontDialog != "undefined") window.open(SFX_fontDialog, "SFX_FontDialog", "width=420,height=240");
}

// Called by the font dialog: "*F<name>,<size>,<bold>,<italic>,<underline>".
function SFX_SendFont(name, size, bold, italic, underline) {
  SFX_Callback(SFX_currentChart, "A:*F" + [name, size, bold, italic, underline].join(","));
}

function SFX_CopyData(cmdId) {
  SFX_HideMenus();
  SFX_Callback(SFX_currentChart, "A:*D");
}

function SFX_OpenImage(print) {
  SFX_HideMenus();
  var img = SFX_El(SFX_currentChart);
  if (!img) return;
  var w = window.open("", "SFX_Image");
  w.document.write('<img src="' + img.src + '"/>');
  w.document.close();
  if (print) w.onload = function () { w.print(); };
}

function SFX_Print(cmdId) { SFX_OpenImage(true); }
function SFX_PrintDialog(cmdId) { SFX_OpenImage(true); }
function SFX_CopyBitmap(cmdId) { SFX_OpenImage(false); }
function SFX_CopyMetafile(cmdId) { SFX_OpenImage(false); }

function SFX_OnCallbackError(message, chartId) {
  window.status = message;
  if (window.console) console.log("chart callback error: " + message);
}

function SFX_OnCallbackReady(result, chartId) {
  var kind = result.charAt(0);
  if (kind == "!") { SFX_OnCallbackError(result.substring(1), chartId); return; }
  if (kind == "*") {
    if (result.charAt(1) == "D") {
      var w = window.open("", "SFX_Data");
      w.document.write("<pre>" + result.substring(2).replace(/&/g, "&amp;").replace(/</g, "&lt;") + "</pre>");
      w.document.close();
    }
    return;
  }
  if (kind != "#") return;
  var f = result.substring(1).split("|");
  var id = f[0], state = f[2], url = f[3], error = f[4];
  var html = f.slice(5).join("|");
  var field = document.getElementsByName("__" + id + "_VIEWSTATE")[0];
  if (field) field.value = state;
  var img = SFX_El(id);
  if (img && url) img.src = url;
  if (html) {
    var holder = SFX_El(id + "_SFXHtml");
    if (!holder) {
      holder = document.createElement("div");
      holder.id = id + "_SFXHtml";
      var map = document.getElementsByName(id + "Map")[0] || SFX_El(id + "Map");
      if (map) map.parentNode.replaceChild(holder, map);
      else if (img) img.parentNode.insertBefore(holder, img.nextSibling);
      else document.body.appendChild(holder);
    }
    holder.innerHTML = html;
  }
  if (error) SFX_OnCallbackError(error, id);
}

// Tooltips of the image map's areas in the WithMouse style: the area calls popupon(text, event)
// on mouse over and popupoff() on mouse out; the text shows in a box beside the pointer.
function popupon(text, e) {
  var box = SFX_El("SFXToolTip");
  if (!box) {
    box = document.createElement("div");
    box.id = "SFXToolTip";
    box.className = "SFXToolTip";
    document.body.appendChild(box);
  }
  box.innerHTML = "";
  var lines = String(text).split("\n");
  for (var i = 0; i < lines.length; i++) {
    if (i > 0) box.appendChild(document.createElement("br"));
    box.appendChild(document.createTextNode(lines[i]));
  }
  e = e || window.event;
  box.style.left = (e.pageX + 12) + "px";
  box.style.top = (e.pageY + 12) + "px";
  box.style.display = "block";
}

function popupoff() {
  var box = SFX_El("SFXToolTip");
  if (box) box.style.display = "none";
}
