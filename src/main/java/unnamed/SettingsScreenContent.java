package unnamed;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import fr.sydetia.passeur.PasseurApp;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * The meaning of the fields depends on mode: mode 0 stores an ui0 in error and dj2 values in
 * state, viewModel and app, while mode 1 stores pb1, uz, PasseurApp and ih1 values there. f casts
 * each field for its mode, so passing a field from the other layout fails with a
 * ClassCastException.
 */
public final class SettingsScreenContent implements Function3 {
    public final int mode;
    public final Object state;
    public final Object viewModel;
    public final Object app;
    public final MutableState toggleState;
    public final State uiState;
    public final MutableState nameState;
    public final boolean enabled;
    public final Context context;
    public final State uiState2;
    public final Object error;

    public SettingsScreenContent(MutableState state, MutableState nameState, FileBrowserViewModel error, boolean enabled, Context context, MutableState viewModel, MutableState app, MutableState uiState2, MutableState uiState, MutableState toggleState) {
        this.mode = 0;
        this.state = state;
        this.nameState = nameState;
        this.error = error;
        this.enabled = enabled;
        this.context = context;
        this.viewModel = viewModel;
        this.app = app;
        this.uiState2 = uiState2;
        this.uiState = uiState;
        this.toggleState = toggleState;
    }

