/*
 * A three-argument composable lambda with two bodies chosen by tag. Tag 0 lays out a home-phone
 * section whose mockup is sized from the available height. Tag 1 stacks onboarding text, a step
 * indicator, buttons and spacers inside a box. The dimensions, first and second fields hold
 * differently typed objects per tag and are cast back in invoke. Both bodies decide from the
 * change flags whether to run or to skip the group.
 */
package unnamed;

public final class HomePhoneContent implements ContentLambda
{
	/**
	 * Set to 0 by the home-phone constructor and 1 by the onboarding one; invoke treats every
	 * nonzero tag as onboarding.
	 */
	public final byte tag;
	public final float spacing;
	public final Object dimensions;
	public final Object first;
	public final Object second;

	public HomePhoneContent(float horizontalPadding, HomeDimensions dimensions, HomeItems items, ClickHandler content)
	{
		super();
		tag = 0;
		spacing = horizontalPadding;
		this.dimensions = dimensions;
		this.first = items;
		this.second = content;
	}

	public HomePhoneContent(OnboardingData data, float padding, Clock2 onPrimaryClick, Clock2 onSecondaryClick)
	{
		super();
		tag = 1;
		dimensions = data;
		spacing = padding;
		this.first = onPrimaryClick;
		this.second = onSecondaryClick;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2, Object arg3)
	{
		byte tag = this.tag;
		Unit unit = Unit.INSTANCE;
		Object second = this.second;
		Object first = this.first;
		Object dimensions = this.dimensions;
		switch (tag)
		{
			default:
			{
				OnboardingData data = (OnboardingData) dimensions;
				Clock2 onPrimaryClick = (Clock2) first;
				Clock2 onSecondaryClick = (Clock2) second;
				BoxScope scope = (BoxScope) arg1;
				Composer composer = (Composer) arg2;
				int flags = ((Number) arg3).intValue();
				scope.getClass();
				int change = flags;
				// When the caller has not reported the scope's state (bits 0x06 clear), the
				// composer is asked, recording 0x04 if it changed and 0x02 if not.
				if ((flags & 0x06) == 0)
				{
					change |= composer.changed(scope) ? 0x04 : 0x02;
				}
				int selfCheck = change;
				int composerCheck = selfCheck & 1;
				// validated ends up false only when bits 0x13 read exactly 0x12; shouldExecute
				// gets it along with bit 0.
				boolean validated = (selfCheck & 0x13) == 0x12;
				validated = !validated;
				if (composer.shouldExecute(composerCheck, validated))
				{
					ModifierCompanion modifier = ModifierCompanion.INSTANCE;
					float progressPadding = 40.0F;
					LayoutHelper.spacer(composer, BoxScope.sized(scope, modifier, progressPadding, 0.0F, 0.0F, 14));

					float padding = spacing;
					float horizontalPadding = 0.0F;
					int change4 = 1;
					OnboardingKt.OnboardingText(data, PaddingHelper.padding(horizontalPadding, padding, change4, modifier), composer, 0);

					LayoutHelper.spacer(composer, BoxScope.sized(scope, modifier, 1.0F, 0.0F, 0.0F, 14));
					int totalSteps = 0;
					OnboardingKt.StepIndicator(data.text.flow, totalSteps, composer, scope.aligned(modifier, totalSteps));

					LayoutHelper.spacer(composer, BoxScope.sized(scope, modifier, 1.0F, 0.0F, 0.0F, 14));
					OnboardingKt.OnboardingButton(data, onPrimaryClick, onSecondaryClick, composer, 0);

					horizontalPadding = 24.0F;
					// The scope's own change bits (mask 0x0E) are forwarded to VerticalSpacer,
					// with 0x30 added.
					int spacerMask = 0x0E & selfCheck;
					spacerMask |= 0x30;
					PaywallComponents.VerticalSpacer(scope, horizontalPadding, 0.0F, composer, spacerMask, 2);
				}
				else
				{
					// No change was detected, so the composer skips this whole group.
					composer.skipToGroupEnd();
				}
				return unit;
			}

			case 0:
			{
				HomeDimensions screenDimensions = (HomeDimensions) dimensions;
				HomeItems items = (HomeItems) first;
				ClickHandler handler = (ClickHandler) second;
				ConstraintsScope scope = (ConstraintsScope) arg1;
				Composer composer = (Composer) arg2;
				int flags = ((Number) arg3).intValue();
				scope.getClass();
				int change = flags;
				if ((flags & 0x06) == 0)
				{
					change |= composer.changed(scope) ? 0x04 : 0x02;
				}
				int selfCheck = change;
				int composerCheck = selfCheck & 1;

				boolean validated;
				if ((selfCheck & 0x13) != 0x12)
				{
					validated = true;
				}
				else
				{
					validated = false;
				}
				if (composer.shouldExecute(composerCheck, validated))
				{
					// The height left after spacing above and below is capped at 640, e.g. max
					// height 900 with spacing 20 gives 860, capped to 640.
					DpValue availableHeight = new DpValue(scope.getMaxHeight() - (2.0F * spacing));
					DpValue maxWidth = new DpValue(640.0F);
					int heightComparison = availableHeight.compareTo(maxWidth);
					boolean useMaxWidth;
					useMaxWidth = heightComparison > 0;
					if (useMaxWidth)
					{
						availableHeight = maxWidth;
					}
					float phoneHeight = availableHeight.value;
					// Dividing by 16/9 turns the height into mockupScale; a height of 640 yields
					// 360.
					float aspectRatio = 1.7777778F;
					float mockupScale = phoneHeight / aspectRatio;
					float topPadding = 24.0F;
					// Expanded layouts reserve 80 below the content instead of 24.
					float bottomPadding = screenDimensions.expanded ? 80.0F : topPadding;
					HomeFeaturesList contentComposable = new HomeFeaturesList(screenDimensions, spacing, mockupScale, bottomPadding, items, handler);
					String section = "HomePhone";

					int styleFlags = 0x6D86;

					PaywallComponents.PaywallSection(PaddingHelper.fillModifier, null, DensityConstants.CENTER_VERTICALLY, section,
							ComposeUtils2.composableLambda(503726065, contentComposable, composer), composer, styleFlags, 2);
				}
				else
				{
					composer.skipToGroupEnd();
				}
				return unit;
			}
		}
	}
}
