/*
 * Activity for the APK install flow that passes each intent it receives to an ApkImportViewModel
 * obtained through ViewModelLazy. onCreate sets up the window and system bars as MainActivity
 * does, then sets the Compose content. The launching intent reaches the model only when there is
 * no saved state. Because the view model survives recreation, a rotation does not handle the same
 * launch intent a second time. onNewIntent forwards every later intent to the same model.
 */
package fr.sydetia.passeur.apk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;

import unnamed.ApkImportViewModel;
import unnamed.ApkInstallContent;
import unnamed.ApkInstallProviders;
import unnamed.BaseContexts;
import unnamed.ClassRefs;
import unnamed.ComposableBlock;
import unnamed.ComposeContent;
import unnamed.NavigationBarStyle;
import unnamed.SystemBarsController;
import unnamed.SystemBarsControllerApi30;
import unnamed.SystemBarsControllerApi35;
import unnamed.SystemBarsControllerLegacy;
import unnamed.WindowDecor;

public final class ApkInstallActivity extends ComponentActivity {
    public static final int STABILITY = 0;

    public final ViewModelLazy viewModel;

    /**
     * The three ApkInstallProviders fill ViewModelLazy's store, factory and creation-extras
     * producer slots in that order. The model is created on the first getValue and reused after
     * that.
     */
    public ApkInstallActivity() {
        viewModel = new ViewModelLazy(ClassRefs.of(ApkImportViewModel.class),
                new ApkInstallProviders(this, 1),
                new ApkInstallProviders(this, 0), new ApkInstallProviders(this, 2));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Same wrapped base context as the other activity and the application.
        super.attachBaseContext(BaseContexts.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowDecor.setDecorFitsSystemWindows(window, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            NavigationBarStyle.apply(window);
        }
        // Night bits decide the icon colour: only UI_MODE_NIGHT_YES selects light icons on dark
        // bars.
        int currentNightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        boolean systemIsLight = (currentNightMode != Configuration.UI_MODE_NIGHT_YES);
        Window barsWindow = getWindow();
        barsWindow.getDecorView();
        int sdk = Build.VERSION.SDK_INT;
        SystemBarsController controller;
        if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            controller = new SystemBarsControllerApi35(barsWindow);
        } else if (sdk >= Build.VERSION_CODES.R) {
            controller = new SystemBarsControllerApi30(barsWindow);
        } else {
            controller = new SystemBarsControllerLegacy(barsWindow);
        }
        controller.setLightStatusBars(systemIsLight);
        controller.setLightNavigationBars(systemIsLight);

        // Process the launching intent only on a fresh start.
        if (savedInstanceState == null) {
            // The first getValue creates the model; on a recreation the saved model already holds
            // the earlier intent's result.
            ApkImportViewModel model = (ApkImportViewModel) viewModel.getValue();
            model.handleIntent(getIntent());
        }

        // The Compose content is set after the intent has been handed over, so the model already
        // has it when the UI first reads it.
        ApkInstallContent content = new ApkInstallContent(this, 1);
        ComposeContent.set(this, new ComposableBlock(content, true, -1757448350 /* composable */));
    }

    /**
     * No saved-state check here: each new intent is handled once, and setIntent keeps getIntent()
     * current.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ((ApkImportViewModel) viewModel.getValue()).handleIntent(intent);
    }
}
