/*
 * Renders one of two Compose screens, chosen by mode, as a content lambda that takes the scaffold
 * padding, the Composer and a changed-bits int. Mode 0 emits a padded Box that holds an
 * empty-state text, a lazy grid or a lazy column of items. Mode 1 emits a scrolling column of
 * settings: permission rows, theme chips, accent color swatches, a link button, a slider, a folder
 * name field with save and reset buttons, two switches and an about dialog. Each handler object
 * lives in a composer slot and is rebuilt only when an input it captures reports a change. Every
 * node block opened with startReusableNode must be closed by endNode in the same call.
 */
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
 * The meaning of the fields depends on mode: mode 0 stores a FileBrowserViewModel in error and
 * MutableState values in state, viewModel and app, while mode 1 stores a
 * ManagedActivityResultLauncher, a CoroutineScope, the PasseurApp and a MutableState there. invoke
 * casts each field for its mode, so passing a field from the other layout fails with a
 * ClassCastException.
 */
public final class SettingsScreenContent implements Function3 {
    /**
     * Selects the branch of invoke: 0 builds the item list, and every other value takes the
     * default branch that builds the settings column.
     */
    public final int mode;
    /**
     * In mode 0, a State whose value is read as the List of items. In mode 1, the launcher handed
     * to the notification permission handler.
     */
    public final Object state;
    /**
     * In mode 0, the folder info state passed to both row builders. In mode 1, the coroutine scope
     * shared by every settings handler that saves a value.
     */
    public final Object viewModel;
    /**
     * In mode 0, the search-active flag read by the empty text and the list rows. In mode 1, the
     * application object the save handlers receive with scope.
     */
    public final Object app;
    /**
     * In mode 0, the pending entry handed to the row builders. In mode 1, the install-allowed flag
     * shown by the second permission row.
     */
    public final MutableState toggleState;
    /**
     * In both modes a State whose value is read as a FileResult. Mode 0 reads only gridView, and
     * mode 1 reads accentColor, maxParallel, wifiOnly and watchEnabled.
     */
    public final State uiState;
    /**
     * In mode 0, the selected files state. In mode 1, the folder name edited by the text field and
     * captured by the save and reset handlers.
     */
    public final MutableState nameState;
    /**
     * In mode 0, whether a selection exists, passed to the row builders. In mode 1, the value
     * shown by the all-files-access row.
     */
    public final boolean enabled;
    /**
     * Captured by the row builders in mode 0 and by the three SettingsPageClick handlers and the
     * permission handler in mode 1, so a new instance rebuilds them.
     */
    public final Context context;
    /**
     * In mode 0, the search query, read as a String. In mode 1, the notifications-allowed flag
     * shown by the third permission row.
     */
    public final State uiState2;
    /**
     * In mode 0, the FileBrowserViewModel. In mode 1, a MutableState holding the folder error
     * String, or null when there is no error.
     */
    public final Object error;

    /**
     * Builds the item list layout. searchActive and query are read only by the empty text and the
     * list branch, and the grid branch never uses them.
     */
    public SettingsScreenContent(MutableState files, MutableState selectedFiles, FileBrowserViewModel viewModel, boolean hasSelection, Context context, MutableState folderInfo, MutableState searchActive, MutableState query, MutableState settings, MutableState pendingEntry) {
        this.mode = 0;
        this.state = files;
        this.nameState = selectedFiles;
        this.error = viewModel;
        this.enabled = hasSelection;
        this.context = context;
        this.viewModel = folderInfo;
        this.app = searchActive;
        this.uiState2 = query;
        this.uiState = settings;
        this.toggleState = pendingEntry;
    }

