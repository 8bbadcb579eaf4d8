/*
 * Draws a controlled text input built on BasicTextField, with a rounded card background, an
 * optional placeholder, a clear button and an error message line beneath it. The caller owns the
 * text: every edit, including a tap on the clear button, goes out through onValueChange, and the
 * field shows only the value passed back in. A non-null label acts as an error state: it switches
 * the border and background to error colors, becomes the field's content description and is
 * printed below the input. Focus, read from a shared interaction source, drives the border color
 * and the clear button. Together with the label, the measured size and the keyboard inset, focus
 * also triggers a request to scroll the field into view.
 */
package com.garlavio.compose.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.IntSize
import com.garlavio.doriff.R

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun JCTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    placeholder: String? = null,
    label: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    clearable: Boolean = true,
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
) {
    // The same interaction source is handed to BasicTextField below, which is what lets isFocused
    // reflect the inner field's focus; remember keeps that one instance across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // All five conditions must hold: a focused, enabled, editable field holding "a" shows the
    // button, while the same field unfocused or emptied hides it. The result also sets the end
    // padding of the text box.
    val isClearIconVisible = clearable
            && isFocused && value.isNotEmpty() && enabled
            && !readOnly
    val shape = RoundedCornerShape(dimensionResource(R.dimen.radius))
    val paddingHorizontal = dimensionResource(R.dimen.spacing_large)
    val colorText1 = colorResource(R.color.text_1)
    val colorError = colorResource(R.color.error)
    // Error takes precedence over focus, so with a label the border always uses the error color.
    // Otherwise it darkens only when the field is focused and enabled, so a disabled field keeps
    // the neutral stroke.
    val colorBorder = colorResource(if (label != null) R.color.error else {
        if (isFocused && enabled) R.color.text_1 else R.color.stroke_1
    })
    val colorBackground = colorResource(if (label != null) R.color.error_container else R.color.bg_card5)
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Holds the last measured size of the whole column, set by onSizeChanged. It starts at zero,
    // so the scroll request waits until the layout has been measured at least once.
    var size by remember { mutableStateOf(IntSize.Zero) }
    // Used as a key of the effect below, so a change in keyboard height restarts the effect and
    // repeats the scroll request.
    val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
    // Keep the field and its message visible while focused, e.g. when the keyboard opens.
    LaunchedEffect(isFocused, label, imeBottom, size) {
        // Only a focused field that has a label and a nonzero height asks to be brought into view;
        // a focused field without a label does not.
        if (isFocused && label != null && size.height > 0) {
            bringIntoViewRequester.bringIntoView()
        }
    }
    // The requester and the size listener sit on the outer column, so the area brought into view
    // includes the error text as well as the input. The half alpha dims everything when the field
    // is disabled.
    Column(modifier = modifier
        .alpha(if (enabled) 1f else 0.5f)
        .bringIntoViewRequester(bringIntoViewRequester)
        .onSizeChanged { size = it }
    ) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .semantics {
                    // Accessibility services read the error message as the field's description
                    // only while a label is present.
                    if (label != null) {
                        contentDescription = label
                    }
                }
                .clip(shape)
                .background(colorBackground)
                .border(
                    dimensionResource(R.dimen.divider_width),
                    color = colorBorder,
                    shape
                ),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = colorText1),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colorResource(R.color.text_9)),
        ) { tf ->
            Row(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.button_height))
                    .padding(start = paddingHorizontal),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted box takes the width left over by the optional clear button. While
                // the button is shown, the end padding shrinks to a small gap; otherwise it
                // matches the start padding.
                Box(modifier = Modifier
                    .weight(1f)
                    .padding(
                        top = dimensionResource(R.dimen.spacing_small),
                        end = if (isClearIconVisible) dimensionResource(R.dimen.spacing_xsmall) else paddingHorizontal,
                        bottom = dimensionResource(R.dimen.spacing_small)
                    )
                ) {
                    // The placeholder is drawn first, and the inner field drawn next by tf() lies
                    // over it. It appears only while the value is empty and follows the field's
                    // line limit, using one line when singleLine is set.
                    if (value.isEmpty() && placeholder != null) {
                        Text(text = placeholder,
                            color = colorResource(R.color.text_4),
                            maxLines = if (singleLine) 1 else maxLines,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                    // tf is the decoration slot's inner text field, and it must be called exactly
                    // once or no editable text appears.
                    tf()
                }
                if (isClearIconVisible) {
                    // Clearing only asks the caller to set the text to empty, and the field
                    // changes once the caller passes the new value back.
                    IconButton(
                        onClick = {
                            onValueChange("")
                        },
                        modifier = Modifier.size(dimensionResource(R.dimen.touch_target))
                    ) {
                        // An unspecified tint leaves the icon's own colors untouched.
                        Icon(
                            imageVector = Icons.Filled.Clear,
                            contentDescription = stringResource(R.string.base_clear),
                            tint = Color.Unspecified
                        )
                    }
                }
            }
        }
        // The error line shares the input's horizontal padding, so the message starts in line with
        // the typed text.
        if (label != null) {
            Text(
                text = label,
                color = colorError,
                modifier = Modifier
                    .padding(
                        start = paddingHorizontal,
                        top = dimensionResource(R.dimen.spacing_xsmall),
                        end = paddingHorizontal
                    ),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
