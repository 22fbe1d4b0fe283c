package com.melvoza.nobroken;

import net.fabricmc.api.ModInitializer;

/**
 * Entry point does no setup; all behavior comes from the mixin classes.
 */
public class NoBroken implements ModInitializer {

    // This method is called normally on mod initialization when using Fabric
    @Override
    public void onInitialize() {
    }
}