    /**
     * Builds the settings layout. The three permission flags are read fresh on every composition,
     * so new values show once their states change.
     */
    public SettingsScreenContent(boolean hasAllFilesAccess, Context context, ManagedActivityResultLauncher launcher, CoroutineScope scope, PasseurApp app, MutableState folderName, MutableState installAllowed, MutableState notificationsAllowed, MutableState settings, MutableState folderError) {
        this.mode = 1;
        this.enabled = hasAllFilesAccess;
        this.context = context;
        this.state = launcher;
        this.viewModel = scope;
        this.app = app;
        this.nameState = folderName;
        this.toggleState = installAllowed;
        this.uiState2 = notificationsAllowed;
        this.uiState = settings;
        this.error = folderError;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        // This is the sentinel that rememberedValue returns for a slot not yet written. Every
        // remember block below compares with it by identity to tell a first composition from a
        // later one.
        Object emptyValue = ComposerDefaults.Empty;
        // Used by createNode only while the composer is inserting, that is on the first
        // composition of each node.
        Function0 nodeFactory = NodeFactory.constructor;
        // mode 0 shows the item list (grid or list), mode 1 the settings column
        switch (i) {
            case 0: {
                State items = (State) this.state;
                FileBrowserViewModel viewModel = (FileBrowserViewModel) this.error;
                State folderInfo = (State) this.viewModel;
                State searchActive = (State) this.app;
                PaddingValues padding = (PaddingValues) paddingArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // getClass() on a null padding throws a NullPointerException here, before any
                // composer call is made.
                padding.getClass();
                // When bits 1 and 2 (mask 6) are both clear, one of them is set from
                // composer.changed(padding): 4 when it returns true, 2 otherwise. The later mask test
                // reads only this result, never the caller's raw value.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(padding) ? 4 : 2;
                }
                // The body runs unless (changed & 19) equals 18. With changed 18 (2 from an
                // unchanged padding, plus 16, bit 0 clear) the composer may skip. With changed 20
                // (4 from a changed padding, plus 16) the work always runs.
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    Modifier fillMaxSize = SizeModifiers.fillMaxSize;
                    // The Box fills the available size inside the scaffold padding, so neither the
                    // empty text nor the lazy content draws under the bars.
                    Modifier modifier = PaddingKt.padding(fillMaxSize, padding);
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    // Long.hashCode folds the 64-bit value into an int as (int)(v ^ (v >>> 32)).
                    // For example, 0x1_0000_0002 gives 1 ^ 2 = 3.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = Closer.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    // Opens the Box node. The matching endNode comes after the content branches,
                    // so everything emitted in between becomes a child of this Box.
                    composer.startReusableNode();
                    // On the first composition a fresh layout node is created. On later ones the
                    // existing node is reused and only the setters below update it.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The other node blocks in this method keep the same order: measure policy,
                    // locals and key hash before finish, and the modifier after it.
                    Updater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                    Updater.set(NodeSetters.setCompositionLocals, composer, locals);
                    Updater.set(NodeSetters.setCompositeKeyHash, composer, keyHash);
                    Updater.finish(composer);
                    Updater.set(NodeSetters.setModifier, composer, materialized);
                    // The value must be a non-null List. A null value throws a
                    // NullPointerException, and any other type throws a ClassCastException.
                    boolean isEmpty = ((List) items.getValue()).isEmpty();
                    State query = this.uiState2;
                    // With an empty list, no grid or list is built, only a single text. It shows
                    // resource 2131558562 when search is active and the query is not blank, and
                    // 2131558614 otherwise.
                    if (isEmpty) {
                        // Every startReplaceGroup in this method is closed by a matching
                        // endReplaceGroup on the same branch. Each startReusableNode block is closed
                        // by endNode. Keep these pairs balanced when adding branches.
                        composer.startReplaceGroup(-1477500646);
                        // A blank query counts as none, so an active search with the query "   "
                        // still shows the second string. The text is centered in the Box and uses
                        // the onSurfaceVariant color of the current scheme.
                        TextComposables.text(((Boolean) searchActive.getValue()).booleanValue() && !StringsKt.isBlank((String) query.getValue())
                                ? ResourceStrings.get(2131558562) : ResourceStrings.get(2131558614), BoxScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getCenter()), ((ColorScheme) composer.consume(ColorSchemes.localColorScheme)).onSurfaceVariant, 0L, null,
                                null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
                        composer.endReplaceGroup();
                    } else {
                        // gridView of the settings picks the grid (true) over the list (false).
                        boolean gridMode = ((FileResult) this.uiState.getValue()).gridView;
                        MutableState selectedFiles = this.nameState;
                        boolean hasSelection = this.enabled;
                        Context context = this.context;
                        MutableState pendingEntry = this.toggleState;
                        if (gridMode) {
                            composer.startReplaceGroup(-1477156701);
                            GridCells columns = SizeModifiers.adaptiveCells(104.0F);
                            // The minimum cell size of 104 must stay above zero, or an
                            // IllegalArgumentException is thrown with the message below.
                            if (Float.compare(104.0F, 0.0F) <= 0) {
                                throw new IllegalArgumentException("Provided min size should be larger than zero.");
                            }
                            // The grid gets 8 units of padding on every side and 8 units of
                            // spacing between cells in both directions.
                            PaddingValues contentPadding = ModifierFactory.paddingValues(8.0F, 8.0F, 8.0F, 8.0F);
                            Arrangement.HorizontalOrVertical horizontalSpacing = Arrangements.spacedBy(8.0F);
                            Arrangement.HorizontalOrVertical verticalSpacing = Arrangements.spacedBy(8.0F);
                            // This uses a non-short-circuit | on purpose, so every changed or
                            // changedInstance call runs even after one reports a change. With || the
                            // later checks would be skipped whenever an earlier one was true.
                            boolean inputsChanged = composer.changed(items) | composer.changed(selectedFiles) | composer.changedInstance(viewModel)
                                    | composer.changed(hasSelection) | composer.changedInstance(context) | composer.changed(folderInfo);
                            // Remember slots are matched by position, so the read and the
                            // following write must stay in this order, and the grid and list
                            // branches each need their own replace group.
                            Object content = composer.rememberedValue();
                            // A new FileGridCells is built only when one of the checked inputs changed or
                            // the slot equals emptyValue. Otherwise the stored instance is reused.
                            // pendingEntry goes into FileGridCells but is not part of the check.
                            if (inputsChanged || content == emptyValue) {
                                FileGridCells gridContent = new FileGridCells(items, viewModel, hasSelection, context, selectedFiles, pendingEntry, folderInfo);
                                composer.updateRememberedValue(gridContent);
                                content = gridContent;
                            }
                            // The $default mask 902 defaults modifier, state, flingBehavior,
                            // userScrollEnabled (true) and overscrollEffect.
                            LazyGridDslKt.LazyVerticalGrid(columns, null, null, contentPadding, false, verticalSpacing, horizontalSpacing, null, false, null, (Function1) content, composer, 1772544, 0, 902);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1475981553);
                            // The list variant also checks searchActive and query, because FileListRows
                            // captures them and FileGridCells does not.
                            boolean inputsChanged = composer.changed(items) | composer.changed(selectedFiles) | composer.changedInstance(viewModel)
                                    | composer.changed(hasSelection) | composer.changedInstance(context) | composer.changed(folderInfo)
                                    | composer.changed(searchActive) | composer.changed(query);
                            Object content = composer.rememberedValue();
                            if (inputsChanged || content == emptyValue) {
                                FileListRows listContent = new FileListRows(items, viewModel, hasSelection, context, selectedFiles, pendingEntry, folderInfo, searchActive, query);
                                composer.updateRememberedValue(listContent);
                                content = listContent;
                            }
                            // The column fills the Box, which already carries the padding, and
                            // takes the remembered FileListRows as its content builder.
                            LazyDslKt.LazyColumn(fillMaxSize, null, null, false, null, null, null, false, null, (Function1) content, composer, 6, 510);
                            composer.endReplaceGroup();
                        }
                    }
                    // Closes the Box node opened by startReusableNode, after whichever of the
                    // three content branches ran.
                    composer.endNode();
                } else {
                    // When shouldExecute declines, the output of the previous composition is kept
                    // unchanged.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // The four node setters are read once into locals because the column, the color
                // row and the button row each apply all four.
                Function2 setModifier = NodeSetters.setModifier;
                Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
                Function2 setLocals = NodeSetters.setCompositionLocals;
                Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) this.state;
                CoroutineScope scope = (CoroutineScope) this.viewModel;
                PasseurApp app = (PasseurApp) this.app;
                // Read each composition as a Boolean for the notification permission row.
                State permissionState = this.uiState2;
                State settings = this.uiState;
                // The value is read as a String. null means no error, and it drives both hasError
                // and FolderErrorText.
                MutableState errorState = (MutableState) this.error;
                PaddingValues padding = (PaddingValues) paddingArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
                padding.getClass();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(padding) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    Modifier base = Modifier.Companion;
                    // The modifiers go from the inside out: scaffold padding, then 16 more units,
                    // then vertical scroll with a remembered ScrollState, so the scroll position
                    // survives recompositions.
                    Modifier columnModifier = ComposeLambdas.verticalScroll(ModifierFactory.padding(PaddingKt.padding(base, padding), 16.0F), ComposeLambdas.rememberScrollState(composer));
                    // The children are stacked with 14 units between them and aligned to the start
                    // edge.
                    MeasurePolicy columnPolicy = Layouts.columnLayout(Arrangements.spacedBy(14.0F), Alignments.start, composer, 6);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = Closer.materializeModifier(composer, columnModifier);
                    ComposeUiNode.Companion.getClass();
                    // Opens the settings column node. It stays open until the last endNode of this
                    // branch, and the color row and button row nodes nest inside it.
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
                    // Section headers use the titleMedium style from the local typography. The
                    // same local is reused for the next two headers.
                    TextComposables.text(sectionTitle, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer.consume(typography)).titleMedium, composer, 0, 0, 131070);
                    String allFilesTitle = ResourceStrings.get(2131558543);
                    String allFilesSubtitle = ResourceStrings.get(2131558681);
                    Context context = this.context;
                    boolean contextChanged = composer.changedInstance(context);
                    Object allFilesClick = composer.rememberedValue();
                    if (contextChanged || allFilesClick == emptyValue) {
                        // SettingsPageClick modes 4, 5 and 3 are rebuilt only when context changes. The
                        // permission handler also depends on launcher.
                        allFilesClick = new SettingsPageClick(context, 4);
                        composer.updateRememberedValue(allFilesClick);
                    }
                    // This row shows this.enabled as its status, which the constructor fills from
                    // the all-files-access flag.
                    FileOps.clickableRow(allFilesTitle, this.enabled, allFilesSubtitle, (Function0) allFilesClick, composer, 0);
                    String installTitle = ResourceStrings.get(2131558653);
                    // Read on every composition, so the row follows changes to the install-allowed
                    // state.
                    boolean installAllowed = (Boolean) this.toggleState.getValue();
                    String installSubtitle = ResourceStrings.get(2131558682);
                    boolean installContextChanged = composer.changedInstance(context);
                    Object installClick = composer.rememberedValue();
                    if (installContextChanged || installClick == emptyValue) {
                        installClick = new SettingsPageClick(context, 5);
                        composer.updateRememberedValue(installClick);
                    }
                    FileOps.clickableRow(installTitle, installAllowed, installSubtitle, (Function0) installClick, composer, 0);
                    String permissionTitle = ResourceStrings.get(2131558690);
                    boolean permissionValue = (Boolean) permissionState.getValue();
                    String permissionSubtitle = ResourceStrings.get(2131558706);
                    // Both launcher and context are checked because NotificationPermissionClick
                    // captures both.
                    boolean launcherChanged = composer.changedInstance(launcher) | composer.changedInstance(context);
                    Object permissionClick = composer.rememberedValue();
                    if (launcherChanged || permissionClick == emptyValue) {
                        // Built with mode 3, the launcher and the context. It is called when the
                        // notification permission row is clicked.
                        permissionClick = new NotificationPermissionClick(3, launcher, context);
                        composer.updateRememberedValue(permissionClick);
                    }
                    FileOps.clickableRow(permissionTitle, permissionValue, permissionSubtitle, (Function0) permissionClick, composer, 0);
                    // Dividers separate the sections: permissions, theme, folder, transfers, watch
                    // and about.
                    AppUtils.drawDivider(Modifier.Companion, 0.0F, 0L, composer, 0);
                    TextComposables.text(ResourceStrings.get(2131558558), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer.consume(typography)).titleMedium,
                            composer, 0, 0, 131070);
                    // The chip row spaces its items 8 units apart. ThemeChips receives scope, app
                    // and settings, so the chips read the current settings and can save changes.
                    FlowLayoutKt.FlowRow(null, Arrangements.spacedBy(8.0F), null, null, 0, 0,
                            ComposeLambdas.composableLambda(-1148615496, new ThemeChips(scope, app, settings, 1), composer), composer, 1572912, 61);
                    TextComposables.text(ResourceStrings.get(2131558598), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer.consume(typography)).bodyMedium,
                            composer, 0, 0, 131070);
                    // The swatches sit in a row 12 units apart and are centered vertically.
                    MeasurePolicy colorRowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(12.0F), rowAlignment, composer, 6);
                    int colorRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap colorRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier colorRowModifier = Closer.materializeModifier(composer, base);
                    // Opens the color row node. It must be closed by endNode after the swatch
                    // loop's replace group ends, and before the next header is emitted.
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
                    // This replace group wraps the whole swatch loop. It is closed by
                    // endReplaceGroup right after the loop, before endNode closes the row node.
                    composer.startReplaceGroup(546710891);
                    // color swatches; the selected one gets a thicker border
                    for (Pair entry : SettingsDefaults.choices()) {
                        String label = (String) entry.getFirst();
                        int color = ((Number) entry.getSecond()).intValue();
                        // Each swatch is a 38-unit square clipped to a circle. The background then
                        // uses a rectangle shape, and the clip rounds it.
                        Modifier swatchSize = SizeModifiers.size(base, 38.0F);
                        Shape circle = RoundedCornerShapeKt.getCircleShape();
                        Modifier swatch = BackgroundModifiers.background(ClipKt.clip(swatchSize, circle), Components.colorFromInt(color), RectangleShapeKt.getRectangleShape());
                        // The swatch whose color equals the accentColor setting gets a 3-unit border.
                        // Every other swatch gets a 1-unit border.
                        float borderWidth = ((FileResult) settings.getValue()).accentColor == color ? 3.0F : 1.0F;
                        long borderColor;
                        // The same comparison picks the border color, onSurface for the selected
                        // swatch and outline otherwise. Each branch opens and closes its own replace
                        // group under a distinct key.
                        if (((FileResult) settings.getValue()).accentColor == color) {
                            composer.startReplaceGroup(-1955572215);
                            borderColor = ((ColorScheme) composer.consume(ColorSchemes.localColorScheme)).onSurface;
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1955570905);
                            borderColor = ((ColorScheme) composer.consume(ColorSchemes.localColorScheme)).outline;
                            composer.endReplaceGroup();
                        }
                        // The chosen color is wrapped in a solid brush and drawn as a circular
                        // border around the swatch.
                        SolidColor borderBrush = new SolidColor(new Color(borderColor));
                        Modifier bordered = BackgroundModifiers.border(swatch, borderWidth, borderBrush, circle);
                        // Color is part of the check because each LaunchAction captures the color of its
                        // own swatch inside the loop.
                        boolean clickChanged = composer.changedInstance(scope) | composer.changedInstance(app) | composer.changed(color);
                        Object colorClick = composer.rememberedValue();
                        if (clickChanged || colorClick == emptyValue) {
                            colorClick = new LaunchAction(scope, app, color);
                            composer.updateRememberedValue(colorClick);
                        }
                        // Each swatch is an empty Box whose modifier carries the size, clip,
                        // background, border and click handler.
                        BoxKt.Box(ModifierFactory.clickable(bordered, false, label, (Function0) colorClick, 13), composer, 0);
                    }
                    // Ends the swatch group, and endNode then closes the color row, in that order.
                    composer.endReplaceGroup();
                    composer.endNode();
                    AppUtils.drawDivider(Modifier.Companion, 0.0F, 0L, composer, 0);
                    TextComposables.text(ResourceStrings.get(2131558559), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleMedium(), composer, 0,
                            0, 131070);
                    String hintText = ResourceStrings.get(2131558664);
                    TextStyle hintStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall();
                    CompositionLocal colorScheme = ColorSchemes.localColorScheme;
                    // The hint is shown in bodySmall with the scheme's onSurfaceVariant color. The
                    // same local is reused by the version and footer texts.
                    TextComposables.text(hintText, null, ((ColorScheme) composer.consume(colorScheme)).onSurfaceVariant, 0L, null, null, 0L, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
                    boolean openContextChanged = composer.changedInstance(context);
                    Object openClick = composer.rememberedValue();
                    if (openContextChanged || openClick == emptyValue) {
                        // SettingsPageClick mode 3 backs the Open button. Like modes 4 and 5, it
                        // depends only on context.
                        openClick = new SettingsPageClick(context, 3);
                        composer.updateRememberedValue(openClick);
                    }
                    // The button's content comes from the shared SettingsLabels.open lambda.
                    ButtonKt.OutlinedButton((Function0) openClick, null, false, null, null, null, null, null, null, SettingsLabels.open, composer, 805306368, 510);
                    AppUtils.drawDivider(Modifier.Companion, 0.0F, 0L, composer, 0);
                    TextComposables.text(ResourceStrings.get(2131558750), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleMedium(), composer, 0,
                            0, 131070);
                    // The label is formatted from the maxParallel setting, the same value passed to the
                    // slider below, so the two stay in step.
                    TextComposables.text(ResourceStrings.get(2131558751, ((FileResult) settings.getValue()).maxParallel), null, 0L, 0L, null, null, 0L, 0L, 0, false,
                            0, 0, null, composer, 0, 0, 262142);
                    // The stored int is widened to a float because the slider works on floats. A
                    // stored value of 3 gives a slider value of 3.0.
                    float maxParallel = ((FileResult) settings.getValue()).maxParallel;
                    boolean maxParallelChanged = composer.changedInstance(scope) | composer.changedInstance(app);
                    Object onMaxParallelChange = composer.rememberedValue();
                    if (maxParallelChanged || onMaxParallelChange == emptyValue) {
                        // ActionCallback mode 0 captures scope and app, so it is rebuilt only when
                        // one of them changes and not when maxParallel changes.
                        onMaxParallelChange = new ActionCallback(scope, app, 0);
                        composer.updateRememberedValue(onMaxParallelChange);
                    }
                    // The slider range is 1.0 to 5.0. ActionCallback mode 0 saves its values through
                    // scope and app.
                    // The $default mask 460 defaults modifier, enabled (true),
                    // onValueChangeFinished, colors and interactionSource.
                    SliderKt.Slider(maxParallel, (Function1) onMaxParallelChange, null, false, RangesKt.rangeTo(1.0F, 5.0F), 3, null, null, null, composer, 196608, 460);
                    MutableState folderName = this.nameState;
                    String name = (String) folderName.getValue();
                    Modifier fillMaxWidth = SizeModifiers.fillMaxWidth;
                    // An error is shown whenever the error state holds any String, including an
                    // empty one.
                    boolean hasError = (String) errorState.getValue() != null;
                    boolean nameChanged = composer.changed(folderName);
                    Object onNameChange = composer.rememberedValue();
                    // Only folderName is checked here, even though FolderNameEdit also captures errorState.
                    if (nameChanged || onNameChange == emptyValue) {
                        // FolderNameEdit mode 1 receives both the name and the error state, so
                        // typing can update either one.
                        onNameChange = new FolderNameEdit(folderName, errorState, 1);
                        composer.updateRememberedValue(onNameChange);
                    }
                    // FolderErrorText fills the supporting text slot, and hasError sets the error
                    // styling of the outlined field. The field spans the full width.
                    OutlinedTextFieldKt.OutlinedTextField(name, (Function1) onNameChange, fillMaxWidth, false, false, null, SettingsLabels.folder, null, null, null, null, null,
                            ComposeLambdas.composableLambda(1468184758, new FolderErrorText(errorState, 12), composer), hasError, null, null, null, false, 0, 0, null, null, null,
                            composer, 1573248, 384, 0, 8376248);
                    MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(8.0F), rowAlignment, composer, 6);
                    int buttonRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier buttonRowModifier = Closer.materializeModifier(composer, base);
                    ComposeUiNode.Companion.getClass();
                    // Opens the button row node for Save and Reset. The endNode right after the
                    // Reset button closes it.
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
                    // Save and reset both capture folderName, scope and app, so a change to
                    // any of them rebuilds their handlers.
                    boolean saveChanged = composer.changed(folderName) | composer.changedInstance(scope) | composer.changedInstance(app);
                    Object onSave = composer.rememberedValue();
                    if (saveChanged || onSave == emptyValue) {
                        // FolderSave receives the error state too, so a save can report a problem
                        // through the field's supporting text.
                        onSave = new FolderSave(scope, folderName, app, errorState, 4);
                        composer.updateRememberedValue(onSave);
                    }
                    // Save is a filled button and Reset an outlined one, both with content from
                    // the shared SettingsLabels lambdas.
                    Components.Button((Function0) onSave, null, false, null, null, null, null, null, SettingsLabels.save, composer, 805306368, 510);
                    boolean resetChanged = composer.changed(folderName) | composer.changedInstance(scope) | composer.changedInstance(app);
                    Object onReset = composer.rememberedValue();
                    if (resetChanged || onReset == emptyValue) {
                        onReset = new DirectoryReset(20, folderName, scope, app);
                        composer.updateRememberedValue(onReset);
                    }
                    ButtonKt.OutlinedButton((Function0) onReset, null, false, null, null, null, null, null, null, SettingsLabels.reset, composer, 805306368, 510);
                    // This closes the button row node opened by startReusableNode above. The column
                    // stays open until the final endNode.
                    composer.endNode();
                    String wifiOnlyTitle = ResourceStrings.get(2131558771);
                    String wifiOnlySubtitle = ResourceStrings.get(2131558680);
                    // The wifiOnly and watchEnabled settings feed the two switches. Their handlers are
                    // ActionCallback modes 1 and 2, while mode 0 is the maxParallel slider.
                    boolean wifiOnly = ((FileResult) settings.getValue()).wifiOnly;
                    boolean wifiOnlyChanged = composer.changedInstance(scope) | composer.changedInstance(app);
                    Object onWifiOnlyChange = composer.rememberedValue();
                    if (wifiOnlyChanged || onWifiOnlyChange == emptyValue) {
                        onWifiOnlyChange = new ActionCallback(scope, app, 1);
                        composer.updateRememberedValue(onWifiOnlyChange);
                    }
                    // toggleRow passes the new Boolean to the remembered ActionCallback, which
                    // saves it through scope and app.
                    FileOps.toggleRow(wifiOnlyTitle, wifiOnlySubtitle, wifiOnly, (Function1) onWifiOnlyChange, composer, 0);
                    AppUtils.drawDivider(Modifier.Companion, 0.0F, 0L, composer, 0);
                    TextComposables.text(ResourceStrings.get(2131558742), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleMedium(), composer, 0,
                            0, 131070);
                    String watchTitle = ResourceStrings.get(2131558743);
                    String watchSubtitle = ResourceStrings.get(2131558689);
                    // The watchEnabled setting drives the second switch the same way wifiOnly
                    // drives the first.
                    boolean watchEnabled = ((FileResult) settings.getValue()).watchEnabled;
                    boolean watchChanged = composer.changedInstance(scope) | composer.changedInstance(app);
                    Object onWatchChange = composer.rememberedValue();
                    if (watchChanged || onWatchChange == emptyValue) {
                        onWatchChange = new ActionCallback(scope, app, 2);
                        composer.updateRememberedValue(onWatchChange);
                    }
                    FileOps.toggleRow(watchTitle, watchSubtitle, watchEnabled, (Function1) onWatchChange, composer, 0);
                    AppUtils.drawDivider(Modifier.Companion, 0.0F, 0L, composer, 0);
                    TextComposables.text(ResourceStrings.get(2131558542), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleMedium(), composer, 0,
                            0, 131070);
                    // The version line is a formatted resource string that takes a literal
                    // argument.
                    String versionText = ResourceStrings.get(2131558662, "1.4.0");
                    TextStyle versionStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall();
                    TextComposables.text(versionText, null, ((ColorScheme) composer.consume(colorScheme)).onSurfaceVariant, 0L, null, null, 0L, 0L, 0, false, 0, 0, versionStyle, composer, 0, 0,
                            131066);
                    // This slot has no key, so it is filled only once, with false, and then
                    // survives every recomposition. Because it is a mutable state, writing it
                    // triggers a recomposition.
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
                            // The dismiss handler is created once, on the first composition that
                            // shows the dialog, and reused for later showings.
                            onDismiss = new AboutDialogFlag(dialogVisible, 1);
                            composer.updateRememberedValue(onDismiss);
                        }
                        // The dialog is emitted inside the replace group, so hiding it removes its
                        // content from the composition.
                        AboutDialog.show((Function0) onDismiss, composer, 6);
                    } else {
                        // The false branch opens a replace group under a different key, so both
                        // branches close through the shared endReplaceGroup below.
                        composer.startReplaceGroup(1154441413);
                    }
                    composer.endReplaceGroup();
                    Object onShowDialog = composer.rememberedValue();
                    if (onShowDialog == emptyValue) {
                        // The show handler is also remembered without keys, since its only input,
                        // dialogVisible, never changes identity.
                        onShowDialog = new AboutDialogFlag(dialogVisible, 2);
                        composer.updateRememberedValue(onShowDialog);
                    }
                    // The About button fills the width.
                    Components.Button((Function0) onShowDialog, fillMaxWidth, false, null, null, null, null, null, SettingsLabels.about, composer, 805306422, 508);
                    String footerText = ResourceStrings.get(2131558443);
                    TextStyle footerStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall();
                    TextComposables.text(footerText, null, ((ColorScheme) composer.consume(colorScheme)).onSurfaceVariant, 0L, null, null, 0L, 0L, 0, false, 0, 0, footerStyle, composer, 0, 0,
                            131066);
                    // Closes the settings column, the outermost node of this branch. Every child
                    // emitted above lives inside it.
                    composer.endNode();
                } else {
                    // When shouldExecute declines, the previous settings layout stays as it is.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
