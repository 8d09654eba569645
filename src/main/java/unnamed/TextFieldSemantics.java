/*
 * Semantics for an editable text field. applySemantics publishes the text, the layout text, the
 * selection, line mode, max lines and IME action. It also registers actions such as set text,
 * focus, set selection, click and long click, each backed by a small tag-dispatched lambda that
 * holds this node. Copy, cut, paste, insert-text and IME actions are added only under selection or
 * single-line conditions. updateText pushes a new string to a PlayerState, either through its
 * pending edit path or as a fresh value with the cursor at the end.
 */
package unnamed;

import java.util.List;

public final class TextFieldSemantics extends TextFieldNodeBase implements SemanticsModifier
{
	public TextValue textValue;

	public boolean singleLine;

	public KeyboardOptions keyboardOptions;

	public PlayerState textNode;

	public TextMeasurer textMeasurer;

	public TextStyleState textStyleState;

	public TextLayoutState layoutState;

	public ValueChangeHandler onValueChange;

	public static void updateText(PlayerState state, String newText, boolean shouldUpdate)
	{
		TextEditCallback pendingEvent;
		// When shouldUpdate is false nothing happens.
		if (shouldUpdate)
		{
			pendingEvent = state.pendingEvent;
			TextUpdater onUpdate = state.onDragStart;
			int length;

			if (pendingEvent != null)
			{
				// With a pending edit, the new text runs through the interaction state as an
				// identity transform followed by a text transform, the edit callback sees the
				// result, and then onDragStart receives it.
				List transforms = Dispatch.listOf(new TextTransformation[]{new IdentityTransform(), new TextTransform(newText, 1)});
				TextValue updatedValue = state.interactionState.applyTransforms(transforms);

				pendingEvent.onEdit(null, updatedValue);

				onUpdate.invoke(updatedValue);
			}
			else
			{
				length = newText.length();
				// Without a pending edit the selection collapses at the end, e.g. "abc" gives the
				// range 3..3.
				long selection = TextRanges.packRange(length, length);

				TextValue newValue = new TextValue(newText, selection, 4);
				onUpdate.invoke(newValue);
			}
		}
	}

	@Override
	public final boolean shouldMergeDescendants()
	{
		return true;
	}

	@Override
	public final void applySemantics(SemanticsBuilder builder)
	{
		builder.set(SemanticsProperties.EDITABLE_TEXT, textValue.text);

		builder.set(SemanticsProperties.INPUT_TEXT, layoutState.text);

		long selection = textValue.selection;
		builder.set(SemanticsProperties.TEXT_SELECTION_RANGE, new TextRange(selection));

		ColorValue editableHint = DensityConstants.ONE_MODE;
		builder.set(SemanticsProperties.EDITABLE_HINT, editableHint);

		TextStyleHolder contentAnnotation = TextStyleUtils.styleOf(textValue.text);
		if (contentAnnotation != null)
		{
			builder.set(SemanticsProperties.TEXT_STYLE, contentAnnotation);
		}

		SemanticsLambda setText = new SemanticsLambda(this, (byte) 0);

		builder.set(ActionKeys.SET_TEXT, new SemanticsAction(null, setText));

		int imeAction = textMeasurer.imeAction;
		// IME codes 6 map to DONE, 7 and 8 to GO, and 4 to NEXT; any other code sets no IME
		// action.
		if (imeAction == 6)
		{
			SemanticsKeys.setImeAction(builder, ImeActionType.DONE);
		}
		else if (imeAction == 7 || imeAction == 8)
		{
			SemanticsKeys.setImeAction(builder, ImeActionType.GO);
		}
		else if (imeAction == 4)
		{
			SemanticsKeys.setImeAction(builder, ImeActionType.NEXT);
		}

		// MULTI_LINE appears only for multi-line fields, while SINGLE_LINE is always set with the
		// flag's value.
		if (!singleLine)
		{
			builder.set(SemanticsProperties.MULTI_LINE, Unit.INSTANCE);
		}

		boolean singleLine = this.singleLine;
		builder.set(SemanticsProperties.SINGLE_LINE, Boolean.valueOf(singleLine));

		SemanticsLambda apply = new SemanticsLambda(this, (byte) 1);
		SemanticsKeys.setFocusAction(builder, apply);

		// Insert-text and IME actions are offered only in single-line mode.
		if (singleLine)
		{
			SemanticsLambda semanticsLambda = new SemanticsLambda(this, (byte) 2);
			SemanticsAction scrollValue = new SemanticsAction(null, semanticsLambda);
			builder.set(ActionKeys.INSERT_TEXT, scrollValue);

			// Unlike the other lambdas, this one also captures the builder.
			SemanticsLambda maxProperty = new SemanticsLambda(this, builder);
			SemanticsAction defaultMaxValue = new SemanticsAction(null, maxProperty);
			builder.set(ActionKeys.IME_ACTION, defaultMaxValue);
		}

		ComposeLambda2 getTextLayout = new ComposeLambda2(this, (byte) 1);
		SemanticsAction textLayoutAction = new SemanticsAction(null, getTextLayout);
		builder.set(ActionKeys.GET_TEXT_LAYOUT, textLayoutAction);

		int maxLines = textMeasurer.maxLines;

		TextFieldLambda getOffsetMapping = new TextFieldLambda(this, (byte) 6);

		builder.set(SemanticsProperties.MAX_LINES, new IntPropertyValue(maxLines));

		SemanticsAction offsetAction = new SemanticsAction(null, getOffsetMapping);
		builder.set(ActionKeys.SET_SELECTION, offsetAction);

		TextFieldLambda onMove = new TextFieldLambda(this, (byte) 7);
		SemanticsAction getLayoutTextLength = new SemanticsAction(null, onMove);
		builder.set(ActionKeys.CLICK, getLayoutTextLength);

		TextFieldLambda process = new TextFieldLambda(this, (byte) 1);
		SemanticsAction onFocus = new SemanticsAction(null, process);
		builder.set(ActionKeys.LONG_CLICK, onFocus);

		// Copy needs a non-empty selection, and cut additionally needs single-line mode.
		boolean collapsed = TextRange.collapsed(textValue.selection);
		if (!collapsed)
		{
			TextFieldLambda ensureAtLeast = new TextFieldLambda(this, (byte) 2);
			SemanticsAction copyText = new SemanticsAction(null, ensureAtLeast);
			builder.set(ActionKeys.COPY, copyText);

			if (this.singleLine)
			{
				TextFieldLambda defineFetchers = new TextFieldLambda(this, (byte) 3);
				SemanticsAction onCut = new SemanticsAction(null, defineFetchers);
				builder.set(ActionKeys.CUT, onCut);
			}
		}
		// Paste is offered in single-line mode whatever the selection.
		if (this.singleLine)
		{
			TextFieldLambda onPaste = new TextFieldLambda(this, (byte) 5);
			SemanticsAction onSelect = new SemanticsAction(null, onPaste);
			builder.set(ActionKeys.PASTE, onSelect);
		}
	}

}
