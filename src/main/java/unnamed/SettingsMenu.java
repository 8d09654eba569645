/*
 * Builds the settings page through a composer. SettingsRoot obtains a PrivacyOptionsController
 * through a remembered factory, collects its state and builds seven entries with remembered click
 * callbacks. It renders them through SettingsScreen, then shows at most one dialog chosen by a
 * saved dialog selection. SettingsScreen lays out a full-size box holding a spacer and a column,
 * with a top bar above a weighted list. The composables open restart groups, fold parameter change
 * checks into $dirty flags and can skip their bodies when nothing changed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import belrovo.photoenhancer.R;

import java.util.List;

public abstract class SettingsMenu {

    /**
     * Static list of the seven settings entries in display order, each with a fixed TaggedActions
     * callback. The language and consent entries carry the PREFERENCES section; the others use the
     * constructor without one.
     */
    public static final List<SettingsItem> ITEMS;

    static {
        ITEMS = CollectionHelpers.listOf(new SettingsItem[]{
                new SettingsItem(Delay2.languageIcon(), R.string.selectLanguage, SettingsSection.PREFERENCES, new TaggedActions((byte) 17)),
                new SettingsItem(ComposeHelpers.shareIcon(), R.string.tellFriends, new TaggedActions((byte) 18)),
                new SettingsItem(Delay2.appsIcon(), R.string.otherApps, new TaggedActions((byte) 19)),
                new SettingsItem(ComposeUtils.getPrivacyTipIcon(), R.string.terms, new TaggedActions((byte) 20)),
                new SettingsItem(Coroutines.policyIcon(), R.string.privacyPolicy, new TaggedActions((byte) 21)),
                new SettingsItem(SlotMath.contactIcon(), R.string.contact, new TaggedActions((byte) 22)),
                new SettingsItem(Delay.consentIcon(), R.string.consentSettings, SettingsSection.PREFERENCES, new TaggedActions((byte) 23))
        });
    }


    /**
     * Renders the page for the given state: a top bar wired to onBack sits above the item list,
     * whose rows get onItemClick.
     */
    public static final void SettingsScreen(final SettingsState state, final Callback2 onBack, final Callback2 onItemClick, final List<SettingsItem> items, UiComposer composer, final int $changed) {
        composer.startRestartGroup(1998038004);
        // Each parameter adds a changed flag (4, 32, 256 or 2048) when the composer sees a new
        // value, and otherwise the lower flag (2, 16, 128 or 1024), on top of the caller's
        // $changed bits.
        int $dirty = $changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onBack) ? 32 : 16) | (composer.changedInstance(onItemClick) ? 256 : 128) | (composer.changed(items) ? 2048 : 1024);

        // 0x493 keeps the value-1 bit and the four lower flags. The second argument is false only
        // when the result is 1170 (2+16+128+1024), that is, when all four parameters read
        // unchanged and the value-1 bit is clear.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            // Full-size box holding the top spacer and the settings column.
            final FillModifier size = PaddingHelper.FILL_WHOLE_SIZE;
            final LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(DensityConstants.TOP_START, false);
            // The key hash, the current locals and the materialized modifier are read before
            // startNode and applied to the node once it exists.
            int keyHash = Long.hashCode(composer.keyHash);
            final LocalsMap locals = composer.currentLocals();
            final UiModifier boxModifier = ModifierSupport.materializeModifier(composer, size);
            composer.startNode();
            boolean inserting = composer.inserting;
            final NodeFactory factory = LayoutNodes.CONSTRUCTOR;
            // While the composer is inserting, a fresh node is created. Otherwise the existing
            // node at this position is reused and the setters below update it.
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = DensityConstants.SET_MEASURE_POLICY;
            ComposeHelpers.applySetter(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocals = DensityConstants.SET_LOCALS;
            ComposeHelpers.applySetter(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = DensityConstants.SET_KEY_HASH;
            ComposeHelpers.applySetter(setKeyHash, composer, keyHashValue);
            ComposeHelpers.reconcileNode(composer);
            NodeSetter setModifier = DensityConstants.SET_MODIFIER;
            ComposeHelpers.applySetter(setModifier, composer, boxModifier);
            InsetSpacer.render(null, false, composer, 0, 3);

            // The column reuses the box's full-size modifier and node factory, so it fills the
            // box.
            final ColumnPolicy alignment = ColumnLayouts.columnPolicy(Extensions.TOP, DensityConstants.TOP, composer, 0);
            int columnKeyHash = Long.hashCode(composer.keyHash);
            final LocalsMap columnLocals = composer.currentLocals();
            final UiModifier columnModifier = ModifierSupport.materializeModifier(composer, size);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.applySetter(setMeasurePolicy, composer, alignment);
            ComposeHelpers.applySetter(setLocals, composer, columnLocals);
            // For the column, the key hash is applied in one NodeHashes.setKeyHash call instead of
            // the separate setter and reconcileNode steps used for the box.
            NodeHashes.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            ComposeHelpers.applySetter(setModifier, composer, columnModifier);
            // $dirty & 0x70 forwards only onBack's change flags, which stay in the same position
            // because onBack is TopBar's second argument as well.
            TopBar.render(PermissionUtilsKt.stringOf(R.string.settings, composer), onBack, composer, $dirty & 0x70);
            // The list gets weight 1 and full width, so it takes the height left under the top
            // bar. Its rows come from a composable lambda built around the state, the click
            // handler and the items.
            ListContainer.render(PaddingHelper.fillWidth(new WeightModifier(1.0F, true), 1.0F), null, ComposeUtils2.composableLambda(-1848267382, new SettingsListContent(state, onItemClick, items, (byte) 0), composer), composer,
                    384, 2);
            // The two endGroup calls close the column node and then the box node, matching the two
            // startNode calls in reverse order.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            // Nothing changed, so the composer keeps the previous output of this group.
            composer.skipToGroupEnd();
        }

        RestartScope s = composer.endRestartGroup();

        if (s != null) {
            // The update block is built from the same arguments and from the caller's $changed
            // rather than $dirty.
            s.updateBlock = new SettingsScreenRestart(state, onBack, onItemClick, items, $changed);
        }
    }


    /**
     * Shows a panel at most 640 high whose content is built from the items, the ad error flag and
     * the terms action.
     */
    public static final void AdBanner(final boolean isAdLoadingError, final Callback2 openTermsAction, final List<SettingsItem> items, UiComposer composer, final int $changed) {
        composer.startRestartGroup(-1269295157);
        // changedFlag compares the boolean. items is the third parameter, so its flags are 256 or
        // 128.
        int $dirty = (composer.changedFlag(isAdLoadingError) ? 4 : 2) | $changed | (composer.changedInstance(openTermsAction) ? 32 : 16) | (composer.changed(items) ? 256 : 128);

        // 0x93 keeps the value-1 bit and the three lower flags. 146 is 2+16+128, so the second
        // argument is false only when all three parameters read unchanged.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            final ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Full-width modifier with height limited between 0 and 640, handed to the content.
            // The panel itself uses the same limit with fillSize.
            final UiModifier adContainerModifier = PaddingHelper.fillWidth(PaddingHelper.limitHeight(0.0F, 640.0F, 1, modifierCompanion), 1.0F);

            IsActive.panel(PaddingHelper.fillSize(PaddingHelper.limitHeight(0.0F, 640.0F, 1, modifierCompanion), 1.0F), null, false, ComposeUtils2.composableLambda(-1540264799, new BannerContent(items, isAdLoadingError, openTermsAction, adContainerModifier), composer),
                    composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope s = composer.endRestartGroup();

        if (s != null) {
            s.updateBlock = new AdBannerRestart(isAdLoadingError, openTermsAction, items, $changed);
        }
    }


    /**
     * Wires the settings page to a PrivacyOptionsController. It builds the entries and their
     * remembered callbacks, renders SettingsScreen, then renders the dialog chosen by
     * expandedSection.
     */
    public static final void SettingsRoot(final AppNavigation navController, final Callback2 onBack, final Transform2 onAction, final Callback2 onAds, UiComposer composer, final int $changed) {
        composer.startRestartGroup(523826444);
        int $dirty = $changed | (composer.changedInstance(navController) ? 4 : 2) | (composer.changedInstance(onBack) ? 32 : 16) | (composer.changedInstance(onAction) ? 256 : 128) | (composer.changedInstance(onAds) ? 2048 : 1024);

        if (composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            final int $dirty1 = $dirty;
            // The 0xe bits equal 4 when the caller already marked navController as changed;
            // otherwise changedInstance checks it. Either way, the factory is rebuilt only for a
            // new controller.
            boolean navChanged = ($dirty1 & 0xe) == 4 || composer.changedInstance(navController);
            Object rememberedValue = composer.rememberedValue();
            // rememberedValue takes no key and returns EmptyMarker.VALUE when nothing is stored
            // yet. Each remembered object here is therefore created on the first pass or when its
            // inputs changed, and reused otherwise. The remember calls must keep the same order
            // between passes.
            if (navChanged || rememberedValue == EmptyMarker.VALUE) {
                rememberedValue = new NavigationCallbacks(navController, (byte) 6);
                composer.updateRememberedValue(rememberedValue);
            }
            final Transform2 viewModelFactory = (Transform2) rememberedValue;

            // The controller comes from the current store owner. When there is none,
            // Logger3.illegalState is called and the method returns.
            final StoreOwner viewModelStoreOwner = StoreOwnerLocal.current(composer);
            if (viewModelStoreOwner == null) {
                Logger3.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            final ClassRef kClass = ClassRefs.classOf(PrivacyOptionsController.class);
            // The initializer registers the remembered factory for PrivacyOptionsController, and
            // ViewModels.obtain uses it together with the owner's creation extras.
            final ViewModelInitializers initializer = new ViewModelInitializers((byte) 0);
            initializer.addInitializer(ClassRefs.classOf(PrivacyOptionsController.class), viewModelFactory);
            final PrivacyOptionsController settingsViewModel = (PrivacyOptionsController) ViewModels.obtain(kClass, viewModelStoreOwner, null, initializer.build(), ComposeHelpers.creationExtrasOf(viewModelStoreOwner), composer);
            // formState exposes the controller's state as a SettingsState through getValue. The
            // state is read again in each dialog branch.
            final ValueHolder3 formState = IsActive.collectState(settingsViewModel.state, composer);
            final Context context = (Context) composer.consume(ContextLocals.CONTEXT);
            final Activity activity = (Activity) composer.consume(ActivityLocals.ACTIVITY);
            // rememberSaved gets an empty key array and a remembered TaggedActions initializer.
            // Its result is a MutableFlag holding a SettingsDialog, which picks the dialog shown
            // below.
            final Object[] array = new Object[0];
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == EmptyMarker.VALUE) {
                rememberedValue2 = new TaggedActions((byte) 16);
                composer.updateRememberedValue(rememberedValue2);
            }
            final MutableFlag expandedSection = (MutableFlag) ComposeHelpers.rememberSaved(array, (Callback2) rememberedValue2, composer, 48);

            // The non-short-circuit | runs both changedInstance checks on every pass, and the
            // effect block is rebuilt when the controller or the context changes.
            boolean z3 = composer.changedInstance(settingsViewModel) | composer.changedInstance(context);
            Object rememberedValue3 = composer.rememberedValue();
            if (z3 || rememberedValue3 == EmptyMarker.VALUE) {
                rememberedValue3 = new SuspendBlocks(settingsViewModel, context, null, (byte) 22);
                composer.updateRememberedValue(rememberedValue3);
            }
            // The effect is keyed on the controller and runs the SuspendBlocks created with the
            // controller and the context.
            ComposeUtils2.launchEffect((Action2) rememberedValue3, composer, settingsViewModel);

            // The share texts come from three string resources and are built anew on every pass.
            final ShareTexts shareTexts = new ShareTexts(PermissionUtilsKt.stringOf(R.string.app_name_enhancer, composer), PermissionUtilsKt.stringOf(R.string.android, composer),
                    PermissionUtilsKt.stringOf(R.string.iPhone, composer));
            final SettingsState settings = (SettingsState) formState.getValue();

            // The 0x380 bits equal 256 when the caller marked onAction as changed. After the first
            // pass, that is the only case where its wrapper is rebuilt.
            boolean z4 = ($dirty1 & 0x380) == 256;
            Object rememberedValue4 = composer.rememberedValue();
            if (z4 || rememberedValue4 == EmptyMarker.VALUE) {
                rememberedValue4 = new ActionWrappers(onAction, (byte) 9);
                composer.updateRememberedValue(rememberedValue4);
            }
            final Callback2 onSubmit = (Callback2) rememberedValue4;

            // The seven entries mirror ITEMS in order and sections, but each click callback is
            // remembered and bound to the controller, the context or the dialog selection.
            IconVector languageIcon = Delay2.languageIcon();
            boolean languageChanged = composer.changed(expandedSection);
            Object languageAction = composer.rememberedValue();
            if (languageChanged || languageAction == EmptyMarker.VALUE) {
                // The language, contact and consent callbacks depend only on the dialog selection,
                // so they are rebuilt only when expandedSection changes.
                languageAction = new DialogActions(expandedSection, (byte) 24);
                composer.updateRememberedValue(languageAction);
            }
            SettingsSection section = SettingsSection.PREFERENCES;
            SettingsItem languageItem = new SettingsItem(languageIcon, R.string.selectLanguage, section, (Callback2) languageAction);

            IconVector shareIcon = ComposeHelpers.shareIcon();
            // The share callback also depends on shareTexts, so a ShareTexts the composer sees as
            // changed rebuilds it.
            boolean shareChanged = composer.changedInstance(settingsViewModel) | composer.changed(shareTexts) | composer.changedInstance(context);
            Object shareAction = composer.rememberedValue();
            if (shareChanged || shareAction == EmptyMarker.VALUE) {
                shareAction = new ContextActions(settingsViewModel, shareTexts, context, (byte) 8);
                composer.updateRememberedValue(shareAction);
            }
            SettingsItem shareItem = new SettingsItem(shareIcon, R.string.tellFriends, (Callback2) shareAction);

            IconVector appsIcon = Delay2.appsIcon();
            boolean appsChanged = composer.changedInstance(settingsViewModel) | composer.changedInstance(context);
            Object appsAction = composer.rememberedValue();
            if (appsChanged || appsAction == EmptyMarker.VALUE) {
                // The other-apps, terms and privacy entries all use LinkClickAction with the
                // controller and the context, told apart by the tags 0, 1 and 2.
                appsAction = new LinkClickAction(settingsViewModel, context, (byte) 0);
                composer.updateRememberedValue(appsAction);
            }
            SettingsItem appsItem = new SettingsItem(appsIcon, R.string.otherApps, (Callback2) appsAction);

            IconVector termsIcon = ComposeUtils.getPrivacyTipIcon();
            boolean termsChanged = composer.changedInstance(settingsViewModel) | composer.changedInstance(context);
            Object termsAction = composer.rememberedValue();
            if (termsChanged || termsAction == EmptyMarker.VALUE) {
                termsAction = new LinkClickAction(settingsViewModel, context, (byte) 1);
                composer.updateRememberedValue(termsAction);
            }
            SettingsItem termsItem = new SettingsItem(termsIcon, R.string.terms, (Callback2) termsAction);

            IconVector policyIcon = Coroutines.policyIcon();
            boolean policyChanged = composer.changedInstance(settingsViewModel) | composer.changedInstance(context);
            Object policyAction = composer.rememberedValue();
            if (policyChanged || policyAction == EmptyMarker.VALUE) {
                policyAction = new LinkClickAction(settingsViewModel, context, (byte) 2);
                composer.updateRememberedValue(policyAction);
            }
            SettingsItem policyItem = new SettingsItem(policyIcon, R.string.privacyPolicy, (Callback2) policyAction);

            IconVector contactIcon = SlotMath.contactIcon();
            boolean contactChanged = composer.changed(expandedSection);
            Object contactAction = composer.rememberedValue();
            if (contactChanged || contactAction == EmptyMarker.VALUE) {
                contactAction = new DialogActions(expandedSection, (byte) 25);
                composer.updateRememberedValue(contactAction);
            }
            SettingsItem contactItem = new SettingsItem(contactIcon, R.string.contact, (Callback2) contactAction);

            IconVector consentIcon = Delay.consentIcon();
            boolean consentChanged = composer.changed(expandedSection);
            Object consentAction = composer.rememberedValue();
            if (consentChanged || consentAction == EmptyMarker.VALUE) {
                consentAction = new DialogActions(expandedSection, (byte) 26);
                composer.updateRememberedValue(consentAction);
            }
            SettingsItem consentItem = new SettingsItem(consentIcon, R.string.consentSettings, section, (Callback2) consentAction);

            final List<SettingsItem> formItems = CollectionHelpers.listOf(new SettingsItem[]{
                    languageItem, shareItem, appsItem, termsItem, policyItem, contactItem, consentItem
            });

            // onBack's flags pass through as $dirty1 & 0x70, matching SettingsScreen's second
            // parameter. onSubmit wraps onAction and becomes the screen's item click handler.
            SettingsScreen(settings, onBack, onSubmit, formItems, composer, $dirty1 & 0x70);

            // Dialog for the currently expanded section.
            switch (((SettingsDialog) expandedSection.getValue()).ordinal()) {
                case 0: {
                    composer.startReplaceGroup(886121296);
                    composer.endGroup(false);
                    break;
                }
                case 1: {
                    composer.startReplaceGroup(886122841);
                    String message = ((SettingsState) formState.getValue()).message;
                    boolean z5 = composer.changed(expandedSection) | composer.changedInstance(settingsViewModel);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (z5 || rememberedValue5 == EmptyMarker.VALUE) {
                        // The submit callback is built from the controller and the dialog
                        // selection; the dismiss callback is built from the selection alone.
                        rememberedValue5 = new InputActions(settingsViewModel, expandedSection, (byte) 12);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    final Transform2 onTextSubmit = (Transform2) rememberedValue5;
                    boolean f = composer.changed(expandedSection);
                    Object rememberedValue6 = composer.rememberedValue();
                    if (f || rememberedValue6 == EmptyMarker.VALUE) {
                        rememberedValue6 = new DialogActions(expandedSection, (byte) 27);
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    SettingsDialogs.textDialog(message, onTextSubmit, (Callback2) rememberedValue6, composer, 0);
                    composer.endGroup(false);
                    break;
                }
                case 2: {
                    composer.startReplaceGroup(886132748);
                    // The options, their validity and the ads flag are each read from a fresh
                    // getValue call on the collected state.
                    OptionList dnsProvidersState = ((SettingsState) formState.getValue()).options;
                    boolean areDnsServersValid = ((SettingsState) formState.getValue()).optionsValid;
                    boolean hasAdsEnabled = ((SettingsState) formState.getValue()).adsEnabled;
                    boolean z9 = composer.changedInstance(settingsViewModel);
                    Object rememberedValue8 = composer.rememberedValue();
                    if (z9 || rememberedValue8 == EmptyMarker.VALUE) {
                        rememberedValue8 = new ViewModelAction(settingsViewModel);
                        composer.updateRememberedValue(rememberedValue8);
                    }
                    // The remembered ViewModelAction is cast through CallableRef to Action2 and
                    // used as the option selection callback.
                    final Action2 dnsServerOption = (Action2) (CallableRef) rememberedValue8;
                    boolean b2 = composer.changedInstance(activity) | composer.changedInstance(settingsViewModel);
                    Object rememberedValue9 = composer.rememberedValue();
                    if (b2 || rememberedValue9 == EmptyMarker.VALUE) {
                        // The status tap callback needs the activity as well as the controller, so
                        // it is rebuilt when either one changes.
                        rememberedValue9 = new PairActions(activity, settingsViewModel, (byte) 6);
                        composer.updateRememberedValue(rememberedValue9);
                    }
                    final Callback2 onStatusTap = (Callback2) rememberedValue9;
                    boolean b3 = composer.changed(expandedSection) | composer.changedInstance(settingsViewModel);
                    Object rememberedValue10 = composer.rememberedValue();
                    if (b3 || rememberedValue10 == EmptyMarker.VALUE) {
                        rememberedValue10 = new PairActions(settingsViewModel, expandedSection, (byte) 4);
                        composer.updateRememberedValue(rememberedValue10);
                    }
                    SettingsDialogs.optionsDialog(dnsProvidersState, areDnsServersValid, hasAdsEnabled, dnsServerOption, onStatusTap, (Callback2) rememberedValue10, composer, 0);
                    composer.endGroup(false);
                    break;
                }
                case 3: {
                    composer.startReplaceGroup(886148243);
                    // The 0x1c00 bits equal 2048 when the caller marked onAds as changed. Either
                    // that or a change in the dialog selection rebuilds the ads action.
                    boolean z7 = composer.changed(expandedSection) | ($dirty1 & 0x1c00) == 2048;
                    Object rememberedValue5 = composer.rememberedValue();
                    if (z7 || rememberedValue5 == EmptyMarker.VALUE) {
                        rememberedValue5 = new PairActions(onAds, expandedSection, (byte) 5);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    final Callback2 onActionClick = (Callback2) rememberedValue5;
                    boolean b = composer.changed(expandedSection) | composer.changedInstance(context) | composer.changedInstance(settingsViewModel);
                    Object rememberedValue6 = composer.rememberedValue();
                    if (b || rememberedValue6 == EmptyMarker.VALUE) {
                        // The ad network change callback is built from the context, the controller
                        // and the dialog selection; the dismiss callback is built from the
                        // selection alone.
                        rememberedValue6 = new ContextActions(context, settingsViewModel, expandedSection, (byte) 7);
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    final Callback2 onChangeAdNetwork = (Callback2) rememberedValue6;
                    boolean f = composer.changed(expandedSection);
                    Object rememberedValue7 = composer.rememberedValue();
                    if (f || rememberedValue7 == EmptyMarker.VALUE) {
                        rememberedValue7 = new DialogActions(expandedSection, (byte) 23);
                        composer.updateRememberedValue(rememberedValue7);
                    }
                    SettingsDialogs.confirmDialog(onActionClick, onChangeAdNetwork, (Callback2) rememberedValue7, composer, 0);
                    composer.endGroup(false);
                    break;
                }
                default: {
                    // An unexpected ordinal closes its empty group, calls an external routine and
                    // returns before endRestartGroup.
                    composer.startReplaceGroup(886121155);
                    composer.endGroup(false);
                    com.inmobi.media.kp.c();
                    return;
                }
            }
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope s = composer.endRestartGroup();

        if (s != null) {
            // The update block captures the four callbacks and the caller's $changed.
            s.updateBlock = new ContentLambda(navController, onBack, onAction, onAds, $changed, (byte) 6);
        }
    }
}
