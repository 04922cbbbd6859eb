package unnamed;

import android.content.Context;

import fr.sydetia.passeur.PasseurApp;

import java.util.List;

/**
 * The meaning of the fields depends on mode: mode 0 stores an ui0 in error and dj2 values in
 * state, viewModel and app, while mode 1 stores pb1, uz, PasseurApp and ih1 values there. f casts
 * each field for its mode, so passing a field from the other layout fails with a
 * ClassCastException.
 */
public final class SettingsScreenContent implements zo0 {
    public final int mode;
    public final Object state;
    public final Object viewModel;
    public final Object app;
    public final ih1 toggleState;
    public final dj2 uiState;
    public final ih1 nameState;
    public final boolean enabled;
    public final Context context;
    public final dj2 uiState2;
    public final Object error;

    public SettingsScreenContent(ih1 state, ih1 nameState, ui0 error, boolean enabled, Context context, ih1 viewModel, ih1 app, ih1 uiState2, ih1 uiState, ih1 toggleState) {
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

    public SettingsScreenContent(boolean enabled, Context context, pb1 state, uz viewModel, PasseurApp app, ih1 nameState, ih1 toggleState, ih1 uiState2, ih1 uiState, ih1 error) {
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
    public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
        int i = this.mode;
        jx2 unit = jx2.a;
        da emptyValue = yu.a;
        lv nodeFactory = j31.U;
        // mode 0 shows the item list (grid or list), mode 1 the settings column
        switch (i) {
            case 0: {
                dj2 items = (dj2) this.state;
                ui0 callback = (ui0) this.error;
                dj2 extraState = (dj2) this.viewModel;
                dj2 searchActive = (dj2) this.app;
                ar1 scope = (ar1) scopeArg;
                qp0 composer = (qp0) composerArg;
                int changed = (Integer) changedArg;
                // getClass() on a null scope throws a NullPointerException here, before any
                // composer call is made.
                scope.getClass();
                // When bits 1 and 2 (mask 6) are both clear, one of them is set from
                // composer.f(scope): 4 when it returns true, 2 otherwise. The later mask test
                // reads only this result, never the caller's raw value.
                if ((changed & 6) == 0) {
                    changed |= composer.f(scope) ? 4 : 2;
                }
                // The second argument is false only when bits 0, 1 and 4 (mask 19) equal exactly
                // 18. For example, changed = 18 gives false, while 19 or 22 gives true. The first
                // argument passes bit 0 on its own.
                if (composer.N(changed & 1, (changed & 19) != 18)) {
                    wi0 fillMaxSize = cf2.c;
                    ee1 modifier = e20.D(fillMaxSize, scope);
                    sc1 measurePolicy = pk.c(yq0.h, false);
                    // Long.hashCode folds the 64-bit value into an int as (int)(v ^ (v >>> 32)).
                    // For example, T = 0x1_0000_0002 gives 1 ^ 2 = 3.
                    int keyHash = Long.hashCode(composer.T);
                    ot1 locals = composer.l();
                    ee1 materialized = f02.w(composer, modifier);
                    su.companion.getClass();
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    ei1.p(AppUtils.o, composer, measurePolicy);
                    ei1.p(AppUtils.n, composer, locals);
                    Integer keyHashValue = keyHash;
                    ei1.p(AppUtils.p, composer, keyHashValue);
                    ei1.o(composer);
                    ei1.p(AppUtils.m, composer, materialized);
                    boolean isEmpty = ((List) items.getValue()).isEmpty();
                    dj2 query = this.uiState2;
                    // With an empty list, no grid or list is built, only a single text. It shows
                    // resource 2131558562 when search is active and xj2.I returns false for the
                    // query, and 2131558614 otherwise.
                    if (isEmpty) {
                        // Every V(key) in this method is closed by a matching p(false) on the same
                        // branch. Each Z() node block is closed by p(true). Keep these pairs
                        // balanced when adding branches.
                        composer.V(-1477500646);
                        ur2.b(((Boolean) searchActive.getValue()).booleanValue() && !xj2.I((String) query.getValue())
                                ? ResourceStrings.get(2131558562) : ResourceStrings.get(2131558614), s2.e(yq0.l), ((lr) composer.j(nr.a)).s, 0L, null,
                                null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
                        composer.p(false);
                    } else {
                        // Field c of the od2 value picks the grid (true) over the list (false).
                        boolean gridMode = ((od2) this.uiState.getValue()).c;
                        ih1 nameState = this.nameState;
                        boolean enabled = this.enabled;
                        Context context = this.context;
                        ih1 toggleState = this.toggleState;
                        if (gridMode) {
                            composer.V(-1477156701);
                            or0 columns = new or0();
                            // The minimum cell size of 104 must stay above zero, or px0.a is
                            // called with the message below.
                            if (b90.a(104.0F, 0.0F) <= 0) {
                                px0.a("Provided min size should be larger than zero.");
                            }
                            cr1 padding = new cr1(8.0F, 8.0F, 8.0F, 8.0F);
                            ge horizontalSpacing = new ge(8.0F, new c(4));
                            ge verticalSpacing = new ge(8.0F, new c(4));
                            // This uses a non-short-circuit | on purpose, so every composer.f/h/g
                            // call runs even after one reports a change. With || the later checks
                            // would be skipped whenever an earlier one was true.
                            boolean inputsChanged = composer.f(items) | composer.f(nameState) | composer.h(callback)
                                    | composer.g(enabled) | composer.h(context) | composer.f(extraState);
                            Object content = composer.K();
                            // A new vh0 is built only when one of the checked inputs changed or
                            // the slot equals emptyValue. Otherwise the stored instance is reused.
                            // toggleState goes into vh0 but is not part of the check.
                            if (inputsChanged || content == emptyValue) {
                                vh0 gridContent = new vh0(items, callback, enabled, context, nameState, toggleState, extraState);
                                composer.g0(gridContent);
                                content = gridContent;
                            }
                            f02.d(columns, null, null, padding, verticalSpacing, horizontalSpacing, null, false, null, (uo0) content, composer, 1772544);
                            composer.p(false);
                        } else {
                            composer.V(-1475981553);
                            // The list variant also checks searchActive and query, because vy
                            // captures them and vh0 does not.
                            boolean inputsChanged = composer.f(items) | composer.f(nameState) | composer.h(callback)
                                    | composer.g(enabled) | composer.h(context) | composer.f(extraState)
                                    | composer.f(searchActive) | composer.f(query);
                            Object content = composer.K();
                            if (inputsChanged || content == emptyValue) {
                                vy listContent = new vy(items, callback, enabled, context, nameState, toggleState, extraState, searchActive, query);
                                composer.g0(listContent);
                                content = listContent;
                            }
                            io1.i(6, 510, null, null, null, null, (uo0) content, composer, null, fillMaxSize, null, false);
                            composer.p(false);
                        }
                    }
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            default: {
                yt setModifier = AppUtils.m;
                yt setCompositeKeyHash = AppUtils.p;
                yt setLocals = AppUtils.n;
                yt setMeasurePolicy = AppUtils.o;
                pb1 launcher = (pb1) this.state;
                uz scopeOwner = (uz) this.viewModel;
                PasseurApp app = (PasseurApp) this.app;
                // The field is declared dj2 in this class, but mode 1 always stores an ih1 in it,
                // so this cast holds.
                dj2 permissionState = (ih1) this.uiState2;
                ih1 uiState = (ih1) this.uiState;
                ih1 errorState = (ih1) this.error;
                ar1 scope = (ar1) scopeArg;
                qp0 composer = (qp0) composerArg;
                int changed = (Integer) changedArg;
                cj rowAlignment = yq0.q;
                scope.getClass();
                if ((changed & 6) == 0) {
                    changed |= composer.f(scope) ? 4 : 2;
                }
                if (composer.N(changed & 1, (changed & 19) != 18)) {
                    be1 base = be1.a;
                    ee1 columnModifier = sy0.D(e20.E(e20.D(base, scope), 16.0F), sy0.y(composer));
                    wr columnPolicy = ur.a(new ge(14.0F, new c(4)), yq0.t, composer, 6);
                    int keyHash = Long.hashCode(composer.T);
                    ot1 locals = composer.l();
                    ee1 materialized = f02.w(composer, columnModifier);
                    su.companion.getClass();
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    ei1.p(setMeasurePolicy, composer, columnPolicy);
                    ei1.p(setLocals, composer, locals);
                    ei1.p(setCompositeKeyHash, composer, keyHash);
                    ei1.o(composer);
                    ei1.p(setModifier, composer, materialized);
                    String sectionTitle = ResourceStrings.get(2131558568);
                    rb0 typography = uw2.a;
                    ur2.b(sectionTitle, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((rw2) composer.j(typography)).h, composer, 0, 0, 131070);
                    String enabledTitle = ResourceStrings.get(2131558543);
                    String enabledSubtitle = ResourceStrings.get(2131558681);
                    Context context = this.context;
                    boolean contextChanged = composer.h(context);
                    Object enabledClick = composer.K();
                    if (contextChanged || enabledClick == emptyValue) {
                        // yh0 modes 4, 5 and 3 are rebuilt only when context changes. The
                        // permission handler also depends on launcher.
                        enabledClick = new yh0(context, 4);
                        composer.g0(enabledClick);
                    }
                    jo0 enabledAction = (jo0) enabledClick;
                    ar.h(enabledTitle, this.enabled, enabledSubtitle, enabledAction, composer, 0);
                    String toggleTitle = ResourceStrings.get(2131558653);
                    boolean toggleValue = (Boolean) this.toggleState.getValue();
                    String toggleSubtitle = ResourceStrings.get(2131558682);
                    boolean toggleContextChanged = composer.h(context);
                    Object toggleClick = composer.K();
                    if (toggleContextChanged || toggleClick == emptyValue) {
                        toggleClick = new yh0(context, 5);
                        composer.g0(toggleClick);
                    }
                    ar.h(toggleTitle, toggleValue, toggleSubtitle, (jo0) toggleClick, composer, 0);
                    String permissionTitle = ResourceStrings.get(2131558690);
                    boolean permissionValue = (Boolean) permissionState.getValue();
                    String permissionSubtitle = ResourceStrings.get(2131558706);
                    boolean launcherChanged = composer.h(launcher) | composer.h(context);
                    Object permissionClick = composer.K();
                    if (launcherChanged || permissionClick == emptyValue) {
                        permissionClick = new l12(3, launcher, context);
                        composer.g0(permissionClick);
                    }
                    ar.h(permissionTitle, permissionValue, permissionSubtitle, (jo0) permissionClick, composer, 0);
                    e20.c(null, 0.0F, 0L, composer, 0);
                    ur2.b(ResourceStrings.get(2131558558), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((rw2) composer.j(typography)).h,
                            composer, 0, 0, 131070);
                    s2.b(null, new ge(8.0F, new c(4)), null, null, 0, 0,
                            sy0.w(-1148615496, new ss0(scopeOwner, app, uiState, 1), composer), composer, 1572912, 61);
                    ur2.b(ResourceStrings.get(2131558598), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((rw2) composer.j(typography)).k,
                            composer, 0, 0, 131070);
                    l52 colorRowPolicy = k52.a(new ge(12.0F, new c(4)), rowAlignment, composer, 6);
                    int colorRowKeyHash = Long.hashCode(composer.T);
                    ot1 colorRowLocals = composer.l();
                    ee1 colorRowModifier = f02.w(composer, base);
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    ei1.p(setMeasurePolicy, composer, colorRowPolicy);
                    ei1.p(setLocals, composer, colorRowLocals);
                    ei1.p(setCompositeKeyHash, composer, colorRowKeyHash);
                    ei1.o(composer);
                    ei1.p(setModifier, composer, colorRowModifier);
                    // This V pair wraps the whole swatch loop. It is closed by p(false) right
                    // after the loop, before p(true) closes the row node.
                    composer.V(546710891);
                    // color swatches; the selected one gets a thicker border
                    for (hr1 entry : (List<hr1>) jd2.a()) {
                        String label = (String) entry.f;
                        int color = ((Number) entry.g).intValue();
                        ee1 swatchSize = cf2.f(base, 38.0F);
                        e52 circle = f52.a;
                        ee1 swatch = y53.j(zz0.q(swatchSize, circle), e43.e(color), u5.I);
                        // The swatch whose color equals field i of uiState gets a 3-unit border.
                        // Every other swatch gets a 1-unit border.
                        float borderWidth = ((od2) uiState.getValue()).i == color ? 3.0F : 1.0F;
                        long borderColor;
                        // The same comparison picks the border color, q for the selected swatch
                        // and A otherwise. Each branch opens and closes its own V/p(false) pair
                        // under a distinct key.
                        if (((od2) uiState.getValue()).i == color) {
                            composer.V(-1955572215);
                            borderColor = ((lr) composer.j(nr.a)).q;
                            composer.p(false);
                        } else {
                            composer.V(-1955570905);
                            borderColor = ((lr) composer.j(nr.a)).A;
                            composer.p(false);
                        }
                        zh2 borderBrush = new zh2(borderColor);
                        ee1 bordered = swatch.d(new ck(borderWidth, borderBrush, circle));
                        // Color is part of the check because each kd2 captures the color of its
                        // own swatch inside the loop.
                        boolean clickChanged = composer.h(scopeOwner) | composer.h(app) | composer.d(color);
                        Object colorClick = composer.K();
                        if (clickChanged || colorClick == emptyValue) {
                            colorClick = new kd2(scopeOwner, app, color);
                            composer.g0(colorClick);
                        }
                        pk.a(zz0.p(bordered, false, label, (jo0) colorClick, 13), composer, 0);
                    }
                    composer.p(false);
                    composer.p(true);
                    e20.c(null, 0.0F, 0L, composer, 0);
                    ur2.b(ResourceStrings.get(2131558559), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, io1.H(composer).h, composer, 0,
                            0, 131070);
                    String hintText = ResourceStrings.get(2131558664);
                    ms2 hintStyle = io1.H(composer).l;
                    rb0 colorScheme = nr.a;
                    ur2.b(hintText, null, ((lr) composer.j(colorScheme)).s, 0L, null, null, 0L, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
                    boolean openContextChanged = composer.h(context);
                    Object openClick = composer.K();
                    if (openContextChanged || openClick == emptyValue) {
                        openClick = new yh0(context, 3);
                        composer.g0(openClick);
                    }
                    e43.i((jo0) openClick, null, false, null, null, null, null, yz0.o, composer, 805306368, 510);
                    e20.c(null, 0.0F, 0L, composer, 0);
                    ur2.b(ResourceStrings.get(2131558750), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, io1.H(composer).h, composer, 0,
                            0, 131070);
                    // The label is formatted from field a of uiState, the same value passed to the
                    // slider below, so the two stay in step.
                    ur2.b(ResourceStrings.get(2131558751, ((od2) uiState.getValue()).a), null, 0L, 0L, null, null, 0L, 0L, 0, false,
                            0, 0, null, composer, 0, 0, 262142);
                    float scale = ((od2) uiState.getValue()).a;
                    boolean scaleChanged = composer.h(scopeOwner) | composer.h(app);
                    Object onScaleChange = composer.K();
                    if (scaleChanged || onScaleChange == emptyValue) {
                        onScaleChange = new ld2(scopeOwner, app, 0);
                        composer.g0(onScaleChange);
                    }
                    // The slider range is 1.0 to 5.0. Values from ld2 mode 0 go back through
                    // scopeOwner and app.
                    xf2.a(scale, (uo0) onScaleChange, null, false, new pq(1.0F, 5.0F), 3, null, null, composer, 196608);
                    ih1 nameState = this.nameState;
                    String name = (String) nameState.getValue();
                    wi0 fillMaxWidth = cf2.a;
                    // The name field shows an error state whenever errorState holds a non-null
                    // string.
                    boolean hasError = (String) errorState.getValue() != null;
                    boolean nameChanged = composer.f(nameState);
                    Object onNameChange = composer.K();
                    // Only nameState is checked here, even though n80 also captures errorState.
                    if (nameChanged || onNameChange == emptyValue) {
                        onNameChange = new n80(nameState, errorState, 1);
                        composer.g0(onNameChange);
                    }
                    ag1.a(name, (uo0) onNameChange, fillMaxWidth, false, null, yz0.p, null, null,
                            sy0.w(1468184758, new j6(errorState, 12), composer), hasError, null, null, null, false, 0, 0, null, null,
                            composer, 1573248, 384, 8376248);
                    l52 buttonRowPolicy = k52.a(new ge(8.0F, new c(4)), rowAlignment, composer, 6);
                    int buttonRowKeyHash = Long.hashCode(composer.T);
                    ot1 buttonRowLocals = composer.l();
                    ee1 buttonRowModifier = f02.w(composer, base);
                    su.companion.getClass();
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    ei1.p(setMeasurePolicy, composer, buttonRowPolicy);
                    ei1.p(setLocals, composer, buttonRowLocals);
                    ei1.p(setCompositeKeyHash, composer, buttonRowKeyHash);
                    ei1.o(composer);
                    ei1.p(setModifier, composer, buttonRowModifier);
                    // Save and reset both capture nameState, scopeOwner and app, so a change to
                    // any of them rebuilds their handlers.
                    boolean saveChanged = composer.f(nameState) | composer.h(scopeOwner) | composer.h(app);
                    Object onSave = composer.K();
                    if (saveChanged || onSave == emptyValue) {
                        onSave = new l6(scopeOwner, nameState, app, errorState, 4);
                        composer.g0(onSave);
                    }
                    e43.c((jo0) onSave, null, false, null, null, null, null, null, yz0.q, composer, 805306368, 510);
                    boolean resetChanged = composer.f(nameState) | composer.h(scopeOwner) | composer.h(app);
                    Object onReset = composer.K();
                    if (resetChanged || onReset == emptyValue) {
                        onReset = new dd(20, nameState, scopeOwner, app);
                        composer.g0(onReset);
                    }
                    e43.i((jo0) onReset, null, false, null, null, null, null, yz0.r, composer, 805306368, 510);
                    // This closes the button row node opened at Z() above. The column stays open
                    // until the final p(true).
                    composer.p(true);
                    String firstSwitchTitle = ResourceStrings.get(2131558771);
                    String firstSwitchSubtitle = ResourceStrings.get(2131558680);
                    // Fields g and f of uiState feed the two switches. Their handlers are ld2
                    // modes 1 and 2, while mode 0 is the scale slider.
                    boolean firstSwitchValue = ((od2) uiState.getValue()).g;
                    boolean firstSwitchChanged = composer.h(scopeOwner) | composer.h(app);
                    Object onFirstSwitch = composer.K();
                    if (firstSwitchChanged || onFirstSwitch == emptyValue) {
                        onFirstSwitch = new ld2(scopeOwner, app, 1);
                        composer.g0(onFirstSwitch);
                    }
                    ar.j(firstSwitchTitle, firstSwitchSubtitle, firstSwitchValue, (uo0) onFirstSwitch, composer, 0);
                    e20.c(null, 0.0F, 0L, composer, 0);
                    ur2.b(ResourceStrings.get(2131558742), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, io1.H(composer).h, composer, 0,
                            0, 131070);
                    String secondSwitchTitle = ResourceStrings.get(2131558743);
                    String secondSwitchSubtitle = ResourceStrings.get(2131558689);
                    boolean secondSwitchValue = ((od2) uiState.getValue()).f;
                    boolean secondSwitchChanged = composer.h(scopeOwner) | composer.h(app);
                    Object onSecondSwitch = composer.K();
                    if (secondSwitchChanged || onSecondSwitch == emptyValue) {
                        onSecondSwitch = new ld2(scopeOwner, app, 2);
                        composer.g0(onSecondSwitch);
                    }
                    ar.j(secondSwitchTitle, secondSwitchSubtitle, secondSwitchValue, (uo0) onSecondSwitch, composer, 0);
                    e20.c(null, 0.0F, 0L, composer, 0);
                    ur2.b(ResourceStrings.get(2131558542), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, io1.H(composer).h, composer, 0,
                            0, 131070);
                    String versionText = ResourceStrings.get(2131558662, "1.4.0");
                    ms2 versionStyle = io1.H(composer).l;
                    ur2.b(versionText, null, ((lr) composer.j(colorScheme)).s, 0L, null, null, 0L, 0L, 0, false, 0, 0, versionStyle, composer, 0, 0,
                            131066);
                    // No input is checked for this slot, so the flag is created once, starting at
                    // FALSE, and then kept across calls.
                    Object dialogSlot = composer.K();
                    if (dialogSlot == emptyValue) {
                        dialogSlot = ai1.j(Boolean.FALSE);
                        composer.g0(dialogSlot);
                    }
                    ih1 dialogVisible = (ih1) dialogSlot;
                    // The dialog is shown only while dialogVisible is true. Its dismiss handler
                    // (lu1 mode 1) and the button's handler (lu1 mode 2) both use that same flag.
                    if ((Boolean) dialogVisible.getValue()) {
                        composer.V(-516656016);
                        Object onDismiss = composer.K();
                        if (onDismiss == emptyValue) {
                            onDismiss = new lu1(dialogVisible, 1);
                            composer.g0(onDismiss);
                        }
                        q70.a((jo0) onDismiss, composer, 6);
                    } else {
                        // The false branch opens a V under a different key, so both branches close
                        // through the shared p(false) below.
                        composer.V(1154441413);
                    }
                    composer.p(false);
                    Object onShowDialog = composer.K();
                    if (onShowDialog == emptyValue) {
                        onShowDialog = new lu1(dialogVisible, 2);
                        composer.g0(onShowDialog);
                    }
                    e43.c((jo0) onShowDialog, fillMaxWidth, false, null, null, null, null, null, yz0.s, composer, 805306422, 508);
                    String footerText = ResourceStrings.get(2131558443);
                    ms2 footerStyle = io1.H(composer).l;
                    ur2.b(footerText, null, ((lr) composer.j(colorScheme)).s, 0L, null, null, 0L, 0L, 0, false, 0, 0, footerStyle, composer, 0, 0,
                            131066);
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }
}
