/*
 * Passes option setup, component registration and the manifest-parsing choice to one
 * NIMGlideModule created with this class, so that module's settings take effect, and excludes no
 * other module.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelridor.erban.libcommon.utils.glide.NIMGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Registers the app's Glide module: Glide looks this class up by name when it starts (normally
 * written by Glide's annotation processor).
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final NIMGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new NIMGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    /**
     * NIMGlideModule's answer decides whether Glide also reads modules declared in the manifest.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set leaves every other discovered module active.
        return Collections.emptySet();
    }
}
