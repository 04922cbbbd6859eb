/*
 * Builds the Compose file-browser screen and its dialogs, picks a vector icon for each entry, and
 * sends Android intents to view files, install APK content or open the all-files-access settings.
 * FileExplorerScreen gets its view model from the current ViewModelStoreOwner and collects the
 * model's flows as state. It keeps each dialog's visibility flag or target in remembered state.
 * When all-files access is missing it draws AllFilesAccessBanner and returns early; otherwise it
 * draws a Scaffold and then each dialog whose flag is true or whose target is non-null. FileIcon
 * and iconForFile share icons that are built on first use and kept in static fields, and openFile
 * chooses between the installer activity and a system chooser.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import fr.sydetia.passeur.R;
import fr.sydetia.passeur.apk.ApkInstallActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static members: the screen composables, the icon helpers and the intent helpers.
 */
public abstract class FileBrowserKt {
    // Folder tint choices; the leading null keeps the theme colour.
    public static final List tintColors = CollectionUtils.listOf(new Integer[]{null, -1926587, -1739925, -881752,
            -4743952, -8408334, -8399153, -7350636, -1649814, -5658199});

    /**
     * Composable entry point. onOpenTrash is tracked for change detection, and only the toolbar
     * lambda receives it. viewModel is used only when Compose keeps earlier defaults. changed
     * carries the caller's stability bits, and the method passes it back unchanged when it
     * registers for restart.
     */
    public static final void FileExplorerScreen(Function0 onOpenTrash, FileBrowserViewModel viewModel, Composer composer,
            int changed) {
        try {
            composer.startRestartGroup(-137835384);
            // Packs change bits per parameter: 4 or 2 for onOpenTrash, with 0x10 always set for
            // viewModel. Example: the same onOpenTrash instance and changed 0 give 2|0x10 = 0x12,
            // and (0x12 & 0x13) = 18, so the body may be skipped.
            int dirty = (composer.changedInstance(onOpenTrash) ? 4 : 2) | changed | 0x10;
            FileBrowserViewModel finalViewModel;
            // Runs the body when a tracked argument changed, or when bit 0 of changed forces it.
            // Otherwise the else branch skips the whole group and reuses the passed viewModel.
            if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
                composer.startDefaults();
                FileBrowserViewModel screenViewModel;
                // With bit 0 of changed set and stored defaults still valid, the defaults group is
                // skipped and the argument is kept. In every other case the view model is resolved
                // below, and the viewModel argument is ignored.
                if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd();
                    screenViewModel = viewModel;
                } else {
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                    // Without an owner there is no store to resolve the view model from, so the
                    // body cannot continue.
                    if (owner == null) {
                        ContractErrors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        return;
                    }
                    // Default creation extras come from the owner, so a factory sees the same
                    // inputs that the owner would give any other lookup.
                    CreationExtras extras = ViewModelFactories.defaultCreationExtras(owner);
                    // Resolved against the owner's store, keyed by the view model's class with a
                    // null key.
                    screenViewModel = (FileBrowserViewModel) ComposeUtils.resolveViewModel(
                            ClassRefs.getKotlinClass(FileBrowserViewModel.class), owner, null, extras, composer);
                }
                composer.endDefaults();
                Context context = (Context) composer.consume(LocalContextHolder.localContext);
                // Reads a remembered access flag. It is a plain boolean here, and it feeds both
                // the permission effect and the back-handling rule below.
                boolean hasAllFilesAccess = rememberAllFilesAccess(composer);
                // Each view-model flow becomes Compose state here. Later reads of .getValue()
                // happen during composition, so they tie this screen's output to the latest
                // emitted values.
                MutableState currentDir = Closer.collectAsState(screenViewModel.currentDir, composer);
                MutableState files = Closer.collectAsState(screenViewModel.files, composer);
                MutableState selectedFiles = Closer.collectAsState(screenViewModel.selectedFiles, composer);
                MutableState query = Closer.collectAsState(screenViewModel.query, composer);
                MutableState searchActive = Closer.collectAsState(screenViewModel.searchActive, composer);
                MutableState clipboard = Closer.collectAsState(screenViewModel.clipboard, composer);
                State message = Closer.collectAsState(screenViewModel.message, composer);
                MutableState settings = Closer.collectAsState(screenViewModel.settings, composer);
                MutableState sortOrder = Closer.collectAsState(screenViewModel.sortOrder, composer);
                MutableState folderInfo = Closer.collectAsState(screenViewModel.folderInfo, composer);
                // Each remembered slot is read back in the same fixed order on every composition,
                // and Empty marks the first pass. Adding, removing or reordering a remember block
                // shifts which stored value each later read receives.
                Object infoTargetSlot = composer.rememberedValue();
                Object empty = ComposerDefaults.Empty;
                if (infoTargetSlot == empty) {
                    // Holds the File whose label-and-colour dialog is open, or null when that
                    // dialog is closed; it is cast to File further down.
                    infoTargetSlot = ComposeState.mutableStateOf(null);
                    composer.updateRememberedValue(infoTargetSlot);
                }
                MutableState infoTarget = (MutableState) infoTargetSlot;
                Object snackbarSlot = composer.rememberedValue();
                if (snackbarSlot == empty) {
                    // Created once and kept across recompositions, so the message effect and the
                    // snackbar lambda both work on the same host.
                    snackbarSlot = new SnackbarHostState();
                    composer.updateRememberedValue(snackbarSlot);
                }
                SnackbarHostState snackbarHost = (SnackbarHostState) snackbarSlot;
                Object menuSlot = composer.rememberedValue();
                if (menuSlot == empty) {
                    // Starts false. Only the toolbar lambda receives this flag and the other menu
                    // flags, and it is the only place that can change them.
                    menuSlot = ComposeState.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(menuSlot);
                }
                MutableState menuExpanded = (MutableState) menuSlot;
                Object sortMenuSlot = composer.rememberedValue();
                if (sortMenuSlot == empty) {
                    sortMenuSlot = ComposeState.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(sortMenuSlot);
                }
                MutableState sortMenuExpanded = (MutableState) sortMenuSlot;
                Object filterMenuSlot = composer.rememberedValue();
                if (filterMenuSlot == empty) {
                    filterMenuSlot = ComposeState.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(filterMenuSlot);
                }
                MutableState filterMenuExpanded = (MutableState) filterMenuSlot;
                Object renameSlot = composer.rememberedValue();
                if (renameSlot == empty) {
                    // Holds the File being renamed. A non-null value is what makes the rename
                    // dialog appear below.
                    renameSlot = ComposeState.mutableStateOf(null);
                    composer.updateRememberedValue(renameSlot);
                }
                MutableState renameTarget = (MutableState) renameSlot;
                Object newFolderSlot = composer.rememberedValue();
                if (newFolderSlot == empty) {
                    // Starts false; true shows the new-folder dialog further down.
                    newFolderSlot = ComposeState.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(newFolderSlot);
                }
                MutableState showNewFolderDialog = (MutableState) newFolderSlot;
                Object deleteSlot = composer.rememberedValue();
                if (deleteSlot == empty) {
                    // Starts false; true shows the delete confirmation, which receives the
                    // selected files.
                    deleteSlot = ComposeState.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(deleteSlot);
                }
                MutableState showDeleteDialog = (MutableState) deleteSlot;
                Object pendingSlot = composer.rememberedValue();
                if (pendingSlot == empty) {
                    // Holds the FileEntry waiting for confirmation in FileCard. Only the list
                    // content lambda receives it, so that lambda is where it gets set.
                    pendingSlot = ComposeState.mutableStateOf(null);
                    composer.updateRememberedValue(pendingSlot);
                }
                MutableState pendingEntry = (MutableState) pendingSlot;
                Object detailsSlot = composer.rememberedValue();
                if (detailsSlot == empty) {
                    // Holds the FileEntry whose details dialog, FileAttachmentItem, is shown.
                    detailsSlot = ComposeState.mutableStateOf(null);
                    composer.updateRememberedValue(detailsSlot);
                }
                MutableState detailsEntry = (MutableState) detailsSlot;
                String messageValue = (String) message.getValue();
                // The effect block is rebuilt when the message state object or the view model
                // instance changes. Both are captured by LaunchBlock, so a stale copy would act on
                // the wrong objects.
                boolean messageChanged = composer.changed(message) | composer.changedInstance(screenViewModel);
                Object messageEffect = composer.rememberedValue();
                if (messageChanged || messageEffect == empty) {
                    messageEffect = new LaunchBlock(message, snackbarHost, screenViewModel, null, 6);
                    composer.updateRememberedValue(messageEffect);
                }
                // Keyed on the current message text, so the effect is cancelled and relaunched
                // each time the text differs, including when it changes to or from null.
                EffectsKt.LaunchedEffect((Function2) messageEffect, composer, messageValue);
                // Same pattern as the message effect: rebuild the block when the access flag or
                // the view model changes.
                boolean accessChanged = composer.changed(hasAllFilesAccess) | composer.changedInstance(screenViewModel);
                Object accessEffect = composer.rememberedValue();
                if (accessChanged || accessEffect == empty) {
                    accessEffect = new PermissionEffect(hasAllFilesAccess, screenViewModel, null);
                    composer.updateRememberedValue(accessEffect);
                }
                // Keyed on the access flag, so PermissionEffect runs again each time
                // rememberAllFilesAccess returns a different value.
                EffectsKt.LaunchedEffect((Function2) accessEffect, composer, hasAllFilesAccess);
                // Back is handled while searching, selecting, or below the storage root.
                boolean backEnabled;
                if (hasAllFilesAccess) {
                    if (!(Boolean) searchActive.getValue() && ((Set) selectedFiles.getValue()).isEmpty()) {
                        // Canonical forms are compared so that another spelling of the storage
                        // root still counts as the root. Example: a subfolder with no search and
                        // no selection gives true, and the root itself gives false.
                        // getCanonicalFile may throw IOException, which the outer catch rethrows
                        // unchanged.
                        File canonicalFile = ((File) currentDir.getValue()).getCanonicalFile();
                        File externalStorageDirectory = Environment.getExternalStorageDirectory();
                        if (AlertDialogLayoutLib.isSameFile(canonicalFile, externalStorageDirectory.getCanonicalFile())) {
                            backEnabled = false;
                        } else {
                            backEnabled = true;
                        }
                    } else {
                        backEnabled = true;
                    }
                } else {
                    // Without access there is no browser to go back in, so back is not intercepted
                    // here.
                    backEnabled = false;
                }
                boolean viewModelChanged = composer.changedInstance(screenViewModel);
                Object backSlot = composer.rememberedValue();
                if (viewModelChanged || backSlot == empty) {
                    // Rebuilt only when the view model instance changes, so the handler always
                    // acts on the model that is currently in use.
                    backSlot = new BackHandlerAction(screenViewModel, 1);
                    composer.updateRememberedValue(backSlot);
                }
                // Registers the callback with the enabled flag worked out above; while the flag is
                // false, back presses are not sent to it.
                Components.BackHandler(backEnabled, (Function0) backSlot, composer, 0);
                // Missing access replaces the whole browser with the banner, so none of the
                // Scaffold or dialog code runs in that case.
                if (!hasAllFilesAccess) {
                    composer.startReplaceGroup(-263493880);
                    AllFilesAccessBanner(context, composer, 0);
                    composer.endReplaceGroup();
                    // The restart group must be closed before this early return, and the restart
                    // lambda must be registered, so that a later recomposition can call this
                    // screen again with the same arguments.
                    ScopeUpdateScope scope = composer.endRestartGroup();
                    if (scope != null) {
                        scope.updateScope(new ScreenRestart(onOpenTrash, screenViewModel, changed, 1));
                        return;
                    }
                    return;
                }
                // An empty replace group that keeps the group structure matching the no-access
                // branch, so slot positions stay aligned when access changes.
                composer.startReplaceGroup(-273030534);
                composer.endReplaceGroup();
                // Computed once and passed to both the toolbar and the list lambdas, so both see
                // the same selection state within one frame.
                boolean hasSelection = !((Set) selectedFiles.getValue()).isEmpty();
                // The four composable lambdas receive, in order: the toolbar state (selection,
                // menus, search, sort, current folder, settings, onOpenTrash), the snackbar host,
                // the view model with the clipboard, and the file list state with pendingEntry.
                ScaffoldLib.Scaffold(null,
                        ComposeLambdas.composableLambda(-1706491580,
                        new ScreenBodyContent(hasSelection, selectedFiles, screenViewModel, renameTarget, showDeleteDialog,
                        menuExpanded, context, detailsEntry, infoTarget, sortOrder, searchActive, query, currentDir,
                        settings, onOpenTrash, showNewFolderDialog, sortMenuExpanded, filterMenuExpanded), composer), null,
                        ComposeLambdas.composableLambda(-2039134718, new TopBarContent(snackbarHost, 0), composer),
                        ComposeLambdas.composableLambda(-57972639, new FabContent(screenViewModel, clipboard, 0), composer),
                        0, 0L, 0L,
                        null,
                        ComposeLambdas.composableLambda(39337625,
                        new SettingsScreenContent(files, selectedFiles, screenViewModel, hasSelection, context, folderInfo,
                        searchActive, query, settings, pendingEntry), composer), composer,
                        805334064, 485);
                // The rename dialog exists only while a target is set. Each branch uses its own
                // group key, so closing the dialog discards its remembered slots.
                File renameFile = (File) renameTarget.getValue();
                if (renameFile == null) {
                    composer.startReplaceGroup(-252598125);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-252598124);
                    // The edited name is keyed on the target file. Example: renaming "a.txt" seeds
                    // the field with "a.txt", and a later target "b.png" resets it to "b.png"
                    // instead of keeping the old text.
                    boolean fileChanged = composer.changed(renameFile);
                    Object nameSlot = composer.rememberedValue();
                    if (fileChanged || nameSlot == empty) {
                        nameSlot = ComposeState.mutableStateOf(renameFile.getName());
                        composer.updateRememberedValue(nameSlot);
                    }
                    MutableState newName = (MutableState) nameSlot;
                    Object dismissSlot = composer.rememberedValue();
                    if (dismissSlot == empty) {
                        // The dismiss callback captures only renameTarget, so it is remembered
                        // once with no key.
                        dismissSlot = new StateSetter(renameTarget, 9);
                        composer.updateRememberedValue(dismissSlot);
                    }
                    // The lambda built from FileCardContent gets the view model, the file, the
                    // edited name and the target. The other two lambdas get only the target or
                    // only the name.
                    AlertDialogLayoutLib.layout((Function0) dismissSlot,
                            ComposeLambdas.composableLambda(-396894477,
                            new FileCardContent(screenViewModel, renameFile, newName, renameTarget), composer), null,
                            ComposeLambdas.composableLambda(-1899992783, new ButtonContent(renameTarget, 4), composer),
                            IconCache.renameTitle,
                            ComposeLambdas.composableLambda(140327054, new ButtonContent(newName, 5), composer), null,
                            0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                    composer.endReplaceGroup();
                }
                // Each time the flag turns true, this group is inserted fresh, so the folder name
                // starts again from "" rather than keeping text from an earlier use.
                if ((Boolean) showNewFolderDialog.getValue()) {
                    composer.startReplaceGroup(-252030142);
                    Object folderNameSlot = composer.rememberedValue();
                    if (folderNameSlot == empty) {
                        folderNameSlot = ComposeState.mutableStateOf("");
                        composer.updateRememberedValue(folderNameSlot);
                    }
                    MutableState folderName = (MutableState) folderNameSlot;
                    Object dismissSlot = composer.rememberedValue();
                    if (dismissSlot == empty) {
                        // Dismiss captures only the flag state, so it is built once.
                        dismissSlot = new StateSetter(showNewFolderDialog, 21);
                        composer.updateRememberedValue(dismissSlot);
                    }
                    // The ActionContent lambda gets the view model, the typed name and the flag.
                    // The two ButtonContent lambdas get the flag and the name.
                    AlertDialogLayoutLib.layout((Function0) dismissSlot,
                            ComposeLambdas.composableLambda(-742013762,
                            new ActionContent(screenViewModel, folderName, showNewFolderDialog, 10), composer), null,
                            ComposeLambdas.composableLambda(-1286886336, new ButtonContent(showNewFolderDialog, 7), composer),
                            IconCache.newFolderTitle,
                            ComposeLambdas.composableLambda(-2104195197, new ButtonContent(folderName, 8), composer),
                            null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                    composer.endReplaceGroup();
                } else {
                    // Same key as the other empty placeholder groups in this method, so it keeps
                    // the group structure even when no dialog is drawn.
                    composer.startReplaceGroup(-273030534);
                    composer.endReplaceGroup();
                }
                // The delete confirmation is shown while its flag is true. Its last lambda reads
                // selectedFiles, so the dialog reflects the selection as it is at the moment it
                // opens.
                if ((Boolean) showDeleteDialog.getValue()) {
                    composer.startReplaceGroup(-251383978);
                    Object dismissSlot = composer.rememberedValue();
                    if (dismissSlot == empty) {
                        // The dismiss callback is remembered once and captures only the flag.
                        dismissSlot = new StateSetter(showDeleteDialog, 22);
                        composer.updateRememberedValue(dismissSlot);
                    }
                    AlertDialogLayoutLib.layout((Function0) dismissSlot,
                            ComposeLambdas.composableLambda(-1675368099,
                            new ItemContent(15, screenViewModel, showDeleteDialog), composer), null,
                            ComposeLambdas.composableLambda(2074726623, new ButtonContent(showDeleteDialog, 9), composer),
                            IconCache.deleteTitle,
                            ComposeLambdas.composableLambda(1257417762, new ButtonContent(selectedFiles, 10), composer),
                            null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                } else {
                    // This branch shares the endReplaceGroup call below with the dialog branch.
                    composer.startReplaceGroup(-273030534);
                }
                composer.endReplaceGroup();
                // The info dialog is shown while a target file is set, and it is keyed by group
                // just like the rename dialog.
                File infoFile = (File) infoTarget.getValue();
                if (infoFile == null) {
                    composer.startReplaceGroup(-250864264);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-250864263);
                    String name = infoFile.getName();
                    // Looks the file up by absolute path in the folder-info map. A file with no
                    // entry passes null, and FileInfoRow then starts with no colour and default
                    // labels.
                    FileInfo info = (FileInfo) ((Map) folderInfo.getValue()).get(infoFile.getAbsolutePath());
                    Object dismissSlot = composer.rememberedValue();
                    if (dismissSlot == empty) {
                        dismissSlot = new StateSetter(infoTarget, 23);
                        composer.updateRememberedValue(dismissSlot);
                    }
                    Function0 onDismiss = (Function0) dismissSlot;
                    // The save callback captures the view model and this particular file, so it is
                    // rebuilt when either one changes.
                    boolean infoChanged = composer.changedInstance(screenViewModel) | composer.changedInstance(infoFile);
                    Object saveSlot = composer.rememberedValue();
                    if (infoChanged || saveSlot == empty) {
                        saveSlot = new ActionContent(11, infoTarget, screenViewModel, infoFile);
                        composer.updateRememberedValue(saveSlot);
                    }
                    // The 384 passed as changed sets both of onDismiss's bits, so FileInfoRow's
                    // skip check never treats the dismiss callback as unchanged.
                    FileInfoRow(name, info, onDismiss, (Function2) saveSlot, composer, 384);
                    composer.endReplaceGroup();
                }
                // The confirmation card is shown while an entry is pending.
                FileEntry pending = (FileEntry) pendingEntry.getValue();
                if (pending == null) {
                    composer.startReplaceGroup(-250661400);
                } else {
                    composer.startReplaceGroup(-250661399);
                    Object dismissSlot = composer.rememberedValue();
                    if (dismissSlot == empty) {
                        dismissSlot = new StateSetter(pendingEntry, 24);
                        composer.updateRememberedValue(dismissSlot);
                    }
                    Function0 onDismiss = (Function0) dismissSlot;
                    // The confirm action captures the context and the entry, so it is rebuilt when
                    // either changes, and each confirm acts on the entry shown on screen.
                    boolean entryChanged = composer.changedInstance(context) | composer.changedInstance(pending);
                    Object confirmSlot = composer.rememberedValue();
                    if (entryChanged || confirmSlot == empty) {
                        confirmSlot = new CardContent(context, pending, pendingEntry, 6);
                        composer.updateRememberedValue(confirmSlot);
                    }
                    // Passing 48 sets onDismiss's bits. FileCard does not compute those bits
                    // itself and reads them from here.
                    FileCard(pending, onDismiss, (Function0) confirmSlot, composer, 48);
                }
                composer.endReplaceGroup();
                // The details dialog is shown while an entry is set, and each show gets a fresh
                // group with its own slots.
                FileEntry details = (FileEntry) detailsEntry.getValue();
                if (details == null) {
                    composer.startReplaceGroup(-250540717);
                } else {
                    composer.startReplaceGroup(-250540716);
                    Object dismissSlot = composer.rememberedValue();
                    if (dismissSlot == empty) {
                        dismissSlot = new StateSetter(detailsEntry, 8);
                        composer.updateRememberedValue(dismissSlot);
                    }
                    // The 48 passed as changed sets the bit that FileAttachmentItem's skip mask
                    // expects for its onDismiss parameter.
                    FileAttachmentItem(details, (Function0) dismissSlot, composer, 48);
                }
                composer.endReplaceGroup();
                // Records which view model the restart lambda should pass on the next
                // recomposition.
                finalViewModel = screenViewModel;
            } else {
                composer.skipToGroupEnd();
                // On a skip the earlier argument is reused, because no defaults were resolved on
                // this pass.
                finalViewModel = viewModel;
            }
            ScopeUpdateScope scope = composer.endRestartGroup();
            if (scope != null) {
                // Lets Compose call this function again later with the same three arguments and
                // the original changed value.
                scope.updateScope(new ScreenRestart(onOpenTrash, finalViewModel, changed, 0));
            }
        } catch (Throwable thrown) {
            // Rethrows any failure in the body unchanged, including checked IOException from
            // getCanonicalFile, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores a boxed Boolean, which matches how this file reads its flags back with a Boolean
     * cast.
     */
    public static final void setStateValue(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Label-and-colour dialog for one file. The colour and labels are remembered with no key, so
     * they are seeded from info only when the dialog group is first created, and later changes to
     * info do not reset the edits.
     */
    public static final void FileInfoRow(String name, FileInfo info, Function0 onDismiss, Function2 onSave,
            Composer composer, int changed) {
        composer.startRestartGroup(723896260);
        // Tracks name (2/4), info (16/32) and onSave (1024/2048). Bits for onDismiss come only
        // from the caller's changed value.
        int dirty = changed | (composer.changed(name) ? 4 : 2) | (composer.changed(info) ? 32 : 16)
                | (composer.changedInstance(onSave) ? 2048 : 1024);
        // Example: the same name, info and onSave give 2|16|1024, and the caller's 384 adds 0x80
        // and 0x100. Masking with 0x493 gives 1170, so the body may skip unless bit 0 forces it.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Object colorSlot = composer.rememberedValue();
            Object initialLabels = null;
            Object empty = ComposerDefaults.Empty;
            if (colorSlot == empty) {
                // A null info, or a null colour in info, starts the picker with no colour
                // selected.
                colorSlot = ComposeState.mutableStateOf(info != null ? info.color : null);
                composer.updateRememberedValue(colorSlot);
            }
            MutableState color = (MutableState) colorSlot;
            Object labelsSlot = composer.rememberedValue();
            if (labelsSlot == empty) {
                if (info != null) {
                    initialLabels = info.labels();
                }
                // Falls back to DefaultValues.unspecified when there is no info or its labels are
                // null.
                labelsSlot = ComposeState.mutableStateOf(initialLabels == null ? DefaultValues.unspecified : initialLabels);
                composer.updateRememberedValue(labelsSlot);
            }
            MutableState labels = (MutableState) labelsSlot;
            Object newLabelSlot = composer.rememberedValue();
            if (newLabelSlot == empty) {
                // The text of a label being typed starts empty each time the dialog group is
                // created.
                newLabelSlot = ComposeState.mutableStateOf("");
                composer.updateRememberedValue(newLabelSlot);
            }
            MutableState newLabel = (MutableState) newLabelSlot;
            // The save lambda gets onSave with the edited colour and labels. The body lambda gets
            // the colour, the labels and the text being typed, so edits stay local until save.
            AlertDialogLayoutLib.layout(onDismiss,
                    ComposeLambdas.composableLambda(-1498356212, new ActionContent(onSave, color, labels, 9), composer),
                    null, ComposeLambdas.composableLambda(398623246, new TextBlock(4, onDismiss), composer),
                    ComposeLambdas.composableLambda(-1999364592, new TextContent(name, 0), composer),
                    ComposeLambdas.composableLambda(-1050874863,
                    new ActionContent((Object) color, (Object) labels, (Object) newLabel, 0), composer), null, 0L, 0L,
                    0L, 0L, null, composer, 1772598, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda passes the original changed value, not the computed dirty bits,
            // so the next call recomputes change detection itself.
            scope.updateScope(new FileCardContent(name, info, onDismiss, onSave, changed, 5));
        }
    }

    /**
     * Details dialog for one entry. fileEntry must be non-null, because its file is read before
     * any group starts.
     */
    public static final void FileAttachmentItem(FileEntry fileEntry, Function0 onDismiss, Composer composer, int changed) {
        File file = fileEntry.file;
        composer.startRestartGroup(-942222797);
        // Only fileEntry is compared here (2/4). The 0x10 bit in the skip mask must come from the
        // caller's changed value for onDismiss.
        int dirty = changed | (composer.changedInstance(fileEntry) ? 4 : 2);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            boolean fileChanged = composer.changed(file);
            Object detailsSlot = composer.rememberedValue();
            Object empty = ComposerDefaults.Empty;
            // The details state is reset to null whenever the file changes, so details from a
            // previous file never show under a new one.
            if (fileChanged || detailsSlot == empty) {
                detailsSlot = ComposeState.mutableStateOf(null);
                composer.updateRememberedValue(detailsSlot);
            }
            MutableState details = (MutableState) detailsSlot;
            // The effect block captures both the state holder and the entry, so it is rebuilt when
            // either one changes identity.
            boolean effectChanged = composer.changed(details) | composer.changedInstance(fileEntry);
            Object effectSlot = composer.rememberedValue();
            if (effectChanged || effectSlot == empty) {
                effectSlot = new LoadEffect(fileEntry, details, null, 12);
                composer.updateRememberedValue(effectSlot);
            }
            // Keyed on the file, so loading restarts for a different file and is cancelled when
            // this dialog leaves composition.
            EffectsKt.LaunchedEffect((Function2) effectSlot, composer, file);
            // The entry goes to AttachmentContent, and the details state goes to the ItemContent
            // body lambda.
            AlertDialogLayoutLib.layout(onDismiss, ComposeLambdas.composableLambda(1092332267, new TextBlock(5, onDismiss), composer),
                    null, null, ComposeLambdas.composableLambda(2035044967, new AttachmentContent(fileEntry, 2), composer),
                    ComposeLambdas.composableLambda(-2024244154, new ItemContent(13, fileEntry, details), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ItemContent(changed, 14, fileEntry, onDismiss));
        }
    }

    /**
     * Shown instead of the browser when all-files access is missing. It lays out a scrolling,
     * padded column of a title, a description and a button that acts on the context.
     */
    public static final void AllFilesAccessBanner(Context context, Composer composer, int changed) {
        composer.startRestartGroup(-1231795069);
        int dirty = changed | (composer.changedInstance(context) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Fills the screen with 24 units of padding, and the scroll state is remembered so the
            // scroll position survives recomposition.
            Modifier modifier = ComposeLambdas.verticalScroll(ModifierFactory.padding(SizeModifiers.fillMaxSize, 24.0F),
                    ComposeLambdas.rememberScrollState(composer));
            // Centres the children vertically and aligns them to the start edge.
            MeasurePolicy columnLayout = Layouts.columnLayout(Arrangements.center, Alignments.start, composer, 6);
            // Captured before the node is emitted, so the node receives the hash and composition
            // locals of this exact call site.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Closer.materializeModifier(composer, modifier);
            // A new layout node is created on the first insertion and reused afterwards. Every
            // startReusableNode must be paired with the endNode call below.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactory.constructor);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals and key hash are set before the modifier, and the
            // modifier is applied after Updater.finish.
            Updater.set(NodeSetters.setMeasurePolicy, composer, columnLayout);
            Updater.set(NodeSetters.setCompositionLocals, composer, currentCompositionLocals);
            Updater.set(NodeSetters.setCompositeKeyHash, composer, compositeKeyHash);
            Updater.finish(composer);
            Updater.set(NodeSetters.setModifier, composer, materialized);
            // The title uses the theme's titleLarge style, and the description keeps the default
            // text style.
            TextComposables.text(ResourceStrings.get(R.string.file_access_required), null, 0L, 0L, null, null, 0L, 0L,
                    0, false, 0, 0, ((Typography) composer.consume(TypographyLocals.localTypography)).titleLarge,
                    composer, 0, 0, 131070);
            TextComposables.text(ResourceStrings.get(R.string.file_access_required_desc), null, 0L, 0L, null, null, 0L,
                    0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            // The click action captures the context, so it is rebuilt only when the context
            // instance changes.
            boolean contextChanged = composer.changedInstance(context);
            Object clickSlot = composer.rememberedValue();
            if (contextChanged || clickSlot == ComposerDefaults.Empty) {
                clickSlot = new AboutContent(context, 0);
                composer.updateRememberedValue(clickSlot);
            }
            Components.Button((Function0) clickSlot, ModifierFactory.padding(SizeModifiers.fillMaxWidth, 0.0F, 20.0F, 0.0F, 13),
                    false, null, null, null, null, null, IconCache.grantAccessLabel, composer, 805306416, 508);
            // Closes the column node, so the two texts and the button before this call are its
            // children.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a restart lambda holding the context and the caller's changed bits.
            scope.updateScope(new BannerContent(changed, 14, context));
        }
    }

    /**
     * Confirmation dialog for an entry. onDismiss dismisses it and onConfirm confirms.
     */
    public static final void FileCard(FileEntry fileEntry, Function0 onDismiss, Function0 onConfirm, Composer composer,
            int changed) {
        // Change bits: fileEntry uses 2/4 and onConfirm uses 128/256. onDismiss is not compared
        // here, so its 0x10 bit must come from the caller.
        composer.startRestartGroup(-1277749951);
        int dirty = changed | (composer.changedInstance(fileEntry) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 256 : 128);
        // Example: the same entry and confirm callback give 2|128, and the caller's 48 adds 0x10.
        // (0x92 & 0x93) = 146, so the body may skip.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The confirm button receives onConfirm, the dismiss button receives onDismiss, and
            // the entry goes to two AttachmentContent lambdas that differ only in their variant
            // number.
            AlertDialogLayoutLib.layout(onDismiss, ComposeLambdas.composableLambda(-493213815, new TextBlock(2, onConfirm), composer),
                    null, ComposeLambdas.composableLambda(-1199810421, new TextBlock(3, onDismiss), composer),
                    ComposeLambdas.composableLambda(-1906407027, new AttachmentContent(fileEntry, 1), composer),
                    ComposeLambdas.composableLambda(-112221682, new AttachmentContent(fileEntry, 0), composer), null,
                    0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionContent(fileEntry, onDismiss, onConfirm, changed, 8));
        }
    }

    /**
     * Draws a thumbnail or an icon at the given size. For folders, the icon can come from a label
     * in fileInfo and the tint from fileInfo's colour.
     */
    public static final void FileIcon(FileEntry fileEntry, int size, FileInfo fileInfo, Composer composer, int changed) {
        composer.startRestartGroup(373846592);
        // fileEntry uses bits 2/4 and fileInfo uses 128/256. The size parameter is not compared
        // here, so its bit must come from the caller's changed value.
        int dirty = changed | (composer.changedInstance(fileEntry) ? 4 : 2) | (composer.changed(fileInfo) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // When hasThumbnail() holds, the file itself is drawn as a cropped thumbnail on an 8-unit
            // rounded surface, and no icon is drawn.
            boolean showThumbnail = fileEntry.hasThumbnail();
            boolean isDirectory = fileEntry.isDirectory;
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            if (showThumbnail) {
                composer.startReplaceGroup(413774406);
                Thumbnails.image(fileEntry.file, null,
                        BackgroundModifiers.background(SizeModifiers.size(baseModifier, size),
                        ((ColorScheme) composer.consume(ColorSchemes.localColorScheme)).surfaceVariant,
                        Shapes.roundedCorner(8.0F)), ContentScales.crop, composer, 1572912);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(414002504);
                ImageVector icon;
                // Label-based icons apply only to folders that have info; all other entries go
                // straight to iconForFile.
                if (isDirectory && fileInfo != null) {
                    // The first label with a known media kind picks the folder icon.
                    ArrayList labels = fileInfo.labels();
                    int labelCount = labels.size();
                    int labelIndex = 0;
                    // The do-while keeps scanning while no icon has been found. Example: labels
                    // ["Travel", "Musique"] give null for "travel", then the music note, and the
                    // loop stops.
                    do {
                        if (labelIndex >= labelCount) {
                            icon = null;
                            break;
                        }
                        Object labelValue = labels.get(labelIndex);
                        labelIndex++;
                        // Lowercased with Locale.ROOT, so "Images" and "IMAGES" both match,
                        // whatever the device locale.
                        String label = ((String) labelValue).toLowerCase(Locale.ROOT);
                        switch (label) {
                            // These three labels break out of the switch to the shared assignment
                            // after it, which sets the image icon and ends the loop.
                            case "images":
                                break;
                            case "photos":
                                break;
                            case "audio":
                                icon = MicIcons.micIcon;
                                // Built on the first use and then kept in a static field, so later
                                // calls reuse the same vector.
                                if (icon == null) {
                                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Mic", 24.0F, 24.0F, 24.0F,
                                            24.0F, 0L, 0, false, 96);
                                    SolidColor fill = new SolidColor(Color.black);
                                    PathBuilder path = new PathBuilder(1);
                                    path.moveTo(12.0F, 14.0F);
                                    path.curveToRelative(1.66F, 0.0F, 2.99F, -1.34F, 2.99F, -3.0F);
                                    path.lineTo(15.0F, 5.0F);
                                    path.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                                    path.reflectiveCurveTo(9.0F, 3.34F, 9.0F, 5.0F);
                                    path.verticalLineToRelative(6.0F);
                                    path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                                    path.close();
                                    path.moveTo(17.3F, 11.0F);
                                    path.curveToRelative(0.0F, 3.0F, -2.54F, 5.1F, -5.3F, 5.1F);
                                    path.reflectiveCurveTo(6.7F, 14.0F, 6.7F, 11.0F);
                                    path.lineTo(5.0F, 11.0F);
                                    path.curveToRelative(0.0F, 3.41F, 2.72F, 6.23F, 6.0F, 6.72F);
                                    path.lineTo(11.0F, 21.0F);
                                    path.horizontalLineToRelative(2.0F);
                                    path.verticalLineToRelative(-3.28F);
                                    path.curveToRelative(3.28F, -0.48F, 6.0F, -3.3F, 6.0F, -6.72F);
                                    path.horizontalLineToRelative(-1.7F);
                                    path.close();
                                    ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                                    icon = builder.build();
                                    MicIcons.micIcon = icon;
                                }
                                // In a do-while, continue jumps to the condition, and since icon
                                // is non-null here the scan stops.
                                continue;
                            case "image":
                                break;
                            case "video":
                                icon = ComposeUtils.videoIcon();
                                continue;
                            // The accented spelling also gets the video icon, because both forms
                            // are matched.
                            case "vid\u00e9o":
                                icon = ComposeUtils.videoIcon();
                                continue;
                            case "musique":
                                {
                                    icon = MusicIcons.musicNote;
                                    if (icon != null) {
                                        continue;
                                    }
                                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.MusicNote", 24.0F, 24.0F,
                                            24.0F, 24.0F, 0L, 0, false, 96);
                                    SolidColor fill = new SolidColor(Color.black);
                                    PathBuilder path = new PathBuilder(1);
                                    path.moveTo(12.0F, 3.0F);
                                    path.verticalLineToRelative(10.55F);
                                    path.curveToRelative(-0.59F, -0.34F, -1.27F, -0.55F, -2.0F, -0.55F);
                                    path.curveToRelative(-2.21F, 0.0F, -4.0F, 1.79F, -4.0F, 4.0F);
                                    path.reflectiveCurveToRelative(1.79F, 4.0F, 4.0F, 4.0F);
                                    path.reflectiveCurveToRelative(4.0F, -1.79F, 4.0F, -4.0F);
                                    path.verticalLineTo(7.0F);
                                    path.horizontalLineToRelative(4.0F);
                                    path.verticalLineTo(3.0F);
                                    path.horizontalLineToRelative(-6.0F);
                                    path.close();
                                    ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                                    icon = builder.build();
                                    MusicIcons.musicNote = icon;
                                    continue;
                                }
                            // An unknown label leaves icon null, so the condition continues the
                            // scan with the next label.
                            default:
                                icon = null;
                                continue;
                        }
                        icon = ImageIcons.imageIcon();
                    } while (icon == null);
                    // No label gave an icon, or the list was empty. Because this branch handles
                    // only directories, iconForFile then returns the folder icon.
                    if (icon == null) {
                        icon = iconForFile(fileEntry);
                    }
                } else {
                    icon = iconForFile(fileEntry);
                }
                long tint;
                // Only folders take a custom tint, and files always use the theme's
                // onSurfaceVariant.
                if (isDirectory) {
                    composer.startReplaceGroup(414149630);
                    Number colorValue;
                    Color customColor;
                    if (fileInfo != null && (colorValue = fileInfo.color) != null) {
                        // The stored int colour is converted into the packed form that Color
                        // wraps.
                        long argb = Components.colorFromInt(colorValue.intValue());
                        customColor = new Color(argb);
                    } else {
                        customColor = null;
                    }
                    if (customColor == null) {
                        composer.startReplaceGroup(-1510659097);
                        // A folder without a stored colour falls back to the theme's primary
                        // colour.
                        tint = ((ColorScheme) composer.consume(ColorSchemes.localColorScheme)).primary;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1510660988);
                        composer.endReplaceGroup();
                        tint = customColor.value;
                    }
                } else {
                    composer.startReplaceGroup(-1510657815);
                    tint = ((ColorScheme) composer.consume(ColorSchemes.localColorScheme)).onSurfaceVariant;
                }
                // This closes whichever tint group was opened above, since the file branch has no
                // end call of its own.
                composer.endReplaceGroup();
                IconComposables.icon(icon, null, SizeModifiers.size(baseModifier, size), tint, composer, 48, 0);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IconContent(fileEntry, size, fileInfo, changed, 4));
        }
    }

    /**
     * Picks a cached vector icon. The checks run in a fixed order: folder, APK or bundle, image,
     * video, audio, text, archive extension, then a generic file icon. Example: "song.mp3" typed
     * "audio/mpeg" gives the audio icon, and "notes.gz" with no type gives the archive icon.
     */
    public static final ImageVector iconForFile(FileEntry entry) {
        String mime = entry.mimeType;
        boolean isDirectory = entry.isDirectory;
        if (isDirectory) {
            return EffectsKt.folderIcon();
        }
        // APKs and app bundles share the Android icon.
        androidIcon: {
            // Both APKs and bundle-extension files leave the labelled block and reach the Android
            // icon after it.
            if (!entry.isApk()) {
                if (!isDirectory) {
                    if (BundleExtractor.isBundleExtension(entry.fileName)) {
                        break androidIcon;
                    }
                }
                // The MIME prefixes are checked before the extension, so a typed entry gets a
                // media icon even if its extension is also in the archive set.
                if (mime != null && StringMatch.startsWith(mime, "image/", false)) {
                    return ImageIcons.imageIcon();
                }
                if (mime != null && StringMatch.startsWith(mime, "video/", false)) {
                    return ComposeUtils.videoIcon();
                }
                if (mime != null && StringMatch.startsWith(mime, "audio/", false)) {
                    // The audio icon is built once and stored in Closer's static field.
                    ImageVector cached = Closer.audiotrackIcon;
                    if (cached != null) {
                        return cached;
                    }
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Audiotrack", 24.0F, 24.0F, 24.0F, 24.0F,
                            0L, 0, false, 96);
                    SolidColor fill = new SolidColor(Color.black);
                    PathBuilder path = new PathBuilder(1);
                    path.moveTo(12.0F, 3.0F);
                    path.verticalLineToRelative(9.28F);
                    path.curveToRelative(-0.47F, -0.17F, -0.97F, -0.28F, -1.5F, -0.28F);
                    path.curveTo(8.01F, 12.0F, 6.0F, 14.01F, 6.0F, 16.5F);
                    path.reflectiveCurveTo(8.01F, 21.0F, 10.5F, 21.0F);
                    path.curveToRelative(2.31F, 0.0F, 4.2F, -1.75F, 4.45F, -4.0F);
                    path.horizontalLineTo(15.0F);
                    path.verticalLineTo(6.0F);
                    path.horizontalLineToRelative(4.0F);
                    path.verticalLineTo(3.0F);
                    path.horizontalLineToRelative(-7.0F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                    return Closer.audiotrackIcon = builder.build();
                }
                // isText is checked before archives, so a text-typed entry with a ".gz" name still
                // gets the document icon.
                if (entry.isText()) {
                    ImageVector cached = IconCache.descriptionIcon;
                    if (cached != null) {
                        return cached;
                    }
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Description", 24.0F, 24.0F, 24.0F, 24.0F,
                            0L, 0, false, 96);
                    SolidColor fill = new SolidColor(Color.black);
                    PathBuilder path = new PathBuilder(1);
                    path.moveTo(14.0F, 2.0F);
                    path.lineTo(6.0F, 2.0F);
                    path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                    path.lineTo(4.0F, 20.0F);
                    path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F);
                    path.lineTo(18.0F, 22.0F);
                    path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.lineTo(20.0F, 8.0F);
                    path.lineToRelative(-6.0F, -6.0F);
                    path.close();
                    path.moveTo(16.0F, 18.0F);
                    path.lineTo(8.0F, 18.0F);
                    path.verticalLineToRelative(-2.0F);
                    path.horizontalLineToRelative(8.0F);
                    path.verticalLineToRelative(2.0F);
                    path.close();
                    path.moveTo(16.0F, 14.0F);
                    path.lineTo(8.0F, 14.0F);
                    path.verticalLineToRelative(-2.0F);
                    path.horizontalLineToRelative(8.0F);
                    path.verticalLineToRelative(2.0F);
                    path.close();
                    path.moveTo(13.0F, 9.0F);
                    path.lineTo(13.0F, 3.5F);
                    path.lineTo(18.5F, 9.0F);
                    path.lineTo(13.0F, 9.0F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                    return IconCache.descriptionIcon = builder.build();
                }
                // The set is rebuilt on each call, and it matches only the final extension. For
                // "x.tar.gz" that extension is "gz".
                Set archiveExtensions = SetUtils.setOf(new String[]{"zip", "rar", "7z", "tar", "gz"});
                // The extension is lowercased, so "BACKUP.ZIP" matches "zip".
                String extension = FileUtils.extensionOf(entry.file).toLowerCase(Locale.ROOT);
                if (archiveExtensions.contains(extension)) {
                    ImageVector cached = IconCache.archiveIcon;
                    if (cached != null) {
                        return cached;
                    }
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Archive", 24.0F, 24.0F, 24.0F, 24.0F,
                            0L, 0, false, 96);
                    SolidColor fill = new SolidColor(Color.black);
                    PathBuilder path = new PathBuilder(1);
                    path.moveTo(20.54F, 5.23F);
                    path.lineToRelative(-1.39F, -1.68F);
                    path.curveTo(18.88F, 3.21F, 18.47F, 3.0F, 18.0F, 3.0F);
                    path.horizontalLineTo(6.0F);
                    path.curveToRelative(-0.47F, 0.0F, -0.88F, 0.21F, -1.16F, 0.55F);
                    path.lineTo(3.46F, 5.23F);
                    path.curveTo(3.17F, 5.57F, 3.0F, 6.02F, 3.0F, 6.5F);
                    path.verticalLineTo(19.0F);
                    path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.horizontalLineToRelative(14.0F);
                    path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.verticalLineTo(6.5F);
                    path.curveToRelative(0.0F, -0.48F, -0.17F, -0.93F, -0.46F, -1.27F);
                    path.close();
                    path.moveTo(12.0F, 17.5F);
                    path.lineTo(6.5F, 12.0F);
                    path.horizontalLineTo(10.0F);
                    path.verticalLineToRelative(-2.0F);
                    path.horizontalLineToRelative(4.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineToRelative(3.5F);
                    path.lineTo(12.0F, 17.5F);
                    path.close();
                    path.moveTo(5.12F, 5.0F);
                    path.lineToRelative(0.81F, -1.0F);
                    path.horizontalLineToRelative(12.0F);
                    path.lineToRelative(0.94F, 1.0F);
                    path.horizontalLineTo(5.12F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                    return IconCache.archiveIcon = builder.build();
                }
                // The fallback for every other file. Its builder is the only one in this file with
                // the mirroring flag set to true, in line with its AutoMirrored name.
                ImageVector cached = Components.insertDriveFileIcon;
                if (cached != null) {
                    return cached;
                }
                ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.InsertDriveFile", 24.0F, 24.0F,
                        24.0F, 24.0F, 0L, 0, true, 96);
                SolidColor fill = new SolidColor(Color.black);
                PathBuilder path = new PathBuilder(1);
                path.moveTo(6.0F, 2.0F);
                path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                path.lineTo(4.0F, 20.0F);
                path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F);
                path.lineTo(18.0F, 22.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(20.0F, 8.0F);
                path.lineToRelative(-6.0F, -6.0F);
                path.lineTo(6.0F, 2.0F);
                path.close();
                path.moveTo(13.0F, 9.0F);
                path.lineTo(13.0F, 3.5F);
                path.lineTo(18.5F, 9.0F);
                path.lineTo(13.0F, 9.0F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                return Components.insertDriveFileIcon = builder.build();
            }
        }
        // Reached only by APK or bundle entries, through the labelled break.
        ImageVector cached = ModifierFactory.androidIcon;
        if (cached != null) {
            return cached;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Android", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        SolidColor fill = new SolidColor(Color.black);
        PathBuilder path = new PathBuilder(1);
        path.moveTo(17.6F, 9.48F);
        path.lineToRelative(1.84F, -3.18F);
        path.curveToRelative(0.16F, -0.31F, 0.04F, -0.69F, -0.26F, -0.85F);
        path.curveToRelative(-0.29F, -0.15F, -0.65F, -0.06F, -0.83F, 0.22F);
        path.lineToRelative(-1.88F, 3.24F);
        path.curveToRelative(-2.86F, -1.21F, -6.08F, -1.21F, -8.94F, 0.0F);
        path.lineTo(5.65F, 5.67F);
        path.curveToRelative(-0.19F, -0.29F, -0.58F, -0.38F, -0.87F, -0.2F);
        path.curveTo(4.5F, 5.65F, 4.41F, 6.01F, 4.56F, 6.3F);
        path.lineTo(6.4F, 9.48F);
        path.curveTo(3.3F, 11.25F, 1.28F, 14.44F, 1.0F, 18.0F);
        path.horizontalLineToRelative(22.0F);
        path.curveTo(22.72F, 14.44F, 20.7F, 11.25F, 17.6F, 9.48F);
        path.close();
        path.moveTo(7.0F, 15.25F);
        path.curveToRelative(-0.69F, 0.0F, -1.25F, -0.56F, -1.25F, -1.25F);
        path.curveToRelative(0.0F, -0.69F, 0.56F, -1.25F, 1.25F, -1.25F);
        path.reflectiveCurveTo(8.25F, 13.31F, 8.25F, 14.0F);
        path.curveTo(8.25F, 14.69F, 7.69F, 15.25F, 7.0F, 15.25F);
        path.close();
        path.moveTo(17.0F, 15.25F);
        path.curveToRelative(-0.69F, 0.0F, -1.25F, -0.56F, -1.25F, -1.25F);
        path.curveToRelative(0.0F, -0.69F, 0.56F, -1.25F, 1.25F, -1.25F);
        path.reflectiveCurveToRelative(1.25F, 0.56F, 1.25F, 1.25F);
        path.curveTo(18.25F, 14.69F, 17.69F, 15.25F, 17.0F, 15.25F);
        path.close();
        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
        return ModifierFactory.androidIcon = builder.build();
    }

    /**
     * Returns seven localized labels in a fixed order: image, video, audio, APK, document,
     * archive, other. They are resolved again from resources on each call.
     */
    public static final List filterLabels() {
        return CollectionUtils.listOf(new String[]{ResourceStrings.get(R.string.filter_image),
                ResourceStrings.get(R.string.filter_video),
                ResourceStrings.get(R.string.filter_audio),
                ResourceStrings.get(R.string.filter_apk),
                ResourceStrings.get(R.string.filter_document),
                ResourceStrings.get(R.string.filter_archive),
                ResourceStrings.get(R.string.filter_other)});
    }

    /** Open the system "All files access" settings page for this package. */
    public static final void openAllFilesAccessSettings(Context context) {
        // Targets this package's own page, built as "package:" followed by the package name.
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        Object result;
        // Any Throwable from startActivity, such as an activity not being found, is turned into a
        // failure value instead of propagating.
        try {
            context.startActivity(intent);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = Results.failure(e);
        }
        // Only a failure triggers the general page. That second start is not guarded, so its
        // exception reaches the caller.
        if (Results.exceptionOrNull(result) != null) {
            // Fallback: open the generic all files access page
            context.startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
        }
    }

    /** Open a file through the app's FileProvider URI. */
    public static final void openFile(Context context, FileEntry entry) {
        // Sends APKs, bundle files and ZIPs that hold an APK to the installer activity; anything
        // else is offered to other apps through a chooser.
        String name = entry.fileName;
        boolean isDirectory = entry.isDirectory;
        String authority = context.getPackageName() + ".fileprovider";
        File file = entry.file;
        // FileProvider throws IllegalArgumentException for a file outside its configured paths.
        // This runs before any branch, so every entry must lie under a configured path.
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        install: {
            if (!entry.isApk()) {
                if (!isDirectory) {
                    if (BundleExtractor.isBundleExtension(name)) {
                        break install;
                    }
                }
                // ZIPs that contain an APK go to the installer as well
                if (!isDirectory) {
                    // Only ".zip" names are opened and scanned, and other files go straight to the
                    // view intent.
                    if (StringMatch.endsWith(name, ".zip", true)) {
                        Object containsApk;
                        try {
                            // Opening reads the ZIP's central directory. A corrupt or unreadable
                            // file throws here and is caught by the outer handler.
                            ZipFile zipFile = new ZipFile(file);
                            boolean found;
                            try {
                                Enumeration entries = zipFile.entries();
                                // Stops at the first file entry whose name ends in ".apk", at any
                                // depth. Example: "backup.zip" holding "app/base.apk" gives true.
                                Iterator iterator = CollectionsKt.iterator(entries);
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        found = false;
                                        break;
                                    }
                                    ZipEntry zipEntry = (ZipEntry) iterator.next();
                                    // Directory entries are skipped, so a folder named "x.apk/"
                                    // inside the archive does not count.
                                    if (!zipEntry.isDirectory()) {
                                        String entryName = zipEntry.getName();
                                        if (StringMatch.endsWith(entryName, ".apk", true)) {
                                            found = true;
                                            break;
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                // Closes the archive, keeping the original failure as the primary
                                // one, then rethrows it to the outer catch.
                                Closer.closeFinally(zipFile, e);
                                throw e;
                            }
                            // Closed on the normal path too, after the scan loop, before the
                            // result is used.
                            zipFile.close();
                            containsApk = found;
                        } catch (Throwable e) {
                            containsApk = Results.failure(e);
                        }
                        // Any failure while reading the ZIP counts as "no APK", so such files fall
                        // through to the view intent instead of the installer.
                        if ((Boolean) (containsApk instanceof Result.Failure ? Boolean.FALSE : containsApk)) {
                            break install;
                        }
                    }
                }
                // Generic view intent
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                String mime = entry.mimeType;
                viewIntent.setDataAndType(uri, mime == null ? "*/*" : mime).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Failure to start the chooser is swallowed, so a failed open has no visible
                // effect here.
                try {
                    context.startActivity(Intent.createChooser(viewIntent, ResourceStrings.get(R.string.fb_open_with)));
                } catch (Throwable e) {}
                return;
            }
        }
        // The installer gets a content URI for the same file, built with the same authority.
        Uri installUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        // An explicit component, so the intent can only start this app's installer activity.
        Intent installIntent = new Intent(context, ApkInstallActivity.class);
        installIntent.setAction(Intent.ACTION_VIEW);
        // The APK MIME type is used for bundles and ZIPs as well, and the activity is reached
        // through its class, not by type.
        installIntent.setDataAndType(installUri, "application/vnd.android.package-archive");
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Clearing the new-task bit right after adding it leaves the read grant as the only flag
        // added here.
        installIntent.setFlags(installIntent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(installIntent);
    }

    /**
     * Returns whether the app is the external storage manager. The state is remembered once, and a
     * lifecycle-bound callback keeps its value in the state read below.
     */
    public static final boolean rememberAllFilesAccess(Composer composer) {
        Object accessSlot = composer.rememberedValue();
        Object empty = ComposerDefaults.Empty;
        if (accessSlot == empty) {
            // The starting value comes from the platform check when the slot is first created, and
            // later composition passes reuse the stored state.
            accessSlot = ComposeState.mutableStateOf(Environment.isExternalStorageManager());
            composer.updateRememberedValue(accessSlot);
        }
        State allFilesAccess = (MutableState) accessSlot;
        // The lifecycle comes from the nearest LifecycleOwner, so the check is tied to the
        // screen's host.
        Lifecycle lifecycle = ((LifecycleOwner) composer.consume(LifecycleLocals.localLifecycleOwner)).getLifecycle();
        boolean lifecycleChanged = composer.changedInstance(lifecycle);
        Object observerSlot = composer.rememberedValue();
        if (lifecycleChanged || observerSlot == empty) {
            // The callback captures the lifecycle and the access state, so it is rebuilt when the
            // lifecycle instance changes.
            observerSlot = new ObserverCallback(13, lifecycle, allFilesAccess);
            composer.updateRememberedValue(observerSlot);
        }
        // Keyed on the lifecycle: a new lifecycle disposes the old effect and runs the new one.
        EffectsKt.DisposableEffect(lifecycle, (Function1) observerSlot, composer);
        // Reading the state during composition makes a later change to it recompose the caller,
        // and FileExplorerScreen uses that to swap between the banner and the browser.
        return (Boolean) allFilesAccess.getValue();
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping it. The unchecked cast to T is
     * erased, and the RuntimeException return type lets callers write "throw sneakyThrow(e)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
