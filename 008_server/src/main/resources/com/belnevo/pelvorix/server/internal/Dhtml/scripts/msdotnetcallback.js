// Client callbacks of the chart page (the page's WebForm_DoCallback): posts the page form's fields
// with __CALLBACKID (the chart's id), __CALLBACKPARAM and CHART_CALLBACK_FLAG=TRUE to the form's
// action (ChartCallbackServlet, or a page behind ChartCallbackFilter) and hands the answer to the
// callback: "s<result>", "e<error>" or "<n>|<n characters of validation><result>" (the servlet
// answers "0|<result>").
function WebForm_CallbackForm() {
  return (typeof theForm != "undefined" && theForm) ? theForm : document.forms[0];
}

function WebForm_EncodeFields(form, skip) {
  var parts = [];
  if (!form) return parts;
  for (var i = 0; i < form.elements.length; i++) {
    var el = form.elements[i];
    if (!el.name || skip[el.name]) continue;
    var type = (el.type || "").toLowerCase();
    if ((type == "checkbox" || type == "radio") && !el.checked) continue;
    if (type == "submit" || type == "button" || type == "file") continue;
    parts.push(encodeURIComponent(el.name) + "=" + encodeURIComponent(el.value));
  }
  return parts;
}

function WebForm_CallbackComplete(response, eventCallback, context, errorCallback) {
  if (response.charAt(0) == "s") {
    if (eventCallback) eventCallback(response.substring(1), context);
  } else if (response.charAt(0) == "e") {
    if (errorCallback) errorCallback(response.substring(1), context);
  } else {
    var sep = response.indexOf("|");
    if (sep == -1) { if (errorCallback) errorCallback(response, context); return; }
    var length = parseInt(response.substring(0, sep), 10);
    if (isNaN(length)) { if (errorCallback) errorCallback(response, context); return; }
    if (eventCallback) eventCallback(response.substring(sep + 1 + length), context);
  }
}

function WebForm_DoCallback(eventTarget, eventArgument, eventCallback, context, errorCallback, useAsync) {
  var form = WebForm_CallbackForm();
  var skip = { "__CALLBACKID": 1, "__CALLBACKPARAM": 1, "CHART_CALLBACK_FLAG": 1 };
  var parts = WebForm_EncodeFields(form, skip);
  parts.push("__CALLBACKID=" + encodeURIComponent(eventTarget));
  parts.push("__CALLBACKPARAM=" + encodeURIComponent(eventArgument == null ? "" : eventArgument));
  parts.push("CHART_CALLBACK_FLAG=TRUE");
  var url = (form && form.getAttribute("action")) || window.location.href;
  var xhr = new XMLHttpRequest();
  var async = (useAsync !== false);
  xhr.open("POST", url, async);
  xhr.setRequestHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
  var done = function () {
    if (xhr.status == 200)
      WebForm_CallbackComplete(xhr.responseText, eventCallback, context, errorCallback);
    else if (errorCallback)
      errorCallback(xhr.status + " " + xhr.statusText, context);
  };
  if (async)
    xhr.onreadystatechange = function () { if (xhr.readyState == 4) done(); };
  xhr.send(parts.join("&"));
  if (!async) done();
}