    public SettingsScreenContent(boolean enabled, Context context, ManagedActivityResultLauncher state, CoroutineScope viewModel, PasseurApp app, MutableState nameState, MutableState toggleState, MutableState uiState2, MutableState uiState, MutableState error) {
        this.mode = 1;
        this.enabled = enabled;
        this.context = context;
        this.state = state;
        this.viewModel = viewModel;
        this.app = app;
        this.nameState = nameState;
        this.toggleState = toggleState;
        this.uiState2 = uiState2;
        this.uiState = uiState;
        this.error = error;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        Object emptyValue = ComposerDefaults.Empty;
        Function0 nodeFactory = NodeFactory.constructor;
        // mode 0 shows the item list (grid or list), mode 1 the settings column
        switch (i) {
            case 0: {
                State items = (State) this.state;
                FileBrowserViewModel callback = (FileBrowserViewModel) this.error;
                State extraState = (State) this.viewModel;
                State searchActive = (State) this.app;
                PaddingValues scope = (PaddingValues) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // getClass() on a null scope throws a NullPointerException here, before any
                // composer call is made.
                scope.getClass();
                // When bits 1 and 2 (mask 6) are both clear, one of them is set from
                // composer.f(scope): 4 when it returns true, 2 otherwise. The later mask test
                // reads only this result, never the caller's raw value.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                // The second argument is false only when bits 0, 1 and 4 (mask 19) equal exactly
                // 18. For example, changed = 18 gives false, while 19 or 22 gives true. The first
                // argument passes bit 0 on its own.
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    Modifier fillMaxSize = SizeModifiers.fillMaxSize;
                    Modifier modifier = PaddingKt.padding(fillMaxSize, scope);
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    // Long.hashCode folds the 64-bit value into an int as (int)(v ^ (v >>> 32)).
                    // For example, T = 0x1_0000_0002 gives 1 ^ 2 = 3.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = Closer.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                    Updater.set(NodeSetters.setCompositionLocals, composer, locals);
                    Integer keyHashValue = keyHash;
                    Updater.set(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
                    Updater.finish(composer);
                    Updater.set(NodeSetters.setModifier, composer, materialized);
                    boolean isEmpty = ((List) items.getValue()).isEmpty();
                    State query = this.uiState2;
                    // With an empty list, no grid or list is built, only a single text. It shows
                    // resource 2131558562 when search is active and xj2.I returns false for the
                    // query, and 2131558614 otherwise.
                    if (isEmpty) {
                        // Every V(key) in this method is closed by a matching p(false) on the same
                        // branch. Each Z() node block is closed by p(true). Keep these pairs
                        // balanced when adding branches.
                        composer.startReplaceGroup(-1477500646);
                        TextComposables.text(((Boolean) searchActive.getValue()).booleanValue() && !StringsKt.isBlank((String) query.getValue())
                                ? ResourceStrings.get(2131558562) : ResourceStrings.get(2131558614), BoxScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getCenter()), ((ColorScheme) composer.consume(ColorSchemes.localColorScheme)).onSurfaceVariant, 0L, null,
                                null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
                        composer.endReplaceGroup();
                    } else {
                        // Field c of the od2 value picks the grid (true) over the list (false).
                        boolean gridMode = ((FileResult) this.uiState.getValue()).gridView;
                        MutableState nameState = this.nameState;
                        boolean enabled = this.enabled;
                        Context context = this.context;
                        MutableState toggleState = this.toggleState;
                        if (gridMode) {
                            composer.startReplaceGroup(-1477156701);
                            GridCells columns = SizeModifiers.adaptiveCells(104.0F);
                            // The minimum cell size of 104 must stay above zero, or px0.a is
                            // called with the message below.
                            if (Float.compare(104.0F, 0.0F) <= 0) {
                                throw new IllegalArgumentException("Provided min size should be larger than zero.");
                            }
                            PaddingValues padding = ModifierFactory.paddingValues(8.0F, 8.0F, 8.0F, 8.0F);
                            Arrangement.HorizontalOrVertical horizontalSpacing = Arrangements.spacedBy(8.0F);
                            Arrangement.HorizontalOrVertical verticalSpacing = Arrangements.spacedBy(8.0F);
                            // This uses a non-short-circuit | on purpose, so every composer.f/h/g
                            // call runs even after one reports a change. With || the later checks
                            // would be skipped whenever an earlier one was true.
                            boolean inputsChanged = composer.changed(items) | composer.changed(nameState) | composer.changedInstance(callback)
                                    | composer.changed(enabled) | composer.changedInstance(context) | composer.changed(extraState);
                            Object content = composer.rememberedValue();
                            // A new FileGridCells is built only when one of the checked inputs changed or
                            // the slot equals emptyValue. Otherwise the stored instance is reused.
                            // toggleState goes into FileGridCells but is not part of the check.
                            if (inputsChanged || content == emptyValue) {
                                FileGridCells gridContent = new FileGridCells(items, callback, enabled, context, nameState, toggleState, extraState);
                                composer.updateRememberedValue(gridContent);
                                content = gridContent;
                            }
                            // R8 had removed the $default mask; 902 defaults modifier, state, flingBehavior,
                            // userScrollEnabled (true) and overscrollEffect.
                            LazyGridDslKt.LazyVerticalGrid(columns, null, null, padding, false, verticalSpacing, horizontalSpacing, null, false, null, (Function1) content, composer, 1772544, 0, 902);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1475981553);
                            // The list variant also checks searchActive and query, because FileListRows
                            // captures them and FileGridCells does not.
                            boolean inputsChanged = composer.changed(items) | composer.changed(nameState) | composer.changedInstance(callback)
                                    | composer.changed(enabled) | composer.changedInstance(context) | composer.changed(extraState)
                                    | composer.changed(searchActive) | composer.changed(query);
                            Object content = composer.rememberedValue();
                            if (inputsChanged || content == emptyValue) {
                                FileListRows listContent = new FileListRows(items, callback, enabled, context, nameState, toggleState, extraState, searchActive, query);
                                composer.updateRememberedValue(listContent);
                                content = listContent;
                            }
                            LazyDslKt.LazyColumn(fillMaxSize, null, null, false, null, null, null, false, null, (Function1) content, composer, 6, 510);
                            composer.endReplaceGroup();
                        }
                    }
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Function2 setModifier = NodeSetters.setModifier;
                Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
                Function2 setLocals = NodeSetters.setCompositionLocals;
                Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) this.state;
                CoroutineScope scopeOwner = (CoroutineScope) this.viewModel;
                PasseurApp app = (PasseurApp) this.app;
                // The field is declared dj2 in this class, but mode 1 always stores an ih1 in it,
                // so this cast holds.
                State permissionState = (MutableState) this.uiState2;
                MutableState uiState = (MutableState) this.uiState;
                MutableState errorState = (MutableState) this.error;
                PaddingValues scope = (PaddingValues) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
                scope.getClass();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    Modifier base = Modifier.Companion;
                    Modifier columnModifier = ComposeLambdas.verticalScroll(ModifierFactory.padding(PaddingKt.padding(base, scope), 16.0F), ComposeLambdas.rememberScrollState(composer));
                    MeasurePolicy columnPolicy = Layouts.columnLayout(Arrangements.spacedBy(14.0F), Alignments.start, composer, 6);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = Closer.materializeModifier(composer, columnModifier);
                    ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, columnPolicy);
                    Updater.set(setLocals, composer, locals);
                    Updater.set(setCompositeKeyHash, composer, keyHash);
                    Updater.finish(composer);
                    Updater.set(setModifier, composer, materialized);
                    String sectionTitle = ResourceStrings.get(2131558568);
                    CompositionLocal typography = TypographyLocals.localTypography;
                    TextComposables.text(sectionTitle, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer.consume(typography)).titleMedium, composer, 0, 0, 131070);
                    String enabledTitle = ResourceStrings.get(2131558543);
                    String enabledSubtitle = ResourceStrings.get(2131558681);
                    Context context = this.context;
                    boolean contextChanged = composer.changedInstance(context);
                    Object enabledClick = composer.rememberedValue();
                    if (contextChanged || enabledClick == emptyValue) {
                        // SettingsPageClick modes 4, 5 and 3 are rebuilt only when context changes. The
                        // permission handler also depends on launcher.
                        enabledClick = new SettingsPageClick(context, 4);
                        composer.updateRememberedValue(enabledClick);
                    }
                    Function0 enabledAction = (Function0) enabledClick;
                    FileOps.clickableRow(enabledTitle, this.enabled, enabledSubtitle, enabledAction, composer, 0);
                    String toggleTitle = ResourceStrings.get(2131558653);
                    boolean toggleValue = (Boolean) this.toggleState.getValue();
                    String toggleSubtitle = ResourceStrings.get(2131558682);
                    boolean toggleContextChanged = composer.changedInstance(context);
                    Object toggleClick = composer.rememberedValue();
                    if (toggleContextChanged || toggleClick == emptyValue) {
                        toggleClick = new SettingsPageClick(context, 5);
                        composer.updateRememberedValue(toggleClick);
                    }
                    FileOps.clickableRow(toggleTitle, toggleValue, toggleSubtitle, (Function0) toggleClick, composer, 0);
                    String permissionTitle = ResourceStrings.get(2131558690);
                    boolean permissionValue = (Boolean) permissionState.getValue();
                    String permissionSubtitle = ResourceStrings.get(2131558706);
                    boolean launcherChanged = composer.changedInstance(launcher) | composer.changedInstance(context);
                    Object permissionClick = composer.rememberedValue();
                    if (launcherChanged || permissionClick == emptyValue) {
                        permissionClick = new NotificationPermissionClick(3, launcher, context);
                        composer.updateRememberedValue(permissionClick);
                    }
                    FileOps.clickableRow(permissionTitle, permissionValue, permissionSubtitle, (Function0) permissionClick, composer, 0);
                    AppUtils.drawDivider(Modifier.Companion, 0.0F, 0L, composer, 0);
                    TextComposables.text(ResourceStrings.get(2131558558), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer.consume(typography)).titleMedium,
                            composer, 0, 0, 131070);
                    FlowLayoutKt.FlowRow(null, Arrangements.spacedBy(8.0F), null, null, 0, 0,
                            ComposeLambdas.composableLambda(-1148615496, new ThemeChips(scopeOwner, app, uiState, 1), composer), composer, 1572912, 61);
                    TextComposables.text(ResourceStrings.get(2131558598), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer.consume(typography)).bodyMedium,
                            composer, 0, 0, 131070);
                    MeasurePolicy colorRowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(12.0F), rowAlignment, composer, 6);
                    int colorRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap colorRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier colorRowModifier = Closer.materializeModifier(composer, base);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, colorRowPolicy);
                    Updater.set(setLocals, composer, colorRowLocals);
                    Updater.set(setCompositeKeyHash, composer, colorRowKeyHash);
                    Updater.finish(composer);
                    Updater.set(setModifier, composer, colorRowModifier);
                    // This V pair wraps the whole swatch loop. It is closed by p(false) right
                    // after the loop, before p(true) closes the row node.
                    composer.startReplaceGroup(546710891);
                    // color swatches; the selected one gets a thicker border
                    for (Pair entry : SettingsDefaults.choices()) {
                        String label = (String) entry.getFirst();
                        int color = ((Number) entry.getSecond()).intValue();
                        Modifier swatchSize = SizeModifiers.size(base, 38.0F);
                        Shape circle = RoundedCornerShapeKt.getCircleShape();
                        Modifier swatch = BackgroundModifiers.background(ClipKt.clip(swatchSize, circle), Components.colorFromInt(color), RectangleShapeKt.getRectangleShape());
                        // The swatch whose color equals field i of uiState gets a 3-unit border.
                        // Every other swatch gets a 1-unit border.
                        float borderWidth = ((FileResult) uiState.getValue()).accentColor == color ? 3.0F : 1.0F;
                        long borderColor;
                        // The same comparison picks the border color, q for the selected swatch
                        // and A otherwise. Each branch opens and closes its own V/p(false) pair
                        // under a distinct key.
                        if (((FileResult) uiState.getValue()).accentColor == color) {
                            composer.startReplaceGroup(-1955572215);
                            borderColor = ((ColorScheme) composer.consume(ColorSchemes.localColorScheme)).onSurface;
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1955570905);
                            borderColor = ((ColorScheme) composer.consume(ColorSchemes.localColorScheme)).outline;
                            composer.endReplaceGroup();
                        }
                        SolidColor borderBrush = new SolidColor(new Color(borderColor));
                        Modifier bordered = BackgroundModifiers.border(swatch, borderWidth, borderBrush, circle);
                        // Color is part of the check because each kd2 captures the color of its
                        // own swatch inside the loop.
                        boolean clickChanged = composer.changedInstance(scopeOwner) | composer.changedInstance(app) | composer.changed(color);
                        Object colorClick = composer.rememberedValue();
                        if (clickChanged || colorClick == emptyValue) {
                            colorClick = new LaunchAction(scopeOwner, app, color);
                            composer.updateRememberedValue(colorClick);
                        }
                        BoxKt.Box(ModifierFactory.clickable(bordered, false, label, (Function0) colorClick, 13), composer, 0);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    AppUtils.drawDivider(Modifier.Companion, 0.0F, 0L, composer, 0);
                    TextComposables.text(ResourceStrings.get(2131558559), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleMedium(), composer, 0,
                            0, 131070);
                    String hintText = ResourceStrings.get(2131558664);
                    TextStyle hintStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall();
                    CompositionLocal colorScheme = ColorSchemes.localColorScheme;
                    TextComposables.text(hintText, null, ((ColorScheme) composer.consume(colorScheme)).onSurfaceVariant, 0L, null, null, 0L, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
                    boolean openContextChanged = composer.changedInstance(context);
                    Object openClick = composer.rememberedValue();
                    if (openContextChanged || openClick == emptyValue) {
                        openClick = new SettingsPageClick(context, 3);
                        composer.updateRememberedValue(openClick);
                    }
                    ButtonKt.OutlinedButton((Function0) openClick, null, false, null, null, null, null, null, null, SettingsLabels.open, composer, 805306368, 510);
                    AppUtils.drawDivider(Modifier.Companion, 0.0F, 0L, composer, 0);
                    TextComposables.text(ResourceStrings.get(2131558750), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleMedium(), composer, 0,
                            0, 131070);
                    // The label is formatted from field a of uiState, the same value passed to the
                    // slider below, so the two stay in step.
                    TextComposables.text(ResourceStrings.get(2131558751, ((FileResult) uiState.getValue()).maxParallel), null, 0L, 0L, null, null, 0L, 0L, 0, false,
                            0, 0, null, composer, 0, 0, 262142);
                    float scale = ((FileResult) uiState.getValue()).maxParallel;
                    boolean scaleChanged = composer.changedInstance(scopeOwner) | composer.changedInstance(app);
                    Object onScaleChange = composer.rememberedValue();
                    if (scaleChanged || onScaleChange == emptyValue) {
                        onScaleChange = new ActionCallback(scopeOwner, app, 0);
                        composer.updateRememberedValue(onScaleChange);
                    }
                    // The slider range is 1.0 to 5.0. Values from ld2 mode 0 go back through
                    // scopeOwner and app.
                    // R8 had removed the $default mask; 460 defaults modifier, enabled (true),
                    // onValueChangeFinished, colors and interactionSource.
                    SliderKt.Slider(scale, (Function1) onScaleChange, null, false, RangesKt.rangeTo(1.0F, 5.0F), 3, null, null, null, composer, 196608, 460);
                    MutableState nameState = this.nameState;
                    String name = (String) nameState.getValue();
                    Modifier fillMaxWidth = SizeModifiers.fillMaxWidth;
                    // The name field shows an error state whenever errorState holds a non-null
                    // string.
                    boolean hasError = (String) errorState.getValue() != null;
                    boolean nameChanged = composer.changed(nameState);
                    Object onNameChange = composer.rememberedValue();
                    // Only nameState is checked here, even though FolderNameEdit also captures errorState.
                    if (nameChanged || onNameChange == emptyValue) {
                        onNameChange = new FolderNameEdit(nameState, errorState, 1);
                        composer.updateRememberedValue(onNameChange);
                    }
                    OutlinedTextFieldKt.OutlinedTextField(name, (Function1) onNameChange, fillMaxWidth, false, false, null, SettingsLabels.folder, null, null, null, null, null,
                            ComposeLambdas.composableLambda(1468184758, new FolderErrorText(errorState, 12), composer), hasError, null, null, null, false, 0, 0, null, null, null,
                            composer, 1573248, 384, 0, 8376248);
                    MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(8.0F), rowAlignment, composer, 6);
                    int buttonRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier buttonRowModifier = Closer.materializeModifier(composer, base);
                    ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, buttonRowPolicy);
                    Updater.set(setLocals, composer, buttonRowLocals);
                    Updater.set(setCompositeKeyHash, composer, buttonRowKeyHash);
                    Updater.finish(composer);
                    Updater.set(setModifier, composer, buttonRowModifier);
                    // Save and reset both capture nameState, scopeOwner and app, so a change to
                    // any of them rebuilds their handlers.
                    boolean saveChanged = composer.changed(nameState) | composer.changedInstance(scopeOwner) | composer.changedInstance(app);
                    Object onSave = composer.rememberedValue();
                    if (saveChanged || onSave == emptyValue) {
                        onSave = new FolderSave(scopeOwner, nameState, app, errorState, 4);
                        composer.updateRememberedValue(onSave);
                    }
                    Components.Button((Function0) onSave, null, false, null, null, null, null, null, SettingsLabels.save, composer, 805306368, 510);
                    boolean resetChanged = composer.changed(nameState) | composer.changedInstance(scopeOwner) | composer.changedInstance(app);
                    Object onReset = composer.rememberedValue();
                    if (resetChanged || onReset == emptyValue) {
                        onReset = new DirectoryReset(20, nameState, scopeOwner, app);
                        composer.updateRememberedValue(onReset);
                    }
                    ButtonKt.OutlinedButton((Function0) onReset, null, false, null, null, null, null, null, null, SettingsLabels.reset, composer, 805306368, 510);
                    // This closes the button row node opened at Z() above. The column stays open
                    // until the final p(true).
                    composer.endNode();
                    String firstSwitchTitle = ResourceStrings.get(2131558771);
                    String firstSwitchSubtitle = ResourceStrings.get(2131558680);
                    // Fields g and f of uiState feed the two switches. Their handlers are ld2
                    // modes 1 and 2, while mode 0 is the scale slider.
                    boolean firstSwitchValue = ((FileResult) uiState.getValue()).wifiOnly;
                    boolean firstSwitchChanged = composer.changedInstance(scopeOwner) | composer.changedInstance(app);
                    Object onFirstSwitch = composer.rememberedValue();
                    if (firstSwitchChanged || onFirstSwitch == emptyValue) {
                        onFirstSwitch = new ActionCallback(scopeOwner, app, 1);
                        composer.updateRememberedValue(onFirstSwitch);
                    }
                    FileOps.toggleRow(firstSwitchTitle, firstSwitchSubtitle, firstSwitchValue, (Function1) onFirstSwitch, composer, 0);
                    AppUtils.drawDivider(Modifier.Companion, 0.0F, 0L, composer, 0);
                    TextComposables.text(ResourceStrings.get(2131558742), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleMedium(), composer, 0,
                            0, 131070);
                    String secondSwitchTitle = ResourceStrings.get(2131558743);
                    String secondSwitchSubtitle = ResourceStrings.get(2131558689);
                    boolean secondSwitchValue = ((FileResult) uiState.getValue()).enabled;
                    boolean secondSwitchChanged = composer.changedInstance(scopeOwner) | composer.changedInstance(app);
                    Object onSecondSwitch = composer.rememberedValue();
                    if (secondSwitchChanged || onSecondSwitch == emptyValue) {
                        onSecondSwitch = new ActionCallback(scopeOwner, app, 2);
                        composer.updateRememberedValue(onSecondSwitch);
                    }
                    FileOps.toggleRow(secondSwitchTitle, secondSwitchSubtitle, secondSwitchValue, (Function1) onSecondSwitch, composer, 0);
                    AppUtils.drawDivider(Modifier.Companion, 0.0F, 0L, composer, 0);
                    TextComposables.text(ResourceStrings.get(2131558542), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleMedium(), composer, 0,
                            0, 131070);
                    String versionText = ResourceStrings.get(2131558662, "1.4.0");
                    TextStyle versionStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall();
                    TextComposables.text(versionText, null, ((ColorScheme) composer.consume(colorScheme)).onSurfaceVariant, 0L, null, null, 0L, 0L, 0, false, 0, 0, versionStyle, composer, 0, 0,
                            131066);
                    // No input is checked for this slot, so the flag is created once, starting at
                    // FALSE, and then kept across calls.
                    Object dialogSlot = composer.rememberedValue();
                    if (dialogSlot == emptyValue) {
                        dialogSlot = ComposeState.mutableStateOf(Boolean.FALSE);
                        composer.updateRememberedValue(dialogSlot);
                    }
                    MutableState dialogVisible = (MutableState) dialogSlot;
                    // The dialog is shown only while dialogVisible is true. Its dismiss handler
                    // (AboutDialogFlag mode 1) and the button's handler (AboutDialogFlag mode 2) both use that same flag.
                    if ((Boolean) dialogVisible.getValue()) {
                        composer.startReplaceGroup(-516656016);
                        Object onDismiss = composer.rememberedValue();
                        if (onDismiss == emptyValue) {
                            onDismiss = new AboutDialogFlag(dialogVisible, 1);
                            composer.updateRememberedValue(onDismiss);
                        }
                        AboutDialog.show((Function0) onDismiss, composer, 6);
                    } else {
                        // The false branch opens a V under a different key, so both branches close
                        // through the shared p(false) below.
                        composer.startReplaceGroup(1154441413);
                    }
                    composer.endReplaceGroup();
                    Object onShowDialog = composer.rememberedValue();
                    if (onShowDialog == emptyValue) {
                        onShowDialog = new AboutDialogFlag(dialogVisible, 2);
                        composer.updateRememberedValue(onShowDialog);
                    }
                    Components.Button((Function0) onShowDialog, fillMaxWidth, false, null, null, null, null, null, SettingsLabels.about, composer, 805306422, 508);
                    String footerText = ResourceStrings.get(2131558443);
                    TextStyle footerStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall();
                    TextComposables.text(footerText, null, ((ColorScheme) composer.consume(colorScheme)).onSurfaceVariant, 0L, null, null, 0L, 0L, 0, false, 0, 0, footerStyle, composer, 0, 0,
                            131066);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
