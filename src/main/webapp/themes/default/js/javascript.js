// Hides the box's content element when it is shown, and shows it when hidden.
function stxCollapsibleBoxToggle(contentId, sizeId) {
  var content = document.getElementById(contentId);
  content.style.display = (content.style.display == "none") ? "" : "none";
}

// Adds step to the whole number in the field of that name; a value that is not a number counts as 0.
function stxRollerAdd(name, step) {
  var field = document.getElementsByName(name)[0];
  var value = parseInt(field.value, 10);
  if (isNaN(value)) {
    value = 0;
  }
  field.value = value + step;
}

// Keeps the digits of the field's value and writes them back formatted.
function stxFormatPhoneNumber(field, pattern, format) {
  field.value = field.value.replace(/\D/g, "").replace(pattern, format);
}

// Turns each letter into its phone keypad digit.
function stxConvertKeypadChars(field) {
  var digits = "22233344455566677778889999";
  field.value = field.value.replace(/[a-z]/gi, function(letter) {
    return digits.charAt(letter.toUpperCase().charCodeAt(0) - 65);
  });
}
