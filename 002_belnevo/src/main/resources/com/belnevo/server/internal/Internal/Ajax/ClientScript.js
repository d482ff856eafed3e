// PelvoRix.Ajax: the browser side of the chart's version-8 UI, in its plainest working form. The
// chart's callback handler (ChartCallbackHandler, served by ServletRegistry.Servlet under
// "chartfx8CallBackServlet") takes a JSON object: {id, viewState, action} runs a command as the
// version-7 callback does ("A:<command>", "A:*F<font>", "C:<element>"); {id, viewState, form, target}
// answers the markup of a command form (its virtual path) bound to the target element;
// {id, viewState, logic, target, states, originator} runs the form's logic on the posted control
// states ("id=value" pairs joined by "&"). Chart answers ("#id|name|state|image url|error|html") are
// applied as the version-7 client applies them (SFX_OnCallbackReady, chartfxclient.js).
var PelvoRix = window.PelvoRix || {};
PelvoRix.Ajax = PelvoRix.Ajax || {};
var Data = window.Data || {};
Data.Ajax = Data.Ajax || {};
Data.Ajax.Globals = Data.Ajax.Globals || {};

(function (A) {
  // The application's path: the part of this script's URL before the resource servlet.
  var appPath = "", scripts = document.getElementsByTagName("script");
  for (var i = 0; i < scripts.length; i++) {
    var src = scripts[i].getAttribute("src") || "";
    if (src.indexOf("Ajax.ClientScript.js") >= 0 && src.indexOf("/ChartWebResourceServlet") >= 0)
      appPath = src.substring(0, src.indexOf("/ChartWebResourceServlet"));
  }
  A.callbackUrl = appPath + "/chartfx8CallBackServlet";
  A.controls = {};

  function viewState(chartId) {
    var field = document.getElementsByName("__" + chartId + "_VIEWSTATE")[0];
    return field ? field.value : "";
  }

  A.post = function (chartId, members, done) {
    members.id = chartId;
    members.viewState = viewState(chartId);
    var xhr = new XMLHttpRequest();
    xhr.open("POST", A.callbackUrl, true);
    xhr.setRequestHeader("Content-Type", "application/json; charset=utf-8");
    xhr.onreadystatechange = function () {
      if (xhr.readyState != 4) return;
      if (xhr.status == 200) done(xhr.responseText);
      else if (typeof SFX_OnCallbackError == "function") SFX_OnCallbackError(xhr.status + " " + xhr.statusText, chartId);
    };
    xhr.send(JSON.stringify(members));
  };

  A.apply = function (result, chartId) {
    if (typeof SFX_OnCallbackReady == "function") SFX_OnCallbackReady(result, chartId);
  };

  A.sendCommand = function (chartId, action) {
    A.post(chartId, { action: action }, function (r) { A.apply(r, chartId); });
  };

  // Called by the font dialog (Ajax.FontDialog.htm).
  A.sendFont = function (chartId, name, size, bold, italic, underline) {
    A.sendCommand(chartId, "A:*F" + [name, size, bold, italic, underline].join(","));
  };

  A.showFontDialog = function (chartId) {
    A.fontChart = chartId;
    if (Data.Ajax.Globals.fontDialogUrl) window.open(Data.Ajax.Globals.fontDialogUrl, "PelvoRix_FontDialog", "width=420,height=240");
  };

  function formBox(chartId) {
    var box = document.getElementById(chartId + "_SFXForm");
    if (!box) {
      box = document.createElement("div");
      box.id = chartId + "_SFXForm";
      box.className = "SFXFormBox";
      box.style.position = "relative";
      var img = document.getElementById(chartId);
      if (img && img.parentNode) img.parentNode.insertBefore(box, img.nextSibling);
      else document.body.appendChild(box);
    }
    return box;
  }

  // Opens a command form beside the chart: its markup comes from the callback handler, and its
  // scripts (the client objects of its controls and of the form) are run once it is in the page.
  A.openForm = function (chartId, form, target) {
    A.post(chartId, { form: form, target: target || "" }, function (html) {
      var box = formBox(chartId);
      box.setAttribute("data-target", target || "");
      box.setAttribute("data-form", form);
      box.innerHTML = html;
      var found = box.getElementsByTagName("script");
      for (var i = 0; i < found.length; i++) (new Function(found[i].text))();
    });
  };

  A.closeForm = function (chartId) {
    var box = document.getElementById(chartId + "_SFXForm");
    if (box) box.parentNode.removeChild(box);
  };

  // The client object of a command form's panel: every change of one of its controls posts the
  // states of all of them to the form's logic; the chart's answer replaces the image, and the form
  // is asked for again so that it shows the chart's new settings.
  A.MenuForm = {
    create: function (panelId, chartId, logicKey, items) {
      var panel = document.getElementById(panelId);
      if (!panel) return null;
      var form = { panel: panel, chartId: chartId, logicKey: logicKey, items: items };
      // the control's server id: a radio's value, the last part of a "$"-joined name, else its client id within the panel
      function controlId(el) {
        var name = el.getAttribute("name") || "";
        if ((el.type || "").toLowerCase() == "radio" && el.value) return el.value;
        if (name.indexOf("$") >= 0) return name.substring(name.lastIndexOf("$") + 1);
        return el.id.indexOf(panelId + "_") == 0 ? el.id.substring(panelId.length + 1) : el.id;
      }
      form.states = function () {
        var parts = [], els = panel.querySelectorAll("input,select,textarea");
        for (var i = 0; i < els.length; i++) {
          var el = els[i], type = (el.type || "").toLowerCase();
          if (!el.id || type == "button" || type == "submit") continue;
          var value = (type == "checkbox" || type == "radio") ? (el.checked ? "true" : "false") : el.value;
          parts.push(encodeURIComponent(controlId(el)) + "=" + encodeURIComponent(value));
        }
        for (var id in A.controls)
          if (A.controls[id].panel == panelId || id.indexOf(panelId + "_") == 0)
            parts.push(encodeURIComponent(A.controls[id].serverId) + "=" + encodeURIComponent(A.controls[id].value));
        return parts.join("&");
      };
      form.post = function (originator) {
        var box = panel.parentNode;
        while (box && box.className != "SFXFormBox") box = box.parentNode;
        A.post(chartId, { logic: logicKey, target: box ? box.getAttribute("data-target") : "", states: form.states(), originator: originator || "" },
          function (r) {
            A.apply(r, chartId);
            if (box && r.charAt(0) == "#") A.openForm(chartId, box.getAttribute("data-form"), box.getAttribute("data-target"));
          });
      };
      var els = panel.querySelectorAll("input,select,textarea");
      for (var i = 0; i < els.length; i++)
        els[i].addEventListener("change", function () { form.post(controlId(this)); });
      A.controls[panelId] = form;
      // the button groups that write no script of their own (MultiButtonControl2: data-selected)
      var groups = panel.querySelectorAll("[data-selected]");
      for (var g = 0; g < groups.length; g++) cells(valueControl(groups[g].id, controlId(groups[g])), groups[g].getAttribute("data-selected"));
      return form;
    }
  };

  // A control whose value is not an input's: kept by client id with its server id; MenuForm posts it.
  function valueControl(clientId, serverId) {
    var c = { clientId: clientId, serverId: serverId, value: "", element: document.getElementById(clientId) };
    A.controls[clientId] = c;
    return c;
  }

  // The 3D rotator: a click in the control posts the clicked point "x,y" to the form's logic.
  A.RotateControl = {
    create: function (clientId, id, serverId, baseId, mode) {
      var c = valueControl(clientId, serverId);
      if (c.element)
        c.element.addEventListener("click", function (e) {
          var r = c.element.getBoundingClientRect();
          c.value = Math.round(e.clientX - r.left) + "," + Math.round(e.clientY - r.top);
          var panel = c.element;
          while (panel && !(panel.id && A.controls[panel.id] && A.controls[panel.id].post)) panel = panel.parentNode;
          if (panel) A.controls[panel.id].post(serverId);
        });
      return c;
    }
  };

  // The other controls of the forms keep their value for the form's post; their buttons post at once.
  function button(clientId, chartId, serverId, logicKey) {
    var c = valueControl(clientId, serverId);
    if (c.element)
      c.element.addEventListener("click", function () {
        c.value = "true";
        A.post(chartId, { logic: logicKey, states: encodeURIComponent(serverId) + "=true", originator: serverId },
          function (r) { A.apply(r, chartId); });
      });
    return c;
  }
  A.PostBackButton = { create: function (clientId, chartId, serverId, logicKey) { return button(clientId, chartId, serverId, logicKey); } };
  A.UploadButton = A.PostBackButton;
  A.CheckAllButton = A.PostBackButton;
  A.EditableList = { create: function (clientId, chartId, serverId) { return valueControl(clientId, serverId); } };
  A.GalleryPageRadio = { create: function (clientId, chartId, serverId) { return valueControl(clientId, serverId); } };
  A.NewFilterConditionControl = { create: function (clientId, chartId, serverId) { return valueControl(clientId, serverId); } };
  A.ConditionEditor = { create: function (clientId, id, serverId) { return valueControl(clientId, serverId); } };

  // The chart's own controls on the forms (the scripts they write name them BelneVo.Ajax): each keeps
  // its value under its server id for MenuForm's post, and posts the form it sits in when changed.
  function postFrom(c) {
    var panel = c.element;
    while (panel && !(panel.id && A.controls[panel.id] && A.controls[panel.id].post)) panel = panel.parentNode;
    if (panel) A.controls[panel.id].post(c.serverId);
  }
  function enabling(c) {
    c.enabled = true;
    c.set_enabled = function (on) { c.enabled = on; };
    return c;
  }

  // Cells of which one is selected (attribute "attr" holds each cell's value): the value is the selected cell's.
  function cells(c, selected, attr) {
    attr = attr || "sfx_mbo";
    c.value = String(selected);
    enabling(c);
    var all = c.element ? c.element.querySelectorAll("[" + attr + "]") : [];
    function mark() {
      for (var i = 0; i < all.length; i++) all[i].style.outline = all[i].getAttribute(attr) == c.value ? "2px solid #316AC5" : "";
    }
    for (var i = 0; i < all.length; i++)
      all[i].addEventListener("click", function () {
        if (!c.enabled) return;
        c.value = this.getAttribute(attr);
        mark();
        postFrom(c);
      });
    mark();
    return c;
  }

  // A colour picker: the browser's colour input in the control; the value is "RRGGBBAA".
  function colorControl(clientId, serverId, hex) {
    var c = enabling(valueControl(clientId, serverId)), input = document.createElement("input");
    c.value = hex;
    input.type = "color";
    input.value = "#" + hex.substring(0, 6).toLowerCase();
    input.style.cssText = "width:100%;height:100%;padding:0;border:0;";
    input.addEventListener("change", function (e) {
      e.stopImmediatePropagation();
      c.value = input.value.substring(1).toUpperCase() + "FF";
      postFrom(c);
    });
    if (c.element) c.element.appendChild(input);
    c.set_enabled = function (on) { c.enabled = on; input.disabled = !on; };
    return c;
  }

  var B = window.BelneVo = window.BelneVo || {};
  B.Ajax = B.Ajax || {};
  B.Ajax.MultiButtonControl = {
    createMultiButtonControl: function (clientId, chartId, serverId, logicKey, layout, count, selected) { return cells(valueControl(clientId, serverId), selected); }
  };
  B.Ajax.PaneControl = {
    createPaneControl: function (clientId, chartId, serverId, logicKey, style, count) { return cells(valueControl(clientId, serverId), "", "sfx_si"); }
  };
  B.Ajax.ImageScrollPanel = {
    create: function (clientId, chartId, serverId, logicKey, mode, rows, stride, count) {
      var c = cells(valueControl(clientId, serverId), "", "value"), shift = 0;
      function scroll(by) {
        var table = c.element && c.element.querySelector("table table");
        shift = Math.max(0, Math.min((count - 1) * stride, shift + by));
        if (table) table.style.right = shift + "px";
      }
      var left = c.element && c.element.querySelector("[id$=_left]"), right = c.element && c.element.querySelector("[id$=_right]");
      if (left) left.addEventListener("click", function () { scroll(-stride); });
      if (right) right.addEventListener("click", function () { scroll(stride); });
      return c;
    }
  };
  B.Ajax.ColorPickerButton = {
    createColorPickerButton: function (chartId, clientId, serverId, dropDownId, hex, imageUrl, mapUrl, mode) { return colorControl(clientId, serverId, hex); }
  };
  B.Ajax.ColorPicker = {
    createColorPicker: function (chartId, clientId, serverId, varName, hex, imageUrl, mapUrl, count) { return colorControl(clientId, serverId, hex); }
  };
  // The font picker: its value is the font as JSON (FontPicker.fromJson), read from its lists, its
  // B/I/U buttons (attribute "set") and its colour picker.
  B.Ajax.FontPicker = {
    create: function (chartId, containerId, serverId, logicKey, color, boldId, italicId, underlineId, fontId, sizeId, mode) {
      var c = enabling(valueControl(containerId, serverId));
      function get(id) { return document.getElementById(id); }
      function set(id) { return !!get(id) && get(id).getAttribute("set") == "true"; }
      Object.defineProperty(c, "value", {
        get: function () {
          return JSON.stringify({ family: get(fontId) ? get(fontId).value : "", size: Math.round(parseFloat(get(sizeId) ? get(sizeId).value : "0")),
            bold: set(boldId), italic: set(italicId), underline: set(underlineId), color: color ? color.value : "000000FF" });
        },
        set: function () { }
      });
      [boldId, italicId, underlineId].forEach(function (id) {
        var b = get(id);
        if (b) b.addEventListener("click", function () {
          if (!c.enabled) return;
          var on = b.getAttribute("set") != "true";
          b.setAttribute("set", String(on));
          b.className = on ? "SFXRoot SFXFontPickerStyleButtonSelected" : "SFXRoot SFXFontPickerStyleButton";
          postFrom(c);
        });
      });
      return c;
    }
  };
})(PelvoRix.Ajax);
